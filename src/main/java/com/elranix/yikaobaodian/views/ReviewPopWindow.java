/*
 * Shows an anchored popup menu for one chapter, with rows for wrong, favourite and note counts
 * plus a test row and a restart row. A row whose count is zero is greyed and gets no click
 * handler. A clickable row passes its own layout view to the caller's listener and then closes the
 * popup; the restart row first asks for confirmation in a second dialog. While the popup is
 * showing, the host activity's window is dimmed to half opacity, and full opacity is restored on
 * any dismissal.
 */
package com.elranix.yikaobaodian.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.interfaces.ViewClickListener;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ReviewPopWindow {

  /**
   * Created lazily on the first getInstance call; it has no fields, so each showPopWindow call
   * builds an independent popup.
   */
  private static ReviewPopWindow instance = null;

  public static ReviewPopWindow getInstance() {
    if (instance == null) {
      instance = new ReviewPopWindow();
    }
    return instance;
  }

  /**
   * mContext must be an Activity, because setBackgroundAlpha casts it. With a null clickListener,
   * row clicks are only tracked and the popup stays open.
   */
  public void showPopWindow(ChapterMenuBean.ChildsBean data, View v, Context mContext,
      ViewClickListener clickListener) {
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_review, null);
    PopupWindow popupWindow =
        new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(true);
    // A non-null background together with outside-touchable lets a touch outside the popup dismiss
    // it.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setOutsideTouchable(true); //设置点击外部消失
    popupWindow.setTouchable(true);  //设置为可点击
    int wrongNum = data.getTestErrorNum();
    int favNum = data.getFavNum();
    int noteNum = data.getNoteNum();
    ConstraintLayout wrongLayout = contentView.findViewById(R.id.c_layout_wrong);
    TextView tv_wrong = contentView.findViewById(R.id.tv_wrong);
    ConstraintLayout collectedLayout = contentView.findViewById(R.id.c_layout_collected);
    TextView tv_collected = contentView.findViewById(R.id.tv_collected);
    ConstraintLayout noteLayout = contentView.findViewById(R.id.c_layout_note);
    TextView tv_note = contentView.findViewById(R.id.tv_note);
    ConstraintLayout testLayout = contentView.findViewById(R.id.c_layout_test);
    ConstraintLayout restartLayout = contentView.findViewById(R.id.c_layout_restart);
    // A zero count greys the text and leaves the row without a listener; for example, wrongNum 3
    // shows "错题(3)道" in the darker colour and makes the row clickable.
    if (wrongNum == 0) {
      tv_wrong.setText("错题(0)道");
      tv_wrong.setTextColor(mContext.getResources().getColor(R.color.color_999));
    } else {
      tv_wrong.setText("错题(" + wrongNum + ")道");
      tv_wrong.setTextColor(mContext.getResources().getColor(R.color.color_333));

      // The listener receives the row layout itself, so callers can tell rows apart by view id;
      // the popup closes only when a listener exists.
      wrongLayout.setOnClickListener(view -> {
        if (clickListener != null) {
          clickListener.viewClickListener(view);
          popupWindow.dismiss();
        }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
      });
    }
    if (favNum == 0) {
      tv_collected.setText("收藏(0)道");
      tv_collected.setTextColor(mContext.getResources().getColor(R.color.color_999));
    } else {
      tv_collected.setText("收藏(" + favNum + ")道");
      tv_collected.setTextColor(mContext.getResources().getColor(R.color.color_333));
      collectedLayout.setOnClickListener(view -> {
        if (clickListener != null) {
          clickListener.viewClickListener(view);
          popupWindow.dismiss();
        }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
      });
    }
    if (noteNum == 0) {
      tv_note.setText("笔记(0)道");
      tv_note.setTextColor(mContext.getResources().getColor(R.color.color_999));
    } else {
      tv_note.setText("笔记(" + noteNum + ")道");
      tv_note.setTextColor(mContext.getResources().getColor(R.color.color_333));
      noteLayout.setOnClickListener(view -> {
        if (clickListener != null) {
          clickListener.viewClickListener(view);
          popupWindow.dismiss();
        }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
      });
    }
    // The test row is always clickable, whatever the three counts are.
    testLayout.setOnClickListener(view -> {
      if (clickListener != null) {
        clickListener.viewClickListener(view);
        popupWindow.dismiss();
      }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
    restartLayout.setOnClickListener(view -> {
      // Only the confirm callback of the hint dialog records the analytics event and forwards the
      // click. It forwards the outer restart view, not view1, so the listener sees the restart
      // row's id.
      SlipDialog.getInstance().btn2Hint(mContext, "重新答题将会清除您的答题记录", "本章错题也将被清除",
          view1 -> {
            SensersAnalyticsUntil.addButton(view,mContext.getString(R.string.restart_chapter));
            if (clickListener != null) {
              clickListener.viewClickListener(view);
              popupWindow.dismiss();
            }
          });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });

    // Runs on every dismissal path, whether from a row click or an outside touch, so the dimming
    // never outlives the popup.
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        setBackgroundAlpha(mContext, 1.0f);
      }
    });
    DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
    int width = dm.widthPixels;
    // This overrides the MATCH_PARENT width given to the constructor; a 1080 px wide screen gives
    // 1080/3+20 = 380 px.
    popupWindow.setWidth(width/3+20);
    int[] location = new int[2];
    // This fills location with the anchor's top-left corner in screen coordinates, which the
    // position sum below uses.
    v.getLocationOnScreen(location);

    // x places the popup's right edge 80 px left of the anchor's centre. With the anchor at x=900,
    // 120 px wide, and the popup 380 px wide: 900+60-380-80 = 500. The content is measured at the
    // popup width, so y is the anchor's top minus the popup's measured height.
    contentView.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWindow.getWidth() - 80,
        location[1] - contentView.getMeasuredHeight());
    // Dimming is applied after the popup is shown and paired with the reset in the dismiss
    // listener.
    setBackgroundAlpha(mContext, 0.5f);
  }

  /**
   * 设置添加屏幕的背景透明度
   *
   * @param bgAlpha （0-1）
   */
  protected void setBackgroundAlpha(Context mContext, float bgAlpha) {
    // The cast throws ClassCastException for any non-Activity context; the alpha applies to the
    // whole window behind the popup.
    Window window = ((Activity) mContext).getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.alpha = bgAlpha;
    window.setAttributes(lp);
  }


}
