/*
 * Runs MainActivity once under Robolectric and prints a text dump of its main screen instead of
 * asserting anything. Before the activity is built, it starts a LottoSzerver on the
 * stubs/lottoszerver/adat directory and sets Wi-Fi connectivity. After the activity is set up,
 * Eszkozok.szolgaltatasok runs the started services and returns a count, and onResume is called
 * again. The dump walks the decor view tree, then adds that count, the text of each posted
 * notification and the latest toast. The server is stopped at the end.
 */
package com.evdevo.lottomonitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import lottoszerver.LottoSzerver;

/**
 * The app's start, not a test: MainActivity runs as on a device on Wi-Fi, against the stand-in
 * lottery site; the services it starts run, then what the main screen shows is printed.
 * mvn -q test -Dtest=Inditas -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Inditas {

    @Test
    public void inditas() throws Exception {
        LottoSzerver szerver = Eszkozok.szerver(Paths.get("stubs/lottoszerver/adat"));
        Eszkozok.halozat(ConnectivityManager.TYPE_WIFI);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onResume is called only after the services have run, so anything it reads is taken after
        // their work.
        int futott = Eszkozok.szolgaltatasok();
        main.onResume();
        StringBuilder ki = new StringBuilder("\n=== Lottó Monitor - főképernyő ===\n");
        // The dump starts at the decor view, so everything in the window is included, not just the
        // content layout.
        kiir(main.getWindow().getDecorView(), ki);
        ki.append("--- háttérben futott feladatok: ").append(futott).append('\n');
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            ki.append("értesítés: ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            ki.append("utolsó üzenet: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.println(ki);
        szerver.stop();
    }

    /**
     * Dumps the tree depth-first. An invisible view is skipped together with its whole subtree. A
     * RadioButton prints as (o) or ( ) followed by its label. Any other TextView with text prints
     * that text, in brackets when its class's simple name is exactly Button. Only ViewGroups are
     * descended into.
     */
    private static void kiir(View v, StringBuilder ki) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // RadioButton must be tested first because it is also a TextView. An empty TextView, such
        // as an empty EditText, matches no branch and prints nothing.
        if (v instanceof RadioButton) {
            ki.append(((RadioButton) v).isChecked() ? "(o) " : "( ) ").append(((TextView) v).getText()).append('\n');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // The exact simple-name check means a Button subclass prints its text without
            // brackets.
            ki.append(v.getClass().getSimpleName().equals("Button") ? "[" + ((TextView) v).getText() + "]" : ((TextView) v).getText()).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                kiir(((ViewGroup) v).getChildAt(i), ki);
            }
        }
    }
}
