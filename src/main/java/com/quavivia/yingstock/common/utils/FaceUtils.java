package com.quavivia.yingstock.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat faces: each face is written in the text as its tag "[name]" and shown as its drawable.
 */
public class FaceUtils {

    private static final Pattern FACE_TAG = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Face tags and their drawables, in the order the face store shows them. The tree carries no
     * face art, so the store holds no faces.
     */
    private static final Map<String, Integer> FACE_STORE = new LinkedHashMap<>();

    public static Map<String, Integer> getFaceStore() {
        return FACE_STORE;
    }

    /**
     * The text with every known face tag shown as its face; other text stays as it is.
     */
    public static SpannableString toSpannable(Context context, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (context == null) {
            return spannable;
        }
        Matcher matcher = FACE_TAG.matcher(spannable);
        while (matcher.find()) {
            Integer resId = FACE_STORE.get(matcher.group());
            if (resId != null) {
                spannable.setSpan(faceSpan(context, resId), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * The tag of one face as a SpannableString that shows the face.
     */
    public static SpannableString toFaceSpannable(Context context, String tag, int resId) {
        SpannableString spannable = new SpannableString(tag);
        spannable.setSpan(faceSpan(context, resId), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static ImageSpan faceSpan(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
