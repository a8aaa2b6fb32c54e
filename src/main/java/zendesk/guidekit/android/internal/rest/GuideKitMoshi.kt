package zendesk.guidekit.android.internal.rest

import com.squareup.moshi.Moshi
import zendesk.guidekit.android.internal.rest.adapter.LocalDateTimeJsonAdapter

/** The guide kit's Moshi: its article adapters are found by their @JsonClass, dates read as ISO date-times. */
internal object GuideKitMoshi {
    val moshi: Moshi = Moshi.Builder().add(LocalDateTimeJsonAdapter()).build()
}
