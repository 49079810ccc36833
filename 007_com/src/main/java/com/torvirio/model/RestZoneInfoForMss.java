package com.torvirio.model;

public class RestZoneInfoForMss implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
