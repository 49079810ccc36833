package com.hs.atic.collector.init;

import static org.junit.Assert.assertEquals;

import com.hs.atic.collector.db.DBConnPool;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * The collector's schema (sql/collector.sql, as setup.sh made the database) against the collector's
 * own statements: every whole SELECT (with its FROM), INSERT, UPDATE or DELETE that a class of the
 * collector or of its services holds as a constant is prepared by the server, which checks its tables and columns. Statements that are
 * only parts (completed at run time) do not parse and are passed over; the tables that no schema
 * holds are the one the collector makes itself (atic_zone_security) and those of classes that
 * nothing calls (the CAR, per-minute sum and in-attack tables).
 */
public class CollectorSchemaTest {

    private static final String NOT_IN_SCHEMA =
            "(?s).*\\b(?i:atic_zone_security|atic_(dev|ip|zone)_car(_h)?|atic_min_sum_\\w+|atic_(ip|zone)_in_attack)\\b.*";

    @Test
    public void statementsOfTheCollectorFindTheirTablesAndColumns() throws Exception {
        Path classes = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath()
                .resolve("com/hs/atic");
        Path collector = classes.resolve("collector");
        Path services = classes.resolve("rmi/impl");
        List<String> failures = new ArrayList<String>();
        int prepared = 0;
        try (Connection con = DBConnPool.getConnection(); Statement st = con.createStatement();
                PreparedStatement set = con.prepareStatement("SET @q = ?");
                Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")
                    && (f.startsWith(collector) || f.startsWith(services)))::iterator) {
                for (String sql : strings(file.toFile())) {
                    String head = sql.trim().toLowerCase(Locale.ROOT);
                    if (!head.matches("(?s)(select.*\\bfrom|insert|update|delete)\\b.*") || sql.indexOf('\u0001') >= 0
                            || sql.matches(NOT_IN_SCHEMA)) {
                        continue;
                    }
                    set.setString(1, sql);
                    set.execute();
                    try {
                        st.execute("PREPARE s FROM @q");
                        prepared++;
                    } catch (SQLException e) {
                        // 1146 no such table, 1054 no such column, 1176 no such index; others are parts
                        if (e.getErrorCode() == 1146 || e.getErrorCode() == 1054 || e.getErrorCode() == 1176) {
                            failures.add(classes.relativize(file) + ": " + sql + " -> " + e.getMessage());
                        }
                    }
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        System.out.println(prepared + " statements prepared");
    }

    /** The string constants of a class file (its constant pool's CONSTANT_String entries). */
    private static List<String> strings(File classFile) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(classFile))) {
            in.readLong();
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            List<Integer> strings = new ArrayList<Integer>();
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1:
                        utf8[i] = in.readUTF();
                        break;
                    case 8:
                        strings.add(in.readUnsignedShort());
                        break;
                    case 7: case 16: case 19: case 20:
                        in.readUnsignedShort();
                        break;
                    case 15:
                        in.readUnsignedByte();
                        in.readUnsignedShort();
                        break;
                    case 5: case 6:
                        in.readLong();
                        i++;
                        break;
                    default:
                        in.readInt();
                }
            }
            List<String> result = new ArrayList<String>();
            for (int index : strings) {
                result.add(utf8[index]);
            }
            return result;
        }
    }
}
