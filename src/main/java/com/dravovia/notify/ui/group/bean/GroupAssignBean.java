/*
 * Holds one manage_user_id value behind a getter and setter; with no Gson annotations, the field
 * name itself serves as the JSON key.
 */
package com.dravovia.notify.ui.group.bean;

public class GroupAssignBean {

    private String manage_user_id;

    public String getManage_user_id() {
        return manage_user_id;
    }

    public void setManage_user_id(String manage_user_id) {
        this.manage_user_id = manage_user_id;
    }
}
