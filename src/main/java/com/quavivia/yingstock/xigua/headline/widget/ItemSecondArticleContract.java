/*
 * Declares the setters a row built from HArticleData exposes: the same as the ReportVo contract
 * apart from the setData bean type, plus a position-based click listener.
 */
package com.quavivia.yingstock.xigua.headline.widget;

import com.quavivia.yingstock.xigua.bean.HArticleData;

public interface ItemSecondArticleContract {
     void setPosition(int mPosition);
     void setItemVisiable(boolean isVisibility);

     void setArticleTtile(String title);
     void setTime(String time);
     void setDescription(String description);
     void setPictureUrlAndAudioUrl(String headPortraitUrl);
     void setOnItemClickListener(OnItemClickLister listener);
     void setTag(String tag);

     interface OnItemClickLister{
          void onItemClick(int position);
          void onImageClick(int poistion);
     }

     void setData(int position, HArticleData bean, String keyWords);
}
