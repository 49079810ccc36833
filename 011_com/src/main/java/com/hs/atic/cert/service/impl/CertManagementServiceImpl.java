/*
 * Spring service over CertManagementDAOImpl that converts CertManagement entities to
 * CertManagementForm on the way out and back again on save. Alias lookups drive both saveCert,
 * which updates an existing row with the same alias instead of adding one, and queryCertByAlias.
 * Deletes take either a single id or a comma-separated pkids string, and resetAliasName passes
 * straight through to the DAO.
 */
package com.hs.atic.cert.service.impl;

import com.hs.atic.cert.dao.CertManagementDAOImpl;
import com.hs.atic.cert.model.CertManagement;
import com.hs.atic.cert.model.CertManagementForm;
import com.hs.atic.cert.service.ICertManagementService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("certManagementService")
public class CertManagementServiceImpl implements ICertManagementService {

    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    @Autowired
    private CertManagementDAOImpl certManagementDAO;


    @SuppressWarnings("unchecked")
    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        logger.info("CertManagementServiceImpl queryByPage ");
        Paging page = certManagementDAO.queryByPage(conditionMap, start, pageSize);
        List<CertManagement> infoList = page.getData();
        List<CertManagementForm> formList = new ArrayList<CertManagementForm>();
        if (null != infoList) {
            for (Iterator<CertManagement> iter = infoList.iterator(); iter.hasNext(); ) {
                CertManagement certManagement = iter.next();
                CertManagementForm certManagementForm = new CertManagementForm();
                AticUtil.copyProperties(certManagement, certManagementForm);
                certManagementForm.setDname(unicodeToString(certManagement.getDname()));
                formList.add(certManagementForm);
            }
        }
        page.setData(formList);
        return page;
    }


    // 将 \\uXXXX 形式的转义序列还原为对应字符
    private String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(2), 16);
            // The matcher keeps scanning the original input. Replacing every copy of the escape at
            // once leaves later repeats of the same escape with nothing further to replace.
            str = str.replace(matcher.group(1),ch+"");
        }
        return str;
    }

    @Override
    public void saveCert(CertManagementForm certManagementForm) {
        CertManagement certManagement = new CertManagement();

        List<CertManagement> certManagementList = certManagementDAO.queryByAlias(certManagementForm.getAlias());
        if (CollectionUtils.isNotEmpty(certManagementList)) {
            certManagement = certManagementList.get(0);
            certManagementForm.setPkid(certManagement.getPkid());
        }

        BeanUtils.copyProperties(certManagementForm, certManagement);
        certManagementDAO.save(certManagement);

    }

    @Override
    public void deleteCert(CertManagementForm certManagementForm) {
        String pkids = certManagementForm.getPkids();
        String[] pkidAry = pkids.split(",");
        for (String pkid : pkidAry) {
            CertManagement certManagement = new CertManagement();

            certManagement.setPkid(Long.parseLong(pkid.trim()));
            certManagementDAO.delete(certManagement);

        }
    }

    @Override
    public void deleteCertById(long pkid) {
        certManagementDAO.deleteCertById(pkid);
    }

    @Override
    public boolean queryByAlias(String alias) {
        return certManagementDAO.queryByAlias(alias).size() > 0;
    }

    @Override
    public List<CertManagementForm> queryByPkids(String pkids) {
        // Order follows the DAO result, and each form is filled by property name.
        List<CertManagement> list = certManagementDAO.queryByPkids(pkids);
        List<CertManagementForm> result = new ArrayList<>();
        for (CertManagement cert : list) {
            CertManagementForm form = new CertManagementForm();
            BeanUtils.copyProperties(cert, form);
            result.add(form);
        }
        return result;
    }

    @Override
    public List<CertManagementForm> queryAllCerts() {
        List<CertManagement> list = certManagementDAO.queryAllCerts();
        List<CertManagementForm> result = new ArrayList<>();
        for (CertManagement cert : list) {
            CertManagementForm form = new CertManagementForm();
            BeanUtils.copyProperties(cert, form);
            result.add(form);
        }
        return result;
    }

    /**
     * One pair per certificate, built from its alias and its pkid as text.
     */
    public List<LangPair> queryAllCertName() {
        List<CertManagement> list = certManagementDAO.queryAllCerts();
        List<LangPair> certPair = new ArrayList<>();
        for (CertManagement cert : list) {
            certPair.add(new LangPair(cert.getAlias(), String.valueOf(cert.getPkid())));
        }
        return certPair;
    }

    /**
     * 返回别名对应的证书文件，不存在时返回空串
     */
    public String queryCertByAlias(String alias) {
        List<CertManagement> list = certManagementDAO.queryByAlias(alias);
        CertManagement certManagement = null;
        // When several rows share the alias, the first row in the list is used.
        if (list.size() > 0) {
            certManagement = list.get(0);
        }
        return null == certManagement ? "" : certManagement.getCertFile();
    }


    @Override
    public void resetAliasName(List<CertManagementForm> list) {
        certManagementDAO.resetAliasName(list);
    }

}
