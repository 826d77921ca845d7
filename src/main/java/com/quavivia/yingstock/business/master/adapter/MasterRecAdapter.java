/*
 * Binds recommendation cards in a paging list: an optional rise or fall tag, title and
 * description, either a cover image or an audio cover with play state, the author's round avatar,
 * and up to three stocks with their price change. The play state is matched against the shared
 * music player by joining keyPrefix with the item id, so setKeyPrefix must be called before audio
 * rows bind. Stock rows are filled by one shared helper given an index and a pair of view ids;
 * bindData picks how many to fill and which rows to show from the stock count.
 */
package com.quavivia.yingstock.business.master.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.master.vo.MasterRecBean;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.view.PlayStatusLayout;

import java.util.List;

public class MasterRecAdapter extends BaseQuickAdapter implements LoadMoreModule {

    /**
     * Joined with an item id to form the key compared against the music player's playing id.
     */
    private String keyPrefix;

    /**
     * Shared request options for covers: center-crop first, then 8-pixel rounded corners, so the
     * rounding applies to the cropped image.
     */
    private final RequestOptions roundedOptions = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be MasterRecBean.ResultBean objects or this cast throws.
        bindData(holder, (MasterRecBean.ResultBean) item);
    }

    public MasterRecAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setKeyPrefix(String key) {
        keyPrefix = key;
    }

    protected void bindData(final BaseViewHolder holder, MasterRecBean.ResultBean bean) {

        int direction = bean.getDirection();
        int show_type = bean.getShow_type();

        // Registers the audio view as a child-click target and binds the row's click listeners on
        // every bind.
        addChildClickViewIds(R.id.psv_master_rec_audio); bindViewClickListener(holder, holder.getItemViewType());

        final ImageView ivUpDownTag = holder.getView(R.id.iv_up_down_tag);

        //置顶标签
        if (direction == 1) {
            holder.setBackgroundColor(R.id.ll_master_top_tag, Color.parseColor("#FFD93A32"));
            holder.setText(R.id.tv_master_rec_tag, bean.getDirection_words());
            holder.setVisible(R.id.ll_master_top_tag, true);

            ivUpDownTag.setImageResource(R.drawable.icon_up_r);
        } else if (direction == 2) {
            holder.setBackgroundColor(R.id.ll_master_top_tag, Color.parseColor("#FF1FAB79"));
            holder.setText(R.id.tv_master_rec_tag, bean.getDirection_words());
            holder.setVisible(R.id.ll_master_top_tag, true);

            ivUpDownTag.setImageResource(R.drawable.icon_down_g);
        } else {
            holder.setGone(R.id.ll_master_top_tag, true);
        }

        holder.setText(R.id.tv_master_rec_title, bean.getTitle());

        holder.setText(R.id.tv_master_rec_desc, bean.getDescribe());

        // Show type 1 is an image card that uses only the first image URL and hides the cover when
        // the list is null or empty; any other type is an audio card with its own cover.
        if (show_type == 1) {
            holder.setVisible(R.id.psv_master_rec_audio, false);
            List<String> images = bean.getImg_urls();
            if (images != null && images.size() > 0) {
                holder.setVisible(R.id.rl_master_rec_cover, true);

                Glide.with(getContext()).load(images.get(0)).apply(roundedOptions).into((ImageView) holder.getView(R.id.iv_master_rec_cover));
            } else {
                holder.setGone(R.id.rl_master_rec_cover, true);
            }
        } else {
            holder.setVisible(R.id.psv_master_rec_audio, true);
            holder.setVisible(R.id.rl_master_rec_cover, true);

            Glide.with(getContext()).load(bean.getAudio_img_url()).apply(roundedOptions).into((ImageView) holder.getView(R.id.iv_master_rec_cover));

            String key = MusicPlayer.getInstance().getPlayingId();
            // The row shows the player's real status only when the playing id equals keyPrefix
            // plus this id; an empty id or another item's id shows stopped.
            if (TextUtils.isEmpty(key) || !TextUtils.equals(keyPrefix + bean.getId(), key)) {
                ((PlayStatusLayout) holder.getView(R.id.psv_master_rec_audio)).setStatus(MusicPlayer.STATE_STOPPED);
            } else {
                ((PlayStatusLayout) holder.getView(R.id.psv_master_rec_audio)).setStatus(MusicPlayer.getInstance().getStatus());
            }
        }


        Glide.with(getContext()).load(bean.getMaster_img_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.iv_master_rec_avator));

        holder.setText(R.id.tv_master_rec_name, bean.getSource());

        holder.setText(R.id.tv_master_rec_date, bean.getPub_time());


        List<MasterRecBean.ResultBean.StockBean> stocks = bean.getStock();
        // Only the first three stocks are shown; with exactly one the second and third rows are
        // hidden, with two only the third is hidden.
        if (stocks != null && stocks.size() > 0) {
            holder.setVisible(R.id.ll_master_rec_bottom_wrap, true);

            if (stocks.size() == 1) {//1
                bindStockList(holder,stocks);

                holder.setVisible(R.id.ll_master_rec_second, false);
                holder.setVisible(R.id.ll_master_rec_third, false);

            } else if (stocks.size() == 2) {//2
                bindStockList(holder,stocks);
                bindSecondStock(holder, stocks);

                holder.setVisible(R.id.ll_master_rec_second, true);
                holder.setVisible(R.id.ll_master_rec_third, false);

            } else {//3 or more
                bindStockList(holder,stocks);
                bindSecondStock(holder, stocks);
                bindThirdStock(holder, stocks);

                holder.setVisible(R.id.ll_master_rec_second, true);
                holder.setVisible(R.id.ll_master_rec_third, true);
            }

        } else {
            holder.setGone(R.id.ll_master_rec_bottom_wrap, true);
        }

    }


    /**
     * Sets the stock name in view nId and the percent change in view rId, styling both by the sign
     * of the change.
     */
    private void bindStockItem(BaseViewHolder holder, List<MasterRecBean.ResultBean.StockBean> stockBeans, int index, int nId, int rId) {
        MasterRecBean.ResultBean.StockBean stockBean = stockBeans.get(index);

        holder.setText(nId,stockBean.getName());

        StaticCodeVo codeStatic =  stockBean.getContractVO().getStaticCodeVo();
        // Without both dyna and static data, the name is set and the change text and backgrounds are cleared.
        if (stockBean.getContractVO().getDyna() != null && codeStatic != null) {

            // Change is (last price minus previous close) over previous close; for example a last
            // price of 10.5 on a close of 10 gives 0.05, shown as 5.00 with a percent sign, and a
            // zero close gives an infinite or NaN ratio.
            double changeValue = (stockBean.getContractVO().getDyna().getLastPrice() - codeStatic.getPreClosePrice()) / codeStatic.getPreClosePrice();

            holder.setText(rId, FormatParser.parse2StringWithPercent(100 * changeValue, 2, true));

            // 涨 红色
            if (changeValue >= 0) {
                holder.setTextColor(rId, Color.parseColor("#FFE57570"));
                holder.setBackgroundResource(rId, R.drawable.red_left_radiu_stroke_back);

                holder.setBackgroundResource(nId, R.drawable.red_left_radiu_solid_back);
            } else {// 跌 绿色
                holder.setTextColor(rId, Color.parseColor("#FF62C5A1"));
                holder.setBackgroundResource(rId, R.drawable.green_left_radiu_stroke_back);
                holder.setBackgroundResource(nId, R.drawable.green_left_radiu_solid_back);
            }

        } else {
            holder.setText(rId, "");
            // Resource id 0 removes the background, so a recycled row does not keep the previous
            // stock's rise or fall style.
            holder.setBackgroundResource(rId, 0);
            holder.setBackgroundResource(nId, 0);
        }
    }

    private void bindStockList(BaseViewHolder holder, List<MasterRecBean.ResultBean.StockBean> stockBeans){
        // Binds the stock at index 0 into the first pair of views; it is called for any non-empty
        // list.
        bindStockItem(holder,stockBeans,0, R.id.tv_master_rec_bot_first_left, R.id.tv_master_rec_bot_first_right);
    }

    private void bindSecondStock(BaseViewHolder holder, List<MasterRecBean.ResultBean.StockBean> stockBeans) {
        // Index 1 is only bound when the list holds at least two stocks.
        bindStockItem(holder,stockBeans,1, R.id.tv_master_rec_bot_second_left, R.id.tv_master_rec_bot_second_right);
    }

    private void bindThirdStock(BaseViewHolder holder, List<MasterRecBean.ResultBean.StockBean> stockBeans) {
        // Index 2 is only bound when the list holds three or more stocks.
        bindStockItem(holder,stockBeans,2, R.id.tv_master_rec_bot_third_left, R.id.tv_master_rec_bot_third_right);

    }

}
