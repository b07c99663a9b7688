/*
 * Connects OnlinebankingActivity's @BindView fields to views. Each constructor looks up every id
 * under a source view and stores the cast result in the target's package-visible fields, and
 * unbind clears them again. Utils.findRequiredViewAsType throws an exception naming the field when
 * a view is missing or has the wrong type, so the layout must contain all eight ids.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.MyEditText;
import com.priderio.goodproduct.view.TitleBarView;

public class OnlinebankingActivity_ViewBinding implements Unbinder {
    private OnlinebankingActivity target;

    public OnlinebankingActivity_ViewBinding(OnlinebankingActivity target) {
        // With no source given, the lookups search the whole window from its decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OnlinebankingActivity_ViewBinding(OnlinebankingActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.etOnlinbakeingWeixin = Utils.findRequiredViewAsType(source, R.id.etOnlinbakeingWeixin, "field 'etOnlinbakeingWeixin'", MyEditText.class);
        target.etOnlinbakeingPhone = Utils.findRequiredViewAsType(source, R.id.etOnlinbakeingPhone, "field 'etOnlinbakeingPhone'", MyEditText.class);
        target.btnOnlinbakeingVeri = Utils.findRequiredViewAsType(source, R.id.btnOnlinbakeingVeri, "field 'btnOnlinbakeingVeri'", Button.class);
        target.etOnlinbakeingVeri = Utils.findRequiredViewAsType(source, R.id.etOnlinbakeingVeri, "field 'etOnlinbakeingVeri'", MyEditText.class);
        target.etOnlinbakeingAll = Utils.findRequiredViewAsType(source, R.id.etOnlinbakeingAll, "field 'etOnlinbakeingAll'", MyEditText.class);
        target.tvOnlinbakeingAll = Utils.findRequiredViewAsType(source, R.id.tvOnlinbakeingAll, "field 'tvOnlinbakeingAll'", TextView.class);
        target.btnOnlinbakeing = Utils.findRequiredViewAsType(source, R.id.btnOnlinbakeing, "field 'btnOnlinbakeing'", Button.class);
    }

    @Override
    public void unbind() {
        OnlinebankingActivity target = this.target;
        // Clearing the target first makes a second unbind call fail here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object lives on; any
        // later use of them sees null.
        target.titleBar = null;
        target.etOnlinbakeingWeixin = null;
        target.etOnlinbakeingPhone = null;
        target.btnOnlinbakeingVeri = null;
        target.etOnlinbakeingVeri = null;
        target.etOnlinbakeingAll = null;
        target.tvOnlinbakeingAll = null;
        target.btnOnlinbakeing = null;
    }
}
