package com.dravovia.notify;

import android.content.Intent;
import android.os.Bundle;

import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.MMKVUtils;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

/**
 * The launcher: opens the login screens when no user is stored, the dashboard otherwise, and
 * closes itself.
 */
public class MainActivity extends DaggerAppCompatActivity {

    @Inject
    AppPreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        // A forced logout clears the user file that holds "user_major", not the preferences.
        if (mPrefs.getUser() == null || MMKVUtils.getParcelablevalue("user_major", User.class) == null) {
            intent.setClass(this, UserActivity.class);
        } else {
            intent.setClass(this, HomeActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
