package com.hs.atic.sdk.bis.unicom.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Envelope pairing a command string with the clean alarm lines to upload; one line per clean
 * device that cannot be reached.
 */
public class CleanAlarmObject {

    @JsonProperty("command")
    private String command;

    @JsonProperty("datas")
    private List<String> datas;

    /**
     * A JSON mapper needs this no-argument constructor to build the object, because the other
     * constructor has no creator annotation.
     */
    public CleanAlarmObject() {
    }

    /**
     * The list is stored as passed, so later changes made by the caller show here.
     */
    public CleanAlarmObject(String command, List<String> datas) {
        this.command = command;
        this.datas = datas;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "CleanAlarmObject [command=" + command + ", datas=" + datas + "]";
    }
}
