/*
 * Generic Hibernate DAO that subclasses bind to one entity class through the constructor; that
 * class is the only shared state and supplies both the id lookups and the HQL entity name. Paged
 * reads go through queryByPage. It builds "from <SimpleName>" with initQuery, lets the
 * conditionHql hook add filters and appends the sort from sortHql. It then runs findPageByHql for
 * the rows and getRowCountByHsql on the same string for the total. The count helpers rewrite a
 * query by cutting it at its first "from " and its last "order by", wrapping grouped queries in an
 * outer count.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.sdk.comm.Paging;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 *<p>
 * Description: base dao 
 *</p>
 */
@SuppressWarnings("unchecked")
public class BaseDao<T, PK extends Serializable> extends HibernateDaoSupport
{

    /**
     * 泛型对象
     */
    protected Class<T> persistentClass;

    /**
     * <p>Description: constructor</p>
     *
     * @param persistentClass
     */
    public BaseDao(
    		Class<T> persistentClass )
    {
        // Set once here and read by get() and basicHql, so the entity's simple class name must
        // also be its HQL entity name.
        this.persistentClass = persistentClass;
    }

    /**
     * Description: 根据指定HQL,查询分页数据
     * 
     * @param hql HQL语句
     * @param start 分页起始行
     * @param pageSize 每页条数
     * @return 实体List
     */
    public List<T> findPageByHql(
            final String hql,
            final int start,
            final int pageSize )
    {
        // Wraps the DAO's session factory in a fresh HibernateTemplate and runs the query inside
        // its session callback.
        return ( List<T> ) new HibernateTemplate( getSessionFactory() )
                .execute( new HibernateCallback()
                {
                    public Object doInHibernate(
                            Session session )
                    {
                        Query query = session.createQuery( hql );
                        // start is a zero-based row offset: start 20 with pageSize 10 returns the
                        // 21st to 30th rows.
                        query.setFirstResult( start );
                        
                        //pageSize=0时查询所有
                        if (pageSize!=0)
                        {
                        	query.setMaxResults( pageSize );
						}
                        
                        return query.list();
                    }
                } );
    }
    
    /**
     * 
     * Description: 获得总记录数
     * 
     * @param condition 条件
     * @param start 分页起始行
     * @param pageSize 每页条数
     * @return 分页对象
     */
    public Paging queryByPage(
            Map<String, String> condition,
            int start,
            int pageSize )
    {
        // 初始化hql
        String hql = this.initQuery( condition, new StringBuffer() );
        // Rows and total come from the same HQL string, so filters added by conditionHql apply to
        // both.
        List<T> list = this.findPageByHql( hql, start, pageSize );

        // 页面数量计算
        Paging page = new Paging();
        page.setData( list );

        // For "from ZoneInfo order by zoneId desc", "order by" is found at index 14, the text is
        // cut there and kept from index 0, giving "select count(*) AS rowCount from ZoneInfo ".
        page.setCount( this.getRowCountByHsql( hql ) );

        return page;
    }

    /**
     * Description: 删除一个对象
     * 
     * @param id 删除对象id
     */
    public void remove(
            PK id )
    {
        // Loads the entity first and deletes that loaded instance, so each removal costs a select
        // before the delete.
        getHibernateTemplate().delete( get( id ) );
    }

    /**
     * Description: 根据指定ID，查询实体
     * 
     * @param id 实体id
     * @return 实体
     */
    public T get(
            PK id )
    {
        return getHibernateTemplate().get( persistentClass, id );
    }

    /**
     * Description: 添加修改实体
     * 
     * @param object 实体
     * @return 实体
     */
    public T save(
            T object )
    {
        // merge returns the managed copy; callers must use the return value because the argument
        // itself stays detached.
        return getHibernateTemplate().merge( object );
    }

    /**
     * Description: 获得所有实体
     * 
     * @return 实体List
     */
    public List<T> getAll()
    {
        // Plain "from <SimpleName>" with no conditions and no sort.
        return this.findByHql( basicHql() );
    }

    /**
     * Description: 获得总记录数
     * 
     * @param hsql hql语句
     * @return 记录总数
     */
    protected String generateRowCountSqlByHsql(
    		String hsql )
    {
    	// The lowercase copy is only searched for keywords; all substrings are cut from the
    	// original string so its casing survives.
    	String hsqlLowerCase=hsql.toLowerCase(Locale.getDefault());
    	
        int sqlFrom = hsqlLowerCase.indexOf( "from " );
        // lastIndexOf picks the final "order by", and the > 0 check below ignores a match at
        // position 0.
        int sqlOrderby = hsqlLowerCase.lastIndexOf( "order by" );
        int sqlGroupby = hsqlLowerCase.lastIndexOf( "group by" );

        // hsql内容替换
        String rowCountSql = "";

        if ( sqlOrderby > 0 )
        {
            hsql = hsql.substring( 0, sqlOrderby );
        }
        if ( sqlGroupby > 0 )
        {
            // "from X group by a" becomes "select count(*) from (select count(*) AS rowCount from
            // X group by a) as tab", so the outer count counts the grouped rows.
            rowCountSql = "select count(*) from (select count(*) AS rowCount "
                    + hsql.substring( sqlFrom ) + ") as tab";
        }
        else
        {
            rowCountSql = "select count(*) AS rowCount " + hsql.substring( sqlFrom );
        }

        return rowCountSql;
    }

    /**
     * Description: 获得总记录数
     * 
     * @param hsql hql语句
     * @return 记录总数
     */
    protected String generateRowCountForReportByHsql(
            String hsql )
    {
    	String hsqlLowerCase=hsql.toLowerCase(Locale.getDefault());
    	
        int sqlFrom = hsqlLowerCase.indexOf( "from " );
        int sqlOrderby = hsqlLowerCase.lastIndexOf( "order by" );
        int sqlGroupby = hsqlLowerCase.lastIndexOf( "group by" );

        // hsql内容替换
        String rowCountSql = "";

        if ( sqlOrderby > 0 )
        {
            // Report variant counts distinct zoneInfo; when an order by exists this branch is
            // taken even if a group by is also present, keeping the text between "from " and
            // "order by".
            rowCountSql = "select count(distinct zoneInfo) AS rowCount "
                    + hsql.substring( sqlFrom, sqlOrderby );
        }
        else if ( sqlGroupby > 0 )
        {
            rowCountSql = "select count(*) from (select count(distinct zoneInfo) AS rowCount "
                    + hsql.substring( sqlFrom ) + ") as tab";
        }
        else
        {
            rowCountSql = "select count(distinct zoneInfo) AS rowCount " + hsql.substring( sqlFrom );
        }

        return rowCountSql;
    }

    /**
     * 
     * Description: 获得总记录数
     * 
     * @param hsql hql语句
     * @return 总记录数
     */
    public int getRowCountByHsql(
            String hsql )
    {
        // Parses the first result row's string form; a count above Integer.MAX_VALUE makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt( super.getHibernateTemplate().find( generateRowCountSqlByHsql( hsql ) )
                .get( 0 )
                .toString() );
    }
    
    public int getAllZoneCount()
    {
    	String hql="select count(zi.zoneId) from ZoneInfo zi";
    	List<Long> zoneIdList=(List<Long>) super.getHibernateTemplate().find( hql );
    	int allZoneSize=0;
    	
    	// An empty or null result yields 0 rather than an exception.
    	if (null!=zoneIdList&&!zoneIdList.isEmpty())
    	{
    		allZoneSize=zoneIdList.get(0).intValue();
		}

    	return allZoneSize;
    }
    
    /**
     * 
     * Description: 获得总记录数
     * 
     * @param hsql hql语句
     * @return 总记录数
     */
    public int getRowCountForReportByHsql(
            String hsql )
    {
        return Integer.parseInt( super.getHibernateTemplate().find( generateRowCountForReportByHsql( hsql ) )
                .get( 0 )
                .toString() );
    }

    /**
     * 
     * Description: 查询实体
     * 
     * @param hql hql语句
     * @return 实体List
     */
    public List<T> findByHql(
    		String hql )
    {
        return (List<T>) super.getHibernateTemplate().find( hql );
    }

    /**
     * 
     * Description: 查询实体
     * 
     * @param hql hql语句
     * @param object 参数
     * @return 实体List
     */
    public List<T> findByHql(
    		String hql,
            Object object )
    {
        return ( List<T> ) super.getHibernateTemplate()
                .find( hql, object );
    }

    /**
     * Description: 检查条件
     * 
     * @param condition 条件
     * @param hsql hsql语句
     * @return hsql语句
     */
    protected String initQuery(
            Map<String, String> condition,
            StringBuffer hsql )
    {
        // Order matters: the sort must come last because the count helpers strip everything from
        // the final "order by".
        basicHql( hsql );

        conditionHql( condition, hsql );

        sortHql( condition, hsql );

        return hsql.toString();
    }

    /**
     * Description: 检查条件
     * 
     * @param condition 条件
     * @param hql hql语句
     */
    protected void conditionHql(
            Map<String, String> condition,
            StringBuffer hql )
    {
    }

    /**
     * 
     * Description: 基础条件
     * 
     * @return hsql语句
     */
    protected String basicHql()
    {
        StringBuffer hql = new StringBuffer();
        basicHql( hql );
        return hql.toString();
    }

    /**
     * 
     * Description: 基础条件
     * 
     * @param hql hql语句
     */
    private void basicHql(
            StringBuffer hql )
    {
        hql.append( "from " ).append( persistentClass.getSimpleName() );
    }

    /**
     * Description: 排序条件
     * 
     * @param condition 条件
     * @param hql hql语句
     */
    protected void sortHql(
            Map<String, String> condition,
            StringBuffer hql )
    {
        // condition must not be null, since get is called on it directly.
        String sortType = condition.get( "sortType" );
        String sortName = condition.get( "sortName" );
        if ( !ZoneUtil.isNull( sortType ) && !ZoneUtil.isNull( sortName ) )
        {
        	// The character class admits letters, digits, underscore and the literal "|"
        	// character.
        	String regular = "^[A-Za-z0-9|_]+$";
            // 设置排序字段名称 降序 or 升序 
            if(Pattern.matches(regular, sortName))
            {
                if ( sortType.trim().equalsIgnoreCase( "desc" )
                        || sortType.trim().equalsIgnoreCase( "asc" ) )
                {
                	// The sort column is wrapped in lower() and sortType is appended as given,
                	// surrounding spaces included.
                	hql.append( " order by " ).append("lower(" + sortName + ")").append( ' ' ).append( sortType );
                }
            }     	
        }
		else
        {
        	// The zoneId descending default is used only when either value is missing; when both
        	// are present but rejected, no order by is added at all.
        	hql.append( " order by " ).append("zoneId").append( ' ' ).append( "desc" );
        }
    }
}
