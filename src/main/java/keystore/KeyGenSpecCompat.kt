package keystore

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import androidx.annotation.RequiresApi

/** Has the attestation key pair's certificate signed by the device's attestation key (API 31+). */
object KeyGenSpecCompat {
    const val ATTEST_KEY_ALIAS = "m_aldabex_att_key"

    @RequiresApi(Build.VERSION_CODES.S)
    fun applyAttestationKey(builder: KeyGenParameterSpec.Builder) {
        builder.setAttestKeyAlias(ATTEST_KEY_ALIAS)
    }
}
