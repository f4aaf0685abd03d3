package com.obdato.muta_fashion.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A reply that carries only its status (1 for success) and a message.
 */
public class GeneralPojo {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
