/*
 * Shows a web page in a WebView inside HomeActivity and hides the activity's bar while the page is
 * open. newInstance stores the address in the arguments under "url". onCreateView inflates the
 * binding, keeps the host activity and calls initViews, which loads the address with JavaScript
 * enabled and hides the progress bar when loading finishes. Leaving through the hardware back key
 * or the nav back button shows the bar again, hides the keyboard and pops the back stack.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.databinding.FragmentLocationWebviewBinding;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.util.AutoClearedValue;

import javax.inject.Inject;

@ActivityScope
public class LocationWebFragment extends BaseFragment {

    private HomeActivity homeActivity;
    /**
     * Holds the inflated binding, and every view access in this class goes through get().
     */
    private AutoClearedValue<FragmentLocationWebviewBinding> mBinding;

    @Inject
    public LocationWebFragment() {
    }

    public static LocationWebFragment newInstance(String url) {
        LocationWebFragment fragment = new LocationWebFragment();
        Bundle args = new Bundle();

        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        homeActivity.hideBar();
        // The root view has to be focusable and focused to receive key events, or the back-key
        // listener below never fires.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener((view, i, keyEvent) -> {
            // Only the ACTION_DOWN of the back key is consumed. Its ACTION_UP and every other key
            // return false and pass on.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    homeActivity.showBar();
                    hideKeyboard();
                    getFragmentManager().popBackStack();
                    return true;
                }
            }
            return false;
        });
        clickBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLocationWebviewBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_webview, container, false);
        this.mBinding = new AutoClearedValue<>(this, mBinding);
        // mActivity comes from BaseFragment, and this cast throws ClassCastException if the
        // fragment is attached to any activity other than HomeActivity.
        homeActivity = (HomeActivity) mActivity;
        homeActivity.hideBar();
        initViews();
        return mBinding.getRoot();
    }

    void initViews() {
        String url = getArguments().getString("url");
        String webUrl = url.startsWith("http") ? url : "https://" + url;
        mBinding.get().pccWebView.loadUrl(webUrl);
        mBinding.get().pccWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.get().pccWebView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("LocationWebFragment", "onPageStarted: " + url);
                if (url.contains("code=")) {
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default result lets the WebView follow links itself inside this
                // page.
                return super.shouldOverrideUrlLoading(view, request);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any exception raised while reaching the progress bar is logged instead of
                // thrown, so this callback cannot crash the screen.
                try {
                    mBinding.get().progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e("LocationWebFragment", e.getMessage());
                }
                Log.e("LocationWebFragment", "onPageFinished: " + url);
            }
        });
        clickBack();
    }

    private void clickBack() {
        // Runs the same exit steps as the back key in onResume: show the bar, hide the keyboard,
        // then pop the back stack.
        mBinding.get().navBack.setOnClickListener(view -> {
            homeActivity.showBar();
            hideKeyboard();
            getFragmentManager().popBackStack();
        });
    }
}
