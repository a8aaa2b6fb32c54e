// Stand-in: a font-retrieved callback (TaggedWrapper's font tag, name only).
package fonts

import android.graphics.Typeface

interface FontApplier {
    fun onFontRetrieved(typeface: Typeface)
}
