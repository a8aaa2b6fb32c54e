package attribution

/** An AppsFlyer attribution key with the media source and campaign it came from. */
data class DeepLinkAttribution(val attrKey: String, val channel: String, val campaign: String)

/** A Facebook click id (fbclid or af_sub1) with the media source and campaign it came from. */
data class ClickIdAttribution(val clickId: String, val channel: String, val campaign: String)
