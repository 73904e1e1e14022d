// Stand-in for SmartRefreshHeader 1.x's MaterialHeader (com.scwang.smartrefresh.header), which no
// registry serves: selects the material-design spinner as the refresh header. The stand-in
// SmartRefreshLayout is built on SwipeRefreshLayout, whose own spinner is that material spinner,
// so this header has nothing to draw itself.
package com.scwang.smartrefresh.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader implements RefreshHeader {

    public MaterialHeader(Context context) {
    }
}
