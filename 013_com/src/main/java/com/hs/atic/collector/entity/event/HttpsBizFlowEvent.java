/*
 * Extends the TCP business-flow event with a single Client_Hello packet count. The count is merged
 * by adding, reduced by average, kept at the larger value by max, compared in isLess and checked
 * against the flow limit. It is also written to XML as TYPE=HTTPS and to syslog as https_biz.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

public class HttpsBizFlowEvent extends TcpBizFlowEvent{

	private static final String HELLO_PPS = "HELLO_PPS";
	private static final String TYPE = "TYPE";
	private static final String TYPE_VALUE = "HTTPS";
	//Client_Hello包数
	private long helloPps = 0;
	
	public HttpsBizFlowEvent(EventIdentifier identifer){
		super(identifer);
	}
	
	public void average(int size){
		super.average(size);
		this.setHelloPps(devideUp(this.helloPps,size));
	}
	
	public long getHelloPps() {
		return helloPps;
	}
	
	/**
	 * The event must be an HttpsBizFlowEvent, since the cast is unchecked. The superclass fields
	 * are merged before helloPps is added.
	 */
	protected void merge(Event e){
		HttpsBizFlowEvent event = (HttpsBizFlowEvent)e;
		super.merge(event);
		this.setHelloPps(this.helloPps+event.getHelloPps());
	}


	/**
	 * Null or non-HTTPS events are ignored entirely, and the superclass max is skipped for them as
	 * well.
	 */
	public void max(Event e){
		if(null!=e && e instanceof HttpsBizFlowEvent){
			HttpsBizFlowEvent event = (HttpsBizFlowEvent)e;
			super.max(event);
			this.setHelloPps((this.getHelloPps()>event.getHelloPps()?this.getHelloPps():event.getHelloPps()));
		}
	}

	/**
	 * True if the superclass reports less or if this helloPps is lower. Any other event type gives
	 * false.
	 */
	public boolean isLess(Event e){
		if(e instanceof HttpsBizFlowEvent){
			HttpsBizFlowEvent event = (HttpsBizFlowEvent)e;
			return super.isLess(e) || this.helloPps < event.helloPps;
		}
		return false;
	}
	
	public void setHelloPps(long helloPps) {
		this.helloPps = helloPps;
	}

	public String toString(){
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.appendSuper(super.toString())
				.append("is dorp flow: ",this.isIsDropFlow())
				.append("is hour event: ",this.isIsHourEvent())
				.append("is max event: ",this.isIsMaxEvent())
				.append("helloPps: ",helloPps)
				.toString();
	}
	
	/**
	 * Attribute order is the time attributes, TYPE=HTTPS, the entity attributes, then HELLO_PPS.
	 */
	public void toXml(Element element){
		super.toXmlLoTime(element);
		element.addAttribute(TYPE,TYPE_VALUE);
		super.toXmlEntity(element);
		element.addAttribute(HELLO_PPS,this.getHelloPps()+"");
	}
	
	public List<String> getSysLogInfo() {
		List<String> info = new ArrayList<String>();
		info.add("log_type=https_biz");
		info.addAll(super.getSysLogEntry());
		info.add("hello_pps="+this.helloPps);
		return info;
	}

	@Override
	public boolean isFlowOverMax() {
		if(super.isFlowOverMax()){
			return true;
		} else if(this.helloPps>CommonUtil.getAticFlowMaxNum()){
			return true;
		}
		return false;
	}

	@Override
	public HttpsBizFlowEvent getCopyEvent(){
		return (HttpsBizFlowEvent) super.getCopyEvent();
	}

	@Override
	public HttpsBizFlowEvent getFlowCopyEvent(){
		HttpsBizFlowEvent copy = new HttpsBizFlowEvent(this.getIdentifierCopy());
		copy.setDropFlow(this.isIsDropFlow());
		copy.setMaxEvent(this.isIsMaxEvent());
		copy.setHourEvent(this.isIsHourEvent());
		copy.setNeedSum(this.isNeedSum());
		copy.merge(this);
		return copy;
	}

}
