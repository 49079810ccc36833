/*
 * Runs GloCdnIpListServiceImpl against an in-memory DAO built from the test's fields: saved
 * entries go to rows, get looks up byId, and flagging or deleting is recorded as text in changes
 * in call order. Import tests feed text lines and read the returned error codes and saved rows;
 * the delete test seeds byId and checks which entries are flagged, deleted or failed.
 */
package com.hs.vsm.secservice.neglobal.service;

import static org.junit.Assert.assertEquals;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.vsm.secservice.neglobal.dao.GloCdnIpListDao;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The CDN address list of a device: import of lines, and deletion of entries. */
public class GloCdnIpListServiceImplTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** Rows of the table as the DAO holds them. */
    private final List<GloCdnIpListInfo> rows = new ArrayList<GloCdnIpListInfo>();
    /**
     * Entries the DAO's get returns; an id with no entry comes back as null.
     */
    private final Map<Long, GloCdnIpListInfo> byId = new HashMap<Long, GloCdnIpListInfo>();
    /**
     * updateFlag and deleteCdnIpById calls as "flag id" or "delete id", in the order the service
     * makes them.
     */
    private final List<String> changes = new ArrayList<String>();
    /**
     * Count the DAO reports as already stored for any device; it does not change during an import.
     */
    private int storedCount;

    private GloCdnIpListServiceImpl service() {
        GloCdnIpListServiceImpl service = new GloCdnIpListServiceImpl();
        service.setGloCdnIpListDao(new GloCdnIpListDao() {
            @Override
            public int queryCountByDeviceId(Long deviceId) {
                return storedCount;
            }

            @Override
            public List<GloCdnIpListInfo> getByIp(String deviceId) {
                // A fresh copy of every saved row at each call, so lines saved earlier in the same
                // import take part in the checks of later ones.
                return new ArrayList<GloCdnIpListInfo>(rows);
            }

            @Override
            public void saveOrUpdate(Object entity) {
                rows.add((GloCdnIpListInfo) entity);
            }

            @Override
            public GloCdnIpListInfo get(Long id) {
                return byId.get(id);
            }

            @Override
            public void updateFlag(long id) {
                changes.add("flag " + id);
            }

            @Override
            public void deleteCdnIpById(Long id) {
                changes.add("delete " + id);
            }
        });
        return service;
    }

    /**
     * Each imported line travels as the optDetail text of its own BatchOperation.
     */
    private static BatchOperation line(String text) {
        BatchOperation bo = new BatchOperation();
        bo.setOptDetail(text);
        return bo;
    }

    private static List<Long> codes(BatchOperationResult result) {
        List<Long> codes = new ArrayList<Long>();
        for (Object bo : result.getResult()) {
            codes.add(((BatchOperation) bo).getErrorCode());
        }
        return codes;
    }

    @Test
    public void importSavesGoodLinesAndReportsTheOthers() {
        // The device id arrives as text and is stored as a Long, 5 here.
        BatchOperationResult result = service().importSaveCdnIpList(Arrays.asList(
                line("10.1.0.0/16,cdn"),
                line("10.1.2.0/24"),     // inside the line before
                line("10.2.0.0/7"),      // prefix shorter than 8
                line("10.3.0.1-10.3.0.9"),
                line("2001:db8::/64"),
                line("10.4.0.9/32")), "5");
        assertEquals(6, result.getTotalCount());
        assertEquals(2, result.getSucceedCount());
        // Four of the six lines are refused, and the result lists four error codes, one per
        // refused line.
        assertEquals(Arrays.asList(570813L, 570812L, 570811L, 570811L), codes(result));
        assertEquals("10.1.0.0", rows.get(0).getStartIp());
        assertEquals("10.1.255.255", rows.get(0).getEndIp());
        assertEquals("UNDEPLOY", rows.get(0).getDeployState());
        assertEquals(Long.valueOf(5), rows.get(0).getDeviceId());
    }

    @Test
    public void importStopsAt256EntriesPerDevice() {
        // With 255 stored and the reported count fixed, the first line brings the device to 256
        // and the second is refused, so the service must add its own saves to the stored count.
        storedCount = 255;
        BatchOperationResult result = service().importSaveCdnIpList(Arrays.asList(
                line("10.1.0.0/16"), line("10.9.0.0/16")), "5");
        assertEquals(Arrays.asList(570815L), codes(result));
        assertEquals(1, rows.size());
    }

    @Test
    public void deployedEntriesAreFlaggedOthersDeleted() {
        GloCdnIpListInfo deployed = new GloCdnIpListInfo();
        deployed.setMaskType(0);
        deployed.setIpAddress("10.1.0.0");
        deployed.setMask(16);
        deployed.setDeployState("SUCCESS");
        GloCdnIpListInfo draft = new GloCdnIpListInfo();
        draft.setMaskType(1);
        draft.setStartIp("10.3.0.1");
        draft.setEndIp("10.3.0.9");
        draft.setDeployState("UNDEPLOY");
        byId.put(1L, deployed);
        byId.put(2L, draft);
        BatchOperation one = new BatchOperation();
        one.setTargetId(1L);
        BatchOperation two = new BatchOperation();
        two.setTargetId(2L);
        BatchOperation gone = new BatchOperation();
        gone.setTargetId(3L);

        BatchOperationResult result = service().batchDelGloCdnIpList(Arrays.asList(one, two, gone));
        // Flagged first because the batch lists id 1 first; id 3 has no entry, so it adds neither
        // a flag nor a delete.
        assertEquals(Arrays.asList("flag 1", "delete 2"), changes);
        assertEquals(1, result.getFailCount());
        assertEquals(570699L, gone.getErrorCode());
        // Detail text follows the mask type: the range entry shows start-end, while the
        // address-and-mask entry shows address/mask.
        assertEquals("10.3.0.1-10.3.0.9", two.getDetailParam()[0]);
        assertEquals("10.1.0.0/16", one.getDetailParam()[0]);
    }
}
