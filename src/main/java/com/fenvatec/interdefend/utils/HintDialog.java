/*
 * Builds and shows the app's modal dialogs from inflated layouts: a one-button and a two-button
 * message box, a purchase prompt that launches a given activity, and a full-screen loading
 * animation. Each method creates a new AlertDialog, shows it right away and then fills in its
 * views, so nothing is kept between calls and the shared instance only serves as an access point.
 * The three dialogs with buttons are made non-cancelable, so they close only through those
 * buttons, and each of their button clicks is also reported to the Sensors Data tracker.
 */
package com.fenvatec.interdefend.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.interfaces.ViewClickListener;

import java.lang.reflect.Method;

/**
 * 提示弹窗工具类
 */
public class HintDialog {

    private static HintDialog instance = null;

    public static HintDialog getInstance() {

        // Created on the first call; the class keeps no other state, so each dialog depends only
        // on the arguments passed in.
        if (instance == null) {
            instance = new HintDialog();
        }
        return instance;

    }

    public void btn1Hint(Context mContext,String title, String hintContext, String strConfirm, ViewClickListener listener){

        View view = View.inflate(mContext,R.layout.dialog_btn1,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        // show() both creates and displays the dialog, so the window exists for the background
        // change that follows.
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView hint = view.findViewById(R.id.tv_hint_content);
        Button confirm = view.findViewById(R.id.btn_confirm);
        Button button = view.findViewById(R.id.btn_cancel);

        tv_title.setText(title);

        // An empty or null message hides the text view, so the box shows only the title and the
        // button.
        if (TextUtils.isEmpty(hintContext)){
            hint.setVisibility(View.GONE);
        }else {
            hint.setVisibility(View.VISIBLE);
            hint.setText(hintContext);
        }

        confirm.setText(strConfirm);

        confirm.setOnClickListener((view1)->{
            // With a null listener the click is only tracked and the dialog stays open; with a
            // listener, the callback runs before the dismiss.
            if (null != listener){
                listener.viewClickListener(view1);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }


    public void btn2Hint(Context mContext,String title, String hintContext, String strConfirm, ViewClickListener listener){

        View view = View.inflate(mContext,R.layout.dialog_btn2,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView hint = view.findViewById(R.id.tv_hint_content);
        Button confirm = view.findViewById(R.id.btn_confirm);
        Button cancel = view.findViewById(R.id.btn_cancel);

        tv_title.setText(title);

        if (TextUtils.isEmpty(hintContext)){
            hint.setVisibility(View.GONE);
        }else {
            hint.setVisibility(View.VISIBLE);
            hint.setText(hintContext);
        }

        confirm.setText(strConfirm);

        confirm.setOnClickListener((view1)->{
            if (null != listener){
                listener.viewClickListener(view1);
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        // Cancel dismisses without calling the listener.
        cancel.setOnClickListener((view1)->{
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

    }


    public void doNotVip(Context mContext, String buyHint,String mPackage, String mClass){

        View view = View.inflate(mContext, R.layout.dialog_hint_buy_vip_class,null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);

        TextView hint = view.findViewById(R.id.tv_hint);

        // The colored ranges below are fixed character offsets into this prefix, so editing the
        // prefix text shifts what they highlight.
        String strHint = "您当前的班次为试用版\n该功能购买一下任意班次方可使用\n" + buyHint;

        SpannableString spann = new SpannableString(strHint);

        // Offsets 7 to 10, end exclusive, cover the last three characters of the first line.
        spann.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2BA)),
                7,10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Offset 26 is the second newline, so this color runs from there through the whole of
        // buyHint; with an empty buyHint the range is just that newline.
        spann.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FD9)),
                26,strHint.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        hint.setText(spann);


        view.findViewById(R.id.btn_close).setOnClickListener((view1)->{

            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);

        });

        view.findViewById(R.id.btn_buy).setOnClickListener((view1)->{
            Intent intent = new Intent();
            // mPackage and mClass name the target activity explicitly; the dialog closes after
            // startActivity returns.
            intent.setComponent(new ComponentName(mPackage, mClass));
            mContext.startActivity(intent);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }


    public AlertDialog loadingDialog(Context mContext){

        // The LoadingDialog style is applied through the builder; the view is not set on the
        // builder but installed on the window after showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.LoadingDialog);
        View view = View.inflate(mContext, R.layout.dialog_loading,null);
        AlertDialog dialog = builder.create();

        ImageView loading = view.findViewById(R.id.iv_loading);

        // Glide plays the GIF resource into the image view, caching the original resource data on
        // disk.
        Glide.with(mContext).asGif().load(R.mipmap.load_img).diskCacheStrategy(DiskCacheStrategy.DATA).into(loading);

        // Showing first means the window has been set up before its size and content are changed
        // below.
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.color_white);

        WindowManager.LayoutParams p = window.getAttributes();

        // Both branches size the window to the display's real pixel size, which includes areas
        // such as system bars, so the loading view covers the full screen; the cast needs mContext
        // to be an Activity. Before API 17 getRealMetrics is looked up by reflection, and if that
        // fails the exception is printed and dm keeps its default values.
        if (Build.VERSION.SDK_INT < 17){//17 版本以下
            Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
            //获取屏幕宽、高用
            DisplayMetrics dm = new DisplayMetrics();
            try {
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, dm);
            } catch(Exception e) {
                e.printStackTrace();
            }
            p.width = dm.widthPixels; //宽度
            p.height = dm.heightPixels; //高度

        } else if (Build.VERSION.SDK_INT >= 17) { //17 及以上版本

            //获取屏幕宽、高用
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            p.width = dm.widthPixels; //宽度
            p.height = dm.heightPixels; //高度
        }

        dialog.getWindow().setAttributes(p); //设置生效

        // Setting the content on the window replaces the dialog's own layout with the loading
        // view.
        window.setContentView(view);


        // The dialog is returned while showing, so the caller is responsible for dismissing it.
        return dialog;

    }

}
