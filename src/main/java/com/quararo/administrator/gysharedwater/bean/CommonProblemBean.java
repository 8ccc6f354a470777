package com.quararo.administrator.gysharedwater.bean;

/**
 * A help-centre entry: a question title and its answer text. Filled locally, never parsed.
 */
public class CommonProblemBean {

    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
