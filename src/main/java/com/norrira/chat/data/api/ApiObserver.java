package com.norrira.chat.data.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an IMChatRepository call. onSuccess gets the envelope when its code is 0; every
 * other outcome goes to onError with a code from IMErrorCodes: the envelope's own code and
 * message, 1000 when the network fails, 1001 on a timeout and 1002 when the server's reply
 * cannot be used (HTTP error status or unreadable body).
 */
public abstract class ApiObserver<T> implements Observer<T> {

    private static final int SUCCESS = 0;
    private static final int NET_ERROR = 1000;
    private static final int TIME_OUT = 1001;
    private static final int SERVER_ERROR = 1002;

    protected Context context;

    public ApiObserver(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof IMJsonObjBase && ((IMJsonObjBase) t).getCode() != SUCCESS) {
            IMJsonObjBase base = (IMJsonObjBase) t;
            onError(new IMErrorException(base.getCode(), base.getMessage()));
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        int code;
        String msg = null;
        if (e instanceof IMErrorException) {
            code = ((IMErrorException) e).getErrorCode();
            msg = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            code = TIME_OUT;
        } else if (e instanceof IOException && !(e instanceof MalformedJsonException)) {
            code = NET_ERROR;
        } else {
            code = SERVER_ERROR;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = IMErrorCodes.errorMessages.get(code, IMErrorCodes.errorMessages.get(-1));
        }
        onError(code, msg);
    }

    @Override
    public void onComplete() {
    }
}
