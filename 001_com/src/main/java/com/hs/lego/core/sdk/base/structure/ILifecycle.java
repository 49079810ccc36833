package com.hs.lego.core.sdk.base.structure;

import com.hs.lego.core.sdk.base.model.Status;

import java.util.EventListener;
import java.util.List;

public interface ILifecycle {

	/**
	 * 启动
	 * 
	 * @param callback
	 */
	public void start(List<ICallback> callback);

	/**
	 * 启动
	 * 
	 * @param callback
	 */
	public void start(ICallback[] callback);

	/**
	 * 停止
	 * 
	 * @param callback
	 */
	public void stop(ICallback[] callback);

	/**
	 * 停止
	 * 
	 * @param callback
	 */
	public void stop(List<ICallback> callback);

	/**
	 * 初始化
	 * 
	 * @param callback
	 */
	public void initialize(ICallback[] callback);

	/**
	 * 初始化
	 * 
	 * @param callback
	 */
	public void initialize(List<ICallback> callback);

	/**
	 * set current status . <br/>
	 * 
	 * @param status
	 */
	public void setCurrentStatus(Status status);

	/**
	 * May be null until a status is set.
	 */
	public Status getCurrentStatus();

	/**
	 * add application listeners.
	 * 
	 * @param listener
	 */
	public void addStatusChangeListener(EventListener listener);

	public void remStatusChangeListener(EventListener listener);

	/**
	 * In AbsApplication this is the live listener list.
	 */
	public List<?> getStatusChangeLiserners();
}
