/*
 * Shows a single post: its author, text, image or video banner, like and comment counts, and a
 * two-column grid of related posts, with actions to follow, like, comment, share, chat, report,
 * block or delete. init wires the app-bar fade and the related-post grid and reads the intent
 * extras. onResume then binds the post passed in the intent, refetches it from the server and
 * binds the result again through bindPostInfo. bannerList, imageUrls and the video fields filled
 * by each bind are read later by the banner click handler and the share action, while postInfo and
 * isFollowed hold the state that the click handler and listener fields update. Billing is set up
 * in init and its connection is ended in onDestroy.
 */
package com.lanrebex.hoya.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.AnalyticsTracker
import listener.OnBannerItemClickListener
import butterknife.BindView
import butterknife.OnClick
import callbacks.DialogConfirmListener
import callbacks.ExploreActionCallback
import callbacks.PaymentCallback
import callbacks.PostDetailActionCallback
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.lanrebex.hoya.R
import com.lanrebex.hoya.adapter.BannerImageAdapter
import com.lanrebex.hoya.adapter.PostListAdapter
import com.lanrebex.hoya.bean.BannerData
import com.lanrebex.hoya.config.AnalyticsKey
import com.lanrebex.hoya.config.GenderEnum
import com.lanrebex.hoya.customdecoration.DpSpacingItemDecoration
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog
import com.lanrebex.hoya.dialog.DialogLauncher
import com.lanrebex.hoya.net.HttpManager
import com.lanrebex.hoya.net.bean.CommentData
import com.lanrebex.hoya.net.bean.CommentInfo
import com.lanrebex.hoya.net.bean.PageInfo
import com.lanrebex.hoya.net.bean.PostInfo
import com.lanrebex.hoya.net.listener.BaseListener
import com.lanrebex.hoya.net.listener.GetArticleInfoListener
import com.lanrebex.hoya.net.listener.GetCommentAllListener
import com.lanrebex.hoya.net.listener.GetPostListListener
import com.lanrebex.hoya.payment.BillingManager
import com.lanrebex.hoya.payment.PaymentManager
import com.lanrebex.hoya.utils.SPUtil
import com.lanrebex.hoya.utils.ShareUtil
import com.lanrebex.hoya.utils.TimeUtil
import com.lanrebex.hoya.utils.ToastUtil
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import listener.ItemActionClickListener
import listener.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class PostDetailActivity : BaseActivity() {

    @BindView(R.id.abl_post_detail_appbar) lateinit var ablPostDetailAppbar: AppBarLayout
    @BindView(R.id.banner_post_detail) lateinit var postDetailBanner: Banner<BannerData, BannerImageAdapter>
    @BindView(R.id.iv_post_detail_photo) lateinit var ivPostDetailPhoto: ImageView
    @BindView(R.id.ll_post_detail_add_follow) lateinit var llPostDetailAddFollow: LinearLayout
    @BindView(R.id.rl_post_detail_age_view) lateinit var rlPostDetailAgeView: RelativeLayout
    /**
     * Title bar whose background alpha follows the app bar's collapse, set by the listener in
     * init.
     */
    @BindView(R.id.rl_post_detail_title) lateinit var rlPostDetailTitle: RelativeLayout
    @BindView(R.id.tv_post_detail_nickname) lateinit var tvPostDetailNickname: TextView
    @BindView(R.id.tv_post_detail_age) lateinit var tvPostDetailAge: TextView
    @BindView(R.id.iv_post_detail_gender_icon) lateinit var ivPostDetailGenderIcon: ImageView
    @BindView(R.id.tv_post_title) lateinit var tvPostTitle: TextView
    @BindView(R.id.tv_post_detail_location) lateinit var tvPostDetailLocation: TextView
    @BindView(R.id.tv_post_detail_cancel_follow) lateinit var tvPostDetailCancelFollow: TextView
    @BindView(R.id.tv_post_desc) lateinit var tvPostDesc: TextView
    @BindView(R.id.tv_post_create_time) lateinit var tvPostCreateTime: TextView
    @BindView(R.id.tv_post_detail_like_count) lateinit var tvPostDetailLikeCount: TextView
    @BindView(R.id.iv_post_detail_like) lateinit var ivPostDetailLike: ImageView
    @BindView(R.id.tv_post_detail_comment_count) lateinit var tvPostDetailCommentCount: TextView
    @BindView(R.id.rv_related_post_list) lateinit var rvRelatedPostList: RecyclerView
    @BindView(R.id.tv_post_detail_post_list_title) lateinit var tvPostDetailPostListTitle: TextView
    @BindView(R.id.ll_related_list_empty) lateinit var llRelatedListEmpty: LinearLayout
    /**
     * Title text that fades in white with the same alpha as the title bar.
     */
    @BindView(R.id.tv_post_detail_title) lateinit var tvPostDetailTitle: TextView

    /**
     * Adapter of the related-post grid: created in init, refilled by the related-list callback in
     * onResume, and trimmed by the block action.
     */
    @JvmField
    var postAdapter: PostListAdapter? = null

    /**
     * Last list from getRelatedArticleList as received; with more than three posts the adapter
     * holds a new list with the same posts in the same order.
     */
    @JvmField
    var relatedPosts: List<PostInfo>? = null

    /**
     * Replaced on every bindPostInfo call around the refilled bannerList.
     */
    var bannerAdapter: BannerImageAdapter? = null

    /**
     * Banner entries of the bound post, type 1 for each image and type 2 for a video thumbnail;
     * the share action picks its image from here by the banner's current item.
     */
    var bannerList = ArrayList<BannerData>()

    /**
     * Post on screen: first the copy from the intent, then the server's copy. Like, follow, share,
     * chat and the more menu read it with !!, so they need it to be non-null.
     */
    @JvmField
    var postInfo: PostInfo? = null

    /**
     * Read from the intent extras with an empty-string default; used for the article, comment,
     * report and delete requests.
     */
    @JvmField
    var articleId: String? = null

    /**
     * Image URLs in the same order as the type-1 banner entries, so a banner position indexes
     * straight into this list for the full-screen preview.
     */
    var imageUrls = ArrayList<String>()

    /**
     * Media URL of a video post, passed to VideoPlayerActivity on a banner click; not cleared
     * between binds, only overwritten when a video post is bound.
     */
    var videoUrl: String? = null

    /**
     * Thumbnail of a video post, or null when it has none; reset at the start of each bind and
     * also passed to the player.
     */
    var videoThumbUrl: String? = null

    @JvmField
    var hiddenExploreList: List<String> = ArrayList()

    /**
     * Follow state shown by the two follow views; set from the post on each bind and flipped by
     * followListener after a successful request.
     */
    var isFollowed = false

    /**
     * Guards the one-time load in onResume: it is cleared on the first resume, so returning to
     * this screen does not rebind or refetch the post and related list.
     */
    var needsLoad = true

    companion object {
        /**
         * Lower bound used when clamping the banner position in the share action.
         */
        const val ZERO_INDEX = 0
    }

    /**
     * Runs setup in this order: fonts, billing, the hidden list, the app-bar fade listener, the
     * intent extras with an analytics event, then the related-post grid and its click handlers. It
     * reads the extras but binds nothing; binding happens in onResume.
     */
    override fun init() {
        applyTitleFont(tvPostDetailNickname)
        applyTitleFont(tvPostDetailPostListTitle)
        applyTitleFont(tvPostDetailTitle)

        // Paired with endConnection in onDestroy.
        BillingManager.getInstance().initialize(this)
        hiddenExploreList = SPUtil.getInstance().hiddenExploreList
        ablPostDetailAppbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // With a zero range, 0f / 0 is NaN and NaN.toInt() is 0, so the bar stays
                // transparent instead of throwing.
                val totalScrollRange = appBarLayout!!.totalScrollRange
                val distanceToScroll = Math.abs(verticalOffset)
                // Fade the title bar in as the app bar collapses
                if(distanceToScroll <= totalScrollRange) {
                    // Alpha is the collapsed fraction of 255. With a range of 400 and an offset of
                    // -100, 100 / 400 * 255 = 63.75, which truncates to 63; a fully collapsed bar
                    // gives 255.
                    rlPostDetailTitle.setBackgroundColor(
                        Color.argb((distanceToScroll.toFloat() / totalScrollRange * 255).toInt(), 0, 0, 0)
                    )
                    // The text uses the same alpha in white, so text and bar reach full opacity
                    // together.
                    tvPostDetailTitle.setTextColor(
                        Color.argb((distanceToScroll.toFloat() / totalScrollRange * 255).toInt(), 255, 255, 255)
                    )
                }
            }
        })
        // extras must be present or the !! throws. A missing articleId becomes an empty string and
        // a missing articleType becomes -1.
        val args = intent.extras
        articleId = args!!.getString("articleId", "")
        val type = args.getInt("articleType", -1)
        // May be null; onResume then skips the early bind and waits for getArticleInfo.
        postInfo = args.getParcelable("postInfo")

        val map = HashMap<String, String>()
        // Only type 1 is logged as Videos; any other value, including the -1 default, counts as
        // Photos.
        if (type == 1) {
            map["PostType"] = "Videos"
        } else {
            map["PostType"] = "Photos"
        }
        AnalyticsTracker.logEventWithParams(AnalyticsKey.Open_Post_Detail, map)

        // With nested scrolling off, the list does not take scroll gestures for itself and
        // scrolling stays with the enclosing layout.
        rvRelatedPostList.isNestedScrollingEnabled = false
        rvRelatedPostList.addItemDecoration(DpSpacingItemDecoration(this@PostDetailActivity, 10))
        // Two columns with orientation 1, the vertical constant. GAP_HANDLING_NONE means the
        // manager does not move items to close gaps between columns.
        val postListManager = StaggeredGridLayoutManager(2, 1)
        postListManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        rvRelatedPostList.layoutManager = postListManager
        // Without an item animator, setNewData and the block action's notifyDataSetChanged redraw
        // with no animation.
        rvRelatedPostList.itemAnimator = null
        rvRelatedPostList.setHasFixedSize(true)
        postAdapter = PostListAdapter(R.layout.layout_item_post_list)
        rvRelatedPostList.adapter = postAdapter
        // Tapping a related post opens another PostDetailActivity with the same three extras this
        // init reads, stacking detail screens.
        postAdapter!!.onItemClickListener = object : ItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, position: Int) {
                val postInfo = adapter!!.getItem(position) as PostInfo
                val bundle = Bundle()
                bundle.putString("articleId", postInfo.articleId)
                bundle.putInt("articleType", postInfo.articleType)
                bundle.putParcelable("postInfo", postInfo)
                startActivityWithBundle(bundle, PostDetailActivity::class.java)
            }
        }

        // A long press opens the options dialog for that post, giving it this activity wrapped in
        // PostDetailExploreHolder and the adapter the post came from.
        postAdapter!!.onItemLongClickListener = object : ItemActionClickListener {
            override fun onItemAction(adapter: BaseQuickAdapter<*, *>?, position: Int) {
                val postInfo = adapter!!.getItem(position) as PostInfo
                // Not interested and sick content hide this post, the author option all of the author's posts.
                DialogLauncher.showOptionsDialog(this@PostDetailActivity,
                    ExploreHidePostCallback(PostDetailExploreHolder(this@PostDetailActivity), postInfo, adapter))
            }
        }
    }

    /**
     * Stores the post and fills every view from it; it is called with the intent's copy and again
     * with the server's copy. A null argument still overwrites postInfo but leaves the views as
     * they were.
     */
    fun bindPostInfo(postInfo: PostInfo?) {
        this@PostDetailActivity.postInfo = postInfo
        if (postInfo != null) {

            val likeCount = postInfo.likeCount
            tvPostDetailLikeCount.text = likeCount.toString()
            // The icon mirrors isLike; onViewClicked later flips the icon and count without a
            // rebind.
            if (postInfo.isLike) {
                ivPostDetailLike.setImageResource(R.mipmap.img_post_like_clicked)
            } else {
                ivPostDetailLike.setImageResource(R.mipmap.img_post_like_normal)
            }
            // Exactly one of the two follow views is visible at a time, and followListener keeps
            // the same rule.
            isFollowed = postInfo.isFollowedFlag
            llPostDetailAddFollow.visibility = if (isFollowed) View.GONE else View.VISIBLE
            tvPostDetailCancelFollow.visibility = if (isFollowed) View.VISIBLE else View.GONE
            // The avatar is cropped to a circle, and the transformed result is cached on disk.
            Glide.with(this@PostDetailActivity).load(postInfo.getPhoto())
                .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivPostDetailPhoto)
            tvPostDetailNickname.text = postInfo.nickname
            tvPostTitle.text = postInfo.title
            tvPostDesc.text = postInfo.content
            val createTime = postInfo.createtime
            val formatDate = TimeUtil.formatDate("MMM dd, yyyy", createTime)
            tvPostCreateTime.text = formatDate
            val gender = postInfo.gender
            // Only a gender equal to the male enum value after lowercasing gets the male style;
            // every other value, empty included, gets the female style.
            if (GenderEnum.GENDER_MALE.gender == gender.lowercase(Locale.getDefault())) {
                rlPostDetailAgeView.setBackgroundResource(R.drawable.shape_card_male_information_bg)
                ivPostDetailGenderIcon.setImageResource(R.mipmap.img_match_card_male)
                tvPostDetailAge.setTextColor(
                    this@PostDetailActivity.getColor(R.color.color_button_disable)
                )
            } else {
                rlPostDetailAgeView.setBackgroundResource(R.drawable.shape_card_female_information_bg)
                ivPostDetailGenderIcon.setImageResource(R.mipmap.img_match_card_female)
                tvPostDetailAge.setTextColor(
                    this@PostDetailActivity.getColor(R.color.white)
                )
            }
            val age = postInfo.getAge()
            tvPostDetailAge.text = age.toString()
            val location = postInfo.location
            tvPostDetailLocation.text = location
            // The location line is hidden when the location is null or empty.
            tvPostDetailLocation.visibility =
                if (!TextUtils.isEmpty(location)) View.VISIBLE else View.GONE
            // The post is bound twice (the card's copy, then getArticleInfo's): each bind starts afresh.
            bannerList.clear()
            imageUrls.clear()
            videoThumbUrl = null
            // Type 1 is a video: the banner gets one type-2 entry for its thumbnail, or none if
            // the thumbnail URL is empty. Any other type adds one type-1 entry per image with a
            // non-empty URL.
            if (postInfo.getArticleType() == 1) {
                val mediaImg = postInfo.getMediaImg()
                videoUrl = postInfo.getMediaUrl()
                if (mediaImg != null && !TextUtils.isEmpty(mediaImg.getUrl())) {
                    videoThumbUrl = mediaImg.getUrl()
                    val bannerData = BannerData()
                    bannerData.setType(2)
                    bannerData.setImgUrl(videoThumbUrl)
                    bannerList.add(bannerData)
                }
            } else {
                val images = postInfo.getImgs()
                if (images != null) {
                    for (i in images.indices) {
                        val img = images[i]
                        // Null images and empty URLs are skipped in both lists at once, which
                        // keeps imageUrls aligned with banner positions; images [a, null, c] give
                        // both lists [a, c].
                        if (img != null && !TextUtils.isEmpty(img.getUrl())) {
                            val bannerData = BannerData()
                            bannerData.setType(1)
                            bannerData.setImgUrl(img.getUrl())
                            imageUrls.add(img.getUrl())
                            bannerList.add(bannerData)
                        }
                    }
                }
            }

            // A new adapter and indicator are set on each bind; slides change every 3000 ms with a
            // 500 ms scroll.
            bannerAdapter = BannerImageAdapter(bannerList)
            postDetailBanner.setAdapter(bannerAdapter)
            postDetailBanner.setLoopTime(3000)
            postDetailBanner.setScrollTime(500)
            postDetailBanner.setIndicator(CircleIndicator(this@PostDetailActivity))
            bannerAdapter!!.clickListener = object : OnBannerItemClickListener {
                // isVideo comes from the adapter. A video opens the player with the stored URLs,
                // while an image opens the full-screen preview at the tapped position over
                // imageUrls, with drag-to-close on and the download and close buttons off.
                override fun onBannerClick(position: Int, isVideo: Boolean) {
                    if (isVideo) {
                        val bundle = Bundle()
                        bundle.putString("videoUrl", videoUrl)
                        bundle.putString("videoThumbUrl", videoThumbUrl)
                        startActivityWithBundle(bundle, VideoPlayerActivity::class.java)
                    } else {
                        val preview = ImagePreview.instance
                        preview.setContext(this@PostDetailActivity)
                        preview.setIndex(position)
                        preview.setImageList(imageUrls)
                        preview.setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        preview.setEnableDragClose(true)
                        preview.setShowDownButton(false)
                        preview.setShowCloseButton(false)
                        preview.start()
                        AnalyticsTracker.logEvent(AnalyticsKey.Open_Photo_Fullscreen)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_post_detail
    }

    /**
     * Ends the billing connection set up in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        BillingManager.getInstance().endConnection()
    }

    /**
     * The post, its details and the related list load on the first resume only. The comment count
     * is fetched on every resume, so it shows comments added in CommentListActivity once the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()

        if (needsLoad) {
            needsLoad = false
            // Binding the intent's copy first fills the screen before the server answers;
            // getArticleInfo's result then rebinds over it.
            if (postInfo != null) {
                bindPostInfo(postInfo)
            }
            HttpManager.getInstance().getArticleInfo(articleId, object : GetArticleInfoListener {
                override fun onGetArticleInfoSuccess(t: PostInfo?) {
                    bindPostInfo(t)
                }

                // Only the data-unavailable code shows a toast and closes the screen; other
                // failures leave the intent's copy, if any, on screen.
                override fun onGetArticleInfoFailed(s: String?, s1: String?) {
                    if (s == HttpManager.ERROR_CODE_DATA_UNAVAILABLE) {
                        ToastUtil.shortToast(getString(R.string.string_post_detail_post_not_available))
                        finish()
                    }
                }
            })
            HttpManager.getInstance().getRelatedArticleList(object : GetPostListListener {
                // A failed request shows the empty section, as an empty list does.
                override fun onGetPostListFailed(code: String?, message: String?) = onZero()

                // Null page info, a null list and an empty list all show the empty section.
                override fun onGetPostListSuccess(pageInfo: PageInfo?) {
                    val posts = pageInfo?.list
                    if (posts.isNullOrEmpty()) onZero() else onSuccess(posts)
                }

                fun onZero() {
                    llRelatedListEmpty.visibility = View.VISIBLE
                    rvRelatedPostList.visibility = View.GONE
                }

                // With three or fewer posts, each is set to item type 0. With more, the first
                // three keep the item type they arrived with and the rest get type 1, so five
                // posts give types unchanged, unchanged, unchanged, 1, 1.
                fun onSuccess(posts: List<PostInfo>?) {
                    llRelatedListEmpty.visibility = View.GONE
                    rvRelatedPostList.visibility = View.VISIBLE
                    relatedPosts = posts
                    if (relatedPosts!!.size <= 3) {
                        for (post in relatedPosts!!) {
                            post.itemType = 0
                        }
                        postAdapter!!.setNewData(relatedPosts)
                    } else {
                        val postList = ArrayList<PostInfo>()
                        postList.add(relatedPosts!![0])
                        postList.add(relatedPosts!![1])
                        postList.add(relatedPosts!![2])
                        for (post in relatedPosts!!.subList(3, relatedPosts!!.size)) {
                            post.itemType = 1
                            postList.add(post)
                        }
                        postAdapter!!.setNewData(postList)
                    }
                }
            })
        }
        // Fetches page 1 with a page size of 9999 and shows the size of the returned list as the
        // count, so at most 9999 comments are counted; a failure leaves the previous text.
        HttpManager.getInstance().getCommentAll(articleId, 1, 9999, object : GetCommentAllListener {

            override fun onGetCommentAllSuccess(commentData: CommentData?) {
                val t: List<CommentInfo?>? = commentData!!.list
                val size = t!!.size
                // getQuantityString picks the plural form for size and also fills size in as the
                // format argument.
                tvPostDetailCommentCount.text = resources.getQuantityString(R.plurals.string_comment_quantity, size, size)
            }

            override fun onGetCommentAllFailed(s: String?, s1: String?) {
            }
        })
    }

    /**
     * One handler for all listed ids, dispatching on the view id. Most branches read postInfo with
     * !!, so they rely on a bound post.
     */
    @OnClick(
        R.id.iv_post_detail_photo,
        R.id.ll_post_detail_add_follow,
        R.id.tv_post_detail_cancel_follow,
        R.id.ll_post_detail_like_layout,
        R.id.tv_post_detail_input_hint,
        R.id.ll_post_detail_comment_layout,
        R.id.iv_post_detail_share,
        R.id.iv_more,
        R.id.iv_back,
        R.id.ll_post_detail_chat
    )
    fun onViewClicked(view: View?) {
        val i = view!!.id
        if (i == R.id.iv_post_detail_photo) {
            // Before a post is bound, a tap here does nothing. Otherwise the post is stored as
            // JSON through SPUtil, the author's homepage opens by uid, and the open is logged with
            // Source Post.
            postInfo?.let { postInfo ->
                SPUtil.getInstance().setLocalUserData(Gson().toJson(postInfo), 3)
                val bundle = Bundle()
                bundle.putString("uid", postInfo.getUid())
                startActivityWithBundle(bundle, PersonalHomepageActivity::class.java)
                val map = HashMap<String, String>()
                map["Source"] = "Post"
                AnalyticsTracker.logEventWithParams(AnalyticsKey.Open_Profile, map)
            }
        } else if (i == R.id.ll_post_detail_add_follow) {
            // Both follow requests share followListener, which dismisses this loading dialog
            // whatever the result.
            LoadingDialog.show(this)
            HttpManager.getInstance().addFollow(postInfo!!.uid, followListener)
        } else if (i == R.id.tv_post_detail_cancel_follow) {
            LoadingDialog.show(this)
            HttpManager.getInstance().delFollow(postInfo!!.uid, followListener)
        } else if (i == R.id.ll_post_detail_like_layout) {
            // The like toggles optimistically: icon, shown count and postInfo change before the
            // request. A liked post goes to count - 1 with payload 0 and an unliked one to count +
            // 1 with payload 1, so count 7 unliked becomes 8 and sends 1.
            val like = postInfo!!.isLike
            val payload = if (like) {
                ivPostDetailLike.setImageResource(R.mipmap.img_post_like_normal)
                tvPostDetailLikeCount.text = (postInfo!!.likeCount - 1).toString()
                postInfo!!.likeCount -= 1
                0
            } else {
                ivPostDetailLike.setImageResource(R.mipmap.img_post_like_clicked)
                tvPostDetailLikeCount.text = (postInfo!!.likeCount + 1).toString()
                postInfo!!.likeCount += 1
                1
            }
            postInfo!!.setIslike(!like)
            //点赞接口
            HttpManager.getInstance().updateLike(postInfo!!.articleId, payload, postInfo!!.uid, object : BaseListener {
                override fun onFailed(errorType: String?, errorMsg: String?) {
                }

                override fun onSuccess() {
                }
            })
        } else if (i == R.id.tv_post_detail_input_hint) {
            // Both comment entries open CommentListActivity for this article; the input hint
            // passes isFocusable true and the comment layout passes false.
            val hintBundle = Bundle()
            hintBundle.putString("articleId", articleId)
            hintBundle.putBoolean("isFocusable", true)
            startActivityWithBundle(
                hintBundle,
                CommentListActivity::class.java
            )
        } else if (i == R.id.ll_post_detail_comment_layout) {
            val commentBundle = Bundle()
            commentBundle.putString("articleId", articleId)
            commentBundle.putBoolean("isFocusable", false)
            startActivityWithBundle(
                commentBundle,
                CommentListActivity::class.java
            )
        } else if (i == R.id.iv_post_detail_share) {
            // Sharing needs a banner entry; with an empty bannerList nothing happens and no dialog
            // is shown.
            if (bannerList.isEmpty()) return
            LoadingDialog.show(this)
            // The banner's current item is shifted down by one and clamped into bannerList's
            // bounds. With 3 entries, item 0 gives -1 and then 0, item 2 gives 1, and item 4 gives
            // 3 and then 2.
            var pos = postDetailBanner.currentItem - 1
            pos = if (pos < ZERO_INDEX) ZERO_INDEX else if (pos >= bannerList.size) bannerList.size - 1 else pos
            val bannerData = bannerList[pos]
            val imgUrl = bannerData.imgUrl
            // Loads the chosen entry as a Bitmap, and Glide caches both the source and the decoded
            // result on disk; for a video post this is the thumbnail.
            Glide.with(this@PostDetailActivity).asBitmap()
                .load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                        val bitmap = resource
                        // The loading dialog shown before the load is dismissed on every path:
                        // when the bitmap is ready, when the load fails and when it is cleared.
                        LoadingDialog.dismiss()
                        // insertImage writes the bitmap to the media store and returns its content
                        // URI as a string. If that is null the share stops, with the dialog
                        // already dismissed.
                        val uri = Uri
                            .parse(
                                MediaStore.Images.Media.insertImage(
                                    contentResolver, bitmap, null, null
                                ) ?: return
                            )
                        // The share text is the post title followed by a share link that carries
                        // the article id.
                        val shareTxt = postInfo!!.getTitle() + "https://share.social.example/share/feed?id=" + postInfo!!.articleId
                        ShareUtil.getInstance(this@PostDetailActivity)
                            .shareImgAndText(shareTxt, "", "", uri)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        LoadingDialog.dismiss()
                    }
                })
        } else if (i == R.id.iv_more) {
            // The toggle dialog is told whether the stored uid matches the post's uid, that is,
            // whether the viewer wrote the post.
            val uid = SPUtil.getInstance().uid
            DialogLauncher.showToggleDialog(this@PostDetailActivity, postInfo!!.uid == uid, moreMenuListener)
        } else if (i == R.id.iv_back) {
            finish()
        } else if (i == R.id.ll_post_detail_chat) {

            // Chat opens directly for Plus VIP users or when the post's likeType is 2; otherwise
            // the premium dialog is shown and logged with Source Direct_Chat.
            if (!SPUtil.getInstance().isPlusVipUser && postInfo!!.likeType != 2) {

                val map = hashMapOf("Source" to "Direct_Chat")
                AnalyticsTracker.logEventWithParams(AnalyticsKey.Show_Premium_Member, map)
                DialogLauncher.showInternalDialog(this@PostDetailActivity, 1, subscribeListener)
            } else {
                // Opens C2CChatActivity with chatType 1 and the author's uid as chatId.
                var chatIntent = Intent(this, C2CChatActivity::class.java)
                chatIntent.putExtra("chatType", 1)
                chatIntent.putExtra("chatId", postInfo!!.uid)
                startActivity(chatIntent)
            }
        }
    }

    /**
     * Starts a subscription purchase of kind subs with the module, position and item types passed
     * from the premium dialog; the result goes to PostDetailNoopCallback.
     */
    var subscribeListener = object : PaymentCallback {
        override fun onPayment(moduleType: String?,positionType: Int,itemType: Int) {
            PaymentManager.getInstance(this@PostDetailActivity).startPurchase(this@PostDetailActivity,"subs",moduleType,positionType,itemType,PostDetailNoopCallback(this@PostDetailActivity))
        }
    }

    /**
     * Success flips isFollowed and swaps the two follow views, and the loading dialog shown before
     * the request is dismissed on both success and failure.
     */
    var followListener = object : BaseListener {
        override fun onSuccess() {
            LoadingDialog.dismiss()
            isFollowed = !isFollowed
            llPostDetailAddFollow.visibility = if (isFollowed) View.GONE else View.VISIBLE
            tvPostDetailCancelFollow.visibility = if (isFollowed) View.VISIBLE else View.GONE
        }

        override fun onFailed(errCode: String?, errMsg: String?) {
            LoadingDialog.dismiss()
        }
    }

    /**
     * More-menu actions: the first deletes the post, the second opens the report screen and the
     * third blocks the author, each reading articleId or postInfo from this activity.
     */
    var moreMenuListener = object : PostDetailActionCallback {
        // The report screen opens with type 0 and this article id.
        override fun onSecondAction() {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            bundle.putString("articleId", articleId)
            startActivityWithBundle(bundle, ReportActivity::class.java)
        }

        // Blocking asks for confirmation first; cancelling does nothing.
        override fun onThirdAction() {
            DialogLauncher.showConfirmDialog(
                this@PostDetailActivity,
                getString(R.string.string_post_detail_block_tips),
                "",
                getString(R.string.string_not_now),
                getString(R.string.string_block),
                object : DialogConfirmListener {
                    override fun onConfirm() {
                        // Blocking appends the author's uid to the stored blocked list, and blocks the author on
                        // the server (which then leaves their posts out), closing this screen.
                        val blockedExploreList = SPUtil.getInstance().blockedExploreList.plus(postInfo!!.getUid())
                        SPUtil.getInstance().setBlockedExploreList(blockedExploreList)
                        // Removes the current post from the related grid if it is there, then
                        // redraws the grid.
                        postAdapter!!.data.remove(postInfo)
                        postAdapter!!.notifyDataSetChanged()
                        BlockConfirmListener(PostDetailPostHolder(this@PostDetailActivity)).onConfirm()
                    }

                    override fun onCancel() {
                    }
                }
            )
        }

        // Deleting asks for confirmation first; on confirm a loading dialog covers the request.
        override fun onFirstAction() {
            DialogLauncher.showConfirmDialog(
                this@PostDetailActivity,
                getString(R.string.string_post_detail_delete_tips),
                "",
                getString(R.string.string_cancel),
                getString(R.string.string_delete),
                object : DialogConfirmListener {
                    override fun onConfirm() {
                        LoadingDialog.show(this@PostDetailActivity)
                        HttpManager.getInstance().deleteArticle(articleId,
                                object : BaseListener {
                                // On success a toast shows and an update_post_list broadcast goes
                                // out with updated set to true.
                                override fun onSuccess() {
                                    LoadingDialog.dismiss()
                                    ToastUtil.shortToast(getString(R.string.string_post_detail_delete_success))
                                    val intent = Intent("update_post_list")
                                    intent.putExtra("updated", true)
                                    sendBroadcast(intent)
                                }

                                override fun onFailed(errCode: String?, errMsg: String?) {
                                    LoadingDialog.dismiss()
                                    ToastUtil.shortToast(getString(R.string.string_post_detail_delete_failed))
                                }
                            })
                    }

                    override fun onCancel() {
                    }
                }
            )
        }
    }
}
