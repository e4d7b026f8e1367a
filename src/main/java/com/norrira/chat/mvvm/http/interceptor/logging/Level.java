package com.norrira.chat.mvvm.http.interceptor.logging;

/**
 * How much of an HTTP exchange a logging config asks for.
 */
public enum Level {
    BODY
}
