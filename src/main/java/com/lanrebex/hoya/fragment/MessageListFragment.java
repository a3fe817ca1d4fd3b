/*
 * Shows the message tab: a banner asking the user to turn on notifications, two summary rows (who
 * liked me, recent visitors) with counts, unread badges and blurred avatars, and the conversation
 * list below them. initViews decides whether the banner shows, sets up pull-to-refresh, starts the
 * like/visitor summary request with a listener that holds this fragment, and connects a
 * ConversationPresenter to the conversation layout. The static refreshLikeMeAndVisitors fills both
 * summary rows from a server result, or with zeros and default avatars when the result is null.
 * onViewClicked asks for the notification permission or opens the two detail screens.
 */
package com.lanrebex.hoya.fragment;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.LikeMeListActivity;
import com.lanrebex.hoya.activity.VisitorsActivity;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.im.conversation.ConversationLayout;
import com.lanrebex.hoya.im.conversation.ConversationPresenter;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.LikeMeInfo;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.response.GetLikeMeFirst3AndCountResponse;
import com.lanrebex.hoya.utils.SPUtil;
import analytics.AnalyticsTracker;
import androidx.core.app.NotificationManagerCompat;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对话fragment
 */
public class MessageListFragment extends BaseFragment {

    /**
     * Used as zero in several roles: the empty count, the index of the first list item, and the
     * base of the plural test, where DEFAULT_VALUE + 1 means "more than one".
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * 消息提醒提示
     */
    @BindView(R.id.rl_notice_enable_tips)
    public RelativeLayout rlNoticeEnableTips;
    /**
     * 消息列表刷新
     */
    @BindView(R.id.srl_message_list_refresh)
    public SmartRefreshLayout srlMessageListRefresh;
    /**
     * 谁喜欢我头像
     */
    @BindView(R.id.iv_who_like_me_photo)
    public ImageView ivWhoLikeMePhoto;
    /**
     * 谁喜欢我数量
     */
    @BindView(R.id.tv_message_list_like_me_num)
    public TextView tvMessageListLikeMeNum;
    /**
     * 谁喜欢我未读
     */
    @BindView(R.id.tv_message_like_me_unread)
    public TextView tvMessageLikeMeUnread;
    /**
     * 谁喜欢我描述
     */
    @BindView(R.id.tv_message_like_me_desc)
    public TextView tvMessageLikeMeDesc;
    /**
     * 最近来访头像
     */
    @BindView(R.id.iv_visitors_photo)
    public ImageView ivVisitorsPhoto;
    /**
     * 最近来访数量
     */
    @BindView(R.id.tv_message_list_visitors_num)
    public TextView tvMessageListVisitorsNum;
    /**
     * 最近来访未读
     */
    @BindView(R.id.tv_message_visitors_unread)
    public TextView tvMessageVisitorsUnread;
    /**
     * 最近来访描述
     */
    @BindView(R.id.tv_message_visitors_desc)
    public TextView tvMessageVisitorsDesc;
    /**
     * 对话列表容器
     */
    @BindView(R.id.cl_conversation_list)
    public ConversationLayout clConversationList;

    /**
     * Created in initViews and null until then; the same instance is handed to clConversationList.
     */
    public ConversationPresenter conversationPresenter;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them, so
     * arguments cannot be passed in here.
     */
    public MessageListFragment() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    /**
     * Every step here uses the bound view fields, so they must already be bound when this runs.
     */
    @Override
    public final void initViews() {
        // Reads the system notification setting once, when the views are set up; after that, the
        // banner is hidden again only by a successful permission grant in onViewClicked.
        boolean enable = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        rlNoticeEnableTips.setVisibility(enable ? View.GONE : View.VISIBLE);

        //设置SmartRefreshLayout
        srlMessageListRefresh.setDisableContentWhenRefresh(true);
        // Content stays unclickable while a refresh is running, and only pull-down refresh is
        // turned on, since load-more is disabled.
        srlMessageListRefresh.setDisableContentWhenLoading(true);
        srlMessageListRefresh.setEnableLoadMore(false);
        //设置刷新监听
        srlMessageListRefresh.setOnRefreshListener(new MessageListLoadListener(this));

        //请求LikeMe前三个和总数
        HttpManager.getInstance().getLikeMeFirst3AndCount(new LikeMeFirst3Listener(this));
        // The presenter is initialised and its unread total reset to 0 before the layout gets it,
        // and the layout gets it before initDefault runs; keep this order.
        conversationPresenter = new ConversationPresenter();
        conversationPresenter.init();
        conversationPresenter.unreadTotal = DEFAULT_VALUE;
        clConversationList.setPresenter(conversationPresenter);
        clConversationList.initDefault();
        // Conversation item events go to a listener that holds this fragment.
        clConversationList.getConversationList().setOnConversationAdapterListener(new MessageConversationClickListener(this));
    }

    /**
     * 刷新谁喜欢我和最近来访数据
     *
     * @param result 结果
     */
    public static void refreshLikeMeAndVisitors(MessageListFragment fragment,
                                                GetLikeMeFirst3AndCountResponse.LikeMeFirst3AndCountResult result) {
        //模糊预设
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(
                        new BlurTransformation(30),
                        new CircleCrop()));
        // All four avatar loads below share requestOptions, which blurs with radius 30 and then
        // crops to a circle, so even real photos are shown blurred. A null result means no data:
        // both rows then show 0 and default avatars.
        if (null != result) {
            //喜欢我的有数据，喜欢我的人数
            int userLikeCount = result.getUserLikeCount();
            //性别数据
            String userGender = result.getGender();
            String likeMeGenderWord;
            // userGender must not be null, because toLowerCase is called on it. A male user sees
            // the words for girls, and any other value gets the words for boys. The plural is used
            // only above 1: a count of 0 or 1 gives the singular, 2 gives the plural.
            if (GenderEnum.GENDER_MALE.getGender().equals(userGender.toLowerCase())) {
                //如果显示多个女生
                likeMeGenderWord = userLikeCount > DEFAULT_VALUE + 1
                        ? fragment.getString(R.string.string_girls) : fragment.getString(R.string.string_girl);
            } else {
                //如果显示多个男生
                likeMeGenderWord = userLikeCount > DEFAULT_VALUE + 1
                        ? fragment.getString(R.string.string_boys) : fragment.getString(R.string.string_boy);
            }
            String likeMeNumStr;
            // Counts above 99 show the max-unread string instead: 99 shows "99" and 100 shows the
            // resource text. The same capped text is used in the description.
            if (userLikeCount > 99) {
                likeMeNumStr = fragment.getString(R.string.string_max_unread_num);
            } else {
                likeMeNumStr = String.valueOf(userLikeCount);
            }
            fragment.tvMessageListLikeMeNum.setText(likeMeNumStr);
            //描述
            fragment.tvMessageLikeMeDesc.setText(fragment.getString(R.string.string_message_list_like_me_desc, likeMeNumStr, likeMeGenderWord));
            //未读
            int newUserLikeCount = result.getNewUserLikeCount();
            // The unread count is capped the same way as the total: 150 new likes shows the max
            // string.
            String unreadLikeMeStr;
            if (newUserLikeCount > 99) {
                unreadLikeMeStr = fragment.getString(R.string.string_max_unread_num);
            } else {
                unreadLikeMeStr = String.valueOf(newUserLikeCount);
            }
            fragment.tvMessageLikeMeUnread.setText(unreadLikeMeStr);
            // The badge is hidden unless there is at least one new like, so 0 hides it.
            fragment.tvMessageLikeMeUnread.setVisibility(newUserLikeCount > DEFAULT_VALUE ? View.VISIBLE : View.GONE);

            // The visitor row follows the same gender, plural and cap rules as the like row, but
            // uses the visitor counts.
            int userVisitorCount = result.getUserVisitorCount();
            String visitorsGenderWord;
            if (GenderEnum.GENDER_MALE.getGender().equals(userGender.toLowerCase())) {
                //如果显示多个女生
                visitorsGenderWord = userVisitorCount > DEFAULT_VALUE + 1 ? fragment.getString(R.string.string_girls) : fragment.getString(R.string.string_girl);
            } else {
                //如果显示多个男生
                visitorsGenderWord = userVisitorCount > DEFAULT_VALUE + 1 ? fragment.getString(R.string.string_boys) : fragment.getString(R.string.string_boy);
            }
            String visitorsNumStr;
            if (userVisitorCount > 99) {
                visitorsNumStr = fragment.getString(R.string.string_max_unread_num);
            } else {
                visitorsNumStr = String.valueOf(userVisitorCount);
            }
            fragment.tvMessageListVisitorsNum.setText(visitorsNumStr);
            //描述
            fragment.tvMessageVisitorsDesc.setText(fragment.getString(R.string.string_message_list_visitors_desc, visitorsNumStr, visitorsGenderWord));
            //未读
            int newUserVisitorCount = result.getNewUserVisitorCount();
            String unreadVisitorsStr;
            if (newUserVisitorCount > 99) {
                unreadVisitorsStr = fragment.getString(R.string.string_max_unread_num);
            } else {
                unreadVisitorsStr = String.valueOf(newUserVisitorCount);
            }
            fragment.tvMessageVisitorsUnread.setText(unreadVisitorsStr);
            // As with likes, the visitor badge is shown only when the new-visitor count is above
            // 0.
            fragment.tvMessageVisitorsUnread.setVisibility(newUserVisitorCount > DEFAULT_VALUE ? View.VISIBLE : View.GONE);

            //头像
            List<LikeMeInfo> likeMeFirst3List = result.getLikeMeFirst3List();
            // Only the first entry of the list is shown, even when it holds up to three. A null or
            // empty list falls back to a default avatar.
            if (null != likeMeFirst3List && likeMeFirst3List.size() > DEFAULT_VALUE) {
                //取第一个
                String firstPhoto = likeMeFirst3List.get(DEFAULT_VALUE).getPhoto();
                // DiskCacheStrategy.RESOURCE stores the blurred, cropped result, not the original
                // image. getContext and getString need the fragment to still be attached when this
                // runs.
                Glide.with(fragment.getContext()).
                        load(firstPhoto).
                        apply(requestOptions).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        into(fragment.ivWhoLikeMePhoto);
            } else {
                //默认头像
                int defaultAvatar;
                // The default avatar shows the opposite gender: male users get the female image,
                // and every other value gets the male image.
                if (GenderEnum.GENDER_MALE.getGender().equals(userGender.toLowerCase())) {
                    //默认女头像
                    defaultAvatar = R.mipmap.img_message_like_me_photo_female_default;
                } else {
                    defaultAvatar = R.mipmap.img_message_like_me_photo_male_default;
                }
                Glide.with(fragment.getContext()).
                        load(defaultAvatar).
                        apply(requestOptions).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        into(fragment.ivWhoLikeMePhoto);
            }

            //最新访客头像
            UserInfo top1UserVisitor = result.getTop1UserVisitor();
            // With no top visitor, a gender-based default visitor avatar is used instead of a
            // photo.
            if (null != top1UserVisitor) {
                String photo = top1UserVisitor.getPhoto();
                Glide.with(fragment.getContext()).
                        load(photo).
                        apply(requestOptions).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        into(fragment.ivVisitorsPhoto);
            } else {
                //默认头像
                int defaultAvatar;
                if (GenderEnum.GENDER_MALE.getGender().equals(userGender.toLowerCase())) {
                    //默认女头像
                    defaultAvatar = R.mipmap.img_message_visitors_photo_female_default;
                } else {
                    defaultAvatar = R.mipmap.img_message_visitors_photo_male_default;
                }
                Glide.with(fragment.getContext()).
                        load(defaultAvatar).
                        apply(requestOptions).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        into(fragment.ivVisitorsPhoto);
            }
        } else {
            //没有数据，显示0，和默认头像
            //自己的性别
            String mySelfGender = SPUtil.getInstance().getUserGender();
            String likeMeGenderWord;
            // The count here is always 0, so only the singular word is chosen.
            if (GenderEnum.GENDER_MALE.getGender().equals(mySelfGender.toLowerCase())) {
                //自己是男性，喜欢我的是女生
                likeMeGenderWord = fragment.getString(R.string.string_girl);
            } else {
                //female，喜欢我的是男性
                likeMeGenderWord = fragment.getString(R.string.string_boy);
            }
            // The literal "0" is used here, not the capped-number logic, and both unread badges
            // are simply hidden.
            fragment.tvMessageListLikeMeNum.setText("0");
            //描述
            fragment.tvMessageLikeMeDesc.setText(fragment.getString(R.string.string_message_list_like_me_desc, "0", likeMeGenderWord));
            //未读
            fragment.tvMessageLikeMeUnread.setVisibility(View.GONE);

            String visitorsGenderWord;
            if (GenderEnum.GENDER_MALE.getGender().equals(mySelfGender.toLowerCase())) {
                visitorsGenderWord = fragment.getString(R.string.string_girl);
            } else {
                visitorsGenderWord = fragment.getString(R.string.string_boy);
            }
            fragment.tvMessageListVisitorsNum.setText("0");
            //描述
            fragment.tvMessageVisitorsDesc.setText(fragment.getString(R.string.string_message_list_visitors_desc, "0", visitorsGenderWord));
            //未读
            fragment.tvMessageVisitorsUnread.setVisibility(View.GONE);

            // Same opposite-gender rule as the data branch, using the like-me default images.
            int defaultAvatar;
            if (GenderEnum.GENDER_MALE.getGender().equals(mySelfGender.toLowerCase())) {
                //默认女头像
                defaultAvatar = R.mipmap.img_message_like_me_photo_female_default;
            } else {
                defaultAvatar = R.mipmap.img_message_like_me_photo_male_default;
            }
            Glide.with(fragment.getContext()).
                    load(defaultAvatar).
                    apply(requestOptions).
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    into(fragment.ivWhoLikeMePhoto);
            //最新访客头像
            //默认头像
            int defaultHeader;
            // Same rule again for the visitor default avatar.
            if (GenderEnum.GENDER_MALE.getGender().equals(mySelfGender.toLowerCase())) {
                //默认女头像
                defaultHeader = R.mipmap.img_message_visitors_photo_female_default;
            } else {
                defaultHeader = R.mipmap.img_message_visitors_photo_male_default;
            }
            Glide.with(fragment.getContext()).
                    load(defaultHeader).
                    apply(requestOptions).
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    into(fragment.ivVisitorsPhoto);
        }
    }

    /**
     * One handler serves the three clickable views, told apart by view id.
     */
    @OnClick({R.id.tv_notice_enable_button, R.id.ll_who_like_me_layout, R.id.ll_visitors_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notice_enable_button:
                //消息设置
                //需要权限请求
                PermissionBuilder permissionRequest = PermissionX.init(MessageListFragment.this).permissions(Manifest.permission.POST_NOTIFICATIONS);
                // When an explanation is needed, a dialog names the denied permissions, using the
                // allow and refuse texts from resources.
                permissionRequest.onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        String message = getString(R.string.string_request_permission_tips);
                        String positiveText = getString(R.string.string_request_permission_allow);
                        String negativeText = getString(R.string.string_request_permission_refuse);
                        scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText);
                    }
                });
                permissionRequest.request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // The banner is hidden only if every requested permission is granted. If
                        // any is denied, it stays visible and can be tapped again.
                        if (allGranted) {
                            rlNoticeEnableTips.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            // Opens the like list and records an analytics event tagged with Source "Others".
            case R.id.ll_who_like_me_layout:
                //谁喜欢我
                startActivityByClass(LikeMeListActivity.class);
                Map<String, Object> source = new HashMap<>();
                source.put("Source", "Others");
                AnalyticsTracker.track(AnalyticsKey.Open_Who_Likes_Me, source);
                break;
            // Opens the visitor list; no analytics event is sent for this path.
            case R.id.ll_visitors_layout:
                //访客
                startActivityByClass(VisitorsActivity.class);
                break;
            default:
                break;
        }
    }
}
