/*
 * Declares add and remove operations on a ReportPlugVO, each returning success as a boolean.
 */
package com.security.ireport.service;

import com.security.ireport.model.vo.ReportPlugVO;

public interface IReportLoader {

	public boolean addReport(ReportPlugVO param_reportPlugVO);
	
	public boolean delReport(ReportPlugVO param_reportPlugVO);
}
