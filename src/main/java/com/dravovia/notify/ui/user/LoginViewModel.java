/*
 * Thin view model behind the login fragments and the screens that use alerts, zones and the
 * profile. It keeps no state apart from the one repository. No method observes or sends the
 * operation it returns: the caller attaches its observer to complete() and then calls send(), as
 * PCCLoginFragment does. Only three methods are not plain forwards. getcontacts calls getContacts,
 * profileImg calls imgprofile, and uploadImage adds a fixed second argument.
 */
package com.dravovia.notify.ui.user;

import com.dravovia.common.base.BaseViewModel;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.AlertResponse;
import com.dravovia.notify.api.response.ChannelListResponse;
import com.dravovia.notify.api.response.ImgResponse;
import com.dravovia.notify.api.response.LanguageSwitchResonse;
import com.dravovia.notify.api.response.PCCCounterResponse;
import com.dravovia.notify.api.response.ServerResponse;
import com.dravovia.notify.api.response.TakeAlertResponse;
import com.dravovia.notify.api.response.UpdateVersionResponse;
import com.dravovia.notify.api.response.UploadResponse;
import com.dravovia.notify.api.response.UsersResponse;
import com.dravovia.notify.api.response.ZoneResponse;
import com.dravovia.notify.model.LoginResponse;
import com.dravovia.notify.repository.UserRepository;

import javax.inject.Inject;

/**
 * View model of the login screens and of the alert, zone and profile screens. Each method hands
 * its call to the UserRepository method of the same job and returns its ObservedApiOperation.
 */
public class LoginViewModel extends BaseViewModel {
    /**
     * Set once by the constructor and never reassigned in this class.
     */
    private UserRepository mUserRepository;

    /**
     * Package-private: LoginViewModel_Factory in this package builds it.
     */
    @Inject
    LoginViewModel(UserRepository userRepository) {
        this.mUserRepository = userRepository;
    }

    public ObservedApiOperation<ServerResponse> servertest(String handset, String pushToken) {
        return mUserRepository.servertest(handset, pushToken);
    }

    public ObservedApiOperation<ServerResponse> register(String handset, String pin, String displayname,
                                                         String devicename, String appVersion) {
        return mUserRepository.register(handset, pin, displayname, devicename, appVersion);
    }

    public ObservedApiOperation<UsersResponse> getusers(String auth) {
        return mUserRepository.getusers(auth);
    }

    /**
     * The only call here that takes no arguments at all.
     */
    public ObservedApiOperation<PCCCounterResponse> getPCCAccessCounter() {
        return mUserRepository.getPCCAccessCounter();
    }

    public ObservedApiOperation<LoginResponse> login(String username, String password, String pushToken,
                                                     String handsetId, String version) {
        return mUserRepository.login(username, password, pushToken, handsetId, version);
    }

    /**
     * Takes the same arguments as login except the app version.
     */
    public ObservedApiOperation<LoginResponse> fourcelogin(String username, String password, String pushToken,
                                                           String handsetId) {
        return mUserRepository.fourcelogin(username, password, pushToken, handsetId);
    }

    public ObservedApiOperation<LoginResponse> pocLogin(String username, String password, String pushToken,
                                                        String handsetId, String version) {
        return mUserRepository.pocLogin(username, password, pushToken, handsetId, version);
    }

    /**
     * From PCCLoginFragment, forceLogin is false on the first attempt and true only after the user
     * confirms the 407 dialog; clientId receives the app's package name there.
     */
    public ObservedApiOperation<LoginResponse> pccLogin(String pushToken, String handsetId, String version,
                                                        String code, boolean forceLogin, String clientId) {
        return mUserRepository.pccLogin(pushToken, handsetId, version, code, forceLogin, clientId);
    }

    public ObservedApiOperation<ChannelListResponse> getcontacts(String auth, String tag) {
        return mUserRepository.getContacts(auth, tag);
    }

    public ObservedApiOperation<UpdateVersionResponse> updateVersion(String handsetId, String appVersion) {
        return mUserRepository.updateVersion(handsetId, appVersion);
    }

    public ObservedApiOperation<ZoneResponse> getzone(String auth) {
        return mUserRepository.getzone(auth);
    }

    /**
     * The zone ids go to the repository as the same int array; zonetouser takes zones in the same
     * form.
     */
    public ObservedApiOperation<AlertResponse> getAlert(String auth, int[] zoneIds) {
        return mUserRepository.getAlert(auth, zoneIds);
    }

    /**
     * Of the four alert actions, only takeAlert carries an alert type and only completeAlert a
     * reason; all four return a TakeAlertResponse.
     */
    public ObservedApiOperation<TakeAlertResponse> takeAlert(String auth, long alertId, String igtAlertType) {
        return mUserRepository.takeAlert(auth, alertId, igtAlertType);
    }

    public ObservedApiOperation<TakeAlertResponse> untakeAlert(String auth, long alertId) {
        return mUserRepository.untakeAlert(auth, alertId);
    }

    public ObservedApiOperation<TakeAlertResponse> escortAlert(String auth, long alertId) {
        return mUserRepository.escortAlert(auth, alertId);
    }

    public ObservedApiOperation<TakeAlertResponse> completeAlert(String auth, long alertId, String completeReason) {
        return mUserRepository.completeAlert(auth, alertId, completeReason);
    }

    public ObservedApiOperation<TakeAlertResponse> zonetouser(String auth, int[] zoneIds) {
        return mUserRepository.zonetouser(auth, zoneIds);
    }

    public ObservedApiOperation<TakeAlertResponse> surelogout(String auth) {
        return mUserRepository.surelogout(auth);
    }

    public ObservedApiOperation<LanguageSwitchResonse> languageSelected(String auth, String language) {
        return mUserRepository.languageSelected(auth, language);
    }

    /**
     * Always passes false as the repository's second argument, so callers of this view model
     * cannot choose that value.
     */
    public ObservedApiOperation<UploadResponse> uploadImage(String filePath) {
        return mUserRepository.uploadImage(filePath, false);
    }

    /**
     * Sends the uploaded file id as the new avatar.
     */
    public ObservedApiOperation<ImgResponse> profileImg(String fid) {
        return mUserRepository.imgprofile(fid);
    }
}
