// Stand-in for com.netease.nis.captcha.CaptchaListener (the sign-in check service's SDK is not
// served by any registry).
package com.netease.nis.captcha;

/**
 * Hears a check started by Captcha.validate().
 */
public interface CaptchaListener {

    void onReady();

    /**
     * @param result   "true" when the check passed
     * @param validate the token the app sends on with its request; empty when the check failed
     * @param message  a note from the check, empty when there is none
     */
    void onValidate(String result, String validate, String message);

    void onError(int code, String message);

    void onClose(Captcha.CloseType type);
}
