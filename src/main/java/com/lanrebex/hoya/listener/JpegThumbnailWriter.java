/*
 * Makes a JPEG thumbnail for a media URL and reports where it was saved through the picture
 * library's key-value callback. Glide decodes the URL into a Bitmap. The target then re-encodes it
 * as JPEG at quality 60 into memory and writes those bytes to a new file under thumbnailDir. The
 * callback gets the URL as key and, as value, the file path on success, null after a write error,
 * or an empty string when Glide clears or fails the load.
 */
package com.lanrebex.hoya.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.lanrebex.hoya.HoyaApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;

public class JpegThumbnailWriter implements OnVideoThumbnailEventListener
{

    /**
     * The directory the files are written into. new File(thumbnailDir, name) accepts it with or
     * without a trailing separator.
     */
    public final String thumbnailDir;

    /**
     * Uses the given directory as it is and does not create it, so a missing directory makes
     * FileOutputStream throw and the callback gets a null path.
     */
    public JpegThumbnailWriter(String thumbnailDir)
    {
        this.thumbnailDir = thumbnailDir;
    }

    /**
     * Builds the Thumbnail folder under the app's external files directory, creates it if it is
     * absent, and stores its path with a trailing separator.
     */
    public JpegThumbnailWriter()
    {
        File externalFilesDir = HoyaApp.instance.getExternalFilesDir("");
        File thumbDir = new File(externalFilesDir.getAbsolutePath(), "Thumbnail");
        if (!thumbDir.exists())
            thumbDir.mkdirs();
        this.thumbnailDir = thumbDir.getAbsolutePath() + File.separator;
    }

    /**
     * Returns at once. The result arrives later through callback, once Glide calls one of the
     * target's methods.
     */
    @Override
    public final void onVideoThumbnail(final Context context, final String url, final OnKeyValueResultCallbackListener callback)
    {
        Glide.with(context).asBitmap().sizeMultiplier(0.6f).load(url).into(new CustomTarget<Bitmap>()
        {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
            {
                //压缩图像
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 60 on a 0 to 100 scale. The whole encoded image is held in memory before
                // anything is written to disk.
                resource.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                // Stays null unless opening, writing and flushing all succeed, so any IOException
                // reaches the callback as a null path.
                String thumbPath = null;
                FileOutputStream fos = null;
                try
                {
                    // The name is thumbnails_ followed by the current time in milliseconds and
                    // .jpg.
                    File file = new File(thumbnailDir, "thumbnails_" + System.currentTimeMillis() + ".jpg");
                    fos = new FileOutputStream(file);
                    fos.write(baos.toByteArray());
                    fos.flush();
                    thumbPath = file.getAbsolutePath();
                } catch (IOException e)
                {
                    e.printStackTrace();
                } finally
                {
                    // Runs whether or not the write succeeded. fos is still null if the file could
                    // not be opened.
                    PictureFileUtils.close(fos);
                    PictureFileUtils.close(baos);
                }
                // With a null callback the result is dropped, but the file has already been
                // written.
                if (callback != null)
                {
                    callback.onCallback(url, thumbPath);
                }
            }

            // A cleared or failed load reports "" as the path, which differs from the null
            // reported when writing fails.
            @Override
            public void onLoadCleared(Drawable placeholder)
            {
                if (callback != null)
                {
                    callback.onCallback(url, "");
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable)
            {
                if (callback != null)
                {
                    callback.onCallback(url, "");
                }
            }
        });
    }
}
