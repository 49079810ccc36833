package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.util.TextParseUtil;
import com.opensymphony.xwork2.util.ValueStack;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.components.Component;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of the page tags. A tag keeps the attributes the page sets, in the order set, and renders
 * itself as plain HTML once its body is read (doEndTag).
 *
 * Attribute values may hold %{...} expressions; they are evaluated against the request's value
 * stack. Attributes known to HTML are written under their own name (name, value, title, onclick,
 * ...), disabled/readonly/checked only when "true", cssStyle/width/height go into style,
 * cssClass/iconCls into class, and all other attributes as data-* attributes (blankText ->
 * data-blank-text) for the page scripts. Every written value is escaped.
 */
public abstract class LegoTagSupport extends BodyTagSupport {

    private static final long serialVersionUID = 1L;

    /** session attribute that holds the IAuthHandler */
    public static final String AUTH_HANDLER = "auth_handler";

    /**
     * Written under their own name. Any other key not handled in open becomes a data-* attribute.
     */
    private static final Set<String> HTML_ATTRIBUTES = new HashSet<String>(Arrays.asList("name", "value", "title",
        "onclick", "onkeydown", "maxlength", "minlength", "action", "method", "enctype", "target", "align", "rows",
        "cols"));

    /**
     * Written as key="key" only when the value is "true" (any case); otherwise left out entirely.
     */
    private static final Set<String> BOOLEAN_ATTRIBUTES = new HashSet<String>(Arrays.asList("disabled", "readonly",
        "checked"));

    /**
     * Insertion order is kept, so attributes, classes and style parts come out in the order the
     * page set them.
     */
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();

    /** takes the parameters of the body's <s:param> tags while the body runs */
    private transient Component paramHolder;

    /** names of the attributes the body's <s:param> tags set on the current pass */
    private final Set<String> paramKeys = new HashSet<String>();

    /**
     * Stores an attribute set by the page.
     */
    protected void attr(String key, Object value) {
        // A null removes an earlier value, because the container may reuse a tag instance with
        // other attributes.
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, String.valueOf(value));
        }
    }

    /**
     * @return the attribute as the page set it, or null
     */
    protected String raw(String key) {
        return attributes.get(key);
    }

    /**
     * @return the attribute with its %{...} expressions evaluated, or null
     */
    protected String text(String key) {
        return eval(attributes.get(key));
    }

    /**
     * @return true when the attribute evaluates to "true"
     */
    protected boolean flag(String key) {
        // An unset attribute gives false.
        return "true".equalsIgnoreCase(trim(text(key)));
    }

    /**
     * @return the value stack of the current request, or null outside an action
     */
    protected ValueStack stack() {
        // The stack in the request comes first; the thread's ActionContext is the fallback.
        Object stack = pageContext.getRequest().getAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY);
        if (stack instanceof ValueStack) {
            return (ValueStack) stack;
        }
        ActionContext context = ActionContext.getContext();
        return context == null ? null : context.getValueStack();
    }

    /**
     * Evaluates the %{...} expressions in a value.
     */
    protected String eval(String value) {
        // Text without "%{" needs no stack. Without a stack, expressions are left as written.
        if (value == null || value.indexOf("%{") < 0) {
            return value;
        }
        ValueStack stack = stack();
        return stack == null ? value : TextParseUtil.translateVariables('%', value, stack);
    }

    /**
     * Looks an expression up on the value stack (a list name, a form property).
     */
    protected Object findValue(String expression) {
        String expr = trim(expression);
        if (expr == null || expr.length() == 0) {
            return null;
        }
        // "%{user.name}" becomes "user.name". Only a value wrapped as a whole is unwrapped.
        if (expr.startsWith("%{") && expr.endsWith("}")) {
            expr = expr.substring(2, expr.length() - 1);
        }
        ValueStack stack = stack();
        return stack == null ? null : stack.findValue(expr);
    }

    /**
     * @return the value of a field: the value attribute when set, else the value of its name on the stack
     */
    protected String fieldValue() {
        // A set value attribute wins even when it evaluates to "". A missing name or stack value
        // gives "".
        if (raw("value") != null) {
            return text("value");
        }
        Object value = findValue(raw("name"));
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * @return false when the attribute needAuth names an authority the user doesn't hold; while
     *     the session has no auth handler no authority is held
     */
    protected boolean authorized() {
        String authId = raw("needAuth");
        if (authId == null || authId.length() == 0) {
            return true;
        }
        HttpSession session = pageContext.getSession();
        Object handler = session == null ? null : session.getAttribute(AUTH_HANDLER);
        // With no session, or a handler of another type, the authority is not held.
        return handler instanceof IAuthHandler && ((IAuthHandler) handler).isAuthority(authId);
    }

    /**
     * Writes the opening tag: element, id, class, style and the page's attributes except those
     * named in skip (written by the tag itself).
     */
    protected String open(String element, String cssClass, String... skip) {
        Set<String> skipped = new HashSet<String>(Arrays.asList(skip));
        // needAuth is never written to the page.
        skipped.add("needAuth");
        StringBuilder sb = new StringBuilder("<").append(element);
        String id = eval(getId());
        if (id != null && id.length() > 0) {
            write(sb, "id", id);
        }
        // The tag's own class comes first; cssClass and iconCls are appended after it, separated
        // by spaces.
        StringBuilder cls = new StringBuilder(cssClass == null ? "" : cssClass);
        StringBuilder style = new StringBuilder();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            String key = entry.getKey();
            if (skipped.contains(key)) {
                continue;
            }
            String value = eval(entry.getValue());
            if ("cssClass".equals(key) || "iconCls".equals(key)) {
                append(cls, " ", value);
            } else if ("cssStyle".equals(key)) {
                append(style, ";", value);
            } else if ("width".equals(key) || "height".equals(key)) {
                // "120" gives "width:120px", "50%" stays as is, and an empty value adds nothing.
                append(style, ";", value.length() == 0 ? "" : key + ":" + size(value));
            } else if (BOOLEAN_ATTRIBUTES.contains(key)) {
                if ("true".equalsIgnoreCase(trim(value))) {
                    write(sb, key.toLowerCase(), key.toLowerCase());
                }
            } else if (HTML_ATTRIBUTES.contains(key)) {
                write(sb, key, value);
            } else {
                write(sb, "data-" + dashed(key), value);
            }
        }
        if (cls.toString().trim().length() > 0) {
            write(sb, "class", cls.toString().trim());
        }
        if (style.length() > 0) {
            write(sb, "style", style.toString());
        }
        return sb.append('>').toString();
    }

    /**
     * @return the opening tag with one more attribute
     */
    protected static String with(String openTag, String name, String value) {
        // openTag must end with '>'. The attribute goes in before it: "<input id=\"a\">" becomes
        // "<input id=\"a\" type=\"text\">".
        StringBuilder sb = new StringBuilder(openTag.substring(0, openTag.length() - 1));
        write(sb, name, value);
        return sb.append('>').toString();
    }

    /**
     * Reads the items of a list on the value stack as {key, label} pairs: keyField and labelField
     * name properties of each item (a map entry gives key and value, an array its first two
     * elements, any other item stands for both).
     */
    protected List<String[]> items(String list, String keyField, String labelField) {
        List<String[]> items = new ArrayList<String[]>();
        Object data = findValue(list);
        ValueStack stack = stack();
        for (Iterator<?> it = iterator(data); it.hasNext();) {
            Object item = it.next();
            items.add(new String[] {property(stack, item, keyField, 0), property(stack, item, labelField, 1)});
        }
        return items;
    }

    /**
     * A map is looked up before the stack. Map entries and arrays are split only when no field is
     * named.
     */
    private static String property(ValueStack stack, Object item, String field, int position) {
        Object value;
        if (item == null) {
            value = null;
        } else if (field != null && field.trim().length() > 0 && item instanceof Map) {
            value = ((Map<?, ?>) item).get(field.trim());
        } else if (field != null && field.trim().length() > 0 && stack != null) {
            // The item is popped in finally, so the stack is left as found even if the lookup
            // throws.
            stack.push(item);
            try {
                value = stack.findValue(field.trim());
            } finally {
                stack.pop();
            }
        } else if (item instanceof Map.Entry) {
            value = position == 0 ? ((Map.Entry<?, ?>) item).getKey() : ((Map.Entry<?, ?>) item).getValue();
        } else if (item instanceof Object[] && ((Object[]) item).length > position) {
            value = ((Object[]) item)[position];
        } else {
            value = item;
        }
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * @return an iterator over a list, array, map (its entries) or single value
     */
    protected static Iterator<?> iterator(Object data) {
        if (data == null) {
            return Collections.emptyIterator();
        } else if (data instanceof Iterator) {
            // A passed iterator is consumed, so the data can be read only once.
            return (Iterator<?>) data;
        } else if (data instanceof Iterable) {
            return ((Iterable<?>) data).iterator();
        } else if (data instanceof Map) {
            return ((Map<?, ?>) data).entrySet().iterator();
        } else if (data instanceof Object[]) {
            return Arrays.asList((Object[]) data).iterator();
        }
        // Any other non-null value gives a single item.
        return Collections.singletonList(data).iterator();
    }

    /**
     * Appends name="value" (value escaped).
     */
    protected static void write(StringBuilder sb, String name, String value) {
        // Only the value is escaped; name must be a plain attribute name.
        sb.append(' ').append(name).append("=\"").append(escape(value)).append('"');
    }

    /**
     * Escapes a text for HTML content and attribute values.
     */
    public static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * @return a size for CSS: a bare number is taken as pixels
     */
    protected static String size(String value) {
        String v = trim(value);
        // value must not be null. "120;" gives "120px", "1.5" gives "1.5px", and "10em" stays
        // unchanged.
        if (v.endsWith(";")) {
            v = v.substring(0, v.length() - 1);
        }
        return v.matches("\\d+(\\.\\d+)?") ? v + "px" : v;
    }

    protected static String trim(String value) {
        return value == null ? null : value.trim();
    }

    private static void append(StringBuilder sb, String separator, String value) {
        if (value == null || value.trim().length() == 0) {
            return;
        }
        // A separator already at the end is not doubled: "color:red;" followed by width 10 gives
        // "color:red;width:10px".
        if (sb.length() > 0 && !sb.toString().trim().endsWith(separator)) {
            sb.append(separator);
        }
        sb.append(value.trim());
    }

    /**
     * "blankText" becomes "blank-text". Every capital starts a new part, so "URL" becomes
     * "-u-r-l".
     */
    private static String dashed(String key) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (Character.isUpperCase(c)) {
                sb.append('-').append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * @return the body the page wrote inside the tag, or ""
     */
    protected String body() {
        return bodyContent == null ? "" : bodyContent.getString();
    }

    /**
     * Renders the tag as HTML.
     *
     * @param body the body the page wrote inside the tag
     */
    protected abstract String render(String body) throws JspException;

    @Override
    public int doStartTag() throws JspException {
        // Clears body content left from an earlier use, so body() gives "" when the body is
        // skipped.
        setBodyContent(null);
        // the parent of the <s:param> tags in the body: a parameter is an attribute of this tag
        ValueStack stack = ActionContext.getContext() == null ? null : ActionContext.getContext().getValueStack();
        if (stack != null) {
            // The <s:param> tags find this object as their parent on the component stack; doEndTag
            // takes it off again.
            paramHolder = new Component(stack) {
                @Override
                public void addParameter(String key, Object value) {
                    // Recorded so doEndTag can drop these attributes and a reused tag does not
                    // carry them into its next use.
                    paramKeys.add(key);
                    attr(key, value);
                }
            };
        }
        // Without the authority the body is not run, and doEndTag writes nothing.
        return authorized() ? EVAL_BODY_BUFFERED : SKIP_BODY;
    }

    @Override
    public int doEndTag() throws JspException {
        // Taken off before rendering, so it leaves the stack even when render throws.
        if (paramHolder != null) {
            paramHolder.getComponentStack().remove(paramHolder);
            paramHolder = null;
        }
        try {
            if (authorized()) {
                print(render(body()));
            }
        } finally {
            // Only the <s:param> attributes are dropped; values from setters stay for a reused
            // instance until release.
            for (String key : paramKeys) {
                attributes.remove(key);
            }
            paramKeys.clear();
        }
        return EVAL_PAGE;
    }

    /**
     * Writes to the page.
     */
    protected void print(String html) throws JspException {
        try {
            pageContext.getOut().write(html);
        } catch (IOException e) {
            throw new JspException(e);
        }
    }

    @Override
    public void release() {
        super.release();
        attributes.clear();
    }
}
