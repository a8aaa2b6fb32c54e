/*
 * Maps one input to a result by a kind fixed at construction, and every branch first casts the
 * input, so a value of the wrong type throws ClassCastException. Kinds 0 to 8 and 12 to 14 return
 * Unit, acting as callbacks that ignore their value. Kinds 9, 10, 15, 16, 21, 22, 26 to 28 and the
 * fallback return the cast input itself. Kinds 17 to 20, 23 and 24 return null, kind 11 replaces
 * its input and kind 25 reads text from a FileReader.
 */
package app.form

import app.core.holder.ProxyApiDelegate
import app.core.holder.ProxyApiHandler
import app.events.AldabexManager
import header.ConversationHeaderFactory as ConversationHeaderRendering
import app.imagecell.ImageCellRendering
import app.imageviewer.ImageViewerRendering
import app.io.Recycler
import app.messagesdivider.MessagesDividerRendering
import app.receipt.MessageReceiptRendering
import app.storage.AppUtils
import com.aldabex.mobile.auth.FTRMobileAuthenticationError
import com.google.firebase.sessions.settings.b_2
import io.flutter.plugins.webviewflutter.WebViewProxyApi.WebViewPlatformView
import item.ItemGroupStateBuilder
import item.ItemRendering
import java.io.FileReader
import java.security.cert.X509Certificate
import ui.button.ButtonRendering
import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.conversation.form.FieldResponseView
import zendesk.ui.android.conversation.form.FieldView
import zendesk.ui.android.conversation.form.FormResponseView
import zendesk.ui.android.conversation.header.ConversationHeaderView
import zendesk.ui.android.conversation.imagecell.ImageCellView
import zendesk.ui.android.conversation.imagerviewer.ImageViewerView
import zendesk.ui.android.conversation.item.ItemGroupView
import zendesk.ui.android.conversation.item.ItemView
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView

/** Single-argument function whose behaviour is selected by [kind]. */
class DispatchFunction1(val kind: Int) : Function1<Any?, Any?> {

   override fun invoke(input: Any?): Any? {
      return when (kind) {
         // Casts to non-nullable types such as EmailState also fail on a null input; only the
         // nullable casts in kinds 17 to 20, 23 and 24 accept null.
         0 -> { input as EmailState; Unit }
         1 -> { input as String; Unit }
         2 -> { input as Boolean; Unit }
         3 -> { input as SelectState; Unit }
         4 -> { input as List<*>; Unit }
         5 -> { input as Boolean; Unit }
         6 -> { input as TextState; Unit }
         7 -> { input as String; Unit }
         8 -> { input as Boolean; Unit }
         9 -> {
            FieldResponseView.d;
            input as FieldResponseHolder
         }
         10 -> {
            FieldView.g;
            input as TextState
         }
         11 -> {
            FieldView.g;
            input as MessageReceiptRendering;
            // The cast input is discarded, and a new MessageReceiptRendering built from b_2(8) is
            // returned in its place.
            MessageReceiptRendering(b_2(8))
         }
         12 -> { input as List<*>; Unit }
         13 -> { input as List<*>; Unit }
         14 -> { input as Boolean; Unit }
         15 -> {
            FormResponseView.d;
            input as FormResponseHolder
         }
         16 -> {
            ConversationHeaderView.d;
            input as ConversationHeaderRendering
         }
         17 -> {
            input as Result<*>?;
            null
         }
         18 -> {
            input as Result<*>?;
            ProxyApiHandler.id;
            null
         }
         19 -> {
            input as Result<*>?;
            ProxyApiDelegate.id;
            null
         }
         20 -> {
            input as Result<*>?;
            WebViewPlatformView.d;
            null
         }
         21 -> {
            ImageCellView.m;
            input as ImageCellRendering
         }
         22 -> {
            ImageViewerView.f;
            input as ImageViewerRendering
         }
         23 -> {
            val throwable = input as Throwable?;
            if (throwable !is FTRMobileAuthenticationError.AttestationDisabled) {
               throwable!!.message;
               // Attestation-disabled errors are skipped, and every other throwable is logged with
               // its message.
               AldabexManager.INSTANCE.logError(throwable.message.toString(), throwable);
            }
            null
         }
         24 -> {
            input as X509Certificate?;
            AppUtils;
            null
         }
         // Returns Recycler.readText's result for the reader.
         25 -> Recycler.readText(input as FileReader)
         26 -> {
            ItemGroupView.c;
            input as ItemGroupStateBuilder
         }
         27 -> {
            ItemView.d;
            input as ItemRendering
         }
         28 -> {
            MessagesDividerView.e;
            input as MessagesDividerRendering
         }
         else -> {
            ButtonView.w;
            input as ButtonRendering
         }
      }
   }
}
