/*
 * Gives group screens one view model for starting server operations on channels. These cover
 * creating a group, loading a channel, fetching contacts, renaming, leaving, removing or adding
 * members and changing the manager. Each method passes its arguments straight to one of three
 * repositories and returns that repository's ObservedApiOperation as is. ChangeGroupNameFragment,
 * for example, observes complete() on the result and then calls send(). No state is kept beyond
 * the three repository references.
 */
package com.dravovia.notify.ui.group;

import com.dravovia.common.base.BaseViewModel;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ChannelAllResponse;
import com.dravovia.notify.api.response.ChannelListResponse;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.api.response.CreateGroupResponse;
import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.repository.DashBoardRepository;
import com.dravovia.notify.repository.UserRepository;
import com.dravovia.notify.ui.group.bean.ChangeGroupNameRequest;
import com.dravovia.notify.ui.group.bean.GroupAssignBean;
import com.dravovia.notify.ui.group.bean.GroupBean;
import com.dravovia.notify.ui.group.bean.GroupResponse;

import java.util.List;

import javax.inject.Inject;

public class GroupViewModel extends BaseViewModel {

    private UserRepository mUserRespository;
    private ChatRepository chatRepository;
    private DashBoardRepository mDashboadrRepository;

    /**
     * Package-private, so it is constructed from within this package, by GroupViewModel_Factory.
     */
    @Inject
    GroupViewModel(ChatRepository chatRepository,
                   DashBoardRepository dashBoardRepository,
                   UserRepository userRepository) {
        this.chatRepository=chatRepository;
        this.mDashboadrRepository=dashBoardRepository;
        this.mUserRespository=userRepository;
    }

    /**
     * The last two arguments swap places on the way through: the repository receives channelType
     * before ids.
     */
    public ObservedApiOperation<CreateGroupResponse> createChannel(String userId, List<String> ids, int channelType) {
        return chatRepository.createGroup(userId,channelType,ids);
    }

    public ObservedApiOperation<ChannelAllResponse> getChannelAll(String userId, String channelId) {
        return mDashboadrRepository.getChannelAll(userId,channelId);
    }

    /**
     * Contacts come from UserRepository rather than the dashboard repository; auth and tag are
     * passed on unchanged.
     */
    public ObservedApiOperation<ChannelListResponse> getcontacts(String auth, String tag) {
        return mUserRespository.getContacts(auth,tag);
    }


    /**
     * Called by ChangeGroupNameFragment with the signed-in user's id from AppPreferences and the
     * channel id from its arguments.
     */
    public ObservedApiOperation<CommonResponse> changeGroupName(String userId, String channelId, ChangeGroupNameRequest request) {
        return mDashboadrRepository.changeGroupName(userId,channelId,request);
    }

    public ObservedApiOperation<CommonResponse> exitGroup(String userId,String channelId) {
        return mDashboadrRepository.exitGroup(userId,channelId);
    }

    public ObservedApiOperation<CommonResponse> removemembers(String userId,String channelId, GroupBean model) {
        return mDashboadrRepository.removemembers(userId,channelId,model);
    }

    public ObservedApiOperation<GroupResponse> addGroupMember(String userId, String channelId, GroupBean model) {
        return mDashboadrRepository.addGroupMember(userId,channelId,model);
    }

    public ObservedApiOperation<CommonResponse> changeManager(String userId, String channelId, GroupAssignBean model) {
        return mDashboadrRepository.changeManager(userId,channelId,model);
    }
}
