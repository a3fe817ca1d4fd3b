// Stands in for the uCrop fork's multi-image crop screen (not served): crops every image of the data source like UCropActivity and returns them as a JSON array.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Crops each image of the data source in turn, with no step for the user. The fork's multiple-crop
 * screen instead shows the images in a gallery, where the user picks and crops each one.
 */
public class UCropMultipleActivity extends UCropActivity {

    @Override
    void startCrop() {
        ArrayList<String> sources = getIntent().getStringArrayListExtra(UCrop.EXTRA_CROP_TOTAL_DATA_SOURCE);
        Uri firstOutput = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        String dir = getIntent().getStringExtra(UCrop.EXTRA_CROP_OUTPUT_DIR);
        if (dir == null && firstOutput != null && firstOutput.getPath() != null) {
            dir = new File(firstOutput.getPath()).getParent();
        }
        JSONArray results = new JSONArray();
        cropNext(sources, 0, dir, results);
    }

    private void cropNext(ArrayList<String> sources, int index, String dir, JSONArray results) {
        if (sources == null || index >= sources.size()) {
            setResult(RESULT_OK, new Intent().putExtra("output", results.toString()));
            finish();
            return;
        }
        String source = sources.get(index);
        Uri input = source.startsWith("content:") || source.startsWith("file:") ? Uri.parse(source) : Uri.fromFile(new File(source));
        Uri output = Uri.fromFile(new File(dir, "CROP_" + System.currentTimeMillis() + "_" + index + ".jpg"));
        load(input, bitmap -> {
            try {
                CropResult r = crop(bitmap, output);
                results.put(new JSONObject().put("outPutPath", output.getPath()).put("imageWidth", r.width)
                        .put("imageHeight", r.height).put("offsetX", r.offsetX).put("offsetY", r.offsetY)
                        .put("aspectRatio", r.aspectRatio));
            } catch (IOException | JSONException e) {
                setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
                finish();
                return;
            }
            cropNext(sources, index + 1, dir, results);
        });
    }
}
