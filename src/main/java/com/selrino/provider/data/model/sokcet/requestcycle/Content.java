/*
 * Gson model for localized text that reads the JSON keys "ar" and "en" into the Arabic and English
 * message fields. Body nests it under "contents".
 */
package com.selrino.provider.data.model.sokcet.requestcycle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    @SerializedName("ar")
    @Expose
    private String arMessage;
    @SerializedName("en")
    @Expose
    private String enMessage;

    public String getArMessage() {
        return arMessage;
    }

    public String getEnMessage() {
        return enMessage;
    }

    public void setArMessage(String arMessage) {
        this.arMessage = arMessage;
    }

    public void setEnMessage(String enMessage) {
        this.enMessage = enMessage;
    }
}
