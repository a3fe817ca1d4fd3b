/*
 * Builds the gold VIP plan dialog. VipDialogViews creates the VipDialog, inflates its layout,
 * applies one heavy display font to the title, intro and card numbers, and fills each of the three
 * plan cards (month, quarter, year) with a per-month price and a full price read from SPUtil by
 * product id. selectedIndex and selectedSku are shared state on the holder: callers set
 * selectedIndex and call applySelection, which repaints every card and sets selectedSku to match.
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
import com.lanrebex.hoya.utils.FontCache;
import com.lanrebex.hoya.utils.SPUtil;

import java.math.BigDecimal;

import callbacks.PaymentCallback;

/**
 * Plain Dialog with the LoadDialogStyle theme; views, prices and selection state live in the
 * nested VipDialogViews holder.
 */
public class VipDialog extends Dialog {
    public VipDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    /**
     * Holds one dialog and its inflated view tree, both built in the constructor; prices are read
     * from SPUtil there once, when the holder is created.
     */
    public static class VipDialogViews {

        public View rootView;
        public Context context;

        /**
         * Plan index read by applySelection: 0 month, 1 quarter, 2 year. The defaults 0 and the
         * one-month SKU agree, so selectedSku is consistent before applySelection first runs.
         */
        public int selectedIndex = 0;
        public String selectedSku = "1_month_hoyagold_subscription";

        public VipDialog dialog;
        public final ImageView closeButton;
        public final TextView continueButton;

        public final LinearLayout monthCard;
        public final TextView monthNum;
        public final TextView monthUnit;
        public final TextView monthDesc;
        public final TextView monthPrice;
        /**
         * Visible only while the month plan is selected; applySelection switches it between
         * VISIBLE and INVISIBLE.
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

        public PaymentCallback purchaseListener;
        public int pendingTier;

        public VipDialogViews(Context context) {
            this.context = context;
            dialog = new VipDialog(context);
            // A null parent with attachToRoot false returns the root unattached; its XML layout
            // params apply only once it gets a parent.
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_gold_vip, null, false);

            TextView titleText = rootView.findViewById(R.id.tv_vip_dialog_title);
            // The same heavy display font, looked up through FontCache by the name held in a
            // string resource, is applied to the title, the intro title and each card's number.
            titleText.setTypeface(FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy)));

            TextView introduceText = rootView.findViewById(R.id.tv_introduce_title);
            introduceText.setTypeface(FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy)));

            closeButton = rootView.findViewById(R.id.iv_vip_dialog_close);

            // Level cards; stored prices are in micro-units
            monthCard = rootView.findViewById(R.id.ll_vip_level_month);
            monthNum = rootView.findViewById(R.id.tv_vip_level_month_num);
            monthNum.setTypeface(FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy)));
            monthUnit = rootView.findViewById(R.id.tv_vip_level_month_unit);
            monthDesc = rootView.findViewById(R.id.tv_vip_level_month_desc);
            long monthPriceMicros = SPUtil.getInstance().getVipPrice("1_month_hoyagold_subscription");
            // Per-month text for the month card is micro-units divided by 1,000,000 to 2 places,
            // rounding half up. For example, 9,990,000 gives 9.99, which fills the placeholder in
            // string_vip_dialog_level_price_unit.
            monthDesc.setText(context.getString(R.string.string_vip_dialog_level_price_unit,new BigDecimal(monthPriceMicros).divide(new BigDecimal(1000000),2, BigDecimal.ROUND_HALF_UP).toString()));
            monthPrice = rootView.findViewById(R.id.tv_vip_level_month_price);
            // The full price comes from a separate preformatted string in SPUtil, not from the
            // micro value above, so the two texts on a card rest on two stored values.
            monthPrice.setText(SPUtil.getInstance().getVipPriceString("1_month_hoyagold_subscription"));
            monthPopularLabel = rootView.findViewById(R.id.tv_vip_dialog_most_popular_label);

            quarterCard = rootView.findViewById(R.id.ll_vip_level_quarter);
            quarterNum = rootView.findViewById(R.id.tv_vip_level_quarter_num);
            quarterNum.setTypeface(FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy)));
            quarterUnit = rootView.findViewById(R.id.tv_vip_level_quarter_unit);
            quarterDesc = rootView.findViewById(R.id.tv_vip_level_quarter_desc);
            long quarterPriceMicros = SPUtil.getInstance().getVipPrice("3_months_hoyagold_subscription");
            // Quarter: first an exact divide by 1,000,000, which cannot throw because a whole
            // number divided by a power of ten always terminates. Then divide by 3 to 2 places,
            // half up. For example, 29,990,000 gives 29.99, and 29.99 / 3 = 9.9966... rounds to
            // 10.00.
            quarterDesc.setText(context.getString(R.string.string_vip_dialog_level_price_unit,new BigDecimal(quarterPriceMicros).divide(new BigDecimal(1000000)).divide(new BigDecimal(3),2, BigDecimal.ROUND_HALF_UP).toString()));
            quarterPrice = rootView.findViewById(R.id.tv_vip_level_quarter_price);
            quarterPrice.setText(SPUtil.getInstance().getVipPriceString("3_months_hoyagold_subscription"));

            yearCard = rootView.findViewById(R.id.ll_vip_level_year);
            yearNum = rootView.findViewById(R.id.tv_vip_level_year_num);
            yearNum.setTypeface(FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy)));
            yearUnit = rootView.findViewById(R.id.tv_vip_level_year_unit);
            yearDesc = rootView.findViewById(R.id.tv_vip_level_year_desc);
            long yearPriceMicros = SPUtil.getInstance().getVipPrice("12_months_hoyagold_subscription");
            // Year: the same two steps over 12 months. For example, 59,990,000 gives 59.99, and
            // 59.99 / 12 = 4.9991... rounds to 5.00.
            yearDesc.setText(context.getString(R.string.string_vip_dialog_level_price_unit,new BigDecimal(yearPriceMicros).divide(new BigDecimal(1000000)).divide(new BigDecimal(12),2, BigDecimal.ROUND_HALF_UP).toString()));
            yearPrice = rootView.findViewById(R.id.tv_vip_level_year_price);
            yearPrice.setText(SPUtil.getInstance().getVipPriceString("12_months_hoyagold_subscription"));

            continueButton = rootView.findViewById(R.id.tv_vip_dialog_continue);
        }

        /**
         * Repaints the three cards from h.selectedIndex and sets h.selectedSku to that plan's
         * product id. Each case writes all three cards, so the look depends only on the index. For
         * example, index 2 gives the year card the checked background and selected colours, sets
         * month and quarter to normal and hides the popular label. Price texts set in the
         * constructor are left alone.
         */
        public static void applySelection(VipDialogViews h) {
            // Resolved on every call through h.context, which must be set;
            // Context.getDrawable(int) needs API 21 and Context.getColor(int) needs API 23.
            Drawable selBg = h.context.getDrawable(R.drawable.shape_vip_dialog_level_card_checked_bg);
            Drawable normBg = h.context.getDrawable(R.drawable.shape_vip_dialog_level_card_normal_bg);
            int txtSel = h.context.getColor(R.color.color_vip_level_card_text_selected);
            int txtNorm = h.context.getColor(R.color.color_vip_level_card_text_normal);
            int descSel = h.context.getColor(R.color.color_vip_level_card_desc_selected);
            int descNorm = h.context.getColor(R.color.color_vip_level_card_desc_normal);

            switch (h.selectedIndex) {
                case 0:
                    // The SKU is set before the views, so after a call with index 0 to 2 it always
                    // names the highlighted plan.
                    h.selectedSku = "1_month_hoyagold_subscription";
                    // month selected
                    h.monthCard.setBackground(selBg);
                    h.monthNum.setTextColor(txtSel);
                    h.monthUnit.setTextColor(descSel);
                    h.monthDesc.setTextColor(descSel);
                    h.monthPrice.setTextColor(txtSel);
                    h.monthPopularLabel.setVisibility(View.VISIBLE);
                    // deselect others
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
                    // quarter selected
                    h.monthCard.setBackground(normBg);
                    h.monthNum.setTextColor(txtNorm);
                    h.monthUnit.setTextColor(descNorm);
                    h.monthDesc.setTextColor(descNorm);
                    h.monthPrice.setTextColor(txtNorm);
                    // INVISIBLE rather than GONE keeps the label's layout space, so the
                    // surrounding layout keeps its size when the month plan is not selected.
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
                    // year selected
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
