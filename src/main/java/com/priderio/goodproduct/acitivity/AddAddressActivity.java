/*
 * Collects a shipping address in a form and sends it through AddressManagerPresenter, either as a
 * new entry (type 1) or as an edit of the entry whose id came in the intent (type 2). initData
 * reads the intent and attaches the presenter. In edit mode doBusiness then asks for the stored
 * address, and MVPSuccess either fills the form from it or closes the screen. Province, city and
 * district names live in three fields that the city picker or a loaded address fill, and the save
 * click reads them together with the text inputs.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.AddressListBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.AddressManagerPresenter;
import com.priderio.goodproduct.util.CommonUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AddAddressActivity extends BaseActivity implements MvpCommonActivityView {

    private final String TAG = "AddAddressActivity";
    @BindView(R.id.tvAddManageSave)
    TextView tvAddManageSave;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.llAddAddressCity)
    LinearLayout llAddAddressCity;
    @BindView(R.id.tvAddAddressCity)
    TextView tvAddAddressCity;
    @BindView(R.id.tvAddManageName)
    EditText tvAddManageName;
    @BindView(R.id.tvAddManagePhone)
    EditText tvAddManagePhone;
    @BindView(R.id.tvAddManageStreet)
    EditText tvAddManageStreet;
    @BindView(R.id.tvAddManageZipcode)
    EditText tvAddManageZipcode;
    @BindView(R.id.tvAddManageDetial)
    EditText tvAddManageDetial;
    /**
     * Must be initialised with init(this) in initData before selectCityWindow can show it.
     */
    private CityPickerView mCityPickerView = new CityPickerView();
    //1新增2修改
    private int type = 1;
    /**
     * Address id from the intent; it is only sent on save, and only used for loading, when type is
     * 2.
     */
    private String id = "";
    AddressManagerPresenter presenter;
    /**
     * Province, city and district names kept between picking and saving. They are set by the
     * picker callback or by a loaded address, and sent as province, city and area. An empty area
     * blocks saving.
     */
    public String OftenProvince = "";
    public String Oftencity = "";
    private String area = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData(Context context) {
        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // reference, so id is never null.
        id = "" + getIntent().getStringExtra("id");
        // Any value other than 1 or 2 leaves the default title and is still sent as the type on
        // save.
        type = getIntent().getIntExtra("type", 1);
        MyLog.i(TAG, "type=" + type + "id=" + id);
        mCityPickerView.init(this);
        if (type == 1)
            titleBar.setTitleText("新增收货地址");
        else if (type == 2)
            titleBar.setTitleText("修改收货地址");
        // The presenter reports back through this view's MVPSuccess and MVPFail.
        presenter = new AddressManagerPresenter(this);
        presenter.attach(this);
    }

    @Override
    public void setListener(Context context) {
        llAddAddressCity.setOnClickListener(this);
        tvAddManageSave.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.llAddAddressCity:
                // Hides the keyboard opened by the name field so it does not cover the picker.
                CommonUtil.hideSoftInput(context, tvAddManageName);
                selectCityWindow(this);
                break;
            case R.id.tvAddManageSave:
                // Checks run in order phone, name, area, and the first failure shows a toast and
                // stops. The phone must be exactly 11 characters, with no check on what they are.
                // Street, zipcode and detail may be empty.
                if (tvAddManagePhone.length() != 11) {
                    Tools.showToast(context, getString(R.string.please_sure_phone));
                    return;
                }
                if (tvAddManageName.length() == 0) {
                    Tools.showToast(context, "姓名不能为空");
                    return;
                }
                if (area.length() == 0) {
                    Tools.showToast(context, "收货地址不能空");
                    return;
                }
                // Every value is a String; type is sent as "1" or "2".
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "" + type);
                params.put("realname", tvAddManageName.getText().toString());
                params.put("mobile", tvAddManagePhone.getText().toString());
                params.put("province", OftenProvince);
                params.put("city", Oftencity);
                params.put("area", area);
                params.put("street", tvAddManageStreet.getText().toString());
                params.put("zipcode", tvAddManageZipcode.getText().toString());
                params.put("address", tvAddManageDetial.getText().toString());
                // Only edits carry the id, so a type 1 request has no id key.
                if (type == 2)
                    params.put("id", "" + id);
                MyLog.i(TAG, "params=" + params.toString());
                presenter.AddUpdateAddress(context, params);
                break;

        }
    }


    private void selectCityWindow(Context mContext) {
        // Opens on a preset province, city and district, with non-looping wheels showing seven
        // rows.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#FF3C89D6")
                .cancelTextColor("#696969")
                .province("广东省")
                .city("深圳市")
                .district("龙岗区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .build();

        mCityPickerView.setConfig(cityConfig);
        // A fresh listener replaces the old one each time the picker opens.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            // Builds a summary with one line per chosen level, name then id. For example, a
            // district named D with id 7 adds "D 7" and a newline. A null level adds nothing and
            // keeps the earlier stored name.
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder tip = new StringBuilder();
                tip.append("选择的结果：\n");
                if (null != province) {
                    tip.append(province.getName());
                    tip.append(" ");
                    tip.append(province.getId());
                    tip.append("\n");
                    OftenProvince = province.getName();
                }
                if (null != city) {
                    tip.append(city.getName());
                    tip.append(" ");
                    tip.append(city.getId());
                    tip.append("\n");
                    Oftencity = city.getName();
                }
                if (null != district) {
                    tip.append(district.getName());
                    tip.append(" ");
                    tip.append(district.getId());
                    tip.append("\n");
                    area = district.getName();
                }
                tvAddAddressCity.setText(tip.toString());


            }

            // Cancelling leaves the stored names and the label unchanged.
            @Override
            public void onCancel() {

            }
        });

        //显示
        mCityPickerView.showCityPicker();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Relies on initData having already set type, id and presenter.
        if (type == 2)
            presenter.SingleAddress(context, id);
    }


    @Override
    public void MVPSuccess(int what, Object object) {
        switch (what) {
            // Code 0 uses no payload and simply closes the form.
            case 0:
                finish();
                break;
            case 1:
                // Code 1 must carry an AddressListBean. The "" + prefix below shows a null field
                // as the text "null" in its input.
                AddressListBean bean = (AddressListBean) object;
                OftenProvince = bean.getProvince();
                Oftencity = bean.getCity();
                area = bean.getArea();
                tvAddManageName.setText("" + bean.getRealname());
                tvAddManagePhone.setText("" + bean.getMobile());
                tvAddManageStreet.setText("" + bean.getStreet());
                tvAddManageZipcode.setText("" + bean.getZipcode());
                tvAddManageDetial.setText("" + bean.getAddress());
                // Joins the three names with no separator, unlike the picker's multi-line summary.
                tvAddAddressCity.setText(bean.getProvince() + bean.getCity() + bean.getArea());

                break;
        }
    }

    @Override
    public void MVPFail(String msgFail) {
    }

    //友盟页面访问设置
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics page session covers the time the
        // screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
