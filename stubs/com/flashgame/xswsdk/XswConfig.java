/*
 * Stand-in for the task-wall SDK (an ad/task service, not rebuilt): the channel it serves.
 */
package com.flashgame.xswsdk;

public class XswConfig {
    final String channelId;
    final String secretKey;

    public XswConfig(String channelId, String secretKey) {
        this.channelId = channelId;
        this.secretKey = secretKey;
    }
}
