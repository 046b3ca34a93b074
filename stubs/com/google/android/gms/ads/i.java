/*
 * Stand-in for an obfuscated type of the Google Mobile Ads SDK, which no registry serves here.
 * NativeSupport only declares an unused field of it; it is empty.
 */
package com.google.android.gms.ads;

public class i {
}
