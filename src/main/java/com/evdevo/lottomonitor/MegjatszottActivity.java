/*
 * Manages played tickets in the database through one adapter, which is opened and closed around
 * each use. listaFrissit turns every stored row into a line of text and records the row's id in
 * azonositok at the same position, so a tap maps back to its row. szelvenyUrlap builds a dialog
 * whose visible fields follow the chosen game. mentes checks, sorts and stores the ticket, and
 * valtozasUtan then refreshes statuses, winnings and the list. The constant arrays are indexed by
 * game code minus OTOSKOD.
 */
package com.evdevo.lottomonitor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * The played tickets: the list of every stored ticket, and a form to add, edit or delete one.
 * After each change the statuses are recomputed and the winnings checked.
 */
public class MegjatszottActivity extends ListActivity {

    // by game code - 5
    static final String[] JATEKNEV = {"Ötöslottó", "Hatoslottó", "Skandináv lottó", "Joker", "Eurojackpot"};
    /**
     * Per-game tables indexed like JATEKNEV: the short type text stored with a ticket, how many
     * numbers it has, and their allowed range. E.g. Joker has 6 digits from 0 to 9, and
     * Eurojackpot has 7 numbers, of which the last 2 run only up to EURO_B_MAX.
     */
    static final String[] TIPUSSZOV = {"Ötös", "Hatos", "Skandi", "Joker", "Euro"};
    static final int[] SZAMDB = {5, 6, 7, 6, 7};
    static final int[] SZAMMIN = {1, 1, 1, 0, 1};
    static final int[] SZAMMAX = {90, 45, 35, 9, 50};
    static final int EURO_B_MAX = 12;
    /**
     * The radio buttons and the number fields are in the same index order, so a loop index picks
     * the matching view.
     */
    static final int[] RADIO = {R.id.rOtos, R.id.rHatos, R.id.rHetes, R.id.rJoker, R.id.rEuro};
    static final int[] SZAMMEZO = {R.id.etN1, R.id.etN2, R.id.etN3, R.id.etN4, R.id.etN5, R.id.etN6, R.id.etN7};
    /**
     * Shared with the CSV import, which shows this message when it stops at the light limit.
     */
    static final String LIGHT_KORLAT = "Az ingyenes változatban legfeljebb " + MainActivity.MAXLOTTOSZELVENY_LIGHT
            + " szelvény rögzíthető. Továbbiakhoz a teljes verzió szükséges.";

    /**
     * Bound to this activity when it is constructed; each use opens and closes it.
     */
    DBAdapter_SzerencseMoncsi dba = new DBAdapter_SzerencseMoncsi(this);
    /**
     * Row ids in list order. Its size also counts the stored tickets for the light-limit check.
     */
    ArrayList<Long> azonositok = new ArrayList<>();
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.megjatszott);

        adView = (AdView) findViewById(R.id.adView);
        // The pro version hides the ad view and never loads an ad; the lifecycle calls below still
        // reach the view.
        if (MainActivity.APP_PRO_VERSION) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }

        ((ImageView) findViewById(R.id.btVissza)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                finish();
            }
        });
        ((ImageView) findViewById(R.id.btInfo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                startActivity(new Intent(MegjatszottActivity.this, About.class));
            }
        });
        ((ImageView) findViewById(R.id.btUj)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                // In the light version a new ticket is refused once the list holds the maximum.
                if (!MainActivity.APP_PRO_VERSION && azonositok.size() >= MainActivity.MAXLOTTOSZELVENY_LIGHT) {
                    Toast.makeText(MegjatszottActivity.this, LIGHT_KORLAT, Toast.LENGTH_LONG).show();
                } else {
                    szelvenyUrlap(-1);
                }
            }
        });
        listaFrissit();
    }

    /** Fills the list with every stored ticket. */
    void listaFrissit() {
        ArrayList<String> sorok = new ArrayList<>();
        azonositok.clear();
        dba.open();
        Cursor c = dba.getAllMegjatszott();
        if (c.moveToFirst()) {
            do {
                int tipus = c.getInt(1);
                int index = tipus - MainActivity.OTOSKOD;
                StringBuilder szamok = new StringBuilder();
                for (int i = 0; i < SZAMDB[index]; i++) {
                    // The numbers start at column 9. Eurojackpot gets " + " before its sixth
                    // value, e.g. "3, 11, 20, 34, 45 + 2, 9".
                    szamok.append(i == 0 ? "" : (tipus == MainActivity.EUROKOD && i == 5 ? " + " : ", ")).append(c.getString(9 + i));
                }
                // Eurojackpot shows its draw date with the day name. The other games show the
                // starting week to the last week, plus the stored week text.
                String hetek = tipus == MainActivity.EUROKOD
                        ? c.getString(21) + " " + MainActivity.getAktNapFromHuzasDatum(c.getString(21))
                        : c.getInt(3) + ". " + c.getInt(4) + ". hét - " + c.getInt(5) + ". " + c.getInt(6) + ". hét (" + c.getString(8) + ")";
                // 0: no draw of the ticket has happened yet, so all of its draws are ahead
                int hatralevo = MainActivity.getSzelvenyByType(tipus).getHatralevoHetekSzama(c.getInt(3), c.getInt(4), c.getInt(5), c.getInt(6), c.getString(21));
                String nyeremeny = c.getString(17);
                // The remaining count shows the stored number of weeks when hatralevo is 0, and
                // clamps negatives to 0; e.g. -2 shows 0 and 3 shows 3. The winnings text is added
                // only when there is one.
                sorok.add(JATEKNEV[index] + ": " + szamok + "\n" + hetek + "\n" + c.getString(16)
                        + ", hátralevő húzás: " + (hatralevo == 0 ? c.getInt(7) : Math.max(hatralevo, 0))
                        + (nyeremeny == null || nyeremeny.isEmpty() ? "" : "\nNyeremény:\n" + nyeremeny));
                azonositok.add(c.getLong(0));
            } while (c.moveToNext());
        }
        c.close();
        dba.close();
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sorok));
    }

    @Override
    public void onListItemClick(ListView parent, View view, int position, long id) {
        MainActivity.vibraCustom(30);
        // Positions match azonositok because the rows and the ids were added in the same loop.
        szelvenyUrlap(azonositok.get(position));
    }

    /** The form of a new ticket (id -1) or of the stored ticket id. */
    void szelvenyUrlap(final long id) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.megjatszott_szelveny);
        final RadioGroup rgTipus = (RadioGroup) dialog.findViewById(R.id.rgTipus);
        final RadioGroup rgNap = (RadioGroup) dialog.findViewById(R.id.rgNap);
        final EditText etEv = (EditText) dialog.findViewById(R.id.etEv);
        final EditText etHet = (EditText) dialog.findViewById(R.id.etHet);
        final EditText etJatekHet = (EditText) dialog.findViewById(R.id.etJatekHet);
        Button btTorles = (Button) dialog.findViewById(R.id.btTorles);

        // Defaults for a new ticket are Ötöslottó, one week and Friday. An existing ticket
        // overrides the type and the fields from its row.
        int tipus = MainActivity.OTOSKOD;
        if (id < 0) {
            etJatekHet.setText("1");
            rgNap.check(R.id.rPentek);
        } else {
            dba.open();
            Cursor c = dba.getMegjatszottItem(id);
            if (c.moveToFirst()) {
                tipus = c.getInt(1);
                etEv.setText(c.getString(3));
                etHet.setText(c.getString(4));
                etJatekHet.setText(c.getString(7));
                for (int i = 0; i < SZAMMEZO.length; i++) {
                    ((EditText) dialog.findViewById(SZAMMEZO[i])).setText(c.getString(9 + i));
                }
                // Only a "kedd" result selects Tuesday; any other result falls back to Friday.
                rgNap.check("kedd".equals(MainActivity.getAktNapFromHuzasDatum(c.getString(21))) ? R.id.rKedd : R.id.rPentek);
            }
            c.close();
            dba.close();
        }
        // Deleting applies only to a stored ticket.
        btTorles.setVisibility(id < 0 ? View.GONE : View.VISIBLE);
        // The listener is set before the check below, so that check's change reaches it and the
        // fields are laid out for the starting type.
        rgTipus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int t = tipusValasztott(rgTipus);
                for (int i = 0; i < SZAMMEZO.length; i++) {
                    // Shows as many number fields as the game has; e.g. Ötöslottó hides the sixth
                    // and seventh fields.
                    dialog.findViewById(SZAMMEZO[i]).setVisibility(i < SZAMDB[t - MainActivity.OTOSKOD] ? View.VISIBLE : View.GONE);
                }
                // Eurojackpot picks a draw day instead of a week count; mentes then fixes the week
                // count at 1.
                rgNap.setVisibility(t == MainActivity.EUROKOD ? View.VISIBLE : View.GONE);
                etJatekHet.setVisibility(t == MainActivity.EUROKOD ? View.GONE : View.VISIBLE);
                // Only new tickets are refilled; an edited ticket keeps its stored year and week
                // when the type changes.
                if (id < 0) {
                    // a new ticket starts with the game's next draw
                    etEv.setText(Integer.toString(MainActivity.getSzelvenyByType(t).getAktivEv()));
                    etHet.setText(Integer.toString(MainActivity.getSzelvenyByType(t).getAktivHet()));
                }
                if (MainActivity.APP_PRO_VERSION && MainActivity.APP_SHOW_HOTANDCOLD) {
                    forroEsHideg(dialog, t);
                } else {
                    ((LinearLayout) dialog.findViewById(R.id.llHotCold)).removeAllViews();
                }
            }
        });
        rgTipus.check(RADIO[tipus - MainActivity.OTOSKOD]);

        ((Button) dialog.findViewById(R.id.btHotCold)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                if (MainActivity.APP_PRO_VERSION) {
                    // The flag is static, so later type changes and later dialogs keep showing the
                    // panel.
                    MainActivity.APP_SHOW_HOTANDCOLD = true;
                    forroEsHideg(dialog, tipusValasztott(rgTipus));
                } else {
                    Toast.makeText(MegjatszottActivity.this, "A forró és hideg számok a teljes verzió része.", Toast.LENGTH_LONG).show();
                }
            }
        });
        ((Button) dialog.findViewById(R.id.btMegse)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btTorles.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Asks for confirmation first. Only the positive button deletes, and only then
                // does the form close.
                new AlertDialog.Builder(MegjatszottActivity.this)
                        .setMessage("Biztosan törlöd a szelvényt?")
                        .setPositiveButton("Törlés", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int which) {
                                dba.open();
                                dba.deleteMegjatszott(id);
                                dba.close();
                                dialog.dismiss();
                                valtozasUtan();
                            }
                        })
                        .setNegativeButton("Mégse", null)
                        .show();
            }
        });
        ((Button) dialog.findViewById(R.id.btMentes)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                // A null result means the ticket was stored. Otherwise the form stays open and the
                // message is shown, so the input can be corrected.
                String hiba = mentes(dialog, id, tipusValasztott(rgTipus));
                if (hiba == null) {
                    dialog.dismiss();
                    valtozasUtan();
                } else {
                    Toast.makeText(MegjatszottActivity.this, hiba, Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }

    static int tipusValasztott(RadioGroup rgTipus) {
        // Falls back to index 0, so when no button is checked the result is OTOSKOD; e.g. the
        // fourth button gives OTOSKOD + 3.
        int index = 0;
        for (int i = 0; i < RADIO.length; i++) {
            if (RADIO[i] == rgTipus.getCheckedRadioButtonId()) {
                index = i;
            }
        }
        return MainActivity.OTOSKOD + index;
    }

    /**
     * Checks the form and stores the ticket; returns the message of what is wrong, or null.
     */
    String mentes(Dialog dialog, long id, int tipus) {
        int index = tipus - MainActivity.OTOSKOD;
        // Only as many fields as the game has are read; hidden fields are ignored.
        int[] szamok = new int[SZAMDB[index]];
        int ev, het, jatekHet;
        try {
            for (int i = 0; i < szamok.length; i++) {
                szamok[i] = Integer.parseInt(((EditText) dialog.findViewById(SZAMMEZO[i])).getText().toString().trim());
            }
            ev = Integer.parseInt(((EditText) dialog.findViewById(R.id.etEv)).getText().toString().trim());
            het = Integer.parseInt(((EditText) dialog.findViewById(R.id.etHet)).getText().toString().trim());
            jatekHet = tipus == MainActivity.EUROKOD ? 1
                    : Integer.parseInt(((EditText) dialog.findViewById(R.id.etJatekHet)).getText().toString().trim());
        } catch (NumberFormatException e) {
            // Any empty or non-numeric field ends up here, before any range check.
            return "Minden számot, az évet, a hetet és a hetek számát is meg kell adni!";
        }
        for (int i = 0; i < szamok.length; i++) {
            boolean euroB = tipus == MainActivity.EUROKOD && i >= 5;
            // Eurojackpot's sixth and seventh numbers use EURO_B_MAX, so a 13 in either of them is
            // rejected as above 12.
            int max = euroB ? EURO_B_MAX : SZAMMAX[index];
            if (szamok[i] < SZAMMIN[index] || szamok[i] > max) {
                return "A " + (i + 1) + ". szám " + SZAMMIN[index] + " és " + max + " között lehet!";
            }
            // Joker's digits may repeat; Eurojackpot's two sets are apart
            for (int j = 0; j < i && tipus != MainActivity.JOKERKOD; j++) {
                // A pair counts as a repeat only when both numbers sit on the same side of the
                // fifth field. For Eurojackpot this lets a main number equal an extra one, e.g. 7
                // and 7.
                if (szamok[j] == szamok[i] && (j >= 5) == euroB) {
                    return getString(R.string.sz11) + " (" + szamok[i] + ")";
                }
            }
        }
        if (het < 1 || het > 53 || jatekHet < 1 || jatekHet > 5) {
            return "A hét 1 és 53, a hetek száma 1 és 5 között lehet!";
        }
        if (tipus == MainActivity.EUROKOD) {
            // Sorting comes after validation, so error messages number the fields as they were
            // typed; Joker's digits keep their order.
            Arrays.sort(szamok, 0, 5);
            Arrays.sort(szamok, 5, 7);
        } else if (tipus != MainActivity.JOKERKOD) {
            Arrays.sort(szamok);
        }
        // Unused slots stay empty; e.g. Ötöslottó leaves the last two empty.
        String[] n = {"", "", "", "", "", "", ""};
        for (int i = 0; i < szamok.length; i++) {
            n[i] = Integer.toString(szamok[i]);
        }
        // the last week played, a year further where the weeks run over
        Calendar utolso = Calendar.getInstance(Locale.GERMANY);
        // Clearing drops the current time's fields, so only the year, week and weekday decide the
        // date.
        utolso.clear();
        utolso.set(Calendar.YEAR, ev);
        utolso.set(Calendar.WEEK_OF_YEAR, het);
        // The German locale counts weeks the ISO way, where a week belongs to the year of its
        // Thursday, so the year and week read back below agree. E.g. in a year of 52 weeks, week
        // 52 played for 3 weeks ends in week 2 of the next year.
        utolso.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        utolso.add(Calendar.WEEK_OF_YEAR, jatekHet - 1);
        int evIg = utolso.get(Calendar.YEAR);
        int hetIg = utolso.get(Calendar.WEEK_OF_YEAR);
        RadioGroup rgNap = (RadioGroup) dialog.findViewById(R.id.rgNap);
        // Eurojackpot's date comes from the chosen day; the other games derive it from the year
        // and week.
        String huzasDatum = tipus == MainActivity.EUROKOD
                ? MainActivity.getHuzasDatumFromEvHetHuzasnapForEuro(ev, het, rgNap.getCheckedRadioButtonId() == R.id.rKedd ? "kedd" : "péntek")
                : MobilLetoltes.getMobilHuzasDatumString(tipus, ev, het);
        String jatekHetSzov = jatekHet + " hét";

        dba.open();
        boolean sikeres;
        // Any failed insert or update is reported with the duplicate message.
        if (id < 0) {
            sikeres = dba.insertMegjatszott(tipus, TIPUSSZOV[index], ev, het, evIg, hetIg, jatekHet, jatekHetSzov,
                    n[0], n[1], n[2], n[3], n[4], n[5], n[6], "", "", huzasDatum) != -1;
        } else {
            sikeres = dba.updateMegjatszott(id, tipus, TIPUSSZOV[index], ev, het, evIg, hetIg, jatekHet, jatekHetSzov,
                    n[0], n[1], n[2], n[3], n[4], n[5], n[6], "", "", huzasDatum);
        }
        dba.close();
        return sikeres ? null : "Ez a szelvény már szerepel a megjátszottak között!";
    }

    /** Statuses and winnings follow the change, then the list. */
    void valtozasUtan() {
        // The list is rebuilt last, so it shows the updated statuses and winnings.
        dba.updateMegjatszottStatus();
        dba.close();
        LottoDatabaseUpdate.MegjatszottNyeroszamEllenor(this);
        listaFrissit();
    }

    /**
     * The most drawn numbers of the last MainActivity.hotAndColdVizsgalthetek weeks beside the
     * all-time ranking; Eurojackpot's two extra numbers (code 91) in a list of their own. Joker's
     * digits have none.
     */
    void forroEsHideg(Dialog dialog, int tipus) {
        ArrayList<DataHotCold> sorok = new ArrayList<>();
        // Joker gets no rows, so its panel ends up empty.
        if (tipus != MainActivity.JOKERKOD) {
            dba.open();
            forroEsHidegSorok(sorok, tipus, "");
            if (tipus == MainActivity.EUROKOD) {
                forroEsHidegSorok(sorok, MainActivity.EUROKOD_B, "+2 szám, ");
            }
            dba.close();
        }
        LinearLayout llHotCold = (LinearLayout) dialog.findViewById(R.id.llHotCold);
        // Cleared first, so repeated calls on each type change do not stack rows.
        llHotCold.removeAllViews();
        CustomAdapterHotCold adapter = new CustomAdapterHotCold(this, sorok);
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter's views are added straight into the dialog's layout instead of being
            // bound to a list view.
            llHotCold.addView(adapter.getView(i, null, llHotCold));
        }
    }

    private void forroEsHidegSorok(ArrayList<DataHotCold> sorok, int tipus, String cim) {
        ArrayList<String[]> utolso = szamGyakorisag(dba.getHotAndCold(tipus, MainActivity.hotAndColdVizsgalthetek));
        // The right-hand column uses a 200-week window, compared with the chosen recent weeks on
        // the left.
        ArrayList<String[]> osszes = szamGyakorisag(dba.getHotAndCold(tipus, 200));
        sorok.add(new DataHotCold(0, cim + "utolsó " + MainActivity.hotAndColdVizsgalthetek + " hét", "", 0, "összesen", ""));
        for (int i = 0; i < osszes.size(); i++) {
            // The rows follow the longer-term list, and a shorter recent list leaves blank cells;
            // e.g. 3 recent rows against 5 longer-term rows leaves rows 4 and 5 blank. Recent
            // entries beyond the length of the longer list are not shown.
            String[] u = i < utolso.size() ? utolso.get(i) : new String[]{"", ""};
            sorok.add(new DataHotCold(i + 1, u[0], u[1], i + 1, osszes.get(i)[0], osszes.get(i)[1]));
        }
    }

    /** The number and its count of each row, most drawn first. */
    private static ArrayList<String[]> szamGyakorisag(Cursor c) {
        ArrayList<String[]> lista = new ArrayList<>();
        if (c.moveToFirst()) {
            do {
                // Column 1 holds the number and column 2 its count, shown with " db"; the rows
                // keep the cursor's order.
                lista.add(new String[]{c.getString(1), c.getString(2) + " db"});
            } while (c.moveToNext());
        }
        c.close();
        return lista;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view follows the activity's resume, pause and destroy, even when it is hidden in
        // the pro version.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
