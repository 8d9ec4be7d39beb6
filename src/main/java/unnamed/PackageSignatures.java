/*
 * Computes the SHA-1 digest of a package's signing certificate. It returns null unless the package
 * reports exactly one signature and a SHA1 MessageDigest can be obtained.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageSignatures {
    @Deprecated
    public static byte[] getSignatureSha1(Context context, String str) throws PackageManager.NameNotFoundException {
        // The flag 64 equals PackageManager.GET_SIGNATURES, which asks for the signatures array to
        // be filled in.
        PackageInfo packageInfo = j2i.a(context).b(64, str);
        Signature[] signatureArr = packageInfo.signatures;
        MessageDigest messageDigest = null;
        // A null, empty or multi-entry signatures array returns null, so only single-signer
        // packages are digested.
        if (signatureArr == null || signatureArr.length != 1) {
            return null;
        }
        // Tries getInstance at most twice. It stops at the first non-null digest, and a
        // NoSuchAlgorithmException moves on to the next attempt.
        int i = 0;
        while (true) {
            if (i >= 2) {
                break;
            }
            try {
                messageDigest = MessageDigest.getInstance("SHA1");
                if (messageDigest != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException unused) {
            }
            i++;
        }
        // If both attempts failed, the method returns null instead of throwing.
        if (messageDigest != null) {
            return messageDigest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }
}
