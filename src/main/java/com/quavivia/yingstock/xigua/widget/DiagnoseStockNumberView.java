/*
 * Shows an integer as a horizontal row of digit tiles. setNumber clears the row and adds one bold,
 * centred TextView per character of the number's decimal text. Each tile uses a fixed height, a
 * minimum width equal to that height, and a drawable background, and the tiles are sized in pt
 * units through AutoSizeUtils.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DiagnoseStockNumberView extends LinearLayout {

    private Context mContext;

    public DiagnoseStockNumberView(Context context) {
        super(context);
        init(context);
    }

    public DiagnoseStockNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiagnoseStockNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DiagnoseStockNumberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }



    private void init(Context context) {
        mContext = context;
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Rebuilds the row from the decimal text: 305 gives three tiles "3", "0" and "5", and a
     * negative value also gets a tile for the minus sign. Old tiles are removed first, so repeated
     * calls replace the row rather than append to it.
     */
    public void setNumber(long number){
        String s = String.valueOf(number);
        removeAllViews();
        char[] chars = s.toCharArray();
        int i = 0 ;
        for(char c : chars){
            createChildView(c,i);
            i++;
        }
    }

    private void createChildView(char c,int index){
        int height = AutoSizeUtils.pt2px(mContext, 48);
        TextView child = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // Only the first tile has no left margin, so the digits sit 8pt apart with no gap before
        // the first.
        layoutParams.leftMargin = index == 0 ? 0 : AutoSizeUtils.pt2px(mContext,8);
        child.setLayoutParams(layoutParams);
        child.setGravity(Gravity.CENTER);
        child.setIncludeFontPadding(false);
        child.setTextColor(Color.parseColor("#333333"));
        child.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 44));
        // A minimum width equal to the 48pt height keeps a narrow digit such as 1 in a tile that
        // is at least square.
        child.setMinWidth(height);
        child.getPaint().setFakeBoldText(true);
        child.setText(String.valueOf(c));
        child.setBackgroundResource(R.drawable.shape_diagnose_stock_number_bg);
        addView(child);
    }
}
