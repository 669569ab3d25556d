/*
 * Generic holder for a response shaped as an integer code, a message and a typed data payload,
 * with plain getters and setters. TokenInterceptor parses response bodies into this shape.
 */
package com.midatix.cleaner.network;

public final class BaseResponseReturnValue<T> {
    private int code;
    private T data;
    private String message;


    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMessage(String msg) {
        this.message = msg;
    }
}
