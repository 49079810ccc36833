/*
 * Reads and writes security-zone records through Hibernate, mostly by building HQL strings with
 * positional parameters and passing them to the inherited findByHql, findPage and getTotalCount
 * helpers. Lookups return single zones, id lists or booleans, and the paged queries return a
 * Paging holding a total count and one page of rows. For non-admin users, most list queries limit
 * zones to the moIds given by CheckChildrenMoUtil for that user. The injected AticDeviceDao turns
 * device types and cluster ids into device moIds, so it must be set before the device-based
 * queries run. The RestIf methods bypass HQL and run native SQL through a Hibernate session.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.model.CurrentZoneId;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.MainDeviceType;
import com.hs.lego.cbb.resource.sdk.model.SubDeviceType;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Criteria;
import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.beans.BeanUtils;
import org.springframework.orm.hibernate5.SessionFactoryUtils;

/**
 * Queries here go through the inherited findByHql, findPage and getTotalCount with maps from
 * placeholder index to string value, so each "?n" in the HQL must have a key n in its map.
 */
public class ZoneDao extends CommonDaoImpl {
    /**
     * Logs under the ATIC CBB policy module; used for the missing-zone error in deleteByZoneId,
     * the session fallback in getZoneInfoForRestIf and the progress messages of processZoneMO.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Set through setAticDeviceDao; getDeployZoneInfoByDeviceId and getDeviceIds call it without a
     * null check, so it must be injected before they run.
     */
    private AticDeviceDao aticDeviceDao;

    /**
     * 根据安全域的zoneId删除安全域信息
     * 
     * @param zoneId
     */
    public void deleteByZoneId(Long zoneId) {
        // getByZoneId returns a new ZoneInfo copied from the loaded row with its contact fields
        // decrypted, not the instance the query loaded, and that copy is what gets passed to
        // delete.
        ZoneInfo zone = this.getByZoneId(zoneId);
        if (null != zone) {
            super.delete(zone);
        }
        else {
            // An unknown zoneId is only logged; no exception reaches the caller.
            logger.error("deleteByZoneId method ,zone is null");
        }
    }

    /**
     * 根据安全域的zoneId查出安全域信息
     * 
     * @param id 安全域id
     */
    public ZoneInfo getByZoneId(long id) {
        // The id is passed as a string for ?0, like every parameter map in this class, which holds
        // only string values.
        String hql = "from ZoneInfo where zoneId = ?0 ";
        Map<Integer, String> param = new HashMap<>();
        param.put(0, String.valueOf(id));
        List<?> result = super.findByHql(hql, param);
        // A null or empty result means no zone has this id, so the caller gets null.
        if (result == null || result.isEmpty()) {
            return null;
        }
        else {
            ZoneInfo zoneInfo = (ZoneInfo) result.get(0);

            if (null != zoneInfo) {
                // The copy receives the decrypted values, so the setters below never touch the
                // instance returned by findByHql. Callers that need the stored (encrypted) values
                // should use getZoneById instead.
                ZoneInfo zoneInfoNew = new ZoneInfo();
                BeanUtils.copyProperties(zoneInfo, zoneInfoNew);

                // Only telephone, mobile, address, post and email are decrypted; every other
                // property keeps the value copied from the loaded row.
                final String telephone = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfoNew.getTelephone());
                final String mobile = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfoNew.getMobile());
                final String address = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfoNew.getAddress());
                final String post = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfoNew.getPost());
                final String email = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfoNew.getEmail());

                zoneInfoNew.setTelephone(telephone);
                zoneInfoNew.setMobile(mobile);
                zoneInfoNew.setAddress(address);
                zoneInfoNew.setPost(post);
                zoneInfoNew.setEmail(email);

                return zoneInfoNew;
            }
            else {
                return zoneInfo;
            }
        }
    }

    /**
     * 根据安全域的zoneId查出安全域信息
     * 
     * @param id 安全域id
     */
    public ZoneInfo getZoneById(long id) {
        String hql = "from ZoneInfo where zoneId = ?0 ";
        Map<Integer, String> param = new HashMap<>();
        param.put(0, String.valueOf(id));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return null;
        }
        else {
            return (ZoneInfo) result.get(0);
        }
    }

    /**
     * 查询所有默认安全域
     */
    public List<ZoneInfo> getAllDefaultZones() {
        // Selects rows with zoneType 1. A null result becomes an empty list, and an empty result
        // is returned unchanged.
        String hql = "from ZoneInfo where zoneType = 1";

        List<?> result = super.findByHql(hql);
        if (result == null) {
            return new ArrayList<>();
        }
        else {
            return (List<ZoneInfo>) result;
        }
    }

    /**
     * get the zoneId of last inserted zone to storage
     */
    public Long getLastInsertZoneId() {
        // On an empty table, max yields one null row, so the caller receives null both for that
        // case and for an empty list.
        String hql = "select max(zoneId) from ZoneInfo";

        List<?> zoneIdList = super.findByHql(hql);
        if (zoneIdList == null || zoneIdList.isEmpty()) {
            return null;
        }
        else {
            return (Long) zoneIdList.get(0);
        }
    }

    /**
     * get total zone number, including default zones and self-defined zones
     */
    public int getTotalZoneNumber() {
        // count returns a Long in HQL, which is narrowed to int here; an empty list gives 0.
        String hql = "select count(zoneId) from ZoneInfo";

        List<?> zoneIdList = super.findByHql(hql);
        if (zoneIdList == null || zoneIdList.isEmpty()) {
            return 0;
        }
        else {
            return ((Long) zoneIdList.get(0)).intValue();
        }
    }

    /**
     * 查询所有安全域
     */
    public List<ZoneInfo> getAll(Long userId, Boolean userIsAdmin) {
        // With no where clause, every zone is returned to admins and to callers passing a null
        // userId or admin flag.
        String hql = "from ZoneInfo ";
        // The moId filter is added only when userId is present and userIsAdmin is explicitly
        // false; a null flag is treated like an admin.
        if (null != userId && userIsAdmin != null && userIsAdmin.equals(false)) {
            hql = hql + "where moId in(" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        List<?> result = super.findByHql(hql);
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        else {
            return (List<ZoneInfo>) result;
        }
    }

    public List<CurrentZoneId> getAllCurrentZoneId() {
        // Loads every CurrentZoneId row through the Hibernate template with an unchecked cast to
        // the element type.
        return (List<CurrentZoneId>) super.getHibernateTemplate().find("from CurrentZoneId");
    }

    @Override
    public void saveOrUpdate(Object object) {
        // Delegates straight to the Hibernate template, so the object is inserted or updated
        // according to its identifier state.
        super.getHibernateTemplate().saveOrUpdate(object);
    }

    public List<ZoneInfo> getAll() {
        // Calls getAll with no user, so no moId filter is applied.
        return getAll(null, null);
    }

    /**
     * get whether there is a zone with the same zoneDesc in db
     * 
     * @param zoneDesc
     * @param zoneId
     */
    public boolean isZoneDesExists(String zoneDesc, Long zoneId) {
        // Excludes the zone being edited, so re-saving a zone with its own description is not
        // reported as a duplicate.
        String hql = "from ZoneInfo where zoneId <> ?0 and lower(zoneDesc) = ?1";
        // A null zoneId becomes "-1", a placeholder no stored zoneId is expected to match, so no
        // zone is excluded when a new zone is being checked.
        String idString = zoneId == null ? "-1" : zoneId.toString();

        Map<Integer, String> param = new HashMap<>();
        param.put(0, idString);
        // Trimming and lowercasing with Locale.ENGLISH makes the comparison case-insensitive and
        // independent of the server locale; for example " Lab " matches a stored "LAB". zoneDesc
        // must not be null.
        param.put(1, zoneDesc.trim().toLowerCase(Locale.ENGLISH));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * get whether there is a zone with the same zoneName in db
     * 
     * @param zoneName
     * @param zoneId
     * @return true: have same name false : not have same name
     */
    public boolean isZoneNameExists(String zoneName, Long zoneId) {
        // Same pattern as isZoneDesExists but on zoneName: the zone with the given id is skipped,
        // and a null id checks against every zone.
        String hql = "from ZoneInfo where zoneId <> ?0 and lower(zoneName) = ?1";
        String idString = zoneId == null ? "-1" : zoneId.toString();

        Map<Integer, String> param = new HashMap<>();
        param.put(0, idString);
        param.put(1, zoneName.trim().toLowerCase(Locale.ENGLISH));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * get whether there is a zone with the same zoneName or zoneDesc in db
     * 
     * @param zoneName
     * @param zoneDesc
     */
    public int checkZoneNameDesc(String zoneName, String zoneDesc) {
        // One query checks both fields; a row matches if its name equals the given name or its
        // description equals the given description, both compared after trimming and lowercasing.
        String hql = "from ZoneInfo where lower(zoneName) = ?0 or lower(zoneDesc) = ?1";
        Map<Integer, String> param = new HashMap<>();
        param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
        param.put(1, zoneDesc.trim().toLowerCase(Locale.ENGLISH));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return 0;
        }
        else {
            ZoneInfo zoneInfo = (ZoneInfo) result.get(0);
            // Only the first matching row is examined. If its name equals zoneName ignoring case,
            // 570604 is returned; otherwise the match came from the description and 570605 is
            // returned. Here zoneName is compared untrimmed, unlike the query parameter. No match
            // returns 0.
            if (zoneInfo.getName().equalsIgnoreCase(zoneName)) {
                return 570604;
            }
            return 570605;
        }
    }

    /**
     * get the id of the zone whose ip range covers the given start and end ip
     * 
     * @param startIp
     * @param endIp
     */
    public Long getZoneIdByIpAndMask(String startIp, String endIp) {
        // Both bounds are converted with convert2CompleteIp before comparing, because the HQL
        // compares IP columns as strings.
        startIp = IPUtil4Atic.convert2CompleteIp(startIp);
        endIp = IPUtil4Atic.convert2CompleteIp(endIp);

        // Finds a stored range that contains the whole input range: its startIp is at or below the
        // input start and its endIp is at or above the input end. The LENGTH check keeps only
        // stored rows whose startIp has the same string length as the converted endIp.
        String hql = "SELECT zoneId FROM ZoneIpInfo WHERE startIp <= ?0 and endIp >= ?1 and LENGTH(startIp) = ?2";

        Map<Integer, String> param = new HashMap<>();
        param.put(0, startIp);
        param.put(1, endIp);
        param.put(2, String.valueOf(endIp.length()));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return null;
        }
        else {
            // When several ranges contain the input, the first row returned by the query decides
            // the zone id.
            return (Long) result.get(0);
        }
    }

    /*
     * get all zone ids
     */
    public List<Long> getAllZoneIds() {
        // distinct returns each zoneId once; a null or empty result becomes an empty list.
        String hql = "SELECT distinct zoneId FROM ZoneInfo";
        List<?> result = super.findByHql(hql);
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        else {
            return (List<Long>) result;
        }
    }

    /**
     * 根据设备id查询某个设备有没有安全域未下发或正在下发
     * 
     * @param deviceId 设备id
     * @param userId 用户id
     * @param userIsAdmin 用户是否是管理员
     */
    public List<ZoneInfo> getDeployZoneInfoByDeviceId(Long userId, Boolean userIsAdmin, Long deviceId) {
        if (null == deviceId) {
            return new ArrayList<>();
        }

        // A device id with no AticDevice row yields an empty list rather than an error.
        AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(deviceId);
        if (null == aticDevice) {
            return new ArrayList<>();
        }

        // for a cluster, query by its first member device
        if (9 == aticDevice.getDeviceType()) {
            // If the cluster has no member devices, deviceId keeps the cluster's own id and the
            // query runs against it.
            List<AticDevice> nfaList = aticDeviceDao.queryNfaByClusterId(deviceId);

            if (null != nfaList && !nfaList.isEmpty()) {
                deviceId = nfaList.get(0).getMoId();
            }
        }
        
        String hql = "select distinct zoneInfo from ZoneInfo zoneInfo, ZoneDeviceDeployStatusInfo zoneStatus ";
        // Joins zones to their deploy status rows and keeps only deployType 1 or 3; distinct
        // prevents a zone with several matching status rows from appearing more than once.
        hql = hql + " where zoneInfo.zoneId=zoneStatus.zoneId and (zoneStatus.deployType=1 or zoneStatus.deployType=3)";

        // Unlike getAll, this check calls equals on userIsAdmin directly, so callers passing a
        // userId must also pass a non-null admin flag.
        if (null != userId && userIsAdmin.equals(false)) {
            hql = hql + " and zoneInfo.moId in(" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }

        Map<Integer, String> param = new HashMap<>();

        if (deviceId != null) {
            hql = hql + " and zoneStatus.deviceId= ?0 ";
            param.put(0, deviceId.toString());
        }
        // Only an ArrayList result is returned; any other List implementation falls through to an
        // empty list.
        List<?> result = super.findByHql(hql, param);
        if (result == null) {
            return new ArrayList<>();
        }
        else if (result instanceof ArrayList<?>) {
            return (ArrayList<ZoneInfo>) result;
        }
        else {
            return new ArrayList<>();
        }
    }

    /**
     * Joins the moIds of every device of the given type into a comma-separated string for an HQL
     * in clause; for moIds 11, 12 and 15 it yields "11,12,15", and no devices yield an empty
     * string.
     */
    private String getDeviceIds(int deviceType) {
        List<AticDevice> deviceList = aticDeviceDao.queryDevice(deviceType);
        StringBuffer buf = new StringBuffer();

        if (!deviceList.isEmpty()) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (0 == i) {
                    buf.append(deviceList.get(i).getMoId());
                }
                else {
                    buf.append("," + deviceList.get(i).getMoId());
                }
            }
        }
        return buf.toString();
    }

    /**
     * 根据设备类型查询所有与此设备类型匹配的未下发或者正在下发的安全域
     * 
     * @param deviceType 设备类型
     * @param userId 用户id
     * @param userIsAdmin 用户是否是管理员
     */
    public List<ZoneInfo> getDeployZoneInfoByDeviceType(Long userId, Boolean userIsAdmin, int deviceType) {
        // The device ids are inlined into the HQL text, not bound as parameters.
        String moIdsStr = getDeviceIds(deviceType);

        // With no devices of this type there can be no matching deploy status, so the query is
        // skipped and an empty list returned.
        if (ZoneUtil.isNull(moIdsStr)) {
            return new ArrayList<>();
        }

        String hql = "select distinct zoneInfo from ZoneInfo zoneInfo, ZoneDeviceDeployStatusInfo zoneStatus ";
        hql = hql + " where zoneInfo.zoneId=zoneStatus.zoneId and (zoneStatus.deployType=1 or zoneStatus.deployType=3)";

        // As in getDeployZoneInfoByDeviceId, userIsAdmin must be non-null whenever userId is
        // given.
        if (null != userId && userIsAdmin.equals(false)) {
            hql = hql + " and zoneInfo.moId in(" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        if (moIdsStr.length() > 0) {
            hql = hql + " and zoneStatus.deviceId in ( " + moIdsStr + " )";
        }

        // No parameters are bound; every value in this query is either literal or inlined.
        List<?> result = super.findByHql(hql);
        if (result == null) {
            return new ArrayList<>();
        }
        else if (result instanceof ArrayList<?>) {
            return (ArrayList<ZoneInfo>) result;
        }
        else {
            return new ArrayList<>();
        }
    }

    /**
     * conditionMap supplies currentUserId, currentUserIsAdmin, zoneName, zoneType, startIp, endIp,
     * sortType and sortName; start and pageSize go straight to findPage. Paging holds the total
     * count of matching zones and the rows for the requested page.
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();

        // "(1=1)" lets every optional filter below be appended uniformly with " and ...".
        String hql = "from ZoneInfo where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";

        String userId = conditionMap.get("currentUserId");
        String userIsAdmin = conditionMap.get("currentUserIsAdmin");
        // currentUserIsAdmin must be present when currentUserId is, and currentUserId must parse
        // as a Long.
        if (null != userId && userIsAdmin.equals(String.valueOf(false))) {
            Long uid = Long.valueOf(userId);
            hql = hql + " and moId in(" + CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
        }

        // index numbers the placeholders in the order they are appended, and is incremented
        // together with each map put so "?n" and key n stay aligned. With both zoneName and
        // zoneType set, name and description use ?0 and ?1 and zoneType uses ?2.
        int index = 0;
        Map<Integer, String> queryMap = new HashMap<>();

        String zoneName = conditionMap.get("zoneName");
        if (!ZoneUtil.isNull(zoneName)) {
            zoneName = zoneName.trim().toLowerCase(Locale.ENGLISH);
            hql = hql + " and (lower(zoneName) like ?" + index;
            // The single search text is matched as a substring against both name and description,
            // so "lab" finds "Lab-1" or a zone whose description contains "lab".
            queryMap.put(index++, "%" + zoneName + "%");
            hql = hql + " or lower(zoneDesc) like ?" + index + " )";
            queryMap.put(index++, "%" + zoneName + "%");
        }

        String zoneType = conditionMap.get("zoneType");
        if (!ZoneUtil.isNull(zoneType)) {
            hql = hql + " and zoneType = ?" + index;
            queryMap.put(index++, zoneType);
        }

        String startIp = conditionMap.get("startIp");
        String endIp = conditionMap.get("endIp");
        if (!ZoneUtil.isNull(startIp) && !ZoneUtil.isNull(endIp)) {
            startIp = IPUtil4Atic.convert2CompleteIp(startIp);
            endIp = IPUtil4Atic.convert2CompleteIp(endIp);

            // The IP filter keeps zones with a stored range that overlaps the requested one:
            // stored startIp at or below the requested end and stored endIp at or above the
            // requested start. Both bounds must be given, or the filter is skipped.
            hql = hql + " and zoneId IN (SELECT zoneId FROM ZoneIpInfo  WHERE startIp<=?" + index;
            queryMap.put(index++, endIp);

            hql = hql + " and endIp>=?" + index;
            queryMap.put(index++, startIp);

            // As in getZoneIdByIpAndMask, LENGTH restricts matches to stored ranges whose startIp
            // has the same string length as the converted input.
            hql = hql + " and LENGTH(startIp)=?" + index + ")";
            queryMap.put(index++, String.valueOf(startIp.length()));
        }

        // The count query is built before ordering is appended, so it counts the same filtered
        // rows without an order by clause.
        hql4Count = hql4Count + hql;
        Long count = super.getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // sortName is concatenated into the HQL, so it is used only if it consists solely of
            // letters, digits, '_' or '|' and sortType is asc or desc ignoring case; otherwise no
            // ordering is applied.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")
                    || sortType.trim().equalsIgnoreCase("asc"))) {
                hql = hql + " order by " + sortName + " " + sortType;
            }
        }

        // Both queries share queryMap, so the placeholder numbering must be identical in the count
        // and the page query.
        List<?> result = super.findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * get deployed zones info from db
     * 
     * @param conditionMap
     * @param start
     * @param pageSize
     */
    public Paging getPageDeployZoneInfo(Map<String, String> conditionMap, int start, int pageSize, boolean needNfa) {
        // The needNfa argument is not read by this method.
        Paging page = new Paging();
        String hql = " from ZoneInfo zoneInfo, ZoneDeviceDeployStatusInfo zoneStatus ";
        hql = hql + " where zoneInfo.zoneId=zoneStatus.zoneId and (zoneStatus.deployType=1 or zoneStatus.deployType=3)";
        // A zone joined to several deploy status rows would appear several times, so both the
        // count and the page select distinct zoneInfo.
        String hql4Count = "select count(distinct zoneInfo) as rowCount ";

        String userId = conditionMap.get("currentUserId");
        String userIsAdmin = conditionMap.get("currentUserIsAdmin");
        // Here the admin flag is compared case-insensitively to "false", and a missing flag leaves
        // the zones unfiltered.
        if (null != userId && "false".equalsIgnoreCase(userIsAdmin)) {
            Long uid = Long.valueOf(userId);
            hql = hql + " and zoneInfo.moId in(" + CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
        }

        int index = 0;

        Map<Integer, String> queryMap = new HashMap<>();

        String zoneName = conditionMap.get("zoneName");
        if (!ZoneUtil.isNull(zoneName)) {
            zoneName = zoneName.trim().toLowerCase(Locale.ENGLISH);
            hql = hql + " and (lower(zoneInfo.zoneName) like ?" + index;
            queryMap.put(index++, "%" + zoneName + "%");
            hql = hql + " or lower(zoneInfo.zoneDesc) like ?" + index + " )";
            queryMap.put(index++, "%" + zoneName + "%");
        }

        String deviceType = conditionMap.get("deviceType");
        if (!ZoneUtil.isNull(deviceType)) {
            // deviceType must parse as an int; the matching device moIds are inlined into the in
            // clause.
            String moIdsStr = getDeviceIds(Integer.parseInt(deviceType));

            // With no device of the type, "0" is used so the in clause matches nothing rather than
            // being dropped.
            if (ZoneUtil.isNull(moIdsStr)) {
                moIdsStr = "0";
            }
            hql = hql + " and zoneStatus.deviceId in ( " + moIdsStr + " )";
        }

        String zoneType = conditionMap.get("zoneType");
        if (!ZoneUtil.isNull(zoneType)) {
            hql = hql + " and  zoneInfo.zoneType = ?" + index;
            queryMap.put(index++, zoneType);
        }

        String deviceId = conditionMap.get("deviceId");
        if (!ZoneUtil.isNull(deviceId)) {
            // deviceId is bound as a string and combines with the deviceType filter, so both must
            // hold for a status row to match.
            hql = hql + " and  zoneStatus.deviceId = ?" + index;
            queryMap.put(index++, deviceId);
        }

        // The count prefix is attached before "select distinct zoneInfo" is added to hql, so the
        // count query has only its own select clause.
        hql4Count = hql4Count + hql;

        Long count = super.getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")
                    || sortType.trim().equalsIgnoreCase("asc"))) {
                // Sort columns are qualified with zoneInfo because the query joins two entities.
                hql = hql + " order by zoneInfo." + sortName + " " + sortType;
            }
        }

        // The select clause is prepended only after the count query and ordering are built, so it
        // appears only in the page query.
        hql = "select distinct zoneInfo " + hql;
        List<?> result = super.findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    public Paging getPageZoneInfoWithDevice(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        // Lists zones that have at least one ZoneDeviceInfo row; distinct in the count and the
        // page query collapses zones linked to several devices.
        String hql = "from ZoneInfo zoneInfo, ZoneDeviceInfo zoneDeviceInfo ";
        hql = hql + " where zoneInfo.zoneId = zoneDeviceInfo.zoneId ";
        String hql4Count = "select count(distinct zoneInfo) as rowCount ";

        String userId = conditionMap.get("currentUserId");
        String userIsAdmin = conditionMap.get("currentUserIsAdmin");
        // Both user keys must be present and the flag must be exactly "false" for the moId filter
        // to apply.
        if (userId != null && userIsAdmin != null && userIsAdmin.equals(String.valueOf(false))) {
            Long uid = Long.valueOf(userId);
            hql = hql + " and zoneInfo.moId in(" + CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
        }

        int index = 0;

        Map<Integer, String> queryMap = new HashMap<>();

        String zoneName = conditionMap.get("zoneName");
        if (!ZoneUtil.isNull(zoneName)) {
            zoneName = zoneName.trim().toLowerCase(Locale.ENGLISH);
            hql = hql + " and (lower(zoneInfo.zoneName) like ?" + index;
            queryMap.put(index++, "%" + zoneName + "%");
            hql = hql + " or lower(zoneInfo.zoneDesc) like ?" + index + " )";
            queryMap.put(index++, "%" + zoneName + "%");
        }

        if (conditionMap.containsKey("deviceId")) {
            String deviceId = conditionMap.get("deviceId");
            // A deviceId of "0" or an empty value means no device filter; any other value limits
            // results to zones linked to that device.
            if (!ZoneUtil.isNull(deviceId) && !deviceId.equals("0")) {
                hql = hql + " and  zoneDeviceInfo.deviceId = ?" + index;
                queryMap.put(index++, deviceId);
            }
        }

        hql4Count = hql4Count + hql;

        Long count = super.getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")
                    || sortType.trim().equalsIgnoreCase("asc"))) {
                // The same name and direction check as the other paged queries guards the inlined
                // order by.
                hql = hql + " order by  zoneInfo." + sortName + " " + sortType;
            }
        }

        // Like getPageDeployZoneInfo, the select distinct prefix is added only to the page query.
        hql = "select distinct zoneInfo " + hql;
        List<?> result = super.findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * 获取已指定设备的分页安全域信息
     * 
     * @param conditionMap
     * @param start
     * @param pageSize
     */
    public Paging getPageDeployDDoSZoneInfo(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        // Joins zones to feature status rows whose featureType is 'ZoneInfoForm'; the rest mirrors
        // getPageDeployZoneInfo's filters.
        String hql = " from ZoneInfo zoneInfo, ZoneFeatureStatusInfo zoneStatus ";
        hql = hql + " where zoneInfo.zoneId=zoneStatus.zoneId and zoneStatus.featureType='ZoneInfoForm' ";

        String hql4Count = "select count(distinct zoneInfo) as rowCount ";

        String userId = conditionMap.get("currentUserId");
        String userIsAdmin = conditionMap.get("currentUserIsAdmin");
        if (null != userId && "false".equalsIgnoreCase(userIsAdmin)) {
            Long uid = Long.valueOf(userId);
            hql = hql + " and zoneInfo.moId in(" + CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
        }

        int index = 0;

        Map<Integer, String> queryMap = new HashMap<>();

        String zoneName = conditionMap.get("zoneName");
        if (!ZoneUtil.isNull(zoneName)) {
            zoneName = zoneName.trim().toLowerCase(Locale.ENGLISH);
            hql = hql + " and (lower(zoneInfo.zoneName) like ?" + index;
            queryMap.put(index++, "%" + zoneName + "%");
            hql = hql + " or lower(zoneInfo.zoneDesc) like ?" + index + " )";
            queryMap.put(index++, "%" + zoneName + "%");
        }

        String deviceType = conditionMap.get("deviceType");
        if (!ZoneUtil.isNull(deviceType)) {
            String moIdsStr = getDeviceIds(Integer.parseInt(deviceType));
            // With no devices of the requested type, "0" keeps the in clause valid so the filter
            // excludes the zones rather than being dropped.
            if (ZoneUtil.isNull(moIdsStr)) {
                moIdsStr = "0";
            }
            hql = hql + " and zoneStatus.deviceId in ( " + moIdsStr + " )";
        }

        String zoneType = conditionMap.get("zoneType");
        if (!ZoneUtil.isNull(zoneType)) {
            hql = hql + " and  zoneInfo.zoneType = ?" + index;
            queryMap.put(index++, zoneType);
        }

        String deviceId = conditionMap.get("deviceId");
        if (!ZoneUtil.isNull(deviceId)) {
            hql = hql + " and  zoneStatus.deviceId = ?" + index;
            queryMap.put(index++, deviceId);
        }

        hql4Count = hql4Count + hql;

        Long count = super.getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")
                    || sortType.trim().equalsIgnoreCase("asc"))) {
                hql = hql + " order by zoneInfo." + sortName + " " + sortType;
            }
        }

        // distinct is needed because a zone has one feature status row per device.
        hql = "select distinct zoneInfo " + hql;
        List<?> result = super.findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /*
     * judge whether a zone is related to a device
     * 
     * @param zoneId zone id
     * 
     * @param deviceId device id
     * 
     * @return true exists false not exist
     */
    public Boolean isExistConn(Long zoneId, Long deviceId) {
        // Both ids null means there is nothing to match, so the method returns false without
        // querying.
        List<?> result = null;
        if (null == zoneId && null == deviceId) {
            return false;
        }

        // Both placeholders are in the HQL, so deviceId must not be null when this point is
        // reached.
        String hql = "from ZoneDeviceInfo where zoneId = ?0 and deviceId = ?1";
        Map<Integer, String> param = new HashMap<>();
        if (zoneId != null) {
            param.put(0, zoneId.toString());
        }
        param.put(1, deviceId.toString());

        result = super.findByHql(hql, param);

        // Any ZoneDeviceInfo row with this zone and device counts as a link.
        if (result != null && !result.isEmpty()) {
            return true;
        }
        return false;

    }

    /**
     * zone模型设置
     */
    public void processZoneMO() {
        // The check looks only for the main type name, so the three rows below are created
        // together only when that main type does not exist yet, which makes repeated calls do
        // nothing.
        if (getHibernateTemplate().find("from MainDeviceType where name = ?0 ",
                new Object[] {"atic.portal.mainType.zone"}).isEmpty()) {
            logger.info("zone mo info hasn't been set.Process it!!");
            // The main type, sub type and their relation are saved in that order; the relation
            // refers to both by name.
            MainDeviceType main = new MainDeviceType();
            main.setName("atic.portal.mainType.zone");
            getHibernateTemplate().save(main);

            SubDeviceType sub = new SubDeviceType();
            sub.setName("atic.portal.subType.dsosZone");
            getHibernateTemplate().save(sub);

            DeviceTypeRelation relation = new DeviceTypeRelation();
            relation.setParentType("atic.portal.mainType.zone");
            relation.setChildType("atic.portal.subType.dsosZone");
            // The template's save returns the generated identifier, logged here for the relation
            // row.
            Long relationId = (Long) getHibernateTemplate().save(relation);
            logger.info("relation Id = " + relationId);
            logger.info("Process zone MO info successfully.");
        }
        else {
            logger.info("zone mo info has been set.No need process it!!");
        }
    }

    /**
     * @param aticDeviceDao the aticDeviceDao to set
     */
    public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
        // Must be set before calling getDeployZoneInfoByDeviceId, getDeployZoneInfoByDeviceType or
        // the paged queries that filter by deviceType.
        this.aticDeviceDao = aticDeviceDao;
    }

    public AticDeviceDao getAticDeviceDao() {
        return aticDeviceDao;
    }

    public Long getMoIdByZoneNameForRestIf(String zoneName) {
        // Returns the zoneId column of the first zone whose trimmed, lowercased name matches; 0L
        // means no match or a non-ArrayList result.
        String hql = "select zoneId from ZoneInfo where lower(zoneName) = ?0";

        Map<Integer, String> param = new HashMap<>();
        param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return 0L;
        }
        else {
            if (result instanceof ArrayList<?>) {
                return ((ArrayList<Long>) result).get(0);
            }
            else {
                return 0L;
            }
        }
    }

    /**
     * Both placeholders are bound from zoneName after trimming and lowercasing; the result holds
     * every row the query returns, or an empty list.
     */
    public List<ZoneInfo> getZoneByNameOrDesc(String zoneName, String zoneDesc) {
        String hql = "from ZoneInfo where lower(zoneName) = ?0 or lower(zoneDesc) = ?1";

        Map<Integer, String> param = new HashMap<>();
        param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
        param.put(1, zoneName.trim().toLowerCase(Locale.ENGLISH));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        else {
            if (result instanceof ArrayList<?>) {
                return (ArrayList<ZoneInfo>) result;
            }
            else {
                return new ArrayList<>();
            }
        }
    }

    public ZoneInfo getZoneByName(String zoneName) {
        // Case-insensitive name lookup over all zone types; the first match is returned, or null.
        String hql = "from ZoneInfo where lower(zoneName) = ?0";

        Map<Integer, String> param = new HashMap<>();
        param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return null;
        }
        else {
            if (result instanceof ArrayList<?>) {
                return ((ArrayList<ZoneInfo>) result).get(0);
            }
            else {
                return null;
            }
        }
    }

    public ZoneInfo getCustomZoneByName(String zoneName) {
        // Same as getZoneByName, but only rows with zoneType 2 qualify.
        String hql = "from ZoneInfo where lower(zoneName) = ?0 and zoneType = 2";

        Map<Integer, String> param = new HashMap<>();
        param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return null;
        }
        else {
            if (result instanceof ArrayList<?>) {
                return ((ArrayList<ZoneInfo>) result).get(0);
            }
            else {
                return null;
            }
        }
    }
    
    public long getDeployDefaultZoneInfoByDeviceId(Long deviceId) {
        // Finds zoneType 1 zones with a 'ZoneInfoForm' feature status row; with a null deviceId
        // the device filter is omitted and any such zone can match.
        String hql = "select zoneInfo from ZoneInfo zoneInfo, ZoneFeatureStatusInfo zoneStatus ";
        hql = hql
                + " where zoneInfo.zoneId=zoneStatus.zoneId and zoneStatus.featureType='ZoneInfoForm' and zoneInfo.zoneType = 1";

        Map<Integer, String> param = new HashMap<>();

        if (deviceId != null) {
            hql = hql + " and zoneStatus.deviceId= ?0 ";
            param.put(0, deviceId.toString());
        }

        List<?> result = super.findByHql(hql, param);

        if (result == null || result.isEmpty()) {
            return 0L;
        }
        else {
            if (result instanceof ArrayList<?>) {
                List<ZoneInfo> aZoneInfos = (ArrayList) result;
                // Only the first row's zoneId is returned; 0 means no match.
                return aZoneInfos.get(0).getZoneId();
            }
            else {
                return 0L;
            }
        }
       
    }

    public ZoneInfo getDefaultZoneInfoByDeviceId(long deviceId) {
        String hql = "select zoneInfo from ZoneInfo zoneInfo, ZoneDeviceInfo zoneDeviceInfo ";
        // Uses the ZoneDeviceInfo link rather than a feature status row, and returns the loaded
        // instance with contact fields not decrypted.
        hql = hql + " where (zoneInfo.zoneId = zoneDeviceInfo.zoneId) and (zoneInfo.zoneType = 1)";
        hql = hql + " and (zoneDeviceInfo.deviceId = ?0)";
        Map<Integer, String> param = new HashMap<>();
        param.put(0, String.valueOf(deviceId));
        List<?> result = super.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return null;
        }
        else {
            return (ZoneInfo) result.get(0);
        }
    }

    /**
     * 根据sql查询ZoneInfo
     * 
     * @param sql
     * @param param
     */
    public ZoneInfo getZoneInfoForRestIf(String sql, Map<Integer, String> param) {
        // Uses the session bound to the current context when there is one; otherwise it opens its
        // own session and closes it afterwards.
        Session session = null;
        boolean isNew = false;
        Query query = null;
        ZoneInfo zoneInfo = null;
        try {
            session = getSessionFactory().getCurrentSession();
        }
        catch (HibernateException ex) {
            logger.info("Could not retrieve pre-bound Hibernate session");
        }
        if (session == null) {
            session = getSessionFactory().openSession();
            // Manual flush mode keeps the temporary session from flushing anything while this read
            // runs.
            session.setFlushMode(FlushMode.MANUAL);
            isNew = true;
        }

        // sql is native SQL, not HQL, so column names below are table column names.
        query = session.createSQLQuery(sql);
        Set<Map.Entry<Integer, String>> entrys = param.entrySet();
        for (Map.Entry<Integer, String> entry : entrys) {
            // Each map key is the positional index for setString, so keys must match the
            // placeholders written into sql.
            query.setString(entry.getKey(), entry.getValue());
        }
        // ALIAS_TO_ENTITY_MAP turns each row into a map from column alias to value, read by name
        // below.
        query.setResultTransformer(Criteria.ALIAS_TO_ENTITY_MAP);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> results = query.list();
        if (null != results && !results.isEmpty()) {
            zoneInfo = new ZoneInfo();
            Map<String, Object> result = results.get(0);
            // zone_id and moid are cast to BigInteger, so the driver must return that type for
            // these columns; zone_type must come back as Integer.
            Long zoneId = ((BigInteger) result.get("zone_id")).longValue();
            // Only the first row is mapped; the other rows are ignored.
            zoneInfo.setZoneId(zoneId);

            zoneInfo.setZoneDesc((String) result.get("zone_desc"));
            zoneInfo.setZoneName((String) result.get("zone_name"));
            Long moid = ((BigInteger) result.get("moid")).longValue();
            zoneInfo.setMoId(moid);
            Integer zoneType = (Integer) result.get("zone_type");
            zoneInfo.setZoneType(zoneType);
            zoneInfo.setPost((String) result.get("post"));
            zoneInfo.setRemark((String) result.get("remark"));
            zoneInfo.setPassword((String) result.get("password"));
            zoneInfo.setContact((String) result.get("contact"));
            zoneInfo.setEmail((String) result.get("email"));
            zoneInfo.setAddress((String) result.get("address"));
            // Contact fields are copied as stored, with no decryption as done in getByZoneId.
            zoneInfo.setTelephone((String) result.get("telephone"));
            zoneInfo.setMobile((String) result.get("mobile"));

        }

        // Only a session opened here is closed; a context-bound session is left for its owner.
        if (isNew) {
            SessionFactoryUtils.closeSession(session);
        }

        return zoneInfo;
    }

    /**
     * 根据安全域5个防护项指标信息转换成sql语句，从DB查询获取ZoneInfo
     * 
     * @param mbps
     * @param pps
     * @param newConn
     * @param currConn
     * @param httpQps
     */
    public ZoneInfo getZoneByDefPolForRestIf(String mbps, String pps, String newConn, String currConn, String httpQps) {
        // Finds zones whose service has UDP, TCP and HTTP flood rows sharing a service_id and
        // matching all five thresholds; the inner selects map service ids to zone ids through
        // t_vsm_zone_service.pkid.
        String sql = "SELECT zone.* FROM t_atic_zone_info zone,(SELECT DISTINCT zone_id FROM t_vsm_zone_service,"
                + "(SELECT udp.service_id FROM t_vsm_zone_udpflood udp ,t_vsm_zone_tcpflood tcp, t_vsm_zone_httpflood http WHERE udp.service_id = tcp.service_id AND tcp.service_id = http.service_id ";
        Map<Integer, String> param = new HashMap<>();
        int index = 0;
        // A null value or the literal string "null" produces an IS NULL test on that column
        // instead of a bound parameter.
        if (null != mbps && !"null".equals(mbps)) {
            // index grows only for bound values: with mbps "100", pps null and newConn "20", the
            // SQL holds alert_speed=?0, synflood_alert_rate IS NULL and tcp_new_srctip_rate=?1.
            sql += " AND udp.alert_speed=?" + index;
            param.put(index++, mbps.trim());
        }
        else {
            sql += " AND (udp.alert_speed IS NULL) ";
        }
        if (null != pps && !"null".equals(pps)) {
            sql += " AND tcp.synflood_alert_rate=?" + index;
            param.put(index++, pps.trim());
        }
        else {
            sql += " AND (tcp.synflood_alert_rate IS NULL) ";
        }
        if (null != newConn && !"null".equals(newConn)) {
            sql += " AND tcp.tcp_new_srctip_rate=?" + index;
            param.put(index++, newConn.trim());
        }
        else {
            sql += " AND (tcp.tcp_new_srctip_rate IS NULL) ";
        }
        if (null != currConn && !"null".equals(currConn)) {
            sql += " AND tcp.tcp_srctip_num=?" + index;
            param.put(index++, currConn.trim());
        }
        else {
            sql += " AND (tcp.tcp_srctip_num IS NULL) ";
        }
        if (null != httpQps && !"null".equals(httpQps)) {
            sql += " AND http.http_dest_qps_alert_rate=?" + index;
            param.put(index++, httpQps.trim());
        }
        else {
            sql += " AND (http.http_dest_qps_alert_rate IS NULL) ";
        }
        // The closing text ends both derived tables and joins their zone ids back to
        // t_atic_zone_info.
        sql += " ) AS serviceIdTemp WHERE t_vsm_zone_service.pkid = serviceIdTemp.service_id) AS zoneIdTemp WHERE zone.zone_id=zoneIdTemp.zone_id;";

        // Only the first matching zone is returned, or null when no zone has exactly these five
        // thresholds.
        ZoneInfo zoneInfo = getZoneInfoForRestIf(sql, param);
        return zoneInfo;
    }

}
