/*
 * Builds a select HQL over BlackholeConf from a map of query options and returns the positional
 * parameters to bind with it. initQuery is the entry point: it appends the select, a where clause
 * with an optional paramName filter, and an optional order by into the caller's StringBuffer.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.BlackholeConf;
import com.hs.atic.common.impl.BaseDao;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BlackholeConfDao extends BaseDao<BlackholeConf, String> {

    private final Log log = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    public BlackholeConfDao() {
        super(BlackholeConf.class);
    }

    /**
     * hql语句拼接.
     *
     * @param queryMap
     * @param hql
     * @return
     */
    public List<Object> initQuery(Map<String, String> queryMap, StringBuffer hql) {
        // The three steps must run in this order because each appends to the same buffer, giving
        // select, then where, then order by.
        basicHql(queryMap, hql);
        List<Object> param = conditionHql(queryMap, hql);
        sortHql(queryMap, hql);
        return param;
    }

    /**
     * 基本hql.
     *
     * @param queryMap
     * @param hql
     */
    public void basicHql(Map<String, String> queryMap, StringBuffer hql) {
        hql.append("select blackholeConf from ").append(persistentClass.getSimpleName()).append(" blackholeConf ");
    }

    /**
     * 条件hql.
     *
     * @param queryMap
     * @param hql
     * @return
     */
    protected List<Object> conditionHql(Map<String, String> queryMap, StringBuffer hql) {

        List<Object> param = new ArrayList<Object>();
        // The always-true condition lets each filter begin with "and" whether or not an earlier
        // filter was added.
        hql.append(" where 1 = 1");
        String paramName = queryMap.get("paramName");
        if (!AticUtil.isNull(paramName)) {
            // paramName is bound as ?0, the only parameter, and returned in the list so the caller
            // binds it at index 0.
            hql.append(" and blackholeConf.paramName = ?0 ");
            param.add(paramName);
        }
        log.info("query  blackhole Conf list. blackholeConf.paramName is : " + paramName);

        return param;
    }

    /**
     * 排序hql.
     *
     * @param queryMap
     * @param hql
     */
    protected void sortHql(Map<String, String> queryMap, StringBuffer hql) {

        String sortType = queryMap.get("sortType");
        String sortName = queryMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            String regular = "^[A-Za-z0-9|_]+$";
            // Sort name and type are concatenated into the HQL, not bound, so they are appended
            // only when the name matches this pattern and the type is asc or desc, ignoring case
            // and surrounding spaces; otherwise no order by is added.
            if (Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")
                    || sortType.trim().equalsIgnoreCase("asc"))) {
                hql.append(" order by blackholeConf.").append(sortName).append(' ').append(sortType);
            }
        }
    }

}
