/*
 * Groups the paths of files waiting to be loaded under a single table name. Paths live in a set,
 * so adding the same path twice keeps one copy. equals and hashCode use only the table name, so
 * two tasks for the same table compare equal whatever files they hold. merge unions another task's
 * paths into this one. getFiles turns the paths into the files that still exist, oldest
 * modification first.
 */
package com.hs.atic.collector.db;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class DbFileTask {

    /**
     * Starts as "" rather than null because equals and hashCode dereference it.
     */
    private String tableName = "";
    private Set<String> filePaths = new HashSet<String>();
    
    public void addFile(String filePath){
        this.filePaths.add(filePath);
    }
    
    public String getTableName() {
        return tableName;
    }

    public Set<String> getFilePaths() {
        return filePaths;
    }

    /**
     * Paths whose file no longer exists are skipped. The result is sorted by lastModified
     * ascending, e.g. files modified at 200 and 100 come back as 100, then 200.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<File>();
        for (String path : this.filePaths) {
            File file = new File(path);
            if (file.exists()) {
                files.add(file);
            }
            
        }
        Collections.sort(files, new ComparatorImpl());
        return files;
    }

    private static class ComparatorImpl<T> implements Comparator<T>, Serializable {

        private static final long serialVersionUID = 9193759313799587473L;

        @Override
        public int compare(T t1, T t2) {

            File o1 = null, o2 = null;

            if (t1 instanceof File && t2 instanceof File) {
                o1 = (File) t1;
                o2 = (File) t2;
            } else {
                // This branch is only reached with non-File arguments; getFiles passes only File
                // objects.
                return -2;
            }
            long thisVal = o1.lastModified();
            long anotherVal = o2.lastModified();
            return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
        }

    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Stores the given set itself, so later addFile and merge calls also change the caller's set.
     */
    public void setFiles(Set<String> files) {
        this.filePaths = files;
    }

    public void merge(DbFileTask task) {
        // Does not compare table names; the other task's paths are added whatever its table is.
        this.filePaths.addAll(task.getFilePaths());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DbFileTask) {
            return ((DbFileTask) o).getTableName().equals(this.tableName);
        }
        return false;
    }

    @Override
    public int hashCode() {

        return this.tableName.hashCode();
    }
    
    @Override
    public String toString(){
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
                .append("tableName",tableName).append("files",filePaths).toString();
    }
}
