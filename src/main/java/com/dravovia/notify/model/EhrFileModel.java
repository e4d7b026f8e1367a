package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A patient document passed to PatientDocDetailFragment as its "file" argument: an image or a
 * PDF, fetched by file id.
 */
public class EhrFileModel implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("file_id")
    private String fileId;

    @Expose
    @SerializedName("name")
    private String name;

    public String getType() {
        return type;
    }

    public String getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }
}
