/*
 * Shows a compact quote header for an index (name, trading status, latest price and percent
 * change) in two alternating layout groups, with a grid of at most four scene shortcuts below. A
 * tap on either group runs toggleExpanded. That call swaps which group is visible, reloads both
 * arrow icons through Glide with one shared set of options, notifies the QuoteHeaderListener and
 * posts a QuoteEvent on RxBus. updateQuote runs the same toggle from outside. Name and status
 * setters write to both groups, so whichever group is showing is already current. setCallBack must
 * be called before the first toggle, and scene data arrives through setScenes, which creates the
 * adapter on its first call.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.adapter.ScenesAdapter;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.libs.core.business.events.QuoteEvent;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.JsonUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SelfIndexComponent extends FrameLayout implements QuoteHeaderView {
    /**
     * Views of the group shown while expanded is false, because onTradeLayout is made visible on
     * collapse.
     */
    private TextView latestPriceView;
    private TextView upDownPercentView;
    private TextView nameView;
    private TextView statusView;
    private ImageView arrowView;
    private ConstraintLayout onTradeLayout;

    /**
     * Counterparts shown while expanded is true; setTextName and setTradeStatus fill these and the
     * group above together.
     */
    private TextView nameOffView;
    private TextView statusOffView;
    private ImageView arrowOffView;
    private ConstraintLayout offTradeLayout;

    private RecyclerView scenesRecycler;
    private ScenesAdapter scenesAdapter;

    private Context context;
    /**
     * Starts false, so the first toggle shows offTradeLayout, loads the up arrow and calls
     * onRefreshClick.
     */
    private boolean expanded = false;

    /**
     * Built once in bindViews and reused for every arrow load, so placeholder, error, fallback and
     * CenterCrop stay identical across toggles.
     */
    private com.bumptech.glide.request.RequestOptions requestOptions;
    private QuoteHeaderListener callBack;

    public SelfIndexComponent(Context context) {
        super(context);
        initView(context);
    }

    public SelfIndexComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelfIndexComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SelfIndexComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as parent attaches the layout's views to this FrameLayout, which
        // lets bindViews find them; bindClickListeners must run afterwards because it uses
        // onTradeLayout and offTradeLayout.
        LayoutInflater.from(context).inflate(R.layout.component_self_index, this);
        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        latestPriceView = findViewById(R.id.cp_self_index);
        upDownPercentView = findViewById(R.id.cp_self_index_percent);
        nameView = findViewById(R.id.cp_self_index_name);
        statusView = findViewById(R.id.cp_self_index_status);
        arrowView = findViewById(R.id.cp_self_index_down);
        onTradeLayout = findViewById(R.id.cp_self_index_on_trade);

        nameOffView = findViewById(R.id.cp_self_index_name_off);
        statusOffView = findViewById(R.id.cp_self_index_status_off);
        arrowOffView = findViewById(R.id.cp_self_index_down_off);
        offTradeLayout = findViewById(R.id.cp_self_index_off_trade);

        scenesRecycler = findViewById(R.id.rv_scenes);

        // 各状态统一使用横幅占位图
        requestOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.placeholder_home_banner)
                .error(R.drawable.placeholder_home_banner)
                .fallback(R.drawable.placeholder_home_banner)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());

        // Needs scenesRecycler, which is looked up above, so this call has to stay after the
        // findViewById calls.
        setupRecycler();
    }

    private void bindClickListeners() {
        onTradeLayout.setOnClickListener(view -> {
            // Both groups get the same handler, so a tap on whichever one is visible flips the
            // state; the NBS and Sensors calls wrap the toggle for instrumentation.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            toggleExpanded();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        offTradeLayout.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            toggleExpanded();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Each call inverts expanded and keeps the two groups mirrored. Going true to false shows
     * onTradeLayout, sets both arrows to the down icon, calls onCollectClick and posts one
     * QuoteEvent code. Going false to true shows offTradeLayout, uses the up icon, calls
     * onRefreshClick and posts the other code. Both arrows are updated every time, so the hidden
     * group's arrow is already right when it appears.
     */
    private void toggleExpanded() {
        // 切换展开/收起状态
        if (expanded) {
            expanded = false;
            onTradeLayout.setVisibility(VISIBLE);
            offTradeLayout.setVisibility(GONE);
            // The resource id is boxed as an Integer so Glide loads it as a drawable resource;
            // requestOptions supplies the placeholder and CenterCrop.
            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.icon_self_index_down))
                    .apply(requestOptions)
                    .into(arrowView);
            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.icon_self_index_down))
                    .apply(requestOptions)
                    .into(arrowOffView);
            callBack.onCollectClick();
            RxBus.getDefault().post(new QuoteEvent(20485));
        } else {
            expanded = true;
            onTradeLayout.setVisibility(GONE);
            offTradeLayout.setVisibility(VISIBLE);
            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.icon_self_index_up))
                    .apply(requestOptions)
                    .into(arrowView);
            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.icon_self_index_up))
                    .apply(requestOptions)
                    .into(arrowOffView);
            callBack.onRefreshClick();
            RxBus.getDefault().post(new QuoteEvent(20486));
        }
    }

    @Override
    public void setTradeStatus(String tradeStatus) {
        statusView.setText(tradeStatus);
        statusOffView.setText(tradeStatus);

        // The given text is set first and then replaced when null or empty: setTradeStatus(null)
        // and setTradeStatus("") both show 已收盘, while any other value is shown as passed.
        if (tradeStatus == null || tradeStatus.equals("")) {
            statusView.setText("已收盘");
            statusOffView.setText("已收盘");
        }
    }

    @Override
    public void setLatestPrice(String latestPrice) {
        latestPriceView.setText(latestPrice);
        // The font is read from assets on each call; createFromAsset throws if the asset path does
        // not exist.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/TG-TYPE-Bold.ttf");
        latestPriceView.setTypeface(typeface);
    }

    @Override
    public void setUpDownPercent(String upDownPercent) {
        upDownPercentView.setText(upDownPercent);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/TG-TYPE-Bold.ttf");
        upDownPercentView.setTypeface(typeface);
    }

    @Override
    public void setUpDownNum(String upDownNum) {

    }

    @Override
    public void setLatestPriceColor(int color) {
        latestPriceView.setTextColor(color);
    }

    @Override
    public void setUpDownPercentColor(int upDownPercentColor) {
        upDownPercentView.setTextColor(upDownPercentColor);
    }

    @Override
    public void setUpDownNumColor(int upDownNumColor) {

    }

    @Override
    public void setCallBack(QuoteHeaderListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setTextName(String name) {
        nameView.setText(name);
        nameOffView.setText(name);
    }

    @Override
    public void updateQuote() {
        // Runs the same flip as a tap, including the listener callback and the RxBus post.
        toggleExpanded();
    }

    @Override
    public void showView() {

    }

    @Override
    public void hideView() {

    }

    private void setupRecycler() {
        // Four columns match limitScenes' cap of four items, so the scenes fill at most one row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        scenesRecycler.setLayoutManager(manager);
    }

    /**
     * The first call creates the adapter, routes its clicks to onSceneClick and attaches it. Later
     * calls only replace the list and call notifyDataSetChanged, which rebinds every row.
     */
    private void setScenesAdapter(List<BannerVo.Scenes> scenesGoto) {
        if (scenesAdapter == null) {
            scenesAdapter = new ScenesAdapter(getContext());
            scenesAdapter.setOnSceneClickListener((scenes, position) -> {
                onSceneClick(scenes, position);
            });
            scenesAdapter.setScenes(limitScenes(scenesGoto));
            scenesRecycler.setAdapter(scenesAdapter);
        } else {
            scenesAdapter.setScenes(limitScenes(scenesGoto));
            scenesAdapter.notifyDataSetChanged();
        }
    }

    private void onSceneClick(BannerVo.Scenes scenes, int position) {
        if (scenes != null) {
            // getExtra() must be non-null. Its goto_page number becomes the route key as a string,
            // and the whole extra object is serialized to JSON as the route parameter.
            int gotoPage = scenes.getExtra().getGoto_page();
            String param = JsonUtils.toJson(scenes.getExtra());
            JumpRouter.jump(context, String.valueOf(gotoPage), param);
        }
    }

    @Override
    public void setScenes(List<BannerVo.Scenes> scenesGoto) {
        setScenesAdapter(scenesGoto);
    }

    private List<BannerVo.Scenes> limitScenes(List<BannerVo.Scenes> list) {
        // Caps the list at four. A list of 6 yields elements 0 to 3 as a subList view backed by
        // the input, while 4 or fewer pass through unchanged. The list must not be null.
        return (list.size() > 4) ? list.subList(0, 4) : list;
    }
}
