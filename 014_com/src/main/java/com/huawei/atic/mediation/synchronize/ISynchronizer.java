package com.huawei.atic.mediation.synchronize;

import com.huawei.atic.mediation.synchronize.model.MoListOrMap;
import com.huawei.atic.mediation.synchronize.model.SynchronizeParameter;

/**
 * 名称: ISynchronizer.java <br>
 * <p>功能:ISynchronizer <br> </p>
 */
public interface ISynchronizer {
    /**
     * 功能描述：同步数据库的值并建模
     *
     * @param parameter {@link SynchronizeParameter} SynchronizeParameter
     * @param initTopoMoList {@link MoListOrMap} MoListOrMap
     * @return {@link MoListOrMap} MoListOrMap
     */
    MoListOrMap synchronizeDataAndConstructMo(SynchronizeParameter parameter, MoListOrMap initTopoMoList);
}
