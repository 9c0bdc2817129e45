// Stand-in for dkplayer's com.dueeeke.videoplayer.player.ProgressManager (the library is not served
// by any registry): the hook VideoView uses to store and restore a playing position per URL.
package com.dueeeke.videoplayer.player;

/**
 * Keeps playing positions per URL. VideoView reads {@link #getSavedProgress(String)} before it
 * opens a URL and seeks there once prepared; it calls {@link #saveProgress(String, long)} when it
 * pauses or releases a video, and with 0 when a video plays to its end.
 */
public abstract class ProgressManager {

    /**
     * Stores the position, in milliseconds, reached in the video at url.
     */
    public abstract void saveProgress(String url, long progress);

    /**
     * Returns the position, in milliseconds, to resume the video at url from; 0 starts at the
     * beginning.
     */
    public abstract long getSavedProgress(String url);
}
