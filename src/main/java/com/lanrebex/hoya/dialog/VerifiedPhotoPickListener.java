/*
 * Click handler that opens the image picker for the verification dialog. It sets up cropping,
 * compression and a fast-sliding selection, and passes the result to a new VerifiedPhotoCallback
 * bound to the same holder.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.lanrebex.hoya.customview.MediaSelectionConfig;
import com.lanrebex.hoya.engine.LubanCompressEngine;
import com.lanrebex.hoya.engine.UCropEngine;

class VerifiedPhotoPickListener implements View.OnClickListener{

    public final GetVerifiedDialog.GetVerifiedHolder holder;

    public VerifiedPhotoPickListener(GetVerifiedDialog.GetVerifiedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A new callback is created per click; all callbacks write into the same holder.
        VerifiedPhotoCallback callback = new VerifiedPhotoCallback(holder);
        // The picker is created from the holder's context.
        PictureSelectionModel picture = new PictureSelectionModel(PictureSelector.create(holder.context), 1);
        picture.setImageEngine(MediaSelectionConfig.create());
        picture.isCameraAroundState(true);
        picture.isOriginalControl(true);
        picture.setCropEngine(new UCropEngine());
        picture.setCompressEngine(new LubanCompressEngine());
        picture.isFastSlidingSelect(true);
        // Starts the picker; the result comes back later through the callback's onResult or
        // onCancel.
        picture.forResult(callback);
    }
}
