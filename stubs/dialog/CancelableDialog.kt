// The shrunk name under which DispatchingClickListener (kind 11) cancels a dialog: Android's Dialog.
package dialog

typealias CancelableDialog = android.app.Dialog
