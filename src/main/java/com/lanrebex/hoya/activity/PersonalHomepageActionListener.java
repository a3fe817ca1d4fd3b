/*
 * Runs the profile action a confirm dialog was opened for, chosen by type, against the viewed
 * user's id. The request callbacks receive this listener and reach the activity through it. Any
 * other type and a cancel do nothing.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.HttpManager;

import callbacks.DialogConfirmListener;

class PersonalHomepageActionListener implements DialogConfirmListener {

    /**
     * Package-private so that LikeRemoveCallback and BlockUserSuccessListener can reach the
     * activity.
     */
    final PersonalHomepageActivity activity;
    private final int type;

    public PersonalHomepageActionListener(PersonalHomepageActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onConfirm() {
        // 1: remove like, 2: block user
        switch (type) {
            case 1:
                HttpManager.getInstance().delLike(activity.userId, new LikeRemoveCallback(this));
                break;
            case 2:
                HttpManager.getInstance().addBlackList(activity.userId, new BlockUserSuccessListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel() {
        
    }
}
