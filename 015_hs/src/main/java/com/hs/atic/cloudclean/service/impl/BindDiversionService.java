/*
 * Binds the injected cloud-clean diversion service to the injected factory under the name
 * "CloudCleanForDiversionService". Both setters must be called before init.
 */
package com.hs.atic.cloudclean.service.impl;

import com.huawei.atic.diversion.third.service.ICloudCleanForDiversionService;
import com.huawei.atic.policy.third.util.ThirdServiceFactory;

public class BindDiversionService {

    private ThirdServiceFactory thirdServiceFactory;

    private ICloudCleanForDiversionService cloudCleanService;

    /**
	 *  Initial
	 */
    public void init() {
        // With no factory set, init does nothing and nothing is bound. A null service is passed on
        // unchanged.
        if (thirdServiceFactory != null) {
            thirdServiceFactory.onBind("CloudCleanForDiversionService", cloudCleanService);
        }
    }

    public ThirdServiceFactory getThirdServiceFactory() {
        return thirdServiceFactory;
    }

    public void setThirdServiceFactory(ThirdServiceFactory thirdServiceFactory) {
        this.thirdServiceFactory = thirdServiceFactory;
    }

    public ICloudCleanForDiversionService getCloudCleanService() {
        return cloudCleanService;
    }

    public void setCloudCleanService(ICloudCleanForDiversionService cloudCleanService) {
        this.cloudCleanService = cloudCleanService;
    }

}
