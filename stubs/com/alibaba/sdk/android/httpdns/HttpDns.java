// Stand-in for Alibaba Cloud HTTPDNS (com.alibaba.sdk.android.httpdns), which no registry serves:
// the service an account id names, resolving with this machine's resolver (InetAddress).
package com.alibaba.sdk.android.httpdns;

public final class HttpDns {
    private HttpDns() {
    }

    public static HttpDnsService getService(String accountId) {
        return new HttpDnsService();
    }
}
