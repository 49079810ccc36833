/*
 * Builds device CLI command strings for traffic diversion and black-hole routes by filling
 * CmdParam maps and translating them with CommandAPI against templates in conf/aticCommands.xml,
 * and classifies REST error responses. Diversion commands first strip any prefix from the tactic
 * IP, then for zones of type 1 consult the VPN device service for exclusion and inclusion. An
 * included VPN name is confirmed by running a route check command on the device through
 * DeviceProxy. Several methods write the IP and VPN name back into the passed DivertTactics, so
 * callers see those changes.
 */
package com.hs.atic.util;

import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.huawei.atic.secne.sdk.common.StringUtils;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.restful.model.RestErrorInfo;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AticDiversionUtil {

    /**
     * Scales the value from IDateTableFileService into the milliseconds that
     * getRetryDivertSleepTime returns.
     */
    private static final int ONE_THOUSAND = 1000;
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);
    /**
     * A status code in this list makes isDeviceBusying and isNumberLimitMax return false before
     * any error message is read; it is filled once by the static block.
     */
    private static List<Integer> codeList = new ArrayList<Integer>();

    static {
        codeList.add(200);
        codeList.add(201);
        codeList.add(204);
        codeList.add(403);
        codeList.add(414);
        codeList.add(401);
        codeList.add(408);
    }

	/**
	 * Builds a diversion command list for one tactic, led by "system-view". Unlike
	 * getDivertCommand it neither strips a prefix from the IP nor consults zone VPN lists; it uses
	 * the tactic's own VPN name as tested by AticUtil.isNullForVpn.
	 */
	public static List<String> getDivertTacticsCommandAsList(DivertTactics divertTactics, String cmdId){
		List<String> commands = new ArrayList<String>();
		List<CmdParam> paramList = new ArrayList<CmdParam>();
		commands.add("system-view");
		CmdParam tmpCmdParam = new CmdParam();
		tmpCmdParam.setCmdID(cmdId);
		Map<String, String> params = new HashMap<String, String>();
		String vpnName = divertTactics.getVpnName();
		// A VPN name switches the template entry to "VPN"+cmdId and picks vpn-instance for IPv4,
		// otherwise vpn6-instance, so any address failing the IPv4 check is treated as IPv6.
		if(!AticUtil.isNullForVpn(vpnName)){
			tmpCmdParam.setCmdID("VPN" + cmdId);
			params.put("vpnName", vpnName);
			if(IPUtil.isIpv4(divertTactics.getDivertIp())){
				params.put("vpnType", "vpn-instance");
			}else{
				params.put("vpnType", "vpn6-instance");
			}
		}
		params.put("divertIp", divertTactics.getDivertIp());
		params.put("mask", divertTactics.getMask().toString());
		tmpCmdParam.setParams(params);
		paramList.add(tmpCmdParam);
		// The translated lines follow "system-view", so the caller receives the view switch first.
		commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertTactics", paramList));
		return commands;
	}

//	================================黑洞路由==========================================================
    /**
     * 引流黑洞命令
     * @param divertBlackholeForm 黑洞表单信息
     * @param cmdId 命令ID
     * @return 返回引流命令
     */
    public static String getDivertBlackholeCommand(DivertBlackholeForm divertBlackholeForm, String cmdId){
        String ipAddress = divertBlackholeForm.getBlackIP();
        String ipMask = divertBlackholeForm.getBlackMask();
        String postfix = "";
        List<String> commands = new ArrayList<String>();
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        Map<String, String> params = new HashMap<String, String>();
        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID(cmdId);
        // For IPv4, a prefix-length mask such as "24" makes the address the first element of
        // getSubnetRange and converts the mask with mask2ipMask; a mask of 3 or more characters is
        // read with maskStr2InetMask and only the address is normalised. Shorter masks of neither
        // kind leave both unchanged.
        if (IPUtil.isIpv4(divertBlackholeForm.getBlackIP())) {
            if (IPUtil4Atic.isIpv4Mask(ipMask)) {
                String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                        Integer.parseInt(divertBlackholeForm.getBlackMask()));
                ipAddress = srcIpRange[0];
                ipMask = IPUtil4Atic.mask2ipMask(ipMask);
            } else {
                if(ipMask.length() >= 3){
                    String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                            IPUtil4Atic.maskStr2InetMask(divertBlackholeForm.getBlackMask()));
                    ipAddress = srcIpRange[0];
                }
            }
            // The postfix selects the template entry "divertBlackholeIPV4" or
            // "divertBlackholeIPV6".
            postfix = "IPV4";
        } else {
            // For IPv6 only a mask accepted by isIpv6Mask normalises the address; otherwise
            // address and mask pass through as entered.
            if (IPUtil4Atic.isIpv6Mask(ipMask)) {
                String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                        Integer.parseInt(divertBlackholeForm.getBlackMask()));
                ipAddress = srcIpRange[0];
                ipMask =  divertBlackholeForm.getBlackMask();
            }
            postfix = "IPV6";
        }
        // A VPN of "--" is treated like an empty one, so no vpnInstance parameter is added.
        if (!AticUtil.isNull(divertBlackholeForm.getVpn()) && !"--".equals(divertBlackholeForm.getVpn())) {
            params.put("vpnInstance", divertBlackholeForm.getVpn());
        }
        params.put("blackIP", ipAddress);
        params.put("blackMask", ipMask);
        // The next hop is fixed to "NULL 0", routing the prefix to the null interface so its
        // traffic is discarded.
        params.put("nexthopIP", "NULL 0");
        tmpCmdParam.setParams(params);
        paramList.add(tmpCmdParam);
        commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertBlackhole" + postfix, paramList));
        // Only the first translated line is returned.
        return commands.get(0);
    }
    /**
     * 引流黑洞命令，接口板版本
     * @param divertBlackholeForm 黑洞表单信息
     * @param cmdId 命令ID
     * @return 返回引流命令
     */
    public static String getDivertBoardBlackholeCommand(DivertBlackholeForm divertBlackholeForm, String cmdId){
        // Normalises IPv4 exactly like getDivertBlackholeCommand, but IPv6 input passes through
        // unchanged, no VPN parameter is set, and one template entry,
        // "divertBlackholeInterfaceBoard", is used with "cir" fixed to "0".
        String ipAddress = divertBlackholeForm.getBlackIP();
        String ipMask = divertBlackholeForm.getBlackMask();
        List<String> commands = new ArrayList<String>();
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        Map<String, String> params = new HashMap<String, String>();
        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID(cmdId);
        if (IPUtil.isIpv4(divertBlackholeForm.getBlackIP())) {
            if (IPUtil4Atic.isIpv4Mask(ipMask)) {
                String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                        Integer.parseInt(divertBlackholeForm.getBlackMask()));
                ipAddress = srcIpRange[0];
                ipMask = IPUtil4Atic.mask2ipMask(ipMask);
            } else {
                if(ipMask.length() >= 3){
                    String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                            IPUtil4Atic.maskStr2InetMask(divertBlackholeForm.getBlackMask()));
                    ipAddress = srcIpRange[0];
                }
            }
        }
        params.put("blackIP", ipAddress);
        params.put("blackMask", ipMask);
        params.put("cir", "0");
        tmpCmdParam.setParams(params);
        paramList.add(tmpCmdParam);
        commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertBlackholeInterfaceBoard", paramList));
        return commands.get(0);
    }
    /**
     * 批量增加引流命令
     * @param divertTacticsList 列表数据
     * @param cmdId 命令id
     * @return 返回引流命名列表
     */
	public static List<String> getDivertCommandAsList(List<DivertTactics> divertTacticsList, String cmdId){
		// All tactics share one CmdParam list and one translation call, so the result holds
		// commands only for tactics that were not skipped.
		List<String> commands = new ArrayList<String>();
		List<CmdParam> paramList = new ArrayList<CmdParam>();
		for (DivertTactics divertTactics : divertTacticsList) {
		    // Strips any "/prefix" from the tactic IP in place before the checks and the command
		    // use it.
		    setDivertIp(divertTactics);
	        CmdParam tmpCmdParam = new CmdParam();
	        tmpCmdParam.setCmdID(cmdId);
	        ServiceContext serviceContext = ServiceContext.getInstance();
			IZoneService zoneService = serviceContext.getService("zoneService", IZoneService.class);
			String devVpn = "";
			// As in getDivertCommand, a missing zone skips the checks; zone type 1 turns on VPN
			// exclude/include checks.
			if (null != zoneService.getById(divertTactics.getZoneId()) && zoneService.getById(divertTactics.getZoneId()).getZoneType() == 1) {
				IVpnDeviceService vpnDeviceService = ServiceContext.getInstance().getService("vpnDeviceService", IVpnDeviceService.class);
				// Exclusion is tested with a host prefix, 32 for IPv4 and 128 otherwise; an
				// excluded IP is skipped and yields no command.
				if (vpnDeviceService.isVpnExcluded(divertTactics.getDeviceId(), divertTactics.getZoneId(), divertTactics.getDivertIp(),
						IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128) == true) {
						continue;
				}
				// When isVpnIncluded is false the tactic is still translated, with its stored VPN
				// name; only an included one resolves a VPN name from the device.
				if (!vpnDeviceService.isVpnIncluded(divertTactics.getDeviceId(), divertTactics.getZoneId())) {
					LOG.info("IP is not in include list. Ip is " + divertTactics.getDivertIp());
				} else {
					devVpn = getDevVpn(divertTactics, vpnDeviceService);
				}
			}
			// addToParamList also writes the chosen VPN name back into the tactic.
			addToParamList(cmdId, paramList, divertTactics, tmpCmdParam, devVpn);
		}
		commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertTactics", paramList));
		return commands;
	}

    /**
     * 增加引流命令
     * @param divertTactics 引流策略
     * @param cmdId 命令id
     * @return 返回引流命令
     */
	public static String getDivertCommand(DivertTactics divertTactics, String cmdId){
	    setDivertIp(divertTactics);
		List<String> commands = new ArrayList<String>();
		List<CmdParam> paramList = new ArrayList<CmdParam>();
		CmdParam tmpCmdParam = new CmdParam();
		tmpCmdParam.setCmdID(cmdId);
		ServiceContext serviceContext = ServiceContext.getInstance();
        IZoneService zoneService = serviceContext.getService("zoneService", IZoneService.class);
        String devVpn = "";
		// Zone type 1 triggers the VPN checks; a missing zone or another type keeps the tactic's
		// stored VPN name.
		if (null != zoneService.getById(divertTactics.getZoneId()) && zoneService.getById(divertTactics.getZoneId()).getZoneType() == 1) {
			IVpnDeviceService vpnDeviceService = ServiceContext.getInstance().getService("vpnDeviceService", IVpnDeviceService.class);
			if (vpnDeviceService.isVpnExcluded(divertTactics.getDeviceId(), divertTactics.getZoneId(), divertTactics.getDivertIp(),
					IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128) == true) {
					// An excluded IP returns an empty string instead of a command, so callers must
					// treat "" as nothing to send.
					return "";
			}

			if (vpnDeviceService.isVpnIncluded(divertTactics.getDeviceId(), divertTactics.getZoneId()) == true) {
			    devVpn = getDevVpn(divertTactics, vpnDeviceService);
			} else {
				LOG.info("IP is not in include list. Ip is " + divertTactics.getDivertIp());
			}
		}
        addToParamList(cmdId, paramList, divertTactics, tmpCmdParam, devVpn);
        commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertTactics", paramList));
		return commands.get(0);
	}
	
	/**
	 * Resolves and stores the VPN name for one tactic without building a command. For a type-1
	 * zone it returns the device-confirmed VPN name, "" when not included or nothing matches, and
	 * null when the IP is excluded; other zones give "". setVpnName then updates the tactic unless
	 * the result is "".
	 */
	public static String calcDivertVPN(DivertTactics divertTactics){
	    setDivertIp(divertTactics);
        ServiceContext serviceContext = ServiceContext.getInstance();
        IZoneService zoneService = serviceContext.getService("zoneService", IZoneService.class);
        String devVpn = "";
        //判断保护对象所属防护域的类型，如果是内网类型，则需要进行相关预排除和包含的判断
        if (null != zoneService.getById(divertTactics.getZoneId()) && 
                zoneService.getById(divertTactics.getZoneId()).getZoneType() == 1) {
            devVpn =  getDevVpn(divertTactics);
        }
        setVpnName(divertTactics, devVpn);
	    return devVpn;
	}
    // 初始化引流vpn参数列表
    private static Map<String, String> initVpnCmdParams(DivertTactics divertTactics, CmdParam tmpCmdParam, String cmdId,
            String vpnName) {
        // A non-empty vpnName switches the command ID to "VPN"+cmdId and adds vpnName and vpnType;
        // ipType is set either way. Example: vpnName "v1", IP "2001:db8::1", cmdId "ADD" gives ID
        // "VPNADD", vpnType vpn6-instance, ipType ipv6.
        Map<String, String> params = new HashMap<String, String>();
        if (!"".equals(vpnName)) {
            tmpCmdParam.setCmdID("VPN" + cmdId);
            params.put("vpnName", vpnName);
            if (IPUtil.isIpv4(divertTactics.getDivertIp())) {
                params.put("vpnType", "vpn-instance");
                params.put("ipType", "ip");
            } else {
                params.put("vpnType", "vpn6-instance");
                params.put("ipType", "ipv6");
            }
        } else {
            if (IPUtil.isIpv4(divertTactics.getDivertIp())) {
                params.put("ipType", "ip");
            } else {
                params.put("ipType", "ipv6");
            }
        }
        // The name used is written back into the tactic, so an empty name overwrites any earlier
        // one.
        divertTactics.setVpnName(vpnName);
        params.put("divertIp", divertTactics.getDivertIp());
        params.put("mask", divertTactics.getMask().toString());
        // The "next-hop" keyword and the nextHop value are added together, only for a non-empty
        // next hop; otherwise both are absent.
        if (divertTactics.getNextHop() != null && !"".equals(divertTactics.getNextHop())) {
            params.put("next-hop", "next-hop");
            params.put("nextHop", divertTactics.getNextHop());
        }
        return params;
    }

    /**
     * Fetches the device's VPN list and returns the first VPN in which isExistVpn finds a route
     * for ip/mask, or "" when the list is null or nothing matches. Each candidate costs one device
     * session and command.
     */
    private static String validateRealVpnName(Long devId, String ip, Integer mask) {
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService(
                "aticDeviceService", IAticDeviceService.class);
        List<String> cmdResultStrs = aticDeviceService.getVpnListFromDevice(devId);
        if (null == cmdResultStrs) {
            return "";
        }
        for (int i = 0; i < cmdResultStrs.size(); i++) {
            if (isExistVpn(devId, ip, mask, cmdResultStrs.get(i)) == true) {
                return cmdResultStrs.get(i);
            }
        }
        return "";
    }

    private static boolean isExistVpn(Long devId, String ip, Integer mask, String vpnName){
        // Returning false for a null or empty name sends getDevVpn on to validateRealVpnName when
        // no included VPN was found.
        if(null == vpnName || vpnName.equals("")){
            return false;
        }
        List<String> commands = new ArrayList<String>();
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        Map<String, String> params = new HashMap<String, String>();
        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID("VPNCHECK");
        // An address that is neither IPv4 nor IPv6 gets no ipType, only a log line.
        if (IPUtil.isIpv4(ip)) {
            params.put("ipType", "ip");
        } else {
            if (IPUtil.isIpv6(ip)) {
                params.put("ipType", "ipv6");
            } else {
            	LOG.info("ip type default is IPV4. ip: " + ip);
            }
        }
        params.put("vpnName", vpnName);
        params.put("divertIp", ip);
        params.put("mask", mask.toString());
        tmpCmdParam.setParams(params);
        paramList.add(tmpCmdParam);
        // The "VPNCHECK" ID is translated from the same "divertTactics" entry, and only its first
        // line is run.
        commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertTactics", paramList));
        String commandStr = commands.get(0);

        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService(
                "aticDeviceService", IAticDeviceService.class);
        DeviceProxy proxy = null;
        try {
            proxy = DeviceProxyFactory.createDeviceProxy(devId, aticDeviceService);
            LOG.info("vpncheck command is " + commandStr);
            String cmdResult = proxy.executeCommand(commandStr);
            // The VPN counts as present when the output contains the route-table header or
            // "Summary Count "; any other output gives false.
            if(cmdResult.contains("Route Flags: R - relay, D - download to fib")
                    || cmdResult.contains("Summary Count ")){
                return true;
            }
            return false;
        } finally {
            if (proxy != null) {
                proxy.close();
            }
        }
    }

	/**
	 * 根据ip子网掩码匹配所属防护域名称
	 * @param ip
	 * @param mask
	 * @return 防护域名称，未匹配时返回"--"
	 */
	public static String getZoneInfoByIpMask( String ip, int mask) {
		String zoneName = null;
		IZoneService service = ZoneReferUtil.getZoneService();
		Long zoneId = service.getZoneIdByIpAndMask(ip, mask);
		// No zone covering ip/mask yields "--"; otherwise the name comes from
		// ZoneReferUtil.getById.
		if (null == zoneId) {
			zoneName = "--";
		} else {
			ZoneInfoForm zoneInfo = ZoneReferUtil.getById(zoneId);
			zoneName = zoneInfo.getZoneName();
		}
		return zoneName;
	}

	/**
	 * 获取设备重试休眠时间
	 *
	 * @return 休眠时间（毫秒）
	 */
	public static int getRetryDivertSleepTime() {
		IDateTableFileService service = ZoneReferUtil.getDateTableFileService();
		// Example: a configured value of 5 yields 5000.
		int sleepTime = service.getRetryDivertSleepTime() * ONE_THOUSAND;
		return sleepTime;
	}

	/**
	 * 设备忙碌需要重试
	 *
	 * @param statusCode
	 * @param errorInfo
	 * @return
	 */
	public static boolean isDeviceBusying(int statusCode, RestErrorInfo errorInfo) {
		// A listed status code returns false even when the message reports a busy system;
		// otherwise only one of the three messages in isBusy gives true.
		if (codeList.contains(statusCode)) {
			return false;
		}
		if (null == errorInfo) {
			return false;
		}
		String errorMessage = errorInfo.getErrorMessage();
		if (isBusy(errorMessage)) {
			return true;
		}
		return false;
	}

    public static boolean isNumberLimitMax(int statusCode, RestErrorInfo errorInfo) {
        if (codeList.contains(statusCode)) {
            return false;
        }
        if (null == errorInfo) {
            return false;
        }
        String errorMessage = errorInfo.getErrorMessage();

        // Only this message text counts; a null or empty message returns false.
        if (!StringUtils.isEmpty(errorMessage) &&
                errorMessage.contains("Error: The number of IP addresses of traffic diversion reaches limit already")) {
            return true;
        }
        return false;
    }

	public static String parseIpFromErrorPath(String errorPath){
        if(null == errorPath || errorPath.indexOf("ip-address:\"") <= 1){
            return "";
        }
        String firstStr = errorPath.substring(errorPath.indexOf("ip-address:\"") + 12);
        String[] str = firstStr.split("\"");
	    return str[0];
    }

	private static boolean isBusy(String errorMessage) {
        // Matching is by substring, so each message must appear verbatim, including its "Info: "
        // prefix where present.
        return !StringUtils.isEmpty(errorMessage)
                && (errorMessage.contains("Info: The system is busy in collecting the current configuration. Please wait...")
                || errorMessage.contains("The system is busy in saving or comparing the current configuration. Please wait...")
                || errorMessage.contains("Info: The configuration is being recovering, please wait."));
    }

    private static void addToParamList(String cmdId, List<CmdParam> paramList, DivertTactics divertTactics,
            CmdParam tmpCmdParam, String devVpn) {
        Map<String, String> params = null;
        // An empty devVpn falls back to the tactic's stored VPN name; any other value replaces it.
        if ("".equals(devVpn)) {
            params = initVpnCmdParams(divertTactics, tmpCmdParam, cmdId, divertTactics.getVpnName());
        } else {
            params = initVpnCmdParams(divertTactics, tmpCmdParam, cmdId, devVpn);
        }
        tmpCmdParam.setParams(params);
        paramList.add(tmpCmdParam);
    }
    
    private static void setDivertIp(DivertTactics divertTactics) {
        if (divertTactics.getDivertIp().contains("/")) {
            divertTactics.setDivertIp(divertTactics.getDivertIp().split("/")[0]);
        }
    }

    private static String getDevVpn(DivertTactics divertTactics, IVpnDeviceService vpnDeviceService) {
        // Looks up the included VPN with a host prefix (32 or 128) but confirms it on the device
        // with the tactic's own mask; if that VPN is missing there, every VPN on the device is
        // tried instead.
        String vpnName = vpnDeviceService.getIncludedVpn(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                divertTactics.getDivertIp(), (IPUtil.isIpv4(divertTactics.getDivertIp())) ? 32 : 128);
        //判断vpn是否设备上
        if (isExistVpn(divertTactics.getDeviceId(), divertTactics.getDivertIp(), divertTactics.getMask(), vpnName) == true) {
            return vpnName;
        } else {
            return AticDiversionUtil.validateRealVpnName(divertTactics.getDeviceId(), divertTactics.getDivertIp(),
                    divertTactics.getMask());
        }
    }
    
    private static void setVpnName(DivertTactics divertTactics, String devVpn) {
        if (!"".equals(devVpn)) {
            divertTactics.setVpnName(devVpn);
        }
    }
    
    private static String getDevVpn(DivertTactics divertTactics) {
        String devVpn = "";
        // Takes the service from ZoneReferUtil rather than ServiceContext. Returns null for an
        // excluded IP, the resolved name when included, and "" otherwise.
        IVpnDeviceService vpnDeviceService = ZoneReferUtil.getVpnDeviceService();
        //判断是否在排除名单中
        if (vpnDeviceService.isVpnExcluded(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                divertTactics.getDivertIp(), IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128)) {
            return null;
        }
        //判断是否在包含名单中
        if (vpnDeviceService.isVpnIncluded(divertTactics.getDeviceId(), divertTactics.getZoneId())) {
        	devVpn = getDevVpn(divertTactics, vpnDeviceService);
        } else {
            LOG.info("IP is not in include list. Ip is " + divertTactics.getDivertIp());
        }
        return devVpn;		
	}
}
