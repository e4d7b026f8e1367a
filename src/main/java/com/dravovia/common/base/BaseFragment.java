package com.dravovia.common.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import dagger.android.support.DaggerFragment;

/**
 * Common parent of the app's injected fragments. It keeps the host activity in mActivity, which
 * the screens cast to their own host (UserActivity, HomeActivity).
 */
public class BaseFragment extends DaggerFragment {

    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    /**
     * Closes the soft keyboard of the focused view, or of this fragment's view when nothing has
     * focus.
     */
    public void hideKeyboard() {
        View view = mActivity.getCurrentFocus();
        if (view == null) {
            view = getView();
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
