/*
 * Holds exception events per IP and event type and writes them to the exception event repository
 * on a fixed cycle. handelEvents sorts incoming change events under a lock into ended, started and
 * ongoing containers, then passes start, end and ongoing alarms to the alarm and log-cleaning
 * threads. run, on its own thread, swaps those containers for empty ones under the same lock and
 * writes the events it took. Events already inserted are written as updates, the others as
 * creates. Ended and started events are written on every pass, ongoing ones only on every fifth
 * pass.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.event.process.unicom.CleanLogProcessThread;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * Title: 异常事件仓库线程
 * </p>
 * <p>
 * Description: 实现异常事件仓库,异常仓库中的异常事件只保存到IP级别，每个IP下的异常事件的某事件类型只保存一条数据信息
 * </p>
 * 
 */
public class ExceptionEventRepositoryThread extends EventHandler<ChangeEvent<AbnormalEvent>, ChangeEvent<AbnormalEvent>>
    implements Runnable {
  private static final String REPOSITORY_NAME = "com.hs.atic.collector.entity.event.ExceptionEvent";

  private static final Repository REPOSITORY = RepositoryFactory.getInstance().getRepository(REPOSITORY_NAME);
  // 循环写入间隔时间
  private static final long FIVE_SECOND = 5000;
  // 循环放入倍数
  private static final int FIVE_TIMES = 5;

  // 当前消耗队列与存储线程共享资源锁定
  private static AtomicBoolean needRepository = new AtomicBoolean(false);
  // 同步锁
  protected ReentrantLock lock = new ReentrantLock();
  // 已经产生异常事件
  List<AbnormalEvent> attacked = new ArrayList<AbnormalEvent>();

  // 处理异常告警的队列
  private AlarmThread alarmThread = AlarmThread.getInstance();
  // 正在攻击中的异常事件
  private Map<Type, ExceptionEvent> attacking = new HashMap<Type, ExceptionEvent>();
  // 开始产生异常事件只保存到IP级别，每一轮只更新一次
  private Map<Type, ExceptionEvent> attackStart = new HashMap<Type, ExceptionEvent>();

  public ExceptionEventRepositoryThread() {
    // 设置DBLOG日志
    super.setLogger(LogManager.getInstance().getDBLog());
  }

  /**
   * Always returns a new empty list. A normal event ends an attack: it leaves both maps and is
   * queued for writing, and it raises an end alarm if a start alarm was sent for it.
   */
  @Override
  protected List<ChangeEvent<AbnormalEvent>> handelEvents(final List<ChangeEvent<AbnormalEvent>> events) {
    if (!events.isEmpty()) {
      // needRepository is static, so it is shared by all instances. It is true only while run
      // swaps containers, and here it only causes a 500 ms pause, since the lock itself guards the
      // swap.
      if (needRepository.get()) {
        try {
          Thread.sleep(500);
        } catch (InterruptedException e) {
          logger.error("Thread.sleep InterruptedException error!" + e.getMessage());
        }
      }
      List<ExceptionEvent> startAlertAlarmList = new ArrayList<ExceptionEvent>();
      List<ExceptionEvent> endAlertAlarmList = new ArrayList<ExceptionEvent>();
      List<ExceptionEvent> doingAlertAlarmList = new ArrayList<ExceptionEvent>();
      // 同步修改正在攻击和结束攻击的数据内容值。避免被存储线程拿走
      lock.lock();
      try {
        for (ChangeEvent<AbnormalEvent> each : events) {
          ExceptionEvent source = (ExceptionEvent) each.getSource();
          IpType ipType = new IpType(source.getType(), source.getIdentifier());
          if (source.isNormal()) {
            attacking.remove(ipType);
            attackStart.remove(ipType);
            attacked.add(source);
            if (source.isSendAlarm()) {
              endAlertAlarmList.add(source);
            }
          } else {
            // An uninserted event claims the start slot once per cycle and evicts any ongoing
            // entry. An inserted event replaces the ongoing entry unless a start entry exists for
            // its key.
            if (!source.isHasInserted() && !attackStart.containsKey(ipType)) {
              attacking.remove(ipType);
              attackStart.put(ipType, source);
            }
            if (source.isHasInserted() && !attackStart.containsKey(ipType)) {
              attacking.put(ipType, source);
            }
            // 进行任务队列的分类
            if (!source.isSendAlarm()) {
              // Each event raises a start alarm once, marked by setSendAlarm, and later changes
              // are sent as ongoing. Type 73 is the exception: it is sent as a start alarm every
              // time.
              startAlertAlarmList.add(source);
              source.setSendAlarm(true);
            } else if (73 == source.getAttackType().getTypeValue()) {
              // 该类型告警在已发送告警后仍作为开始告警再次发送
              startAlertAlarmList.add(source);
            }
            if (!startAlertAlarmList.contains(source) && !endAlertAlarmList.contains(source)) {
              doingAlertAlarmList.add(source);
            }
          }
        }
      } finally {
        // The alarm and log threads are called only after unlock, so run does not wait on them.
        lock.unlock();
      }
      // 攻击事件发生
      if (!startAlertAlarmList.isEmpty()) {
        // 添加告警任务队列
        alarmThread.addAbnormalAlarmStart(startAlertAlarmList);
        // 添加日志队列清洗线程
        CleanLogProcessThread.getInstance().processAttackExactLog(startAlertAlarmList);
      }
      if (!endAlertAlarmList.isEmpty()) {
        // 添加到告警队列
        alarmThread.addAbnormalAlarmEnd(endAlertAlarmList);
        CleanLogProcessThread.getInstance().processAttackExactLog(endAlertAlarmList);
      }
      // 处理正在被攻击的事件的值改变
      if (!doingAlertAlarmList.isEmpty()) {
        alarmThread.refreshAbnormalAlarmDoing(doingAlertAlarmList);
        CleanLogProcessThread.getInstance().processAttackExactLog(doingAlertAlarmList);
      }
    }
    return new ArrayList<ChangeEvent<AbnormalEvent>>();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    // Loops forever. With the 5 s sleep between passes, ongoing events taken only on every fifth
    // pass reach the database about every 25 s. A RuntimeException from a write leaves the sets
    // uncleared, adds a 5 s pause, and those events are written again on the next pass together
    // with new ones.
    List<AbnormalEvent> attackedTemp = null;
    // Sets, as a batch kept after a failed write is retried with the next one, which may bring
    // the same events again.
    Set<AbnormalEvent> ulist = new LinkedHashSet<AbnormalEvent>();
    Set<AbnormalEvent> clist = new LinkedHashSet<AbnormalEvent>();
    Map<Type, ExceptionEvent> attackingTemp = null;
    Map<Type, ExceptionEvent> attackStartTemp = null;
    int excuteTimes = 0;
    while (true) {
      // Set before locking so handelEvents pauses during the swap.
      needRepository.set(true);
      excuteTimes += 1;
      // 进行资源的索定，以及clear操作
      lock.lock();
      try {
        // Replacing the containers instead of copying them lets the handler fill the new ones
        // while this thread writes the old ones outside the lock.
        attackedTemp = attacked;
        attacked = new ArrayList<AbnormalEvent>();
        attackStartTemp = attackStart;
        attackStart = new HashMap<Type, ExceptionEvent>();
        if (excuteTimes == FIVE_TIMES) {
          attackingTemp = attacking;
          attacking = new HashMap<Type, ExceptionEvent>();
          excuteTimes = 0;
        }
      } finally {
        lock.unlock();
      }
      needRepository.set(false);
      // 更新到数据库中
      try {
        if (!attackedTemp.isEmpty()) {
          for (AbnormalEvent e : attackedTemp) {
            ExceptionEvent event = (ExceptionEvent) e;
            if (event.isHasInserted()) {
              ulist.add(e);
            } else {
              clist.add(e);
            }
          }
        }
        if (!attackStartTemp.isEmpty()) {
          for (ExceptionEvent event : attackStartTemp.values()) {
            if (event.isHasInserted()) {
              ulist.add(event);
            } else {
              clist.add(event);
            }
          }
        }
        // attackingTemp is null until the first fifth pass and cleared after use, so ongoing
        // events are only added on fifth passes.
        if (null != attackingTemp && !attackingTemp.isEmpty()) {
          for (ExceptionEvent event : attackingTemp.values()) {
            if (event.isHasInserted()) {
              ulist.add(event);
            } else {
              clist.add(event);
            }
          }
          attackingTemp.clear();
        }
        // Updates go first; if they throw, the create set is not written on this pass and both
        // sets are tried again.
        if (!ulist.isEmpty()) {
          if (logger.isDebugEnabled()) {
            logger.debug("update abnormal events :" + ulist);
          }
          logger.info("start to update exception events, size=" + ulist.size());
          REPOSITORY.updateObjects(new ArrayList<AbnormalEvent>(ulist));
          ulist.clear();
        }
        if (!clist.isEmpty()) {
          if (logger.isDebugEnabled()) {
            logger.debug("create abnormal events :" + clist);
          }
          REPOSITORY.createObjects(new ArrayList<AbnormalEvent>(clist));
          clist.clear();
        }
      } catch (RuntimeException e) {
        logger.error("exception events into db error! " + e.getMessage());
        try {
          Thread.sleep(FIVE_SECOND);
        } catch (InterruptedException e1) {
          logger.error("Thread.sleep InterruptedException error!" + e1.getMessage());
        }
      }

      // 睡眠5秒
      try {
        Thread.sleep(FIVE_SECOND);
      } catch (InterruptedException e) {
        logger.error("Thread.sleep InterruptedException error!" + e.getMessage());
      }
    }
  }

}
