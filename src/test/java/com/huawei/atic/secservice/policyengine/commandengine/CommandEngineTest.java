/*
 * Builds small command templates in memory and drives CommandTranslate, CommandUtil and
 * CommandParser with them. translate turns CmdParam lists into command lines, validCommandTplStr
 * checks template syntax, and doParse reads CmdParam lists back out of device text. The template
 * and param helpers turn flat argument pairs into the beans. trimmed strips edge whitespace from
 * each generated line before comparison, and code turns an expected ParseException into its error
 * code. Log configuration runs once before any test.
 */
package com.huawei.atic.secservice.policyengine.commandengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;
import com.huawei.atic.secservice.policyengine.commandbean.Command;
import com.huawei.atic.secservice.policyengine.commandbean.CommandTemplate;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.policyengine.commandutil.CommandUtil;
import com.huawei.atic.secservice.policyengine.commandutil.ParseException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The command engine: device commands built from templates, and device output parsed back. */
public class CommandEngineTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // Configures log4j only when no default appender is known yet, so a second test class in
        // the same JVM keeps the first setup; the log file goes into a fresh temporary directory.
        if (LogUtil.getInstance().getAticDefaultAppender() == null) {
            Properties p = new Properties();
            p.setProperty("log4j.logger.test.setup", "INFO, ATIC_CORE_BASE");
            p.setProperty("log4j.appender.ATIC_CORE_BASE", ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.File",
                new File(Files.createTempDirectory("logs").toFile(), "ATIC_CORE_BASE.log").getPath());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.layout", "org.apache.log4j.PatternLayout");
            PropertyConfigurator.configure(p);
        }
    }

    /**
     * Reads the arguments as id, content pairs, one Command each; an odd count fails with
     * ArrayIndexOutOfBoundsException on the missing content.
     */
    private static CommandTemplate template(String... idAndContent) {
        CommandTemplate t = new CommandTemplate();
        for (int i = 0; i < idAndContent.length; i += 2) {
            Command c = new Command();
            c.setId(idAndContent[i]);
            c.setCommandContent(idAndContent[i + 1]);
            t.addCommand(c);
        }
        return t;
    }

    /**
     * Keys and values alternate after the id; a repeated key keeps its last value.
     */
    private static CmdParam param(String id, String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        CmdParam p = new CmdParam();
        p.setCmdID(id);
        p.setParams(m);
        return p;
    }

    /**
     * Lines are compared only after trimming, so leading or trailing whitespace in translate's
     * output does not affect the assertions.
     */
    private static List<String> trimmed(List<String> cli) {
        List<String> out = new ArrayList<>();
        for (String c : cli) {
            out.add(c.trim());
        }
        return out;
    }

    /**
     * ParseException must be unchecked, since the Runnable lambdas throw it without a throws
     * clause; any other exception propagates and fails the test.
     */
    private static int code(Runnable r) {
        try {
            r.run();
        } catch (ParseException e) {
            return e.getErrorCode();
        }
        fail("no ParseException");
        // Never reached, because fail throws; the return only satisfies the compiler.
        return -1;
    }

    @Test
    public void translateFillsTemplatesInParameterOrder() {
        CommandTemplate t = template("vlan", "vlan $vlanId [description $desc]",
            "acl", "acl number $num {inbound|$dir}");
        // The output follows the parameter list, acl before vlan, not the template order. The key
        // VLANID still fills $vlanId, so names are expected to match without regard to case. With
        // no dir, the braces give their first alternative, inbound.
        List<String> cli = new CommandTranslate().translate(t,
            Arrays.asList(param("acl", "num", "3000"), param("vlan", "VLANID", "10", "desc", "web")));
        assertEquals(Arrays.asList("acl number 3000 inbound", "vlan 10 description web"), trimmed(cli));
    }

    @Test
    public void translateDropsUnfilledOptionsKeepsValueCharactersAndRejectsBadInput() {
        CommandTemplate t = template("vlan", "vlan   $vlanId\t[description $desc]");
        CommandTranslate tr = new CommandTranslate();
        // The template mixes three spaces and a tab, and desc is missing, so the whole bracketed
        // description part is dropped and only vlan 10 remains.
        List<String> bare = tr.translate(t, Arrays.asList(param("vlan", "vlanid", "10")));
        assertEquals(1, bare.size());
        assertEquals("vlan 10", bare.get(0).trim());
        // brackets, bars and dollars inside a value are not template syntax
        assertEquals(Arrays.asList("vlan 7 description a[b]|{c}$d"),
            trimmed(tr.translate(t, Arrays.asList(param("vlan", "vlanid", "7", "desc", "a[b]|{c}$d")))));

        // An unknown command id and a blank one are expected to get the same code.
        assertEquals(200, code(() -> tr.translate(t, Arrays.asList(param("nosuch", "vlanid", "1")))));
        assertEquals(200, code(() -> tr.translate(t, Arrays.asList(param(" ", "vlanid", "1")))));
        // a required variable without a value
        assertEquals(112, code(() -> tr.translate(t, Arrays.asList(param("vlan", "vlanid", " ")))));
        // parameter names start with a letter
        assertEquals(109, code(() -> tr.translate(t, Arrays.asList(param("vlan", "vlanid", "1", "9x", "2")))));
    }

    @Test
    public void translateMakesEveryRunOfSpacesOneSpace() {
        // Two and three spaces in the template each shrink to one in the output.
        CommandTemplate t = template("vlan", "vlan  $vlanId   description $desc");
        assertEquals(Arrays.asList("vlan 10 description web"),
            trimmed(new CommandTranslate().translate(t, Arrays.asList(param("vlan", "vlanid", "10", "desc", "web")))));
    }

    @Test
    public void translateExpandsLineMarkersOfTheTemplateButNotOfValues() {
        CommandTemplate t = template("vlan", "vlan $vlanId lineSeparatorTmp description $desc");
        // The marker in the template becomes System.lineSeparator() with its surrounding spaces
        // kept, while the lowercase marker text inside the desc value is copied unchanged.
        assertEquals(Arrays.asList("vlan 7 " + System.lineSeparator() + " description hiddenview lineseparatortmp"),
            trimmed(new CommandTranslate().translate(t,
                Arrays.asList(param("vlan", "vlanid", "7", "desc", "hiddenview lineseparatortmp")))));
    }

    @Test
    public void translateKeepsCrossedBracketsThatTheBracketCheckPasses() {
        CommandTemplate t = template("acl", "acl $num [in {$dir] out}");
        // Brackets that cross, [ then { then ] then }, pass the check and are written out
        // literally, with only $num and $dir filled.
        assertEquals(Arrays.asList("acl 3000 [in {x] out}"),
            trimmed(new CommandTranslate().translate(t, Arrays.asList(param("acl", "num", "3000", "dir", "x")))));
    }

    @Test
    public void templateCheckFindsBracketCharacterAndEmptyPartFaults() {
        CommandUtil u = new CommandUtil();
        // A valid template returns true. Each faulty one is expected to throw with its own code:
        // braces or brackets in the wrong order or left unclosed, non-ASCII characters, and empty
        // bracketed parts.
        assertTrue(u.validCommandTplStr("acl $num {inbound|[$dir]}"));
        assertEquals(100, code(() -> u.validCommandTplStr("acl }{")));
        assertEquals(101, code(() -> u.validCommandTplStr("acl ][")));
        assertEquals(102, code(() -> u.validCommandTplStr("acl {a")));
        assertEquals(103, code(() -> u.validCommandTplStr("acl [a")));
        assertEquals(106, code(() -> u.validCommandTplStr("acl \u4e2d")));
        assertEquals(107, code(() -> u.validCommandTplStr("acl \uff08a")));
        // A bracket pair holding only a space counts as empty, like {}.
        assertEquals(111, code(() -> u.validCommandTplStr("acl [ ]")));
        assertEquals(111, code(() -> u.validCommandTplStr("acl {}")));
    }

    @Test
    public void parseReadsParametersBackFromDeviceOutput() {
        CommandTemplate t = template("vlan", "vlan $vlanId [description $desc]",
            "ip", "ip address $ip $mask");
        t.getCommandTemplateParam().setBeginStr("#begin");
        t.getCommandTemplateParam().setEndStr("return");
        // Only text between #begin and return is parsed: the prompt line before and vlan 99 after
        // give nothing. The indented ip line still matches, and the unknown and blank lines are
        // skipped, leaving three results in row order.
        List<CmdParam> params = new CommandParser().doParse(
            "<fw>display\n#begin\nvlan 10 description web\n ip address 10.1.1.1 255.255.255.0\n"
                + "unknown line\n\nvlan 20\nreturn\nvlan 99\n", t);
        assertEquals(3, params.size());
        assertEquals("vlan", params.get(0).getCmdID());
        assertEquals("10", params.get(0).getParams().get("vlanId"));
        assertEquals("web", params.get(0).getParams().get("desc"));
        assertEquals("ip", params.get(1).getCmdID());
        assertEquals("10.1.1.1", params.get(1).getParams().get("ip"));
        assertEquals("255.255.255.0", params.get(1).getParams().get("mask"));
        assertEquals("20", params.get(2).getParams().get("vlanId"));
        // The second vlan row has no description, which may show as an absent key or a null value.
        assertFalse(params.get(2).getParams().containsKey("desc") && params.get(2).getParams().get("desc") != null);
    }

    @Test
    public void parsePicksTheTemplateWithTheLongestMatchingPrefix() {
        CommandTemplate t = template("any", "interface $name",
            "eth", "interface Eth-Trunk $id");
        // Both templates match the first row, and the one with the longer literal prefix,
        // interface Eth-Trunk, wins; the second row only fits interface $name.
        List<CmdParam> params = new CommandParser().doParse("interface Eth-Trunk 3\ninterface GE1/0/1\n", t);
        assertEquals(2, params.size());
        assertEquals("eth", params.get(0).getCmdID());
        assertEquals("3", params.get(0).getParams().get("id"));
        assertEquals("any", params.get(1).getCmdID());
        assertEquals("GE1/0/1", params.get(1).getParams().get("name"));
    }

    @Test
    public void parseKeepsTextWithoutTheBeginOrEndString() {
        CommandTemplate t = template("vlan", "vlan $vlanId [description $desc]");
        t.getCommandTemplateParam().setBeginStr("#begin");
        t.getCommandTemplateParam().setEndStr("return");
        // Without #begin, parsing starts at the first row and return still ends it; with neither
        // string, the whole text is read.
        List<CmdParam> params = new CommandParser().doParse("vlan 10 description web\nvlan 20\nreturn\n", t);
        assertEquals(2, params.size());
        assertEquals("10", params.get(0).getParams().get("vlanId"));
        assertEquals("20", params.get(1).getParams().get("vlanId"));
        // neither string in a short text
        params = new CommandParser().doParse("vlan 7\n", t);
        assertEquals(1, params.size());
        assertEquals("7", params.get(0).getParams().get("vlanId"));
    }

    @Test
    public void parseChoosesTheSquareBracketAlternativeFoundInTheData() {
        CommandTemplate t = template("acl", "acl $num [inbound $in|outbound $out] rule $id");
        // The data holds inbound, so only $in is set and out is absent from the map.
        List<CmdParam> params = new CommandParser().doParse("acl 3000 inbound 10 rule 5\n", t);
        assertEquals(1, params.size());
        Map<String, String> p = params.get(0).getParams();
        assertEquals("3000", p.get("num"));
        assertEquals("10", p.get("in"));
        assertFalse(p.containsKey("out"));
        assertEquals("5", p.get("id"));
    }

    @Test
    public void parseFindsABracketKeywordThatEndsTheRowOrIsNotInLowerCase() {
        CommandTemplate t = template("ip", "ip address {$ip $mask|dhcp-alloc}",
            "if", "interface {Eth-Trunk $id|GigabitEthernet $port}",
            "vlan", "vlan {$name|All}",
            "batch", "vlan batch $ids(repeat) description $desc");
        // dhcp-alloc ends its row, so the second alternative is chosen and no ip is set. Eth-Trunk
        // is found as written, and ALL in upper case, which leaves name unset. $ids(repeat)
        // gathers words until the keyword, found here as DESCRIPTION.
        List<CmdParam> params = new CommandParser().doParse(
            "ip address dhcp-alloc\ninterface Eth-Trunk 3\nvlan ALL\nvlan batch 1 2 DESCRIPTION web\n", t);
        assertEquals(4, params.size());
        // the keyword as the last word of the row
        assertFalse(params.get(0).getParams().containsKey("ip"));
        // the keyword as the template writes it, or in upper case
        assertEquals("3", params.get(1).getParams().get("id"));
        assertFalse(params.get(2).getParams().containsKey("name"));
        assertEquals("1 2", params.get(3).getParams().get("ids"));
        assertEquals("web", params.get(3).getParams().get("desc"));
    }
}
