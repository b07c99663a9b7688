/*
 * Thin wrappers over android.util.Log at five levels; each call forwards the tag and text only
 * while LOG_ENABLE is true.
 */
package com.priderio.goodproduct.push;

import android.util.Log;

public class Logger {
	/**
	 * As a static final constant, setting it false lets the compiler drop every guarded call.
	 */
	private static final boolean LOG_ENABLE = true;

	public static void i(String tag, String info){
		if (LOG_ENABLE) {
			Log.i(tag, info);
		}
	}

	public static void v(String tag, String info){
		if (LOG_ENABLE) {
			Log.v(tag, info);
		}
	}

	public static void d(String tag, String info){
		if (LOG_ENABLE) {
			Log.d(tag, info);
		}
	}
	public static void w(String tag, String info){
		if (LOG_ENABLE) {
			Log.w(tag, info);
		}
	}

	public static void e(String tag, String info){
		if (LOG_ENABLE) {
			Log.e(tag, info);
		}
	}
}
