/*
 * Stand-in for the city picker library (com.lljjcoder, citypicker), not the real library.
 * Instead of the three wheels it shows three list dialogs in turn (province, then city, then
 * district) from a small built-in data set with administrative codes as ids, the config's preset
 * names checked, and calls the listener's onSelected(province, city, district); 取消 or back calls onCancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    // One row per city: "province|city|district,district,...", each item "id name".
    private static final String[] DATA = {
            "110000 北京市|110100 北京市|110101 东城区,110102 西城区,110105 朝阳区,110108 海淀区",
            "310000 上海市|310100 上海市|310101 黄浦区,310104 徐汇区,310115 浦东新区",
            "330000 浙江省|330100 杭州市|330102 上城区,330106 西湖区,330108 滨江区",
            "440000 广东省|440100 广州市|440104 越秀区,440105 海珠区,440106 天河区",
            "440000 广东省|440300 深圳市|440303 罗湖区,440304 福田区,440305 南山区,440306 宝安区,440307 龙岗区",
    };

    private interface Step {
        void picked(String item);
    }

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        List<String> provinces = new ArrayList<>();
        for (String row : DATA) {
            String province = row.split("\\|")[0];
            if (!provinces.contains(province)) provinces.add(province);
        }
        // Unlike the real picker, whose wheels are shown together, each level here is a separate
        // dialog opened only after the level above it is picked, so cancelling the city or
        // district dialog reports onCancel even though a province was already chosen.
        choose(provinces, config.province, province -> {
            List<String> cities = new ArrayList<>();
            for (String row : DATA) {
                if (row.startsWith(province + "|")) cities.add(row.split("\\|")[1]);
            }
            choose(cities, config.city, city -> {
                List<String> districts = new ArrayList<>();
                for (String row : DATA) {
                    String[] r = row.split("\\|");
                    if (r[1].equals(city)) districts = Arrays.asList(r[2].split(","));
                }
                choose(districts, config.district, district -> {
                    String[] p = province.split(" "), c = city.split(" "), d = district.split(" ");
                    listener.onSelected(new ProvinceBean(p[0], p[1]), new CityBean(c[0], c[1]), new DistrictBean(d[0], d[1]));
                });
            });
        });
    }

    private void choose(List<String> items, String preset, Step next) {
        String[] names = new String[items.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).split(" ")[1];
            if (names[i].equals(preset)) checked = i;
        }
        new AlertDialog.Builder(context).setTitle(config.title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    next.picked(items.get(which));
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }
}
