// Stand-in for the Branch SDK's Branch (io.branch.referral): no attribution service here. A session starts on the
// main thread and answers that it came from no Branch deep link (any other link it was opened with is passed on as
// "+non_branch_link").
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error);
    }

    private static final String TAG = "BranchSDK";
    private static Branch instance;
    private static boolean loggingEnabled;

    private Branch() {
    }

    public static void enableLogging() {
        loggingEnabled = true;
    }

    /**
     * The context is ignored here; the real getAutoInstance uses it to read the Branch key from
     * the app manifest.
     */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener referralListener;
        private BranchUniversalReferralInitListener universalListener;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener listener) {
            referralListener = listener;
            return this;
        }

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener listener) {
            universalListener = listener;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /**
         * Unlike the real SDK, no request goes to the Branch servers; the answer is only posted to
         * the main looper.
         */
        public void init() {
            Uri link = data != null ? data : activity.getIntent().getData();
            new Handler(Looper.getMainLooper()).post(() -> finish(link));
        }

        /** Starts the session again for the intent the activity now holds. */
        public void reInit() {
            data = null;
            init();
        }

        private void finish(Uri link) {
            BranchError error = null;
            JSONObject params = new JSONObject();
            if (instance == null) {
                error = new BranchError("Branch is not set up: Branch.getAutoInstance() was not called");
            } else {
                try {
                    params.put("+clicked_branch_link", false);
                    if (link != null) {
                        params.put("+non_branch_link", link.toString());
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (loggingEnabled) {
                Log.i(TAG, error != null ? error.getMessage() : "session started: " + params);
            }
            if (referralListener != null) {
                referralListener.onInitFinished(error != null ? null : params, error);
            }
            if (universalListener != null) {
                // Both are always null here, where the real SDK fills them for a Branch link.
                universalListener.onInitFinished(null, null, error);
            }
        }
    }
}
