/*
 * Maps a Gson payload that pairs a handset id with a language string. The key "lang" fills the
 * field language.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageSelectionResponse {
    @Expose
    @SerializedName("handset_id")
    private String handsetId;

    /**
     * Stored as received; nothing here checks it against a list of languages.
     */
    @Expose
    @SerializedName("lang")
    private String language;

    public String getHandsetId() {
        return handsetId;
    }

    public void setHandsetId(String handsetId) {
        this.handsetId = handsetId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
