/*
 * Keeps process-wide, in-memory claim registries so that concurrent operations do not work on the
 * same ids at once. The registries are: numeric-typed id sets, per-admin lists of Pair,
 * string-typed id sets, one zone id list and one filter id list; several import flags sit beside
 * them. Every method except getInstance takes the one static ReentrantLock, so all registries and
 * flags share a single critical section. Each lock method either claims every requested id or
 * returns false and leaves its registry as it was, and the matching unlock method removes the ids
 * again.
 */
package com.hs.vsm.secservice.sdk.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class Locker
{
    /**
     * Keys for the resource map; the int-typed lock and unlock methods accept any int, not only
     * these two.
     */
    public static final int RESOURCE_TYPE_DEVICE = 1;

    public static final int RESOURCE_TYPE_ADMIN = 2;

    /**
     * Eagerly created single instance; with the private constructor, getInstance is the only way
     * to reach the registries.
     */
    private static final Locker LOCKEROCKUTILINSTANCE = new Locker();

    /**
     * Static and shared by every method below. Being reentrant matters: the list forms of lock and
     * unlock call the single-id forms, and lockResources and unLockResources call getZoneIdList,
     * each re-acquiring a lock this thread already holds.
     */
    private static ReentrantLock lock = new ReentrantLock();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Resource type to the set of ids claimed under it; one id can be claimed once per type.
     */
    private Map<Integer, Set<Long>> resource;

    /**
     * Admin id to the Pair entries that admin holds; a Pair, compared with equals, is held by at
     * most one admin at a time.
     */
    private Map<Long, List<Pair>> pairsMap;

    /**
     * Type name to claimed zone ids; conflicts are only checked within one type name.
     */
    private Map<String, Set<Long>> otherResource;

    /**
     * One flat list of claimed zone ids for every caller, with no type or owner attached; null
     * until lockResources or setZoneIdList assigns it.
     */
    private List<Long> zoneIdList;

    /**
     * Flat list of claimed filter ids, null until the first lockFilters.
     */
    private List<Long> lockedFilterIdList;

    /**
     * The import flags are plain booleans kept here so reads and writes go through the shared
     * lock; no lock method consults them.
     */
    private boolean importFlag = false;
    
    private boolean importBlackAndWhiteFlag = false;
    
    private boolean importDomainWhiteFlag = false;
    
    private boolean importIpDomainFlag = false;

    private boolean importProxyIpFlag = false;
    
    private Locker()
    {
        this.resource = new HashMap<Integer, Set<Long>>();
    }

    public static Locker getInstance()
    {
        return LOCKEROCKUTILINSTANCE;
    }

    /**
     * Claims one id under one type, creating an empty set for a new type first. Example: lock(5L,
     * 1) returns true, a second lock(5L, 1) returns false and logs an error, while lock(5L, 2)
     * returns true because type 2 has its own set.
     */
    public boolean lock(Long resourceID, int resourceType)
    {
        lock.lock();
        try
        {
            logger.info("enter lock");
            logger.info("resourceID:" + resourceID + ";resourceType:" + resourceType);
            boolean lockFlag = false;
            Set<Long> res = null;
            if (this.resource.containsKey(resourceType))
            {
                res = this.resource.get(resourceType);
                logger.info("current set:" + res);
            }
            else
            {
                res = new HashSet<Long>();
                this.resource.put(resourceType, res);
                logger.info("current set:" + res);
            }
            if (!res.contains(resourceID))
            {
                res.add(resourceID);
                logger.info("do lock,current set:" + res);
                lockFlag = true;
            }
            else
            {
                lockFlag = false;
                logger.error("lock failed ,resourceID:" + resourceID + ";resourceType:" + resourceType);
            }
            logger.info("leave lock");
            return lockFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * All-or-nothing claim of several ids: each goes through the single-id lock, failures are
     * appended to lockFail, and if any failed the ids claimed in this call are released. Success
     * is judged on lockFail as a whole, so entries already in it on entry also count as failures.
     * Duplicates fail too: for [3, 3] the first 3 is claimed and the second refused, so lockFail
     * becomes [3], the claimed 3 is released and the call returns false.
     */
    public boolean lock(List<Long> resourceIDList, int resourceType, List<Long> lockFail)
    {
        lock.lock();
        try
        {
            logger.info("enter lock");
            logger.info("resourceIDList:" + resourceIDList);
            boolean lockFlag = false;
            List<Long> claimed = new ArrayList<Long>();
            for (Long res : resourceIDList)
            {
                if (!lock(res, resourceType))
                {
                    lockFail.add(res);
                }
                else
                {
                    claimed.add(res);
                }
            }
            if (lockFail.isEmpty())
            {
                lockFlag = true;
            }
            else
            {
                // Releases only ids this call claimed, so ids held before the call stay claimed.
                this.unlock(claimed, resourceType);
                lockFlag = false;
            }
            logger.info("enter lock");
            return lockFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Returns true when the type is unknown or the id is not held, so releasing an unclaimed id is
     * not reported as a failure; otherwise the result is the outcome of the set removal.
     */
    public boolean unlock(Long resourceID, int resourceType)
    {
        lock.lock();
        try
        {
            logger.info("enter unlock");
            boolean unlockflag = true;
            if (this.resource.containsKey(resourceType))
            {
                Set<Long> res = this.resource.get(resourceType);
                if (null != res && res.contains(resourceID))
                {
                    logger.info("before unlock set:" + res);
                    unlockflag = res.remove(resourceID);
                    logger.info("after unlock set:" + res);
                }
            }
            logger.info("leave unlock");
            return unlockflag;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * The non-short-circuit &= keeps going after a false result, so every id is attempted and the
     * result is true only if each single release returned true.
     */
    public boolean unlock(List<Long> resourceIDList, int resourceType)
    {
        lock.lock();
        try
        {
            logger.info("enter unlock");
            boolean unlockflag = true;
            for (Long res : resourceIDList)
            {
                unlockflag &= this.unlock(res, resourceType);
            }
            logger.info("leave unlock");
            return unlockflag;
        }
        finally
        {
            lock.unlock();
        }

    }

    /**
     * Returns the live map rather than a copy, so the lock covers only reading the reference; use
     * of the returned map happens outside it.
     */
    public Map<Integer, Set<Long>> getResource()
    {
        lock.lock();
        try
        {
            return resource;
        }
        finally
        {
            lock.unlock();
        }
    }

    public void setResource(Map<Integer, Set<Long>> resource)
    {
        lock.lock();
        try
        {
            this.resource = resource;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Like getResource, hands out the live map, which is null before the first lockPairs or
     * setPairsMap.
     */
    public Map<Long, List<Pair>> getPairsMap()
    {
        lock.lock();
        try
        {
            return pairsMap;
        }
        finally
        {
            lock.unlock();
        }
    }

    public void setPairsMap(Map<Long, List<Pair>> pairsMap)
    {
        lock.lock();
        try
        {
            this.pairsMap = pairsMap;
        }
        finally
        {
            lock.unlock();
        }
    }

    public List<Long> getZoneIdList()
    {
        lock.lock();
        try
        {
            return zoneIdList;
        }
        finally
        {
            lock.unlock();
        }
    }

    public void setZoneIdList(List<Long> zoneIdList)
    {
        lock.lock();
        try
        {
            this.zoneIdList = zoneIdList;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Claims pairs for adminId unless any is already held by any admin, adminId included. With no
     * claims at all, the map is recreated and the caller's list stored with no check. Otherwise
     * every held Pair is gathered and each requested one tested with contains, that is
     * Pair.equals. Example: admin 1 holds [A, B]; admin 2 asking [C, A] gets false and nothing
     * changes, while asking [C] gets true and the map becomes {1=[A, B], 2=[C]}.
     */
    public Boolean lockPairs(Long adminId, List<Pair> pairs)
    {
        lock.lock();
        try
        {
            Boolean lockFlag = true;

            if (pairsMap == null || pairsMap.isEmpty())
            {
                //第一个准入的管理
                lockFlag = true;
                // The caller's list object is stored itself, so later addAll and removeAll on this
                // admin's entry change that same list.
                this.pairsMap = new HashMap<Long, List<Pair>>();
                pairsMap.put(adminId, pairs);
                return lockFlag;
            }
            else
            {
                List<Pair> lockedPairs = new ArrayList<Pair>();
                for (Map.Entry<Long, List<Pair>> singleAdminPairs : pairsMap.entrySet())
                {
                    lockedPairs.addAll(singleAdminPairs.getValue());
                }
                logger.info("lockedPairs : " + lockedPairs.toString());
                logger.info("passedCurrentPairs : " + pairs.toString());

                for (Pair pair : pairs)
                {
                    if (lockedPairs.contains(pair))
                    {
                        logger.info("pairInContainsPair : " + pair.toString());
                        lockFlag = false;
                        break;
                    }
                }
                if (lockFlag)
                {
                    if (pairsMap.containsKey(adminId))
                    {
                        List<Pair> myPairs = pairsMap.get(adminId);
                        myPairs.addAll(pairs);
                        pairsMap.put(adminId, myPairs);
                    }
                    else
                    {
                        pairsMap.put(adminId, pairs);
                    }
                }
                logger.info("lockFlagOfnotFirstAdmin : " + lockFlag);
                return lockFlag;
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Removes every Pair equal to one in pairs from adminId's list and drops the admin once
     * nothing is left, so an emptied map sends the next lockPairs down its first-claim path.
     * Unknown admins are ignored. Before any lockPairs or setPairsMap, pairsMap is null and
     * containsKey throws NullPointerException.
     */
    public void unLockPairs(Long adminId, List<Pair> pairs)
    {
        lock.lock();
        try
        {
            logger.info("unLockPairs in  unLockPairs method: " + pairs.toString());

            if (pairsMap.containsKey(adminId))
            {
                List<Pair> thisAdminLockedPairs = pairsMap.get(adminId);
                thisAdminLockedPairs.removeAll(pairs);
                if (thisAdminLockedPairs.isEmpty())
                {
                    pairsMap.remove(adminId);
                }
                else
                {
                    pairsMap.put(adminId, thisAdminLockedPairs);
                }
                logger.info("unLockPairs after unLockPairs method remain: " + thisAdminLockedPairs.toString());
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    // 按类型锁定一组zone id，其中任一已被锁定则锁定失败
    public Boolean lockSet(List<Long> zoneIds, String type)
    {
        lock.lock();
        try
        {
            Boolean lockFlag = true;

            // Copying into a set drops duplicate ids; a null or empty zoneIds becomes an empty
            // set, which never conflicts and so returns true.
            Set<Long> zoneIdSet = new HashSet<Long>();

            if (null != zoneIds && !zoneIds.isEmpty())
            {
                for (Long zoneId : zoneIds)
                {
                    zoneIdSet.add(zoneId);
                }
            }

            if (otherResource == null || otherResource.isEmpty())
            {
                //首次锁定
                lockFlag = true;
                this.otherResource = new HashMap<String, Set<Long>>();
                otherResource.put(type, zoneIdSet);
            }
            else
            {
                // Only the same type is checked, so ids held under other type names never
                // conflict. Example: with type A holding {1, 2}, lockSet([2, 3], A) returns false
                // and changes nothing, while lockSet([2], B) returns true.
                Set<Long> lockedPairs = otherResource.get(type);
                if (null != lockedPairs && !lockedPairs.isEmpty())
                {
                    logger.info("lockedPairs : " + lockedPairs.toString());
                    logger.info("zoneIdSet : " + zoneIdSet.toString());
                    for (Long zoneId : zoneIdSet)
                    {
                        if (lockedPairs.contains(zoneId))
                        {
                            logger.info("zoneIdInOtherResource : " + zoneId.toString());
                            lockFlag = false;
                            break;
                        }
                    }
                }
                if (lockFlag)
                {
                    if (otherResource.containsKey(type))
                    {
                        Set<Long> myPairs = otherResource.get(type);
                        myPairs.addAll(zoneIdSet);
                        otherResource.put(type, myPairs);
                    }
                    else
                    {
                        otherResource.put(type, zoneIdSet);
                    }
                }
                logger.info("lockFlag : " + lockFlag);
            }

            return lockFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    // 按类型解锁一组zone id
    public void unLockSet(String type, List<Long> zoneIds)
    {
        lock.lock();
        try
        {
            Set<Long> zoneIdSet = new HashSet<Long>();

            if (null != zoneIds && !zoneIds.isEmpty())
            {
                for (Long zoneId : zoneIds)
                {
                    zoneIdSet.add(zoneId);
                }
            }

            logger.info("unLockSet in  unLockSet method: " + zoneIdSet.toString());

            // otherResource is null until the first lockSet, and containsKey then throws
            // NullPointerException. An emptied type is removed, so an empty map sends the next
            // lockSet down its first-claim path.
            if (otherResource.containsKey(type))
            {
                Set<Long> thisAdminLockedPairs = otherResource.get(type);
                thisAdminLockedPairs.removeAll(zoneIdSet);
                if (thisAdminLockedPairs.isEmpty())
                {
                    otherResource.remove(type);
                }
                logger.info("unLockSet after unLockSet method remain: " + thisAdminLockedPairs.toString());
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Claims zone ids in the single shared list, refusing all of them if any one is already
     * listed. Ids inside zoneIds are not checked against each other, so [7, 7] on an empty list
     * adds 7 twice; unLockResources removes both, as removeAll drops every equal element. Example:
     * with [4, 5] held, lockResources([6, 4]) returns false and adds nothing.
     */
    public Boolean lockResources(List<Long> zoneIds)
    {
        lock.lock();
        try
        {
            logger.info("enter lockResources " );

            Boolean lockFlag = true;

            if (zoneIdList == null || zoneIdList.isEmpty())
            {
                //首次锁定
                lockFlag = true;
                this.zoneIdList = new ArrayList<Long>();
                zoneIdList.addAll(zoneIds);
            }
            else
            {
                List<Long> lockedZones = this.getZoneIdList();
                logger.info("lockedZones : " + lockedZones.toString());
                logger.info("passedCurrentZones : " + zoneIds.toString());

                for (Long zoneId : zoneIds)
                {
                    if (lockedZones.contains(zoneId))
                    {
                        logger.info("zoneInContainZones : " + zoneId);
                        lockFlag = false;
                        break;
                    }
                }
                if (lockFlag)
                {
                    zoneIdList.addAll(zoneIds);
                }
            }
            logger.info("leave lockResources ");
            return lockFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Same all-or-nothing rule as lockResources for filter ids: with [8] held, lockFilters([9, 8])
     * returns false and adds nothing, while lockFilters([9]) returns true and the list becomes [8,
     * 9].
     */
    public Boolean lockFilters(List<Long> preLockFilterIds)
    {
        lock.lock();
        try
        {
            Boolean lockFlag = true;

            if (lockedFilterIdList == null || lockedFilterIdList.isEmpty())
            {
                //首次锁定
                lockFlag = true;
                this.lockedFilterIdList = new ArrayList<Long>();
                lockedFilterIdList.addAll(preLockFilterIds);
            }
            else
            {
                for (Long filterId : preLockFilterIds)
                {
                    if (lockedFilterIdList.contains(filterId))
                    {
                        lockFlag = false;
                        break;
                    }
                }
                if (lockFlag)
                {
                    lockedFilterIdList.addAll(preLockFilterIds);
                }
            }
            return lockFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Removes every occurrence of each given id and ignores ids not held; called before the first
     * lockFilters, the null list throws NullPointerException.
     */
    public void unlockFilters(List<Long> preUnLockFilterIds)
    {
        lock.lock();
        try
        {
            lockedFilterIdList.removeAll(preUnLockFilterIds);
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Removes every occurrence of each given id through the reentrant getter; a null list, before
     * any lockResources or setZoneIdList, throws NullPointerException.
     */
    public void unLockResources(List<Long> zoneIDList)
    {
        lock.lock();
        try
        {
            logger.info("enter in  unLockResources method: " + zoneIDList.toString());

            this.getZoneIdList().removeAll(zoneIDList);
            logger.info("leave in unLockResources");
        }
        finally
        {
            lock.unlock();
        }
    }

    public boolean isImportFlag()
    {
        lock.lock();
        try
        {
            return importFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    public void setImportFlag(boolean importFlag)
    {
        lock.lock();
        try
        {
            this.importFlag = importFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    public boolean isImportBlackAndWhiteFlag()
    {
        lock.lock();
        try
        {
            return importBlackAndWhiteFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    public void setImportBlackAndWhiteFlag(boolean importBlackAndWhiteFlag)
    {
        lock.lock();
        try
        {
            this.importBlackAndWhiteFlag = importBlackAndWhiteFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    public boolean isImportDomainWhiteFlag()
    {
        lock.lock();
        try
        {
            return importDomainWhiteFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    public void setImportDomainWhiteFlag(boolean importDomainWhiteFlag)
    {
        lock.lock();
        try
        {
            this.importDomainWhiteFlag = importDomainWhiteFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    public boolean isImportIpDomainFlag()
    {
        lock.lock();
        try
        {
            return importIpDomainFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    public void setImportIpDomainFlag(boolean importIpDomainFlag)
    {
        lock.lock();
        try
        {
            this.importIpDomainFlag = importIpDomainFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    public boolean isImportProxyIpFlag()
    {
        lock.lock();
        try
        {
            return importProxyIpFlag;
        }
        finally
        {
            lock.unlock();
        }
    }

    public void setImportProxyIpFlag(boolean importProxyIpFlag)
    {
        lock.lock();
        try
        {
            this.importProxyIpFlag = importProxyIpFlag;
        }
        finally
        {
            lock.unlock();
        }
    }
}
