package com.lanrebex.hoya.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.j_2;
import top.zibin.luban.l_2;
import top.zibin.luban.m_2;

/**
 * Compresses the picked images and reports each result through the selector's callback.
 */
public class LubanCompressEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener callback) {
        j_2.a_2 builder = new j_2.a_2(context);
        builder.b(source);

        builder.c = 100;
        builder.d = new m_2() {
            @Override
            public String a(String filePath) {
                // Builds the output name from a lowercased extension that includes the dot, or
                // .jpg when there is none. Example: "photo.PNG" gives ".png", which then becomes
                // ".webp".
                int indexOf = filePath.lastIndexOf(".");
                String postfix = indexOf != -1 ? filePath.substring(indexOf).toLowerCase() : ".jpg";
                postfix = !"gif".equals(postfix) ? ".webp" : postfix;
                return com.luck.picture.lib.utils.d_2.c("CMP_") + postfix;
            }
        };
        builder.f = new top.zibin.luban.b_2() {
            @Override
            public boolean a(String path) {
                // Checks are case-insensitive; overall the result is false only for paths ending
                // in .gif.
                boolean flag = path.toLowerCase().endsWith(".jpg")
                        || path.toLowerCase().endsWith(".jpeg") || path.toLowerCase().endsWith(".png") ||
                        path.toLowerCase().endsWith(".heic");
                if (flag && !PictureMimeType.isHasHttp(path)) {
                    return true;
                }
                return !path.toLowerCase().endsWith(".gif");
            }
        };
        builder.e = new l_2() {
            @Override
            public void onStart() {

            }

            @Override
            public void a(File file, String source) {
                // On success, the original source path is paired with the compressed file's
                // absolute path.
                if (callback != null) {
                    callback.onCallback(source, file.getAbsolutePath());
                }
            }

            @Override
            public void onError(String message) {
                // On error, the message takes the source slot and the path is null, so callers
                // must null-check the second argument.
                if (callback != null) {
                    callback.onCallback(message, null);
                }
            }
        };
        builder.a();
    }
}
