package com.huawei.atic.cbb.resource.dao;

import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.QueryCondition;
import com.huawei.atic.resource.model.Node;

import java.util.List;
import java.util.Map;

/**
 * Data access for managed objects (Mo). A null managed argument is passed through as a Boolean
 * filter on management state.
 */
public interface IResourceDao extends ICommonDao
{
	/**
	 * 更新destMo
	 * @param destMo Mo
	 */
	void updateMo(ManagedObject destMo);

	/**
	 * 更新多个Mo
	 * @param mos Mo
	 */
	void updateMo(List<ManagedObject> mos);
	
	/**
	 * 根据类型、id查找元素
	 * @param clazz Mo类型
	 * @param id Mo主键
	 * @param managed 管理状态
	 * @return 查找的对象
	 */
	ManagedObject getMoByIdAndType(Class<? extends ManagedObject> clazz, long id, Boolean managed);

	/**
	 * 保存Mo
	 * @param mo 待保存的元素
	 * @return 保存之后的moid
	 */
	Long addMo(ManagedObject mo);
	
	/**
	 * 根据类型获取Mo
	 * @param clazz mo类型
	 * @param managed 管理状态
	 * @return 符合的Mo列表
	 */
	List<? extends ManagedObject> getMoByType(Class<?> clazz, Boolean managed);

	/**
	 * 根据mo父id获取子mo列表
	 * @param parentmoid mo父id
	 * @param managed 管理状态
	 * @return 符合的Mo列表
	 */
	List<ManagedObject> getChildMo(long parentmoid, Boolean managed);

	/**
	 * 根据传入条件，返回匹配的Mo
	 * @param filters 查询条件
	 * @param managed 管理状态
	 * @param startIndex 查询起始位置
	 * @param limit 查询结果大小
	 * @param sort 排序字段
	 * @param asc 排序是否升序
	 * @param equal 是精确还是模糊查询
	 * @return 查询结果
	 */
	Paging queryMo(Map<String, Object> filters, Boolean managed,
			int startIndex, int limit, String sort, boolean asc, boolean equal);

	/**
	 * 查询指定uuid的Mo
	 * @param uuid uuid
	 * @param managed 管理状态
	 * @return 符合条件的Mo
	 */
	ManagedObject getMoByUuid(String uuid, Boolean managed);

	/**
	 * 查询指定moid的Mo
	 * @param moid moid
	 * @param managed 管理状态
	 * @return 符合条件的Mo
	 */
	ManagedObject getMoByMoId(Long moid, Boolean managed);

	/**
	 * 查询指定ip的Mo
	 * @param ip ip
	 * @param managed 管理状态
	 * @return 符合条件的Mo
	 */
	ManagedObject getMoByIp(String ip, Boolean managed);

	/**
	 * 删除指定moid的mo
	 * @param moid mo的主键moid
	 */
	void deleteMo(Long moid);
	
	/**
	 * Mo分页查询
	 * @param claz 查询对象
	 * @param filters 查询条件
	 * @param startIndex 起始
	 * @param limit 数量
	 * @param sort 排序字段
	 * @param asc true升序,false降序
	 * @return 分页对象
	 */
	<T> Paging queryRes(Class<T> claz, List<QueryCondition> filters, int startIndex,
			int limit, String sort, boolean asc);

	/**
	 * 清理DB缓存中的Mo
	 * @Title: evict
	 * @param mo
	 */
	void evict(ManagedObject mo);

	/**
	 * 获取所有子Mo节点，结果放入mo列表
	 * @Title: getAllSubMo 
	 * @param moid
	 * @param mo
	 */
	void getAllSubMo(Long moid, List<ManagedObject> mo);

	/**
	 * 根据类型和IP查询节点信息
	 * @Title: getToObjectByIpMainType 
	 * @param MainType
	 * @param ipAddress
	 * @return: List<TopoObject>
	 */
	List<TopoObject> getToObjectByIpMainType(String MainType, String ipAddress);
	
	/**
	 * 获取所有的节点id
	 * @Title: getAllMoId 
	 * @return: List<Long>
	 */
	List<Long> getAllMoId();

	/**
	 * 更新destMo
	 * @param destMo Mo
	 */
	void updateMoWithoutMsg(ManagedObject destMo);

	/**
	 * 更新多个Mo
	 * @param mos Mo
	 */
	void updateMoWithoutMsg(List<ManagedObject> mos);
	
	/**
	 * 删除指定moid的mo
	 * @param moid mo的主键moid
	 */
	void deleteMoWithoutMsg(Long moid);
	
	/**
	 * 保存Mo
	 * @param mo 待保存的元素
	 * @return 保存之后的moid
	 */
	Long addMoWithoutMsg(ManagedObject mo);
	
	/**
	 * 根据设备sysoid获取设备的类型信息
	 * @Title: getDeviceTypeBySysOid 
	 * @param sysoid
	 * @return: DeviceTypeRelation
	 */
	DeviceTypeRelation getDeviceTypeBySysOid(String sysoid);
	
	/**
	 * 给用户添加权限
	 * */
	void addUserMO(String userid, Long moid);
	
	/**
	 * 根据moid查询节点信息
	 * @Title: getTopoObjectByMoId 
	 * @param moid
	 * @param managed
	 * @return: TopoObject
	 */
	TopoObject getTopoObjectByMoId(Long moid, Boolean managed);
	/**
	 * 根据传入条件，返回未关联的Mo
	 * 
	 * @param filters 查询条件
	 * @param managed 管理状态
	 * @param startIndex 查询起始位置
	 * @param limit 查询结果大小
	 * @param sort 排序字段
	 * @param asc 排序是否升序
	 * @param equal 是精确还是模糊查询
	 * @return 查询结果
	 */
	Paging queryMoNotRelated(Map<String, Object> filters, Boolean managed, int startIndex,
	        int limit, String sort, boolean asc, boolean equal);
	
	/**
	 * Overload of queryMo keyed by user name; returns Node objects instead of a Paging result.
	 */
	List<Node> queryMo(String userName);
}
