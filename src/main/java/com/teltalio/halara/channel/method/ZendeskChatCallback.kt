/*
 * Handles success for the "zendeskMessageChat" call made from CustomerServiceChannel. onSuccess
 * applies the site as a conversation tag and any conversation fields. It then opens messaging on
 * the channel's activity and replies true to the waiting Dart call. The constructor stores the
 * fields as Any?, and onSuccess casts them back when it uses them.
 */
package com.teltalio.halara.channel.method

import io.flutter.plugin.common.MethodChannel
import kotlin.collections.listOf
import kotlin.text.isNullOrBlank

class ZendeskChatCallback : zendesk.android.b_2<zendesk.android.l_2> {

    val site: String?
    val conversationFields: Any?
    val channel: Any?
    val result: Any?

    constructor(
        site: String?,
        conversationFields: Map<*, *>?,
        channel: CustomerServiceChannel,
        result: MethodChannel.Result
    ) {
        this.site = site
        this.conversationFields = conversationFields
        this.channel = channel
        this.result = result
    }

    override fun onSuccess(value: zendesk.android.l_2) {
        // 设置对话标签（site）
        val t = this.site
        // A null or blank site sets no tags; a site of "us" becomes the single-tag list ["us"].
        if (!t.isNullOrBlank()) {
            val mMessaging = zendesk.android.c_2.a().e
            val conversationTags = listOf(t)
            mMessaging.setConversationTags(conversationTags)
        }

        @Suppress("UNCHECKED_CAST")
        val cF = this.conversationFields as Map<String, Any>?
        if (cF != null && cF.isNotEmpty()) {
            val mMessaging = zendesk.android.c_2.a().e
            mMessaging.setConversationFields(cF)
        }

        val mMessaging = zendesk.android.c_2.a().e
        val activity = (channel as CustomerServiceChannel).activity

        // 启动消息界面
        mMessaging.showMessaging(activity)

        (result as MethodChannel.Result).success(true)
    }
}
