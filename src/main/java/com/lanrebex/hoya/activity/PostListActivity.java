/*
 * Shows the user's own posts and liked posts as two swipeable tabs, and closes the screen when the
 * back icon is tapped. init builds the pager from the two fragments and the names in
 * post_list_tab_name, links the tab bar to the pager, and then applies the heavy title font to
 * each tab's text view.
 */
package com.lanrebex.hoya.activity;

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
import com.lanrebex.hoya.fragment.MineLikedFragment;
import com.lanrebex.hoya.fragment.MinePostFragment;
import com.lanrebex.hoya.utils.FontCache;

import java.util.ArrayList;

public class PostListActivity extends BaseActivity {
    public String[] tabNames;
    @BindView(R.id.tl_post_tab)
    public TabLayout tlPostTab;
    @BindView(R.id.vp_post_list)
    public ViewPager vpPostList;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_post_list;
    }

    @Override
    public final void init() {
        tabNames = getResources().getStringArray(R.array.post_list_tab_name);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MinePostFragment());
        fragments.add(new MineLikedFragment());
        vpPostList.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabNames));
        // This must come before the font loop, because setupWithViewPager creates the tabs whose
        // text views the loop visits.
        tlPostTab.setupWithViewPager(vpPostList);

        // Apply the title font to every tab's text
        ViewGroup tabLayout = (ViewGroup) tlPostTab.getChildAt(0);
        // Relies on TabLayout's own view tree: child 0 is the strip of tab views, and each tab
        // holds its label among its children. A different tree would make these casts throw
        // ClassCastException.
        int tabCount = tabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            ViewGroup tabItemLayout = (ViewGroup) tabLayout.getChildAt(i);
            int textCount = tabItemLayout.getChildCount();
            for (int m = 0; m < textCount; m++) {
                View view = tabItemLayout.getChildAt(m);
                if (view instanceof TextView) {
                    TextView tabTextView = (TextView) view;
                    tabTextView.setTypeface(FontCache.getTypeface(
                            this, getString(R.string.font_name_druk_text_wide_heavy)));
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
