/*
 * Shows a dialog that describes a stock's technical signals, with all of its content and callbacks
 * supplied through the nested Builder, whose build() attaches itself to a new instance.
 * onCreateView inflates the layout, binds the views and calls refreshContent. refreshContent picks
 * single mode (a headline and two tabs filled from pointDescs) or multiple mode (signal count,
 * time and a permission image), then fills the RecyclerView from pointDetails. Each list row
 * expands or collapses its detail area by changing that area's height, and the row's texts and
 * colors follow the item's selection and sig value. Clicks on the background image or the "see"
 * text call Builder listeners and then dismiss, and dismissal is reported to the Builder's dismiss
 * listener.
 */
package com.quavivia.yingstock.xigua.quote;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.BuyAndSellPointDetailsVo;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.libs.core.common.utils.StringUtils;
import com.quavivia.yingstock.xigua.dialog.CommonDialog;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * A Builder must be set before onCreateView runs; without one, refreshContent returns at once and
 * the views keep their inflated state. The class is the click listener for tv_see and iv_bg.
 */
public class StockSignalDescriptionDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {
    private View rootView;
    //头部
    private TextView headTitle1;
    private TextView headText2;
    private TextView headTime;
    /**
     * Made visible only in multiple mode when there is no permission; in every other case its
     * visibility is whatever the layout gives it.
     */
    private Group permissionGroup;
    private Group head2Group;
    // body
    private RecyclerView signalList;
    private TextView duoText;
    private TextView kongText;
    private TextView descriptionText;
    private Group descriptionGroup;
    private Group noDataGroup;

    private ImageView backgroundImage;
    private TextView seeText;

    /**
     * Source of all content and callbacks, read on every bind and click; it is set only through
     * setBuilder, which only Builder.build() calls.
     */
    private Builder builder;
    /**
     * Captured in onAttach and used for the dialog, colors and pt-to-px conversion, so all of
     * these need the fragment to be attached.
     */
    private Context context;

    /**
     * Built in showSingleMode and padded to the same length. Both stay null in multiple mode or
     * when pointDescs does not hold exactly two entries, which is why the tab handlers map null to
     * "".
     */
    SpannableStringBuilder contentMultiple;
    SpannableStringBuilder contentSingle;

    public NBSTraceUnit traceUnit;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before refreshContent, because it writes into them. The tracing
        // begin and end calls bracket the inflation.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.quavivia.yingstock.xigua.quote.StockSignalDescriptionDialogFragment", container);
        rootView = inflater.inflate(R.layout.fragment_dialog_stock_signal_description, container, false);
        bindViews(rootView);

        refreshContent();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.quote.StockSignalDescriptionDialogFragment");
        return view;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Replaces the default dialog with CommonDialog in the app's dialog style; context is
        // already set because onAttach runs before the dialog is created.
        return new CommonDialog(context, R.style.XG_Common_Dialog_Style);
    }

    private void bindViews(View view) {
        headTitle1 = view.findViewById(R.id.tv_signal_head1);
        headText2 = view.findViewById(R.id.tv_signal_head2);
        headTime = view.findViewById(R.id.tv_signal_head_time);
        head2Group = view.findViewById(R.id.group_head2);
        permissionGroup = view.findViewById(R.id.group_dk_permission);

        signalList = view.findViewById(R.id.rv_signal);
        duoText = view.findViewById(R.id.tv_signal_duo);
        kongText = view.findViewById(R.id.tv_signal_kong);
        descriptionText = view.findViewById(R.id.tv_description_content);
        descriptionGroup = view.findViewById(R.id.group_signal_description);
        noDataGroup = view.findViewById(R.id.g_noData);
        backgroundImage = view.findViewById(R.id.iv_bg);
        seeText = view.findViewById(R.id.tv_see);

        // 点击事件的注册
        view.findViewById(R.id.v_blank).setOnClickListener(v -> {
            this.onBlankClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.iv_exit).setOnClickListener(v -> {dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // tv_see and iv_bg go through onClick, which dismisses only when a matching listener
        // exists.
        view.findViewById(R.id.tv_see).setOnClickListener(this);
        backgroundImage.setOnClickListener(this);
    }

    private void onBlankClick(View view) {
        dismiss();
    }

    private void refreshContent() {
        if (builder == null) return;
        // mode equals singleMode unless useMultipleMode was called on the Builder. The signal list
        // is refreshed in both modes.
        if (builder.singleMode.equals(builder.mode)) {
            showSingleMode();
        } else {
            showMultipleMode();
        }
        refreshSignalList();
    }

    private void refreshSignalList() {
        // A null or empty list shows the no-data group and returns before any adapter is set. A
        // null passed to Builder.setPointDetails is already turned into an empty list.
        if (builder.pointDetails == null || builder.pointDetails.size() == 0) {
            noDataGroup.setVisibility(View.VISIBLE);
            return;
        }
        noDataGroup.setVisibility(View.GONE);
        // 超过三条时固定列表高度，否则关闭条目动画
        if (builder.pointDetails.size() > 3) {
            ViewGroup.LayoutParams layoutParams = signalList.getLayoutParams();
            layoutParams.height = AutoSizeUtils.pt2px(context,432);
            signalList.setLayoutParams(layoutParams);
        }else {
            signalList.getItemAnimator().setChangeDuration(0);
            signalList.getItemAnimator().setAddDuration(0);
            signalList.getItemAnimator().setChangeDuration(0);
            signalList.getItemAnimator().setMoveDuration(0);
            signalList.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) signalList.getItemAnimator()).setSupportsChangeAnimations(false);

        }
        // 如果只有一条则默认展开
        if (builder.pointDetails.size() == 1) builder.pointDetails.get(0).isSelected = true;
        signalList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter binds builder.pointDetails directly, so isSelected changes stay in those
        // items across rebinds.
        signalList.setAdapter(new BaseRecyclerAdapter<BuyAndSellPointDetailsVo.PointDetails>(context, R.layout.item_rv_stock_signal_description, builder.pointDetails) {
            @Override
            public void convert(CommonViewHolder holder, int position, BuyAndSellPointDetailsVo.PointDetails item) {
                bindDetailItem(holder, item);
                // Only the sole row of a one-item list animates on bind: from 0 to 152pt when
                // selected, or from 152pt to 0 when not. Every other row gets its height set at
                // once (152pt when selected, 0 otherwise), so a recycled view shows the right
                // height without replaying an animation.
                if (position == 0 && builder.pointDetails.size() == 1) {
                    animateHeight(holder.findView(R.id.s_2),item.isSelected);

                } else {
                    View detail = holder.findView(R.id.s_2);
                    ViewGroup.LayoutParams detailParams = detail.getLayoutParams();
                    detailParams.height = item.isSelected ? AutoSizeUtils.pt2px(context, 152) : 0;
                    detail.setLayoutParams(detailParams);
                }
                // A tap on the row header s_1 toggles that row.
                holder.setOnClickListener(R.id.s_1, v -> {
                    toggleSelection(item, holder,v);
                });
            }

            // Flips isSelected, rebinds only this row's texts and colors, and animates s_2. The
            // adapter is not notified, so no other row changes.
            private void toggleSelection(BuyAndSellPointDetailsVo.PointDetails item, CommonViewHolder holder,View view) {
                item.isSelected = !item.isSelected;
                bindDetailItem(holder, item);
                animateHeight(holder.findView(R.id.s_2),item.isSelected);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 绑定数据的公用方法
     */
    private void bindDetailItem(CommonViewHolder holder, BuyAndSellPointDetailsVo.PointDetails item) {
        // Called from convert and from toggleSelection, so a toggled row looks the same as a fresh
        // bind. A selected row shows desc plus a 90-day note; a collapsed row shows the 90-day
        // count and a rise or fall probability.
        if (item.isSelected) {
            holder.setText(R.id.tv_signal_decs, item.getDesc() + "  近90日统计");
        } else {
            int sig = item.getSig();
            String ssss;
            // sig 0 gives the fall wording and any other value the rise wording; the styling below
            // uses the same split.
            if (sig == 0) {
                ssss = "下跌概率";
            } else {
                ssss = "上涨概率";
            }
            // verification is scaled by 100 before formatting, e.g. 0.6523 becomes 65.23, is
            // formatted with 2 as the precision argument, and gets "%" appended.
            String percent = FormatParser.round2StringNotZero(item.getVerification() * 100, 2) + "%";

            holder.setText(R.id.tv_signal_decs, "近90天出现" + item.getNum() + "次" + "  " + ssss + percent);
        }

        // tradedate is multiplied by 1000L, which converts seconds to milliseconds in long
        // arithmetic, e.g. 1700000000 becomes 1700000000000, a value past the int range.
        // inOrDecrease and avgChg are also scaled by 100 and formatted as percentages.
        holder.setText(R.id.tv_signal_time, TimeUtils.formatTime(item.getTradedate() * 1000L))
                .setText(R.id.tv_percent, FormatParser.round2StringNotZero(item.getVerification() * 100, 2) + "%")
                .setImageResource(R.id.iv_drop_down, item.isSelected ? R.mipmap.icon_drop_up : R.mipmap.icon_drop_down)
                .setText(R.id.tv_signal_type, item.getDesc())
                .setText(R.id.tv_all_qty, item.getNum() + "次")
                .setText(R.id.tv_confirm_qty, item.getBuyOrSellNum() + "次")
                .setText(R.id.tv_zdzf, FormatParser.parse2StringWithPercent(item.getInOrDecrease() * 100, 2, true))
                .setText(R.id.tv_pjzf, FormatParser.parse2StringWithPercent(item.getAvgChg() * 100, 2, true));
        // sig 0 rows get green "sell" styling and every other sig gets red "buy" styling. Selected
        // rows use the _top variant of the header background.
        if (item.getSig() == 0) {
            holder.setBackgroundResource(R.id.s_1, item.isSelected ? R.drawable.shape_radius_8_e8f5f1_top : R.drawable.shape_radius_8_e8f5f1)
                    .setTextColor(R.id.tv_signal_type, ContextCompat.getColor(context, R.color.color_1EA373))
                    .setTextColor(R.id.tv_signal_operate, ContextCompat.getColor(context, R.color.color_1EA373))
                    .setText(R.id.tv_signal_operate, "建议卖出")
                    .setBackgroundResource(R.id.tv_signal_operate, R.drawable.shape_radius_stroke_16_1ea373)
                    .setText(R.id.tv_pjzf_desc, "平均跌幅")
                    .setText(R.id.tv_zdzf_desc, "最大跌幅")
                    .setText(R.id.tv_yz, "验证下跌");
        } else {
            holder.setBackgroundResource(R.id.s_1,item.isSelected? R.drawable.shape_radius_8_fbebea_top:R.drawable.shape_radius_8_fbebea)
                    .setTextColor(R.id.tv_signal_type, ContextCompat.getColor(context, R.color.color_E03C34))
                    .setTextColor(R.id.tv_signal_operate, ContextCompat.getColor(context, R.color.color_E03C34))
                    .setText(R.id.tv_signal_operate, "建议买入")
                    .setBackgroundResource(R.id.tv_signal_operate, R.drawable.shape_radius_stroke_16_e03c34)
                    .setText(R.id.tv_pjzf_desc, "平均涨幅")
                    .setText(R.id.tv_zdzf_desc, "最大涨幅")
                    .setText(R.id.tv_yz, "验证上涨");
        }
        // These colors follow the sign of the value, not sig: above 0 is red, exactly 0 is black,
        // below 0 is green. For example, an avgChg of -0.012 shows green even on a buy row.
        holder.setTextColor(R.id.tv_pjzf, ContextCompat.getColor(context,item.getAvgChg() > 0 ? R.color.color_E03C34 : item.getAvgChg() == 0 ? R.color.black : R.color.color_1EA373));
        holder.setTextColor(R.id.tv_zdzf, ContextCompat.getColor(context,item.getInOrDecrease() > 0 ? R.color.color_E03C34 : item.getInOrDecrease() == 0 ? R.color.black : R.color.color_1EA373));
    }

    /**
     * stockCode must be non-null here because it is upper-cased. Exactly two pointDescs are
     * needed: index 0 feeds duoText and contentSingle, and index 1 feeds kongText and
     * contentMultiple. With any other count the method returns after the headline, leaving the
     * tabs without text or listeners.
     */
    private void showSingleMode() {
        headTitle1.setVisibility(View.VISIBLE);
        descriptionGroup.setVisibility(View.VISIBLE);
        head2Group.setVisibility(View.GONE);
        permissionGroup.setVisibility(View.GONE);
        seeText.setVisibility(View.GONE);
        headTitle1.setText("最近一周出现" + builder.stockCode.toUpperCase() + "技术信号");
        if (builder.pointDescs == null || builder.pointDescs.size() != 2) return;
        duoText.setText(builder.pointDescs.get(0).getTitle());
        kongText.setText(builder.pointDescs.get(1).getTitle());
        String content1 = builder.pointDescs.get(0).getContent();
        String content2 = builder.pointDescs.get(1).getContent();
        // The shorter content is padded with "多" until both lengths match, and the padding gets a
        // fully transparent color. Example: content1 has 10 chars and content2 has 6, so length is
        // 4, and contentMultiple grows to 10 chars with the span over 6..10. If content2 is
        // longer, contentSingle is padded instead. Equal lengths give an empty pad and a
        // zero-width span.
        int length = content1.length() - content2.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.abs(length); i++) {
            sb.append("多");
        }
        contentMultiple = new SpannableStringBuilder(content2);
        contentSingle = new SpannableStringBuilder(content1);
        if (length>0){
            int start = contentMultiple.length();
            contentMultiple.append(sb.toString());
            // The end index contentSingle.length() equals contentMultiple's new length, since the
            // padding made the two lengths equal.
            contentMultiple.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), start, contentSingle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            int start = contentSingle.length();
            contentSingle.append(sb.toString());
            contentSingle.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), start, contentSingle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Opens on the first description. Neither tab is restyled until one is tapped, so the
        // initial highlight comes from the layout.
        descriptionText.setText(contentSingle);
        duoText.setOnClickListener(v -> this.onSingleTabClick(v));
        kongText.setOnClickListener(v -> this.onMultipleTabClick(v));
    }

    /**
     * Highlights duoText (red fill, white text), greys kongText and shows the description built
     * from pointDescs index 0.
     */
    private void onSingleTabClick(View view) {
        duoText.setBackgroundResource(R.drawable.shape_radius_28_e03c34);
        duoText.setTextColor(ContextCompat.getColor(context, R.color.white));
        kongText.setBackgroundResource(R.drawable.shape_radius_28_f0f0f0);
        kongText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        descriptionText.setText(contentSingle == null ? "" : contentSingle);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Mirror of onSingleTabClick: highlights kongText and shows the description built from
     * pointDescs index 1.
     */
    private void onMultipleTabClick(View view) {
        duoText.setBackgroundResource(R.drawable.shape_radius_28_f0f0f0);
        duoText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        kongText.setBackgroundResource(R.drawable.shape_radius_28_e03c34);
        kongText.setTextColor(ContextCompat.getColor(context, R.color.white));
        descriptionText.setText(contentMultiple == null ? "" : contentMultiple);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The count headline is set only for a non-empty list, and the time only for a non-empty
     * headTime; otherwise the layout's text stays.
     */
    private void showMultipleMode() {
        seeText.setVisibility(View.VISIBLE);
        headTitle1.setVisibility(View.GONE);
        descriptionGroup.setVisibility(View.GONE);
        head2Group.setVisibility(View.VISIBLE);
        if (builder.pointDetails != null && builder.pointDetails.size() > 0) {
            headText2.setText("近一周出现" + builder.pointDetails.size() + "个技术信号");
        }
        if (!StringUtils.isEmpty(builder.headTime)) {
            headTime.setText(builder.headTime);
        }
        // A null quoteIndex counts as no permission. Having permission leaves permissionGroup
        // untouched.
        if (builder.quoteIndex == null || !builder.quoteIndex.hasPermission()) {
            permissionGroup.setVisibility(View.VISIBLE);
            showPermissionImage();
        }
    }

    private void showPermissionImage() {
        // Loads a local mipmap into backgroundImage with FitCenter, using icon_cover as
        // placeholder, error and fallback. getContext() requires the fragment to be attached.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_cover)
                .error(R.drawable.icon_cover)
                .fallback(R.drawable.icon_cover)
                .transform(new FitCenter());
        Glide.with(getContext())
                .load(R.mipmap.icon_no_permission)
                .apply(options)
                .into(backgroundImage);
    }

    /**
     * Private, so Builder.build() is the only way to give the fragment its content.
     */
    private StockSignalDescriptionDialogFragment setBuilder(Builder builder) {
        this.builder = builder;
        return this;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int i = v.getId();
        // iv_bg and tv_see each call their listener and then dismiss. With no listener the click
        // does nothing and the dialog stays open. The tracing enter and exit calls bracket the
        // dispatch.
        if (i == R.id.iv_bg) {
            if (builder != null && builder.imageClickListener != null) {
                builder.imageClickListener.onClick(v);
                dismiss();
            }

        } else if (i == R.id.tv_see) {
            if (builder != null && builder.seeClickListener != null) {
                builder.seeClickListener.onClick(v);
                dismiss();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // The listener receives getDialog() rather than d, and it runs before super.onDismiss.
        if (builder != null && builder.dismissListener != null) {
            builder.dismissListener.onDismiss(getDialog());
        }
        super.onDismiss(d);
    }

    /**
     * Builds a new 300 ms ease-in-out animator on every call, running from 0 to 152pt or back. The
     * start value is fixed rather than read from the view's current height. applyAnimatedHeight
     * writes the height on each frame.
     */
    public void animateHeight(View v ,boolean isShow) {
        ValueAnimator valueAnimator ;
        if (isShow) {
             valueAnimator = ValueAnimator.ofInt(0, AutoSizeUtils.pt2px(context,152));
        }else {
             valueAnimator = ValueAnimator.ofInt(AutoSizeUtils.pt2px(context,152), 0);
        }
        valueAnimator.addUpdateListener(animation -> applyAnimatedHeight(v, animation));
        valueAnimator.setDuration(300); // 设置动画持续时间为300ms
        valueAnimator.setRepeatCount(0); // 重复0次
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
        valueAnimator.start();
    }

    private static void applyAnimatedHeight(View v, ValueAnimator progressAnimation) {
        // The value is an Integer because the animator was made with ofInt. Setting the layout
        // params again makes the view apply the new height.
        int animatedValue = (int) progressAnimation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = animatedValue;
        v.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This override and the ones below (onPause, onResume, onStart, setUserVisibleHint) each
        // bracket or precede the super call with NBS tracing calls keyed by class name.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.quavivia.yingstock.xigua.quote.StockSignalDescriptionDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.quote.StockSignalDescriptionDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.quavivia.yingstock.xigua.quote.StockSignalDescriptionDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.quote.StockSignalDescriptionDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Collects content and callbacks for one dialog. mode holds one of two string constants, which
     * refreshContent compares with equals.
     */
    public static class Builder {
        private String singleMode = "signal_single";
        private String multipleMode = "signal_multiple";
        /**
         * Defaults to single mode; only useMultipleMode changes it.
         */
        private String mode = singleMode;
        private String stockCode;
        private String headTime;
        private List<BuyAndSellPointDetailsVo.PointDetails> pointDetails;
        private QuoteIndexVo quoteIndex;
        private List<BuyAndSellPointDetailsVo.PointDesc> pointDescs;

        private View.OnClickListener imageClickListener;
        private View.OnClickListener seeClickListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder useMultipleMode() {
            this.mode = multipleMode;
            return this;
        }

        public Builder setStockCode(String stockCode) {
            this.stockCode = stockCode;
            return this;
        }

        public Builder setHeadTime(String time) {
            this.headTime = time;
            return this;
        }

        public Builder setPointDetails(List<BuyAndSellPointDetailsVo.PointDetails> pointDetails) {
            // A null list becomes a new empty list, so the dialog shows its no-data state. A
            // non-null list is stored as given, and the dialog later changes the isSelected flags
            // of its items.
            if (pointDetails == null) {
                this.pointDetails = new ArrayList<>();
                return this;
            }
            this.pointDetails = pointDetails;
            return this;
        }

        public Builder setPointDescs(List<BuyAndSellPointDetailsVo.PointDesc> pointDescs) {
            this.pointDescs = pointDescs;
            return this;
        }

        public Builder setQuoteIndex(QuoteIndexVo index) {
            this.quoteIndex = index;
            return this;
        }

        public Builder setImageClickListener(View.OnClickListener imageClickListener) {
            this.imageClickListener = imageClickListener;
            return this;
        }

        public Builder setSeeClickListener(View.OnClickListener seeClickListener) {
            this.seeClickListener = seeClickListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Each call creates a new fragment that shares this Builder and reads it when its view is
         * created.
         */
        public StockSignalDescriptionDialogFragment build() {
            return new StockSignalDescriptionDialogFragment().setBuilder(this);
        }
    }
}
