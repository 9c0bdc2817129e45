// Stand-in for dkplayer's com.dueeeke.videoplayer.controller.IGestureComponent (the library is not
// served by any registry): a control component that shows the seek gesture's progress.
package com.dueeeke.videoplayer.controller;

/**
 * Told by the controller when a horizontal slide starts, moves and ends.
 */
public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    /**
     * @param slidePosition   the position, in ms, the slide would seek to
     * @param currentPosition the position, in ms, when the slide started
     * @param duration        the video's length in ms
     */
    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onStopSlide();
}
