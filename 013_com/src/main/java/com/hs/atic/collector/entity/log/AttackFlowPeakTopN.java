package com.hs.atic.collector.entity.log;

/**
 * The collector's name for one top-N attack flow peak row; the fields, accessors and serialization
 * are those of the report's bean of the same name.
 */
public class AttackFlowPeakTopN extends com.hs.atic.analysis.report.attack.attacktopn.AttackFlowPeakTopN {

	/**
	 * The parent shares this simple name, hence the full path; only this serial id is added.
	 */
	private static final long serialVersionUID = 1L;
}
