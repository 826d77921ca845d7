/*
 * Renders a date bar with a previous-day arrow, a centered date and a next-day arrow, and keeps
 * one selected trading day in sync across them. Days arrive through setDates or
 * setTradingDaysAndSelected. A higher list index is an earlier day: moving "previous" goes from
 * index i to i+1, and "next" goes to i-1. Each path (arrow tap, or a pick in the calendar dialog)
 * updates mSelectedDate and both arrow flags, recolors the arrows, reformats the center text from
 * seconds, then reports the new date to the listener. setFragmentManager must be called before the
 * center tap can open the dialog.
 */
package com.quavivia.plhb.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.quavivia.plhb.R;
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDate;
import com.quavivia.pbase.util.DateUtils;
import com.quavivia.plhb.widget.JPLCommonCalendarDialogFragment;
import com.quavivia.plhb.widget.JPLIconFontTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class JPLCommonCalendarComponent extends FrameLayout implements View.OnClickListener {
    
    private Context mContext;
    /**
     * Used only to show the calendar dialog; while it is null, tapping the center date does
     * nothing.
     */
    private FragmentManager mFragmentManager;
    
    // 日期选择回调
    private OnDateSelectedListener mCallback;
    
    // 控件引用
    private JPLIconFontTextView mLastDateIcon;
    private TextView mLastDateText;
    private TextView mDateText;
    private JPLIconFontTextView mNextDateIcon;
    private TextView mNextDateText;
    
    // 数据
    private List<DragonTigerTopDate> mTradingDays;
    /**
     * Seconds-based timestamp matched against each day's getDate() to find the current index; it
     * is -1 until a date is set.
     */
    private Long mSelectedDate = -1L;
    // 箭头可用状态：[左箭头可用, 右箭头可用]
    private boolean[] mArrowEnabled = {false, false};
    
    public JPLCommonCalendarComponent(Context context) {
        super(context);
        init(context);
    }
    
    public JPLCommonCalendarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public JPLCommonCalendarComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    public JPLCommonCalendarComponent(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }
    
    private void init(Context context) {
        mContext = context;
        // The layout is attached directly into this frame, which is why initViews can look the
        // children up with findViewById right afterwards.
        LayoutInflater.from(context).inflate(R.layout.jpl_component_common_calendar, this);
        initViews();
    }
    
    private void initViews() {
        mLastDateIcon = findViewById(R.id.iftv_last_data);
        mNextDateIcon = findViewById(R.id.iftv_next_data);
        mLastDateText = findViewById(R.id.tv_last_data);
        mDateText = findViewById(R.id.tv_data);
        mNextDateText = findViewById(R.id.tv_next_data);
        
        // 设置点击事件
        findViewById(R.id.v_click_pre).setOnClickListener(this);
        findViewById(R.id.v_click_select).setOnClickListener(this);
        findViewById(R.id.v_click_next).setOnClickListener(this);


        // The bold asset font is applied only to the center date text; the arrow labels keep the
        // layout's font.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/TG-TYPE-Bold.ttf");
        mDateText.setTypeface(typeface);

        // 初始状态隐藏
        setVisibility(GONE);
    }
    
    @Override
    public void onClick(View v) {
        // The instrumentation enter/exit calls bracket the dispatch below, and the analytics click
        // is recorded only after the action has run.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.v_click_pre) {
            // 上一个交易日（往前一天）
            moveToPrevious();
        } else if (v.getId() == R.id.v_click_select) {
            // 弹出日历选择
            showCalendarDialog();
        } else if (v.getId() == R.id.v_click_next) {
            // 下一个交易日（往后一天）
            moveToNext();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
    /**
     * 显示日历选择对话框
     */
    private void showCalendarDialog() {
        // Without a fragment manager, or with no days loaded, the tap is ignored without any
        // feedback.
        if (mFragmentManager == null) {
            return;
        }
        
        if (mTradingDays == null || mTradingDays.size() == 0) {
            return;
        }
        
        JPLCommonCalendarDialogFragment.Builder builder = new JPLCommonCalendarDialogFragment.Builder()
            .setTradingDays(mTradingDays);
        builder.setMSelectedDate(mSelectedDate);
        // The dialog computes both arrow flags itself, and onDateSelected adopts them as given
        // instead of deriving them from the list index.
        builder.setCallback((date, canGoPrevious, canGoNext) -> {
            onDateSelected(date, canGoPrevious, canGoNext);
        });
        // The class's simple name serves as the fragment tag.
        builder.build().show(mFragmentManager, JPLCommonCalendarComponent.class.getSimpleName());
    }
    
    /**
     * 日期选择回调
     */
    private void onDateSelected(DragonTigerTopDate date, boolean canGoPrevious, boolean canGoNext) {
        // The dialog hands back a date entity; only its timestamp is kept, and the center text is
        // rebuilt from it.
        mSelectedDate = date.getDate();
        mArrowEnabled[0] = canGoPrevious;
        mArrowEnabled[1] = canGoNext;
        updateArrowColors();
        
        // 更新中心日期显示
        mDateText.setText(DateUtils.formatMillis(date.getDate() * 1000L, "yyyy-MM-dd"));
        
        // 回调父组件：选择某一天
        notifyCallback(0);
    }
    
    /**
     * 上一个交易日（往前一天）
     */
    private void moveToPrevious() {
        // A disabled left arrow makes the tap a no-op, so no callback fires.
        if (!mArrowEnabled[0]) {
            return;
        }

        int currentIndex = findSelectedIndex();
        // An unknown date (-1) or the last index means nothing earlier exists, so the left arrow
        // is switched off instead of moving.
        if (currentIndex == -1 || currentIndex == mTradingDays.size() - 1) {
            mArrowEnabled[0] = false;
            updateArrowColors();
            return;
        }
        
        // 往前一天（数组中向后移动）
        int newIndex = currentIndex + 1;
        // Example with 3 days: from index 1 to 2, the left arrow becomes 2 < 2 = false and the
        // right arrow 2 > 0 = true, so only "next" stays usable.
        mSelectedDate = mTradingDays.get(newIndex).getDate();
        
        // 更新箭头状态
        mArrowEnabled[0] = newIndex < mTradingDays.size() - 1;
        mArrowEnabled[1] = newIndex > 0;
        updateArrowColors();
        
        // 更新中心日期显示
        mDateText.setText(DateUtils.formatMillis(mSelectedDate * 1000L, "yyyy-MM-dd"));
        
        // 回调父组件：-1表示往前一天
        notifyCallback(-1);
    }
    
    /**
     * 下一个交易日（往后一天）
     */
    private void moveToNext() {
        if (!mArrowEnabled[1]) {
            return;
        }
        
        int currentIndex = findSelectedIndex();
        // An unknown date disables the right arrow instead of moving; the enabled flag set earlier
        // is relied on to rule out index 0.
        if (currentIndex < 0) {
            mArrowEnabled[1] = false;
            updateArrowColors();
            return;
        }
        
        // 往后一天（数组中向前移动）
        int newIndex = currentIndex - 1;
        // Index - 1 is the later day. Example: from index 2 to 1 in a 3-day list, both arrows end
        // up enabled (1 < 2 and 1 > 0).
        mSelectedDate = mTradingDays.get(newIndex).getDate();
        
        // 更新箭头状态
        mArrowEnabled[0] = newIndex < mTradingDays.size() - 1;
        mArrowEnabled[1] = newIndex > 0;
        updateArrowColors();
        
        // 更新中心日期显示
        mDateText.setText(DateUtils.formatMillis(mSelectedDate * 1000L, "yyyy-MM-dd"));
        
        // 回调父组件：1表示往后一天
        notifyCallback(1);
    }
    
    /**
     * 查找当前选中日期的索引
     */
    private int findSelectedIndex() {
        // A null or empty list counts as "not found", so callers receive -1 just as for a date
        // missing from the list.
        if (mTradingDays == null || mTradingDays.size() == 0) {
            return -1;
        }
        for (int i = 0; i < mTradingDays.size(); i++) {
            // The scan stops at the first day whose timestamp equals the selection, so with
            // duplicates only the earliest index is ever selected.
            if (mTradingDays.get(i).getDate() == mSelectedDate.longValue()) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * 根据箭头可用状态更新颜色
     * - 无法点击：CCCCCC（灰色）
     * - 可以点击：666666（深灰色）
     */
    private void updateArrowColors() {
        // 左箭头（往前一天）
        if (mArrowEnabled[0]) {
            // 可以点击：666666
            mLastDateText.setTextColor(ContextCompat.getColor(mContext, R.color.jpl_color_666666));
            mLastDateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.jpl_color_666666));
        } else {
            // 无法点击：CCCCCC
            mLastDateText.setTextColor(ContextCompat.getColor(mContext, R.color.jpl_color_CCCCCC));
            mLastDateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.jpl_color_CCCCCC));
        }
        
        // 右箭头（往后一天）
        if (mArrowEnabled[1]) {
            // 可以点击：666666
            mNextDateText.setTextColor(ContextCompat.getColor(mContext, R.color.jpl_color_666666));
            mNextDateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.jpl_color_666666));
        } else {
            // 无法点击：CCCCCC
            mNextDateText.setTextColor(ContextCompat.getColor(mContext, R.color.jpl_color_CCCCCC));
            mNextDateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.jpl_color_CCCCCC));
        }
    }
    
    /**
     * 向父组件发送回调
     * @param result 0表示选择某一天，-1表示往前一天，1表示往后一天
     */
    private void notifyCallback(int result) {
        // The listener is optional. When it exists, it always receives mSelectedDate after the
        // state and display have been updated.
        if (mCallback != null) {
            mCallback.onSelect(mSelectedDate, result);
        }
    }
    
    /**
     * 设置回调监听器
     */
    public JPLCommonCalendarComponent setOnDateSelectedListener(OnDateSelectedListener callback) {
        // Returns this so that it can be chained with setFragmentManager.
        this.mCallback = callback;
        return this;
    }
    
    /**
     * 设置FragmentManager
     */
    public JPLCommonCalendarComponent setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }
    
    /**
     * 设置交易日期列表和默认选中日期
     */
    public void setTradingDaysAndSelected(List<DragonTigerTopDate> tradingDays, Long selectedDate) {
        // Visibility is only ever switched on here; an empty list leaves the view as it was, which
        // is GONE when nothing has been loaded yet.
        if (tradingDays != null && tradingDays.size() > 0) {
            setVisibility(VISIBLE);
        }
        this.mTradingDays = tradingDays;
        this.mSelectedDate = selectedDate;
        
        // 更新箭头状态
        int selectedIndex = findSelectedIndex();
        // Example with 3 days: index 0 enables only left (0 < 2, but 0 > 0 is false); a date not
        // in the list gives -1, which enables left and disables right.
        mArrowEnabled[0] = selectedIndex < mTradingDays.size() - 1;
        mArrowEnabled[1] = selectedIndex > 0;
        updateArrowColors();
        
        // 显示选中日期
        mDateText.setText(DateUtils.formatMillis(mSelectedDate * 1000L, "yyyy-MM-dd"));
    }
    
    /**
     * 外部设置日期
     * @param dates 日期時間戳列表
     * @param selectedDate 选中的日期時間戳
     */
    public void setDates(List<Long> dates, long selectedDate) {
        // A null list returns without touching the current days, selection or visibility.
        if (dates == null) {
            return;
        }
        
        // 将List<Long>转换为List<DragonTigerTopDate>
        List<DragonTigerTopDate> tradingDays = new ArrayList<>();
        for (Long date : dates) {
            // Each timestamp is wrapped in a new entity in list order, so the caller's ordering
            // (later days first) becomes the index order the arrows rely on.
            DragonTigerTopDate dateItem = new DragonTigerTopDate();
            dateItem.setDate(date);
            tradingDays.add(dateItem);
        }
        
        setTradingDaysAndSelected(tradingDays, selectedDate);
    }
    
    /**
     * 日期选择回调接口
     */
    public interface OnDateSelectedListener {
        /**
         * 日期选择回调
         * @param selectedDate 选中的日期時間戳
         * @param result 0表示选择某一天，-1表示往前一天，1表示往后一天
         */
        void onSelect(Long selectedDate, int result);
    }
}
