/*
 * Carries the result of one report rendering: a MIME content type, rendered bytes in two lists
 * (content and exportContent), a message, an element id, legend colour lists, and two separate
 * byte arrays. getContentExtension turns the content type into a file extension by matching it
 * against the CONTENT_TYPE constants. The list getters and setters hand over the list object
 * itself, so a caller that changes a returned list changes this output.
 */
package com.security.ireport.engine.output;

import com.security.ireport.model.vo.LegendColor;
import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportEngineOutput implements Serializable
{
    public static final String CONTENT_TYPE_PDF = "application/pdf";

    public static final String CONTENT_TYPE_XLS = "application/vnd.ms-excel";

    public static final String CONTENT_TYPE_HTML = "text/html";

    public static final String CONTENT_TYPE_CSV = "text/comma-separated-values";

    public static final String CONTENT_TYPE_RTF = "application/rtf";

    public static final String CONTENT_TYPE_TEXT = "text/plain";

    public static final String CONTENT_TYPE_XML = "application/xml";

    public static final String CONTENT_TYPE_JPEG = "image/jpeg";

    public static final String CONTENT_TYPE_PNG = "image/png";

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -1891016289500829002L;

    private String contentType;

    private List<byte[]> content = new ArrayList<byte[]>();

    private List<byte[]> exportContent = new ArrayList<byte[]>();

    private String contentMessage;

    private String elementId;

    /**
     * Transient, so Java serialization skips it. Field initializers of a Serializable class do not
     * run on deserialization, so a deserialized instance has null here and getLegendColorList then
     * returns null, not an empty list.
     */
    private transient List<List<LegendColor>> legendColorList = new ArrayList<List<LegendColor>>();
    private byte[] exportSmallHeightContent;
    
    private byte[] exportSmallExcelHeightContent;

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public String getELementId()
    {
        return elementId;
    }

    public void setElementId(String elementId)
    {
        this.elementId = elementId;
    }

    public String getContentMessage()
    {
        return contentMessage;
    }

    public void setContentMessage(String contentMessage)
    {
        this.contentMessage = contentMessage;
    }

    /**
     * Uses exact, case-sensitive equals against each constant in turn. For example, "image/jpeg"
     * gives ".jpg". "IMAGE/JPEG", a value with parameters such as "text/html; charset=UTF-8", any
     * unlisted type, and null all give "".
     */
    public String getContentExtension()
    {
        if (null == contentType)
        {
            return "";
        }
        else if (contentType.equals(CONTENT_TYPE_PDF))
        {
            return ".pdf";
        }
        else if (contentType.equals(CONTENT_TYPE_XLS))
        {
            return ".xls";
        }
        else if (contentType.equals(CONTENT_TYPE_HTML))
        {
            return ".html";
        }
        else if (contentType.equals(CONTENT_TYPE_CSV))
        {
            return ".csv";
        }
        else if (contentType.equals(CONTENT_TYPE_RTF))
        {
            return ".rtf";
        }
        else if (contentType.equals(CONTENT_TYPE_TEXT))
        {
            return ".txt";
        }
        else if (contentType.equals(CONTENT_TYPE_XML))
        {
            return ".xml";
        }
        else if (contentType.equals(CONTENT_TYPE_JPEG))
        {
            return ".jpg";
        }
        else if (contentType.equals(CONTENT_TYPE_PNG))
        {
            return ".png";
        }
        else
        {
            return "";
        }
    }

    /**
     * Returns the stored list, not a copy, so callers append rendered parts straight into this
     * output.
     */
    public List<byte[]> getContent()
    {
        return content;
    }

    public void setContent(List<byte[]> content)
    {
        this.content = content;
    }

    public List<byte[]> getExportContent()
    {
        return exportContent;
    }

    public void setExportContent(List<byte[]> exportContent)
    {
    	this.exportContent = exportContent;
    }

    public List<List<LegendColor>> getLegendColorList()
    {
        return legendColorList;
    }

    public void setLegendColorList(List<List<LegendColor>> legendColorList)
    {
        this.legendColorList = legendColorList;
    }

    /**
     * These two arrays go through ArrayDeepClone.deepClone on both set and get, rather than being
     * stored and returned directly like the list fields.
     */
    public byte[] getExportSmallHeightContent() {
    	return ArrayDeepClone.deepClone(exportSmallHeightContent);
    }

    public void setExportSmallHeightContent(byte[] exportSmallHeightContent) {
        this.exportSmallHeightContent = ArrayDeepClone.deepClone(exportSmallHeightContent);
    }

	public byte[] getExportSmallExcelHeightContent() {
		 return ArrayDeepClone.deepClone(exportSmallExcelHeightContent);
	}

	public void setExportSmallExcelHeightContent(byte[] exportSmallExcelHeightContent) {
		this.exportSmallExcelHeightContent = ArrayDeepClone.deepClone(exportSmallExcelHeightContent);
	}
}
