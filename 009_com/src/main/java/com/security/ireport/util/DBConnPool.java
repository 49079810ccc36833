package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.service.IHandleResultSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title 数据操作类
 * </p>
 * <p>
 * Description 对外提供 内部处理conn获取，Conn关闭
 * </p>
 */

public final class DBConnPool {

	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_CBB_REPORT);

	private DBConnPool() {

	}

	/**
	 * <p>
	 * Title: setParameter
	 * </p>
	 * 
	 * @param index
	 *            页面绑定占位参数序号
	 * @param ps
	 *            preparedStatement对象
	 * @param param
	 *            页面绑定参数
	 * @throws SQLException
	 */
	private static void setParameter(int index, PreparedStatement ps, Object param)
			throws SQLException {
		// Both a real null and the string "null" bind SQL NULL, because only the text form is
		// compared.
		if ("null".equals(String.valueOf(param))) {
			ps.setObject(index, null);
			return;
		}

		// An array spreads across consecutive placeholders starting at index, and the caller
		// moves on by the number of placeholders it filled.
		if (param instanceof Object[]) {
			Object[] params = (Object[]) param;
			int aryIndex = index;
			for (int i = 0; i < params.length; i++) {
				setParameter(aryIndex, ps, params[i]);
				aryIndex += countParameters(params[i]);
			}
		} else {
			if (param instanceof String) {
				ps.setString(index, String.valueOf(param));
			} else {
				if (param instanceof Integer) {
					ps.setInt(index, Integer.parseInt(param.toString()));
				} else {
					if (param instanceof Long) {
						ps.setLong(index, Long.parseLong(param.toString()));
					} else {
						if (param instanceof Double) {
							ps.setDouble(index, Double.valueOf(param.toString()));
						} else {
							if (param instanceof Character) {
								ps.setString(index, String.valueOf(param));
							} else {
								ps.setObject(index, param);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 参数占用的占位符个数
	 */
	private static int countParameters(Object param) {
		if (!(param instanceof Object[])) {
			return 1;
		}
		int count = 0;
		for (Object item : (Object[]) param) {
			count += countParameters(item);
		}
		return count;
	}

	/**
	 * <p>
	 * Title: closeAll
	 * </p>
	 * 
	 * @param rs
	 *            ResultSet
	 * @param ps
	 *            PreparedStatement
	 * @param conn
	 *            Connection
	 * @throws SQLException
	 */
	private static void closeAll(ResultSet rs, PreparedStatement ps,
			Connection conn) throws SQLException {
		// Closes in reverse order of opening; if one close throws, the later ones are skipped.
		if (rs != null) {
			rs.close();
		}
		if (ps != null) {
			ps.close();
		}
		if (conn != null) {
			conn.close();
		}
	}

	/**
	 * <p>
	 * Title: find
	 * </p>
	 * 
	 * @param queryString
	 *            需要执行的Sql语句
	 * @param values
	 *            Sql语句占位参数
	 * @return result 查询结果
	 */
	public static List<Object[]> find(String queryString, Object[] values) {
		LOGGER.info("start execute sql->");
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<Object[]> result = new ArrayList<Object[]>();
		try {
			conn = ProductFaceUtil.getInstance().getProductDBConn();
			// A null connection means nothing runs and the initial empty result is returned.
			if (null != conn) {
				conn.setAutoCommit(false);
				ps = conn.prepareStatement(queryString);
				int index = 1;
				for (int i = 0; i < values.length; i++) {
					setParameter(index, ps, values[i]);
					index += countParameters(values[i]);
				}
				rs = ps.executeQuery();
				result = SqlUtil.transResultSet(rs);
			}
		} catch (SQLException e) {
			LOGGER.error("executeQuery failed");
		} finally {
			try {
				closeAll(rs, ps, conn);
			} catch (SQLException e) {
				LOGGER.error("executeQuery failed");
			}
		}
		return result;
	}

	/**
	 * <p>
	 * Title: find
	 * </p>
	 * 
	 * @param queryString
	 *            需要执行的Sql语句
	 * @return result 查询结果
	 */
	public static List<Object[]> find(String queryString) {
		LOGGER.info("start execute sql->");
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<Object[]> result = new ArrayList<Object[]>();
		try {
			conn = ProductFaceUtil.getInstance().getProductDBConn();
			if (null != conn) {
				conn.setAutoCommit(false);
				ps = conn.prepareStatement(queryString);
				rs = ps.executeQuery();
				result = SqlUtil.transResultSet(rs);
			}
		} catch (SQLException e) {
			LOGGER.error("executeQuery failed");
		} finally {
			try {
				closeAll(rs, ps, conn);
			} catch (SQLException e) {
				LOGGER.error("executeQuery failed");
			}
		}
		return result;
	}

	/**
	 * <p>
	 * Title: findCount
	 * </p>
	 * <p>
	 * Description: 获取count值（int）
	 * </p>
	 * 
	 * @param queryString
	 *            需要执行的Sql语句
	 * @param values
	 *            Sql语句占位参数
	 * @return count
	 */
	public static int findCount(String queryString, Object[] values) {
		LOGGER.info("start execute sql");
		int count = 0;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<Object[]> result = new ArrayList<Object[]>();
		try {
			conn = ProductFaceUtil.getInstance().getProductDBConn();
			if (null != conn) {
				conn.setAutoCommit(false);
				ps = conn.prepareStatement(queryString);
				int index = 1;
				for (int i = 0; i < values.length; i++) {
					setParameter(index, ps, values[i]);
					index += countParameters(values[i]);
				}
				rs = ps.executeQuery();
				result = SqlUtil.transResultSet(rs);
			}
		} catch (SQLException e) {
			LOGGER.error("executeQuery failed");
		} finally {
			try {
				closeAll(rs, ps, conn);
			} catch (SQLException e) {
				LOGGER.error("executeQuery failed");
			}
		}
		if (!result.isEmpty()) {
			count = IReportConfCheckUtil.getInteger(result.get(0)[0]);
		}
		return count;

	}

	/**
	 * <p>
	 * Title: executeUpdate
	 * </p>
	 * <p>
	 * Description: 执行insert，update，delete操作
	 * </p>
	 * 
	 * @param sql
	 *            需要执行的Sql语句
	 * @param values
	 *            Sql语句占位参数
	 * @return result Sql语句执行状态
	 * @throws SQLException
	 */
	public static Integer executeUpdate(String sql, Object[] values)
			throws SQLException {
		StringBuilder paramSb = new StringBuilder(" ");
		Connection conn = null;
		PreparedStatement ps = null;
		int result = 0;
		conn = ProductFaceUtil.getInstance().getProductDBConn();
		if (null != conn) {
			try {
				conn.setAutoCommit(false);
				ps = conn.prepareStatement(sql);
				int index = 1;
				for (int i = 0; i < values.length; i++) {
					paramSb.append(i).append(" ").append(
							values[i]).append(" ");
					setParameter(index, ps, values[i]);
					index += countParameters(values[i]);
				}
				// Bound values are logged at warn level before execution.
				LOGGER.warn("executeUpdate sql param->" + paramSb.toString());
				result = ps.executeUpdate();
				conn.commit();
			} catch (SQLException e) {
				conn.rollback();
				throw e;
			} finally {
				closeAll(null, ps, conn);
			}
		}
		return result;
	}

	/**
	 * <p>
	 * Title: update
	 * </p>
	 * <p>
	 * Description: 执行update操作
	 * </p>
	 * 
	 * @param sql
	 *            需要执行的Sql语句
	 * @param values
	 *            Sql语句占位参数
	 * @return result Sql语句执行状态
	 */
	public static Integer update(String sql, Object[] values)
			throws SQLException {
		StringBuilder paramSb = new StringBuilder(" ");
		for (int i = 0; i < values.length; i++) {
			paramSb.append(i).append(" ").append(values[i])
					.append(" ");
		}
		LOGGER.warn("update sql param->" + paramSb.toString());
		return executeUpdate(sql, values);
	}

	/**
	 * <p>
	 * Title: save
	 * </p>
	 * <p>
	 * Description: 执行save操作
	 * </p>
	 * 
	 * @param sql
	 *            需要执行的Sql语句
	 * @param values
	 *            Sql语句占位参数
	 * @return result Sql语句执行状态
	 */
	public static Integer save(String sql, Object[] values)
			throws SQLException {
		StringBuilder paramSb = new StringBuilder(" ");
		for (int i = 0; i < values.length; i++) {
			paramSb.append(i).append(" ").append(values[i])
					.append(" ");
		}
		LOGGER.warn("save sql param->" + paramSb.toString());
		return executeUpdate(sql, values);
	}

	/**
	 * <p>
	 * Title: delete
	 * </p>
	 * <p>
	 * Description: 执行delete操作
	 * </p>
	 * 
	 * @param sql
	 *            需要执行的Sql语句
	 * @param values
	 *            Sql语句占位参数
	 * @return result Sql语句执行状态
	 */
	public static Integer delete(String sql, Object[] values)
			throws SQLException {
		StringBuilder paramSb = new StringBuilder(" ");
		for (int i = 0; i < values.length; i++) {
			paramSb.append(i).append(" ").append(values[i])
					.append(" ");
		}
		LOGGER.warn("delete sql param->" + paramSb.toString());
		return executeUpdate(sql, values);
	}

	/**
	 * <p>
	 * Title: executeQueryByIHandle
	 * </p>
	 * <p>
	 * Description: 指定结果集处理接口的Sql执行
	 * </p>
	 * 
	 * @param sql
	 *            需要执行的Sql语句
	 * @param iHandle
	 *            结果集处理接口
	 * @param values
	 *            Sql语句占位参数
	 * @throws SQLException
	 */
	public static void executeQueryByIHandle(String sql,
			IHandleResultSet iHandle, Object[] values) throws SQLException {
		LOGGER.info("start execute sql");
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		conn = ProductFaceUtil.getInstance().getProductDBConn();
		if (null != conn) {
			try {
				conn.setAutoCommit(false);
				ps = conn.prepareStatement(sql);
				int index = 1;
				for (int i = 0; i < values.length; i++) {
					setParameter(index, ps, values[i]);
					index += countParameters(values[i]);
				}
				rs = ps.executeQuery();
				conn.commit();
				iHandle.handleResultSet(rs);
			} catch (SQLException e) {
				conn.rollback();
				LOGGER.error("executeQuery failed");
				return;
			} finally {
				closeAll(null, ps, conn);
			}
		}
	}

	/**
	 * <p>
	 * Title: createInParameters
	 * </p>
	 * <p>
	 * Description: 用于批量查询时，拼接in子句中的占位符字符串，如"?, ?, ?"
	 * </p>
	 * 
	 * @param inData
	 * @return 占位符字符串
	 */
	public static String createInParameters(Object[] inData) {
		StringBuffer inString = new StringBuffer();
		for (int i = 0; i < inData.length; i++) {
			if (i > 0) {
				inString.append(", ");
			}
			inString.append("?");
		}
		return inString.toString();
	}

}
