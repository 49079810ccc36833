/*
 * Runs one zone XML export on its own thread. The constructor takes the policy form, the condition
 * form and the progress bar id, and the thread does nothing until start() is called. run() then
 * hands these, plus startNum and endNum, to exportZoneXml on the looked-up service. Because run()
 * reads startNum and endNum once, they must be set before start(); if they are left unset, null is
 * passed.
 */
package com.hs.vsm.neglobal.action;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.INeImportAndExportXmlService;

public class ExportThread extends Thread {
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
	
	private INeImportAndExportXmlService neImportAndExportXmlService;
	
	private ImportForm policyForm;
	private ExportZoneConditionForm conditionForm;
	private Long progressBarId;
	/**
	 * Becomes true only when exportZoneXml returns normally, so a caller polling isEnd can tell a
	 * finished export from a failed one.
	 */
	private boolean end = false;
	
	private Integer startNum;
	private Integer endNum;

	public ExportThread(ImportForm policyForm, ExportZoneConditionForm conditionForm,
			Long progressBarId) {
		this.policyForm = policyForm;
		this.conditionForm = conditionForm;
		this.progressBarId = progressBarId;
	}

	@Override
	public void run() {
		try{
			// This lookup replaces any service given through setNeImportAndExportXmlService, so a
			// service set that way is not the one used by a run.
			neImportAndExportXmlService = ServiceContext.getInstance().getService("neImportAndExportXmlService",INeImportAndExportXmlService.class);
			neImportAndExportXmlService.exportZoneXml(policyForm, conditionForm, progressBarId,startNum, endNum);
			end = true;
		}catch(LegoCheckedException e){
			logger.error("import zonePolicy error : " + e.getErrorCode());
			// run() has no throws clause, so LegoCheckedException must be unchecked. Rethrowing it
			// ends the thread through its uncaught-exception handler, with end left false.
			throw e;
		}catch(Exception e){
			// Any other failure is only logged. The thread ends normally but end stays false.
			logger.error("import zone error : " + e.getMessage());
		}
	}

	public INeImportAndExportXmlService getNeImportAndExportXmlService() {
		return neImportAndExportXmlService;
	}

	public void setNeImportAndExportXmlService(
			INeImportAndExportXmlService neImportAndExportXmlService) {
		this.neImportAndExportXmlService = neImportAndExportXmlService;
	}

	public ImportForm getPolicyForm() {
		return policyForm;
	}

	public void setPolicyForm(ImportForm policyForm) {
		this.policyForm = policyForm;
	}

	public ExportZoneConditionForm getConditionForm() {
		return conditionForm;
	}

	public void setConditionForm(ExportZoneConditionForm conditionForm) {
		this.conditionForm = conditionForm;
	}

	public Long getProgressBarId() {
		return progressBarId;
	}

	public void setProgressBarId(Long progressBarId) {
		this.progressBarId = progressBarId;
	}

	public boolean isEnd() {
		return end;
	}

	public void setEnd(boolean end) {
		this.end = end;
	}

	public Integer getStartNum() {
		return startNum;
	}

	public void setStartNum(Integer startNum) {
		this.startNum = startNum;
	}

	public Integer getEndNum() {
		return endNum;
	}

	public void setEndNum(Integer endNum) {
		this.endNum = endNum;
	}
	
}
