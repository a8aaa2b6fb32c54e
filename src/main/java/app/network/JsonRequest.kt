package app.network

import app.callbacks.ResultListener
import org.json.JSONObject

/** A POST of a JSON body; the listener gets the answer. */
class JsonRequest(url: String, val body: JSONObject, val listener: ResultListener) : Request(url)
