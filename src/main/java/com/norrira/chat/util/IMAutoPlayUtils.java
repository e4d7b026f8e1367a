package com.norrira.chat.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norrira.chat.data.api.IMApiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Plays pushed voice messages without opening the chat: each new file is downloaded from the file
 * host (as the chat list downloads voice rows) and queued in IMVoicePlayClass, which plays the
 * queue in order.
 */
public class IMAutoPlayUtils {

    private static final String TAG = "IMAutoPlayUtils";
    private static final String FILE_HOST = "https://files.messenger.example/";

    private static IMAutoPlayUtils instance;

    private String lastVoiceFile = "";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized IMAutoPlayUtils getInstance() {
        if (instance == null) {
            instance = new IMAutoPlayUtils();
        }
        return instance;
    }

    /**
     * The host the module's voice and photo files are read from; the setting norrira.chat.files (a
     * system property) points at another.
     */
    public static String fileHost() {
        return System.getProperty("norrira.chat.files", FILE_HOST);
    }

    /**
     * Does nothing for a null file or the same file as the last call.
     */
    public void loadVoicenew(Context context, String voiceFile) {
        if (voiceFile == null || voiceFile.equals(lastVoiceFile)) {
            return;
        }
        lastVoiceFile = voiceFile;
        Context appContext = context.getApplicationContext();
        String host = fileHost();
        IMApiService service = new Retrofit.Builder().baseUrl(host).build().create(IMApiService.class);
        service.downloadFile(host + voiceFile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Writing the stream blocks, so it runs off the callback thread.
                    new Thread(() -> {
                        String path = save(appContext, response.body());
                        if (path != null) {
                            mainHandler.post(() -> enqueue(path));
                        }
                    }).start();
                } else {
                    Log.e(TAG, "download failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "download failed", t);
            }
        });
    }

    /**
     * Starts playback only when the queue was idle; otherwise the playing chain reaches the file.
     */
    private void enqueue(String path) {
        IMVoicePlayClass queue = new IMVoicePlayClass();
        queue.add(path);
        if (queue.pathsize() == 1) {
            queue.startVoice(path);
        }
    }

    /**
     * Saves to the app's external Downloads directory as a random UUID plus "voice.amr", like the
     * chat list's downloads. Returns the path, or null when writing fails.
     */
    private String save(Context context, ResponseBody body) {
        String dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        if (!IMFileUtils.createOrExistsDir(dir)) {
            return null;
        }
        File file = new File(dir, UUID.randomUUID() + "voice.amr");
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
            return file.getPath();
        } catch (IOException e) {
            Log.e(TAG, "saving voice failed", e);
            return null;
        }
    }
}
