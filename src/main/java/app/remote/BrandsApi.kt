/*
 * A suspending call to /embeddable/brands.json that sends channelId as channel_id and returns a
 * ProviderHolder.
 */
package app.remote

import app.messaging.ProviderHolder
import fn.f_2
import fn.t_2

interface BrandsApi {
    @f_2("/embeddable/brands.json")
    suspend fun getBrands(@t_2("channel_id") channelId: String): ProviderHolder
}
