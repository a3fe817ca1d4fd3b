/*
 * Static entry points that build, size, wire and show the app's dialogs. Each method follows the
 * same order. It creates a holder or builder, which creates the dialog and inflates its views, and
 * copies the arguments and callback into that holder's public fields. It then sets the content
 * view, adjusts the window's layout parameters, attaches click listeners that keep a reference to
 * the same holder, and finally calls show(). Bottom sheets get full width, wrapped height and
 * bottom padding. Centred dialogs also get Gravity.CENTER and side padding, and all of the centred
 * ones are made non-cancelable.
 */
package com.lanrebex.hoya.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.AddVideoAppChooserListener;
import com.lanrebex.hoya.activity.CommentListActivity;
import com.lanrebex.hoya.adapter.UpgradeMemberAdapter;
import com.lanrebex.hoya.bean.UpgradeMemberListBean;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.AnalyticsTracker;
import callbacks.ChatMoreActionListener;
import callbacks.ChatStartListener;
import callbacks.CommentDeleteCallback;
import callbacks.DialogConfirmListener;
import callbacks.ExploreActionCallback;
import callbacks.ItemSelectionListener;
import callbacks.MoreActionListener;
import callbacks.PaymentCallback;
import callbacks.PostDetailActionCallback;

public class DialogLauncher {

    /**
     * Bottom-sheet menu for an explore item. The callback is stored on the builder before the
     * listeners are attached because they read builder.actionCallback when tapped. For example,
     * the not-interested row calls onNotInterested() and then dismisses the dialog.
     */
    public static void showOptionsDialog(Context context, ExploreActionCallback actionCallback) {
        ExploreBottomSheetDialog.ExploreBottomSheetBuilder builder = new ExploreBottomSheetDialog.ExploreBottomSheetBuilder(context);
        builder.actionCallback = actionCallback;
        builder.dialog.setContentView(builder.contentView);
        // The window's current LayoutParams are edited in place and written back with
        // setAttributes, because changing the returned object alone does not apply the new size.
        Window dialogWindow = builder.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        // MATCH_PARENT width with WRAP_CONTENT height makes the sheet span the screen width and
        // grow only as tall as its content.
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp_);
        // Bottom padding of GeneralUtil.dp2px(context, 10.0F) on the decor view. Every
        // bottom-sheet method in this class uses the same value.
        dialogWindow.getDecorView().setPadding(0, 0, 0, GeneralUtil.dp2px(builder.context, 10.0F));
        builder.notInterestedView.setOnClickListener(new OptionOneClickListener(builder));
        builder.dislikeAuthorView.setOnClickListener(new ExploreFirstActionClickListener(builder));
        builder.sickContentView.setOnClickListener(new ExploreSecondActionClickListener(builder));
        builder.cancelView.setOnClickListener(new ExploreDismissClickListener(builder));
        // There is no setCancelable(false) here, so back press and outside taps still close this
        // sheet, unlike the centred dialogs below.
        builder.dialog.show();
    }

    /**
     * Chat bottom sheet with report, block and cancel buttons, laid out exactly like
     * showOptionsDialog. The listener is stored in views.listener so the three click handlers can
     * reach it through the shared views object.
     */
    public static void showBottomSheetOptions(Context context, ChatMoreActionListener listener) {
        ChatMoreDialog.ChatMoreViews views = new ChatMoreDialog.ChatMoreViews(context);
        views.listener = listener;
        views.dialog.setContentView(views.rootView);
        Window dialogWindow = views.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(0, 0, 0, GeneralUtil.dp2px(views.context, 10.0F));
        views.reportButton.setOnClickListener(new ChatMoreReportListener(views));
        views.blockButton.setOnClickListener(new ChatMoreBlockListener(views));
        views.cancelButton.setOnClickListener(new ChatMoreDismissListener(views));
        views.dialog.show();
    }

    /**
     * Centred, non-cancelable plan picker shown when likes run out. limitAt is stored as
     * views.timeoutMillis and also becomes the timer's duration. The month, quarter and year cards
     * and the continue button each get their own handler, and purchaseListener is shared through
     * the views object.
     */
    public static void showOutOfLikesDialog(Context context,
                                            long limitAt,
                                            PaymentCallback paymentCallback) {
        // Copying the one-entry singletonMap into a new HashMap gives the tracker a mutable map
        // holding only the Source entry. The event is logged before any view is inflated.
        HashMap params = new HashMap<>(java.util.Collections.singletonMap("Source", "Out_of_Likes"));
        AnalyticsTracker.logEvent(AnalyticsKey.Show_Premium_Member, params);
        ArrivalLimitDialog.ArrivalLimitViews views = new ArrivalLimitDialog.ArrivalLimitViews(context);
        views.timeoutMillis = limitAt;
        views.purchaseListener = paymentCallback;
        views.dialog.setContentView(views.rootView);
        Window dialogWindow = views.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Gravity.CENTER places this dialog mid-screen instead of at the bottom, as the
        // bottom-sheet methods above do.
        lp_.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp_);
        // Horizontal padding of dp2px(10) on each side keeps the centred card off the screen
        // edges. Vertical padding stays zero.
        dialogWindow.getDecorView().setPadding(GeneralUtil.dp2px(views.context, 10.0F), 0, GeneralUtil.dp2px(views.context, 10.0F), 0);
        // The timer receives the views object, the same timeoutMillis and a 1000 ms interval
        // argument, and it is started before the dialog is shown.
        ArrivalLimitTimer limitTimer = new ArrivalLimitTimer(views, views.timeoutMillis, 1000L);
        limitTimer.start();
        views.closeButton.setOnClickListener(new ArrivalCloseClickListener(views));
        views.monthCard.setOnClickListener(new ArrivalMonthClickListener(views));
        views.quarterCard.setOnClickListener(new ArrivalQuarterClickListener(views));
        views.yearCard.setOnClickListener(new ArrivalYearClickListener(views));
        views.continueButton.setOnClickListener(new ArrivalContinueClickListener(views));
        // Back press and outside taps are both disabled, so the dialog closes only through its own
        // buttons' handlers.
        views.dialog.setCancelable(false);
        views.dialog.setCanceledOnTouchOutside(false);
        views.dialog.show();
    }

    /**
     * Centred verification prompt with three states chosen from the two flags, where isSubmitting
     * takes priority over isExampleShowing. For example, isSubmitting=false with
     * isExampleShowing=true gives step 2, a hidden cancel view, the upload-success notice and an
     * OK button. photoView is hidden in every branch, yet exampleConfirmView still receives its
     * listener.
     */
    public static void showVerifiedDialog(Context context,
                                          boolean isExampleShowing,
                                          boolean isSubmitting,
                                          ItemSelectionListener callback) {
        GetVerifiedDialog.GetVerifiedHolder holder = new GetVerifiedDialog.GetVerifiedHolder(context);
        holder.isExampleShowing = isExampleShowing;
        holder.isSubmitting = isSubmitting;
        holder.callback = callback;
        holder.dialog.setContentView(holder.rootView);
        Window dialogWindow = holder.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp_.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(GeneralUtil.dp2px(holder.context, 10.0F), 0, GeneralUtil.dp2px(holder.context, 10.0F), 0);
        // Submitting state: step 0, the failed icon, title, description and confirm text, with the
        // cancel view visible.
        if (holder.isSubmitting) {
            holder.step = 0;
            holder.photoView.setVisibility(View.GONE);
            holder.cancelView.setVisibility(View.VISIBLE);
            holder.descView.setVisibility(View.VISIBLE);

            holder.iconView.setImageResource(R.mipmap.img_verified_failed_icon);
            holder.titleView.setText(holder.context.getString(R.string.string_verified_failed_dialog_title));
            holder.descView.setText(holder.context.getString(R.string.string_verified_failed_dialog_desc));
            holder.confirmView.setText(holder.context.getString(R.string.string_verified_failed_dialog_confirm_button));
        } else {
            if (holder.isExampleShowing) {
                // In this state the cancel view is hidden, leaving confirm as the only one of the
                // two buttons on screen.
                holder.step = 2;
                holder.cancelView.setVisibility(View.GONE);
                holder.photoView.setVisibility(View.GONE);
                holder.descView.setVisibility(View.VISIBLE);

                holder.iconView.setImageResource(R.mipmap.img_verified_mark);
                holder.titleView.setText(holder.context.getString(R.string.string_verified_dialog_notice_title));
                holder.descView.setText(holder.context.getString(R.string.string_verified_dialog_notice_upload_success_desc));
                holder.confirmView.setText(holder.context.getString(R.string.string_ok));
            } else {
                // Default state: holder.step is not assigned here, so it keeps the value the
                // holder started with. Cancel stays visible next to the notice text.
                holder.photoView.setVisibility(View.GONE);
                holder.cancelView.setVisibility(View.VISIBLE);
                holder.descView.setVisibility(View.VISIBLE);

                holder.iconView.setImageResource(R.mipmap.img_verified_mark);
                holder.titleView.setText(holder.context.getString(R.string.string_verified_dialog_notice_title));
                holder.descView.setText(holder.context.getString(R.string.string_verified_dialog_notice_desc));
                holder.confirmView.setText(holder.context.getString(R.string.string_verified_dialog_confirm_button));
            }
        }
        // All three listeners share the holder, so they read step and the flags at click time.
        holder.cancelView.setOnClickListener(new ConfirmationDismissListener(holder));
        holder.confirmView.setOnClickListener(new ConfirmationClickListener(holder));
        holder.exampleConfirmView.setOnClickListener(new VerifiedPhotoPickListener(holder));
        holder.dialog.setCancelable(false);
        holder.dialog.setCanceledOnTouchOutside(false);
        holder.dialog.show();
    }

    /**
     * Centred, non-cancelable premium purchase dialog. tier is kept in views.pendingTier and the
     * payment callback in views.purchaseListener, both for the plan-card and continue handlers.
     * Unlike showOutOfLikesDialog, it logs no event and starts no countdown.
     */
    public static void showPremiumPromptDialog(Context context,
                                               int tier,
                                               PaymentCallback callback) {
        VipDialog.VipDialogViews views = new VipDialog.VipDialogViews(context);
        views.pendingTier = tier;
        views.purchaseListener = callback;
        views.dialog.setContentView(views.rootView);
        Window dialogWindow = views.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp_.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(GeneralUtil.dp2px(views.context, 10.0F), 0, GeneralUtil.dp2px(views.context, 10.0F), 0);
        views.closeButton.setOnClickListener(new VipCloseClickListener(views));
        views.monthCard.setOnClickListener(new VipMonthClickListener(views));
        views.quarterCard.setOnClickListener(new VipQuarterClickListener(views));
        views.yearCard.setOnClickListener(new VipYearClickListener(views));
        views.continueButton.setOnClickListener(new PaymentResultListener(views));
        views.dialog.setCancelable(false);
        views.dialog.setCanceledOnTouchOutside(false);
        views.dialog.show();
    }

    /**
     * The callback and starting index are filled in before holder.show() is called, and the object
     * it returns is then shown. This method does no window sizing and attaches no listeners
     * itself.
     */
    public static void showInternalDialog(Context context, int index, PaymentCallback callback) {
        VipDialog2.VipHolder holder = new VipDialog2.VipHolder(context);
        holder.payListener = callback;
        holder.initialIndex = index;
        holder.show().show();
    }

    /**
     * Centred, non-cancelable benefit list sized to 90% of the screen height. It is filled from
     * resource arrays, with an adapter created before the dialog shows.
     */
    public static void showUpgradeMemberDialog(Context context,
                                               PaymentCallback callback) {
        UpgradeMemberDialog.UpgradeMemberViews views = new UpgradeMemberDialog.UpgradeMemberViews(context);
        // This lambda is stored as upgradeListener and does nothing until invoked. When it runs,
        // it logs Show_Premium_Member with Source=Third_Notice and then opens showInternalDialog
        // with index 11, reusing the captured context and payment callback.
        views.upgradeListener = () -> {
            HashMap params = new HashMap<>(java.util.Collections.singletonMap("Source", "Third_Notice"));
            AnalyticsTracker.logEvent(AnalyticsKey.Show_Premium_Member, params);
            showInternalDialog(context, 11, callback);
        };
        views.dialog.setContentView(views.rootView);
        Window dialogWindow = views.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed pixel height of 90% of the screen height, truncated to an int. For example, a 2000
        // px screen gives 1800 px.
        lp_.height = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 0.9f);
        lp_.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(GeneralUtil.dp2px(views.context, 10.0F), 0, GeneralUtil.dp2px(views.context, 10.0F), 0);
        // Icons and titles come from two parallel resource arrays read with the same index i. The
        // number of rows follows the title array's length.
        TypedArray iconArray = views.context.getResources().obtainTypedArray(R.array.upgrade_member_reminder_item_icon);
        String[] titleArray = views.context.getResources().getStringArray(R.array.vip_dialog_introduce_title);
        ArrayList<UpgradeMemberListBean> itemList = new ArrayList<>();
        for (int i = 0; i < titleArray.length; i++) {
            String title = titleArray[i];
            // An icon entry that is not a resource yields the -1 default instead of a drawable id.
            int icon = iconArray.getResourceId(i, -1);
            String freeDesc = "";
            String premiumDesc = "";
            // Only the third row (i == 2) gets the free and premium descriptions. Every other row
            // carries empty strings for both.
            if (i == 2) {
                freeDesc = views.context.getString(R.string.string_upgrade_member_free_desc);
                premiumDesc = views.context.getString(R.string.string_upgrade_member_premiun_desc);
            }
            itemList.add(new UpgradeMemberListBean(icon, title, freeDesc, premiumDesc));
        }
        // The TypedArray is recycled right after the loop, its last use, as TypedArray requires
        // once reading is finished.
        iconArray.recycle();
        views.recyclerView.setLayoutManager(new LinearLayoutManager(views.context));
        // The adapter receives the row layout and the fully built list. Rows are not added after
        // this point.
        UpgradeMemberAdapter listAdapter = new UpgradeMemberAdapter(R.layout.layout_upgrade_member_list_item, itemList);
        views.recyclerView.setAdapter(listAdapter);
        views.closeButton.setOnClickListener(new UpgradeMemberDismissClickListener(views));
        views.upgradeButton.setOnClickListener(new UpgradeMemberConfirmClickListener(views));
        views.dialog.setCancelable(false);
        views.dialog.setCanceledOnTouchOutside(false);
        views.dialog.show();
    }

    /**
     * Centred, non-cancelable dialog with confirm and cancel buttons. The ChatStartListener is
     * stored as views.confirmListener for the confirm handler. Zero decor padding lets the content
     * reach both side edges.
     */
    public static void showSimpleDialog(Context context,
                                        ChatStartListener callback) {
        UploadMorePhotosDialog.UploadMorePhotosViews views = new UploadMorePhotosDialog.UploadMorePhotosViews(context);
        views.confirmListener = callback;
        views.dialog.setContentView(views.rootView);
        Window dialogWindow = views.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp_.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        views.cancelButton.setOnClickListener(new UploadMorePhotosDismissListener(views));
        views.confirmButton.setOnClickListener(new ConfirmClickListener(views));
        views.dialog.setCancelable(false);
        views.dialog.setCanceledOnTouchOutside(false);
        views.dialog.show();
    }

    /**
     * Generic two-button confirmation. The arguments are first copied into the holder and then
     * pushed into its views. cancelable and canceledOnTouchOutside are forced to false on the
     * holder and applied at the end, so only the left and right buttons can close it. No window
     * attributes are changed, so the dialog keeps its theme's size.
     */
    public static void showConfirmDialog(Context context,
                                         String title,
                                         String message,
                                         String leftText,
                                         String rightText,
                                         DialogConfirmListener callback) {
        ConfirmDialog.ConfirmDialogViews views = new ConfirmDialog.ConfirmDialogViews(context);
        views.title = title;
        views.message = message;
        views.leftText = leftText;
        views.rightText = rightText;
        views.cancelable = false;
        views.canceledOnTouchOutside = false;
        views.callback = callback;
        views.dialog.setContentView(views.rootView);
        views.titleView.setText(views.title);
        views.messageView.setText(views.message);
        // TextUtils.isEmpty treats null and "" alike, so a missing message hides the message view
        // entirely instead of leaving an empty text.
        views.messageView.setVisibility(TextUtils.isEmpty(views.message) ? View.GONE : View.VISIBLE);
        views.leftButton.setText(views.leftText);
        // leftColor and rightColor are not assigned in this method, so the buttons use whatever
        // colours the holder was created with.
        views.leftButton.setTextColor(views.leftColor);
        views.rightButton.setText(views.rightText);
        views.rightButton.setTextColor(views.rightColor);
        views.leftButton.setOnClickListener(new ConfirmLeftClickListener(views));
        views.rightButton.setOnClickListener(new ConfirmRightClickListener(views));
        views.dialog.setCancelable(views.cancelable);
        views.dialog.setCanceledOnTouchOutside(views.canceledOnTouchOutside);
        views.dialog.show();
    }

    /**
     * Centred, non-cancelable tip dialog. The timeout feeds a timer started with a 1000 ms
     * interval argument, and the OK button's handler shares the views object.
     */
    public static void showInstantChatDialog(Context context,
                                             long timeout,
                                             int mode) {
        InstantChatTipsDialog.InstantChatTipsViews views = new InstantChatTipsDialog.InstantChatTipsViews(context);
        views.timeoutMillis = timeout;
        views.mode = mode;
        views.dialog.setContentView(views.rootView);
        Window dialogWindow = views.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp_.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(GeneralUtil.dp2px(views.context, 10.0F), 0, GeneralUtil.dp2px(views.context, 10.0F), 0);
        // Modes 0, 1 and 2 each pick a different icon and description resource under the same
        // title. Any other mode sets no icon or text here.
        switch (views.mode) {
            case 0: {
                views.icon.setImageResource(R.mipmap.img_vip_dialog_direct_chat);
                views.titleText.setText(views.context.getString(R.string.string_instant_chat_tips_title));
                views.descText.setText(views.context.getString(R.string.string_direct_chat_tips_desc));
                break;
            }
            case 1: {
                views.icon.setImageResource(R.mipmap.img_vip_dialog_instant_chat);
                views.titleText.setText(views.context.getString(R.string.string_instant_chat_tips_title));
                views.descText.setText(views.context.getString(R.string.string_instant_chat_tips_desc));
                break;
            }
            case 2: {
                views.icon.setImageResource(R.mipmap.img_vip_dialog_add_snapchat);
                views.titleText.setText(views.context.getString(R.string.string_instant_chat_tips_title));
                views.descText.setText(views.context.getString(R.string.string_add_snapchat_tips_desc));
                break;
            }
        }
        InstantChatTipsTimer tipsTimer = new InstantChatTipsTimer(views, views.timeoutMillis, 1000L);
        tipsTimer.start();
        views.okButton.setOnClickListener(new InstantChatTipsDismissListener(views));
        views.dialog.setCancelable(false);
        views.dialog.setCanceledOnTouchOutside(false);
        views.dialog.show();
    }

    /**
     * Centred, non-cancelable match announcement showing both users' photos. The holder's fields
     * are used as they stand: tips holds the other side's name and cancelText holds its gender.
     */
    public static void showMatchSuccessDialog(Context context,
                                              String myselfUrl,
                                              String otherSideUrl,
                                              String otherSideName,
                                              String otherSideGender,
                                              ChatStartListener callback) {
        MatchSuccessDialog.MatchSuccessHolder holder = new MatchSuccessDialog.MatchSuccessHolder(context);
        holder.confirmCallback = callback;
        holder.selfPhotoUrl = myselfUrl;
        holder.targetPhotoUrl = otherSideUrl;
        holder.tips = otherSideName;
        holder.cancelText = otherSideGender;
        holder.dialog.setContentView(holder.view);
        Window dialogWindow = holder.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp_.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Each photo loads only for a non-empty URL. It is circle-cropped, and the transformed
        // result is cached on disk through DiskCacheStrategy.RESOURCE. An empty URL leaves that
        // image view as it was.
        if (!TextUtils.isEmpty(holder.selfPhotoUrl)) {
            Glide.with(holder.context).load(holder.selfPhotoUrl).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.selfPhotoView);
        }
        if (!TextUtils.isEmpty(holder.targetPhotoUrl)) {
            Glide.with(holder.context).load(holder.targetPhotoUrl).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.targetPhotoView);
        }
        // The tips line is formatted with the name only when a name is given. Otherwise the view
        // keeps its current text.
        if (!TextUtils.isEmpty(holder.tips)) {
            holder.tipsView.setText(holder.context.getString(R.string.string_match_success_dialog_tips, holder.tips));
        }
        // The gender is lowercased before comparing it with GENDER_MALE.getGender(). A match picks
        // string_him, and anything else, including an empty string, picks string_her. The chosen
        // word is then formatted into the confirm text.
        String name = GenderEnum.GENDER_MALE.getGender().equals(holder.cancelText.toLowerCase()) ? holder.context.getString(R.string.string_him) : holder.context.getString(R.string.string_her);
        holder.confirmView.setText(holder.context.getString(R.string.string_match_success_dialog_confirm_button, name));
        holder.cancelView.setOnClickListener(new MatchSuccessDismissListener(holder));
        holder.confirmView.setOnClickListener(new MatchSuccessConfirmListener(holder));
        holder.dialog.setCancelable(false);
        holder.dialog.setCanceledOnTouchOutside(false);
        holder.dialog.show();
    }

    /**
     * Non-cancelable media-type chooser. It makes no window size or padding changes, so the dialog
     * keeps its theme's layout.
     */
    public static void showVideoUrlDialog(Context context,
                                          AddVideoAppChooserListener callback) {
        MediaTypeDialog.MediaTypeDialogBuilder builder = new MediaTypeDialog.MediaTypeDialogBuilder(context);
        builder.resultCallback = callback;
        builder.dialog.setContentView(builder.contentView);
        // The checked-change listener is attached before check() because RadioGroup.check notifies
        // the current listener, so the preset default selection already passes through it.
        builder.mediaTypeGroup.setOnCheckedChangeListener(new MediaTypeCheckedChangeListener(builder));
        builder.mediaTypeGroup.check(R.id.rb_get_video_url_tiktok);
        builder.confirmButton.setOnClickListener(new VideoTipsRetryClickListener(builder));
        builder.dialog.setCancelable(false);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.dialog.show();
    }

    /**
     * Comment action sheet laid out like the other bottom sheets. The callback is stored on the
     * builder first so the reply and delete handlers can reach it. The cancel handler only
     * dismisses the dialog.
     */
    public static void showCommentDeleteDialog(CommentListActivity context,
                                               CommentDeleteCallback callback) {
        CommentDeleteDialog.Builder builder = new CommentDeleteDialog.Builder(context);
        builder.callback = callback;
        builder.dialog.setContentView(builder.view);
        Window dialogWindow = builder.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(0, 0, 0, GeneralUtil.dp2px(builder.context, 10.0F));
        builder.replyText.setOnClickListener(new ActionSecondaryClickListener(builder));
        builder.deleteText.setOnClickListener(new ActionPrimaryClickListener(builder));
        builder.cancelText.setOnClickListener(new CancelClickListener(builder));
        builder.dialog.show();
    }

    /**
     * Centred, non-cancelable completeness notice. Index 0 shows only the incomplete layout and 1
     * shows only the complete layout. Any other value hides both, yet the message text is still
     * set.
     */
    public static void showTitleDialog(int index,
                                       String message,
                                       Context context) {
        CompletenessDialog.CompletenessHolder holder = new CompletenessDialog.CompletenessHolder(context);
        holder.targetIndex = index;
        holder.message = message;
        holder.dialog.setContentView(holder.view);
        Window dialogWindow = holder.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp_.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(GeneralUtil.dp2px(holder.context, 10.0F), 0, GeneralUtil.dp2px(holder.context, 10.0F), 0);
        holder.incompleteLayout.setVisibility(holder.targetIndex == 0 ? View.VISIBLE : View.GONE);
        holder.completeLayout.setVisibility(holder.targetIndex == 1 ? View.VISIBLE : View.GONE);
        holder.contentView.setText(holder.message);
        holder.incompleteButton.setOnClickListener(new CompletenessCloseListener(holder));
        holder.completeButton.setOnClickListener(new CompletenessCancelListener(holder));
        holder.dialog.setCancelable(false);
        holder.dialog.setCanceledOnTouchOutside(false);
        holder.dialog.show();
    }

    /**
     * Bottom sheet with share, un-match, report, block and cancel entries. The report and block
     * handlers call the listener first and then dismiss; the cancel handler only dismisses.
     */
    public static void showMoreDialog(Context context,
                                      boolean showUnMatchLayout,
                                      MoreActionListener listener) {
        MoreDialog.Builder builder = new MoreDialog.Builder(context);
        builder.listener = listener;
        builder.showUnMatchLayout = showUnMatchLayout;
        builder.dialog.setContentView(builder.view);
        Window dialogWindow = builder.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(0, 0, 0, GeneralUtil.dp2px(builder.context, 10.0F));
        // The un-match row is shown only when showUnMatchLayout is true. Its listener is attached
        // either way, but a GONE view cannot be tapped.
        builder.unMatchLayout.setVisibility(builder.showUnMatchLayout ? View.VISIBLE : View.GONE);
        builder.shareText.setOnClickListener(new ExampleConfirmListener(builder));
        builder.unMatchLayout.setOnClickListener(new ExampleCancelListener(builder));
        builder.reportText.setOnClickListener(new MoreReportClickListener(builder));
        builder.blockText.setOnClickListener(new MoreBlockClickListener(builder));
        builder.cancelText.setOnClickListener(new MoreCancelClickListener(builder));
        builder.dialog.show();
    }

    /**
     * Post-detail bottom sheet whose rows depend on enabled. With true, the delete view is shown
     * and the report-and-block layout is hidden; with false, the reverse. All four listeners are
     * attached regardless, and hidden rows simply receive no taps.
     */
    public static void showToggleDialog(Context context,
                                        boolean enabled,
                                        PostDetailActionCallback callback) {
        PostDetailMoreDialog.PostDetailMoreBuilder builder = new PostDetailMoreDialog.PostDetailMoreBuilder(context);
        builder.enabled = enabled;
        builder.actionCallback = callback;
        builder.dialog.setContentView(builder.contentView);
        Window dialogWindow = builder.dialog.getWindow();
        WindowManager.LayoutParams lp_ = dialogWindow.getAttributes();
        lp_.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp_);
        dialogWindow.getDecorView().setPadding(0, 0, 0, GeneralUtil.dp2px(builder.context, 10.0F));
        builder.reportAndBlockLayout.setVisibility(builder.enabled ? View.GONE : View.VISIBLE);
        builder.deleteView.setVisibility(builder.enabled ? View.VISIBLE : View.GONE);
        builder.deleteView.setOnClickListener(new PostDetailFirstActionClickListener(builder));
        builder.reportView.setOnClickListener(new PostDetailSecondActionClickListener(builder));
        builder.blockView.setOnClickListener(new PostDetailThirdActionClickListener(builder));
        builder.cancelView.setOnClickListener(new PostDetailDismissClickListener(builder));
        builder.dialog.show();
    }
}
