/*
 * Shows the instant-messaging conversation list alongside a header summarising who liked the user
 * and who visited. Conversations are paged from the SDK into a shared adapter, using nextSeq as a
 * cursor, and a registered SDK listener merges live changes into that same adapter. A swipe menu
 * deletes a conversation, and the total unread count is pushed onto MainActivity's badge.
 * initViews must run before anything else here, because it creates the adapter that the loaders,
 * the listener and the menu callback all use; onDestroy unregisters the listener. The header is
 * filled by the static updateSummary, either from a server result or, when that result is null,
 * from zeros and placeholders.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.AnalyticsTracker;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.LikeMeListActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.VisitorsActivity;
import com.lanrebex.hoya.adapter.ConversationAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.LikeMeInfo;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.response.GetLikeMeFirst3AndCountResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.core.app.NotificationManagerCompat;

public class MessageConversationFragment extends BaseFragment {
    /**
     * Starting paging sequence, equal to the initial value of nextSeq.
     */
    public static final int INITIAL_SEQ = 0;
    /**
     * Created in initViews; the SDK listener, the delete menu and loadConversationList all
     * dereference it, so none of them may run before initViews.
     */
    public ConversationAdapter adapter;

    @BindView(R.id.iv_visitors_photo)
    public ImageView ivVisitorsPhoto;

    @BindView(R.id.iv_who_like_me_photo)
    public ImageView ivWhoLikeMePhoto;

    @BindView(R.id.rl_notice_enable_tips)
    public RelativeLayout rlNoticeEnableTips;

    @BindView(R.id.rv_conversation_list)
    public SwipeRecyclerView rvConversationList;

    @BindView(R.id.srl_message_list_refresh)
    public SmartRefreshLayout srlMessageListRefresh;

    @BindView(R.id.tv_message_like_me_desc)
    public TextView tvMessageLikeMeDesc;

    @BindView(R.id.tv_message_like_me_unread)
    public TextView tvMessageLikeMeUnread;

    @BindView(R.id.tv_message_list_like_me_num)
    public TextView tvMessageListLikeMeNum;

    @BindView(R.id.tv_message_list_visitors_num)
    public TextView tvMessageListVisitorsNum;

    @BindView(R.id.tv_message_visitors_desc)
    public TextView tvMessageVisitorsDesc;

    @BindView(R.id.tv_message_visitors_unread)
    public TextView tvMessageVisitorsUnread;
    /**
     * Paging cursor for getConversationList. While it is 0, the next successful load replaces the
     * adapter's data; after any success it holds the SDK's next sequence, so later loads append.
     * Setting it back to 0 before calling loadConversationList therefore reloads from the first
     * page.
     */
    public long nextSeq = 0;
    public V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> list) {
            super.onConversationChanged(list);
            List<ConversationInfo> changedList = ConversationUtils.convertV2TIMConversationList(list);
            // With an empty adapter, the changed batch simply becomes the whole list.
            if (MessageConversationFragment.this.adapter.getItemCount() <= 0) {
                MessageConversationFragment.this.adapter.setList(changedList);
            } else {
                // Example: adapter [A, B], changed [B', C] gives [A, B', C]. Existing rows keep
                // their positions, a changed row replaces its match by conversation id, and
                // unmatched rows are appended in batch order. Duplicates within one batch collapse
                // as well: for [C, C'], C is appended first and then C' replaces it. An empty or
                // null batch leaves the adapter untouched.
                if (changedList != null && changedList.size() > 0) {
                    // Replace conversations already in the list, append the new ones
                    ArrayList<ConversationInfo> mergedList = new ArrayList<>();
                    mergedList.addAll(MessageConversationFragment.this.adapter.getData());
                    for (int i = 0; i < changedList.size(); i++) {
                        ConversationInfo info = changedList.get(i);
                        String conversationId = info.getConversationId();
                        boolean isNew = true;
                        for (int j = 0; j < mergedList.size(); j++) {
                            if (mergedList.get(j).getConversationId().equals(conversationId)) {
                                mergedList.set(j, info);
                                isNew = false;
                                break;
                            }
                        }
                        if (isNew) {
                            mergedList.add(info);
                        }
                    }
                    MessageConversationFragment.this.adapter.setList(mergedList);
                }
            }
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> list) {
            // New conversations go through the same merge, so an id already in the list is
            // replaced rather than shown twice.
            onConversationChanged(list);
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            super.onTotalUnreadMessageCountChanged(totalUnreadCount);
            // Assumes the host activity is MainActivity; when the fragment is detached,
            // getActivity() is null and the badge update is skipped.
            MainActivity mainActivity = (MainActivity) MessageConversationFragment.this.getActivity();
            if (mainActivity != null) {
                // Example: 150 shows the capped string_max_unread_num text, 5 shows "5", and 0
                // hides the badge.
                if (totalUnreadCount > 99) {
                    mainActivity.tvMessageUnreadNum.setVisibility(View.VISIBLE);
                    mainActivity.tvMessageUnreadNum.setText(mainActivity.getString(R.string.string_max_unread_num));
                } else if (totalUnreadCount > 0) {
                    mainActivity.tvMessageUnreadNum.setVisibility(View.VISIBLE);
                    mainActivity.tvMessageUnreadNum.setText(String.valueOf(totalUnreadCount));
                } else {
                    mainActivity.tvMessageUnreadNum.setVisibility(View.GONE);
                }
            }
        }
    };
    public MessageDeleteMenuCreator swipeMenuCreator = new MessageDeleteMenuCreator(this);
    public final OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge, int adapterPosition) {
            // The menu is closed first, whichever side was swiped.
            swipeMenuBridge.closeMenu();
            // Deletion runs only for the right-hand menu. The callback receives the adapter position captured
            // at click time.
            if (swipeMenuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                // The cast requires every adapter item to be a ConversationInfo.
                ConversationInfo conversationInfo = (ConversationInfo) MessageConversationFragment.this.adapter.getItem(adapterPosition);
                V2TIMManager.getConversationManager().deleteConversation(conversationInfo.getConversationId(), new ConversationDeleteCallback(MessageConversationFragment.this, adapterPosition));
            }
        }
    };

    public final void loadConversationList() {
        // Requests a page of up to 20 conversations, starting at the current cursor.
        V2TIMManager.getConversationManager().getConversationList(this.nextSeq, 20, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String message) {
                // Both spinners are stopped so the UI does not stay in a loading state. nextSeq is
                // left unchanged, so a retry asks for the same page.
                ToastUtil.shortToast(message);
                MessageConversationFragment.this.srlMessageListRefresh.finishRefresh();
                MessageConversationFragment.this.srlMessageListRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<ConversationInfo> conversationInfoList = ConversationUtils.convertV2TIMConversationList(v2TIMConversationResult.getConversationList());
                // This check must come before nextSeq is overwritten further down; otherwise the
                // first page would be appended instead of replacing stale rows.
                if (MessageConversationFragment.this.nextSeq == 0) {
                    MessageConversationFragment.this.adapter.setList(conversationInfoList);
                } else {
                    MessageConversationFragment.this.adapter.addData(conversationInfoList);
                }
                // Load-more stays enabled only while the SDK reports that more conversations
                // remain.
                MessageConversationFragment.this.srlMessageListRefresh.setEnableLoadMore(!v2TIMConversationResult.isFinished());
                MessageConversationFragment.this.nextSeq = v2TIMConversationResult.getNextSeq();
                // One callback serves both refresh and load-more, so both indicators are finished
                // regardless of which one triggered the request.
                MessageConversationFragment.this.srlMessageListRefresh.finishRefresh();
                MessageConversationFragment.this.srlMessageListRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Fills the like-me and visitors header. With a server result it shows the counts, unread
     * badges and the first photos. With a null result it falls back to the gender stored in
     * SPUtil, zero counts, hidden badges and default images. Photos are blurred and circle-cropped
     * through one shared RequestOptions.
     */
    public static void updateSummary(MessageConversationFragment messageConversationFragment, GetLikeMeFirst3AndCountResponse.LikeMeFirst3AndCountResult likeMeFirst3AndCountResult) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new jp.wasabeef.glide.transformations.BlurTransformation(30), new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        if (likeMeFirst3AndCountResult != null) {
            int userLikeCount = likeMeFirst3AndCountResult.getUserLikeCount();
            String gender = likeMeFirst3AndCountResult.getGender();
            String maleGender = GenderEnum.GENDER_MALE.getGender();
            // A user whose lowercased gender equals the male value sees girl words, and everyone
            // else sees boy words; the plural is used only when the count exceeds 1. Example: a
            // male user with 3 likes gets string_girls, with 1 like string_girl, and with 0 likes
            // also string_girl. gender must be non-null because of toLowerCase.
            String likeMeGenderText = maleGender.equals(gender.toLowerCase()) ? userLikeCount > 1 ? messageConversationFragment.getString(R.string.string_girls) : messageConversationFragment.getString(R.string.string_girl) : userLikeCount > 1 ? messageConversationFragment.getString(R.string.string_boys) : messageConversationFragment.getString(R.string.string_boy);
            String maxLikeMe = String.valueOf(userLikeCount);
            // Counts above 99 are replaced by the capped text. The same capped text is used both
            // in the number view and inside the description.
            if (userLikeCount > 99) {
                maxLikeMe = messageConversationFragment.getString(R.string.string_max_unread_num);
            }
            messageConversationFragment.tvMessageListLikeMeNum.setText(maxLikeMe);
            messageConversationFragment.tvMessageLikeMeDesc.setText(messageConversationFragment.getString(R.string.string_message_list_like_me_desc, maxLikeMe, likeMeGenderText));
            int newUserLikeCount = likeMeFirst3AndCountResult.getNewUserLikeCount();
            String maxLikeMeUnread = String.valueOf(newUserLikeCount);
            if (newUserLikeCount > 99) {
                maxLikeMeUnread = messageConversationFragment.getString(R.string.string_max_unread_num);
            }
            messageConversationFragment.tvMessageLikeMeUnread.setText(maxLikeMeUnread);
            // 0 is View.VISIBLE and 8 is View.GONE, so the unread badge shows only when there are
            // new likes.
            messageConversationFragment.tvMessageLikeMeUnread.setVisibility(newUserLikeCount > 0 ? 0 : 8);
            int userVisitorCount = likeMeFirst3AndCountResult.getUserVisitorCount();
            String visitorGenderText = maleGender.equals(gender.toLowerCase()) ? userVisitorCount > 1 ? messageConversationFragment.getString(R.string.string_girls) : messageConversationFragment.getString(R.string.string_girl) : userVisitorCount > 1 ? messageConversationFragment.getString(R.string.string_boys) : messageConversationFragment.getString(R.string.string_boy);
            String maxVisitors = String.valueOf(userVisitorCount);
            if (userVisitorCount > 99) {
                maxVisitors = messageConversationFragment.getString(R.string.string_max_unread_num);
            }
            messageConversationFragment.tvMessageListVisitorsNum.setText(maxVisitors);
            messageConversationFragment.tvMessageVisitorsDesc.setText(messageConversationFragment.getString(R.string.string_message_list_visitors_desc, maxVisitors, visitorGenderText));
            int newUserVisitorCount = likeMeFirst3AndCountResult.getNewUserVisitorCount();
            String maxVisitorsUnread = String.valueOf(newUserVisitorCount);
            if (newUserVisitorCount > 99) {
                maxVisitorsUnread = messageConversationFragment.getString(R.string.string_max_unread_num);
            }
            messageConversationFragment.tvMessageVisitorsUnread.setText(maxVisitorsUnread);
            messageConversationFragment.tvMessageVisitorsUnread.setVisibility(newUserVisitorCount > 0 ? 0 : 8);
            List<LikeMeInfo> likeMeFirst3List = likeMeFirst3AndCountResult.getLikeMeFirst3List();
            // With no like-me entries, a default image of the opposite gender's artwork is shown;
            // otherwise only the first entry's photo is used.
            if (likeMeFirst3List == null || likeMeFirst3List.size() <= 0) {
                int likeMeDefaultPhoto = maleGender.equals(gender.toLowerCase()) ? R.mipmap.img_message_like_me_photo_female_default : R.mipmap.img_message_like_me_photo_male_default;
                Glide.with(messageConversationFragment.getContext()).load(likeMeDefaultPhoto).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(messageConversationFragment.ivWhoLikeMePhoto);
            } else {
                Glide.with(messageConversationFragment.getContext()).load(likeMeFirst3List.get(0).getPhoto()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(messageConversationFragment.ivWhoLikeMePhoto);
            }
            UserInfo top1UserVisitor = likeMeFirst3AndCountResult.getTop1UserVisitor();
            if (top1UserVisitor != null) {
                Glide.with(messageConversationFragment.getContext()).load(top1UserVisitor.getPhoto()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(messageConversationFragment.ivVisitorsPhoto);
                // These returns end the method, so the fallback code below runs only when the
                // result is null.
                return;
            } else {
                Glide.with(messageConversationFragment.getContext()).load(maleGender.equals(gender.toLowerCase()) ? R.mipmap.img_message_visitors_photo_female_default : R.mipmap.img_message_visitors_photo_male_default).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(messageConversationFragment.ivVisitorsPhoto);
                return;
            }
        }
        // The null-result path uses only the singular gender word, because every count is 0.
        String userGender = SPUtil.getInstance().getUserGender();
        String genderText = messageConversationFragment.getString(GenderEnum.GENDER_MALE.getGender().equals(userGender.toLowerCase()) ? R.string.string_girl : R.string.string_boy);
        messageConversationFragment.tvMessageListLikeMeNum.setText("0");
        messageConversationFragment.tvMessageLikeMeDesc.setText(messageConversationFragment.getString(R.string.string_message_list_like_me_desc, "0", genderText));
        messageConversationFragment.tvMessageLikeMeUnread.setVisibility(View.GONE);
        messageConversationFragment.tvMessageListVisitorsNum.setText("0");
        messageConversationFragment.tvMessageVisitorsDesc.setText(messageConversationFragment.getString(R.string.string_message_list_visitors_desc, "0", genderText));
        messageConversationFragment.tvMessageVisitorsUnread.setVisibility(View.GONE);
        Glide.with(messageConversationFragment.getContext()).load(GenderEnum.GENDER_MALE.getGender().equals(userGender.toLowerCase()) ? R.mipmap.img_message_like_me_photo_female_default : R.mipmap.img_message_like_me_photo_male_default).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(messageConversationFragment.ivWhoLikeMePhoto);
        Glide.with(messageConversationFragment.getContext()).load(GenderEnum.GENDER_MALE.getGender().equals(userGender.toLowerCase()) ? R.mipmap.img_message_visitors_photo_female_default : R.mipmap.img_message_visitors_photo_male_default).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(messageConversationFragment.ivVisitorsPhoto);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public final void initViews() {
        // The enable-notifications tip is shown only while notifications are disabled for the app
        // (8 = GONE, 0 = VISIBLE).
        this.rlNoticeEnableTips.setVisibility(NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? 8 : 0);
        // The list ignores touches while a refresh or a load-more is running.
        this.srlMessageListRefresh.setDisableContentWhenRefresh(true);
        this.srlMessageListRefresh.setDisableContentWhenLoading(true);
        // Pull-to-refresh and load-more are delegated to MessageConversationRefreshListener.
        this.srlMessageListRefresh.setOnRefreshLoadMoreListener(new MessageConversationRefreshListener(this));
        this.rvConversationList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rvConversationList.setSwipeMenuCreator(this.swipeMenuCreator);
        this.rvConversationList.setOnItemMenuClickListener(this.itemMenuClickListener);
        // The adapter must be assigned before the load and the listener registration below, since
        // both of them write into it.
        ConversationAdapter conversationAdapter = new ConversationAdapter(R.layout.layout_conversation_list_item);
        this.adapter = conversationAdapter;
        this.rvConversationList.setAdapter(conversationAdapter);
        this.adapter.setOnItemClickListener(new ConversationItemClickListener(this));
        // The header summary is requested asynchronously, independently of the conversation list.
        HttpManager.getInstance().getLikeMeFirst3AndCount(new LikeMeFirst3Callback(this));
        loadConversationList();
        // Live changes are merged only after this registration; the first page is requested just
        // before it.
        V2TIMManager.getConversationManager().addConversationListener(this.conversationListener);
        // Seeds the unread badge once; after that, onTotalUnreadMessageCountChanged keeps it
        // current.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new ConversationUnreadCallback(this));
        AnalyticsTracker.logEvent(AnalyticsKey.Open_Chat_List);
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener so the SDK stops calling into this fragment and its adapter
        // after destruction.
        V2TIMManager.getConversationManager().removeConversationListener(this.conversationListener);
        super.onDestroy();
    }

    @OnClick({R.id.ll_visitors_layout, R.id.ll_who_like_me_layout, R.id.tv_notice_enable_button})
    public void onViewClicked(View view) {
        // Branches by view id through nested checks: visitors opens VisitorsActivity at the
        // bottom, who-like-me opens LikeMeListActivity and logs an event, and the notice button
        // requests notification permission. Any other id returns without doing anything.
        int id = view.getId();
        if (id != R.id.ll_visitors_layout) {
            if (id != R.id.ll_who_like_me_layout) {
                if (id != R.id.tv_notice_enable_button) {
                    return;
                }
                // Requests POST_NOTIFICATIONS through PermissionX, showing an explanation dialog
                // first when the library asks for one.
                com.permissionx.guolindev.request.PermissionBuilder permissionRequest = com.permissionx.guolindev.PermissionX.init(this).permissions("android.permission.POST_NOTIFICATIONS");
                permissionRequest.onExplainRequestReason(new com.permissionx.guolindev.callback.ExplainReasonCallback() {
                    @Override
                    public final void onExplainReason(com.permissionx.guolindev.request.ExplainScope explainReasonScope, List<String> list) {
                        explainReasonScope.showRequestReasonDialog(list, getString(R.string.string_request_permission_tips), getString(R.string.string_request_permission_allow), getString(R.string.string_request_permission_refuse));
                    }
                });
                permissionRequest.request(new com.permissionx.guolindev.callback.RequestCallback() {
                    @Override
                    public final void onResult(boolean granted, List<String> grantedList, List<String> deniedList) {
                        // The tip is hidden only when the permission is granted; after a denial it
                        // stays visible, so the user can try again.
                        if (granted) {
                            rlNoticeEnableTips.setVisibility(View.GONE);
                        }
                    }
                });
                return;
            }
            startActivityByClass(LikeMeListActivity.class);
            HashMap map = new HashMap();
            // Tags this Open_Who_Likes_Me event with Source "Others".
            map.put("Source", "Others");
            AnalyticsTracker.logEventWithParams(AnalyticsKey.Open_Who_Likes_Me, map);
            return;
        }
        startActivityByClass(VisitorsActivity.class);
    }
}
