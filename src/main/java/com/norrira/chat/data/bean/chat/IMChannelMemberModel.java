/*
 * Holds one channel member's profile as Gson reads it from JSON, with each field bound to a
 * snake_case key through @SerializedName. The same object can also be passed between Android
 * components as a Parcelable. Gson fills the fields through reflection, and the getters and
 * setters only read and write them. writeToParcel flattens all 30 fields in one fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Those two
 * lists therefore form one layout that must change together. Booleans travel as single bytes, and
 * the other values travel as strings, ints or one double.
 */
package com.norrira.chat.data.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMChannelMemberModel implements Parcelable {

    @Expose
    @SerializedName("specialties")
    private String specialities;
    @Expose
    @SerializedName("position_name")
    private String positionname;
    @Expose
    @SerializedName("experience")
    private int experience;
    @Expose
    @SerializedName("advisor")
    private int advisor;
    @Expose
    @SerializedName("npi")
    private String npi;
    @Expose
    @SerializedName("user_specialty_id")
    private int specialtyId;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Price is the only double in the class, so it must stay paired with writeDouble and
     * readDouble; switching it to another type means changing both parcel sides at the same
     * position.
     */
    @Expose
    @SerializedName("price")
    private double price;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("interval")
    private int interval;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    /**
     * The birthday and birthday_string keys land in two separate string fields; neither is parsed
     * here, so callers see whatever text the server sent.
     */
    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @SerializedName("birthday_string")
    private String birthStr;

    @Expose
    @SerializedName("state_id")
    private int stateId;
    @Expose
    @SerializedName("is_resident")
    private boolean isresident;
    @Expose
    @SerializedName("is_caregiver")
    private boolean iscaregiver;
    @Expose
    @SerializedName("role")
    private int role;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Phone is public as well as having accessors, so code may assign it directly without going
     * through setPhone.
     */
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("mrn")
    private String mrn;
    @Expose
    @SerializedName("validated")
    private boolean validated;
    @Expose
    @SerializedName("is_deleted")
    private boolean isdeleted;
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("online")
    private boolean online;

    @Expose
    @SerializedName("gender")
    private int gender;

    @Expose
    @SerializedName("head")
    private String head;

    @SerializedName("preferred_language")
    public String preferredLanguage;

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    @Expose
    @SerializedName("accept_language")
    private String acceptLanguage;

    /**
     * The accessors for this field are named isActive() and setActive(boolean); Gson binds the
     * field itself by the is_active key, so the accessor names do not affect parsing.
     */
    @Expose
    @SerializedName("is_active")
    private boolean isActive;

    /**
     * Leaves every field at its default (null, 0, 0.0 or false) so Gson or a caller can fill them
     * afterwards.
     */
    public IMChannelMemberModel() {
    }

    /**
     * Reads the 30 values in exactly the order writeToParcel wrote them; reading one out of place
     * shifts every later value, for example reading a string where an int was written.
     */
    protected IMChannelMemberModel(Parcel in) {
        title = in.readString();
        userId = in.readString();
        gender = in.readInt();
        firstName = in.readString();
        email = in.readString();
        lastName = in.readString();
        // A boolean comes back from a byte: any nonzero byte reads as true, and writeToParcel
        // writes only 1 or 0.
        validated = in.readByte() != 0;
        role = in.readInt();
        birthday = in.readString();
        birthStr = in.readString();
        head = in.readString();
        mrn = in.readString();
        online = in.readByte() != 0;
        preferredLanguage = in.readString();
        isdeleted = in.readByte() != 0;
        phone = in.readString();

        specialities = in.readString();
        price = in.readDouble();
        interval = in.readInt();
        npi = in.readString();
        acceptLanguage = in.readString();
        isActive = in.readByte() != 0;
        specialtyId = in.readInt();

        experience = in.readInt();
        description = in.readString();
        advisor = in.readInt();
        positionname = in.readString();
        stateId = in.readInt();
        isresident = in.readByte() != 0;
        iscaregiver = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class;
     * createFromParcel simply hands the Parcel to the protected constructor.
     */
    public static final Creator<IMChannelMemberModel> CREATOR = new Creator<IMChannelMemberModel>() {
        @Override
        public IMChannelMemberModel createFromParcel(Parcel in) {
            return new IMChannelMemberModel(in);
        }

        @Override
        public IMChannelMemberModel[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, for Parcel to fill when
            // reading typed arrays.
            return new IMChannelMemberModel[size];
        }
    };

    public String getSpecialities() {
        return specialities;
    }

    public void setSpecialities(String specialities) {
        this.specialities = specialities;
    }

    public String getPositionname() {
        return positionname;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getAdvisor() {
        return advisor;
    }

    public void setAdvisor(int advisor) {
        this.advisor = advisor;
    }

    public String getNpi() {
        return npi;
    }

    public void setNpi(String npi) {
        this.npi = npi;
    }

    public int getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthStr() {
        return birthStr;
    }

    public void setBirthStr(String birthStr) {
        this.birthStr = birthStr;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    /**
     * Getter names keep the field's own is-prefix, giving isIsresident and isIscaregiver; callers
     * compile against these exact names.
     */
    public boolean isIsresident() {
        return isresident;
    }

    public void setIsresident(boolean isresident) {
        this.isresident = isresident;
    }

    public boolean isIscaregiver() {
        return iscaregiver;
    }

    public void setIscaregiver(boolean iscaregiver) {
        this.iscaregiver = iscaregiver;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public boolean isIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAcceptLanguage(String acceptLanguage) {
        this.acceptLanguage = acceptLanguage;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getAcceptLanguage() {
        return acceptLanguage;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }


    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }


    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order the Parcel constructor reads them, and flags is not
        // consulted; a new field needs a write here and a read at the same position there.
        dest.writeString(title);
        dest.writeString(userId);
        dest.writeInt(gender);
        dest.writeString(firstName);
        dest.writeString(email);
        dest.writeString(lastName);
        // Each boolean becomes byte 1 or 0, which the read side turns back with != 0.
        dest.writeByte((byte) (validated ? 1 : 0));
        dest.writeInt(role);
        dest.writeString(birthday);
        dest.writeString(birthStr);
        dest.writeString(head);
        dest.writeString(mrn);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(preferredLanguage);
        dest.writeByte((byte) (isdeleted ? 1 : 0));
        dest.writeString(phone);
        dest.writeString(specialities);
        dest.writeDouble(price);
        dest.writeInt(interval);
        dest.writeString(npi);
        dest.writeString(acceptLanguage);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeInt(specialtyId);
        dest.writeInt(experience);
        dest.writeString(description);
        dest.writeInt(advisor);
        dest.writeString(positionname);
        dest.writeInt(stateId);
        dest.writeByte((byte) (isresident ? 1 : 0));
        dest.writeByte((byte) (iscaregiver ? 1 : 0));
    }
}
