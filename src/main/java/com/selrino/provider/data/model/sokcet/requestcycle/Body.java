/*
 * Gson model for a message body: the JSON key "contents" maps to a Content with per-language text,
 * and "data" maps to an AppNotification payload. Either field stays null when its key is absent.
 */
package com.selrino.provider.data.model.sokcet.requestcycle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrino.provider.data.model.notification.AppNotification;

public class Body {

    @SerializedName("contents")
    @Expose
    private Content content;
    @SerializedName("data")
    @Expose
    private AppNotification data;

    public Content getContent() {
        return content;
    }

    public AppNotification getData() {
        return data;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setData(AppNotification data) {
        this.data = data;
    }
}
