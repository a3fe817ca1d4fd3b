/*
 * Runs the picked images through the Luban library for the picture selector. It sets a size floor,
 * an output naming rule and a filter that lets only non-GIF files through, then starts
 * compression. Each finished file is reported to the selector's key-value callback, keyed by its
 * source path.
 */
package com.lanrebex.hoya.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.utils.DateUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Compresses the picked images and reports each result through the selector's callback.
 */
public class LubanCompressEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener callback) {
        Luban.Builder builder = Luban.with(context);
        // The whole list of picked URIs is handed to Luban in one batch.
        builder.load(source);

        // Files smaller than 100 KB are not compressed by Luban.
        builder.ignoreBy(100);
        builder.setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String filePath) {
                // The extension is taken from the last dot in the path and lowercased; a path with
                // no dot defaults to ".jpg".
                int indexOf = filePath.lastIndexOf(".");
                String postfix = indexOf != -1 ? filePath.substring(indexOf).toLowerCase() : ".jpg";
                postfix = !"gif".equals(postfix) ? ".webp" : postfix;
                // The output name is a generated CMP_ file name from DateUtils with the extension
                // joined on.
                return DateUtils.getCreateFileName("CMP_") + postfix;
            }
        });
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // The check is case-insensitive, so "A.JPG" matches; http paths fail the second
                // test here and fall through to the GIF check below.
                boolean flag = path.toLowerCase().endsWith(".jpg")
                        || path.toLowerCase().endsWith(".jpeg") || path.toLowerCase().endsWith(".png") ||
                        path.toLowerCase().endsWith(".heic");
                if (flag && !PictureMimeType.isHasHttp(path)) {
                    return true;
                }
                // Together with the check above, every path that does not end in ".gif" is
                // accepted, so only GIFs are left out of compression.
                return !path.toLowerCase().endsWith(".gif");
            }
        });
        builder.setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String source, File file) {
                // The result is keyed by the original source, so the selector can match it to the
                // right item.
                if (callback != null) {
                    callback.onCallback(source, file.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                // On error the path is null, so callers must null-check the second argument.
                if (callback != null) {
                    callback.onCallback(source, null);
                }
            }
        });
        // Compression starts here, and results come back through the listener above, one callback
        // per file.
        builder.launch();
    }
}
