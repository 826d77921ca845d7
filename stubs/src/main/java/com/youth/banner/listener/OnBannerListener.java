// Stand-in for youth banner 1.x (com.youth.banner; Maven Central serves only 2.x, another API): the page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
