/*
 * Writes attack events to one repository, chosen by the event name given to the constructor,
 * keeping one current event per IP, business or zone key. handelEvents sorts change events under a
 * lock into ended, started and ongoing containers. run swaps those containers out under the same
 * lock every 5 s and writes them, as updates for saved events and as creates for the others. No
 * alarms are sent here. The ongoing map keeps the first saved event for each key, not the latest.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.BizAttackEvent;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ExceptionEventSumRepositoryThread
    extends EventHandler<ChangeEvent<AbnormalEvent>, ChangeEvent<AbnormalEvent>> implements Runnable {
  private static final long SLEEPING_TIME = 5000;
  private static final String IP_ATTACK_EVENT =
      "com.hs.atic.collector.entity.event.IpAttackEvent";
  // 当前消耗队列与存储线程共享资源锁定
  private static AtomicBoolean needRepository = new AtomicBoolean(false);
  // 循环放入倍数
  private static final int TIMES = 5;
  protected ReentrantLock lock = new ReentrantLock();
  // 已经产生异常事件
  List<AbnormalEvent> attacked = new ArrayList<AbnormalEvent>();
  private Repository repository = null;
  private String eventName;
  private Map<Type, AbnormalEvent> attacking = new HashMap<Type, AbnormalEvent>();
  private Map<Type, AbnormalEvent> attackStart = new HashMap<Type, AbnormalEvent>();

  /**
   * The repository is fixed at construction from eventName.
   */
  public ExceptionEventSumRepositoryThread(final String eventName) {
    super.setLogger(LogManager.getInstance().getDBLog());
    this.eventName = eventName;
    this.repository = RepositoryFactory.getInstance().getRepository(eventName);
  }


  /**
   * Always returns a new empty list. The key kind follows the source class: IpAttackEvent uses
   * IpType, BizAttackEvent uses BizType, and anything else uses ZoneType. Each key is built from
   * the change event's identifier.
   */
  @Override
  protected List<ChangeEvent<AbnormalEvent>> handelEvents(
      final List<ChangeEvent<AbnormalEvent>> events) {
    if (!events.isEmpty()) {
      // needRepository is static, so a swap in any instance makes the handlers of every instance
      // pause.
      if (needRepository.get()) {
        try {
          Thread.sleep(500);
        } catch (InterruptedException e) {
          logger.error("Thread.sleep InterruptedException error!" + e.getMessage());
        }
      }
      // 同步修改正在攻击和结束攻击的数据内容值。避免被存储线程拿走
      lock.lock();
      try {
        for (ChangeEvent<AbnormalEvent> each : events) {
          AbnormalEvent source = each.getSource();
          Type type;
          if (source instanceof IpAttackEvent) {
            type = new IpType(each.getIdentifier());
          } else if (source instanceof BizAttackEvent) {
            type = new BizType(each.getIdentifier());
          } else {
            type = new ZoneType(each.getIdentifier());
          }
          if (source.isNormal()) {
            attacking.remove(type);
            attackStart.remove(type);
            attacked.add(source);
          } else {
            // An unsaved event claims the start slot once per cycle. A saved event enters the
            // ongoing map only when its key is absent, so later saved events for that key are
            // ignored until the map is swapped out or the attack ends.
            if (!source.isSaved() && !attackStart.containsKey(type)) {
              attacking.remove(type);
              attackStart.put(type, source);
            }
            if (source.isSaved() && !attackStart.containsKey(type)
                && !attacking.containsKey(type)) {
              attacking.put(type, source);
            }
          }
        }
      } finally {
        lock.unlock();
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
    // Each pass takes ended and started events, and every fifth pass also takes the ongoing map.
    // Sets left unwritten by a RuntimeException are written again on the next pass, after an extra
    // 5 s pause.
    List<AbnormalEvent> attackedTemp = null;
    // Sets, as a batch kept after a failed write is retried with the next one, which may bring
    // the same events again.
    Set<AbnormalEvent> ulist = new LinkedHashSet<>();
    Set<AbnormalEvent> clist = new LinkedHashSet<>();
    Map<Type, AbnormalEvent> attackingTemp = null;
    Map<Type, AbnormalEvent> attackStartTemp = null;
    int time = 0;
    while (true) {
      needRepository.set(true);
      time += 1;
      // 进行资源的索定，以及clear操作
      lock.lock();
      try {
        attackedTemp = attacked;
        attacked = new ArrayList<>();
        attackStartTemp = attackStart;
        attackStart = new HashMap<>();
        if (time == TIMES) {
          attackingTemp = attacking;
          attacking = new HashMap<>();
          time = 0;
        }
      } finally {
        lock.unlock();
      }
      needRepository.set(false);
      // The order of the two calls matters: the first only sorts events into the sets, and the
      // second sorts ongoing events and then performs both writes.
      try {
        // 将已结束和新开始的异常事件分到更新和新增列表中
        processData4AttackedAndList(attackedTemp, ulist, clist, attackStartTemp);
        // 将正在攻击的异常事件分类，并把列表更新到数据库中
        processData4AttackingAndList(attackingTemp, ulist, clist, attackStartTemp);
      } catch (RuntimeException e) {
        logger.error("exception events into db error! " + e.getMessage());
        try {
          Thread.sleep(SLEEPING_TIME);
        } catch (InterruptedException e1) {
          logger.error("Thread.sleep InterruptedException error!" + e1.getMessage());
        }
      }

      // 睡眠5秒
      try {
        Thread.sleep(SLEEPING_TIME);
      } catch (InterruptedException e) {
        logger.error("Thread.sleep InterruptedException error!" + e.getMessage());
      }

    }

  }

  /**
   * The writes below run even when attackingTemp is null, so ended and started events sorted just
   * before are written on every pass.
   */
  private void processData4AttackingAndList(final Map<Type, AbnormalEvent> attackingTemp,
      final Set<AbnormalEvent> ulist, final Set<AbnormalEvent> clist,
      final Map<Type, AbnormalEvent> attackStartTemp) {
    if (null != attackingTemp && !attackingTemp.isEmpty()) {
      for (AbnormalEvent event : attackingTemp.values()) {
        if (event.isSaved()) {
          ulist.add(event);
        } else {
          clist.add(event);
        }
      }

      attackingTemp.clear();
    }

    // Updates go before creates; if the update throws, neither set is cleared and both are tried
    // again on the next pass.
    if (!ulist.isEmpty()) {
      if (logger.isDebugEnabled()) {
        logger.debug("update abnormal events :" + ulist);
      }
      repository.updateObjects(new ArrayList<AbnormalEvent>(ulist));
      ulist.clear();
    }
    if (!clist.isEmpty()) {
      if (logger.isDebugEnabled()) {
        logger.debug("create abnormal events :" + clist);
      }
      repository.createObjects(new ArrayList<AbnormalEvent>(clist));
      clist.clear();
    }
  }

  /**
   * Only sorts events, saved ones into ulist and unsaved ones into clist; nothing is written here.
   */
  private void processData4AttackedAndList(final List<AbnormalEvent> attackedTemp,
      final Set<AbnormalEvent> ulist, final Set<AbnormalEvent> clist,
      final Map<Type, AbnormalEvent> attackStartTemp) {
    if (!attackedTemp.isEmpty()) {
      for (AbnormalEvent e : attackedTemp) {
        if (e.isSaved()) {
          ulist.add(e);
        } else {
          clist.add(e);
        }
      }
    }
    if (!attackStartTemp.isEmpty()) {
      for (AbnormalEvent event : attackStartTemp.values()) {
        if (event.isSaved()) {
          ulist.add(event);
        } else {
          clist.add(event);
        }
      }
    }
  }
}
