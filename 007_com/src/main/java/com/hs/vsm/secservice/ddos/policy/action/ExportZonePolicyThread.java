package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;

/**
 * Runs a zone policy export off the request thread; callers poll isEnd to learn when it finished
 * and getFailure whether it failed.
 */
public class ExportZonePolicyThread extends Thread
{
    /**
     * logger
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * zoneService
     */
    private IZoneImportAndExportXmlService zoneImportAndExportXmlService;
    
    /**
     * policyForm
     */
    private ZonePolicyIOForm policyForm;
    
    /**
     * conditionForm
     */
    private ExportZoneConditionForm conditionForm;
    
    /**
     * progressBarId
     */
    private Long progressBarId;
    
    /**
     * end
     */
    private boolean end = false;
    
    /**
     * the failure that ended the export, null when it succeeded
     */
    private LegoCheckedException failure;
    
    /**
     * 进度状态Form
     */
    private ProgressState progressState;
    /**
     * 当前步骤
     */
    private Integer cuStep;
    /**
     * 导出策略开始条数
     */
    private Integer startNum;
    /**
     * 导出策略结束条数
     */
    private Integer endNum;
   
    /**
     * ExportZonePolicyThread
     * @param policyForm
     * @param conditionForm
     * @param progressBarId
     */
    public ExportZonePolicyThread(ZonePolicyIOForm policyForm,
            ExportZoneConditionForm conditionForm, Long progressBarId)
    {
        super();
        this.policyForm = policyForm;
        this.conditionForm = conditionForm;
        this.progressBarId = progressBarId;
    }
    
    /**
     * @see java.lang.Thread#run()
     */
    @Override
    public void run()
    {
        try
        {
            zoneImportAndExportXmlService = ZoneUtil.getZoneImportAndExportService();
            // startNum and endNum are passed as set; with no setter called they are null.
            zoneImportAndExportXmlService.exportZoneXml(policyForm, conditionForm, progressBarId, startNum, endNum);
            end = true;
        }
        catch (LegoCheckedException e)
        {
            logger.error("import zonePolicy error : " + e.getErrorCode());
            // A LegoCheckedException is kept for the caller, which stops waiting, and is also
            // rethrown to this thread's uncaught-exception handler.
            failure = e;
            end = true;
            throw e;
        }
        //捕获所有的非LegoCheckedException异常
        catch (Exception e)
        {
            // Other exceptions are kept for the caller as a failed export file (571984).
            logger.error("import zone error : " + e.getMessage());
            failure = new LegoCheckedException(571984L, e);
            end = true;
        }
    }
    
    /** 
     * @return policyForm
     */
    public ZonePolicyIOForm getPolicyForm()
    {
        return policyForm;
    }

    /** 
     * @param policyForm
     */
    public void setPolicyForm(ZonePolicyIOForm policyForm)
    {
        this.policyForm = policyForm;
    }

    /** 
     * @return conditionForm
     */
    public ExportZoneConditionForm getConditionForm()
    {
        return conditionForm;
    }

    /** 
     * @param conditionForm
     */
    public void setConditionForm(ExportZoneConditionForm conditionForm)
    {
        this.conditionForm = conditionForm;
    }

    /** 
     * @return end
     */
    public boolean isEnd()
    {
        return end;
    }

    /** 
     * @return the failure that ended the export, null when it succeeded
     */
    public LegoCheckedException getFailure()
    {
        return failure;
    }

    /** 
     * @param end
     */
    public void setEnd(boolean end)
    {
        this.end = end;
    }

    /** 
     * @return progressBarId
     */
    public Long getProgressBarId()
    {
        return progressBarId;
    }

    /** 
     * @param progressBarId
     */
    public void setProgressBarId(Long progressBarId)
    {
        this.progressBarId = progressBarId;
    }

    /** 
     * @return cuStep
     */
    public Integer getCuStep()
    {
        return cuStep;
    }

    /** 
     * @param cuStep
     */
    public void setCuStep(Integer cuStep)
    {
        this.cuStep = cuStep;
    }

    /** 
     * @return progressState 进度状态Form
     */
    public ProgressState getProgressState()
    {
        return progressState;
    }

    /** 
     * @param progressState 进度状态Form
     */
    public void setProgressState(ProgressState progressState)
    {
        this.progressState = progressState;
    }

    /** 
     * @return startNum 导出策略开始条数
     */
    public Integer getStartNum()
    {
        return startNum;
    }

    /** 
     * @param startNum 导出策略开始条数
     */
    public void setStartNum(Integer startNum)
    {
        this.startNum = startNum;
    }

    /** 
     * @return endNum 导出策略结束条数
     */
    public Integer getEndNum()
    {
        return endNum;
    }

    /** 
     * @param endNum 导出策略结束条数
     */
    public void setEndNum(Integer endNum)
    {
        this.endNum = endNum;
    }
    
}
