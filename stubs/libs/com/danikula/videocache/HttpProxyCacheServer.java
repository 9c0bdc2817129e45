// Stand-in for com.danikula.videocache.HttpProxyCacheServer (the library is not served by any
// registry). The local caching proxy is not rebuilt: getProxyUrl hands back the URL itself, so the
// player streams straight from the source.
package com.danikula.videocache;

import android.content.Context;

/**
 * Gives the URL a player should open for a video. Without the caching proxy that is the video's
 * own URL.
 */
public class HttpProxyCacheServer {

    /**
     * Takes the app's context like the real server, which keeps its cache files there; with no
     * cache kept here it needs nothing from it.
     */
    public HttpProxyCacheServer(Context context) {
    }

    /**
     * Returns the URL to play url through; here, url unchanged.
     */
    public String getProxyUrl(String url) {
        return url;
    }
}
