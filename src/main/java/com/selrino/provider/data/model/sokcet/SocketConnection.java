/*
 * Mutable description of a socket endpoint: a URL plus an optional list of Channel entries. The
 * single-argument constructor leaves the list null until setChannels or withChannels supplies one.
 */
package com.selrino.provider.data.model.sokcet;

import java.util.List;

public class SocketConnection {

    private List<Channel> channels;
    private String Url;

    public SocketConnection(String url) {
        Url = url;
    }

    public SocketConnection(String url, List<Channel> channelName) {
        this.Url = url;
        this.channels = channelName;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public String getUrl() {
        return Url;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * Same as setChannels but returns this, so it can be chained onto a constructor; the list is
     * stored as given, not copied.
     */
    public SocketConnection withChannels(List<Channel> channels) {
        this.channels = channels;
        return this;
    }
}
