/*
 * Inserts, reads and deletes the permission rows for operations 300, 301 and 2015 using native
 * SQL, running each statement in its own HibernateTemplate callback. Inserting adds an operation
 * row plus two role links for each id. Deleting removes the role links before the operation row of
 * the same id.
 */
package com.hs.atic.bis.unicom.dao;

import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateCallback;

public class UnicomPermissionScriptDao extends CommonDaoImpl {

	/**
	 * <p>方法用途: 查询联通功能相关的权限记录（opt_id 300、301、2015），无记录时返回null</p>
	 */
	@SuppressWarnings("unchecked")
	public List<OperationInfo> getPermissionScript() {
		List<OperationInfo> find = (List<OperationInfo>)getHibernateTemplate().execute(new InnerClass());
		if (null != find && !find.isEmpty()) {
			return find;
		}
		return null;
	}
	
	/**
	 * Stateless callback that runs the fixed select in the session that HibernateTemplate
	 * supplies.
	 */
	private static class InnerClass implements HibernateCallback<Object>{

		@Override
		public Object doInHibernate(Session session){
	    	String sql = "select * from t_operations where opt_id in (300,301,2015)";
	        return session.createSQLQuery(sql).list();
		}
	}
	
	public void savePermissionScript() {
		// The statements run one at a time in this order. The first DataAccessException is logged
		// with its message only, and every insert after it is skipped.
		try{
			//权限 300 及其角色关联
			String sqlInsert1="INSERT INTO t_operations (opt_id, opt_name, opt_url, opt_description, ismaster, serial_number) VALUES(300, 'atic.bis.unicom', '/atic/business/queryTaskList.do', '', 0, '6500-100-41')";  
			// Each id gets its operation row first and then its links for role ids 1 and 2.
			getHibernateTemplate().execute(new InnerClassSave(sqlInsert1));
			String sqlInsert2="INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (1, 300)";  
			getHibernateTemplate().execute(new InnerClassSave(sqlInsert2));
			String sqlInsert3="INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (2, 300)";  
			getHibernateTemplate().execute(new InnerClassSave(sqlInsert3));
			//权限 301 及其角色关联
			String sqlInsert4="INSERT INTO t_operations (opt_id, opt_name, opt_url, opt_description, ismaster, serial_number) VALUES(301, 'atic.bis.unicom.search', '', '', 1, '6500-100-41-5')";  
			getHibernateTemplate().execute(new InnerClassSave(sqlInsert4));
			String sqlInsert5="INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (1, 301)";  
			getHibernateTemplate().execute(new InnerClassSave(sqlInsert5));
			String sqlInsert6="INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (2, 301)";  
			getHibernateTemplate().execute(new InnerClassSave(sqlInsert6));
			//权限 2015 及其角色关联
			String sqlInsert7="insert into T_operations (opt_id, opt_name, opt_url, opt_description, ismaster, serial_number) values(2015, 'secne.detall.group.value.nexthop', '', '', 0, '6500-50-10-40')";  
			getHibernateTemplate().execute(new InnerClassSave(sqlInsert7));
			String sqlInsert8="INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (1, 2015)";  
			getHibernateTemplate().execute(new InnerClassSave(sqlInsert8));
			String sqlInsert9="INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (2, 2015)";  
			getHibernateTemplate().execute(new InnerClassSave(sqlInsert9));
		}catch( DataAccessException ae ){
			logger.error(ae.getMessage());
		}
	}
	
	/**
	 * Wraps one native update statement that is fixed at construction. The row count from
	 * executeUpdate is discarded, so execute returns null.
	 */
	private static class InnerClassSave implements HibernateCallback<Object>{
		private String sqlInsert;
		public InnerClassSave (String sqlInsert) {
			this.sqlInsert = sqlInsert;
		}

		@Override
		public Object doInHibernate(Session session){
	        SQLQuery q = session.createSQLQuery(sqlInsert);
	        q.executeUpdate();
	        return null;
		}
	}
	
	/**
	 * Nothing is caught here, so a failing delete propagates and the deletes after it do not run.
	 */
	public void deletePermissionScript(){
		//权限 300 及其角色关联
		String sqlDelete1="delete from T_operation_r_role where opt_id = 300";  
		// For each id the role links are deleted before the operation row, the reverse of the
		// insert order.
		getHibernateTemplate().execute(new InnerClassDeleteVar(sqlDelete1));
		String sqlDelete2="delete from T_operations where opt_id = 300";
		getHibernateTemplate().execute(new InnerClassDeleteVar(sqlDelete2));
		//权限 301 及其角色关联
		String sqlDelete3="delete from T_operation_r_role where opt_id = 301";  
		getHibernateTemplate().execute(new InnerClassDeleteVar(sqlDelete3));
		String sqlDelete4="delete from T_operations where opt_id = 301";
		getHibernateTemplate().execute(new InnerClassDeleteVar(sqlDelete4));
		//权限 2015 及其角色关联
		String sqlDelete5="delete from T_operation_r_role where opt_id = 2015";  
		getHibernateTemplate().execute(new InnerClassDeleteVar(sqlDelete5));
		String sqlDelete6="delete from T_operations where opt_id = 2015";
		getHibernateTemplate().execute(new InnerClassDeleteVar(sqlDelete6));
	}
	
	/**
	 * Same shape as InnerClassSave: it holds one delete statement and returns null after
	 * executeUpdate.
	 */
	private static class InnerClassDeleteVar implements HibernateCallback<Object>{
		private String sqlDelete;
		public InnerClassDeleteVar (String sqlDelete) {
			this.sqlDelete = sqlDelete;
		}

		@Override
		public Object doInHibernate(Session session){
	        SQLQuery q = session.createSQLQuery(sqlDelete);
	        q.executeUpdate();
	        return null;
		}
	}
}
