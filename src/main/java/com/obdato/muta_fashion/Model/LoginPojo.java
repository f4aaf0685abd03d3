/*
 * Extends the status-and-message reply with a data object holding the logged-in user's id, name
 * and phone, all kept as strings. When the reply has no data key, getData returns null.
 */
package com.obdato.muta_fashion.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The login reply: status, message and the user that logged in.
 */
public class LoginPojo extends GeneralPojo {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("id")
        private String id;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("phone")
        private String phone;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
