/*
 * Lazily builds one Retrofit with a Gson converter and returns that same instance on every later
 * call. Its base URL goes through Communication.resolve only once, when the instance is built, so
 * changing muta.backend afterwards does not move it.
 */
package com.obdato.muta_fashion.Connection;

import com.obdato.muta_fashion.retrofit.Communication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit that ApiInterface is created from, on the backend's API folder.
 */
public class ApiClient {

    public static final String BASE_URL = "https://backend.example/muta_new/api/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Communication.resolve(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
