/*
 * Wraps one string field whose accessors read and replace it unchanged.
 */
package com.example.tianheng.driver.model;

public class FollowBean {
    private String followBean;

    public String getFollowBean() {
        return followBean;
    }

    public void setFollowBean(String followBean) {
        this.followBean = followBean;
    }
}
