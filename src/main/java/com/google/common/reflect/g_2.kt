/*
 * Lets one class play many unrelated roles, with the integer tag in `a` choosing the role and `b`
 * holding the object that role works on. Each constructor sets the tag and fills `b`, and each
 * method casts `b` to the type its role expects. A method called on an instance built for another
 * role fails at that cast. The roles cover parsing XML manifests, building RTSP headers, reading
 * notification values from a Bundle, forwarding calls to a SurfaceProducer, encoding UPC-A as
 * EAN-13, and resolving type variables from an immutable map.
 */
package com.google.common.reflect

import analytics.AnalyticsClient
import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.widget.TextView

import androidx.media3.common.ParserException

import com.google.zxing.common.BitMatrix

import checks.NullChecks

import com.facebook.internal.GamingAction
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableMap
import com.google.common.collect.c3_2
import com.google.firebase.crashlytics.internal.common.l_2
import com.google.gson.internal.j_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.d_2

import config.ComponentHolder

import container.Entry

import crash.CachedReportsSender

import dagger.internal.Factory

import java.io.InputStream

import javax.inject.Provider

import fetcher.AssetFetcher
import fetcher.ContentUriFetcher
import fetcher.Fetcher

import format.ValueFormat

import inject.InstanceSource

import io.flutter.plugin.platform.i_2
import io.flutter.view.TextureRegistry.SurfaceProducer

import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.DataLoader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.LocalUriLoader
import loader.UriFetcherFactory

import manifest.Manifest
import manifest.ManifestParser

import media.MediaComponent

import java.io.IOException
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.EnumMap
import java.util.MissingFormatArgumentException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONArray
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import parsing.UriStreamParser

import rtsp.RtspHeaderSet

import com.facebook.FacebookSdk
import com.facebook.internal.WorkQueue

import service.Service

import stream.OutputSink

import taskutil.TaskResults

import tasks.SuccessContinuation

import text.TextViewHelper

import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility

import util.Platform

open class g_2 : SuccessContinuation, j_2, d_2, InstanceSource, Factory<Any>, UriStreamParser, i_2, LoaderFactory,
  AssetFetcherFactory, UriFetcherFactory, MediaComponent {

  /** Selects which role this instance plays; [b] holds the state for that role. */
  @JvmField
  var a: Int = 0

  /**
   * Holds the role's state, such as a Bundle, a header builder, a factory or a map; `release` sets
   * it back to null.
   */
  @JvmField
  var b: Any? = null

  /**
   * Sets only the tag and leaves `b` null, so only methods that never read `b` can be used on such
   * an instance.
   */
  constructor(kind: Int, flag: Boolean) {
    a = kind
  }

  /**
   * Stores the value unchecked, so the caller must pass the type that the methods for `kind` cast
   * `b` to.
   */
  constructor(value: Any?, kind: Int) {
    a = kind
    b = value
  }

  constructor(format: ValueFormat) {
    a = 8
    b = format
  }

  /**
   * A null `parameters` becomes an empty Bundle. If `action` equals a GamingAction raw value, the
   * path is "/dialog/<action>" under a host built from "fb.gg", with no API version. Otherwise the
   * path is "<graph API version>/dialog/<action>" under the dialog authority.
   */
  constructor(parameters: Bundle?, action: String) {
    a = 9
    var params = parameters
    if (params == null) {
      params = Bundle()
    }
    // Raw values are collected into a list so that the string `action` can be tested for
    // membership.
    val actions: Array<GamingAction> = GamingAction.values()
    val rawValues = ArrayList<Any?>(actions.size)
    for (gamingAction in actions) {
      rawValues.add(gamingAction.rawValue)
    }
    val uri: Uri
    if (rawValues.contains(action)) {
      val sdk = FacebookSdk
      uri = Utility.buildUri(
        androidx.compose.foundation.text.selection.f_2.p(arrayOf<Any>("fb.gg"), 1, "%s", "format(format, *args)"),
        "/dialog/" + action,
        params
      )
    } else {
      uri = Utility.buildUri(ServerProtocol.getDialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + action, params)
    }
    b = uri
  }

  constructor(bundle: Bundle) {
    a = 2
    // Copies the mappings, so keys the caller adds or removes later do not change what `m` and `r`
    // read.
    b = Bundle(bundle)
  }

  /**
   * Delegates to kind 6, which makes `b` a header builder, then adds the headers through `e`. The
   * sequence number is written as a decimal string, and "Session" is added only when an id is
   * given.
   */
  constructor(userAgent: String, sessionId: String?, sequence: Int) : this(6) {
    e("User-Agent", userAgent)
    e("CSeq", sequence.toString())
    if (sessionId != null) {
      e("Session", sessionId)
    }
  }

  constructor(view: TextView) {
    a = 5
    b = TextViewHelper(view)
  }

  /**
   * Keeps only the UUID, under tag 24.
   */
  constructor(uuid: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
    a = 24
    b = uuid
  }

  /**
   * Picks `b` by kind. Any kind not listed gets an empty ImmutableMap, which `t` reads as the
   * variable-to-type mapping. A failure to create the parser factory for kind 16 is rethrown
   * unchecked.
   */
  constructor(kind: Int) {
    a = kind
    when (kind) {
      4 -> b = com.google.zxing.oned.g_2(0)
      6 -> b = c3_2()
      11 -> b = ConcurrentHashMap<Any, Any>()
      13 -> b = ArrayDeque<Any>()
      16 -> try {
        b = XmlPullParserFactory.newInstance()
      } catch (e: XmlPullParserException) {
        throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
      }
      22 -> b = Entry(null, null)
      23 -> b = WorkQueue(2)
      26 -> b = CopyOnWriteArrayList<Any>()
      27 -> {
        // Mode 0 opens the preferences file as private to the app.
        val sharedPreferences: SharedPreferences = FacebookSdk.getApplicationContext()
          .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
        b = sharedPreferences
      }
      else -> b = ImmutableMap.of<Any, Any>()
    }
  }

  constructor(sink: OutputSink) {
    a = 19
    b = sink
  }

  @Throws(IOException::class)
  override fun a(uri: Uri, stream: InputStream): Any {
    try {
      val parser: XmlPullParser = (b as XmlPullParserFactory).newPullParser()
      parser.setInput(stream, null)
      return ManifestParser(uri.toString()).parse(parser) as Manifest
    } catch (e: XmlPullParserException) {
      if (e.detail is IOException) {
        throw e.detail as IOException
      }
      throw ParserException.createForMalformedManifest(null, e)
    }
  }

  override fun b(uri: Uri): Fetcher {
    return ContentUriFetcher(b as ContentResolver, uri, 1)
  }

  override fun c(width: Int, height: Int) {
    (b as SurfaceProducer).setSize(width, height)
  }

  override fun d(manager: AssetManager, path: String): Fetcher {
    return AssetFetcher(manager, path, 0)
  }

  /**
   * Trims both parts and passes the name through `standardName` before adding it to the builder.
   * For example, "  cseq " is trimmed to "cseq" before that lookup.
   */
  fun e(name: String, value: String) {
    val standardName = RtspHeaderSet.standardName(name.trim())
    val trimmedValue = value.trim()
    (b as c3_2).g(standardName, trimmedValue)
  }

  /**
   * Each line is split only at its first colon and one optional following space. "Range: npt=0:10"
   * gives "Range" and "npt=0:10". Lines with no colon are skipped.
   */
  fun f(list: List<*>) {
    for (i in 0 until list.size) {
      val line = list[i] as String
      val platformName = Platform.name
      val parts = line.split(Regex(":\\s?"), 2)
      if (parts.size == 2) {
        e(parts[0], parts[1])
      }
    }
  }

  fun g(): RtspHeaderSet {
    return RtspHeaderSet(this)
  }

  /**
   * Tag 12 returns the held dependency after `requireProvided`. Every other tag treats `b` as a
   * Provider and wraps what it supplies in an AnalyticsClient.
   */
  override fun get(): Any? {
    when (a) {
      12 -> {
        val dependency = (b as ComponentHolder).dependency as Service
        NullChecks.requireProvided(dependency)
        return dependency
      }
      else -> {
        val repository = (b as Provider<*>).get() as zendesk.analyticskit.android.internal.data.a_2
        return AnalyticsClient(repository)
      }
    }
  }

  /**
   * This getter and the three after it forward to the SurfaceProducer in `b`.
   */
  override fun getHeight(): Int {
    return (b as SurfaceProducer).getHeight()
  }

  override fun getId(): Long {
    return (b as SurfaceProducer).id()
  }

  override fun getSurface(): Surface {
    return (b as SurfaceProducer).getSurface()
  }

  override fun getWidth(): Int {
    return (b as SurfaceProducer).getWidth()
  }

  /**
   * Both branches return an already completed task holding null. Null settings only log a warning,
   * and non-null settings first run the controller calls on the sender in `b`.
   */
  override fun h(settings: Any?): Task<*> {
    val task: Task<Any?>
    if ((settings as com.google.firebase.crashlytics.internal.settings.a_2?) == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
      task = TaskResults.completed(null)
    } else {
      val sender = b as CachedReportsSender
      l_2.a(sender.controller as l_2)
      val controller = sender.controller as l_2
      controller.m.m(null, controller.e.a)
      controller.r.d(null)
      task = TaskResults.completed(null)
    }
    return task
  }

  /**
   * True for "1" or a case-insensitive "true". A missing key gives null, which parseBoolean treats
   * as false.
   */
  fun i(key: String): Boolean {
    val value = m(key)
    return "1" == value || java.lang.Boolean.parseBoolean(value)
  }

  /**
   * Missing or empty values give null, and so do unparsable ones after a warning. The key is
   * logged with its "gcm.n." prefix removed.
   */
  fun j(key: String): Int? {
    val value = m(key)
    if (!TextUtils.isEmpty(value)) {
      try {
        return java.lang.Integer.parseInt(value)
      } catch (e: NumberFormatException) {
        Log.w("NotificationParams", "Couldn't parse value of " + u(key) + "(" + value + ") into an int")
        return null
      }
    }
    return null
  }

  /**
   * Follows the same pattern as `j`, but for a JSON array, returning null on an empty value or
   * malformed JSON.
   */
  fun k(key: String): JSONArray? {
    val value = m(key)
    if (!TextUtils.isEmpty(value)) {
      try {
        return JSONArray(value)
      } catch (e: JSONException) {
        Log.w("NotificationParams", "Malformed JSON for key " + u(key) + ": " + value + ", falling back to default")
        return null
      }
    }
    return null
  }

  /**
   * A non-empty direct value wins. Otherwise "<key>_loc_key" names a string resource in
   * `packageName`, and "<key>_loc_args" supplies its format arguments. For example, key
   * "gcm.n.title" with "gcm.n.title_loc_key"="greet" and "gcm.n.title_loc_args"="[\"x\"]" gives
   * getString(greet, "x"). A missing resource or missing format argument returns null.
   */
  fun l(resources: Resources, packageName: String, key: String): String? {
    val value = m(key)
    if (!TextUtils.isEmpty(value)) {
      return value
    }
    val resourceKey = m(key + "_loc_key")
    val empty = TextUtils.isEmpty(resourceKey)
    var result: String? = null
    if (!empty) {
      val identifier = resources.getIdentifier(resourceKey, "string", packageName)
      if (identifier == 0) {
        Log.w(
          "NotificationParams",
          u(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
        )
      } else {
        val array = k(key + "_loc_args")
        val args: Array<String?>?
        if (array == null) {
          args = null
        } else {
          val length = array.length()
          val values = arrayOfNulls<String>(length)
          for (i in 0 until length) {
            // optString turns each array element into a string, so numbers in the JSON array are
            // passed as text.
            values[i] = array.optString(i)
          }
          args = values
        }
        // Without an args array the resource is returned unformatted.
        if (args == null) {
          result = resources.getString(identifier)
        } else {
          try {
            result = resources.getString(identifier, *args)
          } catch (e: MissingFormatArgumentException) {
            Log.w(
              "NotificationParams",
              "Missing format argument for " + u(key) + ": " + Arrays.toString(args) +
                " Default value will be used.",
              e
            )
          }
        }
      }
    }
    return result
  }

  /**
   * A missing key that starts with "gcm.n." is retried with that prefix replaced by
   * "gcm.notification.", and the alternate is used only if present. For example, "gcm.n.body"
   * falls back to "gcm.notification.body". getString gives null when neither key exists.
   */
  fun m(key: String): String? {
    var lookupKey = key
    val bundle: BaseBundle = b as Bundle
    if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
      val alternateKey: String
      if (!lookupKey.startsWith("gcm.n.")) {
        alternateKey = lookupKey
      } else {
        alternateKey = lookupKey.replace("gcm.n.", "gcm.notification.")
      }
      if (bundle.containsKey(alternateKey)) {
        lookupKey = alternateKey
      }
    }
    return bundle.getString(lookupKey)
  }

  /**
   * Only UPC_A is accepted. The contents get a leading "0" and are encoded by the EAN-13 writer,
   * so "012345678905" becomes "0012345678905".
   */
  override fun o(contents: String?, format: BarcodeFormat?, hints: EnumMap<*, *>?): BitMatrix {
    if (format != BarcodeFormat.UPC_A) {
      throw IllegalArgumentException("Can only encode UPC-A, but got " + format)
    }
    // UPC-A is encoded as EAN-13 with a leading zero
    val eanContents = "0" + contents
    val eanFormat = BarcodeFormat.EAN_13
    return (b as com.google.zxing.oned.g_2).o(eanContents, eanFormat, hints)
  }

  /**
   * `b` must be a Class. Any failure to build an instance is rethrown with a message naming the
   * type and suggesting how to register a creator.
   */
  override fun p(): Any? {
    val type = b as Class<*>
    try {
      return com.google.gson.internal.s_2.a.a(type)
    } catch (e: Exception) {
      throw RuntimeException(
        androidx.compose.foundation.text.selection.f_2.g(
          type,
          "Unable to create instance of ",
          ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
        ),
        e
      )
    }
  }

  /**
   * Keeps only "from" and keys prefixed "google.c.a." in a copy. Keys are taken from the source
   * while removing from the copy, so no set is changed while it is being iterated.
   */
  fun r(): Bundle {
    val source = b as Bundle
    val copy = Bundle(source)
    for (key in source.keySet()) {
      if (!key.startsWith("google.c.a.") && key != "from") {
        copy.remove(key)
      }
    }
    return copy
  }

  override fun release() {
    (b as SurfaceProducer).release()
    // After this, every forwarding method fails at its cast of the null `b`.
    b = null
  }

  /**
   * Tag 20 builds an asset loader over the AssetManager in `b`, and every other tag a
   * LocalUriLoader, each given this instance.
   */
  override fun s(registry: LoaderRegistry): DataLoader {
    when (a) {
      20 -> return AssetLoader(0, b as AssetManager, this)
      else -> return LocalUriLoader(this)
    }
  }

  override fun scheduleFrame() {
    (b as SurfaceProducer).scheduleFrame()
  }

  /**
   * Looks the variable up in the map in `b`. A mapped type is resolved further through `resolver`.
   * An unmapped variable with no bounds is returned as is. Otherwise its bounds are resolved: if
   * `w_2.a` is set and they are unchanged, the original is kept, or else a new variable is built
   * from its declaration, name and resolved bounds.
   */
  fun t(variable: TypeVariable<*>, resolver: f_2): Type {
    val key = com.google.common.reflect.h(variable)
    @Suppress("UNCHECKED_CAST")
    val type = (b as ImmutableMap<Any, Type>)[key]
    if (type == null) {
      val bounds = variable.bounds
      if (bounds.size == 0) {
        return variable
      }
      val resolvedBounds = k_2(resolver).c(bounds)
      if (w_2.a && Arrays.equals(bounds, resolvedBounds)) {
        return variable
      }
      return a0_2.e(variable.genericDeclaration, variable.name, resolvedBounds)
    }
    return k_2(resolver).b(type)
  }

  companion object {
    /** Whether the code point is a dial character: a digit, '#' or '*'. */
    @JvmStatic
    fun n(character: Int): Boolean {
      return 48 <= character && character <= 57 || character == 35 || character == 42
    }

    @JvmStatic
    fun q(bundle: Bundle): Boolean {
      return "1" == bundle.getString("gcm.n.e") ||
        "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
    }

    @JvmStatic
    fun u(key: String): String {
      return if (key.startsWith("gcm.n.")) key.substring(6) else key
    }
  }
}
