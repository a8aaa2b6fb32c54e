// Stand-in for DataStore's shrunk DataStore type (navigation/i_2 kind 5 hands it on).
package androidx.datastore.core

interface g_2
