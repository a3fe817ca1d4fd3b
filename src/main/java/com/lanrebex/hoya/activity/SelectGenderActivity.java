/*
 * Signup step that records the user's own gender and sexual orientation, taking the photo and
 * nickname handed over in the extras. init builds separate orientation choices for men and women
 * from one string array, and the gender radio group swaps the single adapter between them. Each
 * gender or orientation change rewrites the working fields and stores a match gender through
 * SPUtil. Continue forwards the fields to the birthday screen, while back returns to the nickname
 * screen with the photo only.
 */
package com.lanrebex.hoya.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import selection.OnOrientationSelectListener;
import decoration.SpaceItemDecoration;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.SexualOrientationAdapter;
import com.lanrebex.hoya.bean.SexualOrientationBean;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.config.SexualOrientationEnum;
import com.lanrebex.hoya.customview.flowlayout.FlowLayoutManager;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.ArrayList;

public class SelectGenderActivity extends BaseActivity {

    // 跳转过来的数据
    public String photo;       // 照片数据
    public String nickName;    // 昵称数据

    // 选择性别页面跳转下一个页面的数据
    public String gender;              // 个人性别
    /**
     * Set to the opposite of gender on each radio change. The orientation listener writes it back
     * to SPUtil for straight, transgender and other.
     */
    public String matchGender;         // 配对性别
    public String sexualOrientation;   // 性取向

    // UI 相关
    @BindView(R.id.ll_sexual_orientation_layout)
    public LinearLayout llSexualOrientationLayout;

    @BindView(R.id.tv_select_gender_title)
    public TextView tvSelectGenderTitle;

    @BindView(R.id.rg_select_gender)
    public RadioGroup rgSelectGender;

    @BindView(R.id.tv_select_gender_continue)
    public TextView tvSelectGenderContinue;            // 继续按钮

    @BindView(R.id.rv_sexual_orientation_list)
    public RecyclerView rvSexualOrientationList;       // 性取向列表

    @BindView(R.id.iv_sexual_orientation_arrow)
    public ImageView ivSexualOrientationArrow;         // 性取向箭头

    /**
     * False means the list is treated as collapsed with the arrow at 0 degrees. Each header click
     * flips it.
     */
    public boolean isOrientationExpanded = false;

    // 性取向列表相关数据
    public ArrayList maleOrientationList;      // 男性性取向列表数据
    /**
     * Built once in init. Both lists hold the very same bean objects for every array item except
     * index 1 and index 2.
     */
    public ArrayList femaleOrientationList;    // 女性性取向列表数据

    /**
     * One adapter serves both genders; the radio listener swaps its items.
     */
    public SexualOrientationAdapter orientationAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_gender;
    }

    @Override
    public final void init() {
        // 设置字体
        applyTitleFont(tvSelectGenderTitle);
        // 获取上一届面带过来的资料数据
        Bundle bundle = getIntent().getExtras();
        // Without extras, photo and nickName stay null and are forwarded as null.
        if (bundle != null) {
            photo = bundle.getString("photo");
            nickName = bundle.getString("nickName");
        }
        // 初始化男女性取向列表数据
        maleOrientationList = new ArrayList();
        femaleOrientationList = new ArrayList();

        String[] orientationArray = getResources().getStringArray(R.array.sexual_orientation_item);
        // 默认是性取向 - 直恋
        sexualOrientation = SexualOrientationEnum.SEXUAL_ORIENTATION_STRAIGHT.getSexualOrientation();
        // The array position becomes the bean id that the selection listener switches on, so the
        // order of sexual_orientation_item must match its cases 0 to 5.
        for (int i = 0; i < orientationArray.length; i++) {
            String orientation = orientationArray[i];
            SexualOrientationBean orientationBean = new SexualOrientationBean();
            orientationBean.setSexualOrientationId(i);
            orientationBean.setSexualOrientationItem(orientation);
            // Only item 0 starts checked, matching the straight default set above.
            orientationBean.setChecked(i == 0);

            // Item 1 goes only to men and item 2 only to women; each other item is added to both
            // lists as one shared object. For example, with six items the male list holds ids 0,
            // 1, 3, 4, 5 and the female list holds 0, 2, 3, 4, 5.
            if (i == 1) {
                // 男同
                maleOrientationList.add(orientationBean);
            } else if (i == 2) {
                // 女同
                femaleOrientationList.add(orientationBean);

            } else {
                maleOrientationList.add(orientationBean);
                femaleOrientationList.add(orientationBean);
            }
        }
        // 初始化流式布局
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // 设置间隔
        rvSexualOrientationList.addItemDecoration(new SpaceItemDecoration(GeneralUtil.dp2px(this, 10f)));
        rvSexualOrientationList.setLayoutManager(flowLayoutManager);
        orientationAdapter = new SexualOrientationAdapter(this);
        rvSexualOrientationList.setAdapter(orientationAdapter);
        // 监听选择性取向事件
        orientationAdapter.listener = new OnOrientationSelectListener() {
            @Override
            public void onOrientationSelect(SexualOrientationBean orientationBean) {
                int sexualOrientationId = orientationBean.getSexualOrientationId();
                // Gay, lesbian and bisexual store a fixed match gender; straight, transgender and
                // other store matchGender from the radio. Example: a woman picks bisexual, so
                // GENDER_ALL is stored; picking straight again stores GENDER_MALE. An id outside 0
                // to 5 changes nothing.
                switch (sexualOrientationId) {
                    case 0:
                        // 直恋
                        sexualOrientation = SexualOrientationEnum.SEXUAL_ORIENTATION_STRAIGHT.getSexualOrientation();
                        SPUtil.getInstance().setMatchConfigGender(matchGender);
                        break;
                    case 1:
                        // 男同
                        sexualOrientation = SexualOrientationEnum.SEXUAL_ORIENTATION_GAY.getSexualOrientation();
                        SPUtil.getInstance().setMatchConfigGender(GenderEnum.GENDER_MALE.getGender());
                        break;
                    case 2:
                        // 女同
                        sexualOrientation = SexualOrientationEnum.SEXUAL_ORIENTATION_LESBIAN.getSexualOrientation();
                        SPUtil.getInstance().setMatchConfigGender(GenderEnum.GENDER_FEMALE.getGender());
                        break;
                    case 3:
                        // 双性恋
                        sexualOrientation = SexualOrientationEnum.SEXUAL_ORIENTATION_BISEXUAL.getSexualOrientation();
                        SPUtil.getInstance().setMatchConfigGender(GenderEnum.GENDER_ALL.getGender());
                        break;
                    case 4:
                        // 跨性别
                        sexualOrientation = SexualOrientationEnum.SEXUAL_ORIENTATION_TRANSGENDER.getSexualOrientation();
                        SPUtil.getInstance().setMatchConfigGender(matchGender);
                        break;
                    case 5:
                        // 其他
                        sexualOrientation = SexualOrientationEnum.SEXUAL_ORIENTATION_OTHER.getSexualOrientation();
                        SPUtil.getInstance().setMatchConfigGender(matchGender);
                        break;
                }
            }
        };

        rgSelectGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any gender pick enables continue and shows the orientation section.
                tvSelectGenderContinue.setEnabled(true);
                llSexualOrientationLayout.setVisibility(View.VISIBLE);
                switch (checkedId) {
                    case R.id.rb_male:
                        // 男性
                        gender = GenderEnum.GENDER_MALE.getGender();
                        matchGender = GenderEnum.GENDER_FEMALE.getGender();
                        // Changing gender discards an earlier orientation pick and falls back to
                        // straight.
                        sexualOrientation = SexualOrientationEnum.SEXUAL_ORIENTATION_STRAIGHT.getSexualOrientation();
                        // The male list has no lesbian item and the female list no gay item.
                        orientationAdapter.setItems(maleOrientationList);
                        break;
                    case R.id.rb_female:
                        // 女性
                        gender = GenderEnum.GENDER_FEMALE.getGender();
                        matchGender = GenderEnum.GENDER_MALE.getGender();
                        sexualOrientation = SexualOrientationEnum.SEXUAL_ORIENTATION_STRAIGHT.getSexualOrientation();
                        orientationAdapter.setItems(femaleOrientationList);
                        break;
                }
                // Runs after every radio change, so the stored match gender follows the new gender
                // and overwrites any fixed value an earlier orientation pick wrote.
                SPUtil.getInstance().setMatchConfigGender(matchGender);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_select_gender_continue, R.id.ll_select_sexual_orientation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 跳转到设置昵称页面
                Bundle bundle = new Bundle();
                bundle.putString("photo", photo);
                // Only the photo travels back.
                startActivityWithExtras(bundle, SetNickNameActivity.class);
                break;
            case R.id.tv_select_gender_continue:
                // 跳转到设置生日页面
                bundle = new Bundle();
                bundle.putString("photo", photo);
                bundle.putString("nickName", nickName);
                bundle.putString("gender", gender);
                // matchGender is not passed on. It only reaches later screens through SPUtil in
                // the gender and orientation listeners.
                bundle.putString("sexualOrientation", sexualOrientation);
                startActivityWithExtras(bundle, SetBirthdayActivity.class);
                break;
            case R.id.ll_select_sexual_orientation:
                // 性取向选择模块
                ObjectAnimator rotation;
                // The direction is chosen from the flag before it is flipped below, so each tap
                // turns the arrow from its current angle: collapsed goes 0 to 180, expanded goes
                // 180 to 0, over 500 ms at constant speed.
                if (isOrientationExpanded) {
                    rotation = ObjectAnimator.ofFloat(ivSexualOrientationArrow, "rotation",
                            180f, 0f);
                } else {
                    rotation = ObjectAnimator.ofFloat(ivSexualOrientationArrow, "rotation",
                            0f, 180f);
                }
                rotation.setDuration(500);
                rotation.setInterpolator(new LinearInterpolator());
                rotation.start();
                // 箭头记录状态
                if (isOrientationExpanded) {
                    isOrientationExpanded = false;
                    rvSexualOrientationList.setVisibility(View.GONE);
                } else {
                    isOrientationExpanded = true;
                    rvSexualOrientationList.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back does the same as the back arrow and returns true, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 跳转到设置昵称页面
            Bundle bundle = new Bundle();
            bundle.putString("photo", photo);
            startActivityWithExtras(bundle, SetNickNameActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
