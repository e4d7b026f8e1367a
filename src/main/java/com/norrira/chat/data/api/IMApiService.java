/*
 * Declares the chat backend's HTTP endpoints as a Retrofit interface, which IMChatRepository turns
 * into a working client through Retrofit.create. In each method the annotation gives the verb and
 * path, @Path arguments fill the {channel_id} placeholder, @Query arguments become URL parameters,
 * and @Body objects are serialized as the request body by the configured converter. Every method
 * except downloadFile returns a cold RxJava Observable of an IMJsonObjBase envelope, so no request
 * is sent until something subscribes. downloadFile instead returns a Retrofit Call that the caller
 * executes or enqueues itself.
 */
package com.norrira.chat.data.api;

import com.norrira.chat.data.bean.IMCommonResponse;
import com.norrira.chat.data.bean.IMInitSdk;
import com.norrira.chat.data.bean.chat.IMChannelListLogInModel;
import com.norrira.chat.data.bean.chat.IMChannelListModel;
import com.norrira.chat.data.bean.chat.IMConsultationRequest;
import com.norrira.chat.data.bean.chat.IMDeleteBody;
import com.norrira.chat.data.bean.chat.IMMessageModel;
import com.norrira.chat.data.bean.chat.IMMessageRequest;
import com.norrira.chat.data.bean.chat.IMNewMessageResponse;
import com.norrira.chat.data.bean.chat.IMUnReadCountBean;
import com.norrira.chat.data.bean.group.IMChangeGroupNameRequest;
import com.norrira.chat.data.bean.group.IMCreateGroup;
import com.norrira.chat.data.bean.group.IMCreateGroupModel;
import com.norrira.chat.data.bean.group.IMCreateGroupTag;
import com.norrira.chat.data.bean.group.IMGroupAssignBean;
import com.norrira.chat.data.bean.group.IMGroupAutoPlayBean;
import com.norrira.chat.data.bean.group.IMGroupBean;
import com.norrira.chat.data.bean.group.IMGroupResponseBean;
import com.norrira.chat.data.bean.user.IMUserListResponse;
import com.norrira.chat.data.bean.user.IMUserMajor;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Description: IMApiService
 */

public interface IMApiService {

    @POST("/api/sdk/v1/init")
    Observable<IMJsonObjBase<IMCommonResponse>> initSdk(@Body IMInitSdk activeUserBean);

    @POST("/api/channel/v1/create")
    Observable<IMJsonObjBase<IMCreateGroupModel>> createGroup(@Body IMCreateGroup group);

    @POST("/api/channel/v1/createWithTag")
    Observable<IMJsonObjBase<IMCreateGroupModel>> createGroupWithTag(@Body IMCreateGroupTag group);

    /**
     * Issued as a GET, so only the channel id in the path reaches the server and no body is sent.
     */
    @GET("/api/channel/v1/{channel_id}/exit")
    Observable<IMJsonObjBase<IMCommonResponse>> exitChannel(@Path("channel_id") String id);

    @GET("/api/channel/v1/{channel_id}")
    Observable<IMJsonObjBase<IMChannelListModel>> getChannel(@Path("channel_id") String id);

    /**
     * The channel id travels in the path while the IMConsultationRequest body carries the rest of
     * the payload.
     */
    @POST("/api/channel/v1/{channel_id}/lastView")
    Observable<IMJsonObjBase<IMCommonResponse>> markLastViewed(@Path("channel_id") String id, @Body IMConsultationRequest request);

    @POST("/api/channel/v1/{channel_id}/delete")
    Observable<IMJsonObjBase<IMCommonResponse>> deleteChannel(@Path("channel_id") String id, @Body IMDeleteBody body);

    @POST("/api/channel/v1/{channel_id}/message")
    Observable<IMJsonObjBase<IMMessageModel>> sendMessage(@Path("channel_id") String id, @Body IMMessageRequest body);

    @PUT("/api/channel/v1/{channel_id}/displayName")
    Observable<IMJsonObjBase<IMCommonResponse>> renameChannel(@Path("channel_id") String id, @Body IMChangeGroupNameRequest body);

    @POST("/api/channel/v1/{channel_id}/manage")
    Observable<IMJsonObjBase<IMCommonResponse>> updateManagers(@Path("channel_id") String id, @Body IMGroupAssignBean body);

    @POST("/api/channel/v1/{channel_id}/autoplay")
    Observable<IMJsonObjBase<IMCommonResponse>> setAutoPlay(@Path("channel_id") String id, @Body IMGroupAutoPlayBean body);

    /**
     * Unlike the other channel mutations, the envelope wraps a list of IMGroupResponseBean rather
     * than a single IMCommonResponse.
     */
    @POST("/api/channel/v1/{channel_id}/join")
    Observable<IMJsonObjBase<List<IMGroupResponseBean>>> joinChannel(@Path("channel_id") String id, @Body IMGroupBean body);

    @GET("/api/channel/v1/listByTag")
    Observable<IMJsonObjBase<List<IMChannelListLogInModel>>> getChannelsByTag(@Query("tag") int tag);

    @GET("/api/channel/v1/{channel_id}/messages")
    Observable<IMJsonObjBase<IMNewMessageResponse>> getMessages(@Path("channel_id") String id,
                                                                @Query("begin_time") String beginTime,
                                                                @Query("end_time") String endTime,
                                                                @Query("page") int page,
                                                                @Query("size") int size,
                                                                @Query("last_message_id") String lastMessageId);

    /**
     * Shares its path with getLoggedInChannels; the only difference is the explicit
     * onlyDirect=true or onlyDirect=false parameter.
     */
    @GET("/api/channel/v1/listLoggedIn")
    Observable<IMJsonObjBase<List<IMChannelListLogInModel>>> getDirectLoggedInChannels(@Query("onlyDirect") boolean onlyDirect);

    /**
     * Sends no onlyDirect parameter at all.
     */
    @GET("/api/channel/v1/listLoggedIn")
    Observable<IMJsonObjBase<List<IMChannelListLogInModel>>> getLoggedInChannels();

    /**
     * The data type is Object, so callers get whatever the converter builds for the payload rather
     * than a dedicated bean.
     */
    @GET("/api/channel/v1/{channel_id}/channelIn")
    Observable<IMJsonObjBase<Object>> checkChannelIn(@Path("channel_id") String id);

    @GET("/api/channel/v1/all/unReadCount")
    Observable<IMJsonObjBase<IMUnReadCountBean>> getUnreadCount();

    @POST("/api/channel/v1/{channel_id}/remove")
    Observable<IMJsonObjBase<IMCommonResponse>> removeMembers(@Path("channel_id") String id, @Body IMGroupBean body);

    /**
     * The first argument is sent as the page parameter despite its name.
     */
    @GET("/api/user/v1/list")
    Observable<IMJsonObjBase<IMUserListResponse>> getUserList(@Query("page") int id, @Query("size") int size);

    @GET("/api/user/v1/info")
    Observable<IMJsonObjBase<IMUserMajor>> getUserInfo();


    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
