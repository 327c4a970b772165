/** Stand-in for the unserved AndroidPicker (wheelpicker) library: a province / city / county picker dialog. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the small data set in /wheelpicker/address.json. Views a test can find with
 * getWindow().getDecorView().findViewWithTag(...): "wheelpicker_province", "wheelpicker_city",
 * "wheelpicker_county" (NumberPickers whose value is the index into the level's list; setting a
 * province refills its cities and counties, setting a city refills its counties),
 * "wheelpicker_confirm" (确定: reports the selection and dismisses) and "wheelpicker_cancel"
 * (取消: dismisses). Every address mode shows all three levels.
 */
public class AddressPicker extends Dialog {
    private final List<ProvinceEntity> provinces;
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        provinces = loadProvinces();
        LinearLayout root = PickerButtons.createRoot(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressPickedListener != null) {
                    ProvinceEntity province = provinces.get(provinceWheel.getValue());
                    CityEntity city = province.getCityList().get(cityWheel.getValue());
                    CountyEntity county = city.getCountyList().get(countyWheel.getValue());
                    onAddressPickedListener.onAddressPicked(province, city, county);
                }
                dismiss();
            }
        });
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker.OnValueChangeListener onChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheelChanged(picker);
            }
        };
        provinceWheel = PickerButtons.addWheel(activity, wheels, "wheelpicker_province", onChanged);
        cityWheel = PickerButtons.addWheel(activity, wheels, "wheelpicker_city", onChanged);
        countyWheel = PickerButtons.addWheel(activity, wheels, "wheelpicker_county", onChanged);
        root.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        fill(provinceWheel, names);
    }

    private List<ProvinceEntity> loadProvinces() {
        try (InputStream in = getClass().getResourceAsStream("/wheelpicker/address.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<ProvinceEntity>>() {
            }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("wheelpicker/address.json is missing or unreadable", e);
        }
    }

    private void onWheelChanged(NumberPicker wheel) {
        // Called from the anonymous wheel's setValue, possibly before the fields are assigned.
        if (countyWheel == null) {
            return;
        }
        if (wheel == provinceWheel) {
            List<CityEntity> cities = provinces.get(provinceWheel.getValue()).getCityList();
            String[] names = new String[cities.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = cities.get(i).getName();
            }
            fill(cityWheel, names);
        } else if (wheel == cityWheel) {
            List<CountyEntity> counties = provinces.get(provinceWheel.getValue()).getCityList()
                    .get(cityWheel.getValue()).getCountyList();
            String[] names = new String[counties.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = counties.get(i).getName();
            }
            fill(countyWheel, names);
        }
    }

    /**
     * Replaces the wheel's entries and selects the first one, which refills the next level.
     */
    private static void fill(NumberPicker wheel, String[] names) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(0);
    }

    /**
     * The mode is ignored in this stub; in AndroidPicker the mode decides whether only province
     * and city, only city and county, or all three wheels are shown.
     */
    public void setAddressMode(int addressMode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }
}
