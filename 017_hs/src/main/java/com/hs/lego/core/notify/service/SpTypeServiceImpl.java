/*
 * Reports the service provider type held in SpTypeConfig, adding no logic of its own.
 */
package com.hs.lego.core.notify.service;

import com.hs.lego.core.notify.config.SpTypeConfig;
import com.hs.lego.core.sp.sdk.service.ISpTypeService;

public class SpTypeServiceImpl implements ISpTypeService {
    public int getSpType() {
        return SpTypeConfig.getSpType();
    }

}
