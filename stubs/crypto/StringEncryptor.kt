// Stand-in for an ad SDK's on-device storage encryption: AES-GCM with a key kept in memory only (no key store here);
// encrypt gives the IV and the ciphertext, both in Base64.
package crypto

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

class StringEncryptor(@JvmField val kind: Int) {
    private val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

    fun encrypt(text: String): Pair<String, String> {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encoder = Base64.getEncoder()
        return Pair(encoder.encodeToString(cipher.iv), encoder.encodeToString(cipher.doFinal(text.toByteArray())))
    }
}
