package com.lansavan.app.nui.reaferAndEarn.pojos;

/**
 * One refer-and-earn question (title) with its answer.
 */
public class ReferFAQPojo {

    private String title;
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }
}
