// Part of the dkplayer stand-in (the library is not served by any registry): the shared shape of
// CompleteView and ErrorView.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * A cover over the picture with one line of text, shown in one play state; a tap opens the video
 * again, from the start or from its saved position.
 */
abstract class CoverView extends FrameLayout implements IControlComponent {

    private final int shownState;
    private BaseVideoController mController;

    CoverView(Context context, int background, String text, int textSize, int shownState, boolean fromStart) {
        super(context);
        this.shownState = shownState;
        setBackgroundColor(background);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTextSize(textSize);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (mController != null && mController.getPlayer() != null) {
                mController.getPlayer().replay(fromStart);
            }
        });
        setVisibility(GONE);
    }

    @Override
    public void attach(BaseVideoController controller) {
        mController = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == shownState ? VISIBLE : GONE);
    }
}
