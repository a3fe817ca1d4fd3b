/*
 * Binds ReportActivity's form views to its fields and sends taps on back and confirm to
 * onViewClicked. With only the activity given, it searches the window's decor view. Each required
 * lookup throws when an id is absent or the view has another class.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.CustomRadioGroup;

public class ReportActivity_ViewBinding implements Unbinder {
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Delegates with the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {

    // The confirm view is looked up once and used for both the type check and the click listener.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_report_confirm, "field 'tvReportConfirm' and method 'onViewClicked'");
    // The cast result is not stored because the activity has no confirm field. This line only
    // checks that the view is a TextView.
    butterknife.internal.Utils.castView(view, R.id.tv_report_confirm, "field 'tvReportConfirm'", TextView.class);
    // Debounced, so a rapid double tap runs the confirm branch once instead of starting two upload
    // rounds.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rgReportReason = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rg_report_reason, "field 'rgReportReason'"), R.id.rg_report_reason, "field 'rgReportReason'", CustomRadioGroup.class);
    target.etReportInput = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.et_report_input, "field 'etReportInput'"), R.id.et_report_input, "field 'etReportInput'", EditText.class);
    target.rvReportImage = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rv_report_image, "field 'rvReportImage'"), R.id.rv_report_image, "field 'rvReportImage'", RecyclerView.class);
    target.tvReportTitle = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_report_title, "field 'tvReportTitle'"), R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.tvReportReasonTitle = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_report_reason_title, "field 'tvReportReasonTitle'"), R.id.tv_report_reason_title, "field 'tvReportReasonTitle'", TextView.class);
    target.tvReportInputTitle = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_report_input_title, "field 'tvReportInputTitle'"), R.id.tv_report_input_title, "field 'tvReportInputTitle'", TextView.class);
    // Back gets a listener but no field. Together with confirm, this matches the two ids in the
    // activity's OnClick annotation.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
    

    @Override
    public void unbind() {
    }
}
