package attestation

import java.security.GeneralSecurityException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttestationKeysTest {

    @Test
    fun keyPairTheKeystoreCannotGiveFailsAfterTheRetries() {
        // The host has no AndroidKeyStore provider: every attempt fails and the last failure is thrown.
        assertThrows(GeneralSecurityException::class.java) {
            AttestationKeys.createKeyPair(2, true, byteArrayOf(1, 2, 3))
        }
    }
}
