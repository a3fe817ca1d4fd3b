package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.TagData;

import java.util.List;

/**
 * @方法说明: [获取标签列表]
 */
public interface GetTagConfigListener {
    //成功
    void onGetTagConfigSuccess(List<TagData> tagList);
    //失败
    void onGetTagConfigFailed(String code,String message);
}
