package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A number field: an input element of type text with the page's attributes. Its value is
 * the value attribute, else the value of its name on the value stack; the validation attributes
 * (required, blankText, regex, ...) go out as data attributes for the page scripts.
 * The range (minValue, maxValue) is checked by the page scripts.
 */
public class NumberFieldTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setBlankText(String blankText) {
        attr("blankText", blankText);
    }

    public void setDisabled(String disabled) {
        attr("disabled", disabled);
    }

    public void setMaxValue(String maxValue) {
        attr("maxValue", maxValue);
    }

    public void setMaxlength(String maxlength) {
        attr("maxlength", maxlength);
    }

    public void setMinValue(String minValue) {
        attr("minValue", minValue);
    }

    public void setName(String name) {
        attr("name", name);
    }

    public void setNumErrText(String numErrText) {
        attr("numErrText", numErrText);
    }

    public void setPositive(String positive) {
        attr("positive", positive);
    }

    public void setRenderStar(Boolean renderStar) {
        attr("renderStar", renderStar);
    }

    public void setRequired(String required) {
        attr("required", required);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    public void setWidth(String width) {
        attr("width", width);
    }

    @Override
    protected String render(String body) throws JspException {
        return with(with(open("input", "lego-numberfield", "value"), "type", "text"), "value", fieldValue()) + body;
    }
}
