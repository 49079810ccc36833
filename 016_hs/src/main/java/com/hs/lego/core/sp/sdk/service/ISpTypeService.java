package com.hs.lego.core.sp.sdk.service;

/**
 * Reports the configured short message service provider type.
 */
public interface ISpTypeService {

    /**
     * One int code per provider type, the kind each IAticSmsService channel reports.
     */
    int getSpType();
}
