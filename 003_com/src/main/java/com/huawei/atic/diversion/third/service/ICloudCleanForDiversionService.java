/*
 * Declares one query that returns every CloudCleanForm as a list, with no filtering parameters.
 */
package com.huawei.atic.diversion.third.service;

import com.hs.atic.sdk.bis.form.CloudCleanForm;

import java.util.List;

public interface ICloudCleanForDiversionService {
    /**
     * findAll
     * 
     * @return List<CloudCleanForm>
     */
    public List<CloudCleanForm> findAll();

}
