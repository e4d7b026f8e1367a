/*
 * Handles incoming push broadcasts that carry badge counts and voice messages. It logs every
 * extra, then parses a badge value from "badge" or, if that is absent, from
 * "gcm.notification.badge" and forwards it: through JobService on Android O and later, or directly
 * to MyService below O. A voice message is either handed to NorriraIM or, after channel checks,
 * downloaded through Retrofit and written to disk on a worker thread by FileDownloadRun, then
 * queued for playback by LoadPathNew. DownloadApkListener carries the start, progress, finish and
 * error events back from writeResponseBodyToDisk.
 */
package com.dravovia.notify.ui.badges;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.RestApiService;
import com.dravovia.notify.api.retrofit.RetrofitManager;
import com.dravovia.notify.chatkit.messages.MessagesListAdapter;
import com.dravovia.notify.chatkit.utils.MediaPlayerManager;
import com.dravovia.notify.service.JobService;
import com.dravovia.notify.ui.conversation.ChatViewModel;
import com.dravovia.notify.util.FileUtils;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.util.VoicePlayClass;
import com.norrira.chat.init.NorriraIM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationReceiver extends WakefulBroadcastReceiver {


    private MessagesListAdapter messagesListAdapter;
    /**
     * Full URL of the clip that startVoice last prepared, built from the stored "conn" value.
     */
    private String voicePath = "";
    private List<String> path = new ArrayList<>();
    /**
     * Last voice file this instance sent for download. It starts empty, so any non-empty file name
     * differs from it the first time.
     */
    private String vpath ="";

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ChatViewModel chatViewModel;

    @Override
    public void onReceive(Context context, Intent intent) {
        messagesListAdapter = new MessagesListAdapter<>(context);
        messagesListAdapter.setViewModel(chatViewModel);
        VoicePlayClass vpc = new VoicePlayClass();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Log.e("TAGNotificationReceiver", "Key: " + key + " value: " + intent.getExtras().get(key));
            }

            Object badge = intent.getExtras().get("badge");
            Object gcmbadge = intent.getExtras().get("gcm.notification.badge");

            // "badge" takes priority when both keys are present, and "gcm.notification.badge" is
            // read only when "badge" is absent.
            if(badge!=null){
                // On O and later the work goes through JobService, which then calls
                // startForegroundService for MyService. Below O a plain startService is used.
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                    Intent work = new Intent();
                    // The value must be a numeric String. A non-String value throws
                    // ClassCastException, and text such as "abc" throws NumberFormatException, and
                    // either exception ends onReceive here. For example, "7" becomes 7.
                    work.putExtra("badge",Integer.parseInt((String) badge));
                    JobService.enqueueWork(context, work);

                }else {
                    Intent serviceIntent = new Intent(context, MyService.class);

                    context.startService(serviceIntent.putExtra("badgeCount",Integer.valueOf((String)badge)));
                }

            }else if(gcmbadge!=null){

                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                    Intent work = new Intent();
                    work.putExtra("badge",Integer.parseInt((String) gcmbadge));
                    JobService.enqueueWork(context, work);
                }else {
                    Intent serviceIntent = new Intent(context, MyService.class);
                    context.startService(serviceIntent.putExtra("badgeCount",Integer.valueOf((String) gcmbadge)));
                }

            }


            Object voice = intent.getExtras().get("autoplay_voice_message");
            Object channelid = intent.getExtras().get("channel_id");
            Object channel_type = intent.getExtras().get("channel_type");
            Object voice_file = intent.getExtras().get("voice_file");
            // With an app ID stored, playback is handed to NorriraIM and the channel checks below
            // are skipped.
            if(!MMKVUtils.getStringvalue("appID").equals("")){
                NorriraIM.autoPlayAudio(context,(String) voice_file);
            }else {
                if(channel_type!=null){

                    // A voice_file autoplays only when the "autoplay_voice_message" extra is
                    // "true". Only channel types "1" and "2" autoplay.
                    if(voice_file!=null && "true".equals(voice) && (channel_type.equals("1") || channel_type.equals("2")) ){
                        // A download starts only when voice_file differs from the previous one, so
                        // a repeated broadcast for the same file is not queued twice.
                        if(!vpath.equals((String) voice_file)){
                            vpath = (String) voice_file;
                            // Files go into the app's own external Downloads directory, and
                            // writeResponseBodyToDisk adds a DownloadFile subfolder under it.
                            String DOWNLOAD = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                                    .getPath();

                            loadVoiceNew(vpath,DOWNLOAD);
                        }
                        // The size is read right after the download has started, so it does not
                        // yet include a file whose download just began.
                        Log.i("voicePlayClass", vpc.pathsize() + "");
                    }

                }else {
                    // When there is no channel type, a clip plays only if channel_id matches the
                    // stored "group_channel" value. channelid is checked for null first so that
                    // equals is never called on null.
                    if(voice_file!=null && "true".equals(voice) && channelid!=null && channelid.equals(MMKVUtils.getStringvalue("group_channel")) ){
                        if(!vpath.equals((String) voice_file)){
                            vpath = (String) voice_file;
                            String DOWNLOAD = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                                    .getPath();

                            loadVoiceNew(vpath,DOWNLOAD);
                        }
                        Log.i("voicePlayClass", vpc.pathsize() + "");
                    }
                }
            }

        }


    }


    /**
     * Sends an implicit broadcast with action "broadcasting_notification" and a boolean extra
     * "broadcast" set to true.
     */
    private void broadcastNotification(Context context) {
        Intent intent = new Intent("broadcasting_notification");
        intent.putExtra("broadcast", true);
        context.sendBroadcast(intent);
    }


    /**
     * Plays queued clips one after another. It prepares the URL of the first path synchronously
     * and plays it; on completion it removes that path and calls itself again while paths remain.
     * An IOException stops the chain at the clip that failed.
     */
    private void startVoice() {
        VoicePlayClass voicePlayClass = new VoicePlayClass();
        voicePath = MMKVUtils.getCodeValue("conn")+"/image/"+voicePlayClass.getFirstPath();
        try {
            MediaPlayerManager.getInstance();
            MediaPlayerManager.setPlayer();
            MediaPlayerManager.mPlayer.setDataSource(voicePath);
            MediaPlayerManager.mPlayer.prepare();
            MediaPlayerManager.playSound(voicePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    voicePlayClass.remove();
                    if(voicePlayClass.pathsize() >0){
                        startVoice();
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();

        }


    }

    /**
     * These callbacks run on the FileDownloadRun worker thread, not the main thread. Progress is a
     * percentage of the reported content length.
     */
    public interface DownloadApkListener {
        void onStart();

        void onProgress(int progress);

        void onFinish(String path);

        void onError(String message);
    }

    /**
     * Builds the download operation and sends it. Only onFinish matters for playback, because it
     * passes the saved file's path to LoadPathNew; the other callbacks only log. observeForever
     * must run on the main thread, which is the thread onReceive calls this from.
     */
    public void loadVoiceNew(String voicefile, String downloadFolder) {
        ObservedApiOperation<ResponseBody> download = downloadVoice(voicefile, new DownloadApkListener() {
            @Override
            public void onStart() {

                Log.e("", "");
            }

            @Override
            public void onProgress(int progress) {

                Log.e("", "");
            }

            @Override
            public void onFinish(String path) {
                Log.e("path", path);
                LoadPathNew(path);

            }

            @Override
            public void onError(String message) {

                Log.e("", "");
            }


        },downloadFolder);
        download.send();
        download.complete().observeForever(responseBody -> {
            Log.e("", "");
        });
    }

    /**
     * Adds the saved path to a new VoicePlayClass and asks it to start playback. The size check
     * passes whenever that object reports at least one path after the add.
     */
    public void LoadPathNew(String path) {
        VoicePlayClass voicePlayClass = new VoicePlayClass();
        int size = voicePlayClass.pathsize();
        voicePlayClass.add(path);
        if(voicePlayClass.pathsize() >=1){
            voicePlayClass.startVoice();
        }
    }

    /**
     * The request is sent asynchronously with Retrofit's enqueue. Its URL is the stored "conn"
     * value plus "/image/" plus the file name, the same form startVoice uses for playback. An
     * unsuccessful response or a network failure is only logged, so the listener gets no onError
     * and nothing plays.
     */
    public ObservedApiOperation<ResponseBody> downloadVoice(String path, final DownloadApkListener downloadApkListener, String downloadFolder) {
        return new ObservedApiOperation<ResponseBody>() {

            @Override
            public void request(final MutableLiveData<ResponseBody> result) {
                RetrofitManager
                        .getInstance(MMKVUtils.getCodeValue("conn"), "false")
                        .getRetrofit()
                        .create(RestApiService.class)
                        .downloadVoice(MMKVUtils.getCodeValue("conn")+"/image/"+path)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                if (response.isSuccessful()) {
                                    Log.d("", "server contacted and has file");
                                    // The body is read on a new thread because copying it to disk
                                    // is blocking I/O, and Retrofit delivers this callback on the
                                    // Android main thread.
                                    new Thread(new FileDownloadRun(response,  downloadApkListener,downloadFolder)).start();

                                } else {
                                    Log.d("", "server contact failed");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
            }

        };
    }

    /**
     * Returns true once the body has been copied to a new file and false on failure. An
     * IOException triggers onError first, while any other exception returns false silently.
     * FileDownloadRun ignores the return value, so the outcome reaches callers only through the
     * listener.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, final DownloadApkListener downloadListener, String downloadFolder) {
        try {
            File futureStudioIconFile;
            if (downloadListener != null)
                downloadListener.onStart();

            try {
                String PATH_CHALLENGE_VIDEO = downloadFolder + "/DownloadFile";
                Log.e("PATH_CHALLENGE_VIDEO:", PATH_CHALLENGE_VIDEO);
                boolean isExists = FileUtils.createOrExistsDir(PATH_CHALLENGE_VIDEO);
                String newPath = "";
                if (isExists) {
                    // The random UUID prefix gives each download its own file, for example
                    // ".../DownloadFile/<uuid>voice.amr".
                    newPath = PATH_CHALLENGE_VIDEO + '/' + UUID.randomUUID() + "voice.amr";
                } else {
                    // With an empty path, the FileOutputStream below throws FileNotFoundException,
                    // which is an IOException, so the listener gets onError and the method returns
                    // false.
                    newPath = "";
                }
                futureStudioIconFile = new File(newPath);
                Log.e("VideoFrameDrawer", "writeResponseBodyToDisk() file=" + futureStudioIconFile.getPath());
                if (futureStudioIconFile.exists()) {
                    boolean success = futureStudioIconFile.delete();
                    if (success) {
                        Log.i("dele", "success");
                    } else {
                        Log.i("dele", "Failed");
                    }
                }

                try (InputStream inputStream = body.byteStream();
                     OutputStream outputStream = new FileOutputStream(futureStudioIconFile)) {
                    byte[] fileReader = new byte[4096];

                    long fileSize = body.contentLength();
                    long fileSizeDownloaded = 0;

                    while (true) {
                        int read = inputStream.read(fileReader);

                        if (read == -1) {
                            break;
                        }

                        outputStream.write(fileReader, 0, read);

                        fileSizeDownloaded += read;

                        if (downloadListener != null && fileSize > 0) {
                            // 2048 of 8192 bytes gives 25. An unknown (-1) or zero length reports
                            // no progress.
                            downloadListener.onProgress((int) (fileSizeDownloaded * 100 / fileSize));
                        }
                        Log.d("VideoFrameDrawer", "file download: " + fileSizeDownloaded + " of " + fileSize);
                    }

                    if (downloadListener != null) {
                        // onFinish fires inside the try block, before the try-with-resources
                        // closes both streams.
                        downloadListener.onFinish(futureStudioIconFile.getPath());
                    }

                    outputStream.flush();
                }

                return true;
            } catch (IOException e) {
                if (downloadListener != null) {
                    downloadListener.onError("" + e.getMessage());
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This is an inner class rather than a static one so that run() can call the receiver's
     * writeResponseBodyToDisk. It holds the response, listener and folder until the thread starts.
     */
    public class FileDownloadRun implements Runnable {
        Response<ResponseBody> mResponseBody;
        DownloadApkListener mDownloadApkListener;
        String mDownloadFolder;

        public FileDownloadRun(Response<ResponseBody> responseBody, final DownloadApkListener downloadApkListener,  String downloadFolder) {
            this.mResponseBody = responseBody;
            this.mDownloadApkListener = downloadApkListener;
            this.mDownloadFolder = downloadFolder;
        }

        @Override
        public void run() {
            writeResponseBodyToDisk(mResponseBody.body(), mDownloadApkListener, mDownloadFolder);
        }
    }
}
