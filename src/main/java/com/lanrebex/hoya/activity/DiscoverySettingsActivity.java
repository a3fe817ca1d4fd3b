/*
 * Edits the match filters: distance, age range, gender to show, interest tags and location. It
 * starts from values held in SPUtil and writes all of them back when the OK icon is tapped. The
 * tag and location lists come from the cached MatchConfigBean, and each gets a trailing "more"
 * item. That item opens SelectTagActivity (request 12221) or, for plus-VIP users, PositionActivity
 * (request 12223), and onActivityResult merges the results. Users who are not plus-VIP get a
 * dialog whose purchases go through PaymentManager. BillingManager is initialised in init and
 * disconnected in onDestroy.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.permissionx.guolindev.PermissionX;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.LocationAdapter;
import com.lanrebex.hoya.adapter.TagAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.customview.flowlayout.FlowLayoutManager;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.fragment.MatchFragment;
import com.lanrebex.hoya.listener.LoadCallback;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.LocationBean;
import com.lanrebex.hoya.net.bean.MatchConfigBean;
import com.lanrebex.hoya.net.bean.TagBean;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.payment.BillingManager;
import com.lanrebex.hoya.payment.PaymentManager;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.rangeseekbar.RangeSeekBar;
import analytics.AnalyticsTracker;
import decoration.SpaceItemDecoration;
import callbacks.PaymentCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverySettingsActivity extends BaseActivity {

    public final static int TAG_REQUEST_DEFAULT = 0;
    @BindView(R.id.tv_discovery_settings_title)
    public TextView tvDiscoverySettingsTitle;
    @BindView(R.id.rsb_distance)
    public RangeSeekBar rsbDistance;
    @BindView(R.id.rsb_age)
    public RangeSeekBar rsbAge;
    @BindView(R.id.rg_discovery_setting_select_gender)
    public RadioGroup rgDiscoverySettingSelectGender;
    @BindView(R.id.rb_discovery_setting_male)
    public RadioButton rbDiscoverySettingMale;
    @BindView(R.id.rb_discovery_setting_female)
    public RadioButton rbDiscoverySettingFemale;
    @BindView(R.id.rb_discovery_setting_all)
    public RadioButton rbDiscoverySettingAll;
    @BindView(R.id.rv_tag_list)
    public RecyclerView rvTagList;
    public TagAdapter tagAdapter;
    @BindView(R.id.rv_location_list)
    public RecyclerView rvLocationList;
    public List<TagInfo> tagList;
    public LocationAdapter locationAdapter;
    /**
     * A distance of 25000 stands for "100km+" and an ageMax of 60 stands for "35+". init
     * overwrites all three values from SPUtil.
     */
    public int distance = 25000, ageMin = 18, ageMax = 60;
    public String matchGender;
    /**
     * Only the radio-group listener sets this. That listener is attached after init's setChecked
     * calls, so the label stays null unless the user taps a gender.
     */
    public String showMeLabel;
    public String userLocation;
    public String userGender;
    public double userLatitude;
    public double userLongitude;
    /**
     * Starts true so the first onResume fetches the match config, then later resumes skip the
     * fetch.
     */
    public boolean needsRefresh = true;
    @BindView(R.id.tv_current_city)
    public TextView tvCurrentCity;
    /**
     * A raw list holding the TagInfo objects picked in this session; they are cast back to TagInfo
     * when OK is tapped.
     */
    public ArrayList selectedTags;
    public MatchConfigBean matchConfig;
    /**
     * Starts a "subs" purchase for the product, duration and amount chosen in the premium dialog.
     */
    public PaymentCallback subscriptionListener = new PaymentCallback() {
        @Override
        public void onPayment(String productId, int duration, int amount) {
            PaymentManager.getInstance(DiscoverySettingsActivity.this).startPurchase(DiscoverySettingsActivity.this, "subs", productId, duration, amount, new DiscoverySettingsNoopCallback(DiscoverySettingsActivity.this));
        }
    };


    @Override
    public final int getLayoutId() {
        return R.layout.activity_discovery_settings;
    }

    @Override
    public final void init() {

        applyTitleFont(tvDiscoverySettingsTitle);

        // Paired with endConnection in onDestroy.
        BillingManager.getInstance().initialize(this);

        selectedTags = new ArrayList();

        PermissionX.init(this).permissions(locationPermissions).request(new DiscoverySettingsPermissionListener(this));

        // These fields start from the stored location; LocationDecoderCallback later reloads them
        // from SPUtil as well.
        userLocation = SPUtil.getInstance().getUserLocation();
        userLatitude = SPUtil.getInstance().getUserLatitude();
        userLongitude = SPUtil.getInstance().getUserLongitude();
        tvCurrentCity.setText(userLocation);

        userGender = SPUtil.getInstance().getUserGender();
        matchGender = SPUtil.getInstance().getMatchConfigGender();
        // If the stored gender matches none of the three values, no button is checked and
        // matchGender keeps the stored string.
        if (GenderEnum.GENDER_MALE.getGender().equals(matchGender)) {
            rbDiscoverySettingMale.setChecked(true);
        } else if (GenderEnum.GENDER_FEMALE.getGender().equals(matchGender)) {
            rbDiscoverySettingFemale.setChecked(true);
        } else if (GenderEnum.GENDER_ALL.getGender().equals(matchGender)) {
            rbDiscoverySettingAll.setChecked(true);
        }

        distance = SPUtil.getInstance().getMatchConfigDistance();

        rsbDistance.setIndicatorTextDecimalFormat("0km");
        // The stored sentinel 25000 is shown at bar position 100, and any other distance is used
        // directly as kilometres. For example, a stored 40 gives progress 40.
        rsbDistance.setProgress(distance == 25000 ? 100 : distance);
        rsbDistance.setOnRangeChangedListener(new com.lanrebex.rangeseekbar.OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch() {

            }

            @Override
            public void onStopTrackingTouch() {

            }

            @Override
            public void onRangeChanged(float leftValue, float rightValue) {

                // Only an exact 100 maps back to the 25000 sentinel. Other values are truncated,
                // so 37.6 becomes 37 and shows "37km".
                if (leftValue == 100) {
                    distance = 25000;
                    rsbDistance.setIndicatorText("100km+");
                } else {
                    distance = (int) leftValue;
                    rsbDistance.setIndicatorText(distance + "km");
                }
            }
        });

        // The age bar spans 18 to 35, where the top end means "35+" and is stored as 60.
        rsbAge.setRange(18, 35);
        rsbAge.setIndicatorTextDecimalFormat("0");
        ageMin = SPUtil.getInstance().getMatchConfigAgeMin();
        ageMax = SPUtil.getInstance().getMatchConfigAgeMax();
        // A stored ageMax of 60 or more is drawn at 35. For example, 18–60 shows as 18–35, while
        // 20–30 shows as is.
        rsbAge.setProgress(ageMin, ageMax < 60 ? ageMax : 35);
        rsbAge.setOnRangeChangedListener(new com.lanrebex.rangeseekbar.OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch() {

            }

            @Override
            public void onStopTrackingTouch() {

            }

            @Override
            public void onRangeChanged(float leftValue, float rightValue) {
                ageMin = (int) leftValue;
                // A right thumb at or above 35 stores 60 with the label "35+"; otherwise the value
                // is truncated, so 28.9 becomes 28.
                if (rightValue >= 35) {
                    ageMax = 60;
                    rsbAge.getRightSeekBar().setIndicatorText("35+");
                } else {
                    ageMax = (int) rightValue;
                    rsbAge.getRightSeekBar().setIndicatorText(ageMax + "");
                }
            }
        });

        rgDiscoverySettingSelectGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets both the gender code saved on OK and the label sent to analytics.
                switch (checkedId) {
                    case R.id.rb_discovery_setting_male:
                        matchGender = GenderEnum.GENDER_MALE.getGender();
                        showMeLabel = getString(R.string.string_discovery_setting_gender_male);
                        break;
                    case R.id.rb_discovery_setting_female:
                        matchGender = GenderEnum.GENDER_FEMALE.getGender();
                        showMeLabel = getString(R.string.string_discovery_setting_gender_female);
                        break;
                    case R.id.rb_discovery_setting_all:
                        matchGender = GenderEnum.GENDER_ALL.getGender();
                        showMeLabel = getString(R.string.string_discovery_setting_gender_all);
                        break;
                }
            }
        });

        // Without cached config neither list is built, so tagAdapter and locationAdapter stay
        // null.
        matchConfig = SPUtil.getInstance().getMatchConfigData();
        if (matchConfig != null) {
            tagList = matchConfig.getTagList();
            setupTagList();
            setupLocationList(matchConfig.getLocationList());
        }

    }

    /**
     * Appends a "more cities" entry to the passed list itself, so the config's list is changed
     * too. The list is then shown in a flow layout with 10dp spacing.
     */
    public final void setupLocationList(List<LocationBean> locations) {

        LocationBean locationBean = new LocationBean();
        locationBean.setLocation(getString(R.string.string_more_cities));
        locationBean.setMore(true);
        // Keeping this entry last is why onActivityResult inserts new cities at size - 1.
        locations.add(locationBean);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rvLocationList.addItemDecoration(new SpaceItemDecoration(GeneralUtil.dp2px(this, 10f)));
        rvLocationList.setLayoutManager(flowLayoutManager);
        // With nested scrolling off, the list scrolls together with the surrounding page.
        rvLocationList.setNestedScrollingEnabled(false);
        locationAdapter = new LocationAdapter(this, locations);
        rvLocationList.setAdapter(locationAdapter);
        locationAdapter.listener = new LoadCallback() {
            @Override
            public void onLoaded(Object data1, boolean flag1, boolean flag2) {
                // A true flag2 opens the city picker or the premium dialog. Otherwise data1 is
                // treated as the tapped LocationBean.
                if (flag2) {
                    if (SPUtil.getInstance().getIsPlusVipUser()) {
                        Intent intent = new Intent(DiscoverySettingsActivity.this, PositionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isHaveNot", false);
                        intent.putExtras(bundle);
                        // 12223 is the request code that onActivityResult matches for the picked
                        // city.
                        startActivityForResult(intent, 12223);
                    } else {
                        HashMap props = new HashMap<>(java.util.Collections.singletonMap("Source", "Global_Model"));
                        AnalyticsTracker.track(AnalyticsKey.Show_Premium_Member, props);

                        DialogLauncher.showInternalDialog(DiscoverySettingsActivity.this, 5, subscriptionListener);
                    }
                } else {

                    LocationBean locationBean = (LocationBean) data1;
                    // Only a checked entry replaces the current location, so unchecking a city
                    // leaves the previous choice in place.
                    if (locationBean.isChecked()) {
                        userLocation = locationBean.getLocation();
                        userLatitude = locationBean.getLat();
                        userLongitude = locationBean.getLon();
                    }
                }
            }
        };
    }

    /**
     * Appends a "more tags" entry to the config's own tag list, then shows it in a flow layout the
     * same way as the locations.
     */
    public final void setupTagList() {

        TagInfo tagInfo = new TagInfo();
        tagInfo.setTagName(getString(R.string.string_more_tags));
        tagInfo.setMore(true);
        tagList.add(tagInfo);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rvTagList.addItemDecoration(new SpaceItemDecoration(GeneralUtil.dp2px(this, 10f)));
        rvTagList.setLayoutManager(flowLayoutManager);
        rvTagList.setNestedScrollingEnabled(false);
        tagAdapter = new TagAdapter(R.layout.layout_discovery_setting_tag_item, tagList);
        rvTagList.setAdapter(tagAdapter);
        tagAdapter.optionListener = new LoadCallback() {
            @Override
            public void onLoaded(Object data1, boolean add, boolean flag2) {

                // When flag2 is false, add appends the tag and otherwise removes the first equal
                // entry. The list allows duplicates, so the same tag can be held twice.
                if (!flag2) {
                    if (add) {
                        selectedTags.add((TagInfo) data1);
                    } else {
                        selectedTags.remove((TagInfo) data1);
                    }

                } else {
                    // The result returns under request 12221 with result code 12222.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromDiscovery", true);
                    Intent intent = new Intent(DiscoverySettingsActivity.this, SelectTagActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 12221);
                }
            }
        };
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so any other result from the tag picker is ignored.
        if (requestCode == 12221 && resultCode == 12222) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                ArrayList tags = bundle.getParcelableArrayList("tagList");
                if (tags != null && tags.size() > 0) {

                    // Returned tags count as selected straight away, without the user toggling
                    // them.
                    selectedTags.addAll(tags);

                    // insert before the trailing "more tags" item
                    int position = tagList.size() - 1;
                    // The notify start is one past position when there is a header. Example: 4 tags
                    // plus "more" gives position 4, notified from 5.
                    tagAdapter.addData(position, tags);
                    // The sizes are equal only if the adapter held nothing before addData, for
                    // example 0 + 3 = 3; in that case a full refresh is done.
                    if (tagAdapter.getData().size() == tags.size()) {
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 12223) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // A missing city defaults to "" and skips everything, while missing coordinates
                // default to 0.
                String city = bundle.getString("city", "");
                if (!TextUtils.isEmpty(city)) {
                    userLocation = city;
                    userLatitude = bundle.getDouble("latitude", 0);
                    userLongitude = bundle.getDouble("longitude", 0);
                    LocationBean locationBean = new LocationBean();
                    locationBean.setLocation(userLocation);
                    locationBean.setLat(userLatitude);
                    locationBean.setLon(userLongitude);
                    locationBean.setChecked(true);
                    locationBean.setMore(false);
                    boolean found = false;
                    // Entries are matched by name only. The match is checked and every other entry
                    // is unchecked, and an existing entry keeps its own coordinates.
                    for (LocationBean item : locationAdapter.locations) {
                        if (locationBean.getLocation().equals(item.getLocation())) {
                            item.setChecked(true);
                            found = true;
                            continue;
                        }
                        item.setChecked(false);
                    }
                    if (!found) {
                        // insert before the trailing "more cities" item
                        List<LocationBean> locations = locationAdapter.locations;
                        // The new city is inserted just before the trailing "more cities" entry.
                        locations.add(locations.size() - 1, locationBean);
                    }
                    // Checks change across many rows, so the whole list is refreshed.
                    locationAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().endConnection();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The loading dialog is shown only when there is no cached config to display meanwhile.
        if (needsRefresh) {
            needsRefresh = false;
            if (matchConfig == null) {
                LoadingDialog.show(this);
            }
            HttpManager.getInstance().getMatchConfig(new MatchConfigListener(this));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_discovery_settings_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_discovery_settings_ok:
                // These values are saved as held, sentinels included: 25000 for distance and 60
                // for ageMax.
                SPUtil.getInstance().setMatchConfigDistance(distance);
                SPUtil.getInstance().setMatchConfigAgeMin(ageMin);
                SPUtil.getInstance().setMatchConfigAgeMax(ageMax);
                SPUtil.getInstance().setMatchConfigGender(matchGender);
                // Only tags in selectedTags are saved. Each is converted to a TagBean whose id is
                // the tag id as a string.
                ArrayList<TagBean> tags = new ArrayList<>();
                if (selectedTags != null) {
                    for (int i = 0; i < selectedTags.size(); i++) {
                        TagInfo tag = (TagInfo) selectedTags.get(i);
                        TagBean tagBean = new TagBean(tag.getTagId() + "", tag.getTagName());
                        tags.add(tagBean);
                    }
                }
                SPUtil.getInstance().setMatchConfigTags(tags);
                SPUtil.getInstance().setMatchConfigLocation(userLocation);
                SPUtil.getInstance().setMatchConfigLon(userLongitude);
                SPUtil.getInstance().setMatchConfigLat(userLatitude);

                HashMap<String, String> props = new HashMap<>();
                props.put("Distance", distance + "");
                props.put("Age", ageMin + "-" + ageMax);
                // This sends the user's own gender, not matchGender.
                props.put("Gender", userGender);
                props.put("ShowMe", showMeLabel);
                props.put("Location", userLocation);
                AnalyticsTracker.track(AnalyticsKey.Click_Match_Settings_OK, props);

                // A static flag that MatchFragment reads; it is set before finishing.
                MatchFragment.pendingFirstLoad = true;
                finish();
                break;
        }
    }
}
