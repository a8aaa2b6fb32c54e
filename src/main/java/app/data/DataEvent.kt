package app.data

import app.callbacks.ResultListener
import app.network.Request

/** A general analytics hit (AnalyticsTask mode 0): a GET of a module's endpoint. */
class DataEvent(url: String, val callback: ResultListener?) : Request(url)
