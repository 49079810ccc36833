package com.huawei.atic.nem.discover.dao;

import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.comm.Paging;

/**
 * Each paging method validates orderByField and returns a Paging whose count covers all matching
 * rows, not only the page returned.
 */
public interface IDiscoveryDao extends ICommonDao {
    /**
     * 获取自动发现策略
     * 
     * @param firstRowIndex 起始号
     * @param maxCount 每页的最多记录数.
     * @return 分页类.
     */
    public Paging getDiscoveryPolicy(int firstRowIndex, int maxCount, String orderByField, boolean aOrDes);

    /**
     * 获取自动发现结果
     * 
     * @param discoveryPolicyId 自动发现策略ID.
     * @param firstRowIndex 起始号.
     * @param maxCount 每页的最多记录数.
     * @return 分页类.
     */
    public Paging getDiscoveryResult(Long discoveryPolicyId, int firstRowIndex, int maxCount, String orderByField,
            boolean aOrDes);

    /**
     * 获取导入项目信息
     * 
     * @param taskId
     * @param firstRowIndex
     * @param totalRow
     * @param orderByField
     * @return Paging
     */
    public Paging getImportedDiscoveryItem(Long taskId, int firstRowIndex, int totalRow, String orderByField,
            boolean aOrDes);
}
