/*
 * Shows the user's visitors as a paged list in a fragment, fetching pages from HttpManager with
 * pageSize and offset and rendering them through VisitorsAdapter. Paging is driven by the
 * adapter's loadMoreModule rather than a refresh layout. initViews attaches the module's listener,
 * and after each success load-more stays enabled only while the server reports another page. The
 * first page replaces the list and, for users who are not Plus VIP, adds a blurred tip header
 * built from one visitor; later pages are appended. paymentListener turns a payment dialog's
 * choice into a "subs" purchase through PaymentManager.
 */
package com.lanrebex.hoya.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lanrebex.hoya.R
import com.lanrebex.hoya.adapter.VisitorsAdapter
import com.lanrebex.hoya.config.GenderEnum
import com.lanrebex.hoya.customview.LoadMoreView
import com.lanrebex.hoya.net.HttpManager
import com.lanrebex.hoya.net.bean.VisitorsListPageInfo
import com.lanrebex.hoya.net.listener.GetVisitorsListListener
import com.lanrebex.hoya.payment.PaymentManager
import com.lanrebex.hoya.utils.GeneralUtil
import com.lanrebex.hoya.utils.SPUtil
import com.lanrebex.hoya.utils.ToastUtil
import jp.wasabeef.glide.transformations.BlurTransformation
import callbacks.PaymentCallback

class MineVisitorsFragment : BaseFragment() {

    @BindView(R.id.ll_mine_visitors_list_empty)
    lateinit var llMineVisitorsListEmpty: LinearLayout
    @BindView(R.id.rv_mine_visitors_list)
    lateinit var rvMineVisitorsList: RecyclerView

    lateinit var adapter: VisitorsAdapter
    var hasNextPage = false
    var pageSize = 20
    /**
     * Exposed to Java callers as a plain field. Nothing in this class resets it, so once it has
     * advanced, loadVisitors keeps appending later pages.
     */
    @JvmField
    var offset = initialOffset

    @JvmField
    var paymentListener: PaymentCallback = object : PaymentCallback {

        // Buys the chosen product as a "subs" purchase, passing the fragment's context and its
        // host activity.
        override fun onPayment(skuGoodsId: String?, skuGoodsType: Int, payType: Int) {
            PaymentManager.getInstance(context).startPurchase(activity, "subs", skuGoodsId,
                skuGoodsType, payType, EmptyPaymentCallback(this@MineVisitorsFragment))
        }
    }

    companion object {
        const val initialOffset = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_visitors
    }

    override fun initViews() {
        val layoutManager = LinearLayoutManager(context)
        rvMineVisitorsList.layoutManager = layoutManager
        adapter = VisitorsAdapter(R.layout.layout_visitors_list_item)
        rvMineVisitorsList.adapter = adapter
        // Load-more is switched off while the listener is attached, then switched back on; after
        // each successful response it follows hasNextPage.
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setEnableLoadMore(false)
        adapter.loadMoreModule.setOnLoadMoreListener(MineVisitorsVipCallback(this))
        adapter.loadMoreModule.setEnableLoadMore(true)
        // loadVisitors runs only after the adapter and its load-more module are set up, because
        // the success handler calls setList, addData and loadMoreModule on this lateinit field.
        adapter.onItemClickListener = MineVisitorsItemClickListener(this)

        loadVisitors()
    }

    /**
     * When offset equals initialOffset, a success rebuilds the tip header and replaces the rows;
     * any other offset appends the page.
     */
    fun loadVisitors() {
        HttpManager.getInstance().getVisitorsList(pageSize, offset, object : GetVisitorsListListener {

            override fun onGetVisitorsListSuccess(visitorsListPageInfo: VisitorsListPageInfo) {
                // View updates are skipped when GeneralUtil.isDestroy reports the host activity.
                if (GeneralUtil.isDestroy(activity)) {
                    return
                }
                val list = visitorsListPageInfo.list
                val isPlusVipUser = SPUtil.getInstance().isPlusVipUser

                if (offset == initialOffset) {
                    // The old tip is cleared first, so repeated first-page loads do not stack tip
                    // views.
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
                        // With 3 or more visitors, index equals random (1 to 3); with a single
                        // visitor it is always 0. random 1 selects the by-time wording, and
                        // otherwise the visitor's location decides between the by-city and
                        // by-times wording.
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
                        val blurTransformation = MultiTransformation<Bitmap>(BlurTransformation(30), com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        Glide.with(ivVisitorsListTipsPhoto.context)
                            .load(photo)
                            .apply(RequestOptions.bitmapTransform(blurTransformation))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(ivVisitorsListTipsPhoto)
                        tvVisitorsListTipsButton.setOnClickListener(MineVisitorsUpgradeClickListener(this@MineVisitorsFragment))
                        adapter.addHeaderView(headerView)
                    }
                }
                // An empty later page changes nothing, while an empty first page clears the rows
                // and shows the empty view.
                if (list.size > 0) {
                    llMineVisitorsListEmpty.visibility = View.GONE
                    if (offset == initialOffset) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                } else {
                    if (offset == initialOffset) {
                        adapter.setList(list)
                        llMineVisitorsListEmpty.visibility = View.VISIBLE
                    }
                }
                hasNextPage = visitorsListPageInfo.isHasNextPage
                // Disabling load-more on the last page stops further listener calls, so offset
                // keeps its last value.
                adapter.loadMoreModule.setEnableLoadMore(hasNextPage)
                // For example, offset 20 with a 20-item page and hasNextPage true becomes 40.
                if (hasNextPage) {
                    offset += visitorsListPageInfo.size
                }
                adapter.loadMoreModule.loadMoreComplete()
            }

            override fun onGetVisitorsListFailed(code: String?, msg: String?) {
                ToastUtil.shortToast(msg)
                // An offset at or below initialOffset counts as a first-page failure: only the
                // empty view is shown. Later failures mark the module as failed without moving
                // offset, so the next attempt requests the same page.
                if (offset <= initialOffset) {
                    llMineVisitorsListEmpty.visibility = View.VISIBLE
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }

        })
    }

}
