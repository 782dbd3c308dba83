/*
 * Holds one comment record as strings: content, head, id, user and user_id.
 */
package com.xj.jiuze.example.administrator.pet.info;

/**
 * Values are kept as received. user_id is not parsed into a number, so comparing it with other ids
 * is a string comparison.
 */
public class CommentInfo {
    private String content;
    private String head;
    private String id;
    private String user;
    private String user_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
