/*
 * Lists and deletes DDoS zone templates through an injected IZoneTemplateService, which must be
 * set before either action method runs. viewAllZoneTemplate turns the request's name, device type,
 * direction, device and protocol filters into a condition map, queries one page and formats each
 * template's add time. deleteZoneTemplate turns the parallel arrays deleteIds and
 * deleteServiceNames into batch operations and deletes them in one service call. It writes an
 * operation log on success or failure. The validate methods bound the request arrays and check
 * name and page size formats.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ViewAllZoneTemplateAction extends BaseAction
{
	private static final long serialVersionUID = 728858480131936048L;
	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Page of templates from the last query; translateData writes addTimeStr into these same
     * objects.
     */
    List<ZoneTemplateForm> zoneTemplates;
    
    /**
     * Injected through setZoneTemplateService; transient so it is left out when the action is
     * serialized.
     */
    private transient IZoneTemplateService zoneTemplateService;

    /**
     * the name of zone template used as query condition
     */
    private String templateName;

    /**
     * the protocol type of zone template used as query condition
     */
    private String protocol = "ALL";

    private List<LangPair> protocolTypeList;

    /**
     * Parallel to deleteServiceNames: entry i of each describes the same template in
     * deleteZoneTemplate.
     */
    private Long[] deleteIds;

    private String[] deleteServiceNames;

    /**
     * the security ne type of zone template used as query condition
     */
    private String deviceType;

    /**
     * When set, the device's own type and version decide the deviceType condition.
     */
    private Long deviceId;

    /**
     * the direction used as query condition
     */
    private int direction;

    public Long getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(Long deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    public String viewAllZoneTemplate()
    {
        logger.info("viewAllZoneTemplate is exceute!");

        Map<String, String> queryMap = new HashMap<String, String>();

        // The name filter is trimmed before it is sent, while validateTemplateName checks the
        // untrimmed value.
        if (!StringUtils.isEmpty(templateName))
        {
            queryMap.put("templateName", templateName.trim());
        }

        if (!StringUtils.isEmpty(deviceType))
        {
            queryMap.put("deviceType", changeToUniqueDeviceType(deviceType));
        }

        // 0, the int default when no direction is submitted, means no direction filter.
        if (0 != direction)
        {
            queryMap.put("direction", String.valueOf(direction));
        }

        // 检查用户是否有该设备的权限，并按设备确定设备类型
        if (deviceId != null)
        {
            IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
            // begin check
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(deviceId);
            // The device lookup below runs only if checkUserSecurity returns normally for this
            // device id.
            BisUtil.checkUserSecurity(moIdList);
            // end check
            AticDevice securityNE = mgr.getDeviceByMoid(deviceId);
            if (null == securityNE)
            {
                throw new LegoCheckedException(201L);
            }

            // The rules run in order and the last match wins. A device matching none leaves
            // deviceType as submitted, possibly null, and that value replaces any deviceType put
            // earlier under the same key.
            if (securityNE.getDeviceType() == 1 && securityNE.getVersion().contains("V500R001"))
            {
                deviceType = "AntiDDoS";
            }
            if (securityNE.getDeviceType() == 8 || securityNE.getDeviceType() == 9)
            {
                deviceType = "AntiDDoS1820-N";
            }
            if (securityNE.getDeviceType() == 1 && securityNE.getVersion().contains("V500R005C00"))
            {
                deviceType = "AntiDDoS";
            }
            if (securityNE.getDeviceType() == 1 && securityNE.getVersion().contains("V600R007C00"))
            {
                deviceType = "AntiDDoS";
            }
            if (securityNE.getDeviceType() == 1 && securityNE.getVersion().contains("V500R005C20"))
            {
                deviceType = "AntiDDoS";
            }
            if (securityNE.getDeviceType() == 1 && securityNE.getVersion().contains("V600R020C00"))
            {
                deviceType = "AntiDDoS";
            }
            queryMap.put("deviceType", deviceType);
        }

        // The default protocol "ALL" adds no condition, so every protocol is listed.
        if (!StringUtils.isEmpty(protocol) && !"ALL".equals(protocol))
        {
            queryMap.put("protocol", protocol);
        }

        Paging page = zoneTemplateService.queryByPage(queryMap, start, pageSize);
        zoneTemplates = page.getData();
        total = page.getCount();

        // Must follow the query because it formats the objects just returned.
        translateData();

        return "success";
    }

    private String changeToUniqueDeviceType(String deviceTypeStr)
    {
        if (deviceTypeStr.equals("AntiDDoS_V100R001"))
        {
            return "AntiDDoS_V100R001";
        }

        return deviceTypeStr;
    }

    private void translateData()
    {
        for (ZoneTemplateForm form : zoneTemplates)
        {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // addTime is in seconds and Date takes milliseconds, so it is multiplied by 1000L in
            // long arithmetic; the pattern is applied in the JVM's default time zone.
            form.setAddTimeStr(formate.format(new Date(form.getAddTime() * 1000L)));
        }
    }

    /**
     * Reads index i from both deleteIds and deleteServiceNames, so both must be set and hold
     * entries for the same templates in the same order; the validate methods reject null, empty or
     * over-100 arrays.
     */
    public void deleteZoneTemplate()
    {
    	String deleteNames = "";
        List<BatchOperation> batchOperation = new ArrayList<BatchOperation>();
        for (int i = 0; i < deleteIds.length; i++)
        {
            logger.info("deleteZoneTemplate is exceute! delete ids=" + deleteIds[i]);
         
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(deleteIds[i]);
            bo.setTargetName(deleteServiceNames[i]);
            bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.params.delTemplate.success");
        	bo.setDetailParam(new String[]{deleteServiceNames[i]});
        	batchOperation.add(bo);
            // Names are joined with a trailing comma, e.g. ["a","b"] gives "a,b,", which the
            // substring below cuts to "a,b".
            deleteNames = deleteNames + deleteServiceNames[i]+",";
        }
        // 去除末尾的逗号
        deleteNames = deleteNames.substring(0, deleteNames.length()-1); 
        
        try
        {
        	// batchOperationResult is inherited from BaseAction; bathResult and the batch log see
        	// the outcome only when deleteInBatch returns normally.
        	batchOperationResult = zoneTemplateService.deleteInBatch(batchOperation);
        	bathResult(batchOperationResult);
            systemOpeLogBatch("com.hs.vsm.secservice.ddos.policy.operation.params.delTemplate", "lego.dic.module.ddosApp", false
                    , SysoplogLevel.warning.getValue(), batchOperation);
        }
        catch (LegoCheckedException e)
        {
            logger.error("delete zone template failed." + e.getMessage());
            // On failure one summary log entry names all templates at once, using the joined
            // names.
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.delTemplate", "lego.dic.module.ddosApp", false, null, null,
                    deleteNames, SysoplogLevel.warning.getValue(), false, e);
            // Checked exceptions are rethrown unchanged; any other exception is wrapped in
            // LegoUncheckedException after the same log entry.
            throw e;
        }
        catch (Exception e)
        {
            logger.error("delete zone template failed." + e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.delTemplate", "lego.dic.module.ddosApp", false, null, null,
                    deleteNames, SysoplogLevel.warning.getValue(), false, e);
            throw new LegoUncheckedException(e);
        }

    }

    public List<ZoneTemplateForm> getZoneTemplates()
    {
        return zoneTemplates;
    }

    public void setZoneTemplates(List<ZoneTemplateForm> zoneTemplates)
    {
        this.zoneTemplates = zoneTemplates;
    }

    public List<LangPair> getProtocolTypeList()
    {
        return protocolTypeList;
    }

    public void setProtocolTypeList(List<LangPair> protocolTypeList)
    {
        this.protocolTypeList = protocolTypeList;
    }

    /**
     * Uses the default locale's date-time style, unlike the fixed pattern in translateData.
     */
    public String getAddTime(Date date)
    {
        DateFormat format = SimpleDateFormat.getDateTimeInstance();
        return format.format(date);
    }

    /**
     * Returns a copy, or an empty array when unset, so callers cannot change the stored ids.
     */
    public Long[] getDeleteIds()
    {
        if (null != deleteIds)
        {
            return deleteIds.clone();
        }
        return new Long[] {};
    }

    /**
     * Stores a copy so later changes to the caller's array do not alter the ids to delete.
     */
    public void setDeleteIds(Long[] deleteIds)
    {
        if (null != deleteIds)
        {
            this.deleteIds = deleteIds.clone();
        }
        else
        {
            this.deleteIds = null;
        }
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

    public String[] getDeleteServiceNames()
    {
        if (null != deleteServiceNames)
        {
            return deleteServiceNames.clone();
        }
        return new String[] {};
    }

    public void setDeleteServiceNames(String[] deleteServiceNames)
    {
        if (null != deleteServiceNames)
        {
            this.deleteServiceNames = deleteServiceNames.clone();
        }
        else
        {
            this.deleteServiceNames = null;
        }
    }

    /**
     * Requires 1 to 100 ids, each non-null and not negative; zero is accepted.
     */
    public boolean validateDeleteIds()
    {
        if (null == deleteIds || 0 == deleteIds.length)
        {
            return false;
        }

        if (deleteIds.length > 100)
        {
            return false;
        }

        for (Long testId : deleteIds)
        {
            if (null == testId || testId < 0)
            {
                return false;
            }
        }

        return true;
    }

    public boolean validateDeleteServiceNames()
    {
        if (null == deleteServiceNames || 0 == deleteServiceNames.length)
        {
            return false;
        }

        if (deleteServiceNames.length > 100)
        {
            return false;
        }

        for (String testName : deleteServiceNames)
        {
            if (AticUtil.isNull(testName))
            {
                return false;
            }
            // Each name must be 1 to 125 characters of ASCII letters, digits, CJK ideographs from
            // U+4E00 to U+9FA5, underscore or hyphen, e.g. "tpl_1" passes and "tpl 1" fails on the
            // space.
            if (!testName.matches("^[a-zA-Z0-9\u4e00-\u9fa5_-]{1,125}$"))
            {
                return false;
            }
        }

        return true;
    }

    public boolean validatePageSize()
    {
        return new ViewAllFilterAction().validatePageSize();
    }

    public boolean validateTemplateName()
    {
        String nameTemp = templateName;

        // Null or empty means no name filter and passes.
        if ("".equals(nameTemp) || null == nameTemp)
        {
            return true;
        }
        if (nameTemp.length() < 1 || nameTemp.length() > 125)
        {
            return false;
        }
        // The lookahead rejects the word null in any case, even after spaces. The first character
        // must be a letter, underscore or CJK ideograph, and the rest word characters, hyphen or
        // CJK, so "tpl-1" passes and "NULL" fails.
        String regex = "^(?!\\s*(?i)null$)[a-zA-Z_\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5]*$";
        // 0~9开头无效
        return nameTemp.matches(regex);
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

	public IZoneTemplateService getZoneTemplateService() 
	{
		return zoneTemplateService;
	}

	/**
	 * Must be called before viewAllZoneTemplate or deleteZoneTemplate, which both call the service
	 * directly.
	 */
	public void setZoneTemplateService(IZoneTemplateService zoneTemplateService) 
	{
		this.zoneTemplateService = zoneTemplateService;
	}
}
