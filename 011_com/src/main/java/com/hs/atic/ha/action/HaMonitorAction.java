/*
 * Serves the HA management page: getHAInfo looks up the remote HA management service through
 * HaUtil and fills the running, switchability and service-missing flags and the monitor list,
 * which the page reads through the getters. startHA, stopHA and switchHA each write an operation
 * log entry, call the matching remote operation and answer through responseResult with the success
 * or error marker from HAConstants. The start and stop replies are judged by isStartHASuccess and
 * isStopHASuccess. Those two fall back to asking whether HA is running when the reply text is not
 * one of the known values. Each remote operation looks the service up afresh and keeps no stub
 * between calls.
 */
package com.hs.atic.ha.action;

import com.ha.atic.ha.util.HaUtil;
import com.hs.atic.ha.util.HAConstants;
import com.hs.ha.rmi.ManageService;
import com.hs.ha.vo.MonitorInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * 监控HA服务启动信息
 */
public class HaMonitorAction extends BaseAction {
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1811798541917136030L;

    /**
     * 日志
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * HA服务是否未启动
     */
    private boolean isServiceNull = false;

    /**
     * HA是否在运行
     */
    private boolean isHARunning = false;

    /**
     * HA是否可进行主备切换
     */
    private boolean isAbleToSwitch = false;

    /**
     * 返回给页面的列表
     */
    private List<MonitorInfo> monitorInfoList = new ArrayList<MonitorInfo>();

    /**
     * 查询HA的状态信息
     */
    public String getHAInfo() {
        // Declared outside the try so the RemoteException handler can tell whether the lookup
        // itself failed (still null) or a later remote query failed.
        ManageService manageService = null;
        try {
            // A null result here, like a NotBoundException thrown by this lookup, marks the
            // service as missing.
            manageService = HaUtil.getHaService();
            if (null != manageService) {
                isHARunning = manageService.checkHaRunning();
                // The list and the switch flag are fetched only while HA runs; otherwise both keep
                // the values they already hold.
                if (isHARunning) {
                    monitorInfoList = manageService.getMonitorInfoList();
                    isAbleToSwitch = manageService.isAbleToSwitch();
                }
            } else {
                isServiceNull = true;
                if (logger.isInfoEnabled()) {
                    logger.info(HAConstants.LOGGER_HA_MANAGER_SERVICE_IS_NULL);
                }
            }
        } catch (RemoteException e) {
            // manageService is non-null here only when the lookup succeeded and a later query
            // (checkHaRunning, getMonitorInfoList or isAbleToSwitch) threw; then the service still
            // counts as present and only the error is logged.
            if (null == manageService) {
                isServiceNull = true;
            }
            if (logger.isErrorEnabled()) {
                logger.error(HAConstants.LOGGER_GET_HA_INFO_FAILED + e.getMessage());
            }
        } catch (NotBoundException e) {
            isServiceNull = true;
            if (logger.isErrorEnabled()) {
                logger.error(HAConstants.LOGGER_GET_HA_INFO_FAILED + e.getMessage());
            }
        }

        // The success marker is returned even after a caught failure; the page learns of problems
        // from isServiceNull and isHARunning instead.
        return HAConstants.RESPONSERESULT_SUCCESS;
    }

    /**
     * 启动HA
     */
    public void startHA() {
        if (logger.isInfoEnabled()) {
            logger.info(HAConstants.LOGGER_START_HA);
        }
        getOperateLog().normal("lego.sys.ha.start", "lego.sys.haServer.manager", HaUtil.getAticCommonUtilService().getServerIp(), false, "lego.sys.ha.startSuccess");
        String startHAResult = "";
        ManageService manageService = null;
        try {
            manageService = HaUtil.getHaService();
            if (manageService != null){
                // startHa answers with a status text rather than a boolean, and isStartHASuccess
                // decides what that text means.
                startHAResult = manageService.startHa();
                if (isStartHASuccess(startHAResult,manageService)){
                    if (logger.isInfoEnabled()) {
                        logger.info(HAConstants.LOGGER_START_HA_SUCCESS);
                    }
                    responseResult(HAConstants.RESPONSERESULT_SUCCESS);
                    // Returning here keeps the trailing error response from also being sent.
                    return;
                } else {
                    if (logger.isInfoEnabled()) {
                        logger.info(HAConstants.LOGGER_START_HA_FAILED + startHAResult);
                    }
                }
            }
        } catch (RemoteException e) {
            if (logger.isErrorEnabled()) {
                logger.error(HAConstants.LOGGER_START_HA_FAILED_BY_EXCEPTION + e.getMessage());
            }
        } catch (NotBoundException e) {
            if (logger.isErrorEnabled()) {
                logger.error(HAConstants.LOGGER_START_HA_FAILED_BY_EXCEPTION + e.getMessage());
            }
        }

        // Reached when the service is null, when the start was judged failed, or when a lookup or
        // remote exception was caught.
        responseResult(HAConstants.RESPONSERESULT_ERROR);
    }

    /**
     * 根据启动结果判断HA是否已启动，结果未知时查询HA运行状态
     */
    private boolean isStartHASuccess(String startHAResult,ManageService manageService){
        // A null reply counts as failure without querying the service. For example, "remote HA is
        // running!" counts as success because HA is already in the wanted state, while any text
        // outside the four known values leads to a checkHaRunning query.
        if (startHAResult != null){
            if (HAConstants.OPTRESULT_REMOTE_HA_IS_NOT_PRIMARY.equals(startHAResult)){
                return false;
            } else if (HAConstants.OPTRESULT_REMOTE_HA_IS_RUNNING.equals(startHAResult)){
                return true;
            } else if (HAConstants.OPTRESULT_REMOTE_HA_START_SUCCESS.equals(startHAResult)){
                return true;
            } else if (HAConstants.OPTRESULT_REMOTE_HA_START_ERROR.equals(startHAResult)){
                return false;
            } else {
                try {
                    if (manageService == null){
                        return false;
                    } else {
                        // For an unknown reply text, success is decided by whether HA is running
                        // right now.
                        return manageService.checkHaRunning();
                    }
                } catch (RemoteException e) {
                    if (logger.isErrorEnabled()) {
                        logger.error(HAConstants.LOGGER_CHECK_HA_IS_RUNNING_FAILED_WITH_START + e.getMessage());
                    }
                }
            }
        }

        // Reached for a null reply or when the running-state query threw.
        return false;
    }

    /**
     * 停止HA
     */
    public void stopHA() {
        if (logger.isInfoEnabled()) {
            logger.info(HAConstants.LOGGER_STOP_HA);
        }
        getOperateLog().normal("lego.sys.ha.stop", "lego.sys.haServer.manager", HaUtil.getAticCommonUtilService().getServerIp(), false, "lego.sys.ha.stopSuccess");
        String stopHAResult = "";
        ManageService manageService = null;
        try {
            manageService = HaUtil.getHaService();
            if (manageService != null){
                stopHAResult = manageService.stopHa();
                // Uses the same judgment as for start, but against the stop reply values.
                if (isStopHASuccess(stopHAResult,manageService)){
                    if (logger.isInfoEnabled()) {
                        logger.info(HAConstants.LOGGER_STOP_HA_SUCCESS);
                    }
                    responseResult(HAConstants.RESPONSERESULT_SUCCESS);
                    return;
                } else {
                    if (logger.isInfoEnabled()) {
                        logger.info(HAConstants.LOGGER_STOP_HA_FAILED + stopHAResult);
                    }
                }
            }
        } catch (RemoteException e) {
            if (logger.isErrorEnabled()) {
                logger.error(HAConstants.LOGGER_STOP_HA_FAILED_BY_EXCEPTION + e.getMessage());
            }
        } catch (NotBoundException e) {
            if (logger.isErrorEnabled()) {
                logger.error(HAConstants.LOGGER_STOP_HA_FAILED_BY_EXCEPTION + e.getMessage());
            }
        }

        // Reached when the service is null, when the stop was judged failed, or when an exception
        // was caught.
        responseResult(HAConstants.RESPONSERESULT_ERROR);
    }

    /**
     * 根据停止结果判断HA是否已停止，结果未知时查询HA运行状态
     */
    private boolean isStopHASuccess(String stopHAResult,ManageService manageService){
        if (stopHAResult != null){
            if (HAConstants.OPTRESULT_REMOTE_HA_IS_NOT_PRIMARY.equals(stopHAResult)){
                return false;
            } else if (HAConstants.OPTRESULT_REMOTE_HA_IS_STOPPED.equals(stopHAResult)){
                return true;
            } else if (HAConstants.OPTRESULT_REMOTE_HA_STOP_SUCCESS.equals(stopHAResult)){
                return true;
            } else if (HAConstants.OPTRESULT_REMOTE_HA_STOP_ERROR.equals(stopHAResult)){
                return false;
            } else {
                try {
                    if (manageService == null){
                        return false;
                    } else {
                        // Inverted: an unknown stop reply counts as success only if HA is no
                        // longer running.
                        return !manageService.checkHaRunning();
                    }
                } catch (RemoteException e) {
                    if (logger.isErrorEnabled()) {
                        logger.error(HAConstants.LOGGER_CHECK_HA_IS_RUNNING_FAILED_WITH_STOP + e.getMessage());
                    }
                }
            }
        }

        return false;
    }

    /**
     * 切换HA
     */
    public void switchHA() {
        if (logger.isInfoEnabled()) {
            logger.info(HAConstants.LOGGER_SWITCH_HA);
        }
        String switchHAResult = "";
        ManageService manageService = null;
        //记录操作日志
        getOperateLog().normal("lego.sys.ha.switch", "lego.sys.haServer.manager", System.getProperty("nms.server.host"), false,
                "lego.sys.ha.switch.success");
        try {
            manageService = HaUtil.getHaService();
            if (manageService != null){
                // The success marker is sent before switchHa is called, so the page gets its
                // answer as soon as a service is found; the outcome of the switch only reaches the
                // log.
                responseResult(HAConstants.RESPONSERESULT_SUCCESS);
                switchHAResult = manageService.switchHa();
                if (!isSwitchHASuccess(switchHAResult)){
                    logger.error(HAConstants.LOGGER_SWITCH_HA_FAILED + switchHAResult);
                }
            }
        } catch (RemoteException e) {
            logger.error(HAConstants.LOGGER_SWITCH_HA_FAILED_BY_EXCEPTION + e.getMessage());
        } catch (NotBoundException e) {
            logger.error(HAConstants.LOGGER_SWITCH_HA_FAILED_BY_EXCEPTION + e.getMessage());
        } catch (RuntimeException e) {
            // Unlike startHA and stopHA, this method also catches unchecked exceptions, so such a
            // failure during the switch is logged instead of propagated.
            logger.error(HAConstants.LOGGER_SWITCH_HA_FAILED_BY_EXCEPTION + e.getMessage());
        }

        // Only a failed lookup leads to the error marker, because once a service was found the
        // success marker has already been sent.
        if (manageService == null){
            responseResult(HAConstants.RESPONSERESULT_ERROR);
        }
    }

    /**
     * 切换结果中含有true且不含false时视为切换成功
     */
    private boolean isSwitchHASuccess(String switchHAResult){
        // These are plain substring checks: "true" gives success, "true,false" or "done" gives
        // failure, and null gives failure without being searched.
        if (switchHAResult != null && switchHAResult.indexOf("true") >= 0 && switchHAResult.indexOf("false") < 0){
            return true;
        }
        return false;
    }

    /**
     * HA同步
     */
    public void synchronizationHA(){
        // Answers success without contacting the HA service.
        responseResult(HAConstants.RESPONSERESULT_SUCCESS);
    }

    public Boolean getIsServiceNull() {
        return isServiceNull;
    }

    public void setIsServiceNull(Boolean isServiceNull) {
        this.isServiceNull = isServiceNull;
    }

    public Boolean getIsHARunning() {
        return isHARunning;
    }

    public void setIsHARunning(Boolean isHARunning) {
        this.isHARunning = isHARunning;
    }

    public Boolean getIsAbleToSwitch() {
        return isAbleToSwitch;
    }

    public void setIsAbleToSwitch(Boolean isAbleToSwitch) {
        this.isAbleToSwitch = isAbleToSwitch;
    }

    public List<MonitorInfo> getMonitorInfoList() {
        return monitorInfoList;
    }

    public void setMonitorInfoList(List<MonitorInfo> monitorInfoList) {
        this.monitorInfoList = monitorInfoList;
    }

}
