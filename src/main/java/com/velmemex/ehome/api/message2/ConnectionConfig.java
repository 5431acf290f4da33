/*
 * Holds process-wide static settings read by ImConnection and MessageSender: the handshake URL
 * (kept as the token), the send URL, the terminal id stored at login, and fixed byte limits for
 * message parameters.
 */
package com.velmemex.ehome.api.message2;

 public final class ConnectionConfig {
 
     private static String token;
 
     public static String getToken() {
         return token;
     }
 
     public static void setToken(String token) {
         ConnectionConfig.token = token;
     }
 
     private static String serverUrl;
 
     public static String getServerUrl() {
         return serverUrl;
     }
 
     public static void setServerUrl(String serverUrl) {
         ConnectionConfig.serverUrl = serverUrl;
     }
 
     private static String terminalId;
 
     public static String getTerminalId() {
         // Falls back to "000000" until a login stores an id, so headers and signatures never
         // receive null here.
         return terminalId == null ? "000000" : terminalId;
     }
 
     public static void setTerminalId(String terminalId) {
         ConnectionConfig.terminalId = terminalId;
     }
 
     /**
      * 5 * 1024 = 5120 bytes and 700 * 1024 = 716800 bytes, both compared against the UTF-8 size
      * of message content.
      */
     public static int getSmallPayloadLimit() {
         return 5 * 1024;
     }
 
     public static int getLargePayloadLimit() {
         return 700 * 1024;
     }
 
     public static int getMaxParamLength() {
         return 200;
     }
 }
