package com.lanrebex.hoya.net.listener;

/**
 * @方法说明: [修改标签信息]
 */
public interface ModifyTagListener {
    //成功
    void onModifyTagSuccess();
    //失败
    void onModifyTagFailed(String code,String message);
}
