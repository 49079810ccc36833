/*
 * A single shared holder that passes per-protocol flux lists between report data sets, keyed by
 * session ID. It keeps separate maps for incoming and outgoing data. Getters return null when a
 * session has nothing stored, and readers are expected to remove an entry once they have used it.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransmitFluxDistributeData {

  private static TransmitFluxDistributeData transmitData = null;

  /**
   * Incoming and outgoing lists have separate maps, so removing one direction never touches the
   * other.
   */
  private Map<Long, List<FluxDistribute>> inDataMap =
      Collections.synchronizedMap(new HashMap<Long, List<FluxDistribute>>());

  private Map<Long, List<FluxDistribute>> outDataMap =
      Collections.synchronizedMap(new HashMap<Long, List<FluxDistribute>>());

  private TransmitFluxDistributeData() {

  }

  /**
   * Lazy creation under the class lock, and the maps are synchronized, so concurrent first calls
   * and concurrent updates are coordinated.
   */
  public static synchronized TransmitFluxDistributeData getInstance() {
    if (null == transmitData) {
      transmitData = new TransmitFluxDistributeData();
    }
    return transmitData;
  }

  /**
   * Returns null when nothing is stored for the session.
   */
  public List<FluxDistribute> getInFluxDataList(Long sessionId) {
    return inDataMap.get(sessionId);
  }

  /**
   * Replaces any list already stored for the same session.
   */
  public void addInFluxDataList(List<FluxDistribute> dataList, Long sessionId) {
    inDataMap.put(sessionId, dataList);
  }

  public void removeInFluxData(Long sessionId) {
    inDataMap.remove(sessionId);
  }

  public List<FluxDistribute> getOutFluxDataList(Long sessionId) {
    return outDataMap.get(sessionId);
  }

  public void addOutFluxDataList(List<FluxDistribute> dataList, Long sessionId) {
    outDataMap.put(sessionId, dataList);
  }

  public void removeOutFluxData(Long sessionId) {
    outDataMap.remove(sessionId);
  }
}
