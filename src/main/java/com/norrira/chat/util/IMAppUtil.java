/*
 * Helpers that check connectivity and format a channel member's display name.
 */
package com.norrira.chat.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norrira.chat.data.bean.chat.IMChannelMemberModel;

public class IMAppUtil {

    public static boolean networkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network means no connection; otherwise the result is whatever isConnected
        // reports.
        return info != null && info.isConnected();
    }

    /**
     * "First Last", as the chat screens show member names.
     */
    public static String getUserName(Context context, IMChannelMemberModel member) {
        // A null name part shows up as the text "null"; the context is not used.
        return member.getFirstName() + " " + member.getLastName();
    }
}
