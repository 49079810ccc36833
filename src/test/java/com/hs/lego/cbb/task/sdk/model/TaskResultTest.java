package com.hs.lego.cbb.task.sdk.model;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** A task's run results, kept in the task's set of results. */
public class TaskResultTest {

    @Test
    public void newResultsWithoutAnIdAreAllKeptInASet() {
        Set<TaskResult> results = new HashSet<TaskResult>();
        results.add(new TaskResult());
        results.add(new TaskResult());
        results.add(new TaskResult());
        assertEquals(3, results.size());
    }
}
