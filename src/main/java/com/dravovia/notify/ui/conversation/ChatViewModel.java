/*
 * Gives the chat screen one object through which it starts network operations, each returned as an
 * ObservedApiOperation for the caller to observe. It holds three repositories, set once by the
 * injected constructor, and forwards each call to one of them. Arguments pass through unchanged,
 * except that createChannel reorders them and uploadImage fixes a flag. Messages, voice files,
 * history, channel entry, consultation, last-view time, autoplay and TURN configuration go to
 * ChatRepository. Image and PDF uploads go to UserRepository. Leaving a group and channel details
 * go to DashBoardRepository.
 */
package com.dravovia.notify.ui.conversation;

import com.dravovia.common.base.BaseViewModel;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.request.ChannelInRequest;
import com.dravovia.notify.api.request.ConsultationRequest;
import com.dravovia.notify.api.request.MessageRequest;
import com.dravovia.notify.api.response.ChannelDetailResponse;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.api.response.CreateGroupResponse;
import com.dravovia.notify.api.response.MessageListResponse;
import com.dravovia.notify.api.response.SendMessageResponse;
import com.dravovia.notify.api.response.StunConfigResponse;
import com.dravovia.notify.api.response.UploadResponse;
import com.dravovia.notify.model.PaymentModel;
import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.repository.DashBoardRepository;
import com.dravovia.notify.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * <p>
 * Each fragment has an associated ViewModel, which you can use to hold and publish information
 * that is being displayed in the UI.
 */
public class ChatViewModel extends BaseViewModel {

    private ChatRepository chatRepository;
    private UserRepository userRepository;
    private DashBoardRepository mDashboadrRepository;

    /**
     * Package-private constructor; ChatViewModel_Factory in the same package calls it with the
     * three repositories.
     */
    @Inject
    ChatViewModel(ChatRepository chatRepository, UserRepository userRepository,DashBoardRepository mDashboadrRepository) {
        this.chatRepository = chatRepository;
        this.userRepository = userRepository;
        this.mDashboadrRepository=mDashboadrRepository;
    }

    public ObservedApiOperation<SendMessageResponse> sendMessage(MessageRequest message) {
        return chatRepository.sendMessage(message);
    }

    /**
     * The argument order changes on the way through: createChannel("u1", ids, 2) calls
     * createGroup("u1", 2, ids).
     */
    public ObservedApiOperation<CreateGroupResponse> createChannel(String userId, List<String> ids, int channelType) {
        return chatRepository.createGroup(userId, channelType, ids);
    }

    /**
     * Passes false as the second argument of uploadImage, whereas uploadPdf lets the caller choose
     * that flag; both use the same UserRepository method.
     */
    public ObservedApiOperation<UploadResponse> uploadImage(String filePath) {
        return userRepository.uploadImage(filePath, false);
    }

    public ObservedApiOperation<UploadResponse> uploadVoice(String filePath) {
        return chatRepository.uploadVoice(filePath);
    }

    /**
     * PDFs go through the same UserRepository.uploadImage call as images, with deleteFile
     * forwarded as given.
     */
    public ObservedApiOperation<UploadResponse> uploadPdf(String filePath, boolean deleteFile) {
        return userRepository.uploadImage(filePath, deleteFile);
    }

    /**
     * The listener and target folder are passed to ChatRepository unchanged; the result is a raw
     * ResponseBody rather than a parsed response object.
     */
    public ObservedApiOperation<ResponseBody> downloadVoice(String filePath,
                                                            ChatRepository.DownloadApkListener downloadApkListener, String downloadFolder) {
        return chatRepository.downloadVoice(filePath, downloadApkListener, downloadFolder);
    }

    /**
     * begin and end are strings and page and size ints, all forwarded without any check here, so
     * range and format rules are left to ChatRepository.
     */
    public ObservedApiOperation<MessageListResponse> loadHistoryMessage(String userId,
                                                                        String channelId,
                                                                        String begin,
                                                                        String end,
                                                                        int page,
                                                                        int size) {
        return chatRepository.loadHistoryMessage(userId, channelId, begin, end, page, size);
    }

    public ObservedApiOperation<CommonResponse> getChannelIn(String userId,ChannelInRequest channelInRequest) {
        return chatRepository.getChannelIn(userId,channelInRequest);
    }

    public ObservedApiOperation<CommonResponse> consultationcontinue(String userId, PaymentModel paymentModel) {
        return chatRepository.consultationRequestContinue(userId,paymentModel);
    }

    public ObservedApiOperation<CommonResponse> setLastViewTime(String userId, ConsultationRequest request){
        return  chatRepository.setLastViewTime(userId,request);
    }

    public ObservedApiOperation<StunConfigResponse> getTurnServer() {
        return  chatRepository.getTurnServer();
    }

    /**
     * Forwards to ChatRepository.AutoPlay with the auto flag unchanged.
     */
    public ObservedApiOperation<CommonResponse> autoplay(String userId, String channelId, boolean auto) {
        return  chatRepository.AutoPlay(userId, channelId, auto);
    }

    /**
     * Group exit and channel details go to DashBoardRepository rather than ChatRepository.
     */
    public ObservedApiOperation<CommonResponse> exitGroup(String userId, String channelId) {
        return  mDashboadrRepository.exitGroup(userId, channelId);
    }

    public ObservedApiOperation<ChannelDetailResponse>  getChannelDetail(String userId, String channelId) {
        return  mDashboadrRepository.getChannelDetail(userId,channelId);
    }
}
