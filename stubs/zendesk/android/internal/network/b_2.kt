// Stand-in for the messaging SDK's shrunk network settings that SharedPrefsStorage kind 5 reads;
// name only.
package zendesk.android.internal.network

class b_2
