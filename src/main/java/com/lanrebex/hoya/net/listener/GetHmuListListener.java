package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.HmuInfo;

import java.util.List;

/**
 * @方法说明: [获取HMU列表回调]
 */
public interface GetHmuListListener {
    //成功
    void onGetHmuListSuccess(List<HmuInfo> hmuList, List<Object> sortValues);
    //失败
    void onGetHmuListFailed(String code,String message);
}
