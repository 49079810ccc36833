/*
 * Helpers for command templates: template checks, required-variable checks, whitespace collapsing
 * and the value encoding that CommandTranslate relies on. validCommandTplStr runs the bracket
 * balance, character range and empty group checks in that order. validNeedVar strips every bracket
 * group through the recursive delBracket before it looks for placeholders. charEncode and
 * charDecode work as a pair: values are encoded before they go into a template, and the whole
 * result is decoded once all template syntax has been processed.
 */
package com.huawei.atic.secservice.policyengine.commandutil;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandUtil {
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Returns the text after the last '/', so "conf/cmd.xml" gives "cmd.xml". Without a '/' the
     * whole path is returned, and a trailing '/' gives an empty string. Only '/' is treated as a
     * separator.
     */
    public static String getFileName(String xmlFilePath) {
        String fileName;
        int index = xmlFilePath.lastIndexOf("/");
        if (index == -1) {
            fileName = xmlFilePath;
        }
        else {
            fileName = xmlFilePath.substring(index).substring(1);
        }
        return fileName;
    }
    
    /**
     * 模板校验
     * 
     * @param commandTplStr
     * @return
     */
    public boolean validCommandTplStr(String commandTplStr) {
        // 判断大小括号之间的个数是否一一对应
        if (!validBracket(commandTplStr)) {
            // Each check throws ParseException rather than returning false, so the first failing
            // check decides the code: 100 to 103 for brackets, 106 or 107 for characters, and 111
            // for empty groups.
            return false;
        }
        
        // 判断有无中文和全角字符，如果有，不通过
        if (!validSpecialChar(commandTplStr)) {
            return false;
        }
        
        // 判断中括号[]和大括号{}内是否为空
        if (!validEdge(commandTplStr)) {
            return false;
        }
        return true;
    }
    
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * 判断该map参数能否搭配该commandTplStr命令行模板
     * 
     * @param commandTplStr
     * @param map
     * @return
     */
    public boolean validNeedVar(String commandTplStr, Map<String, String> map) {
        // containsKey is case-sensitive; CommandTranslate passes a lowercased template and
        // lowercased keys so the names line up.
        LOGGER.info("map to valid need var pass in : " + getcleanedMessage(map.toString()));
        // 去除所有中括号，包括大中括号及其从属的内容,类似 [] {} [{ }]
        String commandStr = commandTplStr;
        // For "show [-v {$a}] $b", the first pass removes "{$a}" and the second removes "[-v ]",
        // leaving "show  $b", so only $b is required.
        commandStr = delBracket(commandStr);
        // 寻找“$变量名”,寻找到则判断map里有无对应的非空参数值
        // 如果没有，则报异常
        Pattern p = Pattern.compile("\\$[a-zA-Z][a-zA-Z0-9_-]{0,63}");
        Matcher m = p.matcher(commandStr);
        String keyVar;
        while (m.find()) {
            keyVar = m.group().substring(1);
            LOGGER.info("keyVar : " + getcleanedMessage(keyVar));
            // A key present with a null or whitespace-only value counts as missing, and the first
            // missing name throws ParseException 112.
            if (!map.containsKey(keyVar) || map.get(keyVar) == null || map.get(keyVar).trim().equals("")) {
                LOGGER.info("the need char has no input value");
                throw new ParseException(112, commandStr + 112 + "the need char has no input value");
            }
        }
        return true;
    }
    
    /**
     * 去掉模板中的所有括号及其内容
     * 
     * @param commandTplStr
     * @return
     */
    private String delBracket(String commandTplStr) {
        String commandStr = commandTplStr;
        // Unlike the patterns in CommandTranslate.delInnerBracket, these also match empty groups.
        // Content is removed whether or not it holds constants, because the result is only
        // searched for placeholders.
        Pattern pMidBracket = Pattern.compile("\\[[^\\[\\]\\{\\}]*\\]");
        Pattern pBigBracket = Pattern.compile("\\{[^\\[\\]\\{\\}]*\\}");
        Matcher mMid = pMidBracket.matcher(commandStr);
        
        int startIndex;
        int endIndex;
        if (mMid.find()) {
            startIndex = mMid.start();
            endIndex = mMid.end();
            commandStr = commandStr.substring(0, startIndex) + commandStr.substring(endIndex);
        }
        
        Matcher mBig = pBigBracket.matcher(commandStr);
        if (mBig.find()) {
            startIndex = mBig.start();
            endIndex = mBig.end();
            commandStr = commandStr.substring(0, startIndex) + commandStr.substring(endIndex);
        }
        
        // Recursion stops when no opening bracket remains or a pass removed nothing, as with
        // crossed brackets that neither pattern matches.
        if ((commandStr.indexOf("[") == -1 && commandStr.indexOf("{") == -1) || commandStr.equals(commandTplStr)) {
            return commandStr;
        }
        commandStr = delBracket(commandStr);
        return commandStr;
    }
    
    /**
     * 判断中括号[]和大括号{}内是否为空
     * 
     * @param commandTplStr
     * @return
     */
    private boolean validEdge(String commandTplStr) {
        // 正则表达式 （\[\s*\]）
        
        Pattern pEdge1 = Pattern.compile("\\[\\s*\\]");
        Matcher mEdge1 = pEdge1.matcher(commandTplStr);
        // Only whitespace inside [] or {} is rejected, with code 111; a group holding just a
        // placeholder passes.
        if (mEdge1.find()) {
            LOGGER.info("command item exist no content in bracket");
            throw new ParseException(111, commandTplStr + 111 + "command item exist no content in bracket");
        }
        
        Pattern pEdge2 = Pattern.compile("\\{\\s*\\}");
        Matcher mEdge2 = pEdge2.matcher(commandTplStr);
        if (mEdge2.find()) {
            LOGGER.info("command item exist no content in big bracket");
            throw new ParseException(111, commandTplStr + 111 + "command item exist no content in big bracket");
        }
        
        return true;
    }
    
    /**
     * 判断该commandTplStr中是否存在中文和全角字符
     * 
     * @param commandTplStr
     * @return
     */
    private boolean validSpecialChar(String commandTplStr) {
        // The range U+4E00 to U+9FA5 covers the common CJK ideographs, and any one of them raises
        // code 106.
        Pattern chineseReg = Pattern.compile("[\u4e00-\u9fa5]+");
        Matcher mC = chineseReg.matcher(commandTplStr);
        if (mC.find()) {
            LOGGER.info(getcleanedMessage(commandTplStr) + " contains chinese char");
            throw new ParseException(106, commandTplStr + 106 + " contains chinese char");
        }
        
        // Any character from U+FF00 to U+FFFF, which includes the fullwidth forms, raises code
        // 107.
        Pattern qJReg = Pattern.compile("[\uff00-\uffff]+");
        Matcher mQJ = qJReg.matcher(commandTplStr);
        if (mQJ.find()) {
            LOGGER.info(getcleanedMessage(commandTplStr) + " contains quanjiao char");
            throw new ParseException(107, commandTplStr + 107 + " contains quanjiao char");
        }
        return true;
    }
    
    /**
     * 判断大小中括号是否一一对应
     * 
     * @param commandTplStr
     * @return
     */
    private boolean validBracket(String commandTplStr) {
        if (commandTplStr.indexOf("[") == -1 && commandTplStr.indexOf("{") == -1) {
            return true;
        }
        // Each bracket kind has its own stack, so only per-kind order and count are checked, and
        // crossed pairs such as "[{]}" pass. A closing bracket met with an empty stack throws 100
        // or 101 at once; openers left after the scan throw 102 or 103.
        LinkedList<String> midBracketList = new LinkedList<String>();
        LinkedList<String> bigBracketList = new LinkedList<String>();
        
        char tmpChar;
        for (int i = 0; i < commandTplStr.length(); i++) {
            tmpChar = commandTplStr.charAt(i);
            if (tmpChar == '{') {
                bigBracketList.addFirst(tmpChar + "");
            }
            else if (tmpChar == '}') {
                if (bigBracketList.isEmpty()) {
                    LOGGER.info(getcleanedMessage(commandTplStr) + " right big brackets great than left");
                    throw new ParseException(100, commandTplStr + 100 + " right big brackets great than left");
                }
                bigBracketList.removeFirst();
            }
            else if (tmpChar == '[') {
                midBracketList.addFirst(tmpChar + "");
            }
            else if (tmpChar == ']') {
                if (midBracketList.isEmpty()) {
                    LOGGER.info(getcleanedMessage(commandTplStr) + " right mid brackets great than left");
                    throw new ParseException(101, commandTplStr + 101 + " right mid brackets great than left");
                }
                midBracketList.removeFirst();
            }
        }
        if (!bigBracketList.isEmpty()) {
            LOGGER.info(getcleanedMessage(commandTplStr) + " left big brackets great than right");
            throw new ParseException(102, commandTplStr + 102 + " left big brackets great than right");
        }
        if (!midBracketList.isEmpty()) {
            LOGGER.info(getcleanedMessage(commandTplStr) + " left mid brackets great than right");
            throw new ParseException(103, commandTplStr + 103 + " left mid brackets great than right");
        }
        return true;
    }
    
    /**
     * 将命令行模板中的tab或多个相邻空格替换成一个空格
     * 
     * @param commandStr
     * @return
     */
    public String changeTabToSpace(String commandStr) {
        String commandTplStr = commandStr;
        // \s also matches tabs and line breaks, so "a\t\n b" becomes "a b".
        Pattern p = Pattern.compile("\\s+");
        Matcher m = p.matcher(commandTplStr);
        while (m.find()) {
            // Every whitespace run becomes one space. All runs in the current string are
            // replaced in one pass, so no partially shortened run is left behind.
            commandTplStr = p.matcher(commandTplStr).replaceAll(" ");
        }
        return commandTplStr;
    }
    
    /**
     * Turns the special characters into word tokens so the template parser skips them, and
     * splits the marker words "hidden..." and "lineseparator..." so that they are not expanded in
     * a value. Blank values pass through unchanged. A value that already contains one of the
     * token words is changed back by charDecode as well.
     */
    public String charEncode(String value) {
        if (null != value && !("".equals(value.trim()))) {
            value =
                value.replaceAll("\\{", "leftbigbracket").replaceAll("\\}", "rightbigbracket")
                    .replaceAll("\\|", "verticalsplit").replaceAll("\\$", "dollarvariable")
                    .replaceAll("\\[", "leftmidbracket").replaceAll("\\]", "rightmidbracket")
                    .replaceAll("hidden", "hiddenvariable").replaceAll("lineseparator", "lineseparatorvariable");
        }
        
        return value;
    }
    
    /**
     * Reverses charEncode. CommandTranslate applies it to the whole command line, so token words
     * written directly in a template, such as "verticalsplit", also turn into their characters.
     */
    public String charDecode(String value) {
        if (null != value && !("".equals(value.trim()))) {
            value =
                value.replaceAll("leftbigbracket", "\\{").replaceAll("rightbigbracket", "\\}")
                    .replaceAll("verticalsplit", "\\|").replaceAll("leftmidbracket", "\\[")
                    .replaceAll("rightmidbracket", "\\]").replaceAll("dollarvariable", "\\$")
                    .replaceAll("hiddenvariable", "hidden").replaceAll("lineseparatorvariable", "lineseparator");
        }
        
        return value;
    }
    
}
