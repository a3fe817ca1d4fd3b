/*
 * Builds the confirmation dialog's view tree in code, and keeps the texts, colors, cancel flags
 * and callback a launcher fills in before showing it. ConfirmDialogViews owns both the dialog and
 * its child views. The left and right click listeners read its callback and dialog fields when a
 * button is tapped. The constructor only builds and lays out views; it sets no text, listener or
 * content on the dialog itself.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.GeneralUtil;

import callbacks.DialogConfirmListener;

/**
 * Two-button confirmation (block, delete, unmatch ...) using the LoadDialogStyle theme: a title,
 * an optional message, the cancel action on the left and the confirm action on the right.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Every instance uses the LoadDialogStyle theme, so the caller gives only a context.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    /**
     * Built in code; DialogLauncher.showConfirmDialog fills the texts and shows it.
     */
    public static class ConfirmDialogViews {
        /**
         * The context is kept so colors and strings can be resolved after construction.
         */
        public final Context context;
        public final ConfirmDialog dialog;
        public final View rootView;
        public final TextView titleView;
        public final TextView messageView;
        public final TextView leftButton;
        public final TextView rightButton;

        /**
         * These texts are empty until the launcher sets them; the constructor never writes them
         * into the views.
         */
        public String title;
        public String message;
        public String leftText;
        public String rightText;
        public int leftColor;
        public int rightColor;
        /**
         * Both flags default to true, so back and outside taps close the dialog unless the
         * launcher turns them off.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        /**
         * May stay null; both button listeners check it before calling onCancel or onConfirm.
         */
        public DialogConfirmListener callback;

        public ConfirmDialogViews(Context context) {
            this.context = context;
            dialog = new ConfirmDialog(context);
            // Default button colors: the disabled-text color for cancel and the main color for
            // confirm. Callers can override them before showing.
            leftColor = context.getColor(R.color.color_button_text_disable);
            rightColor = context.getColor(R.color.color_main);
            int padding = GeneralUtil.dp2px(context, 20);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundResource(R.drawable.shape_black_bg_radius20);
            // The bottom padding is half the others because the buttons bring their own vertical
            // padding. Integer division means an odd value such as 41 gives 20.
            root.setPadding(padding, padding, padding, padding / 2);

            titleView = new TextView(context);
            titleView.setTextColor(context.getColor(R.color.white));
            titleView.setTextSize(17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);

            messageView = new TextView(context);
            messageView.setTextColor(context.getColor(R.color.color_area_code_header_text));
            messageView.setGravity(Gravity.CENTER);
            // Only top padding is set, which separates the message from the title; an empty
            // message still keeps that gap.
            messageView.setPadding(0, padding / 2, 0, 0);
            root.addView(messageView);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setPadding(0, padding, 0, 0);
            leftButton = button(context, padding);
            rightButton = button(context, padding);
            // Width 0 with weight 1 on both buttons splits the row into equal halves, whatever
            // their text lengths.
            buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(buttons);
            rootView = root;
        }

        /**
         * Centred 16sp text with half the padding above and below. Color and text are left for the
         * launcher.
         */
        private static TextView button(Context context, int padding) {
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(16);
            button.setPadding(0, padding / 2, 0, padding / 2);
            return button;
        }
    }
}
