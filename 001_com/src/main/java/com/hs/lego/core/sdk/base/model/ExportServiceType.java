package com.hs.lego.core.sdk.base.model;

/**
 * exported service type .
 * 
 */
public enum ExportServiceType {
    /**
     * RMI type with default
     */
    RMI(0),
    /**
     * service type via webservice
     */
    WEBSERVICE(1),
    /**
     * service type via corba
     */
    CORBA(2);

    private int value;

    private ExportServiceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value falls back to RMI, so callers never get null.
     */
    public static ExportServiceType getExportType(int value) {
        for (ExportServiceType srvType : ExportServiceType.values()) {
            if (value == srvType.value) {
                return srvType;
            }
        }
        return RMI;
    }
}
