/*
 * Management interface exposing the six 5-minute and 1-hour event counters and their memory
 * estimate as a KB string.
 */
package com.hs.atic.collector.manager.mbean;

public interface SrcAndContentTopNFlowMBean {
	
    public int getSrcTopN5minNum();
	
	public int getSrcTopN1hourNum();
	
	
	public int getContentTopN5minNum();
	
	public int getContentTopN1hourNum();
	
	public int getDnsStatis5minNum();
	
	public int getDnsStatis1hourNum();	
	
	public String getMemorySpace();

}
