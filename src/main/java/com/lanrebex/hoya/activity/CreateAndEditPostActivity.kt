/*
 * Lets the user compose a post from a title, body text, optional location and a media list passed
 * in the launching intent, then uploads each media file and submits the post. init reads the
 * "mediaList" extra into mediaList and binds it to a three-column grid adapter, whose add button
 * opens a picture selector that appends its picks to that list. Confirm checks the title and
 * files, resets the upload state, then starts one upload per entry: videos go through
 * CreateAndEditPostUploadListener and images through uploadFile. Each finished image is measured
 * for its width-to-height scale, and when uploadedCount reaches the list size the post goes to
 * HttpManager.insertArticle. The location comes back from PositionActivity under request code
 * 101010 and is kept for that call.
 */
package com.lanrebex.hoya.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import butterknife.BindView
import butterknife.OnClick
import cc.shinichi.library.ImagePreview
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lanrebex.hoya.R
import com.lanrebex.hoya.adapter.MediaSelectAdapter
import com.lanrebex.hoya.adapter.layoutmanager.FullyGridLayoutManager
import com.lanrebex.hoya.config.AnalyticsKey
import com.lanrebex.hoya.customdecoration.MapSpacingItemDecoration
import com.lanrebex.hoya.customview.MediaSelectionConfig
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog
import com.lanrebex.hoya.engine.LubanCompressEngine
import com.lanrebex.hoya.listener.JpegThumbnailWriter
import com.lanrebex.hoya.net.HttpManager
import com.lanrebex.hoya.net.bean.MediaBean
import com.lanrebex.hoya.utils.GeneralUtil
import com.lanrebex.hoya.utils.ImageW2HScaleUtils
import com.lanrebex.hoya.utils.S3Util
import com.lanrebex.hoya.utils.TimeUtil
import com.lanrebex.hoya.utils.ToastUtil
import java.io.File

class CreateAndEditPostActivity : BaseActivity() {

    /**
     * Caps both the adapter's maxCount and the selector's remaining count.
     */
    var maxMediaCount: Int = 9

    /**
     * Replaced in init by the intent's list and handed to the adapter there. onResult appends to
     * it, and the confirm flow uploads from it.
     */
    @JvmField
    var mediaList = ArrayList<LocalMedia>()

    override fun getLayoutId(): Int {
        return R.layout.activity_create_and_edit_post
    }

    @BindView(R.id.et_post_title_input)
    lateinit var etPostTitleInput: EditText

    @BindView(R.id.et_post_content_input)
    lateinit var etPostContentInput: EditText

    @BindView(R.id.rv_post_media_list)
    lateinit var rvPostMediaList: RecyclerView

    @BindView(R.id.iv_create_post_location_icon)
    lateinit var ivCreatePostLocationIcon: ImageView

    @BindView(R.id.ll_post_location)
    lateinit var llPostLocation: LinearLayout

    @BindView(R.id.tv_post_location_text)
    lateinit var tvPostLocationText: TextView

    /**
     * Built once as a field but reads mediaList only when clicked, so the choose mode and
     * remaining count reflect the picks made so far.
     */
    val addMediaListener = MediaSelectAdapter.OnMediaAddClickListener {
        // once media has been picked only further images may be added
        val chooseMode = if (mediaList.size > 0) 1 else 0
        val selectionModel = PictureSelectionModel(PictureSelector.create(this), chooseMode)
        selectionModel.setImageEngine(MediaSelectionConfig.create())
        selectionModel.setCompressEngine(LubanCompressEngine())
        val remainingCount = maxMediaCount - mediaList.size
        // In single selection mode this is 1; otherwise it is the room left, e.g. 9 - 4 picked = 5.
        selectionModel.setMaxSelectNum(remainingCount)
        // A single pick can hold at most one video.
        selectionModel.setMaxVideoSelectNum(1)
        selectionModel.isDisplayCamera(false)
        selectionModel.isMaxSelectEnabledMask(true)
        selectionModel.isSelectZoomAnim(true)
        val thumbnailWriter = JpegThumbnailWriter()
        // The selector attaches the thumbnail writer only when the choose mode is not audio.
        selectionModel.setVideoThumbnailListener(thumbnailWriter)
        // The lambda looks up this later-declared field only when it is clicked, so the field is
        // already set by then.
        selectionModel.forResult(createAndEditPostSelectListener)
    }

    lateinit var mediaAdapter : MediaSelectAdapter

    /**
     * Measures the width-to-height scale of each uploaded file from its public URL.
     */
    lateinit var scaleUtils : ImageW2HScaleUtils

    /**
     * Reused buffer that is rebuilt from every entry's compressPath on each image tap.
     */
    var  previewPaths: ArrayList<String> = ArrayList()

    val createAndEditPostSelectListener : OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia>{
        // A null result adds nothing, but the adapter is still refreshed.
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.forEach {
                mediaList.add(it)
            }
            mediaAdapter?.let {
                it.notifyDataSetChanged()
            }

        }

        // Cancelling leaves mediaList as it was.
        override fun onCancel() {

        }
    }

    override fun init() {
        initTransferUtility()
        // Both the extras and the "mediaList" entry must be present. Otherwise the !! throws a
        // NullPointerException and init stops.
        mediaList = intent.extras!!.getParcelableArrayList("mediaList")!!
        scaleUtils = ImageW2HScaleUtils()
        rvPostMediaList.addItemDecoration(MapSpacingItemDecoration(0, GeneralUtil.dp2px(this, 12.00f), 0, 0))
        val gridLayoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        rvPostMediaList.layoutManager = gridLayoutManager
        mediaAdapter = MediaSelectAdapter(this, addMediaListener)
        // The adapter gets its list and limit before it is attached, so the first layout already
        // uses them.
        mediaAdapter.medias = mediaList
        mediaAdapter.maxCount = maxMediaCount
        rvPostMediaList.adapter = mediaAdapter
        mediaAdapter.itemClickListener = object : MediaSelectAdapter.OnMediaItemClickListener{
            override fun onItemClick(position: Int, isVideo: Boolean) {
                if(isVideo){
                    // A video tap opens the player for the first list entry, passing its real file
                    // path and its thumbnail path.
                    val localMedia : LocalMedia = mediaList[0]
                    val videoUrl = localMedia.realPath
                    val videoThumbUrl = localMedia.videoThumbnailPath
                    val bundle : Bundle = Bundle()
                    bundle.putString("videoUrl", videoUrl)
                    bundle.putString("videoThumbUrl", videoThumbUrl)
                    startActivityWithBundle(bundle, VideoPlayerActivity::class.java)
                }else {
                    previewPaths.clear()
                    mediaList.forEach {
                        // Keeps mediaList order, so the tapped position indexes the same item. For
                        // example, tapping the third of four images opens the preview at index 2.
                        previewPaths.add(it.compressPath)
                    }
                    if (previewPaths.size > 0) {
                        val imagePreview = ImagePreview.instance
                        imagePreview.setContext(this@CreateAndEditPostActivity)
                        imagePreview.setIndex(position)
                        imagePreview.setImageList(previewPaths)
                        imagePreview.setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        imagePreview.setEnableDragClose(true)
                        imagePreview.setShowDownButton(false)
                        imagePreview.setShowCloseButton(false)
                        imagePreview.start()
                    }
                }
            }

        }
    }

    /**
     * Uploads one file and records its public URL and scale. The post is submitted from here once
     * every entry has been counted.
     */
    fun uploadFile(file: File, isVideo: Boolean) {
        if (!file.exists()) {
            // A missing file returns without starting an upload.
            return
        }
        // Without the transfer utility (its credentials have not arrived) they are asked for
        // again and the network error is shown.
        if (transferUtility == null) {
            initTransferUtility()
            LoadingDialog.dismiss()
            ToastUtil.shortToast(getString(R.string.string_network_error))
            return
        }
        // Every upload start overwrites this one shared timestamp, so the durations logged later
        // are measured from whichever upload started last.
        uploadStartTime = System.currentTimeMillis()
        // The key puts files under a folder for each value of TimeUtil.getThisData(), keeping the
        // file's own name. Videos and images use different base folders.
        val s3key: String = if(isVideo) {
            S3Util.explore_video_path + TimeUtil.getThisData() + "/" + file.name
        } else {
            S3Util.explore_img_path + TimeUtil.getThisData() + "/" + file.name
        }
        val observer = transferUtility.upload(s3key, file)
        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                // Only the COMPLETED state is acted on. Other state changes are ignored.
                if (state === TransferState.COMPLETED) {
                    val key = com.lanrebex.hoya.config.Constants.getMediaBaseUrl() + s3key
                    // The scale is delivered asynchronously. The success analytics below are
                    // logged right after this request, before the scale arrives.
                    scaleUtils.getScale(
                        this@CreateAndEditPostActivity,
                        key,
                        object : ImageW2HScaleUtils.OnScaleListener {
                            override fun onSuccess(width2HeightScale: Float) {
                                // The shown callers pass false, so the image branch is the one
                                // taken here.
                                if(isVideo){
                                    videoBean = MediaBean(key, width2HeightScale)
                                }else{
                                    val mediaBean = MediaBean(key, width2HeightScale)
                                    mediaBeans.add(mediaBean)
                                }
                                // Counts measured uploads. With three images, the third onSuccess
                                // makes the count 3, which equals mediaList.size and triggers the
                                // submit.
                                uploadedCount++
                                if(uploadedCount == mediaList.size){
                                    var title = etPostTitleInput.text.toString()
                                    val content = etPostContentInput.text.toString()
                                    // Confirm resets videoUrl to "", so the type is 1 only if
                                    // something else sets videoUrl before this runs.
                                    val mediaType = if(!TextUtils.isEmpty(videoUrl)) 1 else 0
                                    var map = HashMap<String, String>()
                                    map.put("PostType", if(mediaType == 1) "Videos" else "Photos")
                                    AnalyticsTracker.trackEvent(AnalyticsKey.Send_Post, map)
                                    // Sends everything gathered across the uploads. The server's
                                    // reply goes to CreateAndEditPostSuccessListener.
                                    HttpManager.getInstance().insertArticle(content, title, videoUrl, mediaType, videoBean, mediaBeans, location, CreateAndEditPostSuccessListener(this@CreateAndEditPostActivity))
                                }
                            }


                        })
                    var map = HashMap<String, String>()
                    map.put("Result", "Success")
                    map.put("Duration", ((System.currentTimeMillis() - uploadStartTime) / 1000).toString())
                    // The type is logged as "Image" whether or not isVideo is set.
                    map.put("Type", "Image")
                    AnalyticsTracker.trackEvent(AnalyticsKey.Upload_Files, map)
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

            }

            // A failed upload is not counted, so the post is not submitted. The dialog is closed
            // and the network error is shown.
            override fun onError(id: Int, ex: Exception) {
                var map = HashMap<String, String>()
                map.put("Result", "Failure")
                map.put("Reason", ex.toString())
                map.put("Duration", ((System.currentTimeMillis() - uploadStartTime) / 1000).toString())
                map.put("Type", "Image")
                AnalyticsTracker.trackEvent(AnalyticsKey.Upload_Files, map)
                LoadingDialog.dismiss()
                ToastUtil.shortToast(getString(R.string.string_network_error))
            }
        })
    }

    @JvmField
    var uploadStartTime: Long = 0

    @JvmField
    var videoUrl : String? = null

    /**
     * Stays null unless a video upload's scale is recorded.
     */
    var videoBean: MediaBean? = null

    /**
     * Holds one bean per measured image, in the order their measurements finish.
     */
    var mediaBeans : ArrayList<MediaBean> = ArrayList()

    /**
     * Remains null until PositionActivity returns. It may then be "" and is passed as is to
     * insertArticle.
     */
    var location : String? = null

    /**
     * Reset to 0 on each confirm so a retry starts counting afresh.
     */
    var uploadedCount = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the location request code is handled, and only when result data is present.
        if(requestCode == 101010 && data != null) {
            val extras = data.extras
            extras?.let {
                val isNotShow : Boolean  = it.getBoolean("isNotShow", false)
                // A missing key becomes "", which the check below treats like a hidden location.
                location  = it.getString("location", "")
                // A hidden or empty location restores the default label and normal styling, but
                // the value just read is still stored in location.
                if (isNotShow || TextUtils.isEmpty(location)) {
                    tvPostLocationText.setText(getString(R.string.string_location))
                    tvPostLocationText.setTextColor(getColor(R.color.color_button_text_disable))
                    llPostLocation.background = getDrawable(R.drawable.shape_create_post_location_normal_bg_radius12)
                    ivCreatePostLocationIcon.setImageResource(R.mipmap.img_create_post_location_normal)
                } else {
                    // The chosen text is shown with the selected styling.
                    tvPostLocationText.setText(location)
                    tvPostLocationText.setTextColor(getColor(R.color.color_male_information_text))
                    llPostLocation.background = getDrawable(R.drawable.shape_create_post_location_selected_bg_radius12)
                    ivCreatePostLocationIcon.setImageResource(R.mipmap.img_create_post_location_selected)
                }
            }
        }
    }

    @OnClick(R.id.iv_back, R.id.ll_post_location, R.id.tv_create_post_confirm)
    fun onViewClicked(view: View) {

        when (view.id) {
            R.id.ll_post_location -> {
                val intent = Intent(this, PositionActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean("isHaveNot", true)
                intent.putExtras(bundle)
                // This request code matches the check in onActivityResult.
                startActivityForResult(intent, 101010)
            }
            R.id.iv_back -> finish()
            R.id.tv_create_post_confirm -> {
                val title = etPostTitleInput.text.toString()
                // The checks run in order: title, then an empty list, then any missing file. The
                // last two show the same toast.
                if(TextUtils.isEmpty(title)) {
                    ToastUtil.shortToast(getString(R.string.string_create_post_no_title_tips))
                } else if(mediaList.size  <= 0){
                    ToastUtil.shortToast(getString(R.string.string_create_post_no_media_tips))
                } else if(mediaList.any { if (PictureMimeType.isHasVideo(it.mimeType)) !File(it.realPath).exists() || !File(it.videoThumbnailPath).exists() else !File(it.compressPath).exists() }) {
                    ToastUtil.shortToast(getString(R.string.string_create_post_no_media_tips))
                }else {
                    // Clears the state of any earlier attempt so the counter and beans describe
                    // this submit only.
                    videoUrl  = ""
                    videoBean = null
                        mediaBeans.clear()
                    uploadedCount = 0
                    LoadingDialog.show(this)
                    for (i in 0 until mediaList.size) {
                        var localMedia : LocalMedia = mediaList[i]
                        // Entries whose MIME type is a video type are uploaded together
                        // with their thumbnail file through CreateAndEditPostUploadListener. All
                        // others go through uploadFile as images.
                        if(PictureMimeType.isHasVideo(localMedia.mimeType)) {
                            val path : String = localMedia.realPath
                            val videoThumbUrl : String = localMedia.videoThumbnailPath
                            val videoFile : File = File(path)
                            val imageFile : File = File(videoThumbUrl)
                            // A video whose file has disappeared since the check is skipped, and
                            // nothing is uploaded for it.
                            if (!videoFile.exists()) {
                                continue
                            }
                            if (transferUtility == null) {
                                initTransferUtility()
                                LoadingDialog.dismiss()
                                ToastUtil.shortToast(getString(R.string.string_network_error))
                                return
                            }
                            uploadStartTime = System.currentTimeMillis()
                            val s3key: String = S3Util.explore_video_path + TimeUtil.getThisData() + "/" + videoFile.name
                            val observer = transferUtility.upload(s3key, videoFile)
                            // The thumbnail file goes to the listener along with the key, for
                            // handling after the video transfer.
                            observer.setTransferListener(CreateAndEditPostUploadListener(this, s3key, imageFile))
                        } else {
                            var path  : String = localMedia.compressPath
                            val imageFile  : File = File(path)
                            // Images are uploaded from their compressed copy, not from the
                            // original path.
                            uploadFile(imageFile, false)
                            // Without the transfer utility the first image has asked for it and
                            // shown the error; the others would only repeat that.
                            if (transferUtility == null) return
                        }
                    }
                }
            }
        }
    }
}
