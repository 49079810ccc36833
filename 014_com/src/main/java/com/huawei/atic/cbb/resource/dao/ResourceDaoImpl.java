/*
 * Persists, queries and deletes ManagedObject rows through Hibernate, and after writes publishes
 * MessageUnit notifications to an injected message center. Most writes come in pairs: the plain
 * form saves, updates or deletes and then sends messages whose command code and content depend on
 * whether the object is top-level and, for updates, on status and SNMP parameter changes; the
 * WithoutMsg form does the same write with fewer or no messages. Adds and deletes run inside the
 * injected TransactionTemplate, so their messages go out only after the write has returned without
 * error. Deletes first gather the whole subtree of descendants through getAllSubMo. The query side
 * mixes small Criteria callbacks, HQL assembled from condition maps with positional and named
 * parameters, and paged results wrapped in Paging objects.
 */
package com.huawei.atic.cbb.resource.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserRelMo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserRelMoInfo;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.base.util.ConverterUtil;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.QueryCondition;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.south.model.SnmpPara;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.StringUtils;

/**
 * Inherits the HibernateTemplate, session access and the save and delete helpers from
 * CommonDaoImpl; messageCenter and transactionTemplate come in through setters and must be set
 * before any writing method runs.
 */
public class ResourceDaoImpl extends CommonDaoImpl implements IResourceDao {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Receives every outgoing MessageUnit; it stays null until setMessageCenter is called, so
     * every message-sending method fails with a null reference until then.
     */
    private IMessageCenter messageCenter = null;

    /**
     * Wraps the save in addMo and the delete in deleteMo and deleteMoWithoutMsg; injected by
     * setTransactionTemplate.
     */
    private TransactionTemplate transactionTemplate = null;

    /**
     * Plain update through the HibernateTemplate: no status comparison, no eviction of a stored
     * copy and no messages; the whole object is logged through its toString.
     */
    @Override
    public void updateMoWithoutMsg(ManagedObject mo) {
        LOGGER.info("will update mo without msg, mo is : " + mo);
        super.getHibernateTemplate().update(mo);
    }

    /**
     * Reads the stored copy by uuid before writing, so the old status, equality and SNMP
     * parameters can be compared with the incoming object; the order read, evict, update, then
     * send matters because every comparison needs the pre-update state.
     */
    @Override
    public void updateMo(ManagedObject mo) {
        LOGGER.info("will update mo, mo uuid is : " + mo.getUuid());
        ManagedObject oldMo = this.getMoByUuid(mo.getUuid(), null);

        // The stored copy is detached so the session does not hold two persistent instances with
        // the same identifier when mo is passed to update, which Hibernate rejects.
        this.evict(oldMo);
        boolean isOffLineStatusChange = false;
        boolean isOnLineStatusChange = false;
        if (oldMo != null) {
            Integer oldStatus = oldMo.getStatus();
            Integer newStatus = mo.getStatus();

            LOGGER.info("oldStatus is : " + oldStatus + ", newStatus is : " + newStatus);

            // Old -1 to any non-null value other than -1 sets the first flag, for example old -1
            // and new 0; a non-null old value other than -1 going to new -1 sets the second, for
            // example old 0 and new -1. A null on either side sets neither, and with no stored
            // copy both stay false.
            if (this.checkStatus(oldStatus, newStatus)) {
                isOffLineStatusChange = true;
            } else if (oldStatus != null && oldStatus != -1 && newStatus != null && newStatus == -1) {
                // 从在线状态切换到离线状态
                isOnLineStatusChange = true;
            }
        }

        super.getHibernateTemplate().update(mo);

        Map<Long, ManagedObject> messageMap = new HashMap<Long, ManagedObject>();
        messageMap.put(mo.getMoId(), mo);
        // Top-level objects always get message 107 on the DATA topic, followed by at most one
        // status message on the COMMAND topic; other objects get 108 only when they differ from
        // the stored copy.
        if (mo.getIsTopMo()) {
            LOGGER.info("will send COMMAND_RES_UPDATE msg, msg body is : " + messageMap);
            // 发修改资源消息
            MessageUnit mu = new MessageUnit();
            mu.setCmdcode(107L);
            mu.setObj(messageMap);
            mu.setMt(MessageTopic.DATA);
            mu.setSourceAppName(this.getClass().getName());

            messageCenter.sendMessage(mu);

            // 如果之前是脱管状态，现在是在线状态，则发送上线消息
            if (isOffLineStatusChange) {
                Map<Long, Integer> map = new HashMap<Long, Integer>();
                map.put(mo.getMoId(), mo.getStatus());
                // Message 110 carries moId to new status plus a fixed extra entry keyed -1L with
                // value 0.
                map.put(-1L, 0);
                LOGGER.info("will send COMMAND_RES_ONLINE message, mo id is : " + mo.getMoId());
                // 发修改资源消息
                MessageUnit mmu = new MessageUnit();
                mmu.setCmdcode(110L);
                mmu.setObj(map);
                mmu.setMt(MessageTopic.COMMAND);
                mmu.setSourceAppName(this.getClass().getName());

                messageCenter.sendMessage(mmu);
            } else if (isOnLineStatusChange) {
                // 如果之前是在线状态，现在是脱管状态，则发送离线消息
                Map<Long, Integer> map = new HashMap<Long, Integer>();
                // Message 109 carries only moId to new status, without the extra entry that 110
                // has.
                map.put(mo.getMoId(), mo.getStatus());
                LOGGER.info("will send COMMAND_RES_LEAVE message, mo id is : " + mo.getMoId());
                // 发修改资源消息
                MessageUnit mmmu = new MessageUnit();
                mmmu.setCmdcode(109L);
                mmmu.setObj(map);
                mmmu.setMt(MessageTopic.COMMAND);
                mmmu.setSourceAppName(this.getClass().getName());

                messageCenter.sendMessage(mmmu);
            }

        } else {
            // 有差异在发消息，无差异不发消息
            if (!mo.equals(oldMo)) {
                // Reached only when ManagedObject.equals reports a difference between the incoming
                // object and the copy read before the update.
                LOGGER.info("will send COMMAND_RES_UPDATE_SUB_MO msg, msg body is : " + messageMap);
                // 发修改资源消息
                MessageUnit mu = new MessageUnit();
                mu.setCmdcode(108L);
                mu.setObj(messageMap);
                mu.setMt(MessageTopic.DATA);
                mu.setSourceAppName(this.getClass().getName());

                messageCenter.sendMessage(mu);
            }
        }
        
        // Runs for top-level and child objects alike, after the resource and status messages.
        sendMsgIfSnmpParaChanged(mo, oldMo);
    }
    
    /**
     * True only when the old status is exactly -1 and the new one is non-null and not -1;
     * comparing an Integer with the int literal unboxes it, which is why both null checks come
     * first.
     */
    private boolean checkStatus(Integer oldStatus, Integer newStatus) {
        return oldStatus != null && oldStatus == -1 && newStatus != null && newStatus != -1;
    }
    
    /**
     * 如果snmp参数被修改，发送参数变更消息
     */
    private void sendMsgIfSnmpParaChanged(ManagedObject mo, ManagedObject oldMo) {
        // Only Node instances carry management protocols here; if either side is some other
        // ManagedObject, including a null stored copy, nothing is sent.
        if(oldMo instanceof Node && mo instanceof Node) {
            Node oldMoNode = (Node)oldMo;
            Node newMoNode = (Node)mo;
            
            // Protocols are looked up with the SnmpPara class name as key; if either side has none
            // the method returns, so adding or removing SNMP settings sends no message.
            SnmpPara oldSnmpPara = (SnmpPara)oldMoNode.getManagementProtocol(SnmpPara.class.getName());
            SnmpPara newSnmpPara = (SnmpPara)newMoNode.getManagementProtocol(SnmpPara.class.getName());
            if(oldSnmpPara == null || newSnmpPara == null) {
                return;
            }
            
            // Relies on SnmpPara.equals; message 114 on the DATA topic maps the node uuid to the
            // new parameters.
            if(!newSnmpPara.equals(oldSnmpPara)) {
                Map<String, SnmpPara> msgMap = new HashMap<String, SnmpPara>();
                msgMap.put(newMoNode.getUuid(), newSnmpPara);
                
                MessageUnit mu = new MessageUnit();
                mu.setCmdcode(114L);
                mu.setObj(msgMap);
                mu.setMt(MessageTopic.DATA);
                mu.setSourceAppName(this.getClass().getName());
                
                LOGGER.info("will send COMMAND_SNMP_PARA_CHANGED msg, msg body is : " + msgMap);
                messageCenter.sendMessage(mu);
            }
            
        }
    }

    /**
     * Updates each object in turn, each with its own status checks and messages; an exception on
     * one element stops the loop and leaves the later elements untouched.
     */
    @Override
    public void updateMo(List<ManagedObject> moList) {
        for (ManagedObject mo : moList) {
            updateMo(mo);
        }
    }

    /**
     * Same loop without any messages; each element goes straight to update.
     */
    @Override
    public void updateMoWithoutMsg(List<ManagedObject> moList) {
        for (ManagedObject mo : moList) {
            updateMoWithoutMsg(mo);
        }
    }

    /**
     * Delegates to MoAndTypeHibernateCallback and casts its single result, which is null when
     * nothing matches.
     */
    @Override
    public ManagedObject getMoByIdAndType(Class<? extends ManagedObject> moClass, long id, Boolean managed) {
        Object obj = super.getHibernateTemplate().execute(new MoAndTypeHibernateCallback(moClass, id, managed));
        return (ManagedObject)obj;
    }

    /**
     * Criteria query on the given mapped class by moId with an optional managed filter;
     * uniqueResult returns null on no match and Hibernate throws when more than one row matches.
     */
    @SuppressWarnings("rawtypes")
    static class MoAndTypeHibernateCallback implements HibernateCallback {
        private Class<? extends ManagedObject> moClass;

        private long id;

        private Boolean managed;

        public MoAndTypeHibernateCallback(Class<? extends ManagedObject> mClass, long longId, Boolean isManaged) {
            moClass = mClass;
            id = longId;
            managed = isManaged;
        }

        @Override
        public Object doInHibernate(Session session) {
            Criteria c = session.createCriteria(moClass);
            c.add(Restrictions.eq("moId", id));
            // A null managed adds no filter, so managed and unmanaged objects both match.
            if (managed != null) {
                c.add(Restrictions.eq("managed", managed));
            }

            return c.uniqueResult();
        }
    }

    /**
     * Finds direct children only, through the moId of the parentMo association; a null managed
     * leaves the managed flag unfiltered, which is how getAllSubMo calls it at every level.
     */
    @Override
    public List<ManagedObject> getChildMo(long parentId, Boolean managed) {
        DetachedCriteria criteria = DetachedCriteria.forClass(ManagedObject.class);

        criteria.add(Restrictions.eq("parentMo.moId", parentId));

        if (managed != null) {
            criteria.add(Restrictions.eq("managed", managed));
        }

        return (List<ManagedObject>) super.getHibernateTemplate().findByCriteria(criteria);
    }

    /**
     * Saves without a transaction of its own and without messages; the returned value is the
     * generated identifier cast to Long.
     */
    @Override
    public Long addMoWithoutMsg(ManagedObject mo) {
        LOGGER.info("will add mo without msg, mo is : " + mo);

        return (Long)super.getHibernateTemplate().save(mo);
    }

    /**
     * Saves inside the TransactionTemplate and builds message 103 only after the transaction has
     * returned, so a failed save sends nothing. The message key is read from mo.getMoId() after
     * save has assigned the identifier to the object.
     */
    @Override
    public Long addMo(final ManagedObject mo) {
        // getSecureString removes carriage returns and line feeds from the logged text so the
        // object is logged on one line.
        LOGGER.info("will add mo, mo is : " + getSecureString(mo.toString()));
        Long moId = (Long)this.transactionTemplate.execute(new TransactionCallback() {
            @Override
            public Object doInTransaction(TransactionStatus transactionstatus) {
                try {
                    return ResourceDaoImpl.this.save(mo);
                } catch (Exception e) {
                    // Marks the transaction for rollback and rethrows as LegoUncheckedException,
                    // which leaves addMo before any message is built.
                    transactionstatus.setRollbackOnly();
                    LOGGER.error("save mo error, mo is : " + getSecureString(mo.toString()) + ". " + e.getMessage());
                    throw new LegoUncheckedException(e);
                }
            }
        });

        Map<Long, ManagedObject> messageMap = new HashMap<Long, ManagedObject>();
        messageMap.put(mo.getMoId(), mo);
        // Only top-level objects produce the add message; child objects are saved without one.
        if (mo.getIsTopMo()) {
            LOGGER.info("will send COMMAND_RES_ADD msg, msg body is : " + getSecureString(messageMap.toString()));
            // 发添加资源消息
            MessageUnit mu = new MessageUnit();
            mu.setCmdcode(103L);
            mu.setObj(messageMap);
            mu.setMt(MessageTopic.DATA);
            mu.setSourceAppName(this.getClass().getName());

            messageCenter.sendMessage(mu);
        }

        return moId;
    }

    /**
     * Unlike the other lookups, the managed restriction is always added, including when managed is
     * null.
     */
    @Override
    public List<? extends ManagedObject> getMoByType(Class<?> c, Boolean managed) {
        DetachedCriteria criteria = DetachedCriteria.forClass(c);

        criteria.add(Restrictions.eq("managed", managed));

        return (List<? extends ManagedObject>) super.getHibernateTemplate().findByCriteria(criteria);
    }

    /**
     * The managed argument is not passed to the callback, so the lookup matches on uuid alone;
     * updateMo uses this to fetch the stored copy.
     */
    @Override
    public ManagedObject getMoByUuid(final String uuid, Boolean managed) {
        return (ManagedObject)super.getHibernateTemplate().execute(new MoUuidHibernateCallback(uuid));
    }

    /**
     * Criteria on ManagedObject by uuid; null when nothing matches, and Hibernate throws when more
     * than one row matches.
     */
    @SuppressWarnings("rawtypes")
    static class MoUuidHibernateCallback implements HibernateCallback {
        private String uuid;

        public MoUuidHibernateCallback(String uUIdStr) {
            uuid = uUIdStr;
        }

        @Override
        public Object doInHibernate(Session session) {
            Criteria c = session.createCriteria(ManagedObject.class);
            c.add(Restrictions.eq("uuid", uuid));

            return c.uniqueResult();
        }
    }

    /**
     * As with getMoByUuid, managed is not used; the match is on moId alone.
     */
    @Override
    public ManagedObject getMoByMoId(final Long moid, Boolean managed) {
        Object execute = super.getHibernateTemplate().execute(new MoIdQueryHibernateCallback(moid));
        return (ManagedObject)execute;
    }

    @SuppressWarnings("rawtypes")
    static class MoIdQueryHibernateCallback implements HibernateCallback {
        private Long moid;

        public MoIdQueryHibernateCallback(Long moIdLong) {
            moid = moIdLong;
        }

        @Override
        public Object doInHibernate(Session session) {
            Criteria c = session.createCriteria(ManagedObject.class);
            c.add(Restrictions.eq("moId", moid));

            return c.uniqueResult();
        }
    }

    /**
     * Queries TopoObject rather than ManagedObject, so a row of another mapped type with this moId
     * is not found; managed is not used.
     */
    @Override
    public TopoObject getTopoObjectByMoId(Long moid, Boolean managed) {
        return (TopoObject)super.getHibernateTemplate().execute(new TopoHibernateCallback(moid));
    }

    @SuppressWarnings("rawtypes")
    static class TopoHibernateCallback implements HibernateCallback {
        private Long moid;

        public TopoHibernateCallback(Long moIdToLong) {
            moid = moIdToLong;
        }

        @Override
        public Object doInHibernate(Session session) {
            Criteria c = session.createCriteria(TopoObject.class);
            c.add(Restrictions.eq("moId", moid));

            return c.uniqueResult();
        }
    }

    /**
     * Deletes one object and announces it with up to three kinds of message. Order: collect
     * descendants, load the object, delete in a transaction, then send, because the messages need
     * data read before the delete.
     */
    @Override
    public void deleteMo(Long moId) {
        LOGGER.info("first step to delete mo, mo id is : " + moId);
        // 用于存放所有要删除的mo
        final List<ManagedObject> allMo = new ArrayList<ManagedObject>();
        // 查找出所有要级联删除的mo
        this.getAllSubMo(moId, allMo);

        // The descendants were read first, while they still exist; if the object itself cannot be
        // loaded the method returns here, and nothing is deleted or sent.
        final ManagedObject tMo = this.getMoByIdAndType(ManagedObject.class, moId, null);

        if (tMo == null) {
            LOGGER.warn("can not getMoByIdAndType in deleteMo, moid is : " + moId + ", type is : ManagedObject");
            return;
        }
        
        // Only the loaded object is passed to delete; descendants are not deleted one by one in
        // this code. A failure rolls back and rethrows as LegoUncheckedException, so no messages
        // follow.
        this.transactionTemplate.execute(new TransactionCallback() {
            @Override
            public Object doInTransaction(TransactionStatus transactionstatus) {
                try {
                    LOGGER.info("will delete mo, mo is : " + tMo);
                    ResourceDaoImpl.this.delete(tMo);
                    LOGGER.info("delete mo successful");
                    return null;
                } catch (Exception e) {
                    transactionstatus.setRollbackOnly();
                    LOGGER.error("delete mo error, moId is : " + moId + ". " + e.getMessage());
                    throw new LegoUncheckedException(e);
                }
            }
        });

        LOGGER.info("cascade delete mo complete and successful");

        // Message 105 is sent for top-level objects only and carries the deleted object keyed by
        // its moId.
        if (tMo.getIsTopMo()) {
            Map<Long, ManagedObject> messageMap = new HashMap<Long, ManagedObject>();
            messageMap.put(tMo.getMoId(), tMo);

            LOGGER.info("will send COMMAND_RES_DEL msg, msg body is : " + messageMap);
            // 发删除资源消息
            MessageUnit mu = new MessageUnit();
            mu.setCmdcode(105L);
            mu.setObj(messageMap);
            mu.setMt(MessageTopic.DATA);
            mu.setSourceAppName(this.getClass().getName());

            messageCenter.sendMessage(mu);
        }

        // 为每个被删除的mo单独发送子资源删除消息
        allMo.add(tMo);
        // The deleted object was appended after its descendants, so with root R, children A and B
        // and grandchild C under A, the per-object messages go out in order A, B, C, R.
        Map<Long, ManagedObject> messageMapCommon = new HashMap<Long, ManagedObject>();
        // Each object gets its own 106 message; the same map instance is reused and cleared after
        // each send so every message holds one entry.
        for (ManagedObject mo : allMo) {
            messageMapCommon.put(mo.getMoId(), mo);
            MessageUnit mu = new MessageUnit();
            mu.setCmdcode(106L);
            mu.setObj(messageMapCommon);
            mu.setMt(MessageTopic.DATA);
            mu.setSourceAppName(this.getClass().getName());

            messageCenter.sendMessage(mu);
            LOGGER.info("has sent COMMAND_RES_DEL_SUB_MO msg, messageMap is : " + messageMapCommon);
            // 此处要 clear，保证消息中只有一个资源
            messageMapCommon.clear();
        }

        // One final 111 message maps each uuid to its moId for the whole subtree, the deleted
        // object included; objects sharing a uuid collapse to one entry in the HashMap.
        Map<String, Long> messageMap = new HashMap<String, Long>();
        for (ManagedObject mo : allMo) {
            messageMap.put(mo.getUuid(), mo.getMoId());
        }

        LOGGER.info("will send COMMAND_RES_DEL_FOR_PERF msg, messageMap is : " + messageMap);
        // 发删除资源消息
        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(111L);
        mu.setObj(messageMap);
        mu.setMt(MessageTopic.DATA);
        mu.setSourceAppName(this.getClass().getName());

        messageCenter.sendMessage(mu);

    }

    /**
     * Same collection, load and transactional delete as deleteMo, but messages 105 and 106 are
     * skipped; the uuid-to-moId message 111 for the subtree is still sent.
     */
    @Override
    public void deleteMoWithoutMsg(Long moId) {
        LOGGER.info("first step to delete mo without msg, mo id is : " + moId);
        // 用于存放所有要删除的mo
        final List<ManagedObject> allMo = new ArrayList<ManagedObject>();
        // 查找出所有要级联删除的mo
        this.getAllSubMo(moId, allMo);

        final ManagedObject tMo = this.getMoByIdAndType(ManagedObject.class, moId, null);

        // Returns without deleting or sending anything when the object cannot be loaded.
        if (tMo == null) {
            LOGGER.warn("can not getMoByIdAndType in deleteMoWithoutMsg, moid is : " + moId + ", type is : ManagedObject");
            return;
        }
        
        this.transactionTemplate.execute(new TransactionCallback() {
            @Override
            public Object doInTransaction(TransactionStatus transactionstatus) {
                try {
                    LOGGER.info("will delete mo without msg, mo is : " + tMo);
                    ResourceDaoImpl.this.delete(tMo);
                    LOGGER.info("delete mo without msg successful");
                    return null;
                } catch (Exception e) {
                    transactionstatus.setRollbackOnly();
                    LOGGER.error("delete mo error, moId is : " + moId + ". " + e.getMessage());
                    throw new LegoUncheckedException(e);
                }
            }
        });

        LOGGER.info("cascade delete mo without msg complete and successful");

        // 只发送COMMAND_RES_DEL_FOR_PERF消息
        Map<String, Long> messageMap = new HashMap<String, Long>();
        // The deleted object is added last so the 111 map covers it together with its descendants.
        allMo.add(tMo);
        for (ManagedObject mo : allMo) {
            messageMap.put(mo.getUuid(), mo.getMoId());
        }

        LOGGER.info("will send COMMAND_RES_DEL_FOR_PERF msg, messageMap is : " + messageMap);
        // 发删除资源消息
        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(111L);
        mu.setObj(messageMap);
        mu.setMt(MessageTopic.DATA);
        mu.setSourceAppName(this.getClass().getName());

        messageCenter.sendMessage(mu);
    }

    /**
     * Paged Criteria query on any mapped class, using a session opened here and closed in finally
     * rather than the current one. The total comes from a second criteria with no paging or
     * ordering that is listed in full and then sized.
     */
    @Override
    public <T> Paging queryRes(Class<T> resType, List<QueryCondition> condition, int firstRowIndex, int totalRow,
            String orderByField, boolean orderByAscend) {
        Session session = null;
        try {
            session = getSessionFactory().openSession();
            Criteria criteria = session.createCriteria(resType);
            Criteria criteriaTotal = session.createCriteria(resType);

            // Negative values turn paging off: firstRowIndex -1 and totalRow -1 return every
            // matching row.
            if (firstRowIndex >= 0) {
                criteria.setFirstResult(firstRowIndex);
            }
            if (totalRow >= 0) {
                criteria.setMaxResults(totalRow);
            }
            // Ordering is applied to the paged criteria only, with orderByField passed to
            // Hibernate as given, without the checkParams filter that queryMo uses.
            if (orderByAscend) {
                criteria.addOrder(Order.asc(orderByField));
            } else {
                criteria.addOrder(Order.desc(orderByField));
            }

            List<T> list;
            int size = 0;
            // A null condition list means no filters; otherwise getPerfs adds the same
            // restrictions to both criteria so the count uses the same filter as the page.
            if (null == condition) {
                list = criteria.list();
                size = criteriaTotal.list().size();
            } else {
                list = getPerfs(condition, criteria);
                size = getPerfs(condition, criteriaTotal).size();
            }
            Paging paging = new Paging();
            paging.setCount(size);
            paging.setData(list);
            return paging;
        } catch (HibernateException e) {
            LOGGER.error("queryFaults exception, choose condition is : " + condition + ". " + e.getMessage());
        } finally {
            if (null != session) {
                try {
                    session.close();
                } catch (HibernateException e) {
                    LOGGER.error("queryRes HibernateException ");
                }
            }
        }
        return new Paging();
    }

    /**
     * 转义字符
     */
    public static String convertString(String sourceStr) {
        // Delegates to ConverterUtil with the flag true; getPerfs uses it for like values, and
        // processQueryCondition makes the same ConverterUtil call for the name filter.
        return ConverterUtil.getInstance().convertString(sourceStr, true);
    }

    /**
     * Looks up a TopoObject by exact ipAddress; managed is not used, and more than one match makes
     * uniqueResult throw.
     */
    @Override
    public ManagedObject getMoByIp(final String ip, Boolean managed) {
        return (ManagedObject)super.getHibernateTemplate().execute(new IPQUeryMoHibernateCallback(ip));
    }

    @SuppressWarnings("rawtypes")
    static class IPQUeryMoHibernateCallback implements HibernateCallback {
        private String ip;

        public IPQUeryMoHibernateCallback(String moIP) {
            ip = moIP;
        }

        @Override
        public Object doInHibernate(Session session) {
            return session.createCriteria(TopoObject.class).add(Restrictions.eq("ipAddress", ip)).uniqueResult();
        }
    }

    /**
     * Turns each QueryCondition into a restriction by its type string: el gives equality, like
     * gives a like on the converted value, in gives membership in the value cast to Set. Any other
     * type is skipped silently, and an in value that is not a Set fails the cast.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> getPerfs(List<QueryCondition> conditions, Criteria criteria) {
        for (QueryCondition con : conditions) {
            if (con.getType().equals("el")) {
                criteria.add(Restrictions.eq(con.getKey(), con.getValue()));
            } else if (con.getType().equals("like")) {
                // 模糊查询
                String queryStr = convertString(con.getValue().toString());
                criteria.add(Restrictions.like(con.getKey(), queryStr));
            } else if (con.getType().equals("in")) {
                criteria.add(Restrictions.in(con.getKey(), (Set)con.getValue()));
            }
        }
        return criteria.list();
    }

    /**
     * Exact name match on Node through positional parameter ?0 in the current session; runtime
     * exceptions are logged and rethrown, while checked ones are logged and an empty list is
     * returned.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Node> queryMo(String devName) {
        StringBuilder hql = new StringBuilder("from Node mo where mo.name = ?0");
        Session session = null;
        List<Node> resultList = new ArrayList<Node>();

        try {
            session = super.currentSession();
            Query query = null;

            query = session.createQuery(hql.toString());
            query.setString(0, devName);

            resultList = query.list();

        } catch (RuntimeException re) {
            LOGGER.error("runtime exception when query mo, devName is : " + devName);
            throw re;
        } catch (Exception e) {
            LOGGER.error("exception when query mo, devName is : " + devName);
        }

        return resultList;
    }

    /**
     * Pages top-level Node rows, those with a null parentMo, filtered by managed and by optional
     * name, ip and discovery-time conditions. managed is unboxed, so it must not be null. The
     * count query shares every filter but never the ordering or paging.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public Paging queryMo(Map<String, Object> conditionMap, Boolean managed, int firstRowIndex, int totalRow,
            String orderByFieldParam, boolean orderByAscend, boolean isAdmin) {
        String orderByField = orderByFieldParam;
        // discoveredTimeStr is mapped to the discoveredTime property so sorting uses the timestamp
        // column that the time filters also compare.
        if ("discoveredTimeStr".equals(orderByField)) {
            orderByField = "discoveredTime";
        }

        StringBuilder hql = new StringBuilder("from Node mo where mo.parentMo = null ");
        StringBuilder countHql = new StringBuilder("select count(*) from Node mo where mo.parentMo = null ");

        if (managed) { // 设备
            hql.append(" and mo.managed = true ");
            countHql.append(" and mo.managed = true ");
        } else { // 设备发现
            hql.append(" and mo.managed = false ");
            countHql.append(" and mo.managed = false ");
        }

        Session session = null;
        Paging paging = new Paging();
        try {
            session = super.currentSession();

            Query query = null;
            Query countQuery = null;
            Map<Integer, String> param = null;

            // With conditions, processQueryCondition appends filters to both builders; it returns
            // ready-made queries only when a time bound was given, otherwise null queries plus the
            // positional values still to bind.
            if (conditionMap != null) {
                Map<String, Object> map = processQueryCondition(conditionMap, orderByField, orderByAscend, hql,
                        countHql, session);

                query = (Query)map.get("query");
                countQuery = (Query)map.get("countQuery");
                param = (Map<Integer, String>)map.get("param");
            }

            LOGGER.info("query mo countQuery is : " + countQuery);
            // No query yet means no time filter: the order clause is added here with moId as
            // second sort key so rows with equal sort values keep one order across pages. The
            // field is concatenated only when checkParams accepts it; otherwise the query has no
            // order.
            if (query == null) {
                if (this.checkParams(orderByField)) {
                    hql.append(" order by mo.").append(orderByField);
                    this.appendOrder(orderByAscend, hql);
                    hql.append(", mo.moId");
                }

                query = session.createQuery(hql.toString());
            }

            if (countQuery == null) {
                countQuery = session.createQuery(countHql.toString());
            }
            // Binds the positional name and ip values on both queries; the named time parameters
            // were already set in processQueryCondition.
            this.setParam(query, countQuery, param);

            // 条件查询或设备支持分页
            Long totalCountWithoutPagingLong = (Long)countQuery.uniqueResult();
            int totalCountWithoutPaging = totalCountWithoutPagingLong.intValue();

            // Paging is applied only for admins whose order is not by name; every other call
            // returns all matching rows, while the count comes from the count query either way.
            if (isAdmin && !"name".equals(orderByField)) { // admin拓扑不进行分页合并
                query.setFirstResult(firstRowIndex);
                query.setMaxResults(totalRow);
            }

            List<Node> resultList = query.list();

            paging.setCount(totalCountWithoutPaging);
            paging.setData(resultList);
        } catch (RuntimeException re) {
            LOGGER.error("runtime exception when query mo, conditionMap is : " + conditionMap + ", orderByField is : "
                    + orderByField);
            throw re;
        } catch (Exception e) {
            LOGGER.error("exception when query mo, conditionMap is : " + conditionMap + ", orderByField is : "
                    + orderByField);
        }

        return paging;
    }

    /**
     * Binds each entry as a string at its positional index on both queries; a null map binds
     * nothing.
     */
    private void setParam(Query query, Query countQuery, Map<Integer, String> param) {
        if (param != null) {
            Set<Map.Entry<Integer, String>> entrys = param.entrySet();

            for (Map.Entry<Integer, String> entry : entrys) {
                query.setString(entry.getKey(), entry.getValue());
                countQuery.setString(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Appends filters to both builders in the same order so the positional indexes line up. The
     * index advances only after name: with name and ip present, name is ?0 and ip is ?1; with only
     * ip, ip is ?0.
     */
    private Map<String, Object> processQueryCondition(Map<String, Object> conditionMap, String orderByField,
            boolean orderByAscend, StringBuilder hql, StringBuilder countHql, Session session) throws ParseException {
        String name = (String)conditionMap.get("name");

        Map<Integer, String> param = new HashMap<Integer, String>();
        int index = 0;

        if (StringUtils.hasText(name)) {
            // The trimmed name goes through ConverterUtil and is then matched case-insensitively
            // by lowering both sides of the like.
            name = ConverterUtil.getInstance().convertString(name.trim(), true);
            LOGGER.info("converted result name is : " + name);

            hql.append(" and lower(mo.name) like lower(?" + index).append(") ");
            countHql.append(" and lower(mo.name) like lower(?" + index).append(") ");
            param.put(index++, name);
        }

        String ip = (String)conditionMap.get("ip");
        if (StringUtils.hasText(ip)) {
            ip = ip.trim();

            hql.append(" and mo.ipAddress = ?" + index);
            countHql.append(" and mo.ipAddress = ?" + index);
            param.put(index, ip);
        }

        String beginTime = (String)conditionMap.get("beginTime");
        String endTime = (String)conditionMap.get("endTime");

        if (beginTime == null) {
            beginTime = "";
        }

        if (endTime == null) {
            endTime = "";
        }

        beginTime = beginTime.trim();
        endTime = endTime.trim();

        // Times must match yyyy-MM-dd HH:mm:ss or parse throws ParseException, which the callers
        // catch; values that are blank after trimming count as absent.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Query query = null;
        Query countQuery = null;
        // The queries are created here only when a time bound exists, using named :beginTime and
        // :endTime parameters; the order clause is added before createQuery and, unlike the
        // caller's version, has no moId tie-breaker.
        if (!beginTime.equals("") && !endTime.equals("")) {
            Date beginTimeTemp = dateFormat.parse(beginTime);
            Date endTimeTemp = dateFormat.parse(endTime);
            // The end bound is compared with less-than but moved forward one second, which makes
            // the given end second inclusive: an end of 10:00:00 becomes less than 10:00:01, so a
            // row discovered at 10:00:00.500 still matches.
            endTimeTemp = this.addOneSecond(endTimeTemp);

            hql.append(" and mo.discoveredTime >=:beginTime and mo.discoveredTime <:endTime ");
            countHql.append(" and mo.discoveredTime >=:beginTime and mo.discoveredTime <:endTime ");

            if (this.checkParams(orderByField)) {
                hql.append(" order by mo.").append(orderByField);
                this.appendOrder(orderByAscend, hql);
            }

            query = session.createQuery(hql.toString());
            query.setTimestamp("beginTime", beginTimeTemp);
            query.setTimestamp("endTime", endTimeTemp);

            countQuery = session.createQuery(countHql.toString());
            countQuery.setTimestamp("beginTime", beginTimeTemp);
            countQuery.setTimestamp("endTime", endTimeTemp);
        } else if (!beginTime.equals("")) {
            Date beginTimeTemp = dateFormat.parse(beginTime);

            hql.append(" and mo.discoveredTime >=:beginTime ");
            countHql.append(" and mo.discoveredTime >=:beginTime ");

            if (this.checkParams(orderByField)) {
                hql.append(" order by mo.").append(orderByField);
                this.appendOrder(orderByAscend, hql);
            }

            query = session.createQuery(hql.toString());
            query.setTimestamp("beginTime", beginTimeTemp);

            countQuery = session.createQuery(countHql.toString());
            countQuery.setTimestamp("beginTime", beginTimeTemp);
        } else if (!endTime.equals("")) {
            Date endTimeTemp = dateFormat.parse(endTime);
            endTimeTemp = this.addOneSecond(endTimeTemp);
            hql.append(" and mo.discoveredTime <:endTime");
            countHql.append(" and mo.discoveredTime <:endTime");

            if (this.checkParams(orderByField)) {
                hql.append(" order by mo.").append(orderByField);
                this.appendOrder(orderByAscend, hql);
            }

            query = session.createQuery(hql.toString());
            query.setTimestamp("endTime", endTimeTemp);

            countQuery = session.createQuery(countHql.toString());
            countQuery.setTimestamp("endTime", endTimeTemp);
        }

        // Results go back under fixed keys; query and countQuery stay null when neither time bound
        // was given.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("query", query);
        map.put("countQuery", countQuery);
        map.put("param", param);

        return map;
    }

    /**
     * Accepts only non-null names made of ASCII letters, digits, underscores and the pipe
     * character, and only accepted names are concatenated into an order by clause. For example
     * discoveredTime passes, while name desc fails on the space and leaves the query unordered.
     */
    private boolean checkParams(String name) {
        if (null != name) {
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, name)) {
                return true;
            }
        }
        return false;
    }

    private void appendOrder(boolean orderByAscend, StringBuilder hql) {
        if (orderByAscend) {
            hql.append(" asc");
        } else {
            hql.append(" desc");
        }
    }

    /**
     * Adds 1000 milliseconds through a calendar in the default time zone; used to turn an
     * inclusive end second into an exclusive bound.
     */
    private Date addOneSecond(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.MILLISECOND, 1000);

        return calendar.getTime();
    }

    /**
     * Depth-first collection of every descendant, not including moId itself: each level appends
     * all of its children before descending into them. With root R, children A and B and C under
     * A, the list ends as A, B, C. Results are appended to the caller's list.
     */
    @Override
    public void getAllSubMo(Long moId, List<ManagedObject> resultMoList) {
        List<ManagedObject> childMo = getChildMo(moId, null);

        if (childMo == null || childMo.isEmpty()) {
            return;
        }

        resultMoList.addAll(childMo);

        for (ManagedObject mo : childMo) {
            this.getAllSubMo(mo.getMoId(), resultMoList);
        }
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

    /**
     * Detaches the object from the session so later changes to it are not flushed; updateMo
     * applies it to the stored copy.
     */
    @Override
    public void evict(ManagedObject mo) {
        super.getHibernateTemplate().evict(mo);
    }

    /**
     * Substring match: the sysoid is wrapped in % on both sides, so any relationSysOid containing
     * it matches; the first row of the unordered result is returned, or null when nothing matches.
     */
    @Override
    public DeviceTypeRelation getDeviceTypeBySysOid(String sysoid) {
        final String hsql = "from DeviceTypeRelation t where t.relationSysOid like ?0";

        List<DeviceTypeRelation> regInfos = (List<DeviceTypeRelation>) this.getHibernateTemplate().find(hsql, new Object[] {"%" + sysoid + "%"});

        if (regInfos != null && !regInfos.isEmpty()) {
            return regInfos.get(0);
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<TopoObject> getToObjectByIpMainType(String ipAddress, String mainType) {
        // The 1=1 term lets each optional filter start with and. Indexes come from the current
        // parameter count, so they stay contiguous: with both values ip is ?0 and mainType ?1,
        // with only mainType it is ?0; with neither, all TopoObject rows are returned.
        String hql = "from TopoObject where (1=1) ";
        List<Object> params = new ArrayList<Object>();

        if (!AticUtil.isNull(ipAddress)) {
            hql = hql + " and ipAddress=?" + params.size();
            params.add(ipAddress);
        }

        if (!AticUtil.isNull(mainType)) {
            hql = hql + " and mainType=?" + params.size();
            params.add(mainType);
        }
        LOGGER.info("change atic ip hql,ipAddress = " + AticUtil.getcleanedMessage(ipAddress) + "and mainType = "
                + AticUtil.getcleanedMessage(mainType));
        return (List<TopoObject>) getHibernateTemplate().find(hql, params.toArray());
    }

    /**
     * 获取所有的设备id
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Long> getAllMoId() {
        // Runs in a session opened here and closed in finally; any exception is logged and the
        // empty list is returned.
        String hql = "select moId from TopoObject";

        List<Long> moIdList = new ArrayList<Long>();

        Session session = null;
        try {
            session = getSessionFactory().openSession();

            moIdList = (List<Long>)session.createQuery(hql).list();
            if (null == moIdList) {
                moIdList = new ArrayList<Long>();
            }
        } catch (Exception e) {
            LOGGER.error("getAllMoId exception." + e.getMessage());
            return moIdList;
        } finally {
            if (session != null) {
                session.close();
            }
        }

        return moIdList;
    }

    /**
     * 为非管理员用户建立用户与设备的对应关系
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addUserMO(String username, Long moid) {
        // Looks up the user by exact name; when there is no such user, or the first match is an
        // admin, the method returns without writing anything.
        String hql = "FROM UserInfo u where u.userName=?0";
        List<UserInfo> list = (List<UserInfo>)getHibernateTemplate().find(hql, new Object[] {username});

        if (list.isEmpty()) {
            return;
        }

        UserInfo user = list.get(0);
        if (user.isIsAdmin()) {
            return;
        }

        // The link row is keyed by a composite id of moId and user id and is marked as not a group
        // entry.
        UserRelMoInfo userRelMoInfo = new UserRelMoInfo();
        userRelMoInfo.setIsGroup(false);
        UserRelMo userRelMo = new UserRelMo();
        userRelMo.setMoId(moid);
        userRelMo.setUserId(user.getId());

        userRelMoInfo.setId(userRelMo);
        getHibernateTemplate().save(userRelMoInfo);
    }

    /**
     * Same paging, filtering and ordering as queryMo, but restricted to top-level nodes whose moId
     * appears in no Device2GroupInfo row.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public Paging queryMoNotRelated(Map<String, Object> conditionMap, Boolean managed, int firstRowIndex, int totalRow,
            String orderByFieldParam, boolean orderByAscend, boolean isAdmin) {
        String orderByField = orderByFieldParam;
        if ("discoveredTimeStr".equals(orderByField)) {
            orderByField = "discoveredTime";
        }

        StringBuilder hql = new StringBuilder(
                "from Node mo where mo.parentMo = null and mo.moId not in(select device2GroupInfo.moid from Device2GroupInfo device2GroupInfo) ");
        StringBuilder countHql = new StringBuilder(
                "select count(*) from Node mo where mo.parentMo = null and mo.moId not in(select device2GroupInfo.moid from Device2GroupInfo device2GroupInfo) ");

        if (managed) { // 设备
            hql.append(" and mo.managed = true ");
            countHql.append(" and mo.managed = true ");
        } else { // 设备发现
            hql.append(" and mo.managed = false ");
            countHql.append(" and mo.managed = false ");
        }

        Session session = null;
        Paging paging = new Paging();
        try {
            session = super.currentSession();

            Query query = null;
            Query countQuery = null;
            Map<Integer, String> param = null;

            if (conditionMap != null) {
                Map<String, Object> map = processQueryCondition(conditionMap, orderByField, orderByAscend, hql,
                        countHql, session);

                query = (Query)map.get("query");
                countQuery = (Query)map.get("countQuery");
                param = (Map<Integer, String>)map.get("param");
            }

            LOGGER.info("query mo countQuery is : " + countQuery);

            // Without a time filter the order clause is built here with moId as second sort key,
            // as in queryMo.
            if (query == null) {
                if (this.checkParams(orderByField)) {
                    hql.append(" order by mo.").append(orderByField);
                    this.appendOrder(orderByAscend, hql);
                    hql.append(", mo.moId");
                }

                query = session.createQuery(hql.toString());
            }

            if (countQuery == null) {
                countQuery = session.createQuery(countHql.toString());
            }
            this.setParam(query, countQuery, param);

            // 条件查询或设备支持分页
            Long totalCountWithoutPagingLong = (Long)countQuery.uniqueResult();
            int totalCountWithoutPaging = totalCountWithoutPagingLong.intValue();

            // As in queryMo, paging is applied only for admins not sorting by name.
            if (isAdmin && !"name".equals(orderByField)) { // admin拓扑不进行分页合并
                query.setFirstResult(firstRowIndex);
                query.setMaxResults(totalRow);
            }

            List<Node> resultList = query.list();

            paging.setCount(totalCountWithoutPaging);
            paging.setData(resultList);
        } catch (RuntimeException re) {
            LOGGER.error("runtime exception when query mo, conditionMap is : " + conditionMap + ", orderByField is : "
                    + orderByField);
            throw re;
        } catch (Exception e) {
            LOGGER.error("exception when query mo, conditionMap is : " + conditionMap + ", orderByField is : "
                    + orderByField);
        }

        return paging;
    }

    public TransactionTemplate getTransactionTemplate() {
        return this.transactionTemplate;
    }

    public void setTransactionTemplate(TransactionTemplate transactionTemplate) {
        this.transactionTemplate = transactionTemplate;
    }
    
    /**
     * Returns null unchanged; otherwise strips carriage returns and line feeds, which addMo relies
     * on for its log lines.
     */
    private String getSecureString(String str) {
        if(str != null) {
            return str.replace("\r", "").replace("\n", "");
        }
        
        return str;
    }
}
