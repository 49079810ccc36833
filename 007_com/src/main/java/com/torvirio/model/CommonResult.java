package com.torvirio.model;

import java.io.Serializable;

/**
 * Result of a check made for a REST call: code, message and the content found.
 */
public class CommonResult<T> implements Serializable {
    /**
     * code defaults to 0 and content to null until they are set.
     */
    private int code;
    private String message;
    /**
     * Java serialization of a result succeeds only if content is null or Serializable.
     */
    private T content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    private static final long serialVersionUID = 1L;
}
