// Stand-in for a shrunk activity-result contract (kind 4: request one permission), handing on to
// AndroidX's RequestPermission.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class a1_2(val kind: Int) : ActivityResultContract<String, Boolean>() {
    private val contract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = contract.parseResult(resultCode, intent)
}
