/*
 * Static helpers that take report SQL text apart, rebuild it and run it over JDBC. The usual path
 * splits a query into select, where and order parts (decomposeSql). It then drops where conditions
 * whose parameters were not supplied (getNullKeyIndex, then removeWhereNullKey) and widens '?'
 * marks for parameters with several values (replaceKeyMulValueSql). Next it wraps the text with an
 * ORDER BY and paging for MySQL, Oracle or SQL Server, and execusePrepareQuery binds the values in
 * list order and copies the rows into arrays. A second path writes $P{name} placeholders straight
 * into the text through MessageFormat, with single quotes doubled.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.dataset.Parameter;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.Normalizer;
import java.text.Normalizer.Form;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members and constants; the sole shared object is the logger.
 */
public abstract class SqlUtil {
    public static final String SQL_SELECT = "SELECT";
    public static final String SQL_FROM = "FROM";
    public static final String SQL_ORDER = "ORDER";
    public static final String SQL_BY = "BY";
    public static final String SQL_ASC = "ASC";//正序
    public static final String SQL_DESC = "DESC";//逆序
    public static final String SQL_WHERE = "WHERE";
    public static final String SQL_AND = "AND";
    /**
     * getCountSql looks for this text in the where part to decide whether the count needs a
     * subquery.
     */
    public static final String SQL_GROUP_BY = "GROUP BY";
    /**
     * A condition counts as holding a bound parameter when this mark appears in it at any position
     * but the first.
     */
    public static final String SQL_Q = "?";
    
    /**
     * ResultList的SELECT_INDEX
     */
    public static final int SELECT_INDEX = 0;
    /**
     * ResultList的WHERE_INDEX
     */
    public static final int WHERE_INDEX = 1;
    /**
     * ResultList的ORDER_INDEX
     */
    public static final int ORDER_INDEX = 2;
    
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * Description : 将sql解析成3个部分，eg: select ... , where ... , order by ...
     * @param sql
     * @return
     * @see
     */
    public static List<String> decomposeSql(String sql) {
        List<String> list = new ArrayList<String>();
        // Keywords are found by plain substring search in the uppercased, single-spaced copy, so
        // all three returned parts are uppercase and the first occurrence of the letters WHERE or
        // ORDER decides each cut.
        String sqlTemp = renewSql(sql);
        int whereIndex = sqlTemp.indexOf(SQL_WHERE);
        int orderIndex = sqlTemp.indexOf(SQL_ORDER);
        // With no ORDER, orderIndex becomes the length, so the last substring and the order part
        // are empty.
        if(orderIndex < 0) {
            orderIndex = sqlTemp.length();
        }
        // Only a WHERE after position 0 splits off a where part; otherwise the where slot is "",
        // so the list always has three entries in SELECT_INDEX, WHERE_INDEX, ORDER_INDEX order.
        // Example: "select a from t where x = ? order by a" gives ["SELECT A FROM T", "WHERE X =
        // ?", "ORDER BY A"].
        if(whereIndex > 0) {
            list.add(sqlTemp.substring(0, whereIndex).trim());
            list.add(sqlTemp.substring(whereIndex, orderIndex).trim());
        } else {
            list.add(sqlTemp.substring(0, orderIndex).trim());
            list.add("");
        }
        list.add(sqlTemp.substring(orderIndex).trim());
        return list;
    }
    /**
     * Description : 移除多余空格并转化成大写
     * @param sql
     * @return
     * @see
     */
    private static String renewSql(String sql) {
        StringBuffer sb = new StringBuffer();
        if(!IReportConfCheckUtil.isStringEmpty(sql)) {
            // Splits on single spaces only, so tabs and line breaks stay inside tokens; runs of
            // spaces leave empty tokens, which the next loop drops. Example: "a   b" becomes "A
            // B". Null or empty input gives "".
            String[] sqls = sql.split(" ");
            List<String> list = new ArrayList<String>();
            //移除多余空格
            for(String s : sqls) {
                if(!IReportConfCheckUtil.isStringEmpty(s)) {
                    list.add(s);
                }
            }
            //构建字符串
            for(String s : list) {
                sb.append(s).append(' ');
            }
        }
        return sb.toString().toUpperCase(Locale.US).trim();
    }
    /**
     * Description  尝试以空格分割SQL语句
     * @param sqlStr
     * @return
     * @see
     */
    public static List<String> getSqlSection(String sqlStr) {
        List<String> sqlSection = new ArrayList<String>();
        if (sqlStr == null || sqlStr.trim().isEmpty()) {
            return sqlSection;
        }
        // The trim test drops tokens made only of other whitespace such as tabs, but the tokens
        // that are kept are added untrimmed and uppercased.
        String[] sqlTxt = sqlStr.trim().toUpperCase(Locale.US).split(" ");
        for (int i = 0, size = sqlTxt.length; i < size; i++) {
            if (!sqlTxt[i].trim().isEmpty()) {
                sqlSection.add(sqlTxt[i]);
            }
        }
        return sqlSection;
    }
    
    /**
     * 判断sql语句中字段个数与paramList中的字段个数是否相同
     * @param sql String
     * @param paraList List&lt;Parameter&gt;
     * @return boolean
     */
    public static boolean isParamMatch(String sql, List<Parameter> paraList) {
        int num = 0;
        // Counts every '?' character in the text, including any inside quoted literals; the count
        // must equal the number of parameters for a match.
        for (int i = 0; i < sql.length(); i++) {
            if (sql.charAt(i) == '?') {
                num++;
            }
        }
        if (num == paraList.size()) {
            return true;
        }
        return false;
    }
    /**
     * 对iOrder进行排序，并验证顺序是否从0开始
     * @param paraList List&lt;IOrder&gt;
     * @return boolean
     * @see OrderComparator
     */
    public static boolean isParaOrderValid(List<IOrder> paraList) {
        // A null or empty list counts as valid.
        if (paraList == null || paraList.isEmpty()) {
            return true;
        }
        boolean isParaOrderValid = false;
        try {
            OrderComparator comparator = new OrderComparator();
            // Sorts the caller's list in place, so the caller sees it reordered after this call.
            Collections.sort(paraList, comparator);
            int i = 0;
            for (IOrder item : paraList) {
                // Valid only when the sorted orders run 0, 1, ..., n-1 with no gap or repeat.
                // Example: 0,1,2 passes; 0,2,3 stops at i=1; 0,0 also stops at i=1.
                if (item.getFieldOrder() != i) {
                    break;
                }
                i++;
            }
            if (i == paraList.size()) {
                isParaOrderValid = true;
            }
        } catch (Exception e) {
            LOG.error("order is not start with 0 and continue. " + e.getMessage());
        }
        return isParaOrderValid;
    }
   
  /**
  *Description Trying to parsing table name from SQL script
  *@param sql
  *@return
  *@see
  */
    public static String getTableNameFromSql(String sql) {
        String tableName = null;
        // Returns the token right after the first FROM, matched case-insensitively, or null when
        // there is no FROM or it is the last token. Because the split is on single spaces, two
        // spaces after FROM give an empty token. Example: "select * from t1 where x" gives "t1".
        String[] sqlTxt = sql.split(" ");
        for(int i = 0, size = sqlTxt.length; i < size; i++) {
            if(sqlTxt[i].equalsIgnoreCase(SQL_FROM) && i + 1 < size) {
                tableName = sqlTxt[i+1];
                break;
            }
        }
        return tableName;
    }
   /**
     * Description Trying to get the SQL CREATE the field type
     * @param fieldsInfo
     * @return
     * @see
     */
    public static String getCreateFieldStr(List<FieldInfo> fieldsInfo) {
        StringBuilder createField= new StringBuilder();
        // A null or empty field list gives "".
        if(null == fieldsInfo || fieldsInfo.isEmpty()) {
            return "";
        }
        for (FieldInfo fieldInfo : fieldsInfo) {
            String fieldType = "";
            // Field types are matched on the exact Java class name after trimming.
            if(fieldInfo.getFieldType().trim().equals("java.lang.String")) {
                fieldType = "VARCHAR";
            } else if(fieldInfo.getFieldType().trim().equals("java.lang.Boolean")) {
                fieldType = "TINYINT";
            } else if(fieldInfo.getFieldType().trim().equals("java.lang.Short")) {
                fieldType = "SMALLINT";
            } else if(fieldInfo.getFieldType().trim().equals("java.lang.Integer")) {
                fieldType = "INTEGER";
            } else if(fieldInfo.getFieldType().trim().equals("java.lang.Long")) {
                fieldType = "BIGINT";
            } else if(fieldInfo.getFieldType().trim().equals("java.math.BigDecimal"))  {
                fieldType = "NUMERIC";
            } else if(fieldInfo.getFieldType().trim().equals("java.lang.Double")) {
                fieldType = "DOUBLE";
            } else{
                // One unmapped type ends the whole build with "" instead of skipping that field.
                LOG.error("fieldType:" + fieldInfo.getFieldType() + " not support.");
                return "";
            }
            createField.append(fieldInfo.getFieldName()).append(' ').append(fieldType).append(',');
        }
        // Drops the trailing comma. Example: fields id (java.lang.Long) and name
        // (java.lang.String) give "id BIGINT,name VARCHAR".
        return createField.substring(0, createField.length()-1);
    }
    /**
     * Description : 处理多传的排序
     * 
     * @param originalSql
     * @param sortList
     * @return
     */
    public static String transOrderFullSql(String originalSql, OrderInfo sortList) {
      //根据请求，拼接不同的sql语句。
        String filterSql = originalSql.trim();
        //处理多传order by的情况, 以第二个为准
        if(sortList != null) {
            // The search is case-sensitive and needs single spaces around ORDER BY, so only that
            // exact form is cut off before the new clause is added.
            int orderIndex = filterSql.indexOf(" ORDER BY ");
            if(orderIndex > 0) {
                filterSql = filterSql.substring(0, orderIndex);
            }
            // transOrderSql returns the requested ordering when it is valid, else the order clause
            // just cut off, so an invalid request keeps the original ordering. Example: "SELECT A
            // FROM T ORDER BY A" with field B and type desc gives "SELECT A FROM T ORDER BY B
            // desc". A null sortList returns the trimmed text unchanged.
            filterSql = filterSql + transOrderSql(originalSql, sortList);
        }
        return filterSql;
    }
    /**
     * Description : 处理多传的排序
     * @param originalSql
     * @param sortInfo
     * @return
     */
    private static String transOrderSql(String originalSql, OrderInfo sortInfo) {
        String orderSql = "";
        String filterSql = originalSql.trim();
        if(sortInfo != null) {
            String sortName = sortInfo.getOrderField();
            String sortType = sortInfo.getOrderType();
            //如果请求传入的排序字段不合法，则不进行排序
            boolean isSortNameExit = false;
            //排序字段只允许字母、数字、'|'和'_'
            String regular  = "^[A-Za-z0-9|_]+$";
            // The whole field name must consist of letters, digits, '|' or '_'; anything else
            // means no requested ordering.
            if(Pattern.matches(regular,sortName)){
                isSortNameExit = true;
            }
            // The type is compared trimmed and case-insensitively, but it is appended exactly as
            // given.
            if(isSortNameExit && (sortType.trim().equalsIgnoreCase(SQL_DESC) || sortType.trim().equalsIgnoreCase(SQL_ASC))) {
                orderSql = " ORDER BY "+ sortName +" " + sortType;
            }
        }
        int orderIndex = filterSql.indexOf(" ORDER BY ");
        // Falls back to the order clause already in the text, which keeps its leading space; with
        // neither, the result is "".
        if(orderSql.isEmpty() && orderIndex > 0) {
            orderSql = filterSql.substring(orderIndex);
        }
        return orderSql;
    }
    /**
     * Description : 补全sql参数串
     * @param sql  select * from tbname {1}  where {2} = '{3}' order by testid desc limit {4},{5}
     * @param queryCon  参数
     * @return
     * @see
     */
    public static String formatSQL(String sql, Map<String, List<String>> queryCon) {
        // Returns null for blank text, a null map or text over 1024 characters.
        if(StringUtils.isBlank(sql) || null == queryCon || sql.length() >1024) {
            LOG.error("Failed to format sql. parameter");
            return null;
        }
        // Text without a $P or $p marker is returned as is. A marker at the very end also yields a
        // single piece, because split drops trailing empty strings.
        String[] sqlStrs = sql.split("\\$P|\\$p");
        if(sqlStrs.length <=1) {
            return sql;
        }
        // Each marker becomes a space, so "tbname $P{1}" turns into "tbname  {1}"; the
        // trailing-space trim below removes that extra space again.
        String temp =  (sql.replaceAll("\\$P|\\$p", " ")); //替换占位符
        List<Object> paramList = new ArrayList<Object>();
        StringBuffer buff = new StringBuffer();
        // NFKC folds compatibility forms such as fullwidth braces and quotes into their ASCII
        // forms before the pattern looks for them.
        temp = Normalizer.normalize(temp, Form.NFKC);
        // At each position the alternatives are tried in order: an empty literal '', a quoted
        // literal kept whole, a {name} or {name,format} placeholder (name in group 1, ",format" in
        // group 2), or a run of text without braces. A text run stops at a brace, so in "where {2}
        // = '{3}'" the quote before {3} ends up in the preceding run.
        Pattern p = Pattern.compile("''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+"); //正则表达式区分开sql串，便于替换。
        Matcher m = p.matcher(temp);
        int paramIdx = 0;
        while (m.find()) {
            // group(1) is null for literals and text runs, which are copied through.
            if (null == m.group(1)) {
                String tempGroup = m.group();
                tempGroup = Normalizer.normalize(tempGroup, Form.NFKC);
                int lastIndex = tempGroup.length();
                // Drops one trailing space from each copied piece, which removes the space put in
                // for a marker when the piece sits just before a placeholder.
                lastIndex = tempGroup.endsWith(" ") ? lastIndex - 1 : lastIndex;
                buff.append(tempGroup.substring(0,lastIndex));
            } else {
                String paramName = m.group(1);      //参数名
                // Takes the first value listed under the trimmed name, but only if the name is
                // present, its list is non-empty and isSlotValue accepts the value where it lands;
                // otherwise the slot is filled with "".
                Object paramValue = queryCon.containsKey(paramName.trim()) && !queryCon.get(paramName.trim()).isEmpty()
                        && isSlotValue(buff, queryCon.get(paramName.trim()).get(0)) ? queryCon.get(paramName.trim()).get(0) : "";
                String paramSets = m.group(2) != null ? m.group(2) : "";
                paramList.add(paramValue);
                // Placeholders are renumbered 0, 1, 2 in the order met, keeping any ",format"
                // suffix, so MessageFormat index i picks paramList[i]. Example: "{2} ... {3}"
                // becomes "{0} ... {1}". A repeated name gets a new index each time.
                buff.append("{" + paramIdx + paramSets + "}");
                paramIdx++;
            }
        }
        return formatStrSingleQuotes(buff.toString(), paramList.toArray());
    }
    /**
     * Description : a placeholder inside single quotes takes any value (formatStrSingleQuotes doubles its quotes);
     * one outside quotes (a table, column or limit slot) cannot be quoted, so it takes only a value of letters,
     * digits, '_' and '.', and any other value counts as not given.
     * @param sqlBefore the sql before the placeholder
     * @param value the parameter value
     * @return
     */
    private static boolean isSlotValue(CharSequence sqlBefore, String value) {
        // An odd number of quotes in the text built so far means the placeholder sits inside an
        // open literal. Example: "where x = '" has one quote, so any value is taken.
        int quotes = 0;
        for (int i = 0; i < sqlBefore.length(); i++) {
            if (sqlBefore.charAt(i) == '\'') {
                quotes++;
            }
        }
        // Outside a literal, only letters, digits, '_' and '.' pass. For example "a-b" is refused,
        // while an empty value passes because the pattern allows zero characters.
        return quotes % 2 == 1 || Pattern.matches("^[A-Za-z0-9_.]*$", String.valueOf(value));
    }
    /**
     * 对参数单引号的转义
     * @param formatStr
     * @param arguments
     * @return
     */
    public static String formatStrSingleQuotes(String formatStr, Object... arguments){
        // Returns null for a null or empty pattern or a null argument array.
        if(null == formatStr || formatStr.isEmpty() || null == arguments){
            return null;
        }
        String normalizeFormatStr = Normalizer.normalize(formatStr, Form.NFKC);
        // MessageFormat treats a lone quote as the start of quoted text and '' as one literal
        // quote, so doubling every quote in the pattern makes the SQL quotes come out unchanged
        // while {n} elements stay active.
        if (normalizeFormatStr.contains("'")) {
            normalizeFormatStr = normalizeFormatStr.replace("'", "''");
        }
        Object[] quotedArguments = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            // MessageFormat does not interpret quotes in argument text, so doubling them here
            // makes a quote inside a value reach the SQL as ''. Example: O'Neil becomes O''Neil.
            quotedArguments[i] = arguments[i] instanceof String
                    ? ((String) arguments[i]).replace("'", "''") : arguments[i];
        }
        return MessageFormat.format(normalizeFormatStr, quotedArguments);
    }
    /**
     * Description : 补全sql参数串, eg: 当where条件缺少参数时，此条件也应当移除。
     * @param sql select * from table where testid = '{2}' order by testid desc
     * @param queryCon
     * @return
     * @see
     */
    public static String formatSQLSection(String sql, Map<String, List<String>> queryCon) {
        // Unlike formatSQL, invalid text gives "" rather than null.
        if(StringUtils.isBlank(sql) || sql.length() > 1024) {
            LOG.error("Failed to format SQLSection. Parameter \"sql\" is invalid.");
            return "";
        }
        String[] sqlStrs = sql.split("\\$P|\\$p");
        if(sqlStrs.length <=1) {
            return sql;
        }
        String temp =  (sql.replaceAll("\\$P|\\$p", " ")); //替换占位符
        List<Object> paramList = new ArrayList<Object>();
        StringBuffer buff = new StringBuffer();
        Pattern p = Pattern.compile("''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+"); //正则表达式区分开sql串，便于替换。
        Matcher m = p.matcher(temp);
        int paramIdx = 0;
        while (m.find()) {
            if (null == m.group(1)) {
                // Text pieces are appended unchanged here, with no normalization and no
                // trailing-space trim.
                buff.append(m.group());
            } else {
                String paramName = m.group(1);      //参数名
                Object paramValue = queryCon.containsKey(paramName.trim()) && !queryCon.get(paramName.trim()).isEmpty()
                        && isSlotValue(buff, queryCon.get(paramName.trim()).get(0)) ? queryCon.get(paramName.trim()).get(0) : null;
                // Any missing, empty or refused value ends the whole call with null, so the caller
                // can tell the section could not be filled.
                if(null == paramValue) {
                    return null;
                }
                String paramSets = m.group(2) != null ? m.group(2) : "";
                paramList.add(paramValue);
                // Placeholders are renumbered by position exactly as in formatSQL.
                buff.append("{" + paramIdx + paramSets + "}");
                paramIdx++;
            }
        }
        return formatStrSingleQuotes(buff.toString(), paramList.toArray());
    }
    /**
     * Description : 获取所有的PARAMETER中value为空的key的下标，如果有，
     * PARAMETER中移除这些key值，此下标用来辅助sql语句的移除，
     * 也就是说where的判断中若有这些key，也需要移除相对应关联进行where的判断，条件判断个数应当与PARAMETER的SIZE保持一致。
     * @param condition 
     * @param paraList
     * @return
     */
    public static List<Integer> getNullKeyIndex(Map<String, List<String>> condition, List<Parameter> paraList) {
        List<Integer> nullFlagList = new ArrayList<Integer>();
        if(paraList == null || paraList.isEmpty()) {
            return nullFlagList;
        }
        // A null map is treated as empty, so every parameter is then removed and reported.
        if(null == condition) {
            condition = new HashMap<String,List<String>>();
        }
        Iterator<Parameter> iterator = paraList.iterator();
        int index = 0;
        // index is the 1-based position in the original list, raised before each item is read,
        // which matches the numbering removeWhereNullKeySubStr uses for '?' conditions.
        while(iterator.hasNext()) {
            index++;
            Parameter item = iterator.next();
            if(!condition.containsKey(item.getKey())) {
                // Removes the item from the caller's list in place. Only containsKey is tested, so
                // a key mapped to an empty list is kept. Example: keys a, b, c with only a and c
                // supplied returns [2] and leaves [a, c] with their value lists set.
                iterator.remove();
                nullFlagList.add(index);
            } else {
                item.setValueList(condition.get(item.getKey()));
            }
        }
        return nullFlagList;
    }
    /**
     * Description : 移除最初sql中为空的key相对应的where语句，拼接成最终sql,
     * for PARAMETER中的为空key不存在，也就需要移除此key下标对应的where条件值.
     * @param whereSql
     * @param nullFlagList
     * @return
     */
    public static String removeWhereNullKey(String whereSql, List<Integer> nullFlagList) {
        String resultSql = "";
        if(!IReportConfCheckUtil.isStringEmpty(whereSql)) {
            StringBuffer result = new StringBuffer();
            // Expects the text to start with WHERE, whose letters are cut off by length; the rest
            // is uppercased and split on every occurrence of the letters AND.
            String[] condList = whereSql.toUpperCase(Locale.US).substring(SQL_WHERE.length()).split(SQL_AND);
            List<String> resultList = new ArrayList<String>();
            int index = 0;
            for(int i = 0, size = condList.length; i < size; i++) {
                // index counts the conditions that hold a bound '?' and is passed along from call
                // to call, so the n-th such condition is dropped when n is in nullFlagList.
                index = removeWhereNullKeySubStr(condList[i], resultList, index, nullFlagList);
            }
            // If every condition is dropped, the result is "" with no WHERE.
            if(!resultList.isEmpty()) {
                result.append(SQL_WHERE);
                for(int i = 0, size = resultList.size(); i < size; i++) {
                    result.append(resultList.get(i)).append(SQL_AND);
                }
                resultSql = result.toString();
                // Removes the final AND. Example: "where a = ? and b = ?" with [2] gives "WHERE A
                // = ?".
                resultSql = resultSql.substring(0, resultSql.length()-SQL_AND.length()).trim();
            }
        }
        return resultSql;
    }
    /**
     * Description : removeWhereNullKey的辅助函数，实现移除sql中不存在的key。
     * @param cond
     * @param resultList
     * @param index
     * @param nullFlagList
     * @return
     */
    private static int  removeWhereNullKeySubStr(String cond, List<String> resultList, int index, List<Integer> nullFlagList) {
        // A null condition, one with no '?' or one starting with '?' is kept (unless null) and
        // does not advance the count.
        if(cond == null || cond.indexOf(SQL_Q) == -1 || cond.indexOf(SQL_Q) == 0) {
            //cond为空,或者没有"?"，或者"?"首字母,无需像where 中的"15 = ?"这样的语句，找对应关系。
            if(cond != null) {
                resultList.add(cond);
            }
        } else {
            index ++; //++放在此位置，而不是for循环中，此处可以针对where中类似 period BETWEEN ? AND ?这样包涵2个?的解析，同样，一次循环中只会判断一个?是否含在内。
            // Only the conditions whose 1-based count is not listed survive.
            if(!nullFlagList.contains(index)) {
                resultList.add(cond);
            }
        }
        return index;
    }
    /**
     * Description : 替换表名
     * @param sql
     * @param tableName
     * @return
     * @see
     */
    public static String replaceTableName(String sql, String tableName) {
        StringBuffer result = new StringBuffer();
        // Each token right after a FROM, matched case-insensitively, is replaced, including FROMs
        // in subqueries. Empty tokens are skipped, so runs of spaces collapse, and a FROM followed
        // by two spaces leaves its table name in place.
        String[] sqlTxt = sql.split(" ");
        List<String> list = new ArrayList<String>();
        for(int i = 0, size = sqlTxt.length; i < size; i++) {
            if(!sqlTxt[i].isEmpty()) {
                if(i > 0 && sqlTxt[i-1].equalsIgnoreCase(SQL_FROM)) {
                    list.add(tableName);
                } else {
                    list.add(sqlTxt[i]);
                }
            }
        }
        for(String item : list) {
            result.append(item).append(' ');
        }
        return result.toString().trim();
    }
    /**
     * Description : 转换我们的sql为符合mysql语法的sql
     * @param originalSql
     * @return
     */
    private static String transMySqlSql(String originalSql, long pgIndex, long pgSize, OrderInfo sortList) {
        String filterSql = transOrderFullSql(originalSql, sortList);
        // A page index and page size of zero both mean no paging, just ordering.
        if(0L == pgIndex && 0L == pgSize) {
            return filterSql;
        }
        // pgIndex is 1-based: page 3 of size 20 gives "limit 40,20", skipping 40 rows.
        return filterSql + " limit " + ((pgIndex - 1) * pgSize) +"," +pgSize;
    }
    /**
     * Mysql转换  按照开始结束来查询
     * @return
     */
    private static String transMySqlSqlByStartEnd(String originalSql,
            long  startIndex, long pgSize, OrderInfo sortList) {
        String filterSql = transOrderFullSql(originalSql, sortList);

        // startIndex is used directly as the zero-based offset, with no zero check.
        return filterSql + " limit " +startIndex +"," + pgSize;
    }
    /**
     * 
     * Description : 按开始结束转换我们的sql为符合mysql,sqldatabase,oracle的任一语法的sql
     * @param sql 原始sql
     * @param startIndex  查询开始记录号
     * @param pgSize  查询总记录数
     * @param sortList  排序
     * @param dataBaseType  数据库
     * @return   
     * @see
     */
    public static String getSqlFilterByDataTypeByStartEnd(String sql,
            long startIndex, long pgSize, OrderInfo sortList, String dataBaseType) {
        String filterSql = sql.trim();
        // Database names are matched exactly and case-sensitively; any other name, including null,
        // gives null.
        if("mysql".equals(dataBaseType)) {
            return transMySqlSqlByStartEnd(filterSql,startIndex, pgSize, sortList);
        } else if("oracle".equals(dataBaseType)) {
            return transOracleSqlByStartEnd(filterSql,startIndex, pgSize, sortList);
        } else if("sqlserver".equals(dataBaseType)) {
            return transSqlServerSqlByStartEnd(filterSql,startIndex, pgSize, sortList);
        } else {
            LOG.error("error dataBaseType:" + dataBaseType);
            return null;
        }
    }
        
    
    /**
     * Description : 按照数据库类型转换我们的sql为符合mysql,sqldatabase,oracle的任一语法的sql
     * @param sql
     * @param dataBaseType
     * @return
     */
    public static String getSqlFilterByDataType(String sql, long pgIndex, long pgSize, OrderInfo sortList,String dataBaseType) {
        String filterSql = sql.trim();
        // Same dispatch as above, but by page number and page size.
        if("mysql".equals(dataBaseType)) {
            return transMySqlSql(filterSql, pgIndex, pgSize, sortList);
        } else if("oracle".equals(dataBaseType)) {
            return transOracleSql(filterSql, pgIndex, pgSize, sortList);
        } else if("sqlserver".equals(dataBaseType)) {
            return transSqlServerSql(filterSql, pgIndex, pgSize, sortList);
        } else {
            LOG.error("error dataBaseType:" + dataBaseType);
            return null;
        }
    }
    /**
     * Description : 转换我们的sql为符合Oracle语法的sql
     * @param originalSql  原始sql
     * @param pgIndex  第几页
     * @param pgSize   页大小
     * @param sortList 排序
     * @return
     */
    private static String transOracleSql(String originalSql, long pgIndex, long pgSize, OrderInfo sortList) {
        String filterSql = transOrderFullSql(originalSql, sortList);
        if(0L == pgIndex && 0L == pgSize) {
            return filterSql;
        }
        String oraclePre = "select * from (select A.*, ROWNUM RN from (";
        // ROWNUM counts from 1: page 3 of size 20 keeps ROWNUM <= 60 and then RN > 40, which gives
        // rows 41 to 60.
        String oracleAfter = ") A where ROWNUM <= " + pgSize * pgIndex + ") where RN > " + pgSize * (pgIndex -1);
        return oraclePre + filterSql + oracleAfter;
    }
    /**
     * Description : 转换我们的sql为符合Oracle语法的sql   按照开始 结束来
     * @param originalSql  原始sql
     * @param startIndex  开始
     * @param pgSize   页大小
     * @param sortList 排序
     * @return
     */
    private static String transOracleSqlByStartEnd(String originalSql, 
            long startIndex, long pgSize, OrderInfo sortList) {
        String filterSql = transOrderFullSql(originalSql, sortList);
        String oraclePre = "select * from (select A.*, ROWNUM RN from (";
        // Here startIndex is a 1-based row number: start 41 with size 20 keeps ROWNUM < 61 and RN
        // >= 41, which gives rows 41 to 60.
        String oracleAfter = ") A where ROWNUM < " + (startIndex + pgSize)
                + ") where RN >= " + startIndex;
        return oraclePre + filterSql + oracleAfter;
    }
    
    /**
     * Description : 转换我们的sql为符合SQLServer语法的sql
     * @param originalSql
     * @param pgIndex
     * @param pgSize
     * @param sortList 排序
     * @return
     */
    private static String transSqlServerSql(String originalSql, long pgIndex, long pgSize, OrderInfo sortList) {
        String fullSql = null;
        if(0L == pgIndex && 0L == pgSize) {
            String filterSql = transOrderFullSql(originalSql, sortList);
            fullSql = filterSql;
        }else{
            // Gets the uppercased body and the order clause (requested, existing or "").
            List<String> decomposeSql = decomposeSql(originalSql, sortList);
            String firstSql = "SELECT * "+" FROM (SELECT TOP "+pgSize+" * from (";
            // The inner query takes the first pgIndex*pgSize rows, the middle TOP pgSize reads
            // them in reverse order to keep the last pgSize, and the outer ORDER BY restores the
            // direction. Example: page 3 of size 20 takes TOP 60, then 20 of them, which gives
            // rows 41 to 60.
            String midSql = decomposeSql.get(0).replaceFirst(SQL_SELECT, "SELECT TOP "+pgIndex*pgSize +" ");
            String orderStr = decomposeSql.get(1);
            orderStr = Normalizer.normalize(orderStr, Form.NFKC);
            // The direction suffix is cut off so the same column list can be reused with the
            // direction flipped. Example: "ORDER BY A DESC" becomes "ORDER BY A ", then gets DESC,
            // plain and DESC in the three levels.
            boolean isDesc = orderStr.endsWith(SQL_DESC);
            if(isDesc){//降序
                orderStr = orderStr.substring(0, orderStr.length()-SQL_DESC.length());
                fullSql = firstSql + midSql + " "+ orderStr+  
                        " DESC ) as tempTable "+orderStr+" ) as tempTable " + orderStr + " DESC";
            }else{ //升序
                if (orderStr.endsWith(SQL_ASC)) {
                    orderStr = orderStr.substring(0, orderStr.length() - SQL_ASC.length());
                }
                fullSql = firstSql + midSql + " " + orderStr + 
                ") as tempTable " + orderStr + " DESC ) as tempTable " + orderStr;
            }
        }
        return fullSql;
    }
    /**
     * Description : 转换我们的sql为符合SQLServer语法的sql按结果集
     * @param originalSql
     * @param startIndex
     * @param pgSize
     * @param sortList 排序
     * @return
     */
    private static String transSqlServerSqlByStartEnd(String originalSql, 
            long  startIndex, long pgSize, OrderInfo sortList) {
        String fullSql = null;
        List<String> decomposeSql = decomposeSql(originalSql, sortList);
        String firstSql = "SELECT * " + " FROM (SELECT TOP " + pgSize + " * from (";
        // startIndex acts as a zero-based offset: start 40 with size 20 takes TOP 60 and keeps the
        // last 20, which gives rows 41 to 60.
        String midSql = decomposeSql.get(0).replaceFirst(SQL_SELECT, "SELECT TOP " + (startIndex + pgSize) + " ");
        String orderStr = decomposeSql.get(1);
        orderStr = Normalizer.normalize(orderStr, Form.NFKC);
        boolean isDesc = orderStr.endsWith(SQL_DESC);
        if (isDesc) { // 降序
            orderStr = orderStr.substring(0, orderStr.length() - SQL_DESC.length());
            fullSql = firstSql + midSql + " " + orderStr + 
                    " DESC ) as tempTable " + orderStr + " ) as tempTable "
                    + orderStr + " DESC";
        } else { // 升序
            if (orderStr.endsWith(SQL_ASC)) {
                orderStr = orderStr.substring(0, orderStr.length() - SQL_ASC.length());
            }
            fullSql = firstSql + midSql + " " + orderStr + ") as tempTable "
                    + orderStr + " DESC ) as tempTable " + orderStr;
        }
        return fullSql;
    }
    
    
    /**
     * Description : 切分SQL为主体部分与排序部分，辅助SQLServer分页转换
     * @param originalSql
     * @param sortList
     * @return
     */
    public static List<String> decomposeSql(String originalSql, OrderInfo sortList) {
        List<String> list = new ArrayList<String>();
        // The whole text, literals included, is uppercased before the split.
        String filterSql = originalSql.toUpperCase(Locale.US).trim();
        int orderIndex = filterSql.indexOf(" ORDER BY ");
        if(orderIndex > 0) {
            list.add(filterSql.substring(0, orderIndex).trim().toUpperCase(Locale.US));
        }else {
            list.add(filterSql);
        }
        // Unlike the one-argument overload, this one returns two entries: the body and the order
        // clause, which may be "".
        list.add(transOrderSql(filterSql, sortList).trim().toUpperCase(Locale.US));
        return list;
    }
    /**
     * 依次为preparedStatement设置参数值
     * @param pstmt
     * @param parasList
     * @return
     * @throws SQLException
     */
    private static PreparedStatement preparedStatement(PreparedStatement pstmt, List<Parameter> parasList) throws SQLException {
        if(null == parasList || parasList.isEmpty()) {
            return pstmt;
        }
        // One running index across all parameters puts their values in slots 1..n in list order.
        // Example: a with two values and b with one fill slots 1 and 2, then 3, which matches the
        // '?' widening done by replaceKeyMulValueSql.
        int index = 0;
        for(int i = 0; i < parasList.size(); i++) {
           index = setPreparedStatement(parasList.get(i), pstmt, index);
        }
        return pstmt;
    }
    /**
     * 值为多个时，直接拼接sql，使value数与sql中?个数相同，则按此结构匹配。
     * @param para
     * @param pstmt
     * @param index
     * @return
     * @throws SQLException
     */
    private static int setPreparedStatement(Parameter para, PreparedStatement pstmt, int index) throws SQLException {
        //for mul value, should trans SQL sentence for diff para count   -> trans to ?,?,,
        List<String> value = para.getValueList();
        // An empty value list binds nothing and leaves the index unchanged, so later values move
        // into earlier slots.
        if(!value.isEmpty()) {
            for(int k = 0, size = value.size(); k < size; k++) {
                index++;
                pstmt.setObject(index, value.get(k));
            }
        }else {
            LOG.error("parameter value is empty. parameter key ="+para.getKey());
        }
        return index;
    }
    /**
     * Description : process key may have multiple value.
     * @param whereSql
     * @param parasList
     * @return
     */
    public static String replaceKeyMulValueSql(String whereSql, List<Parameter> parasList) {
        String resultSql = "";
        if(!IReportConfCheckUtil.isStringEmpty(whereSql)) {
            StringBuffer result = new StringBuffer();
            // The text keeps its WHERE; it is uppercased and split on every occurrence of the
            // letters AND.
            String[] condList = whereSql.toUpperCase(Locale.US).split(SQL_AND);
            int index = 0;
            for(int i = 0, size = condList.length; i < size; i++) {
                if(condList[i] != null && condList[i].indexOf(SQL_Q) != -1 && condList[i].indexOf(SQL_Q) != 0) {
                    //条件中含有不在首位的"?"，按参数值个数替换"?"
                    condList[i] = transQByValueSize(parasList.get(index), condList[i]);
                    index++;
                }
                result.append(condList[i]).append(SQL_AND);
            }
            resultSql = result.toString();
            resultSql = resultSql.substring(0, resultSql.length()-SQL_AND.length()).trim();
        }
        return resultSql;
    }
    /**
     * Description : 如果value个数大于1个，将sql中的?替换为以','分割的多个?。
     * @param param
     * @param cond
     * @return
     */
    private static String transQByValueSize(Parameter param, String cond) {
        String result = cond;
        int paraValueSize = param.getValueList().size();
        // With one value or none, the condition is unchanged; otherwise every '?' in it is
        // replaced.
        if(paraValueSize > 1) {
            result = cond.replace(SQL_Q, getSqlQ(paraValueSize));
        }
        return result;
    }
    /**
     * Description eg: --param.getValue().size = 5;
    'in (' + '?' + ','+ '?'+',' + '?'+ ',' + '?'+','+'?' + ')' ====> in (?,?,?,?,?)
     * @param count
     * @return
     */
    private static  String getSqlQ(int count) {
        String resultStr = "";
        // A count of zero or less gives "".
        if(count > 0) {
            StringBuffer result = new StringBuffer();
            for(int i = 0; i < count; i++) {
                result.append(SQL_Q).append(',');
            }
            resultStr = result.toString();
            resultStr = resultStr.substring(0, resultStr.length()-1);
        }
        return resultStr;
    }
    
    /**
     * Description : 返回row,colName对应的结果列表中的结果
     * @param row
     * @param colName
     * @param curPageData
     * @param fieldsInfo
     * @return
     * @see
     */
    public static Object getValue(long row, String colName, List<Object[]> curPageData, List<FieldInfo> fieldsInfo) {
        Object result = null;
        int colIndex = getColIndex(colName, fieldsInfo);
        if(colIndex > -1) {
            // row is cast to int and must lie within curPageData. The column index comes from the
            // position in fieldsInfo, so fieldsInfo must follow the result's column order. An
            // unknown column gives null.
            result = curPageData.get((int)row)[colIndex];
        }else {
            LOG.error("colName:"+colName + " is not exist.");
        }
        return result;
    }
    /**
     * Description : 获取字段名对应的列下标，不存在时返回-1
     * @param fieldName
     * @param fieldsInfo，所有的字段列表
     * @return
     */
    private static int getColIndex(String fieldName, List<FieldInfo> fieldsInfo) {
        int colIndex = -1;
        if(fieldsInfo == null || fieldsInfo.isEmpty() || fieldName == null) {
            return colIndex;
        }
        for(int i = 0, size = fieldsInfo.size(); i < size; i++) {
            // The first exact, case-sensitive name match wins.
            if(fieldsInfo.get(i).getFieldName().equals(fieldName)) {
                colIndex = i;
                break;
            }
        }
        return colIndex;
    }
    /**
     * Description : 转换rs为object数组列表，null值以"--"代替
     * @param rs
     * @return
     */
     public static List<Object[]> transResultSet(ResultSet rs) {
     List<Object[]> list = new ArrayList<Object[]>();
     try{
         int columnCount = rs.getMetaData().getColumnCount();
         Object obj = null;
         while (rs.next()) {
             Object[] resultArray = new Object[columnCount];
             for (int i = 0; i < columnCount; i++) {
                 // JDBC columns are numbered from 1, so array slot i reads column i+1.
                 obj = rs.getObject(i + 1);
                 if (obj == null) {
                     resultArray[i] = "--";
                 } else {
                     resultArray[i] = obj;
                 }
             }
             list.add(resultArray);
         }
     } catch (Exception e) {
                LOG.error("transResultSet failed. " + e.getMessage());
        // Any failure discards the rows read so far, so the caller gets an empty list rather than
        // part of the result. The ResultSet is not closed here.
        list.clear();
    }
    return list;
     }
    /**
     * Description : 执行preparedStatement获得rs
     * @param sql
     * @param conn
     * @param paraList,参数列表
     * @param fieldList，结果列表
     * @return
     */
    public static List<Object[]> execusePrepareQuery(String sql, Connection conn, List<Parameter> paraList, List<FieldInfo> fieldList) {
     List<Object[]> result = null;
     PreparedStatement pstmt = null;
        ResultSet rs = null;
        try{
            // A null sql or connection, or a SQLException, gives null, while no rows gives an
            // empty list.
            if(sql != null && conn != null) {
                pstmt = conn.prepareStatement(sql);
                pstmt = preparedStatement(pstmt, paraList);//设置参数
                rs = pstmt.executeQuery();                 //获得结果集
                result = transResultSet(rs);               //transform into List
            }
        }catch(SQLException e ){
            LOG.error("execusePrepareQuery failed SQLException.");
        } finally{
            // The result set and statement are closed separately, so a failure closing one still
            // closes the other. The connection stays open for the caller.
            try {
                if (rs != null) rs.close();
            }catch (Exception e) {
                LOG.error("execusePrepareQuery failed.");
            }
            try{
                if(pstmt != null)  pstmt.close();
            }catch (Exception e) {
                LOG.error("execusePrepareQuery failed.");
            }
        }
        return result;
    }
    /**
     * 
     * Description  将元数据中的select sql、where sql与order sql拼接起来
     * @param sqlList METADATASQL
     * @return
     * @see
     */
    public static String getFullSql(List<String> sqlList){
        // Joins the three parts with single spaces, so an empty where part leaves two spaces.
        // Example: "SELECT A FROM T", "", "ORDER BY A" gives "SELECT A FROM T  ORDER BY A".
        return sqlList.get(SELECT_INDEX) + " "+ sqlList.get(WHERE_INDEX) + " "+ sqlList.get(ORDER_INDEX);
    }
    
    /**
     * 
     * Description  生成count查询语句
     * @param sqlList
     * @return
     * @see
     */
    public static String getCountSql(List<String> sqlList){
        String whereSql = sqlList.get(WHERE_INDEX);
        // The search for FROM is case-sensitive, which matches the uppercase parts decomposeSql
        // produces. The count keeps only the FROM onward and the where part, and drops the order
        // part.
        String fromSql = sqlList.get(SELECT_INDEX).substring(sqlList.get(SELECT_INDEX).indexOf(SqlUtil.SQL_FROM));
        // With GROUP BY the query is wrapped so the count counts groups. Example: "SELECT A FROM
        // T" and "WHERE X = ? GROUP BY A" give "SELECT COUNT(1) FROM (SELECT 1 FROM T WHERE X = ?
        // GROUP BY A) t".
        if(whereSql.indexOf(SqlUtil.SQL_GROUP_BY) != -1){
            return "SELECT COUNT(1) FROM (SELECT 1 " + fromSql + " " 
                  + whereSql + ") t " ;
        }
        return "SELECT COUNT(1) " + fromSql + " "
                + whereSql;
    }
}
