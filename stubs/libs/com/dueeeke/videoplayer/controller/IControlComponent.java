// Stand-in for dkplayer's com.dueeeke.videoplayer.controller.IControlComponent (the library is not
// served by any registry): a view laid over the player that follows its states.
package com.dueeeke.videoplayer.controller;

import android.view.View;

/**
 * A part of the player's controls. The controller adds {@link #getView()} over the video and
 * reports every play state (VideoView.STATE_*), player state (normal / full screen), show/hide of
 * the controls and, while playing, the position each second.
 */
public interface IControlComponent {

    /**
     * Called once when the component is added to a controller.
     */
    void attach(BaseVideoController controller);

    View getView();

    void onPlayStateChanged(int playState);

    default void onPlayerStateChanged(int playerState) {
        // most components look the same in normal and full-screen mode
    }

    default void onVisibilityChanged(boolean isVisible) {
        // most components follow the play state only
    }

    default void setProgress(int duration, int position) {
        // only components that show the position need it
    }
}
