/*
 * Service contract for fetching one certificate by alias and listing all certificate names as
 * LangPair entries.
 */
package com.hs.atic.sdk.res.service;

import com.hs.lego.ui.plat.common.constants.LangPair;

import java.util.List;

public interface ICertManagementParentService {
    public String queryCertByAlias(String certAlias);
    public List<LangPair> queryAllCertName();
}
