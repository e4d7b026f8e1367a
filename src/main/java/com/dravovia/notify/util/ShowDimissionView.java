/*
 * Builds and shows a full-width choice dialog anchored to the bottom of the screen, built from an
 * inflated layout, and forwards the chosen option to a caller's callback. The one static method
 * wires three choice rows and a cancel row, sizes the window to the layout's measured height, then
 * shows the dialog. The callback interface lists the three choices.
 */
package com.dravovia.notify.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.dravovia.notify.R;

public class ShowDimissionView {

    /**
     * Needs a Context that can host a dialog; callBack must be non-null before any choice is
     * tapped, since it is called without a check.
     */
    public static void showDimissionView(final Context activity, final DimissionCallBack callBack){
        LinearLayout llCameraView;
        llCameraView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.member_detail_bottom_dialog, null);
        final AlertDialog mCameraDialog = new AlertDialog.Builder(activity)
                .setView(llCameraView).create();
        mCameraDialog.setCanceledOnTouchOutside(true);
        // Photograph and pdf dismiss first and then call back, while photogallery calls back
        // first; either way, a tap closes the dialog.
        llCameraView.findViewById(R.id.photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
                callBack.photograph();
            }
        });
        llCameraView.findViewById(R.id.photogallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.photogallery();
                mCameraDialog.dismiss();
            }
        });
        llCameraView.findViewById(R.id.pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
                callBack.pdf();
            }
        });
        llCameraView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        Window window = mCameraDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // Width is the full screen width in pixels, so the dialog spans edge to edge at the
        // bottom.
        params.width = activity.getResources().getDisplayMetrics().widthPixels;

        // Measure width and height
        llCameraView.measure(0,0);
        // Update the height to the dialog window size
        params.height = llCameraView.getMeasuredHeight();

        params.alpha=9f;
        window.setAttributes(params);
        mCameraDialog.show();
        // Replaces the cancel listener set earlier with one of the same effect; cancel only
        // dismisses and never reaches the callback.
        llCameraView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
    }

    public interface DimissionCallBack{
        void photograph();
        void photogallery();
        void pdf();
    }



}
