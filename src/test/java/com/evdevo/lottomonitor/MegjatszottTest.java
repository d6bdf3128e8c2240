/*
 * Robolectric tests of the played-tickets screen, opened from the main screen's llMegjatszott
 * view. They cover adding, editing and deleting tickets through the form dialog, the number and
 * week rules of each game, and the ticket cap of the unpaid version. They also check the prize
 * text for a ticket of a past week, the next draw week as time moves on, and the hot and cold
 * numbers view. setUp builds the main activity on a mobile network, clears the start-up dialog,
 * then builds the screen from the intent that the click started. urlap, kitolt and mentes open,
 * fill and save the form.
 */
package com.evdevo.lottomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.billingclient.api.TesztVasarlas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;

/** The played tickets screen, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MegjatszottTest {

    MainActivity main;
    MegjatszottActivity m;

    @Before
    public void setUp() {
        Eszkozok.alaphelyzet();
        Eszkozok.halozat(ConnectivityManager.TYPE_MOBILE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.reset();
        main.findViewById(R.id.llMegjatszott).performClick();
        // The screen is built from the intent the main screen started, so it gets whatever extras
        // that click sets.
        m = Robolectric.buildActivity(MegjatszottActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private Dialog urlap() {
        // If btUj opens nothing, getLatestDialog returns an earlier dialog. This is why the cap
        // test resets ShadowDialog before pressing it.
        m.findViewById(R.id.btUj).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void kitolt(Dialog d, int radio, String ev, String het, String hetek, String... szamok) {
        ((RadioGroup) d.findViewById(R.id.rgTipus)).check(radio);
        // hetek is the first string after ev and het. In kitolt(d, rOtos, null, null, "1", "1",
        // "2", ...) the leading "1" is the week count and the numbers start at the second "1".
        // Fields past szamok.length keep their old text when a dialog is reused.
        int[] mezok = {R.id.etN1, R.id.etN2, R.id.etN3, R.id.etN4, R.id.etN5, R.id.etN6, R.id.etN7};
        for (int i = 0; i < szamok.length; i++) {
            ((EditText) d.findViewById(mezok[i])).setText(szamok[i]);
        }
        // With ev null, the year and week fields keep what the form put there, the next draw of
        // the chosen game.
        if (ev != null) {
            ((EditText) d.findViewById(R.id.etEv)).setText(ev);
            ((EditText) d.findViewById(R.id.etHet)).setText(het);
        }
        ((EditText) d.findViewById(R.id.etJatekHet)).setText(hetek);
    }

    private static String mentes(Dialog d) {
        d.findViewById(R.id.btMentes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // null means the dialog closed because the save succeeded. Otherwise the latest toast is
        // returned as the refusal message; if a refusal showed no toast, an earlier toast would
        // come back.
        return d.isShowing() ? ShadowToast.getTextOfLatestToast() : null;
    }

    private String sor(int i) {
        // A row's text is its adapter item's toString.
        return m.getListAdapter().getItem(i).toString();
    }

    @Test
    public void listaHozzaadasSzerkesztesTorles() {
        Dialog d = urlap();
        // a new ticket starts with the game's next draw, Hatoslottó's on Sunday 16:31, in its ISO week
        LocalDate vasarnap = LocalDateTime.now().minusMinutes(16 * 60 + 32).toLocalDate().with(TemporalAdjusters.next(DayOfWeek.SUNDAY));
        // Two weeks and six numbers, entered unsorted.
        kitolt(d, R.id.rHatos, null, null, "2", "41", "3", "44", "15", "27", "9");
        assertEquals(Integer.toString(Eszkozok.het(vasarnap)), ((EditText) d.findViewById(R.id.etHet)).getText().toString());
        assertEquals(null, mentes(d));
        assertEquals(1, m.getListAdapter().getCount());
        // The row lists the numbers in ascending order, followed by the year and week of the first
        // draw.
        assertTrue(sor(0), sor(0).startsWith("Hatoslottó: 3, 9, 15, 27, 41, 44\n" + Eszkozok.ev(vasarnap) + ". " + Eszkozok.het(vasarnap) + ". hét - "));
        // none of its draws has happened: both are ahead
        assertTrue(sor(0), sor(0).contains("(2 hét)\nAktív, hátralevő húzás: 2"));
        m.finish();
        // Resuming the main screen after the list closes updates the six-number counter tvHatos to
        // 1.
        main.onResume();
        assertEquals("1", ((TextView) main.findViewById(R.id.tvHatos)).getText().toString());

        // edit: the form comes filled
        m.onListItemClick(m.getListView(), null, 0, 0);
        // Clicking a row opens the form already filled with the stored numbers in sorted order, so
        // etN4 holds 27, the fourth of 3, 9, 15, 27, 41, 44.
        d = ShadowDialog.getLatestDialog();
        assertEquals("27", ((EditText) d.findViewById(R.id.etN4)).getText().toString());
        ((EditText) d.findViewById(R.id.etN4)).setText("28");
        assertEquals(null, mentes(d));
        assertTrue(sor(0).startsWith("Hatoslottó: 3, 9, 15, 28, 41, 44"));

        // delete, after a confirmation
        m.onListItemClick(m.getListView(), null, 0, 0);
        // Deleting takes two steps: btTorles on the form, then the positive button of the
        // AlertDialog it opens. The list is checked only after the looper idles.
        ShadowDialog.getLatestDialog().findViewById(R.id.btTorles).performClick();
        AlertDialog biztos = (AlertDialog) ShadowDialog.getLatestDialog();
        biztos.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, m.getListAdapter().getCount());
    }

    @Test
    public void szamokSzabalyaiJatekonkent() {
        Dialog d = urlap();
        kitolt(d, R.id.rOtos, null, null, "1", "1", "2", "3", "4");
        // Only four numbers are given for a five-number game, so the save is refused with the
        // message beginning "Minden számot".
        assertTrue(mentes(d).startsWith("Minden számot"));
        kitolt(d, R.id.rOtos, null, null, "1", "1", "2", "3", "4", "91");
        // The message names the position of the first bad number, here 5 for 91, together with the
        // game's range.
        assertEquals("A 5. szám 1 és 90 között lehet!", mentes(d));
        kitolt(d, R.id.rOtos, null, null, "1", "1", "2", "3", "4", "4");
        // A repeated number is reported with its value in parentheses, here 4.
        assertEquals(m.getString(R.string.sz11) + " (4)", mentes(d));
        kitolt(d, R.id.rHatos, null, null, "1", "1", "2", "3", "4", "5", "46");
        assertEquals("A 6. szám 1 és 45 között lehet!", mentes(d));
        kitolt(d, R.id.rHetes, null, null, "1", "1", "2", "3", "4", "5", "6", "36");
        assertEquals("A 7. szám 1 és 35 között lehet!", mentes(d));
        kitolt(d, R.id.rHetes, null, null, "6", "1", "2", "3", "4", "5", "6", "7");
        // A week count of 6 is outside 1 to 5, so the save is refused with the week message even
        // though all seven numbers are valid.
        assertEquals("A hét 1 és 53, a hetek száma 1 és 5 között lehet!", mentes(d));
        kitolt(d, R.id.rEuro, null, null, "1", "1", "2", "3", "4", "5", "1", "13");
        // For this game the seventh number, the second of the two extras, must be within 1 to 12.
        assertEquals("A 7. szám 1 és 12 között lehet!", mentes(d));
        kitolt(d, R.id.rEuro, null, null, "1", "1", "2", "3", "4", "5", "2", "2");
        // Two equal extras are refused as a duplicate, reported as (2).
        assertEquals(m.getString(R.string.sz11) + " (2)", mentes(d));
        // Joker's digits may repeat
        kitolt(d, R.id.rJoker, null, null, "1", "0", "0", "7", "7", "9", "9");
        // With repeated digits allowed, the Joker ticket saves and becomes row 0.
        assertEquals(null, mentes(d));
        assertTrue(sor(0), sor(0).startsWith("Joker: 0, 0, 7, 7, 9, 9\n"));

        // Eurojackpot: one draw, Tuesday or Friday; the five and the two apart may share a number
        d = urlap();
        LocalDate kedd = Eszkozok.nap(-1, DayOfWeek.TUESDAY);
        kitolt(d, R.id.rEuro, Integer.toString(Eszkozok.ev(kedd)), Integer.toString(Eszkozok.het(kedd)), "1",
                "50", "2", "3", "4", "5", "12", "2");
        ((RadioGroup) d.findViewById(R.id.rgNap)).check(R.id.rKedd);
        // The five are 50, 2, 3, 4, 5 and the two are 12 and 2, so 2 appears in both groups and
        // the save still succeeds. rKedd selects the Tuesday draw.
        assertEquals(null, mentes(d));
        Cursor c = Eszkozok.db().getAllMegjatszott();
        // The last row is the ticket just saved, after the Joker ticket.
        c.moveToLast();
        // The stored row keeps game type 9 in column 1, the chosen draw date in column 21 and the
        // value 2 in column 14.
        assertEquals(9, c.getInt(1));
        assertEquals(Eszkozok.datum(kedd), c.getString(21));
        assertEquals("2", c.getString(14));
        c.close();
        // This is row 1 because the Joker ticket is row 0. The extras are listed sorted as 2, 12.
        assertTrue(sor(1), sor(1).startsWith("Eurojackpot: 2, 3, 4, 5, 50 + 2, 12\n" + Eszkozok.datum(kedd) + " kedd"));

        // the same ticket again is reported
        TesztVasarlas.megvett(main.billingClient, MainActivity.ITEM_SKU);
        // The cap test below saves MAXLOTTOSZELVENY_LIGHT tickets and then reaches a count of 3
        // after buying, so the cap is 2. With two tickets already saved here, the form would be
        // refused before the duplicate check without the purchase.
        shadowOf(Looper.getMainLooper()).idle();
        d = urlap();
        kitolt(d, R.id.rJoker, null, null, "1", "0", "0", "7", "7", "9", "9");
        assertEquals("Ez a szelvény már szerepel a megjátszottak között!", mentes(d));
    }

    @Test
    public void ingyenesValtozatKorlatjaVasarlassalMegszunik() {
        for (int i = 0; i < MainActivity.MAXLOTTOSZELVENY_LIGHT; i++) {
            Dialog d = urlap();
            // Each ticket has a different fifth number, 10 + i, so none of them counts as a
            // duplicate.
            kitolt(d, R.id.rOtos, null, null, "1", "1", "2", "3", "4", Integer.toString(10 + i));
            assertEquals(null, mentes(d));
        }
        ShadowDialog.reset();
        m.findViewById(R.id.btUj).performClick();
        // At the cap, btUj opens no form at all, and a toast says the full version is needed.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("teljes verzió szükséges"));

        TesztVasarlas.megvett(main.billingClient, MainActivity.ITEM_SKU);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = urlap();
        kitolt(d, R.id.rOtos, null, null, "1", "1", "2", "3", "4", "20");
        // After the purchase a third ticket saves, past the cap.
        assertEquals(null, mentes(d));
        assertEquals(3, m.getListAdapter().getCount());
    }

    @Test
    public void multbeliHetSzelvenyenekNyeremenye() {
        LocalDate d0 = Eszkozok.nap(1, DayOfWeek.SATURDAY);
        DBAdapter_SzerencseMoncsi db = Eszkozok.db();
        Eszkozok.otos(db, d0, 3, 15, 27, 44, 81);
        db.close();
        Dialog d = urlap();
        // The seeded draw's year and week are typed in with a week count of 1. The numbers 3, 15,
        // 27, 1, 2 share 3, 15 and 27 with the draw.
        kitolt(d, R.id.rOtos, Integer.toString(Eszkozok.ev(d0)), Integer.toString(Eszkozok.het(d0)), "1", "3", "15", "27", "1", "2");
        assertEquals(null, mentes(d));
        // A ticket whose only week is past shows as inactive with no draws left, and it lists the
        // three-hit prize with the draw date and week.
        assertTrue(sor(0), sor(0).contains("\nInaktív, hátralevő húzás: 0\nNyeremény:\n" + Eszkozok.datum(d0) + " "
                + Eszkozok.het(d0) + ". hét - Három találat: 21 350 Ft."));
    }

    @Test
    public void kovetkezoHuzasAMostaniIdoSzerint() throws Exception {
        // the app started a week ago: the next Hatoslottó draw it worked out then has passed
        Field kovetkezo = MainActivity.Szelveny.class.getDeclaredField("kovetkezoHuzasdatum");
        // The Calendar held by the HATOS constant is changed in place, so the stored next draw
        // date moves back seven days for the rest of this run.
        kovetkezo.setAccessible(true);
        ((Calendar) kovetkezo.get(MainActivity.Szelveny.HATOS)).add(Calendar.DAY_OF_YEAR, -7);
        LocalDate vasarnap = LocalDateTime.now().minusMinutes(16 * 60 + 32).toLocalDate().with(TemporalAdjusters.next(DayOfWeek.SUNDAY));
        LocalDate multHet = vasarnap.minusWeeks(1);
        DBAdapter_SzerencseMoncsi db = Eszkozok.db();
        // Starts in the week before the next Sunday and ends in that Sunday's week, two weeks in
        // all. Last week's draw has passed, so one draw is left.
        db.insertMegjatszott(6, "Hatos", Eszkozok.ev(multHet), Eszkozok.het(multHet), Eszkozok.ev(vasarnap), Eszkozok.het(vasarnap), 2, "2 hét",
                "1", "2", "3", "4", "5", "6", "", "", "");
        db.close();
        // listaFrissit reloads the rows from the database without rebuilding the screen.
        m.listaFrissit();
        // of a two-week ticket from last week, one draw is left
        assertTrue(sor(0), sor(0).contains("hátralevő húzás: 1"));

        // Eurojackpot: the draw chosen at the start has passed; a new ticket is of the nearer one now
        LocalDateTime most = LocalDateTime.now().minusMinutes(21 * 60 + 2);
        // The clock is moved back 21 h 2 min before taking the next Tuesday and Friday. On a
        // Friday at 20:00 the shifted date is Thursday, so the next Friday is today; at 22:00 the
        // shifted date is Friday, so the next Friday is a week later.
        LocalDate kedd = most.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
        LocalDate pentek = most.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.FRIDAY));
        Field huzasNap = MainActivity.Szelveny.class.getDeclaredField("huzasNap");
        huzasNap.setAccessible(true);
        // huzasNap is set to the day that is not the nearer one, so the stored draw day is out of
        // date. The form must still fill in the nearer day's week.
        huzasNap.setInt(MainActivity.Szelveny.EURO, kedd.isBefore(pentek) ? Calendar.FRIDAY : Calendar.TUESDAY);
        Dialog d = urlap();
        ((RadioGroup) d.findViewById(R.id.rgTipus)).check(R.id.rEuro);
        LocalDate kovetkezoEuro = kedd.isBefore(pentek) ? kedd : pentek;
        assertEquals(Integer.toString(Eszkozok.het(kovetkezoEuro)), ((EditText) d.findViewById(R.id.etHet)).getText().toString());
    }

    @Test
    public void forroEsHidegSzamokCsakATeljesValtozatban() {
        DBAdapter_SzerencseMoncsi db = Eszkozok.db();
        Eszkozok.otos(db, Eszkozok.nap(1, DayOfWeek.SATURDAY), 7, 8, 9, 10, 11);
        Eszkozok.otos(db, Eszkozok.nap(2, DayOfWeek.SATURDAY), 7, 20, 21, 22, 23);
        for (int h = 60; h < 63; h++) {
            // 7 is drawn in weeks 1 and 2. 90, 40 and 41 are drawn three times, in weeks 60 to 62,
            // outside the last 52 weeks.
            Eszkozok.otos(db, Eszkozok.nap(h, DayOfWeek.SATURDAY), 90, 31 + h - 60, 40, 41, 42 + h - 60);
        }
        db.close();
        Dialog d = urlap();
        d.findViewById(R.id.btHotCold).performClick();
        // Before the purchase the button only shows a toast and adds no rows.
        assertEquals("A forró és hideg számok a teljes verzió része.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) d.findViewById(R.id.llHotCold)).getChildCount());

        TesztVasarlas.megvett(main.billingClient, MainActivity.ITEM_SKU);
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.btHotCold).performClick();
        LinearLayout lista = (LinearLayout) d.findViewById(R.id.llHotCold);
        // Child 1 is read as the first number row.
        View elso = lista.getChildAt(1);
        // the last 52 weeks: 7 leads; all time: 90, 40, 41 were drawn three times
        assertEquals("7", ((TextView) elso.findViewById(R.id.lastnum)).getText().toString());
        assertEquals("2 db", ((TextView) elso.findViewById(R.id.lastdb)).getText().toString());
        assertEquals("3 db", ((TextView) elso.findViewById(R.id.alldb)).getText().toString());
        // it stays shown while the app runs, for the game of the form
        ((RadioGroup) urlap().findViewById(R.id.rgTipus)).check(R.id.rEuro);
        // APP_SHOW_HOTANDCOLD is static and stays true after the first successful press. A new
        // form therefore shows the view already filled, and after switching to Euro it holds two
        // children.
        assertTrue(MainActivity.APP_SHOW_HOTANDCOLD);
        assertEquals(2, ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.llHotCold)).getChildCount());
        // On a new ticket's form the delete button is not visible.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btTorles).getVisibility() == View.VISIBLE);
    }
}
