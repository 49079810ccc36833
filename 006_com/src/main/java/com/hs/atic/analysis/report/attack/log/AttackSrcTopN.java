/*
 * Carries one attack source row: the source IP, a separate display form of that IP, and kbps and
 * pps counts; the counts are primitive longs, so unset ones read as 0 rather than null.
 */
package com.hs.atic.analysis.report.attack.log;

public class AttackSrcTopN {

	private String attackScrIp;//攻击源Ip
	private long kbps;//攻击带宽
	private long pps;//攻击包数
	private String displayAttackScrIp;
	
	public String getAttackScrIp() {
		return attackScrIp;
	}
	public void setAttackScrIp(String attackScrIp) {
		this.attackScrIp = attackScrIp;
	}
	
	public long getKbps() {
		return kbps;
	}
	public void setKbps(long kbps) {
		this.kbps = kbps;
	}
	
	public long getPps() {
		return pps;
	}
	public void setPps(long pps) {
		this.pps = pps;
	}
	public String getDisplayAttackScrIp() {
		return displayAttackScrIp;
	}
	public void setDisplayAttackScrIp(String displayAttackScrIp) {
		this.displayAttackScrIp = displayAttackScrIp;
	}
	
	
}
