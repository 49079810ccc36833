/*
 * Reads and writes IpDomain rows through HQL helpers inherited from CommonDaoImpl, binding most ?n
 * placeholders from a Map keyed by n. IP lookups compare against the stored fullFormatIp column,
 * so every input IP is first passed through IPUtil4Atic.convert2CompleteIp. save fills that column
 * from destIp before persisting to keep the two in step. getByIps splits long comma lists into
 * batches of ipMaxSizeOneQuery values and merges the results. queryByPage builds optional LIKE
 * filters, counts with them, then adds a whitelisted sort before fetching the page.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.model.IpDomain;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class IpDomainDao extends CommonDaoImpl
{
	/**
	 * Largest number of IP placeholders placed in one IN clause by getByIps.
	 */
	private int ipMaxSizeOneQuery=1000;

	public void remove( long id )
	{
		String hql = "delete from IpDomain where id = ?0 ";
		// Bulk HQL delete: no entity is loaded, and instances already in the session are not
		// updated.
		getHibernateTemplate().bulkUpdate( hql, new Object[] { id } );
	}

	public IpDomain get( long id )
	{
		String hql = "from IpDomain where id = ?0 ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		// The id is bound as a String, like every other value in these parameter maps.
		param.put( 0, String.valueOf( id ) );

		List<?> ipDomainList = findByHql( hql, param );

		if ( null == ipDomainList || ipDomainList.isEmpty() )
		{
			return null;
		}

		return ( IpDomain ) ipDomainList.get( 0 );
	}

	public List<IpDomain> getByIps( String zoneIps )
	{
		// zoneIps检查
		List<IpDomain> result=new ArrayList<IpDomain>();
		if ( AticUtil.isNull( zoneIps ) )
		{
			return result;
		}

		String[] zoneIp = zoneIps.split( "," );
		String ipSet="";
		// Index of the last IP in the current batch; starts at 999 and moves ahead by 1000 after
		// each flush.
		int queryIndex = ipMaxSizeOneQuery-1;
		for ( int i = 0; i < zoneIp.length; i++ )
		{		
			if(ipSet.isEmpty())
			{
				ipSet=ipSet+IPUtil4Atic.convert2CompleteIp(zoneIp[i]);
			}
			else
			{
				ipSet=ipSet+","+IPUtil4Atic.convert2CompleteIp(zoneIp[i]);
			}
			
			// With 2500 IPs, queries run at i = 999, 1999 and 2499, holding 1000, 1000 and 500
			// values.
			if(i==(zoneIp.length-1) || i==queryIndex)
			{	
				StringBuffer hql = new StringBuffer( "from IpDomain where fullFormatIp in ( " );
				Map<Integer, String> queryMap = conHqlByParam( hql, ipSet );
				hql.append( ')' );
				result.addAll(findByHql( hql.toString(), queryMap ));
				// Clearing the buffer lets the next batch start its placeholders again at ?0.
				ipSet="";
				queryIndex=queryIndex+ipMaxSizeOneQuery;
			}
		}
		
		return result;
	}
	
	/**
	 * 
	 * Description: 拼接hql
	 * 
	 * @param hql Hql
	 * @param ips IP列表
	 * 
	 * @return Map 参数Map
	 */
	private Map<Integer, String> conHqlByParam( StringBuffer hql, String ips )
	{
		// Re-splits the joined batch on commas and numbers the placeholders from 0, so "a,b,c"
		// adds "?0,?1,?2" and maps 0→a, 1→b, 2→c.
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String[] ipList = ips.split( "," );
		for ( int i = 0; i < ipList.length; i++ )
		{
			if ( 0 == i )
			{
				hql.append( "?" + ( i ) );
			}
			else
			{
				hql.append( ",?" + ( i ) );
			}

			queryMap.put( i, ipList[i] );
		}

		return queryMap;
	}

	/**
	 * 
	 * Description: 查询
	 * 
	 * @param ids ID列表
	 * 
	 * @return 数据集合
	 * 
	 */
	public List<IpDomain> getByIds( String ids )
	{
		if ( AticUtil.isNull( ids ) )
		{
			return new ArrayList<IpDomain>();
		}

		String[] idList = ids.split( "," );
		Map<Integer, String> queryMap = new HashMap<Integer, String>();

		// 拼接hql
		StringBuffer hql = new StringBuffer();
		hql.append( "from IpDomain where id in ( " );
		for ( int i = 0; i < idList.length; i++ )
		{
			queryMap.put( i, idList[i] );

			if ( 0 == i )
			{
				hql.append( "?" + ( i ) );
			}
			else
			{
				hql.append( ",?" + ( i ) );
			}
		}
		hql.append( ')' );

		// 结果检查
		List<?> result = findByHql( hql.toString(), queryMap );
		if ( null == result || result.isEmpty() )
		{
			return new ArrayList<IpDomain>();
		}
		return ( List<IpDomain> ) result;
	}

	/**
	 * 
	 * Description: 查询
	 * 
	 * @param zoneIps IP列表
	 * @param id 排除的ID
	 * 
	 * @return 数据集合
	 * 
	 */
	public List<IpDomain> getByIpAndId( String zoneIps, Long id )
	{
		// zoneIps检查
		if ( AticUtil.isNull( zoneIps ) )
		{
			return new ArrayList<IpDomain>();
		}

		String[] zoneIp = zoneIps.split( "," );

		// 拼接hql
		StringBuffer hql = new StringBuffer();
		hql.append( "from IpDomain where id<>?0 and fullFormatIp in ( " );

		// A null id binds "-1" for the excluded id instead of leaving ?0 unbound.
		String idString = ( null == id ) ? "-1" : id.toString();

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put( 0, idString );

		for ( int i = 0; i < zoneIp.length; i++ )
		{
			// ?0 is taken by the excluded id, so IPs start at ?1: "a,b" yields "in ( ?1,?2)".
			param.put( i + 1, IPUtil4Atic.convert2CompleteIp( zoneIp[i] ) );

			if ( 1 == ( i + 1 ) )
			{
				hql.append( "?" + ( i + 1 ) );
			}
			else
			{
				hql.append( ",?" + ( i + 1 ) );
			}
		}
		hql.append( ')' );

		// 结果检查
		List<?> result = findByHql( hql.toString(), param );
		if ( null == result || result.isEmpty() )
		{
			return new ArrayList<IpDomain>();
		}
		return ( List<IpDomain> ) result;
	}

	public Paging queryByPage( Map<String, String> conditionMap, int start, int pageSize )
	{
		Paging page = new Paging();

		// 解析条件
		Map<Integer, String> queryMap = new HashMap<Integer, String>();

		// 初始Hql
		String hql = "from IpDomain where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";
		int index = 0;

		// ip
		String destIp = conditionMap.get( "destIp" );
		if ( !AticUtil.isNull( destIp ) )
		{
			hql += " and destIp like ?" + index;
			// index advances only after destIp, so domain binds ?1 when both filters are present
			// and ?0 when only domain is.
			queryMap.put( index++, "%" + destIp.trim() + "%" );
		}

		// 域名
		String domain = conditionMap.get( "domain" );
		if ( !AticUtil.isNull( domain ) )
		{
			hql += " and lower(domain) like ?" + index;
			queryMap.put( index, "%" + domain.trim().toLowerCase( Locale.ENGLISH ) + "%" );
		}

		// The count query is built before any order by is appended, so it carries the filters but
		// no sort.
		hql4Count = hql4Count + hql;
		// 获取总数
		Long count = getTotalCount( hql4Count, queryMap );

		// 排序解析
		String sortType = conditionMap.get( "sortType" );
		String sortName = conditionMap.get( "sortName" );
		if ( checkParams( sortName, sortType ) )
		{
			if ( sortName.trim().equalsIgnoreCase( "destIp" ) )
			{
				// A destIp sort is mapped to the stored fullFormatIp column.
				sortName = "fullFormatIp";
			}

			hql += " order by " + sortName + " " + sortType;
		}

		// 获取分页
		List<?> result = findPage( hql, start, pageSize, queryMap );

		page.setCount( count.intValue() );
		page.setData( result );

		return page;
	}

	/**
	 * 
	 * Description: 检查入参是否符合要求，防止注入攻击
	 * 
	 * @param name 排序字段 
	 * @param type 排序方式
	 * @return 是否符合
	 */
	private boolean checkParams( String name, String type )
	{
		// Returns true only when both values pass AticUtil.isNull, the name matches the pattern
		// and the type is asc or desc, ignoring case and surrounding spaces.
		if ( AticUtil.isNull( type ) || AticUtil.isNull( name ) )
		{
			return false;
		}

		String regular = "^[A-Za-z0-9|_]+$";
		// 设置排序字段名称 降序 or 升序
		if ( Pattern.matches( regular, name ) )
		{
			if ( type.trim().equalsIgnoreCase( "desc" )
					|| type.trim().equalsIgnoreCase( "asc" ) )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * 
	 * Description: 依次储存对象到数据库
	 * 
	 * @param ipdomains
	 *            ip和domain集合
	 */
	public void save( List<IpDomain> ipdomains )
	{
		for ( IpDomain ipDomain : ipdomains )
		{
			// Recomputes fullFormatIp from destIp on every save, so the IP lookups in this class
			// match the current destIp.
			ipDomain.setFullFormatIp( IPUtil4Atic.convert2CompleteIp( ipDomain.getDestIp() ) );

			saveOrUpdate( ipDomain );
		}
	}
}
