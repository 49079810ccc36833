package com.huawei.atic.secne.protocol;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.plat.template.webapp.TelnetTemplateVO;
import com.huawei.atic.plat.template.webapp.TemplateVO;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

public class ManageProtocalAction extends BaseAction {
	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
	private transient TemplateVO snmpTemplate = null;
	private transient TelnetTemplateVO telnetTemplate = null;
	private transient FtpVO ftpTemplate = null;
	private String adminId = null;
	private String logIp = null;
	private String ipAddress = null;
	private String testOid = null;
	private String sshPublicKey;
	private String logPwd = null;
	private int deviceType;
	private int logSwitchValue;
	private transient IAticDeviceService aticDeviceService;
	private String addNeTestFlag = "false";

	private String authMode;
	private String prototolType;
	private String port;
	private String deviceLoginUser;
	private String deviceLoginPwd;
	private String protocolVersion;
	private String loginTimeout;
	private String responseTimeout;
	private String versionType;
	private String retries;
	private String timeout;
	private String snmpReadComm;
	private String snmpWriteComm;
	private String v3securityName;
	private String v3contextName;
	private String v3contextEngineId;
	private String v3authProtocol;
	private String v3authPwd;
	private String v3encryptProtocol;
	private String v3encryptPwd;
	private transient ICollectorService collectorService;
	private transient ISysOptLog sysLogService;

	/**
	 * This validates snmpTemplate with a lighter rule set than snmpValidate1. The community
	 * strings and v3 passwords use validateRouterPwd, and v3 fields are checked only when present.
	 */
	public boolean snmpValidate() {
		// When the flag is the string "true", the template is rebuilt from the individual request
		// fields and replaces any injected snmpTemplate. Any other value, including null, leaves
		// the existing template in use. Each Integer.parseInt throws NumberFormatException on a
		// null or non-numeric field.
		if ("true".equals(addNeTestFlag)) {
			snmpTemplate = new TemplateVO();
			snmpTemplate.setPort(Integer.parseInt(port));
			snmpTemplate.setVersion(Integer.parseInt(versionType));
			snmpTemplate.setRetries(Integer.parseInt(retries));
			snmpTemplate.setTimeout(Integer.parseInt(timeout));
			// Only the exact string "3" selects the v3 fields; any other version string stores the
			// community strings instead.
			if ("3".equals(versionType)) {
				snmpTemplate.setSecurityName(v3securityName);
				snmpTemplate.setContextName(v3contextName);
				snmpTemplate.setContextEngineId(v3contextEngineId);
				snmpTemplate.setAuthProtocol(v3authProtocol);
				snmpTemplate.setAuthPwd(v3authPwd);
				snmpTemplate.setEncryptProtocol(v3encryptProtocol);
				snmpTemplate.setEncryptPwd(v3encryptPwd);
			} else {
				snmpTemplate.setReadComm(snmpReadComm);
				snmpTemplate.setWriteComm(snmpWriteComm);
			}
		}

		if (null != snmpTemplate) {
			SnmpPara snmpPara = snmpTemplate.getSnmpTemplate();
			int version = snmpPara.getVersion();
			// The regex accepts a single digit from 0 to 3, but only 0, 1 and 3 get further
			// checks; version 2 passes with no credential validation at all.
			String versionRegex = "^[0-3]{1}$";
			if (!String.valueOf(version).matches(versionRegex)) {
				logger.error("version validation failed, version = " + version);
				return false;
			}

			if ((0 == version) || (1 == version)) {
				String readComm = snmpPara.getReadComm();
				if (!validateRouterPwd(readComm)) {
					return false;
				}

				String writeComm = snmpPara.getWriteComm();
				if (!validateRouterPwd(writeComm)) {
					return false;
				}
			} else if (3 == version) {
				String securityName = snmpPara.getSecurityName();
				if (StringUtils.isNotBlank(securityName)) {
					// Inside a character class "|" is a literal, not alternation, so the pipe
					// character itself is accepted, as are "^" and the braces; "\\-" keeps the
					// hyphen from forming a range.
					String securityNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
					if (!securityName.matches(securityNameRegex)) {
						logger.error("securityName validation failed, securityName = "
								+ getcleanedMessage(securityName));
						return false;
					}

					// Lengths of 65 or more are rejected, so at most 64 characters are accepted;
					// the same limit applies to contextName and contextEngineId below.
					if (securityName.length() >= 65) {
						logger.error("securityName validation failed, securityName = "
								+ getcleanedMessage(securityName));
						return false;
					}
				}

				String contextName = snmpPara.getContextName();
				if (StringUtils.isNotBlank(contextName)) {
					String contextNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
					if (!contextName.matches(contextNameRegex)) {
						logger.error("contextName validation failed, contextName = "
								+ getcleanedMessage(contextName));
						return false;
					}

					if (contextName.length() >= 65) {
						logger.error("contextName validation failed, contextName = "
								+ getcleanedMessage(contextName));
						return false;
					}
				}

				String contextEngineId = snmpPara.getContextEngineId();
				if (StringUtils.isNotBlank(contextEngineId)) {
					String contextEngineIdRegex = "^[A-Fa-f0-9]+$";
					if (!contextEngineId.matches(contextEngineIdRegex)) {
						logger.error("contextEngineId validation failed, contextEngineId = "
								+ getcleanedMessage(contextEngineId));
						return false;
					}

					if (contextEngineId.length() >= 65) {
						logger.error("contextEngineId validation failed, contextEngineId = "
								+ getcleanedMessage(contextEngineId));
						return false;
					}
				}

				String authProtocol = snmpPara.getAuthProtocol();
				if (StringUtils.isNotBlank(authProtocol)) {
					// Only the two exact, case-sensitive names are accepted; a blank authProtocol
					// skips the auth and encryption checks entirely.
					if (!("HMACMD5".equals(authProtocol)) && !("HMACSHA".equals(authProtocol))) {
						logger.error("authProtocol validation failed");
						return false;
					}

					String authPwd = snmpPara.getAuthPwd();
					if (!validateRouterPwd(authPwd)) {
						return false;
					}

					String encryptProtocol = snmpPara.getEncryptProtocol();
					// Encryption is checked only inside the authProtocol branch, so an
					// encryptProtocol given without an authProtocol is never validated.
					if (StringUtils.isNotBlank(encryptProtocol)) {
						if (!("AES256".equals(encryptProtocol)) && !("AES128".equals(encryptProtocol))
								&& !("DES".equals(encryptProtocol))) {
							logger.error("encryptProtocol validation failed");
							return false;
						}

						String encryptPwd = snmpPara.getEncryptPwd();
						if (!validateRouterPwd(encryptPwd)) {
							return false;
						}
					}
				}
			}
		} else {
			logger.error("snmpTempate is null");
			return false;
		}

		return true;
	}

	/**
	 * SNMP模板校验
	 * 
	 * @return boolean
	 */
	public boolean snmpValidate1() {
		if ("true".equals(addNeTestFlag)) {
			snmpTemplate = new TemplateVO();
			snmpTemplate.setPort(Integer.parseInt(port));
			snmpTemplate.setVersion(Integer.parseInt(versionType));
			snmpTemplate.setRetries(Integer.parseInt(retries));
			snmpTemplate.setTimeout(Integer.parseInt(timeout));
			if ("3".equals(versionType)) {
				snmpTemplate.setSecurityName(v3securityName);
				snmpTemplate.setContextName(v3contextName);
				snmpTemplate.setContextEngineId(v3contextEngineId);
				snmpTemplate.setAuthProtocol(v3authProtocol);
				snmpTemplate.setAuthPwd(v3authPwd);
				snmpTemplate.setEncryptProtocol(v3encryptProtocol);
				snmpTemplate.setEncryptPwd(v3encryptPwd);
			} else {
				snmpTemplate.setReadComm(snmpReadComm);
				snmpTemplate.setWriteComm(snmpWriteComm);
			}
		}

		Pattern p1 = Pattern.compile("[a-zA-Z]+");
		Pattern p2 = Pattern.compile("[0-9]+");
		// These three patterns demand at least one letter, one digit and one symbol. The symbol
		// set here includes quotes, parentheses and "&", but regexPwd below does not, so a value
		// whose only symbols come from those is rejected by the final match.
		Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
		String regexPwd = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
		if (null != snmpTemplate) {
			SnmpPara snmpPara = snmpTemplate.getSnmpTemplate();
			int version = snmpPara.getVersion();
			String versionRegex = "^[0-3]{1}$";
			if (!String.valueOf(version).matches(versionRegex)) {
				logger.error("version validation failed, version = " + version);
				return false;
			}

			if ((0 == version) || (1 == version)) {
				String readComm = snmpPara.getReadComm();
				if (!validatePwd(readComm)) {
					return false;
				}

				String writeComm = snmpPara.getWriteComm();
				// This rejects a non-empty writeComm made only of whitespace. An empty or null
				// writeComm is allowed, so the write community is optional here, unlike readComm.
				if ((null != writeComm) && !writeComm.isEmpty() && writeComm.trim().equals("")) {
					return false;
				}

				if (StringUtils.isNotBlank(writeComm)) {
					// The check is "> 0", so a space at index 0 is not caught here; regexPwd later
					// rejects any space anyway.
					if (writeComm.indexOf(' ') > 0) {
						logger.error("writeComm validation failed");
						return false;
					}

					// The accepted length is 6 to 64 inclusive, e.g. "abc1!x" (6 characters)
					// passes and a 65-character value fails.
					if (writeComm.length() < 6 || writeComm.length() >= 65) {
						logger.error("writeComm validation failed");
						return false;
					} else {
						Matcher m1 = p1.matcher(writeComm);
						Matcher m2 = p2.matcher(writeComm);
						Matcher m3 = p3.matcher(writeComm);
						if (m1.find() && m2.find() && m3.find()) {
							if (!writeComm.matches(regexPwd)) {
								return false;
							}
						} else {
							logger.error("writeComm validation failed");
							return false;
						}
					}
				}
			} else if (3 == version) {
				String securityName = snmpPara.getSecurityName();
				// Unlike snmpValidate, this method requires a non-blank securityName for v3.
				if (!StringUtils.isNotBlank(securityName)) {
					logger.error("securityName is null");
					return false;
				}
				String securityNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
				if (!securityName.matches(securityNameRegex)) {
					logger.error("securityName validation failed, securityName = " + getcleanedMessage(securityName));
					return false;
				}

				if (securityName.length() >= 65) {
					logger.error("securityName validation failed, securityName = " + getcleanedMessage(securityName));
					return false;
				}

				String contextName = snmpPara.getContextName();
				if (StringUtils.isNotBlank(contextName)) {
					String contextNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
					if (!contextName.matches(contextNameRegex)) {
						logger.error("contextName validation failed, contextName = "
								+ getcleanedMessage(contextName));
						return false;
					}

					if (contextName.length() >= 65) {
						logger.error("contextName validation failed, contextName = "
								+ getcleanedMessage(contextName));
						return false;
					}
				}

				String contextEngineId = snmpPara.getContextEngineId();
				if (StringUtils.isNotBlank(contextEngineId)) {
					String contextEngineIdRegex = "^[A-Fa-f0-9]+$";
					if (!contextEngineId.matches(contextEngineIdRegex)) {
						logger.error("contextEngineId validation failed, contextEngineId = "
								+ getcleanedMessage(contextEngineId));
						return false;
					}

					if (contextEngineId.length() >= 65) {
						logger.error("contextEngineId validation failed, contextEngineId = "
								+ getcleanedMessage(contextEngineId));
						return false;
					}
				}

				String authProtocol = snmpPara.getAuthProtocol();
				if (StringUtils.isNotBlank(authProtocol)) {
					if (!("HMACMD5".equals(authProtocol)) && !("HMACSHA".equals(authProtocol))) {
						logger.error("authProtocol validation failed, authProtocol = "
								+ getcleanedMessage(authProtocol));
						return false;
					}

					String authPwd = snmpPara.getAuthPwd();
					if (!validatePwd(authPwd)) {
						return false;
					}

					String encryptProtocol = snmpPara.getEncryptProtocol();
					if (StringUtils.isNotBlank(encryptProtocol)) {
						if (!("AES256".equals(encryptProtocol)) && !("AES128".equals(encryptProtocol))
								&& !("DES".equals(encryptProtocol))) {
							logger.error("encryptProtocol validation failed, encryptProtocol = "
									+ getcleanedMessage(encryptProtocol));
							return false;
						}

						String encryptPwd = snmpPara.getEncryptPwd();
						if (!validatePwd(encryptPwd)) {
							return false;
						}
					}
				}
			}
		} else {
			logger.error("snmpTempate is null");
			return false;
		}

		return true;
	}

	public boolean validateOid() {
		// The "*" quantifier allows an empty match, but blank values are already rejected below.
		// The pattern accepts only digits and dots, so malformed forms such as ".." or a leading
		// dot still pass.
		String oidRegex = "^[\\d.]*$";
		if (StringUtils.isNotBlank(testOid)) {
			// Values up to 128 characters are accepted; 129 or more are rejected.
			if (testOid.length() > 128) {
				logger.error("testOid validation failed, testOid = " + getcleanedMessage(testOid));
				return false;
			}

			if (!testOid.matches(oidRegex)) {
				logger.error("testOid validation failed, testOid = " + getcleanedMessage(testOid));
				return false;
			}
		} else {
			logger.error("testOid validation failed, testOid is null");
			return false;
		}

		return true;
	}

	/**
	 * 设备日志上传参数校验
	 * 
	 * @return boolean
	 */
	public boolean processParaForLogIp() {
		if (null == logIp) {
			logger.error("logIp is null");
			return false;
		}

		// An empty logIp passes and means no address. Only null or a non-empty invalid address
		// fails.
		if (!logIp.equals("")) {
			if (!ipValidate(logIp)) {
				return false;
			}
		}

		// Single-digit matching confines deviceType to 1 through 9 and logSwitchValue to 0 through
		// 2; negative or multi-digit ints fail because their string form does not match.
		String deviceTypeRegex = "^[1-9]{1}$";
		if (!String.valueOf(deviceType).matches(deviceTypeRegex)) {
			logger.error("deviceType validation failed");
			return false;
		}
		String logSwitchValueRegex = "^[0-2]{1}$";

		if (!String.valueOf(logSwitchValue).matches(logSwitchValueRegex)) {
			logger.error("logSwitchValue validation failed");
			return false;
		}

		if (!validatePwd(logPwd)) {
			return false;
		}

		return true;
	}

	private boolean isCollectorIpExists(String devIp) {
		// A device id of -1L is passed, so the existence check compares against all collectors.
		if (collectorService.validateCollectorIpExist(-1L, devIp)) {
			return true;
		}
		return false;
	}

	private boolean isDeviceIpExists(String devIp) {
		if (null != aticDeviceService) {
			return aticDeviceService.checkIpAddress(devIp);
		}
		// Error code 570506 is thrown when the device service was not injected. This is unchecked
		// at the call site because the check never returns false.
		throw new LegoCheckedException(570506L);
	}

	private void setResponse() {
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setCharacterEncoding("utf-8");
		response.setContentType("text/html;charset=utf-8");
	}

	private void writeSysLog(AticDevice device, String operation, String detail, String[] para) {
		// This assumes a logged-in session. A missing "currentUser" attribute makes the
		// getUserName call below throw a NullPointerException.
		User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");

		// 日志打印
		SysOptLog oOptLog = new SysOptLog();
		oOptLog.setDate(new Date());
		oOptLog.setTarget(device.getName());
		oOptLog.setLevel(SysoplogLevel.normal.getValue());
		oOptLog.setModule("lego.dic.module.ResourceApplication");
		// This operation value is immediately overwritten by the next line, so only the operation
		// argument is recorded.
		oOptLog.setOperation("secne.dic.function.setlogIp");
		oOptLog.setOperation(operation);
		oOptLog.setDetail(detail + "");
		oOptLog.setDetailPara(para);
		oOptLog.setTargetLocal(false);
		// Every entry written through this helper is recorded with a failed result.
		oOptLog.setResult(SysoplogResultLevel.failed.getValue());
		oOptLog.setOperator(currentUser.getUserName());
		oOptLog.setTerminalIp(currentUser.getIpAdr());
		// 调用sdk
		if (null != sysLogService) {
			sysLogService.writeOptLog(oOptLog);
		} else {
			logger.error("ManageProtocalAction.java.writeSysLog(Update logIP) error. sysOpLog = sysOpLog");
		}
	}

	/**
	 * 校验系统管理员账号id
	 * 
	 * @return boolean
	 */
	public boolean validateAdminId() {
		// A null or non-numeric adminId fails through NumberFormatException; ids below 1,
		// including 0 and negatives, are rejected.
		long id = 0;
		try {
			id = Long.parseLong(adminId);
		} catch (NumberFormatException e) {
			return false;
		}

		if (id < 1) {
			return false;
		}

		return true;
	}

	/**
	 * 校验IP地址
	 * 
	 * @return boolean
	 */
	public boolean ipAddressValidate() {
		// A blank ipAddress is accepted, so the address is optional for this action.
		if (StringUtils.isNotBlank(ipAddress)) {
			if (!ipValidate(ipAddress)) {
				return false;
			}
		}

		return true;
	}

	private boolean ipValidate(String ip) {
		if (!AticUtil.validateIpv4(ip)) {
			if (!IPUtil.isIpv6(ip)) {
				return false;
			}
		}

		// The all-zero IPv6 address in this long form is refused. Shortened forms such as "::" are
		// not compared here.
		if (ip.equals("0:0:0:0:0:0:0:0")) {
			return false;
		}

		return true;
	}

	/**
	 * Telnet模板校验
	 * 
	 * @return boolean
	 */
	public boolean telnetValidate() {

		if ("true".equals(addNeTestFlag)) {
			telnetTemplate = new TelnetTemplateVO();
			telnetTemplate.setAuthMode(Integer.parseInt(authMode));
			telnetTemplate.setPrototolType(Integer.parseInt(prototolType));
			telnetTemplate.setPort(Integer.parseInt(port));

			telnetTemplate.setLoginUser(deviceLoginUser);
			telnetTemplate.setLoginPwd(deviceLoginPwd);
			telnetTemplate.setProtocolVersion(Integer.parseInt(protocolVersion));
			telnetTemplate.setLoginTimeout(Integer.parseInt(loginTimeout));
			telnetTemplate.setResponseTimeout(Integer.parseInt(responseTimeout));
		}

		// A template with no inner TelnetPara is treated the same as a missing template.
		if ((null == telnetTemplate) || (null == telnetTemplate.getTemplate())) {
			logger.error("telnetTemplate or telnetTemplate.getTemplate() is null");
			return false;
		}

		// Any non-empty private key on the template makes validation fail, so keys are only
		// accepted through sshPublicKey.
		if ((null != telnetTemplate.getUserPrivateKey()) && !"".equals(telnetTemplate.getUserPrivateKey())) {
			return false;
		}

		TelnetPara telnetPara = telnetTemplate.getTemplate();
		int protocolType = telnetPara.getProtocolType();
		String protocolTypeRegex = "^[0-1]{1}$";
		if (!String.valueOf(protocolType).matches(protocolTypeRegex)) {
			logger.error("protocolType validation failed, protocolType = " + protocolType);
			return false;
		}

		if (StringUtils.isNotBlank(sshPublicKey)) {
			String regex = "^[A-Z|a-z|0-9|\\/|\\+|\\=|\\||\\!|\\*|\\@|\\#|\\$|\\%|\\:|\\;|\\-|\\_|\\.]*$";
			// Searching from index 1 misses a space at position 0. The regex below has no space in
			// its class, so such a key still fails.
			if (sshPublicKey.indexOf(" ", 1) > -1) {
				return false;
			}

			if (!sshPublicKey.matches(regex)) {
				return false;
			}

			// Keys longer than 2048 characters are rejected after the character check.
			if (sshPublicKey.length() > 2048) {
				return false;
			}
		}

		String loginUser = telnetPara.getLoginUser();
		String loginUserRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
		if (StringUtils.isNotBlank(loginUser) && loginUser.matches(loginUserRegex)) {
			// "length() < 0" can never be true. Telnet users are allowed up to 33 characters,
			// while ftpValidate's ">= 33" caps FTP users at 32.
			if (loginUser.length() < 0 || loginUser.length() > 33) {
				logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
				return false;
			}
		} else {
			logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
			return false;
		}

		String loginPwd = telnetPara.getLoginPwd();
		if (!validatePwd(loginPwd)) {
			return false;
		}

		return true;
	}

	/**
	 * FTP模板校验
	 * 
	 * @return boolean
	 */
	public boolean ftpValidate() {
		if (null != ftpTemplate) {

			String loginUser = ftpTemplate.getLoginUser();
			String loginUserRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
			if (StringUtils.isNotBlank(loginUser) && loginUser.matches(loginUserRegex)) {
				// This check allows 1 to 32 characters, one fewer than the telnet user limit.
				if (loginUser.length() < 0 || loginUser.length() >= 33) {
					logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
					return false;
				}
			} else {
				logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
				return false;
			}

			String loginPwd = ftpTemplate.getLoginPwd();
			if (!validatePwd(loginPwd)) {
				return false;
			}
		} else {
			logger.error("ftpTemplate is null");
			return false;
		}

		return true;
	}

	/**
	 * 校验日志传输密码
	 * 
	 * @return boolean
	 */
	public boolean validateLogPwd() {
		Pattern p1 = Pattern.compile("[a-zA-Z]+");
		Pattern p2 = Pattern.compile("[0-9]+");
		Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
		String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
		// A null or blank log password passes, so this method treats the password as optional.
		// processParaForLogIp uses validatePwd instead.
		if (StringUtils.isNotBlank(logPwd)) {
			if (logPwd.indexOf(' ') > 0) {
				return false;
			}

			// The accepted length is 6 to 64 characters, with at least one letter, one digit and
			// one symbol, e.g. "abc12#".
			if (logPwd.length() < 6 || logPwd.length() >= 65) {
				return false;
			} else {
				Matcher m1 = p1.matcher(logPwd);
				Matcher m2 = p2.matcher(logPwd);
				Matcher m3 = p3.matcher(logPwd);
				if (m1.find() && m2.find() && m3.find()) {
					if (!logPwd.matches(regex)) {
						return false;
					}
				} else {
					return false;
				}
			}
		}

		return true;
	}

}
