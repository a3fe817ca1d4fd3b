/*
 * Base class for the app's fragments. onCreateView inflates the layout id a subclass returns,
 * binds its annotated view fields with ButterKnife, and then calls the subclass's initViews, so
 * subclasses do their setup there with views already bound. Small helpers start activities with or
 * without a bundle of extras and set a heavy display font on a text view. initTransferUtility
 * first requests AWS credentials and only then builds the S3 transfer utility.
 */
package com.lanrebex.hoya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.FontCache;
import com.lanrebex.hoya.utils.S3UploadUtil;
import com.lanrebex.hoya.utils.S3Util;

public abstract class BaseFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays null until initTransferUtility's credential request succeeds. On failure it is never
     * set.
     */
    public TransferUtility transferUtility;

    public final void startActivityWithExtras(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        // Binding must come before initViews, because subclasses read their @BindView fields
        // there.
        ButterKnife.bind(this, inflate);
        initViews();
        return inflate;
    }

    /**
     * Final and only delegates to super, so subclasses cannot hook view teardown here.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Final as well, so subclasses put all view setup in initViews instead.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    // Fetches AWS credentials, then creates the S3 transfer utility.
    public final void initTransferUtility() {
        HttpManager.getInstance().getAwsSts(new BaseListener() {
            @Override
            public final void onFailed(String code, String message) {
            }

            @Override
            public final void onSuccess() {
                // The onFailed branch is empty, so a failed request leaves transferUtility unset
                // with no error shown.
                BaseFragment.this.transferUtility = new S3Util().getTransferUtility(BaseFragment.this.getContext());
                new S3UploadUtil();
            }
        });
    }

    public final void setDrukFont(TextView textView) {
        // FontCache is looked up by the font name string resource, so the typeface comes from the
        // cache rather than being loaded on every call.
        textView.setTypeface(FontCache.getTypeface(getContext(), getString(R.string.font_name_druk_text_wide_heavy)));
    }

    public final void startActivityByClass(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
