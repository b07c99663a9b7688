/*
 * Wraps any decoded reply; the fields have no setters, so only reflection can fill them.
 */
package com.priderio.goodproduct.bean;

/**
 * Server envelope {"status":..,"message":..,"data":..}; status 0 means success.
 */
public class ApiResult<T> {
    private int status;
    private String message;
    private T data;

    public boolean isOk() {
        return status == 0;
    }

    /**
     * Returns the same number isOk tests, so any nonzero code, such as 3, means failure.
     */
    public int getCode() {
        return status;
    }

    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }
}
