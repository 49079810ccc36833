/*
 * Tests how the home page service places the panel of a newly added monitor, using hand-built DAOs
 * in place of the database. The entity DAO stamps the id the test picks on the saved entity. The
 * portal DAO returns the given panels as the user's current layout and records each panel the
 * service saves in the shared saved list. Each call to add clears that list, runs
 * saveHomePageEntity and returns the first saved panel, so the assertions read the column and row
 * the service chose.
 */
package com.hs.atic.homepage.service;

import static org.junit.Assert.assertEquals;

import com.hs.atic.homepage.dao.HomePageDao;
import com.hs.atic.homepage.dao.HomePagePortalDao;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.model.HomePageEntity;
import com.hs.atic.homepage.model.HomePagePortal;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** Adding a monitor to a user's home page places its panel in the shortest column. */
public class HomePageServiceImplTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Panels passed to the portal DAO's saveOrUpdate, in call order; add clears it before each
     * call so only that call's panel is read.
     */
    private final List<HomePagePortal> saved = new ArrayList<HomePagePortal>();

    /**
     * Builds a panel of user 1 for the given monitor entity at column x and row y, used to
     * describe the layout the service starts from.
     */
    private static HomePagePortal panel(long entityId, int x, int y) {
        HomePagePortal portal = new HomePagePortal();
        portal.setUserId(1L);
        portal.setHomePageEntityId(entityId);
        portal.setX(x);
        portal.setY(y);
        return portal;
    }

    /** The user's panels come from the database ordered by column, then row. */
    private HomePageServiceImpl service(long newEntityId, HomePagePortal... panels) {
        HomePageServiceImpl service = new HomePageServiceImpl();
        service.setHomePageDao(new HomePageDao() {
            @Override
            public void saveOrUpdate(Object entity) {
                ((HomePageEntity) entity).setId(newEntityId);
            }
        });
        service.setHomePagePortalDao(new HomePagePortalDao() {
            @Override
            public List<HomePagePortal> queryByUserId(Long userId) {
                // A new list on each query, so any change the service makes to the list leaves the
                // varargs array untouched.
                List<HomePagePortal> list = new ArrayList<HomePagePortal>();
                for (HomePagePortal p : panels) {
                    list.add(p);
                }
                return list;
            }

            @Override
            public void saveOrUpdate(Object entity) {
                saved.add((HomePagePortal) entity);
            }
        });
        return service;
    }

    private HomePagePortal add(long newEntityId, HomePagePortal... panels) {
        HomePageEntityForm form = new HomePageEntityForm();
        form.setUserId(1L);
        saved.clear();
        // The service is rebuilt on every call, so each call sees only the panels passed to it,
        // and the returned id is checked before the saved panel is read.
        assertEquals(Long.valueOf(newEntityId), service(newEntityId, panels).saveHomePageEntity(form));
        // Null stands for no panel saved, which the duplicate-monitor test relies on.
        return saved.isEmpty() ? null : saved.get(0);
    }

    @Test
    public void newPanelGoesUnderTheShortestColumn() {
        HomePagePortal first = add(10);
        assertEquals(Integer.valueOf(1), first.getX());
        assertEquals(Integer.valueOf(1), first.getY());
        assertEquals(Long.valueOf(10), first.getHomePageEntityId());
        assertEquals(Boolean.FALSE, first.getCollapsed());

        // under four panels there are two columns; ties go to the first
        HomePagePortal second = add(11, panel(1, 1, 1));
        assertEquals(Integer.valueOf(2), second.getX());
        assertEquals(Integer.valueOf(1), second.getY());
        // Columns 1 and 2 hold two panels and one panel, so the new panel goes under column 2's
        // single panel, at row 2.
        HomePagePortal third = add(12, panel(1, 1, 1), panel(2, 1, 2), panel(3, 2, 1));
        assertEquals(Integer.valueOf(2), third.getX());
        assertEquals(Integer.valueOf(2), third.getY());

        // from four panels on the third column is used too
        HomePagePortal fifth = add(13, panel(1, 1, 1), panel(2, 1, 2), panel(3, 2, 1), panel(4, 2, 2));
        assertEquals(Integer.valueOf(3), fifth.getX());
        assertEquals(Integer.valueOf(1), fifth.getY());
    }

    @Test
    public void monitorAlreadyOnThePageGetsNoSecondPanel() {
        // The layout already has a panel for entity 7, and the new entity is also given id 7, so
        // nothing is saved while the id 7 is still returned.
        assertEquals(null, add(7, panel(7, 1, 1)));
    }
}
