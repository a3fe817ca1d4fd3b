/*
 * Adapts an SDK group-member query result for the UI kit. On success each V2TIMGroupMemberFullInfo
 * in the returned list is converted, in order, into a GroupMemberInfo, and the new list goes to
 * the wrapped callback. Errors are forwarded with their code and description.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GroupMemberListCallback implements V2TIMValueCallback {

    public final IUIKitCallback callback;


    public GroupMemberListCallback(GroupMemberFetcher fetcher, IUIKitCallback callback) {
        this.callback = callback;
    }

    public final void onError(int code, String desc) {
        TUIChatUtils.callbackOnError(this.callback, code, desc);
    }

    /**
     * The raw result is cast to a list of full member infos; an empty list gives an empty list on
     * success.
     */
    public final void onSuccess(Object infos) {
        List<V2TIMGroupMemberFullInfo> memberFullInfoList = (List) infos;
        List<GroupMemberInfo> groupMemberInfoList = new ArrayList();
        Iterator<V2TIMGroupMemberFullInfo> iterator = memberFullInfoList.iterator();
        while (iterator.hasNext()) {
            // Each entry gets a fresh GroupMemberInfo filled by covertTIMGroupMemberInfo, and the
            // return value of that call is what gets stored.
            GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
            groupMemberInfoList.add(groupMemberInfo.covertTIMGroupMemberInfo(iterator.next()));
        }
        TUIChatUtils.callbackOnSuccess(this.callback, groupMemberInfoList);
    }
}
