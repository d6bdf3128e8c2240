/*
 * Edits the settings held in MainActivity's static fields, and moves played tickets between the
 * database and a CSV file. onCreate loads the stored values into the checkboxes and the week
 * field. The save button checks the week count before it copies every box back and calls
 * saveSettings. Export and import both go through fajlMuvelet, which either runs the work at once
 * or parks it in varakozo while asking for permission; onRequestPermissionsResult then reruns it.
 * Export writes one semicolon-separated line per ticket, and import reads the same layout back
 * through insertMegjatszottIfNotExists.
 */
package com.evdevo.lottomonitor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The settings: the update, vibration, Wi-Fi, notification switches and the hot and cold weeks,
 * kept by MainActivity; and the export and import of the played tickets to a CSV file in the
 * public Downloads folder.
 */
public class Beallitasok extends Activity {

    /**
     * Only a file name: LottoDatabaseUpdate.getFile resolves it to a folder. Export and import use
     * the same name, so an exported file can be read back.
     */
    static final String SZELVENYFAJL = "LottoMonitorSzelvenyek.csv";

    CheckBox cbOtos, cbHatos, cbHetes, cbJoker, cbEuro, cbVibra, cbWifi, cbNotify;
    EditText etHotAndColdHetek;
    /** The file work that waits for the storage permission. */
    LMPermissionManager.Engedelykero varakozo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beallitasok);

        cbOtos = (CheckBox) findViewById(R.id.cbOtosFrissit);
        cbHatos = (CheckBox) findViewById(R.id.cbHatosFrissit);
        cbHetes = (CheckBox) findViewById(R.id.cbHetesFrissit);
        cbJoker = (CheckBox) findViewById(R.id.cbJokerFrissit);
        cbEuro = (CheckBox) findViewById(R.id.cbEuroFrissit);
        cbVibra = (CheckBox) findViewById(R.id.cbVibraFrissit);
        cbWifi = (CheckBox) findViewById(R.id.cbWifiFrissit);
        cbNotify = (CheckBox) findViewById(R.id.cbNotifyErtesit);
        etHotAndColdHetek = (EditText) findViewById(R.id.etHotAndColdHetek);

        // Fills MainActivity's static fields from storage first, so the boxes below show the
        // persisted values rather than whatever the fields held before.
        MainActivity.getSharedPreferencesValues();
        cbOtos.setChecked(MainActivity.cbOtosFrissitBoolean);
        cbHatos.setChecked(MainActivity.cbHatosFrissitBoolean);
        cbHetes.setChecked(MainActivity.cbHetesFrissitBoolean);
        cbJoker.setChecked(MainActivity.cbJokerFrissitBoolean);
        cbEuro.setChecked(MainActivity.cbEuroFrissitBoolean);
        cbVibra.setChecked(MainActivity.cbVibraFrissitBoolean);
        cbWifi.setChecked(MainActivity.cbWifiFrissitBoolean);
        cbNotify.setChecked(MainActivity.cbNotifyErtesitBoolean);
        etHotAndColdHetek.setText(Integer.toString(MainActivity.hotAndColdVizsgalthetek));

        ((ImageView) findViewById(R.id.btVissza)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                finish();
            }
        });
        ((ImageView) findViewById(R.id.btInfo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                startActivity(new Intent(Beallitasok.this, About.class));
            }
        });
        ((Button) findViewById(R.id.btMentes)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mentes();
            }
        });
        ((Button) findViewById(R.id.btExport)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                fajlMuvelet(LMPermissionManager.Engedelykero.BEALLITASOK_CSVWRITE);
            }
        });
        ((Button) findViewById(R.id.btImport)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                fajlMuvelet(LMPermissionManager.Engedelykero.BEALLITASOK_CSVREAD);
            }
        });
    }

    void mentes() {
        int hetek;
        // Empty or non-numeric text becomes 0, which the check below rejects along with negatives;
        // e.g. "abc", "" and "0" all end in the warning, and nothing is saved.
        try {
            hetek = Integer.parseInt(etHotAndColdHetek.getText().toString().trim());
        } catch (NumberFormatException e) {
            hetek = 0;
        }
        if (hetek < 1) {
            Toast.makeText(this, "A vizsgált hetek száma legalább 1 legyen!", Toast.LENGTH_LONG).show();
            return;
        }
        // The boxes are copied only after the week count passes; saveSettings then persists the
        // static fields as set here.
        MainActivity.cbOtosFrissitBoolean = cbOtos.isChecked();
        MainActivity.cbHatosFrissitBoolean = cbHatos.isChecked();
        MainActivity.cbHetesFrissitBoolean = cbHetes.isChecked();
        MainActivity.cbJokerFrissitBoolean = cbJoker.isChecked();
        MainActivity.cbEuroFrissitBoolean = cbEuro.isChecked();
        MainActivity.cbVibraFrissitBoolean = cbVibra.isChecked();
        MainActivity.cbWifiFrissitBoolean = cbWifi.isChecked();
        MainActivity.cbNotifyErtesitBoolean = cbNotify.isChecked();
        MainActivity.hotAndColdVizsgalthetek = hetek;
        MainActivity.saveSettings();
        Toast.makeText(this, "Beállítások mentve.", Toast.LENGTH_SHORT).show();
    }

    /** The export or import, once the storage permission is there. */
    void fajlMuvelet(LMPermissionManager.Engedelykero muvelet) {
        LMPermissionManager pm = LMPermissionManager.getInstance();
        // With permission the work runs now. Without it, the request is asynchronous, so the
        // chosen operation is kept until the result arrives.
        if (pm.canIUseExternalStorage(this)) {
            if (muvelet == LMPermissionManager.Engedelykero.BEALLITASOK_CSVWRITE) {
                exportalas();
            } else {
                importalas();
            }
        } else {
            varakozo = muvelet;
            pm.iNeedPermissionForExternalStorage(getApplication(), this, muvelet);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LMPermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to the manager first, and then permission is checked again. If it was
        // granted, the parked work runs. varakozo is cleared afterwards whether or not it was
        // granted, so a later result cannot repeat the work.
        if (varakozo != null && LMPermissionManager.getInstance().canIUseExternalStorage(this)) {
            fajlMuvelet(varakozo);
        }
        varakozo = null;
    }

    /** Every played ticket, one line each, in the columns that insertMegjatszott takes. */
    void exportalas() {
        File fajl = LottoDatabaseUpdate.getFile(SZELVENYFAJL);
        DBAdapter_SzerencseMoncsi dba = new DBAdapter_SzerencseMoncsi(this);
        dba.open();
        Cursor c = dba.getAllMegjatszott();
        int db = 0;
        // Creates the parent folder if it is missing, so the FileOutputStream can open the file;
        // an existing file is overwritten.
        fajl.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(fajl), StandardCharsets.UTF_8)) {
            if (c.moveToFirst()) {
                do {
                    // TIPUS to N7, TART1, TART2, HUZASDATUM
                    StringBuilder sor = new StringBuilder();
                    // Columns 1 to 15 plus three more columns give 18 fields per line, which is
                    // the minimum that import accepts. Nulls in the first seventeen fields become
                    // empty, so the field count holds.
                    for (int i = 1; i <= 15; i++) {
                        sor.append(ures(c.getString(i))).append(';');
                    }
                    sor.append(ures(c.getString(19))).append(';').append(ures(c.getString(20))).append(';').append(c.getString(21));
                    w.write(sor.append('\n').toString());
                    db++;
                } while (c.moveToNext());
            }
            // With an empty table no line is written, but the file is still created and the count
            // shown is 0.
            Toast.makeText(this, db + " szelvény exportálva: " + fajl.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Az exportálás sikertelen: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // These are closed after the try, so the cursor and the database are released whether
        // writing succeeded or threw an IOException.
        c.close();
        dba.close();
    }

    /**
     * Turns a null column into an empty field, so the separators still line up.
     */
    private static String ures(String s) {
        return s == null ? "" : s;
    }

    /** The exported tickets read back; a ticket stored already is not stored again. */
    void importalas() {
        File fajl = LottoDatabaseUpdate.getFile(SZELVENYFAJL);
        if (!fajl.exists()) {
            Toast.makeText(this, "Nincs importálható fájl: " + fajl.getPath(), Toast.LENGTH_LONG).show();
            return;
        }
        DBAdapter_SzerencseMoncsi dba = new DBAdapter_SzerencseMoncsi(this);
        dba.open();
        Cursor c = dba.getAllMegjatszott();
        // The number of tickets stored before the import; together with db it decides when the
        // light limit is reached.
        int tarolt = c.getCount();
        c.close();
        int db = 0;
        String korlat = "";
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(fajl), StandardCharsets.UTF_8))) {
            String sor;
            while ((sor = r.readLine()) != null) {
                // The limit of -1 keeps trailing empty fields, so a line that ends in empty
                // columns still splits into 18 parts; shorter lines are skipped.
                String[] m = sor.split(";", -1);
                if (m.length < 18) {
                    continue;
                }
                // the light version keeps as many tickets as the tickets screen lets it add
                if (!MainActivity.APP_PRO_VERSION && tarolt + db >= MainActivity.MAXLOTTOSZELVENY_LIGHT) {
                    korlat = " " + MegjatszottActivity.LIGHT_KORLAT;
                    break;
                }
                // Fields 0 and 2 to 6 must be integers. A bad one throws NumberFormatException,
                // which ends the import at that line; tickets inserted before it stay stored.
                if (dba.insertMegjatszottIfNotExists(Integer.parseInt(m[0]), m[1], Integer.parseInt(m[2]), Integer.parseInt(m[3]),
                        Integer.parseInt(m[4]), Integer.parseInt(m[5]), Integer.parseInt(m[6]), m[7],
                        m[8], m[9], m[10], m[11], m[12], m[13], m[14], m[15], m[16], m[17]) != -1) {
                    db++;
                }
            }
            // Runs once, after all inserts, so the statuses cover the imported rows; it is skipped
            // when parsing failed.
            dba.updateMegjatszottStatus();
            Toast.makeText(this, db + " szelvény importálva." + korlat, Toast.LENGTH_LONG).show();
        } catch (IOException | NumberFormatException e) {
            Toast.makeText(this, "Az importálás sikertelen: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        dba.close();
        // the imported tickets are checked for wins, as the tickets screen checks its changes
        LottoDatabaseUpdate.MegjatszottNyeroszamEllenor(this);
    }
}
