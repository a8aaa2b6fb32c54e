/*
 * Resolves host names for Flutter through the HttpDns service's non-blocking sync lookup. The
 * reply is always a map with "ipv4" and "ipv6" string lists. Blank input, a null result and any
 * thrown Throwable all produce the same two empty lists, so the caller never receives an error.
 */
package com.teltalio.halara.channel.method

import androidx.compose.ui.platform.t1_2
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.RequestIpType
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.embedding.engine.FlutterEngine

class HttpDnsMethodChannel(mode: Int, enabled: Boolean) : t1_2(mode, enabled) {

    override fun C(flutterEngine: FlutterEngine): MethodChannel {
        return MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "method_channel.dfs.halara/http/dns")
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "resolveHostSyncNonBlocking" -> {
                val hostname = call.argument<String>("hostname")
                if (hostname.isNullOrBlank()) {
                    result.success(mapOf("ipv4" to emptyList<String>(), "ipv6" to emptyList<String>()))
                    return
                }
                // Matching ignores case: "IPv6" or "V6" choose v6, "64" means both families, and
                // anything else, including a missing argument, means auto.
                val ipType = call.argument<String>("ipType") ?: "auto"
                // Unknown values fall back to automatic resolution
                val resolvedType = when (ipType.lowercase()) {
                    "auto" -> RequestIpType.auto
                    "ipv4", "v4" -> RequestIpType.v4
                    "ipv6", "v6" -> RequestIpType.v6
                    "both", "64" -> RequestIpType.both
                    else -> RequestIpType.auto
                }
                try {
                    // A null result, or a null ips or ipv6s array, becomes an empty list through
                    // the safe calls.
                    val httpDnsResult = HttpDns.getService("YOUR_HTTPDNS_ACCOUNT_ID")
                        .getHttpDnsResultForHostSyncNonBlocking(hostname, resolvedType)
                    result.success(
                        mapOf(
                            "ipv4" to (httpDnsResult?.ips?.toList() ?: emptyList()),
                            "ipv6" to (httpDnsResult?.ipv6s?.toList() ?: emptyList())
                        )
                    )
                } catch (_: Throwable) {
                    // Catching Throwable also covers Errors thrown by the SDK, so this branch
                    // always replies.
                    result.success(mapOf("ipv4" to emptyList<String>(), "ipv6" to emptyList<String>()))
                }
            }
            else -> result.notImplemented()
        }
    }
}
