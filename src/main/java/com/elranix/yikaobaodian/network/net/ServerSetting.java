package com.elranix.yikaobaodian.network.net;

/**
 * The one setting that points every server the app names at another machine: the system property
 * {@code ykbd.server} (for example http://127.0.0.1:8080). When it is set, a server URL keeps its
 * path and its host name becomes the first path segment, so the servers stay apart:
 * https://exam.example/api/ becomes http://127.0.0.1:8080/exam.example/api/. Unset, the URL stands.
 */
public final class ServerSetting {
    public static final String PROPERTY = "ykbd.server";

    private ServerSetting() {
    }

    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) return url;
        int start = url.indexOf("://") + 3;
        int slash = url.indexOf('/', start);
        String hostPort = slash < 0 ? url.substring(start) : url.substring(start, slash);
        String path = slash < 0 ? "/" : url.substring(slash);
        return server.replaceAll("/+$", "") + "/" + hostPort.replace(':', '_') + path;
    }
}
