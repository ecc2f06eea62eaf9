package com.weltazo.stars.model.bean;

/**
 * One line of the game rank rules: the condition and its reward.
 */
public class GameRuleBean {
    private String condition;
    private String count;

    public GameRuleBean(String condition, String count) {
        this.condition = condition;
        this.count = count;
    }

    public String getCondition() {
        return condition;
    }

    public String getCount() {
        return count;
    }
}
