// Stands in for OnCompressListener of top.zibin:Luban, which no reachable registry serves. Luban calls these on
// the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    /** The compressed file, or the original one when it needed no compression. */
    void onSuccess(File file);

    void onError(Throwable e);
}
