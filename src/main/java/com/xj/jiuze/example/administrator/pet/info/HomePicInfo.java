/*
 * Holds one work item as strings: user, head, follow and city; the media values image, images,
 * video, music and music_name; and the cover size in imagewidth and imageheight.
 */
package com.xj.jiuze.example.administrator.pet.info;

public class HomePicInfo {
    private String city;
    private String follow;
    private String head;
    private String id;
    /**
     * Used as the cover by HomeAdapter and WorksFragment, and passed to PlayActivity under the
     * extra "image".
     */
    private String image;
    /**
     * HomeAdapter parses this and imagewidth with Integer.parseInt; a missing or non-numeric value
     * gives a square cover.
     */
    private String imageheight;
    /**
     * Passed on unchanged as the "images" extra; it is a single string, not a list.
     */
    private String images;
    private String imagewidth;
    private String music;
    private String music_name;
    private String user;
    /**
     * Passed as the "video" extra when a card is tapped.
     */
    private String video;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageheight() {
        return imageheight;
    }

    public void setImageheight(String imageheight) {
        this.imageheight = imageheight;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImagewidth() {
        return imagewidth;
    }

    public void setImagewidth(String imagewidth) {
        this.imagewidth = imagewidth;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
