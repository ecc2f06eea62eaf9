// Stand-in for SmartRefreshHeader 1.1 (com.scwang.smartrefresh.header.MaterialHeader): names the
// Material spinner SmartRefreshLayout draws anyway; the wave option is kept as given.
package com.scwang.smartrefresh.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader implements RefreshHeader {
    private boolean mShowBezierWave;

    public MaterialHeader(Context context) {
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        return this;
    }
}
