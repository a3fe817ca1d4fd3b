/*
 * Shows a paged list of profile visitors inside a SmartRefreshLayout, fetching each page from
 * HttpManager with pageSize and offset. Pull-to-refresh resets offset and reloads, while load-more
 * reuses the current offset. A single success handler then either replaces or appends the list,
 * depending on whether offset still equals initialOffset. Users who are not Plus VIP get a blurred
 * tip header, and tapping a row or the unlock button opens a payment dialog whose choice
 * paymentListener turns into a subscription purchase. BillingManager is initialized in init, and
 * its connection is ended in onDestroy.
 */
package com.lanrebex.hoya.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanrebex.hoya.R
import com.lanrebex.hoya.adapter.VisitorsAdapter
import com.lanrebex.hoya.config.AnalyticsKey
import com.lanrebex.hoya.config.GenderEnum
import com.lanrebex.hoya.dialog.DialogLauncher
import com.lanrebex.hoya.net.HttpManager
import com.lanrebex.hoya.net.bean.VisitorsInfo
import com.lanrebex.hoya.net.bean.VisitorsListPageInfo
import com.lanrebex.hoya.net.listener.GetVisitorsListListener
import com.lanrebex.hoya.payment.BillingManager
import com.lanrebex.hoya.payment.PaymentManager
import com.lanrebex.hoya.utils.GeneralUtil
import com.lanrebex.hoya.utils.SPUtil
import com.lanrebex.hoya.utils.ToastUtil
import analytics.AnalyticsTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.ItemClickListener
import jp.wasabeef.glide.transformations.BlurTransformation
import callbacks.PaymentCallback

class VisitorsActivity : BaseActivity() {

    @BindView(R.id.tv_visitors_title)
    lateinit var tvVisitorsTitle: TextView
    @BindView(R.id.ll_visitors_list_empty)
    lateinit var llVisitorsListEmpty: LinearLayout
    @BindView(R.id.rv_visitors_list)
    lateinit var rvVisitorsList: RecyclerView
    @BindView(R.id.srl_visitors_list_refresh)
    lateinit var srlVisitorsListRefresh: SmartRefreshLayout

    lateinit var adapter: VisitorsAdapter
    /**
     * Holds the last page's isHasNextPage flag, which also decides whether offset moves forward.
     */
    var hasNextPage = false
    var pageSize = 20
    /**
     * Start index of the next page to request; while it equals initialOffset, the next success
     * replaces the list and rebuilds the header instead of appending.
     */
    var offset = initialOffset

    @JvmField
    var paymentListener: PaymentCallback = object : PaymentCallback {

        override fun onPayment(skuGoodsId: String?, skuGoodsType: Int, payType: Int) {
            PaymentManager.getInstance(this@VisitorsActivity).startPurchase(this@VisitorsActivity, "subs", skuGoodsId,
                skuGoodsType, payType, VisitorsPaymentNoopListener(this@VisitorsActivity))
        }
    }

    companion object {
        const val initialOffset = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visitors
    }

    override fun init() {
        applyTitleFont(tvVisitorsTitle)
        // Paired with endConnection in onDestroy.
        BillingManager.getInstance().initialize(this)

        // Content is blocked while a refresh or load-more runs, so taps cannot land on rows whose
        // adapter data is about to change.
        srlVisitorsListRefresh.setDisableContentWhenRefresh(true)
        srlVisitorsListRefresh.setDisableContentWhenLoading(true)
        srlVisitorsListRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before loading so the success handler treats the response as the first
                // page: it rebuilds the header and calls setList rather than addData.
                offset = initialOffset
                loadVisitors()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses offset as the last success left it, already advanced by the previous page's
                // size.
                loadVisitors()
            }

        })

        val layoutManager = LinearLayoutManager(this)
        rvVisitorsList.layoutManager = layoutManager
        // The adapter is assigned before loadVisitors runs at the end of init, because the success
        // handler and the click listener both read this lateinit field.
        adapter = VisitorsAdapter(R.layout.layout_visitors_list_item)
        rvVisitorsList.adapter = adapter
        adapter.onItemClickListener = object : ItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, position: Int) {
                // VIP status is read again on each click rather than cached.
                val isPlusVipUser = SPUtil.getInstance().isPlusVipUser
                if (isPlusVipUser) {
                    val visitor = adapter!!.getItem(position) as VisitorsInfo
                    // The whole visitor is stored as JSON through setLocalUserData before the
                    // profile opens; only uid travels in the Bundle.
                    val data = Gson().toJson(visitor)
                    SPUtil.getInstance().setLocalUserData(data, 0)
                    val bundle = Bundle()
                    bundle.putString("uid", visitor.memberUid)
                    startActivityWithBundle(bundle, PersonalHomepageActivity::class.java)
                    val paramsMap = HashMap<String, String>()
                    paramsMap["Source"] = "Others"
                    AnalyticsTracker.logEvent(AnalyticsKey.Open_Profile, paramsMap)
                } else {
                    // Non-VIP taps open the same dialog type with the same listener as the unlock
                    // button in onViewClicked.
                    DialogLauncher.showInternalDialog(this@VisitorsActivity, 3, paymentListener)
                }
            }
        }

        loadVisitors()
        val isPlusVipUser = SPUtil.getInstance().isPlusVipUser
        val paramsMap = HashMap<String, String>()
        // Vip is logged as "1" or "0" from the stored flag at the moment the screen opens.
        paramsMap["Vip"] = if (isPlusVipUser) "1" else "0"
        AnalyticsTracker.logEvent(AnalyticsKey.Open_Visitor_List, paramsMap)
    }

    /**
     * Requests pageSize items starting at offset. On success the listener updates adapter, offset
     * and the refresh layout; on failure it updates the empty view and the refresh layout.
     */
    private fun loadVisitors() {
        HttpManager.getInstance().getVisitorsList(pageSize, offset, object : GetVisitorsListListener {

            override fun onGetVisitorsListSuccess(visitorsListPageInfo: VisitorsListPageInfo) {
                // No view is touched when GeneralUtil.isDestroy reports the activity, since the
                // response can arrive after the screen is gone.
                if (GeneralUtil.isDestroy(this@VisitorsActivity)) {
                    return
                }
                val list = visitorsListPageInfo.list
                val isPlusVipUser = SPUtil.getInstance().isPlusVipUser

                if (offset == initialOffset) {
                    // Any earlier tip header is cleared first, so repeated refreshes do not stack
                    // tip views in the header.
                    if (adapter.hasHeaderLayout()) {
                        adapter.headerLayout.removeAllViews()
                        adapter.notifyItemRemoved(0)
                    }
                    // Non-VIP users get an unlock tip header built from one of the first visitors
                    if (!isPlusVipUser && list.size > 0) {
                        adapter.hasHeaderLayout()
                        val headerView = layoutInflater.inflate(R.layout.layout_visitors_list_tips, null)
                        val rlVisitorsListTipsLayout = headerView.findViewById<RelativeLayout>(R.id.rl_visitors_list_tips_layout)
                        val ivVisitorsListTipsPhoto = headerView.findViewById<ImageView>(R.id.iv_visitors_list_tips_photo)
                        val tvVisitorsListTips = headerView.findViewById<TextView>(R.id.tv_visitors_list_tips)
                        val tvVisitorsListTipsButton = headerView.findViewById<TextView>(R.id.tv_visitors_list_tips_button)
                        // random is 1, 2 or 3, and index uses it only if the list is long enough.
                        // For example, with 2 visitors, random 1 picks list[1], but 2 or 3 falls
                        // back to list[0]. The wording follows random and the chosen visitor: 1
                        // gives the by-time text; otherwise a location equal to the user's gives
                        // the by-city text; otherwise the by-times text with visitorCount.
                        val random = 1 + (3 * Math.random()).toInt()
                        val index = if (random < list.size) random else 0
                        val visitor = list[index]
                        val gender = visitor.gender
                        val strHeShe = getString(if (GenderEnum.GENDER_MALE.getGender() == gender) R.string.string_he else R.string.string_she)
                        tvVisitorsListTips.text = if (random == 1) {
                            getString(R.string.string_visitors_list_tips_by_time, strHeShe)
                        } else if (visitor.location == SPUtil.getInstance().userLocation) {
                            getString(R.string.string_visitors_list_tips_by_city, strHeShe)
                        } else {
                            getString(R.string.string_visitors_list_tips_by_times, strHeShe, visitor.visitorCount)
                        }
                        val photo = visitor.photo
                        // The visitor photo is blurred with radius 30 and then cropped to a circle
                        // before it is shown in the tip.
                        val blurTransformation = MultiTransformation<Bitmap>(BlurTransformation(30), com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        Glide.with(ivVisitorsListTipsPhoto.context)
                            .load(photo)
                            .apply(RequestOptions.bitmapTransform(blurTransformation))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(ivVisitorsListTipsPhoto)
                        tvVisitorsListTipsButton.setOnClickListener(VisitorsClickListener(this@VisitorsActivity))
                        adapter.addHeaderView(headerView)
                    }
                }
                // An empty page after the first leaves the rows and the empty view as they were;
                // an empty first page clears the rows and shows the empty view.
                if (list.size > 0) {
                    llVisitorsListEmpty.visibility = View.GONE
                    if (offset == initialOffset) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                } else {
                    if (offset == initialOffset) {
                        adapter.setList(list)
                        llVisitorsListEmpty.visibility = View.VISIBLE
                    }
                }
                hasNextPage = visitorsListPageInfo.isHasNextPage
                srlVisitorsListRefresh.setEnableLoadMore(hasNextPage)
                // offset advances only while more pages exist. For example, offset 0 with a
                // 20-item page and hasNextPage true becomes 20 for the next load-more. On the last
                // page it stays put, because load-more has just been disabled.
                if (hasNextPage) {
                    offset += visitorsListPageInfo.size
                }
                // Both finish calls run whichever gesture started the load.
                srlVisitorsListRefresh.finishRefresh()
                srlVisitorsListRefresh.finishLoadMore()
            }

            override fun onGetVisitorsListFailed(code: String?, msg: String?) {
                ToastUtil.shortToast(msg)
                // offset is left unchanged on failure, so loading again asks for the same page; a
                // failed first page ends the refresh and shows the empty view.
                if (offset == initialOffset) {
                    srlVisitorsListRefresh.finishRefresh()
                    llVisitorsListEmpty.visibility = View.VISIBLE
                } else {
                    srlVisitorsListRefresh.finishLoadMore()
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        BillingManager.getInstance().endConnection()
    }

    @OnClick(R.id.iv_back, R.id.tv_visitors_list_unlock)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_visitors_list_unlock -> {
                // Uses the same dialog type and listener as a non-VIP item tap.
                DialogLauncher.showInternalDialog(this, 3, paymentListener)
            }
        }
    }
}
