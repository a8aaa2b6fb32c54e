package com.teltalio.plugin.social_share.model

/**
 * Facebook 分享媒体类型
 */
enum class FacebookShareType(val type: Int) {
    /** 纯文字消息 */
    Text(0),

    /** 图文消息 */
    Image(1),

    /** 视频消息 */
    Video(2)
}
