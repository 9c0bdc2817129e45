// Stand-in for dkplayer's com.dueeeke.videocontroller.component.TitleView (the library is not served
// by any registry): the top bar with a back button and the video's title.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.elranix.yikaobaodian.R;

/**
 * Top bar shown in full screen while the controls are shown. Its back button carries the id
 * R.id.dk_title_back so the page can find it and give it its own back handling.
 */
public class TitleView extends FrameLayout implements IControlComponent {

    private final LinearLayout mBar;
    private final TextView mTitle;
    private boolean mFullScreen;
    private boolean mControlsShown = true;

    public TitleView(Context context) {
        super(context);
        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.HORIZONTAL);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mBar.setBackgroundColor(0x66000000);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mBar.setPadding(padding, padding, padding, padding);

        ImageView back = new ImageView(context);
        back.setId(R.id.dk_title_back);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(Color.WHITE);
        mBar.addView(back, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(16);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setPadding(padding, 0, padding, 0);
        mBar.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        updateVisibility();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void attach(BaseVideoController controller) {
        // the bar follows the controller's states; the page wires the back button itself
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // shown the same way in every play state
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen = playerState == VideoView.PLAYER_FULL_SCREEN;
        updateVisibility();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        mControlsShown = isVisible;
        updateVisibility();
    }

    private void updateVisibility() {
        mBar.setVisibility(mFullScreen && mControlsShown ? VISIBLE : GONE);
    }
}
