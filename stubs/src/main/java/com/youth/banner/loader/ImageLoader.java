// Stand-in for youth banner 1.x (com.youth.banner; Maven Central serves only 2.x, another API): an image-view page loader.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
