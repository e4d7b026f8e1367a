/*
 * Inflates its data-binding layout once per view and keeps the binding in an AutoClearedValue tied
 * to this fragment. It reads the current user from the injected preferences, so mPrefer must be
 * set before onCreateView runs.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.CoworkersFragmentBinding;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.util.AutoClearedValue;

import javax.inject.Inject;

/**
 * Tab 1 of HomeActivity when no chat-module app id is stored. It shows the user's name and opens
 * the contact list (HomeFragment) for channels (tag "2") or caregivers (tag "3") over
 * content_frame.
 */
@ActivityScope
public class CoworkersFragment extends BaseFragment {

    /**
     * onCreateView calls getUser().getUsername() on it, so getUser must return a user by then.
     */
    @Inject
    AppPreferences mPrefer;

    @Inject
    ViewModelProvider.Factory viewFactory;

    private AutoClearedValue<CoworkersFragmentBinding> mBinding;

    /**
     * The title is stored in the argument bundle, which the framework keeps when it re-creates the
     * fragment.
     */
    public static CoworkersFragment newInstance(String title) {
        CoworkersFragment fragment = new CoworkersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    public CoworkersFragment() {
        Log.i("CoworkersFragment", "CoworkersFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoworkersFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.coworkers_fragment, container, false);
        mBinding = new AutoClearedValue<>(this, binding);
        mBinding.get().userName.setText(mPrefer.getUser().getUsername());
        mBinding.get().llChannels.setOnClickListener(v -> openList("2"));
        mBinding.get().llCaregivers.setOnClickListener(v -> openList("3"));
        return binding.getRoot();
    }

    /**
     * Adds the list over content_frame and onto the back stack; its back button pops it.
     */
    private void openList(String tag) {
        // Call it only while the fragment is attached, because getActivity() is null otherwise.
        // add keeps this fragment in content_frame under the list, and commitAllowingStateLoss
        // lets the commit go through after state is saved, at the cost of losing it on restore.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .add(R.id.content_frame, HomeFragment.newInstance(tag))
                .addToBackStack("home_page").commitAllowingStateLoss();
    }
}
