/*
 * Shows a dialog with one row per shipping option and reports the tapped row's index to the
 * listener through onHide(true, index). The options come from the SureOrderBean when mBuytype is 1
 * and from the cart bean for any other value, so only the five-argument constructors supply what
 * initData reads. onCreate sets the layout, stores the inflater, finds the row container and then
 * builds the rows. The dialog's own onClick does nothing, as each row carries its own listener.
 */
package com.priderio.goodproduct.dilaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.OrderCarGoodListBean;
import com.priderio.goodproduct.bean.SureOrderBean;

public class SelectSfTypeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    OnSureClickListener mListener;

    private SureOrderBean mSureOrderBean;
    private OrderCarGoodListBean.CartBean mOrderCarGoodListBean;

    private static final String TAG = "SELECTPHOTOTYPEDIALOG";
    LinearLayout llGoodAddAttr;
    /**
     * Static, so every instance shares it; each onCreate reassigns it from that dialog's context
     * before rows are inflated.
     */
    private static LayoutInflater mInflater;
    /**
     * Stays 1 for the shorter constructors. A value of 1 reads shipping from the order bean, and
     * any other value reads it from the cart bean.
     */
    private int mBuytype = 1;

    public SelectSfTypeDialog(Context context) {
        super (context);
        this.context = context;
    }

    public SelectSfTypeDialog(Context context, int theme) {
        super (context, theme);
        this.context = context;
    }

    public SelectSfTypeDialog(Context context, int theme, OnSureClickListener listener, OrderCarGoodListBean.CartBean cartBean, int buytype) {
        super (context, theme);
        this.context = context;
        this.mListener = listener;
        this.mOrderCarGoodListBean = cartBean;
        this.mBuytype = buytype;
    }

    public SelectSfTypeDialog(Context context, int theme, OnSureClickListener listener, SureOrderBean sureOrderBean, int buytype) {
        super (context, theme);
        this.context = context;
        this.mListener = listener;
        this.mSureOrderBean = sureOrderBean;
        this.mBuytype = buytype;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The layout must be set before initView looks up the container, and initData needs both
        // the inflater and the container.
        setContentView (R.layout.dialog_sf_attr);
        mInflater = LayoutInflater.from (context);
        initView ();
        initData ();
    }


    private void initView() {
        llGoodAddAttr = findViewById (R.id.llGoodAddAttr);

    }


    private void initData() {
        if (mBuytype == 1)
            for (int i = 0; i < mSureOrderBean.getShipping ().size (); i++) {
                // Inflated against the container so its layout params apply, but not attached,
                // because addView adds it below.
                LinearLayout shipLl = (LinearLayout) mInflater.inflate (R.layout.add_attr, llGoodAddAttr, false);
                TextView addattrtitle = shipLl.findViewById (R.id.tvAttrTitle);
                TextView addattralue = shipLl.findViewById (R.id.tvAttrValus);
                // The title is blanked so each row shows only the shipping name.
                addattrtitle.setText ("");
                addattralue.setText (mSureOrderBean.getShipping ().get (i).getName ());
                llGoodAddAttr.addView (shipLl);
                // A per-row copy of the index for the listener; for example, the third row reports
                // position 2.
                int finalI = i;
                shipLl.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View view) {
                        mListener.onHide (true, finalI);
                    }
                });
            }
        else
            for (int i = 0; i < mOrderCarGoodListBean.getShipping ().size (); i++) {
                LinearLayout shipLl = (LinearLayout) mInflater.inflate (R.layout.add_attr, llGoodAddAttr, false);
                TextView addattrtitle = shipLl.findViewById (R.id.tvAttrTitle);
                TextView addattralue = shipLl.findViewById (R.id.tvAttrValus);
                addattrtitle.setText ("");
                addattralue.setText (mOrderCarGoodListBean.getShipping ().get (i).getName ());
                llGoodAddAttr.addView (shipLl);
                int finalI = i;
                shipLl.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View view) {
                        mListener.onHide (true, finalI);
                    }
                });
            }
    }

    /**
     * Empty: only the row listeners set in initData react to taps.
     */
    @Override
    public void onClick(View view) {
    }

    public interface OnSureClickListener {
        void onHide(boolean isAgree, int position);
    }
}
