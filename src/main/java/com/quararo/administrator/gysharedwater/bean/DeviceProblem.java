package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One fault tip of a device (DeviceStatusTdsBean.qAList): a question and its answer. It is also
 * written back to JSON and parsed again by the fault dialog, so both fields are exposed.
 */
public class DeviceProblem {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
