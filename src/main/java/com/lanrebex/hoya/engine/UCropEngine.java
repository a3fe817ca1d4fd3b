/*
 * Sets up a uCrop crop screen for the picture selector's crop step. It fixes a 1:2 frame with no
 * free-style cropping or bottom controls, and writes output to a Sandbox folder in the app's
 * external files directory. It uses the app's colours for the bars and loads previews through
 * UCropImageLoader.
 */
package com.lanrebex.hoya.engine;

import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class UCropEngine implements CropFileEngine {
    @Override
    public void onStartCrop(Fragment fragment, Uri source, Uri destination, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        // With free-style off and a 1:2 ratio (width 1, height 2), the frame stays twice as tall
        // as it is wide.
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(1.0f, 2.0f);
        File externalFilesDir = HoyaApp.instance.getExternalFilesDir("");
        // Cropped files go to a "Sandbox" folder inside the external files directory, which is
        // created if it does not exist.
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        String mDestinationPath = customFile.getAbsolutePath() + File.separator;
        options.setCropOutputPathDir(mDestinationPath);
        options.setDragSmoothToCenter(false);
        // When cropping several images, the user cannot skip one.
        options.isForbidSkipMultipleCrop(true);
        // Allows zooming up to 100 times the starting scale.
        options.setMaxScaleMultiplier(100f);
        // The status bar and toolbar share the disabled-button colour, with white icons and title.
        int statusBarColor = ContextCompat.getColor(HoyaApp.instance, R.color.color_button_disable);
        options.setStatusBarColor(statusBarColor);
        int toolbarColor = ContextCompat.getColor(HoyaApp.instance, R.color.color_button_disable);
        options.setToolbarColor(toolbarColor);
        int ucropToolbarWidgetColor = ContextCompat.getColor(HoyaApp.instance, R.color.white);
        options.setToolbarWidgetColor(ucropToolbarWidgetColor);

        // The selector's list of paths is passed in for the multi-image mode described below.
        UCrop uCrop = UCrop.of(source, destination, dataSource);
        uCrop.withOptions(options);
        UCropImageLoader imageLoader = new UCropImageLoader(this);
        uCrop.setImageEngine(imageLoader);
        // More than one entry opens the multi-image crop screen; a missing list, or one with zero
        // or one entries, opens the single-image screen. The result returns to the fragment with
        // the selector's request code (69), which its result handler matches.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
