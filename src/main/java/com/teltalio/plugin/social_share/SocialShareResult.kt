/*
 * Lists the outcomes a share attempt can report, each pairing a numeric code with a message; only
 * NotInitialize uses a negative code.
 */
package com.teltalio.plugin.social_share

enum class SocialShareResult(val code: Int, val message: String) {
    /** 分享成功 */
    Success(1, "Success"),

    /** 插件未初始化 */
    NotInitialize(-1, "Not Initialize"),

    /** 分享异常失败 */
    Failure(2, "Failure"),

    /** 用户取消 */
    Cancel(3, "Cancel"),

    /** 图片太大 */
    ImageLargeFail(4, "Image too large"),

    /** 未知错误 */
    Unknown(5, "Unknown error"),

    /** 不支持分享 */
    NotSupport(6, "Not Support")
}
