// Stand-ins for Zendesk core storage names the SharedPrefsStorage provider kinds 3 and 4 use:
// the storage type and the analytics store; names only.
package app.storage

class StorageType

class AnalyticsStore
