/*
 * Base FrameLayout that builds its content during construction: the four-argument constructor asks
 * the subclass for a content view, adds it when non-null, then calls initViews. Both hooks run
 * inside this constructor, so field initializers in the subclass have not yet run when they
 * execute.
 */
package com.quavivia.yingstock.xigua.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FBaseComponent extends FrameLayout {


    public FBaseComponent(Context context) {
        this(context, null);
    }

    public FBaseComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FBaseComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public FBaseComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initComponent(context, attrs);
    }

    private LayoutInflater inflater;
    protected Context context;

    /**
     * context is stored before the hooks run, so subclasses can use it there. initViews comes
     * after the content view is added, so it can find that view's children.
     */
    private void initComponent(Context context,AttributeSet attrs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        View view = createContentView(inflater, attrs);
        if(view != null){
            addView(view);
        }

        initViews();
    }

    public abstract View createContentView(LayoutInflater inflater, AttributeSet attrs);

    public abstract void initViews();

    public void setShowOrHide(boolean show){
        setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
