/*
 * Holds one search result as strings: head, id, is_follow, name and nickname.
 */
package com.xj.jiuze.example.administrator.pet.info;

/**
 * is_follow is stored as raw text, so any check on it must compare strings rather than a boolean.
 * name and nickname are separate values, and either stays null if never set.
 */
public class SearchListInfo {
    private String head;
    private String id;
    private String is_follow;
    private String name;
    private String nickname;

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

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
