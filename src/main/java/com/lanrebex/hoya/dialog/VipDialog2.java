/*
 * A subscription-picker dialog. The holder's constructor inflates the layout and fills the three
 * plan cards with prices from SPUtil. show() then wires the introduction pager, the card clicks
 * and the continue button. selectedLevel decides which card is highlighted, and
 * updateLevelSelection() turns it into productId and card colours, so every click that changes the
 * level calls it. Continue passes productId to payListener and closes the dialog. Back press and
 * outside taps are turned off, so within this class only the close and continue buttons dismiss
 * it.
 */
package com.lanrebex.hoya.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.indicator.CirclePageIndicator;
import com.lanrebex.hoya.utils.FontCache;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.hoya.utils.SPUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import callbacks.PaymentCallback;

/**
 * A plain Dialog with the shared style; all layout and behaviour live in VipHolder.
 */
public class VipDialog2 extends Dialog {

    public VipDialog2(@NonNull Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    /**
     * Expected order: construct it, set payListener and initialIndex, call show(), then show the
     * returned dialog. initialIndex is read inside show(), while payListener is read only when
     * continue is tapped.
     */
    public static class VipHolder {
        public Context context;
        public VipDialog2 dialog;

        /**
         * 回调将用户选择的会员订阅级别
         */
        public PaymentCallback payListener;
        /**
         * Index of the highlighted card: 0 for one month, 1 for three months, 2 for twelve months.
         * Any other value matches no case in updateLevelSelection(), so productId and card colours
         * stay as they were.
         */
        public int selectedLevel = 0;

        /**
         * Starts as the one-month id so it agrees with selectedLevel 0 before the first
         * updateLevelSelection() call. After that, only that method overwrites it.
         */
        public String productId = "1_month_hoyaplus_subscription";
        /**
         * Requested starting page of the introduction pager. show() clamps it into range, and the
         * continue click passes it as the second argument of onPayment.
         */
        public int initialIndex = 0;

        /**
         * Inflated once in the constructor and set as the dialog content in show().
         */
        public View rootView;
        // vip dialog close button
        public final ImageView closeView;

        /**
         * pager showing vip advantages
         */
        public final ViewPager descPager;

        /**
         * indicator of the advantages pager
         */
        public final CirclePageIndicator descIndicator;

        /**
         * layer of 1 month vip
         */
        public final LinearLayout monthLayout;
        /**
         * number of how much months
         */
        public final TextView monthNumView;
        /**
         * unit of months
         */
        public final TextView monthUnitView;
        /**
         * label of this price unit by month
         */
        public final TextView monthDescView;
        /**
         * price of this duration
         */
        public final TextView monthPriceView;

        /**
         * label of most popular
         */
        public final TextView mostPopularView;

        /**
         * layer of 3 months vip
         */
        public final LinearLayout quarterLayout;
        /**
         * number of how much 3 months
         */
        public final TextView quarterNumView;
        /**
         * unit of 3 months
         */
        public final TextView quarterUnitView;
        /**
         * label of this price unit by month
         */
        public final TextView quarterDescView;
        /**
         * price of this duration
         */
        public final TextView quarterPriceView;

        /**
         * 12 months layer
         */
        public final LinearLayout yearLayout;
        /**
         * number of how much 12 months
         */
        public final TextView yearNumView;
        /**
         * unit of 12 months
         */
        public final TextView yearUnitView;
        /**
         * label of this price unit by month
         */
        public final TextView yearDescView;
        /**
         * price of this duration
         */
        public final TextView yearPriceView;

        /**
         * Continue button; its click sends productId to payListener and then dismisses the dialog.
         */
        public final TextView continueView;

        /**
         * Builds the static parts once: fonts for the title and plan numbers, and each plan's
         * per-month and full price text. Prices are read from SPUtil only here, so a price stored
         * after construction is not shown by this holder.
         */
        public VipHolder(Context context) {
            this.context = context;
            dialog = new VipDialog2(context);

            // Inflated with no parent and not attached, so rootView is not in the dialog until
            // show() calls setContentView.
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_vip, null, false);
            // The title view is kept only as a local, because nothing after construction changes
            // it.
            TextView title = rootView.findViewById(R.id.tv_vip_dialog_title);

            Typeface typeface = FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy));
            title.setTypeface(typeface);

            closeView = rootView.findViewById(R.id.iv_vip_dialog_close);

            descPager = rootView.findViewById(R.id.vp_vip_dialog_desc);
            descIndicator = rootView.findViewById(R.id.ci_vip_dialog_desc_indicator);

            monthLayout = rootView.findViewById(R.id.ll_vip_level_month);
            monthNumView = rootView.findViewById(R.id.tv_vip_level_month_num);
            monthNumView.setTypeface(FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy)));
            monthUnitView = rootView.findViewById(R.id.tv_vip_level_month_unit);
            monthDescView = rootView.findViewById(R.id.tv_vip_level_month_desc);
            // The one-month price is stored as a long. It is divided by 1,000,000 and rounded
            // HALF_UP to two decimals, so 4,990,000 becomes 4.99.
            long monthPrice = SPUtil.getInstance().getVipPrice("1_month_hoyaplus_subscription");
            BigDecimal decimal = new BigDecimal(monthPrice).divide(new BigDecimal(1000000), 2, RoundingMode.HALF_UP);
            // The computed figure fills the per-month string resource. The full price line below
            // uses SPUtil's own price string instead.
            monthDescView.setText(context.getString(R.string.string_vip_dialog_level_price_unit, decimal.toString()));
            monthPriceView = rootView.findViewById(R.id.tv_vip_level_month_price);
            monthPriceView.setText(SPUtil.getInstance().getVipPriceString("1_month_hoyaplus_subscription"));

            // The most-popular label is shown or hidden by updateLevelSelection(), and only the
            // one-month case shows it.
            mostPopularView = rootView.findViewById(R.id.tv_vip_dialog_most_popular_label);

            quarterLayout = rootView.findViewById(R.id.ll_vip_level_quarter);
            quarterNumView = rootView.findViewById(R.id.tv_vip_level_quarter_num);
            quarterNumView.setTypeface(FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy)));
            quarterUnitView = rootView.findViewById(R.id.tv_vip_level_quarter_unit);
            quarterDescView = rootView.findViewById(R.id.tv_vip_level_quarter_desc);
            // Three-month plan. The total is divided by 1,000,000 without a scale, which is exact
            // because that divisor has only the factors 2 and 5. It is then divided by 3 to two
            // places, HALF_UP. For example, 11,990,000 gives 11.99, and 11.99 / 3 = 3.996...
            // rounds to 4.00.
            long quarterPrice = SPUtil.getInstance().getVipPrice("3_months_hoyaplus_subscription");
            BigDecimal quarterTotal = new BigDecimal(quarterPrice).divide(new BigDecimal(1000000));
            // A scale is needed here: 3 does not divide most totals exactly, and BigDecimal.divide
            // without a scale throws on a non-terminating result.
            BigDecimal quarterPerMonth = quarterTotal.divide(new BigDecimal(3), 2, RoundingMode.HALF_UP);
            quarterDescView.setText(context.getString(R.string.string_vip_dialog_level_price_unit, quarterPerMonth.toString()));
            quarterPriceView = rootView.findViewById(R.id.tv_vip_level_quarter_price);
            quarterPriceView.setText(SPUtil.getInstance().getVipPriceString("3_months_hoyaplus_subscription"));

            yearLayout = rootView.findViewById(R.id.ll_vip_level_year);
            yearNumView = rootView.findViewById(R.id.tv_vip_level_year_num);
            yearNumView.setTypeface(FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy)));
            yearUnitView = rootView.findViewById(R.id.tv_vip_level_year_unit);
            yearDescView = rootView.findViewById(R.id.tv_vip_level_year_desc);
            // Twelve-month plan, using the same two-step division by 12. For example, 35,990,000
            // gives 35.99, and 35.99 / 12 = 2.999... rounds to 3.00.
            long yearPrice = SPUtil.getInstance().getVipPrice("12_months_hoyaplus_subscription");
            BigDecimal yearTotal = new BigDecimal(yearPrice).divide(new BigDecimal(1000000));
            BigDecimal yearPerMonth = yearTotal.divide(new BigDecimal(12), 2, RoundingMode.HALF_UP);
            yearDescView.setText(context.getString(R.string.string_vip_dialog_level_price_unit, yearPerMonth.toString()));
            yearPriceView = rootView.findViewById(R.id.tv_vip_level_year_price);
            // The full price text comes from SPUtil as a string, so its format is not tied to the
            // decimals computed above.
            yearPriceView.setText(SPUtil.getInstance().getVipPriceString("12_months_hoyaplus_subscription"));

            continueView = rootView.findViewById(R.id.tv_vip_dialog_continue);
        }

        /**
         * Configures the dialog but does not display it; the caller must show the returned dialog.
         * setContentView runs first so that the window settings apply to this content.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        public final VipDialog2 show() {
            // window settings
            dialog.setContentView(rootView);
            // The attributes make the dialog span the screen width at its content height, centred.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);

            // 10 dp of horizontal decor padding leaves a side margin despite the MATCH_PARENT
            // width.
            window.getDecorView().setPadding(
                    GeneralUtil.dp2px(context, 10.0F),
                    0,
                    GeneralUtil.dp2px(context, 10.0F),
                    0);

            // introduction items
            String[] titles =
                    context.getResources().getStringArray(R.array.vip_dialog_introduce_title);
            // The description and image arrays are indexed by title position, so each needs at
            // least as many entries as the title array or the loop throws.
            String[] descs =
                    context.getResources().getStringArray(R.array.vip_dialog_introduce_desc);
            TypedArray array =
                    context.getResources().obtainTypedArray(R.array.vip_dialog_introduce_img);

            // One PremiumMemberItem per title, in resource order, becomes one pager page.
            ArrayList<PremiumMemberItem> items = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                String title = titles[i];
                String desc = descs[i];
                // getResourceId returns -1 when the entry at i is not a resource reference.
                int resourceId = array.getResourceId(i, -1);
                items.add(new PremiumMemberItem(resourceId, title, desc));
            }
            // A TypedArray must be recycled after use; it is not read again after this point.
            array.recycle();

            // set adapter of the introduction pager
            VipIntroAdapter adapter = new VipIntroAdapter(context, items);
            // The adapter is installed before setCurrentItem, so the pager has pages to move to.
            descPager.setAdapter(adapter);

            // bind indicator to the pager
            descIndicator.setViewPager(descPager);

            // set initial selection
            int count = adapter.getCount();
            // Clamps initialIndex into 0..count-1. With three items, 5 becomes 2, 1 stays 1, and
            // -4 becomes 0.
            int initIndex;
            if (initialIndex >= 0) {
                if (initialIndex >= count) {
                    initIndex = count - 1;
                } else {
                    initIndex = initialIndex;
                }
            } else {
                initIndex = 0;
            }

            // Opens the introduction pager on the clamped page.
            descPager.setCurrentItem(initIndex);

            // apply the current level selection
            updateLevelSelection();

            // click close vip_dialog button
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The dialog is read through VipHolder.this at click time and dismissed only
                    // while showing, so a repeated tap does nothing.
                    Dialog dialog = VipHolder.this.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // first layer, choose month
            monthLayout.setOnClickListener(new View.OnClickListener() {
                // The card clicks change only selectedLevel. updateLevelSelection() then
                // recomputes productId and restyles all three cards.
                @Override
                public final void onClick(View v) {
                    // selected month card
                    selectedLevel = 0;

                    // update month card ui, clear another card ui
                    updateLevelSelection();
                }
            });

            // 3 months
            quarterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // selected 3 months card
                    selectedLevel = 1;

                    // update ui, clear another card ui
                    updateLevelSelection();
                }
            });

            // 12 months
            yearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // selected 12 months card
                    selectedLevel = 2;

                    // update 12 months card ui, clear another card ui
                    updateLevelSelection();
                }
            });

            // continue pay
            continueView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // pass the selected product to the payment callback
                    if (payListener != null) {
                        // productId was last set by updateLevelSelection(), so it matches the
                        // highlighted card. The callback runs before the dismiss below.
                        payListener.onPayment(productId, initialIndex, 0);
                    }
                    Dialog dialog = VipHolder.this.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // With both turned off, back press and outside taps leave the dialog open.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }

        /**
         * Applies the checked or normal background and text colours to all three cards from
         * selectedLevel, and sets the matching productId. It runs once from show() and again after
         * each card click. Drawables and colours are fetched again on every call.
         */
        public final void updateLevelSelection() {
            Drawable checked = context.getDrawable(R.drawable.shape_vip_dialog_level_card_checked_bg);
            Drawable normal = context.getDrawable(R.drawable.shape_vip_dialog_level_card_normal_bg);
            int checkedText = context.getColor(R.color.color_vip_level_card_text_selected);
            int normalText = context.getColor(R.color.color_vip_level_card_text_normal);
            int checkedDesc = context.getColor(R.color.color_vip_level_card_desc_selected);
            int normalDesc = context.getColor(R.color.color_vip_level_card_desc_normal);

            // update ui showing and clear ui
            switch (selectedLevel) {
                // Month selected: the month card gets the checked styling, and only in this case
                // is the most-popular label visible.
                case 0:
                    productId = "1_month_hoyaplus_subscription";

                    monthLayout.setBackground(checked);
                    monthNumView.setTextColor(checkedText);
                    monthUnitView.setTextColor(checkedDesc);
                    monthDescView.setTextColor(checkedDesc);
                    monthPriceView.setTextColor(checkedText);

                    mostPopularView.setVisibility(View.VISIBLE);

                    quarterLayout.setBackground(normal);
                    quarterNumView.setTextColor(normalText);
                    quarterUnitView.setTextColor(normalDesc);
                    quarterDescView.setTextColor(normalDesc);
                    quarterPriceView.setTextColor(normalText);

                    yearLayout.setBackground(normal);
                    yearNumView.setTextColor(normalText);
                    yearUnitView.setTextColor(normalDesc);
                    yearDescView.setTextColor(normalDesc);
                    yearPriceView.setTextColor(normalText);
                    break;
                // Three months selected. The label is hidden with INVISIBLE rather than GONE, so
                // it keeps its space and the cards do not shift.
                case 1:
                    productId = "3_months_hoyaplus_subscription";

                    monthLayout.setBackground(normal);
                    monthNumView.setTextColor(normalText);
                    monthUnitView.setTextColor(normalDesc);
                    monthDescView.setTextColor(normalDesc);
                    monthPriceView.setTextColor(normalText);

                    mostPopularView.setVisibility(View.INVISIBLE);

                    quarterLayout.setBackground(checked);
                    quarterNumView.setTextColor(checkedText);
                    quarterUnitView.setTextColor(checkedDesc);
                    quarterDescView.setTextColor(checkedDesc);
                    quarterPriceView.setTextColor(checkedText);

                    yearLayout.setBackground(normal);
                    yearNumView.setTextColor(normalText);
                    yearUnitView.setTextColor(normalDesc);
                    yearDescView.setTextColor(normalDesc);
                    yearPriceView.setTextColor(normalText);
                    break;
                // Twelve months selected. The other two cards are reset to normal, just as in the
                // other branches.
                case 2:
                    productId = "12_months_hoyaplus_subscription";

                    monthLayout.setBackground(normal);
                    monthNumView.setTextColor(normalText);
                    monthUnitView.setTextColor(normalDesc);
                    monthDescView.setTextColor(normalDesc);
                    monthPriceView.setTextColor(normalText);

                    mostPopularView.setVisibility(View.INVISIBLE);

                    quarterLayout.setBackground(normal);
                    quarterNumView.setTextColor(normalText);
                    quarterUnitView.setTextColor(normalDesc);
                    quarterDescView.setTextColor(normalDesc);
                    quarterPriceView.setTextColor(normalText);

                    yearLayout.setBackground(checked);
                    yearNumView.setTextColor(checkedText);
                    yearUnitView.setTextColor(checkedDesc);
                    yearDescView.setTextColor(checkedDesc);
                    yearPriceView.setTextColor(checkedText);
                    break;
            }
        }
    }
}
