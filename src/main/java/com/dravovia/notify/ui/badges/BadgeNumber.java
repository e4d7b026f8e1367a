/*
 * Holds one badge count for the whole process in a static field. The static and instance accessors
 * all read and write that same value.
 */
package com.dravovia.notify.ui.badges;

public class BadgeNumber {
    public static int badgenumber;

    public static int getBadgenumber() {
        return badgenumber;
    }

    public static void setBadgenumber(int badgenumber) {
        BadgeNumber.badgenumber = badgenumber;
    }

    public void setnum(int n)
    {
        this.badgenumber=n;
    }
    public int getnum() {return badgenumber;}
}
