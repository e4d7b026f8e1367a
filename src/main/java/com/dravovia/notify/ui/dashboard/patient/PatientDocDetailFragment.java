/*
 * Displays one EHR file that arrives in the arguments under "file". An image type loads the
 * picture on a black background. Any other type is fetched over HTTP on a background thread, from
 * the address stored under "conn" plus "/image/" and the file id, and the bytes go to the PDF view
 * on the UI thread. Taps on the image layout toggle a full-screen flag that hides or shows
 * navBack1. Both back buttons pop the back stack.
 */
package com.dravovia.notify.ui.dashboard.patient;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.databinding.PatientDocDetailBinding;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.EhrFileModel;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.GlideCacheUtil;
import com.dravovia.notify.util.MMKVUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import okio.Okio;

/**
 * Shows one EHR file. An "image" type goes to the image view; any other type is downloaded and
 * handed to the PDF view.
 */
@ActivityScope
public class PatientDocDetailFragment extends BaseFragment {

    /**
     * Holds the binding through AutoClearedValue. The download callback checks get() for null
     * before touching views, because it can run at any time after onCreateView has returned.
     */
    private AutoClearedValue<PatientDocDetailBinding> mBinding;
    private EhrFileModel fileModel;
    /**
     * Starts false, so a fresh view shows navBack1. Image-layout taps flip it, and the field keeps
     * its value, so the check in onCreateView restores the last state if this instance builds its
     * view again.
     */
    private boolean fullScreen = false;

    @Inject
    public PatientDocDetailFragment() {
        Log.i("PatientFragment", "PatientDocDetailFragment");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Precondition: the arguments are set and hold an EhrFileModel under "file". A null bundle
        // or a missing entry fails here or at getType() below.
        fileModel = (EhrFileModel) getArguments().get("file");
        MMKVUtils.setStringvalue("photo","1");
        PatientDocDetailBinding dataBinding = DataBindingUtil.inflate(
                inflater, R.layout.patient_doc_detail, container, false);
        mBinding = new AutoClearedValue<>(this, dataBinding);

        // Both back buttons do the same thing: they hide the keyboard first and then pop this
        // fragment off the back stack.
        mBinding.get().navBack1.setOnClickListener(v->{
            hideKeyboard();
            getFragmentManager().popBackStack();
        });

        mBinding.get().navBack.setOnClickListener(v->{
            hideKeyboard();
            getFragmentManager().popBackStack();
        });

        // This placeholder stays on the image path and on a failed download.
        mBinding.get().navTitle.setText(getString(R.string.loading_holder));

        // Makes a recreated view match the last toggle, because fullScreen survives in the field.
        if (fullScreen){
            mBinding.get().navBack1.setVisibility(View.GONE);
        } else {
            mBinding.get().navBack1.setVisibility(View.VISIBLE);

        }
        // Each tap flips the flag. For example, false becomes true and navBack1 goes GONE, and a
        // second tap shows it again.
        mBinding.get().imgLayout.setOnClickListener(v->{

            if (fullScreen) {
                fullScreen = false;
                mBinding.get().navBack1.setVisibility(View.VISIBLE);
            } else {
                fullScreen = true;
                mBinding.get().navBack1.setVisibility(View.GONE);
            }



        });

        // Both content views start hidden, and the type check below makes exactly one of them
        // visible.
        mBinding.get().pdf.setVisibility(View.GONE);
        mBinding.get().imgLayout.setVisibility(View.GONE);

        // Matches "image", "Image" or "IMAGE". Every other type, an empty one included, takes the
        // PDF path.
        if (fileModel.getType().toLowerCase().equalsIgnoreCase("image")){
                mBinding.get().imgLayout.setVisibility(View.VISIBLE);
                GlideCacheUtil.loadPic(getActivity(),fileModel.getFileId(),R.mipmap.imageholder_,mBinding.get().pic);
                mBinding.get().layout.setBackgroundColor(Color.BLACK);
                // The image path hides navLayout1 and the PDF path hides navLayout2, so each type
                // keeps one navigation bar.
                mBinding.get().navLayout1.setVisibility(View.GONE);
        } else {

            mBinding.get().navLayout2.setVisibility(View.GONE);

            mBinding.get().layout.setBackgroundColor(Color.WHITE);
            mBinding.get().pdf.setVisibility(View.VISIBLE);

            // For example, a stored "conn" value and file id 42 give that value followed by
            // "/image/42". No other separator is added.
            String urlString = MMKVUtils.getCodeValue("conn")+ "/image/" + fileModel.getFileId();


            // A plain thread, not tied to the fragment's lifecycle, so the activity and the
            // binding are checked before its result is used.
            Thread thread = new Thread(()->{
                HttpURLConnection conn = null;
                try  {
                    URL url = new URL(urlString);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    // Ten-second limits on connecting and on each read. A timeout surfaces as an
                    // IOException and is only logged.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.connect();
                    byte[] data;
                    try (InputStream input = conn.getInputStream()) {
                        // Reads the whole body into memory, and the try-with-resources closes the
                        // stream even if reading throws.
                        data = Okio.buffer(Okio.source(input)).readByteArray();
                    }

                    // Views may only be touched on the UI thread, so the downloaded bytes are
                    // handed to the PDF view from there. Only this path replaces the placeholder title.
                    Activity activity = getActivity();
                    // If the fragment was detached before the download finished, the bytes are
                    // dropped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(()->{
                        if (mBinding.get() == null) {
                            return;
                        }
                        // Opens the document at its first page.
                        mBinding.get().pdf.fromBytes(data).defaultPage(0).load();
                        mBinding.get().navTitle.setText(fileModel.getName());
                    });

                } catch (IOException e){
                    // Any connection or read failure is only logged, which leaves the placeholder
                    // title and an empty PDF view.
                    Log.e("Exception", e.toString());
                } finally {
                    if (conn != null) {
                        // Runs after success, failure and the early return alike, so the
                        // connection is always released.
                        conn.disconnect();
                    }
                }
            });
            thread.start();

        }


        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies pending binding updates now instead of waiting for the next frame.
        mBinding.get().executePendingBindings();
    }
}
