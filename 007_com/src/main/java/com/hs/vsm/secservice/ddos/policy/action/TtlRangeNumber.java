package com.hs.vsm.secservice.ddos.policy.action;

/**
 * One TTL range "number1-number2" of a DNS TTL check.
 */
public class TtlRangeNumber {
    /**
     * Both bounds are text. Nothing here checks that they are numbers or that number1 is at most
     * number2.
     */
    private String number1;
    private String number2;

    public String getNumber1() {
        return number1;
    }

    public void setNumber1(String number1) {
        this.number1 = number1;
    }

    public String getNumber2() {
        return number2;
    }

    public void setNumber2(String number2) {
        this.number2 = number2;
    }
}
