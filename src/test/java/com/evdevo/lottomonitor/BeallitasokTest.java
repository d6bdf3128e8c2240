/*
 * Drives the settings activity through Robolectric, starting from a freshly built main activity.
 * Each test resets the static app state, puts the device on mobile data and deletes the ticket
 * export file, then opens settings by clicking the main screen's button. The tests check that
 * saved settings change MainActivity's static flags at once and are read back after a restart.
 * They also check that export and import round-trip tickets through the file, with a cap until a
 * purchase arrives, and that the storage permission flow handles denial, grant and the explanation
 * dialog.
 */
package com.evdevo.lottomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.TesztVasarlas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The settings screen, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BeallitasokTest {

    /**
     * Built anew in setUp for every test; megnyit and the purchase step both work on it.
     */
    MainActivity main;

    @Before
    public void setUp() {
        // MainActivity's static fields outlive activity instances in one JVM, so they are reset
        // before the build, or a purchase or week count from an earlier test would carry over.
        Eszkozok.alaphelyzet();
        // Mobile data, not Wi-Fi: the restart check below counts which downloads start on it.
        Eszkozok.halozat(ConnectivityManager.TYPE_MOBILE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this the first import could find an old file, and the denial check could see one
        // that earlier tests wrote.
        LottoDatabaseUpdate.getFile(Beallitasok.SZELVENYFAJL).delete();
    }

    /**
     * The click only records an intent on the shadow; the settings activity is then built from
     * that very intent. Each call consumes the next started activity.
     */
    private Beallitasok megnyit() {
        main.findViewById(R.id.btBeallitasok).performClick();
        return Robolectric.buildActivity(Beallitasok.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void beallitasokMentveEsAzonnalHatnak() {
        Beallitasok b = megnyit();
        CheckBox otos = b.findViewById(R.id.cbOtosFrissit);
        // A fresh install has the Ötöslottó box ticked and 52 weeks in the hot-and-cold field.
        assertTrue(otos.isChecked());
        assertEquals("52", ((EditText) b.findViewById(R.id.etHotAndColdHetek)).getText().toString());
        otos.setChecked(false);
        ((CheckBox) b.findViewById(R.id.cbWifiFrissit)).setChecked(false);
        ((CheckBox) b.findViewById(R.id.cbVibraFrissit)).setChecked(false);
        ((EditText) b.findViewById(R.id.etHotAndColdHetek)).setText("10");
        // Saving has to update the static fields as well as the preferences, since the asserts
        // below read them with no restart.
        b.findViewById(R.id.btMentes).performClick();
        assertFalse(MainActivity.cbOtosFrissitBoolean);
        assertEquals(10, MainActivity.hotAndColdVizsgalthetek);
        // With vibration unticked, vibraCustom has to leave the vibrator idle.
        MainActivity.vibraCustom(30);
        assertFalse(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // after a restart: read back, and the update takes mobile data and skips Ötöslottó
        MainActivity.cbOtosFrissitBoolean = true;
        // Only services started by the activity built next are counted.
        shadowOf(Eszkozok.ctx()).clearStartedServices();
        // The flag was set back to true just above, so false after this build shows the activity
        // reloads it from preferences.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(MainActivity.cbOtosFrissitBoolean);
        List<Integer> letoltesek = new ArrayList<>();
        Intent i;
        // Drains every started service and keeps the game index of those that carry the extra.
        while ((i = shadowOf(Eszkozok.ctx()).getNextStartedService()) != null) {
            if (i.hasExtra("com.evdevo.lottomonitor.extra.PARAM1")) {
                letoltesek.add(i.getIntExtra("com.evdevo.lottomonitor.extra.PARAM1", -1));
            }
        }
        // The update runs on mobile data because the Wi-Fi-only box was unticked, and index 0 is
        // missing because its box was unticked.
        assertEquals(List.of(1, 2, 3, 4), letoltesek);
        Beallitasok ujra = megnyit();
        assertFalse(((CheckBox) ujra.findViewById(R.id.cbOtosFrissit)).isChecked());
        assertTrue(((CheckBox) ujra.findViewById(R.id.cbHatosFrissit)).isChecked());
        assertEquals("10", ((EditText) ujra.findViewById(R.id.etHotAndColdHetek)).getText().toString());
        ((EditText) ujra.findViewById(R.id.etHotAndColdHetek)).setText("0");
        // Saving 0 weeks leaves the count at 10, so a zero value is not taken over.
        ujra.findViewById(R.id.btMentes).performClick();
        assertEquals(10, MainActivity.hotAndColdVizsgalthetek);
    }

    /**
     * Opens a new adapter each call, so the count reflects the latest import.
     */
    private static int szelvenyek() {
        Cursor c = Eszkozok.db().getAllMegjatszott();
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void exportEsImportEgyszerHozzaBeKorlattalEsNyeremennyel() throws Exception {
        // Granted up front so export and import run at once; the request flow is tested
        // separately.
        shadowOf(Eszkozok.ctx()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Beallitasok b = megnyit();
        b.findViewById(R.id.btImport).performClick();
        // The file was deleted in setUp, so the import finds nothing.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Nincs importálható fájl"));

        // the Ötöslottó ticket of last week has three hits
        LocalDate d0 = Eszkozok.nap(1, DayOfWeek.SATURDAY);
        DBAdapter_SzerencseMoncsi db = Eszkozok.db();
        // The stored draw is 3, 15, 27, 44, 81, and the ticket below plays 3, 15, 27, 50, 60, so
        // exactly three numbers match.
        Eszkozok.otos(db, d0, 3, 15, 27, 44, 81);
        db.insertMegjatszott(5, "Ötös", Eszkozok.ev(d0), Eszkozok.het(d0), Eszkozok.ev(d0), Eszkozok.het(d0), 1, "1 hét",
                "3", "15", "27", "50", "60", "", "", "", "");
        // One ticket for each other game type in a fixed week; the Euro ticket's extra date is
        // checked again at the end.
        db.insertMegjatszott(6, "Hatos", 2026, 10, 2026, 10, 1, "1 hét", "1", "2", "3", "4", "5", "6", "", "", "");
        db.insertMegjatszott(7, "Skandi", 2026, 10, 2026, 10, 1, "1 hét", "1", "2", "3", "4", "5", "6", "7", "", "");
        db.insertMegjatszott(8, "Joker", 2026, 10, 2026, 10, 1, "1 hét", "0", "0", "3", "4", "5", "6", "", "", "");
        db.insertMegjatszott(9, "Euro", 2026, 10, 2026, 10, 1, "1 hét", "1", "2", "3", "4", "5", "1", "2", "", "", "2026.03.06.");
        db.close();
        b.findViewById(R.id.btExport).performClick();
        File fajl = LottoDatabaseUpdate.getFile(Beallitasok.SZELVENYFAJL);
        // Five tickets give five lines: one line per ticket and no header.
        assertEquals(5, Files.readAllLines(fajl.toPath()).size());

        // the light version imports up to its limit and says so, as the tickets screen does
        for (long id = 1; id <= 5; id++) {
            Eszkozok.db().deleteMegjatszott(id);
        }
        b.findViewById(R.id.btImport).performClick();
        // Without the purchase, only two of the five lines come in, and the toast adds the same
        // limit text the tickets screen uses.
        assertEquals("2 szelvény importálva. " + MegjatszottActivity.LIGHT_KORLAT, ShadowToast.getTextOfLatestToast());
        assertEquals(2, szelvenyek());
        // the imported winning ticket is checked
        Cursor c = Eszkozok.db().getAllMegjatszott();
        c.moveToFirst();
        // The import runs the win check: column 17 holds the date, the week and the three-hit
        // amount, 21 350 Ft, from the stored draw.
        assertEquals(Eszkozok.datum(d0) + " " + Eszkozok.het(d0) + ". hét - Három találat: 21 350 Ft.", c.getString(17));
        c.close();

        // Hands a completed ITEM_SKU purchase to the billing listener; idling the main looper runs
        // whatever the app posted for it, after which the cap no longer applies.
        TesztVasarlas.megvett(main.billingClient, MainActivity.ITEM_SKU);
        shadowOf(Looper.getMainLooper()).idle();
        b.findViewById(R.id.btImport).performClick();
        // The other three lines come in, for five in all; a repeat import adds none, so lines
        // already stored are recognised.
        assertEquals("3 szelvény importálva.", ShadowToast.getTextOfLatestToast());
        assertEquals(5, szelvenyek());
        b.findViewById(R.id.btImport).performClick();
        assertEquals("0 szelvény importálva.", ShadowToast.getTextOfLatestToast());
        assertEquals(5, szelvenyek());

        c = Eszkozok.db().getAllMegjatszott();
        c.moveToLast();
        // The last row is the Euro ticket, type 9, and its extra date survived the round trip in
        // column 21.
        assertEquals(9, c.getInt(1));
        assertEquals("2026.03.06.", c.getString(21));
        c.close();
    }

    @Test
    public void engedelyKereseElutasitasEsMagyarazat() {
        Beallitasok b = megnyit();
        // Nothing is granted here, so export asks for write access instead of writing.
        b.findViewById(R.id.btExport).performClick();
        ShadowActivity.PermissionsRequest keres = shadowOf(b).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, keres.requestedPermissions[0]);
        // denied: the manager says so, nothing is written
        b.onRequestPermissionsResult(keres.requestCode, keres.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Az alkalmazásnak nincs jogosultsága a háttértárhoz, fájlművelt nem végezhető!", ShadowToast.getTextOfLatestToast());
        assertFalse(LottoDatabaseUpdate.getFile(Beallitasok.SZELVENYFAJL).exists());
        // granted: the export runs
        b = megnyit();
        b.findViewById(R.id.btExport).performClick();
        keres = shadowOf(b).getLastRequestedPermission();
        // The grant is made on the shadow as well as in the result, so a direct permission check
        // also passes.
        shadowOf(b).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        b.onRequestPermissionsResult(keres.requestCode, keres.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The export ran from the callback, with no second click.
        assertTrue(LottoDatabaseUpdate.getFile(Beallitasok.SZELVENYFAJL).exists());

        // after a denial Android wants the reason told first
        shadowOf(b).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ShadowDialog.reset clears earlier dialogs, so getLatestDialog below returns the one this
        // import opens.
        shadowOf(b.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ShadowDialog.reset();
        b = megnyit();
        b.findViewById(R.id.btImport).performClick();
        Dialog magyarazat = ShadowDialog.getLatestDialog();
        // Import goes through the same check and shows the explanation first; its text names
        // Export/Import.
        assertTrue(((TextView) magyarazat.findViewById(R.id.tvSzoveg)).getText().toString().contains("Export/Import"));
        magyarazat.findViewById(R.id.btBezar).performClick();
        // Closing the dialog goes on to the real request for write access.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(b).getLastRequestedPermission().requestedPermissions[0]);
    }
}
