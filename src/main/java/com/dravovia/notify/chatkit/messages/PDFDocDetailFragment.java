/*
 * Fragment that downloads one PDF by id from a server base URL kept in MMKV storage and shows it
 * in a PDFView. onCreateView reads the pdfId and title arguments, inflates the layout and starts a
 * background download. The bytes are then passed to the UI thread to render and to set the title.
 * Back navigation, by the nav button or the hardware back key, hides the activity bar and keyboard
 * and pops the back stack; the key path also sends a "pdf" broadcast.
 */
package com.dravovia.notify.chatkit.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.util.MMKVUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import okio.Okio;

public class PDFDocDetailFragment extends BaseFragment {
    private HomeActivity homeActivity;
    private View mView;
    private TextView mNavTitle;
    private ImageButton navBack;
    private PDFView pdfView;
    private String title;
    private String pdfId;

    @Inject
    public PDFDocDetailFragment() {
        Log.i("PDFDocDetailFragment", "PDFDocDetailFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold pdfId and title, and title must not be null because its length
        // is read next.
        pdfId = getArguments().getString("pdfId");
        title = getArguments().getString("title");
        homeActivity = (HomeActivity) mActivity;
        // Titles over 25 characters are cut to 18 plus "...", so a 30-character title becomes 21
        // characters, while a 22-character title stays whole.
        if(title.length() > 25) {
            title = title.substring(0, 18) + "...";
        }

        mView = inflater.inflate(R.layout.pdf_detail_fragment, container, false);

        initView();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        getFocus();
    }

    private void initView() {
        navBack = mView.findViewById(R.id.nav_back);
        navBack.setOnClickListener(view -> {
            homeActivity.hideBar();
            hideKeyboard();
            getFragmentManager().popBackStack();
        });

        mNavTitle = mView.findViewById(R.id.nav_title);
        mNavTitle.setText(title);
        // The header shows the loading text until the download finishes, and the real title is set
        // on the UI thread then.
        mNavTitle.setText(getString(R.string.loading));

        pdfView = mView.findViewById(R.id.pdf);

        String url = MMKVUtils.getCodeValue("conn") + "/image/" + pdfId;

        // The request runs off the main thread with 10-second connect and read timeouts, and the
        // whole body is read into memory before rendering.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                URL u = new URL(url);
                conn = (HttpURLConnection) u.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                byte[] data;
                try (InputStream inputStream = conn.getInputStream()) {
                    data = Okio.buffer(Okio.source(inputStream)).readByteArray();
                }

                // The fragment may have been detached by the time the download ends; in that case
                // the result is dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    pdfView.fromBytes(data).defaultPage(0).load();
                    if(title != null && title.length() > 0)
                        mNavTitle.setText(title);
                    else
                        mNavTitle.setText("PDF");
                });
            } catch (IOException e) {
                // Failures are only logged, so the header keeps showing the loading text.
                Log.e("IOException", e.toString());
            } finally {
                // Runs on success, failure and the early return alike.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }

    /**
     * Called from each onResume so the root view holds focus and receives key events whenever the
     * fragment comes back to the front.
     */
    public void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, i, keyEvent) -> { //监听键盘事件
            // Only the key-down of back is consumed; other keys and the key-up return false.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                homeActivity.hideBar();
                hideKeyboard();

                Intent intent = new Intent("pdf");
                getActivity().sendBroadcast(intent);

                getFragmentManager().popBackStack();
                return true;
            }
            return false;
        });
    }
}
