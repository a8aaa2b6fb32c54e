// Stand-in for a performance SDK's frame-metrics recorder under the name TaggedWrapper tag 10 builds
// (name only): the activities it watches and its frame-metrics listener.
package tracking

class CertificateRequestBuilder(val kind: Int) {
    val activityRefs = ArrayList<Any?>()
    var frameMetricsListener: Any? = null
}
