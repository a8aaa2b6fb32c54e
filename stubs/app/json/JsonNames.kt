// Stand-in for kotlinx-serialization-json's shrunk @JsonNames (DispatchFunction0 kind 4, names only):
// an element's alternative names.
package app.json

interface JsonNames : Annotation {
    fun names(): Array<String>
}
