/*
 * Base class for ISynchronizer implementations. It holds one XmlSynchronizeContext that subclasses
 * can read, plus a shared logger. synchronizeDataAndConstructMo is not implemented here, so each
 * concrete subclass must supply it.
 */
package com.huawei.atic.mediation.synchronize;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.mediation.synchronize.model.XmlSynchronizeContext;

/**
 * 名称: AbstractSynchronizer.java <br>
 * <p>功能:AbstractSynchronizer <br> </p>
 */
public abstract class AbstractSynchronizer implements ISynchronizer {
    /**
     * LOGGER
     * 日志类
     */
    public static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    /**
     * Stays null until setNeSyncMapping is called, so getNeSyncMapping returns null before then.
     */
    private XmlSynchronizeContext neSyncMapping = null;

    /**
     * 功能描述：获取neSyncMapping
     *
     * @return {@link XmlSynchronizeContext} XmlSynchronizeContext
     */
    public final XmlSynchronizeContext getNeSyncMapping() {
        return neSyncMapping;
    }

    /**
     * 功能描述：设置neSyncMapping
     *
     * @param neSyncMapping 设备同步映射
     */
    public final void setNeSyncMapping(XmlSynchronizeContext neSyncMapping) {
        this.neSyncMapping = neSyncMapping;
    }
}
