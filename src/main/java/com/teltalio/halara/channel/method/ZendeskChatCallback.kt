package com.teltalio.halara.channel.method

import android.graphics.Point
import androidx.media3.common.p0_2
import com.google.common.collect.ImmutableList
import qi.q_2
import r2.b0_2
import kotlin.collections.listOf
import kotlin.text.isNullOrBlank

class ZendeskChatCallback : zendesk.android.b_2<zendesk.android.l_2>, l3.l_2 {

    val site: String?
    val conversationFields: Any?
    val channel: Any?
    val result: Any?

    constructor(
        site: String?,
        conversationFields: Map<*, *>?,
        channel: CustomerServiceChannel,
        result: q_2
    ) {
        this.site = site
        this.conversationFields = conversationFields
        this.channel = channel
        this.result = result
    }

    constructor(
        parameters: l3.i_2,
        language: String?,
        adaptiveSupport: IntArray,
        viewportSize: Point?
    ) {
        this.conversationFields = parameters
        this.site = language
        this.channel = adaptiveSupport
        this.result = viewportSize
    }

    override fun a(groupIndex: Int, trackGroup: p0_2, formatSupport: IntArray): ImmutableList<l3.n_2> {
        val groupAdaptiveSupport = (channel as IntArray)[groupIndex]
        val parameters = conversationFields as l3.i_2
        val viewportSize = result as Point?
        val viewportWidth = if (viewportSize != null) viewportSize.x else parameters.e
        val viewportHeight = if (viewportSize != null) viewportSize.y else parameters.f
        val orientationMayChange = parameters.h
        var maxPixelCount: Int
        if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
            maxPixelCount = Int.MAX_VALUE
            // The smallest format that still covers 98% of the viewport-fitted size caps the pixel count
            for (i in 0 until trackGroup.a) {
                val format = trackGroup.d[i]
                val width = format.u
                if (width > 0) {
                    val height = format.v
                    if (height > 0) {
                        val targetWidth: Int
                        val targetHeight: Int
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            targetWidth = viewportHeight
                            targetHeight = viewportWidth
                        } else {
                            targetHeight = viewportHeight
                            targetWidth = viewportWidth
                        }
                        val scaledWidth = width * targetHeight
                        val scaledHeight = height * targetWidth
                        val fittedSize = if (scaledWidth >= scaledHeight) {
                            Point(targetWidth, b0_2.g(scaledHeight, width))
                        } else {
                            Point(b0_2.g(scaledWidth, height), targetHeight)
                        }
                        val formatWidth = format.u
                        val pixelCount = formatWidth * height
                        if (formatWidth >= (fittedSize.x * 0.98f).toInt() &&
                            height >= (fittedSize.y * 0.98f).toInt() &&
                            pixelCount < maxPixelCount
                        ) {
                            maxPixelCount = pixelCount
                        }
                    }
                }
            }
        } else {
            maxPixelCount = Int.MAX_VALUE
        }
        val builder = ImmutableList.builder<l3.n_2>()
        for (i in 0 until trackGroup.a) {
            val pixelCount = trackGroup.d[i].b()
            val withinMaxSize = maxPixelCount == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelCount
            builder.d(
                l3.n_2(
                    groupIndex,
                    trackGroup,
                    i,
                    parameters,
                    formatSupport[i],
                    site,
                    groupAdaptiveSupport,
                    withinMaxSize
                )
            )
        }
        return builder.b()
    }

    override fun onSuccess(value: zendesk.android.l_2) {
        // 设置对话标签（site）
        val t = this.site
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

        (result as q_2).success(true)
    }
}
