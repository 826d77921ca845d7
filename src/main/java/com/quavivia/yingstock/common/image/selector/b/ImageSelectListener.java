package com.quavivia.yingstock.common.image.selector.b;

import com.quavivia.yingstock.common.image.selector.vo.ImageVo;

import java.util.List;

/**
 * 图片选择回调
 */
public interface ImageSelectListener {

    /**
     * 当选择一张照片时回调
     */
    void onImageSelected(ImageVo entity);

    /**
     * 全部选择完回调
     */
    void onImagesSelected(List<ImageVo> images);

}
