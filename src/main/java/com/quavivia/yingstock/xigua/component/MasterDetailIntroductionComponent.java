/*
 * Shows a list of tag rows, each a TextView with a grey dot drawn before its text, separated by
 * fixed-height spaces. The list collapses to its first three rows unless expanded. setTags stores
 * the strings, and refreshViews rebuilds every row from them, so any change to colour or expansion
 * takes effect through a full rebuild. The toggle flips expanded and redraws; its label reads '收起'
 * when expanded and '展开' otherwise. The toggle is shown only when collapsing is allowed and there
 * are more than three rows.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterDetailIntroductionComponent extends LinearLayout implements MasterDetailIntroView {
    /**
     * Number of rows shown while collapsed; having more rows than this makes the toggle appear.
     */
    private static final int DEFAULT_MAX_COUNT = 3;

    private Context context;

    private LinearLayout listContainer;
    private TextView expandView;

    private String[] items;
    /**
     * Rebuilt on every refresh; it holds all rows even when only the first three are attached.
     */
    private List<TextView> textViews = new ArrayList<>();

    private boolean expanded;
    /**
     * True by default, so long lists collapse unless setExpanded(false) is called.
     */
    private boolean collapsible = true;
    private int textColor;
    private int rowGap;

    public MasterDetailIntroductionComponent(Context context) {
        this(context, null);
    }

    public MasterDetailIntroductionComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MasterDetailIntroductionComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The default gap is 20pt in pixels; setRowGap replaces it.
        rowGap = AutoSizeUtils.pt2px(context, 10 * 2.0f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listContainer = findViewById(R.id.ll_introduction_list);
        expandView = findViewById(R.id.tv_expand);
        expandView.setOnClickListener(this::onExpandClicked);
        // Default row colour; setMaxLines can replace it.
        textColor = ContextCompat.getColor(context, R.color.color_333333);
    }

    private void onExpandClicked(View view) {
        // refreshViews sets the label again from expanded, so the toggle and the redraw stay
        // consistent.
        expanded = !expanded;
        setExpandWord(expanded);
        refreshViews();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public MasterDetailIntroductionComponent setTags(String... tags) {
        this.items = tags;
        // Null or empty tags hide the component and leave the previously attached rows in place.
        if (null != items && items.length > 0) {
            setVisibility(VISIBLE);
            refreshViews();
        } else {
            setVisibility(GONE);
        }
        return this;
    }

    @Override
    public MasterDetailIntroductionComponent setExpanded(boolean collapsible) {
        this.collapsible = collapsible;
        // The toggle's visibility set here lasts only until the next refresh, which recomputes it
        // from shouldCollapse.
        expandView.setVisibility(collapsible ? VISIBLE : GONE);
        return this;
    }

    @Override
    public MasterDetailIntroductionComponent setMaxLines(int maxLines) {
        // The int argument is stored as the text colour and applied to rows already built. Rows
        // rebuilt later read the same field.
        this.textColor = maxLines;
        if (!ListUtils.isEmpty(textViews)) {
            for (TextView view : textViews) {
                view.setTextColor(textColor);
            }
        }
        return this;
    }

    private void refreshViews() {
        buildTextViews();
        LinearLayout.LayoutParams listParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        listContainer.removeAllViews();
        // Example: five tags while collapsed attach rows 0 to 2 with two spaces between them;
        // expanded, all five rows are attached with four spaces.
        List<TextView> result = (expanded || textViews.size() <= DEFAULT_MAX_COUNT)
                ? this.textViews : this.textViews.subList(0, DEFAULT_MAX_COUNT);
        for (int index = 0, len = result.size(); index < len; index++) {
            if (index > 0) {
                // A new Space is created each time because one view cannot be added twice.
                listContainer.addView(getGapView());
            }

            listContainer.addView(result.get(index), listParams);
        }
        setExpandWord(expanded);
        expandView.setVisibility(shouldCollapse() ? VISIBLE : GONE);

    }

    private void buildTextViews() {
        textViews.clear();
        for (String string : items) {
            textViews.add(createTextView(string));
        }
    }

    private TextView createTextView(String title) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextColor(textColor);
        // The text size is 28pt converted to pixels, with 12pt of padding between the dot and the
        // text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 14.0f * 2.0f));

        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_gray_point);
        // setCompoundDrawables draws nothing without bounds, so the bounds are taken from the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawablePadding(AutoSizeUtils.pt2px(context , 6 * 2.0f));
        textView.setCompoundDrawables(drawable, null,null,null);

        return textView;
    }

    private View getGapView() {
        Space space = new Space(context);
        space.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, rowGap));
        return space;
    }

    private void setExpandWord(boolean isExpanded) {
        expandView.setText(isExpanded ? "收起" : "展开");
    }

    private boolean shouldCollapse() {
        return collapsible && !ListUtils.isEmpty(textViews) && textViews.size() > DEFAULT_MAX_COUNT;
    }

    private void loadSampleData(){
        setTags("测试1", "测试2", "测试3", "测试4");
    }

    public void setRowGap(float gap){
        // Zero or a negative gap means no spacing. The new value is used by the spaces created on
        // the next refresh.
        if (gap <= 0){
            rowGap =0;
            return;
        }
        rowGap = AutoSizeUtils.pt2px(context , gap);
    }

    @Override
    public MasterDetailIntroductionComponent setTabIndex(int tabIndex) {
        // Returns this without changing any state.
        return this;
    }
}
