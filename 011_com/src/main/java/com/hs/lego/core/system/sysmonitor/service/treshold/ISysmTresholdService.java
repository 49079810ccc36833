package com.hs.lego.core.system.sysmonitor.service.treshold;

import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;

import java.util.List;

/**
 * sysmonitor SysmTreshold service.
 */
public interface ISysmTresholdService {

    /**
     * 修改系统资源阀值
     * 
     * @param list
     */
    public void updateSysmTreshold(List<SysmTreshold> list);
	
	
	/**
	   * get treshold list of cpu mem ,disk db...
	   * 
	   * @return
	   */
	  public List<SysmTreshold> getSysmTreshold();
	
	  /**
	   * 
	   * get treshold  
	   * 
	   * @param holdType
	   * @return
	   */
	  SysmTreshold getSysmTreshold(long holdType);
}
