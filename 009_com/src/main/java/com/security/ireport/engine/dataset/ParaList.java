/*
 * Keeps the ordered list of Parameter objects that a data source configuration collects, added one
 * at a time.
 */
package com.security.ireport.engine.dataset;

import java.util.ArrayList;
import java.util.List;

public class ParaList {
    private List<Parameter> parameterList = new ArrayList<Parameter>();
    
    public void addParameter(Parameter parameter) {
        this.parameterList.add(parameter);
    }
    
    public List<Parameter> getParaList() {
        return parameterList;
    }
}
