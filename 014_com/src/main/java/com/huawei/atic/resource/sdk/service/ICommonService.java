package com.huawei.atic.resource.sdk.service;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * Title: ICommonService.java
 * </p>
 * <p>
 * Description: 对resource库的公共操作
 * </p>
 */
public interface ICommonService {

    /**
     * 保存数据到数据库
     *
     * @param entity 被保存的对象实例
     * @return 保存结果
     */
    public Serializable save(Object entity);

    /**
     * 保存或更新一个对象到数据库
     *
     * @param entity 被保存或更新的对象实例
     */
    public void saveOrUpdate(Object entity);

    /**
     * 批量保存数据到数据库
     *
     * @param set 需要保存的数据的集合
     */
    public void saveAll(Set<?> set);

    /**
     * 从数据库中删除一条记录
     *
     * @param entity 需要删除的对象
     */
    public void delete(Object entity);

    /**
     * 批量删除数据库的对象
     *
     * @param list 需要删除的对象集合
     */
    public void deleteAll(List<?> list);

    /**
     * 更新数据库中的对象
     *
     * @param entity 需要更新的对象实例
     */
    public void update(Object entity);

    /**
     * 用于通过主键获取数据库中的对象
     *
     * @param entityClass 需要获取的对象类类型
     * @param id          需要获取的主键对象
     * @return 获取到的一个对象
     */
    public Object get(Class<?> entityClass, Serializable id);

    /**
     * 分页查询
     *
     * @param hql           用于查询的hql语句
     * @param firstRowIndex 要获取的第一行的索引号
     * @param totalRow      要获取数据结果的总数
     * @return 获取到的查询结果集
     */
    public List<?> findPage(String hql, int firstRowIndex, int totalRow);

    /**
     * 分页查询
     *
     * @param hql           用于查询的hql语句
     * @param firstRowIndex 要获取的第一行的索引号
     * @param totalRow      要获取数据结果的总数
     * @param expresssions  ${}替换表达式
     * @return 获取到的查询结果集
     */
    public List<?> findPage(String hql, int firstRowIndex, int totalRow, Map<Integer, String> expresssions);

    /**
     * 用于查询当前查询返回的结果总数
     *
     * @param hql 用于查询的hql语句
     * @return 结果总数
     */
    public long getTotalCount(String hql);

    /**
     * 获取查询结果总数
     *
     * @param hql   查询语句
     * @param param 语句中的参数
     * @return 结果总数
     */
    public long getTotalCount(String hql, Object... param);

    /**
     * 用于查询当前查询返回的结果总数
     *
     * @param hql         用于查询的hql语句
     * @param expresssions 表达式, 用于替换hql中的${}
     * @return 结果总数
     */
    public long getTotalCount(String hql, Map<Integer, String> expresssions);

    /**
     * 使用hql语句操作数据库
     *
     * @param hql 需要执行的hql语句
     * @return 操作结果的集合
     */
    public List<?> findByHql(String hql);

    /**
     * 使用带占位符的hql语句操作数据库
     *
     * @param hql         需要执行的hql语句
     * @param expresssions 用于替换占位符的值
     * @return 操作结果的集合
     */
    public List<?> findByHql(String hql, Map<Integer, String> expresssions);

    /**
     * 使用hql语句更新数据库
     *
     * @param hql 需要执行的hql语句
     * @return 操作结果对应修改的数量
     */
    public int updateByHql(String hql);

    /**
     * 使用sql语句操作数据库
     *
     * @param sql 需要执行的sql语句
     * @return 操作结果所表示的集合
     */
    public List<?> findBySql(String sql);

    /**
     * 使用带占位符的sql语句操作数据库
     *
     * @param sql    需要执行的sql语句
     * @param values 用于替换占位符的值
     * @return 操作结果的集合
     */
    public List<?> findBySql(String sql, Object... values);

    /**
     * 使用sql更新数据库
     *
     * @param sql 需要执行的sql语句
     * @return 操作结果对应修改的数量
     */
    public int updateBySql(String sql);

}
