/*
 * Converts between IpDomainForm objects and IpDomain entities with ZoneUtil.copyProperties and
 * leaves storage to IpDomainDao. Single saves and edits recompute fullFormatIp before
 * saveOrUpdate. Batch delete and batch import walk a list of BatchOperation items, marking each
 * with an error code or an operation-log detail, and report totals in a BatchOperationResult.
 * Import reads each item's optDetail as "ip,description", checks the address and the description,
 * and refuses IPs that are already stored. The DAO must be injected through setIpDomainDao before
 * any call.
 */
package com.hs.atic.zone.service.impl;

import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.zone.dao.IpDomainDao;
import com.hs.atic.zone.model.IpDomain;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IpDomainServiceImpl implements IIpDomainService {

    /**
     * Longest description accepted on import.
     */
    private static final int DESC_LENGTH = 255;

    private static final int ARRAY_NUMBER = 2;

    private IpDomainDao ipDomainDao;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 删除
     * 
     * @param id 待删除物件id
     */
    public void delById(Long id) {
        ipDomainDao.remove(id);
    }

    /**
     * 修改
     * 
     * @param ipDomainForm ipDomainForm
     */
    @Override
    public void editIpDomain(IpDomainForm ipDomainForm) {
        IpDomain ipdomain = ZoneUtil.copyProperties(ipDomainForm, new IpDomain());

        // The entity is built from the form, so the id copied from the form decides whether
        // saveOrUpdate updates or inserts.
        ipdomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipdomain.getDestIp()));
        ipDomainDao.saveOrUpdate(ipdomain);
    }

    /**
     * 查询IP
     * 
     * @param ip ip位址
     * @return IP列表
     */
    @Override
    public List<IpDomainForm> findExistIp(String ip) {
        List<IpDomain> ipDomains = ipDomainDao.getByIps(ip);
        // Null rather than an empty list signals that none of the IPs are stored; callers must
        // check for it.
        if (ipDomains.isEmpty()) {
            return null;
        }
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        for (IpDomain ipDomain : ipDomains) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomain, form);
            formList.add(form);
        }
        return formList;
    }

    /**
     * 获取所有
     * 
     * @return 返回对象
     */
    public List<IpDomainForm> getAll() {
        return null;
    }

    /**
     * 分页查询
     * 
     * @param queryMap 查询条件
     * @param start 分页的开始位置
     * @param pageSize 页大小
     * @return 分页查询结果
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        logger.info("enter queryByPage");

        Paging page = ipDomainDao.queryByPage(queryMap, start, pageSize);
        // The DAO fills data with IpDomain entities; they are replaced by forms while the count is
        // kept.
        List<IpDomain> list = (List<IpDomain>) page.getData();
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        for (IpDomain ipDomain : list) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomain, form);
            formList.add(form);

        }
        page.setData(formList);

        logger.info("leave queryByPage");
        return page;

    }

    /**
     * 保存
     * 
     * @param ipDomainForm ipDomainForm
     */
    @Override
    public void saveIpDomain(IpDomainForm ipDomainForm) {
        IpDomain ipdomain = ZoneUtil.copyProperties(ipDomainForm, new IpDomain());
        ipdomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipdomain.getDestIp()));
        ipDomainDao.saveOrUpdate(ipdomain);
    }

    public IpDomainDao getIpDomainDao() {
        return ipDomainDao;
    }

    public void setIpDomainDao(IpDomainDao ipDomainDao) {
        this.ipDomainDao = ipDomainDao;
    }

    /**
     * 按ip串查询
     * 
     * @param zoneIps zoneIps
     * @return List
     */
    @Override
    public List<IpDomainForm> getByIps(String zoneIps) {
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        // Unlike findExistIp, no match gives an empty list, not null.
        List<IpDomain> ipDomains = ipDomainDao.getByIps(zoneIps);
        for (IpDomain ipDomain : ipDomains) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomain, form);
            formList.add(form);
        }
        return formList;
    }

    /**
     * 按id串查询
     * 
     * @param ids ids
     * @return List
     */
    @Override
    public List<IpDomainForm> getByIds(String ids) {
        List<IpDomain> ipDomains = ipDomainDao.getByIds(ids);
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        for (IpDomain ipDomain : ipDomains) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomain, form);
            formList.add(form);
        }
        return formList;
    }

    /**
     * 批量删除
     * 
     * @param boList boList
     * @return BatchOperationResult
     */
    @Override
    public BatchOperationResult batchDelIpDomain(List<BatchOperation> boList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // A null list returns a result with no items and no counts set.
        if (null == boList) {
            return result;
        }
        if (!boList.isEmpty()) {
            for (BatchOperation bo : boList) {

                try {
                    // An item whose lookup returns null is counted as failed with code 570647, and
                    // no delete is attempted for it.
                    if (null == findById(bo.getTargetId())) {
                        logger.error(
                                "delete IpDomain : " + getcleanedMessage(bo.getTargetName()) + " failed, not exists");
                        fail++;
                        bo.setErrorCode(570647L);
                        continue;
                    }
                    delById(bo.getTargetId());
                    // A deleted item records a detail key with its target name as the parameter.
                    bo.setOptDetail("atic.zone.ip.domain.delSummary");
                    bo.setDetailParam(new String[] {bo.getTargetName() });
                    logger.info("delete IpDomain : " + getcleanedMessage(bo.getTargetName()) + "successfully.");
                }
                catch (Exception e) {
                    fail++;
                    bo.setErrorCode(570601L);
                    logger.error("delete IpDomain : " + getcleanedMessage(bo.getTargetName()) + " failed!"
                            + e.getMessage());
                }
            }
        }
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        // Succeeded is total minus failures, so each item counts once either way.
        result.setSucceedCount(boList.size() - fail);
        logger.info("batch delete IpDomain result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());

        return result;
    }

    /**
     * 按id查询
     * 
     * @param id id
     * @return IpDomainForm
     */
    @Override
    public IpDomainForm findById(Long id) {
        IpDomain ipDomain = ipDomainDao.get(id);
        IpDomainForm form = ZoneUtil.copyProperties(ipDomain, new IpDomainForm());
        logger.info("find IpDomain by id : " + id);
        return form;
    }

    /**
     * 查询除指定id外已存在的IP
     * 
     * @param ip ip
     * @param id id
     * @return List
     */
    @Override
    public List<IpDomainForm> findEditExistIp(String ip, Long id) {
        List<IpDomain> ipDomains = ipDomainDao.getByIpAndId(ip, id);
        if (ipDomains.isEmpty()) {
            return null;
        }
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        for (IpDomain ipDomain : ipDomains) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomain, form);
            formList.add(form);
        }
        return formList;
    }

    /**
     * 批量导入，每条数据格式为 "ip,描述"
     * 
     * @param batchOpList batchOpList
     * @return BatchOperationResult
     */
    @Override
    public BatchOperationResult saveIpDomains(List<BatchOperation> batchOpList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // boSize starts at the item count and is lowered for skipped items, so they are left out
        // of the totals.
        int boSize = batchOpList.size();
        for (BatchOperation bo : batchOpList) {
            IpDomain ipDomain = new IpDomain();
            String[] datas = bo.getOptDetail().split(",", ARRAY_NUMBER);

            if (0 == datas.length) {
                boSize--;
                continue;
            }
            else
                if (ARRAY_NUMBER > datas.length) {
                    fail++;
                    bo.setOptDetail(bo.getOptDetail());
                    bo.setErrorCode(570652L);
                    bo.setTargetName(datas[0]);
                    logger.error("ipDomain data length error:" + datas.length + ";" + "Empty address description.");
                    continue;
                }
                else
                    if (!IPUtil.isIpv4(datas[0].trim()) && !IPUtil.isIpv6(datas[0].trim())) {
                        fail++;
                        bo.setErrorCode(570651L);
                        bo.setTargetName(datas[0].trim());
                        logger.error("ipDomain data ipformat error:" + "Incorrect IP address format.");
                        continue;
                    }
                    else
                        if (null == datas[1] || "".equals(datas[1].trim())
                                || "null".equalsIgnoreCase(datas[1].trim())) {
                            fail++;
                            bo.setErrorCode(570652L);
                            bo.setTargetName(datas[0].trim());
                            logger.error("ipDomain data domain null error");
                            continue;
                        }
                        else
                            if (!checkDomain(datas[1]) || (datas[1].length() > DESC_LENGTH)) {
                                fail++;
                                bo.setErrorCode(570654L);
                                bo.setTargetName(datas[0].trim());
                                logger.error(
                                        "ipDomain description not legal error:" + "There are illegal characters in the domain description");
                                continue;
                            }

            ipDomain.setDestIp(datas[0].trim());
            ipDomain.setDomain(datas[1].trim());

            // Duplicates are found by looking up the trimmed IP; if it is already stored, the item
            // fails with 570648 and nothing is saved.
            List<IpDomain> ipDomains = ipDomainDao.getByIps(datas[0].trim());
            if (ipDomains.isEmpty()) {
                ipDomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipDomain.getDestIp()));
                ipDomainDao.saveOrUpdate(ipDomain);

                if (ipDomain.getDestIp() == null || ipDomain.getDestIp().isEmpty()) {
                    fail++;
                    bo.setErrorCode(570653L);
                    logger.error("batch delete IpDomain result : total = " + result.getTotalCount() + ", success = "
                            + result.getSucceedCount() + ", fail = " + result.getFailCount());
                }
                bo.setTargetName(ipDomain.getDestIp());
                // A saved item records the import detail key with IP and description as its
                // parameters.
                bo.setOptDetail("atic.zone.ip.domain.oplog.import.description");
                String[] detailPara = {ipDomain.getDestIp(), ipDomain.getDomain() };
                bo.setDetailParam(detailPara);
                continue;
            }
            else {

                fail++;
                bo.setTargetName(ipDomain.getDestIp());
                bo.setErrorCode(570648L);
            }

        }
        // When boSize is 0, a placeholder item with code 570647 is appended, and the result
        // reports one failure out of one.
        if (0 == boSize) {
            BatchOperation bo = new BatchOperation();
            bo.setErrorCode(570647L);
            batchOpList.add(bo);
            logger.error("ipDomain data is empty");
            result.setResult(batchOpList);
            result.setFailCount(1);
            result.setTotalCount(1);
            result.setSucceedCount(0);
            return result;
        }
        result.setResult(batchOpList);
        result.setFailCount(fail);
        // Totals are based on boSize, so successes and failures add up to the items that were
        // counted.
        result.setTotalCount(boSize);
        result.setSucceedCount(boSize - fail);
        logger.info("leave saveIpDomains()");
        return result;
    }

    /**
     * 校验域名描述是否合法，不允许单独的null词
     * 
     * @param line line
     * @return 是否合法
     */
    private boolean checkDomain(String line) {
        // The lookaheads reject, ignoring case, a description that is just null, ends with
        // whitespace then null, starts with null then one whitespace, or has null between
        // whitespace. For example "null", "a null", "null a" and "a null b" fail while "nullable"
        // passes. The character class then allows CJK ideographs, a listed set of CJK and
        // full-width punctuation, word characters, whitespace and some ASCII symbols. Characters
        // such as <, >, & and quotes are not in the set.
        String regex = "^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5\u3002\uff0c\uff1a\uff1b\uff01\uff1f\u3001\u300a\u300b\u201c\u201d\u2018\u2019\uffe5\uff08\uff09\u3010\u3011\u2026|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?]*$";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(line);
        return m.matches();
    }

    /**
     * 替换回车符
     * 
     * @param message message
     * @return 新的字符串
     */
    private String getcleanedMessage(String message) {
        if (message == null)
            return "";
        // Line breaks are turned into underscores so each logged name stays on one log line; a
        // null name logs as empty.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;

    }
}
