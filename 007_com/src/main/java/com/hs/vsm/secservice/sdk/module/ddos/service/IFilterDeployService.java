/*
 * Declares filter deployment to devices, either one filter for a zone and chosen devices or
 * several filters for a whole zone, reporting progress through a ProgressBar.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.util.ProgressBar;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IFilterDeployService {

    public Map<Long, Set<Long>> doDeployWithFilter(Long filterId, Long zoneId, ProgressBar progressBar,
            Long userId, List<Long> deviceIds, Boolean isCanLog);

    public void doDeployWithZone(List<Long> filterIds, Long zoneId, ProgressBar progressBar, Long userId);

}
