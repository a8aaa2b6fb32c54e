// Stand-in for a shrunk JCA instance factory (MediaUtils.d: a Cipher, KeyPairGenerator or
// Signature for an algorithm, from a provider or the default lookup).
package org.bouncycastle.jcajce.provider.asymmetric.x509

import java.security.Provider

interface b_2 {
    fun d(algoid: String, provider: Provider?): Any
}
