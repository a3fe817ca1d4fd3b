/*
 * Binds DiscoverySettingsActivity's views by finding each required id under the root view,
 * type-checking it and assigning it to the activity's field. The back icon and the OK text are
 * looked up and checked but not stored, and their clicks go through debouncing listeners to
 * onViewClicked. That handler either finishes the screen or saves the settings. The seek bars,
 * radio group and recycler views must be bound before the activity's init configures them, because
 * init dereferences every one of them.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;
import com.lanrebex.rangeseekbar.RangeSeekBar;

public class DiscoverySettingsActivity_ViewBinding implements Unbinder {
    public DiscoverySettingsActivity_ViewBinding(DiscoverySettingsActivity discoverySettingsActivity) {
        // Searches from the decor view, which covers the whole window.
        this(discoverySettingsActivity, discoverySettingsActivity.getWindow().getDecorView());
    }

    public DiscoverySettingsActivity_ViewBinding(final DiscoverySettingsActivity discoverySettingsActivity, View view) {
        // The description names the field and the method, and it appears in the exception thrown
        // if the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // This cast only verifies that the view is an ImageView; the result is discarded.
        Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Debouncing drops rapid repeat taps, so a quick double tap does not finish the screen
        // twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                discoverySettingsActivity.onViewClicked(view);
            }
        });
        discoverySettingsActivity.tvDiscoverySettingsTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_discovery_settings_title, "field 'tvDiscoverySettingsTitle'"), R.id.tv_discovery_settings_title, "field 'tvDiscoverySettingsTitle'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_discovery_settings_ok, "field 'ivDiscoverySettingsOk' and method 'onViewClicked'");
        // The OK control is checked as a TextView, not an ImageView, and is never stored.
        Utils.castView(findRequiredView2, R.id.iv_discovery_settings_ok, "field 'ivDiscoverySettingsOk'", TextView.class);
        // A tap here makes onViewClicked write every setting to SPUtil and finish the screen.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                discoverySettingsActivity.onViewClicked(view);
            }
        });
        // Both seek bars come from the rangeseekbar library, and init sets their ranges, formats
        // and listeners.
        discoverySettingsActivity.rsbDistance = Utils.castView(Utils.findRequiredView(view, R.id.rsb_distance, "field 'rsbDistance'"), R.id.rsb_distance, "field 'rsbDistance'", RangeSeekBar.class);
        discoverySettingsActivity.rsbAge = Utils.castView(Utils.findRequiredView(view, R.id.rsb_age, "field 'rsbAge'"), R.id.rsb_age, "field 'rsbAge'", RangeSeekBar.class);
        // The radio group gets its change listener in init, after the checked button is set from
        // storage.
        discoverySettingsActivity.rgDiscoverySettingSelectGender = Utils.castView(Utils.findRequiredView(view, R.id.rg_discovery_setting_select_gender, "field 'rgDiscoverySettingSelectGender'"), R.id.rg_discovery_setting_select_gender, "field 'rgDiscoverySettingSelectGender'", RadioGroup.class);
        discoverySettingsActivity.rbDiscoverySettingMale = Utils.castView(Utils.findRequiredView(view, R.id.rb_discovery_setting_male, "field 'rbDiscoverySettingMale'"), R.id.rb_discovery_setting_male, "field 'rbDiscoverySettingMale'", RadioButton.class);
        discoverySettingsActivity.rbDiscoverySettingFemale = Utils.castView(Utils.findRequiredView(view, R.id.rb_discovery_setting_female, "field 'rbDiscoverySettingFemale'"), R.id.rb_discovery_setting_female, "field 'rbDiscoverySettingFemale'", RadioButton.class);
        discoverySettingsActivity.rbDiscoverySettingAll = Utils.castView(Utils.findRequiredView(view, R.id.rb_discovery_setting_all, "field 'rbDiscoverySettingAll'"), R.id.rb_discovery_setting_all, "field 'rbDiscoverySettingAll'", RadioButton.class);
        // Both recycler views stay empty until init finds cached config and builds their adapters.
        discoverySettingsActivity.rvTagList = Utils.castView(Utils.findRequiredView(view, R.id.rv_tag_list, "field 'rvTagList'"), R.id.rv_tag_list, "field 'rvTagList'", RecyclerView.class);
        discoverySettingsActivity.tvCurrentCity = Utils.castView(Utils.findRequiredView(view, R.id.tv_current_city, "field 'tvCurrentCity'"), R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        discoverySettingsActivity.rvLocationList = Utils.castView(Utils.findRequiredView(view, R.id.rv_location_list, "field 'rvLocationList'"), R.id.rv_location_list, "field 'rvLocationList'", RecyclerView.class);
    }

    /**
     * Nothing is cleared, so the fields and listeners stay set after unbinding.
     */
    @Override

    public void unbind() {
    }
}
