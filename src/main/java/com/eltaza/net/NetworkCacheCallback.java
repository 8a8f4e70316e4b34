package com.eltaza.net;

import okhttp3.Response;

/**
 * Reports the result of a network request: success with the response, or failure with the
 * exception.
 */
public interface NetworkCacheCallback {
    /**
     * 请求网络成功
     *
     * @param response response
     */
    void onSuccess(Response response);

    /**
     * 请求网络失败
     *
     * @param exception exception
     */
    void onFailure(Exception exception);
}
