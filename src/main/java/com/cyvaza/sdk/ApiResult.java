/*
 * A serializable result wrapper that pairs an integer status code with a message and an optional
 * payload, and isSuccess compares the code with Success (1). The success factories use code 1 and
 * default to the fixed success text. The error factory formats the message with StringUtil.format
 * and leaves data null.
 */
package com.cyvaza.sdk;

import h5game.ads.util.StringUtil;

import java.io.Serializable;

public class ApiResult<T> implements Serializable {
    public final static int Success = 1;
    public final static int Failed = 0;

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {return code == Success;}

    public ApiResult(int code, String msg) {
        // The cast to T selects the data constructor, because a bare null would match both it and
        // the Object[] constructor and be ambiguous.
        this(code, msg, (T) null);
    }

    public ApiResult(int code, String msg, T data)
    {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> ApiResult<T> error(int code, String msg, Object... args) {
        return new ApiResult<T>(code, msg, args);
    }

    /**
     * data stays null here, and msg is the template with args filled in by StringUtil.format.
     */
    public ApiResult(int code, String msg, Object[] args) {
        this.code = code;
        this.msg = StringUtil.format(msg, args);
    }

    public static <T> ApiResult<T> success() {
        return successMessage("操作成功");
    }
    public static <T> ApiResult<T> successMessage(String message) {
        // A null or empty message falls back to the default success text.
        return success(StringUtil.isEmpty(message) ? "操作成功" : message, null);
    }

    public static <T> ApiResult<T> success(T data) {
        return success("操作成功", data);
    }
    public static <T> ApiResult<T> success(String message, T data) {
        return new ApiResult<>(ApiResult.Success, message, data);
    }
}
