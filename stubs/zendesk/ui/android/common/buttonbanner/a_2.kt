// Stand-in for the messaging SDK's shrunk button-banner rendering (DelegateCallback kind 15, name
// only).
package zendesk.ui.android.common.buttonbanner

class a_2
