/*
 * One bean serves both replies: a rule list fills ruleName and ruleDescription, a record list
 * fills createTime and rule. The fields a given reply does not send stay null, so the same
 * DataBean type must be read differently depending on the call.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * A list of point rules (name and description) or of point records (time and the rule that gave
 * or took the points).
 */
public class PointRuleBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ruleName;
        private String ruleDescription;
        private String createTime;
        /**
         * The rule behind a record; always null in a rule list, so check it before reading its
         * name or points.
         */
        private RuleBean rule;

        public String getRuleName() {
            return ruleName;
        }

        public String getRuleDescription() {
            return ruleDescription;
        }

        public String getCreateTime() {
            return createTime;
        }

        public RuleBean getRule() {
            return rule;
        }
    }

    public static class RuleBean {

        private String ruleName;
        /**
         * A whole number of points the rule moves; an absent value reads 0.
         */
        private int integral;

        public String getRuleName() {
            return ruleName;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
