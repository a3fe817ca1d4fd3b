package com.lanrebex.hoya.net.listener;

/**
 * @方法说明: [地理位置解码完成回调]
 */
public interface LocationDecoderListener {
    //解码完成
    void onLocationDecoderFinished();
}
