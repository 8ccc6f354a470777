/*
 * Holds an optional number and a display text for one dialog choice.
 */
package com.quararo.administrator.gysharedwater.act.feature.dialog.item;

public class DialogItem {
    private Integer number;
    private String text;

    public DialogItem(Integer number, String text) {
        this.number = number;
        this.text = text;
    }

    public Integer getNumber() {
        // A null number is reported as -1, so callers never unbox null.
        return number == null ? -1 : number;
    }

    public String getText() {
        return text;
    }
}
