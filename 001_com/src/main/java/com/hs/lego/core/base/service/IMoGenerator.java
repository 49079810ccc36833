package com.hs.lego.core.base.service;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;

/**
 * MO generator.
 */
public interface IMoGenerator {

    /**
     * To get the MO information.
     *
     * @return the MO instance.
     */
    ManagedObject generateMO();
}
