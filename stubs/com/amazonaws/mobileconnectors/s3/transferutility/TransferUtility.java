// Stand-in for the AWS SDK's TransferUtility (com.amazonaws.mobileconnectors.s3.transferutility): no S3 here; an
// upload copies the file to <folder>/<key>, the folder being the system property "s3.local.dir" (default: "s3" in
// the app's files folder), and reports its progress and end to the listener on the main thread.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Context context;
    private final String defaultBucket;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TransferUtility(Context context, String defaultBucket) {
        this.context = context;
        this.defaultBucket = defaultBucket;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Uploads to the default bucket. */
    public TransferObserver upload(String key, File file) {
        if (defaultBucket == null) {
            throw new IllegalArgumentException("TransferUtility has not been configured with a default bucket.");
        }
        if (file == null || file.isDirectory() || !file.exists()) {
            throw new IllegalArgumentException("Invalid file: " + file);
        }
        TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement());
        // The bucket is not part of the path, so the same key in two buckets maps to one local
        // file.
        File target = new File(System.getProperty("s3.local.dir", new File(context.getFilesDir(), "s3").getPath()), key);
        // The whole copy runs on the main thread and blocks it for as long as the file takes to
        // copy, whereas the SDK transfers on background threads and only reports to listeners.
        mainHandler.post(() -> copy(observer, file, target));
        return observer;
    }

    private static void copy(TransferObserver observer, File source, File target) {
        observer.changeState(TransferState.IN_PROGRESS);
        long total = source.length();
        long done = 0;
        File folder = target.getParentFile();
        try {
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    observer.progress(done, total);
                }
            }
        } catch (IOException e) {
            observer.fail(e);
            return;
        }
        observer.changeState(TransferState.COMPLETED);
    }

    public static class Builder {
        private Context context;
        private AmazonS3Client s3;
        private String defaultBucket;

        public Builder context(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder s3Client(AmazonS3Client s3) {
            this.s3 = s3;
            return this;
        }

        public Builder defaultBucket(String bucket) {
            this.defaultBucket = bucket;
            return this;
        }

        public TransferUtility build() {
            if (context == null) {
                throw new IllegalArgumentException("Context is required please set using .context(applicationContext)");
            }
            if (s3 == null) {
                throw new IllegalArgumentException("AmazonS3 client is required please set using .s3Client(yourAmazonS3Client)");
            }
            return new TransferUtility(context, defaultBucket);
        }
    }
}
