/*
 * Shows another user's profile page: a banner of videos and photos with a matching thumbnail
 * strip, a two-column grid of that user's posts, and like, follow, chat and more-menu actions.
 * init wires the views, adapters and listeners, and onResume fills them once per activity instance
 * from the user data stored by SPUtil. That fill builds one BannerData list that both the banner
 * and the thumbnail strip display, inserts a user header and a tag header above the posts, and
 * then requests fresh user info and records a visit. Several fields (likeType, isFollowed,
 * videoList, imageUrls, snapchatName, pronouns) are state that the click handlers and network
 * listeners read and update after the first fill. BillingManager is initialized in init and its
 * connection ends in onDestroy.
 */
package com.lanrebex.hoya.activity

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import listener.ItemClickListener
import analytics.AnalyticsTracker
import com.github.penfeizhou.animation.apng.APNGDrawable
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import listener.OnBannerItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import butterknife.BindView
import butterknife.OnClick
import callbacks.MoreActionListener
import callbacks.PaymentCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.lanrebex.hoya.R
import com.lanrebex.hoya.adapter.BannerAdapter2
import com.lanrebex.hoya.adapter.PersonalLabelAdapter
import com.lanrebex.hoya.adapter.PostAdapter
import com.lanrebex.hoya.adapter.ThumbnailAdapter
import com.lanrebex.hoya.bean.BannerData
import com.lanrebex.hoya.config.AnalyticsKey
import com.lanrebex.hoya.config.GenderEnum
import com.lanrebex.hoya.customdecoration.DpSpacingItemDecoration
import com.lanrebex.hoya.customview.LoadMoreView
import com.lanrebex.hoya.customview.flowlayout.FlowLayoutManager
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog
import com.lanrebex.hoya.dialog.DialogLauncher
import com.lanrebex.hoya.net.HttpManager
import com.lanrebex.hoya.net.bean.MediaBean
import com.lanrebex.hoya.net.bean.PostInfo
import com.lanrebex.hoya.net.bean.TagInfo
import com.lanrebex.hoya.net.bean.UserInfo
import com.lanrebex.hoya.net.bean.VideoBean
import com.lanrebex.hoya.net.listener.AddLikeListener
import com.lanrebex.hoya.net.listener.BaseListener
import com.lanrebex.hoya.payment.BillingManager
import com.lanrebex.hoya.payment.PaymentManager
import com.lanrebex.hoya.utils.GeneralUtil
import com.lanrebex.hoya.utils.SPUtil
import com.lanrebex.hoya.utils.TimeUtil
import com.lanrebex.hoya.utils.ToastUtil
import decoration.SpaceItemDecoration
import java.util.Locale

/**
 * Profile screen for the user whose id arrives in the "uid" extra; it extends BaseActivity, which
 * supplies startActivityWithBundle and applyTitleFont.
 */
class PersonalHomepageActivity : BaseActivity() {
    /**
     * Its vertical offset drives the fade of the title bar in init.
     */
    @BindView(R.id.abl_personal_homepage_appbar)
    lateinit var ablPersonalHomepageAppbar: com.google.android.material.appbar.AppBarLayout
    @BindView(R.id.tv_personal_title)
    lateinit var tvPersonalTitle: TextView
    @BindView(R.id.iv_more)
    lateinit var ivMore: ImageView
    @BindView(R.id.rl_personal_title)
    lateinit var rlPersonalTitle: RelativeLayout
    @BindView(R.id.personal_homepage_banner)
    lateinit var personalHomepageBanner: ViewPager2
    @BindView(R.id.rv_personal_homepage_thumbnail_list)
    lateinit var rvPersonalHomepageThumbnailList: RecyclerView
    @BindView(R.id.rv_personal_homepage_post_list)
    lateinit var rvPersonalHomepagePostList: RecyclerView

    /**
     * Tappable only while likeType is -1; its look follows likeType.
     */
    @BindView(R.id.ll_personal_homepage_like_button)
    lateinit var llPersonalHomepageLikeButton: LinearLayout
    @BindView(R.id.iv_personal_homepage_like_icon)
    lateinit var ivPersonalHomepageLikeIcon: ImageView

    @BindView(R.id.tv_personal_homepage_like_text)
    lateinit var tvPersonalHomepageLikeText: TextView

    @BindView(R.id.rl_personal_homepage_bottom_button_layout)
    lateinit var rlPersonalHomepageBottomButtonLayout: RelativeLayout

    /**
     * Set from the "uid" extra, or "" when missing; sent with the visit, user-info, post-list,
     * like, chat and report requests.
     */
    lateinit var userId: String
    @JvmField
    var isHmu: Boolean = false

    /**
     * Page number sent with each load-more request of 20 posts; starts at 1.
     */
    @JvmField
    var pageIndex: Int = 1
    @JvmField
    var postList: List<PostInfo>? = null
    lateinit var postAdapter: PostAdapter


    /**
     * Holds the same BannerData list that the thumbnail adapter displays.
     */
    lateinit var bannerAdapter: BannerAdapter2
    lateinit var thumbnailAdapter: ThumbnailAdapter
    /**
     * Assigned by createTagHeader when the tag header is built.
     */
    lateinit var tagRecyclerView: RecyclerView
    /**
     * Holds the tag list and title; createTagHeader hides it when the user has no tags.
     */
    lateinit var tagLabelLayout: LinearLayout
    @JvmField
    var loaded: Boolean = false
    @JvmField
    var likeType: Int = -1
    /**
     * Set by bindUserInfo and flipped by followListener; decides which of the follow and unfollow
     * controls is visible.
     */
    var isFollowed: Boolean = false

    /**
     * Filled by bindUserInfo from the gender; pronounSubject is put into the unmatch confirmation
     * text.
     */
    @JvmField
    var pronounSubject: String? = null
    @JvmField
    var pronounObject: String? = null

    /**
     * Full name, used in the link opened by openSnapchat; the header only shows a masked form.
     */
    var snapchatName: String? = null
    /**
     * Photo URLs for the full-screen viewer and for sharing; when the user has no photo list this
     * becomes a single-item list holding the profile photo.
     */
    @JvmField
    var imageUrls: List<String>? = null
    @JvmField
    var nickname: String? = null
    /**
     * Unfiltered video list from the stored user data; bannerVideos filters it to the items that
     * appear in the banner.
     */
    @JvmField
    var videoList: List<VideoBean>? = null

    /**
     * Makes the body of onResume run only on the first resume; it is cleared before any request is
     * made, so later resumes do nothing.
     */
    var needsLoad: Boolean = true

    /**
     * Keeps the thumbnail strip in step with the banner: on every page change the thumbnail at the
     * same index is marked checked and all others unchecked. Example: selecting page 2 of 4 leaves
     * only thumbnail 2 checked. This depends on both adapters holding the same list in the same
     * order.
     */
    val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val banners: List<BannerData> = thumbnailAdapter.data as List<BannerData>
                for (i in banners.indices) {
                    val bannerData: BannerData = banners[i]
                    bannerData.setChecked(i == position)
                }
                // Redraws the whole strip because two items change state, the old checked one and
                // the new one.
                thumbnailAdapter.notifyDataSetChanged()
            }
        }

    /**
     * Wires the views, adapters and listeners without loading data; onResume does the first load.
     */
    override fun init() {
        // Paired with endConnection in onDestroy; keep the two together.
        BillingManager.getInstance().initialize(this)
        // The activity needs extras to start; with none, this line throws.
        val bundle = intent.extras!!
        userId = bundle.getString("uid", "")
        isHmu = bundle.getBoolean("isHmu", false)
        // Fade in the title bar as the app bar collapses
        ablPersonalHomepageAppbar.addOnOffsetChangedListener(com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange: Int = appBarLayout.getTotalScrollRange()
            val offset: Int = Math.abs(verticalOffset)
            if (offset <= totalScrollRange) {
                rlPersonalTitle.setBackgroundColor(Color.argb((offset.toFloat() / totalScrollRange * 255).toInt(), 0, 0, 0))
                tvPersonalTitle.setTextColor(Color.argb((offset.toFloat() / totalScrollRange * 255).toInt(), 255, 255, 255))
            }
        })
        bannerAdapter = BannerAdapter2(this@PersonalHomepageActivity)
        personalHomepageBanner.setAdapter(bannerAdapter)
        personalHomepageBanner.registerOnPageChangeCallback(pageChangeCallback)
        // Banner taps give an index over the whole banner, with videos first and images after.
        bannerAdapter.bannerClickListener = object : OnBannerItemClickListener {
            override fun onBannerClick(index: Int, isVideo: Boolean) {
                if (isVideo) {
                    // bannerVideos applies the same filter that onResume used when it added videos
                    // to the banner, so the tapped index lines up with this list.
                    val videos: List<VideoBean>? = bannerVideos()
                    if (videos != null) {
                        // Keeps the index inside the video list. Example: 3 videos and index 5
                        // give 2; index -1 gives 0.
                        var validIndex: Int = index
                        if (validIndex < 0) {
                            validIndex = 0
                        } else if (validIndex >= videos.size) {
                            validIndex = videos.size - 1
                        }
                        val video: VideoBean = videos.get(validIndex)
                        val bundle = Bundle()
                        bundle.putString("videoUrl", video.getVideoUrl())
                        bundle.putString("videoThumbUrl", video.getCoverImg().url)
                        startActivityWithBundle(bundle, VideoPlayerActivity::class.java)
                    }
                } else {
                    // Images follow the videos in the banner
                    var imageIndex: Int = index;
                    // The video count is subtracted so the index points into imageUrls. Example: 2
                    // videos and tapped index 3 give image 1.
                    val videos: List<VideoBean>? = bannerVideos()
                    if (videos != null) {
                        imageIndex = index - videos.size
                    }
                    // The viewer is a shared instance, so each setting is applied again before
                    // every start.
                    val viewer: cc.shinichi.library.ImagePreview = cc.shinichi.library.ImagePreview.instance
                    viewer.setContext(this@PersonalHomepageActivity)
                    viewer.setIndex(imageIndex)
                    // Uses imageUrls, which holds the profile photo alone when the user has no
                    // photo list.
                    viewer.setImageList(imageUrls)
                    viewer.setLoadStrategy(cc.shinichi.library.ImagePreview.LoadStrategy.NetworkAuto)
                    viewer.setEnableDragClose(true)
                    viewer.setShowDownButton(false)
                    viewer.setShowCloseButton(false)
                    viewer.start()
                    AnalyticsTracker.logEvent(AnalyticsKey.Open_Photo_Fullscreen)
                }
            }

        }

        // Horizontal, not reversed, so thumbnail order matches banner order.
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvPersonalHomepageThumbnailList.setLayoutManager(layoutManager)
        thumbnailAdapter = ThumbnailAdapter(R.layout.layout_personal_homepage_thumbnail_item)
        rvPersonalHomepageThumbnailList.setAdapter(thumbnailAdapter)
        thumbnailAdapter.onItemClickListener = object : ItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, position: Int) {
                // Moving the banner triggers pageChangeCallback, which updates the checked
                // thumbnail.
                personalHomepageBanner.setCurrentItem(position)
            }
        }

        // Adds 10 dp of spacing between posts.
        rvPersonalHomepagePostList.addItemDecoration(DpSpacingItemDecoration(this, 10))
        // Two columns; GAP_HANDLING_NONE stops the layout from moving items to fill column gaps,
        // and the item animator is removed so updates are not animated.
        val staggeredGridLayoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        rvPersonalHomepagePostList.setLayoutManager(staggeredGridLayoutManager)
        rvPersonalHomepagePostList.setItemAnimator(null)
        postAdapter = PostAdapter(R.layout.layout_item_post_list)
        rvPersonalHomepagePostList.setAdapter(postAdapter)
        // Load-more is turned off while the view and listener are set and then turned back on.
        postAdapter.getLoadMoreModule().reset()
        postAdapter.getLoadMoreModule().loadMoreView = LoadMoreView()
        postAdapter.getLoadMoreModule().setEnableLoadMore(false)
        postAdapter.getLoadMoreModule().setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Asks for page pageIndex with 20 items for this user;
                // PersonalHomepagePostListListener handles the result.
                HttpManager.getInstance().getListByUid(pageIndex, 20, userId, PersonalHomepagePostListListener(this@PersonalHomepageActivity))
            }
        })
        postAdapter.getLoadMoreModule().setEnableLoadMore(true)

        postAdapter.onItemClickListener = object : ItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, position: Int) {
                // Opens the post detail with its id, its type and the whole PostInfo as a
                // parcelable.
                val postInfo: PostInfo = adapter!!.getItem(position) as PostInfo
                val bundle = Bundle()
                bundle.putString("articleId", postInfo.articleId)
                bundle.putInt("articleType", postInfo.articleType)
                bundle.putParcelable("postInfo", postInfo)
                startActivityWithBundle(bundle, PostDetailActivity::class.java)
            }
        }
    }

    /**
     * Builds the tag header: inflates it, assigns tagLabelLayout, tagRecyclerView and tagAdapter,
     * shows the label area only when the list has items, and makes each tag open
     * TagAggregationActivity. The returned view is meant to be added as a post-list header.
     */
    fun createTagHeader(tagList: MutableList<TagInfo?>?): View {
        val view: View = layoutInflater.inflate(R.layout.layout_personal_homepage_list_tag_header, null)
        tagLabelLayout = view.findViewById(R.id.ll_tag_header_label_layout)
        val tvTagHeaderTitle: TextView = view.findViewById(R.id.tv_tag_header_title)
        applyTitleFont(tvTagHeaderTitle);
        val tvTagHeaderPostTitle: TextView = view.findViewById(R.id.tv_tag_header_post_title)
        applyTitleFont(tvTagHeaderPostTitle);
        tagRecyclerView = view.findViewById(R.id.rv_personal_homepage_tag_list)
        val layoutManager = FlowLayoutManager()
        // Flow layout wraps tags across lines, with 10 dp of space between them.
        tagRecyclerView.addItemDecoration(SpaceItemDecoration(GeneralUtil.dp2px(this, 10F)))
        tagRecyclerView.setLayoutManager(layoutManager)
        tagAdapter = PersonalLabelAdapter(R.layout.layout_personal_homepage_label_item, tagList)
        tagRecyclerView.setAdapter(tagAdapter)
        // A null or empty list hides the whole label area, title included.
        if (tagList != null && tagList.size > 0) {
            tagLabelLayout.visibility = View.VISIBLE
        } else {
            tagLabelLayout.visibility = View.GONE
        }
        tagAdapter.onItemClickListener = object : ItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, position: Int) {
                val tagInfo: TagInfo = adapter!!.getItem(position) as TagInfo
                val bundle = Bundle()
                // Passes the tag's id, name, image and ext fields to the aggregation page.
                bundle.putInt("tagId", tagInfo.tagId)
                bundle.putString("tagName", tagInfo.tagName)
                bundle.putString("tagImg", tagInfo.imgUrl)
                bundle.putString("tagExt", tagInfo.tagExt)
                startActivityWithBundle(bundle, TagAggregationActivity::class.java)
            }
        }
        return view
    }

    /**
     * Assigned by createUserHeader; bindUserInfo writes to all of these, so they must be assigned
     * before it runs.
     */
    lateinit var nicknameText: TextView
    lateinit var verifiedMark: ImageView
    lateinit var vipMark: ImageView
    lateinit var addFollowLayout: LinearLayout
    lateinit var cancelFollowText: TextView
    lateinit var ageLayout: RelativeLayout
    lateinit var genderIcon: ImageView
    lateinit var ageText: TextView
    lateinit var locationText: TextView
    lateinit var stateIcon: ImageView
    lateinit var followLayout: LinearLayout
    lateinit var followNumText: TextView
    lateinit var followUnreadText: TextView
    lateinit var followerLayout: LinearLayout
    lateinit var followerNumText: TextView
    lateinit var followerUnreadText: TextView
    lateinit var likeLayout: LinearLayout
    lateinit var likeNumText: TextView
    lateinit var likeUnreadText: TextView
    lateinit var snapchatLayout: RelativeLayout
    lateinit var snapchatNameText: TextView
    lateinit var addSnapchatLayout: LinearLayout
    lateinit var signatureLayout: ConstraintLayout
    lateinit var signatureText: TextView

    /**
     * Builds the user header: inflates it, finds each child view into the fields above, fills them
     * through bindUserInfo, and attaches click handlers. The follow and follower handlers are
     * given this activity.
     */
    fun createUserHeader(userInfo: UserInfo, followed: Boolean, follows: Int, followers: Int, unreadFollowers: Int, likes: Int, unreadLikes: Int): View {
        val view: View = layoutInflater.inflate(R.layout.layout_personal_homepage_list_user_header, null)
        nicknameText = view.findViewById(R.id.tv_user_header_nickname)
        applyTitleFont(nicknameText);
        verifiedMark = view.findViewById(R.id.iv_user_header_verified_mark)
        vipMark = view.findViewById(R.id.iv_user_header_vip_mark)
        addFollowLayout = view.findViewById(R.id.ll_user_header_add_follow)
        cancelFollowText = view.findViewById(R.id.tv_user_header_cancel_follow)
        ageLayout = view.findViewById(R.id.rl_user_header_age_view)
        genderIcon = view.findViewById(R.id.iv_user_header_gender_icon)
        ageText = view.findViewById(R.id.tv_user_header_age)
        locationText = view.findViewById(R.id.tv_user_header_location)
        stateIcon = view.findViewById(R.id.iv_user_header_state)
        followLayout = view.findViewById(R.id.ll_user_header_follow_layout)
        followNumText = view.findViewById(R.id.tv_user_header_follow_num)
        applyTitleFont(followNumText);
        followUnreadText = view.findViewById(R.id.tv_user_header_follow_unread)
        followerLayout = view.findViewById(R.id.ll_user_header_follower_layout)
        followerNumText = view.findViewById(R.id.tv_user_header_follower_num)
        applyTitleFont(followerNumText);
        followerUnreadText = view.findViewById(R.id.tv_user_header_follower_unread)
        likeLayout = view.findViewById(R.id.ll_user_header_like_layout)
        likeNumText = view.findViewById(R.id.tv_user_header_like_num)
        applyTitleFont(likeNumText);
        likeUnreadText = view.findViewById(R.id.tv_user_header_like_unread)
        snapchatLayout = view.findViewById(R.id.rl_user_header_snapchat_layout)
        snapchatNameText = view.findViewById(R.id.tv_user_header_snapchat_name)
        applyTitleFont(snapchatNameText);
        addSnapchatLayout = view.findViewById(R.id.ll_user_header_add_snapchat)
        signatureLayout = view.findViewById(R.id.cl_user_header_signature_layout)
        signatureText = view.findViewById(R.id.tv_user_header_signature)

        // Must come after every findViewById above, because bindUserInfo reads these lateinit
        // fields; calling it earlier would throw UninitializedPropertyAccessException.
        bindUserInfo(userInfo, followed, follows, followers, unreadFollowers, likes, unreadLikes)

        // Follow and unfollow clicks go to separate listener classes.
        addFollowLayout.setOnClickListener(FollowClickListener(this))
        cancelFollowText.setOnClickListener(UnfollowClickListener(this))

        followLayout.setOnClickListener(FollowListClickListener(this))
        followerLayout.setOnClickListener(PersonalHomepageFollowClickListener(this))
        likeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
            }
        })
        addSnapchatLayout.setOnClickListener(SnapchatClickListener(this))
        return view
    }

    /**
     * Clears the locally stored user data that onResume reads, and ends the billing connection to
     * match the one opened in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        SPUtil.getInstance().setLocalUserData("", 0)
        BillingManager.getInstance().endConnection()
    }


    /**
     * On the first resume only: records the visit, builds the banner from the stored user data
     * (accepted videos, then photos or the profile photo), adds the user and tag headers, sets the
     * bottom buttons and like button, and then requests fresh user info.
     */
    override fun onResume() {
        super.onResume()
        if (needsLoad) {
            needsLoad = false;
            HttpManager.getInstance().addVisitor(userId);
            // May be null; in that case the banner, headers and buttons are left unset and only
            // the requests are sent.
            var userData: UserInfo? = SPUtil.getInstance().getLocalUserData()
            if (userData != null) {
                val bannerDatas: MutableList<BannerData> = ArrayList<BannerData>()
                val videos: List<VideoBean>? = userData.getVideoList()
                videoList = videos;
                if (videos != null && videos.size > 0) {
                    for (i in videos.indices) {
                        val video: VideoBean = videos.get(i)
                        val status: Int = video.getStatusCode()
                        val image: MediaBean? = video.getCoverImg()
                        // Only videos with status 2 and a cover image go in, the same test that
                        // bannerVideos uses, so banner indices match that filtered list.
                        if (status == 2 && image != null) {
                            val bannerData: BannerData = BannerData()
                            bannerData.setType(2)
                            bannerData.setImgUrl(image.getUrl())
                            bannerData.setVideoUrl(video.getVideoUrl())
                            // The first item added to the banner starts checked, so one thumbnail
                            // is checked before any page change.
                            if (bannerDatas.size <= 0) {
                                bannerData.setChecked(true)
                            } else {
                                bannerData.setChecked(false)
                            }
                            bannerDatas.add(bannerData)
                        }
                    }
                }
                val images: List<String>? = userData.getImgList()
                imageUrls = images
                if (images != null && images.size > 0) {
                    for (i in images.indices) {
                        val bannerData = BannerData()
                        bannerData.setType(1)
                        bannerData.setImgUrl(images[i])
                        // Only the first photo can be checked, and only when no video was added.
                        // Example: with one accepted video the video stays checked and every photo
                        // starts unchecked.
                        if (bannerDatas.size <= 0 && i == 0) {
                            bannerData.setChecked(true)
                        } else {
                            bannerData.setChecked(false)
                        }
                        bannerDatas.add(bannerData)
                    }
                } else {
                    // With no photo list, the profile photo becomes the single image, if it is not
                    // empty.
                    val img: String? = userData.getPhoto()
                    if (!TextUtils.isEmpty(img)) {
                        val bannerData: BannerData = BannerData()
                        bannerData.setType(1)
                        bannerData.setImgUrl(img)
                        // Keeps the viewer and share lists in step with the one-image banner.
                        imageUrls = listOf(img!!)
                        if (bannerDatas.size <= 0) {
                            bannerData.setChecked(true)
                        } else {
                            bannerData.setChecked(false)
                        }
                        bannerDatas.add(bannerData)
                    }
                }
                // Both adapters get the same list object, so the checked flags pageChangeCallback
                // sets are the ones the thumbnails draw.
                bannerAdapter.banners = bannerDatas
                bannerAdapter.notifyDataSetChanged()
                thumbnailAdapter.setList(bannerDatas)
                // Built with not-followed and zero counts; bindUserInfo can fill the same views
                // again later.
                val userHeader: View = createUserHeader(userData, false, 0, 0, 0, 0, 0)
                // Order matters: the user header goes above the tag header.
                postAdapter.addHeaderView(userHeader)

                val tagList = userData.getTags()
                val tagHeader = createTagHeader(tagList)
                postAdapter.addHeaderView(tagHeader)

                // Compares the signed-in uid with the profile owner to decide whether the page is
                // the user's own.
                val uid: String = SPUtil.getInstance().getUid()
                val layoutParams: CoordinatorLayout.LayoutParams = rvPersonalHomepagePostList.getLayoutParams() as CoordinatorLayout.LayoutParams
                // The bottom buttons are hidden on the user's own homepage
                if (uid == userData.getMemberUid()) {
                    rlPersonalHomepageBottomButtonLayout.visibility = View.GONE
                    ivMore.visibility = View.GONE
                    layoutParams.bottomMargin = 0;
                } else {
                    rlPersonalHomepageBottomButtonLayout.visibility = View.VISIBLE
                    ivMore.visibility = View.VISIBLE
                    // 48 dp keeps the last posts above the visible bottom buttons.
                    layoutParams.bottomMargin = GeneralUtil.dp2px(this, 48F);
                }
                rvPersonalHomepagePostList.setLayoutParams(layoutParams);
                // Same rendering as in addLikeListener.onAddLikeSuccess; a value other than -1, 0
                // or 2 leaves the button unchanged.
                likeType = userData.getLikeType()
                when (likeType) {
                    -1 -> {
                        llPersonalHomepageLikeButton.visibility = View.VISIBLE
                        llPersonalHomepageLikeButton.setBackground(getDrawable(R.drawable.shape_white_bg_radius19))
                        ivPersonalHomepageLikeIcon.setImageResource(R.mipmap.img_personal_homepage_like_icon)
                        tvPersonalHomepageLikeText.setText(R.string.string_personal_homepage_like)
                        tvPersonalHomepageLikeText.setTextColor(getColor(R.color.color_button_disable))
                    }

                    0 -> {
                        llPersonalHomepageLikeButton.visibility = View.VISIBLE
                        llPersonalHomepageLikeButton.setBackground(getDrawable(R.drawable.shape_button_black_bg_radius19))
                        ivPersonalHomepageLikeIcon.setImageResource(R.mipmap.img_personal_homepage_liked_icon)
                        tvPersonalHomepageLikeText.setText(R.string.string_personal_homepage_liked)
                        tvPersonalHomepageLikeText.setTextColor(getColor(R.color.color_button_text_disable))
                    }

                    2 -> {
                        llPersonalHomepageLikeButton.visibility = View.GONE
                    }
                }
            }
            // Sent whether or not stored data existed; PersonalHomepageUserInfoListener handles
            // the reply.
            HttpManager.getInstance().getUserInfo(userId, PersonalHomepageUserInfoListener(this))
        }
    }

    lateinit var tagAdapter: PersonalLabelAdapter

    /**
     * Writes one user's data into the title bar and the header views created by createUserHeader;
     * it also sets nickname, isFollowed, pronounSubject, pronounObject and snapchatName. Fields
     * are overwritten each call, so it can refresh a header that already exists.
     */
    fun bindUserInfo(userInfo: UserInfo, followed: Boolean, follows: Int, followers: Int, unreadFollowers: Int, likes: Int, unreadLikes: Int) {
        nickname = userInfo.nickname;
        tvPersonalTitle.setText(nickname)
        nicknameText.setText(nickname)

        val isVerified: Int = userInfo.getVerified()
        verifiedMark.visibility = if (isVerified == 1) View.VISIBLE else View.GONE

        val vipExpire: Long = userInfo.getVipExpire()
        // The animated VIP badge is loaded on every bind; visibility alone decides whether it
        // shows.
        val drawable: APNGDrawable = APNGDrawable.fromAsset(this, "gif/img_match_card_vip_shake.png")
        vipMark.setImageDrawable(drawable)
        vipMark.visibility = if (TimeUtil.isVip(vipExpire)) View.VISIBLE else View.GONE

        isFollowed = followed;
        // Exactly one of the follow and unfollow controls is visible.
        addFollowLayout.visibility = if (isFollowed) View.GONE else View.VISIBLE
        cancelFollowText.visibility = if (isFollowed) View.VISIBLE else View.GONE

        val age: Int = userInfo.getAge()
        ageText.setText(age.toString())
        val location: String? = userInfo.getLocation()
        locationText.setText(location)
        locationText.visibility = if (TextUtils.isEmpty(location)) View.GONE else View.VISIBLE

        val gender: String? = userInfo.getGender()
        // Only a gender equal to the male value after lowercasing gets the male styling and
        // pronouns; null, empty or any other value gets the female branch.
        if (!TextUtils.isEmpty(gender) && GenderEnum.GENDER_MALE.getGender().equals(gender?.lowercase(Locale.getDefault()))) {
            pronounSubject = getString(R.string.string_he);
            pronounObject = getString(R.string.string_him);
            genderIcon.setImageResource(R.mipmap.img_match_card_male)
            ageLayout.setBackground(getDrawable(R.drawable.shape_card_male_information_bg))
            ageText.setTextColor(getColor(R.color.color_male_information_text))
            locationText.setBackground(getDrawable(R.drawable.shape_card_male_information_bg))
            locationText.setTextColor(getColor(R.color.color_male_information_text))
        } else {
            pronounSubject = getString(R.string.string_she)
            pronounObject = getString(R.string.string_her)
            genderIcon.setImageResource(R.mipmap.img_match_card_female)
            ageLayout.setBackground(getDrawable(R.drawable.shape_card_female_information_bg))
            ageText.setTextColor(getColor(R.color.white))
            locationText.setBackground(getDrawable(R.drawable.shape_card_female_information_bg))
            locationText.setTextColor(getColor(R.color.white))
        }
        val isOnline: Boolean = userInfo.isOnline()
        val isNewUser: Boolean = TimeUtil.isNewUser(userInfo.getGmtCreate())
        // Online takes precedence: a new user who is online shows the online flag, and the
        // new-user flag shows only when offline.
        if (isOnline) {
            stateIcon.setImageResource(R.mipmap.img_hmu_item_online_flag)
            stateIcon.visibility = View.VISIBLE
        } else if (isNewUser) {
            stateIcon.setImageResource(R.mipmap.img_hmu_item_new_flag)
            stateIcon.visibility = View.VISIBLE
        } else {
            stateIcon.visibility = View.GONE
        }

        // Counts are formatted by GeneralUtil; the follow unread badge is always hidden, while
        // follower and like badges show only for counts above 0.
        followNumText.text = GeneralUtil.getCountString(this, follows)
        followUnreadText.visibility = View.GONE
        followerNumText.text = GeneralUtil.getCountString(this, followers)
        followerUnreadText.text = GeneralUtil.getUnreadNumString(this, unreadFollowers)
        followerUnreadText.visibility = if (unreadFollowers > 0) View.VISIBLE else View.GONE
        likeNumText.text = GeneralUtil.getCountString(this, likes)
        likeUnreadText.text = GeneralUtil.getUnreadNumString(this, unreadLikes)
        likeUnreadText.visibility = if (unreadLikes > 0) View.VISIBLE else View.GONE

        snapchatName = userInfo.getSnapchat();
        // When the name is empty the old masked text is left in place, but the layout below is
        // hidden.
        if (!TextUtils.isEmpty(snapchatName)) {
            // Only the first three characters of the name are shown
            val showSnapchatSafeName: String = snapchatName!!.substring(0, 3) + "****"
            snapchatNameText.text = showSnapchatSafeName;
        }
        snapchatLayout.visibility = if (TextUtils.isEmpty(snapchatName)) View.GONE else View.VISIBLE

        val signature: String? = userInfo.getSignature()
        signatureText.text = signature;
        // The signature area shows only when the text is not empty.
        signatureLayout.visibility = if (!TextUtils.isEmpty(signature)) View.VISIBLE else View.GONE
    }

    /**
     * Routes clicks for back, more, chat and like; isPlusVip is read once per click.
     */
    @OnClick(R.id.iv_back, R.id.iv_more, R.id.ll_personal_homepage_chat_button, R.id.ll_personal_homepage_like_button)
    fun onViewClicked(view: View) {
        val isPlusVip: Boolean = SPUtil.getInstance().getIsPlusVipUser();
        when (view.getId()) {
            R.id.iv_back -> finish()
            R.id.iv_more -> {
                // likeType 2 is passed as hasLike to the more dialog.
                val hasLike = likeType == 2;

                DialogLauncher.showMoreDialog(this, hasLike, object : MoreActionListener {
                    override fun onCancel() {
                        val string: String = getString(R.string.string_un_match_tips_dialog_content, pronounSubject);
                        // Action code 1 is the unmatch confirmation;
                        // PersonalHomepageActionListener acts on the choice.
                        DialogLauncher.showConfirmDialog(this@PersonalHomepageActivity, string, "", getString(R.string.string_not_now), getString(R.string.string_yes), PersonalHomepageActionListener(this@PersonalHomepageActivity, 1));
                    }

                    override fun onBlock() {
                        val string: String = getString(R.string.string_block_tips_dialog_content);
                        // Action code 2 is the block confirmation, handled by the same listener.
                        DialogLauncher.showConfirmDialog(this@PersonalHomepageActivity, string, "", getString(R.string.string_not_now), getString(R.string.string_yes), PersonalHomepageActionListener(this@PersonalHomepageActivity, 2));
                    }

                    override fun onReport() {
                        val bundle = Bundle()
                        // Report type 1 with this profile's uid.
                        bundle.putInt("type", 1)
                        bundle.putString("uid", userId)
                        startActivityWithBundle(bundle, ReportActivity::class.java)
                    }

                    // Shares the photo now on the banner: maps the banner index to an imageUrls
                    // index, clamps it, and loads that photo as a bitmap into ShareImageTarget.
                    // With no photos the loading dialog is closed right away.
                    override fun onConfirm() {
                        LoadingDialog.show(this@PersonalHomepageActivity);
                        // Video pages come before the images in the banner
                        var currentItem = personalHomepageBanner.getCurrentItem() - (bannerVideos()?.size ?: 0);
                        val banners = imageUrls;
                        if (banners.isNullOrEmpty()) {
                            LoadingDialog.dismiss();
                            return
                        }
                        // Example: with one video, banner item 0 gives -1, which is clamped to 0.
                        // Item 3 with 2 image URLs gives 2, which is clamped to 1.
                        if(currentItem < 0) {
                            currentItem = 0;
                        } else if(currentItem >= banners!!.size) {
                            currentItem = banners!!.size - 1;
                        }
                        val imageUrl = banners!!.get(currentItem);
                        val target: ShareImageTarget = ShareImageTarget(this@PersonalHomepageActivity);
                        // DiskCacheStrategy.ALL caches both the original and the decoded result on
                        // disk.
                        Glide.with(this@PersonalHomepageActivity).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(target)
                    }
                })
            }
            R.id.ll_personal_homepage_chat_button -> {
                val map = hashMapOf("Source" to "Profile")
                // Logged on every tap, before access is checked.
                AnalyticsTracker.logEventWithParams(AnalyticsKey.Direct_Chat, map)
                // Chat opens for plus VIP users or when likeType is 2; otherwise the premium
                // dialog is shown with subscribeListener.
                val canClick = isPlusVip || likeType == 2;

                if(!canClick) {
                    val map1 = hashMapOf("Source" to "Direct_Chat")
                    AnalyticsTracker.logEventWithParams(AnalyticsKey.Show_Premium_Member, map1)
                    DialogLauncher.showInternalDialog(this@PersonalHomepageActivity, 1, subscribeListener);
                } else {
                    val intent = Intent(this, C2CChatActivity::class.java)
                    intent.putExtra("chatType", 1)
                    // Chat type 1 with this profile's uid as the chat id.
                    intent.putExtra("chatId", userId)
                    startActivity(intent)
                }
            }
            R.id.ll_personal_homepage_like_button -> {
                // Only the unliked state (-1) sends a like; taps in other states do nothing.
                if (likeType == -1) {
                    LoadingDialog.show(this)
                    HttpManager.getInstance().addLike(userId, addLikeListener)
                }
            }
        }
    }

    /**
     * Handles the reply to addLike; both paths close the loading dialog opened before the request.
     */
    val addLikeListener: AddLikeListener = object : AddLikeListener {
        override fun onAddLikeFailed(code: String, msg: String, vipExpire: Long) {
            LoadingDialog.dismiss();
            // Code "1010" opens the out-of-likes dialog with vipExpire minus the current time in
            // milliseconds. Example: vipExpire one minute ahead gives 60000; a past value gives a
            // negative number.
            if ("1010" == code) {
                val expire = vipExpire - System.currentTimeMillis();
                DialogLauncher.showOutOfLikesDialog(this@PersonalHomepageActivity, expire, subscribeListener);
            } else {
                ToastUtil.shortToast(msg)
            }
        }

        override fun onAddLikeSuccess(type :Int) {
            LoadingDialog.dismiss();
            // The server's type replaces likeType, so chat access and the more dialog follow it.
            likeType = type;
            when (likeType) {
                -1 -> {
                    llPersonalHomepageLikeButton.visibility = View.VISIBLE
                    llPersonalHomepageLikeButton.setBackground(getDrawable(R.drawable.shape_white_bg_radius19))
                    ivPersonalHomepageLikeIcon.setImageResource(R.mipmap.img_personal_homepage_like_icon)
                    tvPersonalHomepageLikeText.setText(R.string.string_personal_homepage_like)
                    tvPersonalHomepageLikeText.setTextColor(getColor(R.color.color_button_disable))
                }

                0 -> {
                    llPersonalHomepageLikeButton.visibility = View.VISIBLE
                    llPersonalHomepageLikeButton.setBackground(getDrawable(R.drawable.shape_button_black_bg_radius19))
                    ivPersonalHomepageLikeIcon.setImageResource(R.mipmap.img_personal_homepage_liked_icon)
                    tvPersonalHomepageLikeText.setText(R.string.string_personal_homepage_liked)
                    tvPersonalHomepageLikeText.setTextColor(getColor(R.color.color_button_text_disable))
                }

                2 -> {
                    llPersonalHomepageLikeButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Handles follow and unfollow replies. On success it flips isFollowed instead of setting a
     * value, so each success switches the two controls.
     */
    @JvmField
    val followListener: BaseListener = object : BaseListener {
        override fun onSuccess() {
            LoadingDialog.dismiss()
            isFollowed = !isFollowed;
            addFollowLayout.visibility = if (isFollowed) View.GONE else View.VISIBLE
            cancelFollowText.visibility = if (isFollowed) View.VISIBLE else View.GONE
        }

        override fun onFailed(code: String, msg: String) {
            LoadingDialog.dismiss();
            ToastUtil.shortToast(msg);
        }
    }

    @JvmField
    val subscribeListener: PaymentCallback = object : PaymentCallback {
        override fun onPayment(productId: String, priceIndex: Int, promotionIndex: Int) {
            val paymentManager = PaymentManager.getInstance(this@PersonalHomepageActivity)
            // "subs" is the Play Billing product type for subscriptions. The result goes to
            // PersonalHomepagePaymentListener.
            paymentManager.startPurchase(this@PersonalHomepageActivity, "subs", productId, priceIndex, promotionIndex, PersonalHomepagePaymentListener(this@PersonalHomepageActivity))
        }
    }

    /**
     * Logs the click with fixed parameters, then opens the Snapchat add-friend link for the full,
     * unmasked name in any app that handles the URL.
     */
    fun openSnapchat() {
        val params = HashMap<String, String>()
        params.put("Result", "Success");
        params.put("IconStyle", "0");
        AnalyticsTracker.logEventWithParams(AnalyticsKey.Click_Icon_Snapchat, params)
        val url: String = "https://www.snapchat.com/add/" + snapchatName;
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Videos that appear in the banner: status 2 with a cover image. Null when videoList is null.
     * Example: 3 videos, one with a different status, give 2.
     */
    private fun bannerVideos(): List<VideoBean>? =
        videoList?.filter { it.getStatusCode() == 2 && it.getCoverImg() != null }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_homepage
    }

    companion object {
        const val ZERO_INDEX = 0;
    }
}
