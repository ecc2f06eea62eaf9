package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * One task of a gift tab; the data is a JSON array of these. status: 1 not reached, 2 claimed, 3 claimable. Field names are the JSON keys.
 */
public class TaskItemBean {
    private String id;
    private int status;
    private String name;
    private String targetDesc;
    private List<RewardsBean> rewards;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getTargetDesc() {
        return targetDesc;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    public static class RewardsBean {
        private String pic;
        private String name;
        private String count;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
