/*
 * Builds and runs HQL for DefenseConfig records and the devices and licenses linked to them: paged
 * and filtered listing, lookups by IP, domain, license number, group or device, duplicate-IP and
 * quota checks, and bulk updates. Most queries are assembled as text with numbered "?n" or named
 * ":x" placeholders, and each value goes into a parameter map under the same key, so placeholder
 * and map entry must be added in step. Non-admin callers are limited by a subquery that joins the
 * grant object from CheckChildrenMoUtil on the user id. All execution goes through the inherited
 * CommonDaoImpl helpers, or through the Hibernate template for updates.
 */
package com.hs.atic.highdefense.domain.dao;

import com.hs.atic.highdefense.domain.model.DefenseConfig;
import com.hs.atic.highdefense.domain.model.form.DefenseConfigForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.device.license.model.LicenseInfoDb;
import com.huawei.atic.device.model.AticDevice;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.stereotype.Repository;

@Repository("defenseConfigDAO")
public class DefenseConfigDAOImpl extends CommonDaoImpl {

    /**
     * Limit used by queryIpCountWithDevice: a device that already holds this many configurations
     * counts as full.
     */
    private static final int DEVICE_WITH_IPS_COUNT = 5;

    /**
     * Limit used by queryIpCountWithDefenseIndependAccount on the total number of DefenseConfig
     * rows across all devices.
     */
    private static final int DEVICE_WITH_INDEPEND_ACCOUNT_IPS_COUNT = 1000;

    /**
     * Logs the encrypted bandwidth strings before decryption, and decryption failures.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Returns one page of DefenseConfig rows plus the total row count, built from the same
     * filtered HQL and the same positional parameter map. The optional filters are zoneIp,
     * groupName and companyName (substring matches) and state (exact match).
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<>();
        StringBuffer hql = new StringBuffer();
        hql.append("from DefenseConfig f where (1=1) ");

        int index = 0;

        // The restriction applies only when isAdmin is present and does not parse as true;
        // Boolean.valueOf treats anything other than "true" (any case) as false. With no isAdmin
        // key there is no restriction at all. The two subqueries hardcode ?0 and ?1, so index must
        // start at 0 here and ends at 2.
        if (conditionMap.containsKey("isAdmin") && !Boolean.valueOf(conditionMap.get("isAdmin"))) {
            hql.append(" and f.zoneId IN(SELECT info.zoneId FROM ZoneInfo info");
            hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
            hql.append(" WHERE info.moId = u.id.moId");
            hql.append(" and u.id.userId = ?0 )");
            hql.append(" and f.deviceId in (select d.moId from AticDevice d");
            hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
            hql.append(" WHERE d.moId = u.id.moId");
            hql.append(" and u.id.userId = ?1 )");

            //先设置值，index在设置后直接自加一
            queryMap.put(index++, conditionMap.get("userId"));
            queryMap.put(index++, conditionMap.get("userId"));
        }

        // Later placeholders take the running index. Example: a non-admin with zoneIp " 10.1 "
        // gets ?0 and ?1 bound to userId and ?2 bound to "%10.1%"; for an admin the same filter
        // becomes ?0.
        String zoneIp = conditionMap.get("zoneIp");
        if (!AticUtil.isNull(zoneIp)) {
            hql.append(" and f.zoneIp like ?" + index);
            queryMap.put(index++, "%" + zoneIp.trim() + "%");
        }

        String groupName = conditionMap.get("groupName");
        if (!AticUtil.isNull(groupName)) {
            hql.append(" and f.groupName like ?" + index);
            queryMap.put(index++, "%" + groupName.trim() + "%");
        }

        String state = conditionMap.get("state");
        if (!AticUtil.isNull(state)) {
            hql.append(" and f.state = ?" + index);
            queryMap.put(index++, state);
        }

        String companyName = conditionMap.get("companyName");
        if (!AticUtil.isNull(companyName)) {
            hql.append(" and f.companyName like ?" + index);
            queryMap.put(index++, "%" + companyName.trim() + "%");
        }
        // The count query is built by putting "select count(*)" in front of this whole text, ORDER
        // BY included, so the count and the page always share exactly the same filters and
        // parameters.
        hql.append(" ORDER BY state ");
        String hql4Count = "select count(*) as rowCount ";

        hql4Count = hql4Count + hql;

        Long count = getTotalCount(hql4Count, queryMap);

        List<?> result = findPage(hql.toString(), start, pageSize, queryMap);

        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * 快速配置 设备列表
     *
     * @param  defenseConfigForm
     * @param  includeDevices
     * @return
     */
    public List<AticDevice> queryDeviceByDomain(DefenseConfigForm defenseConfigForm, List<AticDevice> includeDevices) {
        // Finds the encrypted license bandwidth of the device already configured for this domain.
        // If a row is found, only devices whose licenses decrypt to the same bandwidth are offered
        // below.
        String hql = "SELECT license.defenseBindwidth FROM DefenseConfig config, LicenseInfoDb license WHERE config.deviceId = license.ddosDeviceId AND config.domainName = :domainName";

        Map<String, Object> param = new HashMap();

        param.put("domainName", defenseConfigForm.getDomainName());

        List<?> listConfigBindWidths = findByHqlKey(hql, param);

        String bindWidth = null;

        if (null != listConfigBindWidths && listConfigBindWidths.size() > 0) {

            List<Integer> list = (List<Integer>) listConfigBindWidths;

            if (list.size() > 0) {
                // The first value is turned into a string by concatenation and then decrypted;
                // only the first matching row is used.
                String bindWidthEncrypt = list.get(0) + "";
                logger.info("[bindWidth] decryptdata : " + bindWidthEncrypt);
                bindWidth = EncryptData.getInstanse().decryptdata(bindWidthEncrypt);
            }

            // The decrypted value must be a positive integer with no leading zero, such as "100"
            // (not "0100" or "abc"). If a config exists and this fails, the method gives an empty
            // list rather than falling back to all devices.
            if (null == bindWidth || !Pattern.compile("^[1-9]\\d*$").matcher(bindWidth).matches()) {
                logger.error("[bindWidth] decryptdata error!");
                return new ArrayList<>();
            }

        }

        // Loads license rows grouped by device id. With no license rows at all there is nothing to
        // offer, so the result is empty.
        String licenseHQL = "FROM LicenseInfoDb license GROUP BY license.ddosDeviceId";

        List<?> listLicense = findByHql(licenseHQL);

        if (null == listLicense || listLicense.size() == 0) {
            return new ArrayList<>();
        }

        Set<Long> deviceIds = new HashSet();

        for (Object obj : listLicense) {
            if (null == obj) {
                continue;
            }

            LicenseInfoDb licenseInfoDb = (LicenseInfoDb) obj;

            String defenseBindwidthEncrypt = licenseInfoDb.getDefenseBindwidth();

            logger.info("[defenseBindwidthEncrypt] decryptdata : " + defenseBindwidthEncrypt);

            String defenseBindwidth = EncryptData.getInstanse().decryptdata(defenseBindwidthEncrypt);

            // Licenses whose bandwidth does not decrypt to a positive integer are skipped. With no
            // domain bandwidth (bindWidth null), every other license's device is kept; otherwise
            // only exact matches, after trimming and ignoring case. Example: bindWidth "100" keeps
            // a license decrypting to "100" and drops one decrypting to "200".
            if (null != defenseBindwidth && Pattern.compile("^[1-9]\\d*$").matcher(defenseBindwidth).matches()) {
                if (null == bindWidth) {
                    deviceIds.add(licenseInfoDb.getDdosDeviceId());
                } else {
                    if (defenseBindwidth.trim().equalsIgnoreCase(bindWidth.trim())) {
                        deviceIds.add(licenseInfoDb.getDdosDeviceId());
                    }
                }
            }
        }

        StringBuffer hqlSelectDevice = new StringBuffer("SELECT device FROM AticDevice device ");

        // User id 1 sees every device. Any other user is joined to UserRelMoInfo and limited to
        // devices related to that user.
        if (defenseConfigForm.getCurUserId() != 1) {
            hqlSelectDevice.append(" LEFT JOIN UserRelMoInfo userRelMo ON device.moId = userRelMo.id.moId");
        }

        hqlSelectDevice.append(" WHERE 1=1 ");

        int indexHql = 0;

        if (defenseConfigForm.getCurUserId() != 1) {
            hqlSelectDevice.append(" AND userRelMo.id.userId = :userId");
        }

        // indexHql here and index in the parameter block below both start at 0 and advance on the
        // same conditions. This keeps the placeholder names moIds0 and moIds1 matched to their map
        // entries; when only one list is present, it takes moIds0.
        if (null != includeDevices && includeDevices.size() > 0) {

            hqlSelectDevice.append(" AND device.moId in (");
            hqlSelectDevice.append(":moIds" + (indexHql++));
            hqlSelectDevice = new StringBuffer(hqlSelectDevice.toString().endsWith(",")
                    ? hqlSelectDevice.toString().substring(0, hqlSelectDevice.toString().length() - 1)
                    : hqlSelectDevice.toString());
            hqlSelectDevice.append(")");
        }

        // When no license passed the bandwidth check, deviceIds is empty and this clause is left
        // out entirely, so the result is then not narrowed by license.
        if (deviceIds.size() > 0) {
            hqlSelectDevice.append(" AND device.moId in (");
            hqlSelectDevice.append(":moIds" + (indexHql++));
            hqlSelectDevice = new StringBuffer(hqlSelectDevice.toString().endsWith(",")
                    ? hqlSelectDevice.toString().substring(0, hqlSelectDevice.toString().length() - 1)
                    : hqlSelectDevice.toString());
            hqlSelectDevice.append(")");
        }

        // Groups on the device id so the user join returns each device row once.
        if (defenseConfigForm.getCurUserId() != 1) {
            hqlSelectDevice.append(" GROUP BY device.moId");
        }

        // Keys are named parameters, so insertion order is not needed for binding. The ids of
        // includeDevices are deduplicated through a set before being bound as a list.
        Map<String, Object> params = new LinkedHashMap();

        int index = 0;

        if (defenseConfigForm.getCurUserId() != 1) {
            params.put("userId", defenseConfigForm.getCurUserId());
        }

        if (null != includeDevices && includeDevices.size() > 0) {
            Set<Long> set = new HashSet();
            for (AticDevice aticDevice : includeDevices) {
                set.add(aticDevice.getMoId());
            }
            params.put("moIds" + (index++), new ArrayList(set));
        }

        if (deviceIds.size() > 0) {
            params.put("moIds" + (index++), new ArrayList(deviceIds));
        }

        List<?> aticDevices = findByHqlKey(hqlSelectDevice.toString(), params);

        if (null == aticDevices) {
            return new ArrayList();
        }

        return (List<AticDevice>) aticDevices;
    }

    /**
     * 设备列表 用户过滤
     *
     * @param  defenseConfigForm
     * @param  includeDevices
     * @return
     */
    public List<AticDevice> filterDevicesByUserId(DefenseConfigForm defenseConfigForm, List<AticDevice> includeDevices) {

        StringBuffer hqlSelectDevice = new StringBuffer("SELECT device FROM AticDevice device ");

        if (defenseConfigForm.getCurUserId() != 1) {
            hqlSelectDevice.append(" LEFT JOIN UserRelMoInfo userRelMo ON device.moId = userRelMo.id.moId");
        }

        hqlSelectDevice.append(" WHERE 1=1 ");

        int indexHql = 0;

        if (defenseConfigForm.getCurUserId() != 1) {
            hqlSelectDevice.append(" AND userRelMo.id.userId = :userId");
        }

        if (null != includeDevices && includeDevices.size() > 0) {

            hqlSelectDevice.append(" AND device.moId in (");
            // Unlike queryDeviceByDomain, this counter is pre-incremented, so the single list
            // placeholder is moIds1. The parameter block below must also use ++index so the key
            // matches.
            hqlSelectDevice.append(":moIds" + (++indexHql));
            hqlSelectDevice = new StringBuffer(hqlSelectDevice.toString().endsWith(",")
                    ? hqlSelectDevice.toString().substring(0, hqlSelectDevice.toString().length() - 1)
                    : hqlSelectDevice.toString());
            hqlSelectDevice.append(")");
        }

        if (defenseConfigForm.getCurUserId() != 1) {
            hqlSelectDevice.append(" GROUP BY device.moId");
        }

        Map<String, Object> params = new LinkedHashMap();

        int index = 0;

        if (defenseConfigForm.getCurUserId() != 1) {
            params.put("userId", defenseConfigForm.getCurUserId());
        }

        if (null != includeDevices && includeDevices.size() > 0) {
            Set<Long> set = new HashSet();
            for (AticDevice aticDevice : includeDevices) {
                set.add(aticDevice.getMoId());
            }
            params.put("moIds" + (++index), new ArrayList(set));
        }

        List<?> aticDevices = findByHqlKey(hqlSelectDevice.toString(), params);

        if (null == aticDevices) {
            return new ArrayList();
        }

        return (List<AticDevice>) aticDevices;
    }

    /**
     * 判断IP是否已存在
     *
     * @param  defenseConfigForm ip
     * @return
     */
    public boolean queryIpExist(DefenseConfigForm defenseConfigForm) {
        // An IP counts as taken if it appears as the primary zoneIp or the backIp of any
        // configuration; the same form value is bound to both placeholders.
        String hql = "from DefenseConfig where 1=1 and (zoneIp = :zoneIp1 or backIp = :zoneIp2)";

        Map<String, Object> param = new HashMap();

        param.put("zoneIp1", defenseConfigForm.getZoneIp());

        param.put("zoneIp2", defenseConfigForm.getZoneIp());

        // When editing, the configuration's own row is excluded, so saving it unchanged is not
        // reported as a duplicate. The id is bound as a string.
        if (defenseConfigForm.isEdit()) {
            hql = hql + " and id != :id";
            param.put("id", defenseConfigForm.getId() + "");
        }

        List<?> result = findByHqlKey(hql, param);
        if (result != null && !result.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断备IP是否存在
     *
     * @param  defenseConfigForm 备IP
     * @return
     */
    public boolean queryBackupIpExist(DefenseConfigForm defenseConfigForm) {
        // Same check as queryIpExist, but for the form's backup IP: it must not clash with any
        // primary or backup IP. The id placeholder and its parameter are both added only in edit
        // mode.
        String hql = "from DefenseConfig where 1=1 and (zoneIp = :zoneIp1 or backIp = :zoneIp2)";

        if (defenseConfigForm.isEdit()) {
            hql = hql + " and id != :id";
        }

        Map<String, Object> param = new HashMap();

        param.put("zoneIp1", defenseConfigForm.getBackIp());

        param.put("zoneIp2", defenseConfigForm.getBackIp());

        if (defenseConfigForm.isEdit()) {
            param.put("id", defenseConfigForm.getId() + "");
        }

        List<?> result = findByHqlKey(hql, param);
        if (result != null && !result.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断设备下IP数量大于等于5，返回true
     *
     * @param  defenseConfigForm 设备
     * @return
     */
    public boolean queryIpCountWithDevice(DefenseConfigForm defenseConfigForm) {
        // Loads every configuration on the device and compares the list size with
        // DEVICE_WITH_IPS_COUNT. Example: 5 rows gives true and 4 gives false; no rows gives
        // false.
        String hql = "from DefenseConfig where deviceId = :deviceId";

        Map<String, Object> param = new HashMap();

        param.put("deviceId", defenseConfigForm.getDeviceId());

        List<?> result = findByHqlKey(hql, param);
        if (result != null && !result.isEmpty()) {
            return result.size() >= DEVICE_WITH_IPS_COUNT;
        } else {
            return false;
        }
    }

    /**
     * 判断防御列表IP数量是否大于等于1000
     *
     * @return
     */
    public boolean queryIpCountWithDefenseIndependAccount() {
        // Counts all rows with no filter; returns true once the total reaches
        // DEVICE_WITH_INDEPEND_ACCOUNT_IPS_COUNT.
        String hql = "select count(* ) as rowCount from DefenseConfig";
        long count = getTotalCount(hql);
        return count >= DEVICE_WITH_INDEPEND_ACCOUNT_IPS_COUNT;
    }

    /**
     * 查询所有在线或者离线的防御配置
     * @param  isOnLine 在线还是离线
     * @return 防御配置列表
     */
    public List<DefenseConfig> queryAllOnOrOffLine(boolean isOnLine) {
        StringBuffer hql = new StringBuffer();
        // The split is on state value 4 alone: isOnLine true selects every other state, and false
        // selects only state 4.
        hql.append("from DefenseConfig where state ");
        if (isOnLine) {
            hql.append(" <> 4 ");
        } else {
            hql.append(" = 4 ");
        }
        List<?> list = findByHql(hql.toString());
        if (null != list) {
            return (List<DefenseConfig>)list;
        } else {
            return null;
        }
    }

    /**
     * 根据ip 获取 list
     *
     * @param  conditionMap
     * @return 防御配置列表
     */
    public List<DefenseConfig> queryDefenseConfigsByIp(Map<String, String> conditionMap) {
        StringBuffer hql = new StringBuffer();
        hql.append("from DefenseConfig f where 1=1 ");

        int index = 0;
        Map<Integer, String> param = new HashMap();

        // Same non-admin zone restriction as queryByPage, but with only the zone subquery, so the
        // user id takes ?0 and the IPs start at ?1.
        if (conditionMap.containsKey("isAdmin") && !Boolean.valueOf(conditionMap.get("isAdmin"))) {
            hql.append(" and f.zoneId IN(SELECT info.zoneId FROM ZoneInfo info");
            hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
            hql.append(" WHERE info.moId = u.id.moId");
            hql.append(" and u.id.userId = ?" + index + " )");
            param.put(index++, conditionMap.get("userId"));
        }

        hql.append("and f.zoneIp in ( ");

        if (conditionMap.containsKey("ips")) {
            String[] ips = conditionMap.get("ips").split(",");
            for (int i = 0; i < ips.length; i++) {
                if (0 == i) {
                    hql.append("?" + index);
                    param.put(index++, ips[i]);
                } else {
                    hql.append(",?" + index);
                    param.put(index++, ips[i]);
                }
            }
        }

        hql.append(')');

        List<?> list = findByHql(hql.toString(), param);

        if (null != list) {
            return (List<DefenseConfig>) list;
        } else {
            return null;
        }
    }

    /**
     * 根据ips 获取 list
     *
     * @param  ips
     * @return
     */
    public List<DefenseConfig> queryDefenseConfigsByZoneIp(String ips) {
        StringBuffer hql = new StringBuffer();
        hql.append("from DefenseConfig f where 1=1 ");

        Map<Integer, String> param = new HashMap();

        // A null input returns null without querying; any other string is split on commas and each
        // part is bound as a separate placeholder.
        if (ips == null) {
            return null;
        }

        hql.append("and f.zoneIp in ( ");

        int index = 0;

        String[] ipList = ips.split(",");

        for (int i = 0; i < ipList.length; i++) {
            if (0 == i) {
                hql.append("?" + index);
                param.put(index++, ipList[i]);
            } else {
                hql.append(",?" + index);
                param.put(index++, ipList[i]);
            }
        }

        hql.append(')');

        List<?> list = findByHql(hql.toString(), param);

        if (null != list) {
            return (List<DefenseConfig>) list;
        } else {
            return null;
        }
    }

    /**
     * 根据设备id查找在线的防御配置
     *
     * @param  deviceId
     * @return
     */
    public List<DefenseConfig> getOnlineDefenseByDeviceId(long deviceId) {
        // State 4 is excluded, as in queryAllOnOrOffLine(true). The device id is bound as a string
        // because the parameter map holds strings.
        String hql = "from DefenseConfig where state <> 4 and deviceId = ?0";

        Map<Integer, String> param = new HashMap();

        param.put(0, String.valueOf(deviceId));

        List<?> list = findByHql(hql, param);

        if (null != list) {
            return (List<DefenseConfig>) list;
        } else {
            return null;
        }
    }

    /**
     * 根据id查找防御配置
     *
     * @param  defenseConfigForm ID
     * @return 防御配置信息
     */
    public DefenseConfig queryDefenseConfig(DefenseConfigForm defenseConfigForm) {
        StringBuffer hql = new StringBuffer();
        // The constructor expression fills a DefenseConfig from config columns plus the device
        // name. The argument order must match a DefenseConfig constructor, or Hibernate cannot
        // build the object.
        hql.append("select new DefenseConfig(");
        hql.append("config.id, config.licenseNumber, config.domainName, config.zoneId, config.zoneIp, "
                + "config.ipId, config.deviceId, device.name as deviceName, "
                + "config.deviceArea, config.deviceLine, config.backIp, config.groupId, config.groupName, "
                + "config.switchToOnline, config.switchToOffline, "
                + "config.switchToDNSRefresh, "
                + "config.switchBandwidth, config.tcpPort, config.udpPort, config.cname, "
                + "config.state, config.companyName, config.expirationDate,  "
                + "config.updatedDateTime)");
        // The LEFT JOIN keeps a configuration whose device row is missing; deviceName is then
        // null.
        hql.append(" from DefenseConfig config LEFT JOIN AticDevice device on config.deviceId = device.moId "
                + " where config.id = :id");

        Map<String, Object> params = new HashMap();

        params.put("id", defenseConfigForm.getId());

        List<?> list = findByHqlKey(hql.toString(), params);

        // Returns the first row or null; the id is expected to identify a single configuration.
        if (null != list && list.size() > 0) {
            return (DefenseConfig) list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据domainName查找防御配置
     *
     * @param  defenseConfigForm domainName
     * @return 防御配置信息
     */
    public DefenseConfig queryDefenseConfigForm(DefenseConfigForm defenseConfigForm) {
        StringBuffer hql = new StringBuffer();
        hql.append("select new DefenseConfig(");
        hql.append("config.id, config.licenseNumber, config.domainName, config.zoneId, config.zoneIp, "
                + "config.ipId, config.deviceId, device.name as deviceName, "
                + "config.deviceArea, config.deviceLine, config.backIp, config.groupId, config.groupName, "
                + "config.switchToOnline, config.switchToOffline, "
                + "config.switchToDNSRefresh, "
                + "config.switchBandwidth, config.tcpPort, config.udpPort, config.cname, "
                + "config.state, config.companyName, config.expirationDate,  "
                + "config.updatedDateTime)");
        // Same projection as queryDefenseConfig, keyed by domain name. If several configurations
        // share the domain, only the first row returned is used.
        hql.append(" from DefenseConfig config LEFT JOIN AticDevice device on config.deviceId = device.moId "
                + " where config.domainName = :domainName");

        Map<String, Object> params = new HashMap();

        params.put("domainName", defenseConfigForm.getDomainName());

        List<?> list = findByHqlKey(hql.toString(), params);
        if (null != list && list.size() > 0) {
            return (DefenseConfig) list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据license number查找防御配置
     *
     * @param  licenseNumber
     * @return
     */
    public List<DefenseConfig> getDefenseConfigsByLicenseNumber(String licenseNumber) {
        StringBuffer hql = new StringBuffer();

        hql.append("from DefenseConfig where licenseNumber = ?0");

        Map<Integer, String> param = new HashMap();

        param.put(0, licenseNumber);

        // Returns the helper's list directly, with an unchecked conversion to DefenseConfig;
        // unlike the neighbouring methods there is no null check.
        return findByHql(hql.toString(), param);
    }

    /**
     * 根据域名查找防御配置
     *
     * @param  domainName
     * @return
     */
    public List<DefenseConfig> getDefenseConfigsByDomainName(String domainName) {
        StringBuffer hql = new StringBuffer();

        hql.append("from DefenseConfig where domainName = ?0");

        Map<Integer, String> param = new HashMap();

        param.put(0, domainName);

        return findByHql(hql.toString(), param);
    }

    public Integer updateDefenseGroup(Set<String> set, String expirationDate) {

        // Sets the same expiration date on every configuration whose domain name is in the set.
        // The names are copied into an array so they can be bound as one list parameter.
        String hql = "update DefenseConfig o1 set o1.expirationDate=:expirationDate where o1.domainName in (:domainNames)";
        Object[] domainNames = new Object[set.size()];
        int i = 0;
        for (String domainName : set) {
            domainNames[i++] = domainName;
        }

        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The date must be in yyyy-MM-dd form; any other text makes LocalDate.parse throw
        // DateTimeParseException before anything is updated.
        LocalDate expirationD = LocalDate.parse(expirationDate, df);

        String expirationDateName = "expirationDate";

        String domainNamesName = "domainNames";
        UpdateByHql callBack
                = new UpdateByHql(hql, expirationDateName, domainNamesName, domainNames, expirationD);
        // Returns the number of rows the update changed, as reported by executeUpdate.
        return (Integer)getHibernateTemplate().execute(callBack);
    }

    /**
     * 执行带一个单值参数和一个列表参数的HQL更新
     */
    private static final class UpdateByHql implements HibernateCallback {

        /**
         * Query text and the two parameter names, each of which must appear in it; value is bound
         * as a single parameter and values as a list.
         */
        private String hql;
        private String valuesName;
        private String valueName;
        private Object value;
        private Object[] values;

        /**
         * The names come before the values, and the list comes before the single value; callers
         * must keep this order or the values are bound to the wrong names.
         */
        public UpdateByHql(String hql, String valueName, String valuesName, Object[] values, Object value) {
            this.hql = hql;
            this.valuesName = valuesName;
            this.values = values;
            this.valueName = valueName;
            this.value = value;
        }

        /**
         * Binds the single value first, then the list, runs the update in the session supplied by
         * the Hibernate template, and returns the changed row count.
         */
        @Override
        public Integer doInHibernate(Session session) {
            Query query = session.createQuery(hql);
            query.setParameter(valueName, value);
            // The list parameter is bound only when it has at least one element.
            if (values != null && values.length > 0) {
                query.setParameterList(valuesName, values);
            }
            return query.executeUpdate();
        }
    }

    public Integer updateDefenseGroupDeviceId(long ddosDeviceId, String licenseNumber) {

        // Reuses UpdateByHql by passing the license number as a one-element list for the
        // licenseNumber parameter and the device id as the single value. Every configuration under
        // that license is moved to the device.
        String hql = "update DefenseConfig o1 set o1.deviceId =:deviceId where o1.licenseNumber =:licenseNumber";

        String deviceIdStr = "deviceId";
        String licenseNumberStr = "licenseNumber";
        UpdateByHql callBack
                = new UpdateByHql(hql, deviceIdStr, licenseNumberStr, new Object[] {licenseNumber}, ddosDeviceId);
        return (Integer)getHibernateTemplate().execute(callBack);
    }

    /**
     * 根据groupId查找防御配置
     *
     * @param  groupId
     * @return
     */
    public List<DefenseConfig> queryDefenseConfigsByGroupId(String groupId) {
        String hql = "from DefenseConfig where groupId = ?0 ";

        Map<Integer, String> param = new HashMap();

        param.put(0, groupId);

        List<?> list = findByHql(hql, param);

        if (null != list) {
            return (List<DefenseConfig>) list;
        } else {
            return null;
        }
    }

    public void updateDefenseState(long id, int state, LocalDateTime updatedDateTime) {
        // The positional values must follow the ?0, ?1, ?2 order: state, timestamp, then id.
        String hql = "update DefenseConfig set state =?0 ,updatedDateTime =?1 where id =?2";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {state, updatedDateTime, id});
    }

    public void updateDefenseByDomainName(DefenseConfig defenseConfig) {
        StringBuffer hql = new StringBuffer();
        // Overwrites the ports and the three switch flags of every configuration that shares the
        // domain name, not just one row. The six values are bound in ?0 to ?5 order.
        hql.append("update DefenseConfig config set config.tcpPort = ?0 ,config.udpPort= ?1 ,"
                + "config.switchToOnline = ?2 , "
                + " config.switchToOffline = ?3 , config.switchToDNSRefresh = ?4 where config.domainName = ?5 ");

        String tcpPort = defenseConfig.getTcpPort();
        String udpPort = defenseConfig.getUdpPort();
        int switchToOnline = defenseConfig.getSwitchToOnline();
        int switchToOffline = defenseConfig.getSwitchToOffline();
        int switchToDNSRefresh = defenseConfig.getSwitchToDNSRefresh();
        String domainName = defenseConfig.getDomainName();

        getHibernateTemplate().bulkUpdate(hql.toString(), new Object[] {tcpPort, udpPort,
                switchToOnline, switchToOffline, switchToDNSRefresh, domainName});
    }
}
