package com.obdato.muta_fashion.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obdato.muta_fashion.retrofit.interfaces.OnCallBackListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Posts form fields to the shop backend off the main thread and hands the JSON reply to the
 * listener on the main thread.
 */
public class Communication {

    /**
     * System property naming the server that every request goes to instead of the scheme, host
     * and port written in the URL, e.g. http://127.0.0.1:8080. Unset, the URLs are used as written.
     */
    public static final String BACKEND = "muta.backend";

    private static final OkHttpClient client = new OkHttpClient();

    private final OnCallBackListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Communication(Context context, OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Posts params as a form, leaving out those with no value. The reply reaches
     * OnCallBackSuccess under params' "tag"; a failed request or a reply that is not a JSON object
     * reaches OnCallBackError.
     */
    public void callPOST(String url, HashMap<String, String> params) {
        final String tag = params.get("tag");
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        Request request = new Request.Builder().url(resolve(url)).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(tag, String.valueOf(e.getMessage()), 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    final JSONObject json = new JSONObject(body);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.OnCallBackSuccess(tag, json);
                        }
                    });
                } catch (Exception e) {
                    error(tag, body, response.code());
                }
            }
        });
    }

    private void error(final String tag, final String message, final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.OnCallBackError(tag, message, code);
            }
        });
    }

    /**
     * Applies the BACKEND setting to url.
     */
    public static String resolve(String url) {
        String backend = System.getProperty(BACKEND);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        HttpUrl server = HttpUrl.get(backend);
        return HttpUrl.get(url).newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port())
                .build().toString();
    }
}
