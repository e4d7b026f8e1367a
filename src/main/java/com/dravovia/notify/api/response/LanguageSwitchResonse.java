/*
 * Reply to a language change: Gson reads "result" into a LanguageSelectionResponse, and code and
 * error come from NewBaseResponse. With no arguments it starts at code 200 with an empty error,
 * and the setter lets the result be replaced after construction.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.LanguageSelectionResponse;

public class LanguageSwitchResonse extends NewBaseResponse {

    @SerializedName("result")
    @Expose
    private LanguageSelectionResponse result;

    public LanguageSwitchResonse() {
    }

    public LanguageSwitchResonse(int code, String error, LanguageSelectionResponse result) {
        super(code, error);
        this.result = result;
    }

    public LanguageSelectionResponse getResult() {
        return result;
    }

    public void setResult(LanguageSelectionResponse result) {
        this.result = result;
    }
}
