/*
 * Holds the removal-only results of FilterToDeployDataTool.initFilterToUnDeployData: per device
 * id, the filter features to withdraw and the filter-zone bindings to remove.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.vsm.secservice.sdk.frame.model.IFeature;

import java.util.List;
import java.util.Map;

public class FilterToUnDeployData {

    /**
     * Both maps stay null until their setters are called.
     */
    private Map<Long, List<IFeature>> filterInfoToUnDeployData;
    private Map<Long, List<IFeature>> filterZonesToUnDeployData;

    public Map<Long, List<IFeature>> getFilterInfoToUnDeployData() {
        return filterInfoToUnDeployData;
    }

    public void setFilterInfoToUnDeployData(Map<Long, List<IFeature>> filterInfoToUnDeployData) {
        this.filterInfoToUnDeployData = filterInfoToUnDeployData;
    }

    public Map<Long, List<IFeature>> getFilterZonesToUnDeployData() {
        return filterZonesToUnDeployData;
    }

    public void setFilterZonesToUnDeployData(Map<Long, List<IFeature>> filterZonesToUnDeployData) {
        this.filterZonesToUnDeployData = filterZonesToUnDeployData;
    }

}
