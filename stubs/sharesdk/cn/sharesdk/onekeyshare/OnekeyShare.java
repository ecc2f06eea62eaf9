// Stand-in for ShareSDK's OnekeyShare module (cn.sharesdk.onekeyshare.OnekeyShare): nothing is sent.
// show() records the share in SHOWN (read by a run or a test), prints a line to System.out and
// tells the callback, if any, that the share completed.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ShareSDK's show() opens its share panel and reports back only once the platform answers,
 * possibly through onError or onCancel. This stub instead calls onComplete at once, before show
 * returns, with an empty map.
 */
public class OnekeyShare {
    /** Every share shown, oldest first. */
    public static final List<OnekeyShare> SHOWN = new ArrayList<>();
    /** The action code the callback gets for a share. */
    public static final int ACTION_SHARE = 9;

    public boolean silent;
    public String platform;
    public OnekeyShareTheme theme;
    public boolean ssoDisabled;
    public String title;
    public String titleUrl;
    public String text;
    public String imageUrl;
    public String imagePath;
    public String url;
    public String site;
    public String siteUrl;
    public String venueName;
    public String venueDescription;
    public Bitmap logo;
    public String logoLabel;
    public View.OnClickListener logoListener;
    public PlatformActionListener callback;

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    /**
     * ShareSDK then authorizes through a web page rather than the platform's app. This stub only
     * sets the flag.
     */
    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setVenueDescription(String venueDescription) {
        this.venueDescription = venueDescription;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        this.logo = logo;
        this.logoLabel = label;
        this.logoListener = listener;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        SHOWN.add(this);
        System.out.println("share: platform=" + platform + " title=" + title + " text=" + text
                + " imagePath=" + imagePath + " url=" + url);
        if (callback != null) {
            callback.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
