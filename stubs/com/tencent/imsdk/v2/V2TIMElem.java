// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), served by an in-process IM cloud.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class V2TIMElem implements Serializable {

    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * The cloud keeps the sender's file where it was sent from; a download copies it to the path
     * the receiver asks for, reporting progress per block.
     */
    static void download(String source, String path, V2TIMDownloadCallback callback) {
        File from = source == null ? null : new File(source.startsWith("file://") ? source.substring(7) : source);
        if (from == null || !from.isFile() || path == null) {
            callback.onError(V2TIMManager.ERR_FILE_NOT_FOUND, "file not found: " + source);
            return;
        }
        File to = new File(path);
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        long total = from.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                callback.onProgress(new V2ProgressInfo(done, total));
            }
        } catch (IOException e) {
            callback.onError(V2TIMManager.ERR_FILE_NOT_FOUND, e.toString());
            return;
        }
        callback.onSuccess();
    }
}
