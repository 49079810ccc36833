/*
 * Turns command templates and per-command parameter maps into finished command-line strings.
 * translate looks up the template for each parameter set and lowercases its keys. translateCommand
 * then normalizes the template: it adds a trailing space, collapses whitespace and lowercases it.
 * It checks required variables through CommandUtil, substitutes encoded values and drops empty
 * groups. Optional [] and alternative {} groups are resolved through delUnreplacedVariable,
 * delInnerBracket, delMidBracket and delBigBracket. Back in translate, the marker words are
 * expanded and CommandUtil.charDecode restores the value characters. Values must stay encoded
 * until every bracket step is done, and the CommandUtil instance is the only state kept between
 * calls.
 */
package com.huawei.atic.secservice.policyengine.commandengine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.policyengine.commandbean.Command;
import com.huawei.atic.secservice.policyengine.commandbean.CommandTemplate;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.policyengine.commandutil.CommandUtil;
import com.huawei.atic.secservice.policyengine.commandutil.ParseException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandTranslate {
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Shared helper whose charEncode and charDecode calls must pair up within one translate call,
     * plus whitespace collapsing and the required-variable check.
     */
    private CommandUtil commandUtil = new CommandUtil();
    
    /**
     * Replaces CR and LF with '_' so a logged template or parameter map stays on one log line;
     * null yields an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * Produces at most one command line per CmdParam, in list order. A blank or unknown command ID
     * throws ParseException 200 and aborts the whole call, so no partial list is returned. A
     * parameter map that is not a HashMap is only logged and skipped, and results that are blank
     * after trimming are dropped, so the output can be shorter than paramList.
     */
    public List<String> translate(CommandTemplate commandTemplateBean, List<CmdParam> paramList) {
        // 遍历每一个command对象，并利用每个Command对象获取相应的参数值
        // 将参数值进行转化后填入command的实例化字符串中，最后存到arraylist中
        LOGGER.info("Enter CommandTranslate.translate : ");
        HashMap<String, String> tempMap = null;
        String cliStr = "";
        List<String> cliList = new ArrayList<String>();
        
        Command commandBean = null;
        for (int i = 0; i < paramList.size(); i++) {
            CmdParam cmdParam = paramList.get(i);
            String cmdID = cmdParam.getCmdID();
            if (cmdID == null || cmdID.trim().equals("")) {
                LOGGER.info("cmdId is null");
                throw new ParseException(200, "cmdId is null or empty");
            }
            
            commandBean = commandTemplateBean.getCommand(cmdID);
            if (commandBean == null) {
                LOGGER.info("Template item ID is not exist in the template : " + cmdID);
                throw new ParseException(200, "Template item ID is not exist in the template : " + cmdID);
            }
            LOGGER.info("cmdId : " + cmdID + "cmdParams passed in : "
                + getcleanedMessage(cmdParam.getParams().toString()));
            Map<String, String> params = cmdParam.getParams();
            if (params instanceof HashMap) {
                tempMap = (HashMap)params;
                // 所有key转化成小写
                Map<String, String> paramMap = new HashMap<String, String>();
                // Keys are lowercased because translateCommand lowercases the template; if two
                // keys differ only in case, the one put last overwrites the other.
                for (Map.Entry<String, String> entry : tempMap.entrySet()) {
                    String tempKey = entry.getKey().toLowerCase(Locale.ENGLISH);
                    paramMap.put(tempKey, entry.getValue());
                }
                LOGGER.info("paramsMap after lowercase : " + getcleanedMessage(paramMap.toString()));
                LOGGER.info("current template item : " + getcleanedMessage(commandBean.getCommandContent()));
                
                cliStr = translateCommand(commandBean, paramMap);
                // These markers are expanded only after bracket processing. Expanding them earlier
                // would let the inserted separators and underscores go through the bracket and
                // whitespace rules. They are expanded before the values are decoded, so a marker
                // word inside a value stays text. All three patterns are regexes, but they are
                // plain words, so they match literally.
                cliStr = dealLineSeparator(cliStr);
                cliStr = dealHiddenSytem(cliStr);
                cliStr = dealHiddenView(cliStr);
                // Decoding runs last, so brackets, '$' and marker words inside values are restored
                // only after all bracket processing and marker expansion is finished.
                cliStr = commandUtil.charDecode(cliStr);
                if (!"".equals(cliStr.trim())) {
                    cliList.add(cliStr);
                }
            }
            else {
                LOGGER.error("params is not HashMap.");
            }
        }
        LOGGER.info("Leave CommandTranslate.translate");
        return cliList;
    }
    
    private String dealLineSeparator(String cmdStr) {
        String separator = System.getProperty("line.separator");
        // The marker "lineseparatortmp" becomes the platform line separator; in a value the same
        // word was split by charEncode into "lineseparatorvariabletmp", so it is not matched.
        return cmdStr.replaceAll("lineseparatortmp", separator);
    }
    
    private String dealHiddenSytem(String cmdStr) {
        String separator = System.getProperty("line.separator");
        // With separator "\n" the marker expands to "_\n_Security\nsystem", that is, the three
        // lines "_", "_Security" and "system".
        String hiddensystemCmd = "_" + separator + "_" + "Security" + separator + "system";
        return cmdStr.replaceAll("hiddensystem", hiddensystemCmd);
    }
    
    private String dealHiddenView(String cmdStr) {
        String separator = System.getProperty("line.separator");
        // With separator "\n" the marker expands to the two lines "_" and "_Security".
        String hiddensystemCmd = "_" + separator + "_" + "Security";
        return cmdStr.replaceAll("hiddenview", hiddensystemCmd);
    }
    
    /**
     * Each key must be a letter followed by up to 63 letters, digits, '_' or '-', otherwise
     * ParseException 109 is thrown. The value is encoded so that its own brackets, '|', '$' and
     * marker words cannot be read as template syntax.
     */
    private String replaceVariable(String commandStr, Map<String, String> paramMap) {
        String commandTplStr = commandStr;
        String keyStr;
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            keyStr = entry.getKey();
            // Keys arrive lowercased from translate, so upper-case letters never reach this check;
            // a 65-character key, or one starting with a digit or '-', fails.
            if (!keyStr.matches("^[a-zA-Z][a-zA-Z0-9_-]{0,63}$")) {
                LOGGER.info("variable name is illegal which must begin with char、number、-_ and the length must not greater than 64");
                throw new ParseException(
                    109,
                    "variable name is illegal which must begin with char、number、-_ and the length must not greater than 64");
            }
            // A placeholder is replaced only when followed by a space, ']', '}' or '|', and the
            // space appended in translateCommand covers one at the very end. Because the delimiter
            // must follow the full name, "$ip" does not touch "$ipmask ".
            commandTplStr = commandTplStr.replace(
                "$" + keyStr.toLowerCase(Locale.ENGLISH) + " ",
                commandUtil.charEncode(entry.getValue()) + " ");
            commandTplStr = commandTplStr.replace(
                "$" + keyStr.toLowerCase(Locale.ENGLISH) + "]",
                commandUtil.charEncode(entry.getValue()) + "]");
            commandTplStr = commandTplStr.replace(
                "$" + keyStr.toLowerCase(Locale.ENGLISH) + "}",
                commandUtil.charEncode(entry.getValue()) + "}");
            commandTplStr = commandTplStr.replace(
                "$" + keyStr.toLowerCase(Locale.ENGLISH) + "|",
                commandUtil.charEncode(entry.getValue()) + "|");
        }        
        return commandTplStr;
    }
    
    private String translateCommand(Command commandBean, Map<String, String> paramMap) {
        String commandTplStr = commandBean.getCommandContent();
        // The trailing space lets a placeholder at the end of the template match the "$name " form
        // in replaceVariable, and collapsing whitespace next leaves exactly one space after each
        // placeholder.
        commandTplStr = commandTplStr + " ";
        StringBuffer tplBuffer = null;
        // 将相邻空格当成一个空格
        commandTplStr = commandUtil.changeTabToSpace(commandTplStr);
        // 全转化成小写
        commandTplStr = commandTplStr.toLowerCase(Locale.ENGLISH);
        
        // 判断传输进来的参数能否适用于当前命令行模板，若满足条件，返回true，否则抛出异常
        commandUtil.validNeedVar(commandTplStr, paramMap);
        // 用相应的paramaters对该commandTplStr进行处理
        // paramaters是包含参数的map
        // 遍历map的key和value
        // 将key添上美元符号，在commandTplStr中寻找相应的占位符
        // 然后将$+keyStr及其后的分隔符进行替换处理
        
        commandTplStr = replaceVariable(commandTplStr, paramMap);
        
        // Each "[ ]" holding only whitespace is cut out, and matching restarts on the new string
        // because the old matcher's positions no longer fit; braces are left to the later steps.
        Pattern pEdge = Pattern.compile("\\[\\s*\\]");
        Matcher mEdge = pEdge.matcher(commandTplStr);
        // 对中括号[]内为空的情况进行删除操作
        int startIndex;
        int endIndex;
        while (mEdge.find()) {
            startIndex = mEdge.start();
            endIndex = mEdge.end();
            tplBuffer = new StringBuffer(commandTplStr.substring(0, startIndex));
            commandTplStr = tplBuffer.append(commandTplStr.substring(endIndex)).toString();
            mEdge = pEdge.matcher(commandTplStr);
        }
        // 对没有被替换掉的参数进行删除操作
        
        String cliStr = delUnreplacedVariable(commandTplStr);
        
        LOGGER.info("current cliStr : " + getcleanedMessage(cliStr));
        return cliStr;
    }
    
    /**
     * 删除模板中未被替换掉的占位符
     * 
     * @param commandStr
     * @return
     */
    private String delInnerBracket(String commandStr) {
        String commandTplStr = commandStr;
        // Each pattern matches only an innermost group, one with no bracket of either kind inside,
        // and at most one [] and one {} group is handled per call. Nested groups are therefore
        // resolved from the inside out over successive passes of delUnreplacedVariable.
        Pattern pMidBracket = Pattern.compile("\\[[^\\[\\]\\{\\}]+\\]");
        Pattern pBigBracket = Pattern.compile("\\{[^\\[\\]\\{\\}]+\\}");
        Matcher mMid = pMidBracket.matcher(commandTplStr);
        
        if (mMid.find()) {
            commandTplStr = delMidBracket(mMid, commandTplStr);
        }
        Matcher mBig = pBigBracket.matcher(commandTplStr);
        if (mBig.find()) {
            commandTplStr = delBigBracket(mBig, commandTplStr);
        }
        return commandTplStr;
    }
    
    private String delBigBracket(Matcher mBig, String commandTplStr) {
        String commandTplStrInner = commandTplStr;
        int startIndex = mBig.start();
        int endIndex = mBig.end();
        String mg = mBig.group();
        // 寻找大括号中的非占位符常量，若存在非占位符常量，则留下，否则用临时占位符替换整个括号
        // 通过“|”分割字符串
        String tmpMg = mg.substring(1, mg.length() - 1);
        // split drops trailing empty strings, so "{a|}" yields only "a". In "{-p|$port}" only "-p"
        // is constant, so the group becomes "-p". Several constants are joined with nothing
        // between them, so "{a|b}" becomes "ab".
        String[] strArr = tmpMg.split("\\|");
        boolean hasConst = false;
        StringBuffer tempConstAll = new StringBuffer("");
        List<String> tempConst = new ArrayList<String>();
        for (int i = 0; i < strArr.length; i++) {
            if (strArr[i].indexOf("$") == -1) {
                hasConst = true;
                tempConst.add(strArr[i]);
            }
        }
        StringBuffer tplStrBuffer = null;
        if (hasConst == true) {
            for (int m = 0; m < tempConst.size(); m++) {
                tempConstAll.append(tempConst.get(m));
            }
            tplStrBuffer = new StringBuffer(commandTplStrInner.substring(0, startIndex));
            commandTplStrInner =
                tplStrBuffer.append(tempConstAll).append(commandTplStrInner.substring(endIndex)).toString();
        }
        else {
            StringBuffer tmpBuffer = new StringBuffer("$tmpVar");
            // With no constant alternative, the group becomes "$tmpVar" followed by the current
            // time in milliseconds minus its first five digits. The '$' makes an enclosing group
            // treat this text as a variable: "[-x {$a|$b}]" becomes "[-x $tmpVarNNN]", which
            // delMidBracket then removes whole. replace changes every identical copy of the group.
            commandTplStrInner = commandTplStrInner.replace(mg,tmpBuffer.append(String.valueOf(new Date().getTime()).substring(5)).toString());
        }
        return commandTplStrInner;
    }
    
    private String delMidBracket(Matcher mMid, String commandTplStr) {
        String commandTplStrInner = commandTplStr;
        int startIndex = mMid.start();
        int endIndex = mMid.end();
        String mg = mMid.group();
        String tmpMg = mg.substring(1, mg.length() - 1);
        String[] strArr = tmpMg.split("\\|");
        // 寻找中括号中的非占位符常量，若存在非占位符常量，则留下，否则删除整个括号
        // 通过“|”分割字符串
        boolean hasConst = false;
        StringBuffer tempConstAll = new StringBuffer();
        StringBuffer pipeline = new StringBuffer();
        // A blank first alternative puts "| " in front of the constants kept. In "[ |-f]" the
        // parts are " " and "-f", and the blank part has no '$' so it also counts as a constant,
        // giving "|  -f".
        if (strArr[0].trim().equals("")) {
        	pipeline.append("| ");
        }
        // Alternatives holding a '$' are dropped and the constants are joined directly, so
        // "[-a|$v]" becomes "-a" and "[-a|-b]" becomes "-a-b".
        for (int i = 0; i < strArr.length; i++) {
            if (strArr[i].indexOf("$") == -1) {
                hasConst = true;
                if (0 != pipeline.length()) {
                    tempConstAll.append(pipeline);
                    pipeline = new StringBuffer();
                }
                tempConstAll.append(strArr[i]);
            }
        }
        
        StringBuffer tplStrBuffer = null;
        if (hasConst == true) {
            tplStrBuffer = new StringBuffer(commandTplStrInner.substring(0, startIndex));
            commandTplStrInner =
                tplStrBuffer.append(tempConstAll).append(commandTplStrInner.substring(endIndex)).toString();
        }
        else {
            // 删除中括号和其中包含的所有内容
            commandTplStrInner = commandTplStrInner.replace(mg, "");
        }
        return commandTplStrInner;
    }
    
    /**
     * Recurses until no '[' or '{' remains, or until a pass removes or rewrites no group, as with
     * crossed brackets; the recursion depth grows with the number of groups.
     */
    private String delUnreplacedVariable(String commandStr) {
        String commandTplStr = commandStr;

        // Only opening brackets are checked, so a stray ']' or '}' alone also ends the recursion
        // here.
        if (commandTplStr.indexOf("[") == -1 && commandTplStr.indexOf("{") == -1) {
            return commandTplStr;
        }
        commandTplStr = delInnerBracket(commandTplStr);
        // Removes groups emptied by the inner step, so an outer group that held only them can be
        // resolved on the next pass.
        commandTplStr = commandTplStr.replace("[]", "").replace("{}", "");
        if (commandTplStr.equals(commandStr)) {
            return commandTplStr;
        }
        commandTplStr = delUnreplacedVariable(commandTplStr);

        return commandTplStr;
    }
    
}
