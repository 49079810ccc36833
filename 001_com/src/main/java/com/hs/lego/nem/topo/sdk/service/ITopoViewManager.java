package com.hs.lego.nem.topo.sdk.service;

import com.hs.lego.nem.topo.sdk.model.RegProperty;
import com.hs.lego.nem.topo.sdk.model.TopoLink;
import com.hs.lego.nem.topo.sdk.model.TopoNodeType;
import com.hs.lego.nem.topo.sdk.model.UIStyle;

import java.util.List;
import java.util.Set;

/**
 * Class Name:ITopoViewManager
 *
 */
public interface ITopoViewManager {

    /**
     * get topo view and component and user id
     *
     * @param topoViewId topoViewId.
     * @param userId
     * @return String.
     */
    String getAllUIElements(String topoViewId, Long userId);

    /**
     * get all view.
     *
     * @return String.
     */
    String getAllViews();

    /**
     * saveViewSnapshot.
     *
     * @param topoViewId .
     * @param imgSnapshot .
     * @param userId .
     */
    void saveViewSnapshot(String topoViewId, Long userId, String imgSnapshot);

    /**
     * get all regual calralia props.
     *
     * @return List.
     */
    List<RegProperty> getAllRegCalraliaProps();

    /**
     * get physical view.
     *
     * @return String.
     */
    String getPhysicalView();

    /**
     * get topo view tree data.
     *
     * @param userId.
     * @param objIds.
     * @param filters.
     * @return String.
     */
    String getTopoViewTreeData(long userId, final String objIds, final List<IFilter<?>> filters);

    /**
     * Get tree data node.
     *
     * @param groupID.
     * @return the tree data string.
     */
    String getGroupTreeData(String groupID);

    /**
     * get all topo node type.
     *
     * @return List.
     */
    List<TopoNodeType> getTopoNodeTypes();

    /**
     * find topo resuls.
     *
     * @param ipRegex.
     * @param physicalSubtype.
     * @param moID.
     * @param neID.
     * @return String.
     */
    String findTopoResults(String ipRegex, String physicalSubtype, String moID, String neID);

    /**
     * create topo link.
     *
     * @param topoLink.
     * @param startNodeId.
     * @param endNodeId.
     * @return boolean.
     */
    boolean createLink(final TopoLink topoLink, final long startNodeId, final long endNodeId);

    /**
     * modify link style byh ponEid(for TOPO).
     *
     * @param calraliaId.
     * @param styles.
     */
    void modifyLinkStyle(final long calraliaId, final Set<UIStyle> styles);

    /**
     * modify Link style byh moId(if have product).
     *
     * @param moId.
     * @param styles.
     */
    void modifyLinkStyleByMoId(final long moId, final Set<UIStyle> styles);
}
