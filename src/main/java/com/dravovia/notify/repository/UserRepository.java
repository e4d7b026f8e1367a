/*
 * Wraps each backend call in an ObservedApiOperation whose request method builds a Retrofit client
 * for the server address stored in AppPreferences, sends one request object asynchronously and
 * posts the outcome into the caller's MutableLiveData. Creating an operation sends nothing: the
 * arguments are captured, and each call to request starts a new HTTP call. A 2xx reply is posted
 * as the parsed body, a non-2xx reply as a fresh response object filled from the raw Retrofit
 * response, and a transport failure as a fresh object with code 404 and the localized network
 * error text. register instead reads its body as JSON and maps the code field inside it.
 * uploadImage sends a multipart file and reports only a success flag. logout reports failures
 * through a message and a status rather than a code.
 */
package com.dravovia.notify.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.dravovia.common.AppExecutors;
import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.RestApiService;
import com.dravovia.notify.api.request.AlertRequest;
import com.dravovia.notify.api.request.ContactRequest;
import com.dravovia.notify.api.request.ForceLoginRequest;
import com.dravovia.notify.api.request.ImgRequest;
import com.dravovia.notify.api.request.LanguageRequest;
import com.dravovia.notify.api.request.LoginRequest;
import com.dravovia.notify.api.request.LogoutRequest;
import com.dravovia.notify.api.request.NotificationRequest;
import com.dravovia.notify.api.request.PCCLoginRequest;
import com.dravovia.notify.api.request.POCLoginRequest;
import com.dravovia.notify.api.request.RegisterRequest;
import com.dravovia.notify.api.request.ServerRequest;
import com.dravovia.notify.api.request.TakeAlertRequest;
import com.dravovia.notify.api.request.UpdateVersionRequest;
import com.dravovia.notify.api.request.UsersRequest;
import com.dravovia.notify.api.request.ZoneRequest;
import com.dravovia.notify.api.response.AlertResponse;
import com.dravovia.notify.api.response.ChannelListResponse;
import com.dravovia.notify.api.response.ImgResponse;
import com.dravovia.notify.api.response.LanguageSwitchResonse;
import com.dravovia.notify.api.response.LogoutResponse;
import com.dravovia.notify.api.response.NotifyResponse;
import com.dravovia.notify.api.response.PCCCounterResponse;
import com.dravovia.notify.api.response.ServerResponse;
import com.dravovia.notify.api.response.TakeAlertResponse;
import com.dravovia.notify.api.response.UpdateVersionResponse;
import com.dravovia.notify.api.response.UploadResponse;
import com.dravovia.notify.api.response.UsersResponse;
import com.dravovia.notify.api.response.ZoneResponse;
import com.dravovia.notify.api.retrofit.RetrofitManager;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.LoginResponse;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The injector hands out one shared instance, so the preferences held here serve every operation
 * this class creates, whichever screen asked for it.
 */
@Singleton
public class UserRepository {
    private final RestApiService apiService;
    /**
     * Field-injected and also assigned in the constructor. Every request reads the server address
     * from it when request runs, not when the operation object is built.
     */
    @Inject
    AppPreferences appPreferences;

    private String conn = "";

    @Inject
    public UserRepository(AppExecutors appExecutors, RestApiService apiService, AppPreferences appPreferences) {
        this.apiService = apiService;
        // Constructor injection runs before field injection, so preferences are already set on the
        // instance before any later field injection reassigns them.
        this.appPreferences = appPreferences;
    }

    /**
     * Sends the handset ID and push token to the server test endpoint. This is the only method
     * that passes the stored connect value from preferences to RetrofitManager; every other method
     * passes the literal "false". Its failure path is also the only one that attaches the
     * Throwable to the posted response.
     */
    public ObservedApiOperation<ServerResponse> servertest(final String handset, final String pushToken) {
        return new ObservedApiOperation<ServerResponse>() {
            @Override
            public void request(final MutableLiveData<ServerResponse> result) {
                // Both preference values are read at this point, so a server address saved after
                // the operation was created, but before request runs, is still used.
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(),appPreferences.getConnect()).getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                ServerRequest mAuthRequest = new ServerRequest(handset, pushToken);
                Call<ServerResponse> requesCall = restApiService.servertest(mAuthRequest);
                // enqueue returns at once and the callback runs after the HTTP exchange. postValue
                // may be called from any thread and delivers to observers on the main thread, so
                // the result does not depend on which thread Retrofit uses for the callback.
                requesCall.enqueue(new Callback<ServerResponse>() {
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        // The fresh object is used only on the non-2xx branch. On a 2xx reply it
                        // is replaced by the body the converter produced.
                        ServerResponse serverResponse = new ServerResponse();
                        if (response.isSuccessful()) {
                            serverResponse = response.body();
                            serverResponse.getCode();
                        } else {
                            // For a non-2xx status, the raw Retrofit response goes to
                            // fillInErrorInfo, so any error details come from that response and
                            // not from a parsed body.
                            serverResponse.fillInErrorInfo(response);
                        }
                        result.postValue(serverResponse);
                    }

                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        ServerResponse aResponse = new ServerResponse();
                        // The 404 is set locally and is not received from the server. Every method
                        // except logout and uploadImage uses this code for transport failures,
                        // such as no connection, a timeout or a body the converter could not
                        // parse. In this method the attached Throwable also travels to the
                        // observer.
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        aResponse.setThrowable(t);
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Registers a handset with its PIN, display name, device name and app version. The raw Call
     * leaves the body as whatever the converter produced. The code field inside that body decides
     * what is posted, not the HTTP status: 406, 200, 201 and 403 keep their code and a result
     * string, and any other body code becomes 404 with the network error text.
     */
    public ObservedApiOperation<ServerResponse> register(final String handset,
                                                         final String pin,
                                                         final String displayname, final String devicename, final String appVersion) {
        return new ObservedApiOperation<ServerResponse>() {
            @Override
            public void request(final MutableLiveData<ServerResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.
                        getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                RegisterRequest mAuthRequest = new RegisterRequest(handset, pin, displayname, devicename, appVersion);
                Call requesCall = restApiService.register(mAuthRequest);
                // The callback is untyped to match the raw Call, so response.body() is an Object
                // and is only reached through Gson and JSONObject below.
                requesCall.enqueue(new Callback() {
                    public void onResponse(Call call, Response response) {
                        ServerResponse serverResponse = new ServerResponse();
                        if (response.isSuccessful()) {
                            try {
                                // The body is re-read as raw JSON so the "result" field can be a string or an object
                                JSONObject regObj = new JSONObject(new Gson().toJson(response.body()));
                                // getInt runs again in each else-if, always on the same object. A
                                // body without an integer code field throws at the first call and
                                // ends in the catch as 404. A null body becomes the text "null"
                                // through Gson, which JSONObject rejects, so it also ends as 404.
                                if (regObj.getInt("code")==406){
                                    // The code is set before "result" is read. If "result" is not
                                    // an object, the JSONException turns this into a 404 response
                                    // with the network error text.
                                    serverResponse.setCode(406);
                                    // Example: a result of {"name":"A","publicId":"P"} posts "A",
                                    // because name is checked first. A result of {"publicId":"P"}
                                    // posts "P", and an object with neither key posts "".
                                    // Rebuilding from toString gives a separate JSONObject with
                                    // the same keys.
                                    JSONObject errorObj = new JSONObject(regObj.getJSONObject("result").toString());
                                    if (errorObj.has("name")){
                                      serverResponse.setResult(errorObj.getString("name"));
                                    }else if (errorObj.has("publicId")){
                                        serverResponse.setResult(errorObj.getString("publicId"));
                                    } else
                                        {
                                        serverResponse.setResult("");
                                    }
                                }else if (regObj.getInt("code")==200){
                                    serverResponse.setCode(200);
                                    // getString throws when result is absent, so a 200 body
                                    // without a result ends as 404 through the catch. Unlike the
                                    // 201 branch, it gets no default.
                                    serverResponse.setResult(regObj.getString("result"));

                                }else if (regObj.getInt("code")==201){
                                    serverResponse.setCode(201);
                                    // A 201 is accepted whatever its result, so a missing one is read as "".
                                    serverResponse.setResult(regObj.optString("result"));
                                } else if (regObj.getInt("code")==403){
                                    // 403 also requires a result field. When that field is
                                    // missing, the catch turns the response into 404 with the
                                    // network error text.
                                    serverResponse.setCode(403);
                                     serverResponse.setResult(regObj.getString("result"));
                                }else {
                                    // Any other body code becomes 404 and the body's own code is
                                    // lost. For example, a 2xx HTTP reply whose body says code 500
                                    // is posted as 404.
                                    serverResponse.setCode(404);
                                    serverResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A JSON failure at any step, including a partly filled 406
                                // response, is overwritten with 404 and the generic error text.
                                // Any result already set stays on the object.
                                serverResponse.setCode(404);
                                serverResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                            }
                        } else {
                            // For a non-2xx status the HTTP code is kept (a 500 reply is posted
                            // with code 500). The body is not read, and the error is always the
                            // generic network text. Other methods here pass the response to
                            // fillInErrorInfo instead.
                            serverResponse.setCode(response.code());
                            serverResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        }
                        result.postValue(serverResponse);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Only the stack trace records the cause. The posted response carries 404
                        // and the network error text but no Throwable, unlike servertest.
                        t.printStackTrace();
                        ServerResponse aResponse = new ServerResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Builds its request from the handset ID alone and sends it to the avatar update endpoint. The
     * file-sending path in this class is uploadImage.
     */
    public ObservedApiOperation<ImgResponse> imgprofile(final String handset) {
        return new ObservedApiOperation<ImgResponse>() {
            @Override
            public void request(final MutableLiveData<ImgResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                ImgRequest mAuthRequest = new ImgRequest(handset);
                Call<ImgResponse> requesCall = restApiService.updateavatar(mAuthRequest);
                requesCall.enqueue(new Callback<ImgResponse>() {
                    public void onResponse(Call<ImgResponse> call, Response<ImgResponse> response) {
                        ImgResponse imgResponse = new ImgResponse();
                        if (response.isSuccessful()) {
                            // Replacing the fresh object with the body means the observer receives
                            // exactly what the converter parsed, including any fields this code
                            // never reads.
                            imgResponse = response.body();
                            imgResponse.getCode();
                        } else {
                            imgResponse.fillInErrorInfo(response);
                        }
                        result.postValue(imgResponse);
                    }

                    @Override
                    public void onFailure(Call<ImgResponse> call, Throwable t) {
                        ImgResponse aResponse = new ImgResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Sends the auth token wrapped in UsersRequest. surelogout wraps the token in the same request
     * type, so a change to UsersRequest affects both calls.
     */
    public ObservedApiOperation<UsersResponse> getusers(final String auth) {
        return new ObservedApiOperation<UsersResponse>() {
            @Override
            public void request(final MutableLiveData<UsersResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                UsersRequest mAuthRequest = new UsersRequest(auth);
                Call<UsersResponse> requesCall = restApiService.getusers(mAuthRequest);
                requesCall.enqueue(new Callback<UsersResponse>() {
                    public void onResponse(Call<UsersResponse> call, Response<UsersResponse> response) {
                        UsersResponse usersResponse = new UsersResponse();
                        if (response.isSuccessful()) {
                            usersResponse = response.body();
                            usersResponse.getCode();
                        } else {
                            usersResponse.fillInErrorInfo(response);
                        }
                        result.postValue(usersResponse);
                    }

                    @Override
                    public void onFailure(Call<UsersResponse> call, Throwable t) {
                        UsersResponse aResponse = new UsersResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Posts the auth token in a UsersRequest to the suerlogout endpoint. The reply is read as
     * TakeAlertResponse, the type also used by zonetouser and the alert actions below.
     */
    public ObservedApiOperation<TakeAlertResponse> surelogout(final String auth) {
        return new ObservedApiOperation<TakeAlertResponse>() {
            @Override
            public void request(final MutableLiveData<TakeAlertResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                UsersRequest mAuthRequest = new UsersRequest(auth);
                Call<TakeAlertResponse> requesCall = restApiService.suerlogout(mAuthRequest);
                requesCall.enqueue(new Callback<TakeAlertResponse>() {
                    public void onResponse(Call<TakeAlertResponse> call, Response<TakeAlertResponse> response) {
                        TakeAlertResponse alertResponse = new TakeAlertResponse();
                        if (response.isSuccessful()) {
                            alertResponse = response.body();
                            alertResponse.getCode();
                        } else {
                            alertResponse.fillInErrorInfo(response);
                        }
                        result.postValue(alertResponse);
                    }

                    @Override
                    public void onFailure(Call<TakeAlertResponse> call, Throwable t) {
                        TakeAlertResponse aResponse = new TakeAlertResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Sends the auth token and the chosen language code together. The posted response type is
     * named LanguageSwitchResonse, and that spelling must be kept to match the class.
     */
    public ObservedApiOperation<LanguageSwitchResonse> languageSelected(final String auth, final String language) {

        return new ObservedApiOperation<LanguageSwitchResonse>() {
            @Override
            public void request(final MutableLiveData<LanguageSwitchResonse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                LanguageRequest mAuthRequest = new LanguageRequest(auth, language);
                Call<LanguageSwitchResonse> requesCall = restApiService.languageSwitch(mAuthRequest);
                requesCall.enqueue(new Callback<LanguageSwitchResonse>() {
                    public void onResponse(Call<LanguageSwitchResonse> call, Response<LanguageSwitchResonse> response) {
                        LanguageSwitchResonse resonse = new LanguageSwitchResonse();
                        if (response.isSuccessful()) {
                            resonse = response.body();
                            resonse.getCode();
                        } else {
                            resonse.fillInErrorInfo(response);
                        }
                        result.postValue(resonse);
                    }

                    @Override
                    public void onFailure(Call<LanguageSwitchResonse> call, Throwable t) {
                        // Like the failure paths of takeAlert and completeAlert, this one logs the
                        // Throwable message under the tag YourResponse before posting 404. The
                        // message may be null, which string concatenation prints as "null".
                        Log.d("YourResponse", "t--" + t.getMessage());
                        LanguageSwitchResonse aResponse = new LanguageSwitchResonse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };

    }
    /**
     * The service method here takes no arguments. The only thing that reaches this endpoint from
     * this class is the server address picked from preferences.
     */
    public ObservedApiOperation<PCCCounterResponse> getPCCAccessCounter() {
        return new ObservedApiOperation<PCCCounterResponse>() {
            @Override
            public void request(final MutableLiveData<PCCCounterResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                Call<PCCCounterResponse> requesCall = restApiService.getPCCAccessCounter();
                requesCall.enqueue(new Callback<PCCCounterResponse>() {
                    public void onResponse(Call<PCCCounterResponse> call, Response<PCCCounterResponse> response) {
                        PCCCounterResponse response1 = new PCCCounterResponse();
                        if (response.isSuccessful()) {
                            response1 = response.body();
                            response1.getCode();
                        } else {
                            response1.fillInErrorInfo(response);
                        }
                        result.postValue(response1);
                    }

                    @Override
                    public void onFailure(Call<PCCCounterResponse> call, Throwable t) {
                        PCCCounterResponse aResponse = new PCCCounterResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }
    /**
     * Sends the auth token and a tag in ContactRequest, and posts the reply as a
     * ChannelListResponse, whatever list the tag selects on the server.
     */
    public ObservedApiOperation<ChannelListResponse> getContacts(final String auth, final String tag) {
        return new ObservedApiOperation<ChannelListResponse>() {
            @Override
            public void request(final MutableLiveData<ChannelListResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                ContactRequest mAuthRequest = new ContactRequest(auth, tag);
                Call<ChannelListResponse> requesCall = restApiService.getcontacts(mAuthRequest);
                requesCall.enqueue(new Callback<ChannelListResponse>() {
                    public void onResponse(Call<ChannelListResponse> call, Response<ChannelListResponse> response) {
                        ChannelListResponse contactslistResponse = new ChannelListResponse();
                        if (response.isSuccessful()) {
                            contactslistResponse = response.body();
                            contactslistResponse.getCode();
                        } else {
                            contactslistResponse.fillInErrorInfo(response);
                        }
                        result.postValue(contactslistResponse);
                    }

                    @Override
                    public void onFailure(Call<ChannelListResponse> call, Throwable t) {
                        ChannelListResponse aResponse = new ChannelListResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Sends the username, password, push token, handset ID and app version. login, pocLogin,
     * pccLogin and fourcelogin all post a LoginResponse, so one observer can handle any of them.
     * They differ only in request class, fields and endpoint.
     */
    public ObservedApiOperation<LoginResponse> login(final String NTKeyUsername, final String NTKeyPassword,
                                                     final String NTKeyPushToken, final String NTKeyHandsetID, final String version) {
        return new ObservedApiOperation<LoginResponse>() {
            @Override
            public void request(final MutableLiveData<LoginResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences
                        .getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                // The LoginRequest constructor receives the values in this method's parameter
                // order. fourcelogin does not keep that order.
                LoginRequest mAuthRequest = new LoginRequest(NTKeyUsername, NTKeyPassword, NTKeyPushToken, NTKeyHandsetID, version);
                Call<LoginResponse> requesCall = restApiService.userlogin(mAuthRequest);
                requesCall.enqueue(new Callback<LoginResponse>() {
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        LoginResponse loginResponse = new LoginResponse();
                        if (response.isSuccessful()) {
                            loginResponse = response.body();
                            loginResponse.getCode();
                        } else {
                            loginResponse.fillInErrorInfo(response);
                        }
                        result.postValue(loginResponse);
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        LoginResponse aResponse = new LoginResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }
    /**
     * Takes the same five values as login, in the same order, but wraps them in POCLoginRequest
     * and calls the pocLogin endpoint.
     */
    public ObservedApiOperation<LoginResponse> pocLogin(final String NTKeyUsername, final String NTKeyPassword,
                                                     final String NTKeyPushToken, final String NTKeyHandsetID, final String version) {
        return new ObservedApiOperation<LoginResponse>() {
            @Override
            public void request(final MutableLiveData<LoginResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences
                        .getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                // POCLoginRequest gets its arguments in this method's parameter order, mirroring
                // login. If its constructor ever takes them in a different order, change this line
                // with it.
                POCLoginRequest mAuthRequest = new POCLoginRequest(NTKeyUsername, NTKeyPassword, NTKeyPushToken, NTKeyHandsetID, version);
                Call<LoginResponse> requesCall = restApiService.pocLogin(mAuthRequest);
                requesCall.enqueue(new Callback<LoginResponse>() {
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        LoginResponse loginResponse = new LoginResponse();
                        if (response.isSuccessful()) {
                            loginResponse = response.body();
                            loginResponse.getCode();
                        } else {
                            loginResponse.fillInErrorInfo(response);
                        }
                        result.postValue(loginResponse);
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        LoginResponse aResponse = new LoginResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });
            }
        };
    }
    /**
     * Logs in with a code instead of a username and password, together with a forceLogin flag and
     * a clientId. No password field is sent on this path.
     */
    public ObservedApiOperation<LoginResponse> pccLogin(final String NTKeyPushToken, final String NTKeyHandsetID,
                                                     final String version, final String code, final boolean forceLogin, final String clientId) {
        return new ObservedApiOperation<LoginResponse>() {
            @Override
            public void request(final MutableLiveData<LoginResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences
                        .getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                // The code goes first to PCCLoginRequest, although it is the fourth parameter of
                // this method. The push token, handset ID and version keep their relative order
                // after it.
                PCCLoginRequest mAuthRequest = new PCCLoginRequest(code, NTKeyPushToken, NTKeyHandsetID, version, forceLogin, clientId);
                Call<LoginResponse> requesCall = restApiService.pccLogin(mAuthRequest);
                requesCall.enqueue(new Callback<LoginResponse>() {
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        LoginResponse loginResponse = new LoginResponse();
                        if (response.isSuccessful()) {
                            loginResponse = response.body();
                            loginResponse.getCode();
                        } else {
                            loginResponse.fillInErrorInfo(response);
                        }
                        result.postValue(loginResponse);
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        LoginResponse aResponse = new LoginResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });
            }
        };
    }
    /**
     * Sends the push token and the auth token, in that order, to the pushNotification endpoint,
     * and posts a NotifyResponse.
     */
    public ObservedApiOperation<NotifyResponse> pushNotification(final String pushToken, final String authToken) {
        return new ObservedApiOperation<NotifyResponse>() {
            @Override
            public void request(final MutableLiveData<NotifyResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences
                        .getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                // NotificationRequest takes the push token first. Passing the two strings the
                // other way round would still compile, because both are Strings.
                NotificationRequest mAuthRequest = new NotificationRequest(pushToken, authToken);
                Call<NotifyResponse> requesCall = restApiService.pushNotification(mAuthRequest);
                requesCall.enqueue(new Callback<NotifyResponse>() {
                    public void onResponse(Call<NotifyResponse> call, Response<NotifyResponse> response) {
                        NotifyResponse notifyResponse = new NotifyResponse();
                        if (response.isSuccessful()) {
                            notifyResponse = response.body();
                            notifyResponse.getCode();
                        } else {
                            notifyResponse.fillInErrorInfo(response);
                        }
                        result.postValue(notifyResponse);
                    }

                    @Override
                    public void onFailure(Call<NotifyResponse> call, Throwable t) {
                        NotifyResponse aResponse = new NotifyResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }
    /**
     * Reports the handset ID and app version to the updateAndroidVersion endpoint.
     */
    public ObservedApiOperation<UpdateVersionResponse> updateVersion(final String handsetID, final String appVersion) {
        return new ObservedApiOperation<UpdateVersionResponse>() {
            @Override
            public void request(final MutableLiveData<UpdateVersionResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences
                        .getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                 // UpdateVersionRequest gets the same two strings in the same order as this
                 // method. The compiler cannot catch a swap here, because both are Strings.
                 UpdateVersionRequest mAuthRequest = new UpdateVersionRequest(handsetID, appVersion);
                Call<UpdateVersionResponse> requesCall = restApiService.updateAndroidVersion(mAuthRequest);
                requesCall.enqueue(new Callback<UpdateVersionResponse>() {
                    public void onResponse(Call<UpdateVersionResponse> call, Response<UpdateVersionResponse> response) {
                        UpdateVersionResponse versionResponse = new UpdateVersionResponse();
                        if (response.isSuccessful()) {
                            versionResponse = response.body();
                            versionResponse.getCode();
                        } else {
                            versionResponse.fillInErrorInfo(response);
                        }
                        result.postValue(versionResponse);
                    }

                    @Override
                    public void onFailure(Call<UpdateVersionResponse> call, Throwable t) {
                        UpdateVersionResponse aResponse = new UpdateVersionResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Force-login path with username, password, push token and handset ID. No app version is sent,
     * unlike login, pocLogin and pccLogin.
     */
    public ObservedApiOperation<LoginResponse> fourcelogin(final String NTKeyUsername, final String NTKeyPassword,
                                                           final String NTKeyPushToken, final String NTKeyHandsetID) {
        return new ObservedApiOperation<LoginResponse>() {
            @Override
            public void request(final MutableLiveData<LoginResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                // The handset ID is passed before the push token here, the reverse of this
                // method's parameters. Callers pass values in parameter order and this line does
                // the swap, so changing either order alone sends each value in the other's field.
                ForceLoginRequest mAuthRequest = new ForceLoginRequest(NTKeyUsername, NTKeyPassword, NTKeyHandsetID, NTKeyPushToken);
                Call<LoginResponse> requesCall = restApiService.forcelogin(mAuthRequest);
                requesCall.enqueue(new Callback<LoginResponse>() {
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        LoginResponse loginResponse = new LoginResponse();
                        if (response.isSuccessful()) {
                            loginResponse = response.body();
                            loginResponse.getCode();
                        } else {
                            loginResponse.fillInErrorInfo(response);
                        }
                        result.postValue(loginResponse);
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        LoginResponse aResponse = new LoginResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };

    }

    /**
     * Sends only the auth token in a ZoneRequest and posts the ZoneResponse. zonetouser sends a
     * list of IDs with the token instead.
     */
    public ObservedApiOperation<ZoneResponse> getzone(final String authtoken) {
        return new ObservedApiOperation<ZoneResponse>() {
            @Override
            public void request(final MutableLiveData<ZoneResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                ZoneRequest zoneRequest = new ZoneRequest(authtoken);
                Call<ZoneResponse> requesCall = restApiService.getzone(zoneRequest);
                requesCall.enqueue(new Callback<ZoneResponse>() {
                    public void onResponse(Call<ZoneResponse> call, Response<ZoneResponse> response) {
                        ZoneResponse zoneResponse = new ZoneResponse();
                        if (response.isSuccessful()) {
                            zoneResponse = response.body();
                            zoneResponse.getCode();
                        } else {
                            zoneResponse.fillInErrorInfo(response);
                        }
                        result.postValue(zoneResponse);
                    }

                    @Override
                    public void onFailure(Call<ZoneResponse> call, Throwable t) {
                        ZoneResponse aResponse = new ZoneResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * The ids array goes into AlertRequest as given, and it may be empty. zonetouser builds the
     * same request type from the same two arguments, and differs only in endpoint and response
     * type.
     */
    public ObservedApiOperation<AlertResponse> getAlert(final String authtoken, final int[] ids) {
        return new ObservedApiOperation<AlertResponse>() {
            @Override
            public void request(final MutableLiveData<AlertResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                AlertRequest alertRequest = new AlertRequest(authtoken, ids);
                // The getalerts endpoint returns an AlertResponse, which is posted whole on a 2xx
                // reply.
                Call<AlertResponse> requesCall = restApiService.getalerts(alertRequest);
                requesCall.enqueue(new Callback<AlertResponse>() {
                    public void onResponse(Call<AlertResponse> call, Response<AlertResponse> response) {
                        AlertResponse alertResponse = new AlertResponse();
                        if (response.isSuccessful()) {
                            alertResponse = response.body();
                            alertResponse.getCode();
                        } else {
                            alertResponse.fillInErrorInfo(response);
                        }
                        result.postValue(alertResponse);
                    }

                    @Override
                    public void onFailure(Call<AlertResponse> call, Throwable t) {
                        AlertResponse aResponse = new AlertResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Reuses AlertRequest to send the auth token and an array of IDs to the zonetouser endpoint.
     * The reply is read as TakeAlertResponse, not as a ZoneResponse.
     */
    public ObservedApiOperation<TakeAlertResponse> zonetouser(final String authtoken, final int[] ids) {
        return new ObservedApiOperation<TakeAlertResponse>() {
            @Override
            public void request(final MutableLiveData<TakeAlertResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                AlertRequest zoneRequest = new AlertRequest(authtoken, ids);
                Call<TakeAlertResponse> requesCall = restApiService.zonetouser(zoneRequest);
                requesCall.enqueue(new Callback<TakeAlertResponse>() {
                    public void onResponse(Call<TakeAlertResponse> call, Response<TakeAlertResponse> response) {
                        TakeAlertResponse zoneResponse = new TakeAlertResponse();
                        if (response.isSuccessful()) {
                            zoneResponse = response.body();
                            zoneResponse.getCode();
                        } else {
                            zoneResponse.fillInErrorInfo(response);
                        }
                        result.postValue(zoneResponse);
                    }

                    @Override
                    public void onFailure(Call<TakeAlertResponse> call, Throwable t) {
                        TakeAlertResponse aResponse = new TakeAlertResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Uses the three-argument TakeAlertRequest constructor, in the order token, alert ID, alert
     * type. The long ID between the two Strings is what selects this constructor.
     */
    public ObservedApiOperation<TakeAlertResponse> takeAlert(final String authtoken, final long alertid, final String igtAlertType) {
        return new ObservedApiOperation<TakeAlertResponse>() {
            @Override
            public void request(final MutableLiveData<TakeAlertResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                TakeAlertRequest alertRequest = new TakeAlertRequest(authtoken, alertid, igtAlertType);
                Call<TakeAlertResponse> requesCall = restApiService.takealert(alertRequest);
                requesCall.enqueue(new Callback<TakeAlertResponse>() {
                    public void onResponse(Call<TakeAlertResponse> call, Response<TakeAlertResponse> response) {
                        TakeAlertResponse alertResponse = new TakeAlertResponse();
                        if (response.isSuccessful()) {
                            alertResponse = response.body();
                            alertResponse.getCode();
                        } else {
                            alertResponse.fillInErrorInfo(response);
                        }
                        result.postValue(alertResponse);
                    }

                    @Override
                    public void onFailure(Call<TakeAlertResponse> call, Throwable t) {
                        TakeAlertResponse aResponse = new TakeAlertResponse();

                        aResponse.setCode(404);
                        // Logs the failure message, as languageSelected and completeAlert do. The
                        // posted response still carries only 404 and the generic error text.
                        Log.d("YourResponse", "t--" + t.getMessage());
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Uses the two-argument TakeAlertRequest, so no alert type or reason is passed. escortAlert
     * builds an identical request and sends it to a different endpoint.
     */
    public ObservedApiOperation<TakeAlertResponse> untakeAlert(final String authtoken, final long alertid) {
        return new ObservedApiOperation<TakeAlertResponse>() {
            @Override
            public void request(final MutableLiveData<TakeAlertResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                TakeAlertRequest alertRequest = new TakeAlertRequest(authtoken, alertid);
                Call<TakeAlertResponse> requesCall = restApiService.untakealert(alertRequest);
                requesCall.enqueue(new Callback<TakeAlertResponse>() {
                    public void onResponse(Call<TakeAlertResponse> call, Response<TakeAlertResponse> response) {
                        TakeAlertResponse alertResponse = new TakeAlertResponse();
                        if (response.isSuccessful()) {
                            alertResponse = response.body();
                            alertResponse.getCode();
                        } else {
                            alertResponse.fillInErrorInfo(response);
                        }
                        result.postValue(alertResponse);
                    }

                    @Override
                    public void onFailure(Call<TakeAlertResponse> call, Throwable t) {
                        TakeAlertResponse aResponse = new TakeAlertResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Same request shape as untakeAlert (token and alert ID only), sent to the escortAlert
     * endpoint.
     */
    public ObservedApiOperation<TakeAlertResponse> escortAlert(final String authtoken, final long alertid) {
        return new ObservedApiOperation<TakeAlertResponse>() {
            @Override
            public void request(final MutableLiveData<TakeAlertResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                TakeAlertRequest alertRequest = new TakeAlertRequest(authtoken, alertid);
                Call<TakeAlertResponse> requesCall = restApiService.escortAlert(alertRequest);
                requesCall.enqueue(new Callback<TakeAlertResponse>() {
                    public void onResponse(Call<TakeAlertResponse> call, Response<TakeAlertResponse> response) {
                        TakeAlertResponse alertResponse = new TakeAlertResponse();
                        if (response.isSuccessful()) {
                            alertResponse = response.body();
                            alertResponse.getCode();
                        } else {
                            alertResponse.fillInErrorInfo(response);
                        }
                        result.postValue(alertResponse);
                    }

                    @Override
                    public void onFailure(Call<TakeAlertResponse> call, Throwable t) {
                        TakeAlertResponse aResponse = new TakeAlertResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Passing the String reason before the long ID selects the (String, String, long)
     * TakeAlertRequest constructor. Writing the arguments as token, ID, reason would instead match
     * the (String, long, String) constructor that takeAlert uses, and the reason would be sent in
     * the alert-type slot.
     */
    public ObservedApiOperation<TakeAlertResponse> completeAlert(final String authtoken, final long alertid, final String completeReason) {
        return new ObservedApiOperation<TakeAlertResponse>() {
            @Override
            public void request(final MutableLiveData<TakeAlertResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences.getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                TakeAlertRequest alertRequest = new TakeAlertRequest(authtoken, completeReason, alertid);
                Call<TakeAlertResponse> requesCall = restApiService.completealert(alertRequest);
                requesCall.enqueue(new Callback<TakeAlertResponse>() {
                    public void onResponse(Call<TakeAlertResponse> call, Response<TakeAlertResponse> response) {
                        TakeAlertResponse alertResponse = new TakeAlertResponse();
                        if (response.isSuccessful()) {
                            alertResponse = response.body();
                            alertResponse.getCode();
                        } else {
                            alertResponse.fillInErrorInfo(response);
                        }
                        result.postValue(alertResponse);
                    }

                    @Override
                    public void onFailure(Call<TakeAlertResponse> call, Throwable t) {
                        // Logs the failure message before building the 404 response, so the log
                        // entry appears even though the Throwable is not passed on.
                        Log.d("YourResponse", "t---" + t.getMessage());

                        TakeAlertResponse aResponse = new TakeAlertResponse();
                        aResponse.setCode(404);
                        aResponse.setError(NorriRaApplication.getContext().getString(R.string.network_error));
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }

    /**
     * Uploads one file as a multipart form. On a 2xx response with a body, that body is posted marked
     * successful. Otherwise, an empty response marked unsuccessful is posted. With deleteFile,
     * the local file is removed in both cases.
     */
    public ObservedApiOperation<UploadResponse> uploadImage(final String filePath, final boolean deleteFile) {

        // The File only names a path at request time. OkHttp reads the bytes when it writes the
        // request body, so the file must still exist until the call is sent.
        return new ObservedApiOperation<UploadResponse>() {
            @Override
            public void request(final MutableLiveData<UploadResponse> result) {
                File file = new File(filePath);
                RequestBody requestBody;
                // The check lowercases the name and looks for ".pdf" anywhere in it. For example,
                // "Scan.PDF" and "a.pdf.jpg" both go as application/pdf, while "photo.jpg" or any
                // other name goes as image/png.
                if (file.getName().toLowerCase().contains(".pdf")) {
                    requestBody = RequestBody.create(MediaType.parse("application/pdf"), file);
                } else {
                    requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                }

                // Builds one form part named "file" that carries the local file name. Renaming the
                // part changes the form field the endpoint receives.
                MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), requestBody)
                        .build();

                Retrofit retrofit = RetrofitManager.getInstance(appPreferences
                        .getConnectserver(), "false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                // The service method takes the whole multipart body rather than a request object,
                // and it uses the same server address from preferences as the other calls.
                Call<UploadResponse> requestCall =
                        restApiService.uploadImage(multipartBody);
                requestCall.enqueue(new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                        // Only a 2xx response with a parsable body is treated as a success below.
                        UploadResponse uploadResponse = response.body();

                        // Deletion runs after the body has been sent and before the result is
                        // posted. Observers therefore see the outcome only after the delete
                        // attempt, whose return value is ignored.
                        if (deleteFile) {
                            File file = new File(filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        // Otherwise an empty response marked unsuccessful is posted.
                        if (response.isSuccessful() && uploadResponse != null) {
                            // The success flag is set locally on the parsed body. Any code or
                            // message inside the body is passed on unchanged.
                            uploadResponse.setSuccess(true);
                            result.postValue(uploadResponse);
                        } else {
                            UploadResponse aResponse = new UploadResponse();
                            aResponse.setSuccess(false);
                            result.postValue(aResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadResponse> call, Throwable t) {

                        // A failed upload also deletes the file when asked, so a retry cannot
                        // reuse the same path after deleteFile was true.
                        if (deleteFile) {
                            File file = new File(filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        // No code or error text is set. Observers learn only that success is false
                        // and cannot tell a transport failure from a rejected upload.
                        UploadResponse aResponse = new UploadResponse();
                        aResponse.setSuccess(false);
                        result.postValue(aResponse);
                    }
                });

            }
        };
    }


    /**
     * Sends the session ID to the logout endpoint. Failures are reported through a message and the
     * status "error" rather than through a code, so observers of this call must check those
     * fields.
     */
    public ObservedApiOperation<LogoutResponse> logout(final String sessionId) {
        return new ObservedApiOperation<LogoutResponse>() {
            @Override
            public void request(final MutableLiveData<LogoutResponse> result) {
                Retrofit retrofit = RetrofitManager.getInstance(appPreferences
                            .getConnectserver(),"false").getRetrofit();
                RestApiService restApiService = retrofit.create(RestApiService.class);
                LogoutRequest logoutRequest = new LogoutRequest(sessionId);
                Call<LogoutResponse> requestCall = restApiService.logout(logoutRequest);
                requestCall.enqueue(new Callback<LogoutResponse>() {

                    public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                        LogoutResponse logoutResponse = new LogoutResponse();
                        if (response.isSuccessful()) {
                            // On a 2xx reply the body is posted as parsed. If the server sends no
                            // body, the posted value is null.
                            logoutResponse = response.body();
                        } else {
                            logoutResponse.fillInErrorInfo(response);
                        }
                        result.postValue(logoutResponse);
                    }

                    @Override
                    public void onFailure(Call<LogoutResponse> call, Throwable t) {
                        LogoutResponse aResponse = new LogoutResponse();
                        // The localized network error text goes into the message field here, where
                        // the other methods use setError.
                        aResponse.setMessage(NorriRaApplication.getContext().getString(R.string.network_error));
                        aResponse.setStatus("error");
                        result.postValue(aResponse);
                    }
                });
            }
        };
    }
}
