// Stand-in for youth banner 1.x (com.youth.banner; Maven Central serves only 2.x, another API): makes and fills a page's view.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
