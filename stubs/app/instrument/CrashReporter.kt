// Stands in for the Facebook SDK's shrunk crash-report builder: hands on to the served
// InstrumentData builder; b() saves the report.
package app.instrument

import com.facebook.internal.instrument.InstrumentData

object CrashReporter {
    fun create(e: Throwable, type: InstrumentData.Type) = Report(InstrumentData.Builder.build(e, type))

    class Report(private val data: InstrumentData) {
        fun b() = data.save()
    }
}
