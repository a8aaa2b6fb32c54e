package result

/** What asking for an attachment download gave at once. */
abstract class DownloadResult
