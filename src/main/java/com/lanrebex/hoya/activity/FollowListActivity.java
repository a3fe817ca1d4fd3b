/*
 * Shows two tabbed pages, following and followers, for the user given by the "uid" extra, and
 * passes the pronoun extra to both fragments. init builds both fragments and attaches them to a
 * ViewPager linked to a TabLayout. It then restyles the tab labels with a custom font and opens
 * the page picked by "selectPosition".
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.TabPagerAdapter;
import com.lanrebex.hoya.fragment.FollowListFragment;
import com.lanrebex.hoya.fragment.FollowerListFragment;
import com.lanrebex.hoya.utils.FontCache;

import java.util.ArrayList;

public class FollowListActivity extends BaseActivity {
    @BindView(R.id.tl_follow_tab)
    public TabLayout tlFollowTab;
    @BindView(R.id.vp_follow_list)
    public ViewPager vpFollowList;
    public String[] tabNames;
    public int selectPosition;
    public String pronoun;
    public String userId;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public final void init() {
        tabNames = getResources().getStringArray(R.array.follow_list_tab_name);
        Bundle bundle = getIntent().getExtras();
        // Missing extras fall back to page 0, the localized string_he pronoun and an empty user
        // id.
        selectPosition = bundle.getInt("selectPosition", 0);
        pronoun = bundle.getString("pronoun", getString(R.string.string_he));
        userId = bundle.getString("uid", "");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The adapter receives both the fragment list and tabNames, so the fragment order here
        // must match the name order in follow_list_tab_name: index 0 is FollowListFragment, index
        // 1 is FollowerListFragment.
        fragments.add(new FollowListFragment(pronoun, userId));
        fragments.add(new FollowerListFragment(pronoun, userId));

        vpFollowList.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabNames));
        tlFollowTab.setupWithViewPager(vpFollowList);
        // Must run after setupWithViewPager, which creates the tabs. The TabLayout's first child
        // holds one view per tab, and every TextView directly inside a tab gets the heavy wide
        // font.
        ViewGroup group = (ViewGroup) tlFollowTab.getChildAt(0);
        for (int j = 0, length = group.getChildCount(); j < length; j++) {
            ViewGroup vg = (ViewGroup) group.getChildAt(j);
            for (int k = 0, l = vg.getChildCount(); k < l; k++) {
                View gchild = vg.getChildAt(k);
                if (gchild instanceof TextView) {
                    ((TextView) gchild).setTypeface(FontCache.getTypeface(this, getString(R.string.font_name_druk_text_wide_heavy)));
                }
            }
        }
        // Runs last so the tabs already exist; for example, selectPosition 1 opens the followers
        // page.
        vpFollowList.setCurrentItem(selectPosition);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
