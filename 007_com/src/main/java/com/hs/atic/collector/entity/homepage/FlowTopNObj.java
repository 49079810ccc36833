package com.hs.atic.collector.entity.homepage;

import java.io.Serializable;

public class FlowTopNObj implements Serializable {
    private static final long serialVersionUID = 1L;
}
