package com.evdevo.lottomonitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;

import lottoszerver.LottoSzerver;

/** What the tests and the start share: the device's network, its services, the stand-in site. */
final class Eszkozok {

    private Eszkozok() {
    }

    static Application ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's static state as a new process has it. */
    static void alaphelyzet() {
        MainActivity.APP_PRO_VERSION = false;
        MainActivity.APP_SHOW_HOTANDCOLD = false;
        MainActivity.UPDATEINPROGRESS = false;
        MainActivity.hotAndColdVizsgalthetek = MainActivity.HOTANDCOLDVIZSGALTHETEKFINAL;
        System.clearProperty("lottomonitor.oldal");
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

    /**
     * The texts of the notifications NotifyMgr posted. NotifyMgr keeps the manager of the first
     * application it met, so that one is read.
     */
    static List<String> ertesitesek() throws Exception {
        Field f = NotifyMgr.class.getDeclaredField("manager");
        f.setAccessible(true);
        NotificationManagerCompat compat = (NotificationManagerCompat) f.get(NotifyMgr.getInstance());
        Field g = NotificationManagerCompat.class.getDeclaredField("mNotificationManager");
        g.setAccessible(true);
        List<String> szovegek = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) g.get(compat)).getAllNotifications()) {
            szovegek.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return szovegek;
    }

    // ---- draws relative to today

    /** The day of the draw hetekElott weeks before this one. */
    static LocalDate nap(int hetekElott, DayOfWeek napja) {
        return LocalDate.now().minusWeeks(hetekElott).with(napja);
    }

    static int ev(LocalDate d) {
        return d.get(IsoFields.WEEK_BASED_YEAR);
    }

    static int het(LocalDate d) {
        return d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }

    static String datum(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("yyyy.MM.dd."));
    }

    static final DayOfWeek[] HUZASNAP = {DayOfWeek.SATURDAY, DayOfWeek.SUNDAY, DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY, DayOfWeek.FRIDAY};

    /** A CSV row of game index t (0-4) in the site's form, amounts as text. */
    static String csvSor(int t, LocalDate d, int... szamok) {
        StringBuilder s = new StringBuilder(ev(d) + ";" + het(d) + ";");
        if (t == 4) {
            s.append(d.getDayOfWeek() == DayOfWeek.TUESDAY ? "kedd;" : "péntek;");
        }
        s.append(datum(d));
        String[] dijak = {
                ";0;0 Ft;23;1 523 400 Ft;1 874;21 350 Ft;52 317;2 890 Ft",
                ";0;0 Ft;1;9 870 000 Ft;14;412 300 Ft;702;12 100 Ft;11 322;2 860 Ft",
                ";0;0 Ft;4;398 000 Ft;233;7 800 Ft;3 912;1 540 Ft",
                ";0;0 Ft;2;2 000 000 Ft;17;200 000 Ft;160;20 000 Ft;1 604;2 000 Ft",
                ";0;0 EUR;1;1 032 517,6 EUR;0;0 Ft;3;1 803 200 Ft;12;97 000 Ft;25;45 200 Ft;41;9 100 Ft;480;6 200 Ft;691;5 900 Ft;1 062;4 400 Ft;3 540;2 700 Ft;9 814;2 100 Ft"};
        s.append(dijak[t]);
        for (int n : szamok) {
            s.append(';').append(n);
        }
        return s.toString();
    }

    static void fajl(Path dir, String nev, String... sorok) throws Exception {
        Files.createDirectories(dir);
        Files.write(dir.resolve(nev), (String.join("\n", sorok) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** A latest-draw page of the stand-in site: week and date of d, the numbers, tier lines. */
    static void mobilFajl(Path dir, String jatek, LocalDate d, String szamok, String... szintek) throws Exception {
        List<String> sorok = new ArrayList<>(List.of(ev(d) + ". " + het(d) + ". hét",
                datum(d) + (d.getDayOfWeek() == DayOfWeek.TUESDAY ? " kedd" : " péntek"), szamok));
        sorok.addAll(List.of(szintek));
        fajl(dir, jatek + "_mobil.txt", sorok.toArray(new String[0]));
    }

    // ---- draws stored as the update stores them

    static void otos(DBAdapter_SzerencseMoncsi db, LocalDate d, int... n) {
        ArrayList<DataOtos> l = new ArrayList<>();
        l.add(new DataOtos(ev(d), het(d), datum(d), "0", "0", "23", "1 523 400", "1 874", "21 350", "52 317", "2 890", n[0], n[1], n[2], n[3], n[4]));
        db.insertOtosData(l);
    }

    static void hatos(DBAdapter_SzerencseMoncsi db, LocalDate d, int... n) {
        ArrayList<DataHatos> l = new ArrayList<>();
        l.add(new DataHatos(ev(d), het(d), datum(d), "0", "0", "1", "9 870 000", "14", "412 300", "702", "12 100", "11 322", "2 860", n[0], n[1], n[2], n[3], n[4], n[5], n[6]));
        db.insertHatosData(l);
    }

    static void hetes(DBAdapter_SzerencseMoncsi db, LocalDate d, int... n) {
        ArrayList<DataHetes> l = new ArrayList<>();
        l.add(new DataHetes(ev(d), het(d), datum(d), "0", "0", "4", "398 000", "233", "7 800", "3 912", "1 540",
                n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], n[10], n[11], n[12], n[13]));
        db.insertHetesData(l);
    }

    static void joker(DBAdapter_SzerencseMoncsi db, LocalDate d, int... n) {
        ArrayList<DataJoker> l = new ArrayList<>();
        l.add(new DataJoker(ev(d), het(d), datum(d), "0", "0", "2", "2 000 000", "17", "200 000", "160", "20 000", "1 604", "2 000", n[0], n[1], n[2], n[3], n[4], n[5]));
        db.insertJokerData(l);
    }

    /** Tier k (0-11, in DataEuro's order 5+2 ... 2+1) wins (k+1)*100 Ft. */
    static void euro(DBAdapter_SzerencseMoncsi db, LocalDate d, int... n) {
        String[] t = new String[24];
        for (int k = 0; k < 12; k++) {
            t[2 * k] = Integer.toString(k);
            t[2 * k + 1] = Integer.toString((k + 1) * 100);
        }
        ArrayList<DataEuro> l = new ArrayList<>();
        l.add(new DataEuro(ev(d), het(d), datum(d), t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10], t[11],
                t[12], t[13], t[14], t[15], t[16], t[17], t[18], t[19], t[20], t[21], t[22], t[23], n[0], n[1], n[2], n[3], n[4], n[5], n[6]));
        db.insertEuroData(l);
    }

    static DBAdapter_SzerencseMoncsi db() {
        return new DBAdapter_SzerencseMoncsi(ctx()).open();
    }
}
