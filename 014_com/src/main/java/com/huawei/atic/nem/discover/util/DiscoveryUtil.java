package com.huawei.atic.nem.discover.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.core.sdk.common.ServiceProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * query sysOid by device type, include main type and sub type
     *
     * @param deviceMainType, main type of the device
     * @param deviceSubType, sub type of the device
     * @param deviceVersion, version of the device
     * @return String, sysOid of the device
     */
    public static String getSysOidByDeviceType(String deviceMainType,
            String deviceSubType, String deviceVersion) {
        StringBuilder sqlBuilder = new StringBuilder();
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceMainType);
        param.put(1, deviceSubType);
        sqlBuilder.append("from DeviceTypeRelation t where ")
            .append(" t.parentType = ?0").append(" and t.childType = ?1");
        LOGGER.info("query sysoid, deviceMainType is "
            + AticUtil.getcleanedMessage(deviceMainType) + ",deviceSubType is "
            + AticUtil.getcleanedMessage(deviceSubType));

        // Positional parameters ?0 and ?1 are bound from map keys 0 and 1, so the keys must match
        // the placeholders.
        List<DeviceTypeRelation> devDefList = (List<DeviceTypeRelation>) ServiceProvider.getInstance()
            .getCommonService().findByHql(sqlBuilder.toString(), param);

        LOGGER.info("query result devDefList is : " + devDefList);
        String sysoid = "";
        DeviceTypeRelation devType = null;
        // Only the first matching relation is checked; if it rejects the version, the result is an
        // empty string even when later rows might match.
        if (devDefList != null && !devDefList.isEmpty()) {
            devType = devDefList.get(0);
            if (devType.isValidVersion(deviceVersion)) {
                sysoid = devType.getRelationSysOid();
            }
        }

        // Never null: an empty string means no relation was found or the version did not match.
        return sysoid;
    }

    /**
     * check Ip Duplicate true:duplicate false:notduplicate
     *
     * @param ip ip
     * @return boolean
     */
    public static boolean checkIpDuplicate(final String ip) {
        // Nodes whose description is exactly 'manual' are not counted as duplicates.
        String hql = "select count(node.moId) from Node node where node.ipAddress =?0"
                + " and (node.description is null or node.description <> 'manual')";
        long count = ServiceProvider.getInstance().getCommonService()
            .getTotalCount(hql, ip);
        LOGGER.info("ttttthe ip is : " + AticUtil.getcleanedMessage(ip)
            + ", count is : " + count);
        // Any count above zero means the address is already in use.
        return (count != 0);
    }

    /**
     * check Ip Duplicate4Host true:duplicate false:notduplicate
     *
     * @param ip ip
     * @return boolean
     */
    public static boolean checkIpDuplicate4Host(final String ip) {
        String hql = "select count(node.moId) from Node node where node.ipAddress = ?0 and node.mainType = 'Host_i18n'";
        long count = ServiceProvider.getInstance().getCommonService()
            .getTotalCount(hql, ip);
        LOGGER.info("The ip is : " + AticUtil.getcleanedMessage(ip)
            + ", mainType is : Host_i18n, count is : " + count);
        return (count != 0);
    }

    /**
     * check Ip Duplicate4Application true:duplicate
     * false:notduplicate
     *
     * @param ip ip
     * @return boolean
     */
    public static boolean checkIpDuplicate4Application(final String ip) {
        String hql = "select count(node.moId) from Node node where node.ipAddress = ?0 "
                + "and node.mainType = 'Application_Server_i18n'";
        long count = ServiceProvider.getInstance().getCommonService()
            .getTotalCount(hql, ip);
        LOGGER.info("The ip is : " + AticUtil.getcleanedMessage(ip)
            + ", mainType is : Application_Server_i18n, count is : " + count);
        return (count != 0);
    }

    /**
     * check Ip Duplicate4Other true:duplicate false:notduplicate
     *
     * @param ip ip
     * @return boolean
     */
    public static boolean checkIpDuplicate4Other(final String ip) {
        // Counts nodes of every main type except the host and application server types, so the
        // three checks together cover all main types.
        String hql = "select count(node.moId) from Node node where node.ipAddress = ?0 "
                + "and node.mainType <> 'Application_Server_i18n' and node.mainType <> 'Host_i18n'";
        long count = ServiceProvider.getInstance().getCommonService()
            .getTotalCount(hql, ip);
        // The log text names Application_Server_i18n even though this query excludes that type.
        LOGGER.info("The ip is : " + AticUtil.getcleanedMessage(ip)
            + ", mainType is : Application_Server_i18n, count is : " + count);
        return (count != 0);
    }

    /**
     * Get the node count
     * 
     * @return count
     */
    public static long getNodeCount() {
        String hql = "select count(node.moId) from Node node";
        long count = ServiceProvider.getInstance().getCommonService()
            .getTotalCount(hql);
        LOGGER.info("Total count is : " + count);
        return count;
    }

    /**
     * check the count of nodes
     * 
     * @return boolean true:reach the maxNeCount false: haven't reach
     */
    public static boolean checkMaxCount() {
        long totalCount = getNodeCount();
        // A configured value that is not a number throws NumberFormatException; when it is
        // missing, the default "1500" is used.
        long maxCount = Long.parseLong(PropertyUtil.getInstance()
            .getMaxNECount());
        // Returns true once the count equals the limit, for example 1500 nodes with a limit of
        // 1500.
        return (totalCount >= maxCount);
    }
}
