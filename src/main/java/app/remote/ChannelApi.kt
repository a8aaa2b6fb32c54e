/*
 * Three suspending calls, each taking its target as a url argument: a paged list sent with
 * per_page, an origin post, and a channel fetch.
 */
package app.remote

import app.messaging.ChannelResponse
import app.messaging.PagedListResponse
import fn.f_2
import fn.o_2
import fn.t_2
import fn.y

interface ChannelApi {
    @f_2
    suspend fun listPaged(@y url: String, @t_2("per_page") pageSize: Int): PagedListResponse
    @o_2
    suspend fun postOrigin(@y url: String, @t_2("origin") origin: String)
    @f_2
    suspend fun getChannel(@y url: String): ChannelResponse
}
