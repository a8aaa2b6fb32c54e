package analytics

import android.content.IntentFilter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.teltalio.halara.MainActivity
import com.teltalio.halara.channel.method.PushNotificationMethodHandler
import com.teltalio.halara.ui.common.component.PushNotificationComponentBroadcastReceiver

class PushNotificationComponent(
    private val context: MainActivity,
    val pushNotificationMethodChannel: PushNotificationMethodHandler
) : DefaultLifecycleObserver {
    
    private val broadcastReceiver = PushNotificationComponentBroadcastReceiver(this)
    
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        
        // Регистрируем BroadcastReceiver для получения push-уведомлений
        val filter = IntentFilter().apply {
            addAction("com.halara.push.NOTIFICATION_WILL_SHOW_IN_FOREGROUND")
        }
        
        // The receiver is registered in onCreate and removed in onDestroy. It gets only the foreground
        // notification action.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter)
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        // Any unregister failure is swallowed, so onDestroy never throws.
        try {
            // Отменяем регистрацию BroadcastReceiver
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            // Ошибка при отмене регистрации - игнорируем
        }
    }
}
