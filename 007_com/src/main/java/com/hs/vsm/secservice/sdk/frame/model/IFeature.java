package com.hs.vsm.secservice.sdk.frame.model;

import java.util.List;
import java.util.Map;

/**
 * A unit of service configuration applied to one logical device. Deploy, undeploy, discover, audit
 * and verify all take the target device and an untyped payload, so each implementation must agree
 * with its callers on the runtime type of that data and of the result. A feature can resolve other
 * features by id and report the ids it depends on, keyed by command string. It also carries its
 * own id, type, task type, owning user and command list as mutable state, so instances are not
 * immutable.
 */
public interface IFeature
{
    /**
     * 
     * 下发配置到设备
     * 
     * @param ne
     *            作用的网元
     * @param data
     *            服务实例数据 设备操作数据
     * @return Object 设备操作返回结果
     */
    public Object doDeploy(LogicDev ne, Object data);

    /**
     * 
     * 设备配置回退
     * 
     * @param ne
     *            作用的网元
     * @param data
     *            服务实例数据 设备操作数据
     * @return Object 设备操作返回结果
     */
    public Object doUndeploy(LogicDev ne, Object data);

    /**
     * 获取历史信息
     * 
     * @param ne
     *            逻辑设备
     * @param history
     *            最后一次检查时间
     */
    public Object doDiscover(LogicDev ne, Object history);

    /**
     * 
     * 服务实例数据和设备操作返回结果的审计
     * 
     * @param ne
     *            逻辑设备
     * @param data
     *            设备操作返回结果
     */
    public Object doAudit(LogicDev ne, Object data);

    /**
     * 
     * 服务实例数据和设备操作返回结果的校验
     * 
     * @param ne
     *            逻辑设备
     * @param data
     *            下发设备数据
     */
    public Object doVerify(LogicDev ne, Object data);

    /**
     * 通过featureid获取feature对象信息
     * 
     * @param featureId
     *            feature对应的ID信息
     * @return 对应的featurel对象
     */
    public IFeature getFeature(Long featureId);

    /**
     * 通过featuereIds列表信息获取对应的服务实例列表
     * 
     * @param featureIds
     *            对应的实例列表ID信息
     * @return 对应的实例列表对象
     */
    public List<IFeature> getFeature(List<Long> featureIds);

    /**
     * 获取当前执行最top层服务实例数据
     * 
     * @return 层次最top的服务实例对象
     */
    public IFeature getTopFeatureData();

    /**
     * 获取依赖的featurID
     * 
     * @param childFeatures 服务实例下面的所有子服务实例列表
     * @return 返回所有依赖的featureid的cmd
     */
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> childFeatures);

    /**
     * 获取父亲节点的依赖cmd
     * 
     * @param faFeatureId
     */
    public Map<String, List<Long>> getDependFeatureID(Long faFeatureId);

    /**
     * 获得taskType
     * 
     * @return taskType
     */
    public String getTaskType();

    /**
     * 设置taskType
     * 
     * @param taskType
     *            the taskType to set
     */
    public void setTaskType(String taskType);

    /**
     * 获得userID
     * 
     * @return userID
     */
    public Long getUserID();

    /**
     * 设置userID
     * 
     * @param userID
     *            the userID to set
     */
    public void setUserID(Long userID);

    /**
     * 获得featureType
     * 
     * @return featureType
     */
    public String getFeatureType();

    /**
     * 设置featureType
     * 
     * @param featureType
     *            the featureType to set
     */
    public void setFeatureType(String featureType);

    /**
     * 获得featureId
     * 
     * @return featureId
     */
    public Long getFeatureId();

    /**
     * 设置featureId
     * 
     * @param featureId
     *            the featureId to set
     */
    public void setFeatureId(Long featureId);

    /**
     * 获得cmds
     * 
     * @return cmds
     */
    public List<String> getCmds();

    /**
     * 设置cmds
     * 
     * @param cmds
     *            the cmds to set
     */
    public void setCmds(List<String> cmds);

}
