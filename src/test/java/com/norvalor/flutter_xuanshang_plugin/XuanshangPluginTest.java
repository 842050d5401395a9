/*
 * Drives the xuanshang plug-in's method channel through a host: init passes the media and user
 * ids, show opens the task-list dialog over the activity, and the test reads that dialog's text
 * back.
 */
package com.norvalor.flutter_xuanshang_plugin;

import static host.FlutterHost.args;
import static org.junit.Assert.assertEquals;

import host.FlutterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XuanshangPluginTest {
    private final FlutterHost host = new FlutterHost();

    @Test
    public void initThenShowOpensTheTaskListOnTheActivity() {
        assertEquals("success true", host.call("flutter_xuanshang_plugin", "init", args("mtId", "mt-1", "userId", "u1")));
        assertEquals("success true", host.call("flutter_xuanshang_plugin", "show", args("oaid", "oaid-9")));
        // The XSSDK stub builds this title and message from the ids kept by init, so show must
        // follow init.
        assertEquals("Xuanshang stand-in: task list | mtId=mt-1, userId=u1, oaid=oaid-9", FlutterHost.describeLatestDialog());
    }

    @Test
    public void emptyMtIdOrOaidIsRefused() {
        assertEquals("error -300 参数错误，mtId 不能为空", host.call("flutter_xuanshang_plugin", "init", args()));
        assertEquals("error -300 参数错误，oaid 不能为空", host.call("flutter_xuanshang_plugin", "show", args()));
        // A method name the channel does not serve answers notImplemented, even with null
        // arguments.
        assertEquals("notImplemented", host.call("flutter_xuanshang_plugin", "hide", null));
    }
}
