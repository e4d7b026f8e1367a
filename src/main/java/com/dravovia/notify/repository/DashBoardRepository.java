/*
 * Wraps the group and channel REST calls as deferred operations that report their outcome through
 * LiveData. Each public method only captures its arguments and returns an ObservedApiOperation; no
 * network work happens until its request method is called with a MutableLiveData. At that point it
 * builds a Retrofit service for the server address currently stored in AppPreferences, enqueues
 * the call, and posts the result into that LiveData. Non-2xx replies become a response object
 * filled by fillInErrorInfo, and transport failures become one with status "error" and a localized
 * network-error message, so observers get the expected response type instead of an exception.
 */
package com.dravovia.notify.repository;

import androidx.lifecycle.MutableLiveData;

import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.RestApiService;
import com.dravovia.notify.api.response.ChannelAllResponse;
import com.dravovia.notify.api.response.ChannelDetailResponse;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.api.retrofit.RetrofitManager;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.ui.group.bean.ChangeGroupNameRequest;
import com.dravovia.notify.ui.group.bean.GroupAssignBean;
import com.dravovia.notify.ui.group.bean.GroupBean;
import com.dravovia.notify.ui.group.bean.GroupResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class DashBoardRepository {
    private final RestApiService apiService;

    /**
     * The constructor sets appPreferences, and the injector's factory assigns the field again
     * right after construction. Both values come from the same provider.
     */
    @Inject
    public DashBoardRepository(RestApiService apiService, AppPreferences appPreferences) {
        this.apiService = apiService;
        this.appPreferences=appPreferences;
    }
    /**
     * Package-visible and not final so the members injector in this package can write it directly.
     * Every request reads it when it runs, not when the operation is created.
     */
    @Inject
    AppPreferences appPreferences;


    /**
     * Returns an unstarted operation that fetches the detail of one channel for one user. Calling
     * request(liveData) more than once sends a new HTTP call each time, and each call posts into
     * the LiveData it was given.
     */
    public ObservedApiOperation<ChannelDetailResponse> getChannelDetail(String  userId,String channelId) {
        return new ObservedApiOperation<ChannelDetailResponse>() {
            @Override
            public void request(final MutableLiveData<ChannelDetailResponse> result) {
                // The server address is read from preferences on every request, so a changed
                // connect server applies to the next request without rebuilding the repository. A
                // fresh RestApiService is created here each time.
                RetrofitManager.getInstance( appPreferences.getConnectserver(), "false")
                        .getRetrofit().create(RestApiService.class).getChannelDetail(
                             userId,channelId).enqueue(new Callback<ChannelDetailResponse>() {
                    @Override
                    public void onResponse(Call<ChannelDetailResponse> call,
                                           Response<ChannelDetailResponse> response) {
                        // Pre-allocated so a non-2xx reply has an object to carry the error info.
                        // On a 2xx reply it is replaced by the parsed body.
                        ChannelDetailResponse channelDetailResponse = new ChannelDetailResponse();
                        if (response.isSuccessful()) {
                            channelDetailResponse = response.body();
                            // Whatever the status string, the parsed body is posted unchanged, so
                            // observers must check getStatus themselves.
                            if (!channelDetailResponse.getStatus().equals("success")) {

                            }
                        } else
                            channelDetailResponse.fillInErrorInfo(response);
                        // postValue can be called from any thread and delivers on the main thread.
                        // If several values are posted before delivery, observers see only the
                        // last one.
                        result.postValue(channelDetailResponse);
                    }

                    @Override
                    public void onFailure(Call<ChannelDetailResponse> call, Throwable t) {
                        ChannelDetailResponse response = new ChannelDetailResponse();
                        response.setStatus("error");
                        response.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(response);
                    }
                });
            }// end of request method
        };
    }

    /**
     * Sends the ChangeGroupNameRequest as the body for the given user and channel. The reply is a
     * plain CommonResponse, handled the same way as the channel detail call.
     */
    public ObservedApiOperation<CommonResponse> changeGroupName(String  userId,String channelId,ChangeGroupNameRequest request) {
        return new ObservedApiOperation<CommonResponse>() {
            @Override
            public void request(final MutableLiveData<CommonResponse> result) {
                RetrofitManager.getInstance( appPreferences.getConnectserver(), "false")
                        .getRetrofit().create(RestApiService.class).changeGroupName(
                             userId,channelId,request).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call,
                                           Response<CommonResponse> response) {
                        CommonResponse commonResponse = new CommonResponse();
                        if (response.isSuccessful()) {
                            commonResponse = response.body();
                            // A 2xx reply with a non-"success" status still reaches observers
                            // as-is. For example, a rejected rename arrives with the server's
                            // status and message.
                            if (!commonResponse.getStatus().equals("success")) {

                            }
                        } else
                            commonResponse.fillInErrorInfo(response);
                        result.postValue(commonResponse);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        // The status "error" set here is what observers compare against to tell a
                        // failed send from a server answer.
                        CommonResponse response = new CommonResponse();
                        response.setStatus("error");
                        response.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(response);
                    }
                });
            }// end of request method
        };
    }

    /**
     * Asks the server to remove the given user from the channel. The result is reported only
     * through the posted CommonResponse; this class keeps no local group state to update.
     */
    public ObservedApiOperation<CommonResponse> exitGroup(String  userId,String channelId) {
        return new ObservedApiOperation<CommonResponse>() {
            @Override
            public void request(final MutableLiveData<CommonResponse> result) {
                RetrofitManager.getInstance( appPreferences.getConnectserver(), "false")
                        .getRetrofit().create(RestApiService.class).exitGroup(
                             userId,channelId).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call,
                                           Response<CommonResponse> response) {
                        CommonResponse commonResponse = new CommonResponse();
                        // Only a 2xx HTTP code takes this branch. For example, a 404 skips it and
                        // posts the pre-allocated CommonResponse filled from the error reply.
                        if (response.isSuccessful()) {
                            commonResponse = response.body();
                            if (!commonResponse.getStatus().equals("success")) {

                            }
                        } else
                            commonResponse.fillInErrorInfo(response);
                        result.postValue(commonResponse);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        CommonResponse response = new CommonResponse();
                        response.setStatus("error");
                        response.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(response);
                    }
                });
            }// end of request method
        };
    }


    /**
     * The GroupBean is sent as the request body naming the members to drop from the channel, on
     * behalf of userId.
     */
    public ObservedApiOperation<CommonResponse> removemembers(String  userId,String channelId,GroupBean model) {
        return new ObservedApiOperation<CommonResponse>() {
            @Override
            public void request(final MutableLiveData<CommonResponse> result) {
                RetrofitManager.getInstance( appPreferences.getConnectserver(), "false")
                        .getRetrofit().create(RestApiService.class).removemembers(
                             userId,channelId,model).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call,
                                           Response<CommonResponse> response) {
                        CommonResponse commonResponse = new CommonResponse();
                        if (response.isSuccessful()) {
                            commonResponse = response.body();
                            if (!commonResponse.getStatus().equals("success")) {

                            }
                        } else
                            commonResponse.fillInErrorInfo(response);
                        // One value is posted per request. Callers that reuse a LiveData across
                        // calls see each outcome replace the previous one.
                        result.postValue(commonResponse);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        CommonResponse response = new CommonResponse();
                        response.setStatus("error");
                        response.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(response);
                    }
                });
            }// end of request method
        };
    }

    /**
     * Sends a GroupAssignBean to change who manages the channel. The outcome follows the same
     * status and error conventions as the other CommonResponse calls.
     */
    public ObservedApiOperation<CommonResponse> changeManager(String  userId,String channelId,GroupAssignBean model) {
        return new ObservedApiOperation<CommonResponse>() {
            @Override
            public void request(final MutableLiveData<CommonResponse> result) {
                RetrofitManager.getInstance( appPreferences.getConnectserver(), "false")
                        .getRetrofit().create(RestApiService.class).changeManager(
                             userId,channelId,model).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call,
                                           Response<CommonResponse> response) {
                        CommonResponse commonResponse = new CommonResponse();
                        if (response.isSuccessful()) {
                            commonResponse = response.body();
                            if (!commonResponse.getStatus().equals("success")) {

                            }
                        } else
                            commonResponse.fillInErrorInfo(response);
                        result.postValue(commonResponse);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        CommonResponse response = new CommonResponse();
                        response.setStatus("error");
                        response.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(response);
                    }
                });
            }// end of request method
        };
    }


    /**
     * Unlike the other member operations, this one returns a GroupResponse, so the server's reply
     * to an add can carry more than a status and message.
     */
    public ObservedApiOperation<GroupResponse> addGroupMember(String  userId,String channelId,GroupBean model) {
        return new ObservedApiOperation<GroupResponse>() {
            @Override
            public void request(final MutableLiveData<GroupResponse> result) {
                RetrofitManager.getInstance( appPreferences.getConnectserver(), "false")
                        .getRetrofit().create(RestApiService.class).addGroupMember(
                             userId,channelId,model).enqueue(new Callback<GroupResponse>() {
                    @Override
                    public void onResponse(Call<GroupResponse> call,
                                           Response<GroupResponse> response) {
                        // A GroupResponse is created up front so the error path and the failure
                        // path both hand observers an object of the same type as a success.
                        GroupResponse groupResponse = new GroupResponse();
                        if (response.isSuccessful()) {
                            groupResponse = response.body();
                            if (!groupResponse.getStatus().equals("success")) {

                            }
                        } else
                            groupResponse.fillInErrorInfo(response);
                        result.postValue(groupResponse);
                    }

                    @Override
                    public void onFailure(Call<GroupResponse> call, Throwable t) {
                        GroupResponse response = new GroupResponse();
                        response.setStatus("error");
                        response.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(response);
                    }
                });
            }// end of request method
        };
    }


    /**
     * The method name differs from the endpoint it calls, getChannelListAll. The reply type is
     * ChannelAllResponse.
     */
    public ObservedApiOperation<ChannelAllResponse> getChannelAll(String  userId,String channelId) {
        return new ObservedApiOperation<ChannelAllResponse>() {
            @Override
            public void request(final MutableLiveData<ChannelAllResponse> result) {
                RetrofitManager.getInstance( appPreferences.getConnectserver(), "false")
                        .getRetrofit().create(RestApiService.class).getChannelListAll(
                             userId,channelId).enqueue(new Callback<ChannelAllResponse>() {
                    @Override
                    public void onResponse(Call<ChannelAllResponse> call,
                                           Response<ChannelAllResponse> response) {
                        ChannelAllResponse channelAllResponse = new ChannelAllResponse();
                        if (response.isSuccessful()) {
                            channelAllResponse = response.body();
                            if (!channelAllResponse.getStatus().equals("success")) {

                            }
                        } else
                            channelAllResponse.fillInErrorInfo(response);
                        result.postValue(channelAllResponse);
                    }

                    @Override
                    public void onFailure(Call<ChannelAllResponse> call, Throwable t) {
                        // The network-error text is read from resources through the application
                        // context, so it follows the device language.
                        ChannelAllResponse response = new ChannelAllResponse();
                        response.setStatus("error");
                        response.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(response);
                    }
                });
            }// end of request method
        };
    }



}
