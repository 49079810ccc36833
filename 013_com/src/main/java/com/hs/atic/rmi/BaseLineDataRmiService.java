package com.hs.atic.rmi;

import com.hs.atic.collector.entity.baseline.BaseLineQueryBean;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.baseline.BaselineDetailQueryBean;
import com.hs.atic.collector.entity.baseline.BaselineMetaData;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Remote access to baseline metadata, baseline detail and baseline task edits.
 */
public interface BaseLineDataRmiService extends Remote{
	/**
	 * 描述 获取基线数据元数据数据
	 * @param conditions 查询参数
	 * @return
	 * @throws RemoteException
	 */
	public List<BaselineMetaData> getBaselieMataData(BaseLineQueryBean conditions) throws RemoteException;
    /**
     * 描述: 获取基线详情
     * @param detailQueryBean
     * @return
     * @throws RemoteException
     */
    public Map<Long,Long> getBaselieDetail(BaselineDetailQueryBean detailQueryBean) throws RemoteException;
    /**
     * 描述:修改基线
     * @param baseLineTask
     * @return
     * @throws RemoteException
     */
    public boolean modifyBaseLineTask(BaseLineTask baseLineTask) throws RemoteException;
}
