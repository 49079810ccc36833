package com.hs.vsm.secservice.ddos.policy.beans;

public class ServiceLearningInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
