/*
 * Drops a four-character code prefix: "300:abc" gives "abc", shorter or null gives "".
 */
package com.velmemex.ehome.api.message2;

 public class MessageUtils {

     public static String stripPrefix(String message) {
         return message != null && message.length() > 4 ? message.substring(4) : "";
     }

 }
