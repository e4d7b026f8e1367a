/*
 * Receives transfer events for one voice download and, on finish, posts a FilePathSetter to the
 * adapter's activity UI thread, because the callback arrives on the download worker thread; start,
 * progress and error events are ignored.
 */
package com.norrira.chat.data.module.chat.chatkit;

import com.norrira.chat.data.api.IMChatRepository;

class DownloadListener implements IMChatRepository.TransferCallback{
    final IMMessagesListAdapter adapter;
    final IMMessageItem message;

    DownloadListener(IMMessagesListAdapter adapter, IMMessageItem message){
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish(String filePath) {
        try {
            adapter.activity.runOnUiThread(new FilePathSetter(this, filePath));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(String error) {

    }
}
