/*
 * Certificate operations offered to callers, extending a parent service contract. The methods
 * return CertManagementForm objects rather than entities, and queryByAlias reports only whether an
 * alias exists.
 */
package com.hs.atic.cert.service;

import com.hs.atic.cert.model.CertManagementForm;
import com.hs.atic.sdk.res.service.ICertManagementParentService;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

public interface ICertManagementService extends ICertManagementParentService {

	/**
	 * 分页查询
	 * @param conditionMap 查询参数
	 * @param start 起始记录
	 * @param pageSize 步长 即查询记录数
	 * @return Paging
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize);
	
	public void saveCert(CertManagementForm certManagementForm);
	
	public void deleteCert(CertManagementForm certManagementForm);
	
	public void deleteCertById(long pkid);

	public void  resetAliasName(List<CertManagementForm> list);

	/**
	 * True when at least one certificate has this alias.
	 */
	public boolean queryByAlias(String alias);

	public List<CertManagementForm>  queryByPkids(String pkids);

	public List<CertManagementForm>  queryAllCerts();
}
