// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformActionListener): told when a share is done.
// The maker passes a Platform object; no caller needs one, so the platform's name is passed here.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(String platform, int action, HashMap<String, Object> res);
}
