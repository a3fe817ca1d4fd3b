/*
 * Collects a date of birth as one step of a profile setup sequence. init copies photo, nickName,
 * gender and sexualOrientation from the launching intent. Tapping the input builds and shows a
 * year-month-day wheel picker. Tapping finish logs an analytics event and hands all four values
 * plus the formatted birthday to SelectTagActivity. The back key and back icon both return to
 * SelectGenderActivity carrying only photo and nickName. This class never assigns the birthday
 * field, so finish forwards whatever value other code has stored in it.
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import butterknife.BindView;
import butterknife.OnClick;
import pickerbuilder.TimePickerBuilder;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class SetBirthdayActivity extends BaseActivity {
    @BindView(R.id.tv_set_birthday_title)
    public TextView tvSetBirthdayTitle;
    @BindView(R.id.tv_set_birthday_input)
    public TextView tvSetBirthdayInput;
    @BindView(R.id.tv_set_birthday_finish)
    public TextView tvSetBirthdayFinish;

    /**
     * Values received from the previous step; they are only held here and passed on unchanged when
     * finish is tapped.
     */
    public String photo;
    public String nickName;
    public String gender;
    public String sexualOrientation;

    public Date birthday;

    /**
     * Replaced by a freshly built picker on every tap of the input view; the previous instance is
     * not reused.
     */
    public TimePickerView datePicker;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_birthday;
    }

    @Override
    public final void init() {
        applyTitleFont(tvSetBirthdayTitle);
        // Assumes the intent carries an extras bundle; a key missing from it leaves the matching
        // field null.
        Bundle bundle = getIntent().getExtras();
        photo = bundle.getString("photo");
        nickName = bundle.getString("nickName");
        gender = bundle.getString("gender");
        sexualOrientation = bundle.getString("sexualOrientation");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not run; gender and
        // sexualOrientation are not sent back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle editBundle = new Bundle();
            editBundle.putString("photo", photo);
            editBundle.putString("nickName", nickName);
            startActivityWithExtras(editBundle, SelectGenderActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.tv_set_birthday_input, R.id.tv_set_birthday_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                Bundle editBundle = new Bundle();
                editBundle.putString("photo", photo);
                editBundle.putString("nickName", nickName);
                startActivityWithExtras(editBundle, SelectGenderActivity.class);
                break;
            }
            case R.id.tv_set_birthday_input: {
                Calendar defaultDate = Calendar.getInstance();
                // Calendar months count from zero, so month 1 is February; the hour, minute and
                // second keep the current time's values.
                defaultDate.set(2004, 1, 2);

                // Selectable range: from 60 years ago up to 18 years ago
                Calendar startDate = Calendar.getInstance();
                // For a current year Y, the earliest choice is 1 January of Y minus 60.
                startDate.set(startDate.get(Calendar.YEAR) - 60, Calendar.JANUARY, 1);

                Calendar endDate = Calendar.getInstance();
                // Today's month and day in year Y minus 18, so a person turning 18 today can
                // already pick their birthday but nobody younger can.
                endDate.set(endDate.get(Calendar.YEAR) - 18, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

                TimePickerBuilder datePickerBuilder = new TimePickerBuilder(this, new SetBirthdayDateListener(this));

                datePickerBuilder.options.date = defaultDate;
                datePickerBuilder.options.startDate = startDate;
                datePickerBuilder.options.endDate = endDate;
                datePickerBuilder.options.layoutRes = R.layout.layout_birthday_select;
                datePickerBuilder.options.customListener = new SetBirthdayPickerListener(this);
                // Only year, month and day columns are shown
                datePickerBuilder.options.type = new boolean[]{true, true, true, false, false, false};
                datePickerBuilder.options.cyclic = false;
                // All six unit labels are blanked, including the hour, minute and second ones for
                // columns that are hidden anyway.
                datePickerBuilder.options.labelYear = "";
                datePickerBuilder.options.labelMonth = "";
                datePickerBuilder.options.labelDay = "";
                datePickerBuilder.options.labelHours = "";
                datePickerBuilder.options.labelMinutes = "";
                datePickerBuilder.options.labelSeconds = "";

                datePickerBuilder.options.dividerColor = getColor(R.color.white_alpha_10);
                datePickerBuilder.options.textSizeContent = 18;
                datePickerBuilder.options.lineSpacingMultiplier = 1.8f;
                datePickerBuilder.options.bgColorWheel = getColor(R.color.color_page_bg);
                datePickerBuilder.options.textColorCenter = getColor(R.color.color_main);
                datePickerBuilder.options.textColorOut = getColor(R.color.color_button_text_disable);

                // The picker is built from the options object itself, after every option above has
                // been set.
                datePicker = new TimePickerView(datePickerBuilder.options);

                datePicker.show();
                break;
            }
            case R.id.tv_set_birthday_finish: {
                // A mutable copy of a one-entry map; the result attribute is always Success
                // because this branch has no failure path.
                HashMap attributes = new HashMap<>(java.util.Collections.singletonMap("Result", "Success"));
                AnalyticsTracker.logEvent(AnalyticsKey.Input_Birthday, attributes);

                Bundle editBundle = new Bundle();
                editBundle.putString("photo", photo);
                editBundle.putString("nickName", nickName);
                editBundle.putString("gender", gender);
                editBundle.putString("sexualOrientation", sexualOrientation);
                // Four-digit year, two-digit month and two-digit day joined by hyphens; the next
                // screen receives text, not a Date.
                editBundle.putString("birthday", TimeUtil.formatDate("yyyy-MM-dd", birthday));
                startActivityWithExtras(editBundle, SelectTagActivity.class);
                break;
            }
        }
    }
}
