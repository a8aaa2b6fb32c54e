/*
 * Packs many two-argument callbacks into one class, with the branch chosen by arity. Several
 * branches are folding steps over coroutine context elements. They join the elements' strings,
 * merge a context while keeping the continuation interceptor last, count elements or
 * thread-context elements, or find the first thread-context element. Other branches only
 * type-check both arguments and return Unit, or forward them to messaging screen handlers.
 */
package app.form

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.ThreadContextElement

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenCoordinator
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenRendering
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel
import zendesk.messaging.android.internal.conversationscreen.messagelog.f
import zendesk.messaging.android.internal.conversationscreen.messagelog.g
import zendesk.messaging.android.internal.conversationscreen.messagelog.i
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.android.conversation.form.DisplayedField

public class SwitchFunction2(public val arity: Int) : (Any?, Any?) -> Any? {

	@Suppress("UNCHECKED_CAST")
	public override operator fun invoke(p1: Any?, p2: Any?): Any? { 
		when (arity) {
			0 -> {
				p1 as DisplayedField
				p2 as String
				return Unit
			}
			1 -> {
				p1 as String
				p2 as String
				return Unit
			}
			2 -> {
				p1 as String
				p2 as String
				return Unit
			}
			3 -> {
				// Joins element strings with ", ": starting from "" and folding A then B gives
				// "A", then "A, B".
				return (p1 as String).let { if (it.isEmpty()) (p2 as CoroutineContext.Element).toString() else "$it, ${p2 as CoroutineContext.Element}" }
			}
			4 -> {
				val acc: CoroutineContext = p1 as CoroutineContext
				val element: CoroutineContext.Element = p2 as CoroutineContext.Element
				var result: CoroutineContext = element
				// Drops any element with the same key; if nothing else remains, the element alone
				// is the result.
				val removed = acc.minusKey(element.key)
				if (removed !== EmptyCoroutineContext) {
					// Any interceptor is moved to the end: for acc [Job, Dispatcher] plus Name,
					// left is [Job] and the result is Job + Name + Dispatcher.
					val interceptor = removed[ContinuationInterceptor]
					if (interceptor == null) {
						result = removed + element
					} else {
						val left = removed.minusKey(ContinuationInterceptor)
						if (left === EmptyCoroutineContext) {
							result = result + interceptor
						} else {
							result = left + element + interceptor
						}
					}
				}
				return result
			}
			5 -> {
				val flag: Boolean = p1 as Boolean
				p2 as CoroutineContext.Element
				return flag
			}
			6 -> {
				return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
			}
			7 -> {
				return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
			}
			8 -> {
				// Plain equality of the two arguments, with null allowed on either side.
				return p1 == p2
			}
			9 -> {
				// Counts elements: each step adds one to the running total.
				return (p1 as Int).also { p2 as CoroutineContext.Element } + 1
			}
			10 -> {
				val element: CoroutineContext.Element = p2 as CoroutineContext.Element
				var countOrElement: Any? = p1
				// Only thread-context elements change the result. A non-Int accumulator counts as
				// 1, and a count of 0 yields the element itself, so p1 of 0 gives the element and
				// p1 of 2 gives 3.
				if (element is ThreadContextElement<*>) {
					val count: Int? = if (p1 is Int) p1 else null
					val intValue: Int = count ?: 1
					countOrElement = if (intValue == 0) element else intValue + 1
				}
				return countOrElement
			}
			11 -> {
				var found: ThreadContextElement<*>? = p1 as ThreadContextElement<*>?
				val element: CoroutineContext.Element = p2 as CoroutineContext.Element
				// Keeps the first thread-context element found; later ones are ignored.
				if (found == null) {
					found = if (element is ThreadContextElement<*>) element else null
				}
				return found
			}
			12 -> {
				val state = p1 as kotlinx.coroutines.internal.w_2?
				p2 as CoroutineContext.Element
				// Returns the state unchanged; the element is only type-checked.
				return state
			}
			13 -> {
				p1 as String
				p2 as String
				return Unit
			}
			14 -> {
				return f(p1 as List<Nothing>, p2 as MessageLogEntry.FormMessageContainer)
			}
			15 -> {
				return g(p1 as String, p2 as String)
			}
			16 -> {
				return i(p1 as DisplayedField, p2 as String)
			}
			17 -> {
				return ConversationScreenCoordinator.r(p1 as ConversationScreenViewModel, p2 as String)
			}
			18 -> {
				return ConversationScreenCoordinator.m(p1 as ConversationScreenViewModel, p2 as String)
			}
			19 -> {
				return ConversationScreenCoordinator.l(p1 as ConversationScreenViewModel, p2 as String)
			}
			20 -> {
				return ConversationScreenCoordinator.i(p1 as ConversationScreenViewModel, p2 as String)
			}
			21 -> {
				return ConversationScreenCoordinator.j(p1 as ConversationScreenViewModel, p2 as String)
			}
			else -> {
				return ConversationScreenRendering.Builder.c(p1 as DisplayedField, p2 as String)
			}
		}
	}
}
