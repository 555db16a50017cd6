package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a token refresh: the user with the new access and refresh tokens under "data".
 */
public class LoginResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public UserDetail data;

}
