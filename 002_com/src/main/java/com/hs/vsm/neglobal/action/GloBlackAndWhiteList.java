/*
 * Adds and removes global blacklist and whitelist IP entries for the single device held in
 * deviceId, taking input from the bound form fields and answering through responseResult with
 * strings such as "success", "failure", "toMuch" or a conflict message. An add authorizes the
 * device, normalizes the form, builds one or more sub-forms describing the address span, rejects
 * spans that the existing entries of either list cross, enforces a combined entry ceiling, and
 * then saves through the matching service. Successful writes record an operation log entry and
 * then mark the device's blacklist or bypass deploy state through UpdateDeployState. The two check
 * methods trim and vet a form before use, and pkids carries ids for batch deletes.
 */
package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.neglobal.common.CommonUtil;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps per-request state in mutable fields. The bound forms and ids are read by the action
 * methods, while zifList, subList and the single sub-form fields are rebuilt by each save call,
 * which overwrites whatever a setter stored there.
 */
public class GloBlackAndWhiteList extends BaseAction {
    private static final long serialVersionUID = -8414047553472489336L;

    /**
     * Values that getMaskType returns on forms and on stored infos. 0 means a base address plus a
     * prefix length, and 1 means an explicit start and end address. Both check methods reject any
     * other value, and the overlap checks ignore stored entries that have any other value.
     */
    public static final int IP_AND_MASK = 0;
    public static final int IP_RANGE    = 1;

    /**
     * The logger and the service fields are transient, which keeps them out of Java serialization
     * of this action.
     */
    private transient Log   logger      = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    /**
     * Holds the blacklist entry being added or, after deleteBlackListIp runs, the stored entry
     * found by pkid. The save path writes deviceId, the start and end addresses and the derived
     * sub-forms into it before passing it to the service.
     */
    private GloBlackListIpForm        gloBlackListIpForm;
    
    private GloBlackListForm         gloBlackListForm;
    
    private List<GloBlackListIpForm> blackListIpFormList;
    
    /**
     * Sub-forms built by saveBlackListIp, one for a mask entry or one per network piece for a
     * range entry. They are attached to gloBlackListIpForm only once every piece has passed.
     */
    private List<GloBlackListForm>   zifList;

    /**
     * The device whose lists are read and changed. Each public action passes it to
     * BisUtil.checkUserSecurity before doing any work, and its string form keys sub-forms, bulk
     * deletes and deploy-state updates.
     */
    private Long                                 deviceId;

    private transient IGloBlackListService    gloBlackListService;
    
    private transient IGloWhiteListService    gloWhiteListService;

    private transient IAticDeviceService         aticDeviceService;

    /**
     * Id of the single stored entry that deleteBlackListIp or deleteWhiteListIp looks up and
     * removes.
     */
    private Long                                 pkid;

    /**
     * Ids for batch deletes. validatePkids bounds them, and the accessors copy the array on the
     * way in and on the way out.
     */
    private int[]                                pkids;

    private GloWhiteListIpForm        gloWhiteListIpForm;
    
    private GloWhiteListForm         gloWhiteListForm;
    
    private List<GloBlackListIpForm> whiteListIpFormList;
    
    /**
     * Whitelist counterpart of zifList, rebuilt by saveWhiteListIp and attached to
     * gloWhiteListIpForm before the save.
     */
    private List<GloWhiteListForm>   subList;
    
    private Long wid;

    /**
     * Adds one blacklist entry. The order is: authorize the device, resolve its name for logging,
     * stamp deviceId on the form, load both current lists, normalize the form, then build
     * sub-forms. It then rejects spans that cross whitelist entries first and existing blacklist
     * entries second, enforces the ceiling, logs success and saves. Each rejection answers with a
     * reason string and returns before the service save.
     */
    public void saveBlackListIp() {
    	List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(deviceId);
        BisUtil.checkUserSecurity(deviceList);
    	String operation = "com.hs.vsm.secservice.neglobal.button.create.blacklist";
    	String module = "lego.dic.module.neGlobalApp";
    	// The device name is used both as the log target and as the log detail. It is fetched
    	// before the try block, so any exception raised here is not handled by the catch below.
    	String target = aticDeviceService.getDeviceByMoid(deviceId).getName();
    	// Starts as the failure key and switches to the success key only after every check passes.
    	// The catch block logs whatever key detail holds at the moment of the exception, so an
    	// exception thrown by the save itself is logged under the success key.
    	String detail = "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add.failed";
        gloBlackListIpForm.setDeviceId(deviceId);
    	if(!checkBlackAndWhiteListService()) {
    		responseResult("failure");
    		systemOpeLog(operation, module, false, new String[] {target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
    		return;
    	}
    	String resultStr = "";
    	// Both lists are read outside the try block, so a query failure propagates to the caller
    	// instead of producing a "failure" response.
    	List<GloWhiteListIpInfo> wIpList = gloWhiteListService.queryAllWhitelist(deviceId);
        List<GloBlackListIpInfo> bIpList = gloBlackListService.queryAllBlacklist(deviceId);
    	// Number of entries the new span adds toward the ceiling. It stays 0 for a mask entry and
    	// becomes the piece count for a range entry.
    	int ipaddrs = 0;
        try {
        	// Must run before the type switch. For a mask entry it fills the start and end
        	// addresses; for a range entry it sets intMask to 1, so the form handed to the service
        	// carries a non-null mask.
        	fillGloBlackListIpForm(gloBlackListIpForm);
            if (IP_AND_MASK == gloBlackListIpForm.getMaskType()) {
            	// The returned pair is used below as [start, end]: index 0 becomes both
            	// blacklistIp and startIp, and index 1 becomes endIp.
            	String[] srcIpRange = IPUtil.getSubnetRange(gloBlackListIpForm.getBlacklistIp(),gloBlackListIpForm.getIntMask());
            	// The whitelist conflict test comes first. A non-null message such as "exist in
            	// whitelist" is sent back as the response, and the failed add is logged.
            	if (null != wIpList && !wIpList.isEmpty()) {
            		resultStr = checkIpInWhiteList(wIpList,srcIpRange);
            		if (null != resultStr) {
            			responseResult(resultStr);
            			systemOpeLog(operation, module, false, new String[] {target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
            			return;
            		}
            	}
            	// The span is also tested against the device's existing blacklist entries, so
            	// stored blacklist spans never cross one another through this path.
            	if (null != bIpList && !bIpList.isEmpty()) {
                    resultStr = checkWhiteIpInBlackList(bIpList,srcIpRange);
                    if (null != resultStr) {
                    	responseResult(resultStr);
                    	systemOpeLog(operation, module, false, new String[] {target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
                    	return;
                    }
                }
            	// A mask entry becomes a single sub-form that spans the whole subnet and carries
            	// the same prefix length as the request.
            	zifList =  new ArrayList<GloBlackListForm>();
                gloBlackListForm =  new GloBlackListForm();
                gloBlackListForm.setBlacklistIp(srcIpRange[0]);
                gloBlackListForm.setStartIp(srcIpRange[0]);
                gloBlackListForm.setEndIp(srcIpRange[1]);
                gloBlackListForm.setMask(gloBlackListIpForm.getIntMask());
                gloBlackListForm.setDeviceId(String.valueOf(deviceId));
                gloBlackListIpForm.setDeleteFlag(0);
                zifList.add(gloBlackListForm);
                gloBlackListIpForm.setGloBlackListForms(zifList);
            } else {
                if (IP_RANGE == gloBlackListIpForm.getMaskType()) {
                	// networkSegment2 is the raw [start, end] pair used for the overlap tests.
                	// networkSegment holds the pieces returned by getNetworkSegment, and each
                	// piece is read below as "address/prefix".
                	String[] networkSegment2 = new String[]{gloBlackListIpForm.getStartIp(),gloBlackListIpForm.getEndIp()};
                	String[] networkSegment = IPUtil.getNetworkSegment(gloBlackListIpForm.getStartIp(), gloBlackListIpForm.getEndIp());
                	// Each piece becomes one stored sub-form, so a range split into 60 pieces
                	// counts as 60 entries toward the ceiling.
                	ipaddrs = networkSegment.length;
                	if (null != wIpList && !wIpList.isEmpty()) {
                		resultStr = checkIpInWhiteList(wIpList,networkSegment2);
                		if (null != resultStr) {
                			responseResult(resultStr);
                			systemOpeLog(operation, module, false, new String[] {target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
                			return;
                		}
                	}
                	if (null != bIpList && !bIpList.isEmpty()) {
                        resultStr = checkWhiteIpInBlackList(bIpList,networkSegment2);
                        if (null != resultStr) {
                        	responseResult(resultStr);
                        	systemOpeLog(operation, module, false, new String[] {target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
                        	return;
                        }
                    }
                	
                	zifList =  new ArrayList<GloBlackListForm>();
                	for ( String ipaddress : networkSegment) {
                		gloBlackListForm =  new GloBlackListForm();
                		String[] ipMask = ipaddress.split("/");
                		gloBlackListForm.setBlacklistIp(ipMask[0]);
                		gloBlackListForm.setMask(Integer.valueOf(ipMask[1]));
                		// A piece with a prefix shorter than 8 aborts the whole add with "ip range
                		// larger". The pieces built so far are never attached to the form, and
                		// nothing is saved.
                		if (gloBlackListForm.getMask()<8) {
                			responseResult("ip range larger");
                			return;
                		}
                		gloBlackListForm.setDeviceId(String.valueOf(deviceId));
                		gloBlackListIpForm.setDeleteFlag(0);
                		zifList.add(gloBlackListForm);
					}
                	// All pieces are attached together only after the loop, so the service never
                	// receives a partial list of pieces.
                	gloBlackListIpForm.setGloBlackListForms(zifList);
                }
            }
            // The ceiling counts existing entries of both lists plus the new pieces. For example,
            // 40000 blacklist + 900 whitelist + 60 pieces = 40960 reaches the limit and is
            // answered with "toMuch". A mask entry adds 0, so it passes whenever the existing
            // total is below 40960.
            int blistNums = gloBlackListService.queryAllBlackCount(deviceId);
            int wlistNums = gloWhiteListService.queryAllWhiteCount(deviceId);
            // upper limit for blacklist and whitelist entries of one device together
            if(blistNums + wlistNums + ipaddrs >= 40960){
        		responseResult("toMuch");
        		systemOpeLog(operation, module, false, new String[] {target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
        		return;
        	}
            String[] detailPara = null;
            if (gloBlackListIpForm.getMaskType() ==IP_RANGE){
            	detailPara = new String[]{gloBlackListIpForm.getStartIp()+"-"+gloBlackListIpForm.getEndIp()};
            }else{
            	detailPara = new String[]{gloBlackListIpForm.getBlacklistIp()+"/"+gloBlackListIpForm.getIntMask()};
            }
            detail = "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add";
            // Success is logged before the save call. If the save then throws, the catch block
            // adds a second, failed log entry for the same request.
            systemOpeLog(operation, module, false, detailPara, detail, target, SysoplogLevel.normal.getValue(), true, null);
            // The address comes from request input, so line breaks are replaced before it is
            // written to the log.
            logger.info("add newIpBlackList : " + getcleanedMessage(gloBlackListIpForm.getBlacklistIp()) + " successfully");
            gloBlackListService.saveBlackListIp(gloBlackListIpForm);
        } catch (Exception e) {
        	systemOpeLog(operation, module, false, new String[] {target}, detail, target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(e));
            logger.error(e.getMessage());
            responseResult("failure");
            return;
        }
        // Reached only when the save returns normally. The blacklist deploy state is marked first,
        // and then "success" is sent.
        UpdateDeployState.setDeployBlistState(String.valueOf(deviceId));
        responseResult("success");
    }
    /**
     * Replaces line breaks so that the message cannot forge extra log lines.
     */
    private String getcleanedMessage(String message){
        if(message==null)
            return "";
        else{
            // For example, "a\nb\r" becomes "a_b_". The string length never changes, because each
            // break character is replaced one for one.
            message = message.replace('\n', '_').replace('\r', '_');
        }
        return message;

    }

    /**
     * Returns true only for a present form that is well formed for its mask type. It writes the
     * trimmed addresses back into the form, so the later save path sees the trimmed values.
     */
    public boolean checkBlackIpAndMask() {
        if (null == gloBlackListIpForm) {
            return false;
        }
        if (gloBlackListIpForm.getMaskType() == IP_AND_MASK) {
            // A mask entry needs a mask. This test also keeps the unboxing comparisons below from
            // throwing on a null value.
            if (null == gloBlackListIpForm.getIntMask()) {
                return false;
            }
            // A null blacklistIp makes trim throw a NullPointerException here rather than
            // returning false.
            gloBlackListIpForm.setBlacklistIp(gloBlackListIpForm.getBlacklistIp().trim());
            String ip = gloBlackListIpForm.getBlacklistIp();
            if (IPUtil.isIpv4(ip)) {
                // IPv4 prefixes must lie within 8..32 inclusive, so 7 and 33 are rejected while 8
                // and 32 pass. IPv6 below allows 8..128.
                boolean maskResult = (gloBlackListIpForm.getIntMask() < 8
                        || gloBlackListIpForm.getIntMask() > 32);
                if (maskResult) {
                    return false;
                }
            } else if (IPUtil.isIpv6(ip)) {
                boolean maskResult = (gloBlackListIpForm.getIntMask() < 8
                        || gloBlackListIpForm.getIntMask() > 128);
                if (maskResult) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (gloBlackListIpForm.getMaskType() == IP_RANGE) {
            gloBlackListIpForm.setStartIp(gloBlackListIpForm.getStartIp().trim());
            gloBlackListIpForm.setEndIp(gloBlackListIpForm.getEndIp().trim());
            // The range is rejected unless both ends are IPv4 or both are IPv6. For example, an
            // IPv4 start with an IPv6 end makes both halves of the expression true, so the result
            // is false.
            boolean maskResult = (!IPUtil.isIpv4(gloBlackListIpForm.getStartIp()) || !IPUtil.isIpv4(gloBlackListIpForm
                    .getEndIp()))
                    && (!IPUtil.isIpv6(gloBlackListIpForm.getStartIp()) || !IPUtil.isIpv6(gloBlackListIpForm.getEndIp()));
            if (maskResult) {
                return false;
            }
            // Only a compareTo result of exactly 1 rejects the range, which happens when start
            // sorts after end.
            if (IPUtil.compareTo(gloBlackListIpForm.getStartIp(), gloBlackListIpForm.getEndIp()) == 1) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns the device's name, or null when the device service is not set or the lookup finds no
     * device. The bulk delete methods treat a null name as an error.
     */
    private String getDeviceName(Long deviceID) {
    	List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(deviceId);
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = null;
        String deviceName = null;
        if (null != aticDeviceService) {
            aticDevice = aticDeviceService.getDeviceByMoid(deviceID);
        }
        if (null != aticDevice) {
            deviceName = aticDevice.getName();
            return deviceName;
        }
        return null;
    }

    /**
     * Normalizes the blacklist form in place. A mask entry gets start and end addresses computed
     * from its address and prefix, any other type gets mask 1, and a null form is left untouched.
     */
    private void fillGloBlackListIpForm(GloBlackListIpForm form) {
        if (form != null && form.getMaskType() == IP_AND_MASK) {
            // Unboxing the mask to an int throws if it is null. checkBlackIpAndMask returns false
            // for that case.
            int mask = form.getIntMask();
            String startIp = CommonUtil.getMaskStartIp(form.getBlacklistIp(), mask);
            String endIp = CommonUtil.getMaskEndIp(form.getBlacklistIp(), mask);
            form.setStartIp(startIp);
            form.setEndIp(endIp);
        } else if (null != form) {
            form.setIntMask(1);
        }
    }

    /**
     * Deletes one blacklist entry by pkid. The entry is loaded first to build the log detail, and
     * an unknown id returns without a response or a log entry. Both catch blocks log a failed
     * delete but send no response.
     */
    public void deleteBlackListIp() {
    	List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        String deviceName = null;
        String[] detailPara = null;
        try {
        	gloBlackListIpForm = gloBlackListService.findByIpListId(pkid);
        	deviceName = getDeviceName(deviceId);
        	if (null == gloBlackListIpForm) {
        		return;
        	}
            
            if (gloBlackListIpForm.getMaskType() ==IP_RANGE){
            	detailPara = new String[]{gloBlackListIpForm.getStartIp()+"-"+gloBlackListIpForm.getEndIp()};
            }else{
            	detailPara = new String[]{gloBlackListIpForm.getBlacklistIp()+"/"+gloBlackListIpForm.getIntMask()};
            }
            // The success entry is logged before the delete call. If the delete throws, a failed
            // entry follows it in the log.
            systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.blacklist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), true, null);
            gloBlackListService.deleteBlackListIp(getPkid());
            responseResult("success");
            UpdateDeployState.setDeployBlistState(String.valueOf(deviceId));
            } catch (LegoCheckedException ex) {
        	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.blacklist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
        	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.blacklist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
        }
    }

    /**
     * Accepts at most 100 non-negative ids. For example, {3, -1} fails and 101 ids fail. An empty
     * array passes, because the loop finds nothing to reject.
     */
    public boolean validatePkids() {
        if (null == pkids) {
            return false;
        }
        if (pkids.length > 100) {
            return false;
        }
        for (int testPkid : pkids) {
            if (testPkid < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Batch-deletes blacklist entries. Each id in pkids becomes one BatchOperation that carries
     * the device name, and the service's per-item results drive the response, the info log and the
     * batch operation log.
     */
    public void deleteBathBlackListIp() {
    	List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        String deviceName = null;
        try {

        	deviceName = getDeviceName(deviceId);
                if (null != gloBlackListService) {
                    List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
                    // getPkids returns a copy, or an empty array when pkids is null. Bounding the
                    // loop by that copy's length means a null pkids yields an empty batch instead
                    // of an exception.
                    for (int i = 0; i < getPkids().length; i++) {
                    	BatchOperation bo = new BatchOperation();
                    	bo.setTargetId(pkids[i]);
                    	bo.setTargetName(deviceName);
                    	batchOpList.add(bo);
                    }
                	// batchOperationResult is not declared in this class, so it is an inherited
                	// field. It holds the service's results, whose target names are joined with
                	// commas for the info log.
                	batchOperationResult = gloBlackListService.batchDelGloBlackList2(batchOpList);
                	StringBuffer names = new StringBuffer();
        			for(BatchOperation bo : batchOperationResult.getResult()){
        				names.append(bo.getTargetName()).append(',');
        			}
        			logger.info("delete ipBlackList : " + getcleanedMessage(names.toString()));
                }
                // bathResult sends the batch outcome as the response. The deploy state is then
                // marked even when some items of the batch failed.
                bathResult(batchOperationResult);
                UpdateDeployState.setDeployBlistState(String.valueOf(deviceId));
                systemOpeLogBatch("com.hs.vsm.secservice.neglobal.button.delete.blacklist", "lego.dic.module.neGlobalApp", false, SysoplogLevel.normal.getValue(), batchOperationResult.getResult());
        } catch (LegoCheckedException ex) {
        	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.blacklist", "lego.dic.module.neGlobalApp", false, null, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
        	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.blacklist", "lego.dic.module.neGlobalApp", false, null, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
        }
    }
    
    /**
     * Removes every blacklist entry of the device in one service call. Both the device name and
     * the service must be present; otherwise a failure is logged and a LegoCheckedException is
     * thrown.
     */
    public void deleteAllBlackListIp() {
    	List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        String deviceName = getDeviceName(deviceId);
        if (null != deviceName && null != gloBlackListService) {
        	try {
            // A failure inside the service is logged, then rethrown as a LegoCheckedException that
            // wraps the cause, so the success steps below do not run.
            gloBlackListService.batchDelAllGloBlackList2(String.valueOf(deviceId));
        	} catch (Exception e) {
            	logger.error("delete all blacklist is failed");
            	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.allblacklist", "lego.dic.module.neGlobalApp", true, null, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", deviceName, SysoplogLevel.normal.getValue(), false, new LegoCheckedException(731047L, e));
    			throw new LegoCheckedException(731047L, e);
            }
            logger.info("delete AllIpBlackList by Device: " + deviceName);
            systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.allblacklist", "lego.dic.module.neGlobalApp", false, new String[] {deviceName}, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", deviceName, SysoplogLevel.normal.getValue(), true, null);
            responseResult("success");
            // Blacklist changes mark the blacklist deploy state. The whitelist methods mark the
            // bypass deploy state instead.
            UpdateDeployState.setDeployBlistState(String.valueOf(deviceId));
        	return;
        }
        logger.error("get aticDeviceService or gloBlackListService is error");
        systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.allblacklist", "lego.dic.module.neGlobalApp", true, null, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", deviceName, SysoplogLevel.normal.getValue(), false, new LegoCheckedException(570506L));
    	throw new LegoCheckedException(570506L);
    }
    
    /**
     * Whitelist counterpart of deleteAllBlackListIp. It has the same preconditions and the same
     * error handling, but ends by marking the bypass deploy state.
     */
    public void deleteAllWhiteListIp() {
    	List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        String deviceName = getDeviceName(deviceId);
        if (null != deviceName && null != gloWhiteListService) {
        	try {
                gloWhiteListService.batchDelAllGloWhiteList2(String.valueOf(deviceId));
        	} catch (Exception e) {
            	logger.error("delete all whitelist is failed");
            	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.allwhitelist", "lego.dic.module.neGlobalApp", false, null, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist", deviceName, SysoplogLevel.normal.getValue(), false, new LegoCheckedException(731048L, e));
    			throw new LegoCheckedException(731048L, e);
            }
            logger.info("delete AllIpWhiteList by Device: " + deviceName);
            systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.allwhitelist", "lego.dic.module.neGlobalApp", false, new String[] {deviceName}, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist", deviceName, SysoplogLevel.normal.getValue(), true, null);
            responseResult("success");
            UpdateDeployState.setDeployBypassState(String.valueOf(deviceId));
        	return;
        }
        logger.error("get aticDeviceService or gloWhiteListService is error");
        systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.allwhitelist", "lego.dic.module.neGlobalApp", false, null, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist", deviceName, SysoplogLevel.normal.getValue(), false, new LegoCheckedException(570506L));
    	throw new LegoCheckedException(570506L);
    }
    
    /**
     * Adds one whitelist entry with the same pipeline as saveBlackListIp. The differences are that
     * the existing blacklist is tested before the existing whitelist, that the device name comes
     * from getDeviceName inside the try block, and that success marks the bypass deploy state.
     */
    public void saveWhiteListIp() {
    	List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(deviceId);
        BisUtil.checkUserSecurity(deviceList);
        gloWhiteListIpForm.setDeviceId(deviceId);
            if(!checkBlackAndWhiteListService()) {
            	responseResult("failure");
            	systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", false, null, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", null, SysoplogLevel.normal.getValue(), false, null);
            	return;
            }
            String resultStr = "";
            List<GloBlackListIpInfo> bIpList = gloBlackListService.queryAllBlacklist(deviceId);
            List<GloWhiteListIpInfo> wIpList = gloWhiteListService.queryAllWhitelist(deviceId);
            int ipaddrs = 0;
            String deviceName = null;
            String[] detailPara = null;
            try {
            	deviceName = getDeviceName(deviceId);
            	// The log detail is built before fillGloWhiteListIpForm runs, so it reflects the
            	// request exactly as submitted.
            	if (gloWhiteListIpForm.getMaskType() ==IP_RANGE){
                	detailPara = new String[]{gloWhiteListIpForm.getStartIp()+"-"+gloWhiteListIpForm.getEndIp()};
                }else{
                	detailPara = new String[]{gloWhiteListIpForm.getWhitelistIp()+"/"+gloWhiteListIpForm.getIntMask()};
                }
            	fillGloWhiteListIpForm(gloWhiteListIpForm);
            	if (IP_AND_MASK == gloWhiteListIpForm.getMaskType()) {
            		// The returned pair is used as [start, end] both for the overlap tests and for
            		// the single sub-form built below.
            		String[] subNetRange = IPUtil.getSubnetRange(gloWhiteListIpForm.getWhitelistIp(),gloWhiteListIpForm.getIntMask());
            		if (null != bIpList && !bIpList.isEmpty()) {
                        resultStr = checkWhiteIpInBlackList(bIpList,subNetRange);
                        if (null != resultStr) {
                        	responseResult(resultStr);
                        	systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", deviceName, SysoplogLevel.normal.getValue(), false, null);
                        	return;
                        }
                    }
                	if (null != wIpList && !wIpList.isEmpty()) {
                		resultStr = checkIpInWhiteList(wIpList,subNetRange);
                		if (null != resultStr) {
                			responseResult(resultStr);
                			systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", deviceName, SysoplogLevel.normal.getValue(), false, null);
                			return;
                		}
                	}
                	subList =  new ArrayList<GloWhiteListForm>();
                	gloWhiteListForm =  new GloWhiteListForm();
                	gloWhiteListForm.setWhitelistIp(subNetRange[0]);
                	gloWhiteListForm.setStartIp(subNetRange[0]);
                	gloWhiteListForm.setEndIp(subNetRange[1]);
                	gloWhiteListForm.setMask(gloWhiteListIpForm.getIntMask());
                	gloWhiteListForm.setDeviceId(String.valueOf(deviceId));
                	subList.add(gloWhiteListForm);
                	gloWhiteListIpForm.setGloWhiteListForms(subList);
            	} else {
            		if (IP_RANGE == gloWhiteListIpForm.getMaskType()) {
            			String[] networkSegment2 = new String[]{gloWhiteListIpForm.getStartIp(),gloWhiteListIpForm.getEndIp()};
            			// As in the blacklist path, the raw pair feeds the overlap tests, while
            			// the pieces feed both ipaddrs and the per-piece sub-forms.
            			String[] networkSegment = IPUtil.getNetworkSegment(gloWhiteListIpForm.getStartIp(), gloWhiteListIpForm.getEndIp());
            			ipaddrs = networkSegment.length;
            			if (null != bIpList && !bIpList.isEmpty()) {
                            resultStr = checkWhiteIpInBlackList(bIpList,networkSegment2);
                            if (null != resultStr) {
                            	responseResult(resultStr);
                            	systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", deviceName, SysoplogLevel.normal.getValue(), false, null);
                            	return;
                            }
                        }
            			if (null != wIpList && !wIpList.isEmpty()) {
                    		resultStr = checkIpInWhiteList(wIpList,networkSegment2);
                    		if (null != resultStr) {
                    			responseResult(resultStr);
                    			systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", deviceName, SysoplogLevel.normal.getValue(), false, null);
                    			return;
                    		}
                    	}
            			subList =  new ArrayList<GloWhiteListForm>();
            			for ( String ipAddress : networkSegment) {
                    		gloWhiteListForm =  new GloWhiteListForm();
                    		// Each piece is read as "address/prefix". A prefix below 8 aborts the
                    		// add with "ip range larger" before any piece is attached.
                    		String[] ipMask = ipAddress.split("/");
                    		gloWhiteListForm.setWhitelistIp(ipMask[0]);
                    		gloWhiteListForm.setMask(Integer.valueOf(ipMask[1]));
                    		if(gloWhiteListForm.getMask()<8) {
                    			responseResult("ip range larger");
                    			return;
                    		}
                    		gloWhiteListForm.setDeviceId(String.valueOf(deviceId));
                    		subList.add(gloWhiteListForm);
            			}
            			gloWhiteListIpForm.setGloWhiteListForms(subList);
            		}
            	}
            	int blistNums = gloBlackListService.queryAllBlackCount(deviceId);
            	int wlistNums = gloWhiteListService.queryAllWhiteCount(deviceId);
            	// upper limit for blacklist and whitelist entries of one device together
            	if(blistNums + wlistNums + ipaddrs >= 40960){
            		responseResult("toMuch");
            		systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", deviceName, SysoplogLevel.normal.getValue(), false, null);
            		return;
            	}
            	// Success is logged before the save. If the save throws, one of the catch blocks
            	// adds a failed entry and answers "failure".
            	systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add", deviceName, SysoplogLevel.normal.getValue(), true, null);
                logger.info("add newIpWhiteList : " + getcleanedMessage(gloWhiteListIpForm.getWhitelistIp()) + " successfully");
            	gloWhiteListService.saveWhiteListIp(gloWhiteListIpForm);
            } catch (LegoCheckedException ex) {
            	systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", deviceName, SysoplogLevel.normal.getValue(), false, ex);
            	responseResult("failure");
            	return;
            } catch (Exception ex) {
                systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", deviceName, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
                logger.error(ex.getMessage());
                responseResult("failure");
                return;
            }
            UpdateDeployState.setDeployBypassState(String.valueOf(deviceId));
            responseResult("success");
    }
    
    private boolean checkBlackAndWhiteListService () {
    	if (null == gloBlackListService) {
			responseResult("failure");
		}
    	if (null == gloWhiteListService) {
			responseResult("failure");
		}
		return true;
    }

    
    /**
     * Returns "exist in whitelist" for the first stored entry that isCrossIpRange reports against
     * the given [start, end] pair, or null when there is none. Mask entries are expanded with
     * getSubnetRange, range entries use their stored ends, and entries of any other type are
     * skipped. An empty list returns null.
     */
    private String checkIpInWhiteList(List<GloWhiteListIpInfo> wIpList, String[] subNetRange) {
    	for (GloWhiteListIpInfo gloListIpInfo : wIpList) {
    		if (gloListIpInfo.getMaskType() == IP_AND_MASK) {
    			String[] destNetRange = IPUtil.getSubnetRange(gloListIpInfo.getWhitelistIp(),gloListIpInfo.getIntMask());
    			if (IPUtil4Atic.isCrossIpRange(destNetRange,subNetRange)) {
    				return "exist in whitelist";
				}
			} else if (gloListIpInfo.getMaskType() == IP_RANGE) {
				String[] subNetRange2 = new String[]{gloListIpInfo.getStartIp(),gloListIpInfo.getEndIp()};
				if (IPUtil4Atic.isCrossIpRange(subNetRange2,subNetRange)) {
    				return "exist in whitelist";
				}
			}
		}
		return null;
	}
    
    /**
     * Blacklist counterpart of checkIpInWhiteList that answers "exist in blacklist". Both save
     * paths call it: the blacklist add uses it to avoid crossing existing blacklist spans, and the
     * whitelist add uses it to keep whitelist spans clear of blacklist spans.
     */
    private String checkWhiteIpInBlackList(List<GloBlackListIpInfo> bIpList, String[] subNetRange) {
    	for (GloBlackListIpInfo gloListIpInfo : bIpList) {
    		if (gloListIpInfo.getMaskType() == IP_AND_MASK) {
    			String[] destNetRange = IPUtil.getSubnetRange(gloListIpInfo.getBlacklistIp(),gloListIpInfo.getIntMask());
    			if (IPUtil4Atic.isCrossIpRange(destNetRange,subNetRange)) {
    				return "exist in blacklist";
				}
			} else if (gloListIpInfo.getMaskType() == IP_RANGE) {
				String[] subNetRange2 = new String[]{gloListIpInfo.getStartIp(),gloListIpInfo.getEndIp()};
				if (IPUtil4Atic.isCrossIpRange(subNetRange2,subNetRange)) {
    				return "exist in blacklist";
				}
			}
		}
		return null;
	}
    /**
     * Applies the same rules as checkBlackIpAndMask to the whitelist form: IPv4 prefixes 8..32,
     * IPv6 prefixes 8..128, range ends of one family, and start not after end. For example, an
     * IPv6 entry with prefix 129 is rejected. The trimmed addresses are written back into the
     * form.
     */
    public boolean checkWhiteIpAndMask() {
        if (gloWhiteListIpForm.getMaskType() == IP_AND_MASK) {
            if (null == gloWhiteListIpForm.getIntMask()) {
                return false;
            }
            gloWhiteListIpForm.setWhitelistIp(gloWhiteListIpForm.getWhitelistIp().trim());
            String ip = gloWhiteListIpForm.getWhitelistIp();
            if (IPUtil.isIpv4(ip)) {
                boolean maskResult = (gloWhiteListIpForm.getIntMask() < 8 || gloWhiteListIpForm
                        .getIntMask() > 32);
                if (maskResult) {
                    return false;
                }
            } else if (IPUtil.isIpv6(ip)) {
                boolean maskResult = (gloWhiteListIpForm.getIntMask() < 8 || gloWhiteListIpForm
                        .getIntMask() > 128);
                if (maskResult) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (gloWhiteListIpForm.getMaskType() == IP_RANGE) {
            gloWhiteListIpForm.setStartIp(gloWhiteListIpForm.getStartIp().trim());
            gloWhiteListIpForm.setEndIp(gloWhiteListIpForm.getEndIp().trim());
            boolean maskResult = (!IPUtil.isIpv4(gloWhiteListIpForm.getStartIp()) || !IPUtil.isIpv4(gloWhiteListIpForm
                    .getEndIp()))
                    && (!IPUtil.isIpv6(gloWhiteListIpForm.getStartIp()) || !IPUtil.isIpv6(gloWhiteListIpForm.getEndIp()));
            if (maskResult) {
                return false;
            }
            if (IPUtil.compareTo(gloWhiteListIpForm.getStartIp(), gloWhiteListIpForm.getEndIp()) == 1) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Whitelist counterpart of fillGloBlackListIpForm. A mask entry gets start and end addresses
     * from CommonUtil, and any other type gets mask 1.
     */
    private void fillGloWhiteListIpForm(GloWhiteListIpForm form) {
        if (form != null && form.getMaskType() == IP_AND_MASK) {
            int mask = form.getIntMask();
            String startIp = CommonUtil.getMaskStartIp(form.getWhitelistIp(), mask);
            String endIp = CommonUtil.getMaskEndIp(form.getWhitelistIp(), mask);
            form.setStartIp(startIp);
            form.setEndIp(endIp);
        } else if (null != form) {
            form.setIntMask(1);
        }
    }

    /**
     * Deletes one whitelist entry by pkid. Unlike the blacklist delete, it removes the entry
     * before logging success, so a failed delete produces only the failed log entry. An unknown id
     * returns silently.
     */
    public void deleteWhiteListIp() {
    	List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        String deviceName = null;
        String[] detailPara = null;
        try {
        	gloWhiteListIpForm = gloWhiteListService.findByIpListId(pkid);
        	deviceName = getDeviceName(deviceId);
        	if (null == gloWhiteListIpForm) {
        		return;
        	}
            if (gloWhiteListIpForm.getMaskType() ==IP_RANGE){
            	detailPara = new String[]{gloWhiteListIpForm.getStartIp()+"-"+gloWhiteListIpForm.getEndIp()};
            }else{
            	detailPara = new String[]{gloWhiteListIpForm.getWhitelistIp()+"/"+gloWhiteListIpForm.getIntMask()};
            }
            gloWhiteListService.deleteWhiteListIp(pkid);
            systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), true, null);
            responseResult("success");
            UpdateDeployState.setDeployBypassState(String.valueOf(deviceId));
            } catch (LegoCheckedException ex) {
        	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
        	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.whitelist", "lego.dic.module.neGlobalApp", false, detailPara, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
        }
    }

    /**
     * Whitelist counterpart of deleteBathBlackListIp. It builds one BatchOperation per id, reports
     * the per-item results, and marks the bypass deploy state.
     */
    public void deleteBathWhiteListIp() {
    	List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        String deviceName = null;
        try {

        	deviceName = getDeviceName(deviceId);
                if (null != gloWhiteListService) {
                    List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
                    for (int i = 0; i < getPkids().length; i++) {
                    	BatchOperation bo = new BatchOperation();
                    	bo.setTargetId(pkids[i]);
                    	bo.setTargetName(deviceName);
                    	batchOpList.add(bo);
                    }
                	batchOperationResult = gloWhiteListService.batchDelGloWhiteList2(batchOpList);
                	StringBuffer names = new StringBuffer();
        			for(BatchOperation bo : batchOperationResult.getResult()){
        				names.append(bo.getTargetName()).append(',');
        			}
        			logger.info("delete ipWhiteList : " + getcleanedMessage(names.toString()));
                }
                bathResult(batchOperationResult);
                UpdateDeployState.setDeployBypassState(String.valueOf(deviceId));
                systemOpeLogBatch("com.hs.vsm.secservice.neglobal.button.delete.whitelist", "lego.dic.module.neGlobalApp", false, SysoplogLevel.normal.getValue(), batchOperationResult.getResult());
        } catch (LegoCheckedException ex) {
        	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.whitelist", "lego.dic.module.neGlobalApp", false, null, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
        	systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.whitelist", "lego.dic.module.neGlobalApp", false, null, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del", deviceName, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
        }
    }
    
    public GloBlackListIpForm getGloBlackListIpForm() {
        return gloBlackListIpForm;
    }
    
    public void setGloBlackListIpForm(GloBlackListIpForm gloBlackListIpForm) {
        this.gloBlackListIpForm = gloBlackListIpForm;
    }
    
    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
    
    public GloBlackListForm getGloBlackListForm() {
    	return gloBlackListForm;
    }
    
    public void setGloBlackListForm(GloBlackListForm gloBlackListForm) {
    	this.gloBlackListForm = gloBlackListForm;
    }
    
    public List<GloBlackListIpForm> getBlackListIpFormList() {
        return blackListIpFormList;
    }

    public void setBlackListIpFormList(List<GloBlackListIpForm> blackListIpFormList) {
        this.blackListIpFormList = blackListIpFormList;
    }
    
    public IGloBlackListService getGloBlackListService() {
        return gloBlackListService;
    }
    
    public void setGloBlackListService(IGloBlackListService gloBlackListService) {
        this.gloBlackListService = gloBlackListService;
    }
    
    public List<GloBlackListForm> getZifList(){
    	return zifList;
    }
    
    public void setZifList(List<GloBlackListForm> zifList) {
    	this.zifList =zifList;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    /**
     * Returns a copy of the ids, so callers cannot change the stored array. A null array yields an
     * empty one.
     */
    public int[] getPkids() {
        if (null != pkids) {
            return pkids.clone();
        }
        return new int[0];
    }

    /**
     * Stores a copy of the given array, so later changes to the caller's array do not affect the
     * ids. A null argument stores null, which validatePkids rejects.
     */
    public void setPkids(int[] pkids) {
        if (null != pkids) {
            this.pkids = pkids.clone();
        } else {
            this.pkids = null;
        }
    }
    
    public IGloWhiteListService getGloWhiteListService() {
        return gloWhiteListService;
    }
    
    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }
    
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public GloWhiteListIpForm getGloWhiteListIpForm() {
        return gloWhiteListIpForm;
    }
    
    public void setGloWhiteListIpForm(GloWhiteListIpForm gloWhiteListIpForm) {
        this.gloWhiteListIpForm = gloWhiteListIpForm;
    }
    
    public GloWhiteListForm getGloWhiteListForm() {
    	return gloWhiteListForm;
    }
    
    public void setGloWhiteListForm(GloWhiteListForm gloWhiteListForm) {
    	this.gloWhiteListForm = gloWhiteListForm;
    }
    
    public List<GloBlackListIpForm> getWhiteListIpFormList() {
        return whiteListIpFormList;
    }

    public void setWhiteListIpFormList(List<GloBlackListIpForm> whiteListIpFormList) {
        this.whiteListIpFormList = whiteListIpFormList;
    }
    
    public List<GloWhiteListForm> getSubList(){
    	return subList;
    }
    
    public void setSubList(List<GloWhiteListForm> subList) {
    	this.subList =subList;
    }

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Long getWid() {
		return wid;
	}

	public void setWid(Long wid) {
		this.wid = wid;
	}
}
