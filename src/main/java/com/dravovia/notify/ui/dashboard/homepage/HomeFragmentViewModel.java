package com.dravovia.notify.ui.dashboard.homepage;

import com.dravovia.common.base.BaseViewModel;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ChannelDetailResponse;
import com.dravovia.notify.api.response.ChannelListResponse;
import com.dravovia.notify.api.response.CreateGroupResponse;
import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.repository.DashBoardRepository;
import com.dravovia.notify.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * View model of the contact list (HomeFragment) and its rows (HomeMsgAdapter). Each method hands
 * the call to the repository that does that job and returns its operation.
 */
public class HomeFragmentViewModel extends BaseViewModel {

    private ChatRepository chatRepository;
    private DashBoardRepository mDashBoardRepository;
    private UserRepository mUserRepository;

    @Inject
    HomeFragmentViewModel(ChatRepository chatRepository,
                          DashBoardRepository dashBoardRepository,
                          UserRepository userRepository) {
        this.chatRepository = chatRepository;
        this.mDashBoardRepository = dashBoardRepository;
        this.mUserRepository = userRepository;
    }

    public ObservedApiOperation<ChannelListResponse> getcontacts(String auth, String tag) {
        return mUserRepository.getContacts(auth, tag);
    }

    public ObservedApiOperation<ChannelDetailResponse> getChannelDetail(String userId, String channelId) {
        return mDashBoardRepository.getChannelDetail(userId, channelId);
    }

    /**
     * The repository takes the channel type before the member ids.
     */
    public ObservedApiOperation<CreateGroupResponse> createChannel(String userId, List<String> ids, int channelType) {
        return chatRepository.createGroup(userId, channelType, ids);
    }
}
