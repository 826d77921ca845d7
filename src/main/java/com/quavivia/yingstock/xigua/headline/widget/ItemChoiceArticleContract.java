/*
 * Declares what an article row built from a ReportVo must accept: position, visibility, text
 * fields, an image URL, a tag, and a click listener whose callbacks receive a position.
 */
package com.quavivia.yingstock.xigua.headline.widget;

import com.quavivia.yingstock.business.home.article.bean.ReportVo;

public interface ItemChoiceArticleContract {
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

     void setData(int position, ReportVo bean, String keyWords);
}
