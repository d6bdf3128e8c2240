// Stand-in for Google Play services' ProviderInstaller, which is not served here: the JVM's own
// security provider is up to date, so there is nothing to install.
package com.google.android.gms.security;

import android.content.Context;

public class ProviderInstaller {
    public static void installIfNeeded(Context context) {
    }
}
