package com.norrira.chat.init;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;

import com.norrira.chat.data.api.ApiObserver;
import com.norrira.chat.data.api.HttpApiClient;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.api.IMErrorException;
import com.norrira.chat.data.api.IMJsonObjBase;
import com.norrira.chat.data.bean.IMCommonResponse;
import com.norrira.chat.data.websocket.IMJWebSocketClientService;
import com.norrira.chat.greendao.ChatDbManager;
import com.norrira.chat.util.IMAutoPlayUtils;
import com.norrira.chat.util2.AppContext;
import com.norrira.chat.util2.KvStore;
import com.tencent.mmkv.MMKV;

import java.io.File;

/**
 * The host app's entry to the chat module. initSdk must run first: it sets up storage and the
 * HTTP client, keeps the host's token for the chat server and registers the app with it.
 */
public class NorriraIM {

    private static boolean socketBound;

    private static final ServiceConnection socketConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * isPreview is stored as system code enable_preview, "0" meaning preview, which makes the HTTP
     * client send the preview header. The listener hears the result of POST /api/sdk/v1/init.
     */
    public static void initSdk(Activity activity, Application application, String appId, String token,
                               Boolean isPreview, IMOnResultListener listener) {
        MMKV.initialize(application);
        AppContext.init(application);
        HttpApiClient.setAppContext(application);
        KvStore.putSystemCode("norrira_token", token);
        KvStore.putSystemCode("enable_preview", isPreview ? "0" : "1");
        IMChatRepository.getInstance().initSdk(appId)
                .subscribe(new ApiObserver<IMJsonObjBase<IMCommonResponse>>(activity) {
                    @Override
                    public void onSuccess(IMJsonObjBase<IMCommonResponse> result) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(new IMErrorException(code, msg));
                    }
                });
    }

    /**
     * Binds the socket service, which connects while bound. Calling it again while bound does
     * nothing.
     */
    public static void initWebSocketService() {
        if (socketBound) {
            return;
        }
        Context context = AppContext.getAppContext();
        socketBound = context.bindService(new Intent(context, IMJWebSocketClientService.class),
                socketConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds the socket service, which closes the socket as it is destroyed.
     */
    public static void closeConnect() {
        if (socketBound) {
            AppContext.getAppContext().unbindService(socketConnection);
            socketBound = false;
        }
    }

    /**
     * Closes the socket and forgets the user: the user store, the token and the local chat DB.
     */
    public static void logout() {
        closeConnect();
        MMKV.mmkvWithID("norrira_chat_for_after_user_login").clear();
        KvStore.putSystemCode("norrira_token", null);
        ChatDbManager.getInstance(AppContext.getAppContext()).resetDatabase();
    }

    /**
     * Empties the local chat DB and deletes the downloaded voice files.
     */
    public static void clearCache() {
        Context context = AppContext.getAppContext();
        ChatDbManager.getInstance(context).resetDatabase();
        File[] files = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith("voice.amr")) {
                    file.delete();
                }
            }
        }
    }

    public static void autoPlayAudio(Context context, String voiceFile) {
        IMAutoPlayUtils.getInstance().loadVoicenew(context, voiceFile);
    }
}
