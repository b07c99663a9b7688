/*
 * Receives push SDK broadcasts, told apart by their action strings, and mostly just logs them.
 * Only an opened notification has an effect: MainActivity starts with every extra of the broadcast
 * copied over. Every exception in onReceive is caught and dropped, so a missing extras bundle or a
 * bad value ends handling without crashing the receiver. printBundle turns a bundle into readable
 * text, reading each known key with its real type.
 */
package com.priderio.goodproduct.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.util.MyLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends BroadcastReceiver {
	private static final String TAG = "MYJPUSHMESSAGERECEIVER";
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// getExtras returns null when the broadcast carries no extras; the next getString or
			// getInt call then throws, and the outer catch ends handling.
			Bundle bundle = intent.getExtras();
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				MyLog.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				MyLog.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				MyLog.i(TAG, "[MyReceiver] 接收到推送下来的通知");

				// getInt yields 0 when the ID key is absent.
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				MyLog.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				MyLog.i(TAG, "[MyReceiver] 用户点击打开了通知");
				Intent mainIntent = new Intent(context, MainActivity.class);
				mainIntent.putExtras(bundle);
				// NEW_TASK is needed because a receiver's context is not an Activity; without it
				// startActivity throws.
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mainIntent);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				MyLog.i(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Read straight from the intent rather than the bundle; false when the extra is
				// absent.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				MyLog.i(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				MyLog.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		}catch (Exception e){}

	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The ID is an int and the connection flag a boolean, so getString would return null
			// for them; each is read with its own getter.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					MyLog.i(TAG,"This message has no Extra data");
					continue;
				}

				try {
					// EXTRA holds a JSON object, listed one line per field, e.g. {"a":"1"} appends
					// key:cn.jpush.android.EXTRA, value: [a - 1]; a parse error adds none of its
					// fields.
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					MyLog.i(TAG,"Get message extra JSON error!");
				}catch (Exception e){
					MyLog.i(TAG,"Exception");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
