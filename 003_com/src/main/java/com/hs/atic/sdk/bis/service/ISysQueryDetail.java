package com.hs.atic.sdk.bis.service;

/**
 * Queries session details by session id and tests whether the details contain given text.
 */
public interface ISysQueryDetail {
	/**
	 * 根据会话ID获取会话详细信息
     *
	 * @param sessionId 会话id
	 * @return String  会话详细信息
	 */
	String queryNfaDetailById(long sessionId);

	/**
	 * 判断会话详情是否含有指定字符串
     *
	 * @param contentCondition  查询条件
	 * @param sessionId  会话ID
	 * @return true:是，false否
	 */
	boolean isContainDetail(long sessionId, String contentCondition);
}
