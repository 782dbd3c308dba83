/*
 * Holds one picture entry as strings: id, image, title, if_onekey and send_type.
 */
package com.xj.jiuze.example.administrator.pet.info;

/**
 * Nothing is validated or parsed here, so every value, if_onekey included, reaches callers exactly
 * as it was set.
 */
public class PicInfo {
    private String id;
    private String if_onekey;
    private String image;
    private String send_type;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIf_onekey() {
        return if_onekey;
    }

    public void setIf_onekey(String if_onekey) {
        this.if_onekey = if_onekey;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
