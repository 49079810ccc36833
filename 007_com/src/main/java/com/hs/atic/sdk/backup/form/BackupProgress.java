/*
 * Tracks the progress of a run made of named steps. reset fills an ordered step list and a TreeMap
 * of StepResult entries, all waiting. setStepResult updates one entry and recomputes the percent
 * from how many listed steps have reached a final result. setRunning marks the start or the end of
 * the run. Ending a run turns every unfinished step into RESULT_CANCEL_WITH_EXCEPTION and forces
 * the percent to 100.
 */
package com.hs.atic.sdk.backup.form;

import com.hs.atic.sdk.backup.BackupConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BackupProgress  implements Serializable  {
	private static final long serialVersionUID = -2679300748991643290L;
	private boolean running = false;
	private int percent = 0;
	private List<String> steps = new ArrayList<String>();
	private String currentOper;
	private Map<String, StepResult> stepResults = Collections.synchronizedMap(new HashMap<String, StepResult>());
	private String progressDesc = "";
	

	public BackupProgress(String[] stepArray) {
		reset(stepArray);
	}

	public BackupProgress() {
		reset(null);
	}

	
	public String getProgressDesc() {
		return progressDesc;
	}


	public String getCurrentOper() {
		return currentOper;
	}

	public void setCurrentOper(String currentOper) {
		this.currentOper = currentOper;
	}

	public void reset(String[] stepArray) {
		this.running = false;
		this.percent = 0;
		this.steps = new ArrayList<String>();
		// Keys are step names; a name repeated in the array keeps one map entry but appears twice
		// in the list.
		this.stepResults = new TreeMap<String, StepResult>();
		this.progressDesc = "";
		if (stepArray!=null && stepArray.length >0) {
			for (int i = 0; i < stepArray.length; i++) {
				this.steps.add(stepArray[i]);
				this.stepResults.put(stepArray[i], new StepResult(stepArray[i], BackupConstants.RESULT_WAIT_TO_DO, ""));
			}
		}
	}


	public void setProgressDesc(String progressDesc) {
		this.progressDesc = progressDesc;
	}

	public StepResult getResult (String stepName){
		return this.stepResults.get(stepName);
	}
	
	/**
	 * An existing entry is updated in place and returned; a new step name is inserted, and the
	 * method returns put's result, which is null. The percent counts completed steps in the list
	 * over the map size using integer division, e.g. 3 final steps out of 7 gives 300/7 = 42.
	 */
	public StepResult setStepResult(StepResult state){
		StepResult value = this.stepResults.get(state.getStepName());
		if (null == value) {
			value = this.stepResults.put(state.getStepName(), state);
		} else {
			value.setResult(state.getResult());
			value.setStepDetail(state.getStepDetail());
		}
		int total = this.stepResults.size();
		int completed = 0;
		
		for (int i = 0; i < this.steps.size(); i++) {
			StepResult result = getResult(steps.get(i));
			if (BackupConstants.RESULT_SUCCEED.equals(result.getResult()) 
					|| BackupConstants.RESULT_FAILED.equals(result.getResult()) 
					|| BackupConstants.RESULT_COPLETE_WITH_ERROR.equals(result.getResult()) 
					) {
				completed += 1;
			}	
			if (BackupConstants.RESULT_SUCCEED_RESTORE_ROLLBACK.equals(result.getResult()) 
					|| BackupConstants.RESULT_FAILED_RESTORE_ROLLBACK.equals(result.getResult()) 
					|| BackupConstants.RESULT_COPLETE_WITH_ERROR_RESTORE_ROLLBACK.equals(result.getResult()) 
					) {
				completed += 1;
			}	
		}
		this.percent = completed*100/total;
		
		return value;
	}
	
	public List<String> getSteps() {
		return steps;
	}

	public void setSteps(List<String> steps) {
		this.steps = steps;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Passing true only zeroes the percent. Passing false cancels each step still doing or waiting
	 * through setStepResult, then sets the percent to 100 whatever the results.
	 */
	public void setRunning(boolean running) {
		if (running) {
			this.percent = 0;
		} else {
			for (int i = 0; i < this.steps.size(); i++) {
				StepResult result = getResult(steps.get(i));
				if (BackupConstants.RESULT_DOING.equals(result.getResult()) 
						|| BackupConstants.RESULT_WAIT_TO_DO.equals(result.getResult())) {
					setStepResult(new StepResult(steps.get(i), BackupConstants.RESULT_CANCEL_WITH_EXCEPTION, ""));
				}
			}
			
			this.percent = 100;
		}
		this.running = running;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	


	

}
