/*
 * Declares how an advisor article list item is filled: one setter per visible part, plus setData,
 * which fills them all from one MasterVo with a list position and a tag. The nested listener
 * reports taps on the whole item or on its picture, each by position.
 */
package com.quavivia.yingstock.business.home.article.widget;

import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.home.vo.MasterVo;

import java.util.List;

/**
 * 投顾文章 item 协议
 */
public interface ItemMasterArticleContract {

    void setTag(String tag);

    void setPosition(int nAdapterPos);

    void setItemVisiable(boolean bItemVisiable);

    //股票的推荐方向是利好 还是利空
    void setDirectionwords(String strDirectionWords, int nDestType);

    void setArticleTtile(String strTitleTxt);

    void setMasterPhotoUrl(String strImgUrl);

    void setMasterName(String strName);

    void setTime(String strTimeTxt);

    void setDescription(String strDescribeTxt);

    void setPictureUrlAndAudioUrl(int nDestType, String strImgUrl, String audio, String audioLabel);

    void setStockData(List<StockMsgBean> beanList);

    void setOnItemClickListener(ItemMasterArticleContract.OnItemClickLister onItemClickLister);

    void setData(int position, MasterVo masterVo, String tag);

    /**
     * Both callbacks receive the position last stored through setPosition or setData.
     */
    interface OnItemClickLister{
        void onImageClick(int position);
        void onItemClick(int position);
    }
}
