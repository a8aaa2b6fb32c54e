/*
 * Pairs each share target with a short app key and the Android package name of its app.
 */
package com.teltalio.plugin.social_share.data

enum class SocialShareChannel(val app: String, val pkgName: String) {
    Facebook("facebook", "com.facebook.katana"),
    WhatsApp("whatsApp", "com.whatsapp"),
    Instagram("instagram", "com.instagram.android"),
    Twitter("twitter", "com.twitter.android"),
    Messenger("messenger", "com.facebook.orca")
}
