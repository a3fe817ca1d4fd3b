// Stands in for the uCrop fork's crop screen (not served): crops the input image to the requested aspect ratio (centred, no UI) and returns the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    static final int MAX_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startCrop();
    }

    /**
     * The activity crops as soon as it is created and always sets a result before finishing.
     * TUIKit's uCrop instead waits for the user to adjust and confirm the crop, and returns
     * RESULT_CANCELED when the user backs out; that result never occurs here.
     */
    void startCrop() {
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        load(input, bitmap -> {
            try {
                CropResult result = crop(bitmap, output);
                Intent data = new Intent();
                data.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
                data.putExtra("output", output);
                data.putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, result.aspectRatio);
                data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, result.width);
                data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, result.height);
                data.putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, result.offsetX);
                data.putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, result.offsetY);
                setResult(RESULT_OK, data);
            } catch (IOException e) {
                setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            }
            finish();
        });
    }

    /** Loads the image through the engine UCrop was given, else decodes it from the content resolver. */
    void load(Uri input, UCropImageEngine.OnCallbackListener<Bitmap> then) {
        if (UCrop.imageEngine != null) {
            UCrop.imageEngine.loadImage(this, input, MAX_SIZE, MAX_SIZE, then);
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = "file".equals(input.getScheme())
                ? new FileInputStream(input.getPath()) : getContentResolver().openInputStream(input)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException ignored) {
            // reported below as a crop error
        }
        then.onCall(bitmap);
    }

    /** Cuts the largest centred region with the aspect ratio of the intent's options and writes it as JPEG. */
    CropResult crop(Bitmap source, Uri output) throws IOException {
        if (source == null) {
            throw new IOException("image could not be loaded");
        }
        // Only the aspect ratio is read from the crop options. The frame, grid, circle layer,
        // free-style, scale and colour settings stored by UCrop.Options are ignored here, whereas
        // uCrop applies them to its crop view.
        float x = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float y = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        CropResult r = new CropResult();
        r.width = source.getWidth();
        r.height = source.getHeight();
        if (x > 0 && y > 0) {
            float ratio = x / y;
            if ((float) r.width / r.height > ratio) {
                r.width = Math.max(1, Math.round(r.height * ratio));
            } else {
                r.height = Math.max(1, Math.round(r.width / ratio));
            }
        }
        r.offsetX = (source.getWidth() - r.width) / 2;
        r.offsetY = (source.getHeight() - r.height) / 2;
        r.aspectRatio = (float) r.width / r.height;
        Bitmap cropped = Bitmap.createBitmap(source, r.offsetX, r.offsetY, r.width, r.height);
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + output);
            }
        }
        return r;
    }

    static final class CropResult {
        int width;
        int height;
        int offsetX;
        int offsetY;
        float aspectRatio;
    }
}
