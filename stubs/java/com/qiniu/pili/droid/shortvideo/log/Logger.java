// Stand-in for the Qiniu short video SDK's logger (com.qiniu.pili.droid.shortvideo), not the real library: named loggers writing to android.util.Log.
package com.qiniu.pili.droid.shortvideo.log;

import android.util.Log;

public final class Logger {
    public static final Logger DECODER = new Logger("Decoder");

    private final String name;

    private Logger(String name) {
        this.name = name;
    }

    public void debug(String tag, String msg) {
        Log.d(tag, name + ": " + msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, name + ": " + msg);
    }

    public void error(String tag, String msg) {
        Log.e(tag, name + ": " + msg);
    }
}
