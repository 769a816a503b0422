package com.velvorio.module_zz.model;

/**
 * Login reply: the signed-in user's session data, plus the session id.
 */
public class UserModel extends BaseModel {
    /**
     * The session id sits beside data, not inside it, so it can be read even when data is null.
     */
    private String jessionId;
    private DataBean data;

    public String getJessionId() {
        return jessionId;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * token and the first-login fields live only inside data, so getData() must be non-null before
     * any of them is read.
     */
    public static class DataBean {
        private String id;
        private String username;
        private String token;
        private String companyName;

        /**
         * How the account was created; 3 marks accounts that skip the first-login password change.
         */
        private int addSource;

        /**
         * How many times the password has been changed; 0 means never.
         */
        private int updatePwdSum;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getAddSource() {
            return addSource;
        }

        public int getUpdatePwdSum() {
            return updatePwdSum;
        }
    }
}
