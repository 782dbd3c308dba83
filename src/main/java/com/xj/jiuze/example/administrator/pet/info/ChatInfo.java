/*
 * Holds one chat record as strings: content, id, uid, send_uid, and the guesthead and masterhead
 * values.
 */
package com.xj.jiuze.example.administrator.pet.info;

/**
 * Field names must match the JSON keys exactly for JsonHelper.fromJsonToJava to fill them, and it
 * sets String fields only.
 */
public class ChatInfo {
    private String content;
    private String guesthead;
    private String id;
    private String masterhead;
    private String send_uid;
    private String uid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGuesthead() {
        return guesthead;
    }

    public void setGuesthead(String guesthead) {
        this.guesthead = guesthead;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMasterhead() {
        return masterhead;
    }

    public void setMasterhead(String masterhead) {
        this.masterhead = masterhead;
    }

    public void setSend_uid(String send_uid) {
        this.send_uid = send_uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
