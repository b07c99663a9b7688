/*
 * Shows a read-only dialog listing a product's attributes, one row per attribute with its name and
 * value. It calls the listener with onHide(true, 1) when the confirm button is pressed. onCreate
 * sets the layout and inflater, wires the button in initView, then fills the rows in initData.
 */
package com.priderio.goodproduct.dilaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.GoodDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    OnSureClickListener mListener;
    /**
     * Replaced by the list passed to the four-argument constructor. The shorter constructors keep
     * this empty list, so no rows are shown.
     */
    private List<GoodDetailsBean.AttrBean> AttrBean = new ArrayList<> ();


    private static final String TAG = "SELECTPHOTOTYPEDIALOG";
    LinearLayout llGoodAddAttr;
    Button btnGoodAddAttrSure;
    private static LayoutInflater mInflater;


    public SelectTypeDialog(Context context) {
        super (context);
        this.context = context;
    }

    public SelectTypeDialog(Context context, int theme) {
        super (context, theme);
        this.context = context;
    }

    public SelectTypeDialog(Context context, int theme, OnSureClickListener listener, List<GoodDetailsBean.AttrBean> attrBean) {
        super (context, theme);
        this.context = context;
        this.mListener = listener;
        this.AttrBean = attrBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.dialog_good_attr);
        // Stored before initData, which inflates every row with it; the field is static and so
        // shared by all instances.
        mInflater = LayoutInflater.from (context);
        initView ();
        initData ();
    }


    private void initView() {
        llGoodAddAttr = findViewById (R.id.llGoodAddAttr);
        btnGoodAddAttrSure = findViewById (R.id.btnGoodAddAttrSure);
        btnGoodAddAttrSure.setOnClickListener (this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId ()) {
            case R.id.btnGoodAddAttrSure:
                // Always sends operation 1. No selection is made in this dialog, so nothing else
                // is passed.
                mListener.onHide (true, 1);
                break;
        }
    }

    private void initData() {
        for (int i = 0; i < AttrBean.size (); i++) {
            // Each row is inflated against the container for its layout params but attached by the
            // addView below.
            LinearLayout attrLl = (LinearLayout) mInflater.inflate (R.layout.add_attr, llGoodAddAttr, false);
            TextView addattrtitle = attrLl.findViewById (R.id.tvAttrTitle);
            TextView addattralue = attrLl.findViewById (R.id.tvAttrValus);
            addattrtitle.setText (AttrBean.get (i).getAttr_name () + "");
            addattralue.setText (AttrBean.get (i).getAttr_value () + "");
            llGoodAddAttr.addView (attrLl);
        }

    }

    public interface OnSureClickListener {
        void onHide(boolean isAgree, int operationID);
    }
}
