/*
 * Looks up the back button, title text, round avatar image, avatar row, nickname field and
 * nickname row by id under a root view, and stores them in the matching activity fields. Each
 * lookup throws at once if the view is missing or has the wrong type, so a layout without any of
 * these ids fails when it is bound. unbind sets all six fields back to null and may be called only
 * once.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.RoundImageView;

public class MyInfoEditActivity_ViewBinding implements Unbinder {
    private MyInfoEditActivity target;

    public MyInfoEditActivity_ViewBinding(MyInfoEditActivity target) {
        // With no root view given, the activity window's decor view is searched, so the whole
        // content layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public MyInfoEditActivity_ViewBinding(MyInfoEditActivity target, View source) {
        this.target = target;

        target.ivTitleLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_title_left_back, "field 'ivTitleLeftBack'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        target.rivInfoEditHead = Utils.findRequiredViewAsType(source, R.id.rivInfoEditHead, "field 'rivInfoEditHead'", RoundImageView.class);
        target.llInfoEditHead = Utils.findRequiredViewAsType(source, R.id.llInfoEditHead, "field 'llInfoEditHead'", LinearLayout.class);
        target.etInfoEditNick = Utils.findRequiredViewAsType(source, R.id.etInfoEditNick, "field 'etInfoEditNick'", EditText.class);
        target.llInfoEditNick = Utils.findRequiredViewAsType(source, R.id.llInfoEditNick, "field 'llInfoEditNick'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyInfoEditActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeftBack = null;
        target.titleNameText = null;
        target.rivInfoEditHead = null;
        target.llInfoEditHead = null;
        target.etInfoEditNick = null;
        target.llInfoEditNick = null;
    }
}
