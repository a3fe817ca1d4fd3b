/*
 * Builds a plan-picker dialog with a countdown. ArrivalLimitViews creates the ArrivalLimitDialog,
 * inflates its layout and looks up the close button, countdown text, continue button and the
 * month, quarter and year plan cards. selectedIndex and selectedSku are plain mutable state on the
 * holder: a caller sets selectedIndex and then calls applySelection, which repaints all three
 * cards and rewrites selectedSku to match. ArrivalLimitTimer works from the same holder, writing
 * countdownText on each tick and dismissing dialog when time runs out.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrebex.hoya.R;

import callbacks.PaymentCallback;

/**
 * Plain Dialog with the LoadDialogStyle theme; it adds no behaviour, and all views and state live
 * in the nested ArrivalLimitViews holder.
 */
public class ArrivalLimitDialog extends Dialog {

    public ArrivalLimitDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    /**
     * Ties one dialog to one inflated view tree; the constructor builds both, and
     * ArrivalLimitTimer reaches the dialog and views only through this object.
     */
    public static class ArrivalLimitViews {
        public View rootView;
        public Context context;

        /**
         * Plan index read by applySelection: 0 month, 1 quarter, 2 year. The start values 0 and
         * the one-month SKU agree, so selectedSku is consistent even before applySelection is
         * first called.
         */
        public int selectedIndex = 0;
        public String selectedSku = "1_month_hoyagold_subscription";
        public long timeoutMillis;
        public PaymentCallback purchaseListener;

        public ArrivalLimitDialog dialog;
        /**
         * The final view fields are bound once from rootView in the constructor and stay tied to
         * that single tree for the holder's life.
         */
        public final ImageView closeButton;
        public final TextView countdownText;
        public final TextView continueButton;

        public final LinearLayout monthCard;
        public final TextView monthNum;
        public final TextView monthUnit;
        public final TextView monthDesc;
        public final TextView monthPrice;
        /**
         * Shown only while the month card is selected; applySelection switches it between VISIBLE
         * and INVISIBLE.
         */
        public final TextView monthPopularLabel;

        public final LinearLayout quarterCard;
        public final TextView quarterNum;
        public final TextView quarterUnit;
        public final TextView quarterDesc;
        public final TextView quarterPrice;

        public final LinearLayout yearCard;
        public final TextView yearNum;
        public final TextView yearUnit;
        public final TextView yearDesc;
        public final TextView yearPrice;

        public ArrivalLimitViews(Context context) {
            this.context = context;
            dialog = new ArrivalLimitDialog(context);
            // A null parent with attachToRoot false returns the layout root unattached, so its XML
            // layout params take effect only once it is given a parent.
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_add_like_arrival_limit, null, false);

            closeButton = rootView.findViewById(R.id.iv_arrival_limit_dialog_close);
            countdownText = rootView.findViewById(R.id.tv_arrival_limit_countdown);

            monthCard = rootView.findViewById(R.id.ll_arrival_limit_level_month);
            monthNum = rootView.findViewById(R.id.tv_arrival_limit_level_month_num);
            monthUnit = rootView.findViewById(R.id.tv_arrival_limit_level_month_unit);
            monthDesc = rootView.findViewById(R.id.tv_arrival_limit_level_month_desc);
            monthPrice = rootView.findViewById(R.id.tv_arrival_limit_level_month_price);
            monthPopularLabel = rootView.findViewById(R.id.tv_arrival_limit_dialog_most_popular_label);

            quarterCard = rootView.findViewById(R.id.ll_arrival_limit_level_quarter);
            quarterNum = rootView.findViewById(R.id.tv_arrival_limit_level_quarter_num);
            quarterUnit = rootView.findViewById(R.id.tv_arrival_limit_level_quarter_unit);
            quarterDesc = rootView.findViewById(R.id.tv_arrival_limit_level_quarter_desc);
            quarterPrice = rootView.findViewById(R.id.tv_arrival_limit_level_quarter_price);

            yearCard = rootView.findViewById(R.id.ll_arrival_limit_level_year);
            yearNum = rootView.findViewById(R.id.tv_arrival_limit_level_year_num);
            yearUnit = rootView.findViewById(R.id.tv_arrival_limit_level_year_unit);
            yearDesc = rootView.findViewById(R.id.tv_arrival_limit_level_year_desc);
            yearPrice = rootView.findViewById(R.id.tv_arrival_limit_level_year_price);

            continueButton = rootView.findViewById(R.id.tv_arrival_limit_dialog_continue);
        }

        /**
         * Repaints the three cards from h.selectedIndex and sets h.selectedSku to that plan's
         * product id. Every case writes all three cards, so the result depends only on the index
         * and not on what was shown before. For example, index 1 gives the quarter card the
         * checked background and selected colours, puts month and year back to normal, and hides
         * the popular label. h.context must be set, since every resource is resolved through it.
         */
        public static void applySelection(ArrivalLimitViews h) {
            // Resources are resolved on every call; Context.getDrawable(int) needs API 21 and
            // Context.getColor(int) needs API 23.
            Drawable selBg = h.context.getDrawable(R.drawable.shape_vip_dialog_level_card_checked_bg);
            Drawable normBg = h.context.getDrawable(R.drawable.shape_vip_dialog_level_card_normal_bg);
            int txtSel = h.context.getColor(R.color.color_vip_level_card_text_selected);
            int txtNorm = h.context.getColor(R.color.color_vip_level_card_text_normal);
            int descSel = h.context.getColor(R.color.color_vip_level_card_desc_selected);
            int descNorm = h.context.getColor(R.color.color_vip_level_card_desc_normal);

            switch (h.selectedIndex) {
                case 0:
                    // The SKU is set before any view work, so after a call with index 0 to 2 it
                    // always names the highlighted plan.
                    h.selectedSku = "1_month_hoyagold_subscription";
                    h.monthCard.setBackground(selBg);
                    h.monthNum.setTextColor(txtSel);
                    h.monthUnit.setTextColor(descSel);
                    h.monthDesc.setTextColor(descSel);
                    h.monthPrice.setTextColor(txtSel);
                    h.monthPopularLabel.setVisibility(View.VISIBLE);
                    h.quarterCard.setBackground(normBg);
                    h.quarterNum.setTextColor(txtNorm);
                    h.quarterUnit.setTextColor(descNorm);
                    h.quarterDesc.setTextColor(descNorm);
                    h.quarterPrice.setTextColor(txtNorm);
                    h.yearCard.setBackground(normBg);
                    h.yearNum.setTextColor(txtNorm);
                    h.yearUnit.setTextColor(descNorm);
                    h.yearDesc.setTextColor(descNorm);
                    h.yearPrice.setTextColor(txtNorm);
                    break;
                case 1:
                    h.selectedSku = "3_months_hoyagold_subscription";
                    h.monthCard.setBackground(normBg);
                    h.monthNum.setTextColor(txtNorm);
                    h.monthUnit.setTextColor(descNorm);
                    h.monthDesc.setTextColor(descNorm);
                    h.monthPrice.setTextColor(txtNorm);
                    // INVISIBLE rather than GONE keeps the label's layout space, so the
                    // surrounding layout keeps its size when the selection leaves the month plan.
                    h.monthPopularLabel.setVisibility(View.INVISIBLE);
                    h.quarterCard.setBackground(selBg);
                    h.quarterNum.setTextColor(txtSel);
                    h.quarterUnit.setTextColor(descSel);
                    h.quarterDesc.setTextColor(descSel);
                    h.quarterPrice.setTextColor(txtSel);
                    h.yearCard.setBackground(normBg);
                    h.yearNum.setTextColor(txtNorm);
                    h.yearUnit.setTextColor(descNorm);
                    h.yearDesc.setTextColor(descNorm);
                    h.yearPrice.setTextColor(txtNorm);
                    break;
                case 2:
                    h.selectedSku = "12_months_hoyagold_subscription";
                    h.monthCard.setBackground(normBg);
                    h.monthNum.setTextColor(txtNorm);
                    h.monthUnit.setTextColor(descNorm);
                    h.monthDesc.setTextColor(descNorm);
                    h.monthPrice.setTextColor(txtNorm);
                    h.monthPopularLabel.setVisibility(View.INVISIBLE);
                    h.quarterCard.setBackground(normBg);
                    h.quarterNum.setTextColor(txtNorm);
                    h.quarterUnit.setTextColor(descNorm);
                    h.quarterDesc.setTextColor(descNorm);
                    h.quarterPrice.setTextColor(txtNorm);
                    h.yearCard.setBackground(selBg);
                    h.yearNum.setTextColor(txtSel);
                    h.yearUnit.setTextColor(descSel);
                    h.yearDesc.setTextColor(descSel);
                    h.yearPrice.setTextColor(txtSel);
                    break;
                // Any index outside 0 to 2 leaves every view and selectedSku unchanged.
                default:
                    break;
            }
        }
    }
}
