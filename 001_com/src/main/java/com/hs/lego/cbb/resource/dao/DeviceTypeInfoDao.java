/*
 * Reads and maintains network element type data through Hibernate: main types, sub types, the
 * relation rows that pair a main type with a sub type, and the topology objects that carry both
 * types. Most reads are driven by the relation rows. The tree builders walk every relation and
 * create one node per distinct main type and one node per relation's sub type. They then fill each
 * sub type with matching top-level topology objects, optionally limited to objects linked to a
 * user, and can prune empty branches. The counting methods walk the same relations and issue one
 * count query per sub type. A session factory must be set before any query method is called.
 */
package com.hs.lego.cbb.resource.dao;

import com.hs.lego.cbb.resource.common.ResourceConstDefine;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.MainDeviceType;
import com.hs.lego.cbb.resource.sdk.model.MainDeviceTypeState;
import com.hs.lego.cbb.resource.sdk.model.SubDeviceType;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.tree.DataElement;
import com.hs.lego.core.sdk.util.tree.RootDataElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * <p>
 * DeviceTypeInfoDao 网元类型操作类
 */
public class DeviceTypeInfoDao extends HibernateDaoSupport {

    /**
     * Names matching the checkParams pattern, so they are accepted by deleteAll.
     */
    public static final String MAINDEVICETYPENAME = "T_maindevicetype";

    public static final String SUBDEVICETYPENAME = "T_subdevicetype";

    /**
     * Matches the entity name used in this class's HQL queries.
     */
    public static final String OBJNAMEOFDEVICE = "TopoObject";

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private static final int TOPO_TYPE_NODE = 0;
    private static final int TOPO_TYPE_GROUP = 3;

    /**
     * Sets the session factory that getHibernateTemplate relies on.
     */
    public DeviceTypeInfoDao(SessionFactory factory) {
        this.setSessionFactory(factory);
    }

    /**
     * Leaves the session factory unset, so setSessionFactory must be called before any query
     * method is used.
     */
    public DeviceTypeInfoDao(){}

    public void addDeviceMainTypeList(List<String> mainTypes) {
        for (String devType : mainTypes) {
            MainDeviceType devTypeNode = new MainDeviceType(devType);
            // save treats each object as new, whereas addDevMainType uses saveOrUpdate, which
            // chooses between insert and update from the entity's identifier.
            this.getHibernateTemplate().save(devTypeNode);
        }
    }

    public void addDevMainType(String devType){
        MainDeviceType devTypeNode = new MainDeviceType(devType);
        this.getHibernateTemplate().saveOrUpdate(devTypeNode);
    }

    public void addDevSubType(String devType){
        SubDeviceType devTypeNode = new SubDeviceType(devType);
        super.getHibernateTemplate().saveOrUpdate(devTypeNode);
    }

    /**
     * Runs a native delete of every row in the named table, but only when the name passes
     * checkParams; any other name, including null, is ignored without an error.
     */
    public void deleteAll(String tableName) {

        if (checkParams(tableName)) {
            StringBuilder sb = new StringBuilder();
            sb.append("delete from ").append(tableName);
            updateBySql(sb.toString());
        }
    }

    /**
     * Returns true only for a non-null name made up solely of ASCII letters, digits, underscores
     * and '|'. For example, "T_maindevicetype" passes, while "a b" or "x;y" fail.
     */
    private boolean checkParams(String name) {
        if (null != name) {
            // 只允许数字、大小写字母、下划线及|，至少1个字符
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses saveOrUpdate for each name, like addDevSubType.
     */
    public void addDeviceSubTypeLise(List<String> subTypes) {
        for (String  devType : subTypes) {
            SubDeviceType devTypeNode = new SubDeviceType(devType);
            this.getHibernateTemplate().saveOrUpdate(devTypeNode);
        }
    }

    /**
     * Looks up the topology object by id and overwrites both of its types; an unknown id changes
     * nothing and raises no error.
     */
    public void setDeviceType(Long deviceId, String mainType, String subType) {
        TopoObject device = this.getHibernateTemplate().get(TopoObject.class, deviceId);
        if (device != null) {
            device.setMainType(mainType);
            device.setSubType(subType);
            this.getHibernateTemplate().saveOrUpdate(device);
        }
    }

    /**
     * Issues one count query per registered main type, so the cost grows with the number of main
     * types. A count query always returns one row, so get(0) is always present.
     */
    public List<MainDeviceTypeState> getDeviceStateInfo() {
        List<MainDeviceType> results = this.getHibernateTemplate().loadAll(MainDeviceType.class);
        List<MainDeviceTypeState> states = new ArrayList<MainDeviceTypeState>();
        for (MainDeviceType mainType : results) {
            String hsql = "select count(*) from  TopoObject d where d.mainType=?0";
            Long count = (Long) this.getHibernateTemplate().find(hsql, mainType.getName()).get(0);
            MainDeviceTypeState state = new MainDeviceTypeState();
            state.setMainDeviceTypeName(mainType.getName());
            state.setDeviceCount(count);
            states.add(state);
        }
        return states;
    }

    public List<TopoObject> getDevLisetByMainType(String mainType) {
        String hsql = "from TopoObject d where d.mainType=?0";
        return (List) this.getHibernateTemplate().find(hsql, mainType);
    }

    public List<TopoObject> getAllDevice() {
        String hsql = "from TopoObject";
        return (List) this.getHibernateTemplate().find(hsql);
    }

    /**
     * Returns every child type related to the given parent type, with duplicates kept as the query
     * returns them.
     */
    public List<String> getDevSubTypesByMainType(String devMainType) {
        String hsql = "select r.childType from DeviceTypeRelation r where r.parentType=?0";
        return (List) this.getHibernateTemplate().find(hsql, devMainType);
    }

    /**
     * Returns the id of the first relation matching both types, or null when none matches.
     */
    public Long getDeviceRelationId(String mainDevType, String subDevType) {
        List<Long> result = (List) this.getHibernateTemplate().find
                ("select r.id from DeviceTypeRelation r where r.parentType=?0 and r.childType=?1",
                        mainDevType, subDevType);
        if (result != null && !result.isEmpty()) {
            return result.get(0);
        }
        return null;
    }

    /**
     * hql must be an aggregate query returning a single Long, such as select count(*). The first
     * row is taken, and an empty result makes next() throw NoSuchElementException.
     */
    public long getTotalCount(final String hql) {
        return ((Long) super.getHibernateTemplate().find(hql).listIterator().next()).longValue();
    }

    /**
     * Relations are keyed by child type. A child type not yet present inserts the relation and
     * also records its main type and sub type names. An existing child type has its first match
     * overwritten with every field of the given relation, including the parent type. Returns
     * false, writing nothing, only when the child type is null.
     */
    public Boolean registerDeviceType(DeviceTypeRelation deviceTypeDef) {
        String childType = deviceTypeDef.getChildType();
        if (childType != null) {
            List<?> results = this.getHibernateTemplate().find
                    ("from DeviceTypeRelation t where t.childType=?0", childType);
            if (null == results || results.isEmpty()) {
                this.getHibernateTemplate().save(deviceTypeDef);
                // The main type and sub type records are added only on this insert path.
                addDevMainType(deviceTypeDef.getParentType());
                addDevSubType(deviceTypeDef.getChildType());
            } else {
                DeviceTypeRelation deviceTypeRelation = (DeviceTypeRelation) results.get(0);
                deviceTypeRelation.setChildType(childType);
                deviceTypeRelation.setDescription(deviceTypeDef.getDescription());
                deviceTypeRelation.setManufacturer(deviceTypeDef.getManufacturer());
                deviceTypeRelation.setPageUrl(deviceTypeDef.getPageUrl());
                deviceTypeRelation.setParentType(deviceTypeDef.getParentType());
                deviceTypeRelation.setRelationSysOid(deviceTypeDef.getRelationSysOid());
                this.getHibernateTemplate().update(deviceTypeRelation);
            }
            return true;
        }
        return false;
    }

    /**
     * 获取整个系统的网元分类
     *
     * @param hiddenTypeWithoutChild 是否隐藏下级资源为空的类型
     * @return RootDataElement
     */
    public RootDataElement getDeviceTypeTreeWithoutDev(Boolean hiddenTypeWithoutChild) {
        return getDeviceTypeTreeBase(null, hiddenTypeWithoutChild, false);
    }

    /**
     * 获取整个系统的网元分类
     *
     * @param userId 用户ID
     * @param hiddenTypeWithoutChild 是否隐藏下级资源为空的类型
     * @return RootDataElement
     */
    public RootDataElement getDeviceTypeTree(Long userId, Boolean hiddenTypeWithoutChild) {
        return getDeviceTypeTreeBase(userId, hiddenTypeWithoutChild, true);
    }

    /**
     * 获取当前在线的网元的分类
     *
     * @param userId 用户ID
     * @param hiddenTypeWithoutChild 是否隐藏下级资源为空的类型
     * @return RootDataElement
     */
    public RootDataElement getOnlineDeviceTypeTree(Long userId, Boolean hiddenTypeWithoutChild) {
        return getOnlineDeviceTypeTreeBase(userId, hiddenTypeWithoutChild, true);
    }

    /**
     * 获取整个系统的网元分类
     *
     * @param userId 用户ID
     * @param hiddenTypeWithoutChild 是否隐藏下级资源为空的类型
     * @return RootDataElement
     */
    public RootDataElement getDeviceTypeTreeWithoutDev(Long userId, Boolean hiddenTypeWithoutChild) {
        return getDeviceTypeTreeBase(userId, hiddenTypeWithoutChild, false);
    }

    /**
     * 获取分类下的网元
     * @param userId 用户ID
     * @param hiddenTypeWithoutChild 是否隐藏下级资源为空的类型
     * @param showDev  是否包含网元
     * @return RootDataElement
     */
    public RootDataElement getDeviceTypeTreeBase(Long userId, Boolean hiddenTypeWithoutChild, Boolean showDev) {

        RootDataElement rootData = new RootDataElement();
        // 遍历所有的网元类型
        Long typeId = 0L;
        List<DeviceTypeRelation> devTypeLst = this.getHibernateTemplate().loadAll(DeviceTypeRelation.class);
        // Holds one node per distinct main type, so later relations with the same parent attach to
        // the existing node.
        Map<String, DataElement> mainTypeNode = new HashMap<String, DataElement>();
        for (DeviceTypeRelation relation : devTypeLst) {
            // typeId advances twice per relation, once for a possible main node and once for the
            // sub node, so type-node ids stay unique but skip values. For example, relations
            // (A,a1) and (A,a2) give A id 1, a1 id 2 and a2 id 4, leaving 3 unused.
            typeId++;
            String mainType = relation.getParentType();
            String subType = relation.getChildType();
            DataElement mainTypeEle = mainTypeNode.get(mainType);
            if (mainTypeEle == null) {
                mainTypeEle = new DataElement();
                // The main node is attached to the root as soon as it is created, so it stays in
                // the tree even with no surviving children unless the final pruning pass removes
                // it.
                rootData.addChildEle(mainTypeEle);
                mainTypeEle.setDisName(mainType);
                mainTypeEle.setEleType(3L);
                mainTypeEle.setEntityId(mainType);
                mainTypeEle.setId(typeId);
                mainTypeNode.put(mainType, mainTypeEle);
            }

            typeId++;
            DataElement subTypeEle = new DataElement();
            subTypeEle.setDisName(subType);
            // Type nodes get eleType 3, while device nodes added by addDeviceList get eleType 0.
            subTypeEle.setEleType(3L);
            subTypeEle.setEntityId(subType);
            subTypeEle.setId(typeId);
            mainTypeEle.addChildEle(subTypeEle);
            addDeviceList(mainType, subType, userId, subTypeEle);

            // Emptiness is checked before devices are dropped for showDev false, so a sub type
            // that has devices is kept even when those devices are not shown.
            // hiddenTypeWithoutChild must be non-null, because it is unboxed here.
            if (hiddenTypeWithoutChild && subTypeEle.getChildUIElement().isEmpty()) {
                mainTypeEle.removeChildEleUI(subTypeEle);
            }
            if (!showDev) {
                subTypeEle.removeChildEle();
            }
        }
        // Runs only after every relation has been processed, because a main type's children are
        // complete only then. A main type whose sub types were all hidden is removed from the
        // root.
        if (hiddenTypeWithoutChild) {
            Set<Map.Entry<String, DataElement>> set = mainTypeNode.entrySet();
            for (Map.Entry<String, DataElement> temp : set) {
                DataElement mainTypeEle = temp.getValue();
                if (mainTypeEle.getChildUIElement().isEmpty()) {
                    rootData.removeChildEleUI(mainTypeEle);
                }
            }
        }
        return rootData;
    }
    /**
     * 获取分类下的在线网元
     * @param userId 用户ID
     * @param hiddenTypeWithoutChild 是否隐藏下级资源为空的类型
     * @param showDev  是否包含网元
     * @return RootDataElement
     */
    public RootDataElement getOnlineDeviceTypeTreeBase(Long userId, Boolean hiddenTypeWithoutChild, Boolean showDev) {

        RootDataElement rootData = new RootDataElement();
        // 遍历所有的网元类型
        Long typeId = 0L;
        // Builds the same type tree as getDeviceTypeTreeBase, with the same id numbering and
        // pruning, but fills sub types from addOnlineDeviceList and keeps the device nodes in the
        // result.
        List<DeviceTypeRelation> devTypeLst = this.getHibernateTemplate().loadAll(DeviceTypeRelation.class);
        Map<String, DataElement> mainTypeNode = new HashMap<String, DataElement>();
        for (DeviceTypeRelation relation : devTypeLst) {
            typeId++;
            String mainType = relation.getParentType();
            String subType = relation.getChildType();
            DataElement mainTypeEle = mainTypeNode.get(mainType);
            if (mainTypeEle == null) {
                mainTypeEle = new DataElement();
                rootData.addChildEle(mainTypeEle);
                mainTypeEle.setDisName(mainType);
                mainTypeEle.setEleType(3L);
                mainTypeEle.setEntityId(mainType);
                mainTypeEle.setId(typeId);
                mainTypeNode.put(mainType, mainTypeEle);
            }

            typeId++;
            DataElement subTypeEle = new DataElement();
            subTypeEle.setDisName(subType);
            subTypeEle.setEleType(3L);
            subTypeEle.setEntityId(subType);
            subTypeEle.setId(typeId);
            mainTypeEle.addChildEle(subTypeEle);
            addOnlineDeviceList(mainType, subType, userId, subTypeEle);

            // As in getDeviceTypeTreeBase, a sub type is hidden only when the online query added
            // no device under it.
            if (hiddenTypeWithoutChild && subTypeEle.getChildUIElement().isEmpty()) {
                mainTypeEle.removeChildEleUI(subTypeEle);
            }
        }
        if (hiddenTypeWithoutChild) {
            Set<Map.Entry<String, DataElement>> set = mainTypeNode.entrySet();
            for (Map.Entry<String, DataElement> temp : set) {
                DataElement mainTypeEle = temp.getValue();
                if (mainTypeEle.getChildUIElement().isEmpty()) {
                    rootData.removeChildEleUI(mainTypeEle);
                }
            }
        }
        return rootData;
    }

    /**
     * 将网元列表添加到树中
     * @param mainType 网元主类型
     * @param subType 网元子类型
     * @param userId 用户ID
     * @param parentEle 父节点
     */
    protected void addDeviceList(String mainType, String subType, Long userId, DataElement parentEle) {
        StringBuilder hSqlCount = new StringBuilder();
        // Selects only top-level objects whose main type and sub type both match; mainType and
        // subType are bound to ?0 and ?1.
        hSqlCount.append("select t.moId, t.name, t.type from TopoObject t where t.mainType=?0");
        hSqlCount.append(" and t.subType=?1");
        hSqlCount.append(" and t.isTopMo=true ");
        // With a user id, results are limited to objects linked to that user through the subquery
        // from ResourceConstDefine; with null, every matching object is listed.
        if (userId != null) {
            hSqlCount.append(" and t.moId in (");
            hSqlCount.append(ResourceConstDefine.getHQueryStringbyUserId(userId));
            hSqlCount.append(" )");
        }
        LOGGER.info("hSqlCount subType is "+subType);
        Iterator<Object[]> iter = (Iterator) this.getHibernateTemplate().find(hSqlCount.toString(), mainType, subType).iterator();
        while (iter.hasNext()) {
            Object[] item = iter.next();
            Long moId = (Long)item[0];
            String disName = (String)item[1];
            String type = (String)item[2];
            // Node类型的对象只有存在对应的AticDevice时才加入
            if ("com.huawei.atic.resource.model.Node".equals(type)){
                if (!getDevice(moId)){
                    continue;
                }
            }
            // Each device node uses the object id as its numeric id and, converted to text, as its
            // entity id.
            DataElement ele = new DataElement();
            ele.setDisName(disName);
            ele.setEleType(0L);
            ele.setId(moId);
            ele.setEntityId(String.valueOf(moId));
            parentEle.addChildEle(ele);
        }

    }

    /**
     * Returns true when at least one AticDevice row has the given id.
     */
    private boolean getDevice(Long moId) {
        StringBuilder hSqlCount = new StringBuilder();
        hSqlCount.append("select t.moId, t.name from AticDevice t where t.moId=?0");
        Iterator<Object[]> iter = (Iterator) this.getHibernateTemplate().find(hSqlCount.toString(), moId).iterator();
        if (null != iter && iter.hasNext()){
           return true;
        }
        return false;
    }

    /**
     * 将在线的的网元列表添加到树中
     * @param mainType 网元主类型
     * @param subType 网元子类型
     * @param userId 用户ID
     * @param parentEle 父节点
     */
    protected void addOnlineDeviceList(String mainType, String subType, Long userId, DataElement parentEle) {
        StringBuilder hSqlCount = new StringBuilder();
        // The inner join with ManagedObject and the non-null status condition drop objects without
        // a status, so unboxing the status column below never meets null.
        hSqlCount.append("select t.moId, t.name, m.status from TopoObject t, ManagedObject m where m.moId=t.moId and t.mainType=?0");
        hSqlCount.append(" and t.subType=?1");
        hSqlCount.append(" and m.status is not null ");
        hSqlCount.append(" and t.isTopMo = true ");
        // The user filter works the same way as in addDeviceList.
        if (userId != null) {
            hSqlCount.append(" and t.moId in (");
            hSqlCount.append(ResourceConstDefine.getHQueryStringbyUserId(userId));
            hSqlCount.append(" )");
        }
        LOGGER.info("hSqlCount subType is "+subType);
        Iterator iter = this.getHibernateTemplate().find(hSqlCount.toString(), mainType, subType).iterator();
        while (iter.hasNext()) {
            Object[] item = (Object[])iter.next();
            Long moId = (Long)item[0];
            String disName = (String)item[1];
            int status = (Integer)item[2];
            // Rows with status -2 are left out of the tree.
            if (status == -2) {
                continue;
            }
            DataElement ele = new DataElement();
            ele.setDisName(disName);
            ele.setEleType(0L);
            ele.setId(moId);
            ele.setEntityId(String.valueOf(moId));
            parentEle.addChildEle(ele);
        }

    }

    /**
     * 获取当前系统的网元类型
     *
     * @return 主类型到其子类型集合的映射
     */
    public Map<String, Set<String>> getDeviceTypeList() {
        // A sub type listed more than once under the same main type appears only once in its set.
        List<DeviceTypeRelation> devTypeLst = this.getHibernateTemplate().loadAll(DeviceTypeRelation.class);
        Map<String, Set<String>> datas = new HashMap<String, Set<String>>();
        for (DeviceTypeRelation relation : devTypeLst) {
            String mainType = relation.getParentType();
            String subType = relation.getChildType();
            Set<String> val = datas.get(mainType);
            if (val == null) {
                val = new HashSet<String>();
                datas.put(mainType, val);
            }
            val.add(subType);
        }
        return datas;
    }

    /**
     * Walks every relation but counts each sub type under the given main type, so the map gets one
     * entry per distinct child type in the table, including child types registered under other
     * main types. A child type that repeats keeps the last count written.
     */
    public Map<String, Long> getDeviceTypeState(String mainDevType, Long userId) {
        List<DeviceTypeRelation> devTypeLst = this.getHibernateTemplate().loadAll(DeviceTypeRelation.class);
        Map<String, Long> stateData = new HashMap<String, Long>();
        for (DeviceTypeRelation relation : devTypeLst) {
            String subType = relation.getChildType();
            getDeviceTypeState(mainDevType, subType, userId, stateData);
        }
        return stateData;
    }

    /**
     * 统计指定主类型、子类型下的网元数量，按子类型放入stateData
     *
     * @param userId 用户ID，为空时不按用户过滤
     */
    protected void getDeviceTypeState(String mainType, String subType, Long userId, Map<String, Long> stateData) {
        StringBuilder hSqlCount = new StringBuilder();
        hSqlCount.append("select count(*) from TopoObject t where t.mainType=?0");
        hSqlCount.append(" and t.subType=?1");
        if (userId != null) {
            hSqlCount.append(" and t.moId in (");
            hSqlCount.append(ResourceConstDefine.getHQueryStringbyUserId(userId));
            hSqlCount.append(" )");
        }

        // count(*) always returns exactly one row, so next() has a value; for example, three
        // matching objects store subType mapped to 3.
        Long count = ((Long)this.getHibernateTemplate().find(hSqlCount.toString(), mainType, subType).listIterator()
                .next()).longValue();
        stateData.put(subType, count);
    }

    /**
     * 按主类型统计各子类型下的网元数量
     *
     * @param userId 用户ID，为空时不按用户过滤
     * @return 主类型到（子类型到网元数量）的映射
     */
    public Map<String, Map<String, Long>> getDeviceTypeState(Long userId) {
        // Creates one inner map per main type the first time that type is seen, then fills it with
        // one count query per relation.
        List<DeviceTypeRelation> devTypeLst = this.getHibernateTemplate().loadAll(DeviceTypeRelation.class);
        Map<String, Map<String, Long>> datas = new HashMap<String, Map<String, Long>>();
        // 遍历所有的网元类型
        for (DeviceTypeRelation relation : devTypeLst) {
            String mainType = relation.getParentType();
            String subType = relation.getChildType();
            // Relations that share a main type write into the same inner map, so their sub type
            // counts end up together.
            Map<String, Long> stateData = datas.get(mainType);
            if (stateData == null) {
                stateData = new HashMap<String, Long>();
                datas.put(mainType, stateData);
            }
            getDeviceTypeState(mainType, subType, userId, stateData);
        }
        return datas;
    }

    /**
     * Runs sql as a native update through HBNCallback and returns the affected row count reported
     * by executeUpdate.
     */
    public int updateBySql(String sql) {
        return (Integer)super.getHibernateTemplate().execute(new HBNCallback(sql));
    }

    /**
     * Holds the SQL text and executes it on the session supplied by HibernateTemplate.
     */
    private static class HBNCallback implements HibernateCallback<Object> {

        private String sql;

        public HBNCallback(String sql) {
            this.sql = sql;
        }

        @Override
        public Object doInHibernate(Session session) {
            return session.createSQLQuery(sql).executeUpdate();
        }
    }

}
