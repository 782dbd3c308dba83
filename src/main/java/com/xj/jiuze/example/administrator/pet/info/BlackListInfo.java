/*
 * Holds one entry made of head, id, nickname and read, all kept as strings.
 */
package com.xj.jiuze.example.administrator.pet.info;

/**
 * read stays a string, so any numeric or boolean meaning has to be worked out by whoever reads it.
 */
public class BlackListInfo {
    private String head;
    private String id;
    private String nickname;
    private String read;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
