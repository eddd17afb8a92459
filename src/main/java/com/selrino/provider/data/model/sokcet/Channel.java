/*
 * Plain mutable holder that pairs a channel name with a room id. SocketConnection keeps a list of
 * these, and neither field is checked for null.
 */
package com.selrino.provider.data.model.sokcet;

public class Channel {

    private String channelName;
    private String roomId;


    public Channel(String channelName, String roomId) {
        this.channelName = channelName;
        this.roomId = roomId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
