package com.quavivia.yingstock.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.g.h;
import com.bumptech.glide.load.resource.bitmap.x;
import com.quavivia.yingstock.business.home.vo.DiagnoseBanner;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        h requestOptions = new h().a(new x(15));

        // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // path must be a DiagnoseBanner.ResultBean, otherwise the cast throws ClassCastException.
        d_2.c(context)
                .b(((DiagnoseBanner.ResultBean)path).getImg_url())
                .a(requestOptions).a(imageView);

    }

}
