/*
 * Wraps chat-related REST calls as ObservedApiOperation objects: nothing goes over the network
 * until request is called, and then an asynchronous Retrofit call is enqueued and its outcome is
 * posted into the supplied MutableLiveData. Each request builds its service from RetrofitManager
 * using the connect server read from AppPreferences at that moment, not at construction. Most
 * operations share one pattern: a successful HTTP response posts the parsed body, an unsuccessful
 * one posts a fresh object filled by fillInErrorInfo, and a network failure posts status "error"
 * with the localized network error text. Voice upload reports a success flag instead. Voice
 * download posts nothing to the LiveData; it streams the body to a file on a new thread and
 * reports through DownloadApkListener and the listen flag in AppPreferences.
 */
package com.dravovia.notify.repository;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.RestApiService;
import com.dravovia.notify.api.request.ChannelInRequest;
import com.dravovia.notify.api.request.ConsultationRequest;
import com.dravovia.notify.api.request.CreateGroup;
import com.dravovia.notify.api.request.MessageRequest;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.api.response.CreateGroupResponse;
import com.dravovia.notify.api.response.MessageListResponse;
import com.dravovia.notify.api.response.SendMessageResponse;
import com.dravovia.notify.api.response.StunConfigResponse;
import com.dravovia.notify.api.response.UploadResponse;
import com.dravovia.notify.api.retrofit.RetrofitManager;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.PaymentModel;
import com.dravovia.notify.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shared instance per Dagger component, so every screen using it reads the same
 * AppPreferences.
 */
@Singleton
public class ChatRepository {

    private final RestApiService apiService;
    /**
     * Assigned by the constructor and then again by ChatRepository_MembersInjector; every request
     * reads the server address, the current user and the listen flag from it.
     */
    @Inject
    AppPreferences appPreferences;

    @Inject
    public ChatRepository(RestApiService apiService, AppPreferences appPreferences){
        this.apiService = apiService;
        this.appPreferences = appPreferences;

    }

    /**
     * userId is passed twice: as the first argument of createChannel and as the creator inside the
     * CreateGroup body, together with the group type and member ids.
     */
    @NonNull
    public ObservedApiOperation<CreateGroupResponse> createGroup(final String userId, final int type, final List<String> userIds) {
        return new ObservedApiOperation<CreateGroupResponse>() {
            @Override
            public void request(MutableLiveData<CreateGroupResponse> result) {
                // The service proxy is created per request from whatever RetrofitManager returns
                // for the server address read now, so a changed connect server applies to the next
                // request.
                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .createChannel(userId,new CreateGroup(type,userId,userIds) ).enqueue(new Callback<CreateGroupResponse>() {
                    @Override
                    public void onResponse(Call<CreateGroupResponse> call, Response<CreateGroupResponse> response) {
                        // This default object is only used on the non-2xx path; on a 2xx response
                        // it is replaced by the parsed body.
                        CreateGroupResponse responseInfo = new CreateGroupResponse();
                        if (response.isSuccessful()) {
                            responseInfo = response.body();
                            String status = responseInfo.getStatus();
                            if (status.equals("success")) {

                            }else {
                            }
                        } else {
                            // For a non-2xx response the raw Response is handed to fillInErrorInfo
                            // so the posted object carries that response's error details.
                            responseInfo.fillInErrorInfo(response);
                        }

                        // postValue can be called from any thread and delivers asynchronously; if
                        // several values are posted before dispatch, observers see only the
                        // latest.
                        result.postValue(responseInfo);
                    }
                    @Override
                    public void onFailure(Call<CreateGroupResponse> call, Throwable t) {
                        // Transport failures, such as no connection or a timeout, never reach
                        // onResponse, so this branch builds its own status "error" object.
                        CreateGroupResponse responseInfo = new CreateGroupResponse();
                        responseInfo.setStatus("error");
                        // The message comes from the application context's string resources, so it
                        // follows the device locale.
                        responseInfo.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(responseInfo);
                    }
                });


            }
        };
    }


    /**
     * The message body is sent as given; the sender id comes from the stored user in
     * AppPreferences, not from the request object.
     */
    @NonNull
    public ObservedApiOperation<SendMessageResponse> sendMessage(final MessageRequest message) {
        return new ObservedApiOperation<SendMessageResponse>() {
            @Override
            public void request(MutableLiveData<SendMessageResponse> result) {
                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .sendMessage(appPreferences.getUser().getUserId(),message ).enqueue(new Callback<SendMessageResponse>() {
                    @Override
                    public void onResponse(Call<SendMessageResponse> call, Response<SendMessageResponse> response) {
                        SendMessageResponse responseInfo = new SendMessageResponse();
                        if (response.isSuccessful()) {
                            responseInfo = response.body();
                            String status = responseInfo.getStatus();
                            if (status.equals("success")) {

                            }else {
                            }
                        } else {
                            responseInfo.fillInErrorInfo(response);
                        }

                        result.postValue(responseInfo);
                    }
                    @Override
                    public void onFailure(Call<SendMessageResponse> call, Throwable t) {
                        SendMessageResponse responseInfo = new SendMessageResponse();
                        responseInfo.setStatus("error");
                        responseInfo.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(responseInfo);
                    }
                });


            }
        };
    }


    /**
     * Uploads a recorded voice file and posts an UploadResponse whose success flag tells the
     * caller whether a body came back.
     */
    @NonNull

    public ObservedApiOperation<UploadResponse> uploadVoice(final String filePath) {
        return new ObservedApiOperation<UploadResponse>() {
            @Override
            public void request(MutableLiveData<UploadResponse> result) {
                File file = new File(filePath);
                // RequestBody.create with a File reads the file content when the request is
                // written, so the file must still exist when the call actually goes out.
                RequestBody requestFile = RequestBody.create(MediaType.parse("audio/amr"), file);
                // A multipart form with a single part named "audio", declared as file "record.amr"
                // and typed audio/amr, whatever the local file is called.
                MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("audio", "record.amr", requestFile).build();


                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .uploadImage(body).enqueue(new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                        // body() is null when the server returns no parsable body, for example on
                        // a non-2xx status; in that case null itself is posted to the LiveData, so
                        // observers must accept a null value.
                        UploadResponse responseInfo = response.body();
                        // Success depends only on a body being present; the HTTP status code is
                        // not checked here.
                        if(responseInfo!=null)
                            responseInfo.setSuccess(true);
                        result.postValue(responseInfo);
                    }
                    @Override
                    public void onFailure(Call<UploadResponse> call, Throwable t) {
                        // On a transport failure a new object is posted with success false and no
                        // other fields set.
                        UploadResponse responseInfo = new UploadResponse();
                        responseInfo.setSuccess(false);
                        result.postValue(responseInfo);
                    }
                });


            }
        };
    }




    /**
     * The download URL is the connect server followed by "/image/" and the file name; for a server
     * value S and file "a.amr" the call goes to S + "/image/a.amr".
     */
    @NonNull
    public ObservedApiOperation<ResponseBody> downloadVoice(final String file, final DownloadApkListener downloadApkListener, final String downloadFolder) {
        return new ObservedApiOperation<ResponseBody>() {
            @Override
            public void request(MutableLiveData<ResponseBody> result) {
                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .downloadVoice(appPreferences.getConnectserver()+"/image/"+file).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // The listen flag is cleared first on every response, successful
                                // or not, so it is reset before the file is written.
                                appPreferences.setIsListen(false);

                                // Only a 2xx response starts the disk write; otherwise the outcome
                                // is just logged and the listener receives no callback at all.
                                if (response.isSuccessful()) {
                                    Log.d("", "server contacted and has file");

                                    // Write the file to disk off the callback thread
                                    new Thread(new FileDownloadRun(response,downloadApkListener,downloadFolder)).start();

                                } else {
                                    Log.d("", "server contact failed");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                                // A transport failure also clears the listen flag, without
                                // notifying downloadApkListener.
                                appPreferences.setIsListen(false);

                            }
                        });
            }
        };
    }


    /**
     * Copies body to a new file under downloadFolder and returns true when the copy loop
     * completes. It returns false after calling onError on an I/O error, and returns false without
     * any listener call on any other exception. The listener may be null; every callback is
     * guarded.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, @Nullable final DownloadApkListener downloadListener, String downloadFolder) {
        try {
            if (downloadListener != null){
                downloadListener.onStart();
            }

            File file;
            // Files go into a DownloadFile subfolder. With folder F the final path is
            // F/DownloadFile/<random UUID>voice.amr, so each download gets its own name and
            // earlier recordings are kept.
            String path = downloadFolder + "/DownloadFile";
            if (FileUtils.createOrExistsDir(path)) {
                path = path + "/" + UUID.randomUUID() + "voice.amr";
            } else {
                path = "";
            }
            file = new File(path);
            Log.e("VideoFrameDrawer", "writeResponseBodyToDisk() file=" + file.getPath());

            // A file already at the chosen path is deleted first, and the outcome is only logged.
            // With a random UUID in the name, a match is not expected.
            if (file.exists()) {
                if (file.delete()) {
                    Log.i("dele", "success");
                } else {
                    Log.i("dele", "Failed");
                }
            }
            // try-with-resources closes both the network stream and the file stream on success and
            // on exception.
            try (InputStream inputStream = body.byteStream(); OutputStream outputStream = new FileOutputStream(file)) {
                // The body is copied in 4096-byte chunks; read returns -1 at end of stream, which
                // ends the loop.
                byte[] fileReader = new byte[4096];
                long fileSizeDownloaded = 0;
                // contentLength is -1 when the server sends no length, and then the fileSize > 0
                // guard suppresses all progress callbacks.
                long fileSize = body.contentLength();
                int read;
                while ((read = inputStream.read(fileReader)) != -1) {
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    if (downloadListener != null && fileSize > 0)
                        downloadListener.onProgress((int) (fileSizeDownloaded * 100 / fileSize));
                    Log.d("VideoFrameDrawer", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                if (downloadListener != null) {
                    // onFinish receives the written path only after the whole stream has been
                    // read.
                    downloadListener.onFinish(file.getPath());
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                if (downloadListener != null) {
                    // String concatenation turns a null exception message into the text "null", so
                    // onError never receives null.
                    downloadListener.onError("" + e.getMessage());
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Callback order for one download: onStart once, onProgress after each chunk when the length is
     * known (the same percent can repeat), then either onFinish with the written path or onError.
     */
    public interface DownloadApkListener {
        void onStart();

        void onProgress(int percent);

        void onFinish(String path);

        void onError(String reason);
    }


    /**
     * A non-static inner class: each instance holds the enclosing repository, which lets run call
     * the private writeResponseBodyToDisk.
     */
    public class FileDownloadRun implements Runnable {

        Response<ResponseBody> mResponseBody;
        DownloadApkListener mDownloadApkListener;
        String mDownloadFolder;
        public FileDownloadRun(Response<ResponseBody> responseBody, @Nullable final DownloadApkListener downloadApkListener, String downloadFolder) {
            mResponseBody = responseBody;
            mDownloadApkListener = downloadApkListener;
            mDownloadFolder = downloadFolder;
        }
        @Override
        public void run() {

            // The boolean result of the write is discarded; callers learn the outcome only through
            // the listener.
            writeResponseBodyToDisk(mResponseBody.body(),mDownloadApkListener,mDownloadFolder);
        }
    }



    /**
     * Passes userId, channelId, begin, end, page and size to getMessageList in that order; page
     * and size are sent as given.
     */
    @NonNull
    public ObservedApiOperation<MessageListResponse> loadHistoryMessage(String userId,String channelId,String begin, String end, int page, int size) {
        return new ObservedApiOperation<MessageListResponse>() {
            @Override
            public void request(MutableLiveData<MessageListResponse> result) {
                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .getMessageList(userId,channelId, begin, end, page, size ).enqueue(new Callback<MessageListResponse>() {
                    @Override
                    public void onResponse(Call<MessageListResponse> call, Response<MessageListResponse> response) {
                        MessageListResponse responseInfo = new MessageListResponse();
                        if (response.isSuccessful()) {
                            responseInfo = response.body();
                            String status = responseInfo.getStatus();
                            if (status.equals("success")) {

                            }else {
                            }
                        } else {
                            responseInfo.fillInErrorInfo(response);
                        }

                        result.postValue(responseInfo);
                    }
                    @Override
                    public void onFailure(Call<MessageListResponse> call, Throwable t) {
                        MessageListResponse responseInfo = new MessageListResponse();
                        responseInfo.setStatus("error");
                        responseInfo.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(responseInfo);
                    }
                });


            }
        };
    }


    /**
     * Sends the ChannelInRequest for the given id and posts a CommonResponse following the shared
     * success, error and failure pattern.
     */
    @NonNull
    public ObservedApiOperation<CommonResponse> getChannelIn(String id,ChannelInRequest channelInRequest) {
        return new ObservedApiOperation<CommonResponse>() {
            @Override
            public void request(MutableLiveData<CommonResponse> result) {
                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .getChannelIn(id,channelInRequest).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse responseInfo = new CommonResponse();
                        if (response.isSuccessful()) {
                            responseInfo = response.body();
                            String status = responseInfo.getStatus();
                            if (status.equals("success")) {

                            }else {
                            }
                        } else {
                            responseInfo.fillInErrorInfo(response);
                        }

                        result.postValue(responseInfo);
                    }
                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        CommonResponse responseInfo = new CommonResponse();
                        responseInfo.setStatus("error");
                        responseInfo.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(responseInfo);
                    }
                });


            }
        };
    }


    /**
     * The PaymentModel is sent unchanged as the consultationcontinue request, with id as the first
     * argument.
     */
    @NonNull
    public ObservedApiOperation<CommonResponse> consultationRequestContinue(String id, PaymentModel paymentModel) {
        return new ObservedApiOperation<CommonResponse>() {
            @Override
            public void request(MutableLiveData<CommonResponse> result) {
                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .consultationcontinue(id,paymentModel).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse responseInfo = new CommonResponse();
                        if (response.isSuccessful()) {
                            responseInfo = response.body();
                            String status = responseInfo.getStatus();
                            if (status.equals("success")) {

                            }else {
                            }
                        } else {
                            responseInfo.fillInErrorInfo(response);
                        }

                        result.postValue(responseInfo);
                    }
                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        CommonResponse responseInfo = new CommonResponse();
                        responseInfo.setStatus("error");
                        responseInfo.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(responseInfo);
                    }
                });


            }
        };
    }

    /**
     * Sends the ConsultationRequest through setLastViewTime for the given id; the caller supplies
     * the time inside that request.
     */
    @NonNull
    public ObservedApiOperation<CommonResponse> setLastViewTime(String id, ConsultationRequest request) {
        return new ObservedApiOperation<CommonResponse>() {
            @Override
            public void request(MutableLiveData<CommonResponse> result) {
                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .setLastViewTime(id,request).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse responseInfo = new CommonResponse();
                        if (response.isSuccessful()) {
                            responseInfo = response.body();
                            String status = responseInfo.getStatus();
                            if (status.equals("success")) {

                            }else {
                            }
                        } else {
                            responseInfo.fillInErrorInfo(response);
                        }

                        result.postValue(responseInfo);
                    }
                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        CommonResponse responseInfo = new CommonResponse();
                        responseInfo.setStatus("error");
                        responseInfo.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(responseInfo);
                    }
                });


            }
        };
    }




    /**
     * Takes no arguments; the TURN server list is fetched from the current connect server and
     * posted as a StunConfigResponse.
     */
    @NonNull
    public ObservedApiOperation<StunConfigResponse> getTurnServer() {
        return new ObservedApiOperation<StunConfigResponse>() {
            @Override
            public void request(MutableLiveData<StunConfigResponse> result) {
                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .getTurnServers().enqueue(new Callback<StunConfigResponse>() {
                    @Override
                    public void onResponse(Call<StunConfigResponse> call, Response<StunConfigResponse> response) {
                        StunConfigResponse responseInfo = new StunConfigResponse();
                        if (response.isSuccessful()) {
                            responseInfo = response.body();
                            String status = responseInfo.getStatus();
                            if (status.equals("success")) {

                            }else {
                            }
                        } else {
                            responseInfo.fillInErrorInfo(response);
                        }

                        result.postValue(responseInfo);
                    }
                    @Override
                    public void onFailure(Call<StunConfigResponse> call, Throwable t) {
                        StunConfigResponse responseInfo = new StunConfigResponse();
                        responseInfo.setStatus("error");
                        responseInfo.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(responseInfo);
                    }
                });


            }
        };
    }


    /**
     * Sends the autoplay setting for one user and channel through upautoplay, and posts a
     * CommonResponse.
     */
    @NonNull
    public ObservedApiOperation<CommonResponse> AutoPlay(String userId, String channelId, boolean autoplay) {
        return new ObservedApiOperation<CommonResponse>() {
            @Override
            public void request(MutableLiveData<CommonResponse> result) {
                RetrofitManager.getInstance(appPreferences.getConnectserver(),"false").getRetrofit().create(RestApiService.class)
                        .upautoplay(userId,channelId, autoplay).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse responseInfo = new CommonResponse();
                        if (response.isSuccessful()) {
                            responseInfo = response.body();
                            String status = responseInfo.getStatus();
                            if (status.equals("success")) {

                            }else {
                            }
                        } else {
                            responseInfo.fillInErrorInfo(response);
                        }

                        result.postValue(responseInfo);
                    }
                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        CommonResponse responseInfo = new CommonResponse();
                        responseInfo.setStatus("error");
                        responseInfo.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(responseInfo);
                    }
                });


            }
        };
    }
}
