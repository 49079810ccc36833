/*
 * Manages a device's IP blacklist in two shapes: single addresses stored as GloBlackListInfo rows,
 * and address blocks (a subnet 'ip/mask' or a range 'start-end') stored as a GloBlackListIpInfo
 * parent with GloBlackListInfo children, one per segment. Imports are checked for format, for
 * overlap within the same batch, and against stored blacklist and whitelist entries.
 * Single-address imports are also checked against a per-device capacity. deployBlackList then
 * sends add or undo commands to the device through CmdUtil and, based on the command output,
 * either writes the deploy state back or removes the row. The three DAO fields are set through the
 * setters and are shared by the methods below, so they must be injected before any of those
 * methods runs.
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
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 细粒度黑白名单
 *
 */  
public class GloBlackListServiceImpl implements IGloBlackListService {
    /**
     * All log lines of this service go to the ATIC_CBB_NEGLOBAL module; values that come from
     * callers are passed through getcleanedMessage before they are logged.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
    /**
     * Blacklist data access, used for both the single-address rows and the block rows with their
     * segment children; nearly every method below depends on it.
     */
    private GloBlackListDAO gBlackListDAO;
    // 全局白名单dao层
    private GloWhiteListDAO gWhiteListDAO;
    // 根据设备特征码查询设备信息
    private AticDeviceDao aticDeviceDao;
    public AticDeviceDao getAticDeviceDao() {
        return aticDeviceDao;
    }

    /**
     * The setters are the only way the three DAOs are assigned, because the class declares no
     * constructor; a method that runs before its DAO is injected fails with a
     * NullPointerException.
     */
    public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
        this.aticDeviceDao = aticDeviceDao;
    }

    public GloBlackListDAO getgBlackListDAO() {
        return gBlackListDAO;
    }

    public void setgBlackListDAO(GloBlackListDAO gBlackListDAOs) {
        this.gBlackListDAO = gBlackListDAOs;
    }
  
    public GloWhiteListDAO getgWhiteListDAO() {
        return gWhiteListDAO;
    }

    public void setgWhiteListDAO(GloWhiteListDAO gWhiteListDAOs) {
        this.gWhiteListDAO = gWhiteListDAOs;
    }
 
    /**
     * Logically deletes each listed single-address entry by its target id and fills in each
     * BatchOperation in place for the operation log. A record that is not found counts as a
     * failure with code 570699. Any exception counts as a failure with code 570700, and the loop
     * goes on to the next item. Example: 5 operations, one with an unknown id and one that throws,
     * give total 5, fail 2, succeed 3.
     */
    @Override
    public BatchOperationResult batchDelGloBlackList(List<BatchOperation> gloList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;

        // A null list returns an empty result with no counts and no result list set, whereas an
        // empty list still gets counts of zero below.
        if (null == gloList) {
            return result;
        }

        if (!gloList.isEmpty()) {
            for (BatchOperation bo : gloList) {

                try {
                 // 根据id查询全局黑名单
                    GloBlackListForm gloBlackListIpForm = findById(bo.getTargetId());
                    // 判断输入的id是否能查询到记录
                    if (null != gloBlackListIpForm) {
                        // The address becomes the single parameter of the log message key set
                        // below, so the operation log shows which IP was deleted.
                        String[] detailPara = null;
                        detailPara = new String[] {gloBlackListIpForm.getBlacklistIp() };
                        // 修改为逻辑删除
                        updateFlagById(bo.getTargetId());
                        // 批量逻辑删除逻辑
                        bo.setOptDetail("com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del");
                        bo.setDetailParam(detailPara);

                        // The target name goes through getcleanedMessage, so a name that contains
                        // CR or LF is logged on one line.
                        logger.info("dmake deltetFlag IpBlacklist : " + getcleanedMessage(bo.getTargetName())
                                + "successfully.");
                    } else {
                        fail++;
                        logger.error("dmake deltetFlag IpBlacklist : " + getcleanedMessage(bo.getTargetName())
                                + " failed, not exists");
                        bo.setErrorCode(570699L);
                    }
                } catch (Exception e) {
                    fail++;
                    bo.setErrorCode(570700L);
                    logger.error("dmake deltetFlag IpBlacklist : " + getcleanedMessage(bo.getTargetName()) + " failed. "
                            + e.getMessage());
                }
            }
        }

        // Successes are derived as total minus failures, so every item not counted as failed is
        // reported as succeeded.
        result.setResult(gloList);
        result.setFailCount(fail);
        result.setTotalCount(gloList.size());
        result.setSucceedCount(gloList.size() - fail);

        logger.info("batch delete IpBlacklist result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());

        return result;
    }
  

    /**
     * Delegates straight to the DAO flag update and sends nothing to the device.
     */
    @Override
    public void updateFlagById(Long id) {
        gBlackListDAO.updateFlag(id);
    }

    /**
     * batchDelGloBlackList treats a null return from this method as a record that does not exist.
     */
    @Override
    public GloBlackListForm findById(Long id) {
        GloBlackListInfo gloInfo = gBlackListDAO.get(id);
        GloBlackListForm form = AticUtil.copyProperties(gloInfo, new GloBlackListForm());
        logger.info("find IpBlacklist by id : " + id);

        return form;

    }

    /**
     * Returns null rather than an empty list when the DAO finds no row for this IP and id, so
     * callers must null-check the result. Otherwise each entity is copied into a fresh form,
     * keeping the DAO's order.
     */
    @Override
    public List<GloBlackListForm> findEditExistIp(String blacklistIp,Long id) {
      //根据黑名单IP查询特定的设备ID下的黑名单信息
        List<GloBlackListInfo> gloBlackListInfos = gBlackListDAO.getByIpAndId(blacklistIp, id);
        if (gloBlackListInfos.isEmpty()) {
            return null;
        }
        List<GloBlackListForm> formList = new ArrayList<GloBlackListForm>();
        for (GloBlackListInfo gloBlackListInfo : gloBlackListInfos) {
            GloBlackListForm form = new GloBlackListForm();

            AticUtil.copyProperties(gloBlackListInfo, form);
            formList.add(form);
        }
        return formList;

    }
    /**
     * Same contract as findEditExistIp: null when nothing matches the IP on this device, otherwise
     * one copied form per row. The DAO list must not be null, because isEmpty is called on it
     * directly.
     */
    @Override
    public List<GloBlackListForm> findExistIp(String blacklistIp,String deviceId) {
      //根据黑名单IP查询特定的设备ID下的黑名单信息
        List<GloBlackListInfo> blacklistips = gBlackListDAO.getByIp(blacklistIp,deviceId);
        if (blacklistips.isEmpty()) {
            return null;
        }
        List<GloBlackListForm> formList = new ArrayList<GloBlackListForm>();
        for (GloBlackListInfo gloBlackListInfo : blacklistips) {
            GloBlackListForm form = new GloBlackListForm();

            AticUtil.copyProperties(gloBlackListInfo, form);
                formList.add(form);
        }
        return formList;

    }
    
    /**
     * Unlike the two lookups above, this returns an empty list when nothing matches. The ids
     * string is handed to the DAO unchanged.
     */
    @Override
    public List<GloBlackListForm> getByIds(String ids) {
        
        List<GloBlackListInfo> gloBlackListInfos = gBlackListDAO.getByIds(ids);
        List<GloBlackListForm> formList = new ArrayList<GloBlackListForm>();
        for (GloBlackListInfo gloBlackListInfo : gloBlackListInfos) {
            GloBlackListForm form = new GloBlackListForm();

            AticUtil.copyProperties(gloBlackListInfo, form);
            formList.add(form);
        }
        return formList;

    }

    /**
     * Swaps the page's entity data for form copies in the same order and keeps the DAO's paging
     * fields. A null page from the DAO becomes a new empty Paging, so callers never receive null.
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        logger.info("blacklist enter queryByPage");
        Paging page = gBlackListDAO.queryByPage(queryMap, start, pageSize);
        if (page != null) {
            List<GloBlackListInfo> list = page.getData();
            List<GloBlackListForm> formList = new ArrayList<GloBlackListForm>();

            for (GloBlackListInfo gloBlackListInfo : list) {
                GloBlackListForm form = new GloBlackListForm();
                AticUtil.copyProperties(gloBlackListInfo, form);
                formList.add(form);
            }
            page.setData(formList);
            logger.info("blacklist leave queryByPage");
            return page;
        } else {
            return new Paging();
        }
    }
    
    /**
     * Copies every form field into a new entity and passes it to saveOrUpdate; whether that
     * inserts or updates is left to the DAO and the copied key.
     */
    @Override
    public void saveGloBlackList(GloBlackListForm gBlackListForm) {
        // 将gBlackListForm拷贝到GloBlackListInfo实体
        GloBlackListInfo gloBlackListInfo = AticUtil.copyProperties(gBlackListForm,
                new GloBlackListInfo());
        // 添加IP黑名单
        gBlackListDAO.saveOrUpdate(gloBlackListInfo);
    }

 
    /**
     * Changes only the blacklist IP; every other form field is ignored.
     */
    @Override
    public void editGloBlackList(GloBlackListForm gBlackListForm) {
        GloBlackListInfo gloBlackListInfo = new GloBlackListInfo();

        // With a null id the freshly created entity is kept, so saveOrUpdate receives an entity
        // whose only field set is the IP.
        Long id = gBlackListForm.getId();
        if(null!=id){
            gloBlackListInfo = gBlackListDAO.get(id);
        }
        
        // 判断根据id查询到的信息是否存在
        if (gloBlackListInfo != null) {
            gloBlackListInfo.setBlacklistIp(gBlackListForm.getBlacklistIp());
            gBlackListDAO.saveOrUpdate(gloBlackListInfo);
        }

    }
    /**
     * 过滤日志输出的非法字符
     *
     * @param message
     *          需要过滤的输入参数
     * @return 返回过滤掉非法字符后的字符串
     */
    private String getcleanedMessage (String message) {
        // Returning an empty string for null keeps a log line from showing the word 'null'.
        if (message == null) {
            return "";
        }

        // Example: the value 'a\nb' is logged as 'a_b', so it cannot start a new log line.
        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /**
     * 下发代码
     */
    @Override
    public Map<Long, String> deployBlackList(Long deviceId) {
        // Sends the device's pending changes one row at a time and returns a map whose only
        // possible key is deviceId. The value is FAIL if any command failed. It is SUCCESS if at
        // least one add succeeded and nothing failed. The map stays empty when no add ran and
        // nothing failed, for example when only undo commands ran and all succeeded.
        Map<Long, String> result;
        // Locking on the service instance keeps two deploy calls on this object from interleaving
        // their command batches and state updates.
        synchronized (this) {
      
        logger.info("enter blacklist deploy ");
        result = new HashMap<Long, String>();
        // Every command batch starts with 'system' and is sent as a unit, and cmds is replaced
        // after each send so the next row starts clean.
        List<String> cmds = new ArrayList<String>();
        List<GloBlackListForm> listForms = initDeployData(deviceId);
        // A failed command for one row does not stop the loop; only a LegoCheckedException does.
        for (GloBlackListForm form : listForms) {
            try {
                // Rows already deployed matter only when flagged '1': the undo command is sent
                // and, once the output is judged successful, the row is removed from storage. A
                // deployed row with flag '0' needs nothing and is skipped.
                if ("SUCCESS".equals(form.getDeployState())) {
                    if ("1".equals(form.getDeleteFlag())) {
                        cmds.add("system");
                        if (IPUtil.isIpv4(form.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ip " + form.getBlacklistIp());
                        }
                        if (IPUtil.isIpv6(form.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ipv6 " + form.getBlacklistIp());
                        }

                        List<String> cmdResult = CmdUtil.execCmds(deviceId, cmds);
                        // The list is reset before the output is checked, so the next row never
                        // inherits these commands.
                        cmds = new ArrayList<String>();
                        logger.info("cmdResult result :" + getcleanedMessage(cmdResult.toString()));
                        if (AticUtil.isCmdSucess(cmdResult)) {
                            deleteUndoDeployData(form);
                        } else {
                            // A failed undo marks the device FAIL but leaves the stored row
                            // unchanged, so the next deploy finds it in the same state and tries
                            // the undo again.
                            result.put(deviceId, "FAIL");
                        }
                    }

                } else {
                    // Rows in any state other than SUCCESS, such as UNDEPLOY or FAIL, are handled
                    // here: flag '0' sends the add command and flag '1' sends the undo command.
                    cmds.add("system");
                    if ("0".equals(form.getDeleteFlag())) {
                        if (IPUtil.isIpv4(form.getBlacklistIp())) {
                        cmds.add("anti-ddos blacklist-item ip " + form.getBlacklistIp());
                    }

                    if (IPUtil.isIpv6(form.getBlacklistIp())) {
                        cmds.add("anti-ddos blacklist-item ipv6 " + form.getBlacklistIp());
                    }

                    logger.info("cmds result :" + cmds);
                    List<String> cmdResult = CmdUtil.execCmds(deviceId, cmds);
                        logger.info("cmdResult result :" + getcleanedMessage(cmdResult.toString()));
                    cmds = new ArrayList<String>();
                    if (AticUtil.isCmdSucess(cmdResult)) {
                        // The map is keyed by device only, so a FAIL from any row is kept and a
                        // later success does not replace it.
                        if (!result.containsKey(deviceId)) {
                            result.put(deviceId, "SUCCESS");
                        }
                        // Writing SUCCESS back lets the next deploy skip this row through the
                        // branch above.
                        form.setDeployState("SUCCESS");
                            // 成功,更改Status状态码
                        updateDeployStatus(form);

                    } else {
                        // A failed add is stored as FAIL, and since only SUCCESS rows are skipped,
                        // the row is sent again on the next deploy.
                        result.put(deviceId, "FAIL");
                        form.setDeployState("FAIL");
                        updateDeployStatus(form);
                        logger.info("blacklistip deploy failure , failure blacklist ip :"
                                    + form.getBlacklistIp());
                    }
                }

                    // Reached for rows that were never deployed successfully. cmds still holds the
                    // 'system' added above, because the add branch, which resets it, does not run
                    // for flag '1'. On success the row is removed through deleteUndoDeployData; on
                    // failure it is stored as FAIL.
                    if ("1".equals(form.getDeleteFlag())) {
                        if (IPUtil.isIpv4(form.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ip " + form.getBlacklistIp());
                        }

                        if (IPUtil.isIpv6(form.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ipv6 " + form.getBlacklistIp());
                        }

                        logger.info("cmds result :" + cmds);
                        List<String> cmdResult = CmdUtil.execCmds(deviceId, cmds);
                        logger.info("cmdResult result :" + getcleanedMessage(cmdResult.toString()));
                        if (AticUtil.isCmdSucess(cmdResult)) {
                            deleteUndoDeployData(form);
                        } else {
                            result.put(deviceId, "FAIL");
                            form.setDeployState("FAIL");
                            updateDeployStatus(form);
                        }
                        cmds = new ArrayList<String>();
                    }
                }

            } catch (LegoCheckedException legoExcp) {
                result.put(deviceId, "FAIL");
                form.setDeployState("FAIL");
                updateDeployStatus(form);
                throw legoExcp;
            }
        }

        logger.info("leave blacklist deploy ");
        }
        return result;
    }

    /**
     * Loads the device's rows through queryByDeviceId and copies each one into a form. A null list
     * becomes an empty one, so deployBlackList can iterate without a null check.
     */
    @Override
    public List<GloBlackListForm> initDeployData(Long deviceId) {
        logger.info("enter initDeployData");

        List<GloBlackListInfo> infos = queryByDeviceId(deviceId);
        if (infos == null) {
            infos = new ArrayList<GloBlackListInfo>();
        }

        List<GloBlackListForm> formList = new ArrayList<GloBlackListForm>();
        for (GloBlackListInfo gloBlackListInfo : infos) {
            GloBlackListForm form = new GloBlackListForm();
            AticUtil.copyProperties(gloBlackListInfo, form);
            formList.add(form);
        }
        logger.info("leave initDeployData");
        return formList;
    }

    @Override
    public List<GloBlackListInfo> queryByDeviceId(Long deviceId) {
        logger.info("enter queryByDeviceId");
        // The DAO takes device ids as strings. String.valueOf turns a null Long into the text
        // 'null' instead of throwing.
        List<GloBlackListInfo> list = gBlackListDAO.queryByDeviceId(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryByDeviceId");
        return list;
     
    }
    
    /**
     * Passes the DAO list through unchanged, null included. The log text is the same as in
     * queryByDeviceId.
     */
    @Override
    public List<GloBlackListInfo> queryByDelDeviceIdAndDelFlag(Long deviceId) {
        logger.info("enter queryByDeviceId");
        List<GloBlackListInfo> list = gBlackListDAO.queryByDelDeviceIdAndDelFlag(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryByDeviceId");
        return list;
     
    }
    
    /**
     * Returns block rows (GloBlackListIpInfo) rather than single-address rows; a null list is
     * passed through as null.
     */
    @Override
    public List<GloBlackListIpInfo> findByDelDeviceIdAndDelFlag(Long deviceId) {
        logger.info("enter queryByDeviceId");
        List<GloBlackListIpInfo> list = gBlackListDAO.findByDelDeviceIdAndDelFlag(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryByDeviceId");
        return list;
     
    }
    /**
     * Uses the DAO's queryByDelDeviceId query with the device id as a string; null stays null.
     */
    @Override
    public List<GloBlackListInfo> queryDelFlag(Long deviceId) {
        logger.info("enter queryByDeviceId");
        List<GloBlackListInfo> list = gBlackListDAO.queryByDelDeviceId(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryByDeviceId");
        return list;
     
    }
    /**
     * The whole form is copied into a fresh entity before the update. deployBlackList passes forms
     * copied from the stored rows in initDeployData, with only deployState changed.
     */
    @Override
    public void updateDeployStatus(GloBlackListForm form) {
        logger.info("enter update");
        GloBlackListInfo info = new GloBlackListInfo();
        AticUtil.copyProperties(form, info);
        gBlackListDAO.update(info);
        logger.info("leave update");
    }

    /**
     * Removes the row by the form's pkid through deleteFlagData. deployBlackList calls it only
     * after the device output for the undo command is judged successful.
     */
    @Override
    public void deleteUndoDeployData(GloBlackListForm form) {
        logger.info("enter update");
        GloBlackListInfo info = new GloBlackListInfo();
        AticUtil.copyProperties(form, info);
        gBlackListDAO.deleteFlagData(form.getPkid());
        logger.info("leave update");
    }

    /**
     * Imports single addresses. Each BatchOperation's optDetail is split on commas, and only the
     * first field is used as the IP. The checks run in this order: format, already in the stored
     * blacklist (570703), in the stored whitelist (570702), repeated within this batch (570710),
     * and capacity (731043). Accepted items are queued and saved at the end.
     */
    @Override
    public BatchOperationResult saveBlackList(List<BatchOperation> batchOpList, String deviceId) {
        logger.info("entry saveImportBlackList()");

        BatchOperationResult result = new BatchOperationResult();

        List<GloBlackListInfo> needSaveDataList = new ArrayList<GloBlackListInfo>();

        // Both lists are read once and not refreshed during the loop, so items accepted in this
        // call are tracked only through needSaveDataList.
        List<GloBlackListInfo> bList = gBlackListDAO.queryAllBlacklists(deviceId);
        List<GloWhiteListInfo> wList = gWhiteListDAO.queryAllWhitelists(deviceId);

        // This is an early check of whether adding the whole batch would reach the limit. Only
        // when it does is the limit rechecked per item, against the number already queued. Example
        // with limit 40960: 40900 existing entries and a batch of 100 gives 40900 >= 40860, so the
        // per-item check runs. Items are then accepted while 40900 < 40960 - queued, which admits
        // 60 of them and rejects the rest.
        boolean isCheckStandard = isStandard(bList, wList, batchOpList.size(), deviceId);

        int fail = 0;
        for (BatchOperation bo : batchOpList) {

            String[] datas = bo.getOptDetail().split(",");
            if (IPUtil.isIpv4(datas[0].trim()) || IPUtil.isIpv6(datas[0].trim())) {

                //判断IP地址是否存在于黑名单
                if (isExistBlackList(bList, datas[0])) {
                    fail++;
                    // The trimmed address becomes the target name, so the result shows which IP
                    // was rejected.
                    bo.setTargetName(datas[0].trim());
                    bo.setErrorCode(570703L);
                } else if (isExistWhiteList(wList, datas[0])) {
                  //判断IP地址是否存在于白名单
                    fail++;
                    bo.setTargetName(datas[0].trim());
                    bo.setErrorCode(570702L);
                } else if (needSaveDataList.isEmpty() || !isExistBlackList(needSaveDataList, datas[0])) {
                    if (!isCheckStandard || !isStandard(bList, wList, needSaveDataList.size(), deviceId)) {
                        GloBlackListInfo gloInfo = new GloBlackListInfo();

                        try {
                            gloInfo.setDeviceId(deviceId);
                            gloInfo.setBlacklistIp(datas[0].trim());
                            // Any state other than SUCCESS makes deployBlackList send the add
                            // command, so these rows are pushed on the next deploy.
                            gloInfo.setDeployState("UNDEPLOY");
                            gloInfo.setDeleteFlag("0");
                            needSaveDataList.add(gloInfo);
                        } catch (RuntimeException e) {
                            // If filling the entity throws, the item is counted as failed and is
                            // not queued.
                            fail++;
                            bo.setTargetName(gloInfo.getBlacklistIp());
                            bo.setErrorCode(570703L);
                        }
                    } else {
                        fail++;
                        // For this error the target name is a message key rather than the address.
                        bo.setTargetName("com.hs.vsm.secservice.neglobal.import.bwlist.excced");
                        bo.setErrorCode(731043L);
                        // Reaching the limit rejects this item, and every later item that would
                        // be saved is rejected the same way.
                        continue;
                    }
                } else {
                    fail++;
                    bo.setTargetName(datas[0].trim());
                    bo.setErrorCode(570710L);
                }
            } else {
                // Anything not recognised as an IPv4 or IPv6 address fails with 570701, and the
                // trimmed field is shown as the target.
                fail++;
                //导入的IP地址格式有问题  打印导入的IP
                bo.setErrorCode(570701L);
                bo.setTargetName(datas[0].trim());
                logger.error("ipBlacklist data ipformat error:" + datas[0]);
            }

        }

        // Nothing is written until every item has been checked, so a batch that reaches the limit
        // still saves the items accepted before it.
        for (GloBlackListInfo gloInfo : needSaveDataList) {
            gBlackListDAO.saveOrUpdate(gloInfo);
        }

        // Items rejected for capacity count as failures too, so succeeded equals the batch size
        // minus every rejection.
        result.setResult(batchOpList);
        result.setFailCount(fail);
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - fail);

        logger.info("leave saveImportBlackList()");
        return result;
    }

    //判断IP地址是否存在于黑名单
    private boolean isExistBlackList(List<GloBlackListInfo> bList, String ip) {
        // 判断黑名单列表不为空
        if (null != bList && !bList.isEmpty()) {
            // 循环
            for (GloBlackListInfo bInfo : bList) {
                // 判断已添加的IP等于要添加的IP
                if (ip.trim().equals(bInfo.getBlacklistIp())) {
                    // The candidate is trimmed, but the stored value is compared as stored with
                    // exact string equality, so two spellings of the same address, such as
                    // differently written IPv6 forms, do not match. A null or empty list never
                    // matches.
                    return true;
                }
            }
        }
        return false;
    }

  //判断IP地址是否存在于白名单
    private boolean isExistWhiteList(List<GloWhiteListInfo> wList, String ip) {
        // 判断白名单列表不为空
        if (null != wList && !wList.isEmpty()) {
            // 循环
            for (GloWhiteListInfo wInfo : wList) {
                // 判断已添加的IP等于要添加的IP
                if (ip.trim().equals(wInfo.getWhitelistIp())) {
                    // Same exact-string match as the blacklist check, here against the whitelist
                    // IP field.
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * isStandard.(校验是否超过规格)
     */
    private boolean isStandard(List<GloBlackListInfo> bList, List<GloWhiteListInfo> wList, int num, String deviceId) {
        // Returns true when the stored entries plus num would reach the device limit. The limit is
        // 20000 when the device version string, lower-cased, contains one of the five listed
        // identifiers, and 40960 otherwise. Blacklist and whitelist sizes are added together.
        // Example with limit 20000: 19990 stored and num 10 gives 19990 >= 19990, so true; num 9
        // gives false.
        boolean flag = false;
        // deviceId must parse as a long, or Long.parseLong throws NumberFormatException; the
        // version is read without a null check.
        AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(Long.parseLong(deviceId));
        // 判断是否在特定的软件版本 
        if (aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc500")
                || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc600")
                || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc700")
                || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc800")
                || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc900")
                ) {
            // A null list is treated as absent, not counted: with both lists null the result is
            // false whatever num is, and with one null only the other list's size is compared.
            if (null != bList || null != wList) {

                if (null != bList && null == wList) {

                    if (bList.size() >= 20000 - num) {
                        flag = true;
                    }
                } else if (null == bList && null != wList) {

                    if (wList.size() >= 20000 - num) {
                        flag = true;
                    }
                } else if (null != wList && null != bList) {

                    if (bList.size() + wList.size() >= 20000 - num) {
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
                } else if (null != wList && null != bList) {

                   
                    if (bList.size() + wList.size() >= 40960 - num) {
                        flag = true;
                    }
                }
            }
        }
    

        return flag;
    }

    /**
     * Converts the id to its string form for the DAO and passes a null list through unchanged.
     */
    @Override
    public List<GloBlackListInfo> queryAllBlacklists(Long deviceId) {
        logger.info("enter queryByAllBlacklists");
        List<GloBlackListInfo> list = gBlackListDAO.queryAllBlacklists(String.valueOf(deviceId));
        if (null == list) {
            return null;
        }
        logger.info("leave queryByAllBlacklists");
        return list;
    }

    /**
     * Returns the DAO count for the device's string id as it is.
     */
    @Override
    public int queryAllBlackCount(final Long deviceId) {
        logger.info("enter queryAllBlackCount by deviceId :" + deviceId);

        int count;
        count = gBlackListDAO.queryAllBlackCount(String.valueOf(deviceId));

        return count;
    }
    
    /**
     * Saves a block in two steps: first the parent row, whose key the DAO returns, then one child
     * row per segment form linked to that key. The order matters because the children need the
     * parent key as their id.
     */
    @Override
    public void saveBlackListIp(GloBlackListIpForm gloListIpForm) {
      Long pkid = saveBlackIpLists (gloListIpForm);
      saveBlackListIpAdds(gloListIpForm.getGloBlackListForms(),gloListIpForm,pkid);
    }

    private Long saveBlackIpLists (GloBlackListIpForm gloListIpForm) {
        GloBlackListIpInfo gloBlackListIpInfo = new GloBlackListIpInfo();
        // Concatenating with an empty string stores the device id as text, so a null id is stored
        // as 'null'.
        gloBlackListIpInfo.setDeviceId(gloListIpForm.getDeviceId() +"");
        gloBlackListIpInfo.setBlacklistIp(gloListIpForm.getBlacklistIp());
        gloBlackListIpInfo.setIntMask(gloListIpForm.getIntMask());
        gloBlackListIpInfo.setStartIp(gloListIpForm.getStartIp() );
        gloBlackListIpInfo.setEndIp(gloListIpForm.getEndIp());
        gloBlackListIpInfo.setMaskType(gloListIpForm.getMaskType());
        gloBlackListIpInfo.setDeleteFlag(gloListIpForm.getDeleteFlag());
       // The cast expects the DAO's save to return the new row's key as a Long.
       Long pkid = (Long) gBlackListDAO.save(gloBlackListIpInfo);
      return pkid;
    }

    private void saveBlackListIpAdds(List<GloBlackListForm> gloForms,GloBlackListIpForm gloListIpForm, Long pkid) { 
        // Start and end are expanded once for the whole block, so every child stores the bounds of
        // the whole block, not those of its own segment.
        String startIp = IPUtil4Atic.convert2CompleteIp(gloListIpForm.getStartIp());
        String endIp = IPUtil4Atic.convert2CompleteIp(gloListIpForm.getEndIp());
        if (null != gloForms && !gloForms.isEmpty()) {
            for (GloBlackListForm gloBlackListForm : gloForms) {
                GloBlackListInfo gloBlackListInfo = new GloBlackListInfo();
                // The form objects in the list are modified in place before being copied into
                // entities. A null or empty list saves no children.
                gloBlackListForm.setId(pkid);
                gloBlackListForm.setDeviceId(gloListIpForm.getDeviceId() +"");
                gloBlackListForm.setStartIp(startIp);
                gloBlackListForm.setEndIp(endIp);
                AticUtil.copyProperties(gloBlackListForm, gloBlackListInfo);
                // 添加IP黑名单地址
                gBlackListDAO.saveOrUpdate(gloBlackListInfo);
            }
        }
    }


    /**
     * Maps block rows field by field instead of using copyProperties. A null page becomes a new
     * empty Paging.
     */
    @Override
    public Paging queryByPageNew(Map<String, String> queryMap, int start, int pageSize) {
        logger.info("newBlackIplist enter queryByPage");
        Paging page = gBlackListDAO.queryByPageNew(queryMap, start, pageSize);
        if (page != null) {
            List<GloBlackListIpInfo> ipList = page.getData();
            List<GloBlackListIpForm> formList = new ArrayList<GloBlackListIpForm>();

            for (GloBlackListIpInfo gloBlackListInfo : ipList) {
                GloBlackListIpForm form = new GloBlackListIpForm();
                // Long.valueOf throws NumberFormatException if a stored device id is not numeric,
                // and the whole page then fails.
                form.setDeviceId(Long.valueOf(gloBlackListInfo.getDeviceId()));
                form.setPkid(gloBlackListInfo.getPkid());
                form.setStartIp(gloBlackListInfo.getStartIp());
                form.setEndIp(gloBlackListInfo.getEndIp());
                form.setBlacklistIp(gloBlackListInfo.getBlacklistIp());
                form.setIntMask(gloBlackListInfo.getIntMask());
                form.setMaskType(gloBlackListInfo.getMaskType());
                formList.add(form);
            }
            page.setData(formList);
            return page;
        } else {
            return new Paging();
        }

    }

    @Override
    public void deleteBlackListIp(Long  pkid) {
        deleteIpAdd(pkid);
    }

    /**
     * Deletes a block's children according to their deploy state. A child not yet deployed clears
     * the children stored for this pkid, and the parent is cleared once that has happened for
     * every child in the list. A deployed child flags both the children and the parent instead.
     * Example: three children that are all UNDEPLOY clear the parent on the third. If one is
     * SUCCESS, count stops at two and the parent is flagged, not cleared.
     */
    private void deleteIpAdd(final Long pkid) {
        List<GloBlackListInfo> gloListInfos = gBlackListDAO.findUndeploy(pkid);
        int count = 0;
        if (null != gloListInfos && !gloListInfos.isEmpty()) {
            for (GloBlackListInfo gloInfo : gloListInfos) {
                if (!"SUCCESS".equals(gloInfo.getDeployState())) {
                    gBlackListDAO.clearIpsubListData(pkid);
                    count++;
                    if(count ==gloListInfos.size()){
                        gBlackListDAO.clearIpListData(pkid);
                    }
                } else {
                    gBlackListDAO.updateNewFlag(pkid);
                    gBlackListDAO.updateIpListFlag(pkid);
                }
            }
        }
    }

    @Override
    public BatchOperationResult batchDelGloBlackList2(List<BatchOperation> gloList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;

        if (null == gloList) {
            return result;
        }

        if (!gloList.isEmpty()) {
            for (BatchOperation bo : gloList) {

                try {
                    GloBlackListIpForm gloBlackListIpForm = findByIpListId(bo.getTargetId());
                    String[] detailPara = null;

                    if (gloBlackListIpForm.getMaskType() == 1) {
                        detailPara = new String[] {gloBlackListIpForm.getStartIp() + "-" + gloBlackListIpForm.getEndIp()
                            };

                    } else {
                        detailPara = new String[] {
                            gloBlackListIpForm.getBlacklistIp() + "/" + gloBlackListIpForm.getIntMask() };

                    }

                    // The target id is used as the block pkid for the deletion.
                    deleteIpAdd(bo.getTargetId());
                    // 批量逻辑删除逻辑
                    bo.setOptDetail("com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del");
                    bo.setDetailParam(detailPara);

                    logger.info("make deltetFlag newIpBlacklist : " + getcleanedMessage(bo.getTargetName())
                            + "successfully.");
                } catch (Exception e) {
                    fail++;
                    bo.setErrorCode(570700L);
                    logger.error("make deltetFlag newIpBlacklist : " + getcleanedMessage(bo.getTargetName())
                            + " failed. " + e.getMessage());
                }
            }
        }

        result.setResult(gloList);
        result.setFailCount(fail);
        result.setTotalCount(gloList.size());
        result.setSucceedCount(gloList.size() - fail);

        logger.info("batch delete newIpBlacklist result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());

        return result;
    }

    /**
     * Only the mask type and the address fields are copied; pkid and device id stay unset on the
     * returned forms.
     */
    @Override
    public List<GloBlackListIpForm> getByIdList(String ids) {
        List<GloBlackListIpInfo> gloBlackListInfos = gBlackListDAO.getByIpLists(ids);
        List<GloBlackListIpForm> formList = new ArrayList<GloBlackListIpForm>();
        for (GloBlackListIpInfo gloBlackListInfo : gloBlackListInfos) {
            GloBlackListIpForm form = new GloBlackListIpForm();

            form.setMaskType(gloBlackListInfo.getMaskType());
            form.setBlacklistIp(gloBlackListInfo.getBlacklistIp());
            form.setIntMask(gloBlackListInfo.getIntMask());
            form.setStartIp(gloBlackListInfo.getStartIp());
            form.setEndIp(gloBlackListInfo.getEndIp());

            formList.add(form);
        }
        return formList;

    }

    /**
     * Imports subnets ('ip/mask') and ranges ('start-end') in stages. Each line is parsed and
     * validated. Entries that overlap another entry of the same import are dropped, then entries
     * overlapping a stored blacklist block, then entries overlapping a stored whitelist block, and
     * the rest are saved. Every rejection ends up as a BatchOperation in frontOperationList, and
     * these form the failure part of the result.
     */
    @Override
    public BatchOperationResult importSaveNewBlackList(List<BatchOperation> batchOpList, String deviceId) {

        logger.info("entry importSaveNewBlackList()");
        BatchOperationResult result = new BatchOperationResult();

        List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();

        // IPv4 and IPv6 stay in separate lists from here on, because IPv4 overlap is tested on
        // long bounds while IPv6 overlap is tested with IPUtil.compareTo on strings.
        List<GloBlackListIpForm> baseCheckDataListIpv4 = new ArrayList<GloBlackListIpForm>();
        List<GloBlackListIpForm> baseCheckDataListIpv6 = new ArrayList<GloBlackListIpForm>();
        //下面方法对导入的IP进行校验处理，分别将合法的IP放入到ipv4和ipv6的列表里
        importBaseCheck(batchOpList, frontOperationList, deviceId, baseCheckDataListIpv4, baseCheckDataListIpv6);

        List<GloBlackListIpForm> selfCheckDataListIpv4 = new ArrayList<GloBlackListIpForm>();
        List<GloBlackListIpForm> selfCheckDataListIpv6 = new ArrayList<GloBlackListIpForm>();
        //对ipv4列表进行排序
        selfCheckIpV4(selfCheckDataListIpv4, baseCheckDataListIpv4, frontOperationList);
        selfCheckIpV6(selfCheckDataListIpv6, baseCheckDataListIpv6, frontOperationList);

        //对导入的IP地址根据设备ID在数据库中查询，得到的列表进行处理，处理成v4和v6的列表
        List<GloBlackListIpForm> bListIp = gBlackListDAO.queryAllIp(Long.valueOf(deviceId));
        List<GloBlackListIpForm> bListIpV4 = new ArrayList<GloBlackListIpForm>();
        List<GloBlackListIpForm> bListIpV6 = new ArrayList<GloBlackListIpForm>();

        // Stored blocks are split by address family before they are compared.
        ipBlackTypeGroup(bListIp, bListIpV4, bListIpV6);
       //对ipV4黑名单的列表进行排序
        List<GloBlackListIpForm> errorIpV4List = new ArrayList<GloBlackListIpForm>();
        // bListIpV4Compar records the conflicts and their failure messages; the loop below then
        // takes the same entries out of the list that will be saved.
        bListIpV4Compar(bListIpV4, selfCheckDataListIpv4, errorIpV4List, frontOperationList);
        List<GloBlackListIpForm> needRemoveIpV4List = new ArrayList<GloBlackListIpForm>();
      
        // Conflicts are matched back by startIp text. selfCheckIpV4 keeps only entries that do not
        // overlap, so no two kept entries share a start, and only the conflicting entries are
        // collected for removal.
        if (!selfCheckDataListIpv4.isEmpty()) {
            for (GloBlackListIpForm gloIpForm : selfCheckDataListIpv4) {
                for (GloBlackListIpForm gloIpForm2 : errorIpV4List) {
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
        List<GloBlackListIpForm> errorIpV6List = new ArrayList<GloBlackListIpForm>();
      //对ipv6黑名单的列表进行排序
        bListIpV6Compar(bListIpV6, selfCheckDataListIpv6, errorIpV6List, frontOperationList);
        List<GloBlackListIpForm> needRemoveIpV6List = new ArrayList<GloBlackListIpForm>();
        if (!selfCheckDataListIpv6.isEmpty()) {

            for (GloBlackListIpForm gloIpForm : selfCheckDataListIpv6) {
                for (GloBlackListIpForm gloIpForm2 : errorIpV6List) {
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

        //白名单里的处理方法和黑名单的处理方法一样
        List<GloWhiteListIpForm> wListIp = gWhiteListDAO.queryAllIp(Long.valueOf(deviceId));
        List<GloWhiteListIpForm> wListIpV4 = new ArrayList<GloWhiteListIpForm>();
        List<GloWhiteListIpForm> wListIpV6 = new ArrayList<GloWhiteListIpForm>();

        ipWhilteTypeGroup(wListIp, wListIpV4, wListIpV6);
        List<GloBlackListIpForm> errorBypassIpV4List = new ArrayList<GloBlackListIpForm>();

        // Whitelist conflicts are reported with 570702 and removed before saving.
        wListIpV4Compar(wListIpV4, selfCheckDataListIpv4, errorBypassIpV4List, frontOperationList);
        List<GloBlackListIpForm> needRemoveBypassIpV4List = new ArrayList<GloBlackListIpForm>();
        if (!selfCheckDataListIpv4.isEmpty()) {
            for (GloBlackListIpForm gloIpForm : selfCheckDataListIpv4) {
                for (GloBlackListIpForm gloIpForm2 : errorBypassIpV4List) {
                    if (null != gloIpForm && null != gloIpForm2) {
                        if (gloIpForm.getStartIp().equals(gloIpForm2.getStartIp())) {
                            needRemoveBypassIpV4List.add(gloIpForm);

                        }
                    }

                }
            }
            if (!needRemoveBypassIpV4List.isEmpty()) {
                selfCheckDataListIpv4.removeAll(needRemoveBypassIpV4List);
            }
        }

        List<GloBlackListIpForm> errorBypassIpV6List = new ArrayList<GloBlackListIpForm>();
        wListIpV6Compar(wListIpV6, selfCheckDataListIpv6, errorBypassIpV6List, frontOperationList);
        List<GloBlackListIpForm> bneedRemoveBypassIpV6List = new ArrayList<GloBlackListIpForm>();
        if (!selfCheckDataListIpv6.isEmpty()) {
            for (GloBlackListIpForm gloIpForm : selfCheckDataListIpv6) {
                for (GloBlackListIpForm gloIpForm2 : errorBypassIpV6List) {
                    if (null != gloIpForm && null != gloIpForm2) {
                        if (gloIpForm.getStartIp().equals(gloIpForm2.getStartIp())) {
                            bneedRemoveBypassIpV6List.add(gloIpForm);
                        }
                    }

                }
            }
            if (!bneedRemoveBypassIpV6List.isEmpty()) {
                selfCheckDataListIpv6.removeAll(bneedRemoveBypassIpV6List);
            }
        }
        // IPv4 blocks are saved before IPv6 blocks, each block with its segment children, through
        // saveImportData.
        if (!selfCheckDataListIpv4.isEmpty()) {
            saveImportData(selfCheckDataListIpv4, deviceId);
        }
        if (!selfCheckDataListIpv6.isEmpty()) {

            saveImportData(selfCheckDataListIpv6, deviceId);
        }
        // The failures are copied into a new list for the result.
        List<BatchOperation> batList = new ArrayList<BatchOperation>();

        for (BatchOperation batchOperation : frontOperationList) {
            batList.add(batchOperation);
        }

        result.setResult(batList);

        // Succeeded is the input size minus the reported failures. Example: 10 lines with 2 format
        // errors and 1 overlap give fail 3 and succeed 7.
        result.setFailCount(batList.size());
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - batList.size());
        return result;
    }

    //ipv4、ipv6黑名单处理不同
    private void ipBlackTypeGroup(List<GloBlackListIpForm> list, List<GloBlackListIpForm> listIpV4,
            List<GloBlackListIpForm> listIpV6) {
        // Mask-type-0 rows are assigned to a family by their base address, and all other rows by
        // their start address. A row recognised as neither IPv4 nor IPv6 goes into neither list
        // and so never causes a conflict.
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

    private void ipWhilteTypeGroup(List<GloWhiteListIpForm> list, List<GloWhiteListIpForm> listIpV4,
            List<GloWhiteListIpForm> listIpV6) {
        // Same split as ipBlackTypeGroup, applied to whitelist rows through the whitelist IP
        // field.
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
    //第一次校验是否合法,如果不合法就放在错误的列表里
    private void importBaseCheck(List<BatchOperation> batchOpList, List<BatchOperation> frontOperationList,
            String deviceId, List<GloBlackListIpForm> baseCheckDataListIpv4,
            List<GloBlackListIpForm> baseCheckDataListIpv6) {

        // Parses the first comma field of each line. A value containing '/' is read as an address
        // and a prefix length; otherwise a value containing '-' is read as a start-end range;
        // anything else fails with 570701. Valid entries get long bounds for IPv4, or zero-padded
        // IPv6 strings, for the later sorting and overlap checks.
        for (BatchOperation bo : batchOpList) {
            GloBlackListIpForm gloIpForm = new GloBlackListIpForm();
            String[] datas = bo.getOptDetail().split(",");

            // Only the first comma field is read; any further fields on the line are ignored.
            String ipStr = datas[0];
            //判断IP地址中是否有斜杠字符串
            if (ipStr.contains("/")) {
                String[] ipString = ipStr.split("/");

                String ipAddress = ipString.length > 0 ? ipString[0].trim() : "";
                String intMask = ipString.length > 1 ? ipString[1].trim() : "";
                if ((IPUtil.isIpv4(ipAddress) || IPUtil.isIpv6(ipAddress)) && intMask.matches("\\d{1,9}")) {

                    if (IPUtil.isIpv4(ipAddress)) {
                        // IPv4 masks are accepted from 8 to 32 and IPv6 masks from 8 to 128. A
                        // mask that is not a number is rejected above as a format error.
                        if (Long.parseLong(intMask) >= 8 && Long.parseLong(intMask) <= 32) {
                            gloIpForm.setMaskType(0);

                            gloIpForm.setDeviceId(Long.valueOf(deviceId));

                            gloIpForm.setBlacklistIp(ipAddress);

                            gloIpForm.setIntMask(Integer.valueOf(intMask));
                            // The stored start and end come from IPUtil.getSubnetRange for the
                            // base and mask. The numeric bounds are derived from those two strings
                            // so that the IPv4 overlap checks can compare longs.
                            String[] subNetRange = IPUtil.getSubnetRange(gloIpForm.getBlacklistIp(),
                                    gloIpForm.getIntMask());
                            gloIpForm.setStartIp(subNetRange[0]);
                            gloIpForm.setEndIp(subNetRange[1]);
                            gloIpForm.setStartIpLong(AticUtil.convertIpFromStr2Long(subNetRange[0]));
                            gloIpForm.setEndIpLong(AticUtil.convertIpFromStr2Long(subNetRange[1]));

                            baseCheckDataListIpv4.add(gloIpForm);
                        } else {

                            // A failure keeps the caller's own BatchOperation, so the message
                            // shows the raw input; the IPv6 branch below uses 570709 instead of
                            // 570708.
                            bo.setErrorCode(570708L);
                            bo.setTargetName(ipStr);
                            frontOperationList.add(bo);
                        }
                    }

                    if (IPUtil.isIpv6(ipAddress)) {

                        if (Long.parseLong(intMask) >= 8 && Long.parseLong(intMask) <= 128) {
                            gloIpForm.setMaskType(0);

                            gloIpForm.setDeviceId(Long.valueOf(deviceId));

                            gloIpForm.setBlacklistIp(ipAddress);

                            gloIpForm.setIntMask(Integer.valueOf(intMask));
                            String[] subNetRange = IPUtil.getSubnetRange(gloIpForm.getBlacklistIp(),
                                    gloIpForm.getIntMask());
                            gloIpForm.setStartIp(subNetRange[0]);
                            gloIpForm.setEndIp(subNetRange[1]);
                            // IPv6 bounds do not fit in a long, so both longs are set to 1 and the
                            // zero-padded full forms are stored as well. The IPv6 self-check and
                            // compare methods use IPUtil.compareTo on the start and end strings
                            // instead.
                            gloIpForm.setStartIpLong(1L);
                            gloIpForm.setEndIpLong(1L);
                            gloIpForm.setStartIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(subNetRange[0]));
                            gloIpForm.setEndIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(subNetRange[1]));

                            baseCheckDataListIpv6.add(gloIpForm);
                        } else {
                            bo.setErrorCode(570709L);
                            bo.setTargetName(ipStr);
                            frontOperationList.add(bo);
                        }
                    }
                } else {
                    //导入的IP地址格式有问题
                    bo.setErrorCode(570701L);
                    bo.setTargetName(ipStr);
                    frontOperationList.add(bo);
                    logger.error("ipNewBlacklist data ipformat error");

                }

            } else if (ipStr.contains("-")) {
                String[] ipString = ipStr.split("-");
                String startIp = ipString.length > 0 ? ipString[0].trim() : "";
                String endIp = ipString.length > 1 ? ipString[1].trim() : "";
                if (IPUtil.isIpv4(startIp) && IPUtil.isIpv4(endIp)) {
                    if (IPUtil.compareTo(startIp, endIp) == -1 || IPUtil.compareTo(startIp, endIp) == 0) {

                    } else {
                        bo.setErrorCode(570711L);
                        bo.setTargetName(ipStr);
                        frontOperationList.add(bo);
                        continue;
                    }

                    gloIpForm.setStartIpLong(AticUtil.convertIpFromStr2Long(startIp));
                    gloIpForm.setEndIpLong(AticUtil.convertIpFromStr2Long(endIp));

                    baseCheckDataListIpv4.add(gloIpForm);
                } else if (IPUtil.isIpv6(startIp) && IPUtil.isIpv6(endIp)) {
                    if (IPUtil.compareTo(startIp, endIp) == -1 || IPUtil.compareTo(startIp, endIp) == 0) {

                    } else {
                        bo.setErrorCode(570711L);
                        bo.setTargetName(ipStr);
                        frontOperationList.add(bo);
                        continue;
                    }
                    gloIpForm.setStartIpLong(1L);
                    gloIpForm.setEndIpLong(1L);
                    gloIpForm.setStartIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(startIp));
                    gloIpForm.setEndIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(endIp));
                    baseCheckDataListIpv6.add(gloIpForm);
                } else {
                    bo.setErrorCode(570701L);
                    bo.setTargetName(ipStr);
                    frontOperationList.add(bo);
                    continue;
                }

                // Range entries get mask type 1 and keep the start and end as typed. No intMask or
                // blacklistIp is set, so later messages show them as 'start-end'.
                gloIpForm.setMaskType(1);
                gloIpForm.setDeviceId(Long.valueOf(deviceId));

                gloIpForm.setStartIp(startIp);
                gloIpForm.setEndIp(endIp);

            } else {
                //导入的IP地址格式有问题
                bo.setErrorCode(570701L);
                bo.setTargetName(ipStr);
                frontOperationList.add(bo);

            }
        }

    }

    //ipv4黑名单的特殊处理
    private void selfCheckIpV4(List<GloBlackListIpForm> selfCheckDataListIpv4,
            List<GloBlackListIpForm> baseCheckDataListIpv4, List<BatchOperation> frontOperationList) {

        if (null != baseCheckDataListIpv4 && !baseCheckDataListIpv4.isEmpty()) {
            // A single entry is kept without sorting; the two size checks keep the one-entry path
            // and the multi-entry path apart.
            if (baseCheckDataListIpv4.size() == 1) {
                selfCheckDataListIpv4.add(baseCheckDataListIpv4.get(0));
            }
        }

        if (null != baseCheckDataListIpv4 && !baseCheckDataListIpv4.isEmpty()) {
            if (baseCheckDataListIpv4.size() != 1) {

                Collections.sort(baseCheckDataListIpv4);

                for (int i = 0; i < baseCheckDataListIpv4.size(); i++) {
                    if (i == 0) {
                        selfCheckDataListIpv4.add(baseCheckDataListIpv4.get(0));
                    } else if (baseCheckDataListIpv4.get(i).getStartIpLong() <= selfCheckDataListIpv4.get(
                            selfCheckDataListIpv4.size() - 1).getEndIpLong()) {
                        BatchOperation bo = new BatchOperation();
                        bo.setErrorCode(570710L);

                        if (baseCheckDataListIpv4.get(i).getMaskType() == 0) {
                            bo.setTargetName(baseCheckDataListIpv4.get(i).getBlacklistIp() + "/" + 
                                    baseCheckDataListIpv4.get(i).getIntMask());
                        } else {
                            bo.setTargetName(baseCheckDataListIpv4.get(i).getStartIp() + "-" + 
                                    baseCheckDataListIpv4.get(i).getEndIp());
                        }
                        frontOperationList.add(bo);

                    } else {
                        selfCheckDataListIpv4.add(baseCheckDataListIpv4.get(i));
                    }

                }
            }
        }

    }

    //ipv6黑名单的特殊处理
    private void selfCheckIpV6(List<GloBlackListIpForm> selfCheckDataListIpv6,
            List<GloBlackListIpForm> baseCheckDataListIpv6, List<BatchOperation> frontOperationList) {

        // Same keep-or-reject rule as selfCheckIpV4, but the bounds are compared as strings with
        // IPUtil.compareTo. An entry is kept only when its start compares as 1, that is greater,
        // against the last kept end.
        if (null != baseCheckDataListIpv6 && !baseCheckDataListIpv6.isEmpty()) {
            if (baseCheckDataListIpv6.size() == 1) {
                selfCheckDataListIpv6.add(baseCheckDataListIpv6.get(0));
            }
        }
        if (null != baseCheckDataListIpv6 && !baseCheckDataListIpv6.isEmpty()) {

            if (baseCheckDataListIpv6.size() != 1) {

                Collections.sort(baseCheckDataListIpv6);
                for (int i = 0; i < baseCheckDataListIpv6.size(); i++) {
                    if (i == 0) {

                        selfCheckDataListIpv6.add(baseCheckDataListIpv6.get(0));
                    } else if (IPUtil.compareTo(baseCheckDataListIpv6.get(i).getStartIp(),
                            selfCheckDataListIpv6.get(selfCheckDataListIpv6.size() - 1).getEndIp()) != 1) {
                        BatchOperation bo = new BatchOperation();
                        bo.setErrorCode(570710L);

                        if (baseCheckDataListIpv6.get(i).getMaskType() == 0) {
                            bo.setTargetName(baseCheckDataListIpv6.get(i).getBlacklistIp() + "/" + 
                                    baseCheckDataListIpv6.get(i).getIntMask());
                        } else {
                            bo.setTargetName(baseCheckDataListIpv6.get(i).getStartIp() + "-" + 
                                    baseCheckDataListIpv6.get(i).getEndIp());
                        }
                        frontOperationList.add(bo);

                    } else {
                        selfCheckDataListIpv6.add(baseCheckDataListIpv6.get(i));
                    }

                }
            }
        }
    }

    private void bListIpV4Compar(List<GloBlackListIpForm> bListIpV4, List<GloBlackListIpForm> selfCheckDataListIpv4,
            List<GloBlackListIpForm> errorIpV4List, List<BatchOperation> frontOperationList) {
        // Marks each remaining import entry that overlaps a stored IPv4 blacklist block. Stored
        // blocks get long bounds from their start and end strings and are sorted. The scan for
        // each entry starts at confilctNumber, the index of the last stored block that matched, so
        // it resumes there rather than at zero.
        int confilctNumber = 0;

        if (null != bListIpV4 && !bListIpV4.isEmpty()) {
            for (GloBlackListIpForm gLOForm : bListIpV4) {
                gLOForm.setStartIpLong(AticUtil.convertIpFromStr2Long(gLOForm.getStartIp()));
                gLOForm.setEndIpLong(AticUtil.convertIpFromStr2Long(gLOForm.getEndIp()));
            }

            // Resuming at confilctNumber depends on this sort, which uses the form's own ordering.
            Collections.sort(bListIpV4);

            for (int i = 0; i < selfCheckDataListIpv4.size(); i++) {

                for (int j = confilctNumber; j < bListIpV4.size(); j++) {
                    if (selfCheckDataListIpv4.get(i).getStartIpLong() <= bListIpV4.get(j).getEndIpLong()) {
                        if (bListIpV4.get(j).getStartIpLong() <= selfCheckDataListIpv4.get(i).getEndIpLong()
                                && bListIpV4.get(j).getEndIpLong() >= selfCheckDataListIpv4.get(i).getStartIpLong()) {
                            errorIpV4List.add(selfCheckDataListIpv4.get(i));
                            confilctNumber = j;
                            break;
                        }
                    }

                }

            }

            // Each conflict becomes a new BatchOperation with code 570703, whose target reads
            // 'ip/mask' for subnets and 'start-end' for ranges.
            for (GloBlackListIpForm gloForm : errorIpV4List) {

                BatchOperation bo = new BatchOperation();
                bo.setErrorCode(570703L);
                if (gloForm.getMaskType() == 0) {

                    bo.setTargetName(gloForm.getBlacklistIp() + "/" + gloForm.getIntMask());
                } else {
                    bo.setTargetName(gloForm.getStartIp() + "-" + gloForm.getEndIp());
                }
                frontOperationList.add(bo);

            }

        }

    }

    private void bListIpV6Compar(List<GloBlackListIpForm> bListIpV6, List<GloBlackListIpForm> selfCheckDataListIpv6,
            List<GloBlackListIpForm> errorIpV6List, List<BatchOperation> frontOperationList) {
        // The IPv6 counterpart of bListIpV4Compar. Stored bounds get their zero-padded forms and
        // longs of 1, then overlap is tested with IPUtil.compareTo, where != 1 means not greater
        // and != -1 means not less.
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
                    if (IPUtil.compareTo(selfCheckDataListIpv6.get(i).getStartIp(), 
                            bListIpV6.get(j).getEndIp()) != 1) {
                        if (IPUtil.compareTo(bListIpV6.get(j).getStartIp(), selfCheckDataListIpv6.get(i).getEndIp())
                                != 1
                                && IPUtil.compareTo(bListIpV6.get(j).getEndIp(), selfCheckDataListIpv6.get(i)
                                        .getStartIp()) != -1) {
                            errorIpV6List.add(selfCheckDataListIpv6.get(i));
                            confilctNumber = j;
                            break;
                        }
                    }

                }

            }

            for (GloBlackListIpForm gloForm : errorIpV6List) {

                BatchOperation bo = new BatchOperation();
                bo.setErrorCode(570703L);
                if (gloForm.getMaskType() == 0) {

                    bo.setTargetName(gloForm.getBlacklistIp() + "/" + gloForm.getIntMask());
                } else {
                    bo.setTargetName(gloForm.getStartIp() + "-" + gloForm.getEndIp());
                }
                frontOperationList.add(bo);

            }

        }

    }

    private void wListIpV4Compar(List<GloWhiteListIpForm> wListIpV4, List<GloBlackListIpForm> selfCheckDataListIpv4,
            List<GloBlackListIpForm> errorIpV4List, List<BatchOperation> frontOperationList) {
        // Applies the same overlap test as bListIpV4Compar against the stored IPv4 whitelist
        // blocks and reports the matches with code 570702.
        int confilctNumber = 0;

        if (null != wListIpV4 && !wListIpV4.isEmpty()) {
            for (GloWhiteListIpForm gLOForm : wListIpV4) {
                gLOForm.setStartIpLong(AticUtil.convertIpFromStr2Long(gLOForm.getStartIp()));
                gLOForm.setEndIpLong(AticUtil.convertIpFromStr2Long(gLOForm.getEndIp()));
            }

            Collections.sort(wListIpV4);

            for (int i = 0; i < selfCheckDataListIpv4.size() && confilctNumber < wListIpV4.size(); i++) {

                for (int j = confilctNumber; j < wListIpV4.size(); j++) {

                    if (selfCheckDataListIpv4.get(i).getStartIpLong() <= wListIpV4.get(j).getEndIpLong()) {
                        if (wListIpV4.get(j).getStartIpLong() <= selfCheckDataListIpv4.get(i).getEndIpLong()
                                && wListIpV4.get(j).getEndIpLong() >= selfCheckDataListIpv4.get(i).getStartIpLong()) {
                            errorIpV4List.add(selfCheckDataListIpv4.get(i));
                            confilctNumber = j;
                            continue;
                        }
                    }
                }
            }

            for (GloBlackListIpForm gloForm : errorIpV4List) {

                BatchOperation bo = new BatchOperation();
                bo.setErrorCode(570702L);
                if (gloForm.getMaskType() == 0) {

                    bo.setTargetName(gloForm.getBlacklistIp() + "/" + gloForm.getIntMask());
                } else {
                    bo.setTargetName(gloForm.getStartIp() + "-" + gloForm.getEndIp());
                }
                frontOperationList.add(bo);
            }

        }

    }

    private void wListIpV6Compar(List<GloWhiteListIpForm> wListIpV6, List<GloBlackListIpForm> selfCheckDataListIpv6,
            List<GloBlackListIpForm> errorIpV6List, List<BatchOperation> frontOperationList) {
        // The IPv6 whitelist counterpart: the bounds are compared as strings with
        // IPUtil.compareTo, and conflicts are reported with 570702.
        int confilctNumber = 0;

        if (null != wListIpV6 && !wListIpV6.isEmpty()) {

            for (GloWhiteListIpForm gLOForm : wListIpV6) {
                gLOForm.setStartIpLong(1L);
                gLOForm.setEndIpLong(1L);
                gLOForm.setStartIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(gLOForm.getStartIp()));
                gLOForm.setEndIpV6AllZero(IPUtil4Atic.convert2CompleteIpV6(gLOForm.getEndIp()));
            }

            Collections.sort(wListIpV6);

            for (int i = 0; i < selfCheckDataListIpv6.size() && confilctNumber < wListIpV6.size(); i++) {

                for (int j = confilctNumber; j < wListIpV6.size(); j++) {
                    if (IPUtil.compareTo(selfCheckDataListIpv6.get(i).getStartIp(), wListIpV6.get(j).getEndIp()) != 1) {
                        if (IPUtil.compareTo(wListIpV6.get(j).getStartIp(), 
                                selfCheckDataListIpv6.get(i).getEndIp()) != 1
                                && IPUtil.compareTo(wListIpV6.get(j).getEndIp(), selfCheckDataListIpv6.get(i)
                                        .getStartIp()) != -1) {
                            errorIpV6List.add(selfCheckDataListIpv6.get(i));
                            confilctNumber = j;
                            continue;
                        }
                    }

                }

            }

            for (GloBlackListIpForm gloForm : errorIpV6List) {

                BatchOperation bo = new BatchOperation();
                bo.setErrorCode(570702L);
                if (gloForm.getMaskType() == 0) {

                    bo.setTargetName(gloForm.getBlacklistIp() + "/" + gloForm.getIntMask());
                } else {
                    bo.setTargetName(gloForm.getStartIp() + "-" + gloForm.getEndIp());
                }
                frontOperationList.add(bo);
            }

        }

    }

    /**
     * Looks up the device's block rows by the Long id directly; null stays null.
     */
    @Override
    public List<GloBlackListIpInfo> queryAllBlacklist(Long deviceId) {
        List<GloBlackListIpInfo> list = gBlackListDAO.queryAllIpList(deviceId);
        if (null == list) {
            return null;
        } else {
            return list;
        }

    }
    /**
     * Turns each kept import entry into a parent block with segment children and saves it through
     * saveBlackListIp. A subnet becomes one child carrying its base and mask. A range is split by
     * IPUtil.getNetworkSegment into 'ip/mask' pieces, one child for each. Each parent is given
     * delete flag 0 before it is saved.
     */
    private void saveImportData(List<GloBlackListIpForm> gloIpForms, String deviceId) {
        for (GloBlackListIpForm gloIpForm : gloIpForms) {
            List<GloBlackListForm> subList = new ArrayList<GloBlackListForm>();
            if (gloIpForm.getMaskType() == 0) {
                GloBlackListForm gloForm = new GloBlackListForm();
                gloIpForm.setDeviceId(Long.valueOf(deviceId));
                // The parent's start and end are recomputed here from the base and mask with the
                // same call that was used during parsing.
                gloIpForm
                        .setStartIp(IPUtil.getSubnetRange(gloIpForm.getBlacklistIp(), gloIpForm.getIntMask())[0]);
                gloIpForm.setEndIp(IPUtil.getSubnetRange(gloIpForm.getBlacklistIp(), gloIpForm.getIntMask())[1]);
                gloIpForm.setDeleteFlag(0);
                gloForm.setBlacklistIp(gloIpForm.getBlacklistIp());
                gloForm.setMask(gloIpForm.getIntMask());
                gloForm.setStartIp(IPUtil.getSubnetRange(gloIpForm.getBlacklistIp(), gloIpForm.getIntMask())[0]);
                gloForm.setEndIp(IPUtil.getSubnetRange(gloIpForm.getBlacklistIp(), gloIpForm.getIntMask())[1]);
                gloForm.setDeviceId(String.valueOf(deviceId));
                subList.add(gloForm);
                gloIpForm.setGloBlackListForms(subList);
                
            } else if (gloIpForm.getMaskType() == 1) {
                gloIpForm.setDeviceId(Long.valueOf(deviceId));
                gloIpForm.setStartIp(gloIpForm.getStartIp());
                gloIpForm.setEndIp(gloIpForm.getEndIp());
                gloIpForm.setDeleteFlag(0);
                String[] networkSegment ;
                // If splitting the range throws, the exception is replaced by an empty array, so
                // the range is still saved as a parent with no children.
                try {
                    networkSegment = IPUtil.getNetworkSegment(gloIpForm.getStartIp(), gloIpForm.getEndIp());
                } catch (Exception e) {
                    networkSegment = new String[0];
                }
                
                for (int i = 0; i < networkSegment.length; i++) {
                    GloBlackListForm gloForm = new GloBlackListForm();
                    String ipAndMask = networkSegment[i];
                    // Each segment must have the form 'ip/mask'; Integer.valueOf on the part after
                    // the '/' gives the child's mask.
                    String[] ipMask = ipAndMask.split("/");
                    gloForm.setBlacklistIp(ipMask[0]);
                    gloForm.setMask(Integer.valueOf(ipMask[1]));
                    gloForm.setDeviceId(String.valueOf(deviceId));
                    subList.add(gloForm);
                }
                gloIpForm.setGloBlackListForms(subList);
            }
            // Each entry is saved on its own, parent first and then its children.
            saveBlackListIp(gloIpForm);
        }

    }

    /**
     * Never returns null: a missing row gives an empty form and an error log line. Callers such as
     * batchDelGloBlackList2 therefore cannot tell a missing id from the return value alone.
     */
    @Override
    public GloBlackListIpForm findByIpListId(Long id) {
      GloBlackListIpInfo gloInfo = gBlackListDAO.getIpList(id);
      GloBlackListIpForm form = new GloBlackListIpForm();

      if (gloInfo != null) {

          form.setBlacklistIp(gloInfo.getBlacklistIp());
          // Long.valueOf throws NumberFormatException if the stored device id is not numeric.
          form.setDeviceId(Long.valueOf(gloInfo.getDeviceId()));
          form.setIntMask(gloInfo.getIntMask());
          form.setMaskType(gloInfo.getMaskType());
          form.setDeleteFlag(gloInfo.getDeleteFlag());
          form.setStartIp(gloInfo.getStartIp());
          form.setEndIp(gloInfo.getEndIp());
          form.setPkid(gloInfo.getPkid());

          logger.info("find IpBlacklist by id : " + id);
      } else {
          logger.error("findByIpListId : gloInfo is null");
      }
        return form;
    }

    /**
     * Removes a block physically, keyed by the form's id: the children go through
     * deleteNewFlagData, then the parent goes through clearIpListData.
     */
    @Override
    public void deleteUndoData(GloBlackListForm form) {

        GloBlackListInfo  info = new GloBlackListInfo();
        AticUtil.copyProperties(form, info);
        gBlackListDAO.deleteNewFlagData(form.getId());
        gBlackListDAO.clearIpListData(form.getId());
    
    }

    /**
     * For the device, first physically clears the block children and the blocks, then flags
     * whatever remains through updateFlagByDeviceId. A DAO exception propagates to the caller, so
     * null is the only value this method returns.
     */
    @Override
    public BatchOperationResult batchDelAllGloBlackList2(String deviceid) {

        // deviceid 下逻辑删除的 删除操作
        gBlackListDAO.clearAllIpsubListData(deviceid);

        gBlackListDAO.clearAllIpListData(deviceid);

        // deviceid 下未逻辑删除的 做逻辑删除
 
        gBlackListDAO.updateFlagByDeviceId(deviceid);
        // 全部操作成功 返回值为null
        return null;

    }

    @Override
    public void respondMsgDelDevice(List<Long> deviceIds) {
          // For each removed device, the whitelist block data and then the whitelist list data are
          // cleared through the whitelist DAO. An empty list does nothing, and a null list throws
          // NullPointerException.
          for(Long deviceId : deviceIds){
          // 直接删除deviceid 下面的数据
          gWhiteListDAO.clearAllIpListData(String.valueOf(deviceId));
          gWhiteListDAO.clearAllListData(String.valueOf(deviceId));
         }
        
    }
}
