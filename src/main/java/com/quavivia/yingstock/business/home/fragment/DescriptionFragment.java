/*
 * Shows one image whose path or URL is passed in the arguments under DESC_IMG_KEY, loading it with
 * Glide into the bound ImageView. If the arguments or the path are missing or empty, nothing is
 * loaded and the view keeps its layout default.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.libs.core.common.base.BaseRxFragment;

public class DescriptionFragment extends BaseRxFragment {
    
    /**
     * Callers put the image path in the fragment arguments under this key before the fragment is
     * shown.
     */
    public final static String DESC_IMG_KEY = "desc_img";
    @BindView(R.id.desc_image)          ImageView mImageView;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_description;
    }
    
    @Override
    protected void initView() {
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            String imagePath = getArguments().getString(DESC_IMG_KEY);
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(activity).load(imagePath).into(mImageView);
            }
        }
    }
    
    @Override
    protected void initListener() {
    
    }
}
