package com.lanrebex.hoya.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Small view, number and asset helpers shared by the screens.
 */
public class GeneralUtil {
    /**
     * Time of the last click let through by isFastClick.
     */
    private static long lastClickTime = 0L;

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Counts below 1000 as they are; larger ones shortened, e.g. 1234 gives "1.2k" and 2000000
     * gives "2m".
     */
    public static String getCountString(Context context, int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            return shorten(count / 1000f) + "k";
        }
        return shorten(count / 1000000f) + "m";
    }

    private static String shorten(float value) {
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /**
     * Unread badges show the number up to 99 and string_max_unread_num above that.
     */
    public static String getUnreadNumString(Context context, int count) {
        if (count > 99) {
            return context.getString(com.lanrebex.hoya.R.string.string_max_unread_num);
        }
        return String.valueOf(count);
    }

    /**
     * Dialling code for a country code such as "GB", looked up in assets/region.json; "" when the
     * country is not listed.
     */
    public static String getLocalAreaNum(Context context, String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        try {
            JSONArray sections = new JSONArray(getAssetsJsonString(context, "region.json"));
            for (int i = 0; i < sections.length(); i++) {
                JSONArray models = sections.getJSONObject(i).getJSONArray("models");
                for (int j = 0; j < models.length(); j++) {
                    JSONObject model = models.getJSONObject(j);
                    if (countryCode.equalsIgnoreCase(model.optString("short"))) {
                        return model.optString("num");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whole text of an asset file read as UTF-8; "" when it cannot be read.
     */
    public static String getAssetsJsonString(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Profile completeness in percent: photos count 20, and video, nickname, gender, birthday,
     * tags, bio, Snapchat and verification (status 1) 10 each.
     */
    public static int calculationInformationCompleteness(int photoCount, boolean videoPass, String nickname, String gender,
                                                         long birthday, boolean hasTag, String signature, String snapchat,
                                                         int verifiedStatus) {
        int percent = 0;
        for (String item : missingItems(photoCount, videoPass, nickname, gender, birthday, hasTag, signature, snapchat, verifiedStatus)) {
            percent += "Photos".equals(item) ? 20 : 10;
        }
        return 100 - percent;
    }

    /**
     * The items still missing from the profile, one per line, for the completeness dialog.
     */
    public static String checkInformationCompleteness(Context context, int photoCount, boolean videoPass, String nickname,
                                                      String gender, long birthday, boolean hasTag, String signature,
                                                      String snapchat, int verifiedStatus) {
        return TextUtils.join("\n", missingItems(photoCount, videoPass, nickname, gender, birthday, hasTag, signature, snapchat, verifiedStatus));
    }

    private static ArrayList<String> missingItems(int photoCount, boolean videoPass, String nickname, String gender,
                                                  long birthday, boolean hasTag, String signature, String snapchat,
                                                  int verifiedStatus) {
        ArrayList<String> items = new ArrayList<>();
        if (photoCount <= 0) items.add("Photos");
        if (!videoPass) items.add("Video");
        if (TextUtils.isEmpty(nickname)) items.add("Nickname");
        if (TextUtils.isEmpty(gender)) items.add("Gender");
        if (birthday <= 0) items.add("Birthday");
        if (!hasTag) items.add("Tags");
        if (TextUtils.isEmpty(signature)) items.add("Bio");
        if (TextUtils.isEmpty(snapchat)) items.add("Snapchat");
        if (verifiedStatus != 1) items.add("Verification");
        return items;
    }

    /**
     * Endless clockwise turn, one per second, for the "under review" icon.
     */
    public static void imageRotate(View view) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    /**
     * True for a click within 500 ms of the last one let through.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
