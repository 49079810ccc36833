/*
 * Extends the TCP business-flow event with HTTP request counters: GET, POST, host and two rebound
 * figures. These counters go through the same merge-then-average and max steps as the superclass
 * fields. Copies, comparisons, XML, syslog and the over-limit test also include them, though not
 * always all five.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

public class HttpBizFlowEvent extends TcpBizFlowEvent{

	private static final String GET_PPS = "GET_PPS";
	private static final String POST_PPS = "POST_PPS";
	private static final String HOST_PPS = "HOST_PPS";
	private static final String TYPE = "TYPE";
	private static final String TYPE_VALUE = "HTTP";
	
	//GET请求包数
	private long getPps = 0;
	
	//POST请求包数
	private long postPps = 0;
	
	//HOST数量
	private long hostPps = 0;
	
	/**
	 * The rebound counters take part in merge, max, average and the over-limit test, but not in
	 * isLess, XML or syslog.
	 */
	private long reboundGetPps = 0;
	private long reboundPostPps = 0;

	public HttpBizFlowEvent(EventIdentifier identifer){
		super(identifer);
	}
	
	public void average(int size){
		super.average(size);
		this.setGetPps(devideUp(this.getPps,size));
		this.setPostPps(devideUp(this.postPps,size));
		this.setHostPps(devideUp(this.hostPps,size));
		this.setReboundGetPps(devideUp(this.reboundGetPps,size));
		this.setReboundPostPps(devideUp(this.reboundPostPps,size));
	}
	
	
	public long getGetPps() {
		return getPps;
	}

	public long getHostPps() {
		return hostPps;
	}

	public long getPostPps() {
		return postPps;
	}

	/**
	 * Casts without a type check, so `event` must be an HttpBizFlowEvent. The superclass fields
	 * are merged first, then the five counters are added.
	 */
	protected void merge(Event event){
		HttpBizFlowEvent httpBizFlowEvent = (HttpBizFlowEvent)event;
		super.merge(httpBizFlowEvent);
		this.setGetPps(this.getPps + httpBizFlowEvent.getGetPps());
		this.setPostPps(this.postPps + httpBizFlowEvent.getPostPps());
		this.setHostPps(this.hostPps + httpBizFlowEvent.getHostPps());
		this.setReboundGetPps(this.reboundGetPps + httpBizFlowEvent.reboundGetPps);
		this.setReboundPostPps(this.reboundPostPps + httpBizFlowEvent.reboundPostPps);
	}

	/**
	 * A null or non-HTTP event changes nothing, the superclass fields included, because super.max
	 * is called only inside the check.
	 */
	public void max(Event event){
		if(null != event && event instanceof HttpBizFlowEvent){
			HttpBizFlowEvent httpBizFlowEvent = (HttpBizFlowEvent)event;
			super.max(httpBizFlowEvent);
			this.setGetPps(this.getPps > httpBizFlowEvent.getPps?this.getPps: httpBizFlowEvent.getPps);
			this.setPostPps(this.postPps > httpBizFlowEvent.postPps?this.postPps: httpBizFlowEvent.postPps);
			this.setHostPps(this.hostPps > httpBizFlowEvent.hostPps?this.hostPps: httpBizFlowEvent.hostPps);
			this.setReboundGetPps(this.reboundGetPps > httpBizFlowEvent.reboundGetPps?this.reboundGetPps: httpBizFlowEvent.reboundGetPps);
			this.setReboundPostPps(this.reboundPostPps > httpBizFlowEvent.reboundPostPps?this.reboundPostPps: httpBizFlowEvent.reboundPostPps);			
		}
	}
	
	/**
	 * Returns true when the superclass says so, or when any of the GET, POST or host counts is
	 * lower than the other event's. A non-HTTP event always gives false, and the rebound counters
	 * are not compared.
	 */
	public boolean isLess(Event e){
		if(e instanceof HttpBizFlowEvent){
			HttpBizFlowEvent event = (HttpBizFlowEvent)e;
			return super.isLess(e) || this.getPps < event.getPps || this.postPps < event.postPps || this.hostPps < event.hostPps;
		}
		return false;
	}
	
	public void setGetPps(long getPps) {
		this.getPps = getPps;
	}

	public void setHostPps(long hostPps) {
		this.hostPps = hostPps;
	}

	public void setPostPps(long postPps) {
		this.postPps = postPps;
	}

	public long getReboundGetPps() {
		return reboundGetPps;
	}
	
	public void setReboundGetPps(long reboundGetPps) {
		this.reboundGetPps = reboundGetPps;
	}

	public long getReboundPostPps() {
		return reboundPostPps;
	}

	public void setReboundPostPps(long reboundPostPps) {
		this.reboundPostPps = reboundPostPps;
	}
	
	public String toString(){
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.appendSuper(super.toString())
				.append("is dorp flow: ",this.isIsDropFlow())
				.append("is hour event: ",this.isIsHourEvent())
				.append("is max event: ",this.isIsMaxEvent())
				.append("getPps: ",getPps)
				.append("postPps: ",postPps)
				.append("hostPps: ",hostPps)
				.append("reboundGetPps: ",reboundGetPps)
				.append("reboundPostPps: ",reboundPostPps)
				.toString();
	}
	
	/**
	 * Writes the superclass time attributes, then TYPE=HTTP, then the entity attributes, then the
	 * three request counts. The attributes are added in this order.
	 */
	public void toXml(Element element){
		super.toXmlLoTime(element);
		element.addAttribute(TYPE,TYPE_VALUE);
		super.toXmlEntity(element);
		element.addAttribute(GET_PPS,this.getGetPps()+"");
		element.addAttribute(POST_PPS,this.getPostPps()+"");
		element.addAttribute(HOST_PPS,this.getHostPps()+"");
	}
	
	/**
	 * Uses the superclass entry lines, not its full syslog info, between the http_biz type line
	 * and the three request counts.
	 */
	public List<String> getSysLogInfo() {
		List<String> info = new ArrayList<String>();
		info.add("log_type=http_biz");
		info.addAll(super.getSysLogEntry());
		info.add("get_pps="+this.getPps);
		info.add("post_pps="+this.postPps);
		info.add("host_pps="+this.hostPps);
		return info;
	}
	
	@Override
	public boolean isFlowOverMax() {
		int aticFlowMaxNum = CommonUtil.getAticFlowMaxNum();
		if(super.isFlowOverMax()){
			return true;
		} else if(this.getPps>aticFlowMaxNum||this.postPps>aticFlowMaxNum||this.hostPps>aticFlowMaxNum||reboundGetPps>aticFlowMaxNum||reboundPostPps>aticFlowMaxNum){
			return true;
		}
		return false;
	}

	@Override
	public HttpBizFlowEvent getCopyEvent(){
		return (HttpBizFlowEvent) super.getCopyEvent();
	}

	@Override
	public HttpBizFlowEvent getFlowCopyEvent(){
		HttpBizFlowEvent copy = new HttpBizFlowEvent(this.getIdentifierCopy());
		copy.setDropFlow(this.isIsDropFlow());
		copy.setMaxEvent(this.isIsMaxEvent());
		copy.setHourEvent(this.isIsHourEvent());
		copy.setNeedSum(this.isNeedSum());
		copy.merge(this);
		return copy;
	}

}
