/*
 * A title bar that inflates its layout into itself and then pins the back button, title, right
 * button and divider in place by setting FrameLayout gravity. Two optional XML attributes set the
 * right text and the title. Both buttons report clicks through a single listener field, read when
 * the click happens. Many public methods are aliases that only forward to one target method, so a
 * change in behaviour belongs in that target. The alpha setters clamp to 0..1, fade the background
 * drawable or single child views, and can be driven by the scroll fraction.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

/**
 * 通用顶栏: 左边返回, 中间标题, 右边一个文字按钮, 底部分割线. 随页面滚动可调背景和文字的透明度.
 */
public class CommonTopBarComponent extends FrameLayout {

    private final TextView backView;
    private final TextView otherView;
    private final TextView titleView;
    private final View dividerView;
    private CommonTopBarCallbacks.TopBarClickListener listener;

    public CommonTopBarComponent(Context context) {
        this(context, null);
    }

    public CommonTopBarComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopBarComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view means findViewById below searches the inflated children, and
        // place relies on their params being FrameLayout ones.
        LayoutInflater.from(context).inflate(R.layout.layout_common_topbar_component, this, true);
        backView = findViewById(R.id.tv_back);
        otherView = findViewById(R.id.tv_other);
        titleView = findViewById(R.id.tv_title);
        dividerView = findViewById(R.id.view_divider);
        // The gravity set here replaces whatever gravity the layout XML gave these views.
        place(backView, Gravity.START | Gravity.CENTER_VERTICAL);
        place(otherView, Gravity.END | Gravity.CENTER_VERTICAL);
        place(titleView, Gravity.CENTER);
        place(dividerView, Gravity.BOTTOM);
        // Both strings are read before recycle, because a recycled TypedArray must not be used
        // again.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBarComponent);
        String rightText = a.getString(R.styleable.CommonTopBarComponent_topBarRightText);
        String title = a.getString(R.styleable.CommonTopBarComponent_topBarTitle);
        a.recycle();
        // A missing attribute gives null and leaves the layout's own text in place; setRightText
        // also makes the button visible.
        if (rightText != null) {
            setRightText(rightText);
        }
        if (title != null) {
            setTitle(title);
        }
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means the click is ignored; a listener set after construction
                // still works because the field is read at click time.
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        otherView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOtherClick();
                }
            }
        });
    }

    /**
     * The cast assumes the view sits directly inside a FrameLayout; otherwise its params are of
     * another type.
     */
    private static void place(View view, int gravity) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    /**
     * Only one listener is kept, so a later call, through any alias, replaces the earlier one.
     */
    public void setTopBarClickListener(CommonTopBarCallbacks.TopBarClickListener listener) {
        this.listener = listener;
    }

    public void setOnTopBarClickListener(CommonTopBarCallbacks.TopBarClickListener listener) {
        setTopBarClickListener(listener);
    }

    public void setCallbacks(CommonTopBarCallbacks.TopBarClickListener listener) {
        setTopBarClickListener(listener);
    }

    public void setClickListener(CommonTopBarCallbacks.TopBarClickListener listener) {
        setTopBarClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * GONE also gives up the title's space rather than just hiding it.
     */
    public void enableToolBarText(boolean enable) {
        titleView.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * This forces VISIBLE, so a setOtherVisible(false) made earlier is undone; to keep the button
     * hidden, hide it after setting the text.
     */
    public void setRightText(String text) {
        otherView.setText(text);
        otherView.setVisibility(VISIBLE);
    }

    /**
     * This hands out the live view. A new OnClickListener on it replaces the constructor's, so
     * onOtherClick would stop firing.
     */
    public View getRightView() {
        return otherView;
    }

    public void setBackEnabled(boolean enabled) {
        setBackVisible(enabled);
    }

    public void setBackVisible(boolean visible) {
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOtherVisible(boolean visible) {
        otherView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightViewVisible(boolean visible) {
        setOtherVisible(visible);
    }

    public void setRightVisible(boolean visible) {
        setOtherVisible(visible);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowDivider(boolean show) {
        setDividerVisible(show);
    }

    public void setBackgroundVisible(boolean visible) {
        // This only changes the alpha, so the drawable stays and any later alpha call brings it
        // back.
        setBackgroundAlpha(visible ? 1f : 0f);
    }

    /**
     * alpha runs from 0 (clear) to 1 (opaque); values outside are clamped.
     */
    public void setBackgroundAlpha(float alpha) {
        // Without a background drawable, every background-alpha method does nothing.
        Drawable background = getBackground();
        if (background != null) {
            // mutate keeps the alpha change from reaching other views that share this drawable's
            // state; 0.5 becomes round(127.5) = 128, and 1.4 is clamped to 1, giving 255.
            background.mutate().setAlpha(Math.round(clamp(alpha) * 255));
        }
    }

    public void setBgAlpha(float alpha) {
        setBackgroundAlpha(alpha);
    }

    public void setTopBarAlpha(float alpha) {
        setBackgroundAlpha(alpha);
    }

    public void setTitleAlpha(float alpha) {
        // View alpha fades the whole title view, unlike the background, which fades only its
        // drawable.
        titleView.setAlpha(clamp(alpha));
    }

    public void setIconAlpha(float alpha) {
        backView.setAlpha(clamp(alpha));
    }

    public void setRightTextAlpha(float alpha) {
        otherView.setAlpha(clamp(alpha));
    }

    public void setRightViewAlpha(float alpha) {
        setRightTextAlpha(alpha);
    }

    /**
     * Title and right button together.
     */
    public void setContentAlpha(float alpha) {
        setTitleAlpha(alpha);
        setRightTextAlpha(alpha);
    }

    /**
     * How far the page has scrolled under the bar, 0 to 1: the background and the title fade in
     * together.
     */
    public void setScrollFraction(float fraction) {
        // A fraction of 0.3 gives background alpha round(76.5) = 77 and title alpha 0.3, while the
        // back and right buttons keep their alpha.
        setBackgroundAlpha(fraction);
        setTitleAlpha(fraction);
    }

    public void setScrollProgress(float progress) {
        setScrollFraction(progress);
    }

    private static float clamp(float alpha) {
        return Math.max(0f, Math.min(1f, alpha));
    }
}
