/*
 * Loads one page of detail records for a single fault and prepares their brief texts for display.
 * listCurtFaultDetail and listHisFaultDetail both go through listFaultDetail. listFaultDetail
 * rejects a missing faultId and checks access with checkSelectFaultSecurity. It then reads the
 * page and the fault from the faultService and localizes each detail's brief parameters. Paging
 * uses the inherited fields start, pageSize and total.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultDetail;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.List;

public class FaultDetailAction extends BaseAction {

    private static final long serialVersionUID = -7625375826004602745L;
    private Long faultId;
    private String faultDefineId;
    private List<FaultDetail> faultDetailList;

    private String sortField = null;
    private String sortType = null;
    private String hideIndex = null;

    public String getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }
    
    public String listCurtFaultDetail() {
        Byte clearStatus = (byte) 0;
        listFaultDetail(clearStatus);
        return "success";
    }
    
    public String listHisFaultDetail() {
        Byte clearStatus = (byte) 1;
        listFaultDetail(clearStatus);
        return "success";
    }
    /**
     * 非管理员只能查看会话中记录的告警
     */
    private void checkSelectFaultSecurity() 
    {
        // Admins may see any fault. Others may see only ids listed in the session attribute
        // "queryFaultIds", and a missing list denies access.
        User currentUser = (User)getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        if (isAdmin) {
            return;
        }
        List<Long> queryFaultIds = (List<Long>)getSession().getAttribute("queryFaultIds");
        if (null != queryFaultIds && queryFaultIds.contains(faultId)) {
            return;
        }
        log.info("yue quan operation:faultId" + faultId);
        // Denial uses the same error code, 630114, as a missing faultId.
        throw new LegoCheckedException(630114L);
    }
    
    private void listFaultDetail(Byte clearStatus) {
        
        if (null == faultId) {
            throw new LegoCheckedException(630114L);
        }
        
        checkSelectFaultSecurity();
        FaultService faultService = ServiceContext.getInstance()
                .getService("faultService", FaultService.class);
        
        // The page begins at start and is sized by pageSize; total takes the count reported with
        // the page.
        Paging page = faultService.listFaultDetail(faultId, start, pageSize);
        Fault fault = faultService.getFault(faultId);
        // The fault's definition id keys both the parameter layout and the brief text resource.
        faultDefineId = fault.getFaultDefineId();
        this.total = page.getCount();
        faultDetailList = (List<FaultDetail>) page.getData();
        for (FaultDetail faultDetail : faultDetailList) {
            String[] briefParams = faultDetail.getBriefParams(faultDefineId);
            for (int i = 0;i<briefParams.length;i++) {
                try {
                    // Only parameters that contain a dot are treated as resource keys; all others
                    // are kept unchanged.
                    if (briefParams[i].contains(".")) {
                        if (briefParams[i].contains(",")) {
                            // A comma list is translated piece by piece and joined again with
                            // commas, and pieces containing a brace stay literal. For example,
                            // "a.b,{0}" becomes getText("a.b") followed by ",{0}".
                            String[] attacktypes = briefParams[i].split(",");
                            for (int j = 0; j<attacktypes.length; j++) {
                                if (0 == j) {
                                    if (attacktypes[j].contains("{") || attacktypes[j].contains("}")) {
                                        briefParams[i] = (attacktypes[j]);
                                    }
                                    else {
                                        briefParams[i] = (getText(attacktypes[j]));
                                    }
                                }
                                else {
                                    if (attacktypes[j].contains("{") || attacktypes[j].contains("}")) {
                                        briefParams[i] = (briefParams[i] + "," + attacktypes[j]);
                                    }
                                    else {
                                        briefParams[i] = (briefParams[i] + "," + getText(attacktypes[j]));
                                    }
                                }
                            }
                        }
                        else {
                            briefParams[i] = (getText(briefParams[i]));
                        }
                    }
                }
                catch (Exception e) {
                    // A failure on one parameter is logged and leaves that parameter as far as it
                    // had been rebuilt; the remaining parameters are still processed.
                    log.error(e.getMessage());
                }
                
            }
            faultDetail.setBriefParams(briefParams);
            faultDetail.setFaultDefineId(faultDefineId);
            // The brief text is the resource faultDefineId + ".alarm.brief" filled with the
            // processed parameters.
            faultDetail.setBriefParam(getText( faultDefineId + ".alarm.brief", briefParams));
        }
    }
       
    public Long getFaultId() {
        return faultId;
    }

    public void setFaultId(Long faultId) {
        this.faultId = faultId;
    }

    public List<FaultDetail> getFaultDetailList() {
        return faultDetailList;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getHideIndex() {
    	return hideIndex;
    }
    
    public void setHideIndex(String hideIndex) {
    	this.hideIndex = hideIndex;
        
    }
}
