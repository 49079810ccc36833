/*
 * Decouples status reports from resource writes: callers of changeMoStatus only enqueue a moId and
 * a status, and a single worker thread, started when the singleton is first built, drains the
 * queue. For each entry the worker loads the managed object and drops the entry if the object is
 * missing or already has that status. Otherwise it stores the new status without a resource
 * message and asks the device service to notify the cluster. The queue is the only state shared
 * between callers and the worker.
 */
package com.hs.lego.core.mediation.msg;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.cbb.resource.dao.IResourceDao;
import com.huawei.atic.cbb.resource.util.DaoFactory;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * mo status change.<br/>
 * queues mo status changes and writes them to the resource store in a background thread.
 */

public class MoStatusChange
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Unbounded, so offer fails only if the count would pass Integer.MAX_VALUE; entries are
     * handled in arrival order.
     */
    private BlockingDeque<DeviceStatus> deviceStatusQueue = new LinkedBlockingDeque<DeviceStatus>();

    /**
     * Runs once, through ObjectHolder, so exactly one worker thread exists per class loader.
     */
    private MoStatusChange()
    {
        MoStatusChangeThread thread = new MoStatusChangeThread();
        thread.setName("MoStatusChangeThread");
        thread.start();
    }

    /**
     * The JVM initializes this holder on the first getInstance call and does so only once, even
     * under concurrent calls.
     */
    private static class ObjectHolder
    {
        private static MoStatusChange instance = new MoStatusChange();
    }

    public static MoStatusChange getInstance()
    {
        return ObjectHolder.instance;
    }

    public void changeMoStatus(long moId, int status)
    {
        LOGGER.info("recv a msg when mo status changed. moId : " + moId + " , status : " + status);
        DeviceStatus ds = new DeviceStatus(moId, status);
        boolean offer = deviceStatusQueue.offer(ds);
        if (!offer)
        {
            LOGGER.warn("offer to deviceStatusQueue error. moId : " + moId + " , status : " + status);
        }
    }

    /**
     * store the new status of the mo and notify the cluster, unless the status is unchanged.
     * @param ds
     * void
     */
    private void modifyDeviceStatus(DeviceStatus ds)
    {
        LOGGER.info("mo status is changed, moId is : " + ds.getMoId());
        IResourceDao dao = DaoFactory.getInstance().getResourceDao();
        ManagedObject mo = dao.getMoByIdAndType(ManagedObject.class, ds.getMoId(), null);
        if (mo == null)
        {
            LOGGER.warn("mo status is changed, mo is nullllllllllll, moid is : " + ds.getMoId());
            return;
        }

        // A null stored status counts as a change. Example: stored 0 with incoming -1 is written;
        // stored 0 with incoming 0 is skipped.
        if ((mo.getStatus() != null) && (mo.getStatus().intValue() == ds.getStatus()))
        {
            LOGGER.warn("mo status is changed, status is same, moid is : " + ds.getMoId() + " , status : "
                    + ds.getStatus());
            return;
        }

        mo.setStatus(ds.getStatus());

        dao.updateMoWithoutMsg(mo);

        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService(
                "aticDeviceService", IAticDeviceService.class);
        aticDeviceService.notifyDeviceStatusInCluster(-1, ds.getMoId());
    }

    private class MoStatusChangeThread extends Thread
    {

        @Override
        public void run()
        {
            while (true)
            {
                // Only this thread removes entries, so a non-null peek means poll returns that
                // entry. When the queue is empty the worker sleeps one second, which bounds the
                // delay before a new entry is seen.
                if (null != deviceStatusQueue.peek())
                {
                    DeviceStatus poll = deviceStatusQueue.poll();

                    try
                    {
                        if (poll != null)
                        {
                            modifyDeviceStatus(poll);
                        }
                    }
                    catch (Exception e)
                    {
                        LOGGER.error("some error happened when modify mo status." + e.getMessage());
                    }
                }
                else
                {
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e)
                    {
                        LOGGER.error("some error happened." + e.getMessage());
                    }
                }
            }
        }

    }

    private static class DeviceStatus
    {
        private long moId;

        private int status;

        public DeviceStatus(long moIdIn, int statusIn)
        {
            this.moId = moIdIn;
            this.status = statusIn;
        }

        public long getMoId()
        {
            return moId;
        }

        public int getStatus()
        {
            return status;
        }

    }
}
