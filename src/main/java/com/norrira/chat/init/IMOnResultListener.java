/*
 * Reports one of two outcomes: onSuccess with no data, or onError carrying the exception behind
 * the failure.
 */
package com.norrira.chat.init;

/**
 * 初始化IM回调
 */
public interface IMOnResultListener {

    void onSuccess();

    void onError(Exception e);

}
