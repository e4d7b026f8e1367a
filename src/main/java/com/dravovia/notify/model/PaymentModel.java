/*
 * Gson-mapped holder for payment parameters: a channel id, a payment type, a continue flag and a
 * callback URL, all kept as strings.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModel {

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("payment_type")
    private String paymentType;

    /**
     * is_continue is held as a String rather than a boolean, so callers must compare its text, and
     * it is null when the key is missing.
     */
    @Expose
    @SerializedName("is_continue")
    private String isContinue;

    @Expose
    @SerializedName("callback_url")
    private String callBackUrl;

    public PaymentModel() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(String isContinue) {
        this.isContinue = isContinue;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }
}
