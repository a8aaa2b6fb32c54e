// Stand-in for Material's MaterialAutoCompleteTextView: the served Material AAR is unpacked
// without its resources here, and its view needs its theme; a plain AutoCompleteTextView does the
// work the callers use.
package com.google.android.material.textfield

import android.content.Context
import android.widget.AutoCompleteTextView

open class MaterialAutoCompleteTextView(context: Context) : AutoCompleteTextView(context)
