package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.MatchUserInfo;

import java.util.List;

/**
 * @方法说明: [获取标签聚合用户列表回调]
 */
public interface GetTagAggregationListListener {
    //成功
    void onGetTagAggregationListSuccess(List<MatchUserInfo> userList, List<Object> sortValues,int totalHits);
    //失败
    void onGetTagAggregationListFailed(String code,String message);
}
