package com.norrira.chat.data.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class IMJWebSocketClientService extends Service {

    public ChatWebSocketClient client;

    private LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public IMJWebSocketClientService getService() {
            return IMJWebSocketClientService.this;
        }
    }

}
