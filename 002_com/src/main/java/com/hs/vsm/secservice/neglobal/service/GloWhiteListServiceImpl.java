/*
 * Manages a per-device IP whitelist held in two shapes: single-address rows, and blocks (an
 * address with prefix length, or a start-end range) stored as a parent row that owns child rows.
 * Methods convert DAO info objects to and from form objects, either by property copy or field by
 * field. Batch methods mark each incoming BatchOperation with an error code when it fails and
 * return counts derived from those marks. Deleting often only sets a delete flag; deployWhiteList
 * later sends the matching add or undo commands to the device, then records SUCCESS or removes the
 * flagged rows. Block import checks format, then overlaps within the import, then overlaps with
 * stored whitelist blocks and with blacklist blocks, and saves what remains.
 */
package com.hs.vsm.secservice.neglobal.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.neglobal.dao.GloBlackListDAO;
import com.hs.vsm.secservice.neglobal.dao.GloWhiteListDAO;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * NE_whitelist_ip表service接口类
 * @category GloWhiteListServiceImpl
 */
public class GloWhiteListServiceImpl implements IGloWhiteListService {

    /** 日志Log. */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    /** 白名单dao. */
    private GloWhiteListDAO gWhiteListDAO;

    /** 黑名单dao. */
    private GloBlackListDAO gBlackListDAO;

    /**
     * ATIC设备dao
     */
    private AticDeviceDao aticDeviceDao;

    /**
     * 获取 白名单dao
     * 
     * @return 返回 gWhiteListDAO
     */
    public GloWhiteListDAO getgWhiteListDAO() {
        return gWhiteListDAO;
    }

    /**
     * 设置 白名单dao
     * 
     * @param gWhiteListDAOs
     *            对gWhiteListDAO进行赋值
     */
    public void setgWhiteListDAO(GloWhiteListDAO gWhiteListDAOs) {
        // All three DAOs arrive through setters and are used without null checks by every method
        // that touches them, so they must be injected before any service call. saveWhiteList also
        // reaches the device DAO through isStandard.
        this.gWhiteListDAO = gWhiteListDAOs;
    }

    /**
     * 获取 黑名单dao
     * 
     * @return 返回 gBlackListDAO
     */
    public GloBlackListDAO getgBlackListDAO() {
        return gBlackListDAO;
    }

    /**
     * 设置 黑名单dao
     * 
     * @param gBlackListDAOs
     *            对gBlackListDAO进行赋值
     */
    public void setgBlackListDAO(GloBlackListDAO gBlackListDAOs) {
        this.gBlackListDAO = gBlackListDAOs;
    }

    /**
     * Soft-deletes single-address rows one BatchOperation at a time. Each target id is looked up
     * and flagged through updateFlag, and the operation gets an operation-log key plus the row's
     * IP as its detail parameter. A failure on one row is recorded on that row's BatchOperation
     * and does not stop the loop. Counts are derived at the end: with 5 operations of which 2
     * fail, total is 5, success 3 and fail 2.
     */
    @Override
    public BatchOperationResult batchDelGloWhiteList(List<BatchOperation> gloList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // A null list returns the freshly created result untouched, without calling any of the
        // count setters. An empty list falls through and reports total 0, success 0 and fail 0.
        if (null == gloList) {
            return result;
        }
        if (!gloList.isEmpty()) {
            for (BatchOperation bo : gloList) {
                try {
                    GloWhiteListForm gloWhiteListIpForm = findById(bo.getTargetId());
                    // When the lookup yields null, the row is counted as failed and skipped before
                    // any flag is written for it.
                    if (null == gloWhiteListIpForm) {
                        logger.error(" make deltetFlag IpWhitelist : "
                                + getcleanedMessage(bo.getTargetName()) + " failed, not exists");
                        fail++;
                        bo.setErrorCode(570704L);
                        continue;
                    }
                    String[] detailPara = null;
                    detailPara = new String[] { gloWhiteListIpForm.getWhitelistIp() };
                    // The row is not removed here; updateFlag changes it in place through the DAO,
                    // and deployWhiteList treats rows whose delete flag is "1" as pending removal.
                    updateFlag(bo.getTargetId());
                    bo.setOptDetail("com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del");
                    bo.setDetailParam(detailPara);
                    logger.info("make deltetFlag IpWhitelist : " + getcleanedMessage(bo.getTargetName())
                            + "successfully.");
                } catch (Exception e) {
                    fail++;
                    bo.setErrorCode(570700L);
                    logger.error("make deltetFlag IpWhitelist : " + getcleanedMessage(bo.getTargetName())
                            + " failed. " + e.getMessage());
                }
            }
        }
        // The same list passed in becomes the result, carrying the per-row error codes and log
        // details set above. Success is computed as total minus failures rather than counted
        // directly.
        result.setResult(gloList);
        result.setFailCount(fail);
        result.setTotalCount(gloList.size());
        result.setSucceedCount(gloList.size() - fail);
        logger.info("batch make deltetFlag IpWhitelist result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());
        return result;

    }

    /**
     * Physically removes the single-address row by id, unlike updateFlag, which only changes the
     * stored row.
     */
    @Override
    public void delById(Long id) {
        gWhiteListDAO.remove(id);
    }

    @Override
    public void updateFlag(Long id) {
        gWhiteListDAO.updateFlag(id);
    }

    /**
     * Loads the row and copies its properties onto a new form. What comes back for an unknown id
     * depends on how AticUtil.copyProperties treats a null source, which is why
     * batchDelGloWhiteList checks the result for null.
     */
    @Override
    public GloWhiteListForm findById(Long id) {
        GloWhiteListInfo gloInfo = gWhiteListDAO.get(id);
        GloWhiteListForm form = AticUtil.copyProperties(gloInfo, new GloWhiteListForm());
        logger.info("find IpWhitelist by id : " + id);
        return form;
    }

    /**
     * Returns null, not an empty list, when the DAO finds no row for this IP and id, so callers
     * must null-check before iterating. Each match is copied into its own new form.
     */
    @Override
    public List<GloWhiteListForm> findEditExistIp(String whitelistIp, Long id) {
        List<GloWhiteListInfo> gloWhiteListInfos = gWhiteListDAO.getByIpAndId(whitelistIp, id);
        if (gloWhiteListInfos.isEmpty()) {
            return null;
        } else {
            List<GloWhiteListForm> formList = new ArrayList<GloWhiteListForm>();
            for (GloWhiteListInfo gloWhiteListInfo : gloWhiteListInfos) {
                GloWhiteListForm form = new GloWhiteListForm();
                AticUtil.copyProperties(gloWhiteListInfo, form);
                formList.add(form);
            }
            return formList;
        }
    }

    /**
     * Same conversion as findEditExistIp but keyed by IP and device id. It too returns null on no
     * match instead of an empty list.
     */
    @Override
    public List<GloWhiteListForm> findExistIp(String whitelistIp, String deviceId) {
        List<GloWhiteListInfo> whitelistips = gWhiteListDAO.getByIp(whitelistIp, deviceId);
        if (whitelistips.isEmpty()) {
            return null;
        } else {
            List<GloWhiteListForm> formList = new ArrayList<GloWhiteListForm>();
            for (GloWhiteListInfo gloWhiteListInfo : whitelistips) {
                GloWhiteListForm form = new GloWhiteListForm();
                AticUtil.copyProperties(gloWhiteListInfo, form);
                formList.add(form);
            }
            return formList;
        }

    }

    /**
     * Unlike the two lookups above, an empty DAO result gives back an empty list rather than null.
     * The ids string is passed to the DAO unchanged, so its format is whatever the DAO query
     * expects.
     */
    @Override
    public List<GloWhiteListForm> getByIds(String ids) {
        List<GloWhiteListInfo> gloWhiteListInfos = gWhiteListDAO.getByIds(ids);
        List<GloWhiteListForm> formList = new ArrayList<GloWhiteListForm>();
        for (GloWhiteListInfo gloWhiteListInfo : gloWhiteListInfos) {
            GloWhiteListForm form = new GloWhiteListForm();
            AticUtil.copyProperties(gloWhiteListInfo, form);
            formList.add(form);
        }
        return formList;
    }

    /**
     * Replaces the page's data in place. The DAO's info rows are read back through an unchecked
     * cast and copied into forms, and the same Paging object is returned, so every other field the
     * DAO set on it is kept.
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        logger.info("whitelist enter queryByPage");
        Paging page = gWhiteListDAO.queryByPage(queryMap, start, pageSize);
        List<GloWhiteListInfo> list = (List<GloWhiteListInfo>) page.getData();
        List<GloWhiteListForm> formList = new ArrayList<GloWhiteListForm>();
        for (GloWhiteListInfo gloBlackListInfo : list) {
            GloWhiteListForm form = new GloWhiteListForm();
            AticUtil.copyProperties(gloBlackListInfo, form);
            formList.add(form);
        }
        page.setData(formList);
        logger.info("whitelist leave queryByPage");
        return page;
    }

    /**
     * Writes the form's properties into a new info object and hands it to saveOrUpdate, so whether
     * this inserts or updates is left to the DAO and the copied key fields.
     */
    @Override
    public void saveGloWhiteList(GloWhiteListForm gWhiteListForm) {
        GloWhiteListInfo gloWhiteListInfo = null;
        gloWhiteListInfo = AticUtil.copyProperties(gWhiteListForm, new GloWhiteListInfo());
        gWhiteListDAO.saveOrUpdate(gloWhiteListInfo);
    }

    /**
     * Only the IP column is taken from the form. With a null wid, a fresh empty info receives just
     * the IP and is saved, which creates a new row. With a wid, the stored row is loaded; if the
     * DAO returns null for it, nothing is written.
     */
    @Override
    public void editGloWhiteList(GloWhiteListForm gWhiteListForm) {
        Long wid = gWhiteListForm.getWid();
        GloWhiteListInfo gloWhiteListInfo = new GloWhiteListInfo();
        if (null != wid) {
            gloWhiteListInfo = gWhiteListDAO.get(wid);
        }
        if (gloWhiteListInfo != null) {
            gloWhiteListInfo.setWhitelistIp(gWhiteListForm.getWhitelistIp());
            gWhiteListDAO.saveOrUpdate(gloWhiteListInfo);
        }
    }

    /**
     * Pushes pending whitelist changes for one device and returns a map of device id to SUCCESS or
     * FAIL. Each entry is handled alone. Rows not yet deployed are added when the flag is "0", or
     * undone and removed when it is "1". Rows already deployed are acted on only when flagged for
     * deletion. Deployed, unflagged entries send nothing, so the map can come back empty.
     */
    @Override
    public Map<Long, String> deployWhiteList(Long deviceId) {
        // The whole deploy runs under this instance's monitor, so two deploy calls on the same
        // service object never interleave their command batches or status writes. It does nothing
        // to order calls made on other instances.
        synchronized (this) {
            logger.info("enter whitelist deploy ");
            Map<Long, String> result = new HashMap<Long, String>();
            List<String> cmds = new ArrayList<String>();
            List<GloWhiteListForm> listForms = initDeployData(deviceId);
            for (GloWhiteListForm form : listForms) {
                try {
                    if (!"SUCCESS".equals(form.getDeployState())) {// 新增且未下发成功以及部署失败的也属于新增
                        // The batch for an entry not yet deployed starts with "system" ahead of
                        // its add or undo line, and both go out in one execCmds call.
                        cmds.add("system");
                        if ("0".equals(form.getDeleteFlag())) {// 新增是下发白名单命令
                            // The address picks the command form: an IPv4 address gets the ip
                            // variant and an IPv6 address the ipv6 variant. An address matching
                            // neither adds no line, leaving only "system" in the batch.
                            if (IPUtil.isIpv4(form.getWhitelistIp())) {
                                cmds.add("anti-ddos bypass-item ip " + form.getWhitelistIp());
                            }
                            if (IPUtil.isIpv6(form.getWhitelistIp())) {
                                cmds.add("anti-ddos bypass-item ipv6 " + form.getWhitelistIp());
                            }
                            // Commands always go to the device id passed in, whatever deviceId the
                            // entry itself carries. The list is then replaced so the next entry
                            // builds its batch from scratch.
                            List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                            cmds = new ArrayList<String>();
                            if (!AticUtil.isCmdSucess(cmdResult)) {
                                // Failure is keyed by the entry's own deviceId and success by the
                                // argument. The map holds one value per key, and a failure already
                                // recorded for the device is not replaced by a later success.
                                result.put(Long.valueOf(form.getDeviceId()), "FAIL");
                                logger.info("whitelistip deploy failure , failure whitelist ip :"
                                        + form.getWhitelistIp());
                            } else {
                                if (!"FAIL".equals(result.get(deviceId))) {
                                    result.put(deviceId, "SUCCESS");
                                }
                                // Only a successful add changes the entry's stored state to
                                // SUCCESS. A failed add keeps its previous state, so the next
                                // deploy sends it again.
                                form.setDeployState("SUCCESS");
                                updateDeployStatus(form);
                            }
                        }
                        if ("1".equals(form.getDeleteFlag())) {// 新增且删除是下发撤销命令
                            if (IPUtil.isIpv4(form.getWhitelistIp())) {
                                cmds.add("undo anti-ddos bypass-item ip " + form.getWhitelistIp());
                            }
                            if (IPUtil.isIpv6(form.getWhitelistIp())) {
                                cmds.add("undo anti-ddos bypass-item ipv6 " + form.getWhitelistIp());
                            }
                            List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                            cmds = new ArrayList<String>();
                            // A successful undo of a never-deployed entry deletes its row. On
                            // failure the row keeps its flag and no status is written, so the undo
                            // is tried again on the next deploy. Nothing is put in the result map
                            // either way.
                            if (AticUtil.isCmdSucess(cmdResult)) {
                                deleteUndoDeployData(form);
                            }
                        }
                    } else {// 已经下发过了
                        // An entry already at SUCCESS is acted on only when flagged for deletion;
                        // with flag "0" it is skipped and nothing is sent.
                        if ("1".equals(form.getDeleteFlag())) {
                            cmds.add("system");
                            if (IPUtil.isIpv4(form.getWhitelistIp())) {
                                cmds.add("undo anti-ddos bypass-item ip " + form.getWhitelistIp());
                            }
                            if (IPUtil.isIpv6(form.getWhitelistIp())) {
                                cmds.add("undo anti-ddos bypass-item ipv6 " + form.getWhitelistIp());
                            }
                            List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                            cmds = new ArrayList<String>();
                            // As in the branch above, the row is removed only after the device
                            // result counts as a success for the undo.
                            if (AticUtil.isCmdSucess(cmdResult)) {
                                deleteUndoDeployData(form);
                            }
                        }
                    }
                } catch (LegoCheckedException legoExcp) {
                    result.put(deviceId, "FAIL");
                    form.setDeployState("FAIL");
                    updateDeployStatus(form);
                    throw legoExcp;
                }
            }
            logger.info("leave whitelist deploy ");
            return result;
        }
    }

    /**
     * Loads every row for the device through queryByDeviceId and copies each into a form. A null
     * from the query becomes an empty list, so deployWhiteList can iterate without a null check.
     */
    @Override
    public List<GloWhiteListForm> initDeployData(Long deviceId) {
        logger.info("enter initDeployData");
        List<GloWhiteListInfo> infos = queryByDeviceId(deviceId);
        if (infos == null) {
            infos = new ArrayList<GloWhiteListInfo>();
        }
        List<GloWhiteListForm> formList = new ArrayList<GloWhiteListForm>();
        for (GloWhiteListInfo gloWhiteListInfo : infos) {
            GloWhiteListForm form = new GloWhiteListForm();
            AticUtil.copyProperties(gloWhiteListInfo, form);
            formList.add(form);
        }
        logger.info("leave initDeployData");
        return formList;
    }

    /**
     * deviceId is turned into text with String.valueOf, so a null id reaches the DAO as the string
     * "null". The null check returns the same value the DAO gave; its only effect is that the
     * leave message is skipped.
     */
    @Override
    public List<GloWhiteListInfo> queryByDeviceId(Long deviceId) {
        logger.info("enter queryByDeviceId");
        List<GloWhiteListInfo> list = gWhiteListDAO.queryByDeviceId(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryByDeviceId");
        return list;
    }

    /**
     * Same shape as queryByDeviceId, but runs the DAO's device-and-delete-flag query. A null
     * result is passed through as null.
     */
    @Override
    public List<GloWhiteListInfo> queryByDeviceIdAndDelFlag(Long deviceId) {
        logger.info("enter queryByDeviceId");
        List<GloWhiteListInfo> list = gWhiteListDAO.queryByDeviceIdAndDeleteFlag(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryByDeviceId");
        return list;
    }

    /**
     * Like the method above, but returns the block info type from the DAO's find variant, again
     * passing null through.
     */
    @Override
    public List<GloWhiteListIpInfo> findByDeviceIdAndDelFlag(Long deviceId) {
        logger.info("enter queryByDeviceId");
        List<GloWhiteListIpInfo> list = gWhiteListDAO.findByDeviceIdAndDeleteFlag(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryByDeviceId");
        return list;
    }

    /**
     * Runs the DAO's deleted-device query for this device and returns its list, or null,
     * unchanged.
     */
    @Override
    public List<GloWhiteListInfo> queryDelFlag(Long deviceId) {
        logger.info("enter queryByDeviceId");
        List<GloWhiteListInfo> list = gWhiteListDAO.queryByDelDeviceId(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryByDeviceId");
        return list;
    }

    /**
     * The row written is rebuilt from the form alone: a fresh info receives the form's properties
     * and is passed to update. The key the DAO updates by must therefore come from the form, and
     * any field the form leaves unset reaches update unset.
     */
    @Override
    public void updateDeployStatus(GloWhiteListForm form) {
        logger.info("enter update");
        GloWhiteListInfo info = new GloWhiteListInfo();
        AticUtil.copyProperties(form, info);
        gWhiteListDAO.update(info);
        logger.info("leave update");
    }

    /**
     * Removes the row through the DAO's deleteFlagData, keyed by the form's wid, so the form must
     * carry wid.
     */
    @Override
    public void deleteUndoDeployData(GloWhiteListForm form) {
        logger.info("enter update");
        GloBlackListInfo info = new GloBlackListInfo();
        AticUtil.copyProperties(form, info);
        gWhiteListDAO.deleteFlagData(form.getWid());
        logger.info("leave update");
    }

    /**
     * Imports single addresses. Each BatchOperation's opt detail is split on commas and its first
     * field is taken as the address. A row is queued only if it passes, in this order: valid IPv4
     * or IPv6 format, not in the stored whitelist, not in the stored blacklist, not repeated
     * earlier in this batch, and within capacity. Queued rows are written only after every row is
     * checked. Each rejected row keeps its own error code, with the address as target name.
     */
    @Override
    public BatchOperationResult saveWhiteList(List<BatchOperation> batchOpList, String deviceId) {
        logger.info("entry saveImportWhiteList()");
        BatchOperationResult result = new BatchOperationResult();
        /* 出导入前端异常外，不管导入多少条数据都是一个一个校验，一个一个存库 */
        List<GloWhiteListInfo> needSaveDataList = new ArrayList<GloWhiteListInfo>();
        // Both full lists for the device are loaded once and reused for every row's existence
        // checks and for the capacity count, so rows queued by this call never appear in them.
        List<GloBlackListInfo> bList = gBlackListDAO.queryAllBlacklists(deviceId);
        List<GloWhiteListInfo> wList = gWhiteListDAO.queryAllWhitelists(deviceId);
        // Asks once whether the whole batch would reach capacity. Example with a limit of 20000:
        // 19990 stored black plus white entries and 15 rows give 19990 >= 19985, so the result is
        // true and the per-row check below decides row by row.
        boolean isCheckStandard = this.isStandard(bList, wList, batchOpList.size(), deviceId);
        int fail = 0;
        for (BatchOperation bo : batchOpList) {
            // A detail with no comma still yields one field, so datas[0] is then the whole string.
            // The address is trimmed for the format check and again when stored.
            String[] datas = bo.getOptDetail().split(",");
            // The same trimmed address is tested as IPv4 and as IPv6, and passing either lets the
            // row continue.
            if (IPUtil.isIpv4(datas[0].trim()) || IPUtil.isIpv6(datas[0].trim())) {// 校验IP格式
                if (!this.isExistWhiteList(wList, datas[0])) {
                    if (!this.isExistBlackList(bList, datas[0])) {// 校验是否存在黑名单
                        if (needSaveDataList.isEmpty() || !this.isExistWhiteList(needSaveDataList, datas[0])) {// 校验是否存在重复
                            // This runs only when the whole batch would not fit. Each row then
                            // checks the count queued so far, and every row that would cross
                            // the limit is marked as failed below.
                            if (!isCheckStandard || !this.isStandard(bList, wList, needSaveDataList.size(), deviceId)) {
                                GloWhiteListInfo gloInfo = new GloWhiteListInfo();
                                try {
                                    gloInfo.setDeviceId(deviceId);
                                    gloInfo.setWhitelistIp(datas[0].trim());
                                    gloInfo.setDeployState("UNDEPLOY");
                                    // 这个是删除标志,0是新增，1是删除
                                    gloInfo.setDeleteFlag("0");
                                    needSaveDataList.add(gloInfo);
                                } catch (RuntimeException e) {
                                    fail++;
                                    bo.setTargetName(gloInfo.getWhitelistIp());
                                    bo.setErrorCode(570707L);
                                }
                            } else {
                                // Continuing the example: with n rows already queued, a row fails
                                // once 19990 >= 20000 - n. Rows are therefore queued while n is 0
                                // to 9, bringing the total to exactly 20000, and the remaining
                                // five rows land here with the capacity code.
                                fail++;
                                bo.setTargetName("com.hs.vsm.secservice.neglobal.import.bwlist.excced");
                                bo.setErrorCode(731043L);
                                // Later rows are still checked, and each one that would cross the
                                // limit is marked in the same way.
                                continue;
                            }
                        } else {
                            fail++;
                            bo.setTargetName(datas[0].trim());
                            bo.setErrorCode(570710L);
                        }
                    } else {
                        fail++;
                        bo.setTargetName(datas[0].trim());
                        bo.setErrorCode(570706L);
                    }
                } else {
                    fail++;
                    bo.setTargetName(datas[0].trim());
                    bo.setErrorCode(570707L);
                }
            } else {
                fail++;
                bo.setErrorCode(570705L);
                bo.setTargetName(datas[0].trim());
                logger.error("ipWhitelist data ipformat error:" + getcleanedMessage(datas[0]));
            }

        }
        // Queued rows are saved one by one after validation. A DAO failure here propagates out of
        // the method before any counts are set.
        for (GloWhiteListInfo gloInfo : needSaveDataList) {
            gWhiteListDAO.saveOrUpdate(gloInfo);
        }
        result.setResult(batchOpList);
        result.setFailCount(fail);
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - fail);
        logger.info("leave saveImportWhiteList()");
        return result;
    }

    /**
     * Matching is plain string equality of the trimmed candidate against each stored value, so two
     * spellings of the same address count as different. A null or empty list means no match.
     */
    private boolean isExistBlackList(List<GloBlackListInfo> bList, String ip) {
        if (null != bList && !bList.isEmpty()) {
            for (GloBlackListInfo bInfo : bList) {
                if (ip.trim().equals(bInfo.getBlacklistIp())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same text match as isExistBlackList, against whitelist rows. saveWhiteList also runs it on
     * its own queue to catch repeats within one batch.
     */
    private boolean isExistWhiteList(List<GloWhiteListInfo> wList, String ip) {
        if (null != wList && !wList.isEmpty()) {
            for (GloWhiteListInfo wInfo : wList) {
                if (ip.trim().equals(wInfo.getWhitelistIp())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when adding num entries would reach or pass the device's capacity, counting
     * black and white entries together. The limit is 20000 if the device's lowercased version
     * string contains any of the five listed markers, and 40960 otherwise. The test is size >=
     * limit - num: with 40960 and 40900 stored, num 60 gives true because reaching the limit
     * exactly counts, while num 59 gives false. When only one list is null, that list counts as
     * zero; when both are null, the result is false.
     */
    private boolean isStandard(List<GloBlackListInfo> bList, List<GloWhiteListInfo> wList, int num, String deviceId) {
        // The device is fetched by parsing deviceId as a long, so a non-numeric id throws
        // NumberFormatException. The lookup repeats on every call, which in saveWhiteList can mean
        // once per row.
        AticDevice aticDevice= aticDeviceDao.getDeviceByMoid(Long.parseLong(deviceId));
        boolean flag = false;
        // Lowercasing uses Locale.getDefault(), so the marker match follows the platform locale's
        // case rules.
        if (aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc500")
                || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc600")
                || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc700")  
                || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc800")  
                || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc900")) {
            if (null != bList || null != wList) {
                if (null != bList && null == wList) {
                    if (bList.size() >= 20000 - num) {
                        flag = true;
                    }
                } else if (null == bList && null != wList) {
                    if (wList.size() >= 20000 - num) {
                        flag = true;
                    }
                } else if (null != bList && null != wList) {
                    if ((bList.size() + wList.size()) >= 20000 - num) {
                        flag = true;
                    }
                }
            }
        } else {
            if (null != bList || null != wList) {
                if (null != bList && null == wList) {
                    if (bList.size() >= 40960 - num) {
                        flag = true;
                    }
                } else if (null == bList && null != wList) {
                    if (wList.size() >= 40960 - num) {
                        flag = true;
                    }
                } else if (null != bList && null != wList) {
                    if ((bList.size() + wList.size()) >= 40960 - num) {
                        flag = true;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Returns every whitelist row for the device exactly as the DAO gives it, null included.
     * saveWhiteList calls the DAO method directly with the String id instead of this wrapper.
     */
    @Override
    public List<GloWhiteListInfo> queryAllWhiteLists(Long deviceId) {
        logger.info("enter queryAllWhiteLists");
        List<GloWhiteListInfo> list = gWhiteListDAO.queryAllWhitelists(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryAllWhiteLists");
        return list;
    }

    /**
     * The count comes straight from the DAO; as a primitive int it has no null case, unlike the
     * list queries.
     */
    @Override
    public int queryAllWhiteCount(Long deviceId) {
        logger.info("enter queryAllWhiteCount by deviceId :" + deviceId);
        int count = gWhiteListDAO.queryAllWhiteCount(String.valueOf(deviceId));
        return count;
    }

    /**
     * Deletes address blocks by parent key. For each operation the block is loaded to build its
     * log detail, then deleteIpAdd removes or flags it according to deploy state. As in
     * batchDelGloWhiteList, each failure is recorded on its own operation and the loop goes on.
     */
    @Override
    public BatchOperationResult batchDelGloWhiteList2(List<BatchOperation> gloList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        if (null == gloList) {
            return result;
        }
        if (!gloList.isEmpty()) {
            for (BatchOperation bo : gloList) {
                try {

                    // findByIpListId never returns null; for a missing key it gives an empty form.
                    // That is why there is no not-found branch here, unlike batchDelGloWhiteList.
                    GloWhiteListIpForm gloWhiteListIpForm = findByIpListId(bo.getTargetId());
                    String[] detailPara = null;
                    if (gloWhiteListIpForm.getMaskType() == 1) {
                        detailPara = new String[] { gloWhiteListIpForm.getStartIp() + "-" + gloWhiteListIpForm.getEndIp() };
                    } else {
                        detailPara = new String[] { gloWhiteListIpForm.getWhitelistIp() + "/"
                                + gloWhiteListIpForm.getIntMask() };
                    }
                    this.deleteIpAdd(bo.getTargetId());
                    bo.setOptDetail("com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del");
                    bo.setDetailParam(detailPara);
                    logger.info("make deltetFlag newIpWhitelist : " + getcleanedMessage(bo.getTargetName())
                            + "successfully.");
                } catch (Exception e) {
                    fail++;
                    bo.setErrorCode(570700L);
                    logger.error("make deltetFlag newIpWhitelist : " + getcleanedMessage(bo.getTargetName())
                            + " failed. " + e.getMessage());
                }
            }
        }

        result.setResult(gloList);
        result.setFailCount(fail);
        result.setTotalCount(gloList.size());
        result.setSucceedCount(gloList.size() - fail);
        logger.info("batch delete newIpWhitelist result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());
        return result;

    }

    /**
     * Maps only mask type, base address, prefix, start and end into each form; key, device id and
     * delete flag are left unset.
     */
    public List<GloWhiteListIpForm> getByWIpId(String ids) {
        List<GloWhiteListIpInfo> gloWhiteListInfos = gWhiteListDAO.getByIpLists(ids);
        List<GloWhiteListIpForm> formList = new ArrayList<GloWhiteListIpForm>();
        for (GloWhiteListIpInfo gloWhiteListInfo : gloWhiteListInfos) {
            GloWhiteListIpForm form = new GloWhiteListIpForm();
            form.setMaskType(gloWhiteListInfo.getMaskType());
            form.setWhitelistIp(gloWhiteListInfo.getWhitelistIp());
            form.setIntMask(gloWhiteListInfo.getIntMask());
            form.setStartIp(gloWhiteListInfo.getStartIp());
            form.setEndIp(gloWhiteListInfo.getEndIp());
            formList.add(form);
        }
        return formList;

    }

    /**
     * Deletes one block by parent key under the same rules as batchDelGloWhiteList2, without
     * building a result or log detail.
     */
    @Override
    public void deleteWhiteListIp(Long pkid) {
        this.deleteIpAdd(pkid);
    }

    /**
     * Decides per child row. findUndeploy returns the children for this key. Each child not at
     * SUCCESS triggers clearIpsubListData for the key, and once that count equals the number of
     * children the parent row is cleared too. A child at SUCCESS instead calls updateNewFlag and
     * updateIpListFlag for the key. Example: three children, all UNDEPLOY, clear the parent on the
     * third; with one at SUCCESS the count stops at two, and the parent stays and is flagged. A
     * null or empty result changes nothing.
     */
    private void deleteIpAdd(Long pkid) {
        List<GloWhiteListInfo> gloListInfos = gWhiteListDAO.findUndeploy(pkid);
        int count = 0;
        if (null != gloListInfos && !gloListInfos.isEmpty()) {
            for (GloWhiteListInfo gloInfo : gloListInfos) {
                if (!"SUCCESS".equals(gloInfo.getDeployState())) {// 新增且未下发成功以及部署失败的也属于新增
                    gWhiteListDAO.clearIpsubListData(pkid);
                    count++;
                    if (count == gloListInfos.size()) {
                        gWhiteListDAO.clearIpListData(pkid);
                    }
                } else {// 已下发的只打删除标志
                    gWhiteListDAO.updateNewFlag(pkid);
                    gWhiteListDAO.updateIpListFlag(pkid);
                }
            }
        }
    }

    /**
     * Same five-field mapping as getByWIpId, exposed through the interface to fetch blocks by a
     * string of ids.
     */
    @Override
    public List<GloWhiteListIpForm> getByIdList(String ids) {
        List<GloWhiteListIpInfo> gloWhiteListIpInfos = gWhiteListDAO.getByIpLists(ids);
        List<GloWhiteListIpForm> formList = new ArrayList<GloWhiteListIpForm>();
        for (GloWhiteListIpInfo gloBlackListInfo : gloWhiteListIpInfos) {
            GloWhiteListIpForm form = new GloWhiteListIpForm();
            form.setMaskType(gloBlackListInfo.getMaskType());
            form.setWhitelistIp(gloBlackListInfo.getWhitelistIp());
            form.setIntMask(gloBlackListInfo.getIntMask());
            form.setStartIp(gloBlackListInfo.getStartIp());
            form.setEndIp(gloBlackListInfo.getEndIp());
            formList.add(form);
        }
        return formList;
    }

    /**
     * Returns the DAO's block list for the device unchanged, null included.
     */
    @Override
    public List<GloWhiteListIpInfo> queryAllWhitelist(Long deviceId) {
        List<GloWhiteListIpInfo> list = gWhiteListDAO.queryAllIpList(deviceId);
        if (null == list) {
            return null;
        }
        return list;
    }

    /**
     * Paged query over blocks. The DAO page's data is replaced by forms built field by field,
     * including the key and the device id parsed from its stored text. A null page from the DAO
     * becomes a new empty Paging, so callers never get null.
     */
    @Override
    public Paging queryByPageNew(Map<String, String> queryMap, int start, int pageSize) {
        logger.info("newWhiteIplist enter queryByPage");
        Paging page = gWhiteListDAO.queryByPageNew(queryMap, start, pageSize);
        if (null != page) {
            List<GloWhiteListIpInfo> ipList = (List<GloWhiteListIpInfo>) page.getData();
            List<GloWhiteListIpForm> formList = new ArrayList<GloWhiteListIpForm>();
            for (GloWhiteListIpInfo gloIpInfo : ipList) {
                GloWhiteListIpForm form = new GloWhiteListIpForm();
                // Long.valueOf throws NumberFormatException if a stored device id is not numeric
                // text. saveWhiteIpLists stores the id as String.valueOf of a Long.
                form.setDeviceId(Long.valueOf(gloIpInfo.getDeviceId()));
                form.setPkid(gloIpInfo.getPkid());
                form.setStartIp(gloIpInfo.getStartIp());
                form.setEndIp(gloIpInfo.getEndIp());
                form.setWhitelistIp(gloIpInfo.getWhitelistIp());
                form.setIntMask(gloIpInfo.getIntMask());
                form.setMaskType(gloIpInfo.getMaskType());
                formList.add(form);
            }
            page.setData(formList);
        } else {
            page = new Paging();
            logger.error("page is null");
        }

        return page;
    }

    /**
     * Saves one block: the parent row first, to obtain its generated key, then each of the block's
     * child forms with that key. The order matters because children are linked to the parent only
     * through the key returned by the first save.
     */
    @Override
    public void saveWhiteListIp(GloWhiteListIpForm gloIpForm) {
        Long pkid = this.saveWhiteIpLists(gloIpForm);
        this.saveWhiteListIpAdds(gloIpForm.getGloWhiteListForms(), gloIpForm, pkid);
    }

    // 保存到白名单IP表
    private Long saveWhiteIpLists(GloWhiteListIpForm gloIpForm) {
        GloWhiteListIpInfo gloIpInfo = new GloWhiteListIpInfo();
        gloIpInfo.setDeviceId(String.valueOf(gloIpForm.getDeviceId()));
        gloIpInfo.setWhitelistIp(gloIpForm.getWhitelistIp());
        gloIpInfo.setIntMask(gloIpForm.getIntMask());
        gloIpInfo.setStartIp(gloIpForm.getStartIp());
        gloIpInfo.setEndIp(gloIpForm.getEndIp());
        gloIpInfo.setMaskType(gloIpForm.getMaskType());
        gloIpInfo.setDeleteFlag(gloIpForm.getDeleteFlag());
        // The cast expects the DAO's save to return the generated key as a Long; any other key
        // type fails here with ClassCastException.
        return (Long) gWhiteListDAO.save(gloIpInfo);
    }

    // 保存到子表
    private void saveWhiteListIpAdds(List<GloWhiteListForm> gloListForms, GloWhiteListIpForm gloListIpForm, Long pkid) {
        // Every child receives the parent key, the device id, and the parent's start and end, both
        // normalized by IPUtil4Atic.convert2CompleteIp, so all children of one block share one
        // range whatever their own address. The caller's child forms are modified in place before
        // being copied into infos and saved one by one. A null or empty child list saves nothing.
        String startIp = IPUtil4Atic.convert2CompleteIp(gloListIpForm.getStartIp());
        String endIp = IPUtil4Atic.convert2CompleteIp(gloListIpForm.getEndIp());
        if (null != gloListForms && !gloListForms.isEmpty()) {
            for (GloWhiteListForm gloForm : gloListForms) {
                GloWhiteListInfo gloWhiteListInfo = new GloWhiteListInfo();
                gloForm.setId(pkid);
                gloForm.setDeviceId(String.valueOf(gloListIpForm.getDeviceId()));
                gloForm.setStartIp(startIp);
                gloForm.setEndIp(endIp);
                AticUtil.copyProperties(gloForm, gloWhiteListInfo);
                gWhiteListDAO.saveOrUpdate(gloWhiteListInfo);
            }
        }
    }

    /**
     * Imports address blocks given as address/prefix or start-end, through the passes named in the
     * comments below. After each overlap pass, the failed forms are removed from the IPv4 and IPv6
     * working lists, so a block is reported by at most one later pass. What survives is saved. The
     * result lists only failures: the caller's own BatchOperation for format failures, or a new
     * one carrying the error code and a target name built from the block.
     */
    @Override
    public BatchOperationResult importSaveNewWhiteList(List<BatchOperation> batchOpList, String deviceId) {
        logger.info("entry importSaveNewWhitekList()");
        BatchOperationResult result = new BatchOperationResult();
        /** 存放前端验收异常的数据 */
        List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();
        /** 通过格式校验的数据 */
        List<GloWhiteListIpForm> baseCheckDataListIpv4 = new ArrayList<GloWhiteListIpForm>();
        List<GloWhiteListIpForm> baseCheckDataListIpv6 = new ArrayList<GloWhiteListIpForm>();
        /** 第一遍校验:只对IP格式和掩码长度做校验 */
        this.importBaseCheck(batchOpList, frontOperationList, deviceId, baseCheckDataListIpv4, baseCheckDataListIpv6);
        /** 第二遍校验:导入端自身IP交叉冲突校验 */
        List<GloWhiteListIpForm> selfCheckDataListIpv4 = new ArrayList<GloWhiteListIpForm>();
        List<GloWhiteListIpForm> selfCheckDataListIpv6 = new ArrayList<GloWhiteListIpForm>();
        this.selfCheckIpV4(selfCheckDataListIpv4, baseCheckDataListIpv4, frontOperationList);
        this.selfCheckIpV6(selfCheckDataListIpv6, baseCheckDataListIpv6, frontOperationList);
        /** 第三遍校验:将导入的数据同存量白名单数据进行交叉冲突校验 */
        List<GloWhiteListIpForm> wListIp = gWhiteListDAO.queryAllIp(Long.valueOf(deviceId));
        List<GloWhiteListIpForm> wListIpV4 = new ArrayList<GloWhiteListIpForm>();
        List<GloWhiteListIpForm> wListIpV6 = new ArrayList<GloWhiteListIpForm>();
        this.ipWhilteTypeGroup(wListIp, wListIpV4, wListIpV6);
        List<GloWhiteListIpForm> errorIpV4List = new ArrayList<GloWhiteListIpForm>();
        List<GloWhiteListIpForm> errorIpV6List = new ArrayList<GloWhiteListIpForm>();
        this.wListIpV4Compar(wListIpV4, selfCheckDataListIpv4, errorIpV4List, frontOperationList);
        List<GloWhiteListIpForm> needRemoveIpV4List = new ArrayList<GloWhiteListIpForm>();
        // Flagged items are removed by matching start address text. Removal happens after the loop
        // so the list is not changed while it is being walked.
        if (!selfCheckDataListIpv4.isEmpty()) {
            for (GloWhiteListIpForm gloIpForm : selfCheckDataListIpv4) {
                for (GloWhiteListIpForm gloIpForm2 : errorIpV4List) {
                    if (null != gloIpForm && null != gloIpForm2) {
                        if (gloIpForm.getStartIp().equals(gloIpForm2.getStartIp())) {
                            needRemoveIpV4List.add(gloIpForm);
                        }
                    }
                }
            }
            if (!needRemoveIpV4List.isEmpty()) {
                selfCheckDataListIpv4.removeAll(needRemoveIpV4List);
            }
        }
        // The IPv6 list goes through the same steps, with its own error list so IPv4 and IPv6
        // removals stay apart.
        this.wListIpV6Compar(wListIpV6, selfCheckDataListIpv6, errorIpV6List, frontOperationList);
        List<GloWhiteListIpForm> needRemoveIpV6List = new ArrayList<GloWhiteListIpForm>();
        if (!selfCheckDataListIpv6.isEmpty()) {
            for (GloWhiteListIpForm gloIpForm : selfCheckDataListIpv6) {
                for (GloWhiteListIpForm gloIpForm2 : errorIpV6List) {
                    if (null != gloIpForm && null != gloIpForm2) {
                        if (gloIpForm.getStartIp().equals(gloIpForm2.getStartIp())) {
                            needRemoveIpV6List.add(gloIpForm);
                        }
                    }
                }
            }
            if (!needRemoveIpV6List.isEmpty()) {
                selfCheckDataListIpv6.removeAll(needRemoveIpV6List);
            }
        }
        /** 第四遍校验:将导入的数据同存量黑名单数据进行交叉冲突校验 */
        List<GloBlackListIpForm> bList = gBlackListDAO.queryAllIp(Long.valueOf(deviceId));
        List<GloBlackListIpForm> bListIpV4 = new ArrayList<GloBlackListIpForm>();
        List<GloBlackListIpForm> bListIpV6 = new ArrayList<GloBlackListIpForm>();
        this.ipBlackTypeGroup(bList, bListIpV4, bListIpV6);
        List<GloWhiteListIpForm> errorBlacklistIpV4List = new ArrayList<GloWhiteListIpForm>();
        List<GloWhiteListIpForm> errorBlacklistIpV6List = new ArrayList<GloWhiteListIpForm>();
        this.bListIpV4Compar(bListIpV4, selfCheckDataListIpv4, errorBlacklistIpV4List, frontOperationList);
        List<GloWhiteListIpForm> needRemoveBlacklistIpV4List = new ArrayList<GloWhiteListIpForm>();
        if (!selfCheckDataListIpv4.isEmpty()) {
            for (GloWhiteListIpForm gloIpForm : selfCheckDataListIpv4) {
                for (GloWhiteListIpForm gloIpForm2 : errorBlacklistIpV4List) {
                    if (null != gloIpForm && null != gloIpForm2) {
                        if (gloIpForm.getStartIp().equals(gloIpForm2.getStartIp())) {
                            needRemoveBlacklistIpV4List.add(gloIpForm);
                        }
                    }
                }
            }
            if (!needRemoveBlacklistIpV4List.isEmpty()) {
                selfCheckDataListIpv4.removeAll(needRemoveBlacklistIpV4List);
            }
        }
        this.bListIpV6Compar(bListIpV6, selfCheckDataListIpv6, errorBlacklistIpV6List, frontOperationList);
        List<GloWhiteListIpForm> needRemoveBlacklistIpV6List = new ArrayList<GloWhiteListIpForm>();
        if (!selfCheckDataListIpv6.isEmpty()) {
            for (GloWhiteListIpForm gloIpForm : selfCheckDataListIpv6) {
                for (GloWhiteListIpForm gloIpForm2 : errorBlacklistIpV6List) {
                    if (null != gloIpForm && null != gloIpForm2) {
                        if (gloIpForm.getStartIp().equals(gloIpForm2.getStartIp())) {
                            needRemoveBlacklistIpV6List.add(gloIpForm);
                        }
                    }
                }
            }
            if (!needRemoveBlacklistIpV6List.isEmpty()) {
                selfCheckDataListIpv6.removeAll(needRemoveBlacklistIpV6List);
            }
        }
        /** 将校验成功的数据入库 */
        if (!selfCheckDataListIpv4.isEmpty()) {
            this.saveImportData(selfCheckDataListIpv4, deviceId);
        }
        if (!selfCheckDataListIpv6.isEmpty()) {
            this.saveImportData(selfCheckDataListIpv6, deviceId);
        }
        /** 第五整理错误数据返回 */
        List<BatchOperation> batList = new ArrayList<BatchOperation>();// 前端异常批量操作返回的数据
        for (BatchOperation batchOperation : frontOperationList) {
            batList.add(batchOperation);
        }

        result.setResult(batList);
        result.setFailCount(batList.size());
        // Totals come from the input size, and success is input size minus reported failures: 10
        // rows with 3 failures report 10, 7 and 3.
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - batList.size());
        logger.info("leave importSaveNewWhiteList()");
        return result;
    }

    /**
     * 
     * 第一遍校验对IP地址格式不合法的做校验
     * 
     * @param batchOpList
     * @param frontOperationList
     * @param deviceId
     * @param baseCheckDataListIpv4
     * @param baseCheckDataListIpv6
     */
    private void importBaseCheck(List<BatchOperation> batchOpList, List<BatchOperation> frontOperationList,
            String deviceId, List<GloWhiteListIpForm> baseCheckDataListIpv4, List<GloWhiteListIpForm> baseCheckDataListIpv6) {
        // Each row's opt detail is split on commas and its first field parsed. A value with "/" is
        // an address with prefix length, which must be 8 to 32 for IPv4 or 8 to 128 for IPv6; it
        // is expanded to its subnet start and end. A value with "-" is a start-end range within
        // one family, with start not after end. Anything else fails. Passing rows become forms in
        // the IPv4 or IPv6 list; failing ones go to frontOperationList with an error code and the
        // raw text as target name.
        for (BatchOperation bo : batchOpList) {
            GloWhiteListIpForm gloIpForm = new GloWhiteListIpForm();
            String[] datas = bo.getOptDetail().split(",");
            String ipStr = datas[0];

            // The slash test comes first, so text containing both "/" and "-" is parsed as
            // address/prefix.
            if (ipStr.contains("/")) {
                String[] ipString = ipStr.split("/");
                // A missing or non-numeric mask is rejected as a format error.
                if (ipString.length < 2 || !ipString[1].trim().matches("\\d{1,9}")) {
                    bo.setErrorCode(570705L);
                    bo.setTargetName(ipStr);
                    frontOperationList.add(bo);
                    logger.error("ipNewWhitelist data ipformat error : mask format error");
                    continue;
                }
                // The digit check above allows at most nine digits, so the Long.parseLong and
                // Integer.valueOf calls below cannot overflow.
                String ipAddress = ipString[0].trim();
                String intMask = ipString[1].trim();
                if (IPUtil.isIpv4(ipAddress) || IPUtil.isIpv6(ipAddress)) {
                    if (IPUtil.isIpv4(ipAddress)) {
                        if (Long.parseLong(intMask) >= 8 && Long.parseLong(intMask) <= 32) {
                            gloIpForm.setMaskType(0);
                            gloIpForm.setDeviceId(Long.valueOf(deviceId));
                            gloIpForm.setWhitelistIp(ipAddress);
                            gloIpForm.setIntMask(Integer.valueOf(intMask));
                            String[] subNetRange = IPUtil.getSubnetRange(gloIpForm.getWhitelistIp(),
                                    gloIpForm.getIntMask());
                            gloIpForm.setStartIp(subNetRange[0]);
                            gloIpForm.setEndIp(subNetRange[1]);
                            gloIpForm.setStartIpLong(AticUtil.convertIpFromStr2Long(subNetRange[0]));
                            gloIpForm.setEndIpLong(AticUtil.convertIpFromStr2Long(subNetRange[1]));
                            baseCheckDataListIpv4.add(gloIpForm);
                        } else {
                            bo.setErrorCode(570708L);
                            bo.setTargetName(ipStr);
                            frontOperationList.add(bo);
                            logger.error("ipNewWhitelist data ipformat error : ipv4 mask format error");
                        }
                    }
                    if (IPUtil.isIpv6(ipAddress)) {
                        if (Long.parseLong(intMask) >= 8 && Long.parseLong(intMask) <= 128) {
                            gloIpForm.setMaskType(0);
                            gloIpForm.setDeviceId(Long.valueOf(deviceId));
                            gloIpForm.setWhitelistIp(ipAddress);
                            gloIpForm.setIntMask(Integer.valueOf(intMask));
                            String[] subNetRange = IPUtil.getSubnetRange(gloIpForm.getWhitelistIp(),
                                    gloIpForm.getIntMask());
                            gloIpForm.setStartIp(subNetRange[0]);
                            gloIpForm.setEndIp(subNetRange[1]);
                            // IPv6 blocks get start and end longs of 1. The IPv6 passes below
                            // compare them with IPUtil.compareTo on address text rather than on
                            // these longs, and the fully expanded text is stored as well.
                            gloIpForm.setStartIpLong(1L);
                            gloIpForm.setEndIpLong(1L);
                            gloIpForm.setStartIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(subNetRange[0]));
                            gloIpForm.setEndIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(subNetRange[1]));
                            baseCheckDataListIpv6.add(gloIpForm);
                        } else {
                            bo.setErrorCode(570709L);
                            bo.setTargetName(ipStr);
                            frontOperationList.add(bo);
                            logger.error("ipNewWhitelist data ipformat error : ipv6 mask format error");
                        }
                    }
                } else {
                    bo.setErrorCode(570705L);
                    bo.setTargetName(ipStr);
                    frontOperationList.add(bo);
                    logger.error("ipNewWhitelist data ipformat error : ipv4 or ipv6 format error");
                }
            } else if (ipStr.contains("-")) {
                String[] ipString = ipStr.split("-");
                if (ipString.length < 2) {
                    bo.setErrorCode(570705L);
                    bo.setTargetName(ipStr);
                    frontOperationList.add(bo);
                    logger.error("ipNewWhitelist data ipformat error");
                    continue;
                }
                String startIp = ipString[0].trim();
                String endIp = ipString[1].trim();
                if (IPUtil.isIpv4(startIp) && IPUtil.isIpv4(endIp)) {
                    // A start equal to the end is accepted as a one-address range. compareTo is
                    // read as -1, 0 or 1, and a start after the end is rejected with its own code.
                    if (IPUtil.compareTo(startIp, endIp) == -1 || IPUtil.compareTo(startIp, endIp) == 0) {
                        gloIpForm.setStartIpLong(AticUtil.convertIpFromStr2Long(startIp));
                        gloIpForm.setEndIpLong(AticUtil.convertIpFromStr2Long(endIp));
                        // The form is added to the list before its mask type, device id and
                        // address text are set at the end of this branch. The list holds the same
                        // object, so those fields are present when it is read later.
                        baseCheckDataListIpv4.add(gloIpForm);
                    } else {
                        bo.setErrorCode(570711L);
                        bo.setTargetName(ipStr);
                        frontOperationList.add(bo);
                        continue;
                    }
                } else if (IPUtil.isIpv6(startIp) && IPUtil.isIpv6(endIp)) {
                    if (IPUtil.compareTo(startIp, endIp) == -1 || IPUtil.compareTo(startIp, endIp) == 0) {
                        gloIpForm.setStartIpLong(1L);
                        gloIpForm.setEndIpLong(1L);
                        gloIpForm.setStartIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(startIp));
                        gloIpForm.setEndIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(endIp));
                        baseCheckDataListIpv6.add(gloIpForm);
                    } else {
                        bo.setErrorCode(570711L);
                        bo.setTargetName(ipStr);
                        frontOperationList.add(bo);
                        continue;
                    }
                } else {
                    // Mixed families, such as an IPv4 start with an IPv6 end, fail as a format
                    // error.
                    bo.setErrorCode(570705L);
                    bo.setTargetName(ipStr);
                    frontOperationList.add(bo);
                    logger.error("ipNewWhitelist data ipformat error");
                    continue;
                }
                gloIpForm.setMaskType(1);
                gloIpForm.setDeviceId(Long.valueOf(deviceId));
                gloIpForm.setStartIp(startIp);
                gloIpForm.setEndIp(endIp);
            } else {
                // Text with neither "/" nor "-", such as a bare address, is rejected, so this
                // import never takes single addresses.
                bo.setErrorCode(570705L);
                bo.setTargetName(ipStr);
                frontOperationList.add(bo);
            }
        }
    }

    /**
     * 
     * 第二遍校验只对本次导入自身进行交叉冲突校验
     * 
     * 原理:将白名单本身按照开始地址数字大小由小到大排列,校验下一个数据的开始地址是否大于上一个数据的结束地址,如果小于则表示IP冲突
     * 
     * @param selfCheckDataListIpv4
     * @param baseCheckDataListIpv4
     * @param frontOperationList
     */
    private void selfCheckIpV4(List<GloWhiteListIpForm> selfCheckDataListIpv4,
            List<GloWhiteListIpForm> baseCheckDataListIpv4, List<BatchOperation> frontOperationList) {
        // A lone item is accepted without comparison. The two size tests are mutually exclusive,
        // so each item is added at most once.
        if (null != baseCheckDataListIpv4 && !baseCheckDataListIpv4.isEmpty()) {
            if (baseCheckDataListIpv4.size() == 1) {
                selfCheckDataListIpv4.add(baseCheckDataListIpv4.get(0));
            }
        }

        if (null != baseCheckDataListIpv4 && !baseCheckDataListIpv4.isEmpty()) {
            if (baseCheckDataListIpv4.size() != 1) {
                Collections.sort(baseCheckDataListIpv4);
                for (int i = 0; i < baseCheckDataListIpv4.size(); i++) {
                    if (i == 0) {// 第一个原数据不用校验
                        selfCheckDataListIpv4.add(baseCheckDataListIpv4.get(0));
                    } else {
                        if (baseCheckDataListIpv4.get(i).getStartIpLong() <= selfCheckDataListIpv4.get(
                                selfCheckDataListIpv4.size() - 1).getEndIpLong()) {
                            // A new BatchOperation is made for the conflict, so the caller's
                            // original operation for that row is not marked. The target name is
                            // rebuilt from the form as address/prefix or start-end.
                            BatchOperation bo = new BatchOperation();
                            bo.setErrorCode(570710L);
                            if (baseCheckDataListIpv4.get(i).getMaskType() == 0) {
                                bo.setTargetName(baseCheckDataListIpv4.get(i).getWhitelistIp() + "/"
                                        + baseCheckDataListIpv4.get(i).getIntMask());
                            } else {
                                bo.setTargetName(baseCheckDataListIpv4.get(i).getStartIp() + "-"
                                        + baseCheckDataListIpv4.get(i).getEndIp());
                            }
                            frontOperationList.add(bo);
                        } else {
                            selfCheckDataListIpv4.add(baseCheckDataListIpv4.get(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Same procedure as selfCheckIpV4, but comparing address text with IPUtil.compareTo. An item
     * is accepted only when its start compares as greater (1) than the last accepted end; equal or
     * smaller is a conflict.
     */
    private void selfCheckIpV6(List<GloWhiteListIpForm> selfCheckDataListIpv6,
            List<GloWhiteListIpForm> baseCheckDataListIpv6, List<BatchOperation> frontOperationList) {
        if (null != baseCheckDataListIpv6 && !baseCheckDataListIpv6.isEmpty()) {
            if (baseCheckDataListIpv6.size() == 1) {
                selfCheckDataListIpv6.add(baseCheckDataListIpv6.get(0));
            }
        }
        if (null != baseCheckDataListIpv6 && !baseCheckDataListIpv6.isEmpty()) {
            if (baseCheckDataListIpv6.size() != 1) {
                Collections.sort(baseCheckDataListIpv6);
                for (int i = 0; i < baseCheckDataListIpv6.size(); i++) {
                    if (i == 0) {// 第一个原数据不用校验
                        selfCheckDataListIpv6.add(baseCheckDataListIpv6.get(0));
                    } else {
                        if (IPUtil.compareTo(baseCheckDataListIpv6.get(i).getStartIp(),
                                selfCheckDataListIpv6.get(selfCheckDataListIpv6.size() - 1).getEndIp()) == 1) {
                            selfCheckDataListIpv6.add(baseCheckDataListIpv6.get(i));
                        } else {
                            BatchOperation bo = new BatchOperation();
                            bo.setErrorCode(570710L);
                            if (baseCheckDataListIpv6.get(i).getMaskType() == 0) {
                                bo.setTargetName(baseCheckDataListIpv6.get(i).getWhitelistIp() + "/"
                                        + baseCheckDataListIpv6.get(i).getIntMask());
                            } else {
                                bo.setTargetName(baseCheckDataListIpv6.get(i).getStartIp() + "-"
                                        + baseCheckDataListIpv6.get(i).getEndIp());
                            }
                            frontOperationList.add(bo);
                        }
                    }
                }
            }
        }
    }

    /**
     * 
     * 将换行符和回车符替换为下划线,防止日志注入
     * 
     * @param message
     * @return
     */
    private static String getcleanedMessage(String message) {
        // A null message becomes an empty string rather than the text "null" in the log line.
        if (message == null) {
            return "";
        } else {
            // 'n' is 0x0a in hex, 'r' is 0x0d in hex
            message = message.replace('\n', '_').replace('\r', '_');
        }
        return message;
    }

    /**
     * Splits stored blacklist blocks by family: an address/prefix block (mask type 0) by its base
     * address, a range by its start. A block whose address is neither IPv4 nor IPv6 goes into
     * neither list and takes no part in the overlap checks.
     */
    private void ipBlackTypeGroup(List<GloBlackListIpForm> list, List<GloBlackListIpForm> listIpV4,
            List<GloBlackListIpForm> listIpV6) {
        if (null != list && !list.isEmpty()) {
            for (GloBlackListIpForm gloBlackListIpForm : list) {
                if (gloBlackListIpForm.getMaskType() == 0) {
                    if (IPUtil.isIpv4(gloBlackListIpForm.getBlacklistIp())) {
                        listIpV4.add(gloBlackListIpForm);
                    } else if (IPUtil.isIpv6(gloBlackListIpForm.getBlacklistIp())) {
                        listIpV6.add(gloBlackListIpForm);
                    }
                } else {
                    if (IPUtil.isIpv4(gloBlackListIpForm.getStartIp())) {
                        listIpV4.add(gloBlackListIpForm);
                    } else if (IPUtil.isIpv6(gloBlackListIpForm.getStartIp())) {
                        listIpV6.add(gloBlackListIpForm);
                    }
                }
            }
        }
    }

    /**
     * Same split as ipBlackTypeGroup, applied to stored whitelist blocks.
     */
    private void ipWhilteTypeGroup(List<GloWhiteListIpForm> list, List<GloWhiteListIpForm> listIpV4,
            List<GloWhiteListIpForm> listIpV6) {
        if (null != list && !list.isEmpty()) {
            for (GloWhiteListIpForm gloWhiteListIpForm : list) {
                if (gloWhiteListIpForm.getMaskType() == 0) {
                    if (IPUtil.isIpv4(gloWhiteListIpForm.getWhitelistIp())) {
                        listIpV4.add(gloWhiteListIpForm);
                    } else if (IPUtil.isIpv6(gloWhiteListIpForm.getWhitelistIp())) {
                        listIpV6.add(gloWhiteListIpForm);
                    }
                } else {
                    if (IPUtil.isIpv4(gloWhiteListIpForm.getStartIp())) {
                        listIpV4.add(gloWhiteListIpForm);
                    } else if (IPUtil.isIpv6(gloWhiteListIpForm.getStartIp())) {
                        listIpV6.add(gloWhiteListIpForm);
                    }
                }
            }
        }
    }

    /**
     * 
     * 将导入数据与白名单存量数据求交集对比,如果有交集则表示有冲突
     * 
     * @param wListIpV4
     * @param selfCheckDataListIpv4
     * @param errorIpV4List
     * @param frontOperationList
     */
    private void wListIpV4Compar(List<GloWhiteListIpForm> wListIpV4, List<GloWhiteListIpForm> selfCheckDataListIpv4,
            List<GloWhiteListIpForm> errorIpV4List, List<BatchOperation> frontOperationList) {
        int confilctNumber = 0;
        if (null != wListIpV4 && !wListIpV4.isEmpty()) {
            for (GloWhiteListIpForm gLOForm : wListIpV4) {
                gLOForm.setStartIpLong(AticUtil.convertIpFromStr2Long(gLOForm.getStartIp()));
                gLOForm.setEndIpLong(AticUtil.convertIpFromStr2Long(gLOForm.getEndIp()));
            }
            Collections.sort(wListIpV4);
            // For each imported item, the scan of stored blocks starts at the index of the last
            // conflict found, not at zero, so stored blocks before that index are not compared
            // with later items. This assumes both lists are in ascending order. Each imported item
            // is reported at most once because the inner loop stops at its first conflict.
            for (int i = 0; i < selfCheckDataListIpv4.size(); i++) {
                if (confilctNumber >= wListIpV4.size()) {
                    break;
                } else {
                    for (int j = confilctNumber; j < wListIpV4.size(); j++) {
                        if ((selfCheckDataListIpv4.get(i).getStartIpLong() <= wListIpV4.get(j).getEndIpLong())
                                && ((wListIpV4.get(j).getStartIpLong() <= selfCheckDataListIpv4.get(i).getEndIpLong()))
                                && (wListIpV4.get(j).getEndIpLong() >= selfCheckDataListIpv4.get(i).getStartIpLong())) {
                            errorIpV4List.add(selfCheckDataListIpv4.get(i));
                            confilctNumber = j;
                            break;
                        }
                    }
                }
            }
            // Reports the collected conflicts with the existing-whitelist code, naming each as
            // address/prefix or start-end. errorIpV4List itself stays with the caller, which uses
            // it to drop these items from its working list.
            for (GloWhiteListIpForm gloForm : errorIpV4List) {
                BatchOperation bo = new BatchOperation();
                bo.setErrorCode(570707L);
                if (gloForm.getMaskType() == 0) {
                    bo.setTargetName(gloForm.getWhitelistIp() + "/" + gloForm.getIntMask());
                } else {
                    bo.setTargetName(gloForm.getStartIp() + "-" + gloForm.getEndIp());
                }
                frontOperationList.add(bo);
            }
        }

    }

    /**
     * 
     * 将导入的IPv6数据与白名单存量数据求交集对比,如果有交集则表示有冲突
     * 
     * @param wListIpV6
     * @param selfCheckDataListIpv6
     * @param errorIpV6List
     * @param frontOperationList
     */
    private void wListIpV6Compar(List<GloWhiteListIpForm> wListIpV6, List<GloWhiteListIpForm> selfCheckDataListIpv6,
            List<GloWhiteListIpForm> errorIpV6List, List<BatchOperation> frontOperationList) {
        // Same scan as wListIpV4Compar, using IPUtil.compareTo on text: a result other than 1
        // means not after, and a result other than -1 means not before. Before sorting, the stored
        // forms get longs of 1 and expanded text, changed in place.
        int confilctNumber = 0;
        if (null != wListIpV6 && !wListIpV6.isEmpty()) {
            for (GloWhiteListIpForm gLOForm : wListIpV6) {
                gLOForm.setStartIpLong(1L);
                gLOForm.setEndIpLong(1L);
                gLOForm.setStartIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(gLOForm.getStartIp()));
                gLOForm.setEndIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(gLOForm.getEndIp()));
            }
            Collections.sort(wListIpV6);
            for (int i = 0; i < selfCheckDataListIpv6.size(); i++) {
                if (confilctNumber >= wListIpV6.size()) {
                    break;
                } else {
                    for (int j = confilctNumber; j < wListIpV6.size(); j++) {
                        if ((IPUtil.compareTo(selfCheckDataListIpv6.get(i).getStartIp(), wListIpV6.get(j).getEndIp()) != 1)
                                && (IPUtil.compareTo(wListIpV6.get(j).getStartIp(), selfCheckDataListIpv6.get(i)
                                        .getEndIp()) != 1)
                                && (IPUtil.compareTo(wListIpV6.get(j).getEndIp(), selfCheckDataListIpv6.get(i)
                                        .getStartIp()) != -1)) {
                            errorIpV6List.add(selfCheckDataListIpv6.get(i));
                            confilctNumber = j;
                            break;
                        }
                    }
                }
            }
            for (GloWhiteListIpForm gloForm : errorIpV6List) {
                BatchOperation bo = new BatchOperation();
                bo.setErrorCode(570707L);
                if (gloForm.getMaskType() == 0) {
                    bo.setTargetName(gloForm.getWhitelistIp() + "/" + gloForm.getIntMask());
                } else {
                    bo.setTargetName(gloForm.getStartIp() + "-" + gloForm.getEndIp());
                }
                frontOperationList.add(bo);
            }
        }

    }

    /**
     * Blacklist counterpart of wListIpV4Compar, with the same numeric overlap test and resume
     * index, reporting conflicts with the blacklist code. The blacklist forms' numeric fields are
     * filled in place before sorting.
     */
    private void bListIpV4Compar(List<GloBlackListIpForm> bListIpV4, List<GloWhiteListIpForm> selfCheckDataListIpv4,
            List<GloWhiteListIpForm> errorIpV4List, List<BatchOperation> frontOperationList) {
        int confilctNumber = 0;
        if (null != bListIpV4 && !bListIpV4.isEmpty()) {
            for (GloBlackListIpForm gLOForm : bListIpV4) {
                gLOForm.setStartIpLong(AticUtil.convertIpFromStr2Long(gLOForm.getStartIp()));
                gLOForm.setEndIpLong(AticUtil.convertIpFromStr2Long(gLOForm.getEndIp()));
            }
            Collections.sort(bListIpV4);
            for (int i = 0; i < selfCheckDataListIpv4.size(); i++) {
                for (int j = confilctNumber; j < bListIpV4.size(); j++) {
                    if ((selfCheckDataListIpv4.get(i).getStartIpLong() <= bListIpV4.get(j).getEndIpLong())
                            && ((bListIpV4.get(j).getStartIpLong() <= selfCheckDataListIpv4.get(i).getEndIpLong()))
                            && (bListIpV4.get(j).getEndIpLong() >= selfCheckDataListIpv4.get(i).getStartIpLong())) {
                        errorIpV4List.add(selfCheckDataListIpv4.get(i));
                        confilctNumber = j;
                        break;// 如果存在冲突则不比较了
                    }
                }
            }
            for (GloWhiteListIpForm gloForm : errorIpV4List) {
                BatchOperation bo = new BatchOperation();
                bo.setErrorCode(570706L);
                if (gloForm.getMaskType() == 0) {
                    bo.setTargetName(gloForm.getWhitelistIp() + "/" + gloForm.getIntMask());
                } else {
                    bo.setTargetName(gloForm.getStartIp() + "-" + gloForm.getEndIp());
                }
                frontOperationList.add(bo);
            }
        }

    }

    /**
     * Blacklist counterpart of wListIpV6Compar, with the same text comparisons and the blacklist
     * error code.
     */
    private void bListIpV6Compar(List<GloBlackListIpForm> bListIpV6, List<GloWhiteListIpForm> selfCheckDataListIpv6,
            List<GloWhiteListIpForm> errorIpV6List, List<BatchOperation> frontOperationList) {
        int confilctNumber = 0;
        if (null != bListIpV6 && !bListIpV6.isEmpty()) {
            for (GloBlackListIpForm gLOForm : bListIpV6) {
                gLOForm.setStartIpLong(1L);
                gLOForm.setEndIpLong(1L);
                gLOForm.setStartIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(gLOForm.getStartIp()));
                gLOForm.setEndIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(gLOForm.getEndIp()));
            }
            Collections.sort(bListIpV6);
            for (int i = 0; i < selfCheckDataListIpv6.size(); i++) {
                for (int j = confilctNumber; j < bListIpV6.size(); j++) {
                    if (IPUtil.compareTo(selfCheckDataListIpv6.get(i).getStartIp(), bListIpV6.get(j).getEndIp()) != 1
                            && IPUtil.compareTo(bListIpV6.get(j).getStartIp(), selfCheckDataListIpv6.get(i).getEndIp()) != 1
                            && IPUtil.compareTo(bListIpV6.get(j).getEndIp(), selfCheckDataListIpv6.get(i).getStartIp()) != -1) {
                        errorIpV6List.add(selfCheckDataListIpv6.get(i));
                        confilctNumber = j;
                        break;// 如果存在冲突则不比较了
                    }
                }
            }
            for (GloWhiteListIpForm gloForm : errorIpV6List) {
                BatchOperation bo = new BatchOperation();
                bo.setErrorCode(570706L);
                if (gloForm.getMaskType() == 0) {
                    bo.setTargetName(gloForm.getWhitelistIp() + "/" + gloForm.getIntMask());
                } else {
                    bo.setTargetName(gloForm.getStartIp() + "-" + gloForm.getEndIp());
                }
                frontOperationList.add(bo);
            }
        }

    }

    // 处理IP
    private void saveImportData(List<GloWhiteListIpForm> gloIpForms, String deviceId) {
        // Turns each validated block into a parent form with child forms and saves it through
        // saveWhiteListIp. An address/prefix block gets one child carrying the base address and
        // prefix. A range is split by IPUtil.getNetworkSegment into address/prefix pieces, one
        // child each. Every parent is given delete flag 0.
        for (GloWhiteListIpForm gloIpForm : gloIpForms) {
            List<GloWhiteListForm> subList = new ArrayList<GloWhiteListForm>();
            GloWhiteListForm gloForm = null;
            if (gloIpForm.getMaskType() == 0) {
                gloForm = new GloWhiteListForm();
                gloIpForm.setDeviceId(Long.valueOf(deviceId));
                // The subnet range is computed again from the base address and prefix, though the
                // base check already set start and end on this form.
                gloIpForm.setStartIp(IPUtil.getSubnetRange(gloIpForm.getWhitelistIp(), gloIpForm.getIntMask())[0]);
                gloIpForm.setEndIp(IPUtil.getSubnetRange(gloIpForm.getWhitelistIp(), gloIpForm.getIntMask())[1]);
                gloIpForm.setDeleteFlag(0);// 0是新增
                gloForm.setWhitelistIp(gloIpForm.getWhitelistIp());
                gloForm.setMask(gloIpForm.getIntMask());
                gloForm.setStartIp(IPUtil.getSubnetRange(gloIpForm.getWhitelistIp(), gloIpForm.getIntMask())[0]);
                gloForm.setEndIp(IPUtil.getSubnetRange(gloIpForm.getWhitelistIp(), gloIpForm.getIntMask())[1]);
                gloForm.setDeviceId(String.valueOf(deviceId));
                subList.add(gloForm);
                gloIpForm.setGloWhiteListForms(subList);
            } else if (gloIpForm.getMaskType() == 1) {
                gloIpForm.setDeviceId(Long.valueOf(deviceId));
                gloIpForm.setStartIp(gloIpForm.getStartIp());
                gloIpForm.setEndIp(gloIpForm.getEndIp());
                gloIpForm.setDeleteFlag(0);// 0是新增
                String[] networkSegment = null;
                try {
                    // If the range cannot be split, the block is still saved but with no child
                    // rows, because the empty array skips the loop below.
                    networkSegment = IPUtil.getNetworkSegment(gloIpForm.getStartIp(), gloIpForm.getEndIp());
                } catch (Exception e) {
                    networkSegment = new String[0];
                }
                for (int i = 0; i < networkSegment.length; i++) {
                    gloForm = new GloWhiteListForm();
                    String ipAndMask = networkSegment[i];
                    // Each segment is expected as "address/prefix". Its start and end are not set
                    // here because saveWhiteListIpAdds overwrites every child's range with the
                    // parent's.
                    String[] ipMask = ipAndMask.split("/");
                    gloForm.setWhitelistIp(ipMask[0]);
                    gloForm.setMask(Integer.valueOf(ipMask[1]));
                    gloForm.setDeviceId(String.valueOf(deviceId));
                    subList.add(gloForm);
                }
                gloIpForm.setGloWhiteListForms(subList);
            }
            this.saveWhiteListIp(gloIpForm);
        }
    }

    /**
     * Never returns null: an unknown key yields an empty form and an error log line, so callers
     * cannot detect a missing block with a null check.
     */
    @Override
    public GloWhiteListIpForm findByIpListId(Long id) {
        GloWhiteListIpInfo gloInfo = gWhiteListDAO.getIpList(id);
        GloWhiteListIpForm form = new GloWhiteListIpForm();
        if (gloInfo != null) {
            form.setWhitelistIp(gloInfo.getWhitelistIp());
            form.setDeviceId(Long.valueOf(gloInfo.getDeviceId()));
            form.setIntMask(gloInfo.getIntMask());
            form.setMaskType(gloInfo.getMaskType());
            form.setDeleteFlag(gloInfo.getDeleteFlag());
            form.setStartIp(gloInfo.getStartIp());
            form.setEndIp(gloInfo.getEndIp());
            form.setPkid(gloInfo.getPkid());
        } else {
            logger.error("findByIpListId : gloInfo is null");
        }
        return form;
    }

    /**
     * Removes a block by the form's id, first its children through deleteNewFlagData, then the
     * parent row. The id is the parent key, which saveWhiteListIpAdds stores as each child's id.
     */
    @Override
    public void deleteUndoData(GloWhiteListForm form) {
        GloWhiteListInfo info = new GloWhiteListInfo();
        AticUtil.copyProperties(form, info);
        this.gWhiteListDAO.deleteNewFlagData(form.getId());
        this.gWhiteListDAO.clearIpListData(form.getId());
    }

    /**
     * Clears every block for the device, children before parents, then applies the DAO's
     * device-wide flag update. It returns null rather than a result, so callers must not read
     * counts from it.
     */
    @Override
    public BatchOperationResult batchDelAllGloWhiteList2(final String deviceid) {

        gWhiteListDAO.clearAllIpsubListData(deviceid);

        gWhiteListDAO.clearAllIpListData(deviceid);

        gWhiteListDAO.updateFlagByDeviceId(deviceid);

        return null;

    }

    /**
     * For each device id, clears block and list data through the blacklist DAO rather than the
     * whitelist one. The list must not be null.
     */
    @Override
    public void respondMsgDelDevice(final List<Long> deviceIds) {

        for (Long deviceId : deviceIds) {
            gBlackListDAO.clearAllIpListData(String.valueOf(deviceId));
            gBlackListDAO.clearAllListData(String.valueOf(deviceId));

        }

    }

    /**
     * ATIC设备dao
     * 
     * @return the aticDeviceDao
     */
    public AticDeviceDao getAticDeviceDao() {
        return aticDeviceDao;
    }

    /**
     * ATIC设备dao
     * 
     * @param aticDeviceDao
     *            the aticDeviceDao to set
     */
    public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
        this.aticDeviceDao = aticDeviceDao;
    }
}
