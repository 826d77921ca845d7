/*
 * Renders one advisor article row. onFinishInflate binds the child views and installs the click
 * handlers; setData then pushes a MasterVo through the individual setters, most of which hide
 * their view when the input is null or empty. The picture block shows an image and, for show type
 * 2 with an audio URL, a play status control read from the shared MusicPlayer, matched by tag plus
 * article id. Up to three related stocks are shown with their change percentage. The position and
 * tag stored by setData are read later by the click handlers and the audio match.
 */
package com.quavivia.yingstock.business.home.article.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.view.PlayStatusLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import quote.DynaOuterClass;

/**
 * 投顾文章 item 布局
 */
public class ItemMasterArticlePublicLayout extends LinearLayout implements ItemMasterArticleContract {

    /**
     * Adapter position passed to the click listener; set through setPosition or setData.
     */
    private int mPosition;

    /**
     * Prefix combined with the article id to match this row against MusicPlayer's playing tag.
     */
    private String mTag;

    /**
     * Container for the direction badge; visible only when setDirectionwords gets non-blank text
     * and type 1 or 2.
     */
    private LinearLayout ll_recommend_label;
    //标记类型
    private ImageView iv_stock_label;
    //标签内容
    private TextView tv_stock_label;
    //文章标题
    private TextView article_name;
    //投顾头像
    private ImageView iv_master_photo;
    //专家名字
    private TextView tv_master_name;
    //发布时间
    private TextView tv_time;
    //文章描述
    private TextView tv_description;
    //图片容器
    private RelativeLayout rl_picture;
    // 音频播放
    private PlayStatusLayout layout_play_audio;

    //图片
    private ImageView iv_picture;

    //相关股票
    private LinearLayout ll_stock;
    /**
     * Three fixed stock slots filled in list order; when the list is non-empty, unused slots are
     * INVISIBLE rather than GONE.
     */
    private LinearLayout ll_stock_one;
    private TextView tv_stock_name_one;
    private TextView tv_stock_detail_one;
    private LinearLayout ll_stock_two;
    private TextView tv_stock_name_two;
    private TextView tv_stock_detail_two;
    private LinearLayout ll_stock_three;
    private TextView tv_stock_name_three;
    private TextView tv_stock_detail_three;

    /**
     * May stay null, in which case taps reach only the tracking calls in the handlers.
     */
    private OnItemClickLister mClickListener;

    public ItemMasterArticlePublicLayout(Context context) {
        super(context);
    }

    public ItemMasterArticlePublicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMasterArticlePublicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Views are looked up once inflation is done, so every setter needs these ids in the
        // layout; a setter called before this point would hit null fields.
        super.onFinishInflate();

        ll_recommend_label = findViewById(R.id.ll_recommend_label);
        iv_stock_label = findViewById(R.id.iv_stock_label);
        tv_stock_label = findViewById(R.id.tv_stock_label);
        article_name = findViewById(R.id.article_name);
        iv_master_photo = findViewById(R.id.iv_master_photo);
        tv_master_name = findViewById(R.id.tv_master_name);
        tv_time = findViewById(R.id.tv_time);
        // The description id is taken from the share module's R class, not this app's R.
        tv_description = findViewById(com.alrevel.share.R.id.tv_description);
        rl_picture = findViewById(R.id.rl_picture);
        iv_picture = findViewById(R.id.iv_picture);
        layout_play_audio = findViewById(R.id.layout_play_audio);

        ll_stock = findViewById(R.id.ll_stock);
        ll_stock_one = findViewById(R.id.ll_stock_one);
        tv_stock_name_one = findViewById(R.id.tv_stock_name_one);
        tv_stock_detail_one = findViewById(R.id.tv_stock_detail_one);
        ll_stock_two = findViewById(R.id.ll_stock_two);
        tv_stock_name_two = findViewById(R.id.tv_stock_name_two);
        tv_stock_detail_two = findViewById(R.id.tv_stock_detail_two);
        ll_stock_three = findViewById(R.id.ll_stock_three);
        tv_stock_name_three = findViewById(R.id.tv_stock_name_three);
        tv_stock_detail_three = findViewById(R.id.tv_stock_detail_three);

        // The whole row reports onItemClick; the picture container gets its own listener below, so
        // taps on it report onImageClick instead.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instrumentation enter/exit pair wraps the listener call, and the click is
                // then passed to Sensors Data tracking.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if(mClickListener != null){
                    mClickListener.onItemClick(mPosition);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_picture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if(mClickListener != null){
                    mClickListener.onImageClick(mPosition);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void setPosition(int nAdapterPos) {
        mPosition = nAdapterPos;
    }

    @Override
    public void setItemVisiable(boolean bItemVisiable) {
        // GONE rather than INVISIBLE, so a hidden item takes no space in the list.
        this.setVisibility(bItemVisiable ? VISIBLE : GONE);
    }

    //股票的推荐方向是利好 还是利空
    @Override
    public void setDirectionwords(String strDirectionWords, int nDestType) {
        // Null, whitespace-only text, or any type other than 1 and 2 hides the badge; for example,
        // type 3 with text "bullish" is hidden.
        if(TextUtils.isEmpty(strDirectionWords) || TextUtils.isEmpty(strDirectionWords.trim())
                || (nDestType!= 1 && nDestType != 2) ){
            ll_recommend_label.setVisibility( View.GONE);
        }
        else{
            ll_recommend_label.setVisibility(View.VISIBLE);

            tv_stock_label.setText(strDirectionWords);
            // These defaults are always overwritten below; since only types 1 and 2 get here, the
            // else branch means type 2.
            int bg_tag = R.drawable.bg_direction_lihao;
            int viewlayer = R.drawable.icon_direction_lihao;

            if(nDestType == 1) {//利好
                bg_tag = R.drawable.bg_direction_lihao;
                viewlayer = R.drawable.icon_direction_lihao;
            }
            else{//利空
                bg_tag = R.drawable.bg_direction_likong;
                viewlayer = R.drawable.icon_direction_likong;
            }
            ll_recommend_label.setBackgroundResource(bg_tag);
            iv_stock_label.setImageResource(viewlayer);
        }
    }

    @Override
    public void setArticleTtile(String strTitleTxt) {
        // A blank title becomes "" instead of hiding the view, so the title keeps its space and
        // any earlier text is cleared.
        String strText = "";
        if(TextUtils.isEmpty(strTitleTxt) || TextUtils.isEmpty(strTitleTxt.trim())){
        }
        else{
            strText = strTitleTxt;
        }
        article_name.setText(strText);
    }

    @Override
    public void setMasterPhotoUrl(String strImgUrl) {
        // A blank URL hides the photo; otherwise Glide loads it cropped to a circle.
        if(TextUtils.isEmpty(strImgUrl) || TextUtils.isEmpty(strImgUrl.trim())){
            iv_master_photo.setVisibility(GONE);
        }
        else{
            iv_master_photo.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(strImgUrl)
                    .apply(RequestOptions.circleCropTransform()).into(iv_master_photo);
        }
    }

    @Override
    public void setMasterName(String strName) {
        // Unlike the title and photo, name, time and description are only checked with isEmpty, so
        // whitespace-only text is still shown.
        if(TextUtils.isEmpty(strName)){
            tv_master_name.setVisibility(View.GONE);
        }
        else{
            tv_master_name.setVisibility(View.VISIBLE);
            tv_master_name.setText(strName);
        }
    }

    @Override
    public void setTime(String strTimeTxt) {
        if(TextUtils.isEmpty(strTimeTxt)){
            tv_time.setVisibility(View.GONE);
        }
        else{
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(strTimeTxt);
        }
    }

    @Override
    public void setDescription(String strDescribeTxt) {
        if(TextUtils.isEmpty(strDescribeTxt)){
            tv_description.setVisibility(View.GONE);
        }
        else{
            tv_description.setVisibility(View.VISIBLE);
            tv_description.setText(strDescribeTxt);
        }
    }

    @Override
    public void setPictureUrlAndAudioUrl(int nDestType, String strImgUrl, String audio, String audioId){

        // Without a usable image URL the picture container is hidden and no image is loaded.
        if(TextUtils.isEmpty(strImgUrl) || TextUtils.isEmpty(strImgUrl.trim())){
            rl_picture.setVisibility(GONE);
        }
        else {
            // The audio control starts hidden and comes back only for type 2 with a non-blank
            // audio URL, so an earlier control does not linger.
            layout_play_audio.setVisibility(GONE);
            rl_picture.setVisibility(View.VISIBLE);

            RequestOptions options = null;
            // Type 1 images get a 10px corner radius and every other type 6px; CenterCrop comes
            // first, so the corners are cut from the cropped bitmap.
            if (nDestType == 1) {
                options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
            } else {
                options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(6));
            }
            Glide.with(getContext())
                    .load(strImgUrl).apply(options).into(iv_picture);

            if (nDestType == 2) {
                if (!TextUtils.isEmpty(audio) && !TextUtils.isEmpty(audio.trim())) {
                    layout_play_audio.setVisibility(View.VISIBLE);
                    // The key is mTag followed by the article id, e.g. tag "home" and id 42 give
                    // "home42", and a null mTag gives "null42". Only on a match does the control
                    // show the player's current status; otherwise it shows stopped.
                    if(TextUtils.equals(MusicPlayer.getInstance().getPlayingTag(), mTag + audioId)) {
                        layout_play_audio.setStatus(MusicPlayer.getInstance().getPlayStatus());
                    }
                    else {//播放状态
                        layout_play_audio.setStatus(MusicPlayer.STATE_STOPPED);
                    }
                }
            }
        }

    }

    @Override
    public void setStockData(List<StockMsgBean> beanList) {
        // Hidden first, so a null or empty list leaves the whole stock block GONE.
        ll_stock.setVisibility(View.GONE);
        if(beanList != null && !beanList.isEmpty()){
            ll_stock.setVisibility(View.VISIBLE);
            // Slots two and three start INVISIBLE and are revealed by list size; e.g. two stocks
            // show slots one and two and leave slot three blank but sized. Entries after the third
            // are ignored.
            ll_stock_one.setVisibility(View.VISIBLE);
            ll_stock_two.setVisibility(View.INVISIBLE);
            ll_stock_three.setVisibility(View.INVISIBLE);

            //设置第一条股票信息
            int nIndex = 0;
            setStockData(beanList, nIndex, tv_stock_name_one, tv_stock_detail_one);

            if(beanList.size()>=2) {
                nIndex = 1;
                ll_stock_two.setVisibility(View.VISIBLE);
                setStockData(beanList, nIndex, tv_stock_name_two, tv_stock_detail_two);
            }

            if(beanList.size()>=3) {
                nIndex = 2;
                ll_stock_three.setVisibility(View.VISIBLE);
                setStockData(beanList, nIndex, tv_stock_name_three, tv_stock_detail_three );
            }
        }
    }

    /**
     * Fills one slot from beanList.get(nIndex). Any exception, for example from a null
     * getContracoVo(), is caught silently, leaving the slot as far as it had been filled.
     */
    private void setStockData(List<StockMsgBean> beanList, int nIndex, TextView tv_stock_name_one, TextView tv_stock_detail_one) {
        try{
            StockMsgBean bean = beanList.get(nIndex);
            String strStockName = bean.getName();
            tv_stock_name_one.setText(strStockName);

            //查看 当前显示状态
            StaticCodeVo codeVo = bean.getContracoVo().getStaticCodeVo();
            DynaOuterClass.Dyna dyna = bean.getContracoVo().getDyna();
            int nTextColor = R.color.color_e57570;
            int nTextBgCorlor = R.drawable.red_left_radiu_solid_back;
            int nTextDetailBgCorlor = R.drawable.red_left_radiu_stroke_back;
            if(dyna != null && codeVo != null) {
                // Rate is (last − preClose) / preClose; e.g. last 10.5 and preClose 10.0 give
                // 0.05, passed to FormatParser as 5.0 with 2 decimals. With preClose 0 the double
                // division yields infinity or NaN, not an exception.
                double fRate = (dyna.getLastPrice() - codeVo.getPreClosePrice()) / codeVo.getPreClosePrice();
                double fValue = fRate * 100d;
                String strRate = FormatParser.parse2StringWithPercent(fValue, 2, true);
                tv_stock_detail_one.setText(strRate);
                if(fRate >= 0)//涨跌幅 >=0 红 else 绿
                {
                    nTextColor = R.color.color_e57570;
                    nTextBgCorlor = R.drawable.red_left_radiu_solid_back;
                    nTextDetailBgCorlor = R.drawable.red_left_radiu_stroke_back;
                }
                else{
                    nTextColor = R.color.color_62c5a1;
                    nTextBgCorlor = R.drawable.green_left_radiu_solid_back;
                    nTextDetailBgCorlor = R.drawable.green_left_radiu_stroke_back;
                }
                // Only the name's background and the detail's colour and background change; the
                // name text colour is left as the layout defines it.
                tv_stock_name_one.setBackgroundResource(nTextBgCorlor);
                tv_stock_detail_one.setTextColor(ContextCompat.getColor(getContext(), nTextColor));
                tv_stock_detail_one.setBackgroundResource(nTextDetailBgCorlor);
            }
            else{
                // Without quote data the detail text is cleared, and the colours fall back to
                // the red style.
                tv_stock_detail_one.setText("");
                nTextBgCorlor = R.drawable.red_left_radiu_solid_back;
                tv_stock_detail_one.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e57570));
                nTextDetailBgCorlor = R.drawable.red_left_radiu_stroke_back;

                tv_stock_name_one.setBackgroundResource(nTextBgCorlor);
                tv_stock_detail_one.setBackgroundResource(nTextDetailBgCorlor);
            }
        }
        catch (Exception ex){

        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickLister listener) {
        mClickListener = listener;
    }

    @Override
    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    public void setData(int position, MasterVo masterVo, String bsTag) {
        setTag(bsTag);
        setPosition(position);

        //判断 方向提示语
        setDirectionwords(masterVo.getDirection_words(), masterVo.getDirection());
        //文章标题
        setArticleTtile(masterVo.getTitle());
        //专家头像
        setMasterPhotoUrl(masterVo.getMaster_img_url());
        //专家名称
        setMasterName(masterVo.getSource());
        //时间
        setTime(masterVo.getPub_time());
        //文章描述
        setDescription(masterVo.getDescribe());

        // Show type 1 uses the first img_urls entry, and type 2 uses the audio cover and audio
        // URL. Any other type leaves both null, so the picture block is hidden; the article id is
        // passed as a string for the audio key.
        String strImgUrl = null;
        String audioUrl = null;
        if(masterVo.getShow_type() == 1){
            List<String> strUrlList = masterVo.getImg_urls();

            if(strUrlList != null && strUrlList.size() > 0){
                strImgUrl = strUrlList.get(0);
            }
        }
        //音频图片
        else if(masterVo.getShow_type() == 2){
            strImgUrl = masterVo.getAudio_img_url();
            audioUrl = masterVo.getAudio_url();
        }

        // 图片，以及是否是音频
        setPictureUrlAndAudioUrl(masterVo.getShow_type(), strImgUrl, audioUrl, "" + masterVo.getId());

        //关联股票数据
        setStockData(masterVo.getStock());
    }
}
