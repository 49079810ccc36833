/*
 * Serves web requests for divert tactics operation logs. It lists a filtered page of log entries,
 * pages zones for a picker, exports logs to an .xls file, streams that file back and shows one
 * log's remark. Listing and export both build their filter with createQueryMap, check the user's
 * rights on the device and zone mo ids involved, then fill in device names and zone descriptions
 * and turn stored remark keys into localized text. Session attributes carry state between
 * requests: the list request stores queryBean, sort fields, pageSize and total, and
 * showExportDivertTacticsLog reads them back. The export request records the generated file name
 * in a session list, and downloadNameFile requires that entry before it serves and deletes the
 * file.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.bis.util.BisDivertUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.DivertTacticsQueryBean;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.io.FileUtils;

public class DivertTacticsLogAction extends BaseAction {
	/**
	 * Orders devices by name, ignoring case. Lowercasing with Locale.ENGLISH keeps the order the
	 * same whatever the server's default locale is. Both names must be non-null.
	 */
	static Comparator<AticDevice> comparator = new Comparator<AticDevice>() {
		@Override
		public int compare(AticDevice o1, AticDevice o2) {
			return o1.getName().toLowerCase(Locale.ENGLISH)
					.compareTo(o2.getName().toLowerCase(Locale.ENGLISH));
		}
	};

	private static final long serialVersionUID = -703739437386447818L;

	private String divertLogRemark;
	private String logId;

	/**
	 * Holds the current page of rows after a list request, or every row being exported during an
	 * export request.
	 */
	private List<DivertTacticsLogForm> divertTacticsLogFormList;
	private IDivertTacticsLogService divertTacticsLog;
	
	private IZoneService zoneService;

	private AticDeviceServiceImpl aticDeviceService;

	private List<AticDevice> firewallList;

	/**
	 * sortField and sortType reach the service as sortName and sortType. createQueryMap uses them
	 * only when both are set; otherwise it falls back to its default.
	 */
	private String sortField;
	private String sortType;
	private DivertTacticsQueryBean queryBean;
	private AticDevice firewall;

    private Integer exportStart;
    private Integer exportEnd;
    private String allQueryDisplay;

	private List<LangPair> modeCombData;
	private List<LangPair> logLevelCombData;

	private ZoneInfoForm zoneInfoForm;
	
	private List<ZoneInfoForm> queryZoneFormList;
	
	/**push download*/
	private String downFileName;
	/**
	 * Comma-separated log ids chosen for export. The export path drops the last character, so a
	 * trailing separator is expected, as in "12,15,".
	 */
	private String idStr;
	/**
	 * Text flag for the view: "true" after a list request that carried a queryBean, "false"
	 * otherwise.
	 */
	private String isQuery = "false";
	private int direction;

	private Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

	/**
	 * Returns null without querying when divertIp is non-empty but is neither IPv4 nor IPv6.
	 * Otherwise it loads one page, normalizes IPs and remarks, builds the device and combo data,
	 * checks rights, fills names, and saves the query state to the session for a later export.
	 */
	@SuppressWarnings("rawtypes")
	public String listDivertTacticsLog() {

		if (null != queryBean && null != queryBean.getDivertIp()
				&& !queryBean.getDivertIp().isEmpty()
				&& !IPUtil.isIpv4(queryBean.getDivertIp())
				&& !IPUtil.isIpv6(queryBean.getDivertIp())) {
			this.logger.error("queryBean divertIp format is error!");
			return null;
		}

		// The page offset and size come from getStart and the overridden getPageSize, which may
		// read the size back from the session.
		Paging page = this.divertTacticsLog
				.queryByPage(createQueryMap(), getStart(), getPageSize());
		this.divertTacticsLogFormList = page.getData();
		processRemark(this.divertTacticsLogFormList);
		
		initDevicesComb();

		this.modeCombData = BisDivertUtil.getDivertModeCombData();
		this.logLevelCombData = BisDivertUtil.getDivertLogCombData();

		// Only non-null, non-zero zone and device ids are rights-checked. A zero id is the "all"
		// choice, which initDevicesComb gives moId 0.
		if (null !=queryBean) {
			List<Long> moIDList = new ArrayList<Long>();
			if (null != this.queryBean.getZoneId()
					&& 0 != this.queryBean.getZoneId()) {
				moIDList.add(ZoneBisUtil.getMoidByZoneid(this.queryBean
						.getZoneId()));
			}
			
			if (null != this.queryBean.getDeviceId()
					&& 0 != this.queryBean.getDeviceId()) {
				moIDList.add(this.queryBean.getDeviceId());
			}
			
			BisUtil.checkUserSecurity(moIDList);
			this.isQuery = "true";
		}else{
			this.isQuery = "false";
		}
	
		setZoneNameAndDeviceNameForLog(this.divertTacticsLogFormList);
		setTotal(page.getCount());

		// These session values are read back by getPageSize, showExportDivertTacticsLog and the
		// export's createQueryMap call.
		getSession().setAttribute("pageSize", getPageSize());

		getSession().setAttribute("queryBean", queryBean);
		getSession().setAttribute("sortField", sortField);
		getSession().setAttribute("sortType", sortType);

		this.logger.info("query divert tactics log. size = "
				+ this.divertTacticsLogFormList.size());

		this.allQueryDisplay = super
				.getText("atic.public.query.all");
		return "list";
	}
	
	/**
	 * Compresses each row's divert IP, then rewrites remarks in place. A remark with a dot and no
	 * colon or space is treated as a message key suffix, e.g. "a.b" becomes the text of
	 * "atic.bis.divert.tactics.log.remark.a.b". An all-digit remark such as "12" becomes the text
	 * of "lego.err.12". Anything else, or a blank remark, is left as it is.
	 */
	private void processRemark(List<DivertTacticsLogForm> divertTacticsLogFormLists) {
		for (DivertTacticsLogForm divertTacticsLogForm : divertTacticsLogFormLists) {
			divertTacticsLogForm.setDivertIp(IPUtil4Atic.compressIP(divertTacticsLogForm.getDivertIp()));
			String remark = divertTacticsLogForm.getRemark();
			if (!AticUtil.isNull(remark)) {
				if (remark.contains(".") && !remark.contains(":") && !remark.contains(" ")) {
					divertTacticsLogForm.setRemark(super.getText("atic.bis.divert.tactics.log.remark."+remark));
					continue;
				}
				if (remark.matches("[0-9]+")) {
					divertTacticsLogForm.setRemark(super.getText("lego.err."+remark));
				}
			}
		}
		
	}

	/**
	 * Restores the last list request's query, sort and total from the session so the export view
	 * matches it. The unboxed total requires setTotal to have run earlier in the same session.
	 */
	public String showExportDivertTacticsLog() {
		this.logger.info("prepare to export divert tactics log");
		this.queryBean = (DivertTacticsQueryBean) getSession()
				.getAttribute("queryBean");
		setTotal((Integer) getSession().getAttribute("total"));
		this.sortField = (String) getSession().getAttribute("sortField");
		this.sortType = (String) getSession().getAttribute("sortType");
		return "export";
	}

	@SuppressWarnings({ "rawtypes" })
	public void exportDivertTacticsLog() {

		// At most one export of this kind runs at once, as registered with OperateLocker. When
		// registration fails, the exception is thrown before the try block, so the finally clause
		// does not release a slot this call never took.
		if (!OperateLocker.getInstance().addOneExecutingOperate(
				OperateLockEnum.exportDivert)) {
			throw new LegoCheckedException(570516l);
		}

		try {

			// Files are written to an "export" folder under the web application's real root path.
			String downloadPath = getSession().getServletContext()
					.getRealPath("")
					+ File.separator + "export";

			// When the folder cannot be created, the method returns with no response written; the
			// finally clause still releases the lock.
			if (!createFile(downloadPath)) {
				return;
			}

			// The name becomes divertLog_<current millis>.xls, so two exports in different
			// milliseconds never share a file.
			Long dateTime = Long.valueOf(System.currentTimeMillis());
			String fileNameTmp = "divertLog" + "_" + dateTime.toString()
					+ ".xls";
			downloadPath = downloadPath + File.separator + fileNameTmp;

			// A non-null idStr means only the selected logs are exported; null means everything
			// matching the current query. An empty idStr skips the fetch and leaves the list as it
			// was.
			if (idStr != null) {
				String tempStr = this.idStr;
				if (!"".equals(tempStr)) {
					// Strips the trailing separator: "12,15," becomes "12,15" before the service
					// call.
					tempStr = tempStr.substring(0, tempStr.length() - 1);
					this.divertTacticsLogFormList = this.divertTacticsLog
							.getLogsByDivertTacticsLogIdS(tempStr);
				}

				super.systemOpeLog(
								"atic.bis.divert.tactics.log.export.select",
								"lego.dic.module.AticBis", true, null,
								"atic.bis.divert.tactics.log.export.select",
								"atic.bis.divert.tactics.log.list",
								SysoplogLevel.info.getValue(),
								true, null);

			} else {
				// Exports all rows matching the query and sort, at most 65535 rows from offset 0.
				this.divertTacticsLogFormList = this.divertTacticsLog
						.queryByPage(createQueryMap(), 0, 65535).getData();

				super.systemOpeLog(
								"atic.bis.divert.tactics.log.export.all",
								"lego.dic.module.AticBis",
								true,
								null,
								"atic.bis.divert.tactics.log.export.all",
								"atic.bis.divert.tactics.log.list",
								SysoplogLevel.info.getValue(),
								true, null);
			}

			// A null list is logged as a failed operation and ends the export without writing a
			// file or a response.
			if (null == this.divertTacticsLogFormList) {
				this.logger
						.error("exportDivertTacticsLog(), divertTacticsLogFormList is null!");
				super.systemOpeLog(
								"atic.bis.divert.tactics.log.export.select",
								"lego.dic.module.AticBis",
								true,
								null,
								"atic.bis.divert.tactics.log.list.noExist",
								"atic.bis.divert.tactics.log.list",
								SysoplogLevel.normal.getValue(),
								false, null);
				return;
			}
			// Collects both the device id and the zone's mo id of every row, so a single
			// unauthorized row stops the whole export before any file is written.
			List<Long> moIDList = new ArrayList<Long>();
			for (DivertTacticsLogForm form : this.divertTacticsLogFormList) {
				moIDList.add(form.getDeviceId());
				moIDList.add(ZoneBisUtil.getMoidByZoneid(form.getZoneId()));
			}
			
			BisUtil.checkUserSecurity(moIDList);
			
			// Names and remarks are filled only after the rights check passes, and just before the
			// rows are written.
			setZoneNameAndDeviceNameForLog(this.divertTacticsLogFormList);
			processRemark(this.divertTacticsLogFormList);
			exportDivertTacticsLog0(BisDivertUtil.generateDivertExportTitles(),
					this.divertTacticsLogFormList, downloadPath);
			this.logger.info("export divert tactics log successfully.");

			// Takes the bare file name from the full path. It splits on '/' when getAticInstallOS
			// returns 1 and on '\' otherwise.
			String[] args = null;
			int version = AticInstallUtil.getInstance().getAticInstallOS();
			if (1 == version) {
				args = downloadPath.split("/");
			} else {
				args = downloadPath.split("\\\\");
			}
			// Registers the bare name in the session list that downloadNameFile checks, and sends
			// the same name back to the client.
			addListElementInSession("ExportDivertTacticsFile",
					args[args.length - 1]);
			responseResult(args[args.length - 1]);
		} catch (LegoCheckedException e) {
			this.logger.error("LegoCheckedException exportDivertTacticsLog "
					+ e.getMessage());
			String[] detailPara = new String[0];
			Object[] para = e.getParameters();
			if ((null != para) && (para.length > 0)) {
				detailPara = (String[]) para;
			}
			super.systemOpeLog(
							"atic.bis.divert.tactics.log.export.select",
							"lego.dic.module.AticBis", true,
							detailPara,
							"atic.bis.divert.tactics.log.list.noExist",
							"atic.bis.divert.tactics.log.list",
							SysoplogLevel.normal.getValue(),
							false, null);
			throw new LegoCheckedException(e.getErrorCode());
		} catch (RuntimeException e) {
			this.logger.error("RuntimeException exportDivertTacticsLog "
					+ e.getMessage());
			super.systemOpeLog(
							"atic.bis.divert.tactics.log.export.select",
							"lego.dic.module.AticBis",
							true,
							new String[0],
							"lego.err.102",
							"atic.bis.divert.tactics.log.list",
							SysoplogLevel.normal.getValue(),
							false, null);
			throw new LegoCheckedException(102l);
		} catch (Exception e) {
			this.logger.error("Exception exportDivertTacticsLog "
					+ e.getMessage());
			super.systemOpeLog(
							"atic.bis.divert.tactics.log.export.select",
							"lego.dic.module.AticBis",
							true,
							new String[0],
							"lego.err.102",
							"atic.bis.divert.tactics.log.list",
							SysoplogLevel.normal.getValue(),
							false, null);
			throw new LegoCheckedException(102l);
		} finally {
			OperateLocker.getInstance().removeOneExecutingOperate(
					OperateLockEnum.exportDivert);
		}
	}

	/**
	 * Pages zones for a picker. Sorting defaults to zoneName ASC only when both sort fields are
	 * null; if only one is set, the other is passed as null. The list is filtered by zone name
	 * when one is given and by the current user, and the paging and filter state is saved to the
	 * session.
	 */
	public String getZoneForDivertLog() {
		Map<String, String> queryMap = new HashMap<String, String>();
		if ((null == this.sortField) && (null == this.sortType)) {
			queryMap.put("sortName", "zoneName");
			queryMap.put("sortType", "ASC");
		} else {
			queryMap.put("sortName", this.sortField);
			queryMap.put("sortType", this.sortType);
		}
		if ((null != this.zoneInfoForm) && (null != this.zoneInfoForm.getZoneName())) {
			queryMap.put("zoneName", this.zoneInfoForm.getZoneName());
		}
		User currentUser = (User) getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		this.queryZoneFormList = new ArrayList<ZoneInfoForm>();

		Paging page = this.zoneService.queryByPage(queryMap, getStart(), getPageSize());

		this.queryZoneFormList = page.getData();
		setTotal(page.getCount());
		getSession().setAttribute("pageSize", Integer.valueOf(getPageSize()));
		getSession().setAttribute("start", Integer.valueOf(getStart()));
		getSession().setAttribute("zoneInfoForm", this.zoneInfoForm);
		getSession().setAttribute("sortField", this.sortField);
		getSession().setAttribute("sortType", this.sortType);

		return "list";
	}

	/**
	 * Writes titles into row 0, then one row per form across columns 0 to 12. Operation type,
	 * result, mode and level codes are turned into text through the BisDivertUtil maps, and a code
	 * missing from its map yields a null label text. Most text cells get a leading space. Write
	 * and I/O errors are only logged, and the method returns normally either way.
	 */
	private void exportDivertTacticsLog0(String[] titles,
			List<DivertTacticsLogForm> divertTacticsLogFormLists,
			String downloadPath) {
		this.logger.info("begin to export DivertTacticsLog");
		WritableWorkbook workBook = null;
		WritableSheet sheet = null;
		FileOutputStream writeFileOut = null;
		try {
			writeFileOut = new FileOutputStream(downloadPath);
			workBook = Workbook.createWorkbook(writeFileOut);
			sheet = workBook.createSheet("divertLog", 0);

			for (int i = 0; i < titles.length; i++) {
				sheet.addCell(new Label(i, 0, titles[i]));
			}

			int rowNum = 1;

			Map<Integer, String> operTypeMap = BisDivertUtil
					.getDiveretLogOperTypeMap();
			Map<Integer, String> resultsMap = BisDivertUtil
					.getDiveretLogResultsMap();
			Map<Integer, String> modeMap = BisDivertUtil.getDivertModeMap();
			Map<Integer, String> levelMap = BisDivertUtil.getLogLevelMap();

			for (DivertTacticsLogForm divertTacticsLogForm : divertTacticsLogFormLists) {
				sheet.addCell(new Label(0, rowNum,
						" " + divertTacticsLogForm.getDeviceName()));
				sheet.addCell(new Label(1, rowNum,
						" " + divertTacticsLogForm.getZoneDesc()));
				sheet.addCell(new Label(2, rowNum,
						" " + divertTacticsLogForm.getDivertIp()));
				sheet.addCell(new Label(3, rowNum, String
						.valueOf(divertTacticsLogForm.getMask())));
				sheet.addCell(new Label(4, rowNum,
						" " + divertTacticsLogForm.getVpnName()));
				sheet.addCell(new Label(5, rowNum, divertTacticsLogForm
						.getLogTimeStr()));
				sheet.addCell(new Label(6, rowNum,
						" " + divertTacticsLogForm.getOperator()));
				sheet.addCell(new Label(7, rowNum,
						" " + divertTacticsLogForm.getClientIp()));

				sheet.addCell(new Label(8, rowNum, operTypeMap
						.get(divertTacticsLogForm.getOperType())));
				sheet.addCell(new Label(9, rowNum, resultsMap
						.get(divertTacticsLogForm.getResult())));
				sheet.addCell(new Label(10, rowNum, modeMap
						.get(divertTacticsLogForm.getDivertMode())));
				sheet.addCell(new Label(11, rowNum, levelMap
						.get(divertTacticsLogForm.getLevel())));
				sheet.addCell(new Label(12, rowNum, " " + divertTacticsLogForm.getRemark()));

				rowNum++;

			}

			// The workbook is written to the stream before the finally clause closes the workbook
			// and then the file stream under it.
			workBook.write();

			writeFileOut.flush();
		} catch (WriteException e) {
			this.logger.error("exportDivertLog WriteException ");
			return;
		} catch (IOException e) {
			this.logger.error("exportDivertLog IOException ");
			return;
		} finally {
			if (null != workBook) {
				try {
					workBook.close();
				} catch (Exception e) {
					this.logger.error("close workBook Exception");
				}
				workBook = null;
			}
			if (null != writeFileOut)
				try {
					writeFileOut.close();
				} catch (Exception e) {
					this.logger.error("close writeFileOut Exception");
				}
			writeFileOut = null;
		}
	}

	/**
	 * Serves a previously exported file once. The name must be in the session list, must pass
	 * checkFileName for "xls" and must resolve inside the export folder; an existing file must
	 * also pass checkFileType. Any failed check or error redirects to login. The finally clause
	 * deletes the file once the path has been checked and always removes the name from the
	 * session, so a second request for the same name fails the session check.
	 */
	public void downloadNameFile() {
		try {
			String exportFolderPath = getSession().getServletContext()
					.getRealPath("")
					+ File.separator + "export";
			String onlyFileName = this.downFileName;
			// The bare name is kept in onlyFileName for the session checks. The field is replaced
			// by the full path, which downloadFile reads through getDownFileName.
			this.downFileName = exportFolderPath + File.separator
					+ this.downFileName;
			boolean pathChecked = false;

			try {
				if (!existListElementInSession("ExportDivertTacticsFile",
						onlyFileName)) {
					this.logger.error("aggressive download request!");
					return;
				}
				if (!AticUtil.checkFileName(onlyFileName, "xls")) {
					LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
					return;
				}
				if (!AticUtil.checkFilePath(exportFolderPath, this.downFileName)) {
					LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
					return;
				}
				// Set only after the name and path checks pass, so the finally clause never
				// deletes a path that was not validated.
				pathChecked = true;
				File file = FileUtils.getFile(new String[] { this.downFileName });
				if ((file.exists())
						&& (!AticUtil.checkFileType(file, "D0CF11E0"))) {
					LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
					return;
				}
				downloadFile(getResponse());
			} catch (Exception e) {
				super.systemOpeLog(
								"atic.bis.divert.tactics.log.export",
								"lego.dic.module.AticBis", true, null,
								"atic.bis.divert.tactics.log.export",
								"atic.bis.divert.tactics.log.list",
								SysoplogLevel.normal.getValue(),
								false, null);
				LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
				return;
			} finally {
				if (pathChecked) {
					AticUtil.deleteTempFile(this.downFileName);
				}
				removeListElementInSession("ExportDivertTacticsFile",
						onlyFileName);
			}
		} catch (LegoCheckedException e) {
			this.logger.error("LegoCheckedException downloadNameFile "
					+ e.getMessage());
			String errorInfo = getText("lego.err." + e.getErrorCode());
			String[] detailPara = new String[0];
			Object[] para = e.getParameters();
			if ((null != para) && (para.length > 0)) {
				detailPara = (String[]) para;
				errorInfo = MessageFormat.format(errorInfo, para);
			}
			super.systemOpeLog(
							"atic.bis.divert.tactics.log.export",
							"lego.dic.module.AticBis", true,
							detailPara,
							"atic.bis.divert.tactics.log.export.failed",
							"atic.bis.divert.tactics.log.list",
							SysoplogLevel.normal.getValue(),
							false, null);
			throw new LegoCheckedException(e.getErrorCode());
		} catch (RuntimeException e) {
			this.logger.error("RuntimeException downloadNameFile "
					+ e.getMessage());
			super.systemOpeLog(
							"atic.bis.divert.tactics.log.export",
							"lego.dic.module.AticBis",
							true,
							new String[0],
							"lego.err.102",
							"atic.bis.divert.tactics.log.list",
							SysoplogLevel.normal.getValue(),
							false, null);
			throw new LegoCheckedException(102l);
		} catch (Exception e) {
			this.logger.error("Exception downloadNameFile " + e.getMessage());
			super.systemOpeLog(
							"atic.bis.divert.tactics.log.export",
							"lego.dic.module.AticBis",
							true,
							new String[0],
							"lego.err.102",
							"atic.bis.divert.tactics.log.list",
							SysoplogLevel.normal.getValue(),
							false, null);
			throw new LegoCheckedException(102l);
		}
	}

	/**
	 * Streams the checked file to the response as an attachment always named divertLog.xls,
	 * copying through a 1 MiB buffer (1048576 bytes). An I/O failure while copying is turned into
	 * LegoSecurityException 206.
	 */
	private void downloadFile(HttpServletResponse response) {

		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		

		String downloadFileName = "";
		try {
			// Re-reads the name's ISO-8859-1 bytes as UTF-8, so a UTF-8 path that arrived as
			// Latin-1 characters is rebuilt before the file is opened.
			downloadFileName = new String(getDownFileName()
					.getBytes("ISO-8859-1"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			this.logger.error("downloadFile: " + e.getMessage());
			return;
		}

		response.setContentType("application/x-download");
		response.addHeader("Content-Disposition", "attachment;filename="
				+ "divertLog" + ".xls");

		response.setCharacterEncoding("windows-1251");

		FileInputStream fileInput = null;

		try {
			
			fileInput = new FileInputStream(downloadFileName);
			bis = new BufferedInputStream(fileInput);

			bos = new BufferedOutputStream(response.getOutputStream());

			int bytesRead = 0;
			byte[] buff = new byte[1048576];

			while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
				bos.write(buff, 0, bytesRead);
			}

		} catch (IOException e) {
			this.logger.error("downloadFile write IOException error ");
			throw new LegoSecurityException(206L);
		} finally {
			
			// Closing both the FileInputStream and the buffer that wraps it is harmless, because a
			// second close of a FileInputStream has no effect.
			closeInputStream(fileInput);
			closeInputStream(bis);
			closeOutputStream(bos);
		}
	}

	/**
	 * Closes a stream if it is non-null and only logs an IOException, so cleanup in finally blocks
	 * never throws.
	 */
	private void closeInputStream(InputStream is) {
		try {
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			this.logger.error("closeInputStream IOException");
		} finally {
			is = null;
		}
	}

	private void closeOutputStream(OutputStream os) {
		try {
			if (os != null) {
				os.close();
			}
		} catch (IOException e) {
			this.logger.error("closeOutputStream IOException");
		} finally {
			os = null;
		}
	}

	/**
	 * Returns true when the path already exists, even as a plain file. Otherwise it creates only
	 * the last directory level with mkdir, so the parent must already exist, and it returns false
	 * when that fails.
	 */
	private boolean createFile(String downloadPath) {
		File file = new File(downloadPath);
		if (!file.exists()) {
			return file.mkdir();
		}
		return true;
	}

	/**
	 * Sorting defaults to logTime desc unless both sort fields are set. With a queryBean, ids are
	 * passed as strings or null, and divertIp is expanded to its complete form and added only when
	 * the result is non-blank. The times, mode, level and zone are always put in. The current
	 * session user's id and admin flag are added when present.
	 */
	private Map<String, String> createQueryMap() {
		Map<String, String> queryMap = new HashMap<String, String>();
		if ((null != this.sortField) && (null != this.sortType)) {
			queryMap.put("sortName", this.sortField);
			queryMap.put("sortType", this.sortType);
		} else {
			queryMap.put("sortName", "logTime");
			queryMap.put("sortType", "desc");
		}
		
		if (null != this.queryBean) {
			queryMap.put("deviceId",
					null == this.queryBean.getDeviceId() ? null : this.queryBean.getDeviceId().toString());
			
			String divertIp = this.queryBean.getDivertIp()==null?null:IPUtil4Atic.convert2CompleteIp(this.queryBean.getDivertIp());
			if (!AticUtil.isNull(divertIp)) {
				queryMap.put("divertIp", divertIp);
			}
			queryMap.put("startTime",
					String.valueOf(AticUtil.convertTimeString(this.queryBean.getStartTime())));
			queryMap.put("endTime", 
					String.valueOf(AticUtil.convertTimeString(this.queryBean.getEndTime())));
			queryMap.put("divertMode", this.queryBean.getDivertMode());
			queryMap.put("level", this.queryBean.getLevel());
			queryMap.put("zoneId",
					null == this.queryBean.getZoneId() ? null : this.queryBean.getZoneId().toString());
			
		}

		User currentUser = (User) getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		
		return queryMap;
	}

	/**
	 * Uses per-call caches so each distinct device id and zone id is looked up once for the whole
	 * list. Rows missing either id are skipped entirely. An empty zone description is shown as
	 * null on the row where it is first looked up.
	 */
	private void setZoneNameAndDeviceNameForLog(
			List<DivertTacticsLogForm> divertTacticsLogFormLists) {
		Map<Long, String> firewallMap = new HashMap<Long, String>();
		Map<Long, String> zoneMap = new HashMap<Long, String>();
		for (DivertTacticsLogForm divertTacticsLogForm : divertTacticsLogFormLists) {
			if ((null == divertTacticsLogForm.getDeviceId())
					|| (null == divertTacticsLogForm.getZoneId())) {
				continue;
			}
			if (firewallMap.containsKey(divertTacticsLogForm.getDeviceId())) {
				divertTacticsLogForm
						.setDeviceName(firewallMap
								.get(divertTacticsLogForm.getDeviceId()));
			} else {
				AticDevice fireWall = this.aticDeviceService
						.getDeviceByMoid(divertTacticsLogForm.getDeviceId());
				if (null != fireWall) {
					divertTacticsLogForm.setDeviceName(fireWall.getName());
					firewallMap.put(divertTacticsLogForm.getDeviceId(),
							fireWall.getName());
				}
			}

			if (zoneMap.containsKey(divertTacticsLogForm.getZoneId())) {
				divertTacticsLogForm.setZoneDesc(zoneMap
						.get(divertTacticsLogForm.getZoneId()));
			} else {
				ZoneInfoForm zoneInfoForms = this.zoneService.getZoneNOIpById(divertTacticsLogForm.getZoneId());
				if (null != zoneInfoForms) {
					divertTacticsLogForm.setZoneDesc("".equals(zoneInfoForms.getZoneDesc()) ? null:zoneInfoForms.getZoneDesc());
					zoneMap.put(divertTacticsLogForm.getZoneId(),
							zoneInfoForms.getZoneDesc());
				}
			}
		}
	}

	/**
	 * Requires a currentUser in the session, which is dereferenced without a check. The user's
	 * device list is sorted by name, and then an "all" entry with moId 0 is placed first and
	 * selected. Sorting before the insert keeps that entry at index 0.
	 */
	private void initDevicesComb() {
		User currentUser = (User) getSession().getAttribute("currentUser");

		this.firewallList = this.aticDeviceService.getCleanDevice(currentUser.getUserID());

		if (null == this.firewallList) {
			this.firewallList = new ArrayList<AticDevice>();
		}

		Collections.sort(this.firewallList, comparator);

		AticDevice fireWall = new AticDevice();
		fireWall.setMoId(Long.valueOf(0L));
		fireWall.setName(getText("atic.public.query.all"));
		this.firewallList.add(0, fireWall);
		this.firewall = fireWall;
	}

	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}

	public void setAticDeviceService(AticDeviceServiceImpl aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public void setDivertTacticsLog(IDivertTacticsLogService divertTacticsLog) {
		this.divertTacticsLog = divertTacticsLog;
	}

	/**
	 * Stores the size in the session rather than in the field. getPageSize reads it back from
	 * there once a pageSize parameter or a queryBean is present.
	 */
	public void setPageSize(int pageSize) {
		getSession().setAttribute("pageSize", Integer.valueOf(pageSize));
	}

	/**
	 * Uses the inherited pageSize field only when the request has no pageSize parameter and there
	 * is no queryBean. Otherwise it unboxes the session value, which must have been set earlier.
	 */
	public int getPageSize() {
		return (null == fetchRequest().getParameter("pageSize"))
				&& (null == this.queryBean) ? this.pageSize
				: ((Integer) getSession().getAttribute("pageSize"))
						.intValue();
	}

	/**
	 * Also keeps the total in the session so showExportDivertTacticsLog can restore it.
	 */
	@Override
	public void setTotal(int total) {
		super.setTotal(total);
		getSession().setAttribute("total", Integer.valueOf(total));
	}

	/**
	 * logId must parse as a long; Long.valueOf throws otherwise. The rights check runs before the
	 * remark is read.
	 */
	public String viewDivertLogRemark() {
		checkUltraVires(Long.valueOf(this.logId));
		List<DivertTacticsLogForm> forms = this.divertTacticsLog
				.getLogsByDivertTacticsLogIdS(this.logId);	
		if (null != forms && !forms.isEmpty() && null != forms.get(0).getRemark()) {
			this.divertLogRemark = forms.get(0).getRemark();
			// The checks run in the opposite order from processRemark, but the two rules cannot
			// both match one remark, since an all-digit string has no dot.
			if (this.divertLogRemark.matches("[0-9]+")) {
				this.divertLogRemark = super.getText("lego.err." + forms.get(0).getRemark());
			}else if (this.divertLogRemark.contains(".") && !this.divertLogRemark.contains(":") && !this.divertLogRemark.contains(" ")) {
				this.divertLogRemark = super.getText("atic.bis.divert.tactics.log.remark." + forms.get(0).getRemark());
			}
		}	
		return "success";		
	}
	
	/**
	 * Throws 570506 when the log does not exist. Otherwise it rights-checks the zone's mo id and
	 * the device id in two separate calls.
	 */
	private void checkUltraVires(Long id) {
		DivertTacticsLog oneDivertTacticsLog = this.divertTacticsLog.getLogDetail(id);
		if (null == oneDivertTacticsLog) {
			throw new LegoCheckedException(570506L);
		}
		
		Long deviceId = oneDivertTacticsLog.getDeviceId();
		Long zoneId = oneDivertTacticsLog.getZoneId();
		
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);	
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		List<Long> deviceList = new ArrayList<Long>();
		deviceList.add(deviceId);
		BisUtil.checkUserSecurity(deviceList);
	}

	public String getLogId() {
		return this.logId;
	}

	/**
	 * @param logId
	 *            the logId to set
	 */
	public void setLogId(String logId) {
		this.logId = logId;
	}

	/**
	 * @return the divertTacticsLogFormList
	 */
	public List<DivertTacticsLogForm> getDivertTacticsLogFormList() {
		return this.divertTacticsLogFormList;
	}

	/**
	 * @return the queryBean
	 */
	public DivertTacticsQueryBean getQueryBean() {
		return this.queryBean;
	}

	/**
	 * @param queryBean
	 *            the queryBean to set
	 */
	public void setQueryBean(DivertTacticsQueryBean queryBean) {
		this.queryBean = queryBean;
	}

	public AticDevice getFirewall() {
		return this.firewall;
	}

	public void setFirewall(AticDevice firewall) {
		this.firewall = firewall;
	}

	/**
	 * @return the firewallList
	 */
	public List<AticDevice> getFirewallList() {
		return this.firewallList;
	}

	public String getSortField() {
		return this.sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public String getSortType() {
		return this.sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public void setExportStart(Integer exportStart) {
		this.exportStart = exportStart;
	}

	public void setExportEnd(Integer exportEnd) {
		this.exportEnd = exportEnd;
	}

	public String getAllQueryDisplay() {
		return this.allQueryDisplay;
	}

	public void setAllQueryDisplay(String allQueryDisplay) {
		this.allQueryDisplay = allQueryDisplay;
	}

	/**
	 * @return the modeCombData
	 */
	public List<LangPair> getModeCombData() {
		return this.modeCombData;
	}


	
	/**
	 * @return the logLevelCombData
	 */
	public List<LangPair> getLogLevelCombData() {
		return this.logLevelCombData;
	}


	public String getDownFileName() {
		return this.downFileName;
	}

	public void setDownFileName(String downFileName) {
		this.downFileName = downFileName;
	}

	public String getIsQuery() {
		return this.isQuery;
	}

	public void setIsQuery(String isQuery) {
		this.isQuery = isQuery;
	}

	public void setDivertTacticsLogFormList(
			List<DivertTacticsLogForm> divertTacticsLogFormList) {
		this.divertTacticsLogFormList = divertTacticsLogFormList;
	}

	public Integer getExportStart() {
		return this.exportStart;
	}

	public Integer getExportEnd() {
		return this.exportEnd;
	}

	/**
	 * @return the zoneInfoForm
	 */
	public ZoneInfoForm getZoneInfoForm() {
		return this.zoneInfoForm;
	}

	/**
	 * @param zoneInfoForm
	 *            the zoneInfoForm to set
	 */
	public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
		this.zoneInfoForm = zoneInfoForm;
	}

	/**
	 * @return the queryZoneFormList
	 */
	public List<ZoneInfoForm> getQueryZoneFormList() {
		return this.queryZoneFormList;
	}

	/**
	 * @param queryZoneFormList
	 *            the queryZoneFormList to set
	 */
	public void setQueryZoneFormList(List<ZoneInfoForm> queryZoneFormList) {
		this.queryZoneFormList = queryZoneFormList;
	}

	/**
	 * @return the divertLogRemark
	 */
	public String getDivertLogRemark() {
		return this.divertLogRemark;
	}

	/**
	 * @param divertLogRemark the divertLogRemark to set
	 */
	public void setDivertLogRemark(String divertLogRemark) {
		this.divertLogRemark = divertLogRemark;
	}

	/**
	 * @return the idStr
	 */
	public String getIdStr() {
		return this.idStr;
	}

	/**
	 * @param idStr the idStr to set
	 */
	public void setIdStr(String idStr) {
		this.idStr = idStr;
	}

	/**
	 * @return the direction
	 */
	public int getDirection() {
		return this.direction;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Accepts null. Otherwise every comma-separated part must parse to a long greater than zero.
	 * Java's split drops trailing empty parts, so "12,15," passes, but ",12" and "" each produce
	 * an empty part that fails to parse and returns false.
	 */
	public boolean validateIdStr() {
		if (null == this.idStr) {
			return true;
		}

		String[] ids = this.idStr.split(",");
		long idTemp = 0L;
		for (int i = 0; i < ids.length; i++) {
			try {
				idTemp = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				this.logger.error("Integer format is error");
				return false;
			}
			if (idTemp <= 0L) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Zero is allowed because it means "all"; only negative ids are rejected.
	 */
	public boolean validateQueryBeanDeviceId() {
		if (null != this.queryBean) {
			if (null == this.queryBean.getDeviceId()) {
				return true;
			}
			if (this.queryBean.getDeviceId() < 0) {
				return false;
			}
		}
		return true;
	}

	public boolean validateQueryBeanZoneId() {
		if (null != this.queryBean) {
			if (null == this.queryBean.getZoneId()) {
				return true;
			}
			if (this.queryBean.getZoneId() < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A value that isNullForVpn treats as blank is accepted; anything else must be IPv4 or IPv6.
	 */
	public boolean validateQueryBeanDivertIp() {
		if (null == this.queryBean) {
			return true;
		}
		
		if (AticUtil.isNullForVpn(this.queryBean.getDivertIp())) {
			return true;
		}
		if (!IPUtil.isIpv4(this.queryBean.getDivertIp()) && !IPUtil.isIpv6(this.queryBean.getDivertIp())) {
			return false;
		}
		return true;
	}

	/**
	 * A blank start time passes; otherwise it must match yyyy-MM-dd HH:mm:ss.
	 */
	public boolean validateQueryBeanStartTime() {
		if (null == this.queryBean) {
			return true;
		}
		if (AticUtil.isNullForVpn(this.queryBean.getStartTime())) {
			return true;
		}
		
		if (!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", this.queryBean.getStartTime())) {
			return false;
		}
		return true;
	}

	/**
	 * Same rule as the start time: blank passes, otherwise yyyy-MM-dd HH:mm:ss.
	 */
	public boolean validateQueryBeanEndTime() {
		if (null == this.queryBean) {
			return true;
		}
		if (AticUtil.isNullForVpn(this.queryBean.getEndTime())) {
			return true;
		}
		
		if (!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", this.queryBean.getEndTime())) {
			return false;
		}
		return true;
	}

	/**
	 * Blank passes. The untrimmed length may be at most 64, and "null" in any letter case is
	 * rejected. Inside the bracket class, '|', '.', '$' and '+' are literal characters, so the
	 * pattern accepts word characters, the CJK range written there, '-', '!', '@', '#', '$', '^',
	 * '.', '+', '{', '}' and '|'. Spaces are not accepted.
	 */
	public boolean validateQueryBeanZoneDesc() {
		if (null == this.queryBean) {
			return true;
		}
		if ((null == this.queryBean.getZoneDesc()) || ("".equals(this.queryBean.getZoneDesc().trim()))) {
			return true;
		}
		if (this.queryBean.getZoneDesc().length() > 64) {
			return false;
		}
		if (this.queryBean.getZoneDesc().trim().equalsIgnoreCase("null")) {
			return false;
		}

		String nameRegex = "^(?!null$)[\\w|一-龥|\\-|!|@|#|$|\\^|.|+|\\}|\\{]*$";
		if (!this.queryBean.getZoneDesc().matches(nameRegex)) {
			return false;
		}

		return true;
	}

	/**
	 * Blank passes. A name may be at most 32 characters, must not be "null" in any case, and must
	 * start with a letter, digit, underscore or CJK character, followed by word characters, '-',
	 * CJK characters or '.'.
	 */
	public boolean validateQueryBeanDeviceName() {
		if (null == this.queryBean) {
			return true;
		}
		if (AticUtil.isNullForVpn(this.queryBean.getDeviceName())) {
			return true;
		}

		if (this.queryBean.getDeviceName().length() > 32) {
			return false;
		}
		if (this.queryBean.getDeviceName().trim().equalsIgnoreCase("null")) {
			return false;
		}

		String nameRegex = "^(?!null$)[a-zA-Z_0-9一-龥]{1}[\\w\\-一-龥\\.]*$";
		if (!this.queryBean.getDeviceName().matches(nameRegex)) {
			return false;
		}
		return true;
	}
	
    /**
     * Uses default serialization of the action's non-static, non-transient fields.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
        in.defaultReadObject();
    }
}
