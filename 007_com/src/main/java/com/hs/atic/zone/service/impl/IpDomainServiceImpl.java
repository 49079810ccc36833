/*
 * Manages IP-to-domain records: each public method converts between the IpDomainForm used by
 * callers and the IpDomain model stored through ipDomainDao, copying fields with
 * ZoneUtil.copyProperties. Single saves and edits take the same path, deriving fullFormatIp from
 * destIp before saveOrUpdate. The two batch methods walk a list of BatchOperation items, mark each
 * failed item with an error code on the item itself, and total the success and failure counts into
 * one BatchOperationResult. Batch delete checks existence through findById first, while batch
 * import validates each "ip,domain" line and refuses IPs already stored.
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

/**
 * IpDomainService接口实现类. 
 */
public class IpDomainServiceImpl implements IIpDomainService {
	
	/**
	 * 域名描述最大长度.
	 */
	private static final int DESC_LENGTH = 255;
	
	/**
	 * 数组长度2.
	 */
	private static final int ARRAY_NUMBER = 2;

	
    /**
     * ipDomainDao
     */
    private IpDomainDao ipDomainDao;

    /**
     * logger
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);


  
    /**
     * 删除
     */
    @Override
    public void delById(Long id) {
        // The existence check lives in batchDelIpDomain, which calls findById before reaching this
        // removal.
        ipDomainDao.remove(id);
    }

    /**
     * 编辑
     * 
     * @param ipDomainForm form对象
     */
    @Override
    public void editIpDomain(IpDomainForm ipDomainForm) {
    	IpDomain ipdomain = ZoneUtil.copyProperties(ipDomainForm,
    			new IpDomain());
    	// fullFormatIp is recomputed from destIp on every edit so the stored full form follows any
    	// change to the address; saveIpDomain repeats the same steps.
    	ipdomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipdomain.getDestIp()));
        ipDomainDao.saveOrUpdate(ipdomain);
    }

    /**
     * Returns null, not an empty list, when the DAO finds no record for the IP, so callers test
     * for null to learn the IP is free; getByIps returns an empty list in that case.
     */
    @Override
    public List<IpDomainForm> findExistIp(String ip) {
        List<IpDomain> ipDomains = ipDomainDao.getByIps(ip);
        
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
     * 暂时没用.
     */
    @Override
    public List<IpDomainForm> getAll() {
        return null;
    }

    /**
     * 分页查询.
     * 
     * @param queryMap 查询条件map对象
     * @param start 起始位置
     * @param pageSize 数量
     * @return 分页对象
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        logger.info("enter queryByPage");

        // The DAO returns a page whose data holds IpDomain models; the loop below replaces that
        // data with IpDomainForm copies in the same order and keeps the paging fields the DAO set.
        Paging page = ipDomainDao.queryByPage(queryMap, start, pageSize);

        // Unchecked cast: the page data must contain only IpDomain objects, or the loop fails with
        // ClassCastException.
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
     * @param ipDomainForm form对象
     */
    @Override
    public void saveIpDomain(IpDomainForm ipDomainForm) {
    	IpDomain ipdomain= ZoneUtil.copyProperties(ipDomainForm,
                new IpDomain());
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
     * Unlike findExistIp, an IP with no records gives an empty list here.
     */
    @Override
    public List<IpDomainForm> getByIps(String zoneIps) {

        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        List<IpDomain> ipDomains = ipDomainDao.getByIps(zoneIps);
        
        for (IpDomain ipDomain : ipDomains) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomain, form);
            formList.add(form);
        }
        return formList;
    }

    /**
     * Each model returned by the DAO is copied into a new form, keeping the DAO's order.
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
     * Deletes each item on its own: a missing record or an exception marks that item failed with
     * its own error code and the loop goes on, so one bad item does not stop the rest. Example:
     * three items, one already gone, gives total 3, fail 1, success 2.
     */
    @Override
    public BatchOperationResult batchDelIpDomain(List<BatchOperation> boList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // A null list returns a result with no list and no counts set.
        if (null == boList) {
            return result;
        }

        if (!boList.isEmpty()) {
            for (BatchOperation bo : boList) {
                try {
                    // 批量删除前再次判断这个IPDomain是否存在
                    if (null == this.findById(bo.getTargetId())) {
                        // getcleanedMessage turns line breaks in the target name into underscores
                        // so each log entry stays on one line.
                        logger.error("delete IpDomain : " + getcleanedMessage(bo.getTargetName())
                                + " failed, not exists");
                        fail++;
                        bo.setErrorCode(570647L);
                        continue;
                    }
                    this.delById(bo.getTargetId());
                    // On success the item's detail becomes a message key with the target name as
                    // its one parameter.
                    bo.setOptDetail("atic.zone.ip.domain.delSummary");
                    bo.setDetailParam(new String[] {bo.getTargetName()});
                    logger.info("delete IpDomain : " + getcleanedMessage(bo.getTargetName()) + " successfully.");
                } catch (Exception e) {
                    fail++;
                    bo.setErrorCode(570601L);
                    logger.error("delete IpDomain : " + getcleanedMessage(bo.getTargetName()) + " failed."
                            + e.getMessage());
                }
            }
        }
        // The totals count every item in the list, so an empty list yields zero for all three
        // counts.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        logger.info("batch delete IpDomain result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());
        return result;
    }

    /**
     * batchDelIpDomain reads a null return from here as a missing record before deleting.
     */
    @Override
    public IpDomainForm findById(Long id) {
        IpDomain ipDomain = ipDomainDao.get(id);
        
        IpDomainForm form = ZoneUtil.copyProperties(ipDomain,
                new IpDomainForm());
        logger.info("find IpDomain by id : " + id);
        return form;
    }

    /**
     * Duplicate check for edits: the DAO query also takes the record's own id, and like
     * findExistIp this returns null when nothing matches.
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
     * Imports one "ip,domain" line per item from its optDetail. Each line passes checks in order:
     * two fields, a valid IPv4 or IPv6 address, a non-blank domain other than the text null, a
     * domain accepted by checkDomain and at most DESC_LENGTH characters long, then an IP not
     * already stored. The first failed check sets the item's error code and target name and moves
     * on to the next item.
     */
    @Override
    public BatchOperationResult saveIpDomains(List<BatchOperation> batchOpList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        int boSize = batchOpList.size();

        // 每条bo进行
        for (BatchOperation bo : batchOpList) {
            // IPDomain MODEL
            IpDomain ipDomain = new IpDomain();
            // 使用split方法进行分割
            String[] datas = bo.getOptDetail().split(",", ARRAY_NUMBER);
            if (0 == datas.length) {
                boSize--;
                continue;
            }
            // A line with no comma yields one field, and its whole text becomes the target name
            // for the error.
            if (ARRAY_NUMBER > datas.length) {
                fail++;
                bo.setOptDetail(bo.getOptDetail());
                bo.setErrorCode(570652L);
                bo.setTargetName(datas[0]);
                logger.error("ipDomain data length error:" + datas.length);
                continue;
            }
            // The IP is trimmed before checking and storing, so spaces around the address are
            // tolerated.
            if (!IPUtil.isIpv4(datas[0].trim()) && !IPUtil.isIpv6(datas[0].trim())) {
                fail++;
                bo.setErrorCode(570651L);
                bo.setTargetName(datas[0].trim());
                logger.error("ipDomain data ipformat error: Incorrect IP address format.");
                continue;
            }
            // Whitespace-only domains and the literal text null in any letter case are rejected
            // here, before the character check.
            if (null == datas[1] || "".equals(datas[1].trim()) || "null".equalsIgnoreCase(datas[1].trim())) {
                fail++;
                bo.setErrorCode(570652L);
                bo.setTargetName(datas[0].trim());
                logger.error("ipDomain data domain null error");
                continue;
            }
            // The length limit counts the untrimmed domain, while the stored value is trimmed
            // below.
            if (!checkDomain(datas[1]) || datas[1].length() > DESC_LENGTH) {
                fail++;
                bo.setErrorCode(570654L);
                bo.setTargetName(datas[0].trim());
                logger.error("ipDomain description not legal error:There are illegal characters in the domain description.");
                continue; 
            }
            ipDomain.setDestIp(datas[0].trim());
            ipDomain.setDomain(datas[1].trim());
            // An IP that already has a record is refused instead of updated.
            List<IpDomain> ipDomains = ipDomainDao.getByIps(datas[0].trim());
            if (ipDomains.isEmpty()) {
            	// The full-format IP is derived the same way as in saveIpDomain before the record
            	// is written.
            	ipDomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipDomain.getDestIp()));
        		ipDomainDao.saveOrUpdate(ipDomain);
            	
                if (null == ipDomain.getDestIp() || ipDomain.getDestIp().isEmpty()) {
                    fail++;
                    bo.setErrorCode(570653L);
                    logger.error("batch delete IpDomain result : total = " + result.getTotalCount()
                            + ", success = " + result.getSucceedCount() + ", fail = " + result.getFailCount());
                }
                // A stored item gets a message key in optDetail with the IP and domain as its
                // parameters.
                bo.setTargetName(ipDomain.getDestIp());
                bo.setOptDetail("atic.zone.ip.domain.oplog.import.description");
                String[] detailPara = new String[] {ipDomain.getDestIp(), ipDomain.getDomain()};
                bo.setDetailParam(detailPara);
            } else {
                fail++;
                bo.setTargetName(ipDomain.getDestIp());
                bo.setErrorCode(570648L);
                continue;
            }
        }
        // boSize starts at the list size and drops only for items with no fields; at zero, one
        // placeholder item with an error code is appended and the result reports one failure out
        // of one.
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
        // Example: four items, one with a bad IP and one with an IP already stored, gives total 4,
        // fail 2, success 2.
        result.setResult(batchOpList);
        result.setFailCount(fail);
        result.setTotalCount(boSize);
        result.setSucceedCount(boSize - fail);
        logger.info("leave saveIpDomains()");
        return result;
    }
    
	
	
	/**
     * check the domain str is legal.
     * 
     * @param line Domain str
     * @return true or false
     */
    private boolean checkDomain(String line) {
    	// The lookaheads reject, ignoring case, a value that is the word null alone, ends with
    	// whitespace then null, starts with null and one whitespace, or has null between
    	// whitespace; the rest must consist of word characters, whitespace, CJK ideographs, the
    	// listed full-width punctuation and the listed ASCII symbols. So "nullable" passes, "my
    	// null" fails, and so does any text holding '&', '<' or ASCII parentheses.
    	String regex = "^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…|\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?]*$";
        // The pattern is compiled on every call; matches() requires the whole string to fit, and
        // an empty string would pass, which is why blank domains are caught earlier in
        // saveIpDomains.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(line);
		
		return m.matches();
    }

    /**
     * error infomation line breaks replace "_".
     * 
     * @param message info
     * @return String info
     */
    private String getcleanedMessage(String message) {
        // Null becomes an empty string so log concatenation never prints null; CR and LF become
        // underscores to keep each log entry on one line.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }


}
