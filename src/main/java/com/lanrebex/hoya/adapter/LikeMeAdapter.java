/*
 * Binds each LikeMeInfo in a paged list to one row: it picks a single corner badge, switches
 * between a like button and a chat button, and loads the photo with Glide. Whether the user is a
 * gold VIP is read once from SPUtil when the adapter is built. That value and each item's like
 * flag decide whether the photo is blurred and whether the name and age/location text are hidden.
 * Click listeners are made fresh on every bind and get this adapter and the item.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RadiusImageView;
import com.lanrebex.hoya.net.bean.LikeMeInfo;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import callbacks.PaymentCallback;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * LoadMoreModule turns on the base adapter's load-more support, so paging for this list runs
 * through this adapter.
 */
public class LikeMeAdapter extends BaseQuickAdapter implements LoadMoreModule {

    /**
     * Read only in the constructor here. It is public, so setting it later changes how rows bound
     * afterwards look, but rows already on screen keep their state until they are bound again.
     */
    public boolean isGoldVipUser;
    public PaymentCallback callback;

    public LikeMeAdapter(int layoutResId) {
        super(layoutResId);
        isGoldVipUser = SPUtil.getInstance().getIsGoldVipUser();
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // The base adapter is untyped, so every item must be a LikeMeInfo or this cast throws
        // ClassCastException.
        LikeMeInfo info = (LikeMeInfo) item;
        boolean likeFlag = info.isLikeFlag();
        String photo = info.getPhoto();
        String nickname = info.getNickname();
        String age = String.valueOf(info.getAge());
        String location = info.getLocation();
        boolean isNearby = info.isNearby();
        boolean isFastReply = info.isFastReply();
        boolean isOnline = info.isOnline();
        int verified = info.getVerified();
        boolean isNewUser = TimeUtil.isNewUser(info.getGmtCreate());

        // Joins whichever parts are non-empty. Age 25 and location "Oslo" give "25, Oslo", and an
        // empty location gives just "25". If both are empty the text stays empty.
        String ageAndLocation = "";
        if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(location)) {
            ageAndLocation = age + ", " + location;
        } else if (!TextUtils.isEmpty(age) && TextUtils.isEmpty(location)) {
            ageAndLocation = age;
        } else if (TextUtils.isEmpty(age) && !TextUtils.isEmpty(location)) {
            ageAndLocation = location;
        }

        RadiusImageView ivPhoto = helper.getView(R.id.iv_like_me_item_photo);
        ImageView ivFlag = helper.getView(R.id.iv_like_me_item_flag);
        ImageView ivLike = helper.getView(R.id.iv_like_me_item_like);
        ImageView ivChat = helper.getView(R.id.iv_like_me_item_chat);
        TextView tvNickname = helper.getView(R.id.tv_like_me_item_nickname);
        TextView tvAgeAndLocation = helper.getView(R.id.tv_like_me_item_age_and_location);

        // 一个条目里的一个图标只适宜一个角标，角标优先级顺序为： [ 在附近、快速回复、在线、已验证、新用户 ]
        ivFlag.setVisibility(View.VISIBLE);
        // The first true flag wins, so a user who is both nearby and online shows only the nearby
        // badge.
        if (isNearby) {
            ivFlag.setImageResource(R.mipmap.img_hmu_item_nearby_flag);
        } else if (isFastReply) {
            ivFlag.setImageResource(R.mipmap.img_hmu_item_fast_reply_flag);
        } else if (isOnline) {
            ivFlag.setImageResource(R.mipmap.img_hmu_item_online_flag);
        } else if (verified == 1) {
            ivFlag.setImageResource(R.mipmap.img_hmu_item_verified_flag);
        } else if (isNewUser) {
            ivFlag.setImageResource(R.mipmap.img_hmu_item_new_flag);
        } else {
            // Rows are recycled, so the badge is made visible before the chain and hidden only
            // here. Without that reset, a row that once had no badge would stay hidden after it is
            // bound to a flagged user.
            ivFlag.setVisibility(View.GONE);
        }

        // Exactly one of the two buttons shows: a liked item offers chat, and an unliked one
        // offers the like button.
        ivLike.setVisibility(likeFlag ? View.GONE : View.VISIBLE);
        ivChat.setVisibility(likeFlag ? View.VISIBLE : View.GONE);

        tvNickname.setText(nickname);
        tvAgeAndLocation.setText(ageAndLocation);

        // A gold VIP sees every photo sharp, and others see sharp photos only for items they have
        // liked. Both branches set the text visibility, because a recycled row may carry the
        // opposite state.
        if (!isGoldVipUser && !likeFlag) {
            // The blur is applied first at radius 30, and then the blurred image is center-cropped
            // to the view.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
                    new BlurTransformation(30), new CenterCrop()));

            Context context = getContext();
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                    .load(photo)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            drawableRequestBuilder.into(ivPhoto);

            tvNickname.setVisibility(View.GONE);
            tvAgeAndLocation.setVisibility(View.GONE);
        } else {
            Context context = getContext();
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                    .load(photo)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            drawableRequestBuilder.into(ivPhoto);

            tvNickname.setVisibility(View.VISIBLE);
            tvAgeAndLocation.setVisibility(View.VISIBLE);
        }

        // The adapter position is taken when the row is bound, so the listener keeps that index
        // until the row is bound again.
        ivLike.setOnClickListener(new LikeMeClickListener(LikeMeAdapter.this, info, helper.getAbsoluteAdapterPosition()));
        ivChat.setOnClickListener(new LikeMeChatClickListener(LikeMeAdapter.this, info));
    }

}
