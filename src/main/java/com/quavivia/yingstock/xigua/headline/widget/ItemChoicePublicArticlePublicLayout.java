/*
 * Custom LinearLayout for one article row. It looks up its child views once inflation finishes and
 * sends a tap on the whole row to the listener with the stored position. Empty text hides the time
 * and description views, while the title setter writes the same text to both the title and
 * stock-name views. setData stores only the keyword tag and position without reading the bean, and
 * the image setter has an empty body.
 */
package com.quavivia.yingstock.xigua.headline.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrevel.share.R;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ItemChoicePublicArticlePublicLayout extends LinearLayout implements ItemChoiceArticleContract {

    private TextView tv_time;
    private TextView tv_title_type;
    private TextView tv_description;
    private TextView tv_title;
    private TextView tv_number;
    private TextView tv_stock_name;
    private TextView tv_company;
    private TextView tv_name;
    private TextView tv_stock_number1;
    private TextView tv_stock_number2;
    private ConstraintLayout layout_stock;
    private String mTag;
    private OnItemClickLister mClickListener;
    /**
     * Reported to the click listener; 0 until setPosition or setData runs.
     */
    private int mPosition;

    public ItemChoicePublicArticlePublicLayout(Context context) {
        super(context);
    }

    public ItemChoicePublicArticlePublicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemChoicePublicArticlePublicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so the setters below fail with a null
        // view if called before this runs.
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_description = (TextView) findViewById(R.id.tv_description);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Ids come from two R classes, com.alrevel.share.R and com.quavivia.yingstock.R, so each must
        // match the layout that is actually inflated.
        tv_number = (TextView) findViewById(com.quavivia.yingstock.R.id.tv_number);
        tv_stock_name = (TextView) findViewById(R.id.tv_stock_name);
        tv_stock_number1 = (TextView) findViewById(com.quavivia.yingstock.R.id.tv_stock_number1);
        tv_stock_number2 = (TextView) findViewById(com.quavivia.yingstock.R.id.tv_stock_number2);
        tv_title_type = findViewById(com.quavivia.yingstock.R.id.tv_title_type);
        tv_company = findViewById(com.quavivia.yingstock.R.id.tv_company);
        tv_name = findViewById(com.quavivia.yingstock.R.id.tv_name);
        layout_stock = findViewById(R.id.layout_stock);
        // The whole row is the click target. A tap reports mPosition to the listener when one is
        // set, and the analytics SDK records the click either way.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mClickListener != null) {
                    mClickListener.onItemClick(mPosition);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    /**
     * Empty body: no picture is loaded for this row.
     */
    @Override
    public void setPictureUrlAndAudioUrl(String headPortraitUrl) {
    }

    @Override
    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public void setItemVisiable(boolean isVisibility) {
        setVisibility(isVisibility ? VISIBLE : GONE);
    }

    @Override
    public void setArticleTtile(String title) {
        // Null, empty or whitespace-only titles, such as "  ", are shown as empty text.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim())) {
            title = "";
        }
        tv_title.setText(title);
        // The same title text also fills the stock-name view.
        tv_stock_name.setText(title);
    }

    @Override
    public void setTime(String time) {
        // TextUtils.isEmpty is true only for null or "", so a time of " " is still shown.
        if (TextUtils.isEmpty(time)) {
            tv_time.setVisibility(GONE);
            return;
        }
        // Setting VISIBLE again undoes a GONE left by earlier empty data on the same view.
        tv_time.setVisibility(VISIBLE);
        tv_time.setText(time);
    }


    @Override
    public void setDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            tv_description.setVisibility(GONE);
            return;
        }
        tv_description.setVisibility(VISIBLE);
        tv_description.setText(description);
    }


    @Override
    public void setOnItemClickListener(OnItemClickLister listener) {
        this.mClickListener = listener;
    }

    @Override
    public void setTag(String handsomeGuyE) {
        this.mTag = handsomeGuyE;
    }


    @Override
    public void setData(int position, ReportVo bean, String keyWords) {
        // Only the keyword and position are stored; the bean is not read.
        setTag(keyWords);
        setPosition(position);
    }


}
