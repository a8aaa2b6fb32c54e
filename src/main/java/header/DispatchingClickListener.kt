package header

import android.text.method.PasswordTransformationMethod
import android.view.View

import com.adyen.checkout.dropin.ui.action.ActionComponentDialogFragment
import com.adyen.checkout.dropin.ui.component.BacsDirectDebitDialogFragment
import com.adyen.checkout.dropin.ui.component.CardComponentDialogFragment
import com.adyen.checkout.dropin.ui.component.GenericComponentDialogFragment
import com.adyen.checkout.dropin.ui.component.GiftCardComponentDialogFragment
import com.adyen.checkout.qrcode.QRCodeView
import com.adyen.checkout.voucher.VoucherView
import com.facebook.FacebookButtonBase
import com.google.android.material.datepicker.q_2
import com.google.android.material.textfield.h
import com.google.android.material.textfield.s_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import cell.ConversationCellHandler
import crash.CrashReporter
import android.app.Dialog
import com.facebook.appevents.InternalAppEventsLogger
import sdk.SdkState

import zendesk.ui.android.common.loadmore.LoadMoreView
import zendesk.ui.android.conversation.bottomsheet.c_2

/**
 * Click listener that dispatches to one of several targets, selected by [kind].
 */
class DispatchingClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {

    /**
     * kind decides both what target is cast to and which action runs. If they don't match, a
     * ClassCastException is thrown before any action happens.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as () -> Unit).invoke()
                // Tracking runs after the callback. If the callback throws, the click is not
                // tracked.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            1 -> BacsDirectDebitDialogFragment.k(
                target as BacsDirectDebitDialogFragment,
                view
            )

            2 -> CardComponentDialogFragment.k(target as CardComponentDialogFragment, view)
            3 -> GenericComponentDialogFragment.k(
                target as GenericComponentDialogFragment,
                view
            )

            4 -> GiftCardComponentDialogFragment.k(
                target as GiftCardComponentDialogFragment,
                view
            )

            5 -> QRCodeView.b(target as QRCodeView, view)
            6 -> VoucherView.a(target as VoucherView, view)
            else ->     {
                // Any kind outside 0–15, including negative values, ends up in the final else
                // branch.
                when (kind) {
                    7 -> {
                        val picker = target as q_2
                        picker.B.setEnabled(picker.f().a0())
                        picker.z.toggle()
                        // This flips o between 1 and 0. Any value other than 1 becomes 1.
                        picker.o = if (picker.o == 1) 0 else 1
                        picker.j(picker.z)
                        picker.i()
                    }

                    8 -> {
                        val endIcon = target as com.google.android.material.textfield.c_2
                        val editText = endIcon.i
                        // Without an attached edit text the click does nothing.
                        if (editText != null) {
                            val text = editText.text
                            text?.clear()
                            endIcon.q()
                        }
                    }

                    9 -> {
                        (target as h).u()
                    }

                    10 -> {
                        val toggle = target as s_2
                        val field = toggle.f
                        if (field != null) {
                            // Keep the cursor where it was while switching between hidden and visible text
                            val selectionEnd = field.selectionEnd
                            val current = toggle.f
                            if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                                toggle.f.transformationMethod = null
                            } else {
                                toggle.f.transformationMethod = PasswordTransformationMethod.getInstance()
                            }
                            // selectionEnd is -1 when there is no selection. In that case the
                            // cursor is left where the transformation change put it.
                            if (selectionEnd >= 0) {
                                toggle.f.setSelection(selectionEnd)
                            }
                            toggle.q()
                        }
                    }

                    11 -> {
                        (target as Dialog).cancel()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }

                    12 -> {
                        (target as LoadMoreView).e.a.invoke()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }

                    13 -> {
                        val base = target as FacebookButtonBase
                        // When the whole class is flagged, only tracking runs. Neither event
                        // logging nor the button's listeners are called.
                        if (CrashReporter.isCrashing(FacebookButtonBase::class.java)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        } else {
                            try {
                                val context = base.context
                                if (!CrashReporter.isCrashing(base)) {
                                    // A failure while logging is reported against this instance
                                    // and does not stop the listener dispatch below.
                                    try {
                                        val logger = InternalAppEventsLogger(context, null)
                                        val eventName = base.b
                                        if (SdkState.isEventLoggingEnabled()) {
                                            logger.logEvent(eventName, null)
                                        }
                                    } catch (e: Throwable) {
                                        CrashReporter.handle(e, base)
                                    }
                                }
                                // d takes precedence over c, so at most one of them receives the
                                // click.
                                val listener = base.d
                                if (listener != null) {
                                    listener.onClick(view)
                                } else {
                                    val fallback = base.c
                                    fallback?.onClick(view)
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                            } catch (e: Throwable) {
                                CrashReporter.handle(e, FacebookButtonBase::class.java)
                                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                            }
                        }
                    }

                    14 -> {
                        (target as ConversationCellHandler).onCellClick.invoke()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }

                    15  -> {
                        ActionComponentDialogFragment.i(target as ActionComponentDialogFragment, view)
                    }
                    else ->     {
                        // The callback is invoked before the sheet is dismissed. If the callback
                        // throws, the sheet stays open and the click is not tracked.
                        val sheet = target as c_2
                        sheet.a.a.invoke()
                        sheet.dismiss()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            }
        }
    }
}
