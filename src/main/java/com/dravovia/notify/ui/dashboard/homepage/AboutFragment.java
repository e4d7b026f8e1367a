/*
 * Shows the About screen inside HomeActivity and lets the user return to the previous screen.
 * onCreateView inflates the layout, keeps the binding in an AutoClearedValue tied to this
 * fragment, casts the host activity and hides its bar. onResume hides the bar again and installs
 * the back handling. The on-screen back button and the hardware back key both do the same three
 * steps: show the bar, hide the keyboard, then pop the fragment back stack, so the bar is back
 * before the previous screen appears.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.LayoutAboutBinding;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.util.AutoClearedValue;

import javax.inject.Inject;

@ActivityScope
public class AboutFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AppPreferences preferences;

    private AutoClearedValue<LayoutAboutBinding> mBinding;
    /**
     * Set in onCreateView; onResume and both back handlers dereference it, so they rely on
     * onCreateView having run first.
     */
    private HomeActivity homeActivity;

    @Inject
    public AboutFragment() {
        Log.i("About", "about");
    }


    /**
     * Runs after onCreateView, so homeActivity, mBinding and getView() are already set when this
     * executes.
     */
    @Override
    public void onResume() {
        super.onResume();
        homeActivity.hideBar();
        refreshView();

        // The view must be focusable and hold focus, or the key listener below receives no key
        // events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the press of the back key is consumed. All other events return false and pass
            // on to the default handling.
            if (event.getAction()==KeyEvent.ACTION_DOWN) {
                if (keyCode==KeyEvent.KEYCODE_BACK) {
                    homeActivity.showBar();
                    hideKeyboard();
                    getFragmentManager().popBackStack();
                    return true;
                }

            }
            return false;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutAboutBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_about, container, false);
        mBinding = new AutoClearedValue<>(this, binding);
        // Throws ClassCastException if the host activity is not a HomeActivity.
        homeActivity = (HomeActivity) mActivity;
        homeActivity.hideBar();
        refreshView();
        return binding.getRoot();
    }


    /**
     * Setting the listener again on each call replaces the earlier one instead of adding a second.
     */
    private void refreshView() {
        mBinding.get().navBack.setOnClickListener(v -> {
            homeActivity.showBar();
            hideKeyboard();
            getFragmentManager().popBackStack();
        });
    }


}
