package com.obdato.muta_fashion.retrofit.interfaces;

import org.json.JSONObject;

/**
 * Receives the outcome of a Communication request on the main thread, under the "tag" that the
 * request's params carried.
 */
public interface OnCallBackListener {

    void OnCallBackSuccess(String tag, JSONObject response);

    /**
     * code is the HTTP status of a reply that was not JSON, or 0 when no reply came.
     */
    void OnCallBackError(String tag, String message, int code);
}
