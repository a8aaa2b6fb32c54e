// Stand-in for coil's shrunk set of MIME types that carry EXIF data (SwitchFunction0 kind 2).
package coil.decode

object n_2 {
    @JvmField
    val a: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
