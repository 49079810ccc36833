/*
 * Holds one attack source's IP with its packet and kilobit rates. Equality, hashing and ordering
 * all use the IP and both rates, so instances can live in hashed collections and be sorted with
 * the heaviest traffic first.
 */
package com.hs.atic.collector.biz.event.nfa;

public class NfaAttackSrcFlow implements Comparable<NfaAttackSrcFlow> {
	private String attackSrcIp;
	private long pps;
	private long kbps;

	public String getAttackSrcIp() {
		return attackSrcIp;
	}

	public void setAttackSrcIp(String attackSrcIp) {
		this.attackSrcIp = attackSrcIp;
	}

	public long getPps() {
		return pps;
	}

	public void setPps(long pps) {
		this.pps = pps;
	}

	public long getKbps() {
		return kbps;
	}

	public void setKbps(long kbps) {
		this.kbps = kbps;
	}

	@Override
	public int hashCode() {
        int result = 17;  
        if(null != attackSrcIp) {
        	result += 19 * attackSrcIp.hashCode();  
        }
     
        // Each long is folded into its low 32 bits by XORing in its high half, the same way
        // Long.hashCode does, before it is mixed into the result.
        long resultPps = pps ^ (pps >>> 32);
        long resultKbps = kbps ^ (kbps >>> 32);
        result = (int)(result + 19 * resultPps ^ (result + 19 * resultPps) >>> 32);  
        result = (int)(result + 19 * resultKbps ^ (result + 19 * resultKbps) >>> 32);    
        return result;  
    } 
  
    @Override
    public boolean equals(Object obj){   
        // A null argument or one of another type fails instanceof and so compares unequal.
        if(obj instanceof NfaAttackSrcFlow){  
        	NfaAttackSrcFlow o =(NfaAttackSrcFlow)obj;  
            // A null IP on this side is stored as the empty string before comparing, so equals
            // writes to this object.
            if(null == this.attackSrcIp) {
            	this.setAttackSrcIp("");
            }
            if(this.attackSrcIp.equals(o.attackSrcIp)   
            		&& this.pps == o.pps
            		&& this.kbps == o.kbps){
            	return true;
            }else{     
                return false;     
            }     
          }else{     
              return false;     
          } 
     }

	@Override
	public int compareTo(NfaAttackSrcFlow o) {
		// Sorts descending by kbps, with ties broken by pps descending. For example, this.kbps=300
		// and o.kbps=500 give i=200, which is positive, so this sorts after o.
		long i = o.getKbps() - this.getKbps();
		if(0L == i) {
			return (int) (o.getPps() - this.getPps());
		} else {
			return (int) i;
		}
	}     

}
