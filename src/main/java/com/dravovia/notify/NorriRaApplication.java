package com.dravovia.notify;

import android.content.Context;

import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.di.component.DaggerAppComponent;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.websocket.SocketClient;
import com.norrira.chat.init.NorriraIM;
import com.norrira.chat.util2.AppContext;
import com.tencent.mmkv.MMKV;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import javax.inject.Inject;

public class NorriRaApplication extends DaggerApplication {

    private static Context context;

    @Inject
    AppPreferences mPrefer;

    /**
     * The application context, available from onCreate on.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MMKVUtils.init(this);
        MMKV.initialize(this);
        AppContext.init(this);
        // No socket survives the process: HomeActivity opens one only while this stored flag is off.
        new AppPreferences(this).setHasOpendSocket(false);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    /**
     * Ends the session's live connections: the dashboard's socket and the chat module's. Closing
     * the socket normally asks for no reconnect.
     */
    public void closeConnect() {
        SocketClient client = SocketClient.getInstance(this);
        if (client != null) {
            client.close();
        }
        NorriraIM.closeConnect();
    }
}
