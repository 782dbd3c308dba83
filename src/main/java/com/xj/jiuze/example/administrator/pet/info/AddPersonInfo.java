/*
 * Holds one person record as raw strings: head, id, is_exist, name, nickname and tel, with a
 * getter and a setter for each.
 */
package com.xj.jiuze.example.administrator.pet.info;

/**
 * When filled through JsonHelper.fromJsonToJava, a field is set only if a JSON key has exactly its
 * name, so renaming a field leaves it null.
 */
public class AddPersonInfo {
    private String head;
    private String id;
    private String is_exist;
    private String name;
    private String nickname;
    private String tel;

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

    public String getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(String is_exist) {
        this.is_exist = is_exist;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
