package com.torvirio.model;

public class RestfuDivertStatusInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
