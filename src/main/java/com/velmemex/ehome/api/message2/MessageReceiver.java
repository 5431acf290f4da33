/*
 * Callback for response lines; ImConnection picks one by getMessageCode.
 */
package com.velmemex.ehome.api.message2;

 public interface MessageReceiver {
     void receive(String response);
 
     String getMessageCode();
 }
