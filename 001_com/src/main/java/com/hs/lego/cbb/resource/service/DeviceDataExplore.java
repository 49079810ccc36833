/*
 * Runs device queries through an injected ICommonDao. Each public query method creates a fresh
 * parameter map, lets getHSqlByQueryCondition fill it while building a "from TopoObject" query,
 * and hands text and map to the DAO together. When the condition carries a user id, results are
 * limited to object ids from the subquery supplied by ResourceConstDefine.
 */
package com.hs.lego.cbb.resource.service;

import com.hs.lego.cbb.resource.common.ResourceConstDefine;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObjectQueryCondition;
import com.hs.lego.cbb.resource.sdk.service.IDataExplore;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.base.util.ConverterUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDataExplore implements IDataExplore {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    /**
     * Must be set through setCommonDao before any call, since every query method dereferences it.
     */
    private ICommonDao commonDao;

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }

    @Override
    public List<?> getDataList(int begin, int count, TopoObjectQueryCondition condtion) {
        // The fresh map means placeholders start at ?0; begin and count go to findPage unchanged.
        Map<Integer, String> param = new HashMap<Integer, String>();
        return commonDao.findPage(getHSqlByQueryCondition(condtion, param), begin, count, param);
    }

    @Override
    public long getTotalDataCount(TopoObjectQueryCondition condtion) {
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Prefixing works because the built text always starts with "from TopoObject".
        String hSqlPre = "select count(*) " + getHSqlByQueryCondition(condtion, param);
        return commonDao.getTotalCount(hSqlPre, param);
    }

    @Override
    public List<?> getDataList(TopoObjectQueryCondition queryCondition) {
        Map<Integer, String> param = new HashMap<Integer, String>();
        return commonDao.findByHql(getHSqlByQueryCondition(queryCondition, param), param);
    }

    /**
     * Trims and converts both like patterns with ConverterUtil and writes them back into the
     * condition, so the caller's object is changed and a second call converts the stored value
     * again. A non-numeric userId makes Long.valueOf throw NumberFormatException.
     */
    protected String getHSqlByQueryCondition(TopoObjectQueryCondition queryCondition, Map<Integer, String> param) {
        StringBuilder sql = new StringBuilder();

        if (null != queryCondition) {
            // 根据中文转换的规则调整查询条件
            if ((null != queryCondition.getDeviceNameLikeQuery()) && !"".equals(queryCondition.getDeviceNameLikeQuery())) {
                String deviceName = ConverterUtil.getInstance().convertString(queryCondition.getDeviceNameLikeQuery().trim(), true);
                queryCondition.setDeviceNameLikeQuery(deviceName);
            }
            if ((null != queryCondition.getDevIpAddressLikeQuery()) && !"".equals(queryCondition.getDevIpAddressLikeQuery())) {
                String ip = ConverterUtil.getInstance().convertString(queryCondition.getDevIpAddressLikeQuery().trim(), true);
                queryCondition.setDevIpAddressLikeQuery(ip);
            }
            String hSqlApp = queryCondition.getQuerySql(param);

            // 存在用户的使用权限，只允许获取被授权数据
            if (null != queryCondition.getUserId()) {
                // With userId "5" and mainDevTypeName "r" the text becomes "from TopoObject d
                // where d.moId in (<subquery for 5> ) and d.mainType = ?0".
                sql.append("from TopoObject d where d.moId in (");
                sql.append(ResourceConstDefine.getHQueryStringbyUserId(Long.valueOf(queryCondition.getUserId())));
                sql.append(" )");

                if (!hSqlApp.isEmpty()) {
                    sql.append(" and ");
                    sql.append(hSqlApp);
                }
            } else {
                sql.append("from TopoObject");

                // The alias d is declared only when a condition exists, since the fragment refers
                // to it; with no condition the text is just "from TopoObject".
                if (!hSqlApp.isEmpty()) {
                    sql.append(" d where ");
                    sql.append(hSqlApp);
                }
            }
        } else {
            sql.append("from TopoObject");
        }

        return sql.toString();
    }

    @Override
    public TopoObject getRootMO() {
        // The root node is matched on fixed main and sub type keys and a name bound as parameter
        // 0.
        String hql = "from TopoObject topo where topo.mainType='lego.dic.legosystem.maintype' and topo.subType='lego.dic.legosystem.subtype' and topo.name=?0";
        List<TopoObject> topoObjectList = commonDao.find(hql, "Management System");
        if (null != topoObjectList && !topoObjectList.isEmpty()) {
            return topoObjectList.get(0);
        }

        // Takes the first row if several match, and returns an empty TopoObject rather than null
        // when none does.
        return new TopoObject();
    }
}
