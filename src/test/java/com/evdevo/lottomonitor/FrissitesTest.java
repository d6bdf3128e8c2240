/*
 * Tests the database update from start to finish. setUp writes five games' CSV files (draws from
 * two and three weeks back), latest-draw pages from one week back and an estimates file into a
 * temporary folder. It starts LottoSzerver on that folder, points the app there through the
 * lottomonitor.oldal property and puts the device on Wi-Fi. Each test builds MainActivity, which
 * starts service intents; Eszkozok.szolgaltatasok runs them in order, and row counts,
 * notifications, toasts and preferences are checked afterwards. The tests cover the refresh
 * interval, the network rules, failed downloads, muted notifications, messenger reports, the
 * backup source, CSV row rules and which latest-draw pages get stored.
 */
package com.evdevo.lottomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lottoszerver.LottoSzerver;

/** The update from the lottery site through the stand-in server, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class FrissitesTest {

    /**
     * Each test gets its own data folder, so a test that rewrites a CSV leaves the next one
     * untouched.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    Path adat;
    LottoSzerver szerver;
    /**
     * All three arrays are indexed by game index t from 0 to 4: the file served, the table it
     * fills, and the numbers written into each of its rows.
     */
    static final String[] CSV = {"otos.csv", "hatos.csv", "skandi.csv", "joker.csv", "eurojackpot.csv"};
    static final String[] TABLA = {"OTOS", "HATOS", "HETES", "JOKER", "EURO"};
    /**
     * Row lengths are what the Eszkozok insert helpers read: 5, 7, 14, 6 and 7 numbers.
     */
    static final int[][] SZAMOK = {{3, 15, 27, 44, 81}, {2, 9, 17, 23, 30, 41, 12}, {1, 5, 9, 13, 17, 21, 25, 2, 6, 10, 14, 18, 22, 26},
            {1, 2, 3, 4, 5, 6}, {4, 13, 26, 31, 41, 2, 9}};

    @Before
    public void setUp() throws Exception {
        Eszkozok.alaphelyzet();
        adat = tmp.newFolder("oldal").toPath();
        // Each game gets rows from two and three weeks back on its draw day; Eurojackpot also gets
        // a Tuesday row for each week, so its file has four rows and the others have two.
        for (int t = 0; t < 5; t++) {
            List<String> sorok = new ArrayList<>();
            for (int h = 2; h <= 3; h++) {
                sorok.add(Eszkozok.csvSor(t, Eszkozok.nap(h, Eszkozok.HUZASNAP[t]), SZAMOK[t]));
                if (t == 4) {
                    sorok.add(Eszkozok.csvSor(t, Eszkozok.nap(h, DayOfWeek.TUESDAY), SZAMOK[t]));
                }
            }
            Eszkozok.fajl(adat, CSV[t], sorok.toArray(new String[0]));
        }
        // Tier text is winner count and amount: no top-tier winner, one winner in each lower tier
        // at 1 000 Ft.
        String ot = "0;0 Ft", negy = "1;1 000 Ft";
        // The pages are one week back, newer than every CSV row, so a first update can add one
        // more row per game from them.
        Eszkozok.mobilFajl(adat, "otos", Eszkozok.nap(1, DayOfWeek.SATURDAY), "1 2 3 4 5", ot, negy, negy, negy);
        Eszkozok.mobilFajl(adat, "hatos", Eszkozok.nap(1, DayOfWeek.SUNDAY), "1 2 3 4 5 6", ot, negy, negy, negy);
        Eszkozok.mobilFajl(adat, "skandi", Eszkozok.nap(1, DayOfWeek.WEDNESDAY), "1 2 3 4 5 6 7 8 9 10 11 12 13 14", ot, negy, negy, negy);
        Eszkozok.mobilFajl(adat, "joker", Eszkozok.nap(1, DayOfWeek.SATURDAY), "1 2 3 4 5 6", ot, negy, negy, negy, negy);
        // Twelve tier lines of k;k;(k+1) 000 Ft; for k = 2 that gives 2;2;3 000 Ft.
        String[] euro = new String[12];
        for (int k = 0; k < 12; k++) {
            euro[k] = k + ";" + k + ";" + (k + 1) + " 000 Ft";
        }
        Eszkozok.mobilFajl(adat, "eurojackpot", Eszkozok.nap(1, DayOfWeek.FRIDAY), "1 2 3 4 5 1 2", euro);
        Eszkozok.fajl(adat, "varhato.txt", "1 000 millió Ft", "2 000 millió Ft", "300 millió Ft", "400 millió Ft", "50 milliárd Ft");
        // Port 0 lets the server take a free port, and the property is set before any activity is
        // built.
        szerver = Eszkozok.szerver(adat);
        // Wi-Fi, so the Wi-Fi-only setting does not hold back downloads.
        Eszkozok.halozat(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        // A test that stops the server itself starts a new one at its end, so there is always one
        // to stop here.
        szerver.stop();
    }

    private static MainActivity indit() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Anything other than the first four names falls through to the EURO table.
     */
    private static int sorok(String tabla) {
        DBAdapter_SzerencseMoncsi db = Eszkozok.db();
        Cursor d = tabla.equals("OTOS") ? db.getAllOtos() : tabla.equals("HATOS") ? db.getAllHatos()
                : tabla.equals("HETES") ? db.getAllHetes() : tabla.equals("JOKER") ? db.getAllJoker() : db.getAllEuro();
        int n = d.getCount();
        d.close();
        return n;
    }

    /** The refresh time is older than the 10-minute rule allows. */
    private static void tizPercEltelt() {
        // Eleven minutes back is one past the limit, for both downloads and estimates.
        MainActivity.saveDatabaseRefreshTimeToPreferences(System.currentTimeMillis() - 11 * 60 * 1000L);
        MainActivity.saveVarhatoRefreshTimeToPreferences(System.currentTimeMillis() - 11 * 60 * 1000L);
    }

    @Test
    public void inditasEsFrissitesGombLetoltImportalErtesitEsJelol() throws Exception {
        MainActivity main = indit();
        // the estimates and five downloads
        assertEquals(6, Eszkozok.szolgaltatasok());
        for (int t = 0; t < 5; t++) {
            // two CSV draws (four for Eurojackpot) and, after the first update, the newer one of
            // the mobile page
            assertEquals(TABLA[t], t == 4 ? 5 : 3, sorok(TABLA[t]));
            assertFalse(MainActivity.isFirstUpdate()[t]);
        }
        assertTrue(Eszkozok.ertesitesek().contains("Ötös lottó adatbázis frissítés sikeres."));
        assertTrue(Eszkozok.ertesitesek().contains("EuroJackpot adatbázis frissítés sikeres."));
        // Eurojackpot's download runs last, so its toast is the latest one.
        assertEquals("EuroJackpot adatbázis frissítés sikeres.", ShadowToast.getTextOfLatestToast());
        // Index 4 is the fifth line of varhato.txt.
        assertEquals("50 milliárd Ft", MainActivity.loadVarhatoFromPreference()[4]);

        // within 10 minutes the refresh button starts nothing
        main.findViewById(R.id.btRefresh).performClick();
        // The first update stored a fresh refresh time, so the button starts no service.
        assertEquals(0, Eszkozok.szolgaltatasok());

        // later: only rows newer than the stored ones come in; an old row's changed amount stays
        tizPercEltelt();
        // A Monday of the current week, newer than every stored Ötöslottó row.
        LocalDate uj = Eszkozok.nap(0, DayOfWeek.MONDAY);
        // The row from two weeks back comes again with 1 523 400 Ft changed to 9 Ft.
        Eszkozok.fajl(adat, "otos.csv",
                Eszkozok.csvSor(0, Eszkozok.nap(2, DayOfWeek.SATURDAY), SZAMOK[0]).replace("1 523 400 Ft", "9 Ft"),
                Eszkozok.csvSor(0, uj, 7, 8, 9, 10, 11));
        // With these four boxes off, Ötöslottó is the only game left to download.
        MainActivity.cbHatosFrissitBoolean = MainActivity.cbHetesFrissitBoolean = MainActivity.cbJokerFrissitBoolean
                = MainActivity.cbEuroFrissitBoolean = false;
        main.findViewById(R.id.btRefresh).performClick();
        // Two services run, against six in the first update.
        assertEquals(2, Eszkozok.szolgaltatasok());
        // Three stored rows plus the Monday row make 4; the repeated row is not added again.
        assertEquals(4, sorok("OTOS"));
        Cursor c = Eszkozok.db().getAllOtos();
        c.moveToFirst();
        // The first row has the new date, so the cursor lists the newest draw first.
        assertEquals(Eszkozok.datum(uj), c.getString(3));
        c.moveToLast();
        // Amounts are stored with commas between thousands: 1 523 400 Ft becomes 1,523,400.
        assertEquals("1,523,400", c.getString(7));
        c.close();
        // Eurojackpot still has 5 rows, as its box is off.
        assertEquals(5, sorok("EURO"));

        // the weekly screen shows the estimates and the refresh time
        HetiNyeroszamok heti = Robolectric.buildActivity(HetiNyeroszamok.class).setup().get();
        assertEquals("1 000 millió Ft", ((TextView) heti.findViewById(R.id.tvOtosVarhato)).getText().toString());
        // The time reads like Frissítve: 2025.03.15. 09:05.
        assertTrue(((TextView) heti.findViewById(R.id.tvUtolsoFrissit)).getText().toString().matches("Frissítve: \\d{4}\\.\\d\\d\\.\\d\\d\\. \\d\\d:\\d\\d"));
    }

    @Test
    public void nyeroSzelvenytEltaroljaEsCsakUjNyeremenyreRiaszt() throws Exception {
        indit();
        // This stores the CSV draws, among them the one from two weeks back that d names.
        Eszkozok.szolgaltatasok();
        LocalDate d = Eszkozok.nap(2, DayOfWeek.SATURDAY);
        DBAdapter_SzerencseMoncsi db = Eszkozok.db();
        // four of the five numbers of that draw
        db.insertMegjatszott(5, "Ötös", Eszkozok.ev(d), Eszkozok.het(d), Eszkozok.ev(d), Eszkozok.het(d), 1, "1 hét",
                "3", "15", "27", "44", "90", "", "", "", "");
        db.close();
        // Only activities started by the check are looked at next.
        shadowOf(Eszkozok.ctx()).clearNextStartedActivities();

        // The check is called directly, without a service.
        LottoDatabaseUpdate.MegjatszottNyeroszamEllenor(Eszkozok.ctx());
        Intent riasztas = shadowOf(Eszkozok.ctx()).getNextStartedActivity();
        assertEquals(BackgroundAlertDialog.class.getName(), riasztas.getComponent().getClassName());
        // The tipus extra carries the ticket's type 5; the win text gives the four-hit amount of
        // d's draw in comma form.
        assertEquals(5, riasztas.getIntExtra("tipus", 0));
        String nyeremeny = Eszkozok.datum(d) + " " + Eszkozok.het(d) + ". hét - Négy találat: 1,523,400 Ft.";
        assertEquals(nyeremeny, riasztas.getStringExtra("nyeremeny"));
        Cursor c = Eszkozok.db().getAllMegjatszott();
        c.moveToFirst();
        // The same text is stored in column 17, with column 18 set to 1.
        assertEquals(nyeremeny, c.getString(17));
        assertEquals(1, c.getInt(18));
        c.close();
        assertTrue(Eszkozok.ertesitesek().contains(Eszkozok.ctx().getString(R.string.nyertesErtesites)));

        // the same win again: stored, but no new alert
        LottoDatabaseUpdate.MegjatszottNyeroszamEllenor(Eszkozok.ctx());
        // A second run finds the same win and starts no alert activity.
        assertNull(shadowOf(Eszkozok.ctx()).getNextStartedActivity());

        // a range of weeks within one year holds only those weeks
        db = Eszkozok.db();
        // n = 8, 15 and 22 are Saturdays in ISO weeks 10, 11 and 12 of 2025.
        for (int n = 8; n <= 22; n += 7) {
            Eszkozok.otos(db, LocalDate.of(2025, 3, n), SZAMOK[0]);
        }
        // A range from week 11 to week 11 of 2025 returns only the March 15 row.
        c = db.getNyertesSorokJava(5, 2025, 11, 2025, 11, SZAMOK[0]);
        assertEquals(1, c.getCount());
        c.close();
        db.close();
    }

    @Test
    public void megfeleloHalozatNelkulNincsFrissites() throws Exception {
        // Mobile data, with the Wi-Fi-only setting left as it was until the end of the test.
        Eszkozok.halozat(ConnectivityManager.TYPE_MOBILE);
        MainActivity main = indit();
        // at start: silent, only the estimate fetch is asked for, and it finds no network
        Eszkozok.szolgaltatasok();
        assertEquals(0, sorok("OTOS"));
        // naplo records the server's requests; an empty log means nothing was fetched.
        assertTrue(szerver.naplo.isEmpty());
        // the refresh button says so
        main.findViewById(R.id.btRefresh).performClick();
        assertEquals(main.getString(R.string.noUpdatePossible), ShadowToast.getTextOfLatestToast());
        // a download asked for anyway notifies it
        LottoDatabaseUpdate.startSilentActionLetolt(main, 0, "");
        Eszkozok.szolgaltatasok();
        assertTrue(Eszkozok.ertesitesek().contains(main.getString(R.string.noUpdatePossible)));

        // without the Wi-Fi-only setting, mobile data is enough
        Eszkozok.ctx().getSharedPreferences(MainActivity.PREFS_NAME, 0).edit().putBoolean("cbWifiFrissit", false).commit();
        LottoDatabaseUpdate.startSilentActionLetolt(main, 0, "");
        Eszkozok.szolgaltatasok();
        // Two CSV rows plus the latest-draw page.
        assertEquals(3, sorok("OTOS"));
    }

    @Test
    public void sikertelenLetoltesErtesitEsNemJelol() throws Exception {
        // With the server stopped, every connection at start fails.
        szerver.stop();
        indit();
        Eszkozok.szolgaltatasok();
        assertTrue(Eszkozok.ertesitesek().toString(), Eszkozok.ertesitesek().stream().anyMatch(s -> s.startsWith("Ötös lottó adatbázis frissítés sikertelen")));
        // A failed download leaves the game marked as never updated and stores no refresh time, so
        // a refresh is still allowed.
        assertTrue(MainActivity.isFirstUpdate()[0]);
        assertTrue(MainActivity.notFreshedInXMinutes());
        // the debug log goes to Downloads through MediaStore
        assertEquals("LottoMonitorDebug", shadowOf(Eszkozok.ctx().getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        // a body shorter than announced fails too
        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A one-shot loopback server: it reads the request head, announces 1000 bytes, sends
            // only a few and closes the socket.
            new Thread(() -> {
                try (Socket s = ss.accept()) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // The head ends at the first empty line.
                    while (!r.readLine().isEmpty()) {
                        // the request's head
                    }
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n2026;1;".getBytes());
                } catch (IOException e) {
                    // A Runnable cannot throw IOException, so it is wrapped.
                    throw new RuntimeException(e);
                }
            }).start();
            // The app is now pointed at this socket instead of LottoSzerver.
            System.setProperty("lottomonitor.oldal", "http://127.0.0.1:" + ss.getLocalPort());
            int elotte = Eszkozok.ertesitesek().size();
            LottoDatabaseUpdate.startSilentActionLetolt(Eszkozok.ctx(), 0, "");
            Eszkozok.szolgaltatasok();
            List<String> ertesitesek = Eszkozok.ertesitesek();
            // Exactly one new notification, and a second failure text for Ötöslottó: a short body
            // counts as a failed download.
            assertEquals(elotte + 1, ertesitesek.size());
            assertTrue(ertesitesek.toString(), ertesitesek.stream().filter(s -> s.startsWith("Ötös lottó adatbázis frissítés sikertelen")).count() == 2);
        }
        // Neither attempt stored a row.
        assertEquals(0, sorok("OTOS"));
        // A new server on the same folder also resets the property and gives tearDown something to
        // stop.
        szerver = Eszkozok.szerver(adat);
    }

    @Test
    public void kikapcsoltErtesitesnelNincsErtesites() throws Exception {
        // Set before the activity is built, so the first update already sees notifications off.
        Eszkozok.ctx().getSharedPreferences(MainActivity.PREFS_NAME, 0).edit().putBoolean("cbNotifyErtesit", false).commit();
        int elotte = Eszkozok.ertesitesek().size();
        indit();
        Eszkozok.szolgaltatasok();
        assertEquals(3, sorok("OTOS"));
        // Rows are stored, but no notification is added.
        assertEquals(elotte, Eszkozok.ertesitesek().size());
        // The latest toast is this string, where the first test ends on a success toast.
        assertEquals(Eszkozok.ctx().getString(R.string.adatbazismasolasfolyamatban), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void letoltesAHivoMessengerenekJelentEsTartalekForrasbolIsTolt() throws Exception {
        MainActivity main = indit();
        // Only the download started below is run.
        shadowOf(Eszkozok.ctx()).clearStartedServices();
        List<String> uzenetek = new ArrayList<>();
        // Messages arrive on the main looper, which szolgaltatasok idles after running the
        // service; only messageType is kept.
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                uzenetek.add(msg.getData().getString("messageType"));
            }
        });
        // Game 1 is Hatos; the messenger passed here receives the progress reports.
        LottoDatabaseUpdate.startActionLetolt(main, 1, "", messenger);
        Eszkozok.szolgaltatasok();
        // The second message is printString, progress messages come after it, and updateDone is
        // last.
        assertEquals("printString", uzenetek.get(1));
        assertTrue(uzenetek.contains("progress"));
        assertEquals("updateDone", uzenetek.get(uzenetek.size() - 1));
        assertEquals(3, sorok("HATOS"));

        // Game 2 is loaded from the backup source instead of the regular CSV path.
        LottoDatabaseUpdate.startSilentActionLetoltFromBackup(main, 2, "");
        Eszkozok.szolgaltatasok();
        // The log shows the backup path was requested and skandi.csv was not, yet HETES still gets
        // its 3 rows.
        assertTrue(szerver.naplo.contains("/uc?export=download&id=BACKUP_FILE_ID_3"));
        assertFalse(szerver.naplo.contains("/cmsfiles/skandi.csv"));
        assertEquals(3, sorok("HETES"));
    }

    @Test
    public void csvSorokSzabalyai() throws Exception {
        // Eurojackpot: the draw-day column moves to the end, euro amounts keep their decimals;
        // a row without a date gets one from its week on a first import
        LocalDate d = Eszkozok.nap(2, DayOfWeek.FRIDAY);
        // Replaces the four-row file with a single Friday row.
        Eszkozok.fajl(adat, "eurojackpot.csv", Eszkozok.csvSor(4, d, SZAMOK[4]));
        LocalDate dOtos = Eszkozok.nap(3, DayOfWeek.SATURDAY);
        // The date text is removed, leaving that field empty.
        Eszkozok.fajl(adat, "otos.csv", Eszkozok.csvSor(0, dOtos, SZAMOK[0]).replace(Eszkozok.datum(dOtos), ""));
        indit();
        Eszkozok.szolgaltatasok();
        // A query of type 9 with d's week, numbers and date finds the row.
        Cursor c = Eszkozok.db().getNyertesSorokJava(9, Eszkozok.ev(d), Eszkozok.het(d), 1, SZAMOK[4], Eszkozok.datum(d));
        assertEquals(1, c.getCount());
        c.close();
        c = Eszkozok.db().getAllEuro();
        c.moveToLast();
        assertEquals(Eszkozok.datum(d), c.getString(3));
        // 1 032 517,6 EUR is stored as 1,032,517.6: commas between thousands and a point before
        // the decimal.
        assertEquals("1,032,517.6", c.getString(9));
        assertEquals(4, c.getInt(40));
        c.close();
        c = Eszkozok.db().getAllOtos();
        c.moveToLast();
        // On the first import the empty date is filled from the row's week.
        assertEquals(Eszkozok.datum(dOtos), c.getString(3));
        c.close();

        // on a later import, a row without a date is skipped
        tizPercEltelt();
        LocalDate dUj = Eszkozok.nap(0, DayOfWeek.MONDAY);
        // A newer row, again with no date.
        Eszkozok.fajl(adat, "otos.csv", Eszkozok.csvSor(0, dUj, SZAMOK[0]).replace(Eszkozok.datum(dUj), ""));
        int elotte = sorok("OTOS");
        LottoDatabaseUpdate.startSilentActionLetolt(Eszkozok.ctx(), 0, "");
        Eszkozok.szolgaltatasok();
        // The count is unchanged: the row was skipped.
        assertEquals(elotte, sorok("OTOS"));

        // a row whose number does not parse is left out, the row after it comes in
        for (int t = 0; t < 2; t++) {
            // For games 0 and 1, the first row is a week ahead with its last number replaced by x;
            // the next row, for this week, is intact.
            Eszkozok.fajl(adat, CSV[t], Eszkozok.csvSor(t, Eszkozok.nap(-1, Eszkozok.HUZASNAP[t]), SZAMOK[t]).replaceFirst("\\d+$", "x"),
                    Eszkozok.csvSor(t, Eszkozok.nap(0, Eszkozok.HUZASNAP[t]), SZAMOK[t]));
            elotte = sorok(TABLA[t]);
            LottoDatabaseUpdate.startSilentActionLetolt(Eszkozok.ctx(), t, "");
            Eszkozok.szolgaltatasok();
            // The table name serves as the failure message.
            assertEquals(TABLA[t], elotte + 1, sorok(TABLA[t]));
        }
    }

    @Test
    public void mobilOldalCsakUjabbHuzastTarol() throws Exception {
        String[] euro = new String[12];
        for (int k = 0; k < 12; k++) {
            // Every tier reads 1;1;1 Ft.
            euro[k] = "1;1;1 Ft";
        }
        Eszkozok.mobilFajl(adat, "eurojackpot", Eszkozok.nap(1, DayOfWeek.TUESDAY), "1 2 3 4 5 1 2", euro);
        indit();
        Eszkozok.szolgaltatasok();
        // Four CSV rows plus the Tuesday page give 5.
        assertEquals(5, sorok("EURO"));
        // the latest Ötöslottó page is of the week stored already: nothing new
        Eszkozok.mobilFajl(adat, "otos", Eszkozok.nap(1, DayOfWeek.SATURDAY), "9 19 29 39 49", "0;0 Ft", "2;2 Ft", "3;3 Ft", "4;4 Ft");
        // The page is for the Saturday one week back, which the first update already stored.
        MobilLetoltes.GetLastOtosFromMobile();
        Cursor c = Eszkozok.db().getAllOtos();
        c.moveToFirst();
        // Column 12 of the newest row still holds 1 from the earlier page, not 2 from this one, so
        // the stored row was not overwritten.
        assertEquals(1, c.getInt(12));
        c.close();
        // an update whose CSV brings nothing new takes a newer week from the page
        Eszkozok.mobilFajl(adat, "otos", Eszkozok.nap(0, DayOfWeek.SATURDAY), "9 19 29 39 49", "0;0 Ft", "2;2 Ft", "3;3 Ft", "4;4 Ft");
        tizPercEltelt();
        LottoDatabaseUpdate.startSilentActionLetolt(Eszkozok.ctx(), 0, "");
        Eszkozok.szolgaltatasok();
        // The CSV has nothing newer, so the fourth row comes from this week's page.
        assertEquals(4, sorok("OTOS"));
        // Eurojackpot: the same week's later draw is newer by its date
        Eszkozok.mobilFajl(adat, "eurojackpot", Eszkozok.nap(1, DayOfWeek.FRIDAY), "1 2 3 4 5 1 2", euro);
        // A Friday in the same week as the stored Tuesday draw: same week number, later date, so
        // it is stored and the count goes from 5 to 6.
        MobilLetoltes.GetLastEuroFromMobile();
        assertEquals(6, sorok("EURO"));
    }
}
