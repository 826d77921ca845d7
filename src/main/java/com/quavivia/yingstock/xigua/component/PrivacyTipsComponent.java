/*
 * Shows a white, vertical block holding one disclaimer text, and hides the whole block when there
 * is nothing to show. The constructor inflates the component's own layout into this view and finds
 * the text view, so the component works when created from code and from XML. setPrivacyTips sets
 * the text, and the two string constants hold disclaimer texts.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

public class PrivacyTipsComponent extends LinearLayout {

    /**
     * 免责声明文案
     */
    public static final String DISCLAIMER_TEXT = "本页面大咖观点以及任何内容及操作仅供您参考与学习观摩，该等内容不构成对任何金融产品的购买、抛售或持有的建议，不作为您做出任何投资的依据。您应自主投资决策，自行承担投资风险与损失，投资有风险，入市需谨慎！";

    /**
     * 嘉宾策略展示的免责声明文案
     */
    public static String tradingDisclaimer = "以上仅为嘉宾的策展示，不构成任何投资建议，不代表本平台观点。您应自主投资决策，自行承担投资风险与损失！";

    private Context context;
    private TextView tipsView;

    public PrivacyTipsComponent(Context context) {
        this(context, null);
    }

    public PrivacyTipsComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivacyTipsComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }

    private void setupView() {
        setBackgroundResource(R.color.white);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become children of this component and
        // findViewById on it can reach the text view.
        LayoutInflater.from(context).inflate(R.layout.layout_privacy_tips_component, this, true);
        tipsView = findViewById(R.id.tv_privacy);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for XML inflation. setupView already finds the text view
        // for components created in code.
        tipsView = findViewById(R.id.tv_privacy);
    }

    public void setPrivacyTips(String tips) {
        // Null or empty text hides the entire component, not only the text view, and keeps the
        // previous text.
        if (TextUtils.isEmpty(tips)) {
            setShowPrivacyView(false);
            return;
        }
        tipsView.setText(tips);
        setShowPrivacyView(true);
    }

    public void setShowPrivacyView(boolean show) {
        // GONE also removes the block from layout, so the surrounding views close up its space.
        setVisibility(show ? VISIBLE : GONE);
    }

}
