/*
 * Robolectric tests of the screens that show stored draws. They cover the draw list and its
 * per-draw dialog, the quick search with its number picker, the weekly results page, the odds and
 * About screens, the win-alert activity, and the scoring query getNyertesSorokJava. setUp seeds
 * one or two draws per game on dates computed from today. Week numbers, years and dates in the
 * assertions are therefore recomputed through Eszkozok rather than written out. megnyit picks a
 * game on the main screen's radio group, clicks a button and builds the started activity from the
 * captured intent, so each screen is reached as a user would reach it.
 */
package com.evdevo.lottomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The screens that show stored draws, reached from the main screen, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class KepernyokTest {

    /**
     * The main activity is shared by the helpers; megnyit reads started intents from its shadow.
     */
    MainActivity main;
    /**
     * Draw dates are given as a count and a weekday. otos1 uses 2 and otos2 uses 1, and the list
     * assertions below treat otos2 as the newer draw, shown in row 0. joker shares otos2's
     * Saturday.
     */
    LocalDate otos1 = Eszkozok.nap(2, DayOfWeek.SATURDAY), otos2 = Eszkozok.nap(1, DayOfWeek.SATURDAY);
    LocalDate hatos1 = Eszkozok.nap(2, DayOfWeek.SUNDAY), hatos2 = Eszkozok.nap(1, DayOfWeek.SUNDAY);
    LocalDate hetes = Eszkozok.nap(1, DayOfWeek.WEDNESDAY), joker = Eszkozok.nap(1, DayOfWeek.SATURDAY);
    LocalDate euro = Eszkozok.nap(1, DayOfWeek.FRIDAY);

    @Before
    public void setUp() {
        Eszkozok.alaphelyzet();
        Eszkozok.halozat(ConnectivityManager.TYPE_MOBILE);
        // The main activity is set up before the draws are inserted; as InditasTest shows, the
        // first start creates the database file that Eszkozok.db then writes into.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DBAdapter_SzerencseMoncsi db = Eszkozok.db();
        Eszkozok.otos(db, otos1, 3, 15, 27, 44, 81);
        Eszkozok.otos(db, otos2, 1, 2, 3, 4, 5);
        Eszkozok.hatos(db, hatos1, 2, 9, 17, 23, 30, 41, 12);
        Eszkozok.hatos(db, hatos2, 1, 2, 3, 4, 5, 6, 0);
        Eszkozok.hetes(db, hetes, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14);
        Eszkozok.joker(db, joker, 1, 2, 3, 4, 5, 6);
        Eszkozok.euro(db, euro, 4, 13, 26, 31, 41, 2, 9);
        db.close();
        // Clears the start-up dialog, so ablak only returns dialogs that a test step opened.
        ShadowDialog.reset();
    }

    /** The screen a main-screen button opens, with the game chosen on the radio group. */
    private <T extends Activity> T megnyit(int radio, int gomb, Class<T> osztaly) {
        ((RadioGroup) main.findViewById(R.id.radioGroup)).check(radio);
        // The game is chosen before the click because the started intent carries it. The intent is
        // consumed from main's shadow, so repeated calls each get their own intent.
        main.findViewById(gomb).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(osztaly, intent).setup().get();
    }

    private static String szoveg(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of a view of a shown screen or dialog, which is laid out wide enough to be seen. */
    private static String kiirt(View v, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // A view with zero width was never laid out as visible, for example because it or a parent
        // is GONE. The assertion message names the resource entry of the failing view.
        assertTrue(v.getResources().getResourceEntryName(id), v.findViewById(id).getWidth() > 0);
        return szoveg(v, id);
    }

    private static Dialog ablak() {
        return ShadowDialog.getLatestDialog();
    }

    private static String fejlec(LocalDate d) {
        // Builds year, dot, week, then the fixed suffix. For a draw in week 7 of year Y this gives
        // "Y.7. heti nyerőszámok".
        return Eszkozok.ev(d) + "." + Eszkozok.het(d) + ". heti nyerőszámok";
    }

    @Test
    public void huzasokListajaEsAHuzasAblaka() {
        OtosActivity otos = megnyit(R.id.radioOtos, R.id.btOtos, OtosActivity.class);
        ListAdapter lista = otos.getListAdapter();
        // Two draws of this game were seeded, so the list has two rows. Row 0 is otos2, whose
        // numbers are 1 to 5.
        assertEquals(2, lista.getCount());
        View sor = lista.getView(0, null, otos.getListView());
        assertEquals(Integer.toString(Eszkozok.het(otos2)), szoveg(sor, R.id.het));
        assertEquals("1", szoveg(sor, R.id.szam1));
        // Prize amounts are shown with spaces between groups of three digits.
        assertEquals("1 523 400", szoveg(sor, R.id.negyFt));
        // The handler is called directly with a null row view. The dialog opens from the position
        // and item id alone.
        otos.onListItemClick(otos.getListView(), null, 1, lista.getItemId(1));
        Dialog d = ablak();
        assertEquals(fejlec(otos1), kiirt(d.getWindow().getDecorView(), R.id.tvEvHet));
        assertEquals("81", kiirt(d.getWindow().getDecorView(), R.id.tvSzG5));
        assertEquals("4", kiirt(d.getWindow().getDecorView(), R.id.tvTal2));
        assertEquals("23", kiirt(d.getWindow().getDecorView(), R.id.tvTalDb2));
        // This game has five prize rows; the six-number game below adds a sixth.
        assertEquals(5, ((TableLayout) d.findViewById(R.id.layout05)).getChildCount());

        // Hatoslottó: the 5+1 row and the "+1" number only where NYERO7 > 0
        OtosActivity hatos = megnyit(R.id.radioHatos, R.id.btOtos, OtosActivity.class);
        // Position 1 is hatos1, seeded with extra number 12, so its dialog shows "+1: 12" and six
        // rows. Position 0 is hatos2, seeded with 0, so the extra number view is GONE and five
        // rows remain.
        hatos.onListItemClick(hatos.getListView(), null, 1, hatos.getListAdapter().getItemId(1));
        d = ablak();
        assertEquals("+1: 12", kiirt(d.getWindow().getDecorView(), R.id.tvSzG7));
        assertEquals("5+1", kiirt(d.getWindow().getDecorView(), R.id.tvTal5));
        assertEquals("9 870 000", kiirt(d.getWindow().getDecorView(), R.id.tvTalNyer5));
        assertEquals(6, ((TableLayout) d.findViewById(R.id.layout05)).getChildCount());
        hatos.onListItemClick(hatos.getListView(), null, 0, hatos.getListAdapter().getItemId(0));
        d = ablak();
        assertEquals(View.GONE, d.findViewById(R.id.tvSzG7).getVisibility());
        assertEquals(5, ((TableLayout) d.findViewById(R.id.layout05)).getChildCount());

        // Skandináv lottó: both rows
        OtosActivity skandi = megnyit(R.id.radioHetes, R.id.btOtos, OtosActivity.class);
        // The second row of this game is kept in the szamK fields. szamK7 is 14, the last of the
        // fourteen numbers seeded.
        assertEquals("14", szoveg(skandi.getListAdapter().getView(0, null, skandi.getListView()), R.id.szamK7));
        skandi.onListItemClick(skandi.getListView(), null, 0, skandi.getListAdapter().getItemId(0));
        d = ablak();
        assertEquals(View.VISIBLE, d.findViewById(R.id.nyeroMasodikKezi).getVisibility());
        // The 1 to 14 seed splits seven and seven: the first row ends with 7 on tvSzG7, and the
        // second row starts with 8 on tvSzK1.
        assertEquals("7", kiirt(d.getWindow().getDecorView(), R.id.tvSzG7));
        assertEquals("8", kiirt(d.getWindow().getDecorView(), R.id.tvSzK1));

        // Eurojackpot: twelve tiers, date and day, the two extra numbers in red
        OtosActivity eu = megnyit(R.id.radioEuroJ, R.id.btOtos, OtosActivity.class);
        // In this game's list rows the draw date is shown, formatted as Eszkozok.datum formats it.
        assertEquals(Eszkozok.datum(euro), szoveg(eu.getListAdapter().getView(0, null, eu.getListView()), R.id.huzasdatum));
        eu.onListItemClick(eu.getListView(), null, 0, eu.getListAdapter().getItemId(0));
        d = ablak();
        // The header adds the date and the weekday name in parentheses after the usual fejlec
        // text.
        assertEquals(fejlec(euro) + " (" + Eszkozok.datum(euro) + " - péntek)", kiirt(d.getWindow().getDecorView(), R.id.tvEvHet));
        // tvSzG6 and tvSzG7 hold the two extra numbers, 2 and 9 in the seed. The colour is checked
        // on the first and the value on the second.
        assertEquals(Color.RED, ((TextView) d.findViewById(R.id.tvSzG6)).getCurrentTextColor());
        assertEquals("9", kiirt(d.getWindow().getDecorView(), R.id.tvSzG7));
        // The twelfth tier is labelled 2+1 and its prize is in forints. The first tier's text ends
        // with a space after the euro sign, and the assertion keeps that space.
        assertEquals("2+1", kiirt(d.getWindow().getDecorView(), R.id.tvTal12));
        assertEquals("1200 Ft", kiirt(d.getWindow().getDecorView(), R.id.tvTalNyer12));
        assertEquals("100 € ", kiirt(d.getWindow().getDecorView(), R.id.tvTalNyer1));
        d.findViewById(R.id.bt_bezar).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void gyorskeresoValasztoval() {
        GyorskeresActivityJava gy = megnyit(R.id.radioOtos, R.id.btQuickSearchJava, GyorskeresActivityJava.class);
        assertEquals("1", kiirt(gy.getWindow().getDecorView(), R.id.etSz1));
        // 1..5 hits the draw 1, 2, 3, 4, 5 with five
        assertEquals(1, gy.getListAdapter().getCount());
        View sor = gy.getListAdapter().getView(0, null, gy.getListView());
        assertEquals("ötös", szoveg(sor, R.id.tipus));
        // A five-hit row is drawn in this exact colour, so changing the colour breaks the
        // assertion.
        assertEquals(Color.parseColor("#E7A555"), ((TextView) sor.findViewById(R.id.szam1)).getCurrentTextColor());

        gy.findViewById(R.id.etSz1).performClick();
        Dialog p = ablak();
        EditText input = (EditText) p.findViewById(R.id.input);
        // The picker wraps around: down from 1 gives 90, the top of this game's range, and up from
        // 90 gives 1 again.
        p.findViewById(R.id.btDown).performClick();
        assertEquals("90", input.getText().toString());
        p.findViewById(R.id.btUp).performClick();
        assertEquals("1", input.getText().toString());
        // a typed number out of range is not taken
        input.setText("95");
        // 95 is outside 1 to 90, so the field shows an error as soon as the text changes.
        // pickerAktValue stays 1.
        assertEquals("Hibás érték", input.getError().toString());
        assertEquals(1, gy.pickerAktValue);
        // a number the set has already is refused
        input.setText("3");
        p.findViewById(R.id.buttonOk).performClick();
        // 3 is already in the set 1 to 5, so OK sets the sz11 error and the dialog stays open.
        assertEquals(main.getString(R.string.sz11), input.getError().toString());
        assertTrue(p.isShowing());
        input.setText("60");
        p.findViewById(R.id.buttonOk).performClick();
        assertFalse(p.isShowing());
        // Replacing 1 with 60 leaves 2, 3, 4, 5, 60 in ascending order, so the first field now
        // shows 2 and the fifth shows 60.
        assertEquals("2", kiirt(gy.getWindow().getDecorView(), R.id.etSz1));
        assertEquals("60", kiirt(gy.getWindow().getDecorView(), R.id.etSz5));

        gy.findViewById(R.id.btFilter).performClick();
        // btFilter saves the set, so loadDefaultSearchNumbers(5) has 60 at index 4. It also reruns
        // the search, which now finds only otos2, with four hits (2 to 5).
        assertEquals(60, MainActivity.loadDefaultSearchNumbers(5)[4]);
        assertEquals(1, gy.getListAdapter().getCount());
        assertEquals("négyes", szoveg(gy.getListAdapter().getView(0, null, gy.getListView()), R.id.tipus));
        // A search row opens the same draw dialog as the draw list, here for otos2.
        gy.onListItemClick(gy.getListView(), null, 0, 0);
        assertEquals(fejlec(otos2), kiirt(ablak().getWindow().getDecorView(), R.id.tvEvHet));

        // the saved numbers come back
        GyorskeresActivityJava ujra = megnyit(R.id.radioOtos, R.id.btQuickSearchJava, GyorskeresActivityJava.class);
        // A new screen instance reads the saved set, so the fifth field still shows 60.
        assertEquals("60", kiirt(ujra.getWindow().getDecorView(), R.id.etSz5));
    }

    @Test
    public void hetiNyeroszamokEselyekEsNevjegy() {
        // The expected-prize strings are saved before the page opens; the first one appears as
        // tvOtosVarhato.
        LottoDatabaseUpdate.SaveVarhatoToPreference(new String[]{"1 milliárd Ft", "2", "3", "4", "5"});
        HetiNyeroszamok heti = megnyit(R.id.radioOtos, R.id.btHetiNyeroszamok, HetiNyeroszamok.class);
        View v = heti.getWindow().getDecorView();
        // Each game's labels come from its latest seeded draw, here otos2's year and week.
        assertEquals(Eszkozok.ev(otos2) + "." + Eszkozok.het(otos2) + ". hét", kiirt(v, R.id.tvOtosUHDatum));
        // The balls show the last number of each latest draw. ballKeziHetes7 is 14, the end of the
        // second row, and ballEuro7 is the second extra number, 9.
        assertEquals("5", kiirt(v, R.id.ballOt5));
        assertEquals("6", kiirt(v, R.id.ballHat6));
        assertEquals("14", kiirt(v, R.id.ballKeziHetes7));
        assertEquals("6", kiirt(v, R.id.ballJoker6));
        assertEquals("9", kiirt(v, R.id.ballEuro7));
        assertTrue(kiirt(v, R.id.tvEuroUHDatum).endsWith("(péntek)"));
        assertEquals("1 milliárd Ft", kiirt(v, R.id.tvOtosVarhato));
        // No refresh has run in this test, so the label keeps its never-updated text.
        assertEquals("Frissítve: Még nem volt", kiirt(v, R.id.tvUtolsoFrissit));
        // The current week comes from MainActivity.getAktHet, so the expected text follows the
        // clock.
        assertEquals("Aktuális hét: " + MainActivity.getAktHet() + ".", kiirt(v, R.id.tvAktHet));

        // the info button of every screen opens About; back buttons and the back key close
        for (Activity a : new Activity[]{heti, Robolectric.buildActivity(Eselyek.class).setup().get(),
                megnyit(R.id.radioOtos, R.id.btOtos, OtosActivity.class),
                megnyit(R.id.radioOtos, R.id.btQuickSearchJava, GyorskeresActivityJava.class)}) {
            // Every listed screen has btInfo and btVissza. The About intent is taken from that
            // screen's own shadow, and btVissza must finish the screen.
            a.findViewById(R.id.btInfo).performClick();
            assertEquals(About.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            a.findViewById(R.id.btVissza).performClick();
            assertTrue(a.isFinishing());
        }
        About about = Robolectric.buildActivity(About.class).setup().get();
        // The version label is a fixed text, so any change to it breaks this assertion.
        assertEquals("Verzió: 2.16b", kiirt(about.getWindow().getDecorView(), R.id.tvVerzio));
        about.findViewById(R.id.btVissza).performClick();
        assertTrue(about.isFinishing());
        // onBackPressed on the main screen finishes it too.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void nyeremenyRiasztasJatekonkentEsFigyelmeztetes() {
        // Game types 5 to 9 map to jatek[t - 5]. The nyeremeny extra "sor1-sor2" is shown split at
        // the dash, one part per line.
        String[] jatek = {" az Ötöslottón!", " a Hatoslottón!", " a Skandináv lottón!", " a Jokeren!", " az EuroJackpot-on!"};
        for (int t = 5; t <= 9; t++) {
            Intent i = new Intent(main, BackgroundAlertDialog.class).putExtra("nyeremeny", "sor1-sor2").putExtra("tipus", t);
            BackgroundAlertDialog b = Robolectric.buildActivity(BackgroundAlertDialog.class, i).setup().get();
            assertEquals("Gratulálunk!\nNyertes szelvényt találtunk" + jatek[t - 5] + "\n\nsor1\nsor2\n",
                    kiirt(b.getWindow().getDecorView(), R.id.tvSzoveg));
            assertTrue(b.findViewById(R.id.linearLayout1).getBackground() != null);
            // Even types close with btBezar and odd types with btBezar2, so both buttons are
            // exercised; either one finishes the activity.
            b.findViewById(t % 2 == 0 ? R.id.btBezar : R.id.btBezar2).performClick();
            assertTrue(b.isFinishing());
        }
        Intent i = new Intent(main, BackgroundAlertDialog.class).putExtra("nyeremeny", "a-b").putExtra("tipus", 9)
                .putExtra("Figyelmeztetes", true);
        BackgroundAlertDialog b = Robolectric.buildActivity(BackgroundAlertDialog.class, i).setup().get();
        // With Figyelmeztetes set, the header becomes FIGYELEM! and the nyeremeny text is shown as
        // passed, without the congratulation or the split at the dash.
        assertEquals("FIGYELEM!", kiirt(b.getWindow().getDecorView(), R.id.dialogheader));
        assertEquals("a-b", kiirt(b.getWindow().getDecorView(), R.id.tvSzoveg));
    }

    /** The hits of getNyertesSorokJava: label and prize of each row. */
    private static List<String> talalatok(Cursor c) {
        List<String> l = new ArrayList<>();
        while (c.moveToNext()) {
            // Columns 5 and 6 hold the tier label and the prize. The cursor is closed here, so
            // each call must get a fresh cursor.
            l.add(c.getString(5) + " " + c.getString(6));
        }
        c.close();
        return l;
    }

    @Test
    public void nyertesSorokPontozasaJatekonkent() {
        DBAdapter_SzerencseMoncsi db = Eszkozok.db();
        // Ötöslottó: two or more hits, any order
        assertEquals(List.of("hármas 21 350"), talalatok(db.getNyertesSorokJava(5, 1957, 1, 10000, new int[]{81, 27, 3, 50, 60})));
        // Hatoslottó: the extra number is not one of the six
        assertEquals(List.of("hármas 2 860"), talalatok(db.getNyertesSorokJava(6, 1957, 1, 10000, new int[]{2, 9, 17, 12, 44, 45})));
        // Skandináv lottó: each row on its own
        assertEquals(List.of("ötös 7 800"), talalatok(db.getNyertesSorokJava(7, 1957, 1, 10000, new int[]{1, 2, 3, 4, 5, 8, 9})));
        // Against the first row (1 to 7), the ticket 1, 2, 3, 8, 9, 10, 11 has three hits. Against
        // the second row (8 to 14) it has four. Only the four-hit row yields a line; in the line
        // above, the ticket with 1 to 5 hits the first row five times.
        assertEquals(List.of("négyes 1 540"), talalatok(db.getNyertesSorokJava(7, 1957, 1, 10000, new int[]{1, 2, 3, 8, 9, 10, 11})));
        // Joker: the matching digits from the end only
        assertEquals(List.of("hármas 20 000"), talalatok(db.getNyertesSorokJava(8, 1957, 1, 10000, new int[]{9, 9, 9, 4, 5, 6})));
        // The last digit 0 differs from the drawn 6, so no run from the end matches. Nothing is
        // returned even though five digits agree in place; 9, 9, 9, 4, 5, 6 above matched 4, 5, 6
        // at the end.
        assertEquals(List.of(), talalatok(db.getNyertesSorokJava(8, 1957, 1, 10000, new int[]{1, 2, 3, 4, 5, 0})));
        // Eurojackpot: the five and the two apart
        assertEquals(List.of("3+1 nettó 800 Ft."), talalatok(db.getNyertesSorokJava(9, 1957, 1, 10000, new int[]{4, 13, 26, 1, 2, 2, 10})));
        // 4 and 13 match the drawn five (4, 13, 26, 31, 41), and 2 and 9 match the drawn two,
        // which gives 2+2. In the line above, 4, 13, 26 and then 2 gave 3+1.
        assertEquals(List.of("2+2 nettó 900 Ft."), talalatok(db.getNyertesSorokJava(9, 1957, 1, 10000, new int[]{4, 13, 1, 2, 3, 2, 9})));
        // Here 2 and 9 sit among the five and 4 and 13 among the two, so nothing matches: numbers
        // count only within their own group.
        assertEquals(List.of(), talalatok(db.getNyertesSorokJava(9, 1957, 1, 10000, new int[]{2, 9, 1, 3, 5, 4, 13})));
        // range form: only the weeks asked for; LIMIT form: the first weeks from the start
        assertEquals(1, talalatok(db.getNyertesSorokJava(5, Eszkozok.ev(otos2), Eszkozok.het(otos2), Eszkozok.ev(otos2) + 1,
                1, new int[]{1, 2, 3, 27, 81})).size());
        // The range form above runs from otos2's week to week 1 of the next year, so it finds only
        // otos2, where 1, 2, 3 hit. The LIMIT form with 1 covers only otos1's week, where 3, 27
        // and 81 give the three-hit tier.
        assertEquals(List.of("hármas 21 350"), talalatok(db.getNyertesSorokJava(5, Eszkozok.ev(otos1), Eszkozok.het(otos1), 1,
                new int[]{1, 2, 3, 27, 81})));
        // a ticket's Eurojackpot draw date picks its one draw
        assertEquals(1, talalatok(db.getNyertesSorokJava(9, Eszkozok.ev(euro), Eszkozok.het(euro), 1,
                new int[]{4, 13, 26, 31, 41, 2, 9}, Eszkozok.datum(euro))).size());
    }
}
