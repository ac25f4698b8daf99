package com.cyvaza.sdk;

/**
 * A server reply: its body, HTTP status (0 when none came) and failure message.
 */
public class HttpResponse2 {
    public final String text;
    public final int httpStatus;
    public final String message;

    public HttpResponse2(String text, int httpStatus, String message) {
        this.text = text;
        this.httpStatus = httpStatus;
        this.message = message;
    }

    public static HttpResponse2 fail(String body, int status, String message) {
        return new HttpResponse2(body, status, message);
    }

    public static HttpResponse2 success(String body) {
        return new HttpResponse2(body, 200, null);
    }

    public String getText() {
        return text;
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}
