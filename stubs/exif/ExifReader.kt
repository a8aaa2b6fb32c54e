// Stand-in for coil's EXIF reader (SwitchFunction0 kind 2): hands on to the served ExifInterface.
package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    fun getOrientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    fun getRotationDegrees(): Int = exif.rotationDegrees
}
