package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * <p><b>Title:</b> <i>智能防护告警</i></p>
 * <p><b>Description:</b><br/>
 * 智能防护告警操作接口           <br/>
 * </p>
 */

public interface StreamMonitorAlarmHandlerService extends Remote {

	/**
	 * 智能防护告警
	 * @param alarmInfos 待发送的智能防护告警信息
	 */
	public void streamMonitorAlarm(List<StreamMonitorAlarmInfo> alarmInfos) throws RemoteException;

}
