package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.parent.service.ILocationCustomParentService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 描述： 自定义区域
 */
public interface ILocationCustomService extends ILocationCustomParentService {

    /**
     * Pages LocationCustom records by the string conditions in condp. pageNo and pageSize are
     * passed through as given, and their numbering base is set by the implementation.
     */
    Paging queryByPage(Map<String, String> condp, int pageNo, int pageSize);

    /**
     * Filters on the deployStatus string and returns model objects rather than forms, matching the
     * library file service method of the same name.
     */
    List<LocationCustom> queryByDeployStatus(String deployStatus);

    /**
     * 保存自定义区域<br/>
     * 
     * @param libFileForm
     * @return Long
     */
    Long saveLocationCustom(LocationCustomForm libFileForm);

    /**
     * 删除LocationCustomform<br/>
     * 
     * @param id
     */
    void delById(Long id);

    /**
     * batchDel LocationCustomform<br/>
     * 
     * @param deployIds
     * @return BatchOperationResult
     */
    BatchOperationResult batchDelLocationCustom(List<BatchOperation> deployIds);

    /**
     * Id 查询LocationCustomform<br/>
     * 
     * @param id
     * @return LocationCustomForm
     */
    LocationCustomForm findById(Long id);

    /**
     * Existence is checked by customName, so callers use it to reject duplicate names before
     * saving a LocationCustomForm.
     */
    boolean isExists(String customName);

    /**
     * 获取区域文件数量<br/>
     * 
     * @return int
     */
    int getLocCustomCount();

    /**
     * 根据deviceIP查询自定义区域列表<br/>
     * 
     * @param deviceIp
     * @return List<LocationCustomForm>
     */
    List<LocationCustomForm> findByDeviceIp(String deviceIp);

    /**
     * 根据自定义区域名字查询自定义区域值<br/>
     * 
     * @param name
     * @return LocationCustomForm
     */
    LocationCustomForm findByName(String name);

    /**
     * 查询所有自定义区域<br/>
     * 
     * @return List<LocationCustomForm>
     */
    List<LocationCustomForm> findAll();

    /**
     * 查询设备上LocationCustom<br/>
     * 
     * @param id
     * @return LocationCustomForm
     */
    LocationCustomForm findByIdFromDev(Long id);

    /**
     * 查询设备上LocationCustom的ID<br/>
     * 
     * @param id
     * @param deviceIp
     * @return Long
     */
    Long findIdByIdFromDev(Long id, String deviceIp);

    /**
     * 判断自定义区域是否已被占用<br/>
     * 
     * @param names
     * @return List<String>
     */
    List<String> checkIsZoneOccupy(List<String> names);

    /**
     * 通过id获取自定义区域<br/>
     * 
     * @param pkIds
     * @return List<LocationCustomForm>
     */
    List<LocationCustomForm> getListByPkIds(Long[] pkIds);

}
