package com.huawei.atic.secservice.policyengine.commandengine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.policyengine.commandbean.Command;
import com.huawei.atic.secservice.policyengine.commandbean.CommandTemplate;
import com.huawei.atic.secservice.policyengine.commandbean.CommandTemplateParam;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.policyengine.commandutil.CommandUtil;
import com.huawei.atic.secservice.policyengine.commandutil.ParseException;
import com.huawei.atic.secservice.policyengine.parambean.CompositeKeyword;
import com.huawei.atic.secservice.policyengine.parambean.DealWord;
import com.huawei.atic.secservice.policyengine.parambean.TplSuffix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandParser {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private CommandUtil commandUtil = null;

    public CommandParser() {
        this.commandUtil = new CommandUtil();
    }

    /**
     * Parse the data of log and get some Parameter of command.
     * 
     * @param commandCli
     *            log data
     * @param commandTemplateBean
     *            Command template
     * @return parameters of every row that matched a template
     */
    public List<CmdParam> doParse(String commandCli, CommandTemplate commandTemplateBean) {
        LOGGER.info("Enter CommandParser.doParse");
        List<CmdParam> dataList = new ArrayList<CmdParam>(); // Parameter value

        // Remove the header and the tail defined by the command template
        commandCli = preParse(commandTemplateBean.getCommandTemplateParam(), commandCli);

        // Parse each command
        BufferedReader reader = null; // Read command statement row by row
        String tmpRow = "";
        CmdParam cmdParam = null;

        try {
            reader = new BufferedReader(new StringReader(commandCli));
            tmpRow = reader.readLine();
            while (tmpRow != null) {
                // The data of blank line is not parsed
                if (!tmpRow.trim().equals("")) {

                    // Get the corresponding template.
                    Command matchedCommand = findCommandTpl(commandTemplateBean, tmpRow);

                    // If the corresponding template is not found, the log retrieval of the line is directly
                    // discarded.
                    if (matchedCommand != null) {
                        cmdParam = parseRowData(matchedCommand, tmpRow); // Parse data of rowCli
                        // The result follows row order. Rows matching no template are dropped
                        // without any trace in the result.
                        dataList.add(cmdParam); // dataList is returned to the caller
                    }
                }

                tmpRow = reader.readLine();
            }
        } catch (IOException e) {
            LOGGER.info("the need char has no input value");
            // A StringReader only reads from memory, so this path is not expected in practice. Any
            // failure is reported as code 112.
            throw new ParseException(112, e);
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.error("reader.close() fail");
                }
            }
        }

        LOGGER.info("Leave CommandParser.doParse");
        return dataList;
    };

    /**
     * Delete the Front part and End of command template
     * 
     * @param commandTemplateParam
     *            Command template Parameter
     * @param commandCli
     *            Command string
     * @return the command string whose header and end have been deleted
     */
    private String preParse(CommandTemplateParam commandTemplateParam, String commandCli) {
        LOGGER.info("Enter CommandParser.preParse");
        String commandLine = commandCli;
        String beginStr = commandTemplateParam.getBeginStr();
        String secondBeginStr = commandTemplateParam.getSecondBeginStr();
        String endStr = commandTemplateParam.getEndStr();

        // If the begin string is not blank and occurs, cut off everything up to and including it.
        if (beginStr != null && !beginStr.trim().equals("") && commandLine.indexOf(beginStr) != -1) {
            // A text without beginStr is kept whole.
            commandLine = commandLine.substring(commandLine.indexOf(beginStr) + beginStr.length());
        }

        // If the second begin string is not blank and occurs, cut off everything up to and including it.
        if (secondBeginStr != null && !secondBeginStr.trim().equals("") && commandLine.indexOf(secondBeginStr) != -1) {
            // The second begin string is searched only after the first cut, so it must follow
            // beginStr.
            commandLine = commandLine.substring(commandLine.indexOf(secondBeginStr) + secondBeginStr.length());
        }

        // If the end string is not empty and occurs, cut off everything from its last occurrence.
        if (endStr != null && !endStr.equals("") && commandLine.lastIndexOf(endStr) != -1) {
            // A text without endStr is kept to its end. Unlike the begin strings, whitespace-only
            // endStr values are still applied.
            commandLine = commandLine.substring(0, commandLine.lastIndexOf(endStr));
        }

        LOGGER.info("Leave CommandParser.preParse");
        return commandLine;
    }

    /**
     * Match the command template based on the command string
     * 
     * @param commandTemplateBean
     *            Template
     * @param oneRowCli
     *            Command string
     * @return the matched command, or null if none matches
     */
    private Command findCommandTpl(CommandTemplate commandTemplateBean, String oneRowCli) {
        LOGGER.info("Enter CommandParser.findCommandTpl");
        List<Command> commandList = commandTemplateBean.getCommandList();
        Command commandBean = null; // Single command
        String commandTplContent = ""; // Template content
        Command reCommand = null;

        String tplContentPre = "";
        String tmpRowCli = "";
        // Save the template that matched successfully, keyed by its command prefix.
        Map<String, Command> tmpTplMap = new HashMap<String, Command>();

        for (int i = 0; i < commandList.size(); i++) {
            commandBean = commandList.get(i);
            commandTplContent = commandBean.getCommandContent();
            commandTplContent = commandUtil.changeTabToSpace(commandTplContent);
            tplContentPre = commandBean.getContentPre();// Get the prefix of the template.
            // The prefix is used as a regex, so any metacharacters in it take effect. It is
            // lower-cased to match the lower-cased row, which makes matching case-insensitive.
            Pattern p = Pattern.compile("^\\s*" + tplContentPre.toLowerCase(Locale.ENGLISH));

            // Lower-case data command string with tabs replaced by spaces
            tmpRowCli = commandUtil.changeTabToSpace(oneRowCli).toLowerCase(Locale.ENGLISH);
            Matcher m = p.matcher(commandUtil.changeTabToSpace(tmpRowCli));

            // When the prefix matches the log, it will be processed in the next step. If not, it will directly over
            if (m.find()) {
                // Preserve and update the cut-off prefix information for the template
                if (tmpTplMap.isEmpty()) {
                    // The first matching template is kept. Later matches replace it only through
                    // findMatchedTpl.
                    tmpTplMap.put(tplContentPre, commandBean);
                } else {
                    // Match the corresponding template from tmpTplMap
                    findMatchedTpl(tplContentPre, commandBean, tmpTplMap, commandTplContent, oneRowCli);
                }
            }
        }

        // Return the template kept in tmpTplMap
        if (!tmpTplMap.isEmpty()) {
            // The map holds at most one entry when it is read: an entry is removed before a new
            // one is added. The loop therefore returns that single template.
            for (Map.Entry<String, Command> entry : tmpTplMap.entrySet()) {
                reCommand = entry.getValue();
            }
        }
        LOGGER.info("Leave CommandParser.findCommandTpl");
        // Successfully matched and returns the correspond template
        return reCommand;
    }

    /**
     * Match the corresponding command from the list according to the command string
     * 
     * @param tplContentPre
     *            Prefix for current template
     * @param commandBean
     *            Template that matched successfully at present
     * @param tmpTplMap
     *            Matched sample earlier
     * @param commandTplContent
     *            Original template content
     * @param oneRowCli
     *            Command string
     */
    private void findMatchedTpl(String tplContentPre, Command commandBean, Map<String, Command> tmpTplMap,
            String commandTplContent, String oneRowCli) {
        Map<String, Command> tMap = tmpTplMap;
        // The loop iterates over the same map it modifies. This relies on the map holding exactly
        // one entry and the loop not advancing after the change.
        for (Map.Entry<String, Command> entry : tMap.entrySet()) {
            // Template prefix length > Conforming template prefix length, it is considered that current template is
            // more matched.
            if (tplContentPre.length() > entry.getKey().length()) {
                tmpTplMap.remove(entry.getKey());
                tmpTplMap.put(tplContentPre, commandBean);
            } else if (tplContentPre.length() == entry.getKey().length()) {
                TplSuffix tplSuffix = new TplSuffix();
                tplSuffix.setCommandTplContent(commandTplContent);
                tplSuffix.setOneRowCli(oneRowCli);
                tplSuffix.setTplContentPre(tplContentPre);
                tplSuffix.setCommandBean(commandBean);
                tplSuffix.setTmpTplMap(tmpTplMap);
                tplSuffix.setEntry(entry);
                findTplBySuffix(tplSuffix);
            }
        }// for
    }

    /**
     * When there are two identical templates, which one is closer depends on the suffix
     * 
     * @param tplSuffix
     *            Current template, data row, matched templates and the compared entry
     */
    private void findTplBySuffix(TplSuffix tplSuffix) {
        String commandTplContent = tplSuffix.getCommandTplContent();
        String oneRowCli = tplSuffix.getOneRowCli();
        String tplContentPre = tplSuffix.getTplContentPre();
        Command commandBean = tplSuffix.getCommandBean();
        Map<String, Command> tmpTplMap = tplSuffix.getTmpTplMap();
        Map.Entry<String, Command> entry = tplSuffix.getEntry();

        String tplPost = ""; // The suffix of template
        String cliSuffix = "";
        // Identification template and the latter part of the data, if they are basically the same, this is considered
        // as a closer template.
        Pattern pSuffix = Pattern.compile("\\s+[a-zA-Z][a-zA-Z0-9-_]{1,31}\\s*$");
        Matcher mSuffix = pSuffix.matcher(commandTplContent);
        Matcher mDataSuffix = pSuffix.matcher(oneRowCli);
        if (mSuffix.find()) {
            tplPost = mSuffix.group().trim();

            if (mDataSuffix.find()) {
                cliSuffix = mDataSuffix.group().trim();
                if (cliSuffix.equalsIgnoreCase(tplPost)) {
                    tmpTplMap.remove(entry.getKey());
                    tmpTplMap.put(tplContentPre, commandBean);
                }
            }
        }
    }

    /**
     * Parse one data row with its matched template
     * 
     * @param commandBean
     *            Matched command template
     * @param oneRowCli
     *            Command string
     * @return command id and parameter values of the row
     */
    private CmdParam parseRowData(Command commandBean, String oneRowCli) {
        LOGGER.info("Enter CommandParser.parseRowData");
        CmdParam cmdParam = new CmdParam();
        String commandTplContent = commandBean.getCommandContent();
        commandTplContent = commandUtil.changeTabToSpace(commandTplContent);
        // cutCommandTpl creates a HashMap, so the cast holds.
        HashMap<String, String> params = (HashMap<String, String>) cutCommandTpl(commandTplContent, oneRowCli);

        // Initialize the data of a command
        cmdParam.setCmdID(commandBean.getId());
        cmdParam.setParams(params);

        LOGGER.info("Leave CommandParser.parseRowData");
        return cmdParam;
    }

    /**
     * parse the data and get the value of Parameter
     * 
     * @param commandTpl
     *            Sample content
     * @param oneRowCli
     *            Data content
     * @return Parameter of data
     */
    private Map<String, String> cutCommandTpl(String commandTpl, String oneRowCli) {
        LOGGER.info("Enter CommandParser.cutCommandTpl");
        String cmdTpl = null; // Command template

        Map<String, String> map = new HashMap<String, String>();

        // Resolve the bracketed parts of the template against the data
        cmdTpl = dealInnerBracket(commandTpl, oneRowCli);

        // Extract the parameter values from the template without brackets
        map = parseSimpleCommandStr(cmdTpl, oneRowCli, map);

        LOGGER.info("Leave CommandParser.cutCommandTpl");
        return map;
    }

    /**
     * Replace the innermost square and curly brackets of the template, recursively
     * 
     * @param commandTplStr
     *            Command template
     * @param oneRowCli
     *            Command string
     * @return Replaced command template
     */
    private String dealInnerBracket(String commandTplStr, String oneRowCli) {
        String commandStr = commandTplStr;

        // No need to handle [] and {}
        if (commandStr.indexOf("[") == -1 && commandStr.indexOf("{") == -1) {
            return commandStr;
        }

        // Both patterns only match brackets that contain no other bracket. Nested brackets are
        // therefore resolved from the inside out over successive recursive calls.
        Pattern pMidBracket = Pattern.compile("\\[[^\\[\\]\\{\\}]+\\]");
        Pattern pBigBracket = Pattern.compile("\\{[^\\[\\]\\{\\}]+\\}");
        Matcher mMid = pMidBracket.matcher(commandStr);
        if (mMid.find()) {
            commandStr = dealMidBracket(mMid, commandStr, oneRowCli);
        }

        Matcher mBig = pBigBracket.matcher(commandStr);
        if (mBig.find()) {
            commandStr = dealBigBracket(mBig, commandStr, oneRowCli);
        }

        // The template has already handled partially, continue to be processed recursively
        if (commandStr.equals(commandTplStr)) {
            return commandStr;
        }
        commandStr = dealInnerBracket(commandStr, oneRowCli);

        return commandStr;
    }

    /**
     * dealwithBigBracket
     * 
     * @param mBig
     *            Large bracket
     * @param commandStr
     *            Current command template
     * @param oneRowCli
     *            Command string
     * @return Replaced command template
     */
    private String dealBigBracket(Matcher mBig, String commandStr, String oneRowCli) {
        int startIndex = mBig.start();
        int endIndex = mBig.end();
        String mg = mBig.group();
        List<String> tmpStrList = new ArrayList<String>();
        // Drops the enclosing braces before the content is split into alternatives on "|".
        String tmpMg = mg.substring(1, mg.length() - 1);

        // Get key word contained in large bracket
        List<String> keywordList = findKeyword(tmpMg);
        // Filter the keywords that have not appeared in the data.
        List<String> disappearKeywordList = findDisappearKeyword(oneRowCli, keywordList);

        String[] strArr = tmpMg.split("\\|");
        for (int i = 0; i < strArr.length; i++) {
            List<String> subKeywordList = findKeyword(strArr[i]);
            String subKeyword = "";
            // Alternatives without a keyword, for example pure "$name" variables, are always kept
            // as candidates.
            if (subKeywordList.isEmpty()) {
                tmpStrList.add(strArr[i]);
                continue;
            }

            subKeyword = subKeywordList.get(0).toLowerCase(Locale.ENGLISH);
            if (!disappearKeywordList.contains(subKeyword)) {
                tmpStrList.add(strArr[i]);
            }
        }// for

        String preKeyword = "";
        List<String> preKeywordList = null;
        // Exactly one candidate left: the braces are replaced by it directly. Zero or several
        // candidates are resolved from the keyword in front of the bracket instead.
        if (tmpStrList.size() == 1) {
            StringBuffer tplBuffer = new StringBuffer(commandStr.substring(0, startIndex));
            commandStr = tplBuffer.append(tmpStrList.get(0)).append(commandStr.substring(endIndex)).toString();
        } else {
            // Get the content in front of the large brackets.
            String preStr = commandStr.substring(0, startIndex);
            preKeywordList = new ArrayList<String>();

            // The choice needs a keyword before the bracket. A bracket at the very start of the
            // template cannot be resolved and is treated as a template error.
            if (preStr.trim().equals("")) {
                // The preceding key word cannot be found, abnormal template is directly thrown
                LOGGER.info("unknown template error");
                throw new ParseException(500, "unknown template error");
            }

            CompositeKeyword compositeKeyword = new CompositeKeyword();
            compositeKeyword.setPreKeywordList(preKeywordList);
            compositeKeyword.setPreStr(preStr);
            compositeKeyword.setPreKeyword(preKeyword);
            compositeKeyword.setTmpStrList(tmpStrList);
            compositeKeyword.setOneRowCli(oneRowCli);
            compositeKeyword.setCommandStr(commandStr);
            compositeKeyword.setTplBuffer(new StringBuffer(""));
            compositeKeyword.setStartIndex(startIndex);
            compositeKeyword.setEndIndex(endIndex);
            // Find the corresponding variable in a large brackets
            commandStr = delByCompositeKeyWord(compositeKeyword);
        }

        return commandStr;
    }

    /**
     * Choose the alternative of a large bracket whose keyword follows the preceding keyword in the data
     * 
     * @param compositeKeyword
     *            Template, data row, bracket position and the remaining alternatives
     * @return commandStr Template whose large brackets has been replaced
     */
    private String delByCompositeKeyWord(CompositeKeyword compositeKeyword) {
        List<String> preKeywordList = null;
        String preStr = compositeKeyword.getPreStr();
        String preKeyword = null;
        List<String> tmpStrList = compositeKeyword.getTmpStrList();
        String oneRowCli = compositeKeyword.getOneRowCli();
        String commandStr = compositeKeyword.getCommandStr();
        StringBuffer tplBuffer = null;
        int startIndex = compositeKeyword.getStartIndex();
        int endIndex = compositeKeyword.getEndIndex();
        String myStr = ""; // The Parameter finally replaced

        preKeywordList = findKeyword(preStr);
        // Only the last keyword of the preceding text is used. If that text holds no keyword at
        // all, for example only "$x", the list is empty and get(-1) throws
        // IndexOutOfBoundsException.
        preKeyword = preKeywordList.get(preKeywordList.size() - 1);

        for (int j = 0; j < tmpStrList.size(); j++) {
            String splitStr = tmpStrList.get(j);

            // An alternative without plain keywords may still be a "keyword$" variable
            List<String> tmpList = findKeyword(splitStr);
            Pattern compositeP;
            Matcher compositeM;
            if (tmpList.isEmpty()) {
                // "keyword$" denotes a keyword that is also the variable name. The keyword may be
                // 1 to 64 characters and must start with a letter.
                Pattern pKeyandVar = Pattern.compile("[a-zA-Z][a-zA-Z-_0-9]{0,63}\\$");
                Matcher mKeyandVar = pKeyandVar.matcher(splitStr);
                if (mKeyandVar.find()) {
                    String keyAndVar = mKeyandVar.group();
                    compositeP = Pattern
                            .compile(preKeyword + "\\s+" + keyAndVar.substring(0, keyAndVar.length() - 1));
                    compositeM = compositeP.matcher(oneRowCli);
                    if (compositeM.find()) {
                        // When the preceding keyword and this keyword appear together in the data,
                        // the matched text becomes the variable name, with whitespace replaced by
                        // "_". For example, "port  speed" becomes "$port_speed". The loop then
                        // continues, so a later alternative can still override it.
                        myStr = "$" + compositeM.group().trim().replaceAll("\\s+", "_");
                    }
                } else {
                    // A variable-only alternative is taken as a fallback. It can be overridden by
                    // a later alternative.
                    myStr = tmpStrList.get(j);
                }
            } else {
                // The keywords are spliced into the regex unescaped. Keywords contain only
                // letters, digits, "-" and "_", so they match literally. They are lower case, so
                // the data is matched ignoring case.
                compositeP = Pattern.compile(preKeyword + "\\s+" + tmpList.get(0), Pattern.CASE_INSENSITIVE);
                compositeM = compositeP.matcher(oneRowCli);
                if (compositeM.find()) {
                    myStr = tmpStrList.get(j);
                    // The first alternative whose keyword directly follows the preceding keyword
                    // in the data wins.
                    break;
                }
            }
        }// for

        // Replace the large bracket in the template with the chosen content
        tplBuffer = new StringBuffer(commandStr.substring(0, startIndex));
        // If nothing matched, myStr stays empty and the braces are simply removed from the
        // template.
        commandStr = tplBuffer.append(myStr).append(commandStr.substring(endIndex)).toString();

        return commandStr;
    }

    /**
     * Replace a square bracket of the template according to the data
     * 
     * @param mMid
     *            Current bracket
     * @param commandStr
     *            Command template
     * @param oneRowCli
     *            Command string
     * @return Replaced command template
     */
    private String dealMidBracket(Matcher mMid, String commandStr, String oneRowCli) {
        int startIndex = mMid.start();
        int endIndex = mMid.end();
        String subStr = commandStr.substring(startIndex, endIndex);
        String tmpSubStr = subStr.substring(1, subStr.length() - 1);
        String[] strArr = tmpSubStr.split("\\|");
        List<String> keywordList = findKeyword(subStr);

        // Find the Parameter that disappeared in the data.
        List<String> disappearKeywordList = findDisappearKeyword(oneRowCli, keywordList);

        String tmpStr = "";
        // If all keywords appear in the data, a "keyword$" variable in the bracket is replaced with $keyword when
        // the keyword occurs in the data, otherwise with nothing.
        if (disappearKeywordList.isEmpty()) {
            Pattern pKeyandVar = Pattern.compile("[a-zA-Z][a-zA-Z-_0-9]{0,63}\\$");
            Matcher mKeyandVar = pKeyandVar.matcher(tmpSubStr);
            if (mKeyandVar.find()) {
                String keyAndVar = mKeyandVar.group();
                // Finding the parameter in the command template from the data command

                // Parameter value is not found, no Parameter is entered to the data command.
                if (oneRowCli.indexOf(keyAndVar.substring(0, keyAndVar.length() - 1)) != -1) {
                    tmpSubStr = "$" + keyAndVar.substring(0, keyAndVar.length() - 1);
                } else {
                    tmpSubStr = "";
                }
            }

            StringBuffer tplBuffer = new StringBuffer(commandStr.substring(0, startIndex));
            commandStr = tplBuffer.append(tmpSubStr).append(commandStr.substring(endIndex)).toString();
            return commandStr;
        }

        // if square bracket has several key word, at least one keyword cannot be found in data, and
        // it should be not null for the rest keywords.
        for (int i = 0; i < strArr.length; i++) {
            List<String> subKeywordList = findKeyword(strArr[i]);
            if (subKeywordList.isEmpty()) {
                // An alternative without a keyword cannot be tested against the data, so a mixed
                // square bracket is rejected.
                LOGGER.info("each split item must has key word in mid bracket");
                throw new ParseException(118,
                        "each split item must has key word in mid bracket");
            }

            String subKeyword = subKeywordList.get(0).toLowerCase(Locale.ENGLISH);
            if (!disappearKeywordList.contains(subKeyword)) {
                tmpStr = strArr[i];
            }
        }// for

        StringBuffer tplBuffer = new StringBuffer(commandStr.substring(0, startIndex));
        commandStr = tplBuffer.append(tmpStr).append(commandStr.substring(endIndex)).toString();

        return commandStr;
    }

    /**
     * Get the keywords from template,Parameter of keyword contains a set
     * 
     * @param commandTplStr
     *            Sample template
     * @return List of keywords
     */
    private List<String> findKeyword(String commandTplStr) {
        String commandStr = commandTplStr;
        List<String> keywordList = new ArrayList<String>();
        for (int i = 0; i < commandStr.length(); i++) {
            char ch = commandStr.charAt(i);
            // Bracket characters are removed everywhere and bars become spaces. For example, "[a|b]"
            // becomes "a b", so alternatives that touch a bar stay separate words.
            if (ch == '[' || ch == ']' || ch == '{' || ch == '}' || ch == '|') {
                commandStr = commandStr.replace(String.valueOf(ch), ch == '|' ? " " : "");
            }
        }
        final String strs[] = commandStr.split("\\s+");
        // A keyword is a whole word of 1 to 64 characters that starts with a letter. Words with
        // "$" or "(" are variables and are skipped. Keywords are returned in lower case.
        Pattern pattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9-_]{0,63}$");
        for (int j = 0; j < strs.length; j++) {
            Matcher m = pattern.matcher(strs[j]);
            if (m.find()) {
                keywordList.add(m.group().toLowerCase(Locale.ENGLISH));
            }
        }// for

        return keywordList;
    }

    /**
     * Get the key word that does not appear in the instance
     * 
     * @param oneRowCli
     *            Current data row content
     * @param keyWordList
     *            List of keywords to be processed
     * @return List of keywords that do not appear in the data
     */
    private List<String> findDisappearKeyword(String oneRowCli, List<String> keyWordList) {
        List<String> list = new ArrayList<String>(); // A keyword list of keywords that do not appear in the
                                                     // data command string

        // Filter out keywords that do not appear in the data
        for (int i = 0; i < keyWordList.size(); i++) {
            String keyword = keyWordList.get(i);
            // The keyword must be a whole word of the row, also as its first or last word. The
            // keyword is lower case, so the data is matched ignoring case.
            Pattern pattern = Pattern.compile("(^|\\s)" + keyword + "(\\s|$)", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(oneRowCli);

            if (!matcher.find()) {
                list.add(keyword);
            }
        }

        return list;
    };

    /**
     * Parsing a string without brackets
     * 
     * @param commandTplStr
     *            String that does not contain brackets
     * @param commandCliStr
     *            Remaining data string
     * @param map
     *            the original collection
     * @return Collection with Parameter value
     */
    private Map<String, String> parseSimpleCommandStr(String commandTplStr, String commandCliStr,
            Map<String, String> map) {
        String commandStr = commandTplStr;
        String cliStr = commandCliStr;
        DealWord dealWord;
        Map<String, String> tempMap;
        // Words are maximal runs of non-whitespace in both the template and the data.
        Pattern p = Pattern.compile("[^\\s]+");
        Matcher mTpl = p.matcher(commandStr);
        Matcher mCli = p.matcher(cliStr);
        String cliWord = "";
        if (mTpl.find()) {
            // The template content is partially removed and used to recursively call function itself
            commandStr = commandStr.substring(mTpl.end());
            String tplWord = mTpl.group();

            // Handle the word, then continue with the remaining template and the remaining data
            if (tplWord != null) {
                dealWord = new DealWord();
                dealWord.setTplWord(tplWord);
                dealWord.setmCli(mCli);
                dealWord.setCliStr(cliStr);
                dealWord.setMap(map);
                dealWord.setCliWord(cliWord);
                dealWord.setCommandStr(commandStr);

                tempMap = dealOneWord(dealWord);
                // Only the first entry is used: its key is the remaining template and its value
                // the remaining data. dealOneWord always returns a map with exactly one entry.
                Map.Entry<String, String> keyStr = tempMap.entrySet().iterator().next();

                // The recursion consumes one template word per call and ends when the remaining
                // template has no non-blank word. Depth grows with the number of words in the
                // template.
                parseSimpleCommandStr(keyStr.getKey(), tempMap.get(keyStr.getKey()), map);
            }

        }

        return map;
    }

    private Map<String, String> dealOneWord(DealWord dealWord) {
        Map<String, String> tmpMap = new HashMap<String, String>();
        String tplWord = dealWord.getTplWord();
        Matcher mCli = dealWord.getmCli();
        String cliStr = dealWord.getCliStr();
        Map<String, String> map = dealWord.getMap();
        String cliWord = dealWord.getCliWord();
        String commandStr = dealWord.getCommandStr();

        int endIndex = 0;// The cut-off item equals to the length of the template item is not the end symbol index
                         // when "(desc)", "(repeat)" is encountered.
        DealWord oneStep;
        // The data matches the template
        if (mCli.find()) {
            // mCli searches the data from the start of cliStr in every call. A new matcher is
            // built for each remaining data string, so each call takes the next whole non-blank
            // word.
            endIndex = mCli.end();// Start processing the template

            if (tplWord.indexOf("$") == -1) {
                // For the common keywords, can be directly removed
                cliStr = cliStr.substring(endIndex);
            } else {
                // For $parametername, get relevant information of the template
                oneStep = new DealWord();
                oneStep.setTplWord(tplWord);
                oneStep.setmCli(mCli);
                oneStep.setCliStr(cliStr);
                oneStep.setMap(map);
                oneStep.setCliWord(cliWord);
                oneStep.setCommandStr(commandStr);
                oneStep.setEndIndex(endIndex);
                cliStr = generateMap(oneStep);
            }
        }

        // Remaining template mapped to the remaining data
        tmpMap.put(commandStr, cliStr);

        return tmpMap;
    }

    /**
     * Get the value of parameter, structure key-value pairs to map
     * 
     * @param dealWord
     *            Template word, data matcher, remaining data, result map and remaining template
     * @return Remaining data after the parameter value is cut off
     */
    private String generateMap(DealWord dealWord) {
        String tplWord = dealWord.getTplWord();
        Matcher mCli = dealWord.getmCli();
        String cliStr = dealWord.getCliStr();
        Map<String, String> map = dealWord.getMap();
        String cliWord = dealWord.getCliWord();
        String commandStr = dealWord.getCommandStr();
        int endIndex = dealWord.getEndIndex();

        if (tplWord.indexOf("(desc)") != -1) {
            // To the end of a template string item form "(desc)"
            tplWord = tplWord.substring(0, tplWord.length() - 6);
            // endIndex stays at the end of the first data word, so only that word is cut from the
            // data. The later template words are then matched against data the description already
            // covered.
            cliWord = cliStr.trim();
        } else if (tplWord.indexOf("(repeat)") != -1) {
            // To the end of a template string item form "(repeat)"
            int tmpIndex = -1;
            // A (repeat) value runs up to the first keyword of the remaining template that still
            // occurs in the remaining data. If no such keyword occurs, the value is all of the
            // remaining data.
            List<String> keyWordList = findKeyword(commandStr);
            List<String> disappearList = findDisappearKeyword(cliStr, keyWordList);
            for (int i = 0; i < keyWordList.size(); i++) {
                String tmpWord = keyWordList.get(i);
                if (!disappearList.contains(tmpWord)) {
                    // The keyword is found by plain indexOf in the lower-cased data, so a keyword
                    // that also occurs inside the repeated text ends the value early. For example,
                    // with data "a b vlan c" and the next keyword "vlan", the value is "a b".
                    tmpIndex = cliStr.toLowerCase(Locale.ENGLISH).indexOf(tmpWord);
                    break;
                }
            }

            if (tmpIndex != -1) {
                // Strips the eight characters of the "(repeat)" marker.
                tplWord = tplWord.substring(0, tplWord.length() - 8);
                cliWord = cliStr.substring(0, tmpIndex).trim();
                endIndex = tmpIndex;
            } else {
                tplWord = tplWord.substring(0, tplWord.length() - 8);
                cliWord = cliStr;
            }
        } else {
            cliWord = mCli.group();
        }

        // For a plain parameter, endIndex is the end of the data word just matched. For a (repeat)
        // value, it is the start of the next keyword.
        cliStr = cliStr.substring(endIndex);
        // substring(1) drops the leading "$", so the map key is the bare parameter name. A later
        // word with the same name overwrites the earlier value.
        map.put(tplWord.substring(1), cliWord);
        return cliStr;
    }

}
