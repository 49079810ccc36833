/*
 * Reads and updates LibraryFile rows through HQL run by the inherited CommonDaoImpl helpers and
 * the Hibernate template. Read methods build a query string with positional ?N placeholders and a
 * map from each index to its String value. They then return either the whole result list or its
 * first element, or null when nothing matches. Write methods pass an Object array to bulkUpdate,
 * so index N of the array binds ?N. The deploy-status methods move rows between status strings
 * such as undeployed, deploying, success and part_suc, selecting rows by primary key or by type.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.LibraryFile;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class LibraryFileDao extends CommonDaoImpl {
    /**
     * 设置日志.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * 分页排序展示特征库文件信息.
     * @param conditionMap conditionMap
     * @param start start
     * @param pageSize pageSize
     * @return Paging
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        // Builds a filtered HQL query from the optional libName, libType and importType entries of
        // conditionMap, counts all matches, then fetches one page, sorted only when a valid sort
        // pair is given.
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from LibraryFile where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        // index numbers the placeholders in the order filters are added, so each ?N matches key N
        // in queryMap; with libName and importType set but not libType, the query ends in 'libName
        // = ?0 and importType = ?1' and queryMap is {0: trimmed name, 1: importType}.
        int index = 0;
        String libName = conditionMap.get("libName");
        String libType = conditionMap.get("libType");
        String importType = conditionMap.get("importType");
        if (!AticUtil.isNull(libName)) {
            hql += " and libName = ?" + index;
            // Only the name is trimmed before binding; the type values are bound as given.
            queryMap.put(index++, libName.trim());
        }
        if (!AticUtil.isNull(libType)) {
            hql += " and libType = ?" + index;
            queryMap.put(index++, libType);
        }
        if (!AticUtil.isNull(importType)) {
            hql += " and importType = ?" + index;
            queryMap.put(index++, importType);
        }
        // The count query is built from the filtered HQL before any order by is appended, so it
        // counts every matching row rather than just one page.
        hql4Count = hql4Count + hql;
        Long count = this.getTotalCount(hql4Count, queryMap);
        // 排序
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // The pattern accepts only letters, digits, underscores and the '|' character (literal
            // inside the class), so a sort name reaches the HQL only when it has no spaces, quotes
            // or operators; the direction must be asc or desc in any case, ignoring surrounding
            // spaces.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)) {
                if (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")) {
                    // For sortName importTime and sortType desc this appends ' order by importTime
                    // desc'; when either check fails, the page comes back unsorted.
                    hql += " order by " + sortName + " " + sortType;
                }
            }
        }
        @SuppressWarnings("rawtypes")
		List result = findPage(hql, start, pageSize, queryMap);
        // count is the total across all pages, while data holds at most pageSize rows beginning at
        // start.
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }
    
    /**
     * 检查是否存在同名特征库文件.
     * @param libName 特征库名称
     * @return 是否存在
     */
    @SuppressWarnings("rawtypes")
	public boolean isExists(String libName) {
        // The name comparison ignores case: the stored name is lower-cased in HQL and the argument
        // is trimmed and lower-cased, so 'Lib_A ' matches a stored 'lib_a'. A null libName throws
        // before the query runs.
        String hql = "from LibraryFile where lower(libName) = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, libName.trim().toLowerCase(Locale.ENGLISH));
        List result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 查询指定类型的特征库信息.
     * @param libType 特征库类型
     * @return LibraryFile
     */
    @SuppressWarnings("rawtypes")
    public LibraryFile get(String libType) {
        // If several rows share the type, the first row the query returns is used; no order by is
        // given, so which row comes first is left to the database.
        String hql = "from LibraryFile where libType = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, libType);
        List result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (LibraryFile)result.get(0);
        }
        return null;
    }
    
    /**
     * 为指定特征库类型，版本的，除去指定Id的特征库文件设置为未部署.
     * @param libId 特征库Id
     * @param libType 特征库类型
     * @param libFilePath filePath
     * @param ddosVersion ddosVersion
     */
    public void setOtherLibFileToUndeploy(Long libId, String libType, String libFilePath, String ddosVersion) {
        // libName defaults to '%' so the LIKE matches every name; when the lower-cased file path
        // contains one of the two marker strings, the pattern narrows to names that start with
        // that prefix in upper case.
        String libName = "%";
        if (libFilePath.toLowerCase(Locale.US).contains("iprpu_h10010001")) {
            libName = "IPRPU_H10010001%";
        } else if (libFilePath.toLowerCase(Locale.US).contains("iprpu_h10010000")) {
            libName = "IPRPU_H10010000%";
        }
        // Marks as undeployed, and sets deployTime to 0, every row of the same type and name
        // pattern except libId itself, covering rows with the given ddosVersion and rows whose
        // ddosVersion is '--'. Array positions 0 to 4 bind ?0 to ?4.
        String updateDeployStatusHQL = "UPDATE LibraryFile SET deployStatus= ?0 , deployTime = 0 "
        		+ "WHERE libName like ?1 AND pkId <> ?2 AND libType = ?3 AND (ddosVersion = ?4 or ddosVersion = '--')";
        
        Object[] paramObj = {"undeployed", libName, libId, libType, ddosVersion};
        getHibernateTemplate().bulkUpdate(updateDeployStatusHQL, paramObj);
        
        logger.info("setOtherLibFileToUndeploy,libId" + libId + ",libType" + libType 
        		+ ",ddosVersion" + ddosVersion);
    }
    
    /**
     * 将库文件设置为部署中.
     * @param libId 库文件Id
     */
    public void setLibFileToDepolying(Long libId) {
        
        // Sets only the deployStatus of the one row with the given key; deployTime is left as it
        // is.
        String updateDeployStatusHQL = "UPDATE LibraryFile SET deployStatus= ?0 WHERE pkId= ?1 ";
        
        Object[] paramObj = {"deploying", libId};
        getHibernateTemplate().bulkUpdate(updateDeployStatusHQL, paramObj);
        
        logger.info("setLibFileToDepolying,libId = " + libId);
    }
    
    /***
     * 查询已经部署的IP位置库.
     * @return LibraryFile
     */
    @SuppressWarnings("rawtypes")
    public LibraryFile getDeployedIpLocationFile() {
        // For the Lib_Location type, a row counts as deployed when its status is either success or
        // part_suc; the first such row is returned.
        String hql = "from LibraryFile where libType = ?0 and (deployStatus = ?1 or deployStatus = ?2 )";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, "Lib_Location");
        param.put(1, "success");
        param.put(2, "part_suc");
        List result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (LibraryFile)result.get(0);
        }
        return null;
    }

    /**
     * 获取最新导入的升级库文件.
     * @param libFileType 特征库类型
     * @param fileName 文件名前缀
     * @param ddosVersion 版本前缀
     * @return LibraryFile
     */
    @SuppressWarnings("rawtypes")
    public LibraryFile getMaxVerLibFile(String libFileType, String fileName, String ddosVersion) {
        // Both LIKE values get a trailing '%', which makes fileName and ddosVersion prefix
        // matches; sorting by importTime descending puts the latest Update import first, and that
        // row is returned.
        String hql = "from LibraryFile where libType = ?0 and importType = ?1 and libName LIKE ?2 "
        		+ "and ddosVersion LIKE ?3 order by importTime DESC";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, libFileType);
        param.put(1, "Update");
        param.put(2, fileName + "%");
        param.put(3, ddosVersion + "%");
        List result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (LibraryFile)result.get(0);
        }
        return null;
    }
    
    /***
     * 查询所有的特征库文件.
     * @return List
     */
    @SuppressWarnings("unchecked")
    public List<LibraryFile> getAll() {
        List<LibraryFile> libFileList = new ArrayList<LibraryFile>();
        String selectLocCusDeployStatusHQL = "from LibraryFile";
        // The list starts empty so the caller gets an empty list rather than null if the query
        // helper returns none.
        List<?> result = findByHql(selectLocCusDeployStatusHQL);
        if (result != null) {
            libFileList = (List<LibraryFile>)result;
        }
        return libFileList;
    }
    
    /**
     * Get LibraryFile by objectId.
     * @param objectId Long
     * @return LibraryFile
     */
    @SuppressWarnings("rawtypes")
    public LibraryFile get(Long objectId) {
        String hql = "from LibraryFile where pkId = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The key is bound in its string form because the parameter map holds only String values.
        param.put(0, objectId.toString());
        List result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (LibraryFile)result.get(0);
        }
        return null;
    }
    
    /**
     * Delete specified LibraryFile.
     * @param id Long
     */
    public void remove(Long id) {
        String hql = "delete from LibraryFile where pkId = ?0 ";
        // Deletes by key directly in the database without loading the entity; a key that matches
        // no row is not an error.
        getHibernateTemplate().bulkUpdate(hql, new Object[] {id});
    }
    
    /**
     * 根据状态和类型查询特征文件.
     * @param libType 类型
     * @return LibraryFile
     */
    @SuppressWarnings({"rawtypes" })
    public LibraryFile queryByTypeStatus(String libType) {

        // The deploying status is written into the HQL as a literal; only the type is bound, and
        // the first row found is returned, or null.
        String hql = "from LibraryFile where deployStatus='deploying' and libType = ?0 ";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, libType);

        List result = this.findByHql(hql, param);
        
        if (result != null && !result.isEmpty()) {
            return (LibraryFile)result.get(0);
        }
    
        return null;
    }

    @SuppressWarnings("unchecked")
    public List<LibraryFile> getAutoIPReputationLibFile() {
        // Returns every Lib_IpReputation row imported as Update, newest import first, or null
        // rather than an empty list when there is none.
        String hql = "from LibraryFile where libType = 'Lib_IpReputation' and importType = 'Update'order by importTime DESC";
        Map<Integer, String> param = new HashMap<Integer, String>();
        List result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return result;
        }
        return null;
    }
    
    public LibraryFile getLastAutoIPReputationLibFile() {
        // Uses the same filter and order as the list variant above but returns only the newest
        // row.
        String hql = "from LibraryFile where libType = 'Lib_IpReputation' and importType = 'Update' order by importTime DESC";
        Map<Integer, String> param = new HashMap<Integer, String>();
        List<LibraryFile> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return result.get(0);
        }
        return null;
    }
   
   public LibraryFile getDeployIPReputationLibFile() {
       LibraryFile libUpgradeInfo = null;
       // Picks an IP reputation row whose status is anything other than undeployed; ordering on
       // deploy_time descending makes the first element the most recent deployment.
       String hql = "from LibraryFile where libType = 'Lib_IpReputation' and deployStatus <> 'undeployed' order by deploy_time DESC";
       
       Map<Integer, String> param = new HashMap<Integer, String>();
       List result = findByHql(hql, param);
       if (result != null && !result.isEmpty()) {
           libUpgradeInfo = (LibraryFile) result.get(0);
       }
       return libUpgradeInfo;
   }
   
   public LibraryFile getDeployedIPReputationLibFile() {
       LibraryFile libUpgradeInfo = null;
       // Returns the first IP reputation row whose status is deployed, or null when there is none.
       String hql = "from LibraryFile where libType = 'Lib_IpReputation' and deploy_status = 'deployed'";
       
       Map<Integer, String> param = new HashMap<Integer, String>();
       List result = findByHql(hql, param);
       if (result != null && !result.isEmpty()) {
           libUpgradeInfo = (LibraryFile) result.get(0);
       }
       return libUpgradeInfo;
   }
   /**
    * 根据状态查询库文件.
    * @param deployStatus 部署状态
    * @return List<LibraryFile> 库文件
    */
    @SuppressWarnings("unchecked")
    public List<LibraryFile> queryByDeployStatus(String deployStatus) {
        // Unlike the single-row lookups, this returns a new empty list instead of null when
        // nothing matches.
        String hql = "from LibraryFile where deployStatus= ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deployStatus);
        List result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return result;
        } else {
            return new ArrayList<LibraryFile>();
        }
    }
    
    /**
     * 设置库文件部署状态.
     * @param depolyStatus 部署状态
     * @param libId 库文件的id 
     */
     public void setLibFileDepolyStatus(String depolyStatus, Long libId) {
         
         // General form of setLibFileToDepolying: writes any status string the caller gives to the
         // row with the given key.
         String updateDeployStatusHQL = "UPDATE LibraryFile SET deployStatus= ?0 WHERE pkId= ?1 ";
         
         Object[] paramObj = {depolyStatus, libId};
         getHibernateTemplate().bulkUpdate(updateDeployStatusHQL, paramObj);
         
         logger.info("setLibFileDepolyStatus,libId = " + libId);
     }
}
