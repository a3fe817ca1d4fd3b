/*
 * Uploads each image picked on the profile screen through MyProfileActivity.uploadPhoto after a
 * 100 ms delay. It makes one call per result, in list order, each with the flag false.
 */
package com.lanrebex.hoya.activity;

import android.os.Handler;

import java.util.ArrayList;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

class MyProfileImageSelectListener implements OnResultCallbackListener<LocalMedia> {
    private final MyProfileActivity activity;

    public MyProfileImageSelectListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> results) {
        // A Handler built with no argument binds to the calling thread's Looper, so this callback
        // must arrive on a thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < results.size(); i++) {
                    String path = results.get(i).getCompressPath();
                    MyProfileActivity.uploadPhoto(activity, path, false);
                }
            }
        }, 100);
    }

    @Override
    public void onCancel() {
    }
}
