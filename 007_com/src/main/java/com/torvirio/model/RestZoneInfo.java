package com.torvirio.model;

public class RestZoneInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
