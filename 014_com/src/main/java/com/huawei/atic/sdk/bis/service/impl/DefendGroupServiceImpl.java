/*
 * Implements the defend-group service on top of a DAO for group rows and a device service for
 * device lookups. Most reads load groups from the DAO and copy each entity into a DefendGroupForm
 * with AticUtil.copyProperties before returning it. Writes go the other way: a form is copied onto
 * a new entity, which is then saved. A group exposes its members both as a comma-separated device
 * string (getDevices) and as an id list (getFirewallIds), and the methods that change membership
 * write the string back. Groups can point to an upstream group, and the clean-device lookups
 * follow that link in either direction before filtering members by DDoS type.
 */
package com.huawei.atic.sdk.bis.service.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.model.DefendGroup;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.sdk.bis.service.dao.DefendGroupDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 防护组操作接口的实现类.
 */
public class DefendGroupServiceImpl implements IDefendGroupService
{
    private static final int FIRST_INDEX = 1;
    
    /**
     * Source of every group read and write. The methods use it without a null check, so it must be
     * injected through setDefendGroupDao before any call.
     */
    private DefendGroupDao defendGroupDao;
    
    /**
     * Used only by the clean-device lookups to turn a member id into an AticDevice. It is always
     * reached through its getter rather than the field.
     */
    private IAticDeviceService aticDeviceService;
    
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * 分页查询所有防护组.
     * <p/>
     * 
     * @param pagingFilters
     *            分页条件
     * @param offset
     *            开始位置
     * @param limit
     *            分页的大小
     * @return 返回分页对象
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#queryByPage(java.util.Map, int, int)
     */
    @Override
    public Paging queryByPage(Map<String, String> pagingFilters, int offset, int limit)
    {
        // 获取该用户对应的防护组分页列表
        List<DefendGroup> allData = defendGroupDao.getAllOrderBySortType(pagingFilters);
        // 截取当前页数据
        List<DefendGroup> pageDataList = getPageData(allData, offset, limit);
        // The page is copied into forms one entity at a time, so callers get forms rather than the
        // DAO entities.
        List<DefendGroupForm> formList = new ArrayList<DefendGroupForm>();
        for (DefendGroup group : pageDataList)
        {
            DefendGroupForm form = new DefendGroupForm();
            AticUtil.copyProperties(group, form);
            formList.add(form);
        }
        Paging page = new Paging();
        page.setData(formList);
        // The count is the size of the whole filtered list, not of the page. For example, 25
        // groups with limit 10 report count 25, and the last page holds 5.
        page.setCount(allData.size());
        logger.info("query defend group list, size = " + allData.size());
        return page;
    }
    
    /**
     * 截取当前页的防护组数据.
     * <p/>
     * 
     * @param securityList
     *            防护组列表
     * @param offset
     *            开始行
     * @param limit
     *            分页大小
     * @return 防护组列表
     */
    private List<DefendGroup> getPageData(List<DefendGroup> securityList, int offset, int limit)
    {
        int total = securityList.size();
        // Example: offset 20, limit 10 and 25 groups give end 30, clamped to 25, so the page holds
        // entries 20 to 24.
        int end = offset + limit;
        if (end > total)
        {
            end = total;
        }
        List<DefendGroup> pageDataList = new ArrayList<DefendGroup>();
        if (offset < end)
        {
            // An offset at or past the end gives an empty page; subList still throws if offset is
            // negative. The result is a view backed by the DAO list, not a copy.
            pageDataList = securityList.subList(offset, end);
        }
        return pageDataList;
    }
    
    /**
     * @param message 特殊字符
     * @return 特殊字符转换后的字符
     */
    private String getcleanedMessage(String message)
    {
        // A null value maps to an empty string, so the log calls that concatenate the result get
        // text rather than the word null.
        if (message == null) {
            return "";
        }
        // Carriage returns and line feeds become underscores, so a name taken from input cannot
        // split one log entry into several lines.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * 保存防护组方法.
     * <p/>
     * 
     * @param defendGroupForm
     *            防护组对象
     * @return 返回新建防护组的ID
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#saveDefendGroup(com.huawei.atic.sdk.bis.form.DefendGroupForm)
     */
    @Override
    public Long saveDefendGroup(DefendGroupForm defendGroupForm)
    {
        // A fresh entity is filled from the form, so the form object itself is never handed to the
        // DAO.
        DefendGroup defendGroup = AticUtil.copyProperties(defendGroupForm, new DefendGroup());
        
        defendGroupDao.saveOrUpdate(defendGroup);
        
        // The id is read after the save, so the caller gets whatever id the save leaves on the
        // entity.
        Long id = defendGroup.getId();
        
        logger.info("save defend group, name is : " + getcleanedMessage(defendGroup.getGroupName()));
        
        return id;
    }
    
    /**
     * 根据ID查找防护组详情.
     * <p/>
     * 
     * @param defendGroupId 防护组ID
     * @return 返回防护组详情
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#findById(java.lang.Long)
     */
    @Override
    public DefendGroupForm findById(Long defendGroupId)
    {
        // The DAO result goes straight into copyProperties with no null check here.
        // batchDelDefendGroup treats a null return from this method as a missing group.
        DefendGroup defendGroup = defendGroupDao.get(defendGroupId);
        logger.info("find defend group by id : " + defendGroupId);
        return AticUtil.copyProperties(defendGroup, new DefendGroupForm());
    }
    
    /**
     * 删除防护组方法.
     * <p/>
     * 
     * @param boList
     *            操作对象
     * @return 返回删除后的操作对象
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#batchDelDefendGroup(java.util.List)
     */
    @Override
    public BatchOperationResult batchDelDefendGroup(List<BatchOperation> boList)
    {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // A null list returns a result with nothing set. An empty list falls through instead and
        // reports a total, success and fail of zero.
        if (null == boList)
        {
            return result;
        }
        
        if (!boList.isEmpty())
        {
            for (BatchOperation bo : boList)
            {
                try
                {
                    // The existence check runs before the delete, so a missing group is counted as
                    // a failure with its own error code instead of reaching the DAO.
                    if (null == findById(bo.getTargetId()))
                    {
                        logger.error("delete defendGroup : " + getcleanedMessage(bo.getTargetName())
                                + " failed, not exists");
                        fail++;
                        bo.setErrorCode(571004L);
                        continue;
                    }
                    delById(bo.getTargetId());
                    
                    // 如果没有联网防火墙，则事件类型为删除防护组
                    String detailPara[] = bo.getTargetNameParam();
                    // The summary key depends only on how many target-name parameters there are.
                    // Fewer than four selects the plain delete summary and four or more the
                    // no-network variant; the same parameters are passed on in both cases.
                    if (detailPara.length < 4)
                    {
                        bo.setOptDetail("atic.bis.defendGroup.delSummary");
                        bo.setDetailParam(detailPara);
                    }
                    else
                    {
                        bo.setOptDetail("atic.bis.defendGroup.delSummary.noNet");
                        bo.setDetailParam(detailPara);
                    }
                    
                    logger.info("delete defend group : " + getcleanedMessage(bo.getTargetName()) + "successfully.");
                    
                }
                catch (Exception e)
                {
                    // An exception from the lookup, the delete or the detail step marks only this
                    // entry as failed, with a different error code from the not-found case. The
                    // loop then moves on to the next entry.
                    fail++;
                    bo.setErrorCode(570507L);
                    logger.error("delete defendGroup : " + getcleanedMessage(bo.getTargetName()) + " failed!"
                    		+ e.getMessage());
                }
            }
        }
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        // Success is derived rather than counted: 5 entries with 2 failures report total 5,
        // success 3 and fail 2.
        result.setSucceedCount(boList.size() - fail);
        logger.info("batch delete defend group result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());
        return result;
        
    }
    
    /**
     * 根据ID删除防护组方法.
     * <p/>
     * 
     * @param id
     *            防护组ID
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#delById(java.lang.Long)
     */
    @Override
    public void delById(Long id)
    {
        // The DAO's id-based update runs before the row is removed. Keep this order when changing
        // either call.
        defendGroupDao.update(id);
        defendGroupDao.remove(id);
    }
    
    /**
     * 判断防护组名称是否存在.
     * <p/>
     * 
     * @param excludeId
     *            排除的防护组ID
     * @param defendGroupName
     *            防护组名称
     * @return 判断防护组名称是否存在
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#isExists(java.lang.Long, java.lang.String)
     */
    @Override
    public boolean isExists(Long excludeId, String defendGroupName)
    {
        return defendGroupDao.isExists(excludeId, defendGroupName);
    }
    
    /**
     * 获取防护组总数.
     * <p/>
     * 
     * @return 返回防护组总数
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getCounts()
     */
    @Override
    public int getCounts()
    {
        
        // Loads every group only to count them, with no filter applied, unlike queryByPage.
        int all = defendGroupDao.getAll().size();
        logger.info("get defend group's all counts : " + all);
        return all;
    }
    
    /**
     * 通过设备ID查找同一防护组下所有的探测模式.
     * <p/>
     * 
     * @param firewallId
     *            防火墙ID
     * @param anotherFirewallId
     *            另一个防火墙ID
     * @return 返回防护组下所有的探测模式
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getDetectTypeByFirewallId(long, long)
     */
    @Override
    public int getDetectTypeByFirewallId(long firewallId, long anotherFirewallId)
    {
        // Equal ids are rejected up front with -1, the same value returned for every not-found
        // outcome.
        if (firewallId == anotherFirewallId)
        {
            logger.error("two firewallIds are same.");
            return -1;
        }
        List<DefendGroup> defendGroupList = defendGroupDao.getAll();
        if (defendGroupList.isEmpty())
        {
            logger.error("no defend group.");
        }
        else
        {
            // The loop stops at the first group that holds either id. Example: with groups A [1,
            // 2] then B [3], ids 1 and 2 return A's detect mode, while ids 1 and 3 return -1 at A
            // without reaching B.
            for (DefendGroup defendGroup : defendGroupList)
            {
                List<Long> deviceList = defendGroup.getFirewallIds();
                if (deviceList.contains(firewallId) && deviceList.contains(anotherFirewallId))
                {
                    logger.info("the two firewalls are in the same defend group.");
                    return defendGroup.getDetectMode();
                }
                else if (deviceList.contains(firewallId) || deviceList.contains(anotherFirewallId))
                {
                    logger.info("the two firewalls are in the different defendgroup.");
                    return -1;
                }
            }
        }
        // Reached when no group is stored or no group contains either id.
        logger.info("neither of the two firewalls in a defend group.");
        return -1;
    }
    
    /**
     * Delegates straight to the DAO, passing excludeId through unchanged. The DAO decides the
     * format of the returned string.
     */
    @Override
    public String getDevicesNotBelongMe(Long excludeId)
    {
        return defendGroupDao.getDevicesNotBelongMe(excludeId);
    }
    
    /**
     * 获取所有防护组.
     * <p/>
     * 
     * @param userId
     *            用户ID
     * @param isAdmin
     *            是否管理员
     * @return 返回防护组列表
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getAll(long, boolean)
     */
    @Override
    public List<DefendGroupForm> getAll(long userId, boolean isAdmin)
    {
        List<DefendGroup> allList = defendGroupDao.getAll();
        List<DefendGroupForm> allFormList = new ArrayList<DefendGroupForm>();
        if (!allList.isEmpty())
        {
            // The user's MO ids are fetched once, and only when groups exist. They are stored as
            // lower-cased strings so they compare directly with the device tokens split from each
            // group.
            List<Long> allMoIds = defendGroupDao.queryAllMoId(userId);
            HashSet<String> moIDSet = new HashSet<String>();
            for (Long item : allMoIds)
            {
                moIDSet.add(String.valueOf(item).toLowerCase(Locale.getDefault()));
            }
            for (DefendGroup defendGroup : allList)
            {
                // A user id of 1 or below, or the admin flag, returns every group without the
                // ownership check.
                if (userId <= 1l || isAdmin)
                {
                    allFormList.add(AticUtil.copyProperties(defendGroup, new DefendGroupForm()));
                    continue;
                }
                String deviceIDs = defendGroup.getDevices();
                // 判断防护组中的设备是否全部属于该用户
                HashSet<String> moIDclone = (HashSet<String>)moIDSet.clone();
                int num = moIDclone.size();
                String moidArray[] = deviceIDs.split(",");
                for (String item : moidArray)
                {
                    moIDclone.add(item.toLowerCase(Locale.getDefault()));
                }
                if (num < moIDclone.size())
                {
                    continue;
                }
                allFormList.add(AticUtil.copyProperties(defendGroup, new DefendGroupForm()));
            }
        }
        logger.info("get all defend group, size = " + allFormList.size());
        return allFormList;
    }
    
    /**
     * 获取所有防护组.
     * <p/>
     * 
     * @return 返回防护组列表
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getAll()
     */
    @Override
    public List<DefendGroupForm> getAll()
    {
        // Same copy as getAll(userId, isAdmin), but without any ownership filter.
        List<DefendGroup> allList = defendGroupDao.getAll();
        List<DefendGroupForm> allFormList = new ArrayList<DefendGroupForm>();
        if (!allList.isEmpty())
        {
            for (DefendGroup defendGroup : allList)
            {
                allFormList.add(AticUtil.copyProperties(defendGroup, new DefendGroupForm()));
            }
         }
        logger.info("get all defend group, size = " + allFormList.size());
        return allFormList;
    }
    
    /**
     * 删除设备时，从各防护组的设备列表中移除这些设备.
     * <p/>
     * 
     * @param firewallIdSet
     *            防火墙列表
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#respondMsgDelDevice(java.util.List)
     */
    @Override
    public void respondMsgDelDevice(List<Long> firewallIdSet)
    {
        // Every group is loaded and checked, and only groups that actually lose a member are
        // written back.
        List<DefendGroup> defendGroupList = defendGroupDao.getAll();
        for (DefendGroup defendGroup : defendGroupList)
        {
            List<Long> firewLongs = defendGroup.getFirewallIds();
            // remove返回一个boolean值，当firewLongs中删除了一个firewallIdSet中存在的firewallId时，即返回True
            if (firewLongs.removeAll(firewallIdSet))
            {
                // The remaining ids become the device string by dropping the first and last
                // characters of the list's text form. Under standard Java list formatting these
                // are the surrounding brackets, which leaves a comma-and-space separated listing.
                String firewallIdsStr = firewLongs.toString();
                defendGroup.setDevices(firewallIdsStr.substring(1, firewallIdsStr.length() - 1));
                defendGroupDao.saveOrUpdate(defendGroup);
            }
        }
        logger.info("cascade delete defend group's device info while deleting firewall sucessfully. firewall = "
                + firewallIdSet);
    }
    
    /**
     * 获取冗余设备列表.
     * <p/>
     * 
     * @param firewallIdList
     *            防火墙列表
     * @return 返回冗余防火墙列表
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getRedundancyFirewallList(java.util.List)
     */
    @Override
    public List<List<Long>> getRedundancyFirewallList(List<Long> firewallIdList)
    {
        List<List<Long>> result = new ArrayList<List<Long>>();
        List<DefendGroup> defendGroupList = defendGroupDao.getAll();
        
        if (!defendGroupList.isEmpty())
        {
            for (DefendGroup defendGroup : defendGroupList)
            {
                // 只对等冗余的设备，进行响应动作
                if (0 == defendGroup.getDetectMode())
                {
                    // retainAll cuts the group's id list down to the ids also present in
                    // firewallIdList, and that same list object is added to the result. Example:
                    // group [1, 2, 3] with input [2, 3, 9] adds [2, 3]. A group with no overlap
                    // adds an empty list, so the result has one entry per group whose detect mode
                    // is 0.
                    defendGroup.getFirewallIds().retainAll(firewallIdList);
                    result.add(defendGroup.getFirewallIds());
                }
            }
        }
        return result;
    }

    /**
     * 判断设备是否存在于防护组设备列表中.
     * <p/>
     * 
     * @param devId
     *            设备id
     * @return 存在：false 不存在：true
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#isDevIdExistDefendGroup(Long)
     */
    @Override
    public boolean isDevIdExistDefendGroup(Long devId)
    {
        DefendGroup group = defendGroupDao.getDefendGroupByDevId(devId);
        
        // True means the DAO found no group for this device.
        return group == null;
    }

    /**
     * 获取一个防护组表对象.
     * <p/>
     * 
     * @param id
     *            防护组id
     * @return 防护组对象
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getById(Long)
     */
    @Override
    public DefendGroupForm getById(Long id)
    {
        // Same lookup and copy as findById, without the log line.
        DefendGroup defendGroup = defendGroupDao.get(id);
        return AticUtil.copyProperties(defendGroup, new DefendGroupForm());
    }
    
    /**
     * 根据防护设备id获取所属的防护组信息.
     * <p/>
     * 
     * @param deviceId 防护设备id
     * @return 返回该设备所属的防护组列表，非空。
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getDefendGroupFormListByDevId(long)
     */
    @Override
    public List<DefendGroupForm> getDefendGroupFormListByDevId(long deviceId)
    {
        // The DAO yields at most one group per device, so the returned list has zero or one entry
        // and is never null.
        DefendGroup defendGroup = defendGroupDao.getDefendGroupByDevId(deviceId);
        DefendGroupForm defendGroupForm = null;
        List<DefendGroupForm> defendGroupFormList = new ArrayList<DefendGroupForm>();
        
        if (defendGroup != null)
        {
            defendGroupForm = new DefendGroupForm();
            AticUtil.copyProperties(defendGroup, defendGroupForm);
            defendGroupFormList.add(defendGroupForm);
        }
        
        return defendGroupFormList;
    }
    
    /**
     * 根据上游防护组ID获取其下游防护组信息
     * <p><p>
     * @param upstreamGroupId
     * @return defendGroupFormList 下游防护组信息列表
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#findByUpstreamGroupId(Long)
     */
	@Override
	public List<DefendGroupForm> findByUpstreamGroupId(Long upstreamGroupId) {
		List<DefendGroup> defendGroupList = defendGroupDao.getByUpstreamGroupId(upstreamGroupId);
		List<DefendGroupForm> defendGroupFormList = new ArrayList<DefendGroupForm>();
		// A null DAO result is treated the same as an empty one.
		if (null == defendGroupList) {
			return defendGroupFormList;
		}
		for (DefendGroup defendGroup : defendGroupList) {
			DefendGroupForm defendGroupForm = new DefendGroupForm();
			AticUtil.copyProperties(defendGroup, defendGroupForm);
			defendGroupFormList.add(defendGroupForm);
		}
		return defendGroupFormList;
	}
    
	/**
     * 根据防护设备id更新所属防护组设备id列表
     * <p><p>
     * @param dfId
     * @param deviceId 
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#updateDefendGroupByDevId(Long, Long)
     */
	@Override
	public void updateDefendGroupByDevId(Long dfId, Long deviceId) {
		DefendGroup defendGroup = defendGroupDao.get(dfId);
		if (null == defendGroup) {
			return;
		}
		// Membership is parsed from the device string, so every comma-separated token must parse
		// as a long, or Long.valueOf throws.
		String[] idStrings = defendGroup.getDevices().split(",");
		List<Long> idList = new ArrayList<Long>();
		for (String id : idStrings) {
			idList.add(Long.valueOf(id).longValue());
		}
		
		// deviceId is a Long, so this call is remove(Object): it drops the first equal id instead
		// of treating the value as an index. Example: devices "3,5,7" with deviceId 5 leave [3,
		// 7].
		idList.remove(deviceId);
		// When the last device is removed, the group is deleted and nothing more is written.
		if (idList.isEmpty()) {
			delById(defendGroup.getId());
			return;
		}
		//更新防护组
		StringBuffer ids = new StringBuffer();
		// Ids are rejoined with bare commas, so [3, 7] is stored as "3,7".
		for (int i=0; i<idList.size(); i++) {
			if (0 == i) {
				ids.append(idList.get(i));
			} else {
				ids.append(",").append(idList.get(i));
			}
		}
		defendGroup.setDevices(ids.toString());
		// The group already exists, so the entity update is used rather than saveOrUpdate.
		defendGroupDao.update(defendGroup);
		
	}
	
	/**
	 * 查询流量清洗联动设备接口清洗设备是否存在
	 * @param device
	 * @return 该设备所在防护组对应的联动防护组列表
	 * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getLinkageCleanDevices(AticDevice)
	 */
	@Override
	public List<AticDevice> getLinkageCleanDevices(AticDevice device) {
	    List<AticDevice> deviceList = new ArrayList<AticDevice>();
	    // The chain runs from the device to its own group, then to that group's upstream group,
	    // then to the upstream group's member devices. A break at any link is logged and leaves
	    // the list empty.
	    DefendGroup defendGroup = defendGroupDao.getDefendGroupByDevId(device.getMoId());
	    if (null != defendGroup) {
	        Long linkageGroupId = defendGroup.getUpstreamGroupId();
	        if (null != linkageGroupId) {
	            DefendGroup linkageGroup = defendGroupDao.get(linkageGroupId);
	            if (null != linkageGroup) {
	                List<Long> deviceIdList = linkageGroup.getFirewallIds();
	                for (Long deviceId : deviceIdList) {
	                    // Each member id is looked up one at a time through the device service.
	                    // This is the same filter that filterCleanDeviceByDeviceId applies.
	                    AticDevice tempDevice = this.getAticDeviceService().getDeviceByMoid(deviceId);
	                    // 只保留DDoS类型为0或2的设备
	                    if (0 == tempDevice.getDdosType() || 2 == tempDevice.getDdosType()) {
	                        deviceList.add(tempDevice);
	                    }
	                }
	            } else {
	                logger.error("linkageGroup is null");
	            }
	        } else {
	            logger.error("linkageGroupId is null");
	        }
	    } else {
	        logger.error("defendGroup is null");
	    }
	    
	    return deviceList;
	}

	/**
	 * Returns clean devices from the upstream side of the device's group. With an upstream link,
	 * it returns the upstream group's qualifying members. Without one, it returns the group's own
	 * qualifying members, but only when at least one group names it as upstream. Otherwise the
	 * list stays empty.
	 */
	@Override
	public List<AticDevice> getUpGroupCleanDevices(AticDevice device) {
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        DefendGroup defendGroup = defendGroupDao.getDefendGroupByDevId(device.getMoId());
        List<DefendGroup> defendGroups = null;
        if (null != defendGroup) {
            Long linkageGroupId = defendGroup.getUpstreamGroupId();
            //当前组是设备组，设备组有联动组，查询联动组对应清洗设备
            if (null != linkageGroupId) {
                DefendGroup linkageGroup = defendGroupDao.get(linkageGroupId);
                if (null != linkageGroup) {
                    deviceList = filterCleanDeviceByDeviceId(linkageGroup.getFirewallIds());
                } else {
                    logger.error("linkageGroup is null");
                }
            } else {
                //当前组是设备组，获取下游组列表，下游组有流量监控设备，查询自己对应清洗设备
                Long groupId = defendGroup.getId();
                defendGroups = defendGroupDao.getByUpstreamGroupId(groupId);
                if (null != defendGroups && !defendGroups.isEmpty()) {
                	deviceList = filterCleanDeviceByDeviceId(defendGroup.getFirewallIds());
                }
            }
        } else {
            logger.error("defendGroup is null");
        }
        
        return deviceList;
	}
	
	/**
     * 查询流量清洗联动设备接口清洗设备是否存在
     * @param device
     * @return 防护设备所在防护组对应的防护设备列表
     * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getGroupCleanDevices(AticDevice)
     */
    @Override
    public List<AticDevice> getGroupCleanDevices(AticDevice device) {
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        DefendGroup defendGroup = defendGroupDao.getDefendGroupByDevId(device.getMoId());
        if (null != defendGroup) {
            // Members are returned only when the group's own id list contains the device's MO id,
            // a second check on top of the DAO lookup by device id.
            if (defendGroup.getFirewallIds().contains(device.getMoId())) {
            	deviceList = filterCleanDeviceByDeviceId(defendGroup.getFirewallIds());
            }
        } else {
            logger.error("defendGroup is null");
        }
        
        return deviceList;
    }

	/**
	 * 查询流量清洗联动设备接口清洗设备是否存在
	 * @param device
	 * @return 防护设备所在防护组对应的防护设备列表
	 * @see com.huawei.atic.sdk.bis.service.IDefendGroupService#getDownGroupCleanDevices(AticDevice)
	 */
	@Override
	public List<AticDevice> getDownGroupCleanDevices(AticDevice device) {
        // Downstream counterpart of getUpGroupCleanDevices. A group with an upstream link returns
        // its own qualifying members if that upstream group exists. A group without one returns
        // the combined qualifying members of every group that names it as upstream. A null
        // downstream list falls back to the group's own members, while an empty list yields an
        // empty result.
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        DefendGroup defendGroup = defendGroupDao.getDefendGroupByDevId(device.getMoId());
        List<DefendGroup> defendGroups = null;
        if (null != defendGroup) {
            Long linkageGroupId = defendGroup.getUpstreamGroupId();
            //当前组是设备组，有联动组，自己所在组对应清洗设备
            if (null != linkageGroupId) {
                DefendGroup linkageGroup = defendGroupDao.get(linkageGroupId);
                if (null != linkageGroup) {
                    deviceList = filterCleanDeviceByDeviceId(defendGroup.getFirewallIds());
                } 
            } else {
                //当前组是设备组，没联动组，获取下游组列表
                Long groupId = defendGroup.getId();
                defendGroups = defendGroupDao.getByUpstreamGroupId(groupId);
                if (null != defendGroups) {
                	//汇总所有下游组的清洗设备
                	for (DefendGroup defendGroupTemp : defendGroups) {
                		List<AticDevice> devices = filterCleanDeviceByDeviceId(defendGroupTemp.getFirewallIds());
                		if (!devices.isEmpty()) {
                			deviceList.addAll(devices);
                		}
                	}
                    
                } else {
                	//没有下游组列表时，直接返回自己的清洗设备
                	deviceList = filterCleanDeviceByDeviceId(defendGroup.getFirewallIds());
                }
            }
        } else {
            logger.error("defendGroup is null");
        }
        return deviceList;
	}

	/**
	 * Resolves each id to a device through the device service and keeps those with DDoS type 0 or
	 * 2, in input order. An empty id list gives an empty result.
	 */
	private List<AticDevice> filterCleanDeviceByDeviceId(List<Long> deviceIdList) {
	    List<AticDevice> deviceList = new ArrayList<AticDevice>();
	    for (Long deviceId : deviceIdList) {
            AticDevice tempDevice = this.getAticDeviceService().getDeviceByMoid(deviceId);
            // 筛选出可以进行清洗的防护设备
            if (0 == tempDevice.getDdosType() || 2 == tempDevice.getDdosType()) {
                deviceList.add(tempDevice);
            }
        }
        return deviceList;
	}

	public DefendGroupDao getDefendGroupDao()
    {
        return defendGroupDao;
    }

    /**
     * Injection point for the DAO, which must be set before any service method runs.
     */
    public void setDefendGroupDao(DefendGroupDao defendGroupDao)
    {
        this.defendGroupDao = defendGroupDao;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    /**
     * Injection point for the device service, needed only by the clean-device lookups.
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
    
}
