/*
 * Creates, restores, lists, confirms and clears faults, with storage delegated to FaultDao and
 * per-user counts to FaultStatisticDao. createFault and restoreFault share one path: they copy a
 * FaultVO into a Fault entity, and setParams joins the parameters and may overwrite severity and
 * source type from the fault definition. Each fault is then sent as key=value syslog lines to
 * every matching server, with status "start" on create and "end" on restore, and after that it is
 * stored and passed to FaultListener. The DAO, statistic DAO, syslog sender and data-protect
 * service are injected through setters and must be set before these methods run.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocalizedTextUtil;
import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.dao.FaultStatisticDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultDefine;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FaultServiceImpl implements FaultService {

    /**
     * Logger for this module; createFault uses it to log each entity just before it is inserted.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /**
     * Total fault count handed to faultDao.queryAndDeleteLog on every createFault, together with
     * the batch size below.
     */
    private static final int FAULT_TOTAL_NUM = 10000000;
    
    /**
     * Batch size handed to queryAndDeleteLog; writeSyslog also puts it into the operation-log
     * detail as the text "10000".
     */
    private static final int TEN_THOUSAND = 10000;
    
    /**
     * Main data access for faults; almost every public method delegates to it, so it must be
     * injected before first use.
     */
    private FaultDao faultDao;
    
    /**
     * Used only by getStatistic.
     */
    private FaultStatisticDao faultStatisticDao;
    
    /**
     * Supplies the configured syslog servers and sends the built lines; sendSyslog needs it for
     * both createFault and restoreFault.
     */
    private ISyslogSendService syslogSendService;
    
    /**
     * Used by setParams to compute paramShaCode from the key parameters; it must be set before any
     * fault with key indexes is created or restored.
     */
    private IDataProtectService dataProtectService;

    public FaultDao getFaultDao() {
        return faultDao;
    }

    public void setFaultDao(FaultDao faultDao) {
        this.faultDao = faultDao;
    }

    public FaultStatisticDao getFaultStatisticDao() {
        return faultStatisticDao;
    }

    public void setFaultStatisticDao(FaultStatisticDao faultStatisticDao) {
        this.faultStatisticDao = faultStatisticDao;
    }

    public ISyslogSendService getSyslogSendService() {
        return syslogSendService;
    }

    public void setSyslogSendService(ISyslogSendService syslogSendService) {
        this.syslogSendService = syslogSendService;
    }

    @Override
    public Paging listFault(FaultQueryCondition condition) {
        // Paged query passed straight to the DAO; paging and filtering come from the condition.
        return faultDao.listFault(condition);
    }

    @Override
    public List<Fault> listFault(Long[] ids, String sortField, String sortType) {
        // Looks up the given ids sorted by the given field and direction, entirely in the DAO.
        return faultDao.listFault(ids, sortField, sortType);
    }

    @Override
    public List<Fault> listAllFault(FaultQueryCondition condition) {
        return faultDao.listAllFault(condition);
    }

    @Override
    public Paging listFaultDetail(Long faultID, int start, int length) {
        // Returns the detail page of one fault, from offset start with at most length rows, as the
        // DAO pages it.
        return faultDao.listFaultDetail(faultID, start, length);
    }

    @Override
    public Fault getFault(Long id) {
        return faultDao.getFault(id);
    }

    @Override
    public void createFault(FaultVO fault) {
        // The entity is built field by field from the VO. getClearStatus() is unboxed with
        // byteValue(), so the VO's clear status must not be null or this line throws
        // NullPointerException.
        Fault entity = new Fault();
        entity.setFaultDefineId(fault.getFaultDefineId());
        entity.setSeverity(fault.getSeverity());
        entity.setSourceType(fault.getSourceType());
        entity.setSource(fault.getSource());
        entity.setClearStatus(fault.getClearStatus().byteValue());
        entity.setMoId(fault.getMoId());
        entity.setExtendMoId(fault.getExtendMoId());
        // setParams runs before sendSyslog on purpose: it fills faultParam, which createConentList
        // splits, and it may replace severity with the definition's severity, which the syslog
        // level filter then compares.
        setParams(fault, entity);
        // One timestamp is used for both create and modify time, so a new fault starts with equal
        // values.
        Timestamp time = new Timestamp(System.currentTimeMillis());
        entity.setCreateTime(time);
        entity.setModTime(time);
        
        // 发送syslog
        sendSyslog("start",entity);
        
        // 删除日志
        boolean isMaxCount = faultDao.queryAndDeleteLog(FAULT_TOTAL_NUM, TEN_THOUSAND);
        if (isMaxCount) {
            writeSyslog();
        }
        
        LOGGER.info("------------entity---->"+entity);
        
        // The DAO returns the generated id. It is copied onto the entity so that FaultListener
        // receives the stored fault with its key.
        Long faultID = faultDao.createFault(entity);
        entity.setId(faultID);
        FaultListener.getInstance().addFault(entity);
    }
    
    /**
     * 写入细粒度日志
     */    
    private void writeSyslog() {
        // Builds an operation-log record whose operation, module, target and detail are message
        // keys; the single detail parameter is the batch size.
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.divert.tactics.log.auto.alarm.delete");
        sysLog.setModule("lego.dic.module.AticBis");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp("127.0.0.1");
        sysLog.setTarget("atic.bis.divert.tactics.log.auto.alarm.data");
        sysLog.setOperator("system");
        sysLog.setDetail("atic.bis.divert.tactics.log.auto.alarm.delete.success");
        String para[] = new String[1];
        para[0] = String.valueOf(TEN_THOUSAND);
        sysLog.setDetailPara(para);
        // Result 1 is set unconditionally, since this is only called after the DAO has reported a
        // deletion.
        sysLog.setResult(1);
        // The log service is fetched by name from ServiceContext on each call instead of being
        // injected like the other services.
        ISysOptLog sysLogService = (ISysOptLog) ServiceContext.getInstance()
                .getService("sysLogService", ISysOptLog.class);
        sysLogService.writeOptLog(sysLog);
    }
    
	/**
	 * Sends one syslog message per configured server that has alarm syslog enabled and whose
	 * minimum level the fault's severity meets. alarmStatus is "start" or "end" and is copied
	 * verbatim into each message.
	 */
	private void sendSyslog(String alarmStatus, Fault entity) {
        // 找到syslogserverMap
        Map<String, Object> keysAndValuesMap = syslogSendService.getSyslogServerMapKeysAndValues();
        // The sender returns parallel lists under "keys" and "values". Entry i of values belongs
        // to key i, so values must be at least as long as keys or the loop below throws
        // IndexOutOfBoundsException.
        List<String> keys = (List<String>) keysAndValuesMap.get("keys");
        List<SyslogServerEntity> values = (List<SyslogServerEntity>) keysAndValuesMap.get("values");
        // A missing or empty key list means no server is configured, so nothing is sent and no
        // content is built.
        if (null == keys || keys.size() == 0) {
            return;
        }
       
        // Pairing the lists into a HashMap means a repeated key keeps only its last server, so a
        // duplicate key sends once, not twice.
        Map<String, SyslogServerEntity> syslogServerMap = new HashMap<String, SyslogServerEntity>();
        for (int i = 0; i < keys.size(); i++) {
            syslogServerMap.put(keys.get(i), values.get(i));
        }
        
        if(!syslogServerMap.isEmpty()) {
            // The host name comes from a JVM system property and is null if that property is not
            // set; it is passed as is into every SyslogBean.
            String hostName = System.getProperty("nms.server.host");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The time is formatted once before the loop, so every server receives the same
            // log_time for one fault.
            String logTime = dateFormat.format(new Date(System.currentTimeMillis()));
            for(Map.Entry<String, SyslogServerEntity> serverMap : syslogServerMap.entrySet()) {
                SyslogServerEntity server = serverMap.getValue();
                // Filter example: a server with alarmSyslog 1 and alarmMinLevel 3 receives a fault
                // of severity 3 or 4 but not one of severity 2. Any alarmSyslog value other than 1
                // turns the server off.
                if(server.getAlarmSyslog() == 1 && entity.getSeverity() >= server.getAlarmMinLevel()) {
                    // The content is rebuilt for each matching server even though it depends only
                    // on the fault, the time and the status.
                    List<String> conentList = createConentList(logTime, alarmStatus, entity);
	                //如果空或者空的判断
		            if (null == conentList || conentList.isEmpty()) {
		                // A null list (define ids that are excluded) or an empty list (define ids
		                // with no branch) skips this server, and in practice every server, since
		                // the content is the same for all.
		                continue;
		            }
		            // The destination is passed as "ip,port" in one string, for example ip "a" and
		            // port 514 give "a,514".
		            String serverIpPort = server.getServerIp()+","+server.getServerPort();     
		            SyslogBean syslogBean = new SyslogBean(hostName, "ALARM", conentList);
		            syslogSendService.sendSyslog(serverIpPort, syslogBean);
                }
            }
        }
	}
	
	/**
	 * Maps the fault's define id to a list of key=value lines. Every building branch starts with
	 * the same five keys (log_type=sysAlarm, log_time in quotes, severity, alarm_type,
	 * alarm_status) and then adds fields taken by position from the fault parameters. A returned
	 * null means "do not send", and an empty list comes back for unknown ids.
	 */
	private List<String> createConentList(String logTime, String alarmStatus, Fault entity) {
        // 拼接的内容
        List<String> conentList = new ArrayList<String>();
        // This define id, like several below, returns null, so sendSyslog sends no message for it.
        if("0x0000000803240801".equals(entity.getFaultDefineId())) {
        	return null;
        } else if("0x0000000803240802".equals(entity.getFaultDefineId())) {
        	// faultParam is the "###"-joined string that setParams built, so "n###i" splits to
        	// ["n","i"]. String.split drops trailing empty strings, so a blank last parameter
        	// shrinks the array and can make an index below throw ArrayIndexOutOfBoundsException;
        	// a null faultParam (VO with no params) throws NullPointerException here.
        	String[] faultParams = entity.getFaultParam().split("###");
        	conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=collectorOffline");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("name="+faultParams[0]);
			conentList.add("ip="+faultParams[1]);
		}else if("0x0000000803240803".equals(entity.getFaultDefineId())) {
			// This branch reads the parameters through the entity's getFaultParamArray instead of
			// splitting faultParam itself.
			String[] faultParams = entity.getFaultParamArray();
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=divert");
			conentList.add("alarm_status="+alarmStatus);
			// The output order differs from the parameter order: device name is parameter 2, zone
			// parameter 0 and divert ip parameter 1.
			conentList.add("device_name="+faultParams[2]);
			conentList.add("zone_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[1]);
		}else if("0x0000000803240806".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParamArray();
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=divertFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[2]);
			conentList.add("zone_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[1]);
		}else if("0x0000000803240821".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParamArray();
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=stopDivertFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[2]);
			conentList.add("zone_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[1]);
		}else if("0x0000000803240807".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=haSwitch");
			conentList.add("alarm_status="+alarmStatus);
			// The two HA fields take parameters 0 and 1 in order; these are the only keys in this
			// method that begin with a capital letter.
			conentList.add("Current_ip="+faultParams[0]);
			conentList.add("From_ip="+faultParams[1]);
		}else if("0x0000000803240808".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=haSwitchNotConnectDevice");
			conentList.add("alarm_status="+alarmStatus);
			// Parameter 0 is not output here; collector ip is parameter 2 and device ip parameter
			// 1, so at least three parameters are needed.
			conentList.add("collector_ip="+faultParams[2]);
			conentList.add("device_ip="+faultParams[1]);
		}else if("0x0000000803240804".equals(entity.getFaultDefineId())) {
			// No syslog is produced for this define id.
			return null;
		}else if("0x0000000803240805".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=collectorDelCaptureFiles");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("collector_ip="+faultParams[0]);
			conentList.add("disk_name="+faultParams[1]);
			conentList.add("threshold="+faultParams[2]);
			// This branch needs at least four parameters; the delete count is the fourth (index
			// 3).
			conentList.add("delete_file_num="+faultParams[3]);
		}else if("0x0000000803240811".equals(entity.getFaultDefineId())) {
			return null;
		}else if("0x0000000803240814".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=blackhole");
			conentList.add("alarm_status="+alarmStatus);
			// The ids that read indexes 1, 3 and 5 need at least six parameters; those that read
			// 0, 2 and 3 need at least four.
			conentList.add("device_name="+faultParams[1]);
			conentList.add("divert_ip="+faultParams[3]);
			conentList.add("unblock_time="+faultParams[5]);
		}else if("0x0000000803240827".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=blackholeNp");
			conentList.add("alarm_status="+alarmStatus);
			// The Np variants read device name, divert ip and unblock time from positions 0, 2 and
			// 3, one fewer slot than the non-Np branches above.
			conentList.add("device_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[2]);
			conentList.add("unblock_time="+faultParams[3]);
		}else if("0x0000000803240828".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=blackholeFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[1]);
			conentList.add("divert_ip="+faultParams[3]);
			conentList.add("unblock_time="+faultParams[5]);
		}else if("0x0000000803240829".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=blackholeNpFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[2]);
			conentList.add("unblock_time="+faultParams[3]);
		}else if("0x0000000803240830".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=stopBlackholeFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[1]);
			conentList.add("divert_ip="+faultParams[3]);
			conentList.add("unblock_time="+faultParams[5]);
		}else if("0x0000000803240831".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=stopBlackholeNpFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[2]);
			conentList.add("unblock_time="+faultParams[3]);
		}else if("0x0000000803240833".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=cancelCloudCleanFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[1]);
			// Parameter 2 is resolved through LocalizedTextUtil with Locale.ENGLISH and quoted, so
			// the output does not depend on the server's locale.
			conentList.add("sp=\""+LocalizedTextUtil.findDefaultText(faultParams[2], Locale.ENGLISH)+"\"");
		}else if("0x0000000803240855".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=cancelStaticRouterFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[1]);
		}else if("0x0000000803240866".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=creatStaticRouterFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[1]);
		}else if("0x0000000803240834".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=blackholeAPIFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[2]);
			conentList.add("unblock_time="+faultParams[3]);
		}else if("0x0000000803240835".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=stopBlackholeAPIFail");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[2]);
			conentList.add("unblock_time="+faultParams[3]);
		}else if("0x0000000803240836".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=blackholeAPI");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("divert_ip="+faultParams[2]);
			conentList.add("unblock_time="+faultParams[3]);
		}else if("0x0000000803240839".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParamArray();
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=missingDefense");
			conentList.add("alarm_status="+alarmStatus);
			// Rule, zone, defend ip and device ip come from parameters 3, 1, 0 and 2; all four
			// positions are required.
			conentList.add("rule_name="+faultParams[3]);
			conentList.add("zone_name="+faultParams[1]);
			conentList.add("defend_ip="+faultParams[0]);
			conentList.add("device_ip="+faultParams[2]);
		}else if("0x0000000803240840".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParamArray();
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=faultDefense");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("rule_name="+faultParams[3]);
			conentList.add("zone_name="+faultParams[1]);
			conentList.add("defend_ip="+faultParams[0]);
			conentList.add("device_ip="+faultParams[2]);
		}else if("0x0000000803240816".equals(entity.getFaultDefineId())) {
			// No syslog is produced for this define id.
			return null;
		}else if("0x0000000803240817".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=collectorDbDamaged");
			conentList.add("alarm_status="+alarmStatus);
			// Parameter 0 is skipped; collector ip and table name are parameters 1 and 2.
			conentList.add("collector_ip="+faultParams[1]);
			conentList.add("collector_table_name="+faultParams[2]);
		}else if("0x0000000803240818".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=deviceFlowAbnormal");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_ip="+faultParams[1]);
			conentList.add("device_flow="+faultParams[2]);
			conentList.add("threshold="+faultParams[3]);
		}else if("0x0000000803240819".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=atuoStartCloudClean");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("ip_mask="+faultParams[1]);
			// The sp value is parameter 2 passed through AticUtil.getText before output, unquoted,
			// unlike the quoted English lookup used for cancelCloudCleanFail.
			conentList.add("sp="+AticUtil.getText(faultParams[2]));
		}else if("0x0000000803240820".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=atuoStartCloudCleanFailed");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("device_name="+faultParams[0]);
			conentList.add("ip_mask="+faultParams[1]);
			conentList.add("sp="+AticUtil.getText(faultParams[2]));
		}else if("0x0000000803240822".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=collectorDiskOverload");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("collector_ip="+faultParams[1]);
			conentList.add("collector_disk_name="+faultParams[2]);
			// A unit suffix is appended to the raw text, so threshold "80" becomes
			// "threshold=80G"; the parameter is not parsed as a number.
			conentList.add("threshold="+faultParams[3]+"G");
			conentList.add("real_value="+faultParams[4]+"G");
		}else if("0x0000000803240837".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=deviceCycleError");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("collector_ip="+faultParams[1]);
			conentList.add("device_ip="+faultParams[2]);
			// Both cycles get a "Second" suffix, so "30" becomes "learn_cycle=30Second" with no
			// space.
			conentList.add("learn_cycle="+faultParams[3]+"Second");
			conentList.add("config_cycle="+faultParams[4]+"Second");
		}else if("0x0000000803240838".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=collectorMemoryError");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("collector_ip="+faultParams[1]);
			// This branch reads indexes 1 through 14, so the fault needs at least fifteen
			// parameters; only the two memory values get the "M" suffix.
			conentList.add("used_memory="+faultParams[2]+"M");
			conentList.add("max_memory="+faultParams[3]+"M");
			conentList.add("used_flow_event="+faultParams[4]);
			conentList.add("max_flow_event="+faultParams[5]);
			conentList.add("used_abnormal_event="+faultParams[6]);
			conentList.add("max_abnormal_event="+faultParams[7]);
			conentList.add("used_src_and_content_event="+faultParams[8]);
			conentList.add("max_src_and_content_event="+faultParams[9]);
			conentList.add("used_capture_event="+faultParams[10]);
			conentList.add("max_capture_event="+faultParams[11]);
			conentList.add("used_cache_black_event="+faultParams[12]);
			conentList.add("used_parse_black_event="+faultParams[13]);
			conentList.add("max_blacklist_event="+faultParams[14]);
		}else if("0x0000000803240841".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=globalLogLimit");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("collector_ip="+faultParams[1]);
			conentList.add("log_level="+faultParams[2]);
			// Global and single log-limit alarms share the same layout of parameters 1 to 6 and
			// differ only in alarm_type.
			conentList.add("used_memory="+faultParams[3]+"M");
			conentList.add("max_memory="+faultParams[4]+"M");
			conentList.add("used_count="+faultParams[5]);
			conentList.add("max_count="+faultParams[6]);
		}else if("0x0000000803240842".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=singleLogLimit");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("collector_ip="+faultParams[1]);
			conentList.add("log_level="+faultParams[2]);
			conentList.add("used_memory="+faultParams[3]+"M");
			conentList.add("max_memory="+faultParams[4]+"M");
			conentList.add("used_count="+faultParams[5]);
			conentList.add("max_count="+faultParams[6]);
		}else if("0x0000000803240843".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=diversionTaskLimit");
			conentList.add("alarm_status="+alarmStatus);
			// Queue usage takes parameters 0 and 1, so two parameters are enough.
			conentList.add("queue_used="+faultParams[0]);
			conentList.add("queue_total="+faultParams[1]);
		}else if("0x000803220001".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=sysCpuOverload");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("threshold="+faultParams[0]);
			conentList.add("real_value="+faultParams[1]);
		}else if("0x000803220002".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=sysMemOverload");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("threshold="+faultParams[0]);
			conentList.add("real_value="+faultParams[1]);
		}else if("0x000803220003".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=sysDbOverload");
			conentList.add("alarm_status="+alarmStatus);
			// The db and disk overload alarms read threshold and real value from indexes 1 and 2,
			// while the cpu and memory alarms above read them from indexes 0 and 1.
			conentList.add("threshold="+faultParams[1]);
			conentList.add("real_value="+faultParams[2]);
		}else if("0x000803220004".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=sysDiskOverload");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("threshold="+faultParams[1]);
			conentList.add("real_value="+faultParams[2]);
		}else if("0x000803220005".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=deviceOffline");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("name="+faultParams[0]);
			conentList.add("ip="+faultParams[1]);
		}else if("0x0000000803240824".equals(entity.getFaultDefineId())) {
			// The three outbound-divert ids share one layout that the helper appends into this
			// same list, so the list returned below is the one the helper filled.
			transOutboundDivertSyslog(entity, logTime, alarmStatus,"outboundDivert",conentList);
		}else if("0x0000000803240825".equals(entity.getFaultDefineId())) {
			transOutboundDivertSyslog(entity, logTime, alarmStatus,"outboundDivertFail",conentList);
		}else if("0x0000000803240826".equals(entity.getFaultDefineId())) {
			transOutboundDivertSyslog(entity, logTime, alarmStatus,"outboundDivertStopFail",conentList);
		}else if("0x0000000803240877".equals(entity.getFaultDefineId())) {
			// No syslog is produced for this define id or the next one.
			return null;
		}else if("0x0000000803240878".equals(entity.getFaultDefineId())) {
			return null;
		}else if("0x0000000803240879".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=haDBException");
			conentList.add("alarm_status="+alarmStatus);
			// Only parameter 0 is needed for this alarm.
			conentList.add("ip="+faultParams[0]);
		}else if("0x10010011".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=certExpired");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("cert_truststore="+faultParams[0]);
			// The expiry date is wrapped in double quotes, like log_time, so that a value with
			// spaces stays one field.
			conentList.add("expired_date=\""+faultParams[1]+"\"");
		}else if("0x10010012".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=certWillExpire");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("cert_truststore="+faultParams[0]);
			conentList.add("expired_date=\""+faultParams[1]+"\"");
			// The will-expire alarm adds days_left from parameter 2 and so needs three parameters,
			// one more than the expired alarm.
			conentList.add("days_left="+faultParams[2]);
		}else if("0x10010013".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=invalidCertifcate");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("cert_truststore="+faultParams[0]);
			conentList.add("effective_date=\""+faultParams[1]+"\"");
		}else if("0x10010014".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=blackholeIp");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("ip="+faultParams[0]);
		}else if("0x10010015".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=releaseBlackholeIp");
			conentList.add("alarm_status="+alarmStatus);
			conentList.add("ip="+faultParams[0]);
		}else if("0x10010016".equals(entity.getFaultDefineId())) {
			String[] faultParams = entity.getFaultParam().split("###");
			conentList.add("log_type=sysAlarm");
			conentList.add("log_time=\""+logTime+"\"");
			conentList.add("severity="+entity.getSeverity());
			conentList.add("alarm_type=IPReputationFileOverTime");
			conentList.add("alarm_status="+alarmStatus);
			// The last branch needs only parameter 0.
			conentList.add("libFile="+faultParams[0]);
		}
        // An id that matched no branch reaches here with an empty list, which sendSyslog skips
        // just as it skips null.
        return conentList;
	}
	
	/**
	 * Returns true when the array is null, has no elements, or holds any element that is null or
	 * equals "null" in any letter case. For example ["a","NULL"] gives true and ["a","b"] gives
	 * false.
	 */
	private boolean isNullAry(String[] args){
		if(null==args){
			return true;
		}
		int len = args.length;
		if(0==len){
			return true;
		}
		for(int i=0;i<len;i++){
			if(null==args[i]||"null".equalsIgnoreCase(args[i])){
				return true;
			}
		}
		return false;
	}

    /**
     * Appends, in place, the shared outbound-divert layout to the caller's list; only alarmType
     * changes between callers. It needs at least six entries from getFaultParamArray, and the
     * divert action at index 3 is passed through AticUtil.getText.
     */
    private void transOutboundDivertSyslog(Fault entity, String logTime, String alarmStatus,String alarmType,List<String> conentList) {
        String[] faultParams = entity.getFaultParamArray();
        conentList.add("log_type=sysAlarm");
        conentList.add("log_time=\"" + logTime + "\"");
        conentList.add("severity=" + entity.getSeverity());
        conentList.add("alarm_type="+alarmType);
        conentList.add("alarm_status=" + alarmStatus);
        conentList.add("zone_name="+faultParams[0]);
        conentList.add("divert_ip="+faultParams[1]);
        conentList.add("protocal="+faultParams[2]);
        conentList.add("divert_action="+AticUtil.getText(faultParams[3]));
        conentList.add("limit_threshold="+faultParams[4]);
        conentList.add("next_hop="+faultParams[5]);
    }

	/**
	 * Joins the VO parameters with "###" into faultParam and builds a key from the positions
	 * listed in the definition's keyIndex. Only when a definition is found does it overwrite
	 * severity (except for two ids) and sourceType. If the VO has no params, nothing is changed
	 * and the entity keeps the VO's values.
	 */
	private void setParams(FaultVO fault, Fault entity) {
        String[] param = fault.getParam();
        if(param != null) {
            FaultDefine faultDefine = null;
            // For this one id the definition is looked up under "<id>_<severity>", so each
            // severity can have its own definition; all other ids use the plain id.
            if("0x0000000803240801".equals(fault.getFaultDefineId())){
            	faultDefine = FaultDefineUtil.getInstance().getFaultDefine(
            			fault.getFaultDefineId()+"_"+fault.getSeverity());
            } else {
            	faultDefine = FaultDefineUtil.getInstance().getFaultDefine(
            			fault.getFaultDefineId());
            }
            // A missing definition or keyIndex gives an empty index array, so no key is built and
            // paramShaCode stays unset.
            int[] paramIdIndex = faultDefine != null && faultDefine.getKeyIndex() != null ? faultDefine.getKeyIndex() :
                new int[0];
            StringBuilder sb = new StringBuilder();
            StringBuilder keySB = new StringBuilder();
            // Example: params ["a","b","c"] with keyIndex [0,2] give faultParam "a###b###c" and
            // key "a-c-". A null element is appended as the text "null".
            for(int i = 0; i < param.length; i++) {
                if(i >= 1) {
                    sb.append("###");
                }
                sb.append(param[i]);
                for(int index : paramIdIndex) {
                    if(index == i) {
                        keySB.append(param[i]).append('-');
                        break;
                    }
                }
            }
            entity.setFaultParam(sb.toString());
            if(keySB.length() > 0) {
                // Only a non-empty key is passed to dataProtectService.sdpHmac, so this service is
                // needed only for faults whose definitions list key indexes.
                entity.setParamShaCode(dataProtectService.sdpHmac(keySB.toString()));
            }

            // Without a definition, the severity and source type copied from the VO stay as they
            // are.
            if(null == faultDefine) {
                return;
            }
            // For these two ids the VO's severity is kept, since the branch is empty. Every other
            // id takes the definition's severity, which the syslog level filter then sees.
            if("0x0000000803240801".equals(entity.getFaultDefineId()) || 
            		"0x0000000803240822".equals(entity.getFaultDefineId())) {
            }else {
            	entity.setSeverity(faultDefine.getSeverity());
            }
            entity.setSourceType(faultDefine.getSourceType());
        }
    }

    @Override
    public void restoreFault(FaultVO fault) {
        // The clear status is forced to CLEARED on the caller's VO before copying, so the
        // byteValue below never unboxes null, and the caller's object is changed as a side effect.
        fault.setClearStatus(Byte.valueOf(Fault.FaultClearStatus.CLEARED.getValue()).intValue());
        Fault entity = new Fault();
        entity.setFaultDefineId(fault.getFaultDefineId());
        entity.setSeverity(fault.getSeverity());
        entity.setSourceType(fault.getSourceType());
        entity.setSource(fault.getSource());
        entity.setClearStatus(fault.getClearStatus().byteValue());
        entity.setMoId(fault.getMoId());
        entity.setExtendMoId(fault.getExtendMoId());
        setParams(fault, entity);
        Timestamp time = new Timestamp(System.currentTimeMillis());
        // Clear and create time share one timestamp; modTime is not set on this path.
        entity.setClearTime(time);
        entity.setCreateTime(time);  
        // 发送syslog
        sendSyslog("end",entity);
        Long faultID = faultDao.restoreFault(entity);
        // A null id from the DAO means nothing was restored, and then the listener is not
        // notified.
        if(faultID != null) {
            entity.setId(faultID);
            FaultListener.getInstance().addFault(entity);
        }
    }

    @Override
    public BatchOperationResult confirmFault(List<BatchOperation> batchOpList, String confirmUser) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // Each ID is loaded first. An ID with no fault is skipped and its BatchOperation keeps no
        // target name or detail, while the others get the source as target name and a success
        // message key with that name as parameter.
        for(BatchOperation bo : batchOpList) {
            Fault fault = faultDao.getFault(bo.getTargetId());
            if(null == fault) {
                continue;
            }
            bo.setTargetName(fault.getSource());
            faultDao.confirmFault(bo.getTargetId(), confirmUser);
            bo.setTargetName(fault.getSource());
            bo.setOptDetail("lego.err.operateName.confirmAlarm.success");
            bo.setDetailParam(new String[] { bo.getTargetName() });
        }
        // The counts come from the list size with failCount 0, so total and succeeded both equal
        // the number of submitted operations.
        result.setResult(batchOpList);
        result.setFailCount(fail);
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - fail);
        return result;
    }

    @Override
    public BatchOperationResult cancelConfirmFault(List<BatchOperation> batchOpList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // Same flow as confirmFault, but calls the DAO's cancel method and uses the cancel success
        // message key.
        for(BatchOperation bo : batchOpList) {
            Fault fault = faultDao.getFault(bo.getTargetId());
            if(null == fault) {
                continue;
            }
            bo.setTargetName(fault.getSource());
            faultDao.cancelConfirmFault(bo.getTargetId());
            bo.setTargetName(fault.getSource());
            bo.setOptDetail("lego.lab.com.unconfirmaction.success");
            bo.setDetailParam(new String[] { bo.getTargetName() });
        }
        result.setResult(batchOpList);
        result.setFailCount(fail);
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - fail);
        return result;
    }

    @Override
    public BatchOperationResult clearFault(List<BatchOperation> batchOpList, String clearUser) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // Same flow as confirmFault, with the clearing user passed to the DAO and the clear
        // success message key.
        for(BatchOperation bo : batchOpList) {
            Fault fault = faultDao.getFault(bo.getTargetId());
            if(null == fault) {
                continue;
            }
            bo.setTargetName(fault.getSource());
            faultDao.clearFault(bo.getTargetId(), clearUser);
            bo.setTargetName(fault.getSource());
            bo.setOptDetail("lego.err.operateName.clearAlarm.success");
            bo.setDetailParam(new String[] { bo.getTargetName() });
        }
        result.setResult(batchOpList);
        result.setFailCount(fail);
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - fail);
        return result;
    }

    @Override
    public void clearAllFault(String clearUser) {
        // Clears all faults in one DAO call, with no per-fault results.
        faultDao.clearAllFault(clearUser);
    }

    @Override
    public long[] getStatistic(Long userid) {
        // The long array is returned unchanged from the statistic DAO for this user.
        return faultStatisticDao.getStatistic(userid);
    }

    @Override
    public BatchOperationResult confirmAndClearFault(Long[] ids, String clearUser) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<>();
        // Each ID produces one BatchOperation whose detail is the DAO result plus ".alarm.name",
        // so a result "x" gives "x.alarm.name". A null ids array throws NullPointerException here.
        for(Long id : ids) {
            BatchOperation batchOperation = new BatchOperation();
            batchOperation.setOptDetail(faultDao.confirmAndClearFault(id, clearUser)+".alarm.name");
            resultList.add(batchOperation);
        }
        // Every ID is reported as succeeded; the DAO result only shapes the message key.
        result.setResult(resultList);
        result.setTotalCount(resultList.size());
        result.setSucceedCount(resultList.size());
        result.setFailCount(0);
        return result;
    }

    @Override
    public TopoObject getTopoObjectById(long moId) {
        return faultDao.getTopoObjectById(moId);
    }

    @Override
    public void deleteAllAlarmsByMoIds(List<Long> moIdList) {
        faultDao.deleteAllAlarmsByMoIds(moIdList);
    }

    @Override
    public Fault queryByAlarmResult(Long moId, String defineId) {
        // Delegates to the DAO's cloud-clean lookup with the MO id and define id.
        return faultDao.getCloudCleanFault(moId, defineId);
    }

    @Override
    public long getAllFaultCount(FaultQueryCondition condition) {
        // The count uses the same condition type as the paged queries, so it can serve as their
        // total.
        return faultDao.getAllFaultCount(condition);
    }

    @Override
    public List<Fault> queryFault(FaultQueryCondition condition, int start, int pageSize) {
        // start and pageSize are passed unchanged, so their meaning (offset or page number) is
        // defined by the DAO.
        return faultDao.queryFault(condition, start, pageSize);
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }
}
