/*
 * Shows a splash layout for two seconds, then opens MainActivity and finishes itself; it also logs
 * lifecycle steps and reports resume and pause to the analytics agent.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.priderio.goodproduct.R;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends BaseActivity {

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * This activity is passed as the Intent context from inside the delayed runnable.
     */
    private Context context = this;

    @Override
    public int getChildView() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Context mContext) {

    }

    @Override
    public void setListener(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

        // A Handler built with no arguments uses the calling thread's looper, so the runnable runs
        // on that thread 2000 ms later. finish() removes the splash from the back stack, so
        // pressing Back in MainActivity does not return here.
        new Handler().postDelayed(() -> {
            Log.i("main22","splash_start1");
                startActivity(new Intent(context, MainActivity.class));
                Log.i("main22","splash_start2");
                finish();
        }, 2000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        Log.i("main22","splash_onPause");
        MobclickAgent.onPause(this);
    }

    protected void onStop() {
        super.onStop();
        Log.i("main22","splash_onStop");
    }
}
