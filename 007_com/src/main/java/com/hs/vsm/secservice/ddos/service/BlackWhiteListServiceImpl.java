/*
 * Keeps per-zone black and white lists of IP ranges and their deployment records. Type 1 is black
 * and type 2 is white. Stored entries go through BlackWhiteListDao, and per-device deployment
 * status goes through BlackWhiteStatusDao. Interactive edits are first staged as pending adds and
 * deletes in BlackWhiteListCache under a page id, while preSaveZoneBlackWhiteListCheck and
 * saveBlackWhiteInfo take explicit add and delete lists for a final check and write. The
 * single-add, cache and pre-save paths refuse a range that crosses an existing one, reporting 1 or
 * 2 for the type it hit, and cap a zone at 1000 entries. Bulk import runs format, self-overlap,
 * stored-overlap and capacity checks in that order, collecting failures as BatchOperation entries;
 * its helpers read the zoneStringAndZoneDesc field, which importSaveBlackWhiteList sets first.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.dao.ZoneDao;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteListDao;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.model.BlackWhiteListInfo;
import com.hs.vsm.secservice.ddos.model.BlackWhiteStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Collaborators are supplied through the setters at the end of the class; none is created here, so
 * each DAO and the device service must be set before any method that uses it runs.
 */
public class BlackWhiteListServiceImpl implements IBlackWhiteListService {
    /**
     * Logger for the ATIC_CBB_POLICY module; queries, saves, cache staging and import failures all
     * write here.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * DAO for the configured entries. Rows carry a deleteFlag used as a soft-delete marker, and
     * the DAO supplies the per-zone count that the 1000-entry cap is checked against.
     */
    private BlackWhiteListDao blackWhiteListDao;
    
    /**
     * DAO for status rows recording which entries were deployed to which device, each with a
     * deploy state string.
     */
    private BlackWhiteStatusDao blackWhiteStatusDao;

    /**
     * Resolves zone names by zone id for the query results, and zones by name for
     * queryZoneDeviceByZoneName.
     */
    private ZoneDao zoneDao;

    /**
     * Used only by checkDeviceType, to look a device up by its id.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Supplies the zone-device rows read by queryZoneDeviceByZoneName.
     */
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
    
    /**
     * This constant and the next two are the only ddosType values that checkDeviceType accepts;
     * any other value, or a missing device, makes it return false.
     */
    private static final int DEVICE_CLEAN_TYPE = 0;

    private static final int DEVICE_DETECT_TYPE = 1;
    
    private static final int DEVICE_MIX_TYPE = 2;
    
    /**
     * Label put in front of every import failure's target name. importSaveBlackWhiteList sets it
     * first, and importBaseCheck, both self checks, both compare helpers and saveImportData read
     * it, so those helpers depend on it being set beforehand. There is one value per instance.
     */
    private String zoneStringAndZoneDesc;

    /**
     * 根据业务逻辑分区id 和 黑名单或者白名单类型 查询所符合条件的黑白名单列表
     */
    @Override
    public List<ZoneBlackWhiteForm> queryBlackWhiteListByZoneIdAndType(
            Long zoneId, int blackWhiteType) {
        logger.info("query blackWhiteList by zoneid and deviceId and type start");
        try {
            List<ZoneBlackWhiteForm> blackWhiteForms = new ArrayList<ZoneBlackWhiteForm>();
            // Reads deployment status rows, not the configured list, for the zone and type; only
            // zone id and type are passed to the DAO.
            List<BlackWhiteStatusInfo> listInfos = blackWhiteStatusDao.queryBlackWhiteByZoneIdAndDeviceIdAndType(
                    zoneId, blackWhiteType);
            for (BlackWhiteStatusInfo bInfo : listInfos) {
                ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
                // 对象拷贝，PO转化成form
                VsmUtil.getInstance().copyProperties(bInfo, form);
                // Each row needs its own zone lookup. Rows whose zone no longer exists or has no
                // name are left out rather than failing the whole query, so the result can be
                // shorter than the DAO result.
                ZoneInfo zoneInfo = zoneDao.getByZoneId(bInfo.getZoneId());
                if(null ==zoneInfo||null ==zoneInfo.getZoneName()){
                    continue;     
                }
                form.setZoneName(zoneInfo.getZoneName());
                // The copy above has already run, so this overwrites any deleteFlag the status row
                // carried: every returned form is marked 1.
                form.setDeleteFlag(1);
                blackWhiteForms.add(form);
            }
            return blackWhiteForms;
        } catch (Exception e) {
            logger.error(e.getMessage());
            // Any failure in the DAO calls, the copy or the zone lookups is logged and rethrown as
            // LegoCheckedException 571805 with the cause attached, so callers see one error code
            // for all of them.
            throw new LegoCheckedException(571805L, e);
        }

    }
    
    /**
     * Reads the configured entries for the zone and type and copies each into a form. No zone name
     * lookup or filtering happens here, and an empty DAO result gives an empty list.
     */
    @Override
    public List<ZoneBlackWhiteForm> queryConfigBlackWhiteListByZoneIdAndType(Long zoneId, int blackWhiteType) {
        List<ZoneBlackWhiteForm> blackWhiteForms = new ArrayList<ZoneBlackWhiteForm>();
        List<BlackWhiteListInfo> listInfos = blackWhiteListDao.getBlackWhiteListByZoneIdAndType(zoneId, blackWhiteType);
        for (BlackWhiteListInfo bInfo : listInfos) {
            ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
            // 对象拷贝，PO转化成form
            VsmUtil.getInstance().copyProperties(bInfo, form);
            blackWhiteForms.add(form);
        }
        return blackWhiteForms;
    }

    /**
     * 根据黑白名单类型查询黑白名单列表
     */
    @Override
    public List<ZoneBlackWhiteForm> queryAllByType(int blackWhiteType,
            Long userId, boolean isAdmin ) {
        logger.info("query blackWhiteList by type start");
        try {
            List<ZoneBlackWhiteForm> blackWhiteForms = new ArrayList<ZoneBlackWhiteForm>();
            // userId and isAdmin go to the DAO unchanged; this method does no filtering by user
            // itself.
            List<BlackWhiteStatusInfo> listInfos = blackWhiteStatusDao.queryAllByType(blackWhiteType, userId, isAdmin);
            for (BlackWhiteStatusInfo bInfo : listInfos) {
                ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
                VsmUtil.getInstance().copyProperties(bInfo, form);
                // 添加zonename字段，用黑名单管理页面显示分区名
                ZoneInfo zInfo = zoneDao.getByZoneId(bInfo.getZoneId());
                // A row whose zone cannot be resolved, or whose zone name is empty, is logged with
                // its zone id and dropped, and the loop goes on with the next row.
                if(null == zInfo || AticUtil.isNull(zInfo.getZoneName())){
                    logger.error("zone ["+bInfo.getZoneId()+"] Info or zone name is null !");
                    continue;
                }
                String zoneName = zInfo.getZoneName();
                form.setZoneName(zoneName);
                
                blackWhiteForms.add(form);
            }
            return blackWhiteForms;
        } catch (Exception e) {
            logger.error(e.getMessage());
            // Same wrapping as the zone query: every exception becomes error 571805, carrying the
            // cause.
            throw new LegoCheckedException(571805L, e);
        }

    }

    /**
     * 返回true为支持设备，false为不支持设备
     * @param deviceId
     * @return
     */
    private boolean checkDeviceType(Long deviceId){
        // An unknown device id yields null here, which counts as unsupported.
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        if(null==aticDevice){
            return false;
        }
        // A device is supported only when its ddosType is exactly one of the three DEVICE_*_TYPE
        // values, 0, 1 or 2.
        if(aticDevice.getDdosType()!=DEVICE_CLEAN_TYPE&&aticDevice.getDdosType()!=DEVICE_DETECT_TYPE&&aticDevice.getDdosType()!=DEVICE_MIX_TYPE){
            return false;
        }
        return true;        
    }
    
    /**
     * 删除选中的多个黑名单或者多个白名单
     */
    @Override
    public void deleteBlackWhiteByForm(List<ZoneBlackWhiteForm> blackWhiteForms) {
        // One DAO delete per form, in list order. There is no error handling here, so an exception
        // from one delete stops the loop and propagates, leaving the earlier deletes already
        // issued.
        for (ZoneBlackWhiteForm form : blackWhiteForms) {
            blackWhiteListDao.deleteBlackWhiteByForm(form);
        }
    }

    /** {@inheritDoc} */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start,
            int pageSize) {

        List<ZoneBlackWhiteForm> blackWhiteForms = new ArrayList<ZoneBlackWhiteForm>();
        Map<Integer, String> condition = new HashMap<Integer, String>();

        // The HQL uses numbered parameters ?0, ?1 and so on, and each value goes into condition
        // under the same index. The leading "1=1" lets every later clause start with AND.
        StringBuffer hql = new StringBuffer();
        hql.append("FROM BlackWhiteListInfo WHERE 1=1 ");
        int index = 0;// 动态赋值key, 生成key
        // Each key other than pkids, sortType and sortName becomes "AND key=?n", with its value
        // bound at n. Keys containing anything besides letters, digits and underscore are skipped
        // silently rather than rejected. For {zoneId=5, pkids=3,4} the result is " AND zoneId=?0
        // AND pkid != ?1 AND pkid != ?2" with condition {0=5, 1=3, 2=4}. The order of the equality
        // clauses follows the map's iteration order.
        for (Map.Entry<String, String> query : queryMap.entrySet()) {
            // 列名直接拼入hql，只接受字母、数字和下划线
            if ((query.getKey().equals("pkids"))
                    || (query.getKey().equals("sortType"))
                    || (query.getKey().equals("sortName"))
                    || !Pattern.matches("^[A-Za-z0-9_]+$", query.getKey())) {
                continue;
            }
            hql.append(" AND " + query.getKey() + "=?" + index);
            condition.put(index++, query.getValue());
        }

        // pkids is a comma-separated list of ids to exclude. A missing key gives no clauses, while
        // an empty string splits to one empty element and still adds one clause.
        String[] pkids = ((null != queryMap.get("pkids")) && (queryMap.get("pkids")
                .split(",").length > 0)) ? queryMap.get("pkids").split(",")
                : new String[] {};

        // index carries on from the loop above, so parameter numbers never repeat.
        for (String id : pkids) {
            hql.append(" AND pkid != ?" + index);
            condition.put(index++, id);
        }

        // 判断具体哪些列需要排序
        String sortType = queryMap.get("sortType");
        String sortName = queryMap.get("sortName");

        // Sorting is added only when both keys exist, sortName matches letters, digits, '|' or
        // '_', and sortType trimmed equals asc or desc ignoring case. The untrimmed sortType is
        // what gets appended. If any test fails, no order clause is added and no error is raised.
        if (null != sortType && null != sortName) {
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)) {
                if (sortType.trim().equalsIgnoreCase("desc")
                        || sortType.trim().equalsIgnoreCase("asc")) {
                    hql.append(" order by " + sortName + "  " + sortType);
                }
            }
        }
        List<BlackWhiteListInfo> list = new ArrayList<BlackWhiteListInfo>();
        // 只有pageSize大于0时才查询分页数据，否则数据列表为空
        if (pageSize > 0) {
            // start and pageSize go to the DAO as given; this method does not check that start is
            // in range.
            list = this.blackWhiteListDao.queryPageByHql(hql.toString(),
                    start, pageSize, condition);
        }
        Paging paging = new Paging();
        ZoneBlackWhiteForm zoneBlackWhiteForm = null;
        for (BlackWhiteListInfo bInfo : list) {
            zoneBlackWhiteForm = new ZoneBlackWhiteForm();
            VsmUtil.getInstance().copyProperties(bInfo,
                    zoneBlackWhiteForm);
            blackWhiteForms.add(zoneBlackWhiteForm);
        }
        paging.setData(blackWhiteForms);
        // The count uses the same HQL and parameters and runs even when pageSize is 0, so a caller
        // can get only the total with an empty data list.
        paging.setCount(blackWhiteListDao.getRowCountByHsql(hql.toString(),
                condition));
        return paging;
    }

    /** {@inheritDoc} */
    @Override
    public int saveZoneBlackWhiteList(ZoneBlackWhiteForm zoneBlackWhiteForm) {
        // Returns 0 when the entry was saved or a soft-deleted match was restored, 1000 when the
        // zone already holds 1000 entries, and 1 or 2 when the new range crosses a stored black or
        // white entry.
        Long zoneId = zoneBlackWhiteForm.getZoneId();
        // A missing zone id throws 630111 before any DAO call.
        if(null==zoneId){
            throw new LegoCheckedException(630111L);
        }
        // 校验所添加的黑名单是否存在 或者所添加白名单是否存在，例如黑名单添加192.168.1.130 32 这条时，他的所对应的黑名单中
        // 必须不存在192.168.1.130 32
        //同名为数据库中不存在该条但是先前删除过的数据，现在添加相同的数据需要将删除标记改回来
        BlackWhiteListInfo blackWhiteListInfoIsExist = blackWhiteListDao.queryBlackWhiteByForm(zoneBlackWhiteForm);
        // A stored match, as found by queryBlackWhiteByForm, is restored with deleteFlag 0 and
        // returns 0 before the count and overlap checks. Restoring an entry is therefore never
        // blocked by the 1000 cap.
        if(blackWhiteListInfoIsExist!=null){
            blackWhiteListInfoIsExist.setDeleteFlag(0);
            blackWhiteListDao.update(blackWhiteListInfoIsExist);
            return 0;
        }
        
        int blackWhiteInfoListNumber = blackWhiteListDao
                .getBlackWhiteListNumberByZoneId(zoneId);
        // Hitting the cap is reported as the return value, not as an exception. With 1000 stored
        // entries the method returns 1000 and saves nothing.
        if (blackWhiteInfoListNumber >= 1000) {
            return 1000;
        }
        List<BlackWhiteListInfo> blackWhiteInfoList = blackWhiteListDao
                .getBlackWhiteListByZoneId(zoneId);
        // 校验，用户要保存的新的黑名单条目在已有的黑名单库中是否存在。
        if (blackWhiteInfoList.size() > 0) {
            // The first crossing stored entry decides the code: 1 for black, 2 for white. That
            // code goes straight back to the caller.
            int resultStr = checkIpAndMaskInBlackWhiteList(blackWhiteInfoList,
                    zoneBlackWhiteForm);
            if (0 != resultStr) {
                // 表示已经添加过了此条记录，不需要添加，即表示提示用户，已经添加过了此条记录，停止前台对新增加的记录的添加操作
                return resultStr;
            }
        }
        // Reached only with no match, room left and no crossing; the form's fields become a new
        // stored row and the method returns 0.
        BlackWhiteListInfo blackWhiteListInfo = new BlackWhiteListInfo();
        VsmUtil.getInstance().copyProperties(zoneBlackWhiteForm,
                blackWhiteListInfo);
        logger.info("save zone blacklist or whitelist :"
                + blackWhiteListInfo.toString());
        blackWhiteListDao.save(blackWhiteListInfo);
        return 0;
    }

    @Override
    public int saveZoneBlackWhiteListCache(
            ZoneBlackWhiteForm zoneBlackWhiteForm) {
        Long zoneId = zoneBlackWhiteForm.getZoneId();
        // Same zone-id rule as saveZoneBlackWhiteList. This variant never writes to the database;
        // it only checks the entry and stages it in the page's cache.
        if(null==zoneId){
            throw new LegoCheckedException(630111L);
        }
        //同名为数据库中不存在该条但是先前删除过的数据，这里只加入缓存，应用时再将删除标记改回来
        // 首先获取本地要预删除的黑白名单数据
        List<ZoneBlackWhiteForm> cacheDelBlackList = BlackWhiteListCache
                .getInstance().getZoneBlackDeleteList(
                        zoneBlackWhiteForm.getZoneBlackWhitePageId());
        List<ZoneBlackWhiteForm> cacheDelWhiteList = BlackWhiteListCache
                .getInstance().getZoneWhiteDeleteList(
                        zoneBlackWhiteForm.getZoneBlackWhitePageId());
        // Stays null when nothing is staged for deletion. Otherwise it holds the pkids of every
        // staged black and white delete, so the DAO leaves out rows the user has already removed
        // on this page.
        List<Long> pkidsExpect = null;
        if (cacheDelBlackList.size() > 0 || cacheDelWhiteList.size() > 0) {
            List<ZoneBlackWhiteForm> list = new ArrayList<ZoneBlackWhiteForm>();
            list.addAll(cacheDelBlackList);
            list.addAll(cacheDelWhiteList);
            pkidsExpect = list.stream()
                    .map(each -> {
						return each.getPkid();
					}).collect(Collectors.toList());
        }
        // 从数据库查询出该分区的黑白名单，排除本地预删除的数据
        List<BlackWhiteListInfo> blackWhiteInfoList = blackWhiteListDao
                .getBlackWhiteListByZoneId(zoneId, pkidsExpect);
        // 再获得本地缓存所预添加进来的数据，与库中数据合计>=1000时返回1000
        List<ZoneBlackWhiteForm> cacheAddBlackList = BlackWhiteListCache
                .getInstance().getZoneBlackAddList(
                        zoneBlackWhiteForm.getZoneBlackWhitePageId());
        List<ZoneBlackWhiteForm> cacheAddWhiteList = BlackWhiteListCache
                .getInstance().getZoneWhiteAddList(
                        zoneBlackWhiteForm.getZoneBlackWhitePageId());
        // Capacity counts stored rows minus staged deletes plus staged adds of both types. For
        // example, 995 stored rows with 3 of them staged for deletion and 6 staged adds gives 992
        // + 6 = 998, so this add goes on. A total of 1000 returns 1000.
        if (blackWhiteInfoList.size() + cacheAddBlackList.size()
                + cacheAddWhiteList.size() >= 1000) {
            return 1000;
        }

        List<ZoneBlackWhiteForm> zoneBlackWhiteFormDB = new ArrayList<ZoneBlackWhiteForm>();
        // Stored rows are copied into forms with Spring BeanUtils so they can be checked in one
        // list together with the staged forms.
        for (BlackWhiteListInfo dbInfo : blackWhiteInfoList) {
            ZoneBlackWhiteForm z = new ZoneBlackWhiteForm();
            BeanUtils.copyProperties(dbInfo, z);
            zoneBlackWhiteFormDB.add(z);
        }

        // 校验，用户要保存的新的黑名单条目在已有的黑名单库中是否存在。
        if (cacheAddBlackList.size() > 0 || cacheAddWhiteList.size() > 0
                || zoneBlackWhiteFormDB.size() > 0) {
            // Staged adds come first in the list, so a crossing with another pending add on this
            // page is reported just as a crossing with a stored entry would be.
            List<ZoneBlackWhiteForm> list = new ArrayList<ZoneBlackWhiteForm>();
            list.addAll(cacheAddBlackList);
            list.addAll(cacheAddWhiteList);
            list.addAll(zoneBlackWhiteFormDB);
            int resultStr = checkCacheIpAndMaskInBlackWhiteList(list,
                    zoneBlackWhiteForm);
            if (0 != resultStr) {
                // 表示已经添加过了此条记录，不需要添加，即表示提示用户，已经添加过了此条记录，停止前台对新增加的记录的添加操作
                return resultStr;
            }
        }

        // This object exists only for the log line below; the cache receives the form itself.
        BlackWhiteListInfo blackWhiteListInfo = new BlackWhiteListInfo();
        VsmUtil.getInstance().copyProperties(zoneBlackWhiteForm,
                blackWhiteListInfo);
        logger.info("save zone blacklist or whitelist :"
                + blackWhiteListInfo.toString());
        // 说明所付进来的就是黑名单
        if (null != zoneBlackWhiteForm.getBlackWhiteType()
                && zoneBlackWhiteForm.getBlackWhiteType() == 1) {
            logger.info("saveZoneBlackWhiteListCache 1 zoneBlackWhitePageId ="
                    + zoneBlackWhiteForm.getZoneBlackWhitePageId()
                    + " insertPreAddBlackInfo = "
                    + zoneBlackWhiteForm.toString());
            BlackWhiteListCache.getInstance().insertPreAddBlackInfo(
                    zoneBlackWhiteForm.getZoneBlackWhitePageId(),
                    zoneBlackWhiteForm);
        } else if (null != zoneBlackWhiteForm.getBlackWhiteType()
                && zoneBlackWhiteForm.getBlackWhiteType() == 2) {
            logger.info("saveZoneBlackWhiteListCache 2 zoneBlackWhitePageId ="
                    + zoneBlackWhiteForm.getZoneBlackWhitePageId()
                    + " insertPreAddWhiteInfo = "
                    + zoneBlackWhiteForm.toString());
            BlackWhiteListCache.getInstance().insertPreAddWhiteInfo(
                    zoneBlackWhiteForm.getZoneBlackWhitePageId(),
                    zoneBlackWhiteForm);
        }
        return 0;
    }

    @Override
    public boolean preSaveZoneBlackWhiteListCheck(long zoneId,
                                                  List<ZoneBlackWhiteForm> toadd,
                                                  List<ZoneBlackWhiteForm> todelete) {
        // pkids of the rows being deleted. It is null when there are none, so the DAO returns
        // every stored row of the zone.
        List<Long> pkidsExpect = null;
        if (null != todelete && todelete.size() > 0) {
            pkidsExpect = todelete.stream()
                    .map(each -> {
						return each.getPkid();
					}).collect(Collectors.toList());
        }
        // 从数据库查询出该分区的黑白名单，排除所有需要预删除的数据。
        List<BlackWhiteListInfo> blackWhiteInfoList = blackWhiteListDao
                .getBlackWhiteListByZoneId(zoneId, pkidsExpect);

        // Keyed by pkid. Rows without a pkid are left out of the overlap check but still counted
        // in the capacity check, which uses the list size.
        Map<Long,ZoneBlackWhiteForm> dbBlackWhiteMap = new HashMap<>();
        if(blackWhiteInfoList.size()>0){
            for (BlackWhiteListInfo info : blackWhiteInfoList){
                if(null!=info && null!=info.getPkid()){
                    ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
                    BeanUtils.copyProperties(info,zoneBlackWhiteForm);
                    dbBlackWhiteMap.put(info.getPkid(),zoneBlackWhiteForm);
                }
            }
        }

        // 库中数量+新增数量不能大于1000
        if (blackWhiteInfoList.size() + toadd.size() > 1000) {
            LegoCheckedException e = new LegoCheckedException(1000L);
            throw e;

        }

        // 校验，用户要保存的新的黑名单条目在已有的黑名单库中是否存在
        if (dbBlackWhiteMap.size() > 0) {// 存在已经使用的黑名单或者白名单
            // Each row to add is checked only against the remaining stored rows, not against the
            // other rows in toadd. The first crossing throws with code 1 or 2 and attaches the
            // offending form as the accessory result.
            for (ZoneBlackWhiteForm zoneBlackWhiteForm : toadd) {
                int resultStr = checkIpAndMaskInBlackWhiteList(dbBlackWhiteMap,
                        zoneBlackWhiteForm);
                if (0 != resultStr) {
                    // 表示已经添加过了此条记录，不需要添加，即表示提示用户，已经添加过了此条记录，停止前台对新增加的记录的添加操作
                    LegoCheckedException e = new LegoCheckedException(resultStr);
                    e.setAccessoryResult(zoneBlackWhiteForm);
                    throw e;
                }
            }
        }
        // Returns true only when no check threw; it never returns false.
        return true;
    }

    /**
     * 这里首先要进行校验，用户要保存的新的黑名单条目在已有的黑名单库中是否存在。
     * 
     * ipAddress = 192.168.1.130 mask =32
     * 
     * blackWhiteListInfoList 中有一条 ipAddress = 192.168.1.0 mask =24
     * 
     * 因为 根据mask的长度产生的网段 包含192.168.1.130 所以需要将前端的这条数据忽略。
     * 
     * @param blackWhiteListInfoList
     * @param zoneBlackWhiteForm
     * @return
     */
    private int checkIpAndMaskInBlackWhiteList(
            List<BlackWhiteListInfo> blackWhiteListInfoList,
            ZoneBlackWhiteForm zoneBlackWhiteForm) {
        // 根据用户要增加的黑白名单条目比对所有的已经存在的已选中的黑白名单。
        // 校验，用户要保存的新的黑名单条目在已有的黑名单库中是否存在。

        String[] srcIpRange = IPUtil.getSubnetRange(
                zoneBlackWhiteForm.getIpAddress(), zoneBlackWhiteForm.getMask());
        // Entries are checked in list order and the first crossing ends the search. A crossing
        // entry whose type is neither 1 nor 2 is passed over, and the loop continues with the next
        // entry.
        for (BlackWhiteListInfo blackWhiteListInfo : blackWhiteListInfoList) {

            String[] destNetRange = IPUtil.getSubnetRange(
                    blackWhiteListInfo.getIpAddress(),
                    blackWhiteListInfo.getMask());

            if (IPUtil4Atic.isCrossIpRange(destNetRange, srcIpRange)) {
                if (blackWhiteListInfo.getBlackWhiteType() == 1) {
                    logger.error("blackWhiteListInfo "
                            + blackWhiteListInfo.toString()
                            + ";zoneBlackWhiteForm "
                            + zoneBlackWhiteForm.toString());
                    return 1;
                } else if (blackWhiteListInfo.getBlackWhiteType() == 2) {
                    logger.error("blackWhiteListInfo "
                            + blackWhiteListInfo.toString()
                            + ";zoneBlackWhiteForm "
                            + zoneBlackWhiteForm.toString());
                    return 2;
                }
            }

        }
        // 走到这一步表示所保存的数据在现有库中没有，正常保存即可。
        return 0;
    }

    /**
     * Same check as the list version, but over forms, for the cache path where staged adds and
     * stored rows are mixed. The same first-match and type rules apply.
     */
    private int checkCacheIpAndMaskInBlackWhiteList(
            List<ZoneBlackWhiteForm> blackWhiteListInfoList,
            ZoneBlackWhiteForm zoneBlackWhiteForm) {
        // 根据用户要增加的黑白名单条目比对所有的已经存在的已选中的黑白名单。
        // 校验，用户要保存的新的黑名单条目在已有的黑名单库中是否存在。

        String[] srcIpRange = IPUtil.getSubnetRange(
                zoneBlackWhiteForm.getIpAddress(), zoneBlackWhiteForm.getMask());
        for (ZoneBlackWhiteForm blackWhiteListInfo : blackWhiteListInfoList) {

            String[] destNetRange = IPUtil.getSubnetRange(
                    blackWhiteListInfo.getIpAddress(),
                    blackWhiteListInfo.getMask());

            if (IPUtil4Atic.isCrossIpRange(destNetRange, srcIpRange)) {
                if (blackWhiteListInfo.getBlackWhiteType() == 1) {
                    logger.error("blackWhiteListInfo "
                            + blackWhiteListInfo.toString()
                            + ";zoneBlackWhiteForm "
                            + zoneBlackWhiteForm.toString());
                    return 1;
                } else if (blackWhiteListInfo.getBlackWhiteType() == 2) {
                    logger.error("blackWhiteListInfo "
                            + blackWhiteListInfo.toString()
                            + ";zoneBlackWhiteForm "
                            + zoneBlackWhiteForm.toString());
                    return 2;
                }
            }

        }
        // 走到这一步表示所保存的数据在现有库中没有，正常保存即可。
        return 0;
    }

    /**
     * 与库中已有的黑白名单比对网段是否交叉
     * @param blackWhiteMapDB
     * @param zoneBlackWhiteForm
     * @return
     */
    private int checkIpAndMaskInBlackWhiteList(
            Map<Long, ZoneBlackWhiteForm> blackWhiteMapDB,
            ZoneBlackWhiteForm zoneBlackWhiteForm) {
        // 根据用户要增加的黑白名单条目比对所有的已经存在的已选中的黑白名单。
        // 校验，用户要保存的新的黑名单条目在已有的黑名单库中是否存在。

        String[] srcIpRange = IPUtil.getSubnetRange(
                zoneBlackWhiteForm.getIpAddress(), zoneBlackWhiteForm.getMask());
        // Same first-match rule, but iteration follows HashMap order. If a range crosses both a
        // black and a white entry, which code comes back is not fixed.
        for (Map.Entry<Long,ZoneBlackWhiteForm> blackWhiteListInfoEach : blackWhiteMapDB.entrySet()) {

            String[] destNetRange = IPUtil.getSubnetRange(
                    blackWhiteListInfoEach.getValue().getIpAddress(),
                    blackWhiteListInfoEach.getValue().getMask());

            if (IPUtil4Atic.isCrossIpRange(destNetRange, srcIpRange)) {
                if (blackWhiteListInfoEach.getValue().getBlackWhiteType() == 1) {
                    logger.error("blackWhiteListInfo "
                            + blackWhiteListInfoEach.getValue().toString()
                            + ";zoneBlackWhiteForm "
                            + zoneBlackWhiteForm.toString());
                    return 1;
                } else if (blackWhiteListInfoEach.getValue().getBlackWhiteType() == 2) {
                    logger.error("blackWhiteListInfo "
                            + blackWhiteListInfoEach.getValue().toString()
                            + ";zoneBlackWhiteForm "
                            + zoneBlackWhiteForm.toString());
                    return 2;
                }
            }

        }
        // 走到这一步表示所保存的数据在现有库中没有，正常保存即可。
        return 0;
    }

    @Override
    public BatchOperationResult batchDelZoneBlackWhiteList(
            List<BatchOperation> boList,
            List<ZoneBlackWhiteForm> delZoneBlackListFormCacheList,
            String zoneBlackWhitePageId) {
        // Forms the caller already holds are staged as pending deletes under the page id, with no
        // database lookup. Nothing in this method removes stored rows.
        if (null != delZoneBlackListFormCacheList) {
            for (ZoneBlackWhiteForm zoneBlackWhite : delZoneBlackListFormCacheList) {
                // 说明所付进来的就是黑名单
                if (null != zoneBlackWhite.getBlackWhiteType()
                        && zoneBlackWhite.getBlackWhiteType() == 1) {
                    logger.info("batchDelZoneBlackWhiteList 1 zoneBlackWhitePageId="
                            + zoneBlackWhitePageId
                            + "zoneBlackWhite"
                            + zoneBlackWhite.toString());
                    BlackWhiteListCache.getInstance().insertPreDeleteBlackInfo(
                            zoneBlackWhitePageId, zoneBlackWhite);
                } else if (null != zoneBlackWhite.getBlackWhiteType()
                        && zoneBlackWhite.getBlackWhiteType() == 2) {
                    logger.info("batchDelZoneBlackWhiteList 2 zoneBlackWhitePageId="
                            + zoneBlackWhitePageId
                            + "zoneBlackWhite"
                            + zoneBlackWhite.toString());
                    BlackWhiteListCache.getInstance().insertPreDeleteWhiteInfo(
                            zoneBlackWhitePageId, zoneBlackWhite);
                }
            }

        }

        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        if (null != boList && !boList.isEmpty()) {
            // Each target id is looked up. A missing row is only logged, and since nothing is
            // thrown it is counted as a success in the totals below.
            for (BatchOperation bo : boList) {
                try {
                    BlackWhiteListInfo blackWhiteListInfo = blackWhiteListDao
                            .query(bo.getTargetId());
                    if(null==blackWhiteListInfo){
                    	logger.error("delete black white list : "
                                + getcleanedMessage(bo.getTargetName())
                                + " failed, not exists");
                    }else{
                        ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
                        VsmUtil.getInstance().copyProperties(blackWhiteListInfo, zoneBlackWhiteForm);
                        // The operation's target name replaces the zone name on the staged form.
                        zoneBlackWhiteForm.setZoneName(bo.getTargetName());
                        if (null != zoneBlackWhiteForm.getBlackWhiteType()
                                && zoneBlackWhiteForm.getBlackWhiteType() == 1) {
                            logger.info("zoneBlackWhitePageId ="
                                    + zoneBlackWhitePageId
                                    + " insertPreDeleteBlackInfo = "
                                    + zoneBlackWhiteForm.toString());
                            BlackWhiteListCache.getInstance()
                                    .insertPreDeleteBlackInfo(zoneBlackWhitePageId,
                                            zoneBlackWhiteForm);
                        } else if (null != zoneBlackWhiteForm.getBlackWhiteType()
                                && zoneBlackWhiteForm.getBlackWhiteType() == 2) {
                            logger.info("zoneBlackWhitePageId ="
                                    + zoneBlackWhitePageId
                                    + " insertPreDeleteWhiteInfo = "
                                    + zoneBlackWhiteForm.toString());
                            BlackWhiteListCache.getInstance()
                                    .insertPreDeleteWhiteInfo(zoneBlackWhitePageId,
                                            zoneBlackWhiteForm);
                        }
                        // The operation log gets the black or white message key and the entry's
                        // address/mask string as its single parameter; an entry of another type
                        // gets only the parameter.
                        String[] detailPara = new String[] { zoneBlackWhiteForm
                                .getIpAddressAndMask() };
                        if (blackWhiteListInfo.getBlackWhiteType() == 1) {
                            bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.blacklist.ip.oplog.del");
                        } else if (blackWhiteListInfo.getBlackWhiteType() == 2) {
                            bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.whitelist.ip.oplog.del");
                        }
                        bo.setDetailParam(detailPara);
                   
                        logger.info("delete black white list : "
                                + getcleanedMessage(bo.getTargetName())
                                + "successfully.");
                    }
                } catch (Exception e) {
                    // Only exceptions count as failures. The operation gets error code 572218 and
                    // the loop moves on to the next target.
                    fail++;
                    bo.setErrorCode(572218L);
                    logger.error("delete black white list : "
                            + getcleanedMessage(bo.getTargetName()) + " failed. "
                            + e.getMessage());
                }
            }
            result.setResult(boList);
            result.setFailCount(fail);
            result.setTotalCount(boList.size());
            // Succeeded is total minus failures; with 5 targets of which one throws, the totals
            // are 5, 4 and 1.
            result.setSucceedCount(boList.size() - fail);
            logger.info("delete black white list result" + " : total = "
                    + result.getTotalCount() + ", success = "
                    + result.getSucceedCount() + ", fail = "
                    + result.getFailCount());
            return result;
        }
        // With a null or empty boList the result comes back with none of its fields set, after any
        // caller forms have been staged.
        return result;
    }

    @Override
    public ZoneBlackWhiteForm findById(long pkid) {
        // An unknown id gives a blank form rather than null, so callers must inspect its fields to
        // tell a miss.
        ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
        BlackWhiteListInfo blackWhiteListInfo = blackWhiteListDao
                .query(pkid);
        if(null!=blackWhiteListInfo){
        	VsmUtil.getInstance().copyProperties(blackWhiteListInfo,
    				zoneBlackWhiteForm);
        }
        return zoneBlackWhiteForm;
    }

    @Override
    public void updateDeleteFlagById(long pkid) {
        BlackWhiteListInfo blackWhiteListInfo = blackWhiteListDao
                .query(pkid);
        // Soft delete: the row stays stored with deleteFlag 1, and an unknown id does nothing.
        // saveZoneBlackWhiteList and saveBlackWhiteInfo restore such a row by setting the flag
        // back to 0.
        if(blackWhiteListInfo!=null){
            //查询出来修改标记
            blackWhiteListInfo.setDeleteFlag(1);
            blackWhiteListDao.update(blackWhiteListInfo);
        }
    }

    @Override
    public void batchDelAllZoneBlackWhiteList(
            ZoneBlackWhiteForm zoneBlackWhiteForm) {
        Long zoneId = zoneBlackWhiteForm.getZoneId();
        Integer blackWhiteType = zoneBlackWhiteForm.getBlackWhiteType();
        // Zone and type go straight to the DAO, and no page cache is touched, unlike the overload
        // below.
        blackWhiteListDao.deleteAllZoneBlackWhiteList(zoneId, blackWhiteType);
    }
    /**
     * 
     * @param zoneBlackWhiteForm
     *            zoneId = 2 zoneName = zone2 blackWhiteType = 1 执行一键删除操作时
     *            判断当前zone下黑名单有多少数据 相应的删除缓存中的数据条数
     * 
     * @param zoneBlackWhitePageId
     */

    @Override
    public void batchDelAllZoneBlackWhiteList(
            ZoneBlackWhiteForm zoneBlackWhiteForm, String zoneBlackWhitePageId) {
        Long zoneId = zoneBlackWhiteForm.getZoneId();
        Integer blackWhiteType = zoneBlackWhiteForm.getBlackWhiteType();
        String zoneName = zoneBlackWhiteForm.getZoneName();
        // Every stored entry of the given type is staged as a pending delete for the page, each
        // carrying the caller's zone name. Then clearBlackAll or clearWhiteAll is called for that
        // page. A type other than 1 or 2 does nothing.
        if (null != blackWhiteType && blackWhiteType == 1) {
            List<BlackWhiteListInfo> list = blackWhiteListDao
                    .getBlackWhiteListByZoneIdAndType(zoneId, blackWhiteType);
            logger.info("batchDelAllZoneBlackWhiteList 1 zoneBlackWhitePageId ="
                    + zoneBlackWhitePageId
                    + " batchDelAllZoneBlackList size = " + list.size());
            for (BlackWhiteListInfo info : list) {
                // Null rows from the DAO are skipped rather than staged.
                if (null == info) {
                    continue;
                }
                ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
                BeanUtils.copyProperties(info, form);
                form.setZoneName(zoneName);
                BlackWhiteListCache.getInstance().insertPreDeleteBlackInfo(
                        zoneBlackWhitePageId, form);
            }
            logger.info("batchDelAllZoneBlackWhiteList 1 zoneBlackWhitePageId ="
                    + zoneBlackWhitePageId + " clearBlackAll");
            BlackWhiteListCache.getInstance().clearBlackAll(zoneBlackWhitePageId);
        } else if (null != blackWhiteType && blackWhiteType == 2) {
            List<BlackWhiteListInfo> list = blackWhiteListDao
                    .getBlackWhiteListByZoneIdAndType(zoneId, blackWhiteType);
            logger.info("batchDelAllZoneBlackWhiteList 2 zoneBlackWhitePageId ="
                    + zoneBlackWhitePageId + " batchDelAllZoneWhiteList size = "
                    + list.size());
            for (BlackWhiteListInfo info : list) {
                if (null == info) {
                    continue;
                }
                ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
                BeanUtils.copyProperties(info, form);
                form.setZoneName(zoneName);
                BlackWhiteListCache.getInstance().insertPreDeleteWhiteInfo(
                        zoneBlackWhitePageId, form);
            }
            logger.info("batchDelAllZoneBlackWhiteList 2 zoneBlackWhitePageId ="
                    + zoneBlackWhitePageId + " clearWhiteAll");
            BlackWhiteListCache.getInstance().clearWhiteAll(zoneBlackWhitePageId);
        }
    }

    /**
     * 根据设备id 和 业务逻辑分区id 和 状态为已下发状态 查询zone_device_black_white_status表
     * 
     */
    @Override
    public List<ZoneBlackWhiteForm> queryDoBlackWhiteListByZoneIdAndDeviceId(Long zoneId, Long deviceId) {

        logger.info("query blackWhiteList by zoneid and deviceId and type start");

        List<ZoneBlackWhiteForm> blackWhiteForms = new ArrayList<ZoneBlackWhiteForm>();
        List<BlackWhiteStatusInfo> listInfos = blackWhiteStatusDao
                .getDoBlackWhiteByZoneIdAndDeviceIdAndType(zoneId, deviceId, 1);
        for (BlackWhiteStatusInfo bInfo : listInfos) {
            ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
            // 对象拷贝，PO转化成form
            VsmUtil.getInstance().copyProperties(bInfo, form);
            blackWhiteForms.add(form);
        }
        return blackWhiteForms;
    }
    
    
    @Override
    public void batchSaveDoDeployStatus(List<ZoneBlackWhiteForm> blackWhiteFormList,String deployState) {      
        for(ZoneBlackWhiteForm blackWhiteForm : blackWhiteFormList){
        	// Clearing pkid on the caller's form makes the lookup match on the other fields and
        	// keeps a new status row from taking the configured entry's pkid. This changes the
        	// caller's objects.
        	blackWhiteForm.setPkid(null);
        	BlackWhiteStatusInfo statusInfo = blackWhiteStatusDao.queryBlackWhiteByForm(blackWhiteForm);
        	// When no status row matches, a new one is built from the form; in both cases only the
        	// deploy state is then changed before the row is saved.
        	if(null == statusInfo){
        		statusInfo = new BlackWhiteStatusInfo();
        		VsmUtil.getInstance().copyProperties(blackWhiteForm, statusInfo);
        	}
        	statusInfo.setDeployState(deployState);
        	blackWhiteStatusDao.createOrUpdate(statusInfo);
        }
    }
    
    @Override
    public void batchDeleteUnDeployStatus(List<ZoneBlackWhiteForm> blackWhiteFormList) {      
        for(ZoneBlackWhiteForm blackWhiteForm : blackWhiteFormList){
            // Each form removes its matching status rows through the DAO, one call per form.
            blackWhiteStatusDao.deleteByblackWhiteForm(blackWhiteForm);
        }
    }
    
    @Override
    public void singleSaveDoDeployStatus(ZoneBlackWhiteForm blackWhiteForm,String deployState) {      
    	// Same logic as batchSaveDoDeployStatus for a single form, including clearing the caller's
    	// pkid.
    	blackWhiteForm.setPkid(null);
    	BlackWhiteStatusInfo statusInfo = blackWhiteStatusDao.queryBlackWhiteByForm(blackWhiteForm);
    	if(null == statusInfo){
    		statusInfo = new BlackWhiteStatusInfo();
    		VsmUtil.getInstance().copyProperties(blackWhiteForm, statusInfo);
    	}
    	statusInfo.setDeployState(deployState);
    	blackWhiteStatusDao.createOrUpdate(statusInfo);
    }
    
    @Override
    public void singleDeleteUnDeployStatus(ZoneBlackWhiteForm blackWhiteForm) {      
    	blackWhiteStatusDao.deleteByblackWhiteForm(blackWhiteForm);
    }
    
    /**
     * 根据设备id 和 业务逻辑分区id 和 状态为已下发 查询zone_device_black_white_status表
     * 
     */
    @Override
    public List<ZoneWhiteForm> queryDoWhiteListByZoneIdAndDeviceId(Long zoneId, Long deviceId) {

        logger.info("query blackWhiteList by zoneid and deviceId and type start");

        List<ZoneWhiteForm> blackWhiteForms = new ArrayList<ZoneWhiteForm>();
        List<BlackWhiteStatusInfo> listInfos = blackWhiteStatusDao
                .getDoBlackWhiteByZoneIdAndDeviceIdAndType(zoneId, deviceId, 2);
        for (BlackWhiteStatusInfo bInfo : listInfos) {
            ZoneWhiteForm form = new ZoneWhiteForm();
            // 对象拷贝，PO转化成form
            VsmUtil.getInstance().copyProperties(bInfo, form);
            blackWhiteForms.add(form);
        }
        return blackWhiteForms;
    }

    /**
     * 根据分区名 查询zone_device_deploy_status表
     * 
     */
    @Override
    public List<ZoneDeviceForm> queryZoneDeviceByZoneName(String zoneName) {

        List<ZoneDeviceForm> zoneDeviceForms = new ArrayList<ZoneDeviceForm>();

        ZoneInfo zoneInfo = zoneDao.getZoneByName(zoneName);
        // An unknown zone name, or a zone whose type is 1, gives an empty list.
        if (null == zoneInfo || zoneInfo.getZoneType() == 1) {
            return zoneDeviceForms;
        }

        List<ZoneDeviceDeployStatusInfo> deployStatusInfos = zoneDeviceDeployStatusDao
                .queryByZoneId2(zoneInfo.getZoneId());
        if (deployStatusInfos.size() <= 0) {
            return zoneDeviceForms;
        }
        // Each deployment row becomes a form carrying only the zone id and device id.
        for (ZoneDeviceDeployStatusInfo info : deployStatusInfos) {
            checkDeviceType(info.getDeviceId());
            ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
            zoneDeviceForm.setZoneId(zoneInfo.getZoneId());
            zoneDeviceForm.setDeviceId(info.getDeviceId());
            zoneDeviceForms.add(zoneDeviceForm);
        }
        return zoneDeviceForms;
    }
    
    @Override
    public BatchOperationResult importSaveBlackWhiteList(List<ZoneBlackWhiteForm> batchZoneBlackWhiteFormList,
            List<BatchOperation> frontOperationList,
            String zoneAndZoneDesc,
            Long zoneId) {
        // Start time for the elapsed-seconds log line at the end.
        long time = System.currentTimeMillis();
        // Must run before any helper below, since every failure entry they create builds its
        // target name from this value.
        this.setZoneStringAndZoneDesc(zoneAndZoneDesc);
        logger.info("entry importSaveNewBlackList()");
        BatchOperationResult result = new BatchOperationResult();
        //计算是否在添加之前ip是否是8-128之间 组装blackWhiteListInfoList 所需的startIpLong和endIpLong
        List<ZoneBlackWhiteForm> baseCheckDataListIpv4 = new ArrayList<>();
        List<ZoneBlackWhiteForm> baseCheckDataListIpv6 = new ArrayList<>();
        // Stage one: rows with an invalid address or mask become failures, and valid rows are
        // split by address family with their ranges filled in.
        importBaseCheck(batchZoneBlackWhiteFormList, frontOperationList, zoneId, baseCheckDataListIpv4,
				baseCheckDataListIpv6);
        
        //对导入的数据本身进行ip检验
        List<ZoneBlackWhiteForm> selfCheckDataListIpv4 = new ArrayList<>();
        List<ZoneBlackWhiteForm> selfCheckDataListIpv6 = new ArrayList<>();
        // Stage two: rows that cross an earlier accepted row of the same import, within the same
        // family, are failed.
        selfCheckIpV4(selfCheckDataListIpv4, baseCheckDataListIpv4, frontOperationList);
        
		selfCheckIpV6(selfCheckDataListIpv6, baseCheckDataListIpv6, frontOperationList);
        //从库中中取出数据
        
        List<BlackWhiteListInfo> dbListIp = blackWhiteListDao.getBlackWhiteListByZoneId(zoneId);
        List<ZoneBlackWhiteForm> dbListIpV4 = new ArrayList<>();
        List<ZoneBlackWhiteForm> dbListIpV6 = new ArrayList<>();
        ipBlackTypeGroup(dbListIp, dbListIpV4, dbListIpV6);
        
        //对导入的数据与库中的数据进行 比对判断
        List<ZoneBlackWhiteForm> errorIpV4List = new ArrayList<>();
        List<ZoneBlackWhiteForm> errorIpV6List = new ArrayList<>();
        //对导入的数据与库中的数据进行 ipv4最终比对判断
        bListIpV4Compar(dbListIpV4, selfCheckDataListIpv4, errorIpV4List, frontOperationList);
        //错误的白名单list中的ip和导入的白名单list对比去除和db有冲突的白名单 剩下ipv4的最终list 但是前端还有显示需要
        List<ZoneBlackWhiteForm> needRemoveIpV4List = new ArrayList<>();
        // Rows are matched to conflicts by start address string, not by identity, and every
        // accepted row with a matching start is removed before saving.
        if (!selfCheckDataListIpv4.isEmpty()) {
        	for (ZoneBlackWhiteForm zoneForm : selfCheckDataListIpv4) {
				for (ZoneBlackWhiteForm errorZoneForm : errorIpV4List) {
					if(null != zoneForm && null != errorZoneForm && zoneForm.getStartIp().equals(errorZoneForm.getStartIp())){
						needRemoveIpV4List.add(zoneForm);
					}
				}
			}
        	if (!needRemoveIpV4List.isEmpty()) {
				selfCheckDataListIpv4.removeAll(needRemoveIpV4List);
        	}
        }
        
        
        //对导入的数据与库中的数据进行 ipv6最终比对判断，排序计算
        bListIpV6Compar (dbListIpV6, selfCheckDataListIpv6, errorIpV6List, frontOperationList);
        List<ZoneBlackWhiteForm> needRemoveIpV6List = new ArrayList<>();
        if (!selfCheckDataListIpv6.isEmpty()) {
        	for (ZoneBlackWhiteForm zoneForm : selfCheckDataListIpv6) {
				for (ZoneBlackWhiteForm errorZoneForm : errorIpV6List) {
					if(null != zoneForm && null != errorZoneForm && zoneForm.getStartIp().equals(errorZoneForm.getStartIp())){
						needRemoveIpV6List.add(zoneForm);
					}
				}
			}
        	if (!needRemoveIpV6List.isEmpty()) {
				selfCheckDataListIpv6.removeAll(needRemoveIpV6List);
        	}
        }
        
        // dbSize starts at the stored count and grows by the number of IPv4 rows actually saved,
        // so the IPv6 save sees only the capacity left. With 990 stored and 15 accepted IPv4 rows,
        // 10 are saved and 5 fail; dbSize becomes 990 + min(15, 10) = 1000, and every IPv6 row
        // then fails with 631080.
        int dbSize = dbListIp.size();
        if(!selfCheckDataListIpv4.isEmpty()){
        	saveImportData(selfCheckDataListIpv4, frontOperationList, dbSize);
        	dbSize += Math.min(selfCheckDataListIpv4.size(), Math.max(0, 1000 - dbSize));
        } 
        if(!selfCheckDataListIpv6.isEmpty()){
        	saveImportData(selfCheckDataListIpv6, frontOperationList, dbSize);
        }
        // Copies frontOperationList, which holds the failure entries plus anything the caller had
        // already put in it.
        List<BatchOperation> batList = new ArrayList<>();
        for (BatchOperation batchOperation : frontOperationList) {
			batList.add(batchOperation);
		}
                
        result.setResult(batList);
        // The failure count is the number of entries, and success is imported rows minus that.
        // With 20 rows and 3 failures, 17 succeed. Entries the caller placed in the list
        // beforehand also count as failures.
        result.setFailCount(batList.size());
        result.setTotalCount(batchZoneBlackWhiteFormList.size());
        result.setSucceedCount(batchZoneBlackWhiteFormList.size() - batList.size());
        // Elapsed time is logged in whole seconds, since integer division drops the fraction.
        logger.info("import save black white list "
                    + " time: "+(System.currentTimeMillis() -time)/1000
                    );
        return result;
    }

	/**
	 * This validates each imported row. A row whose address is not valid IPv4 or IPv6, or whose
	 * mask is outside 8 to 32 (IPv4) or 8 to 128 (IPv6), is added to frontOperationList as a failure. Valid rows get the
	 * zone id and their subnet start and end filled in, and are sorted into the IPv4 list or the
	 * IPv6 list.
	 */
	private void importBaseCheck(List<ZoneBlackWhiteForm> batchZoneBlackWhiteFormList,
			List<BatchOperation> frontOperationList, Long zoneId, List<ZoneBlackWhiteForm> baseCheckDataListIpv4,
			List<ZoneBlackWhiteForm> baseCheckDataListIpv6) {
		for (ZoneBlackWhiteForm zoneBlackWhiteForm : batchZoneBlackWhiteFormList) {
            // Each row must carry a type and a mask; both are unboxed to primitives here.
            int blackWhiteType = zoneBlackWhiteForm.getBlackWhiteType();
            String ipAddress = zoneBlackWhiteForm.getIpAddress();
            Integer intMask = zoneBlackWhiteForm.getMask();
            //对导入的数据 判断格式和校验 和ip是否是8-128之间 组装blackWhiteListInfoList 所需的startIpLong和endIpLong
            //校验ip格式是否正确
            if(!IPUtil.isIpv4(ipAddress) && !IPUtil.isIpv6(ipAddress)){
            	BatchOperation operation = new BatchOperation();
                if (1 == blackWhiteType) {
                    operation.setErrorCode(632008L);
                } else if (2 == blackWhiteType) {
                    operation.setErrorCode(632009L);
                }
                operation.setTargetName(zoneStringAndZoneDesc + "/"
                        + zoneBlackWhiteForm.getIpAddressAndMask());
                frontOperationList.add(operation);
            	logger.error("batch add import blacklist and whitelist data ipformat error:" + zoneBlackWhiteForm.getIpAddressAndMask());
            	continue;
            }
            
            if (IPUtil.isIpv4(ipAddress)) {
            	//检验ip8-32位
            	if (intMask < 8 || intMask > 32) {
            		BatchOperation operation = new BatchOperation();
                    if (1 == blackWhiteType) {
                        operation.setErrorCode(632006L);
                    } else if (2 == blackWhiteType) {
                        operation.setErrorCode(632007L);
                    }
                    operation.setTargetName(zoneStringAndZoneDesc + "--"
                            + zoneBlackWhiteForm.getIpAddressAndMask());
                    frontOperationList.add(operation);
					continue;
            	}else {
            		// The zone id argument overrides any zone id the row carried.
            		zoneBlackWhiteForm.setZoneId(zoneId);
                    String[] subNetRange = IPUtil.getSubnetRange(
                            zoneBlackWhiteForm.getIpAddress(), zoneBlackWhiteForm.getMask());
                    // Element 0 of the subnet range is the start and element 1 the end, as
                    // everywhere in this class.
                    zoneBlackWhiteForm.setStartIp(subNetRange[0]);
                    zoneBlackWhiteForm.setEndIp(subNetRange[1]);
                    // IPv4 bounds are also kept as longs, so sorting and overlap tests can compare
                    // numbers.
                    zoneBlackWhiteForm.setStartIpLong(AticUtil.convertIpFromStr2Long(subNetRange[0]));
                    zoneBlackWhiteForm.setEndIpLong(AticUtil.convertIpFromStr2Long(subNetRange[1]));
                    baseCheckDataListIpv4.add(zoneBlackWhiteForm);
				}
            }else if (IPUtil.isIpv6(ipAddress)) {
                //检验ip是否8-128位
            	if(intMask < 8 || intMask > 128){
            		BatchOperation operation = new BatchOperation();
                    if (1 == blackWhiteType) {
                        operation.setErrorCode(632006L);
                    } else if (2 == blackWhiteType) {
                        operation.setErrorCode(632007L);
                    }
                    operation.setTargetName(zoneStringAndZoneDesc + "--"
                            + zoneBlackWhiteForm.getIpAddressAndMask());
                    frontOperationList.add(operation);
					continue;
            	}else {
            		zoneBlackWhiteForm.setZoneId(zoneId);
                    String[] subNetRange = IPUtil.getSubnetRange(
                            zoneBlackWhiteForm.getIpAddress(), zoneBlackWhiteForm.getMask());
                    zoneBlackWhiteForm.setStartIp(subNetRange[0]);
                    zoneBlackWhiteForm.setEndIp(subNetRange[1]);
                    // For IPv6 the long bounds are fixed at 1 and full-length text forms are
                    // stored. The IPv6 overlap checks compare the string bounds through
                    // IPUtil.compareTo instead.
                    zoneBlackWhiteForm.setStartIpLong(Long.parseLong("1"));
                    zoneBlackWhiteForm.setEndIpLong(Long.parseLong("1"));
                    zoneBlackWhiteForm.setStartIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(subNetRange[0]));
                    zoneBlackWhiteForm.setEndIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(subNetRange[1]));
                    baseCheckDataListIpv6.add(zoneBlackWhiteForm);
            	}
			}
		}
	}

	/**
	 * The first sorted row is accepted. Each later row is accepted only if its start is above the
	 * end of the last accepted row; otherwise it becomes a failure with 632004 (black) or 632005
	 * (white). A rejected row never becomes the reference, so each row is compared only with
	 * accepted ranges.
	 */
	private void selfCheckIpV4(List<ZoneBlackWhiteForm> selfCheckDataListIpv4,
			List<ZoneBlackWhiteForm> baseCheckDataListIpv4, List<BatchOperation> frontOperationList) {
		//此时已经准备好list根据ipStartnuLong排序遍历
        if (null != baseCheckDataListIpv4 && !baseCheckDataListIpv4.isEmpty() && baseCheckDataListIpv4.size() == 1) {
        	selfCheckDataListIpv4.add(baseCheckDataListIpv4.get(0));
        }
        if (null != baseCheckDataListIpv4 && !baseCheckDataListIpv4.isEmpty() && baseCheckDataListIpv4.size() != 1) {
			
        	// Sorts the caller's list in place. The sweep below needs ranges in ascending start
        	// order from ZoneBlackWhiteForm's natural ordering.
        	Collections.sort(baseCheckDataListIpv4);
        	for (int i = 0; i < baseCheckDataListIpv4.size(); i++) {
				if( i == 0){
					selfCheckDataListIpv4.add(baseCheckDataListIpv4.get(0));
				}else{
					if(baseCheckDataListIpv4.get(i).getStartIpLong() <= selfCheckDataListIpv4.get(selfCheckDataListIpv4.size() - 1)
							.getEndIpLong()){
						int blackWhiteType = baseCheckDataListIpv4.get(i).getBlackWhiteType();
						String targetName = zoneStringAndZoneDesc + "/" + baseCheckDataListIpv4.get(i).getIpAddressAndMask();
						BatchOperation operation = new BatchOperation();
						if (1 == blackWhiteType) {
                            operation.setErrorCode(632004L);
                        } else if (2 == blackWhiteType) {
                            operation.setErrorCode(632005L);
                        }
						operation.setTargetName(targetName);
						frontOperationList.add(operation);
					} else {
						selfCheckDataListIpv4.add(baseCheckDataListIpv4.get(i));
					}
				}
			}
        }
	}
	
	/**
	 * IPv6 version of the same sweep, comparing start and end strings with IPUtil.compareTo.
	 */
	private void selfCheckIpV6(List<ZoneBlackWhiteForm> selfCheckDataListIpv6,
			List<ZoneBlackWhiteForm> baseCheckDataListIpv6, List<BatchOperation> frontOperationList) {
		//此时已经准备好list根据ipStartnuLong排序遍历
        if (null != baseCheckDataListIpv6 && !baseCheckDataListIpv6.isEmpty() && baseCheckDataListIpv6.size() == 1) {
        	selfCheckDataListIpv6.add(baseCheckDataListIpv6.get(0));
        }
        if (null != baseCheckDataListIpv6 && !baseCheckDataListIpv6.isEmpty() && baseCheckDataListIpv6.size() != 1) {
			Collections.sort(baseCheckDataListIpv6);
        	for (int i = 0; i < baseCheckDataListIpv6.size(); i++) {
				if (i == 0){
					selfCheckDataListIpv6.add(baseCheckDataListIpv6.get(0));
				}else{
					// A compareTo result other than 1 means this start is not above the last
					// accepted end, which is treated as overlap.
					if(IPUtil.compareTo(baseCheckDataListIpv6.get(i).getStartIp(), selfCheckDataListIpv6.get(selfCheckDataListIpv6.size() - 1)
							.getEndIp()) != 1){
						int blackWhiteType = baseCheckDataListIpv6.get(i).getBlackWhiteType();
						String targetName = zoneStringAndZoneDesc + "/" + baseCheckDataListIpv6.get(i).getIpAddressAndMask();
						BatchOperation operation = new BatchOperation();
						if (1 == blackWhiteType) {
                            operation.setErrorCode(632004L);
                        } else if (2 == blackWhiteType) {
                            operation.setErrorCode(632005L);
                        }
						operation.setTargetName(targetName);
						frontOperationList.add(operation);
					} else {
						selfCheckDataListIpv6.add(baseCheckDataListIpv6.get(i));
					}
				}
			}
        }
		
    }

	/**
	 * Stored rows get their ranges filled in exactly as importBaseCheck does for imports. Rows in
	 * neither family are dropped, and null or empty input leaves both lists empty.
	 */
	private void ipBlackTypeGroup(List<BlackWhiteListInfo> list, List<ZoneBlackWhiteForm> listIpV4,
			List<ZoneBlackWhiteForm> listIpV6) {
		//对从库里面查询出来的数据进行分组，ipv4 放在一起，ipv6 放在一起
        if (null != list && !list.isEmpty()) {
			for (BlackWhiteListInfo blackWhiteListInfo : list) {
				ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
				VsmUtil.getInstance().copyProperties(blackWhiteListInfo, zoneBlackWhiteForm);
				
				String ipAddress = zoneBlackWhiteForm.getIpAddress();
				if(IPUtil.isIpv4(ipAddress)){
        			String[] subNetRange = IPUtil.getSubnetRange(
                            zoneBlackWhiteForm.getIpAddress(), zoneBlackWhiteForm.getMask());
                    zoneBlackWhiteForm.setStartIp(subNetRange[0]);
                    zoneBlackWhiteForm.setEndIp(subNetRange[1]);
                    zoneBlackWhiteForm.setStartIpLong(AticUtil.convertIpFromStr2Long(subNetRange[0]));
                    zoneBlackWhiteForm.setEndIpLong(AticUtil.convertIpFromStr2Long(subNetRange[1]));
                    listIpV4.add(zoneBlackWhiteForm);
				}else if(IPUtil.isIpv6(ipAddress)){
					String[] subNetRange = IPUtil.getSubnetRange(
                            zoneBlackWhiteForm.getIpAddress(), zoneBlackWhiteForm.getMask());
                    zoneBlackWhiteForm.setStartIp(subNetRange[0]);
                    zoneBlackWhiteForm.setEndIp(subNetRange[1]);
                    zoneBlackWhiteForm.setStartIpLong(Long.parseLong("1"));
                    zoneBlackWhiteForm.setEndIpLong(Long.parseLong("1"));
                    zoneBlackWhiteForm.setStartIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(subNetRange[0]));
                    zoneBlackWhiteForm.setEndIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(subNetRange[1]));
                    listIpV6.add(zoneBlackWhiteForm);
				}
			}
        }
	}
        
	private void bListIpV4Compar(List<ZoneBlackWhiteForm> bListIpV4, List<ZoneBlackWhiteForm> selfCheckDataListIpv4, 
			List<ZoneBlackWhiteForm> errorIpV4List, List<BatchOperation> frontOperationList){
		int confilctNumber = 0;
		if (null != bListIpV4 && !bListIpV4.isEmpty()) {
			Collections.sort(bListIpV4);
	    	for (int i = 0; i < selfCheckDataListIpv4.size(); i++) {
	    		// The inner scan starts at the index of the last conflict found, not at 0, and
	    		// stops at the first conflict, so each import is added to errorIpV4List at most
	    		// once.
	    		for (int j = confilctNumber; j < bListIpV4.size(); j++) {
		    		if (selfCheckDataListIpv4.get(i).getStartIpLong() <= bListIpV4.get(j).getEndIpLong()
		    		&& bListIpV4.get(j).getStartIpLong() <= selfCheckDataListIpv4.get(i).getEndIpLong()
		    		&&bListIpV4.get(j).getEndIpLong() >= selfCheckDataListIpv4.get(i).getStartIpLong()) {
		    			errorIpV4List.add(selfCheckDataListIpv4.get(i));
		    			confilctNumber = j;
		    			break;
		    		}
		    	}
			}
	    	
	    	// Conflict failures use 632004 or 632005 and the "--" separator. With no stored IPv4
	    	// rows, nothing is checked or reported.
	    	for (ZoneBlackWhiteForm zoneForm : errorIpV4List) {
				int blackWhiteType = zoneForm.getBlackWhiteType();
				String targetName = zoneStringAndZoneDesc + "--" + zoneForm.getIpAddressAndMask();
        		BatchOperation operation = new BatchOperation();
        		if (1 == blackWhiteType) {
                    operation.setErrorCode(632004L);
                } else if (2 == blackWhiteType) {
                    operation.setErrorCode(632005L);
                }
        		operation.setTargetName(targetName);
        		frontOperationList.add(operation);
			}
		}
	}
	
	/**
	 * IPv6 counterpart of bListIpV4Compar: a compareTo result other than 1 means "not greater" and
	 * other than -1 means "not less".
	 */
	private void bListIpV6Compar(List<ZoneBlackWhiteForm> bListIpV6, List<ZoneBlackWhiteForm> selfCheckDataListIpv6, 
			List<ZoneBlackWhiteForm> errorIpV6List, List<BatchOperation> frontOperationList){
		int confilctNumber = 0;
		if (null != bListIpV6 && !bListIpV6.isEmpty()) {
			Collections.sort(bListIpV6);
			for (int i = 0; i < selfCheckDataListIpv6.size(); i++) {
	    		for (int j = confilctNumber; j < bListIpV6.size(); j++) {
		    		if ( IPUtil.compareTo(selfCheckDataListIpv6.get(i).getStartIp(), bListIpV6.get(j).getEndIp()) != 1
		    				&& IPUtil.compareTo(bListIpV6.get(j).getStartIp(), selfCheckDataListIpv6.get(i).getEndIp()) != 1
		    				&& IPUtil.compareTo(bListIpV6.get(j).getEndIp(), selfCheckDataListIpv6.get(i).getStartIp()) != -1) {
		    			errorIpV6List.add(selfCheckDataListIpv6.get(i));
		    			confilctNumber = j;
		    			break;
		    		}
		    	}
			}
			
			for (ZoneBlackWhiteForm zoneForm : errorIpV6List) {
				int blackWhiteType = zoneForm.getBlackWhiteType();
				String targetName = zoneStringAndZoneDesc + "--" + zoneForm.getIpAddressAndMask();
        		BatchOperation operation = new BatchOperation();
        		if (1 == blackWhiteType) {
                    operation.setErrorCode(632004L);
                } else if (2 == blackWhiteType) {
                    operation.setErrorCode(632005L);
                }
        		operation.setTargetName(targetName);
        		frontOperationList.add(operation);
			}
		}
	}
	
	/**
	 * Saves imported rows up to the 1000-entry cap. dbSize is the count already stored, and rows
	 * past the cap become failures with 631080 in list order.
	 */
	private void saveImportData(List<ZoneBlackWhiteForm> importZoneBlackWhiteFormList,List<BatchOperation> frontOperationList,int dbSize) {
		int importSize = importZoneBlackWhiteFormList.size();
		// dbSize includes the entries already saved by an earlier batch of the same import.
		int maxSize = dbSize + importSize;
		// The whole batch fits below 1000; for example 500 stored plus 200 imported gives 700, and
		// all rows are saved.
		if (maxSize < 1000) {
            for (ZoneBlackWhiteForm zoneForm : importZoneBlackWhiteFormList) {
            	BlackWhiteListInfo blackWhiteListInfo = new BlackWhiteListInfo();
            	VsmUtil.getInstance().copyProperties(zoneForm, blackWhiteListInfo);
                logger.info("save zone blacklist or whitelist :"
                        + blackWhiteListInfo.toString());
                blackWhiteListDao.save(blackWhiteListInfo);
			}
        }else if (dbSize >= 1000) {
        	for (ZoneBlackWhiteForm zoneForm : importZoneBlackWhiteFormList) {
        		String targetName = zoneStringAndZoneDesc + "--" + zoneForm.getIpAddressAndMask();
        		BatchOperation operation = new BatchOperation();
        		operation.setErrorCode(631080L);
        		operation.setTargetName(targetName);
        		frontOperationList.add(operation);
			}
        }else {
            // Partial fit: with dbSize 995 and 8 rows, the first 5 are saved and the last 3 fail.
            // A total of exactly 1000 also lands here, where insertSize equals importSize, so
            // every row is saved.
            int insertSize = 1000 - dbSize;
        	for (int i = 0; i < importSize; i++) {
        		ZoneBlackWhiteForm zoneForm = importZoneBlackWhiteFormList.get(i);
				if (i < insertSize) {
					BlackWhiteListInfo blackWhiteListInfo = new BlackWhiteListInfo();
	            	VsmUtil.getInstance().copyProperties(zoneForm, blackWhiteListInfo);
	                logger.info("save zone blacklist or whitelist :"
	                        + blackWhiteListInfo.toString());
	                blackWhiteListDao.save(blackWhiteListInfo);
				}else {
					String targetName = zoneStringAndZoneDesc + "--" + zoneForm.getIpAddressAndMask();
	        		BatchOperation operation = new BatchOperation();
	        		operation.setErrorCode(631080L);
	        		operation.setTargetName(targetName);
	        		frontOperationList.add(operation);
				}
			}
        }
	}
	
	@Override
	public void saveBlackWhiteInfo(ZonePolicyApplyForm form){
	    List<ZoneBlackWhiteForm> toDeleteForm = form.getToDeleteBlackWhiteList();
	    if(null!= toDeleteForm && toDeleteForm.size()>0){
			// Deletes by the listed forms' pkids run before any add.
			blackWhiteListDao.deleteByPkids(toDeleteForm);
		}
	    List<ZoneBlackWhiteForm> toAddForm = form.getToAddBlackWhiteList();
	    if(null!= toAddForm){
	        for(ZoneBlackWhiteForm add:toAddForm){
	            // Null entries in the add list are skipped.
	            if(null==add){
	    			continue;
	    		}   
	            BlackWhiteListInfo blackWhiteListInfo = new BlackWhiteListInfo();
	        	BeanUtils.copyProperties(add, blackWhiteListInfo);
	        	//同名为数据库中不存在该条但是先前删除过的数据，现在添加相同的数据需要将删除标记改回来
	        	BlackWhiteListInfo blackWhiteListInfoIsExist = blackWhiteListDao.queryBlackWhiteByForm(add);
	        	if(blackWhiteListInfoIsExist!=null){
	        		blackWhiteListInfoIsExist.setDeleteFlag(0);
	        		blackWhiteListDao.update(blackWhiteListInfoIsExist);
	        		continue;
	        	}
	        	blackWhiteListDao.save(blackWhiteListInfo);
	        }
	    }
	}
	
	@Override
    public int getTotalBlackWhiteListsByZoneId(long zoneId) {
    	// Same per-zone count that saveZoneBlackWhiteList compares with 1000.
    	return blackWhiteListDao.getBlackWhiteListNumberByZoneId(zoneId);
    }
	
	private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // Each CR and LF becomes '_' so a target name written into a log stays on one line; a null
        // name becomes an empty string.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /******************getter & setter *************************/
    public BlackWhiteListDao getBlackWhiteListDao() {
        return blackWhiteListDao;
    }

    /**
     * Injection point for the DAO behind every stored-entry read and write in this class.
     */
    public void setBlackWhiteListDao(BlackWhiteListDao blackWhiteListDao) {
        this.blackWhiteListDao = blackWhiteListDao;
    }

    public BlackWhiteStatusDao getBlackWhiteStatusDao() {
		return blackWhiteStatusDao;
	}

	public void setBlackWhiteStatusDao(BlackWhiteStatusDao blackWhiteStatusDao) {
		this.blackWhiteStatusDao = blackWhiteStatusDao;
	}

	public ZoneDao getZoneDao() {
        return zoneDao;
    }

    public void setZoneDao(ZoneDao zoneDao) {
        this.zoneDao = zoneDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
        return zoneDeviceDeployStatusDao;
    }

    public void setZoneDeviceDeployStatusDao(
            ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }

    

	public String getZoneStringAndZoneDesc() {
		return zoneStringAndZoneDesc;
	}

	/**
	 * Also called by importSaveBlackWhiteList with the label for the current import.
	 */
	public void setZoneStringAndZoneDesc(String zoneStringAndZoneDesc) {
		this.zoneStringAndZoneDesc = zoneStringAndZoneDesc;
	}

}
