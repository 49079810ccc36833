/*
 * Web action that shows the license of one device. It takes moId from the request, runs a user
 * security check on it, fetches that device's license from the license service, exposes it through
 * list and writes an operation log entry. The result name is always success, whether or not a
 * license was found.
 */
package com.huawei.atic.device.license.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.license.service.impl.LicenseManagementServiceImpl;
import com.huawei.atic.device.license.vo.LicenseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备license查询Action
 */
public class LicenseAction extends BaseAction
{
    
    /**   Field serialVersionUID   */
    private static final long serialVersionUID = 6677623131875102286L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    private Long moId;
    
    /**
     * Starts empty and showLicense appends at most one entry per call, so a reused instance would
     * accumulate entries.
     */
    private List<LicenseInfo> list = new ArrayList<LicenseInfo>();
    
    public List<LicenseInfo> getList()
    {
        return list;
    }

    public void setList(List<LicenseInfo> list)
    {
        this.list = list;
    }

    public Long getMoId()
    {
        return moId;
    }

    public void setMoId(Long moId)
    {
        this.moId = moId;
    }
    
    /**
     * 查询设备的license并记录操作日志
     * @return 结果视图名
     */
    public String showLicense(){
        // Without a device id the method returns early, skipping the security check, the lookup
        // and the operation log.
        if(null == moId){
            logger.info("ddosDeviceId or licenseManagementService is null!");
            return "success";
        }
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        // Runs before the service lookup, so the license is read only after the check for this id.
        BisUtil.checkUserSecurity(moIdList);
        LicenseManagementServiceImpl licenseManagementServiceImpl =(LicenseManagementServiceImpl)ServiceContext.getInstance().getService("licenseManagementServiceImpl",LicenseManagementServiceImpl.class);
        
        LicenseInfo licenseInfo = licenseManagementServiceImpl.getLicenseByDeviceId(this.moId);
        // A missing license leaves list empty, and the operation log below is still written with a
        // true result.
        if(null == licenseInfo){
            logger.info("LicenseInfo is null!");
        }else{
            this.list.add(licenseInfo);
        }
        this.getOperateLog()
                .normal("atic.bis.online.offline.Defense.license.query",
                        "lego.dic.module.ResourceApplication", "license",
                        true, "vsm.secne.ddos.device.license.info", null);
        return "success";
    }
    
}
