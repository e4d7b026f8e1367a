package com.norrira.chat.data.bean.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body turning voice autoplay on or off for a channel.
 */
public class IMGroupAutoPlayBean {

    @SerializedName("auto")
    @Expose
    public boolean auto;
}
