package com.dravovia.notify;

import android.app.Application;
import android.content.Context;

import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.websocket.SocketClient;
import com.norrira.chat.util2.AppContext;
import com.tencent.mmkv.MMKV;

public class NorriRaApplication extends Application {

    private static Context context;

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

    /**
     * Closes the dashboard's live connection, when there is one.
     */
    public void closeConnect() {
        SocketClient client = SocketClient.getInstance(this);
        if (client != null) {
            client.close();
        }
    }
}
