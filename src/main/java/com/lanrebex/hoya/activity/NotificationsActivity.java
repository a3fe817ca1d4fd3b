/*
 * Loads the user's notification settings from the server when the screen opens and copies them
 * into int flags and two time strings. It then shows those values in five switches and two time
 * labels. Every change goes back through saveSettings, which sends the whole set of values, and
 * the reply comes back through the same settingsListener used for the load, so the screen is
 * redrawn from the server's answer after each save. The start and end labels open an
 * hour-and-minute picker, which saves as soon as Finish is pressed.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.NotificationSettingsBean;
import com.lanrebex.hoya.net.listener.GetNotificationSettingsListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;
import com.lanrebex.pickerview.view.TimePickerView;

import pickerbuilder.TimePickerBuilder;
import picker.CustomLayoutListener;
import datepicker.DateSelectListener;
import pickeroptions.PickerOptions;

import java.util.Date;

/**
 * description：Notifications
 */
public class NotificationsActivity extends BaseActivity {

    @BindView(R.id.switch_notifications_mute)
    public Switch switchNotificationsMute;

    @BindView(R.id.switch_notice_detail)
    public Switch switchNoticeDetail;

    @BindView(R.id.switch_new_follow)
    public Switch switchNewFollow;

    @BindView(R.id.switch_ratings)
    public Switch switchRatings;

    @BindView(R.id.switch_who_likes_me)
    public Switch switchWhoLikesMe;

    @BindView(R.id.tv_notifications_title)
    public TextView tvNotificationsTitle;

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;

    /**
     * Set to false in the first success callback; replies to later saves skip the listener setup
     * below.
     */
    public boolean firstLoad = true;

    /**
     * Each flag counts as on only when it equals 1; any other value leaves its switch unchecked.
     * All flags stay 0 until the first reply arrives.
     */
    public int notificationSetting = 0;
    /**
     * Filled from the server bean, and replaced by the picker's formatted value when the user
     * picks a time.
     */
    public String beginTime;
    public String endTime;
    public int showNoticeDetail = 0;
    public int newFollow = 0;
    public int ratings = 0;
    public int whoLikesMe = 0;


    @Override
    public void init() {
        applyTitleFont(tvNotificationsTitle);

        // Dismissed in both the success and the failure callback.
        LoadingDialog.show(this);
        String uid = SPUtil.getInstance().getUid();
        HttpManager.getInstance().getUserNotificationSettings(uid, settingsListener);
    }

    /**
     * Used both by the initial getUserNotificationSettings call and by every
     * updateNotificationSettings call in saveSettings.
     */
    public GetNotificationSettingsListener settingsListener = new GetNotificationSettingsListener() {
        @Override
        public void onGetNotificationSettingsSuccess(NotificationSettingsBean settingsBean) {
            LoadingDialog.dismiss();

            notificationSetting = settingsBean.getNotification();
            showNoticeDetail = settingsBean.getShowNoticeDetail();
            newFollow = settingsBean.getNewFollow();
            ratings = settingsBean.getRatings();
            whoLikesMe = settingsBean.getWhoLikesMe();
            beginTime = settingsBean.getBeginTime();
            endTime = settingsBean.getEndTime();

            tvStartTime.setText(beginTime);
            // Only the end label goes through a format string resource, with endTime as its
            // argument; the start label shows the raw value.
            tvEndTime.setText(getString(R.string.string_notifications_end_time, endTime));

            // A disabled view fires no click listener, so the time pickers open only while
            // notificationSetting is 1.
            tvStartTime.setEnabled(notificationSetting == 1);
            tvEndTime.setEnabled(notificationSetting == 1);

            switchNotificationsMute.setChecked(notificationSetting == 1);
            switchNoticeDetail.setChecked(showNoticeDetail == 1);
            switchNewFollow.setChecked(newFollow == 1);
            switchRatings.setChecked(ratings == 1);
            switchWhoLikesMe.setChecked(whoLikesMe == 1);

            // Listeners are attached only once, after the first load, so setting the initial state does not trigger them
            if (firstLoad) {
                firstLoad = false;

                switchNotificationsMute.setOnCheckedChangeListener(new NotificationsTimeSwitchListener(NotificationsActivity.this));
                switchNoticeDetail.setOnCheckedChangeListener(new NotificationsFlagSwitchListener(NotificationsActivity.this));
                switchNewFollow.setOnCheckedChangeListener(new NotificationGSwitchListener(NotificationsActivity.this));
                switchRatings.setOnCheckedChangeListener(new NotificationHSwitchListener(NotificationsActivity.this));
                switchWhoLikesMe.setOnCheckedChangeListener(new NotificationISwitchListener(NotificationsActivity.this));
            }
        }

        @Override
        public void onGetNotificationSettingsFailed(String errorCode, String msg) {
            // The fields keep their previous values, so the switches and labels stay as they were.
            LoadingDialog.dismiss();
            ToastUtil.shortToast(msg);
        }
    };

    /**
     * Kept in a field so the Finish and Cancel handlers inside the custom layout can reach it; it
     * is replaced on each call.
     */
    public TimePickerView timePicker;

    /**
     * start selects which of beginTime or endTime the chosen time overwrites.
     */
    public void showTimePicker(boolean start) {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(NotificationsActivity.this, new DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                if (start) {
                    // Only the chosen field changes; the other keeps its loaded value, and
                    // saveSettings sends both.
                    beginTime = TimeUtil.formatDate("HH:mm", date);
                } else {
                    endTime = TimeUtil.formatDate("HH:mm", date);
                }
                // The labels are not set here; they update only when the server reply reaches
                // settingsListener.
                saveSettings();
            }
        });

        CustomLayoutListener layoutListener = new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvTitle = v.findViewById(R.id.tv_title);

                final String startTitle = getString(R.string.string_notifications_start_time_picker_title);
                final String endTitle = getString(R.string.string_notifications_end_time_picker_title);

                tvTitle.setText(!start ? endTitle : startTitle);


                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData must run before dismiss so onDateSelected receives the wheel
                        // value. Cancel only dismisses, so nothing is saved.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        };

        PickerOptions options = pickerBuilder.options;
        // The custom layout must contain tv_finish, tv_title and tv_cancel, because customLayout
        // looks up all three.
        options.layoutRes = R.layout.layout_birthday_select;
        options.customListener = layoutListener;
        // only hours and minutes are selectable
        options.type = new boolean[]{false, false, false, true, true, false};
        options.isDialog = false;
        // All unit labels are blanked, so the wheels show bare numbers.
        options.labelYear = "";
        options.labelMonth = "";
        options.labelDay = "";
        options.labelHours = "";
        options.labelMinutes = "";
        options.labelSeconds = "";
        options.textColorCenter = getColor(R.color.color_button_text_disable);
        options.textSizeContent = 18;
        options.bgColorWheel = getColor(R.color.color_page_bg);
        options.submitColor = getColor(R.color.color_main);
        options.cancelColor = getColor(R.color.color_button_text_disable);

        timePicker = new TimePickerView(options);
        timePicker.show();
    }

    /**
     * Sends all seven values, not just the one that changed. The loading dialog is closed by
     * settingsListener's callbacks.
     */
    public void saveSettings() {
        LoadingDialog.show(this);
        HttpManager.getInstance().updateNotificationSettings(notificationSetting, beginTime, endTime, showNoticeDetail, newFollow, ratings, whoLikesMe, settingsListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifications;
    }

    /**
     * These views are wired to this method in NotificationsActivity_ViewBinding, using debouncing
     * click listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_start_time:
                showTimePicker(true);
                break;

            case R.id.tv_end_time:
                showTimePicker(false);
                break;
        }
    }
}
