package com.torvirio.model;

public class RestfuResult implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
