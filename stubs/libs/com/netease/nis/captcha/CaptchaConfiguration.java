// Stand-in for com.netease.nis.captcha.CaptchaConfiguration (the sign-in check service's SDK is not
// served by any registry): the settings of a check.
package com.netease.nis.captcha;

import android.content.Context;

/**
 * What Captcha.init needs: the check's id, its mode, the listener to report to and how long a
 * check may take.
 */
public class CaptchaConfiguration {

    /**
     * How the check is shown. In the no-sense mode the user normally sees nothing.
     */
    public enum ModeType {
        MODE_INTELLIGENT_NO_SENSE
    }

    final String captchaId;
    final ModeType mode;
    final CaptchaListener listener;
    final long timeout;
    final boolean debug;

    private CaptchaConfiguration(Builder builder) {
        this.captchaId = builder.captchaId;
        this.mode = builder.mode;
        this.listener = builder.listener;
        this.timeout = builder.timeout;
        this.debug = builder.debug;
    }

    public static class Builder {
        private String captchaId;
        private ModeType mode = ModeType.MODE_INTELLIGENT_NO_SENSE;
        private CaptchaListener listener;
        private long timeout = 10000L;
        private boolean debug;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Milliseconds a check may take.
         */
        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * The context is where the SDK would show its check window; none is shown here.
         */
        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
