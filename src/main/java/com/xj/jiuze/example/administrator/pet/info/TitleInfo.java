/*
 * One tab entry: a display name, an id, and the choice flag that TitleAdapter reads to colour the
 * selected tab.
 */
package com.xj.jiuze.example.administrator.pet.info;

public class TitleInfo {
    /**
     * Defaults to false, so a new tab shows in the unselected colour.
     */
    private boolean choice;
    private String id;
    private String name;

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
