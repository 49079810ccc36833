/*
 * Keeps the most recently set SQL section together with a list of every section set so far. Each
 * setSqlSection call updates both, and clone copies the list so appends on the copy stay separate
 * from the source.
 */
package com.security.ireport.engine.definition;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class SqlSectionList implements Cloneable {
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Grows with each setSqlSection call and is never cleared here; getSqlSectionList returns this
     * live list.
     */
    private List<String> sqlSectionListNew = new ArrayList<>();
    private String sqlSection;

    public List<String> getSqlSectionList() {
        return this.sqlSectionListNew;
    }

    public String getSqlSection() {
        return this.sqlSection;
    }

    /**
     * Calling with "a" then "b" leaves sqlSection "b" and the list [a, b]; a null argument is
     * appended too.
     */
    public void setSqlSection(String sqlSection) {
        this.sqlSection = sqlSection;
        this.sqlSectionListNew.add(sqlSection);
    }

    @Override
    public SqlSectionList clone() throws CloneNotSupportedException {
        SqlSectionList obj = null;

        try {
            obj = (SqlSectionList)super.clone();
            if (this.sqlSectionListNew != null) {
                // A new list is needed because super.clone leaves both objects pointing at one
                // list, so a later setSqlSection on either would show in both.
                obj.sqlSectionListNew = new ArrayList<>();

                for (String item : this.sqlSectionListNew) {
                    obj.sqlSectionListNew.add(item);
                }
            }

            return obj;
        } catch (CloneNotSupportedException e) {
            // The error is logged and then rethrown, so callers still see the exception.
            LOGGER.error(e.getMessage());
            throw e;
        }
    }
}
