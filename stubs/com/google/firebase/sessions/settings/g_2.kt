// Stand-in for Firebase Sessions' shrunk SettingsCache over a DataStore.
package com.google.firebase.sessions.settings

class g_2(val dataStore: androidx.datastore.core.g_2)
