/*
 * Holds shared constants: the success code that response bodies are checked against, service and
 * image base paths, a client tag, a key string, and the audio-recording permission request, plus a
 * lazily created singleton.
 */
package com.fenvatec.interdefend.net;

import android.Manifest;

public class Constants {

    public static Constants constants = null;
    public static final int SUCCESSFUL = 200;
    /**
    * 面试答辩地址
    * */
    public static final String INTERVIEW_URL = "http://203.0.113.10:8088/ksbd/interviewDefense/";

    /**
     *客户端标识 deep_android
     */
    public static final String CLIENT_TYPE = "deep_android";

    /**
     * 面试答辩图片地址
     */
    public static final String APPENAME_IMAGE_URL = "https://img.example/tk_img/";

    public static final String PayList = "PayList";

    /**
     * Builds the instance on first use with a check, a class lock and a second check, so
     * concurrent first callers share one.
     */
    public static Constants getInstance() {
        if (constants == null) {
            synchronized (Constants.class) {
                if (constants == null) {
                    constants = new Constants();
                }
            }
        }
        return constants;
    }

    // 录音权限
    public static final int PERMISSION_REQUEST_CODE_RECORDING = 10010;
    public static String[] permissionRecording = {
            Manifest.permission.RECORD_AUDIO};
}
