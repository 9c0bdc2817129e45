package com.elranix.yikaobaodian.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.network.net.ServerSetting;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows question-bank text in a TextView: HTML or plain text in which "[name.png]" (jpg, jpeg,
 * bmp, gif, png) stands for an image of the subject's image directory on the image server. The
 * text shows at once; each image takes its place when it has loaded (the subject's ImgDir_ first,
 * then the shared TitleImage_B directory, then a "picture not found" placeholder). strImage,
 * strImageFullWidth and strImageHighlight add to the text already in the view (a row number put
 * there first stays in front); callers clear the view where they want none.
 */
public class StrUtils {

    /**
     * Base of the question images: ImgDir_&lt;appEName&gt;/name, or TitleImage_B/name.
     */
    private static final String IMG_BASE = "https://img.example/tk_img/";

    private static final Pattern IMG_TOKEN = Pattern.compile(
            "\\[([^\\[\\]<>\"]*\\.(?:jpg|jpeg|bmp|gif|png))\\]", Pattern.CASE_INSENSITIVE);
    private static final Pattern HTML_MARK = Pattern.compile(
            "<\\s*/?\\s*(p|br|div|span|img|font|b|i|u|strong|em|sub|sup|small|big|strike|s|del|h[1-6]|ul|ol|li|a|blockquote|table|tr|td|th|tt)\\b[^<>]*>"
                    + "|&(#\\d+|#x[0-9a-f]+|[a-z]+);", Pattern.CASE_INSENSITIVE);

    /**
     * Colour of the question number in card titles.
     */
    private static final int NUMBER_COLOR = Color.parseColor("#2BA4FF");

    /**
     * The latest text asked for on each view. An image that arrives after the view was given
     * other text leaves the view alone.
     */
    private static final Map<TextView, Object> LATEST = new WeakHashMap<>();

    /**
     * Shows html (plain text or HTML with image tokens) in textView after the text already there;
     * an image wider than the view is scaled down to the view's width.
     */
    public void strImage(Context context, String html, String appEName, TextView textView) {
        show(context, shown(textView), html, appEName, textView, false, null);
    }

    /**
     * Like strImage, but every image is scaled to the full width of the view (knowledge maps).
     */
    public void strImageFullWidth(Context context, String html, String appEName, TextView textView) {
        show(context, shown(textView), html, appEName, textView, true, null);
    }

    /**
     * Like strImage, with every occurrence of key in the app's primary colour (search results).
     */
    public void strImageHighlight(Context context, String html, String appEName, TextView textView, String key) {
        show(context, shown(textView), html, appEName, textView, false, key);
    }

    /**
     * Question title on an answer card: "cursor/total" with the number coloured ("cursor、" when
     * total is -1, nothing when cursor is -1), the question type in 【】, then the shared stem of
     * a case question (front title) and the question's own title.
     */
    public void cardStrImg(Context context, int cursor, int total, String appEName, CardDataBean data, TextView textView) {
        SpannableStringBuilder prefix = new SpannableStringBuilder();
        if (cursor != -1) {
            prefix.append(total == -1 ? cursor + "、" : cursor + "/" + total);
            if (total != -1) {
                prefix.setSpan(new ForegroundColorSpan(NUMBER_COLOR), 0, String.valueOf(cursor).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!TextUtils.isEmpty(data.getStyle())) {
            prefix.append("【").append(data.getStyle()).append("】");
        }
        show(context, prefix, titleOf(data), appEName, textView, false, null);
    }

    /**
     * Question title in computer-exam mode, where the type is shown elsewhere: "current、" (a
     * number such as "3" or "3.1"), then the front title and the title.
     */
    public void cardStrImgNoType(Context context, String current, String appEName, CardDataBean data, TextView textView) {
        SpannableStringBuilder prefix = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(current)) {
            prefix.append(current).append("、");
        }
        show(context, prefix, titleOf(data), appEName, textView, false, null);
    }

    private SpannableStringBuilder shown(TextView textView) {
        return new SpannableStringBuilder(textView == null ? "" : textView.getText());
    }

    private String titleOf(CardDataBean data) {
        String title = data.getTitle() == null ? "" : data.getTitle();
        if (!TextUtils.isEmpty(data.getFrontTitle())) {
            return data.getFrontTitle() + "\n" + title;
        }
        return title;
    }

    private void show(Context context, SpannableStringBuilder prefix, String text, String appEName,
                      TextView textView, boolean fillWidth, String highlight) {
        if (textView == null) {
            return;
        }
        Object request = new Object();
        LATEST.put(textView, request);
        SpannableStringBuilder result = prefix;
        Html.ImageGetter imageGetter = source -> {
            ImageDrawable drawable = new ImageDrawable();
            load(context, textView, drawable, source, appEName, fillWidth, request, result, 0);
            return drawable;
        };
        Spanned body = HtmlCompat.fromHtml(toHtml(text), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null);
        int start = result.length();
        result.append(body);
        // Paragraph tags leave line breaks at the end.
        while (result.length() > start && Character.isWhitespace(result.charAt(result.length() - 1))) {
            result.delete(result.length() - 1, result.length());
        }
        if (!TextUtils.isEmpty(highlight)) {
            int color = ContextCompat.getColor(context, R.color.colorPrimary);
            String plain = result.toString();
            int index = plain.indexOf(highlight, start);
            while (index >= 0) {
                result.setSpan(new ForegroundColorSpan(color), index, index + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = plain.indexOf(highlight, index + highlight.length());
            }
        }
        textView.setText(result);
    }

    /**
     * HTML for text: HTML stays as it is, plain text is escaped and keeps its line breaks; each
     * image token becomes an img tag.
     */
    private String toHtml(String text) {
        if (text == null) {
            return "";
        }
        String html = text;
        if (!HTML_MARK.matcher(text).find()) {
            html = TextUtils.htmlEncode(text).replace("\r\n", "\n").replace("\n", "<br>");
        }
        Matcher matcher = IMG_TOKEN.matcher(html);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(out, Matcher.quoteReplacement("<img src=\"" + matcher.group(1).trim() + "\">"));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    /**
     * Loads one image: attempt 0 from the subject's directory (or the source itself when it is a
     * full URL), attempt 1 from TitleImage_B, then the placeholder.
     */
    private void load(Context context, TextView textView, ImageDrawable drawable, String source, String appEName,
                      boolean fillWidth, Object request, CharSequence text, int attempt) {
        Object model;
        boolean fullUrl = source.startsWith("http://") || source.startsWith("https://");
        if (attempt == 0) {
            model = ServerSetting.url(fullUrl ? source : IMG_BASE + "ImgDir_" + appEName + "/" + source);
        } else if (attempt == 1 && !fullUrl) {
            model = ServerSetting.url(IMG_BASE + "TitleImage_B/" + source);
        } else {
            model = R.drawable.ic_no_find_picture;
        }
        Context appContext = context.getApplicationContext();
        Glide.with(appContext)
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (LATEST.get(textView) != request) {
                            return;
                        }
                        drawable.setImage(resource, textView, fillWidth);
                        // Setting the text again measures it with the image's new size.
                        textView.setText(text);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (attempt < 2 && LATEST.get(textView) == request) {
                            int next = (attempt == 0 && fullUrl) ? 2 : attempt + 1;
                            load(context, textView, drawable, source, appEName, fillWidth, request, text, next);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Stands in the text for an image until it has loaded, then draws it.
     */
    private static class ImageDrawable extends Drawable implements Drawable.Callback {
        private Drawable image;
        private TextView host;

        void setImage(Drawable resource, TextView textView, boolean fillWidth) {
            host = textView;
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available <= 0) {
                available = textView.getResources().getDisplayMetrics().widthPixels;
            }
            int width = Math.max(resource.getIntrinsicWidth(), 1);
            int height = Math.max(resource.getIntrinsicHeight(), 1);
            if (fillWidth || width > available) {
                height = Math.max(1, Math.round(height * (available / (float) width)));
                width = available;
            }
            resource.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            image = resource;
            if (resource instanceof Animatable) {
                resource.setCallback(this);
                ((Animatable) resource).start();
            }
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) {
                image.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (image != null) {
                image.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            if (host != null) {
                host.invalidate();
            }
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            if (host != null) {
                host.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
            }
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            if (host != null) {
                host.removeCallbacks(what);
            }
        }
    }
}
