/*
 * Serializable profile of one member of a chat channel, with Gson names on the stored fields.
 * Several constructors adapt different source types, and each fills a different subset. The
 * IMChannelMemberModel and User constructors copy a fuller profile, while the
 * NewChannelMemberModel, NewChannelMember and GroupChannelRequest ones fill only the user id,
 * picture, names and at most the online flag. refresh copies newer profile data onto an existing
 * instance. selected is a flag kept alongside the data, and no constructor or refresh changes it.
 */
package com.dravovia.notify.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.api.request.GroupChannelRequest;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.dravovia.notify.model.NewChannelMember;
import com.dravovia.notify.model.NewChannelMemberModel;
import com.dravovia.notify.model.User;

import java.io.Serializable;

public class ChannelMemberEntity implements Serializable {
    /**
     * No constructor sets primaryId, so it stays 0 unless setPrimaryId is called.
     */
    @Expose
    @SerializedName("primary_id")
    private int primaryId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("head")
    private String head;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("online")
    private boolean online;

    /**
     * Only the User constructor or setRole sets role. The IMChannelMemberModel constructor and
     * refresh leave it as it is, which is 0 for a new instance.
     */
    @Expose
    @SerializedName("role")
    private int role;

    @Expose
    @SerializedName("mrn")
    private String mrn;

    @Expose
    @SerializedName("is_active")
    private boolean isActive;

    @Expose
    @SerializedName("validated")
    private boolean validated;

    @Expose
    @SerializedName("phone")
    public String phone;

    /**
     * The Gson name user_specialty_id differs from the field name. Both fuller constructors and
     * refresh copy this value from their source.
     */
    @Expose
    @SerializedName("user_specialty_id")
    private int specialtyId;

    /**
     * The Gson name is specialties, while the field and its accessors spell it specialities.
     */
    @Expose
    @SerializedName("specialties")
    private String specialities;

    @Expose
    @SerializedName("birthday")
    public String birthday;

    @Expose
    @SerializedName("gender")
    public int gender;

    @Expose
    @SerializedName("price")
    private double price;

    @Expose
    @SerializedName("interval")
    private int interval;

    @Expose
    @SerializedName("experience")
    private int experience;

    @Expose
    @SerializedName("advisor")
    private int advisor;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("npi")
    private String npi;

    @Expose
    @SerializedName("accept_language")
    private String acceptLanguage;

    @SerializedName("preferred_language")
    public String preferredLanguage;

    @Expose
    @SerializedName("state_id")
    private int stateId;


    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public ChannelMemberEntity() {

    }

    /**
     * The flag has no Gson annotations and is not transient, so Java serialization keeps it. It
     * starts false and changes only through setSelected.
     */
    private boolean selected = false;

    /**
     * Copies the profile from the model, including gender, and takes the channel id from the
     * caller, so one model can yield one entity per channel. role, phone, specialities,
     * experience, isActive, validated and primaryId keep their defaults, so role is 0 until it is
     * set.
     */
    public ChannelMemberEntity(IMChannelMemberModel channelMemberModel, String channelId) {
        userId = channelMemberModel.getUserId();
        this.channelId = channelId;
        head = channelMemberModel.getHead();
        firstName = channelMemberModel.getFirstName();
        lastName = channelMemberModel.getLastName();
        online = channelMemberModel.isOnline();
        mrn = channelMemberModel.getMrn();
        gender = channelMemberModel.getGender();
        birthday = channelMemberModel.getBirthday();
        price = channelMemberModel.getPrice();
        acceptLanguage = channelMemberModel.getAcceptLanguage();
        preferredLanguage = channelMemberModel.getPreferredLanguage();
        specialtyId = channelMemberModel.getSpecialtyId();
        interval = channelMemberModel.getInterval();
        description = channelMemberModel.getDescription();
        npi = channelMemberModel.getNpi();
        advisor = channelMemberModel.getAdvisor();
        stateId = channelMemberModel.getStateId();
    }

    /**
     * Unlike the IMChannelMemberModel constructor, this copies role but not gender. phone,
     * specialities, experience, isActive and validated also stay at their defaults.
     */
    public ChannelMemberEntity(User channelMemberModel, String channelId) {
        userId = channelMemberModel.getUserId();
        this.channelId = channelId;

        stateId = channelMemberModel.getStateId();
        birthday = channelMemberModel.getBirthday();
        head = channelMemberModel.getHead();
        firstName = channelMemberModel.getFirstName();
        lastName = channelMemberModel.getLastName();
        role = channelMemberModel.getRole();
        online = channelMemberModel.isOnline();
        mrn = channelMemberModel.getMrn();
        interval = channelMemberModel.getInterval();
        price = channelMemberModel.getPrice();
        acceptLanguage = channelMemberModel.getAcceptLanguage();
        preferredLanguage = channelMemberModel.getPreferredLanguage();
        specialtyId = channelMemberModel.getSpecialtyId();
        interval = channelMemberModel.getInterval();
        description = channelMemberModel.getDescription();
        npi = channelMemberModel.getNpi();
        advisor = channelMemberModel.getAdvisor();
    }

    /**
     * Fills userId, head, the names and whether the user is online. The single username goes into
     * both firstName and lastName, so any code that joins the two names shows it twice.
     */
    public ChannelMemberEntity(NewChannelMemberModel channelMemberModel) {
        userId = channelMemberModel.getUserId();
        channelId = channelId;
        head = channelMemberModel.getAvatar();
        firstName = channelMemberModel.getUsername();
        lastName = channelMemberModel.getUsername();
        // Only an online value equal to 1 counts as online; 0, 2 or any other value leaves online
        // false.
        online = channelMemberModel.getOnline() == 1;
    }

    /**
     * Fills userId, head and both name fields from the one username. online is not copied and
     * stays false, unlike in the NewChannelMemberModel constructor.
     */
    public ChannelMemberEntity(NewChannelMember channelMemberModel) {
        userId = channelMemberModel.getUser_id();
        channelId = channelId;
        head = channelMemberModel.getAvatar();
        firstName = channelMemberModel.getUsername();
        lastName = channelMemberModel.getUsername();
    }

    /**
     * Uses the request's single name for both first and last name and its avatar path as head. No
     * other profile field is filled.
     */
    public ChannelMemberEntity(GroupChannelRequest channelMemberModel) {
        userId = channelMemberModel.getUserId();
        channelId = channelId;
        head = channelMemberModel.getAvatar_path();
        firstName = channelMemberModel.getName();
        lastName = channelMemberModel.getName();
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    /**
     * phone is also a public field, so code can change it without this setter. No constructor or
     * refresh copies it.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Only this setter fills specialities; the source models supply specialtyId instead.
     */
    public String getSpecialities() {
        return specialities;
    }

    public void setSpecialities(String specialities) {
        this.specialities = specialities;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getNpi() {
        return npi;
    }

    public void setNpi(String npi) {
        this.npi = npi;
    }

    public String getAcceptLanguage() {
        return acceptLanguage;
    }

    public void setAcceptLanguage(String acceptLanguage) {
        this.acceptLanguage = acceptLanguage;
    }

    /**
     * No constructor or refresh fills validated or isActive, so they stay false until their
     * setters are called.
     */
    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }

    /**
     * No constructor or refresh fills experience, so it stays 0 unless setExperience is called.
     */
    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAdvisor() {
        return advisor;
    }

    public void setAdvisor(int advisor) {
        this.advisor = advisor;
    }

    /**
     * Copies the same profile fields as the IMChannelMemberModel constructor. userId, channelId,
     * primaryId, role and selected keep their current values, so a role set from a User survives a
     * refresh.
     */
    public void refresh(IMChannelMemberModel newModel) {

        head = newModel.getHead();
        firstName = newModel.getFirstName();
        lastName = newModel.getLastName();
        online = newModel.isOnline();
        mrn = newModel.getMrn();
        gender = newModel.getGender();
        birthday = newModel.getBirthday();
        price = newModel.getPrice();
        acceptLanguage = newModel.getAcceptLanguage();
        preferredLanguage = newModel.getPreferredLanguage();
        specialtyId = newModel.getSpecialtyId();
        interval = newModel.getInterval();
        description = newModel.getDescription();
        npi = newModel.getNpi();
        advisor = newModel.getAdvisor();
        stateId = newModel.getStateId();
    }

    /**
     * refresh leaves this flag untouched, so a member that is selected stays selected across
     * refreshes.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
