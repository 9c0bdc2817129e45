package com.elranix.yikaobaodian;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;

import com.elranix.yikaobaodian.network.net.ServerSetting;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.PickerDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class InitApplication extends Application {
  private static WeakReference<Context> mContext;
    @Override
    public void onCreate() {
        super.onCreate();
        // The picker settings below are static defaults that a picker reads when it is built, so
        // they are set first, before any activity can open one.
        initDefaultPicker();
        // getContext only works after this line has run; before that mContext is still null.
        mContext = new WeakReference<>(getApplicationContext());
        Utils.autoSizeConfig();
        // Crash reports go where the one setting points the servers; unset, the library keeps its own.
        String crashUrl = "https://android.bugly.qq.com/rqd/async";
        if (!ServerSetting.url(crashUrl).equals(crashUrl)) CrashReport.setServerUrl(ServerSetting.url(crashUrl));
        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID",false);
    }

    /**
     * 地区选择器  主题修改
     */
    private void initDefaultPicker() {
        // PickerView
        // 设置可见Item数量, 偶数会自动+1变成奇数, 从而保证总有一个Item是选中的
        PickerView.sDefaultVisibleItemCount = 5;
        // 设置Item大小
        PickerView.sDefaultItemSize = 50;
        // 设置是否可循环滚动, 默认为false
        PickerView.sDefaultIsCirculation = false;
        // 设置默认选中Item附近的Item文本大小, 单位为sp
        PickerView.sOutTextSize = 18;
        // 设置默认选中Item文本大小, 单位为sp
        PickerView.sCenterTextSize = 18;
        // 设置默认选中Item文本颜色
        PickerView.sCenterColor = Color.BLACK;
        // 设置默认选中Item附近的Item的文本颜色
        PickerView.sOutColor = Color.GRAY;

        // This converts dp to pixels for the current density: 20dp is 40px at density 2.0.
        int tempDimen = Util.dip2px(this, 20);
        // Picker
        // 设置Picker和Picker的内容之间的间距
        BasePicker.sDefaultPaddingRect = new Rect(tempDimen, tempDimen, tempDimen, tempDimen);
        // 设置Picker的背景色
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;

        // 设置dialog点击时是否dialog消失, 默认为true
        BasePicker.sDefaultCanceledOnTouchOutside = false;
        // 设置全局Dialog创建器, 不设置使用默认提供的Dialog
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {
            @Override
            public IPickerDialog create(Context context) {
                // 使用者只需要实现IPickerDialog即可
                return new PickerDialog();
            }
        };

        // DefaultCenterDecoration
        // 设置分割线线宽, 单位dp
        DefaultCenterDecoration.sDefaultLineWidth = 1f;
        // 设置分割线颜色
        DefaultCenterDecoration.sDefaultLineColor = Color.parseColor("#40999999");
        // Reusing tempDimen does not alter the padding Rect above, because that Rect already holds
        // its own int copies.
        tempDimen = Util.dip2px(this, 10);
        int tempDimen2 = Util.dip2px(this, 2);
        // 设置分割线外侧两边间距, 正数为分割线收缩, 负数为分割线延长
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(tempDimen, -tempDimen2, tempDimen, -tempDimen2);
    }

    /**
     * 获取全局Context
     *
     * @return 全局Context
     */
    public static Context getContext() {
        // Throws NullPointerException if called before onCreate; after that it returns whatever
        // the weak reference still holds.
        return mContext.get();
    }

}
