package com.lanrebex.hoya.engine;

import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;
import com.yalantis.ucrop.k_2;
import com.yalantis.ucrop.r_2;

import java.io.File;
import java.util.ArrayList;

public class UCropEngine implements com.luck.picture.lib.engine.b_2 {
    @Override
    public void a(com.luck.picture.lib.basic.b_2 fragment, Uri source, Uri destination, ArrayList dataSource) {
        k_2.a_2 options = new k_2.a_2();
        // Fixed crop: bottom controls hidden, free-style off, frame shown, grid hidden, aspect
        // ratio X 1 to Y 2.
        options.a.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        options.a.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
        options.a.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
        options.a.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
        options.a.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false);
        options.a.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
        options.a.putFloat("com.yalantis.ucrop.AspectRatioY", 2.0f);
        File externalFilesDir = HoyaApp.instance.getExternalFilesDir("");
        // Cropped output goes to a Sandbox folder under the app's external files directory,
        // created on first use.
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The trailing separator makes the output dir end with a path separator, ready for file
        // names.
        String mDestinationPath = customFile.getAbsolutePath() + File.separator;
        options.a.putString("com.yalantis.ucrop.CropOutputDir", mDestinationPath);
        options.a.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", false);
        options.a.putBoolean("com.yalantis.ucrop.ForbidSkipCrop", true);
        options.a.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 100f);
        int statusBarColor = ContextCompat.getColor(HoyaApp.instance, R.color.color_button_disable);
        options.a.putInt("com.yalantis.ucrop.StatusBarColor", statusBarColor);
        int toolbarColor = ContextCompat.getColor(HoyaApp.instance, R.color.color_button_disable);
        options.a.putInt("com.yalantis.ucrop.ToolbarColor", toolbarColor);
        int ucropToolbarWidgetColor = ContextCompat.getColor(HoyaApp.instance, R.color.white);
        options.a.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ucropToolbarWidgetColor);

        k_2 uCrop = k_2.a(source, destination, dataSource);
        // The options are merged over the bundle built from source, destination and dataSource, so
        // matching keys take these values.
        uCrop.b.putAll(options.a);
        UCropImageLoader imageLoader = new UCropImageLoader(this);
        ArrayList<String> dataList = uCrop.b.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        uCrop.b.getBoolean("com.yalantis.ucrop.CustomLoaderCropBitmap", false);
        if (dataList != null) {
            dataList.size();
        }
        r_2.a = imageLoader;
        FragmentActivity activity = fragment.requireActivity();
        // More than one entry opens the multi-image crop screen; a missing list, or one with zero
        // or one entries, opens the single-image screen.
        ArrayList<String> cropTotalDataSource = uCrop.b.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        if (cropTotalDataSource != null && cropTotalDataSource.size() > 1) {
            uCrop.a.setClass(activity, UCropMultipleActivity.class);
        } else {
            uCrop.a.setClass(activity, UCropActivity.class);
        }
        uCrop.a.putExtras(uCrop.b);
        // The result returns to the fragment with request code 69, which the receiving handler
        // must match.
        fragment.startActivityForResult(uCrop.a, 69);
    }
}
