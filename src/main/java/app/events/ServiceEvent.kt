package app.events

import android.content.Context
import android.net.nsd.NsdServiceInfo
import com.aldabex.mobile.fortersdk.Y2
import org.json.JSONException
import org.json.JSONObject

/**
 * Collects either the details of a discovered NSD service or a speech data hash.
 */
internal class ServiceEvent : SdkEvent, SignalSource {

    val enabled: Boolean = true

    // 0: NSD service info, 1: speech data hash
    private val kind: Int
    /**
     * Holds an NsdServiceInfo when kind is 0 and a String otherwise. collect casts it back by
     * kind, so each constructor must set both fields as a matching pair.
     */
    private val payload: Any

//region Constructors
    constructor(serviceInfo: NsdServiceInfo) : super(Y2.NSD) {
        kind = 0
        payload = serviceInfo
    }

    constructor(voiceHash: String): super(Y2.SPEECH_DATA) {
        kind = 1
        payload = voiceHash
    }
//endregion Constructors

    override val isEnabled: Boolean
        get() =  when(kind) { 
                0 -> EventFilter2.isEnabled(this)
                else -> EventFilter2.isEnabled(this)

                }
    
    override val isActive: Boolean
        get() =  when(kind) {
                 0 -> AndroidUtils.isSignalActive(this)
                 else -> AndroidUtils.isSignalActive(this)
                 }            
        
    override val isOptional: Boolean
        get() =  when(kind) { 
                  0 -> enabled
                  else -> enabled
                  }

    @Throws(JSONException::class)
    override suspend fun collect(context: Context) {
        when(kind) { 
        0 -> {
            // Service attributes are gathered into their own object and stored under "attributes".
            val attributes = JSONObject()
            val serviceInfo: NsdServiceInfo = payload as NsdServiceInfo
            properties.put("host", serviceInfo.host)
            properties.put("serviceName", serviceInfo.serviceName)
            properties.put("type", serviceInfo.serviceType)
            // A null attribute value is stored as an empty string. The bytes are decoded with the
            // platform default charset.
            serviceInfo.attributes.map {
                (k, v) -> attributes.put(k, String(v ?: ByteArray(0)))
            }
            properties.put("attributes", attributes)
        }
        else -> {
            // Any kind other than 0 is treated as a speech data hash.
            properties.put("hash", payload as String)
        }
    } // end of 'when' clause

    } // end of override fun collect definition

} // end of ServiceEvent class definition
