/*
 * Shows and edits a user's profile: a photo grid, one profile video, and rows for nickname,
 * signature, birthday, tags, snapchat, sexual orientation and verification. Data comes in through
 * applyUserInfo. That runs first from the SPUtil cache, then from the server through
 * userInfoListener, copying values into the activity's fields, writing them back to SPUtil and
 * redrawing the views. Edits go out three ways: child screens started for result and matched by
 * request code in onActivityResult, picker dialogs for birthday and sexual orientation, and photo
 * changes sent as a full list with updateImgs. The reply to updateImgs comes back through the same
 * userInfoListener. Both applyUserInfo and onActivityResult end in updateCompleteness, which
 * recomputes the score shown in the ring view.
 */
package com.lanrebex.hoya.activity

import adapterlistener.PhotoOrderListener
import analytics.AnalyticsTracker
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import builder.OptionsPickerBuilder
import pickerbuilder.TimePickerBuilder
import butterknife.BindView
import butterknife.OnClick
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.lanrebex.hoya.R
import com.lanrebex.hoya.adapter.ProfileImageAdapter
import com.lanrebex.hoya.adapter.layoutmanager.FullyGridLayoutManager
import com.lanrebex.hoya.bean.SexualOrientationBean
import com.lanrebex.hoya.config.AnalyticsKey
import com.lanrebex.hoya.config.GenderEnum
import com.lanrebex.hoya.customdecoration.MapSpacingItemDecoration
import com.lanrebex.hoya.customview.MediaSelectionConfig
import com.lanrebex.hoya.customview.RadiusImageView
import com.lanrebex.hoya.customview.RingCircleView
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog
import com.lanrebex.hoya.dialog.DialogLauncher
import com.lanrebex.hoya.engine.LubanCompressEngine
import com.lanrebex.hoya.engine.UCropEngine
import com.lanrebex.hoya.net.HttpManager
import com.lanrebex.hoya.net.bean.TagInfo
import com.lanrebex.hoya.net.bean.UserInfo
import com.lanrebex.hoya.net.bean.VideoBean
import com.lanrebex.hoya.net.listener.GetUserInfoListener
import com.lanrebex.hoya.net.response.GetUserInfoResponse
import com.lanrebex.hoya.utils.GeneralUtil
import com.lanrebex.hoya.utils.S3Util
import com.lanrebex.hoya.utils.SPUtil
import com.lanrebex.hoya.utils.TimeUtil
import com.lanrebex.hoya.utils.ToastUtil
import com.lanrebex.pickerview.view.OptionsPickerView
import com.lanrebex.pickerview.view.TimePickerView
import itemtouch.PhotoItemTouchCallback
import java.io.File
import java.util.Calendar
import java.util.Locale
import callbacks.DialogConfirmListener
import callbacks.ItemSelectionListener

/**
 * Profile state lives in plain fields. applyUserInfo overwrites them all at once, while the result
 * and picker paths change them one at a time; the rows and completeness helpers read these fields,
 * not the server objects.
 */
class MyProfileActivity : BaseActivity() {
    /**
     * ButterKnife fills these view fields once the layout is bound; until then they are null,
     * which is why later code reads them with !!.
     */
    @JvmField
    @BindView(R.id.iv_profile_video_img)
    var ivProfileVideoImg: RadiusImageView? = null
    @JvmField
    @BindView(R.id.iv_profile_video_tips_icon)
    var ivProfileVideoTipsIcon: ImageView? = null
    @JvmField
    @BindView(R.id.ll_profile_video_upload_tips)
    var llProfileVideoUploadTips: LinearLayout? = null
    @JvmField
    @BindView(R.id.rcv_profile_progress)
    var rcvProfileProgress: RingCircleView? = null
    @JvmField
    @BindView(R.id.rl_profile_add_video)
    var rlProfileAddVideo: RelativeLayout? = null
    @JvmField
    @BindView(R.id.rl_profile_video_img_layout)
    var rlProfileVideoImgLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.rl_profile_video_upload_success)
    var rlProfileVideoUploadSuccess: RelativeLayout? = null
    @JvmField
    @BindView(R.id.rv_photo_list)
    var rvPhotoList: RecyclerView? = null
    @JvmField
    @BindView(R.id.tv_my_profile_title)
    var tvMyProfileTitle: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_info_birthday)
    var tvProfileInfoBirthday: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_info_gender)
    var tvProfileInfoGender: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_info_nickname)
    var tvProfileInfoNickname: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_info_sexual_orientation)
    var tvProfileInfoSexualOrientation: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_info_signature)
    var tvProfileInfoSignature: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_info_snapchat)
    var tvProfileInfoSnapchat: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_info_tags)
    var tvProfileInfoTags: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_info_title)
    var tvProfileInfoTitle: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_info_verified)
    var tvProfileInfoVerified: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_photo_title)
    var tvProfilePhotoTitle: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_video_duration)
    var tvProfileVideoDuration: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_video_tips)
    var tvProfileVideoTips: TextView? = null
    @JvmField
    @BindView(R.id.tv_profile_video_title)
    var tvProfileVideoTitle: TextView? = null
    /**
     * List handed to the adapter by applyUserInfo, edited in place by deletes and sent whole by
     * uploadPhotos; it stays null until the first applyUserInfo, so the !! reads below depend on
     * that call having run.
     */
    @JvmField
    var photoUrls: MutableList<String>? = null
    var videoList: MutableList<VideoBean>? = null
    var videoUrl: String? = null
    var videoThumbUrl: String? = null
    var nickname: String? = null
    var gender: String? = null
    var signature: String? = null
    var snapchat: String? = null
    var birthday: Long = 0
    /**
     * Read by the verification row and sent into both completeness helpers; the row text and the
     * click branch each treat 1, 2 and 3 differently.
     */
    var verified = 0
    /**
     * Last score from GeneralUtil.calculationInformationCompleteness; the value 100 picks the
     * completed dialog both in the click handler and in updateCompleteness.
     */
    var informationCompleteness = 0
    /**
     * Replaced in init from a string array resource; applyUserInfo indexes it directly with
     * sexualOrientation, and the picker splits it into two lists by position.
     */
    var sexualOrientationItems: Array<String?> = arrayOfNulls<String>(0)
    var sexualOrientation = 0
    var tags: ArrayList<TagInfo>? = null
    var photoAdapter: ProfileImageAdapter? = null
    /**
     * Passed to the adapter in init as its maxCount.
     */
    var maxPhotoCount = 9
    var hasTag = false
    /**
     * Set by updateCompleteness from the video statuses and fed into both completeness helpers.
     */
    var allVideosUploaded = false
    @JvmField
    var birthdayPicker: TimePickerView? = null
    @JvmField
    var sexualOrientationPicker: OptionsPickerView<SexualOrientationBean>? = null
    /**
     * Handed to ProfileImageAdapter in init and called when its add cell is tapped; the picker is
     * set up with the UCrop crop engine and the Luban compress engine.
     */
    var photoAdapterListener: ProfileImageAdapter.OnProfileImageAddClickListener =
        object : ProfileImageAdapter.OnProfileImageAddClickListener {
            override fun onAddClick() {
                // single photo selection, the result is handled by MyProfileImageSelectListener
                val activity = this@MyProfileActivity
                val pictureSelector = PictureSelector.create(activity)
                val selectionModel = PictureSelectionModel(pictureSelector, 1)
                selectionModel.setImageEngine(MediaSelectionConfig.create())
                selectionModel.setCropEngine(UCropEngine())
                selectionModel.setCompressEngine(LubanCompressEngine())
                selectionModel.setSelectionMode(SelectModeConfig.SINGLE)
                // With single selection mode this returns as soon as one item is picked, without a
                // separate confirm step.
                selectionModel.isDirectReturnSingle(true)
                selectionModel.forResult(MyProfileImageSelectListener(activity))
            }
        }
    /**
     * Set to the current time each time uploadPhoto starts a transfer.
     */
    @JvmField
    var lastUploadTime: Long = 0
    /**
     * Called from the verified dialog with the chosen photo path; the loading dialog is shown
     * here, and uploadPhoto sends the file with isAvatar set to true.
     */
    @JvmField
    var uploadListener: ItemSelectionListener = object : ItemSelectionListener {
        override fun onConfirm(photo: String?) {
            LoadingDialog.show(this@MyProfileActivity)
            uploadPhoto(this@MyProfileActivity, photo, true)
        }
    }
    /**
     * Shared reply handler for both getUserInfo and updateImgs: success closes the loading dialog
     * and redraws everything through applyUserInfo, failure shows the server message as a toast.
     */
    @JvmField
    var userInfoListener: GetUserInfoListener = object : GetUserInfoListener {
        override fun onGetUserInfoSuccess(responseData: GetUserInfoResponse.GetUserInfoData) {
            LoadingDialog.dismiss()
            applyUserInfo(responseData.getUserInfo())
        }

        override fun onGetUserInfoFailed(code: String?, msg: String?) {
            ToastUtil.shortToast(msg)
            LoadingDialog.dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_profile
    }

    /**
     * Order matters: the string array must be loaded before loadUserInfo because applyUserInfo
     * indexes it, and the adapter must exist by then so applyUserInfo can give it the photo list.
     */
    public override fun init() {
        applyTitleFont(tvMyProfileTitle)
        applyTitleFont(tvProfileVideoTitle)
        applyTitleFont(tvProfilePhotoTitle)
        applyTitleFont(tvProfileInfoTitle)
        // Creates the transfer utility that uploadPhoto needs; uploadPhoto calls this again if it
        // is still null.
        initTransferUtility()
        sexualOrientationItems = resources.getStringArray(R.array.sexual_orientation_item)
        rvPhotoList!!.setNestedScrollingEnabled(false)
        rvPhotoList!!.addItemDecoration(
            MapSpacingItemDecoration(
                GeneralUtil.dp2px(this, 5f),
                GeneralUtil.dp2px(this, 10f), GeneralUtil.dp2px(this, 5f), 0
            )
        )
        // Three columns, vertical; the spacing decoration above gets 5dp, 10dp, 5dp and 0
        // converted to pixels.
        val layoutManager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        rvPhotoList!!.setLayoutManager(layoutManager)
        photoAdapter = ProfileImageAdapter(this, photoAdapterListener)
        photoAdapter!!.maxCount = maxPhotoCount
        rvPhotoList!!.setAdapter(photoAdapter)
        // When the touch callback reports a new order, that list replaces photoUrls and the whole
        // order is sent to the server, whose reply redraws the grid through userInfoListener.
        val callback = PhotoItemTouchCallback(photoAdapter, object : PhotoOrderListener {
            override fun onPhotosChanged(photos: MutableList<String>?) {
                photoUrls = photos
                uploadPhotos(this@MyProfileActivity)
            }
        })
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(rvPhotoList)
        photoAdapter!!.itemListener = object : ProfileImageAdapter.OnProfileImageActionListener {
            override fun onItemClick(position: Int) {
                // Taps are ignored while there are no photos; the preview opens at the tapped
                // position over the URL list, loads from the network, closes by dragging and shows
                // no download or close button.
                if (photoUrls != null && photoUrls!!.size > 0) {
                    val imagePreview = ImagePreview.instance
                    imagePreview.setContext(this@MyProfileActivity)
                    imagePreview.setIndex(position)
                    imagePreview.setImageList(photoUrls)
                    imagePreview.setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                    imagePreview.setEnableDragClose(true)
                    imagePreview.setShowDownButton(false)
                    imagePreview.setShowCloseButton(false)
                    imagePreview.start()
                }
            }

            override fun onItemLongClick(viewHolder: ProfileImageAdapter.ProfileImageViewHolder) {
                // a long press starts dragging the photo; the callback decides whether dragging is allowed
                itemTouchHelper.startDrag(viewHolder)
            }

            override fun onItemDelete(position: Int) {
                // Removes locally first so the grid updates at once; the range change then rebinds
                // the items after the gap so their positions match. Deleting position 1 of 4
                // leaves 3 photos and rebinds from position 1, after which uploadPhotos sends the
                // shorter list.
                photoUrls!!.removeAt(position)
                photoAdapter!!.notifyItemRemoved(position)
                photoAdapter!!.notifyItemRangeChanged(position, photoUrls!!.size)
                uploadPhotos(this@MyProfileActivity)
            }
        }
        // Runs last, after the adapter and its listeners exist.
        loadUserInfo()
        AnalyticsTracker.track(AnalyticsKey.Open_Me)
    }

    @OnClick(
        R.id.iv_back,
        R.id.tv_profile_preview,
        R.id.rl_profile_add_video,
        R.id.rl_profile_video_upload_success,
        R.id.rl_profile_video_del_button,
        R.id.rl_profile_nickname_item,
        R.id.rl_profile_signature_item,
        R.id.rl_profile_get_verified_item,
        R.id.rl_profile_birthday_item,
        R.id.rl_profile_tags_item,
        R.id.rl_profile_snapchat_item,
        R.id.rl_profile_progress_layout,
        R.id.rl_profile_sexual_orientation_item
    )
    /**
     * One handler for every bound click, chosen by view id; edit rows start a screen or picker
     * whose result comes back through onActivityResult or a picker listener.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.tv_profile_preview -> startActivityWithBundle(null, PreviewActivity::class.java)
            // The video screen reuses startEditActivity with the snapchat value as text and an
            // empty title; its request code 12345 makes onActivityResult reload the whole profile.
            R.id.rl_profile_add_video -> startEditActivity(
                AddVideoActivity::class.java, 0, snapchat, "", 12345
            )

            // Plays the current video using the URL and cover URL stored by applyUserInfo.
            R.id.rl_profile_video_upload_success -> {
                val videoBundle = Bundle()
                videoBundle.putString("videoUrl", videoUrl)
                videoBundle.putString("videoThumbUrl", videoThumbUrl)
                startActivityWithBundle(videoBundle, VideoPlayerActivity::class.java)
            }

            // The delete request is sent only from the confirm button and its reply goes to
            // ProfileVideoRemoveListener; cancel does nothing.
            R.id.rl_profile_video_del_button -> DialogLauncher.showConfirmDialog(
                this@MyProfileActivity,
                getString(R.string.string_profile_delete_video_tips),
                "",
                getString(R.string.string_not_now),
                getString(R.string.string_delete),
                object : DialogConfirmListener {
                    override fun onConfirm() {
                        HttpManager.getInstance().deleteVideo(ProfileVideoRemoveListener(this@MyProfileActivity))
                    }

                    override fun onCancel() {
                    }
                })

            // Nickname and signature share EditUserInfoActivity, told apart by editType 0 or 1 and
            // by request codes 12341 and 12342, which onActivityResult matches to read back the
            // nickname or signature extra.
            R.id.rl_profile_nickname_item -> startEditActivity(
                EditUserInfoActivity::class.java,
                0,
                nickname,
                getString(R.string.string_edit_info_title_nickname),
                12341
            )

            R.id.rl_profile_signature_item -> startEditActivity(
                EditUserInfoActivity::class.java,
                1,
                signature,
                getString(R.string.string_edit_info_title_signature),
                12342
            )

            // A value of 2 only shows a toast and 1 matches neither branch, so taps do nothing;
            // any other value opens the verified dialog, with its flag true when the value is 3.
            R.id.rl_profile_get_verified_item -> {
                if (verified == 2) {
                    ToastUtil.shortToast(getString(R.string.string_verifing_tips))
                } else if (verified != 1) {
                    DialogLauncher.showVerifiedDialog(
                        this,
                        false,
                        verified == 3,
                        uploadListener
                    )
                }
            }

            // The wheel starts at the stored birthday; the range runs from a start date sixty
            // years back to today's month and day eighteen years back.
            R.id.rl_profile_birthday_item -> {
                val birthdayCal = Calendar.getInstance()
                birthdayCal.setTimeInMillis(birthday)
                val minCal = Calendar.getInstance()
                // Calendar months start at 0, so for current year Y this sets 1 January of Y−60.
                minCal.set(minCal.get(Calendar.YEAR) - 60, 0, 1)
                val maxCal: Calendar = Calendar.getInstance()
                maxCal.set(
                    maxCal.get(Calendar.YEAR) - 18,
                    maxCal.get(Calendar.MONTH),
                    maxCal.get(Calendar.DAY_OF_MONTH)
                )
                // The chosen date goes to MyProfileBirthdayListener; layoutRes replaces the
                // default layout and customListener receives that layout.
                val selectedBirthdayListener = MyProfileBirthdayListener(this)
                val birthdayPickerBuilder = TimePickerBuilder(this, selectedBirthdayListener)
                val birthdayOptions = birthdayPickerBuilder.options
                birthdayOptions.date = birthdayCal
                birthdayOptions.startDate = minCal
                birthdayOptions.endDate = maxCal
                birthdayOptions.layoutRes = R.layout.layout_birthday_select
                birthdayOptions.customListener = MyProfileSettingsPickerListener(this)
                birthdayOptions.type = booleanArrayOf(
                    true, true, true,
                    false, false, false
                ) //年月日时分秒 的显示与否
                birthdayOptions.isCenterLabel = false
                // Empty labels keep unit text off the wheels.
                birthdayOptions.labelYear = ""
                birthdayOptions.labelMonth = ""
                birthdayOptions.labelDay = ""
                birthdayOptions.labelHours = ""
                birthdayOptions.labelMinutes = ""
                birthdayOptions.labelSeconds = ""
                birthdayOptions.dividerColor = getColor(R.color.white_alpha_10)
                birthdayOptions.textSizeContent = 18
                birthdayOptions.lineSpacingMultiplier = 1.8f
                birthdayOptions.bgColorWheel = getColor(R.color.color_page_bg)
                birthdayOptions.textColorCenter = getColor(R.color.color_main)
                birthdayOptions.textColorOut = getColor(R.color.color_button_text_disable)
                // The view is built from the filled options and kept in birthdayPicker before it
                // is shown.
                birthdayPicker = TimePickerView(birthdayOptions)
                birthdayPicker!!.show()
            }

            // The tag screen gets the current tags as a parcelable list, so tags must be an
            // ArrayList here; its result comes back under 12343.
            R.id.rl_profile_tags_item -> {
                val tagIntent = Intent(this, SelectTagActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean("isEdit", true)
                bundle.putParcelableArrayList("selectedTagList", tags)
                tagIntent.putExtras(bundle)
                startActivityForResult(tagIntent, 12343)
            }

            // The snapchat screen returns under 12344 with a snapchat extra.
            R.id.rl_profile_snapchat_item -> startEditActivity(
                SetSnapchatActivity::class.java, 0,
                snapchat, "", 12344
            )

            // 1: profile complete, 0: lists the missing items
            R.id.rl_profile_progress_layout -> if (informationCompleteness == 100) {
                DialogLauncher.showTitleDialog(
                    1,
                    "", this
                )
            } else {
                // Lists what is still missing from the same inputs updateCompleteness uses;
                // photoUrls must already be set.
                DialogLauncher.showTitleDialog(
                    0,
                    GeneralUtil.checkInformationCompleteness(
                        this,
                        photoUrls!!.size,
                        allVideosUploaded,
                        nickname,
                        gender,
                        birthday,
                        hasTag,
                        signature,
                        snapchat,
                        verified
                    ),
                    this
                )
            }

            // Splits the items by position: item 1 goes only to the male list, item 2 only to the
            // female list, every other item to both. With items 0 to 4 the male list is 0, 1, 3, 4
            // and the female list is 0, 2, 3, 4.
            R.id.rl_profile_sexual_orientation_item -> {
                val selectedGenderListener = MyProfileSexualPickerListener(this)
                val manList = ArrayList<SexualOrientationBean>()
                val womenList = ArrayList<SexualOrientationBean>()
                for (i in sexualOrientationItems.indices) {
                    val sexualOrientationItem = sexualOrientationItems[i]
                    val sexualOrientationBean: SexualOrientationBean = SexualOrientationBean()
                    sexualOrientationBean.setSexualOrientationId(i)
                    sexualOrientationBean.setSexualOrientationItem(sexualOrientationItem)
                    if (i == 1) {
                        manList.add(sexualOrientationBean)
                    } else if (i == 2) {
                        womenList.add(sexualOrientationBean)
                    } else {
                        manList.add(sexualOrientationBean)
                        womenList.add(sexualOrientationBean)
                    }
                }
                // The gender text is compared in lower case to the male value and anything else
                // takes the female list; gender must be non-null.
                val isMale = GenderEnum.GENDER_MALE.getGender() == gender!!.lowercase(Locale.getDefault())
                var index = sexualOrientation
                var selectedList: ArrayList<SexualOrientationBean>? = null
                if (isMale) {
                    // The male list has no item 2, so values above 1 move down by one here too;
                    // stored 4 maps to position 3 (list 0, 1, 3, 4).
                    if (sexualOrientation > 1) {
                        index = sexualOrientation - 1
                    }
                    selectedList = manList
                } else {
                    // The female list has no item 1. Values above 1 move down by one; for example,
                    // stored 3 maps to position 2 (list 0, 2, 3 …).
                    if (sexualOrientation > 1) {
                        index = sexualOrientation - 1
                    }
                    selectedList = womenList
                }
                // The selection listener gets both lists and the gender flag along with the
                // activity.
                val b: OptionsPickerBuilder = OptionsPickerBuilder(
                    this, MyProfileSexualOrientationListener(
                        this,
                        isMale, manList, womenList
                    )
                )
                val pickerOptions = b.options
                pickerOptions.layoutRes = R.layout.layout_sexual_orientation_picker
                pickerOptions.customListener = selectedGenderListener
                pickerOptions.dividerColor = getColor(R.color.white_alpha_10)
                pickerOptions.textSizeContent = 18
                pickerOptions.lineSpacingMultiplier = 1.8f
                pickerOptions.bgColorWheel = getColor(R.color.color_page_bg)
                pickerOptions.textColorCenter = getColor(R.color.color_main)
                pickerOptions.textColorOut = getColor(R.color.color_button_text_disable)
                sexualOrientationPicker = OptionsPickerView(pickerOptions)
                sexualOrientationPicker!!.setPicker(selectedList)
                // The starting position is set on the wheel options first, and refreshCurrentItem
                // then moves the wheel to it.
                sexualOrientationPicker!!.wheelOptions.selectedOption = index
                sexualOrientationPicker!!.refreshCurrentItem()
                sexualOrientationPicker!!.show()
            }
        }
    }

    /**
     * Shows the cached copy at once when SPUtil has one, then asks the server for the stored uid;
     * the reply runs applyUserInfo again through userInfoListener, so the screen can be drawn
     * twice.
     */
    fun loadUserInfo() {
        val localUserInfo = SPUtil.getInstance().userInfoData
        if (localUserInfo != null && localUserInfo.getUserInfo() != null) {
            applyUserInfo(localUserInfo.getUserInfo())
        }
        val uid = SPUtil.getInstance().uid
        HttpManager.getInstance().getUserInfo(uid, userInfoListener)
    }

    /**
     * Copies every field from the server object, refreshes the SPUtil cache, recomputes
     * completeness, then redraws the grid, the video block and the text rows; it serves both the
     * cached and the fresh path.
     */
    fun applyUserInfo(userInfo: UserInfo) {
        photoUrls = userInfo.getImgList()
        videoList = userInfo.getVideoList()
        nickname = userInfo.getNickname()
        gender = userInfo.getGender()
        sexualOrientation = userInfo.getSexual()
        birthday = userInfo.getBirthday()
        signature = userInfo.getSignature()
        // The cast needs an ArrayList, which the tag screen later receives through
        // putParcelableArrayList.
        tags = userInfo.getTags() as ArrayList<TagInfo>

        // The row shows at most the first three tag names joined by commas: five tags A to E give
        // "A, B, C", and no tags give an empty string.
        val tagBuffer = StringBuilder()
        if (tags!!.size > 0) {
            val count = Math.min(tags!!.size, 3)
            for (i in 0 until count) {
                tagBuffer.append(tags!![i].getTagName())
                if (i < count - 1) {
                    tagBuffer.append(", ")
                }
            }
        }
        hasTag = tags!!.size > 0
        snapchat = userInfo.getSnapchat()
        verified = userInfo.getVerified()
        val photo = userInfo.getPhoto()
        SPUtil.getInstance().setNickname(nickname)
        SPUtil.getInstance().setUserGender(gender)
        SPUtil.getInstance().setBirthday(birthday)
        SPUtil.getInstance().setSignature(signature)
        SPUtil.getInstance().setSnapchatAccount(snapchat)
        SPUtil.getInstance().setUserVerified(verified)
        // The more-photos tip flag is true below three photos, so two photos set it and three
        // clear it.
        SPUtil.getInstance().setIsShowUploadMorePhotoTips(photoUrls!!.size < 3)
        SPUtil.getInstance().setPhoto(photo)
        SPUtil.getInstance().setUserLocation(userInfo.getLocation())

        // Each VIP kind stores its expiry value and a flag that TimeUtil.isVip derives from that
        // value.
        val isPlusVip: Long = userInfo.getVipExpire()
        SPUtil.getInstance().setPlusVipExpire(isPlusVip)
        SPUtil.getInstance().setIsPlusVipUser(TimeUtil.isVip(isPlusVip))

        val isGoldVip: Long = userInfo.getWhoLikesMeExpire()
        SPUtil.getInstance().setGoldVipExpire(isGoldVip)
        SPUtil.getInstance().setIsGoldVipUser(TimeUtil.isVip(isGoldVip))
        // Runs before the views below are set, so the ring and any completed dialog are updated
        // first.
        updateCompleteness()

        // The null check covers a call made before init has built the adapter.
        if (photoAdapter != null) {
            photoAdapter!!.images = photoUrls
            photoAdapter!!.notifyDataSetChanged()
        }

        // Only the first video is shown; a null or empty list switches back to the add-video cell.
        if (videoList != null && videoList!!.size > 0) {
            rlProfileAddVideo!!.setVisibility(View.GONE)
            rlProfileVideoImgLayout!!.setVisibility(View.VISIBLE)

            val videoBean = videoList!![0]
            val videoStatus = videoBean.getStatusCode()
            videoUrl = videoBean.getVideoUrl()
            // An empty URL clears the duration text instead of reading the video's length.
            if (!TextUtils.isEmpty(videoUrl)) {
                val durationUrl = videoUrl
                // Reading the duration from a URL blocks on I/O, so it runs on a plain thread; any
                // error leaves the duration at 0, and the retriever is always released.
                Thread {
                    val retriever = MediaMetadataRetriever()
                    var videoDuration = 0L
                    try {
                        retriever.setDataSource(durationUrl, HashMap<String, String>())
                        videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                    } catch (e: Exception) {
                    } finally {
                        retriever.release()
                    }
                    runOnUiThread {
                        // The result is dropped if the activity is finishing or a newer
                        // applyUserInfo has changed videoUrl meanwhile, so a late thread cannot
                        // overwrite the current text.
                        if (!isFinishing && durationUrl == videoUrl) {
                            tvProfileVideoDuration?.setText(TimeUtil.formatVideoDuration(videoDuration))
                        }
                    }
                }.start()
            } else {
                tvProfileVideoDuration!!.setText("")
            }
            // Without a cover image, videoThumbUrl keeps its previous value.
            if (videoBean.getCoverImg() != null) {
                videoThumbUrl = videoBean.getCoverImg().getUrl()
            }
            // Status 1 shows the upload tips with a rotating icon, 2 loads the cover into the
            // image view, and 3 shows the failed tips without rotation; each case clears the old
            // animation first, and any other status leaves the block unchanged.
            when (videoStatus) {
                1 -> {
                    ivProfileVideoTipsIcon!!.clearAnimation()
                    rlProfileVideoUploadSuccess!!.setVisibility(View.GONE)
                    llProfileVideoUploadTips!!.setVisibility(View.VISIBLE)
                    ivProfileVideoTipsIcon!!.setImageResource(R.mipmap.img_profile_video_upload_tips_icon)
                    tvProfileVideoTips!!.text = getString(R.string.string_profile_video_upload_tips)
                    GeneralUtil.imageRotate(ivProfileVideoTipsIcon)
                }

                2 -> {
                    ivProfileVideoTipsIcon!!.clearAnimation()
                    llProfileVideoUploadTips!!.setVisibility(View.GONE)
                    rlProfileVideoUploadSuccess!!.setVisibility(View.VISIBLE)
                    Glide.with(this)
                        .load(videoBean.getCoverImg().getUrl())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivProfileVideoImg!!)
                }

                3 -> {
                    ivProfileVideoTipsIcon!!.clearAnimation()
                    rlProfileVideoUploadSuccess!!.setVisibility(View.GONE)
                    llProfileVideoUploadTips!!.setVisibility(View.VISIBLE)
                    ivProfileVideoTipsIcon!!.setImageResource(R.mipmap.img_profile_video_failed_tips_icon)
                    tvProfileVideoTips!!.text = getString(R.string.string_profile_video_failed_tips)
                }
            }
        } else {
            rlProfileVideoImgLayout!!.setVisibility(View.GONE)
            rlProfileAddVideo!!.setVisibility(View.VISIBLE)
        }

        tvProfileInfoTags!!.text = tagBuffer.toString()
        tvProfileInfoNickname!!.text = nickname
        tvProfileInfoGender!!.text = if (GenderEnum.GENDER_MALE.getGender() == gender!!.lowercase(Locale.getDefault()))
            getString(R.string.string_select_gender_male_text) else getString(R.string.string_select_gender_female_text)
        // sexualOrientation is a direct index, so it must lie inside the array loaded in init.
        tvProfileInfoSexualOrientation!!.text = sexualOrientationItems[sexualOrientation]
        // Formats the millisecond value with the pattern MMM dd, yyyy.
        tvProfileInfoBirthday!!.text = TimeUtil.formatDate("MMM dd, yyyy", birthday)
        tvProfileInfoSignature!!.text = signature
        tvProfileInfoSnapchat!!.text = snapchat
        tvProfileInfoVerified!!.text =
            getString(if (verified == 1) R.string.string_verified else R.string.string_verify)
    }

    /**
     * Request 12345 reloads the whole profile even with no data; the other codes need a data
     * Intent, update one field and its row, and then recompute completeness.
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12345) {
            loadUserInfo()
        }
        if (data != null) {
            if (requestCode == 12341) {
                nickname = data.getStringExtra("nickname")
                tvProfileInfoNickname!!.text = nickname
            } else if (requestCode == 12342) {
                signature = data.getStringExtra("signature")
                tvProfileInfoSignature!!.text = signature
            } else if (requestCode == 12343) {
                // Only the row text and hasTag change here; the tags list itself keeps its old
                // contents.
                val tagText = data.getStringExtra("tags")
                hasTag = data.getBooleanExtra("hasTag", false)
                tvProfileInfoTags!!.text = tagText
            } else if (requestCode == 12344) {
                snapchat = data.getStringExtra("snapchat")
                tvProfileInfoSnapchat!!.text = snapchat
            }
            updateCompleteness()
        }
    }

    /**
     * Recalculates the score, shows it on the ring, and opens the completed dialog only on the
     * step up to 100: a stored 90 with a new 100 shows it, but a later 100 after 100 does not. The
     * new value is saved afterwards for the next comparison.
     */
    fun updateCompleteness() {
        // the flag is true only when every video in the list has status 2
        if (videoList != null && videoList!!.size > 0) {
            allVideosUploaded = true
            for (videoBean in videoList!!) {
                allVideosUploaded = allVideosUploaded && videoBean.getStatusCode() == 2
            }
        }
        // When the video list is null or empty the loop above is skipped, and allVideosUploaded
        // keeps its earlier value.
        informationCompleteness = GeneralUtil.calculationInformationCompleteness(
            photoUrls!!.size,
            allVideosUploaded,
            nickname,
            gender,
            birthday,
            hasTag,
            signature,
            snapchat,
            verified
        )
        rcvProfileProgress!!.setProgress(informationCompleteness)
        val lastCompleteness: Int = SPUtil.getInstance().getLastInformationCompleteness()
        if (informationCompleteness == 100 && lastCompleteness != 100) {
            DialogLauncher.showTitleDialog(
                1,
                "",
                this
            )
        }
        SPUtil.getInstance().setLastInformationCompleteness(informationCompleteness)
    }

    /**
     * Launches any edit screen with editType, title, current text and isEdit true as extras;
     * requestCode is what onActivityResult later matches.
     */
    fun startEditActivity(
        cls: Class<*>,
        type: Int,
        text: String?,
        title: String?,
        requestCode: Int
    ) {
        val intent = Intent()
        intent.setClass(this, cls)
        intent.putExtra("editType", type)
        intent.putExtra("title", title)
        intent.putExtra("currentText", text)
        intent.putExtra("isEdit", true)
        startActivityForResult(intent, requestCode)
    }

    companion object {
        @JvmStatic
        fun uploadPhotos(activity: MyProfileActivity) {
            LoadingDialog.show(activity)
            HttpManager.getInstance().updateImgs(activity.photoUrls, activity.userInfoListener)
        }

        @JvmStatic
        fun uploadPhoto(activity: MyProfileActivity, photoPath: String?, isAvatar: Boolean) {
            // A null or empty path does nothing, and no loading state is reset for it.
            if (!TextUtils.isEmpty(photoPath)) {
                // If the utility is missing, it is created for the next attempt, and this attempt
                // ends with the loading dialog closed and a network error toast.
                if (activity.transferUtility == null) {
                    activity.initTransferUtility()
                    LoadingDialog.dismiss()
                    ToastUtil.shortToast(activity.getString(R.string.string_network_error))
                    return
                }
                activity.lastUploadTime = System.currentTimeMillis()
                val imageFile = File(photoPath)
                val picName = imageFile.getName()
                val bucketPhotoKey: String =
                    S3Util.user_photo_path + TimeUtil.getThisData() + "/" + picName
                val uploadObserver =
                    activity.transferUtility!!.upload(bucketPhotoKey, imageFile)
                uploadObserver.setTransferListener(
                    MyProfileUploadListener(
                        activity, bucketPhotoKey, isAvatar
                    )
                )
            }
        }
    }
}
