/*
 * Reads VPN records for a device from VpnDao and converts each one to a VpnForm, copying only its
 * ID, MO ID and name. The paged query sorts by VPN name in ascending order and swaps the DAO's
 * entities for forms inside the same Paging object, so the DAO's count is returned unchanged.
 */
package com.hs.atic.bis.service;

import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.Vpn;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.secne.resource.dao.VpnDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VpnServiceImpl implements IVpnService
{
    private VpnDao vpnDao;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    public VpnDao getVpnDao()
    {
        return vpnDao;
    }

    public void setVpnDao(VpnDao vpnDao)
    {
        this.vpnDao = vpnDao;
    }

    @Override
    public List<VpnForm> getVpnListByMoId(Long moId)
    {
        List<VpnForm> listVpnForm = new ArrayList<VpnForm>();
        // Iterates the DAO result directly, so a null list from the DAO would throw here.
        List<Vpn> vpnList = vpnDao.getVpnListByMoId(moId);
        for (Vpn vpn : vpnList)
        {
            VpnForm form = new VpnForm();
            copyProperties(vpn, form);
            listVpnForm.add(form);
        }

        return listVpnForm;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Paging queryPagingVpnByMoId(Long moId, String vpnName, int start, int pageSize)
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        // String.valueOf turns a null moId into the text "null", which is passed to the DAO as is.
        queryMap.put("moId", String.valueOf(moId));
        queryMap.put("vpnName", vpnName);
        queryMap.put("sortType", "ASC");
        queryMap.put("sortName", "vpnName");
        Paging page = vpnDao.queryByPage(queryMap, start, pageSize);

        // Unchecked cast: the DAO is expected to fill the page with Vpn entities.
        List<Vpn> vpnInfos = (List<Vpn>) page.getData();
        List<VpnForm> vpnForms = new ArrayList<VpnForm>();
        for (Vpn vpn : vpnInfos)
        {
            VpnForm vpnForm = new VpnForm();
            copyProperties(vpn, vpnForm);
            vpnForms.add(vpnForm);
        }
        page.setData(vpnForms);

        return page;
    }
    /**
     * Replaces CR and LF with underscores so the caller-supplied VPN name can't break log lines.
     */
    private String getcleanedMessage(String message){
    	if (message == null){
    		return "";
    	}
    	message = message.replace('\n', '_').replace('\r', '_');
    	return message;
    }
    @Override
    public boolean isVpnExist(Long deviceMoId, String vpnName)
    {
        // Missing or empty input answers false without touching the DAO.
        if (null == deviceMoId || null == vpnName || vpnName.isEmpty())
        {
            logger.info("isVpnExist return false. deviceMoId:" + deviceMoId + " vpnName:"+getcleanedMessage (vpnName)+".");
            return false;
        }
        return vpnDao.isVpnExist(deviceMoId, vpnName);
    }

    /**
     * Only these three fields reach the form; any other Vpn property is dropped.
     */
    private void copyProperties(Vpn vpn, VpnForm vpnForm)
    {
        vpnForm.setId(vpn.getId());
        vpnForm.setTopMoid(vpn.getMoid());
        vpnForm.setVname(vpn.getVpnName());
    }

}
