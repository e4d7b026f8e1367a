/*
 * BaseResponse reply that reads its "data" key into a CreateGroupModel; with no setter, the model
 * comes only from Gson or the three-argument constructor and is null when the key is absent.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.CreateGroupModel;

public class CreateGroupResponse extends BaseResponse
{
    @SerializedName("data")
    @Expose
    private CreateGroupModel groupModel;

    public CreateGroupModel getGroupModel() {
        return groupModel;
    }

    public CreateGroupResponse() {
    }

    public CreateGroupResponse(String status, String message, CreateGroupModel groupModel) {
        super(status, message);
        this.groupModel = groupModel;
    }
}
