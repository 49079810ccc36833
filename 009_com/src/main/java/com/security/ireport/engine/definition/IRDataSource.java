/*
 * Holds one data source definition: id, type and load order, and the settings for each kind of
 * source. These include class name, POJO, SQL text with optional extra sections, stored procedure,
 * database, file path with separator, encoding and header-row flag, plus field and parameter
 * lists. getAllSql joins the base SQL with each section in order. The separator and encoding
 * setters ignore empty input and keep the value already held. clone gives the copy its own lists:
 * field entries are shared, while parameters and the section list are cloned.
 */
package com.security.ireport.engine.definition;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.dataset.FieldList;
import com.security.ireport.engine.dataset.ParaList;
import com.security.ireport.engine.dataset.Parameter;
import com.security.ireport.util.IReportConfCheckUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 数据源对象.
 * 
 * 
 */
public class IRDataSource implements Cloneable {

	/**
	 * 日志输出类
	 */
	private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/** 数据源id名称 **/
	private String id;

	/** 数据源类型 **/
	private String type;

	/** 加载优先级 ***/
	private int loadOrder = 0;

	/** 可运行类名 **/
	private String className;

	/** pojo类型数据源对象 **/
	private String pojo;

	/** 数据库sql语句 **/
	private String sql;

	/** 数据库存储过程语句 **/
	private String procedure;

	/** 是否缓存 **/
	private boolean cache = false;

	/** 字段列表 **/
	private FieldList fieldList = new FieldList();

	/** 参数列表 **/
	private ParaList paraList = new ParaList();

	/** SQL数据库 **/
	private String database;

	/** 文件路径 **/
	private String filePath;

	/** 路径 **/
	private String path;

	/** 分隔符号 **/
	private String fileSeparator = ",";

	/** 编码方式 **/
	private String encoding = "GBK";

	/** 第一行列名 **/
	private boolean ignoreFirst = true;

	/**
	 * Null until set; getAllSql and clone both skip it while it is null.
	 */
	private SqlSectionList sqlSectionList = null;

	private boolean useSqlInterface = false;

	/**
	 * Despite the add prefix, this replaces the section list, just as addFieldList and addParaList
	 * replace theirs.
	 */
	public void addSqlSectionList(SqlSectionList sqlSectionListNew) {
		sqlSectionList = sqlSectionListNew;
	}

	public void addFieldList(FieldList fieldListNew) {
		fieldList = fieldListNew;
	}

	public void addParaList(ParaList paraListNew) {
		paraList = paraListNew;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getPath() {
		return path;
	}

	/**
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	public String getPojo() {
		return pojo;
	}

	/**
	 * @param pojo the pojo to set
	 */
	public void setPojo(String pojo) {
		this.pojo = pojo;
	}

	public boolean isCache() {
		return cache;
	}

	public void setCache(boolean cache) {
		this.cache = cache;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSql() {
		return sql;
	}

	public String getAllSql() {
		// sql must be set before this call, because the StringBuffer constructor throws
		// NullPointerException on null.
		StringBuffer tempSql = new StringBuffer(sql);
		if (sqlSectionList != null) {
			for (String item : sqlSectionList.getSqlSectionList()) {
				// Each section is preceded by a single space; e.g. sql "select a from t" with
				// sections "where x=1" and "order by a" yields "select a from t where x=1 order by
				// a".
				tempSql.append(' ').append(item);
			}
		}
		return tempSql.toString();
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileSeparator() {
		return fileSeparator;
	}

	public void setFileSeparator(String fileSeparator) {
		// When isStringEmpty reports the value empty, it is ignored and the current separator, ','
		// unless changed earlier, stays in place.
		if (!IReportConfCheckUtil.isStringEmpty(fileSeparator)) {
			this.fileSeparator = fileSeparator;
		} else {
			LOGGER.info("fileSeparator is empty, use default value ','.");
		}
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public FieldList getFieldList() {
		return fieldList;
	}

	public void setFieldList(FieldList fieldList) {
		this.fieldList = fieldList;
	}

	public ParaList getParaList() {
		return paraList;
	}

	public void setParaList(ParaList paraList) {
		this.paraList = paraList;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		// Same rule as setFileSeparator: an empty value leaves the current encoding, GBK unless
		// set earlier, in place.
		if (!IReportConfCheckUtil.isStringEmpty(encoding)) {
			this.encoding = encoding;
		} else {
			LOGGER.info("encoding is empty, use default value 'GBK'.");
		}
	}

	public boolean isIgnoreFirst() {
		return ignoreFirst;
	}

	public void setIgnoreFirst(boolean ignoreFirst) {
		this.ignoreFirst = ignoreFirst;
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	public IRDataSource clone() throws CloneNotSupportedException {
		IRDataSource obj = null;
		try {
			// super.clone shares the list objects, so each list below is rebuilt for the copy.
			obj = (IRDataSource) super.clone();

			if (fieldList != null) {
				obj.fieldList = new FieldList();

				List<FieldInfo> infoList = fieldList.getFieldList();

				Iterator<FieldInfo> it = infoList.iterator();

				while (it.hasNext()) {
					FieldInfo item = it.next();

					// The FieldInfo objects are added as they are, so the original and the copy
					// hold separate lists but share each field entry.
					obj.fieldList.addField(item);
				}
			}

			if (paraList != null) {
				obj.paraList = new ParaList();

				List<Parameter> infoList = paraList.getParaList();

				Iterator<Parameter> it = infoList.iterator();

				while (it.hasNext()) {
					Parameter item = it.next();

					// 配置对象，重新初始化一个新对象
					obj.paraList.addParameter(item.clone());
				}
			}

			if (sqlSectionList != null) {
				// The copy gets the section list's own clone rather than the shared reference.
				obj.sqlSectionList = sqlSectionList.clone();
			}
		} catch (CloneNotSupportedException e) {
			// The failure is logged and then rethrown, so callers still see the exception.
			LOGGER.error(e.getMessage());
			throw e;
		}

		return obj;
	}

	/**
	 * @return 返回 loadOrder。
	 */
	public int getLoadOrder() {
		return loadOrder;
	}

	/**
	 * @param loadOrder 要设置的 loadOrder。
	 */
	public void setLoadOrder(int loadOrder) {
		this.loadOrder = loadOrder;
	}

	public String getProcedure() {
		return procedure;
	}

	public void setProcedure(String procedure) {
		this.procedure = procedure;
	}

	public SqlSectionList getSqlSectionList() {
		return sqlSectionList;
	}

	public void setSqlSectionList(SqlSectionList sqlSectionList) {
		this.sqlSectionList = sqlSectionList;
	}

	public boolean isUseSqlInterface() {
		return useSqlInterface;
	}

	public void setUseSqlInterface(boolean useSqlInterface) {
		this.useSqlInterface = useSqlInterface;
	}
}
