/*
 * Maps one pick-list user between JSON and a Room row. The JSON id doubles as the table key, and
 * the two sip fields keep their hyphenated names in both the JSON and the columns.
 */
package com.dravovia.notify.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user of the /api/get-users pick list, cached in the "usersmodel" table so the login screen
 * can search it. The hyphenated columns must match AppDatabase_Impl and UserDao_Impl.
 */
@Entity(tableName = "usersmodel")
public class UsersModel {

    /**
     * Room treats 0 here as unset and generates a key on insert, so a user whose JSON id is
     * missing or 0 still gets a row.
     */
    @PrimaryKey(autoGenerate = true)
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * A hyphen is not a plain SQL identifier character, so Room quotes this column name.
     */
    @ColumnInfo(name = "sip-name")
    @Expose
    @SerializedName("sip-name")
    private String sipname;

    @ColumnInfo(name = "sip-caller-name")
    @Expose
    @SerializedName("sip-caller-name")
    private String sipcallername;

    public UsersModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSipname() {
        return sipname;
    }

    public void setSipname(String sipname) {
        this.sipname = sipname;
    }

    public String getSipcallername() {
        return sipcallername;
    }

    public void setSipcallername(String sipcallername) {
        this.sipcallername = sipcallername;
    }
}
