/*
 * Gives data-bound activities one shared setup: a subclass supplies the layout, the binding
 * variable id and the view model, and onCreate wires them in a fixed order before calling
 * initData. The view model's one-shot UI events are observed with the activity as owner, so they
 * arrive only while it is active and stop when it is destroyed. At most one progress dialog is
 * held, and it is dismissed before the binding is released.
 */
package com.norrira.chat.mvvm.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norrira.chat.util2.DialogFactory;

/**
 * Inflates the layout through data binding, binds the view model to it under getVariableId, and
 * carries out the view model's UI requests (dialogs, navigation, finish).
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected B binding;
    protected VM viewModel;
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model exists before inflation so it can be bound as soon as the binding is
        // created.
        viewModel = createViewModel();
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        binding.setVariable(getVariableId(), viewModel);
        // With the activity as lifecycle owner, LiveData values used in the layout update the
        // views by themselves.
        binding.setLifecycleOwner(this);
        // Registering the view model as a lifecycle observer is what makes its ON_DESTROY hook
        // run.
        getLifecycle().addObserver(viewModel);
        // Observers are in place before initData, so any event initData sends already has a
        // listener.
        registerUIChangeCallbacks();
        initData();
    }

    public abstract int getLayoutId(Bundle savedInstanceState);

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
        uc.showDialogEvent.observe(this, this::showDialog);
        uc.dismissDialogEvent.observe(this, v -> dismissDialog());
        uc.startActivityEvent.observe(this, r -> {
            // The target is named by a class-name string, so the view model never holds a Class
            // object for the screen.
            Intent intent = new Intent().setClassName(this, r.className);
            if (r.bundle != null) {
                intent.putExtras(r.bundle);
            }
            startActivity(intent);
        });
        uc.startContainerActivityEvent.observe(this, r -> {
            Intent intent = new Intent(this, ContainerActivity.class);
            intent.putExtra(ContainerActivity.FRAGMENT, r.className);
            if (r.bundle != null) {
                intent.putExtra(ContainerActivity.BUNDLE, r.bundle);
            }
            startActivity(intent);
        });
        uc.finishEvent.observe(this, v -> finish());
    }

    public void showDialog(String title) {
        // Dismissing first keeps at most one dialog open; a second call replaces the first dialog.
        dismissDialog();
        dialog = DialogFactory.createProgressDialog(this, title, true).show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so a later dismiss does nothing.
        dialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }
}
