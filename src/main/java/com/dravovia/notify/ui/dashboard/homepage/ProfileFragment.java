/*
 * Profile screen of the dashboard. It shows the signed-in user's name, avatar, device name and app
 * version, and routes taps to the zone, privacy policy and about pages, the language picker, cache
 * clearing and logout. The user is read from MMKV in onCreateView, and the fields user, show and
 * filePathshow carry state from there into the later avatar upload. Changing the avatar runs as a
 * chain: picker, EditImageActivity for a result, Luban compression, uploadImage, then profileup.
 * The loading dialog is shown at the start of that chain and dismissed on each terminal branch.
 * Logout, language switch and avatar save each handle a 403 with error "Invalid token" by showing
 * the forced-logout dialog.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.dravovia.notify.util.AppConstants;
import com.fangying.actionsheet.ActionSheet;
import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ImgResponse;
import com.dravovia.notify.api.response.LanguageSwitchResonse;
import com.dravovia.notify.api.response.TakeAlertResponse;
import com.dravovia.notify.api.response.UploadResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.LayoutMyBinding;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.dao.UserDao;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.LanguageHelper;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.badges.MyService;
import com.dravovia.notify.ui.conversation.EditImageActivity;
import com.dravovia.notify.ui.user.LoginViewModel;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AppLogger;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.BitUtil;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.GlideCacheUtil;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.util.SlideButton;
import com.norrira.chat.init.NorriraIM;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@ActivityScope
public class ProfileFragment extends BaseFragment {
    /**
     * User loaded in onCreateView; later handlers read its auth token, and profileup updates its
     * avatar fields and saves it.
     */
    private User user;
    private LoginViewModel mViewModel;
    /**
     * Binding wrapper; every view access in this class goes through mBinding.get().
     */
    private AutoClearedValue<LayoutMyBinding> mBinding;

    /**
     * Built once in onCreateView as non-cancelable, so each flow that shows it must dismiss it
     * itself on every outcome.
     */
    private AlertDialog dialog;//loading dialog

    /**
     * Kept in a field so the sheet's own item and cancel callbacks can dismiss it after it has
     * been created.
     */
    private ActionSheet myAlert;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Path of the avatar being changed. It starts as the picked or camera file, is replaced by
     * Luban's compressed output, and is finally saved by profileup as the user's header path.
     */
    private String filePathshow = "";
    /**
     * Request code that pairs onActivityResult with the launch in showImagePreview.
     */
    private static final int IMAGE_PREVIEW_ACTIVITY_REQUEST_CODE = 400;
    private CustomDialog cusLogDiaDetail; //logout dialog
    /**
     * Seeded from the saved preference when the picker opens and overwritten by item taps;
     * saveLanguagePreference receives it when OK is pressed.
     */
    private String selectedLanguage = ""; //language
    @Inject
    AppPreferences preferences;
    @Inject
    UserDao userDao;
    @Inject
    NewChannelMemberUserDao newChannelMemberUserDao;
    @Inject
    MessageDao messageDao;
    @Inject
    AppExecutors appExecutors;

    // Upload image
    private String imgResponFid = "";
    /**
     * Stores the title in the argument bundle, which the framework keeps across fragment
     * recreation.
     */
    public static ProfileFragment newInstance(String title) {
        ProfileFragment fragmentMine = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragmentMine.setArguments(bundle);
        return fragmentMine;
    }
    /**
     * Initials computed in onCreateView and reused by profileup to build the initials avatar
     * bitmap.
     */
    String show ="";
    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreateView; registration and unregistration
        // must stay paired, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        super.onDestroy();
        mViewModel = null;
        getActivity().unregisterReceiver(broadcastReceiver);
        broadcastReceiver = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every API call in this class goes through this LoginViewModel, which is built by the
        // injected factory.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        LayoutMyBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_my, container, false);
        mBinding = new AutoClearedValue<>(this,binding);
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false).setCancelable(false).create();
        // The user stored under "user_major" is dereferenced below without a null check, so it
        // must be stored before this screen opens.
        user = MMKVUtils.getParcelablevalue("user_major",User.class);
        mBinding.get().slShow.setBigCircleModel(Color.parseColor("#cccccc"), Color.parseColor("#1A77D3"), Color.parseColor("#00ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        // The switch's checked state mirrors the auto_clear_option flag that logout consults.
        boolean foption = MMKVUtils.getBooleanvalue("auto_clear_option");
        mBinding.get().slShow.setChecked(foption);
        // Zone row visibility follows the zoneLogout flag; the receiver below re-applies it on
        // "closezone".
        showOrhideZone();
        mBinding.get().rlLanguage.setVisibility(View.VISIBLE);
        // A failed version lookup is only logged, and the version text stays unset.
        try{
            mBinding.get().tvVersion.setText(AppUtil.getPackageVersion(getActivity()));
        }catch (Exception ex)
        {
            Log.e("Exception",ex.toString());
        }

        mBinding.get().userName.setText(user.getUsername());
        mBinding.get().tvDeviceName.setText(MMKVUtils.getStringvalue("device_name"));

        // Builds up to two initials: the name is split on single spaces and the empty pieces left
        // by repeated spaces are dropped. For "ann  lee" the pieces are "ann", "", "lee", so the
        // list is [ann, lee], show becomes "al" and is drawn as "AL"; "bob" gives "b". A name with
        // no non-space character leaves the list empty, and list.get(0) throws.
        String[] split = user.getUsername().split(" ");
        List<String> list = new ArrayList<>();
        for (int i = 0;i < split.length;i++) {
            if(!split[i].equals(""))
                list.add(split[i]);
        }
        if(list.size()>1)
            show = list.get(0).substring(0,1) + list.get(1).substring(0,1);
        else
            show = list.get(0).substring(0,1);
        BitmapDrawable drawable = new BitmapDrawable(BitUtil.GetUserImageByNickName(getContext(), show.toUpperCase()));
        // A stored local header path takes precedence over the remote avatar; otherwise the avatar
        // URL goes to GlideCacheUtil together with the initials bitmap.
        if(user.getHeaderPath() != null && user.getHeaderPath().length()>0)
            mBinding.get().headerImg.setImageURI(Uri.parse(user.getHeaderPath()));
        else
            GlideCacheUtil.loadPic(getActivity(),user.getAvatar(),drawable,mBinding.get().headerImg);
        // Each toggle writes the new state straight to MMKV through autoClear.
        mBinding.get().slShow.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {
            @Override
            public void onCheckedChangeListener(boolean isChecked) {
                autoClear(isChecked);
            }
        });
        mBinding.get().headerImg.setOnClickListener(view -> {
            onAddAttachments();
        });
        mBinding.get().rlZone.setOnClickListener(view -> {
            // Each row adds its page over content_frame with fade animations and a back-stack
            // entry, so Back returns here; commitAllowingStateLoss lets the commit proceed even
            // after state has been saved.
            getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_in,

                                    R.anim.fade_out,

                                    R.anim.fade_in,

                                    R.anim.fade_out)

                            .add(R.id.content_frame, new ZoneFragment())

                            .addToBackStack("privacy_policy").commitAllowingStateLoss();
        });

        mBinding.get().rlPrivacyPolicy.setOnClickListener(view -> {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in,

                            R.anim.fade_out,

                            R.anim.fade_in,

                            R.anim.fade_out)

                    .add(R.id.content_frame, new PrivacyPolicyFragment())

                    .addToBackStack("privacy_policy_page").commitAllowingStateLoss();
        });
        mBinding.get().rlLanguage.setOnClickListener(view -> {
            showLanguageSelectionDialog();
        });

        mBinding.get().rlAbout.setOnClickListener(view -> {
            getActivity().getSupportFragmentManager().beginTransaction()

                    .setCustomAnimations(R.anim.fade_in,

                            R.anim.fade_out,

                            R.anim.fade_in,

                            R.anim.fade_out)

                    .add(R.id.content_frame, new AboutFragment())

                    .addToBackStack("about_page").commitAllowingStateLoss();
        });

        mBinding.get().tvLogout.setOnClickListener(view -> {
            // The loading dialog stays up until the logout response arrives.
            dialog.show();
            logout(user.getAuthToken());
        });

        // Opens a confirmation dialog before anything is cleared.
        mBinding.get().rlClear.setOnClickListener(view -> {
            ClearCache();
        });
        // On API 33 and up, RECEIVER_NOT_EXPORTED limits "closezone" to broadcasts from this app.
        // Older versions use RECEIVER_PERMISSION to the same end.
        IntentFilter intentFilter = new IntentFilter();
        // Only the "closezone" action is delivered to the receiver.
        intentFilter.addAction("closezone");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(broadcastReceiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }
        return binding.getRoot();
    }
    /**
     * Persists the slide switch state; logout reads the same key to decide whether to wipe caches.
     */
    public void  autoClear(boolean chedcked){
        MMKVUtils.setBooleanvalue("auto_clear_option",chedcked);
    }
    /**
     * Created by a field initializer at construction, so the receiver exists before onCreateView
     * registers it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(action.equals("closezone")){
                showOrhideZone();
            }
        }
    };
    /**
     * Driven only by the stored zoneLogout flag: true shows the zone row, false removes it from
     * layout.
     */
    public void showOrhideZone(){
        boolean foption = MMKVUtils.getBooleanvalue("zoneLogout");

        if (!foption) {
            mBinding.get().rlZone.setVisibility(View.GONE);
        }
        else {
            mBinding.get().rlZone.setVisibility(View.VISIBLE);
        }
    }
    /**
     * logout
     * @param authToken
     */
    public void logout(String authToken){
        try{
            // The observer is registered before send(), the order every API call in this class
            // follows, and it is bound to the activity's lifecycle.
            ObservedApiOperation<TakeAlertResponse> observedApiOperation = mViewModel.surelogout(authToken);
            observedApiOperation.complete().observe(getActivity(),(response)->{
                dialog.dismiss();
                // A null response leaves code null and falls through to the last branch.
                Integer code = null;
                if(response != null){
                    code = response.getCode();
                }
                String error = response != null ? response.getError() : null;
                if (code != null && code == 200) {
                    // Logging out of NorriraIM only happens when an appID has been stored.
                    if(!MMKVUtils.getStringvalue("appID").equals(""))
                        NorriraIM.logout();
                    // Image and voice caches are wiped only when the user enabled auto clear.
                    boolean ohoption = MMKVUtils.getBooleanvalue("auto_clear_option");

                    if (ohoption) {
                        clear();

                    }
                    // Preferences are cleared on the main thread, while the three table deletions
                    // run on the disk IO executor.
                    preferences.clear();
                    appExecutors.diskIO().execute(()->{
                        newChannelMemberUserDao.deleteAll();
                        userDao.deleteAll();
                        messageDao.deleteAll();
                    });
                    // Tells the badge service the count is 0, so no unread badge remains after
                    // logout.
                    getContext().startService(new Intent(getContext(), MyService.class).putExtra("badgeCount", 0));
                    Intent intent= new Intent();
                    // NEW_TASK with CLEAR_TASK discards the current task, so Back cannot return to
                    // the dashboard from the login screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setClass(getContext(), UserActivity.class);
                    startActivity(intent);
                }else if(code != null && code == 403 && error.equals("Invalid token")){
                    // This signs the user out too, so the chat module logs out as well.
                    if(!MMKVUtils.getStringvalue("appID").equals(""))
                        NorriraIM.logout();
                    dialog.dismiss();
                    // This branch does not clear preferences or tables itself; the forced-logout
                    // dialog clears preferences if the user confirms.
                    showDialogdevice();
                }else{
                    dialog.dismiss();
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            observedApiOperation.send();
        }catch (Exception ex){
            Log.e("Exception",ex.toString());
        }
    }
    /**
     * Reports the chosen language to the server and, on 200, restarts the activity so the new
     * locale's resources load. It is called only from saveLanguagePreference, for servers at
     * version 1.5.9 or later.
     */
    public void languageSelected(String authToken,String lang){
        try{
            ObservedApiOperation<LanguageSwitchResonse> observedApiOperation = mViewModel.languageSelected(authToken,lang);
            observedApiOperation.complete().observe(getActivity(),(resonse)->{
                dialog.dismiss();
                Integer code = null;
                if(resonse != null){
                    code = resonse.getCode();
                }
                String error = resonse != null ? resonse.getError() : null;
                if (code != null && code == 200) {
                  dialog.dismiss();
                  String message = "";
                    // Any code other than "en" gets the Spanish confirmation message.
                    if (selectedLanguage.equals("en")) {
                        message = getString(R.string.englishSelected);
                    } else {

                        message = getString(R.string.spanishSelected);
                    }


                    // Notify user of the selected language
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                    // Restart the activity to apply the language
                    Intent intent = requireActivity().getIntent();
                    // Finishing and then starting the same intent recreates the activity under the
                    // locale set in saveLanguagePreference.
                    requireActivity().finish();
                    requireActivity().startActivity(intent);


                }else if(code != null && code == 403 && error.equals("Invalid token")){
                    dialog.dismiss();
                    showDialogdevice();
                }else{
                    dialog.dismiss();
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            observedApiOperation.send();
        }catch (Exception ex){
            Log.e("Exception",ex.toString());
        }
    }
    /**
     * Wipes the image caches (all, disk and memory) and the voice cache through GlideCacheUtil;
     * both logout and the clear-cache dialog use it.
     */
    public void clear() {
        GlideCacheUtil.getInstance().clearImageAllCache(getActivity());
        GlideCacheUtil.getInstance().clearVoiceAllCache(getActivity());
        GlideCacheUtil.getInstance().clearImageDiskCache(getActivity());
        GlideCacheUtil.getInstance().clearImageMemoryCache(getActivity());
        Log.i("1111", "clear cache");
    }
    /**
     * On confirmation this clears caches, deletes the channel-member and message tables on the
     * disk IO executor, and clears the chat module's cache when an appID is stored. Unlike logout,
     * it keeps the user table.
     */
    public void ClearCache(){
            AppUtil.setAlertButtonStyle((new AlertDialog.Builder(getActivity())).
                    setTitle(getString(R.string.sure_to_clear_cache))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clear();
                            appExecutors.diskIO().execute(()->{
                                newChannelMemberUserDao.deleteAll();
                                messageDao.deleteAll();
                            });
                            if(!MMKVUtils.getStringvalue("appID").equals(""))
                                NorriraIM.clearCache();
                        }
                    }).show(), getActivity());
        }
    /**
     * Seeding from the saved value means pressing OK without tapping an item saves the current
     * language again.
     */
    private void showLanguageSelectionDialog() {
        selectedLanguage = getSavedLanguagePreference();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.select_language))
                .setSingleChoiceItems(new String[]{"English", "Español"}, getSelectedLanguageIndex(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            selectedLanguage = "en";
                        } else if (which == 1) {
                            selectedLanguage = "es";
                        }

                    }
                })
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        saveLanguagePreference(selectedLanguage);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * Saves the code in the app_preferences file and applies the locale, then either restarts the
     * activity locally or asks the server, depending on the server version. The loading dialog
     * shown here is dismissed by the server callback; on the local path the activity is replaced
     * instead.
     */
    private void saveLanguagePreference(String language) {
        dialog.show();
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("language", language);
        editor.apply();

        LanguageHelper.setLocale(getContext(), language);
        LanguageHelper.wrapResources(getContext(), getResources());
        String VERSION = MMKVUtils.getStringvalue("SERVERVERSION");

        // SERVERVERSION must hold at least three dot-separated integers, or parsing throws.
        String[] split1 = VERSION.split("\\.");
        int v1 = Integer.parseInt(split1[0]);
        int v2 = Integer.parseInt(split1[1]);
        int v3 = Integer.parseInt(split1[2]);
        // Servers older than 1.5.9 only need a local restart
        if(v1 <= 1 && (v1 != 1 || v2 <= 5) && (v1 != 1 || v2 != 5 || v3 < 9)) {
            Intent intent = requireActivity().getIntent();
            requireActivity().finish();
            requireActivity().startActivity(intent);
        }else {
            languageSelected(user.getAuthToken(),  language );
        }
    }

    /**
     * Builds an action sheet with camera and album entries; either route stores the chosen path in
     * filePathshow and opens the editor through showImagePreview.
     */
    public void onAddAttachments() {
        myAlert = new ActionSheet
                .DialogBuilder(getActivity())
                .setCancelTextColor(Color.BLUE)
                .setSheetTextColor(Color.BLUE)
                .setCancel(getResources().getString(R.string.cancel))
                .setSheetTextSize(13)
                .setCancelTextSize(13)
                .addSheet(getString(R.string.take_photo), (v) -> {
                    // 相机
                    myAlert.dismiss();

                    Album.camera(getActivity())
                            .image()
                            .onResult(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {
                                    AppLogger.d(result);
                                    filePathshow = result;
                                    showImagePreview(filePathshow);

                                }
                            })
                            .start();
                })
                .addSheet(getString(R.string.album), (v) -> {
                    // 相册
                    myAlert.dismiss();

                    // Single choice yields one file, so only the first element of the result is
                    // read.
                    Album.image(getActivity())
                            .singleChoice()
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                    AppLogger.d(result.get(0).getPath());
                                    filePathshow = result.get(0).getPath();
                                    showImagePreview(filePathshow);
                                }
                            })
                            .start();
                })
                .addCancelListener((v) -> {
                    myAlert.dismiss();
                })
                .create();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code ties this result to showImagePreview. The returned path is the edited
        // picture, which is compressed and uploaded.
        if (requestCode == IMAGE_PREVIEW_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            dialog.show();
            // The editor returns the edited image path under "path"; if that file is missing, the
            // dialog is dismissed and the flow ends.
            String string = data.getStringExtra("path");
            File file = new File(string);
            if (file.exists()) {
                imgCompression(string);
            } else {
                dialog.dismiss();
                Toast.makeText(getContext(), getString(R.string.chat_file_not_exist),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the editor for a result with request code 400; a null path ends the flow before the
     * editor is launched.
     */
    private void showImagePreview(String selectPath) {
        if (selectPath == null) return;
        Intent intent = new Intent(getContext(), EditImageActivity.class);
        intent.putExtra("path", selectPath);
        startActivityForResult(intent, IMAGE_PREVIEW_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Uploads the compressed file. On success, the returned fid is stored and passed to profileup,
     * and the loading dialog stays up until profileup finishes; on failure, the flow ends with a
     * toast.
     */
    private void uploadImage(String path) {
        ObservedApiOperation<UploadResponse> observed = mViewModel.uploadImage(path);
        observed.complete().observe(getActivity(), (response) -> {
            if (response.isSuccess()){
                imgResponFid = response.getFid();
                profileup(imgResponFid);
            }else{
                dialog.dismiss();
                Toast.makeText(mActivity, getResources().getString(R.string.upload_image_failure),Toast.LENGTH_LONG).show();
            }
        });
        observed.send();
    }



    /**
     * Sets the uploaded fid as the profile image on the server. On 200, the user's avatar becomes
     * the fid, the header path becomes the local compressed file, the user is saved and the header
     * view shows the local file.
     */
    private void profileup(String imgR){
        ObservedApiOperation<ImgResponse> observedApiOperation = mViewModel.profileImg(imgR);
        observedApiOperation.complete().observe(getActivity(),(response)->{
            int code = response.getCode();
            String error = response.getError();
            if (code == 200) {
                dialog.dismiss();
                user.setAvatar(imgR);
                user.setHeaderPath(filePathshow);

              preferences.saveUser(user);
                BitmapDrawable drawabla = new BitmapDrawable(BitUtil.GetUserImageByNickName(getContext(), show.toUpperCase()));
                mBinding.get().headerImg.setImageURI(Uri.parse(user.getHeaderPath()));
            }else if(code == 403 && error.equals("Invalid token")){
                dialog.dismiss();
                showDialogdevice();
            }else{
                dialog.dismiss();
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
            }
        });
        observedApiOperation.send();
    }
    /**
     * Forced-logout prompt. The button labelled "no" only closes it; the one labelled "ok" clears
     * the MMKV user-level file and preferences, then opens the login screen in a fresh task.
     */
    public void showDialogdevice() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setPositiveButton(getString(R.string.no), (di, i) -> {
            cusLogDiaDetail.dismiss();
        });
        builder.setNegativeButton(getString(R.string.ok), (di, i) -> {
            cusLogDiaDetail.dismiss();
            MMKVUtils.MMKVUSERLEVELFILEClear();
            preferences.clear();
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(getContext(), UserActivity.class);
            startActivity(intent);
        });

        // Kept in a field because both button callbacks dismiss it.
        cusLogDiaDetail = builder.create(R.layout.dialog_fourcelogout);
        cusLogDiaDetail.show();
    }

    /**
     * Compresses into the app's external Pictures directory. Luban then calls onSuccess with the
     * output file, which becomes filePathshow and is uploaded, or onError, which ends the flow
     * with a toast.
     */
    public void imgCompression(String selectPath) {
        String outDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/";
        // ignoreBy(50) is Luban's size threshold, in KB, below which an image is left
        // uncompressed.
        Luban.with(getActivity())
                .load(selectPath)
                .ignoreBy(50)
                .setTargetDir(outDir)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("图片路径", file.getPath());
                        filePathshow =  file.getPath();
                        if (file.exists()) {
                            uploadImage( file.getPath());
                        } else {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        Log.i("Compression", "Image compression error");
                        Toast.makeText(getActivity(), "Image compression failed", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.i("ProfileFragment", "不可见");
        } else {
            Log.i("ProfileFragment", "可见");
        }
    }
    /**
     * Maps the saved code to the dialog's item index; any other value, including the empty
     * default, gives -1.
     */
    private int getSelectedLanguageIndex() {
        String selectedLanguage = getSavedLanguagePreference();
        if (selectedLanguage.equals("en")) {
            return 0; // English
        } else if (selectedLanguage.equals("es")) {
            return 1; // Spanish
        }
        return -1; // Default
    }

    /**
     * Reads the same app_preferences key that saveLanguagePreference writes, returning an empty
     * string when none was saved.
     */
    private String getSavedLanguagePreference() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("language", "");
    }

}
