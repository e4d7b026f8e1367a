/*
 * Gives fragments the same binding and view-model wiring as BaseActivity, split over two
 * callbacks. onCreateView only inflates the binding. onViewCreated then creates the view model,
 * binds it and subscribes to its UI events. The observers use the view's lifecycle owner, so they
 * go away with the view and are added again when a new view is created, never doubling up. The
 * dialog and binding belong to the view, so they are released in onDestroyView rather than
 * onDestroy.
 */
package com.norrira.chat.mvvm.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norrira.chat.util2.DialogFactory;

/**
 * The fragment counterpart of BaseActivity, shown by ContainerActivity. The view model's finish
 * closes the hosting activity.
 */
public abstract class BaseFragment2<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected B binding;
    protected VM viewModel;
    private MaterialDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = createViewModel();
        binding.setVariable(getVariableId(), viewModel);
        // The view's lifecycle, not the fragment's, stops the layout from being updated after its
        // view is gone.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // This is the fragment's own lifecycle, so the view model's ON_DESTROY hook runs when the
        // fragment is destroyed, not when only its view is.
        getLifecycle().addObserver(viewModel);
        registerUIChangeCallbacks();
        initData();
    }

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The BR id of the layout variable that receives the view model.
     */
    public abstract int getVariableId();

    public abstract VM createViewModel();

    /**
     * Runs once the binding and view model are ready.
     */
    public void initData() {
    }

    private void registerUIChangeCallbacks() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(getViewLifecycleOwner(), this::showDialog);
        uc.dismissDialogEvent.observe(getViewLifecycleOwner(), v -> dismissDialog());
        uc.startActivityEvent.observe(getViewLifecycleOwner(), r -> {
            // requireContext throws once the fragment is detached; the observer only fires while
            // the view lifecycle is active, when a context exists.
            Intent intent = new Intent().setClassName(requireContext(), r.className);
            if (r.bundle != null) {
                intent.putExtras(r.bundle);
            }
            startActivity(intent);
        });
        uc.startContainerActivityEvent.observe(getViewLifecycleOwner(), r -> {
            Intent intent = new Intent(requireContext(), ContainerActivity.class);
            intent.putExtra(ContainerActivity.FRAGMENT, r.className);
            if (r.bundle != null) {
                intent.putExtra(ContainerActivity.BUNDLE, r.bundle);
            }
            startActivity(intent);
        });
        uc.finishEvent.observe(getViewLifecycleOwner(), v -> requireActivity().finish());
    }

    public void showDialog(String title) {
        dismissDialog();
        dialog = DialogFactory.createProgressDialog(requireContext(), title, true).show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super so the dialog never outlives the view it was shown over.
        dismissDialog();
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }
}
