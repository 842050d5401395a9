package com.norvalor.flutter_xuanshang_plugin;

public final class R {
    private R() {
    }
}
