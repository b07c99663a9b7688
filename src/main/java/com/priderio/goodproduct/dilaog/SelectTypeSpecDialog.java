/*
 * Lets the user pick one value per spec row and a quantity, then reports the matching spec entry
 * for the cart or buy action. initData builds a row for each SpecBean key with a FlowLayout of
 * tappable value chips, and selectedValues records each row's choice by row index. A chip tap
 * highlights that chip, stores its value and calls dealCar. dealCar joins the chosen values with
 * commas, looks the text up in SpecListBean and refreshes price, stock, label and quantity. The
 * plus and minus buttons move buyNum between 1 and store_count, and the cart and buy buttons call
 * getCarOrSure, which sends the matched id and buyNum to the listener.
 */
package com.priderio.goodproduct.dilaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.GoodDetailsBean;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectTypeSpecDialog extends Dialog implements View.OnClickListener {
    private List<GoodDetailsBean.SpecListBean> SpecListBean = new ArrayList<> ();
    private List<GoodDetailsBean.SpecBean> SpecBean = new ArrayList<> ();

    private String price;
    private String img;
    private Context context;
    /**
     * Quantity to buy. The reduce button never takes it below 1, and the add button stops at
     * store_count.
     */
    private int buyNum = 1;
    /**
     * Stock of the current choice: the constructor's count at first, then the stock of the matched
     * spec entry after dealCar.
     */
    private int store_count = 1;
    /**
     * Label for the chosen spec, replaced by the matched entry's key_name.
     */
    private String SpecSelected = "已选择属性";
    private int typeName = 0;
    private int typeValue = 0;

    /**
     * initData puts keys 0 to SpecBean.size()-1, so the loops can read each row by index up to
     * size().
     */
    HashMap<Integer, String> selectedValues = new HashMap<> ();//第一个参数是序号，第二个是value

    OnSureClickListener mListener;


    private static final String TAG = "SELECTPHOTOTYPEDIALOG";
    private static LayoutInflater mInflater;

    private ImageView ivSpecImg;
    TextView ivSpecPrice, ivSpecStoreCount, ivSpecSelected;
    LinearLayout llGoodSpec;

    ImageView idIvReduce, idIvAdd;
    TextView idTvCountNow;
    TextView tvShopCar, tvShopMustPay;


    public SelectTypeSpecDialog(Context context) {
        super (context);
        this.context = context;
    }

    public SelectTypeSpecDialog(Context context, int theme) {
        super (context, theme);
        this.context = context;
    }

    /**
     * price, count and img fill the header before any choice is made; count becomes the initial
     * stock.
     */
    public SelectTypeSpecDialog(Context context, int theme, OnSureClickListener listener, String price, List<GoodDetailsBean.SpecListBean> specListBeanList, List<GoodDetailsBean.SpecBean> specBeanList, int count, String img) {
        super (context, theme);
        this.context = context;
        this.mListener = listener;
        this.price = price;
        this.SpecListBean = specListBeanList;
        this.SpecBean = specBeanList;
        this.store_count = count;
        this.img = img;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.dialog_good_spec);
        mInflater = LayoutInflater.from (context);
        initView ();
        initData ();
    }


    private void initView() {
        ivSpecImg = findViewById (R.id.ivSpecImg);//图片
        ivSpecPrice = findViewById (R.id.ivSpecPrice);//价格
        ivSpecStoreCount = findViewById (R.id.ivSpecStoreCount);//库存
        ivSpecSelected = findViewById (R.id.ivSpecSelected);
        llGoodSpec = findViewById (R.id.llGoodSpec);

        idIvReduce = findViewById (R.id.id_iv_reduce);
        idTvCountNow = findViewById (R.id.id_tv_count_now);
        idIvAdd = findViewById (R.id.id_iv_add);
        tvShopCar = findViewById (R.id.tvShopCar);
        tvShopMustPay = findViewById (R.id.tvShopMustPay);


        tvShopCar.setOnClickListener (this);
        tvShopMustPay.setOnClickListener (this);
        idIvReduce.setOnClickListener (this);
        idIvAdd.setOnClickListener (this);

        // Shows the constructor's price, stock and label before any chip is tapped.
        getObjectValue ();

        Tools.setImageByUrlGlide (context, img, ivSpecImg, R.drawable.ic_no_data);

    }


    private void getObjectValue() {
        ivSpecPrice.setText ("￥" + price);
        ivSpecStoreCount.setText ("库存：" + store_count);
        ivSpecSelected.setText (SpecSelected);
    }


    private void initData() {
        for (int i = 0; i < SpecBean.size (); i++) {
            LinearLayout specPopLl = (LinearLayout) mInflater.inflate (R.layout.dialog_good_spec_select, llGoodSpec, false);
            TextView addattrtitle = specPopLl.findViewById (R.id.tvSpecSelected);
            addattrtitle.setText (SpecBean.get (i).getKey () + "");
            // Every row starts with an empty value so getCarOrSure can tell which rows are still
            // unchosen.
            selectedValues.put (i, "");


            FlowLayout flSpecSelected = specPopLl.findViewById (R.id.flSpecSelected);

            for (int j = 0; j < SpecBean.get (i).getValue ().size (); j++) {


                TextView spectv = (TextView) mInflater.inflate (R.layout.tflowlayout_v, flSpecSelected, false);
                spectv.setClickable (true);//(每个TextView都可以点击)
                spectv.setText (SpecBean.get (i).getValue ().get (j));
                flSpecSelected.addView (spectv);
                int finalI = i;
                int finalJ = j;
                spectv.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View view) {
                        MyLog.i (TAG, "i=" + finalI);
                        MyLog.i (TAG, "j=" + finalJ);

                        // Resets only this row's chips, so choices in other rows keep their
                        // highlight; for example, tapping a size chip leaves the chosen color
                        // highlighted.
                        for (int z = 0; z < SpecBean.get (finalI).getValue ().size (); z++) {
                            TextView textView = (TextView) flSpecSelected.getChildAt (z);
                            textView.setTextColor (context.getResources ().getColor (R.color.bottom_text_color));
                        }

                        spectv.setTextColor (context.getResources ().getColor (R.color.index_color));
                        // Replaces this row's earlier value rather than adding one, so each row
                        // holds at most one choice.
                        selectedValues.put (finalI, SpecBean.get (finalI).getValue ().get (finalJ));


                        // Recomputes price, stock and quantity for the new combination.
                        dealCar ();
                    }
                });
            }
            llGoodSpec.addView (specPopLl);
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId ()) {
            case R.id.id_iv_add:

                MyLog.i (TAG, "idid_iv_add=buyNum=" + buyNum);
                // Stock is read at tap time, so a combination with lower stock caps further adds;
                // dealCar lowers a buyNum already above it.
                if (buyNum >= store_count) {

                    Tools.showToast (context, "已经达到最大的库存");
                    return;
                }
                buyNum++;

                idTvCountNow.setText (buyNum + "");

                break;
            case R.id.id_iv_reduce:

                MyLog.i (TAG, "id_iv_reduce=buyNum=" + buyNum);
                // Stops at 1, so the listener never receives a quantity of 0 from here.
                if (buyNum == 1) {
                    return;
                }
                buyNum--;
                idTvCountNow.setText (buyNum + "");

                break;

            case R.id.tvShopCar:
                getCarOrSure (false);
                break;
            case R.id.tvShopMustPay:
                getCarOrSure (true);
                break;
        }
    }

    /**
     * Builds the comma-joined value string row by row and sends the id of the spec entry whose
     * getStr equals it; isBuy is false from the cart button and true from the buy button. With no
     * spec rows at all, selectedValues is empty and operation 0 is sent with the quantity.
     */
    private void getCarOrSure(boolean isBuy) {
        if (selectedValues.size () != 0) {
            String joinedValues = "";
            // For rows chosen as "red" then "XL", joinedValues is "red," after the first pass and
            // "red,XL" after the second.
            for (int i = 0; i < selectedValues.size (); i++) {

                MyLog.i (TAG, "save=" + selectedValues.get (i).toString ());
                if (i == selectedValues.size () - 1)
                    joinedValues += selectedValues.get (i).toString ();
                else
                    joinedValues += selectedValues.get (i).toString () + ",";

                // Checked after appending, so a blank row anywhere ends the tap with a toast
                // unless an earlier partial string already matched.
                if (selectedValues.get (i).toString ().equals ("")) {
                    Tools.showToast (context, "请选择相关属性");
                    return;
                }


                MyLog.i (TAG, "属性名字拼凑getValue=" + joinedValues);

                // Runs inside the outer loop, so partial strings like "red" are compared too; the
                // first match fires onHide and ends the tap.
                for (int j = 0; j < SpecListBean.size (); j++) {
                    if (joinedValues.equals (SpecListBean.get (j).getStr ())) {
                        mListener.onHide (isBuy, SpecListBean.get (j).getId (), buyNum);
                        return;
                    }
                }

            }
            // Every row is chosen but no spec-list entry has this combination.
            Tools.showToast (context, "暂无该规格");


        } else {
            // There are no spec rows to choose from, so id 0 is sent along with the quantity.
            mListener.onHide (isBuy, 0, buyNum);
        }

    }


    /**
     * Repeats the join from getCarOrSure but never stops on blank rows. With two rows and only the
     * first chosen as "red", the text is "red,", and the fields change only if some entry's getStr
     * equals that exact text. A match at any prefix updates price, stock and label, and a later,
     * longer match overwrites it.
     */
    private void dealCar() {
        String joinedValues = "";
        for (int i = 0; i < selectedValues.size (); i++) {

            MyLog.i (TAG, "save=" + selectedValues.get (i).toString ());
            if (i == selectedValues.size () - 1)
                joinedValues += selectedValues.get (i).toString ();
            else
                joinedValues += selectedValues.get (i).toString () + ",";

            for (int j = 0; j < SpecListBean.size (); j++) {
                if (joinedValues.equals (SpecListBean.get (j).getStr ())) {
                    price = SpecListBean.get (j).getPrice ();
                    store_count = SpecListBean.get (j).getStore_count ();
                    SpecSelected = SpecListBean.get (j).getKey_name ();
                    // A quantity chosen before is lowered to this combination's stock, not below 1.
                    buyNum = Math.max (1, Math.min (buyNum, store_count));
                    // The clamped quantity is shown at once, since getObjectValue does not refresh
                    // the counter.
                    idTvCountNow.setText (buyNum + "");

                }
            }

        }

        // Runs even without a match, so the header then keeps the previous price and stock.
        getObjectValue ();

    }

    /**
     * operationID is the matched spec id, or 0 when the product has no spec rows; buyNum is at
     * least 1.
     */
    public interface OnSureClickListener {
        void onHide(boolean isBuy, int operationID, int buyNum);
    }
}
