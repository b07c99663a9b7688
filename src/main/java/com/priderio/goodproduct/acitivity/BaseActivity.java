/*
 * Base class for the app's screens. It fixes the order in which subclass hooks run during creation
 * and turns clicks on any view that registers this activity into widgetClick calls. It also offers
 * shortcuts for launching screens by class and for building list layouts and dividers. Subclasses
 * supply the layout id and the hook bodies, while the base owns the lifecycle calls.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.util.GuideFileUtils;
import com.priderio.goodproduct.util.ShareFileUtils;
import com.priderio.goodproduct.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

/**
 * Screen template. onCreate: the stored preferences (ShareFileUtils, GuideFileUtils) opened, initParms(extras), content view getChildView() (its title_bar, if
 * any, as mTitleBarView), ButterKnife binding, initData. onPostCreate (after the subclass's onCreate has finished, so a subclass may set and
 * bind its own content view there): setListener, then doBusiness.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * getClass() returns the runtime subclass, so each screen logs under its own name, for example
     * MainActivity.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Set at construction to the activity itself, so subclasses can pass it wherever a Context is
     * needed.
     */
    protected Context context = this;
    /**
     * Null when the layout has no view with id title_bar.
     */
    protected TitleBarView mTitleBarView;

    public abstract void initParms(Bundle parms);

    public abstract int getChildView();

    public abstract void initData(Context mContext);

    public abstract void setListener(Context mContext);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareFileUtils.init(getApplicationContext());
        GuideFileUtils.init(getApplicationContext());
        initParms(getIntent().getExtras());
        setContentView(getChildView());
        // Looked up only after setContentView, because before that the window has no views.
        mTitleBarView = findViewById(R.id.title_bar);
        // Binding also needs the content view in place, so the fields it fills are ready by the
        // time initData runs.
        ButterKnife.bind(this);
        initData(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setListener(this);
        doBusiness(this);
    }

    @Override
    public void onClick(View v) {
        // Subclasses register this activity as the click listener and branch on the clicked view
        // in widgetClick.
        widgetClick(v);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * With isFinish true, the new screen starts first and this one then finishes, so Back does not
     * return here.
     */
    public void startActivity(Class<?> clz, boolean isFinish) {
        startActivity(clz);
        if (isFinish) {
            finish();
        }
    }

    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Two-column grid.
        return new GridLayoutManager(context, 2);
    }

    public RecyclerView.LayoutManager createLayoutManagerLine(Context context) {
        return new LinearLayoutManager(context);
    }

    public RecyclerView.ItemDecoration createItemDecoration(Context context) {
        // Dividers are drawn in the contextbg colour.
        return new DefaultItemDecoration(ContextCompat.getColor(context, R.color.contextbg));
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return createItemDecoration(context);
    }
}
