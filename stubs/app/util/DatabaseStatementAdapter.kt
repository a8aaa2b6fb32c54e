// Stand-in for Room's generated statement adapter of a DAO (Room is not served): holds its
// database.
package app.util

class DatabaseStatementAdapter(val database: roomdb.Database, val kind: Int)
