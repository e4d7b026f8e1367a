/*
 * Declares the app's HTTP endpoints as a Retrofit interface: a server check, several login flows,
 * alert handling, zones and users, push registration, chat channels, messages and group members,
 * avatar and language changes, and STUN/TURN config. Each method only builds a Retrofit Call, and
 * nothing is sent until the caller executes or enqueues it. Every fixed path starts with "/", so
 * Retrofit resolves it from the host root of the base URL and drops any path the base URL carries.
 * Several methods share a request or response type and differ only in path or HTTP verb.
 */
package com.dravovia.notify.api;

import com.dravovia.notify.api.request.AlertRequest;
import com.dravovia.notify.api.request.ChannelInRequest;
import com.dravovia.notify.api.request.ConsultationRequest;
import com.dravovia.notify.api.request.ContactRequest;
import com.dravovia.notify.api.request.CreateGroup;
import com.dravovia.notify.api.request.ForceLoginRequest;
import com.dravovia.notify.api.request.ImgRequest;
import com.dravovia.notify.api.request.LanguageRequest;
import com.dravovia.notify.api.request.LoginRequest;
import com.dravovia.notify.api.request.LogoutRequest;
import com.dravovia.notify.api.request.MessageRequest;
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
import com.dravovia.notify.api.response.ChannelAllResponse;
import com.dravovia.notify.api.response.ChannelDetailResponse;
import com.dravovia.notify.api.response.ChannelListResponse;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.api.response.CreateGroupResponse;
import com.dravovia.notify.api.response.ImgResponse;
import com.dravovia.notify.api.response.LanguageSwitchResonse;
import com.dravovia.notify.api.response.LogoutResponse;
import com.dravovia.notify.api.response.MessageListResponse;
import com.dravovia.notify.api.response.NotifyResponse;
import com.dravovia.notify.api.response.PCCCounterResponse;
import com.dravovia.notify.api.response.SendMessageResponse;
import com.dravovia.notify.api.response.ServerResponse;
import com.dravovia.notify.api.response.StunConfigResponse;
import com.dravovia.notify.api.response.TakeAlertResponse;
import com.dravovia.notify.api.response.UpdateVersionResponse;
import com.dravovia.notify.api.response.UploadResponse;
import com.dravovia.notify.api.response.UsersResponse;
import com.dravovia.notify.api.response.ZoneResponse;
import com.dravovia.notify.model.LoginResponse;
import com.dravovia.notify.model.PaymentModel;
import com.dravovia.notify.ui.group.bean.ChangeGroupNameRequest;
import com.dravovia.notify.ui.group.bean.GroupAssignBean;
import com.dravovia.notify.ui.group.bean.GroupBean;
import com.dravovia.notify.ui.group.bean.GroupResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RestApiService {

    @POST("/api/test-handset")//服务器测试
    Call<ServerResponse> servertest(@Body ServerRequest href);

    @POST("/api/login")//登录
    Call<LoginResponse> userlogin(@Body LoginRequest userLoginRequest);

    @POST("/pcc/api/auth")//PCC登录
    Call<LoginResponse> pccLogin(@Body PCCLoginRequest pccLoginRequest);

    @GET("/pcc/api/get-pcc-access-counter")
    Call<PCCCounterResponse> getPCCAccessCounter();

    /**
     * The body is a raw OkHttp RequestBody, so Retrofit sends it without its converter and the
     * caller chooses the media type and encoding.
     */
    @POST("/imageupload/submit")//upload
    Call<UploadResponse> uploadImage(@Body RequestBody file);

    /**
     * Declaring Object means the converter parses the reply into whatever generic structure it
     * uses for Object, so callers get no typed fields.
     */
    @POST("/api/handset-register")
    Call<Object> register(@Body RegisterRequest request);

    @POST("/api/get-alerts")
    Call<AlertResponse> getalerts(@Body AlertRequest href);

    /**
     * This posts to /api/logout with a users body and an alert-style response, which is separate
     * from logout below, which posts to /api/account/logout.
     */
    @POST("/api/logout")
    Call<TakeAlertResponse> suerlogout(@Body UsersRequest request);

    @POST("/api/get-zones")
    Call<ZoneResponse> getzone(@Body ZoneRequest request);

    @POST("/api/get-users")
    Call<UsersResponse> getusers(@Body UsersRequest request);

    @POST("/api/get-contacts")
    Call<ChannelListResponse> getcontacts(@Body ContactRequest request);

    /**
     * Take, untake and complete share one body and response type and differ only in the path they
     * post to.
     */
    @POST("/api/take-alert")
    Call<TakeAlertResponse> takealert(@Body TakeAlertRequest request);

    @POST("/api/untake-alert")
    Call<TakeAlertResponse> untakealert(@Body TakeAlertRequest request);

    @POST("/api/complete-alert")
    Call<TakeAlertResponse> completealert(@Body TakeAlertRequest request);

    /**
     * Zone attachment reuses the AlertRequest body rather than a type of its own.
     */
    @POST("/api/attach-zones-to-user")
    Call<TakeAlertResponse> zonetouser(@Body AlertRequest request);

    @POST("/api/escortAlert")
    Call<TakeAlertResponse> escortAlert(@Body TakeAlertRequest request);

    @POST("/api/update_android_version")
    Call<UpdateVersionResponse> updateAndroidVersion(@Body UpdateVersionRequest request);

    @POST("/api/user/{user_id}/consultationcontinue")
    Call<CommonResponse> consultationcontinue(@Path("user_id") String userId, @Body PaymentModel request);

    @POST("/api/register-push-notification")
    Call<NotifyResponse> pushNotification(@Body NotificationRequest request);

    @POST("/api/account/logout")
    Call<LogoutResponse> logout(@Body LogoutRequest request);

    /**
     * This has the same URL as getChannelDetail, so one server reply is parsed into two different
     * response shapes depending on which method is called.
     */
    @GET("/chatapi/user/{user_id}/channel/{channel_id}")
    Call<ChannelAllResponse> getChannelListAll(@Path("user_id") String userId, @Path("channel_id") String channelId);

    @GET("/chatapi/user/{user_id}/channel/{channel_id}")
    Call<ChannelDetailResponse> getChannelDetail(@Path("user_id") String userId, @Path("channel_id") String channelId);

    /**
     * A boolean query is appended as text, for example ?auto=true.
     */
    @GET("/chatapi/user/{user_id}/channel/{channel_id}/autoplay")
    Call<CommonResponse> upautoplay(@Path("user_id") String userId, @Path("channel_id") String channelId, @Query("auto") boolean auto);

    /**
     * Retrofit leaves out a String query whose value is null, while the int page and size are
     * always sent, so with begin and end null, page 1 and size 20 the URL ends in
     * /message?page=1&size=20.
     */
    @GET("/chatapi/user/{user_id}/channel/{channel_id}/message")
    Call<MessageListResponse> getMessageList(
            @Path("user_id") String userId,
            @Path("channel_id") String channelId,
            @Query("begin") String begin,
            @Query("end") String end,
            @Query("page") int page,
            @Query("size") int size
    );

    @POST("/chatapi/user/{user_id}/channel")
    Call<CreateGroupResponse> createChannel(@Path("user_id") String userId, @Body CreateGroup request);

    @GET
    @Streaming
    Call<ResponseBody> downloadVoice(@Url String audioUrl);

    @POST("/chatapi/user/{user_id}/lastview")
    Call<CommonResponse> setLastViewTime(@Path("user_id") String userId, @Body ConsultationRequest request);

    @POST("/chatapi/user/{user_id}/message")
    Call<SendMessageResponse> sendMessage(@Path("user_id") String userId, @Body MessageRequest request);

    /**
     * Adding and removing members both send a GroupBean to different paths under the same channel.
     */
    @POST("/chatapi/user/{user_id}/channel/{channel_id}/joinmembers")
    Call<GroupResponse> addGroupMember(@Path("user_id") String userId, @Path("channel_id") String ChannelId, @Body GroupBean request);

    @POST("/chatapi/user/{user_id}/channel/{channel_id}/update")
    Call<CommonResponse> changeGroupName(@Path("user_id") String userId, @Path("channel_id") String ChannelId, @Body ChangeGroupNameRequest request);

    @POST("/chatapi/user/{user_id}/channel/{channel_id}/manage")
    Call<CommonResponse> changeManager(@Path("user_id") String userId, @Path("channel_id") String ChannelId, @Body GroupAssignBean request);

    @POST("/api/updateavatar")
    Call<ImgResponse> updateavatar(@Body ImgRequest request);

    @POST("/api/languageSwitcher")
    Call<LanguageSwitchResonse> languageSwitch(@Body LanguageRequest request);

    @POST("/chatapi/user/{user_id}/channel/{channel_id}/removemembers")
    Call<CommonResponse> removemembers(@Path("user_id") String userId, @Path("channel_id") String ChannelId, @Body GroupBean request);

    @POST("/api/force-login")
    Call<LoginResponse> forcelogin(@Body ForceLoginRequest request);

    /**
     * No body is declared here, so Retrofit sends the POST with an empty body.
     */
    @POST("/chatapi/user/{user_id}/channel/{channel_id}/exit")
    Call<CommonResponse> exitGroup(@Path("user_id") String userId, @Path("channel_id") String ChannelId);

    @POST("/chatapi/user/{user_id}/channelin")
    Call<CommonResponse> getChannelIn(@Path("user_id") String userId, @Body ChannelInRequest request);

    /**
     * The POC login uses the /addapi prefix, unlike the /api and /pcc/api prefixes of the other
     * login calls.
     */
    @POST("/addapi/login")//POC登录
    Call<LoginResponse> pocLogin(@Body POCLoginRequest pccLoginRequest);

    @GET("/chatapi/account/stun")
    Call<StunConfigResponse> getTurnServers();

}
