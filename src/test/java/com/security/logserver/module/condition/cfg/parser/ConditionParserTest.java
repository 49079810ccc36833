package com.security.logserver.module.condition.cfg.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.log.LogUtil;
import com.security.ireport.util.DBSpecialCharHandleUtil;
import com.security.logserver.module.condition.common.AjaxDataSource;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.BeforeClass;
import org.junit.Test;

/** Search conditions of the log pages: each condition element of the configuration becomes a map. */
public class ConditionParserTest {

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** Job: a condition is read by the parser its definition names; its data source is kept. */
    @Test
    public void conditionElementIsReadWithItsDataSource() throws Exception {
        Element el = element("<select id=\"level\" triggerID=\"\"><label>Level</label><default>it's \\1</default>"
                + "<ajaxDataSource><bean>logService</bean><method>levels</method>"
                + "<paramTypes>java.lang.String,int</paramTypes><unknown>x</unknown></ajaxDataSource></select>");
        // a blank parser name means the basic parser
        Map<String, Object> cdt = PareserFactory.getInstance().getParser("").parse(el);
        assertEquals("select", cdt.get("type"));
        assertEquals("level", cdt.get("id"));
        // An empty triggerID is left out of the map. A non-empty one is kept (see the grid test).
        assertFalse(cdt.containsKey("triggerID"));
        assertEquals("Level", cdt.get("label"));
        // quotes and backslashes are escaped for the page's script
        assertEquals("it\\'s \\\\1", cdt.get("default"));
        AjaxDataSource ds = (AjaxDataSource) cdt.get("ajaxDataSource");
        assertEquals("logService", ds.getBeanName());
        assertEquals("levels", ds.getMethodName());
        // paramTypes is split on commas. Unknown children such as <unknown> are ignored.
        assertArrayEquals(new String[] {"java.lang.String", "int"}, ds.getParamTypes());
    }

    /** Rule: the grid parser reads the grid's column models; unknown parser classes fall back to the basic one. */
    @Test
    public void gridConditionAndParserFallback() throws Exception {
        IParser grid = PareserFactory.getInstance().getParser(WinGridParser.class.getName());
        assertTrue(grid instanceof WinGridParser);
        Map<String, Object> cdt = grid.parse(element("<winGrid id=\"g\" triggerID=\"level\"><grid><title>IPs</title>"
                + "<columnModels><cm name=\"ip\" width=\"80\"/><cm name=\"mask\"/></columnModels></grid></winGrid>"));
        assertEquals("level", cdt.get("triggerID"));
        @SuppressWarnings("unchecked")
        Map<String, Object> gridInfo = (Map<String, Object>) cdt.get("grid");
        assertEquals("IPs", gridInfo.get("title"));
        @SuppressWarnings("unchecked")
        List<Map<String, String>> cms = (List<Map<String, String>>) gridInfo.get("columnModels");
        assertEquals(2, cms.size());
        assertEquals("80", cms.get(0).get("width"));
        assertEquals("mask", cms.get(1).get("name"));
        // An unknown class name gives the basic parser instead of failing.
        assertTrue(PareserFactory.getInstance().getParser("no.such.Parser") instanceof BasicParser);
        // Without an ajaxDataSource child, the result is null.
        assertNull(new BasicParser().parseAjaxDataSource(element("<other/>")));
    }

    /** Rule: a LIKE search term escapes "_" so it matches only itself. */
    @Test
    public void likeSearchTermIsEscaped() {
        // Each "_" gets "/" in front, and getEscape gives the ESCAPE clause to place after the
        // LIKE pattern.
        assertEquals("a/_b/_", DBSpecialCharHandleUtil.changeSpecialCharByEscape("a_b_"));
        assertNull(DBSpecialCharHandleUtil.changeSpecialCharByEscape(null));
        assertEquals(" ESCAPE '/' ", DBSpecialCharHandleUtil.getEscape());
    }

    private static Element element(String xml) throws Exception {
        return DocumentHelper.parseText(xml).getRootElement();
    }
}
