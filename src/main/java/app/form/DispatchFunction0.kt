/*
 * Bundles unrelated zero-argument callbacks into one Function0 class: the constructor's kind picks
 * a branch in invoke, and receiver and argument carry that branch's inputs. Kinds 0 to 14 have
 * their own branches, and any other value falls through to the last one. Each branch casts
 * receiver and argument to the types it expects, so a caller must pair a kind with matching
 * objects or invoke throws ClassCastException. Some branches decode an image, build a
 * name-to-index map or build an enum registry inline, and the rest forward to static methods.
 */
package app.form

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.lorlavex.model.WebViewAction
import app.builtins.SerialNameRegistry
import app.builtins.SerialNameRegistryImpl
import app.crash.CrashReporter
import app.descriptors.BuilderKind
import app.descriptors.EnumKind
import app.descriptors.SerialDescriptor
import app.descriptors.SerialFormat
import app.imagecell.ImageCellLoad
import app.json.JsonDecodeContext
import app.json.JsonNames
import app.serializers.ElementDescriptor
import app.serializers.ElementDescriptorAdapter
import app.serializers.EnumHolder
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import java.util.Locale
import kotlin.jvm.internal.Ref
import zendesk.lorlavex.android.internal.v1_2
import zendesk.lorlavex.android.internal.z1_2
import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.messaging.android.internal.AttachmentIntentsLauncher
import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationCellFactory
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListLoadMoreViewHolder
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.android.conversation.form.FormView
import zendesk.ui.android.conversation.imagecell.ImageCellView

/** Function without arguments whose behaviour is selected by [kind], using [receiver] and [argument]. */
public class DispatchFunction0(val kind: Int, val receiver: Any?, val argument: Any?) : Function0<Any?> {

   public override fun invoke(): Any? {
      when (this.kind) {
         0 -> {
            FormView.i;
            val view: FormView = this.receiver as FormView;
            // The PendingAction in argument runs only when view.c() returns true, but the call on
            // the last element of view.f happens in both cases and throws NoSuchElementException
            // if that list is empty.
            if (view.c()) {
               (this.argument as PendingAction).invoke();
            }

            FormView.d(view.f.last());
            return Unit;
         }
         1 -> {
            val booleanRef: Ref.BooleanRef = this.argument as Ref.BooleanRef;
            val imageDecoderRef: Ref.ObjectRef<ImageDecoder> = Ref.ObjectRef<ImageDecoder>();
            val decoder: coil.decode.w_2 = this.receiver as coil.decode.w_2;
            var source: coil.decode.x_2 = decoder.a;
            // When decoder.c is true, the source is checked with M at offset 0 against both q_2
            // constants. If either check succeeds, source is replaced by a wrapped one built with
            // the decoder's context, so decoding and closing below use the wrapped source.
            if (decoder.c) {
               val bufferedSource: okio.m_2 = source.e();
               if (bufferedSource.M(0L, coil.decode.q_2.b) || bufferedSource.M(0L, coil.decode.q_2.a)) {
                  val wrapped: okio.g0_2 = okio.b_2.c(coil.decode.p_2(source.e()));
                  val context: Context = decoder.b.a;
                  source = coil.decode.a0_2(wrapped, coil.decode.y(context, 1), null);
               }
            }

            // Decoding goes through the platform ImageDecoder.decodeDrawable, with v_2 as its
            // header listener sharing imageDecoderRef and booleanRef. The finally block closes any
            // decoder held in imageDecoderRef and then the source, on success and on exceptions
            // alike.
            try {
               return ImageDecoder.decodeDrawable(
                  decoder.b(source),
                  coil.decode.v_2(imageDecoderRef, decoder, booleanRef)
               );
            } finally {
               imageDecoderRef.element?.close();
               source.close();
            }
         }
         2 -> {
            ImageCellView.m;
            val load: ImageCellLoad = this.receiver as ImageCellLoad;
            val localUri: Uri? = load.localUri;
            val uri: Uri? = load.uri;
            // The click fires when either URI is set and passes that URI on, the local one first.
            if ((localUri ?: uri) != null) {
               val onClick = (this.argument as ImageCellView).e.a;
               onClick?.invoke((localUri ?: uri).toString());
            }

            return Unit;
         }
         3 -> {
            return CrashReporter.decodeWith(
               this.receiver as String,
               SerialFormat.INSTANCE,
               arrayOf<SerialDescriptor>(),
               ElementDescriptorAdapter(this.argument as ElementDescriptor, 0)
            );
         }
         4 -> {
            // Collects JSON key spellings for element indices, handing each candidate key to j_2.g
            // with the map and its index. Example: an enum element Status at index 2 with
            // JsonNames("st", "STATE") under ignoreCase yields st, state and status, all for 2.
            // Without lowercasing only st and STATE are passed, because the plain element name is
            // added only in the lowercase case.
            val map: LinkedHashMap<String, Int> = LinkedHashMap();
            val context: JsonDecodeContext = this.argument as JsonDecodeContext;
            val descriptor: SerialDescriptor = this.receiver as SerialDescriptor;
            // Names are registered in lower case when the configuration asks for it and the kind matches
            val lowercase: Boolean = context.configuration.ignoreCase && descriptor.kind() == EnumKind.INSTANCE;
            kotlinx.serialization.json.internal.j_2.q(descriptor, context);
            val count: Int = descriptor.elementsCount();

            for (index in 0 until count) {
               // singleOrNull gives null both when there is no JsonNames annotation and when there
               // are several, so either way no alternative names are added for that element.
               val jsonNames: JsonNames? = descriptor.elementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull();
               val names = jsonNames?.names();
               if (names != null) {
                  for (name in names) {
                     var key: String = name;
                     if (lowercase) {
                        key = name.lowercase(Locale.ROOT);
                     }

                     kotlinx.serialization.json.internal.j_2.g(map, descriptor, key, index);
                  }
               }

               val elementName: String? = if (lowercase) descriptor.elementName(index).lowercase(Locale.ROOT) else null;
               if (elementName != null) {
                  kotlinx.serialization.json.internal.j_2.g(map, descriptor, elementName, index);
               }
            }

            // An empty result is returned as the shared emptyMap instead of the empty
            // LinkedHashMap.
            return if (map.isEmpty()) emptyMap<String, Int>() else map;
         }
         5 -> {
            val holder: EnumHolder = this.receiver as EnumHolder;
            // A non-null overriddenDescriptor is returned as it is, and the cast requires it to be
            // a SerialNameRegistryImpl. Only when it is null is a new registry built, named by the
            // argument string, with each constant's name added in the order of holder.values.
            var descriptor: SerialNameRegistry? = holder.overriddenDescriptor as SerialNameRegistryImpl?;
            if (descriptor == null) {
               val values: Array<Enum<*>> = holder.values as Array<Enum<*>>;
               descriptor = SerialNameRegistryImpl(this.argument as String, values.size);

               for (value in values) {
                  descriptor.addElement(value.name, false);
               }
            }

            return descriptor;
         }
         6 -> {
            // Same call shape as kind 3, but with BuilderKind.INSTANCE and a SwitchFunction1 built
            // from the argument EnumHolder.
            return CrashReporter.decodeWith(
               this.receiver as String,
               BuilderKind.INSTANCE,
               arrayOf<SerialDescriptor>(),
               SwitchFunction1(this.argument as EnumHolder, 13)
            );
         }
         7 -> {
            val view: MaterialAutoCompleteTextView = this.receiver as MaterialAutoCompleteTextView;
            // The layout request happens only while the popup is showing, but the argument
            // listener is removed from the view tree observer on every run.
            if (view.isPopupShowing()) {
               view.requestLayout();
            }

            view.getViewTreeObserver()
               .removeOnGlobalLayoutListener(this.argument as com.google.android.material.navigation.n_2?);
            return Unit;
         }
         // Kinds 8 to 11, 14 and the fallback cast both values and forward them to a static
         // method, returning its result; kinds 12 and 13 first read fields from their values.
         8 -> return FileMessageContainerAdapterDelegate.ViewHolder.b(
            this.receiver as MessageLogEntry.FileMessageContainer,
            this.argument as (String) -> Unit
         );
         9 -> return MessageLogView.v(this.receiver as MessageLogView, this.argument as List<Nothing>);
         10 -> return MessageLogView.k(this.receiver as RecyclerView, this.argument as MessageLogView);
         11 -> return ConversationsListLoadMoreViewHolder.b(
            this.receiver as ConversationsListLoadMoreViewHolder,
            this.argument as ConversationEntry.LoadMore
         );
         12 -> {
            val id: String = (this.argument as v1_2).a;
            val list: List<Nothing> = this.receiver as List<Nothing>;
            return zendesk.lorlavex.android.k_2(list, id);
         }
         13 -> {
            val action: WebViewAction = this.receiver as WebViewAction;
            val label: String = (this.argument as z1_2).b;
            return zendesk.lorlavex.android.p_2(action.uri, action.size, label, action.sourceType);
         }
         14 -> return AttachmentIntentsLauncher.a(
            this.receiver as AttachmentIntentsLauncher,
            this.argument as (String?) -> Unit
         );
         else -> return ConversationCellFactory.a(
            this.receiver as (String?) -> Unit,
            this.argument as ConversationEntry.ConversationItem
         );
      }
   }
}
