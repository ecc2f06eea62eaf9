/*
 * Generic reply envelope with a status code, a message and a typed data payload. JsonConvert
 * treats code 0 as success and throws for any other code, unless the payload type is Void.
 */
package com.weltazo.stars.model.callback.bean;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
