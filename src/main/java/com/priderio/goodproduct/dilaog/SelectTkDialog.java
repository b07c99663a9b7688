/*
 * Shows a single-choice list of strings under a title picked by type, and sends the chosen string
 * to the listener when the confirm button is pressed. initData builds one row per string. It then
 * wires each row's title to store that string and move the selected icon to that row. The confirm
 * button calls onHide(true, selectPositionString) with whatever was tapped last.
 */
package com.priderio.goodproduct.dilaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priderio.goodproduct.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTkDialog extends Dialog implements View.OnClickListener {
    private Context context;
    OnSureClickListener mListener;
    private List<String> AttrBean = new ArrayList<> ();
    /**
     * Holds the text of the last tapped row, not its index. If confirm is pressed before any tap,
     * the listener gets an empty string.
     */
    private String selectPositionString = "";
    TextView tvTKDialogTitle;

    private int type; //1代表退款原因，其他代表货物状态

    private static final String TAG = "SELECTPHOTOTYPEDIALOG";
    LinearLayout llGoodAddAttr;
    Button btnGoodAddAttrSure;
    private static LayoutInflater mInflater;


    public SelectTkDialog(Context context) {
        super (context);
        this.context = context;
    }

    public SelectTkDialog(Context context, int theme) {
        super (context, theme);
        this.context = context;
    }

    public SelectTkDialog(Context context, int theme, OnSureClickListener listener, List<String> attrBean, int type) {
        super (context, theme);
        this.context = context;
        this.mListener = listener;
        this.AttrBean = attrBean;
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.dialog_tk_attr);
        mInflater = LayoutInflater.from (context);
        initView ();
        initData ();
    }


    private void initView() {
        llGoodAddAttr = findViewById (R.id.llGoodAddAttr);
        btnGoodAddAttrSure = findViewById (R.id.btnGoodAddAttrSure);
        tvTKDialogTitle = findViewById (R.id.tvTKDialogTitle);
        // The dialog itself handles the confirm tap in onClick.
        btnGoodAddAttrSure.setOnClickListener (this);


        // Type 1 shows the refund-reason title; every other value shows the goods-status title.
        if (type == 1) {
            tvTKDialogTitle.setText ("退款原因");
        } else {
            tvTKDialogTitle.setText ("货物状态");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId ()) {
            case R.id.btnGoodAddAttrSure:
                mListener.onHide (true, selectPositionString);
                break;
        }
    }

    private void initData() {
        // All rows are added first. The second loop then finds row i as child i of the container,
        // relying on that child being the row built for item i.
        for (int i = 0; i < AttrBean.size (); i++) {
            RelativeLayout attrLl = (RelativeLayout) mInflater.inflate (R.layout.add_tk_attr, llGoodAddAttr, false);
            TextView addattrtitle = attrLl.findViewById (R.id.tvAttrTitle);
            addattrtitle.setText (AttrBean.get (i).toString () + "");
            llGoodAddAttr.addView (attrLl);
        }
        for (int i = 0; i < AttrBean.size (); i++) {
            int finalI = i;
            TextView addattrtitle = llGoodAddAttr.getChildAt (i).findViewById (R.id.tvAttrTitle);
            addattrtitle.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {

                    // Overwritten on each tap, so only the most recent choice is sent on confirm.
                    selectPositionString = AttrBean.get (finalI).toString ();

                    for (int i = 0; i < AttrBean.size (); i++) {//只让被点击的一项显示选中图标
                        ImageView selectIcon = llGoodAddAttr.getChildAt (i).findViewById (R.id.ivAttrSelect);
                        // For example, tapping the third row sets finalI to 2, so child 2 gets the
                        // selected drawable and every other row gets the unselected one.
                        if (finalI == (i)) {
                            selectIcon.setImageResource (R.drawable.xz);
                        } else {
                            selectIcon.setImageResource (R.drawable.wxz);
                        }
                    }
                }
            });
        }

    }


    public interface OnSureClickListener {
        void onHide(boolean isAgree, String selectPositionString);
    }
}
