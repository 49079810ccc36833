/*
 * Reads, deletes and updates ZoneServiceInfo rows through the inherited DAO helpers and the
 * Hibernate template, and also looks up device ids and counts fingerprint rows. Most queries build
 * HQL with positional placeholders ?0, ?1, … plus a map from each placeholder number to a string
 * value. A running index keeps the number written into the text and the map key in step, so
 * optional filters can be skipped without leaving gaps. queryByPage uses one where clause for both
 * the page and its total, and gets device ids from getMoIdByDevType. Many list getters turn a null
 * result into an empty list; the template-based finders return whatever the template gives.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.model.ZoneServiceInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @see 区域与业务的Dao
 *
 */
public class ZoneServiceDao extends CommonDaoImpl {

    /**
     * @param conditionMap  map集合对象
     * @param start         分页起始位置
     * @param pageSize      分页大小
     * @return Paging 分页对象
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        // 待查询的SQL语句
        StringBuffer hql = new StringBuffer();

        // "where 1=1" lets every optional filter start with " and", whichever filters are present.
        // The same text is later prefixed with a count select, so it must begin with " from".
        hql.append(" from ZoneServiceInfo policy where 1=1");

        // Keys are placeholder numbers and values are the bound strings; findPage and
        // getTotalCount both receive this same map.
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // Next free placeholder number: each filter writes ?index into the text, then puts its
        // value under index++. Example: zoneId and protocol given, direction absent, gives
        // "policy.zoneId = ?0 … policy.protocol = ?1".
        int index = 0;

        if (conditionMap.containsKey("zoneId")) {
            hql.append(" and policy.zoneId = ?" + index);
            queryMap.put(index++, conditionMap.get("zoneId"));
        }

        // A direction of 3 means no direction filter, and any other number is compared. A
        // non-numeric value makes parseInt throw NumberFormatException.
        boolean flag = conditionMap.containsKey("direction")
                && 3 != Integer.parseInt(conditionMap.get("direction"));
        if (flag) {
            hql.append(" and policy.direction = ?" + index);
            queryMap.put(index++, conditionMap.get("direction"));
        }

        // 查询服务的协议
        if (conditionMap.containsKey("protocol")) {
            hql.append(" and  policy.protocol = ?" + index);
            queryMap.put(index++, conditionMap.get("protocol"));
        }

        // 查询服务的端口类型
        if (conditionMap.containsKey("portType")) {

            /* 端口类型为3时，查询portType为空的服务实例 */
            if (!"3".equals(conditionMap.get("portType"))) {
                // Any portType other than "3" is compared as given and takes the next placeholder.
                hql.append(" and  policy.portType = ?" + index);
                queryMap.put(index++, conditionMap.get("portType"));
            } else {
                // The is-null test binds nothing, so index is not advanced and the next filter
                // reuses the same number.
                hql.append(" and  policy.portType is null");
            }
        }

        // 查询规则名字
        if (conditionMap.containsKey("serviceName")) {
            // The name match is a case-insensitive substring test: " Web " becomes "%web%" after
            // trim and English lower-casing, and is compared with lower(serviceName).
            hql.append(" and lower(policy.serviceName) like ?" + index);
            queryMap.put(index++, "%" + conditionMap.get("serviceName").trim().toLowerCase(Locale.ENGLISH)
                    + "%");
        }

        // 所属安全设备
        if (conditionMap.containsKey("deviceId")) {

            hql.append(" and  policy.deviceId = ?" + index);
            queryMap.put(index++, conditionMap.get("deviceId"));
        }

        // 按设备的ddosType过滤
        if (conditionMap.containsKey("ddosType")) {
            // The device ids are inlined into the query text, not bound. An empty result adds a
            // filter that matches no device, so the query then returns none.
            String moIds = getMoIdByDevType(conditionMap);
            if (!moIds.equals("")) {
                hql.append(" and  policy.deviceId in (").append(moIds).append(')');
            } else {
                hql.append(" and 1=0");
            }
        }
        // findPage returns only the rows from start up to pageSize. The count below runs the same
        // where clause with the same map, so the total reflects the whole filter, not the page.
        List<?> result = findPage(hql.toString(), start, pageSize, queryMap);
        String hql4Count = "select count(*) as rowCount ";
        // Produces "select count(*) as rowCount  from ZoneServiceInfo policy where 1=1 …",
        // including any inlined device list or "1=0".
        hql4Count += hql.toString();
        Long count = getTotalCount(hql4Count, queryMap);

        Paging page = new Paging();
        // The Long total is narrowed to int for Paging.
        page.setCount(count.intValue());
        page.setData(result);

        return page;

    }

    /**
     * Returns the pkid of the first DEFAULT-protocol service for this zone and device, or 0 when
     * no such row exists; both ids are bound as decimal strings.
     */
    public long getDefServiceId(long zoneId, long devId) {
        StringBuffer hql = new StringBuffer();

        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        int index = 0;

        hql.append(" from ZoneServiceInfo policy where policy.zoneId = ?" + index);
        queryMap.put(index++, String.valueOf(zoneId));

        // DEFAULT is a literal in the text and takes no placeholder, so the device id becomes ?1.
        hql.append(" and " + " policy.protocol = 'DEFAULT'" + " ");

        hql.append(" and " + " policy.deviceId = ?" + index);
        // This is the last placeholder, so index is not advanced.
        queryMap.put(index, String.valueOf(devId));

        List<?> result = findByHql(hql.toString(), queryMap);

        if (result == null || result.isEmpty()) {
            return 0;
        } else {
            ZoneServiceInfo info = (ZoneServiceInfo) result.get(0);
            return info.getPkid();
        }

    }

    /**
     * 通过ddosType信息查询对应的mo_id
     */
    private String getMoIdByDevType(Map<String, String> conditionMap) {
        // Devices with ddosType 2 match for every requested type, in addition to the devices of
        // the requested type.
        String hql = "from AticDevice where (ddosType = 2 or ddosType = ?0) ";

        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, conditionMap.get("ddosType"));

        List<?> deviceList = findByHql(hql, queryMap);

        // The first moId is written bare and later ones get a leading comma: devices 11, 12 and 15
        // give "11,12,15". No devices give "", which queryByPage turns into "1=0".
        StringBuffer ids = new StringBuffer();
        // 组装id查询字符串
        if (deviceList != null) {
            for (Object device : deviceList) {
                // Rows that are not AticDevice instances add nothing to the list.
                if (device instanceof AticDevice) {
                    if ("".equals(ids.toString())) {
                        ids.append(((AticDevice) device).getMoId());
                    } else {
                        ids.append(',').append(((AticDevice) device).getMoId());
                    }
                }
            }
        }

        return ids.toString();
    }

    /**
     * 通过安全设备的主键，删除安全设备下的其域下的业务
     *
     * @param deviceId 安全设备的主键
     */
    public void deleteByDeviceId(Long deviceId) {
        StringBuffer hql = new StringBuffer();

        hql.append("delete from ZoneServiceInfo where deviceId = ?0");
        // A bulk HQL delete removes all services of the device across every zone; ZoneServiceInfo
        // objects already loaded in the session are not changed by it.
        this.getHibernateTemplate().bulkUpdate(hql.toString(), deviceId);
    }

    public void delete(Long pkid) {
        StringBuffer hql = new StringBuffer();

        hql.append("delete from ZoneServiceInfo where pkid = ?0");
        // Bulk delete of at most the row whose pkid matches; a pkid with no row deletes nothing.
        this.getHibernateTemplate().bulkUpdate(hql.toString(), pkid);
    }

    /**
     * 通过联合主键，删除
     *
     * @param deviceId 安全设备的主键
     * @param zoneId 安全区域的主键
     */
    public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId) {
        StringBuffer hql = new StringBuffer();

        hql.append("delete from ZoneServiceInfo where deviceId = ?0 and zoneId = ?1");
        // Deletes only the rows that match both the device and the zone; the device's services in
        // other zones stay.
        this.getHibernateTemplate().bulkUpdate(hql.toString(), deviceId, zoneId);
    }

    /**
     * 通过安全区域的主键，查询区域下的业务
     *
     * @param zoneId 安全区域的主键
     * @return 安全区域下的业务信息列表
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getZoneServiceInfoListByZoneId(long zoneId) {
        StringBuffer hql = new StringBuffer();
        hql.append(" from ZoneServiceInfo where zoneId = ?0");

        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The zone id is bound as its decimal string, like most parameters in this class.
        queryMap.put(0, String.valueOf(zoneId));

        List<ZoneServiceInfo> result = (List<ZoneServiceInfo>) findByHql(hql.toString(), queryMap);
        if (result == null) {
            result = new ArrayList<ZoneServiceInfo>();
        }
        return result;
    }

    /**
     * 查询区域和设备的绑定关系
     *
     */
    public List<ZoneServiceInfo> getZoneServiceInfoListByZoneIdAndDeviceId(long zoneId, long deviceId) {
        StringBuffer hqlBuffer = new StringBuffer();
        hqlBuffer.append(" from ZoneServiceInfo where zoneId = ?0 and deviceId = ?1");
        // Here the ids go to the template as Long objects rather than through the string map, and
        // the result is returned without the null-to-empty step.
        Object[] idArray = {zoneId, deviceId};
        @SuppressWarnings("unchecked")
        List<ZoneServiceInfo> zoneServiceInfoReturnList =
                (List<ZoneServiceInfo>) this.getHibernateTemplate().find(hqlBuffer.toString(), idArray);

        return zoneServiceInfoReturnList;
    }

    /**
     * 根据服务名 和 安全区域的主键 查询服务
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getZoneServiceByServiceName(String serviceName, long zoneId) {

        if (serviceName == null) {
            // A null name becomes "", so the pattern is "%%" and matches every non-null
            // serviceName in the zone.
            serviceName = "";
        }

        StringBuffer hql = new StringBuffer(" from ZoneServiceInfo where lower(serviceName) like ?0 and zoneId = ?1");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();

        // This lower-casing uses the default locale, whereas queryByPage and
        // getByMultiIdAndServiceName use Locale.ENGLISH.
        queryMap.put(0, "%" + serviceName.trim().toLowerCase(Locale.getDefault()) + "%");
        queryMap.put(1, String.valueOf(zoneId));

        List<ZoneServiceInfo> result = (List<ZoneServiceInfo>) findByHql(hql.toString(), queryMap);
        if (result == null) {
            result = new ArrayList<ZoneServiceInfo>();
        }
        return result;
    }

    /**
     * 通过域的主键更新域下业务的deviceId
     *
     * @param zoneId 安全域的主键
     * @param lastTimeDeviceId 原来域下的业务的安全设备的主键
     * @param deviceId 安全设备的主键
     */
    public void updateDeviceIdByZoneId(Long zoneId, Long lastTimeDeviceId, Long deviceId) {
        // Only services of the zone that still point at lastTimeDeviceId are moved to deviceId;
        // services of other devices in that zone are left alone.
        String hql = "update ZoneServiceInfo set deviceId = ?0 where zoneId = ?1 and deviceId = ?2";
        // The array order must match ?0, ?1, ?2: the new device first, then the zone, then the old
        // device.
        Object[] objArr = {deviceId, zoneId, lastTimeDeviceId};

        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }

    /**
     * 获取域和设备的默认业务信息
     * 
     * @param zoneId 安全域的主键
     * @param deviceId 安全设备的主键
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getZoneAndDeviceDefaultService(Long zoneId, Long deviceId) {
        String hql =
                " from ZoneServiceInfo info where info.zoneId = ?0 and info.deviceId = ?1 and info.serviceType = ?2 ";
        // The Integer 0 binds to ?2, so only rows with serviceType 0 are returned.
        Object[] objArr = {zoneId, deviceId, 0};

        return (List<ZoneServiceInfo>) this.getHibernateTemplate().find(hql, objArr);
    }

    /**
     * 统计设备在其他区域下的动态指纹数量
     * @param zoneId 区域主键 
     * @param deviceId 安全设备id
     */
    public int queryDynFingerNum(Long zoneId, Long deviceId) {
        // Six counts run over separate fingerprint tables. Each is limited to this device, to
        // zones other than the given one (zone_id <> ?1), and to match_type 2.
        String tcpSql =
                "SELECT COUNT(1) FROM t_vsm_zone_tcp_fngrprnt  WHERE dev_id=?0 AND zone_id<>?1 AND match_type=2";
        String udpSql =
                "SELECT COUNT(1) FROM t_vsm_zone_udp_user_finger WHERE dev_id=?0 AND zone_id<>?1 AND match_type=2";
        String icmpSql =
                "SELECT COUNT(1) FROM t_vsm_zone_icmp_user_finger WHERE dev_id=?0 AND zone_id<>?1 AND match_type=2";
        String dnsSql =
                "SELECT COUNT(1) FROM t_vsm_zone_dns_user_finger  WHERE dev_id=?0 AND zone_id<>?1 AND match_type=2";

        String httpSql =
                "SELECT COUNT(1) FROM t_vsm_zone_http_fngrprnt  WHERE dev_id=?0 AND zone_id<>?1 AND match_type=2";
        String ipSql =
                "SELECT COUNT(1) FROM t_vsm_zone_ip_fngrprnt  WHERE dev_id=?0 AND zone_id<>?1 AND match_type=2";

        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The device goes to ?0 and the zone to ?1 in every statement, so a single map serves all
        // six counts.
        queryMap.put(0, String.valueOf(deviceId));
        queryMap.put(1, String.valueOf(zoneId));

        // The counts are issued one by one, each as its own query through getTotalCount.
        Long tcpNum = this.getTotalCount(tcpSql, queryMap);
        Long udpNum = this.getTotalCount(udpSql, queryMap);
        Long icmpNum = this.getTotalCount(icmpSql, queryMap);
        Long dnsNum = this.getTotalCount(dnsSql, queryMap);
        Long httpNum = this.getTotalCount(httpSql, queryMap);
        Long ipNum = this.getTotalCount(ipSql, queryMap);

        // Each Long is narrowed to int and then summed: 3 TCP + 2 HTTP + 0 in the other tables
        // gives 5.
        int totalDynNum =
                tcpNum.intValue() + udpNum.intValue() + icmpNum.intValue() + dnsNum.intValue() + httpNum.intValue()
                        + ipNum.intValue();
        return totalDynNum;

    }

    public ZoneServiceInfo get(Long id) {
        String hql = "from ZoneServiceInfo where id = ?0 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();

        // A null id throws NullPointerException here, before any query runs.
        queryMap.put(0, id.toString());

        List<?> result = findByHql(hql, queryMap);

        if (result == null || result.isEmpty()) {
            return null;
        } else {
            // Only the first row is returned, even if several share the id.
            return (ZoneServiceInfo) result.get(0);
        }
    }

    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getAll() {
        String hql = "from ZoneServiceInfo ";

        // Unfiltered query over every ZoneServiceInfo row.
        List<?> result = findByHql(hql);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;

    }

    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByMultiId(ZoneServiceForm form) {
        StringBuffer hql = new StringBuffer("from ZoneServiceInfo info where info.zoneId = ?0");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        int index = 0;

        // The zone id always takes ?0, so the optional filters are numbered from 1 in the order
        // they are appended.
        queryMap.put(index++, String.valueOf(form.getZoneId()));

        if (form.getDeviceId() != null) {
            hql.append(" and info.deviceId = ?" + index);
            queryMap.put(index++, String.valueOf(form.getDeviceId()));
        }

        if (form.getPkid() != null) {
            // Removes the row with the given pkid from the matches.
            hql.append(" and info.pkid <> ?" + index);
            queryMap.put(index++, String.valueOf(form.getPkid()));
        }

        // 仅当direction为1或2时按方向过滤
        if (form.getDirection() == 1 || form.getDirection() == 2) {
            // Any other direction value adds no direction filter, so rows of every direction
            // match.
            hql.append(" and info.direction = ?" + index);
            queryMap.put(index++, String.valueOf(form.getDirection()));
        }

        List<?> result = findByHql(hql.toString(), queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }

    /**
     * 基于域和设备，查找服务名不同的业务
     * 
     * @param form 查询条件
     * @return 符合要求的业务列表
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByMultiServiceName(ZoneServiceForm form) {
        int index = 0;
        StringBuffer hql = new StringBuffer("from ZoneServiceInfo info where info.zoneId = ?0");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(index++, String.valueOf(form.getZoneId()));

        if (form.getDeviceId() != null) {
            hql.append(" and info.deviceId = ?" + index);
            queryMap.put(index++, String.valueOf(form.getDeviceId()));
        }

        if (form.getServiceName() != null) {
            // Keeps only rows whose serviceName differs from the form's name.
            hql.append(" and info.serviceName <> ?" + index);
            queryMap.put(index++, String.valueOf(form.getServiceName()));
        }

        // 仅当direction为1或2时按方向过滤
        if (form.getDirection() == 1 || form.getDirection() == 2) {
            hql.append(" and info.direction = ?" + index);
            queryMap.put(index++, String.valueOf(form.getDirection()));
        }

        List<?> result = findByHql(hql.toString(), queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }

    /**
     * 用过服务名和域ID，查询数据库
     * 
     * @param form 查询条件
     * @return 满足要求的业务列表
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByMultiIdAndServiceName(ZoneServiceForm form) {
        StringBuffer hql =
                new StringBuffer(" from ZoneServiceInfo info where Lower(info.serviceName) = ?0 and info.zoneId = ?1");
        int index = 0;
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // Exact match on the lower-cased name. getServiceName must not be null, because
        // toLowerCase is called on it directly.
        queryMap.put(index++, form.getServiceName().toLowerCase(Locale.ENGLISH));
        queryMap.put(index++, String.valueOf(form.getZoneId()));

        if (form.getDeviceId() != null) {
            hql.append(" and info.deviceId = ?" + index);
            queryMap.put(index++, String.valueOf(form.getDeviceId()));
        }

        if (form.getPkid() != null) {
            hql.append(" and info.pkid <> ?" + index);
            queryMap.put(index++, String.valueOf(form.getPkid()));
        }

        // 仅当direction为1或2时按方向过滤
        if (form.getDirection() == 1 || form.getDirection() == 2) {
            hql.append(" and info.direction = ?" + index);
            queryMap.put(index++, String.valueOf(form.getDirection()));
        }

        List<?> result = findByHql(hql.toString(), queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }

    /**
     * 查询一个域下的某一个设备的服务实例
     * 
     * @param zoneId 域ID
     * @param deviceId 设备ID
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByZoneIdAndDeviceId(String zoneId, String deviceId) {
        // The zone and device strings are bound as the caller gave them, with no conversion.
        String hql = " from ZoneServiceInfo info where info.zoneId = ?0 and deviceId = ?1";
        int index = 0;
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(index++, zoneId);
        queryMap.put(index, deviceId);

        List<?> result = findByHql(hql, queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }

    /**
     * 查询一个域下的某一个设备的某个方向的服务<br/>
     * 
     * @param zoneId 区域ID
     * @param deviceId 设备ID
     * @param direction 方向
     * @return 满足要求的服务列表
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByZoneIdAndDeviceIdAndDirection(String zoneId, String deviceId, int direction) {
        String hql = " from ZoneServiceInfo info where info.zoneId = ?0 and deviceId = ?1 and direction = ?2";
        int index = 0;
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(index++, zoneId);
        queryMap.put(index++, deviceId);
        // The int direction is bound as its decimal string.
        queryMap.put(index, direction + "");

        List<?> result = findByHql(hql, queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }

    /**
     * 查询一个设备下的所有的业务
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByDeviceId(Long deviceId) {
        String hql = " from ZoneServiceInfo info where deviceId = ?0";
        int index = 0;
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(index, String.valueOf(deviceId));

        List<?> result = findByHql(hql, queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }

    /**
     * 通过域id 和 设备id查询协议为TCP、HTTP、HTTPS的业务
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByIdsAndprotocol(Long deviceId, Long zoneID) {
        String hql =
                "from ZoneServiceInfo info where info.deviceId = ?0 and info.zoneId = ?1 and info.protocol in ('TCP','HTTP','HTTPS')";
        int index = 0;
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(index++, String.valueOf(deviceId));
        queryMap.put(index, String.valueOf(zoneID));

        List<?> result = findByHql(hql, queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }

    /**
     * 通过域和设备ID和协议查找入方向的业务
     * 
     * @param zoneId 区域ID
     * @param deviceId 设备ID
     * @param serviceType 协议
     * @return 满足条件的业务列表
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByIdsAndType(Long zoneId, Long deviceId, String serviceType) {
        String hql =
                " from ZoneServiceInfo info where info.zoneId = ?0 and info.deviceId = ?1 and info.protocol = ?2 and info.direction = 1";
        int index = 0;
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(index++, String.valueOf(zoneId));
        queryMap.put(index++, String.valueOf(deviceId));
        queryMap.put(index++, serviceType);

        List<?> result = findByHql(hql, queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }

    /**
     * 通过设备ID，域ID，协议查询服务实例
     * 
     * @param deviceId 设备ID
     * @param zoneID 区域ID
     * @param protocol 协议
     * @return 满足要求的服务实例
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByIdsAndProtocol(Long deviceId, Long zoneID, String protocol) {
        String hql = "from ZoneServiceInfo ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        int index = 0;

        // For the five named protocols the protocol binds to ?0. Any other value is treated as a
        // protocol number under 'Other', and the placeholder order changes: "UDP" gives protocol
        // ?0, zone ?1, device ?2, while "47" gives zone ?0, device ?1, protocolNum ?2.
        if (protocolFlag(protocol)) {
            hql += " where protocol =?0 and zoneId = ?1 and deviceId = ?2";
            queryMap.put(index++, protocol);
            queryMap.put(index++, String.valueOf(zoneID));
            queryMap.put(index++, String.valueOf(deviceId));
        }
        else {
            hql += " where protocol ='Other' and zoneId = ?0 and deviceId = ?1  and protocolNum = ?2";
            queryMap.put(index++, String.valueOf(zoneID));
            queryMap.put(index++, String.valueOf(deviceId));
            queryMap.put(index++, protocol);
        }

        List<?> result = findByHql(hql, queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }

    /**
     * 判断协议
     * 
     * @param protocol 协议名字
     * @return true：是UDP、TCP、HTTP、HTTPS或SIP false：其他协议
     */
    private boolean protocolFlag(String protocol) {

        // Matching is exact and case-sensitive, so "tcp" or null returns false and takes the
        // 'Other' branch.
        if ("UDP".equals(protocol)) {
            return true;
        }
        else if ("TCP".equals(protocol)) {
            return true;
        }
        else if ("HTTP".equals(protocol)) {
            return true;
        }
        else if ("HTTPS".equals(protocol)) {
            return true;
        }
        else if ("SIP".equals(protocol)) {
            return true;
        }

        return false;
    }

    /**
     * 根据域ID和设备ID查询对应的业务
     *
     * @param zoneId 域ID
     * @param deviceIds 设备ID
     * @return 满足要求的业务列表
     */
    @SuppressWarnings("unchecked")
    public List<ZoneServiceInfo> getByZoneId(Long zoneId, List<Long> deviceIds) {

        // The trailing space lets the "and" clause follow directly.
        StringBuffer hql = new StringBuffer("from ZoneServiceInfo info where info.zoneId = ?0 ");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();

        queryMap.put(0, String.valueOf(zoneId));
        if (null != deviceIds && !deviceIds.isEmpty()) {
            // Sorting changes the caller's list in place. The ids are then bound in sorted order
            // from ?1: [7, 3] gives "in (?1,?2)" with 3 at 1 and 7 at 2. A null or empty list adds
            // no device filter, so all rows of the zone are returned.
            Collections.sort(deviceIds);
            hql.append("and info.deviceId in (");
            for (int i = 0; i < deviceIds.size(); i++) {
                queryMap.put(i + 1, String.valueOf(deviceIds.get(i)));
                if (0 == i) {
                    hql.append("?" + (i + 1));
                }
                else {
                    hql.append(",?" + (i + 1));
                }
            }
            hql.append(")");
        }

        List<?> result = findByHql(hql.toString(), queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }
}
