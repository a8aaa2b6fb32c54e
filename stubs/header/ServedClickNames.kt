// Stand-in for private members of served libraries that DispatchingClickListener names (kinds 1-4,
// 13 and 15): the Adyen 4.8.0 drop-in dialogs and Facebook's FacebookButtonBase keep their click
// handlers and listener fields private and register them themselves, so these kinds are never
// reached; the names only let the dispatcher build.
package header

import android.view.View
import com.adyen.checkout.dropin.ui.action.ActionComponentDialogFragment
import com.adyen.checkout.dropin.ui.component.BacsDirectDebitDialogFragment
import com.adyen.checkout.dropin.ui.component.CardComponentDialogFragment
import com.adyen.checkout.dropin.ui.component.GenericComponentDialogFragment
import com.adyen.checkout.dropin.ui.component.GiftCardComponentDialogFragment
import com.facebook.FacebookButtonBase

fun BacsDirectDebitDialogFragment.Companion.k(fragment: BacsDirectDebitDialogFragment, view: View) {}

fun CardComponentDialogFragment.Companion.k(fragment: CardComponentDialogFragment, view: View) {}

fun GenericComponentDialogFragment.Companion.k(fragment: GenericComponentDialogFragment, view: View) {}

fun GiftCardComponentDialogFragment.Companion.k(fragment: GiftCardComponentDialogFragment, view: View) {}

fun ActionComponentDialogFragment.Companion.i(fragment: ActionComponentDialogFragment, view: View) {}

// The tapped-event name and the internal and external click listeners.
val FacebookButtonBase.b: String? get() = null
val FacebookButtonBase.c: View.OnClickListener? get() = null
val FacebookButtonBase.d: View.OnClickListener? get() = null
