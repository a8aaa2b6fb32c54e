package analytics

import android.content.IntentFilter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import broadcast.ContextStore

import com.teltalio.halara.MainActivity
import com.teltalio.halara.channel.method.PushNotificationMethodHandler
import com.teltalio.halara.ui.common.component.`PushNotificationComponent$broadcastReceiver$1`

class PushNotificationComponent(
    private val context: MainActivity,
    val pushNotificationMethodChannel: PushNotificationMethodHandler
) : DefaultLifecycleObserver {
    
    private val broadcastReceiver = `PushNotificationComponent$broadcastReceiver$1`(this)
    
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        
        // Регистрируем BroadcastReceiver для получения push-уведомлений
        val filter = IntentFilter().apply {
            addAction("com.halara.push.NOTIFICATION_WILL_SHOW_IN_FOREGROUND")
        }
        
        // The receiver is registered in onCreate and removed in r. It gets only the foreground
        // notification action.
        ContextStore.getInstance(context).registerReceiver(broadcastReceiver, filter)
    }
    
    override fun r(owner: LifecycleOwner) {
        // Any unregister failure is swallowed, so r never throws.
        try {
            // Отменяем регистрацию BroadcastReceiver
            ContextStore.getInstance(context).unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            // Ошибка при отмене регистрации - игнорируем
        }
    }
}
