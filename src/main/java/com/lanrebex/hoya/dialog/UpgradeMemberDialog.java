/*
 * Builds the free-versus-premium comparison dialog in code: a close icon at the top right, a
 * scrolling list in the middle and an upgrade button at the bottom. UpgradeMemberViews owns the
 * dialog and these views. The upgrade and dismiss click listeners share it, and upgradeListener is
 * the hook the upgrade listener runs after closing the dialog. The constructor neither fills the
 * list nor attaches listeners.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.GeneralUtil;

/**
 * Free-versus-premium comparison list with an upgrade button, using the LoadDialogStyle theme.
 */
public class UpgradeMemberDialog extends Dialog {

    /**
     * The theme is fixed, so callers pass only a context.
     */
    public UpgradeMemberDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    /**
     * Built in code; DialogLauncher.showUpgradeMemberDialog fills the list. upgradeListener runs
     * when upgrade is tapped.
     */
    public static class UpgradeMemberViews {
        public final Context context;
        public final UpgradeMemberDialog dialog;
        public final View rootView;
        public final ImageView closeButton;
        public final RecyclerView recyclerView;
        public final TextView upgradeButton;
        /**
         * May stay null; the upgrade listener checks it before running it.
         */
        public Runnable upgradeListener;

        public UpgradeMemberViews(Context context) {
            this.context = context;
            dialog = new UpgradeMemberDialog(context);
            // One padding value, used around the root and, halved, above and below the button
            // text.
            int padding = GeneralUtil.dp2px(context, 16);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundResource(R.drawable.shape_black_bg_radius20);
            root.setPadding(padding, padding, padding, padding);

            closeButton = new ImageView(context);
            // Uses a platform drawable for the close icon, so no app resource is needed for it.
            closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            // A fixed 24dp square, placed at the end edge by gravity END inside the vertical
            // layout.
            LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                    GeneralUtil.dp2px(context, 24), GeneralUtil.dp2px(context, 24));
            closeParams.gravity = Gravity.END;
            root.addView(closeButton, closeParams);

            recyclerView = new RecyclerView(context);
            // Height 0 with weight 1 lets the list take whatever height the close icon and button
            // leave. A long list scrolls inside that space instead of pushing the button off
            // screen.
            root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

            upgradeButton = new TextView(context);
            upgradeButton.setText(R.string.string_premium_member_button_plus_text);
            upgradeButton.setGravity(Gravity.CENTER);
            upgradeButton.setBackgroundResource(R.drawable.shape_main_color_bg_radius20);
            upgradeButton.setPadding(0, padding / 2, 0, padding / 2);
            // Full width with wrapped height; only the list stretches.
            root.addView(upgradeButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rootView = root;
        }
    }
}
