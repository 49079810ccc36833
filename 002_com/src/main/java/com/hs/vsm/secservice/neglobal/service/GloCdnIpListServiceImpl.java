/*
 * Manages each device's list of CDN address ranges and persists it through a single DAO that must
 * be injected with setGloCdnIpListDao before any call. Results are turned into form objects by
 * copying properties from the DAO's GloCdnIpListInfo rows. Queries either page through the DAO or
 * load a device's rows and keep those whose start–end range contains a given address. Batch
 * deletion depends on deploy state: rows in state SUCCESS are only flagged, and all others are
 * deleted outright. Import checks each line's format, prefix length, a per-device row cap and
 * overlap with stored and earlier accepted rows, then saves accepted rows as UNDEPLOY.
 */
package com.hs.vsm.secservice.neglobal.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.neglobal.dao.GloCdnIpListDao;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GloCdnIpListServiceImpl implements IGloCdnIpListService {

    /**
     * Every message from this service is written under the ATIC_CBB_NEGLOBAL module.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    /**
     * Set only through the setter; every method dereferences it, so calling any of them before
     * injection fails with a NullPointerException.
     */
    private GloCdnIpListDao gloCdnIpListDao;

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        logger.info("cdnipList enter queryByPage");

        String ipAddress = queryMap.get("ipAddress");
        String deviceId = queryMap.get("deviceId");

        List<GloCdnIpListInfo> list = null;
        Paging page = new Paging();

        // With both an address and a device, all of that device's rows are loaded and filtered in
        // memory, so start and pageSize are not applied and the returned Paging is a fresh one
        // holding every match. Otherwise the DAO's page is reused, and any address filter only
        // sees rows already on that page.
        if (!AticUtil.isNull(ipAddress) && !AticUtil.isNull(deviceId)) {
            list = gloCdnIpListDao.getByIp(deviceId);
        }
        else {
            page = gloCdnIpListDao.queryByPage(queryMap, start, pageSize);
            list = (List<GloCdnIpListInfo>) page.getData();
        }

        List<GloCdnIpListForm> formList = new ArrayList<GloCdnIpListForm>();
        for (GloCdnIpListInfo gloCdnIpListInfo : list) {
            GloCdnIpListForm form = new GloCdnIpListForm();
            AticUtil.copyProperties(gloCdnIpListInfo, form);
            if (AticUtil.isNull(ipAddress)) {
                formList.add(form);
                continue;
            }
            String[] ipRange = { form.getStartIp(), form.getEndIp() };
            if (IPUtil.isInIpRange(ipRange, ipAddress)) {
                formList.add(form);
            }
        }
        // When an address is searched, the count is the number of rows that matched it.
        if (!AticUtil.isNull(ipAddress)) {
            page.setCount(formList.size());
        }
        page.setData(formList);

        logger.info("cdnipList leave queryByPage" + formList.size());
        return page;
    }

    @Override
    public void saveGloCdnIpList(GloCdnIpListForm gloCdnIpListForm) {
        // The form's fields go straight into a new entity, so whether this inserts or updates is
        // decided by saveOrUpdate from the copied values.
        GloCdnIpListInfo gloCdnIpListInfo = AticUtil.copyProperties(gloCdnIpListForm,
                new GloCdnIpListInfo());
        gloCdnIpListDao.saveOrUpdate(gloCdnIpListInfo);
    }

    @Override
    public List<GloCdnIpListForm> findExistIp(String ip, String deviceId) {
        List<GloCdnIpListInfo> cdnIpListInfos = gloCdnIpListDao.getByIp(ip, deviceId);
        // Callers get null, not an empty list, when nothing matches the address on that device.
        if (cdnIpListInfos.isEmpty()) {
            return null;
        }
        List<GloCdnIpListForm> formList = new ArrayList<GloCdnIpListForm>();
        for (GloCdnIpListInfo gloCdnIpListInfo : cdnIpListInfos) {
            GloCdnIpListForm form = new GloCdnIpListForm();
            AticUtil.copyProperties(gloCdnIpListInfo, form);
            formList.add(form);
        }

        return formList;
    }

    @Override
    public List<GloCdnIpListForm> findExistIp(String startIp, String endIp, String deviceId) {
        List<GloCdnIpListInfo> cdnIpListInfos = gloCdnIpListDao.getByIp(deviceId);
        // Null is returned only when the device has no rows at all; if rows exist but none
        // overlap, an empty list comes back instead.
        if (cdnIpListInfos.isEmpty()) {
            return null;
        }
        List<GloCdnIpListForm> formList = new ArrayList<GloCdnIpListForm>();
        for (GloCdnIpListInfo gloCdnIpListInfo : cdnIpListInfos) {
            GloCdnIpListForm form = new GloCdnIpListForm();
            AticUtil.copyProperties(gloCdnIpListInfo, form);
            String[] ipRange1 = { form.getStartIp(), form.getEndIp() };
            String[] ipRange2 = { startIp, endIp };
            if (IPUtil.isInIpRange(ipRange1, startIp) || IPUtil.isInIpRange(ipRange1, endIp)
                    || IPUtil.isInIpRange(ipRange2, form.getStartIp()) || IPUtil.isInIpRange(ipRange2, form.getEndIp())) {
                formList.add(form);
            }
        }

        return formList;
    }

    @Override
    public int queryCountCdnIpByDeviceId(Long deviceId) {
        return gloCdnIpListDao.queryCountByDeviceId(deviceId);
    }

    @Override
    public BatchOperationResult batchDelGloCdnIpList(List<BatchOperation> boList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // A null list yields an empty result whose counts are left unset, unlike an empty list,
        // which reaches the count block with zero totals.
        if (null == boList) {
            return result;
        }
        if (!boList.isEmpty()) {
            for (BatchOperation bo : boList) {
                try {
                    GloCdnIpListForm gloCdnIpListForm = this.findById(bo.getTargetId());
                    if (null == gloCdnIpListForm) {
                        logger.error("dmake deltetFlag IpBlacklist : " + getcleanedMessage(bo.getTargetName())
                                + " failed, not exists");
                        fail++;
                        bo.setErrorCode(570699L);
                        continue;
                    }

                    String para = "";
                    // The operation-log parameter follows the row's form: mask type 0 is shown as
                    // address/prefix, and any other type as start-end.
                    if (0 == gloCdnIpListForm.getMaskType()) {
                        para = gloCdnIpListForm.getIpAddress() + "/" + gloCdnIpListForm.getMask();
                    }
                    else {
                        para = gloCdnIpListForm.getStartIp() + "-" + gloCdnIpListForm.getEndIp();
                    }
                    // A row already deployed is only flagged so it stays in the table; a row never
                    // deployed is removed at once.
                    if ("SUCCESS".equals(gloCdnIpListForm.getDeployState())) {
                        this.updateFlagById(bo.getTargetId());
                    }
                    else {
                        gloCdnIpListDao.deleteCdnIpById(bo.getTargetId());
                    }
                    bo.setOptDetail("com.hs.vsm.secservice.neglobal.proxyIpList.ip.oplog.del");
                    bo.setDetailParam(new String[] { para });
                    logger.info("dmake deltetFlag CdnIplist : " + getcleanedMessage(bo.getTargetName())
                            + "successfully.");
                }
                catch (Exception e) {
                    // Any failure for one target is counted and tagged with its own error code,
                    // and the loop moves on, so one bad id doesn't stop the rest of the batch.
                    fail++;
                    bo.setErrorCode(570700L);
                    logger.error("dmake deltetFlag IpBlacklist : " + getcleanedMessage(bo.getTargetName()) + " failed. "
                            + e.getMessage());
                }
            }
        }
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        // Successes are derived rather than counted: 5 targets with one missing and one throwing
        // give fail 2 and success 3.
        result.setSucceedCount(boList.size() - fail);
        logger.info("batch delete cdnIpList result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());
        return result;
    }

    @Override
    public void updateFlagById(Long id) {
        gloCdnIpListDao.updateFlag(id);
    }

    @Override
    public GloCdnIpListForm findById(Long id) {
        GloCdnIpListInfo gloInfo = gloCdnIpListDao.get(id);
        GloCdnIpListForm form = AticUtil.copyProperties(gloInfo, new GloCdnIpListForm());
        logger.info("find cdnIp by id : " + id);
        return form;
    }

    @Override
    public BatchOperationResult delAllGloCdnIpList(String deviceId) {
        // Both DAO calls run for the device in this order, and a non-numeric deviceId throws
        // NumberFormatException before either one runs. The method always returns null rather than
        // a result object.
        gloCdnIpListDao.clearAllIpListData(Long.valueOf(deviceId));
        gloCdnIpListDao.updateFlagByDeviceId(Long.valueOf(deviceId));
        return null;
    }

    @Override
    public List<GloCdnIpListForm> initDeployData(Long deviceId) {
        logger.info("enter initDeployData");
        // The device id is passed to the DAO as a string, and each returned row is copied into a
        // new form in DAO order.
        List<GloCdnIpListInfo> infos = gloCdnIpListDao.initDeployData(String.valueOf(deviceId));
        List<GloCdnIpListForm> formList = new ArrayList<GloCdnIpListForm>();
        for (GloCdnIpListInfo gloCdnIpListInfo : infos) {
            GloCdnIpListForm form = new GloCdnIpListForm();
            AticUtil.copyProperties(gloCdnIpListInfo, form);
            formList.add(form);
        }
        logger.info("leave initDeployData");
        return formList;
    }

    @Override
    public List<GloCdnIpListForm> initUndoDeployData(Long deviceId) {
        logger.info("enter initDeployData");
        List<GloCdnIpListInfo> infos = gloCdnIpListDao.initUndoDeployData(String.valueOf(deviceId));
        List<GloCdnIpListForm> formList = new ArrayList<GloCdnIpListForm>();
        for (GloCdnIpListInfo gloBlackListInfo : infos) {
            GloCdnIpListForm form = new GloCdnIpListForm();
            AticUtil.copyProperties(gloBlackListInfo, form);
            formList.add(form);
        }
        logger.info("leave initDeployData");
        return formList;
    }

    @Override
    public void updateDeployStatus(GloCdnIpListForm form) {
        logger.info("enter update");
        GloCdnIpListInfo info = new GloCdnIpListInfo();
        // Every property copied from the form reaches the DAO update, not only the deploy state.
        AticUtil.copyProperties(form, info);
        gloCdnIpListDao.update(info);
        logger.info("leave update");
    }

    @Override
    public void deleteUndoDeployData(GloCdnIpListForm form) {
        logger.info("enter update");
        // Only the primary key of the form is used; its other fields are ignored.
        gloCdnIpListDao.deleteFlagData(form.getPkid());
        logger.info("leave update");
    }

    @Override
    public List<GloCdnIpListInfo> queryByDeviceId(Long deviceId) {
        logger.info("enter queryByDeviceId");
        List<GloCdnIpListInfo> list = gloCdnIpListDao.queryByDeviceId(String.valueOf(deviceId));
        // A null list from the DAO is handed back as null, and other lists are returned as the
        // DAO's own entities without conversion.
        if (null == list) {
            return null;
        }
        logger.info("leave queryByDeviceId");
        return list;
    }

    @Override
    public List<GloCdnIpListForm> getByIdList(String ids) {
        // The ids string is passed to the DAO unchanged, and its format is whatever getByIpLists
        // expects.
        List<GloCdnIpListInfo> gloCdnIpListInfos = gloCdnIpListDao.getByIpLists(ids);
        List<GloCdnIpListForm> formList = new ArrayList<GloCdnIpListForm>();
        for (GloCdnIpListInfo gloCdnIpListInfo : gloCdnIpListInfos) {
            GloCdnIpListForm form = new GloCdnIpListForm();
            AticUtil.copyProperties(gloCdnIpListInfo, form);
            formList.add(form);
        }
        return formList;
    }

    @Override
    public BatchOperationResult importSaveCdnIpList(List<BatchOperation> batchOpList, String deviceId) {
        logger.info("entry importSaveCdnIpList()");
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();
        // importBaseCheck saves accepted lines itself and collects only rejected operations into
        // frontOperationList, so the result's list holds failures alone.
        importBaseCheck(batchOpList, frontOperationList, deviceId);
        result.setResult(frontOperationList);
        result.setFailCount(frontOperationList.size());
        result.setTotalCount(batchOpList.size());
        // Success is total minus rejected: importing 10 lines with 3 rejected reports failCount 3
        // and succeedCount 7.
        result.setSucceedCount(batchOpList.size() - frontOperationList.size());
        return result;
    }

    private void importBaseCheck(List<BatchOperation> batchOpList, List<BatchOperation> frontOperationList,
            String deviceId) {
        // The current row count and the stored rows are loaded once, then updated in memory as
        // lines are accepted, so the cap and the overlap test also cover rows added earlier in the
        // same import.
        int count = gloCdnIpListDao.queryCountByDeviceId(Long.valueOf(deviceId));
        List<GloCdnIpListInfo> gloCdnIpListInfos = gloCdnIpListDao.getByIp(deviceId);
        for (BatchOperation bo : batchOpList) {
            GloCdnIpListInfo gloCdnIpListInfo = new GloCdnIpListInfo();
            // Only the first comma-separated field of optDetail is read; it must have the form
            // address/prefix.
            String[] datas = bo.getOptDetail().split(",");
            String ipStr = datas[0];
            // A line with no slash, including an empty one, is rejected with the same code as a
            // bad address.
            if (ipStr.contains("/")) {
                String[] ipString = ipStr.split("/");
                String ipAddress = ipString.length > 0 ? ipString[0] : "";
                String intMask = ipString.length > 1 ? ipString[1] : "";

                if (!IPUtil.isIpv4(ipAddress)) {
                    bo.setErrorCode(570811L);
                    bo.setTargetName(ipStr);
                    frontOperationList.add(bo);
                    logger.error("ipNewBlacklist data ipformat error:IP format error.");

                }
                else {
                    if (IPUtil.isIpv4(ipAddress)) {
                        // Accepted prefix lengths are 8 to 32 inclusive. A mask that is missing or
                        // not a number is rejected like an out-of-range mask.
                        if (intMask.matches("\\d{1,18}") && Long.parseLong(intMask) >= 8
                                && Long.parseLong(intMask) <= 32) {
                            gloCdnIpListInfo.setMaskType(0);
                            gloCdnIpListInfo.setDeviceId(Long.valueOf(deviceId));
                            gloCdnIpListInfo.setIpAddress(ipAddress);
                            gloCdnIpListInfo.setMask(Integer.valueOf(intMask));
                            // Start and end come from IPUtil.getSubnetRange for the address and
                            // prefix, and they drive both the overlap test and later containment
                            // queries.
                            String[] subNetRange = IPUtil.getSubnetRange(gloCdnIpListInfo.getIpAddress(),
                                    gloCdnIpListInfo.getMask());
                            gloCdnIpListInfo.setStartIp(subNetRange[0]);
                            gloCdnIpListInfo.setEndIp(subNetRange[1]);
                            gloCdnIpListInfo.setDeleteFlag(Boolean.FALSE);
                            gloCdnIpListInfo.setDeployState("UNDEPLOY");

                            // at most 256 entries per device
                            if (count >= 256) {
                                bo.setErrorCode(570815L);
                                bo.setTargetName(ipStr);
                                frontOperationList.add(bo);

                            }
                            else {
                                List<GloCdnIpListInfo> infos = new ArrayList<GloCdnIpListInfo>();
                                for (GloCdnIpListInfo info : gloCdnIpListInfos) {
                                    String[] ipRange = { info.getStartIp(), info.getEndIp() };
                                    // A new row is refused when its start or end falls inside an
                                    // existing range, or when it fully encloses an existing one.
                                    String[] newRange = { gloCdnIpListInfo.getStartIp(), gloCdnIpListInfo.getEndIp() };
                                    if (IPUtil.isInIpRange(ipRange, gloCdnIpListInfo.getStartIp())
                                            || IPUtil.isInIpRange(ipRange, gloCdnIpListInfo.getEndIp())
                                            || IPUtil.isInIpRange(newRange, info.getStartIp())) {
                                        infos.add(info);
                                    }
                                }

                                // Only a line that overlaps nothing is saved; it is then added to
                                // the in-memory list and count, so a repeated line later in the
                                // same file is refused as overlapping.
                                if (infos.isEmpty()) {
                                    gloCdnIpListDao.saveOrUpdate(gloCdnIpListInfo);
                                    gloCdnIpListInfos.add(gloCdnIpListInfo);
                                    count++;
                                }
                                else {
                                    bo.setErrorCode(570813L);
                                    bo.setTargetName(ipStr);
                                    frontOperationList.add(bo);
                                }

                            }

                        }
                        else {
                            bo.setErrorCode(570812L);
                            bo.setTargetName(ipStr);
                            frontOperationList.add(bo);

                        }

                    }

                }
            }
            else {
                bo.setErrorCode(570811L);
                bo.setTargetName(ipStr);
                frontOperationList.add(bo);
            }

        }
    }

    /**
     * Turns CR and LF into underscores so a target name can't split one log entry into several,
     * and turns null into an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    public GloCdnIpListDao getGloCdnIpListDao() {
        return gloCdnIpListDao;
    }

    /**
     * Injection point for the DAO that every service method relies on.
     */
    public void setGloCdnIpListDao(GloCdnIpListDao gloCdnIpListDao) {
        this.gloCdnIpListDao = gloCdnIpListDao;
    }

}
