package com.hs.atic.restful.client.model;

import java.io.Serializable;

public class HuaweiCloudToken implements Serializable {
    private static final long serialVersionUID = 1L;
}
