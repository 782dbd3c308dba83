// Stand-in for com.youth.banner's OnBannerListener (library not served): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
