/*
 * Builds and shows the app's modal dialogs on demand: each public method inflates a layout, shows
 * it through an AppCompat AlertDialog builder, fills in its text and wires its buttons, then
 * returns without keeping any reference to the dialog. The only shared state is the lazily created
 * singleton, so callers reach every method through getInstance() and each call produces an
 * independent dialog. Button handlers hand control back to caller-supplied listener interfaces,
 * and many of them dismiss the dialog only after a non-null listener has run. Most handlers end by
 * reporting the click to the Sensors Data tracker. Methods that size windows from the real display
 * metrics cast the Context to Activity, and the advertisement methods call each other to step
 * through a banner list one dialog at a time.
 */
package com.elranix.yikaobaodian.views;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.BannerBean;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ShareBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.interfaces.ViewClickListener;
import com.elranix.yikaobaodian.interfaces.ViewStrListener;
import com.elranix.yikaobaodian.main.my.ShareAdapter;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.web.WebShowActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.Method;
import java.util.List;

public class SlipDialog {

    /**
     * Shared instance, created on the first getInstance() call and never reset or replaced
     * afterwards.
     */
    private static SlipDialog instance = null;

    public static SlipDialog getInstance() {
        // The null check creates the object once; every later call returns the same one, which
        // holds no per-dialog state.
        if (instance == null) {
            instance = new SlipDialog();
        }
        return instance;
    }

    /**
     * 拨打电话提示
     */
    public void callPhoneHint(Context mContext, String title, String content, String phone) {
        // Inflated without a parent because builder.setView attaches it; the views looked up below
        // come from this inflated tree, not from the dialog window.
        View view = View.inflate(mContext, R.layout.dialog_hint, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        // show() both creates and displays the dialog, so its window already exists when the
        // background is changed on the next line.
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        // A transparent window background lets the layout's own drawable define the visible shape
        // instead of the default framed dialog card.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // class
        TextView hintTitle = (TextView) view.findViewById(R.id.tv_hint_title);
        TextView hintContent = (TextView) view.findViewById(R.id.tv_hint_content);
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        // data
        hintTitle.setText(title);
        // Content and number are concatenated with no separator, so content should end with its
        // own label punctuation: "客服电话：" plus "12345" displays as "客服电话：12345".
        hintContent.setText(content + phone);
        right.setText("确定");
        cancel.setText("取消");
        // event
        right.setOnClickListener(v -> {
            // Dismisses first, then starts the call, so the dialog is already closing when the
            // next screen appears.
            dialog.dismiss();
            // ACTION_CALL places the call at once rather than opening the dialer, which Android
            // allows only while the CALL_PHONE permission is granted.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            mContext.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Cancel never calls back; it only closes the dialog and records the click.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void btn1HintBlue(Context mContext, String title, String hintContext, String strConfirm, ViewClickListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_btn1, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // With setCancelable(false), back presses and outside taps are ignored, so the confirm
        // button is the only way to close this dialog.
        dialog.setCancelable(false);
        // action
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        Button confirm = (Button) view.findViewById(R.id.btn_confirm);
        // data
        tv_title.setText(title);
        hint.setText(hintContext);
        confirm.setText(strConfirm);
        // Dismisses only when a listener was supplied, after the listener has run; with a null
        // listener the tap is tracked but the dialog stays open, and because it is not cancelable
        // nothing else closes it.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * One-button notice with no callback: confirm always dismisses, and the dialog stays
     * cancelable by back press or outside tap.
     */
    public void btn1Hint(Context mContext, String hintContext) {
        View view = View.inflate(mContext, R.layout.dialog_btn1_right_hint, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // action
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        Button confirm = (Button) view.findViewById(R.id.btn_confirm);
        // data
        hint.setText(hintContext);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Red-styled one-button notice with a caller-supplied title; the dialog keeps the default
     * cancelable behaviour, so back still closes it.
     */
    public void btn1HintRed(Context mContext, String titleContent, String hintContext, ViewClickListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_btn1_right_hint_red, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // class
        TextView title = (TextView) view.findViewById(R.id.tv_hint_name);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        // In this layout btn_confirm is looked up as a TextView rather than a Button, so only
        // TextView methods are used on it.
        TextView confirm = (TextView) view.findViewById(R.id.btn_confirm);

        title.setText(titleContent);
        hint.setText(hintContext);
        // Runs the listener and then dismisses, both only when listener is non-null; a null
        // listener leaves the dialog open until back or an outside tap.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 2个按钮 提示
     *
     * @param mContext
     * @param strTitle
     * @param hintContent
     */
    public void btn2Hint(Context mContext, String strTitle, String hintContent, ViewClickListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_btn2_hint, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Title and hint text come straight from the caller; the button labels are whatever the
        // dialog_btn2_hint layout defines.
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        title.setText(strTitle);
        hint.setText(hintContent);
        // The right button hands control to the listener and closes the dialog only if a listener
        // exists.
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Cancel always closes the dialog and never calls back, so callers learn nothing when the
        // user backs out.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 2个按钮 提示
     *
     * @param mContext
     * @param strTitle
     * @param hintContent
     */
    public void btn2HintRestart(Context mContext, String strTitle, String hintContent, ViewClickListener listener) {
        // Same layout and right-button flow as btn2Hint; only the cancel handler differs.
        View view = View.inflate(mContext, R.layout.dialog_btn2_hint, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        title.setText(strTitle);
        hint.setText(hintContent);
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancel.setOnClickListener(v -> {
            // Logs the cancel as a named button event in the restart-chapter context before
            // dismissing, so the event is recorded even though no callback follows.
            SensersAnalyticsUntil.addButton(v, "取消", mContext.getString(R.string.restart_chapter));
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * 2个按钮_2 提示
     *
     * @param strTitle
     * @param hintContent
     */
    public void btn2Hint2(Context mContext, String strTitle, String hintContent, String sureStr, String cancelStr, ViewClickListener listener, ViewClickListener listenerCancel) {
        // Two-button prompt whose button labels and both click outcomes come from the caller.
        View view = View.inflate(mContext, R.layout.dialog_btn2_hint2, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        right.setText(sureStr);
        cancel.setText(cancelStr);
        title.setText(strTitle);
        // TextUtils.isEmpty treats null and "" alike; an empty hint is hidden with GONE so the
        // layout reflows around the title instead of leaving a blank gap.
        if (TextUtils.isEmpty(hintContent)) {
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
        }
        hint.setText(hintContent);
        // Confirm closes the dialog only after a non-null listener has run.
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Unlike btn2Hint, cancel is also gated: with a null listenerCancel the cancel tap leaves
        // the dialog open, and only back or an outside tap closes it.
        cancel.setOnClickListener(v -> {
            if (listenerCancel != null) {
                listenerCancel.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 有未作答
     *
     * @param mContext
     * @param strTitle
     * @param hintContent
     * @param sureStr
     * @param cancelStr
     * @param listener
     * @param listenerCancel
     */
    public void unAnswerNum(Context mContext, String strTitle, String hintContent, String sureStr, String cancelStr, ViewClickListener listener, ViewClickListener listenerCancel) {
        // Same flow as btn2Hint2, built on the unanswered-questions layout: empty hint text hides
        // its view, and each button dismisses only after its own non-null listener runs.
        View view = View.inflate(mContext, R.layout.dialog_un_answer_num, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        right.setText(sureStr);
        cancel.setText(cancelStr);
        title.setText(strTitle);
        if (TextUtils.isEmpty(hintContent)) {
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
        }
        hint.setText(hintContent);
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancel.setOnClickListener(v -> {
            if (listenerCancel != null) {
                listenerCancel.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 2个按钮_2 提示 设置标题某个字颜色
     *
     * @param mContext
     * @param strTitle
     * @param hintContent
     */
    public void btn2Hint3(Context mContext, String strTitle, String hintContent, String sureStr, String cancelStr, ViewClickListener listener, ViewClickListener listenerCancel) {
        View view = View.inflate(mContext, R.layout.dialog_btn2_hint2, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        // Marker text to colour red inside the title; it is 8 characters long, which sets the span
        // width.
        String code = "yt+短信验证码";
        // indexOf returns -1 when the marker is absent, and it throws NullPointerException when
        // strTitle is null, so a non-null title is required.
        int mStart = strTitle.indexOf(code); //取代字符串开始坐标
        // Exclusive end index: for the title "请回复yt+短信验证码", mStart is 3 and mEnd is 3 + 8 = 11,
        // colouring exactly the marker.
        int mEnd = mStart + code.length();  //取代字符串结束坐标
        SpannableStringBuilder sTitle = new SpannableStringBuilder(strTitle);
        //设置字体颜色
        if (mStart >= 0) {
            // The span flags only matter if the text is edited at the span edges later; here it is
            // set once and displayed.
            sTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), mStart, mEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        title.setText(sTitle);
        right.setText(sureStr);
        cancel.setText(cancelStr);
        // Unlike btn2Hint2, the hint view is never hidden here, so an empty hintContent leaves its
        // space in the layout.
        hint.setText(hintContent);
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancel.setOnClickListener(v -> {
            if (listenerCancel != null) {
                listenerCancel.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public void btn2Hint4(Context mContext, String strTitle, String hintContent, String hintContent2, String sureStr, String cancelStr, ViewClickListener listener, ViewClickListener listenerCancel) {
        // Layout with two hint lines; the first behaves as in btn2Hint2, the second has no
        // visibility handling.
        View view = View.inflate(mContext, R.layout.dialog_btn2_hint4, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        TextView hint2 = (TextView) view.findViewById(R.id.tv_hint_content2);
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);

        right.setText(sureStr);
        cancel.setText(cancelStr);
        title.setText(strTitle);

        // The second hint line is always visible, even when hintContent2 is empty; only the first
        // hint collapses.
        hint2.setText(hintContent2);

        if (TextUtils.isEmpty(hintContent)) {
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
        }
        hint.setText(hintContent);
        // Both buttons follow the same rule: run the matching non-null listener, then dismiss; a
        // null listener leaves the dialog open.
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancel.setOnClickListener(v -> {
            if (listenerCancel != null) {
                listenerCancel.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public void isFulFeedback(Context mContext, int isFul) {
        View view = View.inflate(mContext, R.layout.dialog_is_ful_feedback, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Outside taps are ignored, but back still cancels because setCancelable is left at its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        // action
        ImageView hint = (ImageView) view.findViewById(R.id.iv_hint);
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        // data
        if (isFul == 0) {
            Glide.with(mContext).load("http://static.example//hl/img/alert2.4e31f516.png").into(hint);
        } else {
            Glide.with(mContext).load("http://static.example//hl/img/alert.be96b3be.png").into(hint);
        }

        // The close icon is the only control; it always dismisses without calling back.
        close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void downloadHint(Context mContext, String guid, int appID, String pdfPath) {
        View view = View.inflate(mContext, R.layout.dialog_download_ccjx, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // action
        Button copy = (Button) view.findViewById(R.id.btn_copy);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        // event
        copy.setOnClickListener(v -> {
            // Puts pdfPath on the primary clip as plain text labelled "text", replacing whatever
            // the clipboard held, then confirms with a centered toast before dismissing.
            ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("text", pdfPath);
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.centerToast(mContext, "复制链接成功");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Cancel just closes; nothing is copied.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 删除dialog
     *
     * @param mContext
     * @param listener
     */
    public void deleteDialog(Context mContext, ItemClickListener listener) {
        // Uses the builder's own message and buttons rather than a custom layout, so it takes the
        // default AlertDialog styling.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setMessage("确定要删除吗？");
        // AlertDialog closes itself after a positive or negative button handler returns, so this
        // handler needs no explicit dismiss.
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (listener != null) {
                // -1 is passed as the position because this dialog has no list item behind it; a
                // listener shared with list clicks must treat -1 as "no position".
                listener.clickListener(-1);
            }
            // Dialog button clicks are reported with trackDialog, which takes the dialog and
            // button id instead of a View.
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        AlertDialog dialog = builder.show();
        // Applied after show(); outside taps no longer close the dialog, but back still does.
        dialog.setCanceledOnTouchOutside(false);
    }


    public void shareDialog(Context mContext, List<ShareBean> data, ItemViewClickListener listener, ViewClickListener clickListener) {
        View view = View.inflate(mContext, R.layout.dialog_share_way, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        // The window is stretched to full width and content height and pinned to the bottom,
        // giving a bottom-sheet look over the shape_share_bg background.
        android.view.Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_share_bg);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // getAttributes() returns the params object, but the window only resizes once it is
        // written back with setAttributes.
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        // Outside taps are ignored so an accidental tap above the sheet does not close it; back
        // still does.
        dialog.setCanceledOnTouchOutside(false);
        // action
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        RecyclerView wayList = (RecyclerView) view.findViewById(R.id.rv_share_way);
        // data must be non-null because its size is read immediately; the count and the list are
        // handed to the adapter separately.
        final ShareAdapter adapter = new ShareAdapter(data.size(), data);
        // Four columns: six share targets lay out as one row of 4 and a second row of 2.
        wayList.setLayoutManager(new GridLayoutManager(mContext, 4));
        wayList.setAdapter(adapter);
        // Item taps pass the RecyclerView itself as the view plus the tapped position; they
        // dismiss only when listener is non-null and are not sent to the tracker.
        adapter.setListener(position -> {
            if (listener != null) {
                listener.viewClickListener(wayList, position);
                dialog.dismiss();
            }
        });


        // Cancel is gated like the items: without clickListener the sheet stays open.
        cancel.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 非vip dialog
     *
     * @param mContext
     */
    public void doNotVip(Context mContext) {
        View view = View.inflate(mContext, R.layout.dialog_hint_buy_vip_class, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // action
        TextView hint = (TextView) view.findViewById(R.id.tv_hint);
        // data
        String strHint = "您当前的班次为试用版\n该功能购买一下任意班次方可使用\n加强特惠班、无忧特惠班\n基础题课、精讲课程班";
        // The spans colour parts of this fixed text by character offset, so editing the string
        // means recomputing them: 7..10 covers "试用版" at the end of the first line, and 26..end
        // starts at the newline before the last two lines.
        SpannableString spann = new SpannableString(strHint);
        // The start is inclusive and the end exclusive, so 7..10 spans exactly three characters;
        // both colours come from app resources.
        spann.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_55B)), 7, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spann.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFA)), 26, strHint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        hint.setText(spann);
        // event
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Records the buy tap, opens BuyClassActivity from mContext, then dismisses, so the next
        // screen is already launching as the dialog closes.
        view.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "去购买");
            mContext.startActivity(new Intent(mContext, BuyClassActivity.class));
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Variant that is not cancelable and routes close through listener; buy behaves as in the
     * one-argument version and ignores listener.
     */
    public void doNotVip(Context mContext, ViewClickListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_hint_buy_vip_class, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);
        // action
        TextView hint = (TextView) view.findViewById(R.id.tv_hint);
        // data
        String strHint = "您当前的班次为试用版\n该功能购买一下任意班次方可使用\n加强特惠班、无忧特惠班\n基础题课、精讲课程班";
        SpannableString spann = new SpannableString(strHint);
        // Same offsets as the one-argument version because the text is identical; change both
        // together.
        spann.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_55B)), 7, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spann.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFA)), 26, strHint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        hint.setText(spann);
        // event
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            // Close dismisses only after a non-null listener runs; with a null listener, and the
            // dialog not cancelable, close leaves it on screen.
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Buy does not consult listener; it always opens BuyClassActivity and dismisses.
        view.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "去购买");
            mContext.startActivity(new Intent(mContext, BuyClassActivity.class));
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 非vip dialog
     *
     * @param mContext
     */
    public void doNotVipGolden(Context mContext, String hint) {
        // Same close and buy wiring as the one-argument doNotVip, but with caller-supplied plain
        // text and no colour spans, on a golden-styled layout.
        View view = View.inflate(mContext, R.layout.dialog_hint_buy_vip_class_golden, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // action
        TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        tv_hint.setText(hint);
        // event
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "去购买");
            mContext.startActivity(new Intent(mContext, BuyClassActivity.class));
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Same behaviour as doNotVipGolden, using the deep-blue layout.
     */
    public void doNotVipBlueDeep(Context mContext, String hint) {
        View view = View.inflate(mContext, R.layout.dialog_hint_buy_vip_class_blue_deep, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // action
        TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        tv_hint.setText(hint);
        // event
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "去购买");
            mContext.startActivity(new Intent(mContext, BuyClassActivity.class));
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void doNotVipComputer(Context mContext, String hint) {
        // Layout-specific variant: buy opens BuyClassActivity and close only dismisses.
        View view = View.inflate(mContext, R.layout.dialog_hint_buy_vip_class_computer, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // event
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Buy is wired only once here, so this handler stays: track, open BuyClassActivity,
        // dismiss.
        view.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "去购买");
            mContext.startActivity(new Intent(mContext, BuyClassActivity.class));
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // action
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        // data
        tvHint.setText(hint);
        // event
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Not cancelable; buy runs listenerSure, logs the tap and dismisses, all only when
     * listenerSure is non-null, and unlike the other variants it does not open BuyClassActivity
     * itself.
     */
    public void doNotVipComputer(Context mContext, String hint, ViewClickListener listener, ViewClickListener listenerSure) {
        View view = View.inflate(mContext, R.layout.dialog_hint_buy_vip_class_computer, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);
        // event
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            if (listenerSure != null) {
                listenerSure.viewClickListener(v);
                // The named analytics event is logged after the caller's handler has run, and only
                // in the non-null branch.
                SensersAnalyticsUntil.addButton(v, "去购买");
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // action
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        // data
        tvHint.setText(hint);
        // event
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            // Final close handler: runs listener then dismisses, both only when listener is
            // non-null.
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 试题笔记 dialog
     *
     * @param mContext
     * @param cardDataBean
     */
    public void inputNote(Context mContext, CardDataBean cardDataBean, ViewStrListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_note_input, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        // Bottom-anchored, full-width window on the shape_share_bg background, matching the share
        // sheet's layout so the keyboard pushes up from the bottom edge.
        android.view.Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_share_bg);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        // action
        EditText note = (EditText) view.findViewById(R.id.et_note);
        // data
        if (!TextUtils.isEmpty(cardDataBean.getUserNote())) {
            note.setText(cardDataBean.getUserNote());
        }
        // event
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            if (listener != null) {
                listener.strListener(v, note.getText().toString());
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The close icon discards any edits and does not call back.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void visitorHint(Context mContext, ViewClickListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_visitor_hint, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Cancelable by default, so back and outside taps also close it.
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        // The right button only dismisses and never calls back.
        right.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Cancel calls listener but never dismisses; the dialog remains until back, an outside
        // tap, or the right button.
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Builds a full-screen loading dialog with an animated GIF and returns it already showing; the
     * caller owns dismissing it. mContext must be an Activity because the window is sized through
     * its WindowManager.
     */
    public AlertDialog loadingDialog(Context mContext) {
        // The LoadingDialog style is applied at build time, before the window exists.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.LoadingDialog);
        View view = View.inflate(mContext, R.layout.dialog_loading, null);
        // create() rather than show(): the window content is replaced with the inflated view only
        // after show(), so the builder never receives it.
        final AlertDialog dialog = builder.create();

        ImageView loading = (ImageView) view.findViewById(R.id.iv_loading);
        // Plays a GIF resource; DATA caches the original source bytes rather than decoded frames,
        // and the load runs asynchronously.
        Glide.with(mContext)
                .asGif()
                .load(R.mipmap.load_img)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(loading);
        // The window has to be showing before its attributes and content view are changed below.
        dialog.show();
        //将属性设置给窗体
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.color_white);
        WindowManager.LayoutParams p = window.getAttributes();

        // Real metrics include the system bar areas, so the dialog covers the whole physical
        // screen. Below API 17 the method is looked up reflectively; if that throws, the stack
        // trace is printed and dm keeps the values of a freshly built DisplayMetrics.
        if (Build.VERSION.SDK_INT < 17) {
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            Class<?> c;
            try {
                c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, dm);
            } catch (Exception e) {
                e.printStackTrace();
            }
            p.width = dm.widthPixels;
            p.height = dm.heightPixels;
        } else if (Build.VERSION.SDK_INT >= 17) {
            // On API 17 and later getRealMetrics is called directly; this branch is taken whenever
            // the first is not.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            p.width = dm.widthPixels;
            p.height = dm.heightPixels;
        }
        // Writes the size back; changing the params object alone does not resize the window.
        dialog.getWindow().setAttributes(p);     //设置生效
        // Replaces the window's content with the loading layout, which is why the builder was
        // never given a view.
        window.setContentView(view);
        return dialog;
    }

    /**
     * 广告图
     *
     * @param mContext
     */
    public void AdvDialog(Context mContext, List<BannerBean> advList, int currentIndex) {
        // Null list, empty list or an index at or past the end only logs and returns, and this is
        // how the chain through showNextAdv ends: with 3 banners, closing index 2 calls here with
        // 3, and 3 <= 3 stops. currentIndex must be non-negative, which this check does not cover.
        if (advList == null || advList.size() == 0 || advList.size() <= currentIndex) {
            Log.e("SlipDialog", "AdvDialog error");
            return;
        }
        BannerBean advBean = advList.get(currentIndex);
        // Captured by the close button so that closing this banner opens the next one.
        int nextIndex = currentIndex + 1;
        String title = advBean.getName();
        String imageUrl = advBean.getImg_url();
        String tzUrl = advBean.getTz_url();
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Not cancelable, so only the close button ends the banner, which keeps the list walk
        // going.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        View view = View.inflate(mContext, R.layout.dialog_adv, null);
        ImageView loading = (ImageView) view.findViewById(R.id.iv_fm);
        ImageButton img_btn = (ImageButton) view.findViewById(R.id.img_btn_cancel);
        // Tapping the image opens WebShowActivity with the banner name, jump URL and type "tc" but
        // leaves the dialog up, so returning from the page shows the same banner.
        loading.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebShowActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", tzUrl);
            intent.putExtra("type", "tc");
            mContext.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Close delegates to showNextAdv, which dismisses this dialog and recurses with nextIndex.
        img_btn.setOnClickListener(v -> showNextAdv(dialog, mContext, advList, nextIndex, v));
        // Rounds corners with a 10-pixel radius; a failed load shows a local placeholder instead
        // of an empty frame.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.mipmap.icon_quick_login_bg);
        Glide.with(mContext).load(advBean.getImg_url()).apply(options).into(loading);
        dialog.show();
        //将属性设置给窗体
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Three quarters of the real screen in each direction, using integer maths: 1080 by 2340
        // pixels gives an 810 by 1755 window.
        p.width = dm.widthPixels * 3 / 4;
        p.height = dm.heightPixels * 3 / 4;
        dialog.getWindow().setAttributes(p);     //设置生效
        // Content is set after show() and after sizing, as in loadingDialog, because the builder
        // received no view.
        window.setContentView(view);
    }

    /**
     * on next AdvDialog onClick
     *
     * @param dialog
     * @param mContext
     * @param advList
     * @param nextIndex
     * @param view
     */
    public void showNextAdv(AlertDialog dialog, Context mContext, List advList, int nextIndex, View view) {
        // Dismisses the current banner before showing the next, so at most one banner dialog from
        // this chain is open at a time.
        dialog.dismiss();
        // With nextIndex past the end, AdvDialog logs and shows nothing, so the chain simply
        // stops.
        AdvDialog(mContext, advList, nextIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * @param mContext
     * @param strTitle
     * @param hintContent
     * @param listener
     * @param listenerCancel
     */
    public void isFirstDialog(Context mContext, String strTitle, SpannableStringBuilder hintContent, ViewClickListener listener, ViewClickListener listenerCancel) {
        View view = View.inflate(mContext, R.layout.dialog_is_first, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        // Not cancelable, so the user must choose one of the two buttons.
        dialog.setCancelable(false);
        window.setBackgroundDrawableResource(R.color.transparent);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        title.setText(strTitle);
        hint.setText(hintContent);
        // LinkMovementMethod makes ClickableSpans inside hintContent react to taps; the
        // transparent highlight hides the tint otherwise drawn over a tapped span.
        hint.setMovementMethod(LinkMovementMethod.getInstance());
        hint.setHighlightColor(Color.TRANSPARENT);
        // Each button runs its own listener and dismisses only when that listener is non-null.
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancel.setOnClickListener(v -> {
            if (listenerCancel != null) {
                listenerCancel.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 做题方式、文字提示
     *
     * @param mContext
     * @param hintContext
     * @param listener
     */
    public void testStyleExplain(Context mContext, String hintContext, ViewClickListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_test_style_explain, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Not cancelable; confirm is the only exit, and it closes the dialog only when listener is
        // non-null.
        dialog.setCancelable(false);
        // action
        TextView hint = (TextView) view.findViewById(R.id.tv_hint_content);
        Button confirm = (Button) view.findViewById(R.id.btn_confirm);
        // data
        hint.setText(hintContext);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 复习对话框
     *
     * @param mContext
     * @param data
     * @param clickListener
     */
    public void review(Context mContext, ChapterMenuBean.ChildsBean data, ViewClickListener clickListener) {
        View view = View.inflate(mContext, R.layout.dialog_review, null);
        // The three counts decide which rows are enabled: a zero count greys the row and attaches
        // no click listener, so taps on it do nothing.
        int wrongNum = data.getTestErrorNum();
        int favNum = data.getFavNum();
        int noteNum = data.getNoteNum();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);//实例化对话框
        // Cancelable, so back or an outside tap closes the menu without any callback.
        builder.setCancelable(true);
        builder.setView(view);//这里的view是你自定义的布局文件
        final AlertDialog dialog = builder.show();//创建对话框
        Window window = dialog.getWindow();//获取对话框对应的window
        // The window keeps a white rounded background here, unlike the transparent dialogs above.
        window.setBackgroundDrawableResource(R.drawable.shape_white_6dp);//定义对话框窗体背景颜色
        // 错题
        ConstraintLayout wrongLayout = (ConstraintLayout) view.findViewById(R.id.c_layout_wrong);
        TextView tv_wrong = (TextView) view.findViewById(R.id.tv_wrong);
        // The zero branch writes the same "(0)" text the general branch would; only the grey
        // colour and the missing listener differ.
        if (wrongNum == 0) {
            tv_wrong.setText("错题(0)道");
            tv_wrong.setTextColor(mContext.getResources().getColor(R.color.color_999));
        } else {
            tv_wrong.setText("错题(" + wrongNum + ")道");
            tv_wrong.setTextColor(mContext.getResources().getColor(R.color.color_333));
            // Every row shares clickListener, so the caller tells rows apart by the clicked view,
            // for example its id.
            wrongLayout.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.viewClickListener(v);
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // 收藏
        ConstraintLayout collectedLayout = (ConstraintLayout) view.findViewById(R.id.c_layout_collected);
        TextView tv_collected = (TextView) view.findViewById(R.id.tv_collected);
        // 笔记
        ConstraintLayout noteLayout = (ConstraintLayout) view.findViewById(R.id.c_layout_note);
        TextView tv_note = (TextView) view.findViewById(R.id.tv_note);
        // 考试
        ConstraintLayout testLayout = (ConstraintLayout) view.findViewById(R.id.c_layout_test);
        // 重新开始
        ConstraintLayout restartLayout = (ConstraintLayout) view.findViewById(R.id.c_layout_restart);
        // Same enable-or-grey rule as the wrong-answer row, applied to the favourite count.
        if (favNum == 0) {
            tv_collected.setText("收藏(0)道");
            tv_collected.setTextColor(mContext.getResources().getColor(R.color.color_999));
        } else {
            tv_collected.setText("收藏(" + favNum + ")道");
            tv_collected.setTextColor(mContext.getResources().getColor(R.color.color_333));
            collectedLayout.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.viewClickListener(v);
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Same rule again for the note count.
        if (noteNum == 0) {
            tv_note.setText("笔记(0)道");
            tv_note.setTextColor(mContext.getResources().getColor(R.color.color_999));
        } else {
            tv_note.setText("笔记(" + noteNum + ")道");
            tv_note.setTextColor(mContext.getResources().getColor(R.color.color_333));
            noteLayout.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.viewClickListener(v);
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // The test and restart rows are always clickable, whatever the counts are.
        testLayout.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        restartLayout.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        WindowManager.LayoutParams params = window.getAttributes();//获取对话框当前的参数值
        // Offsets are measured from the gravity edge: with Gravity.RIGHT set below, x pulls the
        // window 150 pixels in from the right edge.
        params.x = 150;
        params.y = 100;
        // mContext must be an Activity, since the real screen width comes from its WindowManager.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Half of the width left after the x offset: a 1080-pixel-wide screen gives (1080 - 150) /
        // 2 = 465 pixels; the height keeps the layout's own value.
        params.width = (dm.widthPixels - params.x) / 2;
        window.setAttributes(params);

        // Set after the attributes; setGravity only updates the gravity in the same params, so the
        // width and offsets stay as set above.
        window.setGravity(Gravity.RIGHT);
    }

    /**
     * 版本更新
     *
     * @param mContext
     * @param titleStr
     * @param timeStr
     * @param listener
     */
    public void upgradeDialog(Context mContext, String titleStr, String timeStr, ViewClickListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_upgrade, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        // Cancelable by default, so back dismisses without reaching listener.
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // action
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint = (TextView) view.findViewById(R.id.tv_hint);
        Button right = (Button) view.findViewById(R.id.btn_right);
        Button cancel = (Button) view.findViewById(R.id.btn_left);
        // data
        title.setText(titleStr);
        hint.setText(timeStr);
        // The left button only closes the dialog and never calls back.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The right button runs listener first and dismisses only when listener is non-null,
        // leaving the dialog up otherwise.
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
