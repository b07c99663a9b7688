/*
 * Logs every push SDK broadcast in full, then dispatches on its action. Before the dispatch,
 * printBundle dumps all extras and processCustomMessage logs the message and EXTRA strings,
 * whatever the action. A received custom message is logged again, and an opened notification
 * restarts MainActivity in a cleared task carrying the EXTRA string; other actions only log. Any
 * exception is caught and dropped, so handling simply stops at that point.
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

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MYRECEIVER";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();

			// printBundle runs first on every broadcast; with no extras, bundle.keySet throws and
			// the outer catch skips every later step, including the dispatch.
			MyLog.i(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			//调用自定义消息
			processCustomMessage(context, bundle);

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				MyLog.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				MyLog.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				// Second call for this action: message and extras were already logged once before
				// the dispatch.
				processCustomMessage(context, bundle);

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				MyLog.i(TAG, "[MyReceiver] 接收到推送下来的通知");

				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				MyLog.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				MyLog.i(TAG, "[MyReceiver] 用户点击打开了通知");
				openActivity(context,bundle);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				MyLog.i(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Read straight from the intent; false when the extra is absent.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				MyLog.i(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				MyLog.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		}catch (Exception e){}

	}
	//打开自定义的Activity
	private void openActivity(Context context, Bundle bundle) {
		// CLEAR_TASK together with NEW_TASK discards the current task so MainActivity becomes its
		// only screen; is_jpush marks this launch and jpush carries the raw EXTRA JSON string,
		// which is null when the notification had none.
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.putExtra("is_jpush",true);
		i.putExtra("jpush",bundle.getString("cn.jpush.android.EXTRA"));
		i.setClass(context, MainActivity.class);
		context.startActivity(i);
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Non-string values are read with their own getters because getString returns null for
			// them.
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
					// Each field of the EXTRA JSON becomes one line, e.g. {"a":"1"} adds
					// key:cn.jpush.android.EXTRA, value: [a - 1]; an empty EXTRA is skipped and
					// bad JSON adds nothing.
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
	//打印自定义消息内容
	private void processCustomMessage(Context context, Bundle bundle) {
		// Only logs; either value is null when its key is absent.
		String message = bundle.getString("cn.jpush.android.MESSAGE");
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		MyLog.i(TAG,"message=" + message);
		MyLog.i(TAG,"extras=" + extras);
	}
}
