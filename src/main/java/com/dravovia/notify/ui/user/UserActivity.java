package com.dravovia.notify.ui.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dravovia.notify.R;
import com.dravovia.notify.service.ForegroundService;
import com.dravovia.notify.ui.login.ConnectServerFragment;
import com.dravovia.notify.util.AppConstants;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Host of the login screens. It opens on ConnectServerFragment; each login fragment then replaces
 * the next one into R.id.user_container.
 */
public class UserActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_user);
        // Every logout, forced or not, ends here: the dashboard's foreground service stops.
        startService(new Intent(this, ForegroundService.class).setAction(AppConstants.ACTION.STOP_FOREGROUND_ACTION));
        // After a recreation the fragment manager restores the screen that was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.user_container, new ConnectServerFragment())
                    .commit();
        }
    }
}
