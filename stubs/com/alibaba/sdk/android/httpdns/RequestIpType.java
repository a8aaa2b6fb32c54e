// Stand-in for Alibaba Cloud HTTPDNS's address families a lookup asks for.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4, v6, both, auto
}
