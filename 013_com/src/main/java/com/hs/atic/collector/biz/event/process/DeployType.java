/*
 * Holds two fixed instances with values 1 and 2. valueOf maps 1 to the first and any other int,
 * e.g. 0 or 7, to the second, and toString follows the same split.
 */
package com.hs.atic.collector.biz.event.process;

public final class DeployType  {

    public static final DeployType CLEANDEVICEUPPER = new DeployType(1);
    public static final DeployType DETECTDEVICEUPPER = new DeployType(2);
    private int deployTypeValued = 0;
    
    private DeployType(int deployType) {
        deployTypeValued = deployType;
    }

    public static DeployType valueOf(int valued) {
        if (valued == 1) {
            return CLEANDEVICEUPPER;
        } else {
            return DETECTDEVICEUPPER;
        }
    }

    public int getTypevalued() {
        return deployTypeValued;
    }

    @Override
    public String toString() {
        if (this.deployTypeValued == 1 ) {
            return " Clean Device Upper Entironment";
        } else {
            return " Detect Device Upper Entironment";
        }
    }
}
