package com.elranix.yikaobaodian.utils;

/**
 * Format checks for user input.
 */
public class FormatUtils {

    private FormatUtils() {
    }

    /**
     * A password is strong enough when it has at least 8 characters and holds both an English
     * letter and a digit ("新密码最少为8位", "新密码需包含英文和数字"). Login uses the same rule to
     * suggest changing a weak password.
     */
    public static boolean checkPassword(String password) {
        if (password == null || password.length() < 8) {
            return false;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else if (c >= '0' && c <= '9') {
                hasDigit = true;
            }
        }
        return hasLetter && hasDigit;
    }
}
