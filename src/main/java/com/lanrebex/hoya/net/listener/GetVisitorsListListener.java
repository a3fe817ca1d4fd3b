package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.VisitorsListPageInfo;

/**
 * @方法说明: [获取访客列表回调]
 */
public interface GetVisitorsListListener {
    //获取visitors列表成功
    void onGetVisitorsListSuccess(VisitorsListPageInfo pageInfo);
    //获取visitors列表失败
    void onGetVisitorsListFailed(String code, String message);
}
