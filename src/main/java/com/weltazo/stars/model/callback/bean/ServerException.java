/*
 * Unchecked exception that carries a server error code beside its message. The one-argument
 * constructor leaves the code at 0, and getmErrorCode returns the stored code.
 */
package com.weltazo.stars.model.callback.bean;

public class ServerException extends RuntimeException {

    /**
     * 错误类型
     */
    private int mErrorCode;

    public ServerException(String msg) {
        super(msg);
    }

    public ServerException(int errorCode, String msg) {
        super(msg);
        mErrorCode = errorCode;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }
}
