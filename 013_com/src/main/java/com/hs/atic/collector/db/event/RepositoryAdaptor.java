/*
 * Gives repositories default no-op or empty versions of the Repository operations and routes
 * single create and update calls into the list versions. It also offers JDBC helpers for deleting
 * by condition and for releasing statements, result sets and connections. Another pair of helpers
 * converts attack-type sets to and from a comma-separated string. Connections come from
 * DBConnPool, and deleteObjectByJdbc hands its connection and statement to freeDbResource in a
 * finally block, so they are released whether or not the delete succeeds.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 仓库适配器类
 * 
 * 该类实现了Repository接口的增、删、改、查。
 * 抽象了程序查询、增加、删除、的方法
 * <br>此类为设计的二级仓库，针对查询、增加的工作进行了设计，限制了<T>类型的数据。
 *
 */
public abstract class RepositoryAdaptor<T> implements Repository<T>
{
	// 1k 转换
	public static final int CAPACITY_RATE = 1024;
	
	public static final int TIME_RATE = 1000;
	
	protected static final Logger LOGGER = LogManager.getInstance().getDBLog();

	/**
	 * 默认实现创建对象的方法 
	 */
	@Override
	public void createObject(T obj)
	{
		// Wrapping one object in a list lets subclasses override only createObjects; with the
		// default below, nothing is stored.
		List<T> events = new ArrayList<T>();
		events.add(obj);
		createObjects(events);
	}

	/**
	 * 创建对象
	 */
	@Override
	public void createObjects(List<T> objs)
	{
	}

	@Override
	public void deleteObject(Condition condition)
	{
	}

	@Override
	public void deleteObjectList(List<Condition> conditionList)
	{
	}

	@Override
	public List<T> queryObject(Condition condition)
	{
		// The default query finds nothing and returns a fresh empty list, never null.
		return new ArrayList<T>();
	}

	/**
	 * 默认实现更新对象的方法
	 */
	@Override
	public void updateObject(T obj)
	{
		// A single update goes through updateObjects, which does nothing unless a subclass
		// overrides it.
		List<T> events = new ArrayList<T>();
		events.add(obj);
		updateObjects(events);
	}

	/**
	 * 更新对象
	 */
	@Override
	public void updateObjects(List<T> objs)
	{
	}
	
	/**
	 * 删除对象
	 */
	@Override
	public void deleteDeailObject()
	{
	}
	
	/**
	 * 通过jdbc的方式删除数据
	 * @param condition
	 * 删除条件
	 * @param tableName
	 * 表名
	 */
	protected void deleteObjectByJdbc(Condition condition, String tableName)
	{
		PreparedStatement delete = null;
		Connection con = null;
		ConditionClause conditionClause = null;

		try
		{
			con = DBConnPool.getConnection();
			// The condition's SQL is appended after WHERE and its values are bound next, so the
			// placeholders in toSql must match getValueList in count and order. A Condition that
			// is not a ConditionClause binds nothing.
			delete = con.prepareStatement("delete from " + tableName + " where " + condition.toSql());
			LOGGER.info("in the deleteObjectByJdbc "+condition.toSql());
			if (condition instanceof ConditionClause)
			{
				conditionClause = (ConditionClause)condition;
				List<Object> list = conditionClause.getValueList();
				for (int i = 0; i < list.size(); i++)
				{
					// JDBC parameters are 1-based, hence i + 1: list element 0 fills the first
					// '?'.
					delete.setObject(i + 1, list.get(i));
				}
			}

			delete.execute();
		}
		catch (SQLException e1)
		{
			// A failed delete is only logged, never rethrown, so callers cannot tell it apart from
			// success.
			LOGGER.error("delete table  error");
		}
		finally
		{
			freeDbResource(con,delete);
		}
	}
	
	/**
	 *  释放数据库连接
	 * @param con
	 * 连接
	 * @param delete
	 * 操作的对象
	 */
	public static void freeDbResource(Connection con,PreparedStatement delete) {
		try {
			if (null != delete) {
				delete.close();
			}
		} catch (SQLException e) {
			LOGGER.error("when close statement error");
		}

		if (null != con) {
			try {
				// Auto-commit is switched back on before the connection is closed. A failure at
				// any close step is only logged and does not stop the following steps.
				con.setAutoCommit(true);
				con.close();
			} catch (SQLException e) {
				LOGGER.error("when close connection error");
			}
		}
	}
	
	/**
	 *  释放数据库连接
	 * @param con
	 * 连接
	 * @param delete
	 * 操作的对象
	 * @param result
	 * 结果数据集
	 */
	public static void freeDbResource(Connection con,PreparedStatement delete,ResultSet result) {
		// Resources close in reverse order of opening: result set, then statement, then
		// connection. A failure at each step is logged and the next step still runs.
		if (null != result){
			try
			{
				result.close();
			}
			catch (SQLException e)
			{
				LOGGER.error("when resultSet close is error");
			}
		}
		try {
			if (null != delete) {
				delete.close();
			}
		} catch (SQLException e) {
			LOGGER.error("when close statement error");
		}

		if (null != con) {
			try {
				con.setAutoCommit(true);
				con.close();
			} catch (SQLException e) {
				LOGGER.error("when close connection error");
			}
		}
	}

	/**
	 * 获取攻击类型
	 * 
	 * String 转换为Set<AttackType>
	 * 
	 * @param types
	 *            String 值
	 * @return Set<AttackType>
	 */
	protected Set<AttackType> getAttackTypesFromString(String types)
	{
		// types 为 "  " 占位值时，返回空集合
		if (types.equals("  "))
		{
			return new HashSet<AttackType>();
		}
		
		// Each comma-separated part must be an integer; for example, "3,7" gives the attack types
		// for 3 and 7. A non-numeric part makes parseInt throw NumberFormatException, which is not
		// caught here.
		String[] typeArrays = types.split(",");
		Set<AttackType> result = new HashSet<AttackType>();
		for (String type : typeArrays)
		{
			result.add(AttackTypeFactory.getInstance().getAttackType(Integer.parseInt(type), 0, 0));
		}

		return result;
	}

	/**
	 * 获取攻击类型字符串
	 * 
	 * Set<AttackType> 转换为 String
	 * 
	 * @param types
	 *            Set<AttackType> 值
	 * @return String
	 */
	protected String getAttackTypeString(Set<AttackType> types)
	{
		try
		{
			StringBuffer value = new StringBuffer();
			if (!types.isEmpty())
			{
				// Type values are collected in a HashSet first, so duplicates are written once and
				// the output order follows the set's iteration order.
				Set<Integer> typesCollections = new HashSet<Integer>();
				Iterator<AttackType> itor = types.iterator();
				while (itor.hasNext())
				{
					AttackType type = itor.next();
					typesCollections.add(type.getTypeValue());
				}
				Iterator<Integer> itor1 = typesCollections.iterator();
				while (itor1.hasNext())
				{
					Integer typeValues = itor1.next();
					// Before each value is appended, the string plus that value and a comma is
					// checked against 255 with CommonUtil.overLength. Once that check fails, the
					// remaining values are dropped.
					if (CommonUtil.overLength(value.toString() + typeValues + ",", 255))
					{
						break;
					}
					value.append(typeValues);
					if (itor1.hasNext())
					{
						value.append(",");
					}
				}
			}
			else
			{
				// An empty set is written as the two-space placeholder, which
				// getAttackTypesFromString reads back as an empty set.
				value.append("  ");
			}
			return value.toString();
		}
		catch (Exception e)
		{
			// 如果无法转换，默认给个"  " 空值，保证上层调用
			LOGGER.error("getAttackTypeString error!!" + e.getMessage());
			return "  ";
		}
	}
	
	/**
	 * 获取数据库连接池对象
	 * 
	 * @return 数据库连接池对象
	 * @throws SQLException
	 *             sql 异常对象
	 */
	protected Connection getConnection() throws SQLException
	{
		return DBConnPool.getConnection();
	}
}
