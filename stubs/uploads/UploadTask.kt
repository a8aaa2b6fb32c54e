// Stand-in: a crash-report upload task (y, name only).
package uploads

class UploadTask(val kind: Int, val reports: List<*>)
