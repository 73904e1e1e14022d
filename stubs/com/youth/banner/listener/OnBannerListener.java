// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves:
// the click callback, called with the position of the clicked image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
