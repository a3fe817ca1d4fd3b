/*
 * Reacts to swipes on the match card stack. While a card moves, it stops the guide animations and
 * shows the like or pass badge for the direction. When a card leaves, it may prefetch more cards,
 * counts swipes for the click guide, stops videos, records the card in rewindHistory and sends a
 * like or skip to the server. A left swipe on a type 0 card also shows a reminder snackbar whose
 * tap goes to MatchButtonClickListener. An emptied stack switches the fragment to its empty state.
 */
package com.lanrebex.hoya.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.customview.cardswipelayout.CardSwipeListener;
import com.lanrebex.hoya.customview.easysnackbar.EasySnackBar;
import com.lanrebex.hoya.customview.easysnackbar.SnackBarView;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.MatchUserInfo;
import com.lanrebex.hoya.utils.SPUtil;

class MatchCardSwipeListener implements CardSwipeListener<MatchUserInfo> {
    public final MatchFragment fragment;

    public MatchCardSwipeListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSwipedAll() {
        MatchFragment.showEmptyState(this.fragment);
    }

    @Override
    public final void onSwiping(int swipeDirection) {
        // Cancelling either guide animation clears isInitialLoad, which the guide listeners check
        // when each animation ends, so the guide chain stops once the user drags a card.
        if (this.fragment.idleAnimation != null) {
            this.fragment.isInitialLoad = false;
            this.fragment.idleAnimation.cancel();
        }
        if (this.fragment.shakeAnimation != null) {
            this.fragment.isInitialLoad = false;
            this.fragment.shakeAnimation.cancel();
        }
        // LEFT shows the pass badge, and 8 (the value of ItemTouchHelper.RIGHT) shows the like
        // badge; any other direction hides both.
        if (swipeDirection == ItemTouchHelper.LEFT) {
            this.fragment.ivMatchCardLike.setVisibility(View.GONE);
            this.fragment.ivMatchCardPass.setVisibility(View.VISIBLE);
        } else if (swipeDirection != 8) {
            this.fragment.ivMatchCardPass.setVisibility(View.GONE);
            this.fragment.ivMatchCardLike.setVisibility(View.GONE);
        } else {
            this.fragment.ivMatchCardPass.setVisibility(View.GONE);
            this.fragment.ivMatchCardLike.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSwipedOut(MatchUserInfo info, int swipeDirection, int itemCount) {
        Log.d("Hero", "onSwipedOut start ~~");
        // Fewer than 5 cards left sets isLoadingMore and fetches more, not silent, with source 0.
        // For example, an itemCount of 4 triggers a fetch, but 5 does not.
        if (itemCount < 5) {
            this.fragment.isLoadingMore = true;
            MatchFragment.saveUserAndFetchMatches(this.fragment, this.fragment.userInfo, false, 0);
        }
        // The swipe count only grows while the click guide is still due to be shown.
        if (SPUtil.getInstance().isShowClickGuide()) {
            int swipedCount = SPUtil.getInstance().getSwipedCount();
            SPUtil.getInstance().setSwipedCount(swipedCount + 1);
        }
        // Stops any video playing through the Jzvd player, since the card that held it has left
        // the stack.
        cn.jzvd.Jzvd.releaseAllVideos();
        this.fragment.ivMatchCardPass.setVisibility(View.GONE);
        this.fragment.ivMatchCardLike.setVisibility(View.GONE);
        // Every swiped card, liked or passed, is added to rewindHistory in swipe order.
        this.fragment.rewindHistory.add(info);
        if (swipeDirection == ItemTouchHelper.LEFT) {
            if (info.getType() == 0) {
                ViewGroup viewGroup = EasySnackBar.findParent(fragment.clSnackbarRoot);
                View view = null;
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                // If inflating layout_missed_reminder throws, the error is printed and
                // layout_custom is inflated instead.
                try {
                    view = from.inflate(R.layout.layout_missed_reminder, viewGroup, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (view == null) {
                    view = from.inflate(R.layout.layout_custom, viewGroup, false);
                }
                SnackBarView snackBar = EasySnackBar.make(fragment.clSnackbarRoot, view);
                RelativeLayout reminderLayout = view.findViewById(R.id.rl_missed_reminder_layout);
                ImageView imageView = view.findViewById(R.id.iv_missed_reminder_photo);
                TextView titleView = view.findViewById(R.id.tv_missed_reminder_title);
                TextView descView = view.findViewById(R.id.tv_missed_reminder_desc);
                Glide.with(fragment.getContext()).load(info.getPhoto())
                        .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
                String gender = info.getGender();
                String genderWord = fragment.getString(R.string.string_boy);
                String pronoun = fragment.getString(R.string.string_him);
                // The gender is lower-cased before the compare, so only a match with GENDER_MALE
                // keeps the boy and him words; a null gender would throw here.
                if (!GenderEnum.GENDER_MALE.getGender().equals(gender.toLowerCase())) {
                    genderWord = fragment.getString(R.string.string_girl);
                    pronoun = fragment.getString(R.string.string_her);
                }
                titleView.setText(fragment.getString(R.string.string_missed_reminder_title, genderWord));
                descView.setText(fragment.getString(R.string.string_missed_reminder_desc, pronoun));
                reminderLayout.setOnClickListener(new MatchButtonClickListener(fragment));
                snackBar.show();
            }
            // Every left swipe sends delLike for the card's member, whether or not the reminder
            // was shown, and SkipUserListener handles the reply.
            HttpManager.getInstance().delLike(info.getMemberUid(), new SkipUserListener(this.fragment));
        } else if (swipeDirection == ItemTouchHelper.RIGHT) {
            // A right swipe sends addLike, and the card's info goes along so AddLikeResultListener
            // can build the match dialog and the chat.
            HttpManager.getInstance().addLike(info.getMemberUid(), new AddLikeResultListener(this.fragment, info));
        }
        Log.d("Hero", "onSwipedOut end ~~");
    }
}
