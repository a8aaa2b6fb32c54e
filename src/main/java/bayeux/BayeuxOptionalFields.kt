package bayeux

/** The optional fields of a Bayeux message: the ext object as JSON text, and the message id. */
internal data class BayeuxOptionalFields(val extJson: String? = null, val id: String? = null)
