/*
 * Contract with two callbacks: one shows a message string, the other sends one.
 */
package com.telnono.flutter_plugin_ad;

public interface IShowMessage {
    void onShowMessage(String message);

    void sendMessage(String message);
}
