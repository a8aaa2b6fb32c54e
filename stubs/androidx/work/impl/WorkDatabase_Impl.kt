// Stand-in for WorkManager's generated Room database (WorkManager and Room are not served).
package androidx.work.impl

abstract class WorkDatabase_Impl : roomdb.Database()
