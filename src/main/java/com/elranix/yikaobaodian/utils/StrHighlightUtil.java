package com.elranix.yikaobaodian.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the occurrences of a search term inside a text.
 */
public class StrHighlightUtil {

    private static StrHighlightUtil instance = null;

    public static StrHighlightUtil getInstant() {
        if (instance == null) {
            synchronized (StrHighlightUtil.class) {
                if (instance == null) {
                    instance = new StrHighlightUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Returns text with every occurrence of key in color. A null text gives "", and an empty key
     * leaves the text uncoloured.
     */
    public CharSequence setColor(String text, String key, int color) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (TextUtils.isEmpty(key)) {
            return span;
        }
        int index = text.indexOf(key);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(key, index + key.length());
        }
        return span;
    }
}
