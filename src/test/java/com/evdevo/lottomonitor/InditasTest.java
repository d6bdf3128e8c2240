/*
 * Robolectric tests of MainActivity's start-up. On a first start over a mobile network, the
 * database file is created, every game counter reads zero, and a no-Wi-Fi dialog appears once.
 * Each main-screen button starts its activity. The buy dialog leaves the light version in place
 * until a purchase is reported to the billing client. A stored ticket without a draw date leads to
 * a warning activity on the next start. Each test starts from Eszkozok.alaphelyzet and sets the
 * network type before the first indit call, because the start-up dialog depends on it.
 */
package com.evdevo.lottomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.billingclient.api.TesztVasarlas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start, the main screen's buttons, the buy dialog and the version they lead to. */
@RunWith(RobolectricTestRunner.class)
public class InditasTest {

    @Before
    public void setUp() {
        Eszkozok.alaphelyzet();
    }

    /**
     * Runs the activity through create, start and resume. It then idles the main looper so work
     * posted during start-up has run before the caller asserts.
     */
    private static MainActivity indit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String szoveg(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void elsoInditasAdatbazistMasolEsNullaSzelvenytMutat() {
        Eszkozok.halozat(ConnectivityManager.TYPE_MOBILE);
        MainActivity main = indit();
        // The file name is checked on disk, so renaming the database in the app breaks this test.
        assertTrue(main.getDatabasePath("DBSzerencseMoncsi.sqlite").exists());
        Cursor c = Eszkozok.db().getAllMegjatszott();
        assertEquals(0, c.getCount());
        for (int id : new int[]{R.id.tvOtos, R.id.tvHatos, R.id.tvHetes, R.id.tvJoker, R.id.tvEuro}) {
            assertEquals("0", szoveg(main, id));
        }
        // no Wi-Fi at the first start: said once
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.szelsoIndulaskorNincsWifi), ((TextView) d.findViewById(R.id.tvSzoveg)).getText().toString());
        d.dismiss();
        ShadowDialog.reset();
        // The second start sees the state persisted by the first. No new dialog means the no-Wi-Fi
        // notice is remembered rather than repeated on every start without Wi-Fi.
        indit();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void gombokMegnyitjakAKepernyoket() {
        Eszkozok.halozat(ConnectivityManager.TYPE_WIFI);
        MainActivity main = indit();
        ((RadioGroup) main.findViewById(R.id.radioGroup)).check(R.id.radioJoker);
        Object[][] gombok = {
                {R.id.btOtos, OtosActivity.class}, {R.id.btQuickSearchJava, GyorskeresActivityJava.class},
                {R.id.btHetiNyeroszamok, HetiNyeroszamok.class}, {R.id.btEselyek, Eselyek.class},
                {R.id.btBeallitasok, Beallitasok.class}, {R.id.llMegjatszott, MegjatszottActivity.class},
                {R.id.btInfo, About.class}};
        for (Object[] g : gombok) {
            // getNextStartedActivity consumes the intent, so each click is paired with its own
            // intent. A button that started nothing would return null and fail on getComponent.
            main.findViewById((Integer) g[0]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) g[1]).getName(), intent.getComponent().getClassName());
            if (g[1] == OtosActivity.class || g[1] == GyorskeresActivityJava.class) {
                assertEquals(MainActivity.JOKERKOD, intent.getIntExtra("tipus", 0));
            }
            // each screen opens
            Robolectric.buildActivity((Class<? extends android.app.Activity>) g[1], intent).setup();
        }
        main.findViewById(R.id.btVissza).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void vasarlasNelkulLightVerzioVasarlassalTeljes() {
        Eszkozok.halozat(ConnectivityManager.TYPE_WIFI);
        MainActivity main = indit();
        main.findViewById(R.id.btBuy).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        String body = ((TextView) buy.findViewById(R.id.tvBody)).getText().toString();
        // The body begins with the billing_price string immediately followed by the formatted
        // price, with no separator between them.
        assertTrue(body, body.startsWith(main.getString(R.string.billing_price) + "990 Ft HUF"));
        assertTrue(body.contains("Korlátlan számú lottószelvény"));
        // Pressing the get-pro button alone does not unlock anything. After idling,
        // APP_PRO_VERSION is still false and the buy button stays visible.
        buy.findViewById(R.id.buttonGetPro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.APP_PRO_VERSION);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btBuy).getVisibility());

        // A purchase of ITEM_SKU reported through the activity's billingClient unlocks the full
        // version. After the looper idles, APP_PRO_VERSION is true and both the buy button and the
        // ad view are GONE. APP_PRO_VERSION is static, so the value outlives this activity.
        TesztVasarlas.megvett(main.billingClient, MainActivity.ITEM_SKU);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActivity.APP_PRO_VERSION);
        assertEquals(View.GONE, main.findViewById(R.id.btBuy).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void datumNelkuliEurojackpotSzelvenyrolFigyelmeztet() {
        Eszkozok.halozat(ConnectivityManager.TYPE_WIFI);
        indit();
        DBAdapter_SzerencseMoncsi db = Eszkozok.db();
        // The ticket is written straight through the adapter as game type 9, with its last fields
        // empty. The adapter is closed before the next start reads the table.
        db.insertMegjatszott(9, "Euro", 2026, 1, 2026, 1, 1, "1 hét", "1", "2", "3", "4", "5", "1", "2", "", "");
        db.close();
        indit();
        // The warning intent is read from the shadow of the context Eszkozok.ctx returns, not from
        // the activity's shadow. It must target BackgroundAlertDialog with Figyelmeztetes set to
        // true.
        Intent intent = shadowOf(Eszkozok.ctx()).getNextStartedActivity();
        assertEquals(BackgroundAlertDialog.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("Figyelmeztetes", false));
    }
}
