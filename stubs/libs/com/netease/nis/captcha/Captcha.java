// Stand-in for com.netease.nis.captcha.Captcha (the sign-in check service's SDK is not served by any
// registry). No remote check is made: validate() passes at once and hands the listener a fresh
// local token, so the sign-in and password flows can go on. Mode and timeout are kept in the
// configuration as the SDK takes them but change nothing here.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * The check service: one instance, set up with {@link #init(CaptchaConfiguration)}, run with
 * {@link #validate()}, which reports to the configuration's listener on the main thread.
 */
public class Captcha {

    private static final String TAG = "Captcha";

    /**
     * Why a check window was closed.
     */
    public enum CloseType {
        USER_CLOSE
    }

    private static Captcha instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Runs a check: the listener hears onReady, then onValidate("true", token, "") with a token
     * made for this check. Nothing happens before init.
     */
    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        final String token = config.captchaId + "-" + UUID.randomUUID().toString().replace("-", "");
        if (config.debug) {
            Log.d(TAG, "local check passed, token " + token);
        }
        mainHandler.post(() -> {
            if (configuration != config) {
                return;
            }
            config.listener.onReady();
            config.listener.onValidate("true", token, "");
        });
    }

    /**
     * Drops the configuration; a check still waiting to report is dropped with it.
     */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        configuration = null;
    }
}
