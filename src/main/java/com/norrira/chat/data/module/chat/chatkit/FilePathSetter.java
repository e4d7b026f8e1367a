/*
 * Runs on the UI thread: it stores the downloaded local path on the listener's message, then has
 * the adapter find that message by uid and rebind its row.
 */
package com.norrira.chat.data.module.chat.chatkit;

class FilePathSetter implements Runnable{
    final DownloadListener listener;
    final String filePath;

    FilePathSetter(DownloadListener listener, String filePath){
        this.listener = listener;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        this.listener.message.setFilePath(this.filePath);
        this.listener.adapter.updateMessage(this.listener.message);
    }
}
