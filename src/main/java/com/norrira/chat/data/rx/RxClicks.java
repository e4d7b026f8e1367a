/*
 * Turns a view's click stream into GuardedCallback.run calls, either for every click or throttled.
 */
package com.norrira.chat.data.rx;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.norrira.chat.data.callback.GuardedCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxClicks {

    /**
     * Runs the callback on clicks; unless immediate, clicks are throttled to one per second.
     */
    public static void bindClick(View view, GuardedCallback callback, boolean immediate) {
        Observable<Object> observable = RxView.clicks(view);
        if (immediate) {
            observable.subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // A null callback makes clicks do nothing instead of throwing inside the
                    // stream.
                    if (callback != null) callback.run();
                }
            });
        } else {
            // throttleFirst passes the first click and drops the rest within the next second. For
            // example, clicks at 0 ms, 400 ms and 1200 ms run the callback at 0 and 1200.
            observable.throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (callback != null) callback.run();
                        }
                    });
        }
    }

}
