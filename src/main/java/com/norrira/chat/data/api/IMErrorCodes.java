/*
 * Maps integer result codes to short English messages in a SparseArray that the static initializer
 * fills once, when the class is first loaded. Callers look a message up with get(code), which
 * returns null for a code that is not listed, or with get(code, fallback).
 */
package com.norrira.chat.data.api;

import android.util.SparseArray;

public class IMErrorCodes {
    /**
     * The reference is final, but the SparseArray is public and can still be changed by any code
     * that can see it.
     */
    public static final SparseArray<String> errorMessages = new SparseArray<>();

    static {

        // Keys are appended in ascending order, from -1 through 23013. That lets append take
        // SparseArray's fast path of adding to the end; an out-of-order key still works because
        // append then falls back to a sorted put.
        errorMessages.append(-1, "unknow");
        errorMessages.append(0, "success");
        errorMessages.append(1000, "net error");
        errorMessages.append(1001, "time out");
        errorMessages.append(1002, "server error");

        // 1011 sits between the 1000-range and the 10001-range keys, so the ascending order still
        // holds.
        errorMessages.append(1011, "no data");

        // The codes from 10001 to 10014 form one consecutive block.
        errorMessages.append(10001, "Internal server error");
        errorMessages.append(10002, "Bind request error");
        errorMessages.append(10003, "Invalid params");
        errorMessages.append(10004, "Invalid sign");
        errorMessages.append(10005, "Validation failed");
        errorMessages.append(10006, "Database error");
        errorMessages.append(10007, "Gen token error");
        errorMessages.append(10008, "Invalid token");
        errorMessages.append(10009, "Token timeout");
        errorMessages.append(10010, "Too many request");
        errorMessages.append(10011, "Invalid transaction");
        errorMessages.append(10012, "Encrypting the user password error");
        errorMessages.append(10013, "Beyond limit");
        errorMessages.append(10014, "Service Unavailable");

        // 应用异常
        errorMessages.append(20001, "mail or password is incorrect");
        errorMessages.append(20002, "application registration failed");
        errorMessages.append(20003, "application deletion failed");

        //SDK异常
        errorMessages.append(21001, "SDK initialization failed");
        errorMessages.append(21002, "user sync failed");

        //Channel异常
        errorMessages.append(23001, "channel creation failed");
        errorMessages.append(23002, "failed to get the channel list");
        errorMessages.append(23003, "channel does not exist");
        errorMessages.append(23004, "failed to modify Channel display name");
        errorMessages.append(23005, "failed to exit Channel");
        errorMessages.append(23006, "failed to get Channel message list");
        errorMessages.append(23007, "permission denied");
        errorMessages.append(23008, "failed to update administrator");
        errorMessages.append(23009, "failed to add user to channel");

        //消息异常
        errorMessages.append(23010, "failed to send message");
        errorMessages.append(23011, "failed to get the message");
        errorMessages.append(23012, "failed to read time of synchronization message");

        //用户异常
        errorMessages.append(23013, "failed to obtain user online status");

    }
}
