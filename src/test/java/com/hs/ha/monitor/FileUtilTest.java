/*
 * Tests FileUtil's sync cycle against a second folder reached through a real RMI registry on a
 * free local port. setUp exports a dynamic proxy for PairMessageService whose handler, standby,
 * maps primary paths onto the standby folder and writes, lists, marks or records as each call
 * asks. HaRmi is given a single up pair on that port, so FileUtil's calls reach the proxy. Tests
 * drive the primary side (scan, compare, then send, delete or resend) and then inspect the standby
 * folder and the recorded lists. standbyList, refusedDeletes and failingSends shape the answers;
 * made and deleteAsked record the requests.
 */
package com.hs.ha.monitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.ha.HaRmi;
import com.hs.ha.rmi.PairMessageService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * File synchronisation between the HA pair: the primary scans its folders, compares them with the
 * standby's list and sends new and changed files (in 1 MiB batches, under a temporary ".ha!" name
 * that the standby renames when the finish mark comes) or has deleted ones removed. The standby is
 * reached over RMI, as the service does; here it is a stand-in on 127.0.0.1 that keeps its copy in
 * another folder and hands the marks to a FileUtil of that folder.
 */
public class FileUtilTest {

    private static final String SEP = File.separator;

    private File base;
    private String primary;
    private String standby;
    private Registry registry;
    private PairMessageService standIn;

    /** what the standby lists, what it was asked to create and delete, what it refuses to delete */
    private final Map<String, FileInfo> standbyList = new HashMap<String, FileInfo>();
    /**
     * Synchronised because RMI threads add to these lists while the test thread reads them.
     */
    private final List<String> made = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> deleteAsked = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Returned from deleteFiles as the entries the standby did not delete.
     */
    private final Map<String, FileInfo> refusedDeletes = new HashMap<String, FileInfo>();
    /**
     * Rooted at the standby folder; it handles the finish marks as the service's standby side
     * would.
     */
    private FileUtil standbyUtil;
    /** how many of the next batches the standby fails to take */
    private int failingSends;

    @Before
    public void setUp() throws Exception {
        base = Files.createTempDirectory("hasync").toFile();
        primary = new File(base, "primary").getPath() + SEP;
        standby = new File(base, "standby").getPath() + SEP;
        new File(primary).mkdirs();
        new File(standby).mkdirs();
        // Built before the registry exists; markFile calls reach it from RMI threads.
        standbyUtil = new FileUtil(standby);

        // Stubs exported after this point name 127.0.0.1.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        int port;
        // The socket is closed again before the registry takes its port, which avoids a fixed port
        // shared between runs.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        registry = LocateRegistry.createRegistry(port);
        standIn = (PairMessageService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PairMessageService.class},
                (proxy, method, args) -> standby(method.getName(), args, method.getReturnType()));
        // Port 0 exports on an anonymous port; only the registry needs the known one.
        registry.bind("messageService", UnicastRemoteObject.exportObject(standIn, 0));
        HaRmi.getInstance().setHeartUpRmiList(new ArrayList<HaRmi.RmiConfig>());
        // An empty list followed by one up pair makes this registry the message endpoint, since
        // the first up pair is the endpoint.
        HaRmi.getInstance().resetHeartUpRmiList("127.0.0.1", "127.0.0.1", port, "up");
    }

    @After
    public void tearDown() throws Exception {
        HaRmi.getInstance().setHeartUpRmiList(new ArrayList<HaRmi.RmiConfig>());
        // Recomputes the endpoint from the emptied list, so it becomes null and no later test
        // reaches this unexported registry.
        HaRmi.getInstance().setMessageRmiConfig();
        UnicastRemoteObject.unexportObject(standIn, true);
        UnicastRemoteObject.unexportObject(registry, true);
        try (Stream<Path> walk = Files.walk(base.toPath())) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    /** the standby's side of the calls the primary makes */
    @SuppressWarnings("unchecked")
    private Object standby(String name, Object[] args, Class<?> returnType) throws IOException {
        // Only a String first argument is a path. The primary root prefix is swapped for the
        // standby's, e.g. <base>/primary/sub/ becomes <base>/standby/sub/; other calls get null.
        String path = args != null && args.length > 0 && args[0] instanceof String ? ((String) args[0]).replace(primary, standby) : null;
        switch (name) {
            case "getRemoteFileMap":
                // A copy, so changes made by FileUtil cannot alter the test's map.
                return new HashMap<String, FileInfo>(standbyList);
            case "remoteFileDirectoryExist":
                return true;
            case "makeDir":
                // mkdir creates only the last level; the parent must already exist.
                return new File(path + args[1]).mkdir();
            case "makeFile":
                made.add((String) args[1]);
                // Creates or truncates the file under the name given, which is the temporary name,
                // so a resend starts from an empty file.
                new FileOutputStream(path + args[1]).close();
                return true;
            case "sendFileByte":
                // Refuses that many batches, counting down, without writing them.
                if (failingSends > 0) {
                    failingSends--;
                    return false;
                }
                List<byte[]> chunks = (List<byte[]>) args[2];
                try (OutputStream out = new FileOutputStream(path + args[1], true)) {
                    for (int i = 0; i < chunks.size(); i++) {
                        // Opened for appending, so each batch extends the file. Every buffer but
                        // the last is written whole; the last only up to args[3], its count of
                        // valid bytes. For example, a final buffer holding 100 valid bytes writes
                        // 100.
                        out.write(chunks.get(i), 0, i == chunks.size() - 1 ? (Integer) args[3] : chunks.get(i).length);
                    }
                }
                return true;
            case "markFile":
                // The standby FileUtil takes the mark; test one expects the finished copy to carry
                // the primary's modification time.
                return standbyUtil.markAcceptFile((String) args[1], path, (Integer) args[2], (Long) args[3]);
            case "deleteFiles":
                deleteAsked.addAll(((Map<String, FileInfo>) args[1]).keySet());
                // An empty map means every file was deleted; entries left in it are reported back
                // as refused.
                return new HashMap<String, FileInfo>(refusedDeletes);
            default:
                // Any other call gets false for a boolean result and null otherwise.
                return returnType == boolean.class ? Boolean.FALSE : null;
        }
    }

    private static File file(String dir, String name, byte[] content) throws IOException {
        File f = new File(dir + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content);
        return f;
    }

    /**
     * The name and folder form the list keys the tests build, such as FILE_TYPE + "gone.txt_" +
     * folder path.
     */
    private static FileInfo info(File f, String root, long modifyDate) {
        FileInfo fi = new FileInfo();
        fi.setName(f.getName());
        fi.setPath(root);
        fi.setType(FileUtil.FILE_TYPE);
        fi.setModifyDate(modifyDate);
        return fi;
    }

    @Test
    public void newFilesReachTheStandbyIntactWithTheirDates() throws Exception {
        // 1 MiB + 100 bytes needs two batches: one full MiB, then 100 bytes.
        byte[] big = new byte[1024 * 1024 + 100];
        new Random(7).nextBytes(big);
        File a = file(primary, "a.txt", "hello".getBytes("UTF-8"));
        File bigFile = file(primary, "big.bin", big);
        file(primary, "empty.txt", new byte[0]);
        new File(primary + "sub").mkdir();
        // A leftover temporary file, which the scan is expected to skip.
        file(primary, "copy.bin" + FileUtil.POSTFIX, new byte[3]);
        a.setLastModified(1500000000000L);

        FileUtil util = new FileUtil(primary);
        assertTrue(util.readAllFilesInfo());
        util.compareDeleteFilesInfo();
        util.compareSendFilesInfo();
        // 4 entries are a.txt, big.bin, empty.txt and the folder sub; the temporary file is not
        // among them.
        assertEquals(4, util.getSendFileMapSize());
        util.sendFiles();

        assertEquals(0, util.getFailedFileMapSize());
        assertEquals("hello", new String(Files.readAllBytes(new File(standby + "a.txt").toPath()), "UTF-8"));
        assertEquals(1500000000000L, new File(standby + "a.txt").lastModified());
        assertArrayEquals(big, Files.readAllBytes(new File(standby + "big.bin").toPath()));
        assertEquals(bigFile.lastModified(), new File(standby + "big.bin").lastModified());
        assertEquals(0, new File(standby + "empty.txt").length());
        assertTrue(new File(standby + "sub").isDirectory());
        // The standby holds no temporary name after the marks, so each file was renamed.
        assertEquals(new HashSet<String>(Arrays.asList("a.txt", "big.bin", "empty.txt", "sub")),
                new HashSet<String>(Arrays.asList(new File(standby).list())));

        // nothing new on the next comparison
        util.compareSendFilesInfo();
        // Sent files count as the standby's now, so an unchanged folder yields nothing to send.
        assertEquals(0, util.getSendFileMapSize());
    }

    @Test
    public void fileWithAFailedBatchIsNotFinishedButResentWhole() throws Exception {
        byte[] big = new byte[1024 * 1024 + 100];
        new Random(3).nextBytes(big);
        file(primary, "big.bin", big);
        FileUtil util = new FileUtil(primary);
        assertTrue(util.readAllFilesInfo());
        util.compareSendFilesInfo();

        // the first 1 MiB batch does not reach the standby, the rest would
        failingSends = 1;
        util.sendFiles();
        assertFalse(new File(standby + "big.bin").exists());
        assertEquals(1, util.getFailedFileMapSize());

        failingSends = 1;
        // The resend fails the same way, and the file stays in the failed map.
        util.resendFailedFiles();
        assertFalse(new File(standby + "big.bin").exists());
        assertEquals(1, util.getFailedFileMapSize());

        // With no refusals left, the resend starts again from makeFile and sends all batches.
        util.resendFailedFiles();
        assertEquals(0, util.getFailedFileMapSize());
        assertArrayEquals(big, Files.readAllBytes(new File(standby + "big.bin").toPath()));
    }

    @Test
    public void changedFilesAreSentByDateAndConfigurationRules() throws Exception {
        String conf = primary + "components" + SEP + "antiddos_collector" + SEP + "conf" + SEP;
        // A minute in the past, so the ±5 s standby dates below stay clear of the current time.
        long now = System.currentTimeMillis() - 60000;
        String[] names = {"db.conf", "app.conf", "old.conf", "same.conf", "collector_service_ip"};
        for (String n : names) {
            file(conf, n, n.getBytes("UTF-8")).setLastModified(now);
        }
        // Standby dates for db.conf and app.conf are newer, old.conf older and same.conf equal;
        // collector_service_ip has no standby entry.
        long[] standbyDates = {now + 5000, now + 5000, now - 5000, now};
        for (int i = 0; i < standbyDates.length; i++) {
            standbyList.put(FileUtil.FILE_TYPE + names[i] + "_" + conf, info(new File(conf + names[i]), conf, standbyDates[i]));
        }
        new File(standby + "components" + SEP + "antiddos_collector" + SEP + "conf").mkdirs();

        FileUtil util = new FileUtil(conf);
        assertTrue(util.readAllFilesInfo());
        util.compareSendFilesInfo();
        util.sendFiles();
        // db.conf goes on any difference, other files only when newer; the collector address never
        assertEquals(new HashSet<String>(Arrays.asList("db.conf.ha!", "old.conf.ha!")), new HashSet<String>(made));

        // a keystore file under the sdp folder goes on any difference; a file the standby lacks there is not sent
        made.clear();
        String sdp = primary + "bin" + SEP + "etc" + SEP + "config" + SEP + "sdp" + SEP;
        file(sdp, "keystore.txt", new byte[] {1}).setLastModified(now);
        file(sdp, "new.txt", new byte[] {2});
        standbyList.clear();
        // The standby's keystore.txt is 5 s newer, yet it is sent; new.txt, absent there, is not.
        standbyList.put(FileUtil.FILE_TYPE + "keystore.txt_" + sdp, info(new File(sdp + "keystore.txt"), sdp, now + 5000));
        new File(standby + "bin" + SEP + "etc" + SEP + "config" + SEP + "sdp").mkdirs();
        FileUtil sdpUtil = new FileUtil(sdp);
        assertTrue(sdpUtil.readAllFilesInfo());
        sdpUtil.compareSendFilesInfo();
        sdpUtil.sendFiles();
        assertEquals(Collections.singletonList("keystore.txt.ha!"), made);
    }

    @Test
    public void deletedFilesAreRemovedOnStandbyAndRefusedOnesRetried() throws Exception {
        File gone = file(primary, "gone.txt", new byte[] {1});
        file(primary, "kept.txt", new byte[] {2});
        FileUtil util = new FileUtil(primary);
        util.readAllFilesInfo();
        // Two scans with nothing removed in between leave nothing to delete.
        util.readAllFilesInfo();
        util.compareDeleteFilesInfo();
        assertEquals(0, util.getDeleteFileMapSize());

        assertTrue(gone.delete());
        util.readAllFilesInfo();
        util.compareDeleteFilesInfo();
        // A scan after the deletion finds the one file that vanished.
        assertEquals(1, util.getDeleteFileMapSize());

        String key = FileUtil.FILE_TYPE + "gone.txt_" + primary;
        refusedDeletes.put(key, info(gone, primary, 0));
        util.deleteFiles();
        // The standby was asked once and refused, so the entry stays queued and deleting is over.
        assertEquals(Collections.singletonList(key), deleteAsked);
        assertEquals(1, util.getDeleteFileMapSize());
        assertFalse(util.isDeleting());

        refusedDeletes.clear();
        util.deleteFiles();
        assertEquals(0, util.getDeleteFileMapSize());
        // The retry asks again with the same key, and the queue empties once nothing is refused.
        assertEquals(Arrays.asList(key, key), deleteAsked);
    }

    @Test
    public void failedFileIsResentUntilItIsGone() throws Exception {
        file(primary, "again.txt", "retry".getBytes("UTF-8"));
        FileUtil util = new FileUtil(primary);
        util.resendAFile("again.txt", primary);
        util.resendAFile("again.txt", primary);
        util.resendAFile("lost.txt", primary);
        // The repeated name counts once and a missing file still counts, giving 2.
        assertEquals(2, util.getFailedFileMapSize());

        util.resendFailedFiles();
        // Both leave the map: again.txt is sent, and lost.txt, which no longer exists, is dropped.
        assertEquals(0, util.getFailedFileMapSize());
        assertEquals("retry", new String(Files.readAllBytes(new File(standby + "again.txt").toPath()), "UTF-8"));
        assertEquals(Collections.singletonList("again.txt.ha!"), made);
    }

    @Test
    public void standbyListsItsFilesAndClearsTemporaryOnes() throws Exception {
        file(standby, "a.txt", new byte[] {1});
        file(standby, "sub" + SEP + "inner.txt", new byte[] {2});
        file(standby, "half.bin" + FileUtil.POSTFIX, new byte[] {3});
        file(standby, "sub" + SEP + "part.txt" + FileUtil.POSTFIX, new byte[] {4});
        file(standby, "name.ha!.txt", new byte[] {5});

        Set<String> keys = standbyUtil.getLocalFileMap().keySet();
        // Temporary files are left out; name.ha!.txt stays because it only contains the postfix.
        // sub is keyed as a folder, and inner.txt under its own folder.
        assertEquals(new HashSet<String>(Arrays.asList(FileUtil.FILE_TYPE + "a.txt_" + standby,
                FileUtil.FILE_TYPE + "name.ha!.txt_" + standby, FileUtil.DOCUMENT_TYPE + "sub_" + standby,
                FileUtil.FILE_TYPE + "inner.txt_" + standby + "sub" + SEP)), keys);

        // Recurses into sub, removing temporary files at every level and nothing else.
        standbyUtil.deleteCurrentFolderHaTempFiles(standby);
        assertFalse(new File(standby + "half.bin" + FileUtil.POSTFIX).exists());
        assertFalse(new File(standby + "sub" + SEP + "part.txt" + FileUtil.POSTFIX).exists());
        assertTrue(new File(standby + "name.ha!.txt").exists());
        assertTrue(new File(standby + "sub" + SEP + "inner.txt").exists());

        // a mark naming a place outside the synchronised folder is refused
        assertFalse(standbyUtil.markAcceptFile("x.txt" + FileUtil.POSTFIX, standby + ".." + SEP, 0, 0));
        // A FileUtil without a root refuses every mark.
        assertFalse(new FileUtil(null).markAcceptFile("x.txt" + FileUtil.POSTFIX, standby, 0, 0));
    }
}
