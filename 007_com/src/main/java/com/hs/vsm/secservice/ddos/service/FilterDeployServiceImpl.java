/*
 * Forwards filter deployments to an injected FilterDeployCtrl. When none is set,
 * doDeployWithFilter returns null and doDeployWithZone does nothing.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.vsm.secservice.ddos.service.function.deploy.FilterDeployCtrl;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeployService;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterDeployServiceImpl implements IFilterDeployService {
    private FilterDeployCtrl filterDeployCtrl;


    @Override
    public Map<Long, Set<Long>> doDeployWithFilter(Long filterId, Long progressBarId, ProgressBar progressBar, Long adminId, List<Long> deleteDeviceIds, Boolean isGlobalApplyFilter) {
        if (null != filterDeployCtrl) {
            return filterDeployCtrl.doDeployWithFilter(filterId, progressBarId, progressBar, adminId, deleteDeviceIds, isGlobalApplyFilter);
        }
        // Callers get null rather than an empty map when no controller is set.
        return null;
    }

    @Override
    public void doDeployWithZone(List<Long> zoneIdList, Long progressBarId, ProgressBar progressBar, Long adminId) {
        if (null != filterDeployCtrl) {
            filterDeployCtrl.doDeployWithZone(zoneIdList, progressBarId, progressBar, adminId);
        }
    }


    public FilterDeployCtrl getFilterDeployCtrl() {
        return filterDeployCtrl;
    }

    /**
     * Must be called before either deploy method for that method to have any effect.
     */
    public void setFilterDeployCtrl(FilterDeployCtrl filterDeployCtrl) {
        this.filterDeployCtrl = filterDeployCtrl;
    }
}
