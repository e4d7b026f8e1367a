package com.norrira.chat.mvvm.base;

/**
 * A list row's view model; it keeps the screen's view model so a row can act through it.
 */
public class BaseItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public BaseItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
