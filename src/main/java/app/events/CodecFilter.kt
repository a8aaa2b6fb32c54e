/*
 * Lists every codec the device reports, turns each into a MediaCodecEntity, keeps those matching
 * the four optional flags in the configuration, and sends the result in a DeviceInfoEvent through
 * SdkManager each time start runs.
 */
package app.events

import android.media.MediaCodecList
import android.os.Build

class CodecFilter : Startable  {

    val configuration: MediaCodecsConfiguration

    constructor(
        configuration: MediaCodecsConfiguration,
        codecListProvider: com.google.android.material.internal.y,
        mediaCodecsConfigsExtractor: com.google.android.material.internal.y
    ) {
        this.configuration = configuration
    }

    override fun start() {
        val availableCodecs = try
        {
            // ALL_CODECS asks for every codec on the device, not only those meant for regular
            // playback.
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.map { mediaCodecInfo ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    MediaCodecEntity(mediaCodecInfo.name, mediaCodecInfo.isEncoder, mediaCodecInfo.isVendor, mediaCodecInfo.isHardwareAccelerated, mediaCodecInfo.isSoftwareOnly)
                }
                else
                {
                    // MediaCodecInfo has the vendor, hardware and software-only getters only from
                    // Android Q. Below Q they stay null, and null never equals a set Boolean, so
                    // any configured isVendor, isHardwareAccelerated or isSoftwareOnly filter
                    // leaves no codecs there.
                    MediaCodecEntity(mediaCodecInfo.name, mediaCodecInfo.isEncoder, null, null, null)
                }
            }
            .toList()
        }
        catch (t: Throwable)
        {
            // A failure while listing codecs still sends the event, with an empty list.
            emptyList()
        }

        // Filters run in turn, and an unset flag keeps the list as it is; for example isEncoder =
        // false with the other three null keeps only decoders.
        val filteredCodecs = availableCodecs
                .filterWithConfig(configuration.isEncoder) { it.isEncoder }
                .filterWithConfig(configuration.isVendor) { it.isVendor }
                .filterWithConfig(configuration.isHardwareAccelerated) { it.isHardwareAccelerated }
                .filterWithConfig(configuration.isSoftwareOnly) { it.isSoftwareOnly }

        SdkManager.sendEvent(DeviceInfoEvent(0, filteredCodecs))
    }

    // Keeps only codecs whose property equals the configured value; no filtering when unset
    private fun List<MediaCodecEntity>.filterWithConfig(configprop: Boolean?, condition: (MediaCodecEntity) -> Boolean?): List<MediaCodecEntity> {
        return configprop?.let { configValue ->
            this.filter { mediaCodecEntity ->
                condition.invoke(mediaCodecEntity) == configValue
            }
        } ?: this
    }
}
