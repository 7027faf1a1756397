package app.support

import android.content.Context

/** A signing certificate, equal to another with the same bytes. */
abstract class SigningCertificate {
    abstract val bytes: ByteArray

    /**
     * Compares contents, not array identity, so certificates built from copies of the same bytes
     * are equal.
     */
    override fun equals(other: Any?) = other is SigningCertificate && bytes.contentEquals(other.bytes)

    override fun hashCode() = bytes.contentHashCode()
}

class ByteArrayCertificate(override val bytes: ByteArray) : SigningCertificate()

/** Looks up the known certificates. */
class CertificateLookup

/** The context that getInstance sets once, and the lookup. */
object CertificateRegistry {
    /**
     * Stays null until getInstance runs.
     */
    @JvmField
    var context: Context? = null

    @JvmField
    val lookup = CertificateLookup()
}
