/*
 * Data holder for a login reply: a token string plus a nested InfoBean with the user's nickname
 * and three balance values, all kept as strings. Gson can fill both levels by field name, and the
 * info JSON object is mapped onto InfoBean.
 */
package com.weltazo.stars.model.bean;

public class LoginUserBean {
    /**
     * info : {"nickname":"string","redDiamond":"string","blueDiamond":"string","energy":"string"}
     * token :
     */

    private InfoBean info;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested, so Gson can create it without an outer LoginUserBean instance. Every value
     * here is a string, even the numeric-looking balances, so callers must parse them before doing
     * arithmetic.
     */
    public static class InfoBean {
        /**
         * nickname : string
         * redDiamond : string
         * blueDiamond : string
         * energy : string
         */

        private String nickname;
        private String redDiamond;
        private String blueDiamond;
        private String energy;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getBlueDiamond() {
            return blueDiamond;
        }

        public void setBlueDiamond(String blueDiamond) {
            this.blueDiamond = blueDiamond;
        }

        public String getRedDiamond() {
            return redDiamond;
        }

        public void setRedDiamond(String redDiamond) {
            this.redDiamond = redDiamond;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }
    }
}
