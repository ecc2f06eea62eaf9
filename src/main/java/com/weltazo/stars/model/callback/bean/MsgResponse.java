/*
 * Parses a reply that has only a top-level code and msg. toApiResponse then copies both into a raw
 * ApiResponse with null data, so callers still get the usual envelope.
 */
package com.weltazo.stars.model.callback.bean;

import java.io.Serializable;

/**
 * msg 与code在同一级的解析
 */
public class MsgResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public String msg;

    public ApiResponse toApiResponse() {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.code = code;
        apiResponse.msg = msg;
        return apiResponse;
    }
}
