package com.hs.atic.collector.db;

import com.hs.atic.collector.db.condition.Condition;

import java.util.List;

/** * 仓库接口 *
 * @classname Repository *  */
public interface Repository<T> {
    /** * 查询  * @param condition * @return List<T> */
    List<T> queryObject(Condition condition);

    /** * 添加 * @param obj * @return void */
    void createObject(T obj);

    /** * 批量添加 * @param objs * @return void */
    void createObjects(List<T> objs);

    /** * 删除 * @param condition * @return void */
    void deleteObject(Condition condition);

    /** * 批量删除 * @param conditionList * @return void */
    void deleteObjectList(List<Condition> conditionList);

    /** * 修改 * @param obj * @return void */
    void updateObject(T obj);

    /** * 批量修改 * @param objs * @return void */
    void updateObjects(List<T> objs);

    /** * 删除表中内容  * @return */
    void deleteDeailObject();
}
