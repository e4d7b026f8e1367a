/*
 * Checked exception that carries an integer error code and its own message field. Because
 * getMessage is overridden to return that field, setMessage also changes what getMessage and
 * Throwable's toString report.
 */
package com.norrira.chat.data.api;

/**
 * 异常实体类
 */
public class IMErrorException extends Exception{
    /**
     * 错误码
     */
    private  int     mErrorCode;
    /**
     * 错误信息
     */
    private  String  mMessage;


    /*
    构造方法
     */
    public IMErrorException(int mErrorCode, String mMessage) {
        this.mErrorCode = mErrorCode;
        this.mMessage = mMessage;
    }


    // get   set  方法

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

}
