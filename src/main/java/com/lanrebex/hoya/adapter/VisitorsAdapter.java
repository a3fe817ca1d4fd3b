/*
 * Binds one VisitorsInfo to a visitor list row, with load-more support from LoadMoreModule. Plus
 * membership is read once from SPUtil when the adapter is built. That flag decides for every row
 * whether the nickname and signature show or are replaced by blur images, and whether the photo is
 * blurred. The visit count picks singular or plural wording, and TimeUtil formats the last visit
 * time.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.VisitorsInfo;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class VisitorsAdapter extends BaseQuickAdapter implements LoadMoreModule {

    /**
     * This is a snapshot taken in the constructor. A later membership change is not seen until the
     * field is reassigned or the adapter is recreated.
     */
    public boolean vipUser;

    public VisitorsAdapter(int layoutResId) {
        super(layoutResId);
        vipUser = SPUtil.getInstance().getIsPlusVipUser();
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        VisitorsInfo visitor = (VisitorsInfo)item;
        String photo = visitor.getPhoto();
        String nickname = visitor.getNickname();
        long gmtModify = visitor.getGmtModify();
        String visitorCount = visitor.getVisitorCount();
        String signature = visitor.getSignature();
        boolean isOnline = visitor.isOnline();

        ImageView photoView = holder.getView(R.id.iv_visitors_list_photo);
        ImageView onlineFlagView = holder.getView(R.id.iv_visitors_list_online_flag);
        TextView nicknameView = holder.getView(R.id.tv_visitors_nickname);
        ImageView blurNicknameView = holder.getView(R.id.iv_visitors_blur_nickname);
        TextView signatureView = holder.getView(R.id.tv_visitors_signature);
        ImageView blurSignatureView = holder.getView(R.id.iv_visitors_blur_signature);

        // The online flag is set explicitly on each bind so recycled rows do not keep a stale
        // state.
        onlineFlagView.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        // The count arrives as a string and is parsed only to choose the wording. Values of 1 or
        // less, including 0, use the singular resource, and "3" uses the plural. Both resources
        // receive the original string as the format argument. A null or non-numeric value makes
        // parseInt throw NumberFormatException.
        int times = Integer.parseInt(visitorCount);
        if ( times <= 1) {
            holder.setText(R.id.tv_visitors_times, getContext().getString(R.string.string_visitors_list_time, visitorCount));
        } else {
            holder.setText(R.id.tv_visitors_times, getContext().getString(R.string.string_visitors_list_times, visitorCount));
        }
        // The nickname and signature text are filled on every bind even for non-members, whose
        // text views are hidden just below.
        holder.setText(R.id.tv_visitors_time, TimeUtil.formatNoticeTime(gmtModify))
                .setText(R.id.tv_visitors_nickname, nickname)
                .setText(R.id.tv_visitors_signature, signature);

        // Non-members only see blurred placeholders instead of the visitor's details
        nicknameView.setVisibility(vipUser ? View.VISIBLE : View.GONE);
        signatureView.setVisibility(vipUser ? View.VISIBLE : View.GONE);
        blurNicknameView.setVisibility(vipUser ? View.GONE : View.VISIBLE);
        blurSignatureView.setVisibility(vipUser ? View.GONE : View.VISIBLE);

        // Members get the photo with only CircleCrop applied. Everyone else gets BlurTransformation(30)
        // first, then the same CircleCrop, because MultiTransformation applies them in order.
        if (vipUser) {
            Glide.with(getContext()).load(photo)
                    .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(photoView);
        } else {
            RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(
                    new BlurTransformation(30),
                    new com.bumptech.glide.load.resource.bitmap.CircleCrop()
            ));
            Glide.with(getContext()).load(photo)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(photoView);
        }
    }
}
