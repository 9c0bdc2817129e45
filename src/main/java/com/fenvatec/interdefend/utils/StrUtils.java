/*
 * Turns question text that embeds image file names in square brackets into styled TextView
 * content. In cardStrImg, calImageL and calImageR scan the bracketed title and fill the shared
 * imgs, imgStarts and imgEnds lists with each name and its offsets in the bracket-free text. Glide
 * then fetches each image, and an ImageSpan replaces the name once the image arrives. strRp fills
 * the same three lists with a regex, while calImage returns only the names and leaves shared state
 * alone. Because one getInstance object holds the lists, whatever one call stores must be read
 * before another call refills them.
 */
package com.fenvatec.interdefend.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.elranix.yikaobaodian.network.net.ServerSetting;
import com.fenvatec.interdefend.net.Constants;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.bean.AnswerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrUtils {

    /**
     * Created on the first getInstance call and then reused, so every caller shares the lists
     * below.
     */
    private static StrUtils instance = null;

    /**
     * Running totals for the scans; each scan resets its own total and adds its latest value to
     * its list.
     */
    private int imgStart;
    private int imgEnd;


    /**
     * Parallel lists: entry i of each describes the same image, with the start inclusive and the
     * end exclusive, both counted in the text after brackets are removed.
     */
    private List<Integer> imgStarts = new ArrayList<>();
    private List<Integer> imgEnds = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();

    /**
     * Written as a regex because replaceAll takes a pattern and a bare [ would open a character
     * class; a lone ] is read literally.
     */
    String imgStartB = "\\[";
    String imgEndB = "]";

    public static StrUtils getInstance() {
        if (instance == null) {
            instance = new StrUtils();
        }
        return instance;
    }

    /**
     * 设置题目标题
     *
     * @param cursor        当前题号
     * @param data          数据对象
     * @param questionTitle 题目标题控件
     */
    public void setTitle(int cursor, int totalItem, AnswerBean.TestItemsBean data, TextView questionTitle) {
        // With totalItem -1 the prefix is "cursor、", otherwise "cursor/total"; question 3 of 10
        // titled Q reads "3/10Q".
        String titleNum;
        if (totalItem == -1) {
            titleNum = cursor + "、";
        } else {
            titleNum = cursor + "/" + totalItem;
        }
        SpannableString spanStr = new SpannableString(titleNum + data.getTitle());
        // Only the cursor digits are colored, since the span length is
        // String.valueOf(cursor).length(); for "12/40" it covers 0..2 and "/40" keeps the default
        // color.
        if (totalItem != -1) {
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#2BA4FF")), 0, String.valueOf(cursor).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        questionTitle.setText(spanStr);
    }

    /**
     * 创建题目
     *
     * @param cursor         当前题号
     * @param totalItem      总题目数
     * @param appEName       应用英文名
     * @param title          加载文字
     * @param questuinTitle  TextView
     */
    public void cardStrImg(Context context, int cursor, int totalItem, String appEName, String title, TextView questuinTitle) {
        Log.e("加载图片AppEname", "cardStrImg: " + appEName);
        String tempTitle = title;
        // calImageL appends to imgs without clearing it, so it is emptied here; a title without a
        // known extension leaves it empty and skips image loading.
        imgs.clear();
        if (tempTitle.contains(".gif") || tempTitle.contains(".png") || tempTitle.contains(".jpg")) {
            // Both scans read the still-bracketed title, so they must run before the brackets are
            // stripped; the offsets they return are positions in the stripped text.
            calImageL(tempTitle);
            calImageR(tempTitle);
            tempTitle = tempTitle.replaceAll(imgStartB, "");
            tempTitle = tempTitle.replaceAll(imgEndB, "");
        }
        String titleNum;
        // A cursor of -1 drops the number prefix entirely; totalItem chooses between the "c/t" and
        // "c、" forms, as in setTitle.
        if (totalItem != -1) {
            if (cursor != -1) {
                titleNum = cursor + "/" + totalItem;
            } else {
                titleNum = "";
            }
        } else {
            if (cursor != -1) {
                titleNum = cursor + "、";
            } else {
                titleNum = "";
            }
        }

        SpannableString spanStr = null;
        // Both branches build the same text; only the "c/t" form gets the blue color over the
        // cursor digits.
        if (TextUtils.isEmpty(titleNum) || totalItem == -1) {
            spanStr = new SpannableString(titleNum + tempTitle);
        } else {
            spanStr = new SpannableString(titleNum + tempTitle);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#2BA4FF")), 0, String.valueOf(cursor).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // When images are present, the view receives text only from an image callback, so it stays
        // unchanged until the first image or its fallback resolves; without images the text is set
        // at once.
        if (!imgs.isEmpty()) {
            for (int i = 0; i < imgs.size(); i++) {

                // spanStrChild gives the callbacks an effectively final local. It is the
                // same SpannableString as spanStr, so every image's span builds up on one text,
                // and each arrival sets it on the view again. The offsets and the name are read
                // when the request is queued, not when a callback fires.
                int spanStart = imgStarts.get(i);
                int spanEnd = imgEnds.get(i);
                String imgName = imgs.get(i);
                SpannableString spanStrChild=spanStr;

                // The first source is the app's own image folder, cached on disk as the original
                // data and never in memory.
                RequestBuilder<Drawable> build = Glide.with(context)
                        .load(ServerSetting.url(Constants.APPENAME_IMAGE_URL + "ImgDir_" + appEName + "/" + imgs.get(i)))
                        .skipMemoryCache(true)
                        .listener(new RequestListener<Drawable>() {
                            // Returning true marks the failure as handled, so the target given to
                            // build.into is not told of it; the fallback request below sets the
                            // span instead.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                //应用目录找不到图片时，改从 TitleImage_B 目录加载，再失败则显示占位图
                                Glide.with(context)
                                        .load(ServerSetting.url(Constants.APPENAME_IMAGE_URL + "TitleImage_B/" + imgName))
                                        .skipMemoryCache(true)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                // Last resort: the bundled placeholder drawable
                                                // takes the image's place in the text, and the
                                                // failure is again reported as handled.
                                                Glide.with(context)
                                                        .load(R.drawable.ic_no_find_picture)
                                                        .into(new SimpleTarget<Drawable>() {
                                                            @Override
                                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                                int width = resource.getIntrinsicWidth() > questuinTitle.getWidth() ? questuinTitle.getWidth() : resource.getIntrinsicWidth();
                                                                int height = resource.getIntrinsicHeight();
                                                                resource.setBounds(0, 0, width, height);
                                                                spanStrChild.setSpan(new ImageSpan(resource), titleNum.length() + spanStart, titleNum.length() + spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                                                questuinTitle.setText(spanStrChild);
                                                            }
                                                        });
                                                return true;
                                            }

                                            // Returning false lets Glide pass the fallback
                                            // drawable on to the target below.
                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                return false;
                                            }
                                        })
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                // Same sizing and span as the main target, but
                                                // applied to the fallback image.
                                                int width = resource.getIntrinsicWidth() > questuinTitle.getWidth() ? questuinTitle.getWidth() : resource.getIntrinsicWidth();
                                                int height = resource.getIntrinsicHeight();
                                                resource.setBounds(0, 0, width, height);
                                                spanStrChild.setSpan(new ImageSpan(resource), titleNum.length() + spanStart, titleNum.length() + spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                                questuinTitle.setText(spanStrChild);
                                            }
                                        });
                                return true;
                            }

                            // Returning false passes the image to the target given to build.into.
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.DATA);

                // The request starts only here. Each image's request runs on its own and may
                // finish in any order, each one adding its span to the shared text.
                build.into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Width is capped at the view's current width while height stays
                        // intrinsic; an 800x300 image in a 600 px wide view is drawn at 600x300.
                        int width = resource.getIntrinsicWidth() > questuinTitle.getWidth() ? questuinTitle.getWidth() : resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        resource.setBounds(0, 0, width, height);
                        // titleNum.length() shifts the offsets past the number prefix; with prefix
                        // "2/5" and a name at 4..9, the span covers 7..12.
                        spanStrChild.setSpan(new ImageSpan(resource), titleNum.length() + spanStart, titleNum.length() + spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        questuinTitle.setText(spanStrChild);
                    }
                });
            }
        } else {
            questuinTitle.setText(spanStr);
        }
    }

    /**
     * Records where each name ends in the bracket-free text. After every [ is dropped, the
     * distance to each ] is added to a running total; this works because the ] is dropped too.
     * "a[x.png]b[y.gif]" becomes "ax.png]by.gif]", giving ends 6 and 12 in "ax.pngby.gif".
     */
    private void calImageR(String tempTitle) {
        imgEnds.clear();
        imgEnd = 0;
        String strTemp = tempTitle;
        if (tempTitle.contains("[")) {
            strTemp = tempTitle.replaceAll(imgStartB, "");
        }
        while (strTemp.contains(imgEndB)) {
            int index = strTemp.indexOf(imgEndB);
            imgEnd += index;
            imgEnds.add(imgEnd);
            // Cutting past the ] makes the next index count only the characters since it, which is
            // exactly the gap left once that ] is removed.
            strTemp = strTemp.substring(index + imgEndB.length());
        }
    }

    /**
     * Records each name and its start in the bracket-free text. Working on the title with every ]
     * removed, it takes a name from a [ up to the end of an extension found after it. It then cuts
     * the text just past that name and repeats.
     */
    private void calImageL(String tempTitle) {
        imgStarts.clear();
        imgStart = 0;
        int index = 0;
        String chooseStr = null;
        String strTemp = tempTitle.replaceAll(imgEndB, "");
        int childStrLength = 0;
        while (strTemp.contains("[")) {
            // The branches pick whichever of .gif, .png and .jpg first appears in the remaining
            // text, among those it contains; for "[a.png][b.gif]" this is .png.
            if (strTemp.contains(".gif") && strTemp.contains(".png") && strTemp.contains(".jpg")) {
                if (strTemp.indexOf(".gif") > strTemp.indexOf(".png")) {
                    if (strTemp.indexOf(".png") > strTemp.indexOf(".jpg")) {
                        chooseStr = ".jpg";
                    } else {
                        chooseStr = ".png";
                    }
                } else {
                    if (strTemp.indexOf(".gif") > strTemp.indexOf(".jpg")) {
                        chooseStr = ".jpg";
                    } else {
                        chooseStr = ".gif";
                    }
                }
            } else if (strTemp.contains(".gif") && strTemp.contains(".jpg")) {
                if (strTemp.indexOf(".gif") > strTemp.indexOf(".jpg")) {
                    chooseStr = ".jpg";
                } else {
                    chooseStr = ".gif";
                }
            } else if (strTemp.contains(".png") && strTemp.contains(".jpg")) {
                if (strTemp.indexOf(".png") > strTemp.indexOf(".jpg")) {
                    chooseStr = ".jpg";
                } else {
                    chooseStr = ".png";
                }
            } else {
                // At most two kinds remain here. If none is left, chooseStr keeps the previous
                // pass's value, which then cannot be found and ends the loop.
                if (strTemp.contains(".gif") && (!strTemp.contains(".png") || strTemp.indexOf(".gif") < strTemp.indexOf(".png"))) {
                    chooseStr = ".gif";
                } else if (strTemp.contains(".png")) {
                    chooseStr = ".png";
                } else if (strTemp.contains(".jpg")) {
                    chooseStr = ".jpg";
                }
            }
            index = strTemp.indexOf("[");
            // Searching from the [ ties the chosen extension to that bracket.
            int extIndex = chooseStr == null ? -1 : strTemp.indexOf(chooseStr, index);
            if (extIndex == -1) {
                break;
            }
            // childStr runs from just after the [ to the end of the extension, so it always ends
            // with chooseStr.
            String childStr = strTemp.substring(index + 1, extIndex + chooseStr.length());
            if (childStr.contains(chooseStr)) {
                imgs.add(childStr);
                // strTemp begins right after the previous name, so the new start is the old start
                // plus that name's length plus the text before the next [. For "a[x.png]b[y.gif]"
                // the starts are 1 and 7.
                if (!imgStarts.isEmpty()) {
                    imgStart += (index + childStrLength);
                } else {
                    imgStart += index;
                }
                imgStarts.add(imgStart);
            }
            childStrLength = childStr.length();
            // Drops the [ and the name, keeping everything after the extension.
            strTemp = strTemp.substring(index + 1 + childStr.length());
        }
    }

    /**
     * The same scan as calImageL, but it returns the names in a new list; "[a.png]x[b.jpg]"
     * returns a.png and b.jpg.
     */
    public List<String> calImage(String tempTitle) {
        // This local list hides the imgs field, so the shared state is left unchanged.
        List<String> imgs = new ArrayList<>();
        String chooseStr = null;
        String strTemp = tempTitle.replaceAll("]", "");
        String childStr;
        int index;
        int childStrLength = 0;
        while (strTemp.contains("[")) {
            if (strTemp.contains(".gif") && strTemp.contains(".png") && strTemp.contains(".jpg")) {
                if (strTemp.indexOf(".gif") > strTemp.indexOf(".png")) {
                    if (strTemp.indexOf(".png") > strTemp.indexOf(".jpg")) {
                        chooseStr = ".jpg";
                    } else {
                        chooseStr = ".png";
                    }
                } else {
                    if (strTemp.indexOf(".gif") > strTemp.indexOf(".jpg")) {
                        chooseStr = ".jpg";
                    } else {
                        chooseStr = ".gif";
                    }
                }
            } else if (strTemp.contains(".gif") && strTemp.contains(".jpg")) {
                if (strTemp.indexOf(".gif") > strTemp.indexOf(".jpg")) {
                    chooseStr = ".jpg";
                } else {
                    chooseStr = ".gif";
                }
            } else if (strTemp.contains(".png") && strTemp.contains(".jpg")) {
                if (strTemp.indexOf(".png") > strTemp.indexOf(".jpg")) {
                    chooseStr = ".jpg";
                } else {
                    chooseStr = ".png";
                }
            } else {
                if (strTemp.contains(".gif") && (!strTemp.contains(".png") || strTemp.indexOf(".gif") < strTemp.indexOf(".png"))) {
                    chooseStr = ".gif";
                } else if (strTemp.contains(".png")) {
                    chooseStr = ".png";
                } else if (strTemp.contains(".jpg")) {
                    chooseStr = ".jpg";
                }
            }
            index = strTemp.indexOf("[");
            int extIndex = chooseStr == null ? -1 : strTemp.indexOf(chooseStr, index);
            if (extIndex == -1) {
                break;
            }
            childStr = strTemp.substring(index + 1, extIndex + chooseStr.length());
            if (childStr.contains(chooseStr)) {
                imgs.add(childStr);
            }
            childStrLength = childStr.length();
            strTemp = strTemp.substring(index + 1 + childStrLength);
        }
        return imgs;
    }

    /**
     * Unwraps each bracketed image name and records names and offsets in the shared lists,
     * replacing earlier results. Unlike the scans above, it accepts .bmp, requires the closing ],
     * and leaves other brackets in place: "[n] [p.bmp]" returns "[n] p.bmp".
     */
    public String strRp(String inContent){

        List<String> ls = null;
        // [^\[\]]* keeps each match inside one bracket pair, so "[a [b.png]" matches only
        // "[b.png]".
        String rgex = "\\[[^\\[\\]]*\\.(jpg|bmp|gif|png)\\]";
        Pattern pat = Pattern.compile(rgex);
        Matcher mat = pat.matcher(inContent);
        ls =new ArrayList<String>();
        ls.clear();
        // All matches are collected first, in order, from the unchanged input.
        while (mat.find()) {
            ls.add(mat.group());
        }
        imgs.clear();
        imgStarts.clear();
        imgEnds.clear();
        for (String img : ls) {
            // img is a whole match, so its first [ and ] enclose the name.
            String tempS = img.substring(img.indexOf("[") + 1, img.indexOf("]"));
            imgs.add(tempS);
            // Only the first still-bracketed copy of the token is unwrapped, so each match of a
            // repeated token gets its own offsets.
            int startIndex = inContent.indexOf(img);
            inContent = inContent.substring(0, startIndex) + tempS + inContent.substring(startIndex + img.length());
            // Offsets are taken after the earlier tokens are unwrapped, so they hold in the
            // returned string. "a[x.png]b" returns "ax.pngb" with start 1 and end 6.
            int endIndex = startIndex + tempS.length();
            imgStarts.add(startIndex);
            imgEnds.add(endIndex);
            Log.e("StrUtil","起点："+startIndex+"\n结点："+endIndex+"\n"+inContent);
        }
        return inContent;
    }


}
