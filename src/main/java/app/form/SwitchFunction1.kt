/*
 * Packs many one-argument callbacks into one class. The arity value picks a branch, and each
 * branch casts the captured object and p1 to the types it expects, so a mismatched pair fails with
 * ClassCastException. Most branches return Unit; others test membership, compare for equality,
 * render entries for toString, or decide whether to schedule a delayed flush of an event buffer.
 * The later branches take a b3_2 and post to it, choosing what to post by the subtype of a result
 * held in the captured object.
 */
package app.form

import android.os.SystemClock
import android.text.Editable

import androidx.compose.runtime.b1_2

import com.aldabex.mobile.fortersdk.Z2

import app.events.AldabexManager

import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.NoWhenBranchMatchedException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

import mk.h1_2

import zendesk.lorlavex.android.internal.b3_2
import zendesk.lorlavex.android.internal.c2_2
import zendesk.lorlavex.android.internal.e2_2
import zendesk.lorlavex.android.internal.f2_2
import zendesk.lorlavex.android.internal.i1_2
import zendesk.lorlavex.android.internal.j1_2
import zendesk.lorlavex.android.internal.j2_2
import zendesk.lorlavex.android.internal.p1_2
import zendesk.lorlavex.android.internal.q2_2
import zendesk.lorlavex.android.internal.r2_2
import zendesk.lorlavex.android.internal.u2_2
import zendesk.lorlavex.android.internal.v1_2
import zendesk.lorlavex.android.internal.y1_2
import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.messaging.android.internal.conversationscreen.delegates.MessageLoadMoreAdapterDelegate
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListLoadMoreViewHolder
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.android.conversation.composer.MessageComposerView
import zendesk.ui.android.conversation.form.FieldView

public class SwitchFunction1(public val captured: Any?, public val arity: Int) : (Any?) -> Any? {

	@Suppress("UNCHECKED_CAST")
	public override operator fun invoke(p1: Any?): Any? { 
		// Each value from 0 to 28 has its own branch; any other value lands in the final branch,
		// which expects a j1_2.
		when (arity) {
			0 -> {
				// The cast only checks p1's type; its value is not used.
				p1 as i_2
				return (captured as FieldView).e
			}
			1 -> {
				return (captured as Collection<Any?>).contains(p1)
			}
			2 -> {
				// The IOException itself is not inspected; any such failure just sets k on the
				// captured object.
				p1 as IOException
				(captured as coil.disk.e_2).k = true
				return Unit
			}
			3 -> {
				val manager = captured as AldabexManager
				val error = p1 as Throwable?
				if (error != null) {
					manager.logError("Failed to queue event, got ex: " + error.message, null)
				} else {
					val config = manager.configSnapshot
					// Automatic flushing is considered only with a config present and
					// EXPLICIT_BUFFER_FLUSHING off, and then only when no flush is pending,
					// networking is not to be reduced and the manager reports ready.
					if (config != null && !config.settings.getBoolean(Z2.EXPLICIT_BUFFER_FLUSHING)) {
						val flushScheduled = synchronized(manager) { manager.flushScheduled }
						if (!flushScheduled && !manager.shouldReduceNetworking() && manager.isReady()) {
							val currentConfig = manager.configSnapshot
							if (currentConfig != null && manager.eventSink != null && manager.application != null && manager.backgroundHandler != null) {
								try {
									val settings = currentConfig.settings
									val interval = Z2.NETWORK_SUBMIT_INTERVAL_SECONDS
									// A delayed flush is needed only when a positive interval is
									// set and the buffer queue holds at least one event.
									if (settings.getInt(interval) > 0 && (manager.eventSink!!.eventBufferCompat.eventBuffer.queue as ConcurrentLinkedQueue<*>).size > 0) {
										// The flag is checked and set under one lock before posting so a
										// concurrent caller sees the flush as already pending.
										val claimed = synchronized(manager) {
											if (manager.flushScheduled) false else { manager.flushScheduled = true; true }
										}
										if (claimed) {
											// The interval is in seconds and postAtTime takes an
											// uptime clock value; for an interval of 30 the task
											// is posted for 30000 ms after the current uptime.
											val delayMillis = manager.configSnapshot!!.settings.getInt(interval) * 1000
											val uptime = SystemClock.uptimeMillis() + delayMillis
											// If posting is refused, the flag is cleared and
											// the buffer is flushed at once instead of waiting.
											if (!manager.backgroundHandler!!.postAtTime(ea.p_2(manager), uptime)) {
												synchronized(manager) { manager.flushScheduled = false }
												manager.flushEventsBuffer()
											}
										}
									}
								} catch (e: Throwable) {
									e.message
									// Any failure while scheduling clears the pending flag and
									// flushes at once instead of waiting.
									synchronized(manager) { manager.flushScheduled = false }
									manager.flushEventsBuffer()
								}
							}
						}
					}
				}
				// This branch returns null rather than Unit.
				return null
			}
			4 -> {
				val builder = p1 as kk.a_2
				captured as ik.a_2
				// Sets builder.b to an empty annotation list; captured is only type-checked.
				builder.b = emptyList<Annotation>()
				return Unit
			}
			5 -> {
				val builder = p1 as kk.a_2
				// Two elements are added in order. "type" gets the String descriptor, and "value"
				// gets a contextual descriptor named kotlinx.serialization.Polymorphic<...> around
				// serializer.a.c(). builder.b then takes serializer.b.
				kk.a_2.a(builder, "type", String.serializer().descriptor)
				val serializer = captured as ik.d_2
				kk.a_2.a(builder, "value",
						zb.d_2.l("kotlinx.serialization.Polymorphic<" + serializer.a.c() + ">", SerialKind.CONTEXTUAL, arrayOf<SerialDescriptor>()))
				val annotations = serializer.b
				builder.b = annotations
				return Unit
			}
			6 -> {
				// An element that is the collection itself is printed as "(this Collection)"
				// instead of recursing into the collection's own toString.
				return if (p1 === (captured as AbstractCollection<*>?)) "(this Collection)" else p1.toString()
			}
			7 -> {
				val entry = p1 as Map.Entry<*, *>
				val map = captured as AbstractMap<*, *>
				val builder = StringBuilder()
				val key = entry.key
				// Builds "key=value", writing "(this Map)" for a key or value that is the map
				// itself; for key 1 and value "a" the result is "1=a".
				val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
				val value = entry.value
				return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
			}
			8 -> {
				// Appends each string passed in to the captured list.
				val s = p1 as String
				(captured as ArrayList<String>).add(s)
				return Unit
			}
			9 -> {
				return (captured as Function0<*>).invoke()
			}
			10 -> {
				val index = p1 as Int
				return (captured as c0.j_2).b(index)
			}
			11 -> {
				p1 as List<*>
				// The list argument is only type-checked; the captured serializer, possibly null,
				// is returned as is.
				return captured as KSerializer<*>?
			}
			12 -> {
				// Writes p1 into the captured b1_2's value.
				val flag = p1 as Boolean
				(captured as b1_2).value = flag
				return Unit
			}
			13 -> {
				val builder = p1 as kk.a_2
				// Copies the captured object's c into builder.b, cast to an annotation list.
				builder.b = (captured as ik.a_2).c as List<Annotation>
				return Unit
			}
			14 -> {
				val builder = p1 as kk.a_2
				val serializer = captured as h1_2
				// Adds elements "first", "second" and "third" in that order, using the descriptors
				// of serializer.a, b and c.
				kk.a_2.a(builder, "first", serializer.a.descriptor)
				kk.a_2.a(builder, "second", serializer.b.descriptor)
				kk.a_2.a(builder, "third", serializer.c.descriptor)
				return Unit
			}
			15 -> {
				// Equality where either side may be null; two nulls compare equal.
				return (p1 as no.e_2?) == (captured as no.e_2?)
			}
			16 -> {
				val event = p1 as qp.g_2
				val handler = (captured as qp.d_2).b
				// The handler is optional; with none set, the event is dropped.
				handler?.invoke(event)
				return Unit
			}
			17 -> {
				return MessageLoadMoreAdapterDelegate.ViewHolder.b(captured as MessageLogEntry.LoadMore, p1 as ip.b_2)
			}
			18 -> {
				val editable = p1 as Editable?
				val composer = captured as MessageComposerView
				// b(true) is called only for non-blank text, but the trimmed text is passed on
				// every call.
				if (editable != null) {
					if (!editable.isBlank()) {
						composer.b(true)
					}
				}
				composer.e.d.invoke(editable.toString().trim())
				return Unit
			}
			19 -> {
				return ConversationsListLoadMoreViewHolder.c(captured as ConversationEntry.LoadMore, p1 as ip.b_2)
			}
			20 -> {
				return (p1 as zendesk.lorlavex.android.b0_2?) == (captured as zendesk.lorlavex.android.b0_2?)
			}
			21 -> {
				val events = p1 as b3_2
				val action = captured as v1_2
				val result = action.d
				val values: List<*>
				// The values come from result.a for an e0_2 and are an empty list for a d0_2; any
				// other subtype throws NoWhenBranchMatchedException.
				if (result is zendesk.lorlavex.android.e0_2) {
					values = result.a as List<*>
				} else {
					if (result !is zendesk.lorlavex.android.d0_2) {
						throw NoWhenBranchMatchedException()
					}
					values = emptyList<Any>()
				}
				// The f0_2 built from the values is posted before events.a is called with
				// action.b.
				events.b(f0_2(12, values, action))
				val handler = zendesk.android.internal.network.c_2(1)
				events.a(action.b, handler)
				return Unit
			}
			22 -> {
				val events = p1 as b3_2
				val action = captured as e2_2
				// Branches 22, 27 and 28 post only when the captured action's a is an e0_2;
				// otherwise nothing is posted.
				if (action.a is zendesk.lorlavex.android.e0_2) {
					events.b(q2_2(action, 0))
				}
				return Unit
			}
			23 -> {
				val events = p1 as b3_2
				events.b(g0_2(captured as i1_2, 26))
				return Unit
			}
			24 -> {
				val events = p1 as b3_2
				events.b(q2_2(captured as f2_2, 3))
				return Unit
			}
			25 -> {
				val events = p1 as b3_2
				events.b(g0_2(captured as c2_2, 28))
				return Unit
			}
			26 -> {
				val events = p1 as b3_2
				events.a((captured as y1_2).c, zendesk.android.internal.network.c_2(3))
				return Unit
			}
			27 -> {
				val events = p1 as b3_2
				val action = captured as j2_2
				if (action.a is zendesk.lorlavex.android.e0_2) {
					// With b true and c non-null, u2_2(action, 0) is posted before u2_2(action,
					// 1); u2_2(action, 1) is posted whenever a is an e0_2.
					if (action.b && action.c != null) {
						events.b(u2_2(action, 0))
					}
					events.b(u2_2(action, 1))
				}
				return Unit
			}
			28 -> {
				val events = p1 as b3_2
				val action = captured as p1_2
				if (action.a is zendesk.lorlavex.android.e0_2) {
					events.b(q2_2(action, 5))
				}
				return Unit
			}
			else -> {
				val events = p1 as b3_2
				val action = captured as j1_2
				val result = action.a
				// An e0_2 posts r2_2(action, 0), a d0_2 posts r2_2(action, 1), and any other
				// subtype throws.
				if (result is zendesk.lorlavex.android.e0_2) {
					events.b(r2_2(action, 0))
				} else {
					if (result !is zendesk.lorlavex.android.d0_2) {
						throw NoWhenBranchMatchedException()
					}
					events.b(r2_2(action, 1))
				}
				return Unit
			}
		}
	}
}
