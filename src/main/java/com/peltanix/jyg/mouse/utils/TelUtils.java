package com.peltanix.jyg.mouse.utils;

import java.util.regex.Pattern;

/**
 * Phone number check.
 */
public class TelUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * Whether tel is a mainland mobile number: 11 digits starting with 1. Null and "" are not.
     */
    public static boolean isPhoneNumb(String tel) {
        return tel != null && MOBILE.matcher(tel).matches();
    }
}
