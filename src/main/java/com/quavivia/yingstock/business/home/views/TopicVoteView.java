/*
 * Draws a two-sided vote bar: a red-gradient left shape and a blue-gradient right shape meet along
 * a slanted seam, and each side is labelled with its share of the votes as a whole percentage.
 * setPercentData stores the two counts and queues a redraw. onDraw then paints both fills before
 * both labels, so the text sits on top. The size comes from onSizeChanged, and the fill and text
 * paints are reset and set up again on every draw, so no paint state carries between passes.
 */
package com.quavivia.yingstock.business.home.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class TopicVoteView extends View {

    private Paint mPaint;
    private int mWidth, mHeight;
    /**
     * Horizontal run of the slanted seam in pixels, from 7dp; half of it (integer-divided) is
     * added at the top of the centre line and taken off at the bottom.
     */
    private int mTriangleWidth;
    /**
     * Raw vote counts, not percentages; both start at 0, which the text methods show as 50 on each
     * side.
     */
    private int agree;
    private int reject;

    private Paint mTextPaint;

    public TopicVoteView(Context context) {
        super(context);
        init();
    }

    public TopicVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopicVoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mPaint.setFakeBoldText(true);
        mPaint.setTextSize(dp2px(getContext(), 12));

        mTriangleWidth = dp2px(getContext(), 7);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for the draw methods; before the first layout both are 0 and the paths have no
        // area.
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawAgree(canvas);
        drawReject(canvas);

        drawAgreeText(canvas);
        drawRejectText(canvas);
    }

    private void drawAgree(Canvas canvas) {
        // Reset drops the shader and settings left from the previous pass; the gradient set below
        // then supplies the fill colours.
        mPaint.reset();
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // The gradient runs diagonally from the bottom-left corner to the top end of the seam;
        // CLAMP keeps the end colours beyond that line.
        Shader shader = new LinearGradient(0, mHeight, mWidth/2 + (mTriangleWidth/2), 0,
                new int[]{Color.parseColor("#ffd93a32"), Color.parseColor("#fff65348")}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);

        // Trapezoid with a slanted right edge: with width 400 and a 21px seam, half is 10, so the
        // corners are (0,0), (210,0), (190,h), (0,h).
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(mWidth/2 + (mTriangleWidth/2), 0);
        path.lineTo(mWidth/2 - (mTriangleWidth/2), mHeight);
        path.lineTo(0, mHeight);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    private void drawReject(Canvas canvas) {
        mPaint.reset();
        mPaint.setColor(Color.parseColor("#4893f6"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // This gradient runs horizontally from the seam's lower end to the right edge, so the
        // colour changes only from left to right.
        Shader shader = new LinearGradient(mWidth/2 - (mTriangleWidth/2), mHeight, mWidth, mHeight,
                new int[]{Color.parseColor("#ff4893f6"), Color.parseColor("#ff3261d9")}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);

        // Mirror of the agree shape on the same slanted edge: with width 400 and a 21px seam the
        // corners are (400,0), (210,0), (190,h), (400,h), so the two fills meet with no gap.
        Path path = new Path();
        path.moveTo(mWidth, 0);
        path.lineTo(mWidth/2 + (mTriangleWidth/2), 0);
        path.lineTo(mWidth/2 - (mTriangleWidth/2), mHeight);
        path.lineTo(mWidth, mHeight);

        path.close();
        canvas.drawPath(path, mPaint);
    }

    /**
     * 设置投票数据并重绘
     * @param agree 赞成数
     * @param reject 不赞成数
     */
    public void setPercentData(int agree, int reject){
        this.agree = agree;
        this.reject = reject;
        // postInvalidate only queues a redraw, so it may be called off the UI thread; the new
        // counts are read in the next onDraw.
        postInvalidate();
    }

    private void drawAgreeText(Canvas canvas){
        // Rounded with Math.round, and 50 when there are no votes; agree 5 and reject 3 give 62.5,
        // rounded to 63.
        int percent = agree + reject > 0 ? Math.round((agree * 1.0f) / (agree + reject) * 100) : 50;
        String agreeText = "\u652f\u6301\uff1a"+percent+"%";
        mTextPaint.reset();
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(dp2px(getContext(), 12));

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();

        float distance = (fontMetrics.descent + fontMetrics.ascent) / 2;  //文字垂直居中的偏移量

        // ascent is negative and descent positive, so half their sum is how far the glyph centre
        // sits above the baseline; moving the baseline that far below mHeight/2 centres the text.
        float baseline = mHeight / 2 + Math.abs(distance);
        Rect rect = new Rect();
        mTextPaint.getTextBounds(agreeText, 0, agreeText.length(), rect);
        float width = rect.width();
        // Centres the label in the left half by its measured width, ignoring the slant; width 400
        // and a 90px label give x = (200 - 90) / 2 = 55.
        canvas.drawText(agreeText, (mWidth/2 - width)/2, baseline, mTextPaint);
    }

    private void drawRejectText(Canvas canvas){
        // Worked out separately rather than as 100 minus the agree share, so agree 5 and reject 3
        // show 38 here next to 63.
        int percent = agree + reject > 0 ? Math.round((reject * 1.0f) / (agree + reject) * 100) : 50;
        String rejectText = "\u4e0d\u652f\u6301\uff1a"+percent+"%";
        mTextPaint.reset();
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(dp2px(getContext(), 12));

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();

        float distance = (fontMetrics.descent + fontMetrics.ascent) / 2;  //文字垂直居中的偏移量

        float baseline = mHeight / 2 + Math.abs(distance);
        Rect rect = new Rect();
        mTextPaint.getTextBounds(rejectText, 0, rejectText.length(), rect);
        float width = rect.width();
        // Same centring in the right half, shifted by mWidth/2; width 400 and a 90px label give x
        // = 200 + 55 = 255.
        canvas.drawText(rejectText, mWidth/2 + (mWidth/2 - width)/2, baseline, mTextPaint);
    }

    /**
     * Converts dp to pixels with the display density and truncates in the int cast: 7dp at density
     * 2.625 is 18.375, giving 18.
     */
    private int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, context
                        .getResources().getDisplayMetrics());
    }
}
