package com.fenvatec.interdefend.utils;

/**
 * Numbers written as Chinese numerals, for the result's question labels.
 */
public class InputCapLowerToUpperUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private InputCapLowerToUpperUtils() {
    }

    /**
     * 0 to 99 as a Chinese numeral: 1 is 一, 10 is 十, 12 is 十二, 25 is 二十五.
     */
    public static String numberToChinese(int number) {
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
