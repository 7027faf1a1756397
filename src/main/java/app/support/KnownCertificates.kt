/*
 * Placeholder certificates made for this project: the real trusted set is not reproduced here.
 */
package app.support

import com.google.android.gms.internal.common.zzad

/** The certificates that signature checks trust, primary first, and their bytes. */
object KnownCertificates {
    /**
     * Index 0 must stay the primary, because primaryCertificateBytes reads it.
     */
    @JvmField
    val certificates: Array<SigningCertificate> = arrayOf(
        ByteArrayCertificate("placeholder primary certificate".toByteArray()),
        ByteArrayCertificate("placeholder second certificate".toByteArray()),
    )

    @JvmField
    val primaryCertificateBytes = zzad().zzb(certificates[0].bytes).zzd()

    /**
     * Takes every certificate in array order, not just the primary.
     */
    @JvmField
    val allCertificateBytes = certificates.fold(zzad()) { builder, it -> builder.zzb(it.bytes) }.zzd()
}
