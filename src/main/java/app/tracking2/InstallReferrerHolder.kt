package app.tracking2

import android.content.Context
import app.util.MultiRoleHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.teltalio.halara.MainActivity

/** Keeps the Play install-referrer client while its report is under way. */
class InstallReferrerHolder(@JvmField val referrerClient: InstallReferrerClient) {
    companion object {
        /** Makes the client; the Play library's by default. */
        @JvmStatic
        var clientFactory: (Context) -> InstallReferrerClient = { InstallReferrerClient.newBuilder(it).build() }

        /** Connects to the Play install referrer; the listener reports the referrer once connected. */
        @JvmStatic
        fun start(activity: MainActivity) {
            val holder = InstallReferrerHolder(clientFactory(activity))
            holder.referrerClient.startConnection(MultiRoleHolder(3, holder, activity))
        }
    }
}
