package com.huawei.atic.secne.protocol;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.plat.template.webapp.TelnetTemplateVO;
import com.huawei.atic.plat.template.webapp.TemplateVO;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.common.SecNELogFactory;
import com.huawei.atic.secne.common.SecNEReportLogFactory;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ManageProtocalAction extends BaseAction {
	private transient IAticDeviceService aticDeviceService;

	private transient IResourceService resourceService;

	private transient IDiscoveryService discoveryService;

	private transient IAticDeviceNfaRouterService aticDeviceNfaRouterService;

	private transient ICollectorDeviceService collectorDeviceService;

	private transient IDefendGroupService defendGroupService;

	private transient TemplateVO snmpTemplate;

	private Long moid;

	private Integer sauthMode;

	private String ipAddress;

	private String deviceName;

	private String testOid;

	private transient TelnetTemplateVO telnetTemplate;

	private String sshPublicKey;

	private String addNeTestFlag = "false";

	/**
	 * 下发新增设备的集群配置，并将结果合并到批量操作结果中
	 */
	private void deployAddCommand(List<Long> idList, List<Long> addIdList, String secretKey) {
		List<AticDevice> nfaListExAdd = new ArrayList<Long>() == null ? null : new ArrayList<AticDevice>();
		List<AticDevice> addDeviceList = new ArrayList<AticDevice>();
		// 区分新增设备与已有设备
		for (Long mId : idList) {
			AticDevice aticDevice = aticDeviceService.getDeviceByMoid(mId);
			boolean isAdd = true;
			for (Long devId : addIdList) {
				if (devId.equals(mId)) {
					addDeviceList.add(aticDevice);
					isAdd = false;
					break;
				}
			}
			if (isAdd) {
				nfaListExAdd.add(aticDevice);
			}
		}
		List<BatchOperation> batchOpList = aticDeviceService.deployAntiDDoS1820NClusterInfo(addDeviceList,
				nfaListExAdd, moid, secretKey);
		AticDevice clusterDevice = aticDeviceService.getDeviceByMoid(moid);
		// 失败项统一以集群设备作为操作对象
		for (BatchOperation operation : batchOpList) {
			if (operation.getOptDetail().contains("The number of current rule exceeds maximum already")) {
				operation.setErrorCode(575004L);
			} else {
				operation.setErrorCode(575001L);
				operation.setDetailParam(new String[] { operation.getTargetName() });
			}
			operation.setTargetName(clusterDevice.getName());
			operation.setTargetId(clusterDevice.getMoId());
		}
		batchOpList.addAll(batchOperationResult.getResult());
		batchOperationResult.setResult(batchOpList);
		batchOperationResult.setTotalCount(addDeviceList.size() + nfaListExAdd.size()
				+ batchOperationResult.getTotalCount());
		batchOperationResult.setFailCount(batchOpList.size());
		batchOperationResult.setSucceedCount(batchOperationResult.getTotalCount() - batchOperationResult.getFailCount());
	}

	/**
	 * 解除设备与采集器、防护组及NFA/路由器的关联关系
	 */
	private void unboundNfaRelation(List<Long> idList) {
		for (Long id : idList) {
			Long collectorId = collectorDeviceService.getCollectorIdByDevId(id);
			if (null != collectorId) {
				List<Long> devIdList = new ArrayList<Long>();
				devIdList.add(id);
				collectorDeviceService.delDeviceAccess(collectorId, devIdList);
			}
		}
		List<DefendGroupForm> defendGroupForms = defendGroupService.getAll();
		for (DefendGroupForm defendGroupForm : defendGroupForms) {
			String idString = defendGroupForm.getDevices();
			for (Long id : idList) {
				if (idString.contains(String.valueOf(id))) {
					// 防护组只包含该设备时删除整个防护组
					if (!idString.contains(",")) {
						defendGroupService.delById(defendGroupForm.getId());
						continue;
					}
					defendGroupService.updateDefendGroupByDevId(defendGroupForm.getId(), id);
				}
			}
		}
		for (Long id : idList) {
			AticDevice aticDevice = aticDeviceService.getDeviceByMoid(id);
			if (aticDevice.getDeviceType() == 8) {
				aticDeviceNfaRouterService.deleteByNfaId(id);
				continue;
			}
			aticDeviceNfaRouterService.deleteByRouterId(id);
		}
	}

	/**
	 * 保存SNMP协议配置
	 */
	public void saveSnmp() {
		String operation = "secne.dic.function.setsnmp";
		String module = "lego.dic.module.ResourceApplication";
		Node neNode = null;
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		String[] temp = new String[2];
		try {
			// 安全校验
			List<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moid);
			BisUtil.checkUserSecurity(moIdList);
			neNode = resourceService.getDeviceDetailInfo(moid);
			SnmpPara sp = snmpTemplate.getSnmpTemplate();
			enCrytpSnmp(sp);
			if (neNode == null) {
				throw new LegoCheckedException(660020L);
			}
			temp[0] = neNode.getName();
			temp[1] = neNode.getIpAddress();
			// 当页面没有读团体名时，用数据库之前的值去修改
			if (sp.getVersion() != 3 && sp.getReadComm() == null) {
				sp.setReadComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getReadComm());
			}
			// 当页面没有写团体名时，用数据库之前的值去修改
			if (sp.getVersion() != 3 && sp.getWriteComm() == null) {
				sp.setWriteComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getWriteComm());
			}
			// 安全级别选择认证或加密时，需要将之前认证密码或加密密码带回给数据库
			if ((sp.getAuthProtocol() != null) && !sp.getAuthProtocol().isEmpty()) {
				// 安全级别选择认证加密或认证不加密时，若认证口令未编辑需要将之前认证口令带回给数据库
				if (sp.getAuthPwd() == null) {
					sp.setAuthPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getAuthPwd());
				}
			}
			if ((sp.getEncryptProtocol() != null) && !sp.getEncryptProtocol().isEmpty()) {
				// 安全级别选择认证加密时，若加密口令未编辑需要将之前加密口令带回给数据库
				if (sp.getEncryptPwd() == null) {
					sp.setEncryptPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getEncryptPwd());
				}
			}
			if (neNode.getManagementProtocolMap().containsKey(SnmpPara.class.getName())) {
				sp.setId(((Protocol) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getId());
				sp.setNode(neNode);
				discoveryService.modifyManagementProtocol(sp);
			} else {
				sp.setId(null);
				discoveryService.addManagementProtocol(sp, moid);
			}
			// 记录日志
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.info.sucess", temp[0],
					SysoplogLevel.normal.getValue(), true, null);
			SecNELogFactory.getInstance().info("save snmp--> " + temp[0] + ", ipAddress = " + temp[1]);
			// 将结果返回前台
			this.responseResult("success");
		} catch (LegoCheckedException ex) {
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.info.failed", temp[0],
					SysoplogLevel.normal.getValue(), false, ex);
			throw ex;

		} catch (Exception ex) {
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.cluster.info.failed", temp[0],
					SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
			throw ex;
		}
	}

	/**
	 * SNMP协议测试
	 */
	public void testSNMPProtocol() {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		// 从页面获得配置信息
		SnmpPara sp = snmpTemplate.getSnmpTemplate();
		enCrytpSnmp(sp);
		Node neNode = null;
		String operation = "secne.dic.function.snmp.test";
		String module = "lego.dic.module.ResourceApplication";
		String target = this.ipAddress;
		String[] temp = new String[2];
		try {
			if (!"true".equals(addNeTestFlag)) {
				List<Long> moIdList = new ArrayList<Long>();
				moIdList.add(moid);
				BisUtil.checkUserSecurity(moIdList);
				neNode = resourceService.getDeviceDetailInfo(moid);
			}
			if (!"true".equals(addNeTestFlag)) {
				// 当前网元不存在时
				if (neNode == null) {
					throw new LegoCheckedException(660020L);
				}
				temp[0] = neNode.getName();
				temp[1] = neNode.getIpAddress();
				// 当页面没有读团体名时，用数据库之前的值去修改
				if (sp.getVersion() != 3 && sp.getReadComm() == null) {
					sp.setReadComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getReadComm());
				}
				// 当页面没有写团体名时，用数据库之前的值去修改
				if (sp.getVersion() != 3 && sp.getWriteComm() == null) {
					sp.setWriteComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getWriteComm());
				}
				// 安全级别选择认证或加密时，需要使用之前的认证密码或加密密码
				if ((sp.getAuthProtocol() != null) && !sp.getAuthProtocol().isEmpty()) {
					// 安全级别选择认证加密或认证不加密时，需要使用之前的认证口令
					if (sp.getAuthPwd() == null) {
						sp.setAuthPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getAuthPwd());
					}
				}
				if ((sp.getEncryptProtocol() != null) && !sp.getEncryptProtocol().isEmpty()) {
					// 安全级别选择认证加密时，需要使用之前的加密口令
					if (sp.getEncryptPwd() == null) {
						sp.setEncryptPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName()))
								.getEncryptPwd());
					}
				}
			} else {
				temp[0] = deviceName;
				temp[1] = ipAddress;
			}
			target = temp[1];
			sp.setIsSnmpTest(true);
			boolean result = aticDeviceService.testSnmp(temp[1], sp);
			if (result) {
				this.responseResult(getText("lego.discover.testsuccess"));
				systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.test.success", temp[0],
						SysoplogLevel.normal.getValue(), true, null);
			} else {
				if (3 == sp.getVersion()) {
					systemOpeLog(operation, module, false, new String[] { sp.getSecurityName() },
							"lego.discover.snmpv3.testfailure", target, SysoplogLevel.normal.getValue(), false, null);
					this.responseResult(getText("lego.discover.snmpv3.testfailure", new String[] { sp.getSecurityName() }));
				} else {
					systemOpeLog(operation, module, false, new String[] { sp.getSecurityName() },
							"lego.discover.snmpv12.testfailure", target, SysoplogLevel.normal.getValue(), false, null);
					this.responseResult(getText("lego.discover.snmpv12.testfailure"));
				}
			}
		} catch (LegoCheckedException ex) {
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.test.failed", target,
					SysoplogLevel.normal.getValue(), false, ex);
			throw new LegoCheckedException(ex.getErrorCode(), ex);
		} catch (Exception e) {
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.test.failed", target,
					SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(e));
			SecNEReportLogFactory.getInstance().error("test snmp!" + e.getMessage());
			throw new LegoCheckedException(660052L, e);
		}
	}

	/**
	 * SNMP协议配置保存
	 */
	public void saveSnmp(SnmpPara sp) {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		// 根据ID号取网元
		Node neNode = resourceService.getDeviceDetailInfo(moid);
		if (neNode == null) {
			throw new LegoCheckedException(660020L);
		}
		if (neNode.getManagementProtocolMap().containsKey(SnmpPara.class.getName())) {
			sp.setId(((Protocol) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getId());
			sp.setNode(neNode);
			discoveryService.modifyManagementProtocol(sp);
		} else {
			sp.setId(null);
			discoveryService.addManagementProtocol(sp, moid);
		}

		String[] temp = new String[2];
		temp[0] = neNode.getName();
		temp[1] = neNode.getIpAddress();
		getOperateLog().normal("secne.dic.function.setsnmp", "lego.dic.module.ResourceApplication", temp[0], false,
				"secne.log.module.ne.protocol.snmp.info.sucess", temp);
		SecNELogFactory.getInstance().info("save snmp--> " + temp[0] + ", ipAddress = " + temp[1]);

	}

	/**
	 * 测试SNMP OID
	 */
	public void testSNMPOID() {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		// 从页面获得配置信息
		SnmpPara sp = snmpTemplate.getSnmpTemplate();
		enCrytpSnmp(sp);
		Node neNode = resourceService.getDeviceDetailInfo(moid);
		// 当前网元不存在时
		if (null == neNode) {
			throw new LegoCheckedException(660020L);
		}

		// 当页面没有读团体名时，用数据库之前的值去修改
		if (3 != sp.getVersion() && null == sp.getReadComm()) {
			sp.setReadComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getReadComm());
		}

		// 当页面没有写团体名时，用数据库之前的值去修改
		if (3 != sp.getVersion() && null == sp.getWriteComm()) {
			sp.setWriteComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getWriteComm());
		}

		// 安全级别选择认证或加密时，需要使用之前的认证密码或加密密码
		if ((null != sp.getAuthProtocol()) && !sp.getAuthProtocol().isEmpty()) {
			// 安全级别选择认证加密或认证不加密时，需要使用之前的认证口令
			if (null == sp.getAuthPwd()) {
				sp.setAuthPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getAuthPwd());
			}
		}

		if ((null != sp.getEncryptProtocol()) && !sp.getEncryptProtocol().isEmpty()) {
			// 安全级别选择认证加密时，需要使用之前的加密口令
			if (null == sp.getEncryptPwd()) {
				sp.setEncryptPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getEncryptPwd());
			}
		}

		try {
			String result = aticDeviceService.testSnmpOid(this.ipAddress, sp, testOid);
			if (!StringUtils.isEmpty(result)) {
				this.responseResult("success," + result);
			} else {
				this.responseResult("failure," + getText("lego.discover.testfailure"));
			}
		} catch (Exception e) {
			SecNEReportLogFactory.getInstance().error("test snmp testOid!" + e.getMessage());
			throw new LegoCheckedException(660052L, e);
		}
	}

	/**
	 * 保存Telnet协议配置
	 */
	public void saveTelnet(TelnetPara sp) {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moid);
		BisUtil.checkUserSecurity(moIdList);

		// 根据ID号取网元
		Node neNode = resourceService.getDeviceDetailInfo(moid);
		if (neNode == null) {
			getOperateLog().normal("secne.dic.function.settelnet", "lego.dic.module.ResourceApplication", null, false,
					"secne.log.module.ne.protocol.telnet.info.failed", null);
			throw new LegoCheckedException(660020L);
		}
		if (neNode.getManagementProtocolMap().containsKey(TelnetPara.class.getName())) {
			sp.setId(((Protocol) neNode.getManagementProtocolMap().get(TelnetPara.class.getName())).getId());
			sp.setNode(neNode);
			discoveryService.modifyManagementProtocol(sp);
		} else {
			sp.setId(null);
			discoveryService.addManagementProtocol(sp, moid);
		}

		String[] temp = new String[2];
		temp[0] = neNode.getName();
		temp[1] = neNode.getIpAddress();
		getOperateLog().normal("secne.dic.function.settelnet", "lego.dic.module.ResourceApplication", temp[0], false,
				"secne.log.module.ne.protocol.telnet.info.sucess", temp);
		SecNELogFactory.getInstance().info("save Telnet--> " + temp[0] + ", ipAddress = " + temp[1]);
	}

	/**
	 * Telnet协议测试
	 */
	public void testTelnetProtocol() {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");

		String operation = "secne.dic.function.telnet.test";
		String module = "lego.dic.module.ResourceApplication";
		String target = this.ipAddress;

		// ssh时使用页面选择的认证方式
		if (telnetTemplate.getPrototolType() == 1) {
			telnetTemplate.setAuthMode(sauthMode);
		}

		// 从页面获得配置信息
		TelnetPara sp = telnetTemplate.getTemplate();
		enCrytpTelnet(sp);
		try {
			if (sp.getProtocolType() == 0 && sp.getPort() != 23) {
				throw new LegoCheckedException(660050L);
			}
			if (!"true".equals(addNeTestFlag)) {
				List<Long> moIdList = new ArrayList<Long>();
				moIdList.add(moid);
				BisUtil.checkUserSecurity(moIdList);

				// IP地址与当前网元不一致时
				AticDevice device = aticDeviceService.getDeviceByMoid(moid);
				if (!ipAddress.equals(device.getIpAddress())) {
					throw new LegoCheckedException(660050L);
				}
				target = device.getName();
				Node neNode = resourceService.getDeviceDetailInfo(moid);
				// 当前网元不存在时
				if (neNode == null) {
					throw new LegoCheckedException(660020L);
				}

				if (sp.getProtocolType() == 0) {
					// 登录密码未更改时，使用之前的登录密码
					if (sp.getAuthMode() != 0 && sp.getLoginPwd() == null) {
						sp.setLoginPwd(((TelnetPara) neNode.getManagementProtocolMap().get(TelnetPara.class.getName()))
								.getLoginPwd());
					}
				}

				if (sp.getProtocolType() == 1) {
					// 密码登录方式时，若登录密码未更改，则使用之前的登录密码
					if (sp.getAuthMode() == 0 && sp.getLoginPwd() == null) {
						sp.setLoginPwd(((TelnetPara) neNode.getManagementProtocolMap().get(TelnetPara.class.getName()))
								.getLoginPwd());
					}
					// 公钥登录方式时，若私钥密码未修改，则使用之前的私钥密码
					if (sp.getAuthMode() == 1 && sp.getPrivateKeyPwd() == null) {
						sp.setPrivateKeyPwd(((TelnetPara) neNode.getManagementProtocolMap()
								.get(TelnetPara.class.getName())).getPrivateKeyPwd());
					}
					
					// 设置页面传入的主机公钥
					String sshKey = AticUtil.replaceBlank(sshPublicKey.trim());
					if(!AticUtil.isNull(sshKey)){
						sp.setHostKey(sshKey);
					}
				}

				// 开启特权后，若特权密码未更改，则使用之前的特权密码
				if (sp.isIsEnable() && sp.getPrivilegePwd() == null) {
					sp.setPrivilegePwd(((TelnetPara) neNode.getManagementProtocolMap().get(TelnetPara.class.getName()))
							.getPrivilegePwd());
				}
			}

			boolean result = aticDeviceService.testTelnet(this.ipAddress, sp);
			if (result) {
				systemOpeLog(operation, module, false, new String[] { target }, "lego.discover.testsuccess", target,
						SysoplogLevel.normal.getValue(), true, null);
				this.responseResult(getText("lego.discover.testsuccess"));
			} else {
				systemOpeLog(operation, module, false, new String[] { target }, "lego.discover.testfailure", target,
						SysoplogLevel.normal.getValue(), false, null);
				this.responseResult(getText("lego.discover.testfailure"));
			}
		} catch (LegoCheckedException e) {
			systemOpeLog(operation, module, false, new String[] { target }, "lego.discover.testfailure", target,
					SysoplogLevel.normal.getValue(), false, e);
			throw new LegoCheckedException(e.getErrorCode(), e);
		} catch (Exception e) {
			systemOpeLog(operation, module, false, new String[] { target }, "lego.discover.testfailure", target,
					SysoplogLevel.normal.getValue(), false, e);
			SecNEReportLogFactory.getInstance().error("test telnet!" + e.getMessage());
			throw new LegoCheckedException(660050L, e);
		}
	}
}
