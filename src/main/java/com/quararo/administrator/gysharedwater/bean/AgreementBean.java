package com.quararo.administrator.gysharedwater.bean;

/**
 * One clause of an agreement: its title and its text. Built locally from string resources, never
 * parsed from a reply.
 */
public class AgreementBean {

    private String title;
    private String content;

    public AgreementBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
