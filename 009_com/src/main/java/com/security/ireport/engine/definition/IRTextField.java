/*
 * Holds the content, font size and bold flag of one text element, and turns the text into HTML for
 * page display by escaping it with EscapeUtil and replacing line breaks with <br/>.
 */
package com.security.ireport.engine.definition;

import com.security.ireport.util.EscapeUtil;

/**
 * 报表中的文本元素.
 */
public class IRTextField extends ComponentElement {

    /** 文本内容 */
    private String text = "";

    /** 字号 */
    private int fontSize = 12;

    /** 是否粗体 */
    private boolean bold;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 页面显示用的文本：HTML转义，换行转为换行标签.
     *
     * @return 文本的HTML形式
     */
    public String getTextHtml() {
        // setText accepts null, so a null text gives an empty string here and never reaches the
        // escape step.
        if (null == text) {
            return "";
        }
        // Escaping runs before the <br/> tags are added, so the tags stay markup; "\r\n" is
        // replaced first so it becomes one tag, e.g. "a<b\r\nc" gives "a&lt;b<br/>c", and a lone
        // "\r" is left as it is.
        return EscapeUtil.escapeHtmlValue(text).replace("\r\n", "<br/>").replace("\n", "<br/>");
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    @Override
    protected IRTextField clone() throws CloneNotSupportedException {
        return (IRTextField) super.clone();
    }
}
