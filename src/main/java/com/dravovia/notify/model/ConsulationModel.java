/*
 * Carries a consultation record parsed with Gson: ids linking it to a channel, a prior
 * consultation and a score, begin and end times, payment types, deleted and accepted flags, and
 * the users in the pending, accepted and rejected roles. Values pass through plain accessors
 * unchanged.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsulationModel {

    @Expose
    @SerializedName("consultation_id")
    private String consulationId;

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("initiator")
    private String initiator;

    /**
     * These two keys are capitalized, unlike the rest, and the annotation must keep that exact
     * case for Gson to match them. Both are kept as raw strings with no date parsing.
     */
    @Expose
    @SerializedName("BeginAt")
    private String beginAt;

    @Expose
    @SerializedName("EndAt")
    private String endAt;

    /**
     * Current and next payment types are free strings, and nothing here checks them.
     */
    @Expose
    @SerializedName("payment_type")
    private String payType;

    @Expose
    @SerializedName("next_payment_type")
    private String nextPayType;


    /**
     * Primitive flags, so a missing key reads as not deleted and not accepted.
     */
    @Expose
    @SerializedName("is_deleted")
    private boolean isDeleted;

    @Expose
    @SerializedName("is_accepted")
    private boolean isAccepted;

    @Expose
    @SerializedName("pre_consultation_id")
    private String preConsulationId;

    @Expose
    @SerializedName("score_id")
    private String scoreId;

    /**
     * Each role holds its own User object, and any of the three may be null when its key is
     * missing. Nothing here keeps them consistent with isAccepted.
     */
    @Expose
    @SerializedName("pending_user")
    private User pendingUser;

    @Expose
    @SerializedName("accepted_user")
    private User acceptUser;

    @Expose
    @SerializedName("rejected_user")
    private User rejectedUser;

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public String getConsulationId() {
        return consulationId;
    }

    public void setConsulationId(String consulationId) {
        this.consulationId = consulationId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public String getBeginAt() {
        return beginAt;
    }

    public void setBeginAt(String beginAt) {
        this.beginAt = beginAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public User getPendingUser() {
        return pendingUser;
    }

    public void setPendingUser(User pendingUser) {
        this.pendingUser = pendingUser;
    }

    public User getAcceptUser() {
        return acceptUser;
    }

    public void setAcceptUser(User acceptUser) {
        this.acceptUser = acceptUser;
    }

    public User getRejectedUser() {
        return rejectedUser;
    }

    public void setRejectedUser(User rejectedUser) {
        this.rejectedUser = rejectedUser;
    }

    public boolean isAccepted() {
        return isAccepted;
    }

    public void setAccepted(boolean accepted) {
        isAccepted = accepted;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getNextPayType() {
        return nextPayType;
    }

    public void setNextPayType(String nextPayType) {
        this.nextPayType = nextPayType;
    }

    public String getPreConsulationId() {
        return preConsulationId;
    }

    public void setPreConsulationId(String preConsulationId) {
        this.preConsulationId = preConsulationId;
    }
}
