package com.dravovia.common.base;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Common parent of the app's injected activities (HomeActivity, EditImageActivity). Dagger fills
 * their fields and their fragments' injector in super.onCreate().
 */
public class BaseActivity extends DaggerAppCompatActivity {
}
