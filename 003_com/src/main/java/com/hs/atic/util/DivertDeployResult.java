/*
 * Collects the outcome of deploying a series of tactics: those that succeeded, the single one that
 * failed, and those not executed. The getters return the internal lists themselves, so changes
 * made by callers change this object; the failed tactic is null until it is set.
 */
package com.hs.atic.util;

import com.hs.atic.bis.model.DivertTactics;

import java.util.ArrayList;
import java.util.List;

public class DivertDeployResult {
    private List<DivertTactics> divertTacticsOKList = new ArrayList<DivertTactics>();
    private DivertTactics divertTacticsFail = null;
    private List<DivertTactics> divertTacticsUnExecList = new ArrayList<DivertTactics>();

    public List<DivertTactics> getDivertTacticsOKList() {
        return this.divertTacticsOKList;
    }

    public void addDivertTactics2OKList(DivertTactics divertTactics) {
        this.divertTacticsOKList.add(divertTactics);
    }

    public DivertTactics getDivertTacticsFail() {
        return this.divertTacticsFail;
    }

    public void setDivertTacticsFail(DivertTactics divertTacticsFail) {
        this.divertTacticsFail = divertTacticsFail;
    }

    public List<DivertTactics> getDivertTacticsUnExecList() {
        return this.divertTacticsUnExecList;
    }

    public void addDivertTactics2UnExecList(DivertTactics divertTactics) {
        this.divertTacticsUnExecList.add(divertTactics);
    }

    /**
     * Inserts at index 0, ahead of any tactics already in the unexecuted list.
     */
    public void addDivertTactics2UnExecListOnFirst(DivertTactics divertTactics) {
        this.divertTacticsUnExecList.add(0, divertTactics);
    }

    /**
     * Appends the whole given list, in its order, after the existing entries.
     */
    public void addDivertTactics2UnExecList(List<DivertTactics> divertTacticsList) {
        this.divertTacticsUnExecList.addAll(divertTacticsList);
    }
}
