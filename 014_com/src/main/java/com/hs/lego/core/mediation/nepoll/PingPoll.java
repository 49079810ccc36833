/*
 * Holds one device's ping task: its id, IP, name, and two flags that turn a stream of ping results
 * into status transitions. On a failed ping, sendOffLineMsg sends command 109 with status -1 and
 * queues the same status in MoStatusChange, but only if the device was last seen online. On a
 * successful ping, sendOnLineMsg sends command 110 with status 0 the first time, or after an
 * offline report. Equality and hash use moId alone, so tasks for the same device match whatever
 * their IP or name.
 */
package com.hs.lego.core.mediation.nepoll;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.mediation.msg.MoStatusChange;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.util.HashMap;

/**
 * PingPoll.
 * 
 * poll task belong to PingPoll
 * 
 */
public class PingPoll implements Serializable
{
    private static final long serialVersionUID = 312499003263152431L;

    /**
     * Status values carried in the moId-to-status map of both messages and passed to
     * MoStatusChange.
     */
    private static final int STATUS_ONLINE = 0;
    private static final int STATUS_OFFLINE = -1;
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    //moId
    private long moId;

    private String moIP;
        
    //moName
    private String moName;
    
    //for generate alarm when mo first online
    private boolean isFirstTime = true;
    
    //record previous status
    private boolean isOnline = true;
    
    /**
     * Both flags start true. Trace: a first failure sends offline and clears both flags, a
     * following success sends online, and further successes send nothing. If the first result is a
     * success, online is sent once.
     */
    public PingPoll(long moId, String moIP, String moName)
    {
        this.moId = moId;
        this.moIP = moIP;
        this.moName = moName;
    }
     
    /**
     * Method that will be used when failing to ping mo.<br/>
     */
    public void sendOffLineMsg()
    {       
        try
        {
            LOGGER.warn("ping "+moIP + " is not reachable.");
            
            //only report when mo was previously online
            if (isOnline)
            {
                // The message center comes from the PollPlugin singleton at send time, not from a
                // field.
                IMessageCenter mc = PollPlugin.getInstance().getMc();
                HashMap<Long,Integer> msg = new HashMap<Long,Integer>();
                msg.put(moId, STATUS_OFFLINE);                
                
                MessageUnit mu = new MessageUnit();
                mu.setCmdcode(109L);
                mu.setObj(msg);
                mu.setMt(MessageTopic.COMMAND);
                mu.setSourceAppName(this.getClass().getName());
                // If sending throws, the flags are not changed, so the next failure tries the
                // offline report again.
                mc.sendMessage(mu);

                //notice resource service
                MoStatusChange.getInstance().changeMoStatus(moId, STATUS_OFFLINE);
                         
                // Clearing isFirstTime sends a later success through the recovery branch instead
                // of the first-time one.
                isOnline = false;
                isFirstTime = false;

                LOGGER.info("send mo offline message success and generate a offline alarm, moId: " + this.getMoId() + ", moIP: " + moIP);
            }
        }
        catch (Exception e)
        {
            LOGGER.error("send mo offline message and generate offline alarm failed, moId: " + this.getMoId() + ", moIP: " + moIP + ". " + e.getMessage());
        }
        
    }

    /**
     * Method that will be used when success in pinging mo.<br/>
     */
    public void sendOnLineMsg()
    {        
        LOGGER.debug("ping "+ moIP + " is reachable.");
        
        // Built before the branch, so both online paths send the same one-entry map.
        HashMap<Long,Integer> msg = new HashMap<Long,Integer>();
        msg.put(this.getMoId(), STATUS_ONLINE);
        
        // This branch is outside the try, so an exception from sending propagates to the caller
        // and leaves both flags unchanged.
        if (isFirstTime)
        {
            IMessageCenter mc = PollPlugin.getInstance().getMc();
            MessageUnit mu = new MessageUnit();
            mu.setCmdcode(110L);
            mu.setObj(msg);
            mu.setMt(MessageTopic.COMMAND);
            mu.setSourceAppName(this.getClass().getName());

            mc.sendMessage(mu);
           
            MoStatusChange.getInstance().changeMoStatus(moId, STATUS_ONLINE);
            //for filter when mo first online
            isFirstTime = false;
            isOnline = true;

            LOGGER.info("send mo online message and generate a offline restore alarm at first time, moId: " + this.getMoId() + ", moIP: " + moIP);
            return;
        }
        
        try
        {       
                //for update status and generate alarm when mo previous offline
                if (!isOnline)
                {
                    // Reached only after an offline report, since isOnline starts true and only
                    // sendOffLineMsg clears it.
                    IMessageCenter mc = PollPlugin.getInstance().getMc();
                    MessageUnit mu = new MessageUnit();

                    mu.setCmdcode(110L);
                    mu.setObj(msg);
                    mu.setMt(MessageTopic.COMMAND);
                    mu.setSourceAppName(this.getClass().getName());
                                
                    mc.sendMessage(mu);
                    MoStatusChange.getInstance().changeMoStatus(moId, STATUS_ONLINE);
                    isOnline = true;

                    LOGGER.info("send mo online message and generate a offline restore alarm, moId: " + this.getMoId() + ", moIP: " + moIP);
                }

        }
        catch (Exception e)
        {
            LOGGER.error("send mo offline message and generate offline restore alarm failed, moId: " + this.getMoId() + ", moIP: " + moIP + ". " + e.getMessage());
        }
    }
    
    public long getMoId()
    {
        return moId;
    }

    public void setMoId(long moId)
    {
        this.moId = moId;
    }

    public String getMoIP()
    {
        return moIP;
    }

    public void setMoIP(String moIP)
    {
        this.moIP = moIP;
    }
 
    public String getMoName()
    {
        return moName;
    }

    public void setMoName(String moName)
    {
        this.moName = moName;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Folds the high and low 32 bits of moId; with prime 31 and seed 1, the hash is 31 plus
        // that value, consistent with equals.
        result = prime * result + (int) (moId ^ (moId >>> 32));
        return result;
    }

    /**
     * rewrite key, make object equals via this key.<br/>
     * poll task is equaled if objects have same moId.<br/>
     */
    @Override
    public boolean equals(Object obj)
    {
        if (null == obj)
        {
            return false;
        }

        // Exact class match, so a subclass instance never equals a PingPoll.
        if (obj.getClass() != this.getClass())
        {
            return false;
        }

        if (!(obj instanceof PingPoll))
        {
            return false;
        }

        PingPoll other = (PingPoll) obj;

        return (other.getMoId() == this.getMoId());
    }
    
    /**
     * Lists id, IP and name; the two flags are left out.
     */
    public String toString()
    { 
        StringBuffer sb = new StringBuffer();
        sb.append("moId: ").append(moId)
          .append(", moIP:").append(moIP)
          .append(", moName: ").append(moName);
        
        return sb.toString();
    }
}
