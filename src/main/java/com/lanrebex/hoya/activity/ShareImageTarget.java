/*
 * Receives a bitmap loaded by Glide, saves it to the device's image store, and shares it. The
 * share text is built from the profile's nickname, object pronoun and a link carrying the user id.
 * Every outcome of the load closes the loading dialog first.
 */
package com.lanrebex.hoya.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.utils.ShareUtil;

class ShareImageTarget extends CustomTarget<Bitmap> {
    public final PersonalHomepageActivity activity;

    public ShareImageTarget(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        LoadingDialog.dismiss();
        String uriString = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
        // insertImage returns null when the image could not be stored, and then nothing is shared.
        if (uriString == null) {
            return;
        }
        Uri uri = Uri.parse(uriString);
        // The two format arguments fill the resource string's placeholders in order. The profile
        // link goes after that text, with the user id as its query value.
        String shareContent = activity.getString(R.string.string_personal_homepage_share_content, activity.nickname, activity.pronounObject) + "https://share.example/share/user?id=" + activity.userId;
        ShareUtil shareUtil = ShareUtil.getInstance(activity);
        shareUtil.shareImgAndText(shareContent, "", "", uri);
    }
}
