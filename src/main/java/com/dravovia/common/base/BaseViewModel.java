package com.dravovia.common.base;

import androidx.lifecycle.ViewModel;

/**
 * Common parent of the app's view models, so ViewModelModule can bind each of them as a
 * ViewModel.
 */
public class BaseViewModel extends ViewModel {
}
