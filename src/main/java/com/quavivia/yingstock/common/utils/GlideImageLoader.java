/*
 * Banner image loader that draws each item's image URL into the view with 15-pixel rounded
 * corners, stretched with FIT_XY to fill the view. Each path passed in must be a
 * DiagnoseBanner.ResultBean, or the cast throws ClassCastException.
 */
package com.quavivia.yingstock.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.business.home.vo.DiagnoseBanner;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(15));

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .load(((DiagnoseBanner.ResultBean)path).getImg_url())
                .apply(requestOptions).into(imageView);

    }

}
