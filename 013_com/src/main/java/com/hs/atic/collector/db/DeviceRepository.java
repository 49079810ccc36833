/*
 * Adapts DBDevice to the generic Repository interface for DeviceObj, delegating every call to one
 * DBDevice created in the constructor. A query ignores its condition and returns whatever
 * DBDevice.queryDevices gives. Batch create and update call the single-item methods once per
 * element. Delete acts only on a DeviceCondition. Deleting a whole table or a list of conditions
 * does nothing.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.monitor.DBDevice;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import java.util.List;

/**
 * 设备仓库
 *
 * @classname DeviceRepository
 *
 */
public class DeviceRepository implements Repository<com.hs.atic.collector.entity.monitor.DeviceObj> {
    
    /**
     * device
     */
    private DBDevice device;
    
    /**
     * 构造方法
     */
    public DeviceRepository()
    {
        device = new DBDevice();
    }
    
    /* (non-Javadoc)
     * @see com.hs.atic.collector.db.Repository#queryObject(com.hs.atic.collector.db.condition.Condition)
     */
    @Override
    public List<DeviceObj> queryObject(Condition condition)
    {
        // The condition is not used, so any condition, including null, gives the same list.
        return device.queryDevices();
    }
    
    /* (non-Javadoc)
     * @see com.hs.atic.collector.db.Repository#createObject(java.lang.Object)
     */
    @Override
    public void createObject(DeviceObj obj)
    {
        device.add(obj);
    }
    
    /* (non-Javadoc)
     * @see com.hs.atic.collector.db.Repository#createObjects(java.util.List)
     */
    @Override
    public void createObjects(List<DeviceObj> objs)
    {
        // Each object is added by a separate DBDevice.add call, in list order; a null list throws
        // NullPointerException.
        for (DeviceObj o : objs)
        {
            device.add(o);
        }
        
    }
    
    /* (non-Javadoc)
     * @see com.hs.atic.collector.db.Repository#deleteObject(com.hs.atic.collector.db.condition.Condition)
     */
    @Override
    public void deleteObject(Condition condition)
    {
        // instanceof is false for null and for other Condition types, so those calls do nothing.
        if (condition instanceof DeviceCondition)
        {
            device.delete(((DeviceCondition) condition).getDeviceIp());
        }
        
    }
    
    /* (non-Javadoc)
     * @see com.hs.atic.collector.db.Repository#updateObject(java.lang.Object)
     */
    @Override
    public void updateObject(DeviceObj obj)
    {
        device.update(obj);
    }
    
    /* (non-Javadoc)
     * @see com.hs.atic.collector.db.Repository#updateObjects(java.util.List)
     */
    @Override
    public void updateObjects(List<DeviceObj> objs)
    {
        // Each object is updated by a separate DBDevice.update call, in list order.
        for (DeviceObj o : objs)
        {
            device.update(o);
        }
    }
    
    /* (non-Javadoc)
     * @see com.hs.atic.collector.db.Repository#deleteDeailObject()
     */
    @Override
    //不支持删除整个表
    public void deleteDeailObject()
    {
        
    }
    
    /* (non-Javadoc)
     * @see com.hs.atic.collector.db.Repository#deleteObjectList(java.util.List)
     */
    @Override
    public void deleteObjectList(List<Condition> conditionList)
    {
        
    }
    
}
