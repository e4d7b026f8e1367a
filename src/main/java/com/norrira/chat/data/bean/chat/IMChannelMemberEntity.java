/*
 * Serializable record of one member of one channel, joining a user's profile fields with the ID of
 * the channel. It is filled from an IMChannelMemberModel or an IMUserMajor plus a channel ID, or
 * by Gson from snake_case keys. Afterwards, refresh overwrites the profile fields from a newer
 * IMChannelMemberModel while keeping userId, channelId and primaryId.
 */
package com.norrira.chat.data.bean.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrira.chat.data.bean.user.IMUserMajor;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization can write the whole
 * object.
 */
public class IMChannelMemberEntity implements Serializable {
    /**
     * Copies the profile from a member model; primaryId, specialities, experience, validated,
     * isActive and phone are not copied and keep their defaults of 0, null or false.
     */
    public IMChannelMemberEntity(IMChannelMemberModel model, String channelId) {
        userId = model.getUserId();
        this.channelId = channelId;
        this.head = model.getHead();
        this.firstName = model.getFirstName();
        this.lastName = model.getLastName();
        this.role = model.getRole();
        this.online = model.isOnline();
        this.mrn = model.getMrn();
        this.gender = model.getGender();
        this.birthday = model.getBirthday();
        this.price = model.getPrice();
        this.acceptLanguage = model.getAcceptLanguage();
        this.preferredLanguage = model.getPreferredLanguage();
        this.specialtyId = model.getSpecialtyId();
        this.interval = model.getInterval();
        this.description = model.getDescription();
        this.npi = model.getNpi();
        this.advisor = model.getAdvisor();
        this.stateId = model.getStateId();
        this.birthStr = model.getBirthStr();
    }

    /**
     * Copies the profile from a user record; besides the fields the other constructor leaves out,
     * gender is not copied here and stays 0.
     */
    public IMChannelMemberEntity(IMUserMajor major, String channelId) {
        userId = major.getUserId();
        this.channelId = channelId;
        stateId = major.getStateId();
        birthday = major.getBirthday();
        this.head = major.getHead();
        this.firstName = major.getFirstName();
        this.lastName = major.getLastName();
        this.role = major.getRole();
        this.online = major.isOnline();
        this.mrn = major.getMrn();
        this.interval = major.getInterval();
        this.price = major.getPrice();
        this.acceptLanguage = major.getAcceptLanguage();
        this.preferredLanguage = major.getPreferredLanguage();
        this.specialtyId = major.getSpecialtyId();
        this.interval = major.getInterval();
        this.description = major.getDescription();
        this.npi = major.getNpi();
        this.advisor = major.getAdvisor();
        this.birthStr = major.getBirthStr();
    }

    /**
     * Left at 0 by both copying constructors and by refresh; it gets a value only from Gson or
     * setPrimaryId.
     */
    @SerializedName("primary_id")
    @Expose
    private int primaryId;

    /**
     * With channelId, identifies which user in which channel this entity describes; refresh never
     * changes either one.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("channel_id")
    @Expose
    private String channelId;

    @SerializedName("head")
    @Expose
    private String head;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("role")
    @Expose
    private int role;

    /**
     * Read and written under the key specialties while the Java name is specialities; the getter
     * and setter use the Java spelling.
     */
    @SerializedName("specialties")
    @Expose
    private String specialities;

    @SerializedName("experience")
    @Expose
    private int experience;

    @SerializedName("validated")
    @Expose
    private boolean validated;

    @SerializedName("is_active")
    @Expose
    private boolean isActive;

    @SerializedName("online")
    @Expose
    private boolean online;
    @SerializedName("mrn")
    @Expose
    private String mrn;

    /**
     * gender, birthday, preferredLanguage and phone are public, so they can be changed directly as
     * well as through their setters.
     */
    @SerializedName("gender")
    @Expose
    public int gender;

    @SerializedName("birthday")
    @Expose
    public String birthday;

    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("accept_language")
    @Expose
    private String acceptLanguage;
    @SerializedName("preferred_language")
    public String preferredLanguage;
    @SerializedName("user_specialty_id")
    @Expose
    private int specialtyId;
    @SerializedName("interval")
    @Expose
    private int interval;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("npi")
    @Expose
    private String npi;
    @SerializedName("advisor")
    @Expose
    private int advisor;

    @SerializedName("state_id")
    @Expose
    private int stateId;

    @SerializedName("birthday_string")
    @Expose
    private String birthStr;


    public String getAcceptLanguage() {
        return acceptLanguage;
    }

    public int getAdvisor() {
        return advisor;
    }

    public String getBirthStr() {
        return birthStr;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDescription() {
        return description;
    }

    public int getExperience() {
        return experience;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public int getInterval() {
        return interval;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMrn() {
        return mrn;
    }

    public String getNpi() {
        return npi;
    }

    /**
     * Declared among the getters; neither constructor nor refresh copies it, so it is set only
     * through setPhone or Gson.
     */
    @SerializedName("phone")
    @Expose
    public String phone;

    public String getPhone() {
        return phone;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public double getPrice() {
        return price;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public int getRole() {
        return role;
    }

    public String getSpecialities() {
        return specialities;
    }

    public int getSpecialtyId() {
        return specialtyId;
    }

    public int getStateId() {
        return stateId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isValidated() {
        return validated;
    }

    /**
     * Overwrites the same eighteen profile fields as the first constructor with the model's
     * current values; userId, channelId, primaryId and the fields that constructor leaves out stay
     * as they were.
     */
    public void refresh(IMChannelMemberModel model) {
        this.head = model.getHead();
        this.firstName = model.getFirstName();
        this.lastName = model.getLastName();
        this.role = model.getRole();
        this.online = model.isOnline();
        this.mrn = model.getMrn();
        this.gender = model.getGender();
        this.birthday = model.getBirthday();
        this.price = model.getPrice();
        this.acceptLanguage = model.getAcceptLanguage();
        this.preferredLanguage = model.getPreferredLanguage();
        this.specialtyId = model.getSpecialtyId();
        this.interval = model.getInterval();
        this.description = model.getDescription();
        this.npi = model.getNpi();
        this.advisor = model.getAdvisor();
        this.stateId = model.getStateId();
        this.birthStr = model.getBirthStr();
    }

    public void setAcceptLanguage(String acceptLanguage) {
        this.acceptLanguage = acceptLanguage;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAdvisor(int advisor) {
        this.advisor = advisor;
    }

    public void setBirthStr(String birthStr) {
        this.birthStr = birthStr;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setNpi(String npi) {
        this.npi = npi;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }


    public void setRole(int role) {
        this.role = role;
    }

    public void setSpecialities(String specialities) {
        this.specialities = specialities;
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    /**
     * Leaves every field at its default, for Gson or for callers that fill it through the setters.
     */
    public IMChannelMemberEntity() {
    }
}
