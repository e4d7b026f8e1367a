package com.norrira.chat.mvvm.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.norrira.chat.data.eventbus.live.SingleLiveEvent;

/**
 * View models cannot hold a screen, so their UI requests travel as one-shot events that the
 * BaseActivity or BaseFragment2 hosting them observes. Registered as an observer of the screen's
 * lifecycle, so onDestroy runs when the screen is destroyed.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    /**
     * A progress dialog with no title.
     */
    public void showDialog() {
        showDialog(null);
    }

    public void showDialog(String title) {
        send(uc.showDialogEvent, title);
    }

    public void dismissDialog() {
        send(uc.dismissDialogEvent, null);
    }

    /**
     * Hook for screens that confirm a removal; the base has nothing to confirm.
     */
    public void showRemoveDialog() {
    }

    /**
     * Opens the activity with the bundle as its extras (bundle may be null).
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        send(uc.startActivityEvent, new Request(clz.getName(), bundle));
    }

    /**
     * Opens ContainerActivity showing the fragment named by its canonical class name.
     */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * The bundle becomes the fragment's arguments.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        send(uc.startContainerActivityEvent, new Request(canonicalName, bundle));
    }

    /**
     * Closes the hosting activity.
     */
    public void finish() {
        send(uc.finishEvent, null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /**
     * setValue delivers at once on the main thread; from other threads the value is posted to it.
     */
    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /**
     * A class name with the bundle that goes with it.
     */
    public static final class Request {
        public final String className;
        public final Bundle bundle;

        Request(String className, Bundle bundle) {
            this.className = className;
            this.bundle = bundle;
        }
    }

    public static final class UIChangeLiveData {
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Request> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Request> startContainerActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
