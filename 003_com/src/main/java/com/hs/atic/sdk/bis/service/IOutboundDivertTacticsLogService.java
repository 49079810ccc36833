package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.OutboundDivertTacticsLog;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsLogForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: IOutboundDivertTacticsLogService.java
 * @Description: 出境阻断策略log查询接口
 *
 */
public interface IOutboundDivertTacticsLogService {
	/**
	 * 根据查询条件查询出境阻断策略详细日志
	 * @param queryWord
	 * @param start
	 * @param pageSize
	 * @return paging
	 */
    Paging queryByPage(Map<String, String> queryWord, int start, int pageSize);

	/**
	 * 根据ID删除出境分流策略操作日志
	 * @param tacticsOpLogId
	 * @return
	 */
    int deleteLog(Long tacticsOpLogId);

	/**
	 * 根据ID获取出境分流策略操作日志
	 * @param divertTacticsLogIds
	 * @return List<OutboundDivertTacticsLogForm>
	 */
    List<OutboundDivertTacticsLogForm> getOutboundLogsByDivertTacticsLogIdS(String divertTacticsLogIds);

	/**
	 * 根据操作ID获取输出日志详情
	 * @param tacticsOpLogId 操作ID
	 * @return OutboundDivertTacticsLog
	 */
	OutboundDivertTacticsLog getLogDetail(Long tacticsOpLogId);

	/**
	 * 获取输出Log
	 * @param bcnNum 总数
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param userName 用户名
	 * @return String
	 */
    String transferLog(String bcnNum, long startTime, String endTime, String userName);

	/**
	 * 转化log为文件
	 * @param opType
	 * @param log
	 * @param bcnNum
	 * @param userName
	 * @param file
	 * @param fileType
	 */
    void transLog2File(int opType, StringBuffer log, String bcnNum, String userName, File file, String fileType);

	/**
	 * 通过Hql获取数量
	 * @param startTime 下发时间
	 * @return int
	 */
	int getCountByHql(long startTime);
	
}
