/*
 * Shows the latest stored draw for five number games on one screen: the draw date, the drawn
 * numbers, and a count and an amount for each prize tier, plus per-game estimates, the last
 * refresh time and the current week. All the work happens once in onCreate, which finds every
 * view, reads the estimates and refresh time from shared preferences, then opens the database,
 * reads one cursor per game and closes it again. A banner ad is loaded unless the pro flag is set,
 * and the lifecycle overrides pass resume, pause and destroy on to that ad view. Two image buttons
 * close the screen or open the About activity.
 */
package com.evdevo.lottomonitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

/**
 * Every view field stays null until onCreate runs its findViewById calls. Each is set once there
 * and not refreshed afterwards, so the screen is a snapshot of the data as it stood when the
 * activity was created; new data appears only when the activity is created again.
 */
public class HetiNyeroszamok extends Activity {

    /**
     * Tag for the debug log written when the week lookup throws in onCreate.
     */
    static final String LOG_TAG = "debugger";

    // ********* TEXTVIEWS ********************************************************************************
    TextView tvOtosUHDatum, tvHatosUHDatum, tvHetesUHDatum, tvJokerUHDatum, tvEuroUHDatum;
    /**
     * The DB and Ft fields of each game are filled from consecutive cursor columns. For this game,
     * columns 6 to 9 fill the DB fields and columns 10 to 13 fill the Ft fields, in the order the
     * fields are declared here.
     */
    TextView tvOtDB5, tvOtDB4, tvOtDB3, tvOtDB2;
    TextView tvOtFt5, tvOtFt4, tvOtFt3, tvOtFt2;
    TextView ballOt1, ballOt2, ballOt3, ballOt4, ballOt5;
    TextView tvOtosVarhato;

    TextView tvHatDB6, tvHatDB5, tvHatDB4, tvHatDB3;
    TextView tvHatFt6, tvHatFt5, tvHatFt4, tvHatFt3;
    TextView ballHat1, ballHat2, ballHat3, ballHat4, ballHat5, ballHat6;
    TextView tvHatosVarhato;

    TextView ballGepiHetes1, ballGepiHetes2, ballGepiHetes3, ballGepiHetes4, ballGepiHetes5, ballGepiHetes6, ballGepiHetes7;
    TextView ballKeziHetes1, ballKeziHetes2, ballKeziHetes3, ballKeziHetes4, ballKeziHetes5, ballKeziHetes6, ballKeziHetes7;
    TextView tvHetDB7, tvHetDB6,tvHetDB5, tvHetDB4;
    TextView tvHetFt7, tvHetFt6,tvHetFt5, tvHetFt4;
    TextView tvHetesVarhato;

    TextView ballJoker1, ballJoker2, ballJoker3, ballJoker4, ballJoker5, ballJoker6;
    TextView tvJokerDB6, tvJokerDB5, tvJokerDB4, tvJokerDB3, tvJokerDB2;
    TextView tvJokerFt6, tvJokerFt5, tvJokerFt4, tvJokerFt3, tvJokerFt2;
    TextView tvJokerVarhato;

    TextView ballEuro1, ballEuro2, ballEuro3, ballEuro4, ballEuro5, ballEuro6, ballEuro7;
    /**
     * Euro tier fields carry a two-digit suffix. Each one is filled from a cursor column chosen by
     * a stride of three, as set out where the Euro record is read.
     */
    TextView tvEuroFt52, tvEuroFt51, tvEuroFt50, tvEuroFt42, tvEuroFt41, tvEuroFt40, tvEuroFt32, tvEuroFt31, tvEuroFt30;
    TextView tvEuroFt22, tvEuroFt21, tvEuroFt12;
    TextView tvEuroDB52, tvEuroDB51, tvEuroDB50, tvEuroDB42, tvEuroDB41, tvEuroDB40, tvEuroDB32, tvEuroDB31, tvEuroDB30;
    TextView tvEuroDB22, tvEuroDB21, tvEuroDB12;
    TextView tvEuroVarhato;

    TextView tvUtolsoFrissit, tvAktHet;

    Context ctx;

    /**
     * Built during field initialisation with the activity as its context, before onCreate has run.
     * The database is opened only later, inside onCreate, and closed again before onCreate
     * returns.
     */
    DBAdapter_SzerencseMoncsi db = new DBAdapter_SzerencseMoncsi(this);

    ImageView btVissza, btInfo;

    /**
     * Kept as a field because onResume, onPause and onDestroy must reach the same instance to
     * forward lifecycle events to it.
     */
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the backgrounds the layout inflates already have their
        // alpha reset.
        resetPicturesAlpha();

        setContentView(R.layout.heti_nyeroszamok);

        // Google AdMob
        adView = findViewById(R.id.adView);
        // With the pro flag set, the ad view is hidden and no ad request is ever made. Later calls
        // to resume, pause or destroy still reach the view, because it is not null.
        if (MainActivity.APP_PRO_VERSION) {
            adView.setVisibility(View.GONE);
        }
        else {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest;

            // Ha a változó true, a teszt kód fut le
            if(MainActivity.TESZT_VERZIO) {
                // Registering a device ID through RequestConfiguration tells the Mobile Ads SDK to
                // serve test ads to that device. The setting is global to the SDK, not tied to
                // this one request.
                String testDeviceId = "TEST_DEVICE_ID_PLACEHOLDER";
                RequestConfiguration requestConfiguration
                        = new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(testDeviceId))
                        .build();
                // This must run before loadAd so the test-device setting applies to the request
                // made just below.
                MobileAds.setRequestConfiguration(requestConfiguration);
                adRequest = new AdRequest.Builder().build();
            } else {
                // Both branches build the same plain AdRequest. The only difference between them
                // is the global configuration set in the test branch.
                adRequest = new AdRequest.Builder().build();
            }
            adView.loadAd(adRequest);
        }


        tvOtosUHDatum = findViewById(R.id.tvOtosUHDatum);
        tvHatosUHDatum = findViewById(R.id.tvHatosUHDatum);
        tvHetesUHDatum = findViewById(R.id.tvHetesUHDatum);
        tvJokerUHDatum = findViewById(R.id.tvJokerUHDatum);
        tvEuroUHDatum = findViewById(R.id.tvEuroUHDatum);
        tvOtDB5 = findViewById(R.id.tvOtDb5);
        tvOtDB4 = findViewById(R.id.tvOtDb4);
        tvOtDB3 = findViewById(R.id.tvOtDb3);
        tvOtDB2 = findViewById(R.id.tvOtDb2);
        tvOtFt5 = findViewById(R.id.tvOtFt5);
        tvOtFt4 = findViewById(R.id.tvOtFt4);
        tvOtFt3 = findViewById(R.id.tvOtFt3);
        tvOtFt2 = findViewById(R.id.tvOtFt2);
        ballOt1 = findViewById(R.id.ballOt1);
        ballOt2 = findViewById(R.id.ballOt2);
        ballOt3 = findViewById(R.id.ballOt3);
        ballOt4 = findViewById(R.id.ballOt4);
        ballOt5 = findViewById(R.id.ballOt5);
        tvOtosVarhato = findViewById(R.id.tvOtosVarhato);

        tvHatDB6 = findViewById(R.id.tvHatDb6);
        tvHatDB5 = findViewById(R.id.tvHatDb5);
        tvHatDB4 = findViewById(R.id.tvHatDb4);
        tvHatDB3 = findViewById(R.id.tvHatDb3);
        tvHatFt6 = findViewById(R.id.tvHatFt6);
        tvHatFt5 = findViewById(R.id.tvHatFt5);
        tvHatFt4 = findViewById(R.id.tvHatFt4);
        tvHatFt3 = findViewById(R.id.tvHatFt3);
        ballHat1 = findViewById(R.id.ballHat1);
        ballHat2 = findViewById(R.id.ballHat2);
        ballHat3 = findViewById(R.id.ballHat3);
        ballHat4 = findViewById(R.id.ballHat4);
        ballHat5 = findViewById(R.id.ballHat5);
        ballHat6 = findViewById(R.id.ballHat6);
        tvHatosVarhato = findViewById(R.id.tvHatosVarhato);

        ballGepiHetes1 = findViewById(R.id.ballGepiHetes1);
        ballGepiHetes2 = findViewById(R.id.ballGepiHetes2);
        ballGepiHetes3 = findViewById(R.id.ballGepiHetes3);
        ballGepiHetes4 = findViewById(R.id.ballGepiHetes4);
        ballGepiHetes5 = findViewById(R.id.ballGepiHetes5);
        ballGepiHetes6 = findViewById(R.id.ballGepiHetes6);
        ballGepiHetes7 = findViewById(R.id.ballGepiHetes7);

        ballKeziHetes1 = findViewById(R.id.ballKeziHetes1);
        ballKeziHetes2 = findViewById(R.id.ballKeziHetes2);
        ballKeziHetes3 = findViewById(R.id.ballKeziHetes3);
        ballKeziHetes4 = findViewById(R.id.ballKeziHetes4);
        ballKeziHetes5 = findViewById(R.id.ballKeziHetes5);
        ballKeziHetes6 = findViewById(R.id.ballKeziHetes6);
        ballKeziHetes7 = findViewById(R.id.ballKeziHetes7);

        tvHetDB7 = findViewById(R.id.tvHetDb7);
        tvHetDB6 = findViewById(R.id.tvHetDb6);
        tvHetDB5 = findViewById(R.id.tvHetDb5);
        tvHetDB4 = findViewById(R.id.tvHetDb4);
        tvHetFt7 = findViewById(R.id.tvHetFt7);
        tvHetFt6 = findViewById(R.id.tvHetFt6);
        tvHetFt5 = findViewById(R.id.tvHetFt5);
        tvHetFt4 = findViewById(R.id.tvHetFt4);
        tvHetesVarhato = findViewById(R.id.tvHetesVarhato);


        ballJoker1 = findViewById(R.id.ballJoker1);
        ballJoker2 = findViewById(R.id.ballJoker2);
        ballJoker3 = findViewById(R.id.ballJoker3);
        ballJoker4 = findViewById(R.id.ballJoker4);
        ballJoker5 = findViewById(R.id.ballJoker5);
        ballJoker6 = findViewById(R.id.ballJoker6);

        tvJokerDB6 = findViewById(R.id.tvJokerDb6);
        tvJokerDB5 = findViewById(R.id.tvJokerDb5);
        tvJokerDB4 = findViewById(R.id.tvJokerDb4);
        tvJokerDB3 = findViewById(R.id.tvJokerDb3);
        tvJokerDB2 = findViewById(R.id.tvJokerDb2);
        tvJokerFt6 = findViewById(R.id.tvJokerFt6);
        tvJokerFt5 = findViewById(R.id.tvJokerFt5);
        tvJokerFt4 = findViewById(R.id.tvJokerFt4);
        tvJokerFt3 = findViewById(R.id.tvJokerFt3);
        tvJokerFt2 = findViewById(R.id.tvJokerFt2);
        tvJokerVarhato = findViewById(R.id.tvJokerVarhato);

        ballEuro1 = findViewById(R.id.ballEuro1);
        ballEuro2 = findViewById(R.id.ballEuro2);
        ballEuro3 = findViewById(R.id.ballEuro3);
        ballEuro4 = findViewById(R.id.ballEuro4);
        ballEuro5 = findViewById(R.id.ballEuro5);
        ballEuro6 = findViewById(R.id.ballEuro6);
        ballEuro7 = findViewById(R.id.ballEuro7);
        tvEuroFt52 = findViewById(R.id.tvEuroFt52);
        tvEuroFt51 = findViewById(R.id.tvEuroFt51);
        tvEuroFt50 = findViewById(R.id.tvEuroFt50);
        tvEuroFt42 = findViewById(R.id.tvEuroFt42);
        tvEuroFt41 = findViewById(R.id.tvEuroFt41);
        tvEuroFt40 = findViewById(R.id.tvEuroFt40);
        tvEuroFt32 = findViewById(R.id.tvEuroFt32);
        tvEuroFt31 = findViewById(R.id.tvEuroFt31);
        tvEuroFt30 = findViewById(R.id.tvEuroFt30);
        tvEuroFt22 = findViewById(R.id.tvEuroFt22);
        tvEuroFt21 = findViewById(R.id.tvEuroFt21);
        tvEuroFt12 = findViewById(R.id.tvEuroFt12);

        tvEuroDB52 = findViewById(R.id.tvEuroDb52);
        tvEuroDB51 = findViewById(R.id.tvEuroDb51);
        tvEuroDB50 = findViewById(R.id.tvEuroDb50);
        tvEuroDB42 = findViewById(R.id.tvEuroDb42);
        tvEuroDB41 = findViewById(R.id.tvEuroDb41);
        tvEuroDB40 = findViewById(R.id.tvEuroDb40);
        tvEuroDB32 = findViewById(R.id.tvEuroDb32);
        tvEuroDB31 = findViewById(R.id.tvEuroDb31);
        tvEuroDB30 = findViewById(R.id.tvEuroDb30);
        tvEuroDB22 = findViewById(R.id.tvEuroDb22);
        tvEuroDB21 = findViewById(R.id.tvEuroDb21);
        tvEuroDB12 = findViewById(R.id.tvEuroDb12);
        tvEuroVarhato = findViewById(R.id.tvEuroVarhato);

        tvUtolsoFrissit = findViewById(R.id.tvUtolsoFrissit);
        tvAktHet = findViewById(R.id.tvAktHet);

        btVissza = findViewById(R.id.btVissza);
        btInfo = findViewById(R.id.btInfo);

        String [] sVarhatok;
        // Indices 0 to 4 are read below, one per game, so the returned array must hold at least
        // five elements or an ArrayIndexOutOfBoundsException ends onCreate.
        sVarhatok = MainActivity.loadVarhatoFromPreference();

        SharedPreferences settings;
        // The "LottoMonitor" preference file is private to the app. If no "frissitesIdeje" entry
        // exists yet, the default text is shown after the "Frissítve: " prefix.
        settings = this.getSharedPreferences("LottoMonitor", MODE_PRIVATE);
        String frissVege = settings.getString("frissitesIdeje", "Még nem volt");
        tvUtolsoFrissit.setText("Frissítve: " + frissVege);


        // The array order must match the game order: index 0 fills the Otos estimate, 1 Hatos, 2
        // Hetes, 3 Joker and 4 Euro.
        tvOtosVarhato.setText(sVarhatok[0]);
        tvHatosVarhato.setText(sVarhatok[1]);
        tvHetesVarhato.setText(sVarhatok[2]);
        tvJokerVarhato.setText(sVarhatok[3]);
        tvEuroVarhato.setText(sVarhatok[4]);

        String aktHet;
        // Any exception from the week lookup is only logged, and the week falls back to "1". The
        // screen therefore still opens, but shows week 1 instead of failing.
        try {
            aktHet =  MainActivity.getAktHet();
        } catch (Exception ex) {
            Log.d(LOG_TAG, "****** LOG getAktHet exception " + ex.getMessage() );
            aktHet = "1";
        }

        tvAktHet.setText("Aktuális hét: " + aktHet +".");

        // The database stays open only while the five cursors below are read. Each cursor is
        // closed before the next query, and the database is closed after the last one.
        db.open();

        Cursor lastRecord;

        // **************  Otöslottó utolsó huzás  ***********************************************************************
        lastRecord = db.getLastOtosRecord();
        // A null cursor skips the block entirely. An empty cursor fails moveToFirst, so the views
        // keep whatever text the layout gave them, and the cursor is still closed.
        if (lastRecord != null) {
            if (lastRecord.moveToFirst()) {
                // TextView-k feltoltese:
                tvOtosUHDatum.setText(lastRecord.getString(0));

                // Column 0 holds the date, columns 1 to 5 hold the five ball values, and tier data
                // starts at column 6. A query that returns its columns in a different order would
                // shift every label by the same offset.
                ballOt1.setText(lastRecord.getString(1));
                ballOt2.setText(lastRecord.getString(2));
                ballOt3.setText(lastRecord.getString(3));
                ballOt4.setText(lastRecord.getString(4));
                ballOt5.setText(lastRecord.getString(5));
                tvOtDB5.setText(lastRecord.getString(6));
                tvOtDB4.setText(lastRecord.getString(7));
                tvOtDB3.setText(lastRecord.getString(8));
                tvOtDB2.setText(lastRecord.getString(9));
                tvOtFt5.setText(lastRecord.getString(10));
                tvOtFt4.setText(lastRecord.getString(11));
                tvOtFt3.setText(lastRecord.getString(12));
                tvOtFt2.setText(lastRecord.getString(13));
            }
            lastRecord.close();
        }

        // **************  Hatoslottó utolsó huzás ***********************************************************************
        lastRecord = db.getLastHatosRecord();
        if (lastRecord != null) {
            if (lastRecord.moveToFirst()) {
                tvHatosUHDatum.setText(lastRecord.getString(0));

                // For this game, columns 1 to 6 fill the six balls, 7 to 10 the DB fields, and 11
                // to 14 the Ft fields.
                ballHat1.setText(lastRecord.getString(1));
                ballHat2.setText(lastRecord.getString(2));
                ballHat3.setText(lastRecord.getString(3));
                ballHat4.setText(lastRecord.getString(4));
                ballHat5.setText(lastRecord.getString(5));
                ballHat6.setText(lastRecord.getString(6));
                tvHatDB6.setText(lastRecord.getString(7));
                tvHatDB5.setText(lastRecord.getString(8));
                tvHatDB4.setText(lastRecord.getString(9));
                tvHatDB3.setText(lastRecord.getString(10));
                tvHatFt6.setText(lastRecord.getString(11));
                tvHatFt5.setText(lastRecord.getString(12));
                tvHatFt4.setText(lastRecord.getString(13));
                tvHatFt3.setText(lastRecord.getString(14));
            }
            lastRecord.close();
        }

        // **************  Hetes lottó utolsó huzás  ***********************************************************************
        lastRecord = db.getLastHetesRecord();
        if (lastRecord != null) {
            if (lastRecord.moveToFirst()) {
                tvHetesUHDatum.setText(lastRecord.getString(0));

                // Two rows of seven balls are read back to back. Columns 1 to 7 fill the
                // ballGepiHetes row and columns 8 to 14 fill the ballKeziHetes row.
                ballGepiHetes1.setText(lastRecord.getString(1));
                ballGepiHetes2.setText(lastRecord.getString(2));
                ballGepiHetes3.setText(lastRecord.getString(3));
                ballGepiHetes4.setText(lastRecord.getString(4));
                ballGepiHetes5.setText(lastRecord.getString(5));
                ballGepiHetes6.setText(lastRecord.getString(6));
                ballGepiHetes7.setText(lastRecord.getString(7));

                ballKeziHetes1.setText(lastRecord.getString(8));
                ballKeziHetes2.setText(lastRecord.getString(9));
                ballKeziHetes3.setText(lastRecord.getString(10));
                ballKeziHetes4.setText(lastRecord.getString(11));
                ballKeziHetes5.setText(lastRecord.getString(12));
                ballKeziHetes6.setText(lastRecord.getString(13));
                ballKeziHetes7.setText(lastRecord.getString(14));

                // Tier data begins after the fourteen ball columns. Columns 15 to 18 fill the DB
                // fields and 19 to 22 fill the Ft fields, so this query must return at least 23
                // columns.
                tvHetDB7.setText(lastRecord.getString(15));
                tvHetDB6.setText(lastRecord.getString(16));
                tvHetDB5.setText(lastRecord.getString(17));
                tvHetDB4.setText(lastRecord.getString(18));
                tvHetFt7.setText(lastRecord.getString(19));
                tvHetFt6.setText(lastRecord.getString(20));
                tvHetFt5.setText(lastRecord.getString(21));
                tvHetFt4.setText(lastRecord.getString(22));
            }
            lastRecord.close();
        }

        // ************** Joker lottó utolsó huzás  *********************************************************************
        lastRecord = db.getLastJokerRecord();
        if (lastRecord != null) {
            if (lastRecord.moveToFirst()) {
                // Columns 1 to 6 fill the six Joker views, 7 to 11 the five DB fields, and 12 to
                // 16 the Ft fields, giving seventeen columns in all.
                tvJokerUHDatum.setText(lastRecord.getString(0));
                ballJoker1.setText(lastRecord.getString(1));
                ballJoker2.setText(lastRecord.getString(2));
                ballJoker3.setText(lastRecord.getString(3));
                ballJoker4.setText(lastRecord.getString(4));
                ballJoker5.setText(lastRecord.getString(5));
                ballJoker6.setText(lastRecord.getString(6));
                tvJokerDB6.setText(lastRecord.getString(7));
                tvJokerDB5.setText(lastRecord.getString(8));
                tvJokerDB4.setText(lastRecord.getString(9));
                tvJokerDB3.setText(lastRecord.getString(10));
                tvJokerDB2.setText(lastRecord.getString(11));
                tvJokerFt6.setText(lastRecord.getString(12));
                tvJokerFt5.setText(lastRecord.getString(13));
                tvJokerFt4.setText(lastRecord.getString(14));
                tvJokerFt3.setText(lastRecord.getString(15));
                tvJokerFt2.setText(lastRecord.getString(16));
            }
            lastRecord.close();
        }

        // ************** Euro lottó utolsó huzás  *************************************************************************
        lastRecord = db.getLastEuroRecord();
        if (lastRecord != null) {
            // The date text is column 0, followed on a new line by the result of
            // MainActivity.getAktNapFromHuzasDatum applied to column 44, shown in parentheses. The
            // cursor therefore needs at least 45 columns, or getString throws.
            if (lastRecord.moveToFirst()) {
                // Dátum mellé a húzás napja
                tvEuroUHDatum.setText(lastRecord.getString(0) + "\n("
                        + MainActivity.getAktNapFromHuzasDatum(lastRecord.getString(44)) + ")"
                );

                // Columns 1 to 7 fill the seven ball views directly. Tier data then begins at
                // column 9.
                ballEuro1.setText(lastRecord.getString(1));
                ballEuro2.setText(lastRecord.getString(2));
                ballEuro3.setText(lastRecord.getString(3));
                ballEuro4.setText(lastRecord.getString(4));
                ballEuro5.setText(lastRecord.getString(5));
                ballEuro6.setText(lastRecord.getString(6));
                ballEuro7.setText(lastRecord.getString(7));

                // Each tier takes a step of three columns. For the k-th tier line, counting from
                // 0, the count comes from column 9+3k and the amount from 10+3k. For example, k=2
                // reads columns 15 and 16 into tvEuroDB50 and tvEuroFt50, and k=11 reads columns
                // 42 and 43 into tvEuroDB21 and tvEuroFt21. The fields are assigned in the order
                // 52, 51, 50, 42, 41, 40, 32, 22, 31, 30, 12, 21.
                tvEuroDB52.setText(lastRecord.getString(9));
                tvEuroDB51.setText(lastRecord.getString(12));
                tvEuroDB50.setText(lastRecord.getString(15));
                tvEuroDB42.setText(lastRecord.getString(18));
                tvEuroDB41.setText(lastRecord.getString(21));
                tvEuroDB40.setText(lastRecord.getString(24));
                tvEuroDB32.setText(lastRecord.getString(27));
                tvEuroDB22.setText(lastRecord.getString(30));
                tvEuroDB31.setText(lastRecord.getString(33));
                tvEuroDB30.setText(lastRecord.getString(36));
                tvEuroDB12.setText(lastRecord.getString(39));
                tvEuroDB21.setText(lastRecord.getString(42));

                // The first two amounts, from columns 10 and 13, get a " € " suffix. All ten
                // amounts after them get " Ft". Values are shown as stored, with only the suffix
                // added.
                tvEuroFt52.setText(lastRecord.getString(10) + " € ");
                tvEuroFt51.setText(lastRecord.getString(13) + " € ");
                tvEuroFt50.setText(lastRecord.getString(16) + " Ft");
                tvEuroFt42.setText(lastRecord.getString(19) + " Ft");
                tvEuroFt41.setText(lastRecord.getString(22) + " Ft");
                tvEuroFt40.setText(lastRecord.getString(25) + " Ft");
                tvEuroFt32.setText(lastRecord.getString(28) + " Ft");
                tvEuroFt22.setText(lastRecord.getString(31) + " Ft");
                tvEuroFt31.setText(lastRecord.getString(34) + " Ft");
                tvEuroFt30.setText(lastRecord.getString(37) + " Ft");
                tvEuroFt12.setText(lastRecord.getString(40) + " Ft");
                tvEuroFt21.setText(lastRecord.getString(43) + " Ft");

            }
            // Closing each cursor before the next query keeps at most one cursor open at a time.
            lastRecord.close();
        }
        // The database is closed here, after all five reads. Any later use of db would need
        // another open call.
        db.close();

        // Handlers are attached only after all data is filled in, so a tap cannot happen while the
        // views are still being populated.
        btVissza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 30 ms vibration comes before finish, which ends this activity and returns to
                // whichever activity is below it on the back stack.
                MainActivity.vibraCustom(30);
                finish();
            }
        });

        // The info button runs the same 30 ms vibration, then opens the About screen on top of
        // this one without finishing this activity.
        btInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                about();
            }
        });

    } // ********************************************** ******************** ****************** onCreate vege *****************************


    //***********************************************************************************************
    void about() {
        // An explicit intent to About, started from this activity's context. Pressing back there
        // returns to this screen.
        startActivity(new Intent(this, About.class));
    }
    //********************************************************************************

    private void resetPicturesAlpha(){
        // Drawables loaded from the same resource share their constant state unless mutate() is
        // called. Setting alpha on these freshly loaded instances therefore also changes the
        // shared state used by other instances of the same backgrounds.
        Resources res = getResources();
        // 255 is the maximum alpha value, which makes the five backgrounds fully opaque.
        int alpha = 255;
        res.getDrawable(R.drawable.bg_otos).setAlpha(alpha);
        res.getDrawable(R.drawable.bg_hatos).setAlpha(alpha);
        res.getDrawable(R.drawable.bg_skandinav).setAlpha(alpha);
        res.getDrawable(R.drawable.bg_joker).setAlpha(alpha);
        res.getDrawable(R.drawable.bg_eurojackpot).setAlpha(alpha);
    }

    // ****************************************************************************
    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // super.onResume runs first, then the ad view resumes, so the ad restarts only once the
        // activity is back in the foreground.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    // ****************************************************************************
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The ad view is paused before super.onPause, so ad activity stops before the activity
        // leaves the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

// ********************************************************************************
    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Destroying the ad view before super.onDestroy releases its resources while the
            // activity is still valid.
            adView.destroy();
        }
        super.onDestroy();
    }

}
