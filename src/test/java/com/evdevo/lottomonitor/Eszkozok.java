package com.evdevo.lottomonitor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Path;

import lottoszerver.LottoSzerver;

/** What the tests and the start share: the device's network, its services, the stand-in site. */
final class Eszkozok {

    private Eszkozok() {
    }

    static android.app.Application ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device is on Wi-Fi (type TYPE_WIFI), or on mobile data. */
    static void halozat(int tipus) {
        ConnectivityManager cm = (ConnectivityManager) ctx().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                tipus, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Runs every service intent started so far, in order, as Android's IntentService does: each
     * is handled by a service made for it, then the main thread's posted work runs.
     */
    static int szolgaltatasok() {
        int db = 0;
        Intent intent;
        while ((intent = shadowOf(ctx()).getNextStartedService()) != null) {
            ServiceController<LottoDatabaseUpdate> sc = Robolectric.buildService(LottoDatabaseUpdate.class, intent).create();
            sc.get().onHandleIntent(intent);
            sc.destroy();
            db++;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return db;
    }

    /** Starts the stand-in site on a free port of this machine and points the app at it. */
    static LottoSzerver szerver(Path adat) throws Exception {
        LottoSzerver szerver = new LottoSzerver(0, adat.toAbsolutePath().normalize());
        System.setProperty("lottomonitor.oldal", "http://127.0.0.1:" + szerver.getPort());
        return szerver;
    }
}
