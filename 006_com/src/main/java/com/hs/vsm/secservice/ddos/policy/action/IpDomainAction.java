/*
 * Serves the IP/domain list pages: it lists entries a page at a time, imports entries from an
 * uploaded CSV file, adds, edits and batch-deletes entries, and each action fetches
 * IIpDomainService from ReportBisUtil right before using it. Request parameters arrive through the
 * setters, the validate* methods check them, and then the action methods read the same fields and
 * answer with responseResult or a result name. createQueryMap turns ipDomainForm, or queryIp and
 * queryDomain, into the filter and sort map shared by listing, import and add. getPageSize can
 * reuse the page size that listIpDomain stores in the session. Imports are serialized through a
 * flag on the shared Locker singleton, and failures go to the system operation log.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.SystemToolFactory;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.util.CSVReader;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.struts2.ServletActionContext;

@SuppressWarnings("all")
public class IpDomainAction extends BaseAction {
	/**
	 * Map keys under which createQueryMap passes the sort field and direction to the service.
	 */
	public static final String SORT_NAME = "sortName";

	public static final String SORT_TYPE = "sortType";

	/**
	 * Cap on the total number of stored entries, checked by both importIpDomain and
	 * deployIpDomain.
	 */
	public static final int IP_MAX_LIST_NUM = 10000;

	/**
	 * Cap on raw CSV lines, header row included, so at most 1000 data lines can be imported at
	 * once.
	 */
	public static final int IP_MAX_NUM = 1001;

	private static final long serialVersionUID = 4755021228497156861L;
	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Rows of the current page, filled by listIpDomain for the list view.
	 */
	private List<IpDomainForm> ipDomainFormList;

	/**
	 * Filter form for listing and counting, and also the form submitted by the edit page;
	 * createQueryMap creates it when it is null.
	 */
	private IpDomainForm ipDomainForm;

	/**
	 * Form submitted by the add page, read by validateDestIp and deployIpDomain.
	 */
	private IpDomainForm addIpDomainForm;

	private String sortType;

	private String sortField;

	private Long id;

	/**
	 * Parallel to destIps for deletion: the same index pairs an id with its IP, and deleteIpDomain
	 * walks ids.length entries of both arrays.
	 */
	private Long[] ids;

	private String[] destIps;

	/**
	 * Fallback filters that createQueryMap reads only when ipDomainForm was not bound from the
	 * request.
	 */
	private String queryIp;

	private String queryDomain;

	/**
	 * Transient and fetched again before each use, so its value does not need to survive
	 * serialization.
	 */
	private transient IIpDomainService ipDomainService;

	/**
	 * Uploaded file on disk; its path is what gets read, while ipDomainFileName is only used for
	 * the extension check and as the log target.
	 */
	private File fileName;

	private String ipDomainFileName;

	public File getFileName() {
		return fileName;
	}

	public void setFileName(File fileName) {
		this.fileName = fileName;
	}

	/**
	 * Queries one page with the current filter and sort, compresses each row's IP for display, and
	 * stores start and page size in the session so that getPageSize can reuse them on a later
	 * request.
	 */
	public String listIpDomain() {
		ipDomainService = ReportBisUtil.getIpDomainService();
		Paging page = ipDomainService.queryByPage(createQueryMap(), getStart(), getPageSize());
		ipDomainFormList = page.getData();
		for (IpDomainForm form : ipDomainFormList) {
			form.setDestIp(IPUtil4Atic.compressIP(form.getDestIp()));
		}
		getSession().setAttribute("pageSize", getPageSize());
		getSession().setAttribute("start", getStart());
		super.setTotal(page.getCount());
		return "list";
	}

	/**
	 * Returns the bound pageSize unless a filter form is present and the request has no pageSize
	 * parameter; in that case it returns the size stored in the session by listIpDomain, if there
	 * is one. For example, filtering after listing with 20 rows, with no pageSize sent, keeps 20.
	 */
	@Override
	public int getPageSize() {
		if (isEmpty(ipDomainForm)) {
			return pageSize;
		} else {
			if (null == fetchRequest().getParameter("pageSize")) {
				if (getSession().getAttribute("pageSize") == null) {
					return pageSize;
				} else {
					return (Integer) getSession().getAttribute("pageSize");
				}
			} else
				return pageSize;
		}
	}

	/**
	 * return true when the form is null or its ip, domain and id are all null
	 */
	private boolean isEmpty(IpDomainForm ipDomainForms) {
		if (null == ipDomainForms)
			return true;
		if (ipDomainForms.getDestIp() == null && ipDomainForms.getDomain() == null && ipDomainForms.getId() == null)
			return true;
		return false;
	}

	public String showImportIpDomain() {
		logger.info("prepare to import ip domain info.");
		return "success";
	}
	
	/**
	 * Checks the lock flag, the file extension, the file size and the line counts, in that order,
	 * and then sends every non-blank data line to saveIpDomains as one batch; each rejection logs
	 * a failed operation and responds with a code or a message.
	 */
	public void importIpDomain() {
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        boolean addLocker = false;
        try {
            // A set flag means another import is running, so this call answers 571994 without
            // touching the flag.
            if (Locker.getInstance().isImportIpDomainFlag()) {
                responseResult("571994");
                writeSysLog(this.ipDomainFileName, "atic.ipdomain.title.import",
                    "atic.ip.domain.title.import.failed", null);
                return;
            }

            // Records that this call owns the flag, so the finally block clears it only for the
            // import that set it.
            addLocker = true;
            Locker.getInstance().setImportIpDomainFlag(true);

            String ipDomainFileNameTemp = this.ipDomainFileName.trim();
            // Takes the text after the last dot: "ips.CSV" gives "CSV", which is accepted; a name
            // with no dot gives iLast of -1, so the whole name is compared.
            int iLast = ipDomainFileNameTemp.lastIndexOf(".");
            String logoType = ipDomainFileNameTemp.substring(iLast + 1, ipDomainFileNameTemp.length());
            if (!"csv".equalsIgnoreCase(logoType)) {
                writeSysLog(ipDomainFileName, "atic.ipdomain.title.import",
                    "atic.user.import.fileType.tip.csv", null);
                responseResult(getText("atic.user.import.fileType.tip.csv"));
                return;
            }

            File csvFile = new File(fileName.getPath());
            // The file is refused when it exists and is larger than 1 MiB or larger than the limit
            // that SystemToolFactory.getMinsize returns.
            long min = SystemToolFactory.getMinsize();
            if (csvFile.exists() && (csvFile.length() > (1 * 1024 * 1024) || csvFile.length() > min)) {
                this.writeSysLog(ipDomainFileName, "atic.ipdomain.title.import",
                    "atic.ip.domain.title.import.fileTooBig", null);
                responseResult(getText("atic.ip.domain.title.import.fileTooBig"));
                return;
            }
            ipDomainService = ReportBisUtil.getIpDomainService();
            // 已有的数目
            Paging page = ipDomainService.queryByPage(this.createQueryMap(), this.getStart(),
                this.getPageSize());
            // Number of entries already stored that match the current filter, taken from the page
            // count.
            int ipListNum = page.getCount();

            // 文件内的数目
            CSVReader reader = new CSVReader(fileName.getPath(), "UTF-8");
            List<String> ipDomains = reader.getList();
            // An empty or unread file leaves batchOpList empty, and the empty batch is still
            // passed to saveIpDomains.
            if (null == ipDomains || ipDomains.isEmpty()) {
                // empty file.
            } else {
                if (ipDomains.size() > IP_MAX_NUM) {
                    logger.error("ipDomains.size() exceed 1000, ipDomains.size()="
                        + ipDomains.size());
                    this.writeSysLog(ipDomainFileName, "atic.ipdomain.title.import",
                        "atic.ip.domain.title.import.failed", null);
                    this.responseResult("571993");
                    return;
                }

                // size() includes the header row, and the extra 1 makes up for it: 9500 stored
                // plus 502 lines (501 entries) gives 10002 > 10001, which is refused, while 501
                // lines gives 10001, which passes and makes exactly 10000.
                if (IP_MAX_LIST_NUM + 1 < ipListNum + ipDomains.size()) {
                    logger.error("ip_list_num exceed 10000, ip_list_num=" + ipListNum
                        + ipDomains.size());
                    this.writeSysLog(ipDomainFileName, "atic.ipdomain.title.import",
                        "atic.ip.domain.title.import.failed", null);
                    this.responseResult("571995");
                    return;
                }
                int i = 0;
                this.getOperateLog().info("atic.ipdomain.title.import","lego.dic.module.AticBis");
                for (String line : ipDomains) {
                    // The first line is always treated as a header and skipped, even when it holds
                    // data.
                    if (i == 0) {// drop title.
                        i++;
                        continue;
                    }
                    BatchOperation bo = new BatchOperation();
                    // Blank lines are skipped; each other line goes to the service unparsed, as
                    // the optDetail of a batch operation.
                    if (line == null || "".equals(line)) {
                        continue;
                    }
                    bo.setOptDetail(line);
                    batchOpList.add(bo);
                }
            }
            // The reader is closed here on the normal path only; an exception raised while reading
            // skips this call.
            reader.csvClose();

            ipDomainService = ReportBisUtil.getIpDomainService();
            // The service result is kept in the inherited batchOperationResult, and bathResult
            // builds the response from it.
            batchOperationResult = ipDomainService.saveIpDomains(batchOpList);
            this.bathResult(batchOperationResult);
            Locker.getInstance().setImportIpDomainFlag(false);
        } catch (IOException e) {
            this.writeSysLog(ipDomainFileName, "atic.ipdomain.title.import",
                "atic.ip.domain.title.import.failed", null);
            Locker.getInstance().setImportIpDomainFlag(false);
            logger.error("IOException, get csv list csvClose error");
            responseResult(getText("atic.ip.domain.title.import.failed"));
        } catch (RuntimeException e) {
            this.writeSysLog(ipDomainFileName, "atic.ipdomain.title.import",
                "atic.ip.domain.title.import.failed", null);
            Locker.getInstance().setImportIpDomainFlag(false);
            logger.error("RuntimeException, get csv list error.");
            responseResult(e.getMessage());

            return;
        } finally {
            if (addLocker) {
                Locker.getInstance().setImportIpDomainFlag(false);
            }
        }
    }
	
	   /**
	    * Writes one operation-log entry that is always marked as failed, using the user name and
	    * terminal IP of the session's currentUser; if sysLogService cannot be found, nothing is
	    * written.
	    */
	   private void writeSysLog(String target, String operation, String detail, String[] detailPara) {
	        HttpServletRequest request = ServletActionContext.getRequest();
	        User currentUser = (User) request.getSession().getAttribute("currentUser");
	        SysOptLog oOptLog = new SysOptLog();
	        oOptLog.setDate(new Date());
	        oOptLog.setTarget(target);
	        oOptLog.setLevel(SysoplogLevel.normal.getValue());
	        oOptLog.setModule("lego.dic.module.AticBis");
	        oOptLog.setOperation(operation);
	        oOptLog.setDetail(detail);
	        oOptLog.setDetailPara(detailPara);
	        oOptLog.setResult(SysoplogResultLevel.failed.getValue());
	        oOptLog.setOperator(currentUser.getUserName());
	        oOptLog.setTerminalIp(currentUser.getIpAdr());

	        ISysOptLog sysOpLog = ServiceContext.getInstance().getService(
	            "sysLogService", ISysOptLog.class);
	        if (null != sysOpLog) {
	            sysOpLog.writeOptLog(oOptLog);
	        }
	    }
	/**
	 * When ipDomainForm is bound, its IP and domain become the filters. Otherwise non-empty
	 * queryIp and queryDomain are used and copied into a new form, so later calls in the same
	 * request, and the page itself, see the same filter. Sort keys are always put, even with null
	 * values.
	 */
	private Map<String, String> createQueryMap() {
		Map<String, String> queryMap = new HashMap<String, String>();
		if (null != ipDomainForm) {
			if (null != ipDomainForm.getDestIp()) {
				queryMap.put("destIp", ipDomainForm.getDestIp());
			}
			if (null != ipDomainForm.getDomain()) {
				queryMap.put("domain", ipDomainForm.getDomain());
			}
		} else {
			ipDomainForm = new IpDomainForm();
			if (queryIp != null && !"".equals(queryIp)) {
				queryMap.put("destIp", queryIp);
				ipDomainForm.setDestIp(queryIp);
			}
			if (queryDomain != null && !"".equals(queryDomain)) {
				queryMap.put("domain", queryDomain);
				ipDomainForm.setDomain(queryDomain);
			}

		}
		queryMap.put(IpDomainAction.SORT_NAME, sortField);
		queryMap.put(IpDomainAction.SORT_TYPE, sortType);

		return queryMap;
	}

	public String addIpDomain() {
		return "add";
	}

	/**
	 * 验证addIpDomain页面IP/域名字段的合法性
	 */
	public boolean validateDestIp() {
		// Used for the add page: the IP is required and must be valid IPv4 or IPv6, and the
		// trimmed domain must be at most 255 characters and match the pattern below.
		String domainTemp = addIpDomainForm.getDomain().trim();
		String destIP = addIpDomainForm.getDestIp();
		if (!AticUtil.validateIpv4(destIP) && !AticUtil.validateIpv6(destIP)) {
			return false;
		}

		// The lookaheads reject "null" in any case, when it stands alone or appears as a
		// whitespace-separated word at the start, middle or end; the class then limits which
		// characters are allowed. "a null b" fails, while "nullable.com" passes.
		String locationNameRegex  = "^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?]*$";
 
		if ((domainTemp.length() > 255) || !domainTemp.matches(locationNameRegex)) {
			return false;
		}
		return true;
	}
	
	/**
	 * A looser check for filter input: a missing form passes, an empty IP is allowed, and an empty
	 * domain skips the length and pattern checks.
	 */
	public boolean validateIpdomain(){
		if (null == ipDomainForm )
			return true;
		String domainTemp = ipDomainForm.getDomain().trim();
		String destIP = ipDomainForm.getDestIp();
		//允许用户不输入IP 只输入域名的情况，故添加IP的空值判断
		if (!StringUtils.isEmpty(destIP)&&!AticUtil.validateIpv4(destIP) && !AticUtil.validateIpv6(destIP)) {
			return false;
		}

		String locationNameRegex  = "^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?]*$";
 
		if (!StringUtils.isEmpty(domainTemp) && ((domainTemp.length() > 255) || !domainTemp.matches(locationNameRegex))) {
			return false;
		}
		return true;
	}

	/**
	 * 验证editIpDomain页面IP/域名字段的合法性
	 */
	public boolean validateEditDestIp() {
		// Applies the same rules as validateDestIp, but to the edit form in ipDomainForm.
		String domainTemp = ipDomainForm.getDomain().trim();
		String destIP = ipDomainForm.getDestIp();
		if (!AticUtil.validateIpv4(destIP) && !AticUtil.validateIpv6(destIP)) {
			return false;
		}

		String locationNameRegex  = "^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?]*$";
 
		if ((domainTemp.length() > 255) || !domainTemp.matches(locationNameRegex)) {
			return false;
		}
		return true;
	}

	/**
	 * 验证删除ip是否合法
	 */
	public boolean validateDestIpS() {
		// Rejects a negative id. Null ids are not refused here, but deleteIpDomain refuses them.
		if (null != ids) {
			for (int i = 0; i < ids.length; i++) {
				if (ids[i] < 0) {
					return false;
				}
			}
		}
		
		// destIps is required, and at most 100 entries can be deleted at once.
		if (null == destIps || destIps.length > 100) {
			return false;
		}else{
		for (String dIp : destIps) {
		    
		        if (PolicyUtil.isNull(dIp)) {
                    return false;
                }
		    
		    if (null != dIp){
               String[] ipSplit = dIp.split("\\.");
               if (null != ipSplit[0] && "127".equals(ipSplit[0])){
               return false;}
               }
			if (!IPUtil.isIpv4(dIp) && !IPUtil.isIpv6(dIp)){
				return false;
			}
			// This pattern allows fewer ASCII symbols than the add and edit pattern, but the
			// "null" lookaheads are the same.
			String locationNameRegex ="^(?!\\s*(?i)null$)(?![\\s\\S]*[\\s]+(?i)null$)(?!\\s*(?i)null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+(?i)null[\\s]+[\\s\\S]*$)[\u4e00-\u9fa5|\\。|\\，|\\：|\\；|\\！|\\？|\\、|\\《|\\》|\\“|\\”|\\‘|\\’|\\￥|\\（|\\）|\\【|\\】|\\…|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (((dIp.length() > 255) || !dIp.matches(locationNameRegex))){
				return false;
			}
		}
		return true;
		}
	}

	/**
	 * Adds one entry: an IP that already exists makes it respond with the "exists" message, a
	 * count that has reached IP_MAX_LIST_NUM makes it respond 571995, and otherwise the entry is
	 * saved and a success entry is logged.
	 */
	public void deployIpDomain() {
		String[] detailPara = new String[] { addIpDomainForm.getDestIp(),
				addIpDomainForm.getDomain() };
		try {
			ipDomainService = ReportBisUtil.getIpDomainService();
			List<IpDomainForm> forms = ipDomainService.findExistIp(addIpDomainForm.getDestIp());
			if (null == forms || forms.isEmpty()) {
				// The count uses createQueryMap, so it reflects whatever filter the current
				// request carries.
				Paging page = ipDomainService.queryByPage(createQueryMap(), getStart(), getPageSize());
				int ipListNum = page.getCount();
				// With 10000 entries already counted, the add is refused, so the stored total
				// stays at or below 10000.
				if (ipListNum >= IP_MAX_LIST_NUM) {
					logger.error("ip_list_num exceed 10000, ip_list_num="+ ipListNum);
					this.writeSysLog(addIpDomainForm.getDestIp(),"atic.zone.ip.domain.button.add",
						"atic.zone.ip.domain.oplog.add.description.failed",detailPara);
					this.responseResult("571995");
					return;
				}
				ipDomainService.saveIpDomain(addIpDomainForm);
			} else {
				responseResult(getText("atic.zone.ip.domain.ip.exist"));
				return;
			}
			systemOpeLog("atic.zone.ip.domain.button.add", "lego.dic.module.AticBis", false,detailPara,"atic.zone.ip.domain.oplog.add.description", addIpDomainForm.getDestIp(),
				3, true, null);
			// The IP and domain pass through getcleanedMessage so that user text cannot break the
			// log line.
			logger.info("add IPDomain : " + getcleanedMessage(addIpDomainForm.getDestIp())
						+ "," + getcleanedMessage(addIpDomainForm.getDomain()) + " successfully");
			responseResult("success");
		} catch (LegoCheckedException ex) {
			systemOpeLog("atic.zone.ip.domain.button.add", "lego.dic.module.AticBis", false,detailPara,"atic.zone.ip.domain.oplog.add.description.failed"
					, addIpDomainForm.getDestIp(), 3, false, ex);
			// LegoCheckedException is rethrown as is, and anything else is wrapped in
			// LegoUncheckedException; both are logged as failed first.
			throw ex;
		} catch (Exception ex) {
			systemOpeLog("atic.zone.ip.domain.button.add", "lego.dic.module.AticBis", false,detailPara,"atic.zone.ip.domain.oplog.add.description.failed"
					, addIpDomainForm.getDestIp(), 3, false, ex);
			throw new LegoUncheckedException(ex);
		}
	}

	public void deleteIpDomain() {
		try {
			// Both arrays must be present; error 570505 is also used by checkParames.
			if (null == ids || null == destIps) {
				logger.error("id or destIps is null");
				throw new LegoCheckedException(570505L);
			}
			this.checkParames();
			ipDomainService = ReportBisUtil.getIpDomainService();
			List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
			// Pairs ids[i] with destIps[i]; destIps must be at least as long as ids.
			for (int i = 0; i < ids.length; i++) {
				BatchOperation bo = new BatchOperation();
				bo.setTargetId(ids[i]);
				bo.setTargetName(destIps[i]);
				batchOpList.add(bo);
			}
			batchOperationResult = ipDomainService.batchDelIpDomain(batchOpList);

			// The logged names come from the service result, not from the request, so they list
			// what the service reports.
			StringBuffer names = new StringBuffer();
			for (BatchOperation bo : batchOperationResult.getResult()) {
				names.append(bo.getTargetName()).append(',');
			}
			logger.info("delete notify rule : " + this.getcleanedMessage(names.toString()));
			systemOpeLog("atic.zone.ip.domain.del", "lego.dic.module.AticBis", false, null,null, names.toString(), 3, true, null);
			this.bathResult(batchOperationResult);
		} catch (LegoCheckedException ex) {
			logger.error("delete ip notify rule failed, ex: " + ex.getMessage());
			this.saveSystemLogOnFail("atic.zone.ip.domain.del", this.destIps, ex);
			throw ex;
		} catch (Exception ex) {
			logger.error("delete ip notify rule failed, ex: " + ex.getMessage());
			this.saveSystemLogOnFail("atic.zone.ip.domain.del", this.destIps, ex);
			throw new LegoUncheckedException(ex);
		}
	}

	private void saveSystemLogOnFail(String opertion, String[] targes, Exception ex) {
		if (null == targes || 0 == targes.length) {
			logger.warn("names is invalid!");
		} else {
			StringBuilder logTargetStrBuilder = new StringBuilder();
			for (int i = 0; i < targes.length; i++) {
				logTargetStrBuilder.append(targes[i]);
				if (i < targes.length - 1) {
					logTargetStrBuilder.append(",");
				}
			}
			this.systemOpeLog(opertion, "lego.dic.module.AticBis", false, null, null, logTargetStrBuilder.toString(), 3, false, ex);
		}
	}

	private String getcleanedMessage(String message) {
		if (null == message)
			return "";
		// Replaces CR and LF with underscores so that one message stays on one log line: "a\nb"
		// becomes "a_b".
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	public String showEditIpDomain() {
		ipDomainService =  ReportBisUtil.getIpDomainService();
		// Loads the entry for the edit page; an unknown id throws 571006.
		ipDomainForm = ipDomainService.findById(id);
		if (null == ipDomainForm)
			throw new LegoCheckedException(571006L);
		return "edit";
	}

	public void editIpDomain() {
		String[] detailPara = new String[] { ipDomainForm.getDestIp(),ipDomainForm.getDomain() };
		try {
			ipDomainService =  ReportBisUtil.getIpDomainService();
			// Looks for other entries with the same IP, excluding this id, so that keeping the
			// entry's own IP is not a conflict.
			List<IpDomainForm> forms = ipDomainService.findEditExistIp(ipDomainForm.getDestIp(),ipDomainForm.getId());
			Map<String,Object> resultMap = new HashMap<String,Object>();
			if (CollectionUtils.isNotEmpty(forms)) {
				resultMap.put("result",getText("atic.zone.ip.domain.ip.exist"));
				responseResult(resultMap);
				return;
			} else {
				ipDomainService.editIpDomain(ipDomainForm);
			}
			systemOpeLog("atic.zone.ip.domain.button.edit", "lego.dic.module.AticBis", false,detailPara,"atic.zone.ip.domain.oplog.edit.description", ipDomainForm.getDestIp(),
					3, true, null);
			logger.info("edit ipDomain : " + getcleanedMessage(ipDomainForm.getDestIp())
					+ "," + getcleanedMessage(ipDomainForm.getDomain()) + " successfully");
			resultMap.put("result","success");
			// Returns the saved IP and domain so the page can query for the edited row.
			resultMap.put("queryIp", ipDomainForm.getDestIp());
			resultMap.put("queryDomain", ipDomainForm.getDomain());
			responseResult(resultMap);
		} catch (LegoCheckedException ex) {
			logger.error("edit ipDomain failed, ex: " + ex.getMessage());
			systemOpeLog("atic.zone.ip.domain.button.edit", "lego.dic.module.AticBis", false, null,null, ipDomainForm.getDestIp(), 3, false, ex);
			throw ex;
		} catch (Exception ex) {
			logger.error("edit ipDomain failed, ex: " + ex.getMessage());
			systemOpeLog("atic.zone.ip.domain.button.edit", "lego.dic.module.AticBis", false, null,null, ipDomainForm.getDestIp(), 3, false, ex);
			throw new LegoUncheckedException(ex);
		}
	}

	/**
	 * Throws 570505 for any negative id or any IP that is neither IPv4 nor IPv6; both arrays must
	 * be non-null, as deleteIpDomain ensures before calling it.
	 */
	public void checkParames() {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] < 0) {
				throw new LegoCheckedException(570505L);
			}
		}
		for (int i = 0; i < destIps.length; i++) {
			if (!IPUtil.isIpv4(destIps[i]) && !IPUtil.isIpv6(destIps[i])) {
				throw new LegoCheckedException(570505L);
			}
		}
	}

	public List<IpDomainForm> getIpDomainFormList() {
		return ipDomainFormList;
	}

	public void setIpDomainFormList(List<IpDomainForm> ipDomainFormList) {
		this.ipDomainFormList = ipDomainFormList;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public IpDomainForm getIpDomainForm() {
		return ipDomainForm;
	}

	public void setIpDomainForm(IpDomainForm ipDomainForm) {
		this.ipDomainForm = ipDomainForm;
	}

	public IpDomainForm getAddIpDomainForm() {
		return addIpDomainForm;
	}

	public void setAddIpDomainForm(IpDomainForm addIpDomainForm) {
		this.addIpDomainForm = addIpDomainForm;
	}

	/**
	 * Returns a copy, or an empty array when unset, so callers cannot change the stored array.
	 */
	public Long[] getIds() {
		if (null != ids) {
			return ids.clone();
		}
		return new Long[0];
	}

	/**
	 * Stores a copy, while keeping null as null so that deleteIpDomain can tell that no ids were
	 * sent.
	 */
	public void setIds(Long[] ids) {
		if (null != ids) {
			this.ids = ids.clone();
		} else {
			this.ids = null;
		}
	}

	public String[] getDestIps() {
		if (null != destIps) {
			return destIps.clone();
		}
		return new String[0];
	}

	public void setDestIps(String[] destIps) {
		if (null != destIps) {
			this.destIps = destIps.clone();
		} else {
			this.destIps = null;
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getQueryIp() {
		return queryIp;
	}

	public void setQueryIp(String queryIp) {
		this.queryIp = queryIp;
	}

	public String getQueryDomain() {
		return queryDomain;
	}

	public void setQueryDomain(String queryDomain) {
		this.queryDomain = queryDomain;
	}
	
	public String getIpDomainFileName() {
	    return ipDomainFileName;
	}

	public void setIpDomainFileName(String ipDomainFileName) {
	    this.ipDomainFileName = ipDomainFileName;
	}
	
	/**
	 * A blank filter passes. Otherwise the value must be at most 39 characters, the length of the
	 * longest IPv6 text form, and be valid IPv4 or IPv6; any runtime error counts as a failure.
	 */
	public boolean validateBatchBatchQueryIp() {
	    if (null == this.queryIp || this.queryIp.trim().length() == 0) {
	        return true;
	    }
	    try {
    	    if (this.queryIp.length() > 39
    	        || (!IPUtil.isIpv6(this.queryIp) && !IPUtil.isIpv4(this.queryIp))) {
    	        return false;
    	    }    	    
        } catch (RuntimeException e) {
            return false;
        }
	    return true;
	}
	/**
	 * A blank domain filter passes; otherwise only its length is checked, against a limit of 256.
	 */
	public boolean validateBatchBatchQueryDomain() {
	    if (null == this.queryDomain || this.queryDomain.trim().length() == 0) {
	        return true;
	    }    
	    
	    try {
	        if (this.queryDomain.length() > 256) {
	            return false;
	        }
        } catch (RuntimeException e) {
            return false;
        }
	    
	    
	    return true;
	}
	
    /**
     * The name must be 1 to 64 characters long and end in a csv extension in any case, found after
     * the last dot just as importIpDomain does.
     */
    public boolean validateBatchBatchIpDomainFileName() {
        if (null == this.ipDomainFileName
            || this.ipDomainFileName.length() < 1 || this.ipDomainFileName.length() > 64) {
            return false;
        }
        
        try {
            int iLast = ipDomainFileName.lastIndexOf(".");
            String logoType = ipDomainFileName.substring(iLast + 1, ipDomainFileName.length());
            if ("csv".equalsIgnoreCase(logoType)) {
                return true;
            }        
        } catch (RuntimeException e) {
            return false;
        }
        
        return false;
    }




}
