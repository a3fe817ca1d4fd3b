package com.lanrebex.hoya.activity;

import android.os.Handler;

import java.util.ArrayList;

import thumbnail.MediaSelectListener;

class MyProfileImageSelectListener implements MediaSelectListener<com.luck.picture.lib.entity.a_2> {
    private final MyProfileActivity activity;

    public MyProfileImageSelectListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaSelected(ArrayList<com.luck.picture.lib.entity.a_2> results) {
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread.
        Handler handler = new Handler();
        // Uploads start 100 ms after selection, one call per selected path, in selection order.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < results.size(); i++) {
                    String path = results.get(i).e;
                    MyProfileActivity.uploadPhoto(activity, path, false);
                }
            }
        }, 100);
    }

    @Override
    public void onCancel() {
    }
}
