/*
 * Reacts to NSD service registration results for owner. A failed registration, or one that
 * completed under a name other than serviceName, calls AnalyticsService.release(owner);
 * unregistration outcomes and success under the requested name do nothing.
 */
package nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(val serviceName:String,val owner:String) : NsdManager.RegistrationListener {
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        AnalyticsService.release(owner)
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {

    }

    override fun onServiceRegistered(info: NsdServiceInfo)
    {
        // The system may rename the service on conflict
        if(this.serviceName != info.serviceName)
            AnalyticsService.release(owner)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }
}
