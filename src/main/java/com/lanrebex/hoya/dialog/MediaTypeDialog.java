/*
 * Holds the video-link tips dialog and the state its step listeners share: the chosen platform, a
 * retry counter for each platform and the result callback. A radio group picks TikTok or
 * Instagram. showTiktokStep or showInstagramStep then writes that platform's counter into the step
 * label and the confirm button text. The builder only creates and arranges views; wiring listeners
 * and showing the dialog happen elsewhere.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.GeneralUtil;

import videotips.VideoTipsResultCallback;

/**
 * Walks the user through getting a video link from TikTok or Instagram: pick the app, then step
 * through the tips; after the last step the chosen app is reported and opened by the caller.
 */
public class MediaTypeDialog extends Dialog {
    /**
     * Steps per platform; the retry listener counts clicks up to STEP_COUNT - 1.
     */
    public static final int STEP_COUNT = 4;

    /**
     * Uses the LoadDialogStyle theme, like the app's other dialogs.
     */
    public MediaTypeDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    /**
     * Created per use; every field the listeners touch lives on this object, not on the dialog.
     */
    public static class MediaTypeDialogBuilder {
        public final Context context;
        public final MediaTypeDialog dialog;
        public final View contentView;
        public final RadioGroup mediaTypeGroup;
        public final LinearLayout tipsLayout;
        public final TextView stepView;
        public final TextView confirmButton;
        /**
         * 0 TikTok, 1 Instagram, -1 before a choice.
         */
        public int platform = -1;
        /**
         * Zero-based step counters, one per platform, so switching platforms keeps each one's
         * progress. showStep shows the counter plus one.
         */
        public int tiktokRetryCount;
        public int instagramRetryCount;
        /**
         * Null until the caller sets it.
         */
        public VideoTipsResultCallback resultCallback;

        public MediaTypeDialogBuilder(Context context) {
            this.context = context;
            dialog = new MediaTypeDialog(context);
            int padding = GeneralUtil.dp2px(context, 16);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundResource(R.drawable.shape_black_bg_radius20);
            root.setPadding(padding, padding, padding, padding);

            // The two radio buttons get fixed resource ids so a checked-change listener can tell
            // them apart. Equal weights give each half the row.
            mediaTypeGroup = new RadioGroup(context);
            mediaTypeGroup.setOrientation(RadioGroup.HORIZONTAL);
            mediaTypeGroup.addView(radio(context, R.id.rb_get_video_url_tiktok, "TikTok"),
                    new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1f));
            mediaTypeGroup.addView(radio(context, R.id.rb_get_video_url_instagram, "Instagram"),
                    new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(mediaTypeGroup);

            tipsLayout = new LinearLayout(context);
            tipsLayout.setOrientation(LinearLayout.VERTICAL);
            tipsLayout.setPadding(padding, padding, padding, padding);
            stepView = new TextView(context);
            stepView.setTextColor(context.getColor(R.color.white));
            stepView.setGravity(Gravity.CENTER);
            tipsLayout.addView(stepView);
            root.addView(tipsLayout);

            confirmButton = new TextView(context);
            confirmButton.setGravity(Gravity.CENTER);
            confirmButton.setTextColor(context.getColor(R.color.color_main));
            confirmButton.setPadding(0, padding, 0, 0);
            root.addView(confirmButton);
            contentView = root;
        }

        /**
         * The id must be set here, because RadioGroup identifies the checked button by its view
         * id.
         */
        private static RadioButton radio(Context context, int id, String text) {
            RadioButton button = new RadioButton(context);
            button.setId(id);
            button.setText(text);
            button.setTextColor(context.getColor(R.color.white));
            return button;
        }

        /**
         * Shows the step named by tiktokRetryCount. The counter has to be updated before this call
         * for the label to change.
         */
        public static void showTiktokStep(MediaTypeDialogBuilder builder) {
            showStep(builder, "TikTok", builder.tiktokRetryCount);
        }

        public static void showInstagramStep(MediaTypeDialogBuilder builder) {
            showStep(builder, "Instagram", builder.instagramRetryCount);
        }

        /**
         * Label and button text come from the zero-based step. Step 0 gives "TikTok 1/4" with
         * "Next"; step 3 (STEP_COUNT - 1) gives "4/4" with the OK string. A step of 4 or more
         * would still show the OK string, with a label such as "5/4".
         */
        private static void showStep(MediaTypeDialogBuilder builder, String platformName, int step) {
            builder.stepView.setText(platformName + " " + (step + 1) + "/" + STEP_COUNT);
            builder.confirmButton.setText(step < STEP_COUNT - 1 ? "Next" : builder.context.getString(R.string.string_ok));
        }
    }
}
