/*
 * Plain holder for a click flag and a reason string with unguarded accessors; an unset flag reads
 * false and an unset reason reads null.
 */
package com.xj.jiuze.example.administrator.pet.info;

/*
* 我参与的下边列表
* */
public class MyListInfo {
    private boolean click;
    private String reason;

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
