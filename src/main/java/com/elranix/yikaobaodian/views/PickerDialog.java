/*
 * Hosts a picker library's view inside a bottom-anchored dialog with cancel and confirm buttons.
 * onCreate builds the dialog and must run before showDialog, onCancel or any click. A confirm
 * click first asks the listener, if one is set, whether to proceed; only then is the dialog
 * dismissed and the picker told to confirm. A cancel click dismisses the dialog and then notifies
 * the listener.
 */
package com.elranix.yikaobaodian.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranix.yikaobaodian.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

public class PickerDialog implements IPickerDialog, View.OnClickListener {
    /**
     * 设置默认情况下，触摸 Dialog 外部是否取消 Dialog，默认为 true
     */
    public static boolean sDefaultCanceledOnTouchOutside = true;
    /**
     * May stay null; a null listener lets confirm proceed without being asked.
     */
    protected OnPickerChooseListener mOnPickerChooseListener;

    /**
     * 设置监听
     */
    public void setOnPickerChooseListener(OnPickerChooseListener onPickerChooseListener) {
        this.mOnPickerChooseListener = onPickerChooseListener;
    }

    /**
     * Null until onCreate runs; showDialog, onCancel and onClick dereference it without a check.
     */
    private Dialog dialog;
    private BasePicker picker;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;

    /**
     * 获取Dialog的实例，以便直接操作
     */
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;
        LinearLayout container = picker.view();

        Context context = container.getContext();
        // The inflated layout supplies both buttons, and the picker view is inserted at child
        // index 2, so the layout must already hold at least two children or addView throws
        // IndexOutOfBoundsException.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pickerview_custom, null);
        mBtnCancel = root.findViewById(R.id.btn_cancel);
        mBtnConfirm = root.findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        root.addView(container,2);

        (dialog = new Dialog(context, R.style.dialog_pickerview) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_dialog_anim);
                    window.setLayout(-1, -2);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        }).setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        dialog.setContentView(root);

    }

    @Override
    public void showDialog() {
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        // 不可选的直接点击消费
        if (!picker.canSelected()) {
            // When the picker cannot select, both buttons do nothing beyond this click tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == getBtnConfirm()) {// 确认
            // A listener returning false keeps the dialog open and the picker is never notified;
            // otherwise the dialog is dismissed before picker.onConfirm runs.
            if (mOnPickerChooseListener == null || mOnPickerChooseListener.onConfirm()) {
                dialog.dismiss();
                picker.onConfirm();
            }
        } else if (v == getBtnCancel()) {// 取消
            // Cancel always dismisses, even with no listener set.
            onCancel();
            if (mOnPickerChooseListener != null) {
                mOnPickerChooseListener.onCancel();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public View getBtnCancel() {
        return mBtnCancel;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }

    /**
     * Dismisses without notifying the listener, unlike a cancel button click.
     */
    public void onCancel() {
        dialog.dismiss();
    }

}
