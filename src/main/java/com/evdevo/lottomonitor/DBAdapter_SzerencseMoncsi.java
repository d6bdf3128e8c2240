/*
 * Keeps lottery draw results and the user's played tickets in one SQLite database and answers the
 * app's queries on them. The integer game code 5, 6, 7, 8 or 9 selects the OTOS, HATOS, HETES,
 * JOKER or EURO table in nearly every method. Draw rows come in through the insert…Data methods.
 * Tickets live in MEGJATSZOTT: updateMegjatszottStatus sets their active flag, and
 * getNyertesSorokJava scores a ticket against a span of draws. That scoring clears and refills the
 * ELEMENT table and then returns a cursor over it. All methods share the db field, which only
 * open() assigns, so open() must run before any query.
 */
package com.evdevo.lottomonitor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the table DDL as string constants plus the adapter methods. Each draw table has a unique
 * (EV, HET) key with ON CONFLICT REPLACE, so storing a week again overwrites the old row. EURO
 * also puts HUZASDATUM in its key, so two rows for one week with different dates both survive.
 * MEGJATSZOTT uses ON CONFLICT FAIL over type, week range and numbers, and ELEMENT has no unique
 * key. Many methods read cursors by column position, so the column order in these strings is part
 * of the contract.
 */
public class DBAdapter_SzerencseMoncsi {

    /**
     * Create the OTOS table
     */
    public static final String DATABASE_CREATE_OTOS =
            "create table OTOS (_id integer primary key autoincrement, "
                    + "EV integer not null, "
                    + "HET integer not null, "
                    + "HUZASDATUM date not null, "
                    + "OTTALDB char(30) not null, "
                    + "OTTALFT char(30)  not null, "
                    + "NEGYTALDB char(30)  not null, "
                    + "NEGYTALFT char(30)  not null, "
                    + "HAROMTALDB char(30)  not null, "
                    + "HAROMTALFT char(30)  not null, "
                    + "KETTOTALDB char(30)  not null, "
                    + "KETTOTALFT char(30)  not null, "
                    + "NYERO1 integer not null, "
                    + "NYERO2 integer not null, "
                    + "NYERO3 integer not null, "
                    + "NYERO4 integer not null, "
                    + "NYERO5 integer not null, "
                    + "unique (EV, HET) on conflict replace);";

    /**
     * Create the HATOS table
     */
    public static final String DATABASE_CREATE_HATOS =
            "create table HATOS (_id integer primary key autoincrement, "
                    + "EV integer not null, "
                    + "HET integer not null, "
                    + "HUZASDATUM date not null, "
                    + "HATTALDB integer not null, "
                    + "HATTALFT BIGINT UNSIGNED not null, "
                    + "OT_1TALDB integer not null, "
                    + "OT_1TALFT integer not null, "
                    + "OTTALDB integer not null, "
                    + "OTTALFT integer not null, "
                    + "NEGYTALDB integer not null, "
                    + "NEGYTALFT integer not null, "
                    + "HAROMTALDB integer not null, "
                    + "HAROMTALFT integer not null, "
                    + "NYERO1 integer not null, "
                    + "NYERO2 integer not null, "
                    + "NYERO3 integer not null, "
                    + "NYERO4 integer not null, "
                    + "NYERO5 integer not null, "
                    + "NYERO6 integer not null,  "
                    + "NYERO7 integer not null,  "
                    + "unique (EV, HET) on conflict replace);";

    /**
     * Create the HETES table
     */
    public static final String DATABASE_CREATE_HETES =
            "create table HETES (_id integer primary key autoincrement, "
                    + "EV integer not null, "
                    + "HET integer not null, "
                    + "HUZASDATUM date not null, "
                    + "HETTALDB integer not null, "
                    + "HETTALFT BIGINT UNSIGNED not null, "
                    + "HATTALDB integer not null, "
                    + "HATTALFT integer not null, "
                    + "OTTALDB integer not null, "
                    + "OTTALFT integer not null, "
                    + "NEGYTALDB integer not null, "
                    + "NEGYTALFT integer not null, "
                    + "NYEROG1 integer not null, "
                    + "NYEROG2 integer not null, "
                    + "NYEROG3 integer not null, "
                    + "NYEROG4 integer not null, "
                    + "NYEROG5 integer not null, "
                    + "NYEROG6 integer not null, "
                    + "NYEROG7 integer not null, "
                    + "NYEROK1 integer not null, "
                    + "NYEROK2 integer not null, "
                    + "NYEROK3 integer not null, "
                    + "NYEROK4 integer not null, "
                    + "NYEROK5 integer not null, "
                    + "NYEROK6 integer not null, "
                    + "NYEROK7 integer not null, "
                    + "unique (EV, HET) on conflict replace);";

    /**
     * Create the JOKER table
     */
    public static final String DATABASE_CREATE_JOKER =
            "create table JOKER (_id integer primary key autoincrement, "
                    + "EV integer not null, "
                    + "HET integer not null, "
                    + "HUZASDATUM date not null, "
                    + "HATTALDB integer not null, "
                    + "HATTALFT integer not null, "
                    + "OTTALDB integer not null, "
                    + "OTTALFT integer not null, "
                    + "NEGYTALDB integer not null, "
                    + "NEGYTALFT integer not null, "
                    + "HAROMTALDB integer not null, "
                    + "HAROMTALFT integer not null, "
                    + "KETTOTALDB integer not null, "
                    + "KETTOTALFT integer not null, "
                    + "NYERO1 integer not null, "
                    + "NYERO2 integer not null, "
                    + "NYERO3 integer not null, "
                    + "NYERO4 integer not null, "
                    + "NYERO5 integer not null, "
                    + "NYERO6 integer not null, "
                    + "unique (EV, HET) on conflict replace);";

    /**
     * Create the EURO table
     */
    public static final String DATABASE_CREATE_EURO =
            "create table EURO (_id integer primary key autoincrement, "
                    + "EV integer not null, "
                    + "HET integer not null, "
                    + "HUZASDATUM date not null DEFAULT '1999.09.09.', "
                    + "_5_2TALDB integer not null, "
                    + "_5_2TALDBHUN integer not null, "
                    + "_5_2TALEUR BIGINT not null, "
                    + "_5_1TALDB integer not null, "
                    + "_5_1TALDBHUN integer not null, "
                    + "_5_1TALEUR BIGINT not null, "
                    + "_5_0TALDB integer not null, "
                    + "_5_0TALDBHUN integer not null, "
                    + "_5_0TALFT BIGINT not null, "
                    + "_4_2TALDB integer not null, "
                    + "_4_2TALDBHUN integer not null, "
                    + "_4_2TALFT integer not null, "
                    + "_4_1TALDB integer not null, "
                    + "_4_1TALDBHUN integer not null, "
                    + "_4_1TALFT integer not null, "
                    + "_4_0TALDB integer not null, "
                    + "_4_0TALDBHUN integer not null, "
                    + "_4_0TALFT integer not null, "
                    + "_3_2TALDB integer not null, "
                    + "_3_2TALDBHUN integer not null, "
                    + "_3_2TALFT integer not null, "
                    + "_2_2TALDB integer not null, "
                    + "_2_2TALDBHUN integer not null, "
                    + "_2_2TALFT integer not null, "
                    + "_3_1TALDB integer not null, "
                    + "_3_1TALDBHUN integer not null, "
                    + "_3_1TALFT integer not null, "
                    + "_3_0TALDB integer not null, "
                    + "_3_0TALDBHUN integer not null, "
                    + "_3_0TALFT integer not null, "
                    + "_1_2TALDB integer not null, "
                    + "_1_2TALDBHUN integer not null, "
                    + "_1_2TALFT integer not null, "
                    + "_2_1TALDB integer not null, "
                    + "_2_1TALDBHUN integer not null, "
                    + "_2_1TALFT integer not null, "

                    + "NYEROA1 integer not null, "
                    + "NYEROA2 integer not null, "
                    + "NYEROA3 integer not null, "
                    + "NYEROA4 integer not null, "
                    + "NYEROA5 integer not null, "

                    + "NYEROB1 integer not null, "
                    + "NYEROB2 integer not null, "
                    + "unique (EV, HET, HUZASDATUM) on conflict replace);";

    /**
     * Create the MEGJATSZOTT table
     */
    public static final String DATABASE_CREATE_MEGJATSZOTT =
            "create table MEGJATSZOTT (_id integer primary key autoincrement, "
                    + "TIPUS integer not null, "
                    + "TIPUSSZOV varchar(6), "
                    + "EVTOL integer not null, "
                    + "HETTOL integer not null, "
                    + "EVIG integer not null, "
                    + "HETIG integer not null, "
                    + "JATEKHET integer not null, "
                    + "JATEKHETSZOV varchar(7), "
                    + "N1 integer not null, "
                    + "N2 integer not null, "
                    + "N3 integer not null, "
                    + "N4 integer not null, "
                    + "N5 integer not null, "
                    + "N6 varchar(3), "
                    + "N7 varchar(3), "
                    + "AKTIV varchar(7), "
                    + "NYEREMENY varchar(300), "
                    + "ERTDB integer default 0, "
                    + "TART1 varchar(12), "
                    + "TART2 integer, "
                    + "HUZASDATUM date not null DEFAULT '1999.09.09.',"
                    + "unique (TIPUS, EVTOL, HETTOL, EVIG, HETIG, N1, N2, N3, N4, N5, N6, N7) on conflict fail);";

    /**
     * Create the ELEMENT table
     */
    public static final String DATABASE_CREATE_ELEMENT =
            "create table ELEMENT (_id integer primary key autoincrement, "
                    + "RECID integer not null, "
                    + "EV integer not null, "
                    + "HET integer not null, "
                    + "TALALAT integer not null, "
                    + "TALALATSZOV char(30)  not null, "
                    + "NYEREMENY char(30)  not null, "
                    + "NYERO1 integer, "
                    + "NYERO2 integer, "
                    + "NYERO3 integer, "
                    + "NYERO4 integer, "
                    + "NYERO5 integer, "
                    + "NYERO6 integer, "
                    + "NYERO7 integer, "
                    + "HUZASDATUM date not null DEFAULT '1999.09.09');";

    /** Define the database info here */
    public static final String DB_PATH = "/data/data/com.evdevo.lottomonitor/databases/";
    /** db változók */
    public static final String DB_NAME = "DBSzerencseMoncsi.sqlite";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A database written at
     * version 1 or 2 is passed to onUpgrade with that oldVersion, so raising this number needs a
     * matching case there.
     */
    private static final int DB_VER = 3;
    /**
     * Tag for every Log.d call in this class, so all database diagnostics can be filtered under
     * one name.
     */
    static final String LOG_TAG = "debugger";
    /**
     * Marker for "no real draw date". The overloads write the same literal by default and the
     * schema uses it as a column default. getNyertesSorokJava compares the Euro date argument with
     * this field to decide whether the caller named one specific draw.
     */
    final String defaultEuroHuzasdatum = "1999.09.09.";
    ArrayList<DataOtos> fogadni5 = new ArrayList();
    ArrayList<DataHatos> fogadni6 = new ArrayList();
    ArrayList<DataHetes> fogadni7 = new ArrayList();
    ArrayList<DataJoker> fogadniJ = new ArrayList();
    ArrayList<DataEuro> fogadniE = new ArrayList();
    /**
     * A single instance that getLastHuzasByTipus overwrites and returns on every call. A caller
     * that keeps an earlier result sees it change when the method runs again for any game type.
     */
    DataUHD uhdWork = new DataUHD(0, null, null);
    /**
     * Day names indexed by Calendar.DAY_OF_WEEK minus one. Calendar numbers Sunday as 1, so index
     * 0 has to be the Sunday entry.
     */
    private String[] napok = {"Vasárnap", "Hétfő", "Kedd", "Szerda", "Csütörtök", "Péntek", "Szombat"};
    /**
     * Application context, kept only so the helper can be built from it.
     */
    private final Context context;
    /**
     * Helper created once per adapter instance. It owns the database file, and getWritableDatabase
     * on it opens the file or runs an upgrade.
     */
    private DatabaseHelper DBHelper;
    /**
     * Stays null until open() succeeds. Every query and update method dereferences it with no
     * check of its own, except updateMegjatszottStatus and getNyertesSorokJava, which reopen when
     * needed.
     */
    private SQLiteDatabase db;

    /**
     * Constructor
     * @param ctx
     */
    public DBAdapter_SzerencseMoncsi(Context ctx) {
        // The constructor only builds the helper; no database file is touched until open().
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Open the database connection.
     * @return
     */
    public DBAdapter_SzerencseMoncsi open() throws SQLException {

        // Three cases: no handle yet, a handle that was closed, or a handle that is still open.
        // Only the first two ask the helper for a writable database; an open handle is reused and
        // the call just logs.
        if (db != null) {
            if (!db.isOpen()) {
                try {
                    // Reopens a handle that close() shut. If this throws, db keeps the closed
                    // handle and the failure is only logged.
                    db = DBHelper.getWritableDatabase();
                } catch (Exception e) {
                    Log.d(LOG_TAG, "****** LOG: DB error opening " + e.toString());
                }
            } else {
                Log.d(LOG_TAG, "Az adatbázis korábban már megnyitásra került");
            }
        } else {
            try {
                // First-time open. An exception is logged and swallowed, so db can still be null
                // when the method goes on to the index statements.
                db = DBHelper.getWritableDatabase();
            } catch (Exception e) {
                Log.d(LOG_TAG, "****** LOG: DB error opening exception: " + e.toString());
            }
        }
        // The index statements run on every open(). IF NOT EXISTS makes repeats harmless. Any
        // failure, including a null db left by a failed open, ends up in the catch below and is
        // only logged, so open() never throws from here.
        try {
            db.execSQL("CREATE INDEX IF NOT EXISTS huzasdatum ON otos (huzasdatum)");
            db.execSQL("CREATE INDEX IF NOT EXISTS huzasdatum ON hatos (huzasdatum)");
            db.execSQL("CREATE INDEX IF NOT EXISTS huzasdatum ON hetes (huzasdatum)");
            db.execSQL("CREATE INDEX IF NOT EXISTS huzasdatum ON joker (huzasdatum)");
            db.execSQL("CREATE INDEX IF NOT EXISTS huzasdatum ON euro (huzasdatum)");

        } catch (Exception e) {
            Log.d(LOG_TAG,"***LOG: DB CREATE INDEX Exception=" + e.getMessage());
        }
        // Returns the adapter itself so a caller can chain the constructor and open() in one
        // expression.
        return this;
    }

    /**
     * Returns every OTOS row, newest HUZASDATUM first, ordered as text. The caller owns the cursor
     * and must close it.
     */
    public Cursor getAllOtos() {
        return db.rawQuery("SELECT * from OTOS order by HUZASDATUM DESC ", null);
    }

    /**
     * Same as getAllOtos but for HATOS, newest draw first.
     */
    public Cursor getAllHatos() {
        return db.rawQuery("SELECT * from HATOS order by HUZASDATUM DESC ", null);
    }

    /**
     * Same as getAllOtos but for HETES, newest draw first.
     */
    public Cursor getAllHetes() {
        return db.rawQuery("SELECT * from HETES order by HUZASDATUM DESC ", null);
    }

    public Cursor getAllJoker() {
        // SQLite matches table names without regard to case, so "Joker" reads the JOKER table.
        return db.rawQuery("SELECT * from Joker order by HUZASDATUM DESC ", null);
    }

    public Cursor getAllEuro() {
        // EURO rows newest first. A week with two draws gives two rows, ordered by their dates.
        return db.rawQuery("SELECT * from Euro order by HUZASDATUM DESC", null);
    }

    /**
     * Counts active tickets per game into a six-slot array. Slots 0–3 hold types 5–8, slot 5 holds
     * type 9, and slot 4 holds active tickets of any type with JATEKHET below 6 and a non-empty
     * NYEREMENY. Each count(*) query returns exactly one row, even with no matches, so every slot
     * gets a number: 0 when nothing matches.
     */
    public Integer[] getAllMegjatszottDb() {
        Integer[] result = new Integer[6];
        // Otos
        String query = "SELECT count(*) as db FROM Megjatszott where tipus = 5 and AKTIV = 'Aktív'";
        // The literal 'Aktív' must match the string updateMegjatszottStatus and
        // updateMegjatszottRecStatus write into AKTIV, or these counts stay at zero.
        Cursor curMegj = db.rawQuery(query, null);
        if (curMegj != null && curMegj.moveToFirst()) {
            result[0] = curMegj.getInt(0);
        }
        curMegj.close();
        // Hatos
        query = "SELECT count(*) as db FROM Megjatszott where tipus = 6 and AKTIV = 'Aktív'";
        curMegj = db.rawQuery(query, null);
        if (curMegj != null && curMegj.moveToFirst()) {
            result[1] = curMegj.getInt(0);
        }
        curMegj.close();
        // Hetes
        query = "SELECT count(*) as db FROM Megjatszott where tipus = 7 and AKTIV = 'Aktív'";
        curMegj = db.rawQuery(query, null);
        if (curMegj != null && curMegj.moveToFirst()) {
            result[2] = curMegj.getInt(0);
        }
        curMegj.close();
        // Joker
        query = "SELECT count(*) as db FROM Megjatszott where tipus = 8 and AKTIV = 'Aktív'";
        curMegj = db.rawQuery(query, null);
        if (curMegj != null && curMegj.moveToFirst()) {
            result[3] = curMegj.getInt(0);
        }
        curMegj.close();
        // Euro5/5
        query = "SELECT count(*) as db FROM Megjatszott where tipus = 9 and AKTIV = 'Aktív'";
        curMegj = db.rawQuery(query, null);
        if (curMegj != null && curMegj.moveToFirst()) {
            // Euro counts go to slot 5, not slot 4, because slot 4 holds the winnings count built
            // below.
            result[5] = curMegj.getInt(0);
        }
        curMegj.close();
        // Aktív, nyereménnyel rendelkező szelvények (JATEKHET < 6)
        query = "SELECT count(*) as db FROM Megjatszott where AKTIV = 'Aktív' and JATEKHET < 6 and NYEREMENY <> ''";
        curMegj = db.rawQuery(query, null);
        if (curMegj != null && curMegj.moveToFirst()) {
            result[4] = curMegj.getInt(0);
        }
        curMegj.close();
        return result;
    }

    /**
     * Sorts by TIPUS, then AKTIV ascending, so 'Aktív' rows come before 'Inaktív' ones ('A' sorts
     * before 'I'), then newest start year and end week first. updateMegjatszottStatus walks this
     * same cursor.
     */
    public Cursor getAllMegjatszott() {
        return db.rawQuery("SELECT * from MEGJATSZOTT order by TIPUS, AKTIV, EVTOL DESC, HETIG DESC ", null);
    }

    /**
     * Finds the latest week and draw date for one game. It fills the shared uhdWork and returns
     * it, adding the weekday name when a real date was found.
     */
    public DataUHD getLastHuzasByTipus(int tipus) {
        String sqlp2 = null;
        switch (tipus) {
            case 5: {
                // Each query pads one-digit weeks with a zero before taking MAX. For example, 2024
                // with week 5 becomes "202405" and week 12 becomes "202412", so the text max is
                // the latest week. On an empty table COALESCE gives 195701, the text 'Nincs adat'
                // and '1957.01.01'.
                sqlp2 = "SELECT "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '0' || het ELSE ev || het END) ), 195701) AS EVHET, "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '.0' || het ELSE ev || '.' || het END) ), 'Nincs adat') AS EVHETSTRING, "
                        + "COALESCE(Max(huzasdatum), '1957.01.01') AS huzasdatum "
                        + "FROM otos";
                break;
            }
            case 6: {
                sqlp2 = "SELECT "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '0' || het ELSE ev || het END) ), 195701) AS EVHET, "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '.0' || het ELSE ev || '.' || het END) ), 'Nincs adat') AS EVHETSTRING, "
                        + "COALESCE(Max(huzasdatum), '1957.01.01') AS huzasdatum "
                        + "FROM hatos";
                break;
            }
            case 7: {
                sqlp2 = "SELECT "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '0' || het ELSE ev || het END) ), 195701) AS EVHET, "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '.0' || het ELSE ev || '.' || het END) ), 'Nincs adat') AS EVHETSTRING, "
                        + "COALESCE(Max(huzasdatum), '1957.01.01') AS huzasdatum "
                        + "FROM hetes";
                break;
            }
            case 8: {
                sqlp2 = "SELECT "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '0' || het ELSE ev || het END) ), 195701) AS EVHET, "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '.0' || het ELSE ev || '.' || het END) ), 'Nincs adat') AS EVHETSTRING, "
                        + "COALESCE(Max(huzasdatum), '1957.01.01') AS huzasdatum "
                        + "FROM Joker";
                break;
            }
            case 9: {
                sqlp2 = "SELECT "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '0' || het ELSE ev || het END) ), 195701) AS EVHET, "
                        + "COALESCE( ( Max (CASE WHEN Length(het) = 1 THEN ev || '.0' || het ELSE ev || '.' || het END) ), 'Nincs adat') AS EVHETSTRING, "
                        + "COALESCE(Max(huzasdatum), '1957.01.01') AS huzasdatum "
                        + "FROM euro";
                break;
            }
        }
        // An aggregate query with no GROUP BY always returns exactly one row, so moveToFirst
        // succeeds even when the table is empty.
        Cursor curHuz = db.rawQuery(sqlp2, null);
        if (curHuz.moveToFirst()) {
            try {
                // getInt on the EVHET text parses the six-digit string, for example "202405"
                // becomes 202405.
                uhdWork.evHet = curHuz.getInt(0);
                uhdWork.evHetString = curHuz.getString(1);
                uhdWork.uhd = curHuz.getString(2);
            } catch (Exception e) {
                Log.d(LOG_TAG, "****** LOG DB getLastHuzasByTipus exception van  " + e.getMessage());
                // If reading a column throws, the same fallback values the SQL uses for an empty
                // table are put in, so callers get one shape of result.
                uhdWork.evHet = 195701;
                uhdWork.evHetString = "1957.01";
                uhdWork.uhd = "1957.01.01";
            }
            // Only a full "yyyy.MM.dd." value is 11 characters long. The fallback '1957.01.01' is
            // 10, so an empty table never gets a weekday added.
            if (uhdWork.uhd.length() == 11) {
                // The pattern is a regex, so the dot must be escaped. "2024.03.15." splits into
                // "2024", "03" and "15"; Java's split drops the trailing empty part.
                String[] ymd = uhdWork.uhd.split("\\.");
                int year = 1957, month = 1, day = 1;
                try {
                    year = Integer.valueOf(ymd[0]);
                    month = Integer.valueOf(ymd[1]);
                    day = Integer.valueOf(ymd[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                    year = 1957;
                    month = 1;
                    day = 1;
                }
                // Only year, month and day are set, and Calendar months start at 0, hence month
                // minus one. The time of day left over from "now" does not change the weekday.
                Calendar cal2 = Calendar.getInstance(Locale.GERMAN);
                cal2.set(Calendar.YEAR, year);
                cal2.set(Calendar.MONTH, month - 1);
                cal2.set(Calendar.DAY_OF_MONTH, day);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives an index from 0
                // to 6 into napok.
                int dayOfWeek = cal2.get(Calendar.DAY_OF_WEEK) - 1;
                String subStr = napok[dayOfWeek];
                // The day name goes after a newline, so the week label shows on one line and the
                // weekday on the next, for example "2024.11" then the weekday.
                uhdWork.evHetString += "\n" + subStr;
            }
        }
        curHuz.close();
        return uhdWork;
    }

    /**
     * Counts how often each winning number was drawn within a window of recent days and returns a
     * cursor sorted by frequency. tipus picks the table and which number columns count; 91 picks
     * the Euro B numbers.
     */
    public Cursor getHotAndCold(int tipus, int overWeek) {
        String query = null;
        int overDay = 0;
        // Any window of 200 weeks or more becomes 40000 days, which reaches before every stored
        // draw.
        if (overWeek >= 200) {
            overDay = 40000;
        } else {
            // The window is in whole weeks. For example, 10 weeks gives 70 days, and the SQL
            // compares against date('now','-70 days').
            overDay = overWeek * 7;
        }
        switch (tipus) {
            case 5: {
                // The WHERE clause rebuilds "yyyy.MM.dd." as "yyyy-MM-dd" from fixed character
                // positions 1–4, 6–7 and 9–10 so it compares as text with strftime's output. UNION
                // ALL keeps every occurrence, so a number drawn in three draws counts 3. The
                // constant 1 _id column gives Android cursor adapters the _id column they require.
                query = "SELECT 1 _id,\n" +
                        "       nyero AS NYERONUM,\n" +
                        "       count(*) DARAB\n" +
                        "FROM\n" +
                        "  ( SELECT nyero\n" +
                        "   FROM\n" +
                        "     ( SELECT nyero1 AS nyero\n" +
                        "      FROM otos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyero2 AS nyero\n" +
                        "      FROM otos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyero3 AS nyero\n" +
                        "      FROM otos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyero4 AS nyero\n" +
                        "      FROM otos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyero5 AS nyero\n" +
                        "      FROM otos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days')) ) tabla )\n" +
                        "GROUP BY nyero\n" +
                        "ORDER BY DARAB DESC";
                break;
            }
            case 6: {
                // Same pattern over six number columns. NYERO7 is not part of the union, so only
                // NYERO1 to NYERO6 are counted.
                query = "SELECT 1 _id,\n" +
                        "       nyero AS NYERONUM,\n" +
                        "       count(*) DARAB\n" +
                        "FROM\n" +
                        "  ( SELECT nyero\n" +
                        "   FROM\n" +
                        "     ( SELECT nyero1 AS nyero\n" +
                        "      FROM hatos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyero2 AS nyero\n" +
                        "      FROM hatos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyero3 AS nyero\n" +
                        "      FROM hatos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyero4 AS nyero\n" +
                        "      FROM hatos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyero5 AS nyero\n" +
                        "      FROM hatos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyero6 AS nyero\n" +
                        "      FROM hatos\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days')) ) tabla )\n" +
                        "GROUP BY nyero\n" +
                        "ORDER BY DARAB DESC";
                break;
            }
            case 7: {
                // Pools all fourteen columns, the seven NYEROG and the seven NYEROK, so a number
                // drawn in both rows of one week counts twice.
                query = "SELECT 1 _id,\n" +
                        "       nyero AS NYERONUM,\n" +
                        "       count(*) DARAB\n" +
                        "FROM\n" +
                        "  ( SELECT nyero\n" +
                        "   FROM\n" +
                        "     ( SELECT nyerog1 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerog2 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerog3 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerog4 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerog5 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerog6 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerog7 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerok1 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerok2 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerok3 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerok4 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerok5 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerok6 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerok7 AS nyero\n" +
                        "      FROM hetes\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days')) ) tabla )\n" +
                        "GROUP BY nyero\n" +
                        "ORDER BY DARAB DESC";
                break;
            }
            case 8: {
                query = "SELECT COALESCE";
                break;
            }
            case 9: {
                // Counts only the five A numbers. The two B numbers come from a separate tipus
                // value, 91, because they are drawn from a different range.
                query = "SELECT 1 _id,\n" +
                        "       nyero AS NYERONUM,\n" +
                        "       count(*) DARAB\n" +
                        "FROM\n" +
                        "  ( SELECT nyero\n" +
                        "   FROM\n" +
                        "     ( SELECT nyeroa1 AS nyero\n" +
                        "      FROM euro\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyeroa2 AS nyero\n" +
                        "      FROM euro\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyeroa3 AS nyero\n" +
                        "      FROM euro\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyeroa4 AS nyero\n" +
                        "      FROM euro\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyeroa5 AS nyero\n" +
                        "      FROM euro\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days')) ) tabla )\n" +
                        "GROUP BY nyero\n" +
                        "ORDER BY DARAB DESC";
                break;
            }

            case 91: {
                // tipus 91 is used only here. It counts NYEROB1 and NYEROB2 from the EURO table
                // with the same date window.
                query = "SELECT 1 _id,\n" +
                        "       nyero AS NYERONUM,\n" +
                        "       count(*) DARAB\n" +
                        "FROM\n" +
                        "  ( SELECT nyero\n" +
                        "   FROM\n" +
                        "     ( SELECT nyerob1 AS nyero\n" +
                        "      FROM euro\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days'))\n" +
                        "      UNION ALL SELECT nyerob2 AS nyero\n" +
                        "      FROM euro\n" +
                        "      WHERE substr(huzasdatum, 1, 4)||'-'||substr(huzasdatum, 6, 2)||'-'||substr(huzasdatum, 9, 2) >= strftime('%Y-%m-%d', date('now','-" + overDay + " days')) ) tabla )\n" +
                        "GROUP BY nyero\n" +
                        "ORDER BY DARAB DESC";
                break;
            }

        }
        // The caller owns the returned cursor and must close it.
        return db.rawQuery(query, null);
    }

    /**
     * Insert Otos values into the database
     * @param otosAll
     * @return
     */
    public long insertOtosData(ArrayList<DataOtos> otosAll) {
        // Writes each downloaded OTOS draw with replace. A week already stored is overwritten
        // through the table's ON CONFLICT REPLACE key, so downloading a page again updates rows
        // instead of duplicating them.
        long retval = 0;
        int lapMeret = otosAll.size();

        for (int i = 0; i < lapMeret; i++) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("EV",           otosAll.get(i).ev);
            initialValues.put("HET",          otosAll.get(i).het);
            initialValues.put("HUZASDATUM",   otosAll.get(i).huzasDatum);
            initialValues.put("OTTALDB",      otosAll.get(i).otTalDb);
            initialValues.put("OTTALFT",      otosAll.get(i).otTalFt);
            initialValues.put("NEGYTALDB",    otosAll.get(i).negyTalDb);
            initialValues.put("NEGYTALFT",    otosAll.get(i).negyTalFt);
            initialValues.put("HAROMTALDB",   otosAll.get(i).haromTalDb);
            initialValues.put("HAROMTALFT",   otosAll.get(i).haromTalFt);
            initialValues.put("KETTOTALDB",   otosAll.get(i).kettoTalDb);
            initialValues.put("KETTOTALFT",   otosAll.get(i).kettoTalFt);
            initialValues.put("NYERO1",       otosAll.get(i).nyero1);
            initialValues.put("NYERO2",       otosAll.get(i).nyero2);
            initialValues.put("NYERO3",       otosAll.get(i).nyero3);
            initialValues.put("NYERO4",       otosAll.get(i).nyero4);
            initialValues.put("NYERO5",       otosAll.get(i).nyero5);

            // replace returns the new row ID, or -1 on failure, so retval is the sum of those
            // values, not a count of rows.
            retval += db.replace("OTOS", null, initialValues);
        }
        return retval;
    }

    /**
     * Insert Hatos values into the database
     * @param hatosAll
     * @return
     */
    public long insertHatosData(ArrayList<DataHatos> hatosAll) {
        // Stores HATOS draws one row at a time with replace, including the OT_1 prize columns and
        // all seven number columns.
        long retval = 0;
        int lapMeret = hatosAll.size();

        for (int i = 0; i < lapMeret; i++) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("EV",           hatosAll.get(i).ev);
            initialValues.put("HET",          hatosAll.get(i).het);
            initialValues.put("HUZASDATUM",   hatosAll.get(i).huzasDatum);
            initialValues.put("HATTALDB",     hatosAll.get(i).hatTalDb);
            initialValues.put("HATTALFT",     hatosAll.get(i).hatTalFt);
            initialValues.put("OT_1TALDB",    hatosAll.get(i).ot_1TalDb);
            initialValues.put("OT_1TALFT",    hatosAll.get(i).ot_1TalFt);
            initialValues.put("OTTALDB",      hatosAll.get(i).otTalDb);
            initialValues.put("OTTALFT",      hatosAll.get(i).otTalFt);
            initialValues.put("NEGYTALDB",    hatosAll.get(i).negyTalDb);
            initialValues.put("NEGYTALFT",    hatosAll.get(i).negyTalFt);
            initialValues.put("HAROMTALDB",   hatosAll.get(i).haromTalDb);
            initialValues.put("HAROMTALFT",   hatosAll.get(i).haromTalFt);
            initialValues.put("NYERO1",       hatosAll.get(i).nyero1);
            initialValues.put("NYERO2",       hatosAll.get(i).nyero2);
            initialValues.put("NYERO3",       hatosAll.get(i).nyero3);
            initialValues.put("NYERO4",       hatosAll.get(i).nyero4);
            initialValues.put("NYERO5",       hatosAll.get(i).nyero5);
            initialValues.put("NYERO6",       hatosAll.get(i).nyero6);
            initialValues.put("NYERO7",       hatosAll.get(i).nyero7);

            // The (EV, HET) key means a second download of the same week replaces the earlier row.
            retval += db.replace("HATOS", null, initialValues);
        }
        return retval;
    }

    /**
     * Insert Hetes values into the database
     * @param hetesAll
     * @return
     */
    public long insertHetesData(ArrayList<DataHetes> hetesAll) {
        // Stores HETES draws. The NYEROG and NYEROK fields fill the two seven-number rows that
        // getNyertesSorokJava later reads as column positions 12–18 and 19–25.
        long retval = 0;
        int lapMeret = hetesAll.size();

        for (int i = 0; i < lapMeret; i++) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("EV",           hetesAll.get(i).ev);
            initialValues.put("HET",          hetesAll.get(i).het);
            initialValues.put("HUZASDATUM",   hetesAll.get(i).huzasDatum);
            initialValues.put("HETTALDB",     hetesAll.get(i).hetTalDb);
            initialValues.put("HETTALFT",     hetesAll.get(i).hetTalFt);
            initialValues.put("HATTALDB",     hetesAll.get(i).hatTalDb);
            initialValues.put("HATTALFT",     hetesAll.get(i).hatTalFt);
            initialValues.put("OTTALDB",      hetesAll.get(i).otTalDb);
            initialValues.put("OTTALFT",      hetesAll.get(i).otTalFt);
            initialValues.put("NEGYTALDB",    hetesAll.get(i).negyTalDb);
            initialValues.put("NEGYTALFT",    hetesAll.get(i).negyTalFt);
            initialValues.put("NYEROG1",      hetesAll.get(i).nyerog1);
            initialValues.put("NYEROG2",      hetesAll.get(i).nyerog2);
            initialValues.put("NYEROG3",      hetesAll.get(i).nyerog3);
            initialValues.put("NYEROG4",      hetesAll.get(i).nyerog4);
            initialValues.put("NYEROG5",      hetesAll.get(i).nyerog5);
            initialValues.put("NYEROG6",      hetesAll.get(i).nyerog6);
            initialValues.put("NYEROG7",      hetesAll.get(i).nyerog7);
            initialValues.put("NYEROK1",      hetesAll.get(i).nyerok1);
            initialValues.put("NYEROK2",      hetesAll.get(i).nyerok2);
            initialValues.put("NYEROK3",      hetesAll.get(i).nyerok3);
            initialValues.put("NYEROK4",      hetesAll.get(i).nyerok4);
            initialValues.put("NYEROK5",      hetesAll.get(i).nyerok5);
            initialValues.put("NYEROK6",      hetesAll.get(i).nyerok6);
            initialValues.put("NYEROK7",      hetesAll.get(i).nyerok7);

            // Replaces by (EV, HET), as the other draw tables do.
            retval += db.replace("HETES", null, initialValues);
        }
        return retval;
    }

    /**
     * Insert Joker values into the database
     * @param jokerAll
     * @return
     */
    public long insertJokerData(ArrayList<DataJoker> jokerAll) {
        // Stores JOKER draws. The six digits go to NYERO1–NYERO6 in order, and the positional
        // match in getNyertesSorokJava depends on that order.
        long retval = 0;
        int lapMeret = jokerAll.size();

        for (int i = 0; i < lapMeret; i++) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("EV",           jokerAll.get(i).ev);
            initialValues.put("HET",          jokerAll.get(i).het);
            initialValues.put("HUZASDATUM",   jokerAll.get(i).huzasDatum);
            initialValues.put("HATTALDB",     jokerAll.get(i).hatTalDb);
            initialValues.put("HATTALFT",     jokerAll.get(i).hatTalFt);
            initialValues.put("OTTALDB",      jokerAll.get(i).otTalDb);
            initialValues.put("OTTALFT",      jokerAll.get(i).otTalFt);
            initialValues.put("NEGYTALDB",    jokerAll.get(i).negyTalDb);
            initialValues.put("NEGYTALFT",    jokerAll.get(i).negyTalFt);
            initialValues.put("HAROMTALDB",   jokerAll.get(i).haromTalDb);
            initialValues.put("HAROMTALFT",   jokerAll.get(i).haromTalFt);
            initialValues.put("KETTOTALDB",   jokerAll.get(i).kettoTalDb);
            initialValues.put("KETTOTALFT",   jokerAll.get(i).kettoTalFt);
            initialValues.put("NYERO1",       jokerAll.get(i).nyero1);
            initialValues.put("NYERO2",       jokerAll.get(i).nyero2);
            initialValues.put("NYERO3",       jokerAll.get(i).nyero3);
            initialValues.put("NYERO4",       jokerAll.get(i).nyero4);
            initialValues.put("NYERO5",       jokerAll.get(i).nyero5);
            initialValues.put("NYERO6",       jokerAll.get(i).nyero6);

            retval += db.replace("JOKER", null, initialValues);
        }
        return retval;
    }

    /**
     * Insert Euro values into the database
     * @param euroAll
     * @return
     */
    public long insertEuroData(ArrayList<DataEuro> euroAll) {
        // Stores EURO draws: every prize tier plus the A and B numbers.
        long retval = 0;
        int lapMeret = euroAll.size();

        for (int i = 0; i < lapMeret; i++) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("EV",               euroAll.get(i).ev);
            initialValues.put("HET",              euroAll.get(i).het);
            initialValues.put("HUZASDATUM",       euroAll.get(i).huzasDatum);
            initialValues.put("_5_2TALDB",        euroAll.get(i)._5_2TALDB);
            initialValues.put("_5_2TALDBHUN",     euroAll.get(i)._5_2TALDBHUN);
            initialValues.put("_5_2TALEUR",       euroAll.get(i)._5_2TALEUR);
            initialValues.put("_5_1TALDB",        euroAll.get(i)._5_1TALDB);
            initialValues.put("_5_1TALDBHUN",     euroAll.get(i)._5_1TALDBHUN);
            initialValues.put("_5_1TALEUR",       euroAll.get(i)._5_1TALEUR);
            initialValues.put("_5_0TALDB",        euroAll.get(i)._5_0TALDB);
            initialValues.put("_5_0TALDBHUN",     euroAll.get(i)._5_0TALDBHUN);
            initialValues.put("_5_0TALFT",        euroAll.get(i)._5_0TALFT);
            initialValues.put("_4_2TALDB",        euroAll.get(i)._4_2TALDB);
            initialValues.put("_4_2TALDBHUN",     euroAll.get(i)._4_2TALDBHUN);
            initialValues.put("_4_2TALFT",        euroAll.get(i)._4_2TALFT);
            initialValues.put("_4_1TALDB",        euroAll.get(i)._4_1TALDB);
            initialValues.put("_4_1TALDBHUN",     euroAll.get(i)._4_1TALDBHUN);
            initialValues.put("_4_1TALFT",        euroAll.get(i)._4_1TALFT);
            initialValues.put("_4_0TALDB",        euroAll.get(i)._4_0TALDB);
            initialValues.put("_4_0TALDBHUN",     euroAll.get(i)._4_0TALDBHUN);
            initialValues.put("_4_0TALFT",        euroAll.get(i)._4_0TALFT);
            initialValues.put("_3_2TALDB",        euroAll.get(i)._3_2TALDB);
            initialValues.put("_3_2TALDBHUN",     euroAll.get(i)._3_2TALDBHUN);
            initialValues.put("_3_2TALFT",        euroAll.get(i)._3_2TALFT);
            initialValues.put("_2_2TALDB",        euroAll.get(i)._2_2TALDB);
            initialValues.put("_2_2TALDBHUN",     euroAll.get(i)._2_2TALDBHUN);
            initialValues.put("_2_2TALFT",        euroAll.get(i)._2_2TALFT);
            initialValues.put("_3_1TALDB",        euroAll.get(i)._3_1TALDB);
            initialValues.put("_3_1TALDBHUN",     euroAll.get(i)._3_1TALDBHUN);
            initialValues.put("_3_1TALFT",        euroAll.get(i)._3_1TALFT);
            initialValues.put("_3_0TALDB",        euroAll.get(i)._3_0TALDB);
            initialValues.put("_3_0TALDBHUN",     euroAll.get(i)._3_0TALDBHUN);
            initialValues.put("_3_0TALFT",        euroAll.get(i)._3_0TALFT);
            initialValues.put("_1_2TALDB",        euroAll.get(i)._1_2TALDB);
            initialValues.put("_1_2TALDBHUN",     euroAll.get(i)._1_2TALDBHUN);
            initialValues.put("_1_2TALFT",        euroAll.get(i)._1_2TALFT);
            initialValues.put("_2_1TALDB",        euroAll.get(i)._2_1TALDB);
            initialValues.put("_2_1TALDBHUN",     euroAll.get(i)._2_1TALDBHUN);
            initialValues.put("_2_1TALFT",        euroAll.get(i)._2_1TALFT);
            initialValues.put("NYEROA1",          euroAll.get(i).nyeroA1);
            initialValues.put("NYEROA2",          euroAll.get(i).nyeroA2);
            initialValues.put("NYEROA3",          euroAll.get(i).nyeroA3);
            initialValues.put("NYEROA4",          euroAll.get(i).nyeroA4);
            initialValues.put("NYEROA5",          euroAll.get(i).nyeroA5);
            initialValues.put("NYEROB1",          euroAll.get(i).nyeroB1);
            initialValues.put("NYEROB2",          euroAll.get(i).nyeroB2);

            // EURO's key includes HUZASDATUM, so two draws in the same year and week with
            // different dates are both kept. Only an identical (EV, HET, date) triple is replaced.
            retval += db.replace("EURO", null, initialValues);
        }
        return retval;
    }

    /**
     * Insert Megjatszott values into the database
     * 5/6/7 típusnál a húzásdátumot a MobilLetoltes számolja, egyébként az alapértelmezett dátum kerül be.
     */
    public long insertMegjatszott(int tipus, String tipusSzov, int EvTol, int HetTol, int EvIg, int HetIg,
                                  int jatekHet, String jatekHetSzov, String N1, String N2, String N3, String N4,
                                  String N5, String N6, String N7, String Tart1, String Tart2) {
        // Starts from the no-date marker. Types 5, 6 and 7 get a computed draw date instead; Euro
        // keeps the marker and only logs, since Euro callers are expected to use the overload that
        // takes a date.
        String huzasDatum = "1999.09.09.";
        if ((tipus == 5) || (tipus == 6) || (tipus == 7)) {
            // The date comes from MobilLetoltes based on the game type and the starting year and
            // week of the ticket.
            huzasDatum = MobilLetoltes.getMobilHuzasDatumString(tipus, EvTol, HetTol);
        } else if (tipus == 9) {
            Log.d(LOG_TAG, "****** insertMegjatszott hiba: EURO-nál már kell érkezzen a húzásdátum, túlterhelt metódus, ott van húzásdátum is ");
        }
        // Hands off to the full overload, which normalises the date and does the actual insert.
        return insertMegjatszott(tipus, tipusSzov, EvTol, HetTol, EvIg, HetIg,
                jatekHet, jatekHetSzov, N1, N2, N3, N4,
                N5, N6, N7, Tart1, Tart2, huzasDatum);
    }
    /**
     * Every insert of a played ticket ends here. It normalises the date, stores the ticket as
     * inactive with no evaluated results, and inserts with the table's ON CONFLICT FAIL rule.
     */
    public long insertMegjatszott(int tipus, String tipusSzov, int EvTol, int HetTol, int EvIg, int HetIg,
                                  int jatekHet, String jatekHetSzov, String N1, String N2, String N3, String N4,
                                  String N5, String N6, String N7, String Tart1, String Tart2, String huzasDatum) {
        // A 10-character date lacks the trailing dot used in storage, so "2024.03.15" becomes
        // "2024.03.15.". The marker and the queries that compare dates depend on this exact form.
        if (huzasDatum.length() == 10) {
            huzasDatum += ".";
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("TIPUS", tipus);
        initialValues.put("TIPUSSZOV", tipusSzov);
        initialValues.put("EVTOL", EvTol);
        initialValues.put("HETTOL", HetTol);
        initialValues.put("EVIG", EvIg);
        initialValues.put("HETIG", HetIg);
        initialValues.put("JATEKHET", jatekHet);
        initialValues.put("JATEKHETSZOV", jatekHetSzov);
        initialValues.put("N1", N1);
        initialValues.put("N2", N2);
        initialValues.put("N3", N3);
        initialValues.put("N4", N4);
        initialValues.put("N5", N5);
        initialValues.put("N6", N6);
        initialValues.put("N7", N7);
        // New tickets always start as 'Inaktív' with ERTDB 0. updateMegjatszottStatus switches
        // them to 'Aktív' when their week range applies.
        initialValues.put("AKTIV", "Inaktív");
        initialValues.put("ERTDB", 0);
        initialValues.put("TART1", Tart1);
        initialValues.put("TART2", Tart2);
        initialValues.put("HUZASDATUM", huzasDatum);
        // Uses SQLiteDatabase.insert, which returns -1 instead of throwing when the insert fails,
        // including on a unique-key conflict.
        return db.insert("MEGJATSZOTT", null, initialValues);
    }

    /**
     * Insert Megjatszott values into the database
     * ha nem létezik, szúrja be
     */
    public long insertMegjatszottIfNotExists(int tipus, String tipusSzov, int EvTol, int HetTol, int EvIg, int HetIg,
                                             int jatekHet, String jatekHetSzov, String N1, String N2, String N3, String N4,
                                             String N5, String N6, String N7, String Tart1, String Tart2) {
        // Unlike insertMegjatszott, this overload computes no date for types 5–7 and always passes
        // the no-date marker.
        return insertMegjatszottIfNotExists(tipus, tipusSzov, EvTol, HetTol, EvIg, HetIg,
                jatekHet, jatekHetSzov, N1, N2, N3, N4,
                N5, N6, N7, Tart1, Tart2, "1999.09.09.");
    }
    /**
     * Same field setup as insertMegjatszott, but a unique-key clash is ignored instead of failing,
     * so the stored ticket stays as it was.
     */
    public long insertMegjatszottIfNotExists(int tipus, String tipusSzov, int EvTol, int HetTol, int EvIg, int HetIg,
                                             int jatekHet, String jatekHetSzov, String N1, String N2, String N3, String N4,
                                             String N5, String N6, String N7, String Tart1, String Tart2, String huzasDatum) {
        // Adds the trailing dot to a 10-character date so stored dates keep the "yyyy.MM.dd."
        // form.
        if (huzasDatum.length() == 10) {
            huzasDatum += ".";
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("TIPUS", tipus);
        initialValues.put("TIPUSSZOV", tipusSzov);
        initialValues.put("EVTOL", EvTol);
        initialValues.put("HETTOL", HetTol);
        initialValues.put("EVIG", EvIg);
        initialValues.put("HETIG", HetIg);
        initialValues.put("JATEKHET", jatekHet);
        initialValues.put("JATEKHETSZOV", jatekHetSzov);
        initialValues.put("N1", N1);
        initialValues.put("N2", N2);
        initialValues.put("N3", N3);
        initialValues.put("N4", N4);
        initialValues.put("N5", N5);
        initialValues.put("N6", N6);
        initialValues.put("N7", N7);
        initialValues.put("AKTIV", "Inaktív");
        initialValues.put("ERTDB", 0);
        initialValues.put("TART1", Tart1);
        initialValues.put("TART2", Tart2);
        initialValues.put("HUZASDATUM", huzasDatum);
        // CONFLICT_IGNORE overrides the table's ON CONFLICT FAIL for this statement, so a repeated
        // ticket is silently skipped.
        return db.insertWithOnConflict("MEGJATSZOTT",null,initialValues,SQLiteDatabase.CONFLICT_IGNORE);
    }

    public boolean updateMegjatszott(long id, int tipus, String tipusSzov, int EvTol, int HetTol, int EvIg, int HetIg,
                                     int jatekHet, String jatekHetSzov, String N1, String N2, String N3, String N4,
                                     String N5, String N6, String N7, String Tart1, String Tart2) {
        // Passes the no-date marker, so an update through this overload also overwrites any stored
        // draw date with it.
        return updateMegjatszott(id, tipus, tipusSzov, EvTol, HetTol, EvIg, HetIg,
                jatekHet, jatekHetSzov, N1, N2, N3, N4,
                N5, N6, N7, Tart1, Tart2, "1999.09.09.");
    }

    /**
     * Rewrites every editable column of one ticket by _id and resets its status and evaluation
     * fields.
     */
    public boolean updateMegjatszott(long id, int tipus, String tipusSzov, int EvTol, int HetTol, int EvIg, int HetIg,
                                     int jatekHet, String jatekHetSzov, String N1, String N2, String N3, String N4,
                                     String N5, String N6, String N7, String Tart1, String Tart2, String huzasDatum) {
        // Same trailing-dot normalisation as the insert methods.
        if (huzasDatum.length() == 10) {
            huzasDatum += ".";
        }
        ContentValues args = new ContentValues();
        args.put("TIPUS", tipus);
        args.put("TIPUSSZOV", tipusSzov);
        args.put("EVTOL", EvTol);
        args.put("HETTOL", HetTol);
        args.put("EVIG", EvIg);
        args.put("HETIG", HetIg);
        args.put("JATEKHET", jatekHet);
        args.put("JATEKHETSZOV", jatekHetSzov);
        args.put("N1", N1);
        args.put("N2", N2);
        args.put("N3", N3);
        args.put("N4", N4);
        args.put("N5", N5);
        args.put("N6", N6);
        args.put("N7", N7);
        // An edited ticket goes back to 'Inaktív', empty NYEREMENY and ERTDB 0. The next status
        // update and evaluation then rebuild these fields from the new numbers.
        args.put("AKTIV", "Inaktív");
        args.put("NYEREMENY", "");
        args.put("TART1", Tart1);
        args.put("TART2", Tart2);
        args.put("HUZASDATUM", huzasDatum);
        args.put("ERTDB", 0);

        // Returns true only if a row with this _id existed and was changed.
        return db.update("MEGJATSZOTT", args, "_id =" + id, null) > 0;
    }

    /**
     * Fetches one draw row by its _id from the table that tipus selects; the caller owns the
     * cursor.
     */
    public Cursor getNyeroszam(int tipus, long id) throws SQLException {

        String query = "";
        Cursor mCursor = null;
        switch (tipus) {
            case 5: {
                query = "SELECT * from OTOS where _id = " + id;
                break;
            }
            case 6: {
                query = "SELECT * from HATOS where _id = " + id;
                break;
            }
            case 7: {
                query = "SELECT * from HETES where _id = " + id;
                break;
            }
            case 8: {
                query = "SELECT * from JOKER where _id = " + id;
                break;
            }
            case 9: {
                query = "SELECT * from EURO where _id = " + id;
                break;
            }

        }
        mCursor = db.rawQuery(query, null);
        return mCursor;
    }

    /**
     * Returns true when a ticket row with this _id was removed.
     */
    public boolean deleteMegjatszott(long rowId) {
        return db.delete("MEGJATSZOTT", "_id=" + rowId, null) > 0;
    }

    /**
     * Returns a cursor over the single ticket with this _id, or an empty cursor if there is none;
     * the caller closes it.
     */
    public Cursor getMegjatszottItem(long rowId) throws SQLException {

        String query = "SELECT * from MEGJATSZOTT where _id = " + rowId;
        Cursor mCursor = db.rawQuery(query, null);
        return mCursor;
    }

    /**
     * Asks the helper for the writable handle and closes it if it is open. db then refers to a
     * closed handle, so open() must run again before any further query.
     */
    public void close() {
        db = DBHelper.getWritableDatabase();
        if (db!=null) {
            if (db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Stores the evaluated prize text and the ERTDB number for one ticket. getAllMegjatszottDb
     * counts a ticket as having winnings once NYEREMENY is non-empty.
     */
    public boolean updateMegjatszottNyeremeny(long id, String nyeremeny, int ertdb) {
        ContentValues args = new ContentValues();
        args.put("NYEREMENY", nyeremeny);
        args.put("ERTDB", ertdb);

        return db.update("MEGJATSZOTT", args, "_id =" + id, null) > 0;
    }

    /**
     * Sets only the AKTIV column. Callers pass 'Aktív' or 'Inaktív', the two values the count and
     * status queries compare against.
     */
    public boolean updateMegjatszottRecStatus(long id, String aRecAkt) {
        ContentValues args = new ContentValues();
        args.put("AKTIV", aRecAkt);

        return db.update("MEGJATSZOTT", args, "_id =" + id, null) > 0;
    }

    /**
     * Walks every ticket and makes AKTIV agree with the current rules. It reopens the database if
     * needed, so callers may use it without calling open() first.
     */
    public void updateMegjatszottStatus() {
        if ((db == null) || (!db.isOpen())) open();
        Cursor curMegj;
        curMegj = getAllMegjatszott();
        Calendar cal = Calendar.getInstance(Locale.GERMANY);
        Calendar calDay = Calendar.getInstance(Locale.GERMANY);
        Calendar now = Calendar.getInstance(Locale.GERMANY);
        cal.setMinimalDaysInFirstWeek(4);
        now.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        try {
            now.get(Calendar.YEAR);
            now.get(Calendar.WEEK_OF_YEAR);
            now.get(Calendar.DAY_OF_WEEK);
            now.get(Calendar.HOUR_OF_DAY);
        } catch (Exception e) {
            Log.d(LOG_TAG, "****** LOG MainaActivity / updateMegjatszottStatus() / now.get(Calendar.YEAR és Week) exception " + e.getMessage());
        }
        SimpleDateFormat dateDBFormat = new SimpleDateFormat("yyyy.MM.dd.", Locale.getDefault());
        Date chosenDate = now.getTime();

        if (curMegj != null) {
            if (curMegj.moveToFirst()) {
                do {
                    boolean aktivitasVolt = false;
                    boolean inaktivitasVolt = false;
                    // Reads by column position, following DATABASE_CREATE_MEGJATSZOTT: 0 _id, 1
                    // TIPUS, 3–6 the week range, 7 JATEKHET, 16 AKTIV. HUZASDATUM is 21; on
                    // upgraded databases the ALTER TABLE also puts it last, at the same position.
                    int curId = curMegj.getInt(0);
                    int curTipus = curMegj.getInt(1);
                    int curEvTol = curMegj.getInt(3);
                    int curHetTol = curMegj.getInt(4);
                    int curEvIg = curMegj.getInt(5);
                    int curHetIg = curMegj.getInt(6);
                    int curJatekHet = curMegj.getInt(7);
                    // Az aktivitás a húzásdátumtól is függ
                    String curHuzasDatum = curMegj.getString(21);
                    String curAktiv = curMegj.getString(16);
                    // The ticket object for the type, from MainActivity, decides whether the range
                    // and draw date are current. JATEKHET 11 or 15 counts as active no matter what
                    // the range is.
                    if (MainActivity.getSzelvenyByType(curTipus).isActive(curEvTol, curHetTol, curEvIg, curHetIg, curHuzasDatum)
                    || (curJatekHet == 11) || (curJatekHet == 15)){
                        aktivitasVolt = true;
                    } else{
                        inaktivitasVolt = true;
                    }

                    // A row is written only when its stored status differs from the computed one,
                    // so unchanged tickets cause no database writes.
                    if (aktivitasVolt && curAktiv.equals("Inaktív")) {
                        updateMegjatszottRecStatus(curId, "Aktív");
                    }
                    if (inaktivitasVolt && curAktiv.equals("Aktív")) {
                        updateMegjatszottRecStatus(curId, "Inaktív");
                    }
                    if ((aktivitasVolt == inaktivitasVolt) || (!aktivitasVolt && !inaktivitasVolt)) {
                        Log.d(LOG_TAG, "***** LOG: curMegj hiba volt " + aktivitasVolt + " " + inaktivitasVolt);
                    }
                } while (curMegj.moveToNext());
            }
            // The cursor is closed only after the loop has finished every row.
            curMegj.close();
        }
    }

    /**
     * Returns the scoring results with the most hits first, then newest year and week.
     * getNyertesSorokJava returns this cursor once ELEMENT has been refilled.
     */
    public Cursor getAllElement () {
        return db.rawQuery("SELECT * from ELEMENT ORDER BY TALALAT DESC, EV DESC, HET DESC", null);
    }

    /**
     * Clears the scratch table. getNyertesSorokJava calls it first so each returned cursor shows
     * only the latest evaluation.
     */
    public void emptyElement() {
        db.execSQL("Delete from ELEMENT");
    }

    /**
     * Adds one scored draw to ELEMENT. The numbers fill NYERO1 upward in list order, so the list
     * can hold at most seven entries, the number of NYERO columns.
     */
    public long insertElement (int RecId, int mEv, int mHet, int Talalat, String TalalatSzov, String Nyeremeny, ArrayList<Integer> mNyero, String HuzasDatum) {

        ContentValues initialValues = new ContentValues();

        initialValues.put("RECID", RecId);
        initialValues.put("EV", mEv);
        initialValues.put("HET", mHet);
        initialValues.put("TALALAT", Talalat);
        initialValues.put("TALALATSZOV", TalalatSzov);
        initialValues.put("NYEREMENY", Nyeremeny);
        initialValues.put("HUZASDATUM", HuzasDatum);

        // Column names are built from the position in the list: item 0 goes to NYERO1 and item 6
        // to NYERO7. Unused columns stay NULL, which that table allows.
        for (int i = 0; i < mNyero.size(); i++) {
            int tag = i+1;
            initialValues.put("NYERO" + tag, mNyero.get(i));
        }

        return db.insert("ELEMENT", null, initialValues);
    }


    /**
     * Számított nyertes hetek listája azonosításhoz
     */

    public Cursor getNyertesSorokJava(int tipus, int egyEv, int egyHet, int utolsoEv, int utolsoHet, int[] szamok) {
        // Range form. A limit of -1 makes types 5 and 6 use the explicit start-to-end week query.
        return getNyertesSorokJava(tipus, egyEv, egyHet, utolsoEv, utolsoHet, szamok, -1, "1999.09.09.");
    }

    /**
     * Limit form. The end year and week are 0, so for types 7–9 egyEv never equals utolsoEv and
     * the LIMIT query is chosen.
     */
    public Cursor getNyertesSorokJava(int tipus, int egyEv, int egyHet, int limitHetekSzama, int[] szamok) {
        return getNyertesSorokJava(tipus, egyEv, egyHet, 0, 0, szamok, limitHetekSzama, "1999.09.09.");
    }

    /**
     * Limit form with a draw date. For Euro, a real date with a limit from 0 to 4 selects the
     * single-draw query.
     */
    public Cursor getNyertesSorokJava(int tipus, int egyEv, int egyHet, int limitHetekSzama, int[] szamok, String huzasDatum) {
        return getNyertesSorokJava(tipus, egyEv, egyHet, 0, 0, szamok, limitHetekSzama, huzasDatum);
    }

    /**
     * Scores the ticket numbers in szamok against the draws selected by range or limit. Each draw
     * that wins a prize goes into ELEMENT, and a cursor over all of ELEMENT is returned. For Euro,
     * szamok must hold at least seven numbers: five A numbers, then two B numbers.
     */
    public Cursor getNyertesSorokJava(int tipus, int egyEv, int egyHet, int utolsoEv, int utolsoHet, int[] szamok, int limitHetekSzama, String huzasDatum) {
        String query = "";
        String[] queryArgs = null;
        ArrayList<Integer> eurosokA = new ArrayList<Integer>();
        ArrayList<Integer> eurosokB = new ArrayList<Integer>();
        ArrayList<Integer> mNyero = new ArrayList<Integer>();
        ArrayList<Integer> euroB = new ArrayList<Integer>();
        // Splits the Euro ticket: positions 0–4 are matched against the A column group, positions
        // 5–6 against the B pair.
        if (tipus == 9) {
            for (int i = 0; i < 5; i++) {
                eurosokA.add(szamok[i]);
            }
            for (int i = 5; i < 7; i++) {
                eurosokB.add(szamok[i]);
            }
        }
        // 5-nél nagyobb limit (a 10000 kivételével) 520 hétre korlátozva
        if ((limitHetekSzama > 5) && (limitHetekSzama != 10000)) limitHetekSzama = 520;
        // Reopens the database when needed, because ELEMENT has to be cleared and refilled before
        // the query.
        if ((db == null) || (!db.isOpen())) open();
        // Clearing comes before the query, so a draw range with no winning draws still returns an
        // empty, current ELEMENT cursor.
        emptyElement();
        switch (tipus) {
            case 5: {
                // A negative limit selects the closed range: the first clause keeps weeks from
                // (egyEv, egyHet) on, the second keeps weeks up to (utolsoEv, utolsoHet). For
                // example, 2023 week 50 to 2024 week 3 selects 2023 weeks 50–52 and 2024 weeks
                // 1–3.
                if (limitHetekSzama < 0) {
                    query = "SELECT * FROM OTOS WHERE " +
                            "((ev = " + egyEv + " AND het >= " + egyHet + ") OR ev > " + egyEv + ") AND " +
                            "((ev = " + utolsoEv + " AND het <= " + utolsoHet + ") OR ev < " + utolsoEv + ");";
                } else {
                    // Limit form: the first limitHetekSzama draws from the start week onward,
                    // oldest first.
                    query = "SELECT * FROM OTOS WHERE " +
                            "((ev = " + egyEv + " AND het >= " + egyHet + ") OR " +
                            "ev > " + egyEv + ") ORDER BY HUZASDATUM ASC LIMIT " + limitHetekSzama + " ;";
                }
                break;
            }
            case 6: {
                if (limitHetekSzama < 0) {
                    query = "SELECT * FROM HATOS WHERE " +
                            "((ev = " + egyEv + " AND het >= " + egyHet + ") OR ev > " + egyEv + ") AND " +
                            "((ev = " + utolsoEv + " AND het <= " + utolsoHet + ") OR ev < " + utolsoEv + ");";
                } else {
                    query = "SELECT * FROM HATOS WHERE " +
                            "((ev = " + egyEv + " AND het >= " + egyHet + ") OR " +
                            "ev > " + egyEv + ") ORDER BY HUZASDATUM ASC LIMIT " + limitHetekSzama + " ;";
                }
                break;
            }
            case 7: {
                // For HETES and JOKER, the range or limit query is chosen by whether start and end
                // years are equal, not by the sign of the limit.
                if (egyEv == utolsoEv) {
                    query = "SELECT * FROM HETES WHERE " +
                            "((ev = " + egyEv + " AND het >= " + egyHet + ") OR ev > " + egyEv + ") AND " +
                            "((ev = " + utolsoEv + " AND het <= " + utolsoHet + ") OR ev < " + utolsoEv + ");";
                } else {
                    query = "SELECT * FROM HETES WHERE " +
                            "((ev = " + egyEv + " AND het >= " + egyHet + ") OR " +
                            "ev > " + egyEv + ") ORDER BY HUZASDATUM ASC LIMIT " + limitHetekSzama + " ;";
                }
                break;
            }
            case 8: {
                if (egyEv == utolsoEv) {
                    query = "SELECT * FROM JOKER WHERE " +
                            "((ev = " + egyEv + " AND het >= " + egyHet + ") OR ev > " + egyEv + ") AND " +
                            "((ev = " + utolsoEv + " AND het <= " + utolsoHet + ") OR ev < " + utolsoEv + ");";
                } else {
                    query = "SELECT * FROM JOKER WHERE " +
                            "((ev = " + egyEv + " AND het >= " + egyHet + ") OR " +
                            "ev > " + egyEv + ") ORDER BY HUZASDATUM ASC LIMIT " + limitHetekSzama + " ;";
                }
                break;
            }
            case 9: {
                // A real date with a limit from 0 to 4 means "this one draw". The date is bound as
                // a ? argument and must match the stored text exactly, trailing dot included.
                if (!huzasDatum.equals(defaultEuroHuzasdatum) && (limitHetekSzama < 5) && (limitHetekSzama >= 0)) {
                    // ilyenkor az egyEv, egyHet, húzásdátum van (fix)
                    query = "SELECT * FROM EURO WHERE " +
                            "(ev = " + egyEv + " AND het = " + egyHet + " AND huzasdatum = ?);";
                    queryArgs = new String[]{huzasDatum};
                } else {
                    if (egyEv == utolsoEv) {
                        query = "SELECT * FROM EURO WHERE " +
                                "((ev = " + egyEv + " AND het >= " + egyHet + ") OR ev > " + egyEv + ") AND " +
                                "((ev = " + utolsoEv + " AND het <= " + utolsoHet + ") OR ev < " + utolsoEv + ");";
                    } else {
                        // Starts up to 2022 week 12 use the limit as given. A later start, or the
                        // 520 cap, doubles it. For example, a start in 2023 with limit 4 gives
                        // LIMIT 8, and 520 gives LIMIT 1040.
                        if ((egyEv <= 2022) && (egyEv != 2022 || egyHet <= 12) && (limitHetekSzama != 520)) {
                            query = "SELECT * FROM EURO WHERE " +
                                    "((ev = " + egyEv + " AND het >= " + egyHet + ") OR " +
                                    "ev > " + egyEv + ") ORDER BY HUZASDATUM ASC LIMIT " + limitHetekSzama + " ;";
                        } else {  // 2022. 12. hete után, illetve 520-as limitnél kétszeres limit
                            query = "SELECT * FROM EURO WHERE " +
                                    "((ev = " + egyEv + " AND het >= " + egyHet + ") OR " +
                                    "ev > " + egyEv + ") ORDER BY HUZASDATUM ASC LIMIT " + (limitHetekSzama * 2) + " ;";
                        }
                    }
                }
                break;
            }
        }
        // queryArgs is non-null only for the single-draw Euro query; the other queries have their
        // values written into the SQL text.
        Cursor cur = db.rawQuery(query, queryArgs);
        int nyeroev;
        int nyerohet;

        switch (tipus) {
            case 5: {
                if (cur != null) {
                    if (cur.moveToFirst()) {
                        do {
                            // Columns follow DATABASE_CREATE_OTOS: 3 is the date, 12–16 the five
                            // numbers, and the prize amounts sit at 5, 7, 9 and 11.
                            String valodiHuzasDatum = cur.getString(3);
                            mNyero.clear();
                            mNyero.add(cur.getInt(12));
                            mNyero.add(cur.getInt(13));
                            mNyero.add(cur.getInt(14));
                            mNyero.add(cur.getInt(15));
                            mNyero.add(cur.getInt(16));
                            String TalalatSzov = "";
                            String Nyeremeny = "";

                            int talalat = 0;
                            // Compares every drawn number with every ticket number and counts
                            // equal pairs. For example, draw 3 7 15 22 40 against ticket 7 8 22 40
                            // 41 gives 3 hits.
                            for (int i = 0; i < mNyero.size(); i++) {
                                for (int j = 0; j < szamok.length; j++) {
                                    if (mNyero.get(i) == szamok[j]) {
                                        talalat++;
                                    }
                                }
                            }

                            // The count picks the prize column: 2 reads 11 (KETTOTALFT), 3 reads
                            // 9, 4 reads 7, and 5 reads 5 (OTTALFT).
                            switch (talalat) {
                            case 2: {
                                TalalatSzov = "kettes";
                                Nyeremeny = cur.getString(11);
                                break;
                            }
                            case 3: {
                                TalalatSzov = "hármas";
                                Nyeremeny = cur.getString(9);
                                break;
                            }
                            case 4: {
                                TalalatSzov = "négyes";
                                Nyeremeny = cur.getString(7);
                                break;
                            }
                            case 5: {
                                TalalatSzov = "ötös";
                                Nyeremeny = cur.getString(5);
                                break;
                            }
                        }
                            // Fewer than two hits wins nothing and is not stored.
                            if (talalat >= 2) {
                                // A rekord azonosítója, az év, hét; találat száma, találat szöveg, nyeremény, 5 db lottó szám, húzásdátum
                                insertElement(cur.getInt(0), cur.getInt(1), cur.getInt(2), talalat, TalalatSzov, Nyeremeny, mNyero, valodiHuzasDatum);
                            }
                        } while (cur.moveToNext());
                    }
                }
                break;
            }
            case 6: {
                if (cur != null) {
                    if (cur.moveToFirst()) {
                        do {
                            // HATOS layout: 0 _id, 1 year, 2 week, 3 date. Numbers are read from
                            // 14–19; NYERO7 at 20 is not compared.
                            int rsz = cur.getInt(0);
                            nyeroev = cur.getInt(1);
                            nyerohet = cur.getInt(2);
                            String valodiHuzasDatum = cur.getString(3);
                            mNyero.clear();
                            mNyero.add(cur.getInt(14));
                            mNyero.add(cur.getInt(15));
                            mNyero.add(cur.getInt(16));
                            mNyero.add(cur.getInt(17));
                            mNyero.add(cur.getInt(18));
                            mNyero.add(cur.getInt(19));
                            String TalalatSzov = "";
                            String Nyeremeny = "";

                            int talalat = 0;
                            for (int i = 0; i < mNyero.size(); i++) {
                                for (int j = 0; j < szamok.length; j++) {
                                    if (mNyero.get(i) == szamok[j]) {
                                        talalat++;
                                    }
                                }
                            }

                            // Prize columns per count: 3 reads 13, 4 reads 11, 5 reads 9, and 6
                            // reads 5 (HATTALFT). The OT_1 columns at 6–7 are not read here.
                            switch (talalat) {
                                case 3: {
                                    TalalatSzov = "hármas";
                                    Nyeremeny = cur.getString(13);
                                    break;
                                }
                                case 4: {
                                    TalalatSzov = "négyes";
                                    Nyeremeny = cur.getString(11);
                                    break;
                                }
                                case 5: {
                                    TalalatSzov = "ötös";
                                    Nyeremeny = cur.getString(9);
                                    break;
                                }
                                case 6: {
                                    TalalatSzov = "hatos";
                                    Nyeremeny = cur.getString(5);
                                    break;
                                }
                            }
                            // HATOS stores only results of three or more hits.
                            if (talalat >= 3) {
                                // A rekord azonosítója, az év, hét; találat száma, találat szöveg, nyeremény, 6 db lottó szám, húzásdátum
                                insertElement(rsz, nyeroev, nyerohet, talalat, TalalatSzov, Nyeremeny, mNyero, valodiHuzasDatum);
                            }
                        } while (cur.moveToNext());
                    }
                }
                break;
            }
            case 7: {
                if (cur != null) {
                    if (cur.moveToFirst()) {
                        do {
                            int rsz = cur.getInt(0);
                            nyeroev = cur.getInt(1);
                            nyerohet = cur.getInt(2);
                            String valodiHuzasDatum = cur.getString(3);
                            mNyero.clear();
                            // HETES columns 12–18 are the NYEROG row and 19–25 the NYEROK row.
                            // Both go into one 14-item list and are then scored as two separate
                            // rows.
                            mNyero.add(cur.getInt(12));
                            mNyero.add(cur.getInt(13));
                            mNyero.add(cur.getInt(14));
                            mNyero.add(cur.getInt(15));
                            mNyero.add(cur.getInt(16));
                            mNyero.add(cur.getInt(17));
                            mNyero.add(cur.getInt(18));
                            mNyero.add(cur.getInt(19));
                            mNyero.add(cur.getInt(20));
                            mNyero.add(cur.getInt(21));
                            mNyero.add(cur.getInt(22));
                            mNyero.add(cur.getInt(23));
                            mNyero.add(cur.getInt(24));
                            mNyero.add(cur.getInt(25));
                            ArrayList<Integer> mNyeroP = new ArrayList<Integer>();
                            String Nyeremeny = "";
                            int talalat1 = 0;
                            int talalat2 = 0;

                            // Positions 0–6 of the list are the first row, positions 7–13 the
                            // second. Each row gets its own hit count against the same ticket
                            // numbers.
                            for (int i = 0; i < 7; i++) {
                                for (int j = 0; j < szamok.length; j++) {
                                    if (mNyero.get(i) == szamok[j]) {
                                        talalat1++;
                                    }
                                }
                            }

                            for (int i = 7; i < 14; i++) {
                                for (int j = 0; j < szamok.length; j++) {
                                    if (mNyero.get(i) == szamok[j]) {
                                        talalat2++;
                                    }
                                }
                            }

                            String TalalatSzov;
                            // Both rows use the same prize columns: 4 reads 11, 5 reads 9, 6 reads
                            // 7, and 7 reads 5 (HETTALFT). Fewer than four hits gives empty texts.
                            switch (talalat1) {
                                case 4: {
                                    TalalatSzov = "négyes";
                                    Nyeremeny = cur.getString(11);
                                    break;
                                }
                                case 5: {
                                    TalalatSzov = "ötös";
                                    Nyeremeny = cur.getString(9);
                                    break;
                                }
                                case 6: {
                                    TalalatSzov = "hatos";
                                    Nyeremeny = cur.getString(7);
                                    break;
                                }
                                case 7: {
                                    TalalatSzov = "hetes";
                                    Nyeremeny = cur.getString(5);
                                    break;
                                }

                                default: {
                                    TalalatSzov = "";
                                    Nyeremeny ="";
                                    break;
                                }
                            }
                            // A második (kézi) sor értékelése
                            String TalalatSzov2;
                            String Nyeremeny2;
                            switch (talalat2) {
                                case 4: {
                                    TalalatSzov2 = "négyes";
                                    Nyeremeny2 = cur.getString(11);
                                    break;
                                }
                                case 5: {
                                    TalalatSzov2 = "ötös";
                                    Nyeremeny2 = cur.getString(9);
                                    break;
                                }
                                case 6: {
                                    TalalatSzov2 = "hatos";
                                    Nyeremeny2 = cur.getString(7);
                                    break;
                                }
                                case 7: {
                                    TalalatSzov2 = "hetes";
                                    Nyeremeny2 = cur.getString(5);
                                    break;
                                }
                                default: {
                                    TalalatSzov2 = "";
                                    Nyeremeny2 = "";
                                    break;
                                }
                            }

                            // Each winning row is stored separately with only its own seven
                            // numbers, so one draw can add two ELEMENT rows with the same RECID.
                            if (talalat1 >= 4) {
                                mNyeroP.clear();
                                for (int i = 0; i < 7; i++) {
                                    mNyeroP.add(mNyero.get(i));
                                }
                                insertElement(rsz, nyeroev, nyerohet, talalat1, TalalatSzov, Nyeremeny, mNyeroP, valodiHuzasDatum);
                            }
                            if (talalat2 >= 4) {
                                mNyeroP.clear();
                                for (int i = 7; i < 14; i++) {
                                    mNyeroP.add(mNyero.get(i));
                                }
                                insertElement(rsz, nyeroev, nyerohet, talalat2, TalalatSzov2, Nyeremeny2, mNyeroP, valodiHuzasDatum);
                            }
                        } while (cur.moveToNext());
                    }
                }
                break;
            }
            case 8: {
                if (cur!= null) {
                    if (cur.moveToFirst()) {
                        int rsz;
                        do {
                            mNyero.clear();
                            rsz = cur.getInt(0);
                            nyeroev = cur.getInt(1);
                            nyerohet = cur.getInt(2);
                            // JOKER digits are read from columns 14–19 in draw order. The
                            // positional check below depends on that order.
                            mNyero.add(cur.getInt(14));
                            mNyero.add(cur.getInt(15));
                            mNyero.add(cur.getInt(16));
                            mNyero.add(cur.getInt(17));
                            mNyero.add(cur.getInt(18));
                            mNyero.add(cur.getInt(19));
                            String valodiHuzasDatum = cur.getString(3);

                            String TalalatSzov = "";
                            String Nyeremeny = "";

                            // Joker: a számsor végétől, helyben egyező számjegyek adják a találatot (legalább 2)
                            int talalat = 0;
                            // The chain starts from the last two digits, and each mismatch stops
                            // it. For example, draw 9 2 3 4 5 6 against ticket 1 2 3 4 5 6 matches
                            // at positions 5 and 4 (2 hits), then 3, 2 and 1 (5 hits), then fails
                            // at 0, so the result stays 5.
                            if (mNyero.get(4) == szamok[4] && mNyero.get(5) == szamok[5]) {
                                talalat = 2;
                            }
                            if (talalat == 2 && mNyero.get(3) == szamok[3]) {
                                talalat = 3;
                            }
                            if (talalat == 3 && mNyero.get(2) == szamok[2]) {
                                talalat = 4;
                            }
                            if (talalat == 4 && mNyero.get(1) == szamok[1]) {
                                talalat = 5;
                            }
                            if (talalat == 5 && mNyero.get(0) == szamok[0]) {
                                talalat = 6;
                            }

                            // Prize columns: 2 reads 13, 3 reads 11, 4 reads 9, 5 reads 7, and 6
                            // reads 5 (HATTALFT).
                            switch (talalat) {
                                case 2: {
                                    TalalatSzov = "kettes";
                                    Nyeremeny = cur.getString(13);
                                    break;
                                }
                                case 3: {
                                    TalalatSzov = "hármas";
                                    Nyeremeny = cur.getString(11);
                                    break;
                                }
                                case 4: {
                                    TalalatSzov = "négyes";
                                    Nyeremeny = cur.getString(9);
                                    break;
                                }
                                case 5: {
                                    TalalatSzov = "ötös";
                                    Nyeremeny = cur.getString(7);
                                    break;
                                }
                                case 6: {
                                    TalalatSzov = "hatos";
                                    Nyeremeny = cur.getString(5);
                                    break;
                                }
                            }
                            if (talalat >= 2) {
                                insertElement(rsz, nyeroev, nyerohet, talalat, TalalatSzov, Nyeremeny, mNyero, valodiHuzasDatum);
                            }
                        } while (cur.moveToNext());
                    }
                }
                break;
            }
            case 9: {
                if (cur!= null) {
                    if (cur.moveToFirst()) {
                        int rsz;
                        do {
                            int talalat = 0;
                            int talalatB = 0;
                            rsz = cur.getInt(0);
                            nyeroev = cur.getInt(1);
                            nyerohet = cur.getInt(2);
                            mNyero.clear();
                            // EURO layout: 40–44 are the A numbers and 45–46 the B numbers. Each
                            // tier has three columns (count, a second count, amount) from 4 to 39,
                            // and the 2+2 group sits between 3+2 and 3+1.
                            mNyero.add(cur.getInt(40));
                            mNyero.add(cur.getInt(41));
                            mNyero.add(cur.getInt(42));
                            mNyero.add(cur.getInt(43));
                            mNyero.add(cur.getInt(44));
                            euroB.clear();
                            euroB.add(cur.getInt(45));
                            euroB.add(cur.getInt(46));
                            String valodiHuzasDatum = cur.getString(3);

                            String TalalatSzov = "";
                            String Nyeremeny = "";

                            // A hits and B hits are counted separately, because the prize depends
                            // on the pair, for example 3 A hits and 1 B hit.
                            for (int i = 0; i < mNyero.size(); i++) {
                                for (int j = 0; j < eurosokA.size(); j++) {
                                    if (mNyero.get(i) == eurosokA.get(j)) {
                                        talalat += 1;
                                    }
                                }
                            }
                            // B mező
                            for (int i = 0; i < euroB.size(); i++) {
                                for (int j = 0; j < eurosokB.size(); j++) {
                                    if (euroB.get(i) == eurosokB.get(j)) {
                                        talalatB += 1;
                                    }
                                }
                            }
                            // Only the listed pairs give a prize. Combinations such as 1+0, 1+1
                            // and 2+0 leave TalalatSzov empty. 5+1 and 5+2 read the Euro amount
                            // columns 9 and 6; the other pairs read forint amounts.
                            switch (talalat) {
                                case 1: {
                                    if (talalatB == 2) {
                                        TalalatSzov = "1+2";
                                        Nyeremeny = "nettó " + cur.getString(36) + " Ft.";
                                    }
                                    break;
                                }
                                case 2: {
                                    if (talalatB == 1) {
                                        TalalatSzov = "2+1";
                                        Nyeremeny = "nettó " + cur.getString(39) + " Ft.";
                                    }
                                    if (talalatB == 2) {
                                        TalalatSzov = "2+2";
                                        Nyeremeny = "nettó " + cur.getString(27) + " Ft.";
                                    }
                                    break;
                                }
                                case 3: {
                                    if (talalatB == 0) {
                                        TalalatSzov = "3+0";
                                        Nyeremeny = "nettó " + cur.getString(33) + " Ft.";
                                    }
                                    if (talalatB == 1) {
                                        TalalatSzov = "3+1";
                                        Nyeremeny = "nettó " + cur.getString(30) + " Ft.";
                                    }
                                    if (talalatB == 2) {
                                        TalalatSzov = "3+2";
                                        Nyeremeny = "nettó " + cur.getString(24) + " Ft.";
                                    }
                                    break;
                                }
                                case 4: {
                                    if (talalatB == 0) {
                                        TalalatSzov = "4+0";
                                        Nyeremeny = "nettó " + cur.getString(21) + " Ft.";
                                    }
                                    if (talalatB == 1) {
                                        TalalatSzov = "4+1";
                                        Nyeremeny = "nettó " + cur.getString(18) + " Ft.";
                                    }
                                    if (talalatB == 2) {
                                        TalalatSzov = "4+2";
                                        Nyeremeny = "nettó " + cur.getString(15) + " Ft.";
                                    }
                                    break;
                                }
                                case 5: {
                                    if (talalatB == 0) {
                                        TalalatSzov = "5+0";
                                        Nyeremeny = "nettó " + cur.getString(12) + " Ft.";
                                    }
                                    if (talalatB == 1) {
                                        TalalatSzov = "5+1";
                                        Nyeremeny = "bruttó " + cur.getString(9) + " Euro";
                                    }
                                    if (talalatB == 2) {
                                        TalalatSzov = "5+2";
                                        Nyeremeny = "bruttó " + cur.getString(6) + " Euro";
                                    }
                                    break;
                                }
                            }
                            // A non-empty text marks a winning pair. The two B numbers are added
                            // after the five A numbers, so the row fills NYERO1–NYERO7.
                            if (TalalatSzov.length() > 0) {
                                mNyero.add(euroB.get(0));
                                mNyero.add(euroB.get(1));
                                insertElement(rsz, nyeroev, nyerohet, talalat, TalalatSzov, Nyeremeny, mNyero, valodiHuzasDatum);
                            }
                        } while (cur.moveToNext());
                    }
                }
                break;
            }
        }
        // The draw cursor is closed here. Callers only get the ELEMENT cursor built from the rows
        // inserted above.
        cur.close();
        cur = getAllElement();
        return cur;
    }

    /**
     * Legutóbbi Otos lekérése
     */

    public Cursor getLastOtosRecord() {

        // Picks the draw whose HUZASDATUM equals the table's text maximum, which works because
        // stored dates sort as "yyyy.MM.dd." text. The first column is a label such as "2024.5.
        // hét".
        String query = "select " +
                "ev||'.'||het||'. hét' het, nyero1, nyero2, nyero3, nyero4, nyero5, " +
                "OTTALDB, NEGYTALDB, HAROMTALDB, KETTOTALDB, " +
                "OTTALFT, NEGYTALFT, HAROMTALFT, KETTOTALFT, HUZASDATUM " +
                "from otos where huzasdatum = (SELECT max(huzasdatum) FROM otos)";
        Cursor mCursor = db.rawQuery(query, null);
        return mCursor;

    }

    /**
     * Legutóbbi Hatos lekérése
     */

    public Cursor getLastHatosRecord() {

        // Latest HATOS draw: label, six numbers, then the counts and amounts for 6, 5, 4 and 3
        // hits, and the date last.
        String query = "select " +
                "ev||'.'||het||'. hét' het, nyero1, nyero2, nyero3, nyero4, nyero5, nyero6, " +
                "HATTALDB, OTTALDB, NEGYTALDB, HAROMTALDB, " +
                "HATTALFT, OTTALFT, NEGYTALFT, HAROMTALFT, HUZASDATUM " +
                "from hatos where huzasdatum = (SELECT max(huzasdatum) FROM hatos)";
        Cursor mCursor = db.rawQuery(query, null);
        return mCursor;

    }

    /**
     * Legutóbbi Hetes lekérése
     */

    public Cursor getLastHetesRecord() {

        // Latest HETES draw with both seven-number rows, then counts and amounts for 7 down to 4
        // hits, and the date last.
        String query = "select " +
                "ev||'.'||het||'. hét' het, nyerog1, nyerog2, nyerog3, nyerog4, nyerog5, nyerog6, nyerog7, " +
                "nyerok1, nyerok2, nyerok3, nyerok4, nyerok5, nyerok6, nyerok7," +
                "HETTALDB, HATTALDB, OTTALDB, NEGYTALDB, " +
                "HETTALFT, HATTALFT, OTTALFT, NEGYTALFT, HUZASDATUM " +
                "from hetes where huzasdatum = (SELECT max(huzasdatum) FROM hetes)";
        Cursor mCursor = db.rawQuery(query, null);
        return mCursor;
    }

    /**
     * Legutóbbi Joker lekérése
     */

    public Cursor getLastJokerRecord() {

        // Latest JOKER draw: six digits, then counts and amounts for 6 down to 2 hits.
        String query = "select " +
                "ev||'.'||het||'. hét' het, nyero1, nyero2, nyero3, nyero4, nyero5, nyero6," +
                "HATTALDB, OTTALDB, NEGYTALDB, HAROMTALDB, KETTOTALDB, " +
                "HATTALFT, OTTALFT, NEGYTALFT, HAROMTALFT, KETTOTALFT, HUZASDATUM " +
                "from joker where huzasdatum = (SELECT max(huzasdatum) FROM joker)";
        Cursor mCursor = db.rawQuery(query, null);
        return mCursor;

    }

    /**
     * Legutóbbi Euro lekérése
     */

    public Cursor getLastEuroRecord() {

        // Latest EURO draw. Each tier contributes three columns in the stored tier order. If the
        // latest date had two stored rows, both would be returned.
        String query = "select " +
                "ev||'.'||het||'. hét' het, nyeroA1, nyeroA2, nyeroA3, nyeroA4, nyeroA5, nyeroB1, nyeroB2,"+
                "_5_2TALDB, _5_2TALDBHUN, _5_2TALEUR, " +
                "_5_1TALDB, _5_1TALDBHUN, _5_1TALEUR, " +
                "_5_0TALDB, _5_0TALDBHUN, _5_0TALFT, " +
                "_4_2TALDB, _4_2TALDBHUN, _4_2TALFT, " +
                "_4_1TALDB, _4_1TALDBHUN, _4_1TALFT, " +
                "_4_0TALDB, _4_0TALDBHUN, _4_0TALFT, " +
                "_3_2TALDB, _3_2TALDBHUN, _3_2TALFT, " +
                "_2_2TALDB, _2_2TALDBHUN, _2_2TALFT, " +
                "_3_1TALDB, _3_1TALDBHUN, _3_1TALFT, " +
                "_3_0TALDB, _3_0TALDBHUN, _3_0TALFT, " +
                "_1_2TALDB, _1_2TALDBHUN, _1_2TALFT, " +
                "_2_1TALDB, _2_1TALDBHUN, _2_1TALFT, " +
                "HUZASDATUM " +
                "from euro where huzasdatum = (SELECT max(huzasdatum) FROM euro)";
        Cursor mCursor = db.rawQuery(query, null);
        return mCursor;

    }

    /**
     * Van-e 2022. 12. hete utáni EURO szelvény alapértelmezett (1999.09.09.) húzásdátummal
     */
    public boolean vanHibasanTaroltMegjatszottSzelveny() {
        // Looks for Euro tickets that start after 2022 week 12 but still carry the no-date marker.
        // Week 13 of 2022 or any later year qualifies; week 12 of 2022 does not.
        String query="SELECT * from MEGJATSZOTT where (tipus = 9 AND " +
                "((evtol = 2022 AND hettol > 12) OR (evtol > 2022)) AND " +
                "huzasdatum = '1999.09.09.');";
        Cursor mCursor = db.rawQuery(query, null);
        boolean result = false;
        // Only whether any row matched matters; the rows themselves are not read.
        if (mCursor.getCount()>0) {
            result = true;
        }
        mCursor.close();
        return result;
    }

    /**
     * Writes one fixed HATOS week through replace. The (EV, HET) key means repeated calls
     * overwrite that same row. The amounts are stored as the given text, spaces included.
     */
    public void InsertOneRecordManualyForBCP() {
        ContentValues initialValues = new ContentValues();

        initialValues.put("EV", "2017");
        initialValues.put("HET", "52");
        initialValues.put("HUZASDATUM", "2018.01.01");
        initialValues.put("HATTALDB", "1");
        initialValues.put("HATTALFT", "733 478 200");
        initialValues.put("OT_1TALDB", "0");
        initialValues.put("OT_1TALFT", "0");
        initialValues.put("OTTALDB", "87");
        initialValues.put("OTTALFT", "224 985");
        initialValues.put("NEGYTALDB", "3611");
        initialValues.put("NEGYTALFT", "5 420");
        initialValues.put("HAROMTALDB", "55 228");
        initialValues.put("HAROMTALFT", "1 380");
        initialValues.put("NYERO1", "4");
        initialValues.put("NYERO2", "11");
        initialValues.put("NYERO3", "13");
        initialValues.put("NYERO4", "22");
        initialValues.put("NYERO5", "26");
        initialValues.put("NYERO6", "30");
        initialValues.put("NYERO7", "0");
        // The replace result, a row ID or -1, appears only in the log line.
        Log.d(LOG_TAG,"*** LOG: InsertOneRecordManualyForBCP hatos 2017.52. hét pótlás" + db.replace("HATOS", null, initialValues));

    }

    /**
     * Removes the EURO rows with one hard-coded draw date, so that draw can be downloaded and
     * inserted again.
     */
    public void deleteLastRecordForTesting() {
        String query = "delete from euro where huzasdatum = '2022.04.29.';";
        db.execSQL(query);
    }

    /**
     * Opens and versions the database file for the adapter. Static, so it holds no reference to
     * the outer adapter.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        Context ctx;

        /**
         * Constructor
         *
         * @param context
         */
        DatabaseHelper(Context context) {
            // The name and DB_VER decide which file is opened and whether onUpgrade runs. The null
            // factory means SQLite's default cursors are used.
            super(context, DB_NAME, null, DB_VER);
            ctx = context;
        }

        /**
         * A táblákat itt nem hozza létre
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * Change the database
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {   // Ez a verzió az új "Euro" táblát hozza létre

            // Logs both versions, so upgrade paths can be traced in the log.
            Log.d(LOG_TAG, "*** DB Script: onUpgrade van, oldVersion / newVersion" + oldVersion + " / " + newVersion);

            // Only upgrades are handled. An equal or lower version skips the switch entirely.
            if (newVersion > oldVersion) {
                switch (oldVersion) {
                    // From version 1: creates EURO and adds HUZASDATUM to MEGJATSZOTT and ELEMENT.
                    // SQLite accepts adding a NOT NULL column only with a non-null default, so
                    // existing rows get the marker date.
                    case 1: {
                        try {
                            db.execSQL(DATABASE_CREATE_EURO);
                            db.execSQL("ALTER TABLE MEGJATSZOTT ADD COLUMN HUZASDATUM DATE not null DEFAULT '1999.09.09.'");
                            db.execSQL("ALTER TABLE ELEMENT ADD COLUMN HUZASDATUM DATE not null DEFAULT '1999.09.09.'");
                            db.setVersion(newVersion);
                        } catch (Exception e) {
                            Log.d(LOG_TAG,"*** DB Script: onUpgrade Exception=" + e.getMessage());
                        }
                        break;
                    }
                    case 2: {
                        try {
                            // From version 2 the EURO table is dropped and rebuilt, so any Euro
                            // draws stored before are discarded and must be downloaded again.
                            db.execSQL("DROP TABLE IF EXISTS EURO");
                            db.execSQL(DATABASE_CREATE_EURO);
                            db.execSQL("ALTER TABLE MEGJATSZOTT ADD COLUMN HUZASDATUM DATE not null DEFAULT '1999.09.09.'");
                            db.execSQL("ALTER TABLE ELEMENT ADD COLUMN HUZASDATUM DATE not null DEFAULT '1999.09.09.'");
                            db.setVersion(newVersion);
                        } catch (Exception e) {
                            Log.d(LOG_TAG,"*** DB Script: onUpgrade Exception=" + e.getMessage());
                        }
                        break;
                    }
                    // Any other old version only logs; the schema is left as it is.
                    default: {
                        Log.d(LOG_TAG, "*** DB Script: onUpgrade Default ág, HIBA!!!");

                    }
                }
            }

        }
    }
}
