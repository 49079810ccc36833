package com.hs.atic.zone.util;

import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secne.adapter.capability.service.BaseDevCapaManager;
import com.huawei.atic.secne.adapter.frame.service.DdosDevCapManager;

/**
 * Default values of DDoS policy parameters, as given by the common policy capability file.
 */
public final class PolicyDefaultValueUtil {

    /**
     * One manager is made when the class loads and is shared by every call.
     */
    private static final BaseDevCapaManager DEV_CAP_MANAGER = new DdosDevCapManager();

    private PolicyDefaultValueUtil() {
    }

    /**
     * Gives the default value of a policy parameter.
     *
     * @param paraName name of the parameter in the capability file
     * @return the default value, or null when the parameter or its default is not there
     */
    public static Integer paraDefault(String paraName) {
        ParaBean paraBean = DEV_CAP_MANAGER.getCommonParaBean(paraName);
        // A blank default such as "  " is treated the same as a missing one and gives null.
        if (null == paraBean || null == paraBean.getParaDefault() || paraBean.getParaDefault().trim().isEmpty()) {
            return null;
        }
        // " 10 " gives 10 because of the trim. A default that is not a whole number, such as
        // "1.5", throws NumberFormatException.
        return Integer.valueOf(paraBean.getParaDefault().trim());
    }
}
