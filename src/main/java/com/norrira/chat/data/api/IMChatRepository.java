/*
 * Exposes each IMApiService endpoint as a method that delivers its result on the Android main
 * thread. Every method creates a service proxy from HttpApiClient's shared Retrofit instance,
 * calls one endpoint, and adds the same two scheduling steps. The subscription and the HTTP call
 * run on the computation scheduler, and emissions and errors are handed to the main thread through
 * observeOn. The returned Observable is cold, so building it does nothing until a caller
 * subscribes. A process-wide instance comes from getInstance. TransferCallback is a separate
 * listener contract for reporting file transfer progress.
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IMChatRepository {
    private String tag = "BeanImpl";
    /**
     * volatile makes a thread that sees a non-null reference also see a fully constructed object,
     * which the double-checked locking in getInstance depends on.
     */
    private static volatile IMChatRepository instance;
    private IMApiService apiService;

    /**
     * Stores the given service as passed; the endpoint methods below build their own proxy on each
     * call instead of reading this field.
     */
    public IMChatRepository(IMApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * class lock, stops two threads that both saw null from each creating an object.
     */
    public static IMChatRepository getInstance() {
        if (instance == null) {
            synchronized (IMChatRepository.class) {
                if (instance == null) {
                    instance = new IMChatRepository(null);
                }
            }
        }
        return instance;
    }

    /**
     * The order of these steps matters. subscribeOn moves the subscription and the network call
     * off the caller's thread wherever it sits in the chain, while observeOn affects only what
     * follows it. That is why onNext and onError reach the subscriber on the main thread even when
     * the call fails.
     */
    public Observable<IMJsonObjBase<List<IMChannelListLogInModel>>> getLoggedInChannels() {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .getLoggedInChannels()
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The int parameter hides the String field of the same name, so within this method tag is the
     * number sent as the tag query parameter.
     */
    public Observable<IMJsonObjBase<List<IMChannelListLogInModel>>> getChannelsByTag(int tag) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .getChannelsByTag(tag)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes page and size positionally. For example, getUserList(2, 20) requests page=2&size=20.
     */
    public Observable<IMJsonObjBase<IMUserListResponse>> getUserList(int page, int size) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .getUserList(page, size)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IMJsonObjBase<IMCreateGroupModel>> createGroup(IMCreateGroup group) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .createGroup(group)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Differs from createGroup only in the body type and in posting to the createWithTag path.
     */
    public Observable<IMJsonObjBase<IMCreateGroupModel>> createGroupWithTag(IMCreateGroupTag group) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .createGroupWithTag(group)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IMJsonObjBase<IMCommonResponse>> exitChannel(String id) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .exitChannel(id)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards the channel id and request unchanged; only the threading is added here.
     */
    public Observable<IMJsonObjBase<IMCommonResponse>> markLastViewed(String id, IMConsultationRequest request) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .markLastViewed(id, request)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IMJsonObjBase<IMCommonResponse>> deleteChannel(String id, IMDeleteBody body) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .deleteChannel(id, body)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * channelId becomes the {channel_id} segment of the path, and the request is serialized as the
     * body.
     */
    public Observable<IMJsonObjBase<IMMessageModel>> sendMessage(String channelId, IMMessageRequest request) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .sendMessage(channelId, request)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IMJsonObjBase<IMCommonResponse>> updateManagers(String id, IMGroupAssignBean bean) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .updateManagers(id, bean)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IMJsonObjBase<IMCommonResponse>> setAutoPlay(String id, IMGroupAutoPlayBean bean) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .setAutoPlay(id, bean)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Any failure arrives through onError on the main thread, and a successful reply carries a
     * list of member results.
     */
    public Observable<IMJsonObjBase<List<IMGroupResponseBean>>> joinChannel(String id, IMGroupBean bean) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .joinChannel(id, bean)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps the bare name in an IMChangeGroupNameRequest so callers can pass a String instead of
     * building the body themselves.
     */
    public Observable<IMJsonObjBase<IMCommonResponse>> renameChannel(String id, String name) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .renameChannel(id, new IMChangeGroupNameRequest(name))
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Null string arguments are dropped from the query. For example, getMessages("c1", null, null,
     * 1, 20, null) requests /api/channel/v1/c1/messages?page=1&size=20.
     */
    public Observable<IMJsonObjBase<IMNewMessageResponse>> getMessages(String channelId, String beginTime,
                                                                       String endTime, int page,
                                                                       int size, String lastMessageId) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .getMessages(channelId, beginTime, endTime, page, size, lastMessageId)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike getLoggedInChannels, this always sends onlyDirect with the given boolean value.
     */
    public Observable<IMJsonObjBase<List<IMChannelListLogInModel>>> getDirectLoggedInChannels(boolean onlyDirect) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .getDirectLoggedInChannels(onlyDirect)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IMJsonObjBase<IMChannelListModel>> getChannel(String id) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .getChannel(id)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same IMGroupBean body type as joinChannel but posts to the remove path.
     */
    public Observable<IMJsonObjBase<IMCommonResponse>> removeMembers(String id, IMGroupBean bean) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .removeMembers(id, bean)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IMJsonObjBase<IMUnReadCountBean>> getUnreadCount() {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .getUnreadCount()
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result's data is a plain Object, so the caller decides how to read it.
     */
    public Observable<IMJsonObjBase<Object>> checkChannelIn(String id) {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .checkChannelIn(id)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IMJsonObjBase<IMUserMajor>> getUserInfo() {
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .getUserInfo()
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The IMInitSdk body is built when this method is called, not when the Observable is
     * subscribed.
     */
    public Observable<IMJsonObjBase<IMCommonResponse>> initSdk(String channelId) {
        IMInitSdk sdk = new IMInitSdk(channelId);
        return HttpApiClient.getInstance().getRetrofit().create(IMApiService.class)
                .initSdk(sdk)
                .subscribeOn(Schedulers.computation())
                .doOnError(throwable -> {
                }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Listener for a file transfer. onProgress takes an int, onFinish receives a path string, and
     * onError receives a message string rather than a Throwable.
     */
    public interface TransferCallback {
        void onStart();

        void onProgress(int progress);


        void onFinish(String path);

        void onError(String error);

    }


}
