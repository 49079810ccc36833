/*
 * Inserts a carriage return after every run of a fixed number of consecutive letters, digits or
 * listed punctuation characters, so that long chart legend and table texts can wrap. Run lengths
 * come from configuration, read once in the static block, or from a table column width. Each
 * length is compiled into a pattern of exactly that many allowed characters. A MatchObject pairs a
 * reusable Matcher with a StringBuilder that parseLend resets on every call. parseArray and
 * parseTableCell walk row arrays and replace their String elements in place with what parseLend
 * returns.
 */
package com.security.ireport.util;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RegexUtil {
    
    /** 匹配对象，用来对字符串匹配以支持过长内容的换行功能，match.getMatcher()返回Matcher对象，用来重置和查找，
    match.getStrBuilder用来存储转换结果 **/
    public static class MatchObject {

        /**
         * Both fields start null; the factory methods below always set both, and parseLend needs
         * both to be non-null.
         */
        private Matcher matcher;
        private StringBuilder strBuilder;
        
        public Matcher getMatcher() {
            return matcher;
        }

        public void setMatcher(Matcher matcher) {
            this.matcher = matcher;
        }
        
        public StringBuilder getStrBuilder() {
            return strBuilder;
        }

        public void setStrBuilder(StringBuilder strBuilder) {
            this.strBuilder = strBuilder;
        }
    }
    
    /**
     * pattern 是用来截取指定字符串的模式，在类加载时初始化一次
     *  keyPattern 和chart图例最大长度相关
     *  htmlKeyPattern 用来截取在html页面上显示的内容，长度可在配置文件中配置
     */
    private static Pattern keyPattern = null;
    private static Pattern htmlKeyPattern = null;
    /**
     * Whitespace and non-ASCII characters are in neither BASECHART nor PUNCHART, so they end a run
     * and restart the count.
     */
    private static final String BASECHART = "[a-zA-Z0-9]";
    
    private static final String PUNCHART = "[\"#$&'*+,./:;<=>@^_`|~-]|\\(|\\)|\\[|\\]|\\{|\\}|\\!|\\?|\\%";
    
    private static final int DEFAULT_MAX_LENGTH = 25;
    
    private static final int DEFAULT_HTML_LENGTH = 17;
    
    /**
     * Width units per character, used by getMaxLength to turn a column width into a run length.
     */
    private static final float DEFAULT_HTML_RATE = 6.46f;
    
    /** chart图例每段的最大长度 **/
    private static int showkeyLength;
    
    /** html页面上每段显示的最大长度 **/
    private static int printHtmlLength;
    
    
    static {
        // A missing or empty value falls back to the default. A non-numeric value makes
        // Integer.parseInt throw, which fails initialization of the whole class.
        String keyLengthStr = IReportConfigUtil.getInstance().getConfig("chart.lend.maxLength");
        if(null != keyLengthStr && keyLengthStr.length() > 0) {
            showkeyLength = Integer.parseInt(keyLengthStr);
        }else {
            showkeyLength = DEFAULT_MAX_LENGTH;
        }
        // Builds (X){N}, which is exactly N consecutive allowed characters. With the default of
        // 25, a run of 60 letters gives two matches, 0-25 and 25-50.
        keyPattern = Pattern.compile("(" + BASECHART + "|" + PUNCHART + "){" + showkeyLength + "}");
        
        String printHtmlLengthStr = IReportConfigUtil.getInstance().getConfig("table.value.printHtmlLength");
        if(null != printHtmlLengthStr && printHtmlLengthStr.length() >0) {
            printHtmlLength = Integer.parseInt(printHtmlLengthStr);
        }else {
            printHtmlLength = DEFAULT_HTML_LENGTH;
        }
        htmlKeyPattern = Pattern.compile("(" + BASECHART + "|" + PUNCHART  + "){" + printHtmlLength + "}");
    }
    
    
    
    /**
     * <p>获取chart的MatchObject，每次调用返回新的对象<br/>
     * 单个MatchObject只能支持单线程使用，多线程使用需要获得各自的MatchObject</p>
     * @return MatchObject
     */
    public static MatchObject getMatchObject() {
        MatchObject matchObject = new MatchObject();
        // The matcher starts on empty input; parseLend resets it to the real text before each
        // search.
        matchObject.setMatcher(keyPattern.matcher(""));
        matchObject.setStrBuilder(new StringBuilder());
        return matchObject;
    }
    
    /**
     * <p>获取table的MatchObject</p>
     * @return MatchObject
     */
    public static MatchObject getHtmlMatchObject() {
        MatchObject matchObject = new MatchObject();
        matchObject.setMatcher(htmlKeyPattern.matcher(""));
        matchObject.setStrBuilder(new StringBuilder());
        return matchObject;
    }
    
    /**
     * <p>在每段达到最大长度的连续字符后添加\r</p>
     * <p>chart相关</p>
     * @return String
     */
    public static String parseLend(String lend, MatchObject matchObject) {
        // Only strings longer than zero characters are processed; null and empty input are
        // returned unchanged.
        final int matchLength = 0;
        int matchStart = 0;
        int matchEnd = 0;
        String tempLend = lend;
        
        if(null != tempLend && tempLend.length() > matchLength) {
            Matcher macher = matchObject.getMatcher();
            StringBuilder sb = matchObject.getStrBuilder();
            
            //从初始开始匹配
            macher.reset(lend);
            //清空上次使用留下的数据
            sb.delete(0, sb.length());
            
            //--截取点,先截取再添加换行
            int tempIndex = 0;
            
            // find() returns non-overlapping runs from left to right. For N=3, abcdefg matches abc
            // and def and becomes abc\rdef\rg. The string ab cdef matches only cde and becomes ab
            // cde\rf.
            while (macher.find()) {
                matchStart = macher.start();
                matchEnd = macher.end();
                //从tempIndex->matchStart直接添加，然后添加过长的字符串
                sb.append(tempLend.substring(tempIndex, matchStart));
                sb.append(tempLend.substring(matchStart, matchEnd)).append('\r');
                //记住最后一个匹配的末尾
                tempIndex = matchEnd;
            }
            
            // Appends the tail after the last match. With no match at all, matchEnd stays 0, so
            // the whole input is copied as it is.
            sb.append(tempLend.substring(matchEnd));
            tempLend = sb.toString();
        }
        return tempLend;
    }
    
    /**
     * <p>供输出渲染图片使用</p>
     * <p>剖析每个数组后半部分的值</p>
     * @param matchObject
     * @param targets
     */
    public static void parseArray(MatchObject matchObject, List<Object[]> targets) {
        if(null != targets && !targets.isEmpty()) {
            Object tempObj = null;
            Object[] tempObjects = null;
            int n;
            for(Iterator<Object[]> ite = targets.iterator(); ite.hasNext();) {
                tempObjects = ite.next();
                if(null != tempObjects) {
                    n = tempObjects.length;
                    //--只取text
                    for(int index = (n/2); index < n ; index++) {
                        // Only the second half of each array is rewritten: indices 2, 3 and 4 for
                        // length 5, and indices 2 and 3 for length 4. Those elements must be
                        // String or null, or the cast throws.
                        tempObj = tempObjects[index];
                        tempObjects[index] = parseLend((String) tempObj, matchObject);
                    }
                }
            }
        }
    }
    
    
    /**
     * <p>table数据剖析</p>
     * @param jasperCellLengths
     * @param targets
     */
    public static void parseTableCell(int[] jasperCellLengths, List<Object[]> targets) {
        if(null != jasperCellLengths && jasperCellLengths.length != 0 &&
                null != targets && !targets.isEmpty()) {
            //缓存已创建的匹配对象，长度相同的列共用同一个匹配对象
            //0 代表长度,1代表列的索引
            MatchObject[] matchObjects = new MatchObject[jasperCellLengths.length]; 
            // Cache of the distinct run lengths already compiled. Row k holds a length and the
            // column that owns its MatchObject; tempLength counts the rows in use.
            int[][] tempCache = new int[jasperCellLengths.length][2];
            int tempLength = 0;
            int cellJasperLength = 0;
            MatchObject tempMatchObject = null;
            boolean hasFlage = false;
            
            //宽度为0的列不做剖析
            for(int index = 0; index < jasperCellLengths.length; index++) {
                if(jasperCellLengths[index] != 0) {
                    // Width 100 gives round(100 / 6.46) = 15, and width 97 also gives 15. So the
                    // second column reuses the first column's MatchObject instead of compiling
                    // another pattern.
                    cellJasperLength = getMaxLength(jasperCellLengths[index]);
                    for(int k = 0; k < tempLength; k++) {
                        if(cellJasperLength == Integer.valueOf(tempCache[k][0])) {
                            matchObjects[index] = matchObjects[tempCache[k][1]];
                            hasFlage = true;
                            break;
                        }
                    }
                    
                    if(!hasFlage) {
                        tempMatchObject = getTableHtmlMatchObject(cellJasperLength);
                        matchObjects[index] = tempMatchObject;
                        tempCache[tempLength++] = new int[]{cellJasperLength, index};
                    }
                    // The flag is shared across columns, so it must be cleared before the next one
                    // is checked.
                    hasFlage = false;
                }else {
                    matchObjects[index] = null;
                }
            }
            
            Object tempObj = null;
            Object[] tempObjects = null;
            int n;
            
            //---剖析
            for(Iterator<Object[]>  ite = targets.iterator(); ite.hasNext();) {
                tempObjects = ite.next();
                if(null != tempObjects) {
                    n = tempObjects.length;
                    // Cells are matched to columns by index, so a row must not be longer than
                    // jasperCellLengths. Columns of width 0 have a null MatchObject and keep their
                    // values.
                    for(int index = 0; index < n; index++) {
                        tempObj = tempObjects[index];
                        //不需要剖析的字段在上面已确保matchObjects[index]为空
                        if(null != matchObjects[index]) {
                            tempObjects[index] = parseLend((String) tempObj,matchObjects[index]);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * <p>按列宽除以DEFAULT_HTML_RATE四舍五入计算每行容纳的字符数</p>
     * <p>宽度不大于0时原样返回</p>
     * @param jasperTableWide
     * @return int
     */
    private static int getMaxLength(int jasperTableWide) {
        if(jasperTableWide <= 0) {
            return jasperTableWide;
        }
        
        // Float division, then Math.round: width 50 gives 7.74, which rounds to 8 characters per
        // run.
        float tempMaxLength = jasperTableWide/DEFAULT_HTML_RATE;
        return Math.round(tempMaxLength);
        
    }
    
    //每次新建Pattern，相同长度的复用由调用方处理
    private static MatchObject getTableHtmlMatchObject(int htmlMaxLength) {
        // A new Pattern is compiled on every call; parseTableCell avoids compiling duplicates by
        // caching per length.
        Pattern pattern = Pattern.compile("(" + BASECHART + "|" + PUNCHART  + "){" + htmlMaxLength + "}");
        MatchObject matchObject = new MatchObject();
        matchObject.setMatcher(pattern.matcher(""));
        matchObject.setStrBuilder(new StringBuilder());
        return matchObject;
    }
}
