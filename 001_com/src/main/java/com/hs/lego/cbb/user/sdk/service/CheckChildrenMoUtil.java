/*
 * Builds query text for the objects a user is granted: full SQL and HQL selects of granted object
 * IDs, a SQL query for the rule values of those objects, and condition fragments plus the relation
 * table or entity name for callers to splice into their own queries. One shared instance is
 * created lazily under a lock.
 */
package com.hs.lego.cbb.user.sdk.service;

/**
 * 
 * @Title CheckChildrenMoUtil.java
 *
 * @Description 子节点权限判断工具类，生成查询用户所授权目标对象的SQL/HQL片段。
 */
public final class CheckChildrenMoUtil
{
    private static final Object LOCK = new Object();
    
    private static CheckChildrenMoUtil instanse = null;
    
    private CheckChildrenMoUtil()
    {
        
    }
    
    /**
     * 获取子节点工具类实例
     */
    public static CheckChildrenMoUtil getInstanse()
    {
        
        // Every call takes the lock, so the null check and the first creation happen once even
        // when threads race.
        synchronized (LOCK)
        {
            if (null == instanse)
            {
                instanse = new CheckChildrenMoUtil();
            }
            return instanse;
        }
    }
    
    /**
     * 获取查询用户所授权目标对象规则的SQL
     */
    public String getCurUserMoRuleSql(long userId)
    {
        StringBuilder sql = new StringBuilder();
        // Joins the grant table to T_perfres on the root object ID, and the group by returns each
        // rule value once.
        sql.append("select p.prule from T_user_r_mo u , T_perfres p where u.mo_id = p.rootmoid and u.user_id = ");
        sql.append(userId);
        sql.append(" group by p.prule");
        return sql.toString();
    }
    
    /**
     * 获取查询用户所授权目标对象ID的HQL
     */
    public String getHql(long userId)
    {
        StringBuilder sql = new StringBuilder();
        sql.append("select u.id.moId from UserRelMoInfo u where u.id.userId = ");
        sql.append(userId);
        return sql.toString();
    }
    
    /**
     * 获取查询用户所授权目标对象ID的SQL
     */
    public String getSql(long userId)
    {
        StringBuilder sql = new StringBuilder();
        sql.append("select mo_id from t_user_r_mo  where user_id = ");
        sql.append(userId);
        return sql.toString();
    }
    
    /**
     * 获取用户授权条件的HQL片段
     */
    public String getGrantHql(long userId)
    {
        StringBuilder sql = new StringBuilder();
        // The fragment starts with the object ID column so it completes a comparison the caller
        // has already opened; for userId 42 it yields "u.id.moId  and  u.id.userId = 42".
        sql.append("u.id.moId" + "  and  " + "u.id.userId = " + userId);
        return sql.toString();
    }
    
    /**
     * 获取用户授权条件的SQL片段
     */
    public String getGrantSql(long userId)
    {
        StringBuilder sql = new StringBuilder();
        sql.append("mo_id" + "  and " + "user_id = " + userId);
        return sql.toString();
    }
    
    /**
     * 获取授权关系的HQL对象名
     */
    public String getGrantHqlObj()
    {
        
        return "UserRelMoInfo u";
    }
    
    /**
     * 获取授权关系的SQL表名
     */
    public String getGrantSqlObj()
    {
        
        return "t_user_r_mo u";
    }
    
}
