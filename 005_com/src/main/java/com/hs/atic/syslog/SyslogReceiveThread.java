/*
 * Polls the TCP and UDP syslog servers every two seconds, matches each message against regex rules
 * loaded once at thread start, and builds an entity from the match by reflection. Table-full
 * entities raise device alarms at once. Every other entity is queued in SyslogRepository for
 * storage, and device logs and anomaly records are also forwarded to the syslog servers flagged
 * for that kind. A static map from device IP to device id gates which senders produce entities at
 * all. It is rebuilt about every ten seconds, and the same pass pushes a whitelist of those IPs to
 * both servers.
 */
package com.hs.atic.syslog;

import com.hs.atic.bis.service.LogAlarmHandler;
import com.hs.atic.syslog.entity.DevSendSysLogEntity;
import com.hs.atic.syslog.entity.DevSrcOrDstIpFullEntity;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.syslog.entity.SyslogRuleEntity;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.secsyslog.SysLogObj;
import com.huawei.secsyslog.SysLogServer;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 接收Syslog处理
 * 
 */
public class SyslogReceiveThread extends Thread {
    /**
     * 设备数据
     */
    private static Map<String, Long> deviceMap = new HashMap<String, Long>();

    /**
     * 下次刷新时间
     */
    private static long nextRefreshTime = System.currentTimeMillis();

    /**
     * 设备刷新间隔
     */
    private static int intervalTime = 10000;

    /**
     * LOG
     */
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * SyslogServer
     */
    private SysLogServer tcpSysLogServer = null;

    /**
     * SyslogServer
     */
    private SysLogServer udpSysLogServer = null;

    /**
     * 设备信息操作接口
     */
    private IAticDeviceService aticDeviceService;

    /**
     * SYSLOG解析规则列表
     */
    private List<SyslogRuleEntity> syslogRuleList = new ArrayList<SyslogRuleEntity>();
    
    /**
     * 实现syslog发送的服务
     */
    private ISyslogSendService syslogSendService;
    
    private String protocol = "udp";
    
    private int maxBufferSize = 100000;
    
    /**
     * Rebuilt by refreshDeviceSet together with deviceMap, and handed to both servers after each
     * refresh.
     */
    private List<String> whiteList = new ArrayList<String>();
    
    /**
     * Receives the source-IP and destination-IP table-full alarms built in
     * processDevSrcOrDstIpFullObj.
     */
    private LogAlarmHandler logAlarmHandler;   
    
    
    public ISyslogSendService getSyslogSendService() {
		return syslogSendService;
	}

	public void setSyslogSendService(ISyslogSendService syslogSendService) {
		this.syslogSendService = syslogSendService;
	}

	/**
	 * 数据处理
	 * 
	 * @param data
	 *            数据
	 */
	public void dealRecvData(List<SysLogObj> data) {
		try {

			String srcIp = null;
			String msg = null;
			// The raw message is encoded with the platform default charset before it is wrapped
			// for forwarding.
			String csn = Charset.defaultCharset().name();
			// The forwarding targets are read once per batch. keys and values are parallel lists
			// paired by index, so values must hold at least as many entries as keys. No keys
			// leaves the map null, which turns forwarding off for the whole batch while storage
			// goes on.
			Map<String, Object> keysAndValuesMap = syslogSendService.getSyslogServerMapKeysAndValues();
			  List<String> keys = (List)keysAndValuesMap.get("keys");
			  List<SyslogServerEntity> values = (List)keysAndValuesMap.get("values");
			  Map<String, SyslogServerEntity> syslogServerMap = new HashMap<String, SyslogServerEntity>();
			  if ((null == keys) || (keys.size() == 0)) {
			      syslogServerMap = null;
			  } else {
			      for (int i = 0; i < keys.size(); i++) {
			          syslogServerMap.put(keys.get(i), values.get(i));
			      }
			  }
			for (SysLogObj sysLogObj : data) {
				srcIp = sysLogObj.getSrcIp();
				msg = sysLogObj.getMsg();

				// A null result means no rule matched, the sending IP is not a known device, or
				// the reflection step failed.
				Object obj = dealwithPacket(srcIp, msg);

				if (obj != null) {
					if (obj instanceof DevSrcOrDstIpFullEntity) {
						processDevSrcOrDstIpFullObj(obj);
					} else {
						// Queued before any forwarding check, so an entry is stored even when no
						// server takes it; addSyslog silently drops it once the queue is full. The
						// bytes forwarded come from the untrimmed msg, not from the trimmed detail
						// kept in the entity.
						SyslogRepository.addSyslog(obj);
						byte[] syslog = msg.getBytes(csn);
						if (obj instanceof DevSendSysLogEntity) {
						    DevSendSysLogEntity tempObj = (DevSendSysLogEntity)obj;
	                          // Device logs from the "_system_" user are stored but never
	                          // forwarded; continue moves straight to the next message.
	                          if (tempObj.getUser().equals("_system_")
	                                  || null == syslogServerMap || syslogServerMap.isEmpty()) {
	                              continue;
	                          }
	                          for (  Map.Entry<String, SyslogServerEntity> serverEntry : syslogServerMap.entrySet() ) {
	                              SyslogServerEntity server = serverEntry.getValue();
	                              // Only servers whose device-syslog flag is 1 receive device
	                              // logs, and each of them gets its own bean wrapping the same
	                              // byte array.
	                              if (1 == server.getDeviceSyslog()) {
	                                  SyslogBean syslogBean = new SyslogBean(syslog);
	                                  syslogSendService.sendSyslog(serverEntry.getKey(), syslogBean);
	                              }
                          }
						}else if (obj instanceof NfaAnomalyEntity ){
						    // Anomaly records go to servers whose third-party flag is 1. Entities
						    // of any other class are queued but not forwarded.
						    if (null == syslogServerMap || syslogServerMap.isEmpty()) {
	                              continue;
	                          }
                                for (  Map.Entry<String, SyslogServerEntity> serverEntry : syslogServerMap.entrySet() ) {
                                    SyslogServerEntity server = serverEntry.getValue();
                                    if (1 == server.getThirdSyslog()) {
                                        SyslogBean syslogBean = new SyslogBean(syslog);
                                        syslogSendService.sendSyslog(serverEntry.getKey(), syslogBean);
                                    }
                                }
						}
					}

				}
			}
		} catch (UnsupportedEncodingException e) {
			// An exception here ends the rest of this batch, since the messages were already
			// fetched from the servers; the run loop fetches fresh data on its next pass.
			logger.error("SyslogReceiveThread run error. " + e.getMessage());
		} catch (RuntimeException e) {
			logger.error("SyslogReceiveThread run error. " + e.getMessage());
		}
	}

	/**
	 * Converts the log time, then uses the device name, or the IP when the device is unknown, in
	 * the parameters. Their order is name, IP, slot, CPU. The message is compared
	 * case-insensitively: the SrcIP text raises the source alarm, and both the DstIP and DestIP
	 * spellings raise the destination alarm. Any other text raises nothing, and an unknown device
	 * is passed on as null.
	 */
	private void processDevSrcOrDstIpFullObj(Object obj) {
		DevSrcOrDstIpFullEntity devIpFullObj = (DevSrcOrDstIpFullEntity) obj;
		devIpFullObj.setLogTime(AticUtil
				.convertDevSyslogTime(devIpFullObj.getLogTime()));
		String ipFull = devIpFullObj.getMsg();
		String devName = devIpFullObj.getDevIp();
		AticDevice device = aticDeviceService.getDeviceByIp(devIpFullObj.getDevIp());
		if (null != device) {
			devName = device.getName();
		}
		String[] param = { devName,devIpFullObj.getDevIp(),devIpFullObj.getSlotId(), devIpFullObj.getCpuId() };
		
		if("The SrcIP monitored table is full".equalsIgnoreCase(ipFull)){
			logAlarmHandler.deviceSrcIpIsFull(device, param);
		}else if("The DstIP monitored table is full".equalsIgnoreCase(ipFull) || "The DestIP monitored table is full".equalsIgnoreCase(ipFull)){
			logAlarmHandler.deviceDstIpIsFull(device, param);
		}
        
	}

    @Override
    public void run() {
        try {
            // Parsed once per thread start. On failure the list stays empty, so no message ever
            // matches and nothing is stored or forwarded.
            syslogRuleList = ParseSyslogRuleXml.getInstance().parse();
        } catch (Exception e) {
            logger.error("parse syslog rule xml failed. " + e.getMessage());
        }

        // The outer loop restarts the inner one after an interrupt or runtime error with a
        // one-second pause, so the thread never leaves run.
        while (true) {
            try {
                while (true) {
                    List<SysLogObj> data = new ArrayList<SysLogObj>();
                    if (null != tcpSysLogServer) {
                        data.addAll(tcpSysLogServer.fetchMsgList());   
                    }                
                    if (null != udpSysLogServer) {
                        data.addAll(udpSysLogServer.fetchMsgList()); 
                    }   
                    dealRecvData(data);

                    // 刷新DeviceSet
                    if (System.currentTimeMillis() > nextRefreshTime) {
                        refreshDeviceSet();
                        if (null != tcpSysLogServer) {
                            tcpSysLogServer.setWhiteList(whiteList);
                        }
                        if (null != udpSysLogServer) {
                            udpSysLogServer.setWhiteList(whiteList);
                        }
                    }

                    Thread.sleep(2000);
                }
            } catch (InterruptedException e) {
                logger.error("SyslogReceiveThread catch InterruptedException"
                        + e.getMessage());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException exp) {
                    logger.error("SyslogReceiveThread run error. "
                            + exp.getMessage());
                }
            } catch (RuntimeException e) {
                logger.error("SyslogReceiveThread catch RuntimeException"
                        + e.getMessage());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException exp) {
                    logger.error("SyslogReceiveThread run error"
                            + exp.getMessage());
                }
            }
        }

    }

    /**
     * Dealwith packet
     * 
     * @param deviceIp
     *            deviceIp
     * @param msg
     *            msg
     * @return Object
     */
    private Object dealwithPacket(String deviceIp, String msg) {
        // Matching and the stored detail both use the trimmed text.
        msg = msg.trim();
        Object syslogObj = null;
        boolean matched = false;

        // Rules are tried in list order, and matches() needs the whole message to fit the
        // case-insensitive pattern. The first rule that matches ends the loop through the break,
        // even when building its entity fails, so later rules are never tried for that message.
        // Each pattern is compiled again for every message.
        for (SyslogRuleEntity ruleEntity : syslogRuleList) {
        	// 匹配正则表达式
            Pattern pattern = Pattern.compile(ruleEntity.getRule(),
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(msg);
            if (!matcher.matches()) {
                continue;
            }
            matched = true;
            
            logger.info("Syslog matched succeed. log: " + getcleanedMessage(msg));
            // 设备如果未配置只进行记录
            if (!deviceMap.containsKey(deviceIp)
                    || null == deviceMap.get(deviceIp)) {
                // A match from an IP not in deviceMap returns null without the match-failed log
                // line.
                return null;
            }
            long deviceId = deviceMap.get(deviceIp);

            String clazzName = ruleEntity.getClazzName();
            Map<String, Integer> paramMap = ruleEntity.getParamMap();
            
            try {
                Class clazz = null;
                clazz = Class.forName(clazzName);
                Field[] fields = clazz.getDeclaredFields();
                syslogObj = clazz.newInstance();

                // 通过反射将正则取出的值set到实例中
                for (Field eachField : fields) {
                    eachField.setAccessible(true);
                    String fieldName = eachField.getName();
                    // paramMap maps a field name to a capture group number, and groups above
                    // groupCount are ignored. Each group is stored as a trimmed String, so mapped
                    // fields must be String-typed; any other type throws IllegalArgumentException,
                    // and the RuntimeException branch then returns null.
                    Integer index = paramMap.get(fieldName);
                    if (index != null && index <= matcher.groupCount()) {
                        eachField.set(syslogObj, matcher.group(index).trim());
                    }
                }

                // Every rule class must declare devIp, detail and aticTime; a missing one throws
                // NoSuchFieldException after the instance already exists, and the message is
                // then dropped.
                Field devIpFileld = syslogObj.getClass().getDeclaredField(
                        "devIp");
                devIpFileld.setAccessible(true);
                devIpFileld.set(syslogObj, deviceIp);

                try {
                    // deviceId is optional: a class without it only logs an error and the entity
                    // is still returned.
                    Field devIdFileld = syslogObj.getClass().getDeclaredField(
                            "deviceId");
                    devIdFileld.setAccessible(true);
                    devIdFileld.set(syslogObj, deviceId);
                } catch (Exception e) {
                    logger.error("getDeclaredField deviceId error."
                            + e.getMessage());
                }

                Field detailFileld = syslogObj.getClass().getDeclaredField(
                        "detail");
                detailFileld.setAccessible(true);
                detailFileld.set(syslogObj, msg);

                Field aticTimeFileld = syslogObj.getClass().getDeclaredField(
                        "aticTime");
                aticTimeFileld.setAccessible(true);
                // Stores whole seconds, so 12,345 ms becomes 12.
                aticTimeFileld.set(syslogObj, System.currentTimeMillis() / 1000);
            } catch (InstantiationException e) {
                logger.error("DealwithPacket error. " + e.getMessage());
            } catch (ClassNotFoundException e) {
                logger.error("DealwithPacket ClassNotFoundException error");
            } catch (IllegalAccessException e) {
                logger.error("DealwithPacket error. " + e.getMessage());
                // The instantiation and class-not-found paths need no reset, because both throw
                // before syslogObj is assigned.
                syslogObj = null;
            } catch (NoSuchFieldException e) {
                logger.error("DealwithPacket error. " + e.getMessage());
                syslogObj = null;
            } catch (RuntimeException e) {
                logger.error("DealwithPacket error. " + e.getMessage());
                syslogObj = null;
            }
            break;
        }

        if (!matched) {
            logger.info("Syslog matched failed. SrcIP:" + deviceIp + ";  log: "
                    + getcleanedMessage(msg));
        }
        return syslogObj;
    }

    // 替换换行符，防止日志注入
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 设备数据，定时刷新
     */
    private void refreshDeviceSet() {
        // With no service the maps keep their old contents, but the next refresh time is still
        // pushed forward.
        if (aticDeviceService != null) {
            List<AticDevice> devieList = aticDeviceService.getAllDevice();
            deviceMap.clear();
            whiteList.clear();
            if (null != devieList && !devieList.isEmpty()) {
                for (AticDevice device : devieList) {
                    // The primary IP is put without a check and can overwrite a log IP taken by an
                    // earlier device. A log IP is added only when it is not already a key. For
                    // example, device A with primary P and log L maps both P and L to A's id,
                    // unless L was already claimed.
                    deviceMap.put(device.getIpAddress(), device.getMoId());
                    whiteList.add(device.getIpAddress());
                    if (!AticUtil.isNull(device.getLogIp())
                            && !deviceMap.containsKey(device.getLogIp())) {
                        deviceMap.put(device.getLogIp(), device.getMoId());
                        whiteList.add(device.getLogIp());
                    }

                }
            }
        }
        // 每10秒刷新一次设备列表
        nextRefreshTime = System.currentTimeMillis() + intervalTime;
    }

    public SysLogServer getTcpSysLogServer() {
        return tcpSysLogServer;
    }

    public void setTcpSysLogServer(SysLogServer tcpSysLogServer) {
        this.tcpSysLogServer = tcpSysLogServer;
    }

    public SysLogServer getUdpSysLogServer() {
        return udpSysLogServer;
    }

    public void setUdpSysLogServer(SysLogServer udpSysLogServer) {
        this.udpSysLogServer = udpSysLogServer;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public int getMaxBufferSize() {
		return maxBufferSize;
	}

	public void setMaxBufferSize(int maxBufferSize) {
		this.maxBufferSize = maxBufferSize;
	}

	public List<String> getWhiteList() {
		return whiteList;
	}

	public void setWhiteList(List<String> whiteList) {
		this.whiteList = whiteList;
	}

	public LogAlarmHandler getLogAlarmHandler() {
		return logAlarmHandler;
	}

	public void setLogAlarmHandler(LogAlarmHandler logAlarmHandler) {
		this.logAlarmHandler = logAlarmHandler;
	}
}
