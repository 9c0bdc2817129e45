// Stand-in for dkplayer's com.dueeeke.videocontroller.component.GestureView (the library is not
// served by any registry): the hint shown while the user slides across the video to seek.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IGestureComponent;

/**
 * A centred box showing "target / length" while a horizontal slide seeks; hidden otherwise. The
 * controller detects the slide and reports it here.
 */
public class GestureView extends FrameLayout implements IGestureComponent {

    private final TextView mHint;

    public GestureView(Context context) {
        super(context);
        mHint = new TextView(context);
        mHint.setTextColor(Color.WHITE);
        mHint.setTextSize(16);
        mHint.setBackgroundColor(0x99000000);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mHint.setPadding(padding, padding / 2, padding, padding / 2);
        mHint.setVisibility(GONE);
        addView(mHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void attach(BaseVideoController controller) {
        // the controller drives the slide callbacks
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // a state change ends any hint left on screen
        mHint.setVisibility(GONE);
    }

    @Override
    public void onStartSlide() {
        mHint.setVisibility(VISIBLE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        mHint.setText(VodControlView.stringForTime(slidePosition) + " / " + VodControlView.stringForTime(duration));
    }

    @Override
    public void onStopSlide() {
        mHint.setVisibility(GONE);
    }
}
