package com.hs.atic.sdk.backup.form;

import java.io.Serializable;
import java.util.List;

/**
 * One database of the backup configuration: its id, name, type and the tables to back up.
 */
public class BackupDB implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String type;
    private List<String> tables;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<String> getTables() {
        return tables;
    }

    /**
     * The only constructor, and there are no setters. Jackson cannot build this class without
     * extra setup.
     */
    public BackupDB(Integer id, String name, String type, List<String> tables) {
        this.id = id;
        this.name = name;
        this.type = type;
        // The list is stored as given, not copied, and the getter returns it, so callers can
        // change the tables in place.
        this.tables = tables;
    }
}
