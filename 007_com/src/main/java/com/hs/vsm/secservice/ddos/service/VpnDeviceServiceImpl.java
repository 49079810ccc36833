/*
 * Keeps a per-zone table of VPN routes for devices. It reads VPN instances and their routing
 * tables from each device through CLI commands run by CmdUtil, parses the text output into
 * VpnDeviceForm records with start and end addresses, and replaces the zone's stored rows. Other
 * methods check whether a subnet falls in an included or excluded VPN range, and page through
 * stored records, adding each device's name from the device service. syncIncludeVpn drives the
 * sync: it gets the zone's devices from zoneDeviceService, then calls getVpnInstance,
 * displayVpnRoute and getVpnDeviceForm for each device, then deletes and saves.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.dao.VpnDeviceDao;
import com.hs.vsm.secservice.ddos.model.VpnDeviceInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.VpnDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.VpnAddressFamily;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 外网信息
 * 
 */
public class VpnDeviceServiceImpl implements IVpnDeviceService
{
    
    private static final String IPMASK_REGEX = "[\\S]+/[\\d]+";

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private VpnDeviceDao dao;

    private IAticDeviceService aticDeviceService;

    private IZoneDeviceService zoneDeviceService;

    @Override
    public Long create(VpnDeviceForm form)
    {
        return null;
    }

    @Override
    public void createOrUpdate(VpnDeviceForm form)
    {

    }

    @Override
    public void delete(Long id)
    {
    }

    @Override
    public void delete(String[] deleteIdList)
    {
        // The id array goes to the DAO unchanged.
        dao.delete(deleteIdList);
    }

    @Override
    public void delete(VpnDeviceForm form)
    {
    }

    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList)
    {
        return null;
    }

    @Override
    public VpnDeviceForm query(Long id)
    {
        return null;
    }

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start,
            int pageSize)
    {
        // The DAO page holds VpnDeviceInfo rows; they are replaced with forms below, so callers
        // get forms in the same Paging object.
        Paging page = dao.queryByPage(queryMap, start, pageSize);
        List<VpnDeviceInfo> infoList = page.getData();
        List<VpnDeviceForm> formList = new ArrayList<VpnDeviceForm>();
        for (VpnDeviceInfo info : infoList)
        {
            VpnDeviceForm form = new VpnDeviceForm();
            VsmUtil.getInstance().copyProperties(info, form);
            // Makes one device lookup per row, by the stored device id, to fill in the device
            // name.
            AticDevice device = aticDeviceService.getDeviceByMoid(form.getDeviceId());
            form.setDeviceName(device.getName());
            formList.add(form);
        }
        page.setData(formList);
        return page;
    }

    @Override
    public void save(VpnDeviceForm form)
    {
        VpnDeviceInfo info = new VpnDeviceInfo();
        VsmUtil.getInstance().copyProperties(form, info);
        // Uses saveOrUpdate, so the same call serves the new routes written by syncIncludeVpn and
        // edits to existing rows.
        dao.saveOrUpdate(info);
        // The name and prefix go through getcleanedMessage, so a value containing line breaks
        // cannot split the log entry.
        logger.info("save vpn info. " + getcleanedMessage(info.getVpnName()) + ", " + getcleanedMessage(info.getIpMask()));

    }
    
    /**
     * Maps null to an empty string and replaces each CR and LF with an underscore; for example
     * "a\nb" becomes "a_b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    @Override
    public void update(VpnDeviceForm form)
    {

    }

    public VpnDeviceDao getDao()
    {
        return dao;
    }

    public void setDao(VpnDeviceDao dao)
    {
        this.dao = dao;
    }

    public IZoneDeviceService getZoneDeviceService()
    {
        return zoneDeviceService;
    }

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService)
    {
        this.zoneDeviceService = zoneDeviceService;
    }

    @Override
    public String getIncludedVpn(Long deviceId, Long zoneId, String ip,
            Integer mask)
    {
        // An empty string, not null, means no included VPN covers the subnet.
        String vpn = "";
        // The ip and mask are widened to the subnet's first and last addresses. The DAO is then
        // asked for included VPN rows matching that range on the given device and zone.
        String[] ips = IPUtil.getSubnetRange(ip, mask);
        String startIp = ips[0];
        String endIp = ips[1];
        List<VpnDeviceInfo> list = dao.findIncludedVpn(deviceId,
                zoneId,
                startIp,
                endIp);
        if (list != null && !list.isEmpty())
        {
            // When several rows match, only the first row's name, in DAO order, is returned.
            vpn = list.get(0).getVpnName();
        }
        return vpn;
    }

    @Override
    public boolean isVpnIncluded(Long deviceId, Long zoneId)
    {
        // Checks only device and zone: returns true if the zone has any included VPN row for the
        // device. A null list counts as none.
        List<VpnDeviceInfo> list = dao.findIncludedVpn(deviceId, zoneId);
        if (list != null)
        {
            return !list.isEmpty();
        }
        return false;
    }

    @Override
    public boolean isVpnExcluded(Long deviceId, Long zoneId, String ip,
            Integer mask)
    {
        // Uses the same range computation as getIncludedVpn, but checks excluded rows, and only
        // whether any match exists.
        String[] ips = IPUtil.getSubnetRange(ip, mask);
        String startIp = ips[0];
        String endIp = ips[1];
        List<VpnDeviceInfo> list;
        list = dao.findExcludedVpn(deviceId, zoneId, startIp, endIp);

        if (list != null)
        {
            return !list.isEmpty();
        }
        else
        {
            return false;
        }
    }

    @Override
    public void syncIncludeVpn(Long zoneId)
    {
        logger.info("sync include vpn info.");
        // Routes from all devices are collected before anything is deleted, so an exception while
        // reading a device leaves the zone's old rows in place.
        List<VpnDeviceForm> formList = new ArrayList<VpnDeviceForm>();
        List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId);
        // A zone with no devices skips collection, but the delete below still runs and leaves the
        // zone with no included routes.
        if (!zoneDeviceFormsList.isEmpty())
        {
            for (ZoneDeviceForm form : zoneDeviceFormsList)
            {
                Long deviceId = form.getDeviceId();
                List<VpnAddressFamily> vpnList = getVpnInstance(deviceId);
                List<VpnDeviceForm> forms = getVpnDeviceForm(deviceId, zoneId, vpnList);
                formList.addAll(forms);
            }
        }
        // 删除区域已有的所有VPN路由，再逐条添加
        dao.deleteIncludeVpnByZoneId(zoneId);
        logger.info("delete old vpn route info. ");
        // Each route is written through save, which also logs its name and prefix.
        for (VpnDeviceForm form : formList)
        {
            save(form);
        }
        logger.info("save new vpn route info. ");
    }

    // 获取VPN实例列表
    private List<VpnAddressFamily> getVpnInstance(Long deviceId)
    {
        List<VpnAddressFamily> vpnList = new ArrayList<VpnAddressFamily>();
        // Only the first output of the single command is used. It is split on CRLF, so output with
        // bare LF line ends would arrive as one line.
        String res = CmdUtil.execCmds(deviceId, displayVpnInstance()).get(0);
        String[] tmp = res.split("\r\n");
        // 跳过前5行和最后一行，是无用数据
        for (int i = 5; i < tmp.length - 1; i++)
        {
            String line = tmp[i].trim();
            if (!"".equals(line))
            {
                // Columns are separated by runs of spaces, so the empty pieces left by split(" ")
                // are dropped.
                String[] lineArr = line.split(" ");
                ArrayList<String> vpnInfo = new ArrayList<String>();
                for (int j = 0; j < lineArr.length; j++)
                {
                    if (!"".equals(lineArr[j]))
                    {
                        vpnInfo.add(lineArr[j]);
                    }
                }
                VpnAddressFamily addressFamily = new VpnAddressFamily();
                // With three tokens, the first is the name and the third is the family, unless the
                // third is the column header Address-family. With two tokens, they are name and
                // family. Other token counts are ignored. For example, "vpn1 100:1 IPv4" gives
                // name vpn1 and family IPv4.
                if (vpnInfo.size() == 3 && !"Address-family".equalsIgnoreCase(vpnInfo.get(2)))
                {
                    addressFamily.setVpnName(vpnInfo.get(0));
                    addressFamily.setAddressFamily(vpnInfo.get(2));
                    vpnList.add(addressFamily);
                }
                else if (vpnInfo.size() == 2)
                {
                    addressFamily.setVpnName(vpnInfo.get(0));
                    addressFamily.setAddressFamily(vpnInfo.get(1));
                    vpnList.add(addressFamily);
                }
            }
        }
        logger.info("get vpn instance: " + vpnList);
        return vpnList;
    }

    // 根据VPN路由信息构造VPNForm对象列表
    private List<VpnDeviceForm> getVpnDeviceForm(Long deviceId, Long zoneId,
            List<VpnAddressFamily> vpnList)
    {
        List<VpnDeviceForm> formList = new ArrayList<VpnDeviceForm>();
        // displayVpnRoute builds one command per VPN in list order, and the loop below assumes the
        // i-th output belongs to the i-th VPN, so the two lists must stay aligned.
        List<String> resList = CmdUtil.execCmds(deviceId, displayVpnRoute(vpnList));
        for (int i = 0; i < resList.size(); i++)
        {
            String res = resList.get(i);
            String[] tmp = res.split("\r\n");
            String vpnName = vpnList.get(i).getVpnName();
            String vpnAddressFamily = vpnList.get(i).getAddressFamily();
            // 除去倒数两行，是无用数据
            for (int j = 0; j < tmp.length - 2; j++)
            {
                String line = tmp[j].trim();
                // Only a family of exactly IPv4, in any case, uses the prefix-token format; every
                // other family is parsed as Destination/PrefixLength lines.
                if ("IPv4".equalsIgnoreCase(vpnAddressFamily))
                {
                    String ipMask = line.split(" ")[0];
                    Pattern pattern = Pattern.compile(IPMASK_REGEX);
                    Matcher matcher = pattern.matcher(ipMask);
                    if (matcher.find() && ipMask.split("/").length > 1
                            && !isDefaultRouting(ipMask))
                    {
                        String ip = ipMask.split("/")[0];
                        if ("255.255.255.255".equals(ip))
                        {
                            continue;
                        }
                        String mask = ipMask.split("/")[1];
                        String[] ips = IPUtil.getSubnetRange(ip,
                                Integer.parseInt(mask));
                        String startIp = ips[0];
                        String endIp = ips[1];
                        VpnDeviceForm form = new VpnDeviceForm();
                        form.setIpMask(ipMask);
                        form.setDeviceId(deviceId);
                        form.setZoneId(zoneId);
                        form.setVpnName(vpnName);
                        // Every route built here, IPv4 or not, gets vpnType 1.
                        form.setVpnType(1);
                        // Start and end are stored through convert2CompleteIp, while ipMask keeps
                        // the prefix as the device printed it.
                        form.setStartIp(IPUtil4Atic.convert2CompleteIp(startIp));
                        form.setEndIp(IPUtil4Atic.convert2CompleteIp(endIp));
                        formList.add(form);
                    }
                }
                else
                {
                    if (line.contains("Destination") && line.contains("PrefixLength"))
                    {
                        // For "Destination : 2001:db8:: PrefixLength : 64", the text runs from
                        // index 14 ("Destination :" has 13 characters, plus one) to just before
                        // PrefixLength and is trimmed to "2001:db8::". The prefix is the trimmed
                        // text after "PrefixLength :", "64", so ipMask becomes "2001:db8::/64".
                        String destination = line.substring("Destination :".length() + 1, line.indexOf("PrefixLength") - 1).trim();
                        String prefixLength = line.substring(line.indexOf("PrefixLength :") + "PrefixLength :".length()).trim();
                        String[] ips = IPUtil.getSubnetRange(destination, Integer.parseInt(prefixLength));
                        VpnDeviceForm form = new VpnDeviceForm();
                        form.setIpMask(destination + "/" + prefixLength);
                        form.setDeviceId(deviceId);
                        form.setZoneId(zoneId);
                        form.setVpnName(vpnName);
                        form.setVpnType(1);
                        // These ends are stored through convert2CompleteIpV6AllZero instead of the
                        // IPv4 converter.
                        form.setStartIp(IPUtil.convert2CompleteIpV6AllZero(ips[0]));
                        form.setEndIp(IPUtil.convert2CompleteIpV6AllZero(ips[1]));
                        formList.add(form);
                    }
                }

            }
        }
        logger.info("get vpn route info, list size: " + formList.size());
        return formList;
    }

    private boolean isDefaultRouting(String ipMask)
    {
        if (ipMask == null)
        {
            return false;
        }
        if (ipMask.trim().equals("0.0.0.0/0"))
        {
            return true;
        }
        if (ipMask.trim().equals("255.255.255.255/32"))
        {
            return true;
        }
        return false;
    }

    private List<String> displayVpnInstance()
    {
        List<String> cmdList = new ArrayList<String>();
        // The only command sent; getVpnInstance parses its first output.
        cmdList.add("display ip vpn-instance");
        return cmdList;
    }

    private List<String> displayVpnRoute(List<VpnAddressFamily> vpnList)
    {
        List<String> cmdList = new ArrayList<String>();
        for (int i = 0; i < vpnList.size(); i++)
        {
            // A family equal to Ipv6, in any case, gets the IPv6 routing-table command; every
            // other family gets the IP one. Commands keep vpnList order.
            if ("Ipv6".equalsIgnoreCase(vpnList.get(i).getAddressFamily()))
            {
                cmdList.add("display ipv6 routing-table vpn-instance "
                        + vpnList.get(i).getVpnName());
            }
            else
            {
                cmdList.add("display ip routing-table vpn-instance "
                        + vpnList.get(i).getVpnName());
            }
        }
        return cmdList;
    }

    /**
     * queryByPage uses this service to look up device names.
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

}
