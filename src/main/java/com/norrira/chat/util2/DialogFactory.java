/*
 * Builds a MaterialDialog.Builder for a progress dialog whose title is the given text. The caller
 * must still call show.
 */
package com.norrira.chat.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norrira.chat.R;

/**
 * 弹窗/对话框 工厂类
 */
public class DialogFactory {
    /**
     * 通用的进度条弹窗
     *
     * @param content : 提示文字
     * @return : 弹窗，记得自行调用 过程需要显示 {@link MaterialDialog#show()}
     */
    public static MaterialDialog.Builder createProgressDialog(Context context, String content, boolean showProgress) {
        // progress(true, 0) makes the progress indeterminate. showProgress only picks the
        // indeterminate style, and touching outside does not dismiss the dialog.
        return new MaterialDialog.Builder(context).
                title(content).
                progress(true, 0).
                progressIndeterminateStyle(showProgress).
                canceledOnTouchOutside(false).
                backgroundColorRes(R.color.white).
                keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Both branches return false, so the listener never consumes a key and the
                        // dialog's default key handling, such as back, still applies.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            return false;
                        }
                        return false;
                    }
                });
    }

}
