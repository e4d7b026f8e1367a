/*
 * Describes a user record that Gson fills from JSON through the @SerializedName keys and that
 * Android passes between components as a Parcelable. writeToParcel writes fields in one fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two lists must stay aligned. Two further constructors build partial records, one from an
 * IMChannelMemberModel and one from session details, and every field they do not set keeps its
 * Java default. The remaining methods are plain accessors with no checks or side effects.
 */
package com.norrira.chat.data.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;

public class IMUserMajor implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds objects from a Parcel.
     * createFromParcel hands the parcel to the protected constructor, and newArray returns an
     * array of the requested size whose slots are all null, for reading typed arrays.
     */
    public static final Creator<IMUserMajor> CREATOR = new Creator<IMUserMajor>() {
        @Override
        public IMUserMajor createFromParcel(Parcel in) {
            return new IMUserMajor(in);
        }

        @Override
        public IMUserMajor[] newArray(int size) {
            return new IMUserMajor[size];
        }
    };
    /**
     * userId is a String from "user_id" and is stored apart from the int id mapped from "id"
     * further down; nothing in this class keeps the two in step.
     */
    @Expose
    @SerializedName("user_id")
    public String userId;
    @Expose
    @SerializedName("app_id")
    public String app_id;
    @Expose
    @SerializedName("first_name")
    public String firstName;
    @Expose
    @SerializedName("last_name")
    public String lastName;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("birthday")
    public String birthday;
    @Expose
    @SerializedName("gender")
    public int gender;
    @Expose
    @SerializedName("is_vip")
    public boolean isVip;
    @SerializedName("preferred_language")
    public String preferredLanguage;
    @Expose
    @SerializedName("role")
    public int role;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("deleted_at")
    public String deletedAt;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("head")
    public String head;
    /**
     * os_key and os_secret are mapped from JSON, but neither writeToParcel nor the Parcel
     * constructor handles them, so a copy rebuilt from a parcel holds null in both.
     */
    @Expose
    @SerializedName("os_key")
    public String os_key;
    @Expose
    @SerializedName("os_secret")
    public String os_secret;
    /**
     * From here on the fields are private and are reached only through the getters and setters
     * below, while the public fields above can also be read and written directly.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("state_id")
    private int stateId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("specialties")
    private String specialities;
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("interval")
    private int interval;
    @Expose
    @SerializedName("npi")
    private String npi;
    @Expose
    @SerializedName("accept_language")
    private String acceptLanguage;
    @Expose
    @SerializedName("specialty_id")
    private int specialtyId;
    @Expose
    @SerializedName("session_id")
    private String sessionId;
    @Expose
    @SerializedName("validated")
    private boolean validated;
    @Expose
    @SerializedName("is_active")
    private boolean isActive;
    @Expose
    @SerializedName("user_specialty_id")
    private int userspecialtyid;
    @Expose
    @SerializedName("experience")
    private int experience;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("mrn")
    private String mrn;
    @Expose
    @SerializedName("online")
    private boolean online;
    @Expose
    @SerializedName("is_deleted")
    private boolean isdeleted;
    @Expose
    @SerializedName("avg_score")
    private float avgScore;
    @Expose
    @SerializedName("advisor")
    private int advisor;
    @Expose
    @SerializedName("birthday_string")
    private String birthStr;
    @Expose
    @SerializedName("login_code")
    private String logincode;
    @Expose
    @SerializedName("verify_code")
    private String verifycode;
    @Expose
    @SerializedName("organization_id")
    private String organizationid;
    @Expose
    @SerializedName("business_unit_id")
    private String businessunitid;
    @Expose
    @SerializedName("department_id")
    private String departmentid;
    @Expose
    @SerializedName("last_score_id")
    private String lastscoreid;
    @Expose
    @SerializedName("doctor_title")
    private String doctortitle;
    @Expose
    @SerializedName("relationship")
    private String relationship;
    @Expose
    @SerializedName("invitation_code")
    private String invitationcode;
    @Expose
    @SerializedName("is_resident")
    private boolean isresident;
    @Expose
    @SerializedName("is_caregiver")
    private boolean iscaregiver;
    @Expose
    @SerializedName("position_name")
    private String positionname;
    @Expose
    @SerializedName("role_name")
    private String rolename;
    @Expose
    @SerializedName("room_number")
    private String roomnumber;
    @Expose
    @SerializedName("assign")
    private boolean assign;

    private String headerPath;
    private boolean isSelected;

    /**
     * Leaves every field at its Java default (null, 0, 0.0 or false) so that Gson can create the
     * object first and then set fields from the JSON keys.
     */
    public IMUserMajor() {
    }

    /**
     * A Parcel stores no field names, so each readX call takes the next value in sequence, and the
     * reads must match writeToParcel exactly. For example, the first int read becomes specialtyId
     * because specialtyId is written first. Moving or dropping any read shifts every later field
     * onto the wrong value.
     */
    protected IMUserMajor(Parcel in) {
        specialtyId = in.readInt();
        userId = in.readString();
        app_id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        birthday = in.readString();
        gender = in.readInt();
        // Booleans travel as one byte, which writeToParcel sets to 1 for true and 0 for false; any
        // non-zero byte reads back as true.
        isVip = in.readByte() != 0;
        preferredLanguage = in.readString();
        role = in.readInt();
        createdAt = in.readString();
        deletedAt = in.readString();
        phone = in.readString();
        head = in.readString();
        id = in.readInt();
        stateId = in.readInt();
        title = in.readString();
        specialities = in.readString();
        // price is read with readDouble and avgScore with readFloat, matching the width each was
        // written with, so the values after them stay aligned.
        price = in.readDouble();
        interval = in.readInt();
        npi = in.readString();
        acceptLanguage = in.readString();
        sessionId = in.readString();
        validated = in.readByte() != 0;
        isActive = in.readByte() != 0;
        userspecialtyid = in.readInt();
        experience = in.readInt();
        description = in.readString();
        mrn = in.readString();
        online = in.readByte() != 0;
        isdeleted = in.readByte() != 0;
        avgScore = in.readFloat();
        advisor = in.readInt();
        birthStr = in.readString();
        logincode = in.readString();
        verifycode = in.readString();
        organizationid = in.readString();
        businessunitid = in.readString();
        departmentid = in.readString();
        lastscoreid = in.readString();
        doctortitle = in.readString();
        relationship = in.readString();
        invitationcode = in.readString();
        isresident = in.readByte() != 0;
        iscaregiver = in.readByte() != 0;
        positionname = in.readString();
        rolename = in.readString();
        roomnumber = in.readString();
        assign = in.readByte() != 0;
        // headerPath and isSelected are the last two values in the parcel, matching the final two
        // writes in writeToParcel.
        headerPath = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * Copies only the member fields read here, so email, phone, sessionId, app_id, headerPath,
     * isSelected and the rest keep their defaults. mOne must not be null, because the first getter
     * call would throw a NullPointerException.
     */
    public IMUserMajor(IMChannelMemberModel mOne) {
        this.userId = mOne.getUserId();
        this.stateId = mOne.getStateId();
        this.birthday = mOne.getBirthday();
        this.head = mOne.getHead();
        this.firstName = mOne.getFirstName();
        this.lastName = mOne.getLastName();
        this.role = mOne.getRole();
        this.online = mOne.isOnline();
        this.mrn = mOne.getMrn();
        this.interval = mOne.getInterval();
        this.price = mOne.getPrice();
        this.acceptLanguage = mOne.getAcceptLanguage();
        this.preferredLanguage = mOne.getPreferredLanguage();
        this.specialtyId = mOne.getSpecialtyId();
        this.interval = mOne.getInterval();
        this.description = mOne.getDescription();
        this.npi = mOne.getNpi();
        this.advisor = mOne.getAdvisor();
        this.birthStr = mOne.getBirthStr();
        this.isdeleted = mOne.isIsdeleted();
        this.iscaregiver = mOne.isIscaregiver();
        this.isresident = mOne.isIsresident();

    }

    /**
     * Builds a minimal record from session details. The headerPath argument is stored in head, the
     * field bound to the JSON "head" key, so getHead returns it while getHeaderPath stays null.
     */
    public IMUserMajor(String userId, String sessionId, String first_name, String last_name, int role, String headerPath) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.firstName = first_name;
        this.lastName = last_name;
        this.role = role;
        this.head = headerPath;
    }

    /**
     * Returns 0 to report that the flattened object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAcceptLanguage() {
        return acceptLanguage;
    }

    public int getAdvisor() {
        return advisor;
    }

    public String getApp_id() {
        return app_id;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public String getBirthStr() {
        return birthStr;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBusinessunitid() {
        return businessunitid;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public String getDescription() {
        return description;
    }

    public String getDoctortitle() {
        return doctortitle;
    }

    public String getEmail() {
        return email;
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

    /**
     * headerPath is kept apart from head and is filled only by setHeaderPath or by reading a
     * parcel.
     */
    public String getHeaderPath() {
        return headerPath;
    }

    public int getId() {
        return id;
    }

    public int getInterval() {
        return interval;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastscoreid() {
        return lastscoreid;
    }

    public String getLogincode() {
        return logincode;
    }

    public String getMrn() {
        return mrn;
    }

    public String getNpi() {
        return npi;
    }

    public String getOrganizationid() {
        return organizationid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPositionname() {
        return positionname;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public double getPrice() {
        return price;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getRole() {
        return role;
    }

    public String getRolename() {
        return rolename;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public String getSessionId() {
        return sessionId;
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

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserspecialtyid() {
        return userspecialtyid;
    }

    public String getVerifycode() {
        return verifycode;
    }

    /**
     * Paired with setActive below, not setIsActive; both work on the field bound to "is_active".
     */
    public boolean isActive() {
        return isActive;
    }

    public boolean isAssign() {
        return assign;
    }

    public boolean isIscaregiver() {
        return iscaregiver;
    }

    public boolean isIsdeleted() {
        return isdeleted;
    }

    public boolean isIsresident() {
        return isresident;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * isSelected has no JSON key and is changed only through setSelected or by reading a parcel,
     * so it starts false on every object Gson builds.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public boolean isValidated() {
        return validated;
    }

    public boolean isVip() {
        return isVip;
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

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAssign(boolean assign) {
        this.assign = assign;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setBirthStr(String birthStr) {
        this.birthStr = birthStr;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBusinessunitid(String businessunitid) {
        this.businessunitid = businessunitid;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoctortitle(String doctortitle) {
        this.doctortitle = doctortitle;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setHeaderPath(String headerPath) {
        this.headerPath = headerPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public void setIscaregiver(boolean iscaregiver) {
        this.iscaregiver = iscaregiver;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setIsresident(boolean isresident) {
        this.isresident = isresident;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastscoreid(String lastscoreid) {
        this.lastscoreid = lastscoreid;
    }

    public void setLogincode(String logincode) {
        this.logincode = logincode;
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

    public void setOrganizationid(String organizationid) {
        this.organizationid = organizationid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserspecialtyid(int userspecialtyid) {
        this.userspecialtyid = userspecialtyid;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Writes every field except os_key and os_secret in a fixed order that the Parcel constructor
     * mirrors. A new field needs its write and its read at the same position in both lists. flags
     * is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(specialtyId);
        dest.writeString(userId);
        dest.writeString(app_id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(birthday);
        dest.writeInt(gender);
        // Booleans are written as a single byte, 1 for true and 0 for false, because Parcel is
        // given no boolean here and the matching read compares against 0.
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeString(preferredLanguage);
        dest.writeInt(role);
        dest.writeString(createdAt);
        dest.writeString(deletedAt);
        dest.writeString(phone);
        dest.writeString(head);
        dest.writeInt(id);
        dest.writeInt(stateId);
        dest.writeString(title);
        dest.writeString(specialities);
        dest.writeDouble(price);
        dest.writeInt(interval);
        dest.writeString(npi);
        dest.writeString(acceptLanguage);
        dest.writeString(sessionId);
        dest.writeByte((byte) (validated ? 1 : 0));
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeInt(userspecialtyid);
        dest.writeInt(experience);
        dest.writeString(description);
        dest.writeString(mrn);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (isdeleted ? 1 : 0));
        // avgScore is written as a float and price above as a double; changing either field's type
        // means changing the matching read as well, or every later value shifts.
        dest.writeFloat(avgScore);
        dest.writeInt(advisor);
        dest.writeString(birthStr);
        dest.writeString(logincode);
        dest.writeString(verifycode);
        dest.writeString(organizationid);
        dest.writeString(businessunitid);
        dest.writeString(departmentid);
        dest.writeString(lastscoreid);
        dest.writeString(doctortitle);
        dest.writeString(relationship);
        dest.writeString(invitationcode);
        dest.writeByte((byte) (isresident ? 1 : 0));
        dest.writeByte((byte) (iscaregiver ? 1 : 0));
        dest.writeString(positionname);
        dest.writeString(rolename);
        dest.writeString(roomnumber);
        dest.writeByte((byte) (assign ? 1 : 0));
        // Written last to match the final two reads in the Parcel constructor; any field appended
        // after isSelected must also be read after it there.
        dest.writeString(headerPath);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
