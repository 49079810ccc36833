/*
 * Backs a settings page for log retention and related timers: antiDdosData fills the form from
 * SystemUtil and reads four timers from the page-size config service, the public getters and
 * setters carry values in and out, checkParameters range-checks them, and saveLogHoldTime persists
 * them. The instance fields are the shared state, so a save writes whatever the form and the four
 * int fields hold at that moment, whether loaded or set by a caller. checkParameters and
 * saveLogHoldTime do not call each other; a caller that wants validation must run checkParameters
 * first and act on its result.
 */
package com.hs.atic.system;

import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.system.util.SystemUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.parents.servcice.ILogHoldTimeService;

import java.util.List;

public class LogHoldTimeAction extends BaseAction{
	private static final long serialVersionUID = 4959943250704244457L;
	/**
	 * Null until antiDdosData or setLogHoldTime assigns it; saveLogHoldTime skips all writes when
	 * it is null, and checkParameters dereferences it without a check.
	 */
	private LogHoldTimeForm logHoldTime;
     /**
      * Starts false, so a save with no form responds with the text false.
      */
     private Boolean isNeedSave=false;
     /**
      * This and the next three ints are stored as decimal strings under the config keys
      * notifyTime, unblockTime, packetFile and whiteTime.
      */
     private int notifyTime;
     private int blackHoleDelayTime;
 	private int packetFileDelayTime;
 	private int blackHoleWhiteTime;
     private PageSizeConfigService pageSizeConfigService;
     private ILogHoldTimeService logHoldTimeService;

     /**
      * 返回系统数据信息
      */
     public String antiDdosData(){
         // The four lookups run after the form load and overwrite any timer values set earlier on
         // this instance.
         logHoldTime=SystemUtil.getLogHoldTime();
         findNotifyTime();
         findBlackHoleTime();
         findPacketTaskTime();
         findBlackHoleWhiteTime();
         return "success";
     }

     private void findNotifyTime(){
   		// Only the first returned record counts: with value "300" notifyTime becomes 300, and with
   		// a null or empty list it becomes 600. A non-numeric stored value makes Integer.parseInt
   		// throw NumberFormatException.
   		List<PageSizeConfig> pageSizeConfigs = pageSizeConfigService.findPageSizeNum("notifyTime");
   		if(null!=pageSizeConfigs&&!pageSizeConfigs.isEmpty()){
   			notifyTime=Integer.parseInt(pageSizeConfigs.get(0).getSysValue());
   		}else{
   			notifyTime =600;
   		}
   	}

     private void findBlackHoleTime(){
    		//延迟解封时长
    		List<PageSizeConfig> sysConfigs=pageSizeConfigService.findPageSizeNum("unblockTime");
    		if(null!=sysConfigs&&!sysConfigs.isEmpty()){
    			blackHoleDelayTime=Integer.parseInt(sysConfigs.get(0).getSysValue());
    		}else{
                blackHoleDelayTime =30;
    		}
    	}

     private void findBlackHoleWhiteTime(){
    		//允许加入黑洞白名单
    		List<PageSizeConfig> sysConfigs=pageSizeConfigService.findPageSizeNum("whiteTime");
    		if(null!=sysConfigs&&!sysConfigs.isEmpty()){
    			blackHoleWhiteTime=Integer.parseInt(sysConfigs.get(0).getSysValue());
    		}else{
                blackHoleWhiteTime =30;
    		}
    	}

     private void findPacketTaskTime(){
    		List<PageSizeConfig> sysConfigs=pageSizeConfigService.findPageSizeNum("packetFile");
    		if(null!=sysConfigs&&!sysConfigs.isEmpty()){
    			packetFileDelayTime=Integer.parseInt(sysConfigs.get(0).getSysValue());
    		}else{
    			packetFileDelayTime =90;
    		}
    	}

     /**
      * 保存日志留存配置并返回保存结果
      */
     public void saveLogHoldTime(){
         if(logHoldTime!=null){
             // The audit entry is written before any save is attempted, with fifteen values in a
             // fixed positional order.
             super.systemOpeLog("report.operation.sysLog.modifyData.oper", "lego.dic.module.logHoldTimeApp",true,new String[] {String.valueOf(logHoldTime.getHoldOriginal()),String.valueOf(logHoldTime.getHoldHour()),
                     String.valueOf(logHoldTime.getHoldDay()),String.valueOf(logHoldTime.getTacticsLogTime()),String.valueOf(logHoldTime.getDevSyslogTime()),String.valueOf(packetFileDelayTime),
                     String.valueOf(logHoldTime.getDayReportTime()),String.valueOf(logHoldTime.getWeekReportTime()),
                     String.valueOf(logHoldTime.getMonthReportTime()),String.valueOf(logHoldTime.getYearReportTime()),String.valueOf(logHoldTime.getDivertDelayTime()),
                     String.valueOf(blackHoleDelayTime),String.valueOf(blackHoleWhiteTime),String.valueOf(notifyTime),
                     String.valueOf(logHoldTime.getPageSizeNum())} , "report.operation.sysLog.modifyData.success","lego.dic.module.logHoldTimeApp",SysoplogLevel.normal.getValue(),true,null);

             // The service's result becomes the response, but the five config writes below run
             // whatever it returns.
             isNeedSave=logHoldTimeService.saveLogHoldTime(logHoldTime);
             // The page size is taken from the form, while the other four keys are written from
             // this action's own int fields.
             pageSizeConfigService.saveSysValue("pageSize",String.valueOf(logHoldTime.getPageSizeNum()));
             pageSizeConfigService.saveSysValue("notifyTime",String.valueOf(notifyTime));
             pageSizeConfigService.saveSysValue("unblockTime",String.valueOf(blackHoleDelayTime));
             pageSizeConfigService.saveSysValue("whiteTime",String.valueOf(blackHoleWhiteTime));
             pageSizeConfigService.saveSysValue("packetFile",String.valueOf(packetFileDelayTime));
         }
         responseResult(String.valueOf(isNeedSave));
     }

     /**
      * Checks each value against an inclusive range and returns false at the first failure, e.g.
      * pageSizeNum 100 passes and 101 fails; the five retention values are checked first by
      * checkParams. Requires logHoldTime to be non-null, or a NullPointerException results.
      */
     public boolean checkParameters(){
         if(!checkParams()){
             return false;
         }
         if(!isInBetween(1, 500, logHoldTime.getDayReportTime())){
             return false;
         }
         if(!isInBetween(1, 24,logHoldTime.getWeekReportTime())){
             return false;
         }
         if(!isInBetween(1, 3, logHoldTime.getMonthReportTime())){
             return false;
         }
         if(!isInBetween(1, 10, logHoldTime.getYearReportTime())){
             return false;
         }
         if(!isInBetween(0, 7200, logHoldTime.getDivertDelayTime())){
             return false;
         }
         if(!isInBetween(1, 100, logHoldTime.getPageSizeNum())){
             return false;
         }
         // blackHoleDelayTime must be at least 2; the default of 30 from findBlackHoleTime passes.
         if(!isInBetween(2, 600, blackHoleDelayTime)){
             return false;
         }
         if(!isInBetween(0, 600, blackHoleWhiteTime)){
             return false;
         }
   		// packetFileDelayTime must fall in 1 to 365 inclusive.
   		String packetTaskTime=String.valueOf(packetFileDelayTime);
   		try {
   			Integer.parseInt(packetTaskTime);
   		} catch (NumberFormatException e) {
   			return false;
   		}
   		if(!isInBetween(1, 365, Integer.parseInt(packetTaskTime)) || AticUtil.isNull(packetTaskTime)){
   			return false;
   		}
   		// notifyTime ranges 10 to 600, so the default of 600 set by findNotifyTime passes.
   		if(!isInBetween(10, 600, notifyTime)){
            return false;
        }
         return true;
     }

     private boolean checkParams(){
         if(!isInBetween(1, 500, logHoldTime.getHoldOriginal())){
             return false;
         }
         if(!isInBetween(1, 36,logHoldTime.getHoldHour())){
             return false;
         }
         if(!isInBetween(1, 5, logHoldTime.getHoldDay())){
             return false;
         }

         if(!isInBetween(1, 500, logHoldTime.getTacticsLogTime())){
             return false;
         }
         if(!isInBetween(1, 500, logHoldTime.getDevSyslogTime())){
             return false;
         }
         // These three values are also rejected when AticUtil.isNullForVpn returns true for their
         // decimal string form.
         if(AticUtil.isNullForVpn(String.valueOf(logHoldTime.getDivertDelayTime())) || AticUtil.isNullForVpn(String.valueOf( blackHoleDelayTime)) ||
        		 AticUtil.isNullForVpn(String.valueOf(blackHoleWhiteTime))){
             return false;
         }
         return true;
     }
     /**
      * 判断一个数字是否在两个数字之间
      * @param paramIntSmaller 下限（含）
      * @param paramIntBigger 上限（含）
      * @param operation 待判断的数字
      * @return 在区间内返回true
      */
     private boolean isInBetween(int paramIntSmaller, int paramIntBigger, int operation)
     {
         // Both bounds are inclusive: with bounds 2 and 600, values 2 and 600 pass while 1 and 601
         // fail.
         if ((operation < paramIntSmaller) || (operation > paramIntBigger)){
             return false;
         }
         return true;
     }

    public LogHoldTimeForm getLogHoldTime() {
        return logHoldTime;
    }

    public void setLogHoldTime(LogHoldTimeForm logHoldTime) {
        this.logHoldTime = logHoldTime;
    }


	public Boolean getIsNeedSave() {
		return isNeedSave;
	}


	public void setIsNeedSave(Boolean isNeedSave) {
		this.isNeedSave = isNeedSave;
	}

	public int getNotifyTime() {
		return notifyTime;
	}

	public void setNotifyTime(int notifyTime) {
		this.notifyTime = notifyTime;
	}

	public int getBlackHoleDelayTime() {
		return blackHoleDelayTime;
	}

	public void setBlackHoleDelayTime(int blackHoleDelayTime) {
		this.blackHoleDelayTime = blackHoleDelayTime;
	}

	public int getPacketFileDelayTime() {
		return packetFileDelayTime;
	}

	public void setPacketFileDelayTime(int packetFileDelayTime) {
		this.packetFileDelayTime = packetFileDelayTime;
	}

	public int getBlackHoleWhiteTime() {
		return blackHoleWhiteTime;
	}

	public void setBlackHoleWhiteTime(int blackHoleWhiteTime) {
		this.blackHoleWhiteTime = blackHoleWhiteTime;
	}

	public PageSizeConfigService getPageSizeConfigService() {
		return pageSizeConfigService;
	}

	public void setPageSizeConfigService(PageSizeConfigService pageSizeConfigService) {
		this.pageSizeConfigService = pageSizeConfigService;
	}

	public ILogHoldTimeService getLogHoldTimeService() {
		return logHoldTimeService;
	}

	public void setLogHoldTimeService(ILogHoldTimeService logHoldTimeService) {
		this.logHoldTimeService = logHoldTimeService;
	}
	
}
