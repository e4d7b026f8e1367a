/*
 * Gives the screen access to dashboard and user API calls by forwarding each call to an injected
 * repository and returning that repository's ObservedApiOperation unchanged. Dagger builds it
 * through HomeViewModel_Factory, so the constructor's parameter order must match that factory. It
 * keeps no state apart from the three repository references.
 */
package com.dravovia.notify.ui;

import com.dravovia.common.base.BaseViewModel;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ChannelAllResponse;
import com.dravovia.notify.api.response.ChannelDetailResponse;
import com.dravovia.notify.api.response.ChannelListResponse;
import com.dravovia.notify.api.response.LogoutResponse;
import com.dravovia.notify.api.response.NotifyResponse;
import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.repository.DashBoardRepository;
import com.dravovia.notify.repository.UserRepository;

import javax.inject.Inject;

public class HomeViewModel extends BaseViewModel {
    private ChatRepository chatRepository;
    private DashBoardRepository mDashBoardRepository;
    private UserRepository mUserRepository;

    @Inject
    HomeViewModel(ChatRepository chatRepository, DashBoardRepository dashBoardRepository, UserRepository userRepository) {
        this.chatRepository = chatRepository;
        this.mDashBoardRepository = dashBoardRepository;
        this.mUserRepository = userRepository;
    }

    /**
     * Forwards logout to the user repository with the session exactly as given.
     */
    public ObservedApiOperation<LogoutResponse> logout(String session) {
        return mUserRepository.logout(session);
    }

    /**
     * User id and channel id go to the dashboard repository as given, with no checking.
     */
    public ObservedApiOperation<ChannelDetailResponse> getChannelDetail(String userId, String channelId) {
        return mDashBoardRepository.getChannelDetail(userId, channelId);
    }

    /**
     * Takes the same two ids as getChannelDetail but calls the dashboard repository's
     * getChannelAll.
     */
    public ObservedApiOperation<ChannelAllResponse> getChannelAll(String userId, String channelId) {
        return mDashBoardRepository.getChannelAll(userId, channelId);
    }

    /**
     * Passes auth and fcmid to the user repository unchanged.
     */
    public ObservedApiOperation<NotifyResponse> pushNotification(String auth, String fcmid) {
        return mUserRepository.pushNotification(auth, fcmid);

    }

    /**
     * The page is a String here and goes to the repository as it is.
     */
    public ObservedApiOperation<ChannelListResponse> getcontacts(String token, String page) {
        return mUserRepository.getContacts(token, page);
    }
}
