/*
 * Turns each "$name(xx123456)$" tag in a text into a tappable stock link that opens that contract
 * through AppNavigator. Both builder methods match the tags, drop the "(xx123456)$" tail, draw a
 * stock icon over the leading '$' and color the kept "$name" part. The callback variant also
 * notifies a listener after navigating. StockLinkMovementMethod lets taps that miss a link reach
 * the TextView's parent.
 */
package com.quavivia.yingstock.xigua.media;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 介绍：$硕贝德(sz002864)$ 格式，截取中间字符串的方法
 */
public class StockLinkText {

    /**
     * Returns a builder holding the same text when no tag matches.
     */
    public static SpannableStringBuilder applyStockLinks(Context context,String StrNotice) {

        SpannableStringBuilder builder = new SpannableStringBuilder(StrNotice);
        // Group 2 is the two-letter market and group 3 the six-digit code, and the name may
        // contain no '$'. An example tag is "$ABC(SZ000001)$".
        String key = "(?:\\$)([^$]*?)\\(([A-Za-z]{2})(\\d{6})\\)(?:\\$)";
        Pattern pattern = Pattern.compile(key);
        Matcher matcher = pattern.matcher(builder);

        int index = 0;
        while (matcher.find()) {

            int start;
            int end;

            // Each replacement removes 11 characters, so the code shifts later match positions
            // left by 11 for each earlier match. For example, a third match reported at 50 becomes
            // 28.
            index +=1;
            if (index >1 ) {

                start = matcher.start()-(index-1)*11;
                end = matcher.end()-(index-1)*11;

            } else {
                start = matcher.start();
                end = matcher.end();
            }

            ContractVo contract = new ContractVo();
            // Both values are counted back from end: the two letters sit at end-10..end-8 and the
            // six digits at end-8..end-2. The market is lowercased, so "SZ" and "000001" become
            // "sz" and "000001".
            contract.setMarket(builder.subSequence(end - 10, end - 8).toString().toLowerCase());
            contract.setCode(builder.subSequence(end - 8, end - 2).toString());

            // Keeps start..end-11, which is the "$name" part, so the text gets 11 characters
            // shorter.
            builder.replace(start,end,builder.subSequence(start,end-11));

            // The icon covers only the leading '$' and uses an offset of 12 pt.
            builder.setSpan(new StockIconSpan(context, R.mipmap.icon_stock_icon, DynamicDrawableSpan.ALIGN_BASELINE, 12), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AppNavigator.openContract(context, contract);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_3683FF));
                }
            };

            // The click span covers the whole kept "$name", so the icon is part of the link.
            builder.setSpan(clickableSpan, start, end-11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 股票链接文本识别 - 带点击回调
     */
    public static SpannableStringBuilder applyStockLinksWithCallback(Context context, String StrNotice, OnStockLinkClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(StrNotice);
        String key = "(?:\\$)([^$]*?)\\(([A-Za-z]{2})(\\d{6})\\)(?:\\$)";
        Pattern pattern = Pattern.compile(key);
        Matcher matcher = pattern.matcher(builder);

        int index = 0;
        while (matcher.find()) {
            int start;
            int end;

            index += 1;
            if (index > 1) {
                start = matcher.start() - (index - 1) * 11;
                end = matcher.end() - (index - 1) * 11;
            } else {
                start = matcher.start();
                end = matcher.end();
            }

            ContractVo contract = new ContractVo();
            contract.setMarket(builder.subSequence(end - 10, end - 8).toString().toLowerCase());
            contract.setCode(builder.subSequence(end - 8, end - 2).toString());

            builder.replace(start, end, builder.subSequence(start, end - 11));

            // Same steps as above; only this icon span uses EXCLUSIVE_INCLUSIVE flags.
            builder.setSpan(new StockIconSpan(context, R.mipmap.icon_stock_icon, DynamicDrawableSpan.ALIGN_BASELINE, 12), start, start + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AppNavigator.openContract(context, contract);
                    // The listener is called without a null check, after navigation, so it must be
                    // non-null.
                    listener.onStockLinkClick();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_3683FF));
                }
            };

            builder.setSpan(clickableSpan, start, end - 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 股票链接文本点击监听器
     */
    public interface OnStockLinkClickListener {
        void onStockLinkClick();
    }

    /**
     * Created lazily as one shared instance on the first getInstance call.
     */
    public static class StockLinkMovementMethod extends LinkMovementMethod {
        private static StockLinkMovementMethod instance;

        public static StockLinkMovementMethod getInstance() {
            if (instance == null) {
                instance = new StockLinkMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {
            boolean result = super.onTouchEvent(widget, buffer, event);
            //如果link没有处理touch事件，则让父view处理
            if (!result) {

                // When no link took the touch, only an ACTION_UP event triggers the parent's
                // performClick, and only if the parent is a ViewGroup. That call's result is
                // returned.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ViewParent parent = widget.getParent();
                    if (parent instanceof ViewGroup) {
                        return ((ViewGroup) parent).performClick();
                    }
                }

            }
            return result;
        }
    }

}
