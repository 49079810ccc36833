/*
 * Turns a TopoView into XML with DataExchange and reads it back into an empty view. It checks that
 * names, entity ids, subtypes, element types, position and size styles and a link's appendix info
 * all come back. It also checks that a value holding an ampersand comes back as written. A third
 * test uses the calralia serializer directly and checks that items read under a group become that
 * group's children. Logging is configured once per run.
 */
package com.hs.lego.core.sdk.util.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import calralia.ElementBox;
import calralia.Group;
import calralia.Node;
import calralia.XMLSerializer;

import com.hs.lego.nem.topo.sdk.model.TopoView;
import com.hs.lego.nem.topo.sdk.model.UIElement;
import com.hs.lego.nem.topo.sdk.model.UIStyle;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** A topology view is sent to the page as XML and its edited layout is read back into a view. */
public class DataExchangeTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Every element built here gets subtype "router"; the id, type, entity id and name come from
     * the arguments.
     */
    private static UIElement element(long id, long type, String entityId, String name) {
        UIElement ele = new UIElement(id);
        ele.setEleType(type);
        ele.setEntityId(entityId);
        ele.setDisName(name);
        ele.setEleSubType("router");
        return ele;
    }

    /**
     * Keyed by element id; a repeated id keeps the last element, so a duplicate would show up as a
     * smaller size.
     */
    private static Map<Long, UIElement> byId(TopoView view) {
        Map<Long, UIElement> map = new HashMap<Long, UIElement>();
        for (UIElement ele : view.getChildEleUI()) {
            map.put(ele.getId(), ele);
        }
        return map;
    }

    @Test
    public void viewSurvivesTheXmlRoundTrip() {
        TopoView view = new TopoView();
        view.setDisName("Backbone");
        UIElement a = element(1, 0, "NE1", "Router A");
        // Style values are "x,y" strings and are compared as text after the round trip.
        a.addStyle(new UIStyle("position", "120.0,80.0"));
        a.addStyle(new UIStyle("size", "40.0,30.0"));
        UIElement b = element(2, 0, "NE2", "Router B");
        b.addStyle(new UIStyle("position", "300.0,80.0"));
        // A type 2 element with no entity id. Its "NE1->NE2" appendix is the value checked after
        // the read.
        UIElement link = element(3, 2, null, "A-B");
        link.setAppendixInfo("NE1->NE2");
        view.addChildEle(a);
        view.addChildEle(b);
        view.addChildEle(link);

        String xml = new DataExchange().getCalraliaDatasByTopview(view);
        // The XML is the assertion message, so a failure shows what was produced.
        assertTrue(xml, xml.contains("Router A"));

        TopoView back = new TopoView();
        // The read fills the empty view, and the test expects it to return 0.
        assertEquals(0L, new DataExchange().getTopoviewByCalraliaData(back, xml));
        Map<Long, UIElement> elements = byId(back);
        assertEquals(3, elements.size());
        UIElement nodeA = elements.get(1L);
        assertEquals("Router A", nodeA.getDisName());
        assertEquals("NE1", nodeA.getEntityId());
        assertEquals("router", nodeA.getEleSubType());
        assertEquals(Long.valueOf(0), nodeA.getEleType());
        assertEquals("120.0,80.0", nodeA.getStyleSet().get("position").getStyleValue());
        assertEquals("40.0,30.0", nodeA.getStyleSet().get("size").getStyleValue());
        UIElement linkBack = elements.get(3L);
        assertEquals(Long.valueOf(2), linkBack.getEleType());
        assertEquals("NE1->NE2", linkBack.getAppendixInfo());
    }

    @Test
    public void textWithAnAmpersandSurvivesTheXmlRoundTrip() {
        TopoView view = new TopoView();
        UIElement a = element(1, 0, "NE1", "Router A");
        // Only element 1 gets the ampersand value; element 2 keeps "router".
        a.setEleSubType("R&D");
        view.addChildEle(a);
        view.addChildEle(element(2, 0, "NE2", "Router B"));

        String xml = new DataExchange().getCalraliaDatasByTopview(view);
        TopoView back = new TopoView();
        new DataExchange().getTopoviewByCalraliaData(back, xml);
        // the value is escaped in the XML, so the page's data parses and reads as it was
        Map<Long, UIElement> elements = byId(back);
        // Both elements are expected, so the parse must not stop at the escaped value.
        assertEquals(2, elements.size());
        assertEquals("R&D", elements.get(1L).getEleSubType());
    }

    @Test
    public void itemsReadUnderAParentAreAttachedToIt() {
        ElementBox source = new ElementBox();
        // The nodes are given the ids n1 and n2, which getDataByID looks up below.
        source.add(new Node("n1"));
        source.add(new Node("n2"));
        String xml = new XMLSerializer(source).serialize();

        ElementBox box = new ElementBox();
        Group group = new Group("g");
        box.add(group);
        // Reading with group as parent adds both nodes to box under the group. That gives 3 items
        // in box (the group plus two nodes) and 2 children in the group.
        new XMLSerializer(box).deserializeXML(xml, group);
        assertEquals(3, box.getCount());
        assertEquals(2, group.getChildrenCount());
        assertEquals(group, box.getDataByID("n1").getParent());
    }
}
