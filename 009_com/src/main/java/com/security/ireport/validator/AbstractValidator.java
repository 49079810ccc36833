package com.security.ireport.validator;

import com.security.ireport.model.vo.JsonValueObj;

import java.util.Map;

/**
 * 校验
 * <p/>
 *
 */
public abstract class AbstractValidator {
	/**
	 * 验证查询参数
	 * 
	 * @param searchCondition:查询参数
	 * @return 验证结果
	 */
	public abstract boolean validate(
			Map<String, JsonValueObj> searchCondition);
}
