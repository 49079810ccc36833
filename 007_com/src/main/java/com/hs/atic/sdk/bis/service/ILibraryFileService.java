package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.LibraryFile;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.parent.service.ILibraryFileParentService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 描述：库文件 Service
 */
public interface ILibraryFileService extends ILibraryFileParentService {

    /**
     * 按照查询条件查询LibraryFile分页<br/>
     * 
     * @param condp
     * @param pageNo
     * @param pageSize
     * @return Paging
     */
    Paging queryByPage(Map<String, String> condp, int pageNo, int pageSize);

    /**
     * 保存LIBFILE<br/>
     * 
     * @param libFileForm
     * @return Long
     */
    Long saveLibraryFile(LibraryFileForm libFileForm);

    /**
     * 删除LIBFILE<br/>
     * 
     * @param id
     */
    void delById(Long id);

    /**
     * 批量删除库文件<br/>
     * 
     * @param deployIds
     * @return BatchOperationResult
     */
    BatchOperationResult batchDelLibraryFile(List<BatchOperation> deployIds);

    /**
     * Id查询库文件<br/>
     * 
     * @param id
     * @return LibraryFileForm
     */
    LibraryFileForm findById(Long id);

    /**
     * 类型查询LIBFILE<br/>
     * 
     * @param libType
     * @return LibraryFileForm
     */
    LibraryFileForm findByLibType(String libType);

    /**
     * 库文件是否存在<br/>
     * 
     * @param libType
     * @return boolean
     */
    boolean isExists(String libType);

    /**
     * 获取lib文件数量<br/>
     * 
     * @return int
     */
    int getLibFileCount();

    /**
     * 设置lib文件为部署状态<br/>
     * 
     * @param libType
     * @param libFileId
     * @param version
     * @return boolean
     */
    boolean setLibFileToDepolying(String libType, Long libFileId, String version);

    /**
     * 部署lib文件到设备<br/>
     * 
     * @param conds
     * @param erros
     * @return boolean
     */
    boolean deployLibFileOnDevice(Map<String, String> conds, List<Long> erros);

    /**
     * 取消部署lib文件<br/>
     * 
     * @param conds
     * @param errors
     * @return boolean
     */
    boolean unDeployLibFileOnDevice(Map<String, String> conds, List<Long> errors);

    /**
     * 获取ipLocationMap
     * 
     * @return Map<Long, IpLocation>
     */
    Map<Long, IpLocation> getIpLocationMap();

    /**
     * 查询最新版的LIB文件
     * 
     * @param libType
     * @param framework
     * @return LibraryFileForm
     */
    LibraryFileForm getMaxVerLibFile(String libType, String framework);

    /**
     * 查询系统设置中配置的安全文件下载httpurl；
     * 
     * @return String
     */
    String getSecDownHttpUrl();

    /**
     * 查询系统设置中配置的安全文件下载port；
     * 
     * @return String
     */
    String getSecDownHttpPort();

    /**
     * 库文件部署或生成中，返回true;没有返回false
     * 
     * @param libType
     * @return boolean
     */
    boolean queryByLibTypeStatus(String libType);

    /**
     * 获取自动更新的IP信誉库库文件信息<br/>
     * 
     * @return List<LibraryFile>
     */
    List<LibraryFile> getAutoIPReputationLibFile();

    /**
     * 获取自动更新的最新一个IP信誉库文件信息<br/>
     * 
     * @return LibraryFile
     */
    LibraryFile getLastAutoIPReputationLibFile();

    /**
     * 获取已经下发待生效的IP信誉库文件<br/>
     * 
     * @return LibraryFile
     */
    LibraryFile getDeployIPReputationLibFile();

    /**
     * 获取已经生效的IP信誉库文件<br/>
     * 
     * @return LibraryFile
     */
    LibraryFile getDeployedIPReputationLibFile();

    /**
     * 根据部署状态查询库文件<br/>
     * 
     * @param deployStatus
     * @return List<LibraryFile>
     */
    List<LibraryFile> queryByDeployStatus(String deployStatus);

    /**
     * 设置库文件的部署状态<br/>
     * 
     * @param deployStatus
     * @param libFileId
     */
    void setLibFileDepolyStatus(String deployStatus, Long libFileId);
}
