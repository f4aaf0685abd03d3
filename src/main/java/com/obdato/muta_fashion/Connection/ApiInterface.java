/*
 * Retrofit description of the account endpoints. Each method posts URL-encoded form fields to a
 * path relative to the base URL of the Retrofit instance that creates it. It returns a Call, which
 * sends nothing until it is executed or enqueued.
 */
package com.obdato.muta_fashion.Connection;

import com.obdato.muta_fashion.Model.GeneralPojo;
import com.obdato.muta_fashion.Model.LoginPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("register.php")
    Call<GeneralPojo> register(
            @Field("name") String name,
            @Field("mobile_no") String mobile_no,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("login.php")
    Call<LoginPojo> login(
            @Field("mobile_no") String mobile_no,
            @Field("password") String password
    );

}
