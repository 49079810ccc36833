package com.hs.lego.nem.webnms.sdk.service;

/**
 * StartTestService service interface.
 */
public interface IStartTestService {
    /**
     * test method.
     * @return test
     */
    String test();
}
