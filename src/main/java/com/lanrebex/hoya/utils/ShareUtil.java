/*
 * Builds ACTION_SEND intents for plain text, or for an image with text. Both go through start,
 * which adds the optional subject and opens the system chooser.
 */
package com.lanrebex.hoya.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the system share sheet for text, or for an image with text.
 */
public class ShareUtil {
    private final Context context;

    private ShareUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call; nothing is shared between callers.
     */
    public static ShareUtil getInstance(Context context) {
        return new ShareUtil(context);
    }

    /**
     * title is the share sheet's title and subject goes to EXTRA_SUBJECT; either may be "".
     */
    public void shareText(String text, String title, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(intent, title, subject);
    }

    public void shareImgAndText(String text, String title, String subject, Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the app the user picks read the image content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, title, subject);
    }

    private void start(Intent intent, String title, String subject) {
        // A null or empty subject is left out of the intent.
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        Intent chooser = Intent.createChooser(intent, title);
        // NEW_TASK allows the chooser to start even when the stored context is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
