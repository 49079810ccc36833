/*
 * Repository adaptor for collector disk records that passes creation and queries to one
 * DBCollectorDisk helper.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.db.monitor.DBCollectorDisk;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;

import java.util.List;

public class CollectorDiskRepository extends RepositoryAdaptor<CollectorDiskObj>{

    private DBCollectorDisk dbDisk = new DBCollectorDisk();

    @Override
    public void createObjects(List<CollectorDiskObj> objs) {
        dbDisk.add(objs);
    }

    @Override
    public List<CollectorDiskObj> queryObject(Condition condition) {
        // The condition is ignored; every query returns the full result of queryCollectorDiskInfo.
        return dbDisk.queryCollectorDiskInfo();
    }

}
