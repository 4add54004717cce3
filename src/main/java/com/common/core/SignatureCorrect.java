/*
 * Hashes each signing certificate of the running package with MD5 and reports whether any one
 * matches the expected hex digest. Any exception while reading the package info or hashing is
 * swallowed, and the method gives false.
 */
package com.common.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Checks the running package's signing signatures against an expected MD5, given as hex.
 */
public class SignatureCorrect {

    public static boolean getSignIsCorrect(String md5, Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                // Each byte becomes two lower-case hex digits, so an MD5 gives 32 characters. The
                // comparison ignores case, so an upper-case expected digest matches too.
                for (byte b : MessageDigest.getInstance("MD5").digest(signature.toByteArray())) {
                    hex.append(String.format("%02x", b));
                }
                if (hex.toString().equalsIgnoreCase(md5)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
