/*
 * Three public, static, mutable lookup tables keyed by phone number, each built with double-brace
 * initialization and so an anonymous HashMap subclass.
 */
package com.velmemex.ehome.util;

import java.util.HashMap;

public class PhoneNumberMaps {
    public static HashMap<String, String> defaultPhoneNumbers = new HashMap<String, String>() {{
        put("19900000001", "19900000001");
    }};

    /**
     * Each key maps to itself, so get returns the number when it is listed and null otherwise.
     */
    public static HashMap<String, String> validPhoneNumbers = new HashMap<String, String>() {{
        put("19900000001", "19900000001");
        put("19900000002", "19900000002");
        put("19900000003", "19900000003");
        put("19900000004", "19900000004");
        put("19900000005", "19900000005");
        put("19900000006", "19900000006");
        put("19900000007", "19900000007");
        put("19900000008", "19900000008");
        put("19900000009", "19900000009");
        put("19900000010", "19900000010");

    }};

    /**
     * Only four numbers have a ringtone file name; get returns null for the others.
     */
    public static HashMap<String, String> phoneRingtoneFiles = new HashMap<String, String>(){{
        put("19900000001","cms.mp3");
        put("19900000002","bjw.mp3");
        put("19900000003","zlz.mp3");
        put("19900000004","ch.mp3");

    }};

}
