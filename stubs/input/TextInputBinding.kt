// Stand-in for a shrunk text-field holder of navigation/i_2 (kind 8).
package input

import android.widget.EditText

class TextInputBinding(val text: EditText)
