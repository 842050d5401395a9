/*
 * An ad event for Flutter: what happened (type), a message, and which kind of ad sent it
 * (adType, empty when not given). toMap gives these fields to the event channel.
 */
package com.telnono.flutter_plugin_ad.entity;

import java.util.HashMap;
import java.util.Map;

public class AdEvent {
    private final String type;
    private final String msg;
    private final String adType;

    public AdEvent(String type, String msg) {
        this(type, msg, "");
    }

    public AdEvent(String type, String msg, String adType) {
        this.type = type;
        this.msg = msg;
        this.adType = adType;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("msg", msg);
        map.put("adType", adType);
        return map;
    }
}
