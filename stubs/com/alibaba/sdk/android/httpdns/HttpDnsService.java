// Stand-in for Alibaba Cloud HTTPDNS's service: looks the host up with InetAddress and splits the
// addresses by family, keeping only those the request type asks for.
package com.alibaba.sdk.android.httpdns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class HttpDnsService {
    public HTTPDNSResult getHttpDnsResultForHostSyncNonBlocking(String host, RequestIpType type) {
        List<String> ips = new ArrayList<>();
        List<String> ipv6s = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address && type != RequestIpType.v6) {
                    ips.add(address.getHostAddress());
                } else if (address instanceof Inet6Address && type != RequestIpType.v4) {
                    ipv6s.add(address.getHostAddress());
                }
            }
        } catch (UnknownHostException e) {
            return null;
        }
        return new HTTPDNSResult(host, ips.toArray(new String[0]), ipv6s.toArray(new String[0]));
    }
}
