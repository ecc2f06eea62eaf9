package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of a turntable draw. Gson fills it: the field names are the JSON keys.
 */
public class ShotBean {
    private List<AwardsBean> awards;

    public List<AwardsBean> getAwards() {
        return awards;
    }

    public static class AwardsBean {
        private String gId;

        public String getGId() {
            return gId;
        }
    }
}
