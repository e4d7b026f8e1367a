/*
 * Shows a privacy-policy screen and hides the host activity's bar while the screen is visible.
 * onCreateView inflates the data-binding layout, wraps the binding in AutoClearedValue, keeps the
 * host as HomeActivity and hides its bar. onViewCreated builds the header text and wires the back
 * button. onDestroyView shows the bar again. homeActivity is assigned only in onCreateView, and
 * the later callbacks read it, so they rely on that call order.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.FragmentPrivacyPolicyBinding;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.util.AutoClearedValue;

import javax.inject.Inject;

@ActivityScope
public class PrivacyPolicyFragment extends BaseFragment {

    private AutoClearedValue<FragmentPrivacyPolicyBinding> mBinding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AppPreferences preferences;

    private HomeActivity homeActivity;

    @Inject
    public PrivacyPolicyFragment() {
        Log.i("PrivacyPolicyFragment", "PrivacyPolicyFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentPrivacyPolicyBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy, container, false);
        mBinding = new AutoClearedValue<>(this, binding);

        // The cast throws ClassCastException unless the host activity is a HomeActivity.
        homeActivity = (HomeActivity) mActivity;
        // The bar hidden here is shown again by the back button below and in onDestroyView.
        homeActivity.hideBar();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // This runs before super, so the bar comes back however the view is torn down, not only
        // through the back button.
        homeActivity.showBar();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.the_developer));
        // start is taken after the first string, so the bold span covers exactly the notify_llc
        // text. For example, if the first string has 14 characters and the second has 10, the span
        // runs from 14 to 24.
        int start = builder.length();
        builder.append(getString(R.string.notify_llc));
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the privacy-practices text appended next from inheriting
        // the bold style.
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(getString(R.string.app_privacy_practices));

        mBinding.get().headerMsg.setText(builder);

        // The keyboard is hidden before the pop, so it does not stay open over the screen
        // underneath.
        mBinding.get().navBack.setOnClickListener(v -> {
            homeActivity.showBar();
            hideKeyboard();
            getFragmentManager().popBackStack();
        });
    }
}
