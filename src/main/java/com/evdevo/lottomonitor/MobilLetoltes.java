/*
 * Scrapes the latest draw of five lottery types from the mobile results pages and stores it as a
 * new database record only when it is newer than the last stored draw of that type. Each public
 * GetLast method follows the same path: GetLastMobileLink builds the address, Jsoup downloads the
 * page, the drawn numbers, the year and week, and the col-2 and col-3 table cells are parsed,
 * getMobilHuzasDatumString derives the draw date, and MobileIsNewerThanDb decides whether to
 * insert. The integer type codes 5 to 9 are shared by the link builder, the date lookup and the
 * database query. Every failure is caught inside the method and only logged, so callers get no
 * result or error back.
 */
package com.evdevo.lottomonitor;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MobilLetoltes {
    static final String LOG_TAG = "MobilLetoltes";
    /**
     * Shared grouping formatter for whole counts, e.g. 1234567 becomes "1,234,567" with the
     * grouping separator taken from the default locale. No fraction digits appear, so it is only
     * fed parsed int values.
     */
    static DecimalFormat nf = new DecimalFormat( "###,###,###,###" );
    /**
     * Same grouping as nf, but it keeps up to two fraction digits and drops trailing zeros, e.g.
     * 1234.5 gives "1,234.5" and 1234.0 gives "1,234". Only the two Eurojackpot values parsed as
     * double use it.
     */
    static DecimalFormat nf2 = new DecimalFormat( "###,###,###,###.##" );
    // Mobil oldalorol letoltes
    static final String classNumbersMobile = "numbers"; // nincs szukseg spannel igy az elso olyan amit keresunk
    /**
     * Prefix only: the methods append "2" or "3" to select the col-2 and col-3 table cells. Values
     * from col-2 fill the ny-prefixed strings and values from col-3 fill the n-prefixed ones.
     */
    static final String classTalalatokMobile = "col-";

    /**
     * Type code 5. It reads five numbers and four rows of col-2 and col-3 values, then writes at
     * most one DataOtos record. Any missing element, short list or non-numeric text throws, and
     * the catch block ends the method before the database is touched.
     */
    public static void GetLastOtosFromMobile () {
        int n1,n2,n3,n4,n5,tip;
        String uhd;
        String link="";
        tip = 5;
        try {
            // The same code 5 is later passed to the date lookup and to getLastHuzasByTipus, so
            // all three must agree on the mapping.
            link = GetLastMobileLink(tip);
            // teljes dokumentum letoltese
            Document doc = Jsoup.connect( link ).get();
            // first() gives null when no element has the "numbers" class, and the chained select
            // then throws. The spans come back in document order, so n1 to n5 follow the order
            // shown on the page.
            Elements elements = doc.getElementsByClass(classNumbersMobile).first().select("span");
            n1 = Integer.parseInt(elements.get(0).text());
            n2 = Integer.parseInt(elements.get(1).text());
            n3 = Integer.parseInt(elements.get(2).text());
            n4 = Integer.parseInt(elements.get(3).text());
            n5 = Integer.parseInt(elements.get(4).text());

            String evHetString = doc.select("span.week").first().text();
            // All non-digits are removed. The first four digits are the year and the rest the
            // week, e.g. "202314" gives week 14.
            String lastEvHetString = evHetString.replaceAll("[^0-9]*","");
            int lastHet = Integer.parseInt(lastEvHetString.substring(4));
            // The year is read from the first four characters of the raw text, so that text must
            // begin with the year. This value is the one passed to the date lookup, the record and
            // the newer-than check.
            int lastEv = Integer.parseInt(evHetString.substring(0,4));

            // The four-argument overload receives -1 as the day, so no weekday is passed to the
            // draw-date calculation for this game.
            uhd = getMobilHuzasDatumString(tip,lastEv,lastHet);

            // The strip removes ASCII letters and spaces only, e.g. "12 345 abc" becomes "12345".
            // Dots, commas or other whitespace left in the text make parseInt throw and abort the
            // whole download.
            Elements elements2 = doc.getElementsByClass(classTalalatokMobile+"2");
            // Index 0 is the first col-2 cell on the page and is stored as the five-hit value.
            // Indices 1 to 3 follow as four, three and two, so the page must list the rows
            // top-down in that order.
            String nyTal5 = nf.format(Integer.parseInt(elements2.get(0).text().replaceAll("[a-zA-Z ]","")));
            String nyTal4 = nf.format(Integer.parseInt(elements2.get(1).text().replaceAll("[a-zA-Z ]","")));
            String nyTal3 = nf.format(Integer.parseInt(elements2.get(2).text().replaceAll("[a-zA-Z ]","")));
            String nyTal2 = nf.format(Integer.parseInt(elements2.get(3).text().replaceAll("[a-zA-Z ]","")));

            // The col-3 cells are read the same way and paired by index with the col-2 values,
            // e.g. index 0 gives nTal5 alongside nyTal5.
            Elements elements3 = doc.getElementsByClass(classTalalatokMobile+"3");
            String nTal5 = nf.format(Integer.parseInt(elements3.get(0).text().replaceAll("[a-zA-Z ]","")));
            String nTal4 = nf.format(Integer.parseInt(elements3.get(1).text().replaceAll("[a-zA-Z ]","")));
            String nTal3 = nf.format(Integer.parseInt(elements3.get(2).text().replaceAll("[a-zA-Z ]","")));
            String nTal2 = nf.format(Integer.parseInt(elements3.get(3).text().replaceAll("[a-zA-Z ]","")));

            // Arguments go in year, week, date, then col-2/col-3 pairs from the highest hit class
            // down, then the numbers. Swapping a pair puts values into the wrong columns without
            // any error.
            DataOtos UhdOsszes = new DataOtos( lastEv,lastHet,uhd,nyTal5,nTal5,nyTal4,nTal4,nyTal3,nTal3,nyTal2,nTal2,n1,n2,n3,n4,n5 );

            // The insert method takes a list, so the single scraped draw is wrapped in a
            // one-element list.
            ArrayList<DataOtos> HuzasHOsszes = new ArrayList<>();
            HuzasHOsszes.add(UhdOsszes);

            // database megnyitasa
            DBAdapter_SzerencseMoncsi db = new DBAdapter_SzerencseMoncsi(MainActivity.ctx);
            db.open();
            // The new record is inserted only when its year-week is strictly greater than the
            // stored last draw of this type. Running the method twice in the same week therefore
            // inserts nothing the second time.
            if(MobileIsNewerThanDb(lastEv,lastHet, db.getLastHuzasByTipus(tip))){
                db.insertOtosData(HuzasHOsszes);
                // The debug writer receives only a fixed message. The scraped values themselves
                // are not logged.
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal frissebb, új Ötös DB rekord kiírás történik!");
            }else {
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal sem frissebb, nincs új Ötös DB rekord!");
            }
            db.close();
        } catch (Exception ex) {
            // Only the message is logged. No record is inserted, because the insert comes last in
            // the try block.
            Log.d( LOG_TAG, "*** LOG GetLastRecordFromMobile 5 exception: " + ex.getMessage() );
        }
    }

    /**
     * Type code 6. It parses six numbers and four prize rows, from six hits down to three, and
     * inserts at most one DataHatos record after the same newer-than check as the five-number
     * method.
     */
    public static void GetLastHatosFromMobile () {
        int n1, n2, n3, n4, n5, n6, tip;
        String uhd;
        String link="";
        tip = 6;
        try {
            link = GetLastMobileLink(tip);
            // teljes dokumentum letoltese
            Document doc = Jsoup.connect( link ).get();
            // Six spans are needed. Index 5 fails when fewer are present, and the exception aborts
            // the download.
            Elements elements = doc.getElementsByClass(classNumbersMobile).first().select("span");
            n1 = Integer.parseInt(elements.get(0).text());
            n2 = Integer.parseInt(elements.get(1).text());
            n3 = Integer.parseInt(elements.get(2).text());
            n4 = Integer.parseInt(elements.get(3).text());
            n5 = Integer.parseInt(elements.get(4).text());
            n6 = Integer.parseInt(elements.get(5).text());

            String evHetString = doc.select("span.week").first().text();
            String lastEvHetString = evHetString.replaceAll("[^0-9]*","");
            int lastHet = Integer.parseInt(lastEvHetString.substring(4));
            // As in the five-number method, the year is taken from the raw text, which must start
            // with four digits. Otherwise parseInt throws.
            int lastEv = Integer.parseInt(evHetString.substring(0,4));

            uhd = getMobilHuzasDatumString(tip,lastEv,lastHet);

            // Four col-2 cells map to six, five, four and three hits in page order. No two-hit row
            // is read for this game.
            Elements elements2 = doc.getElementsByClass(classTalalatokMobile+"2");
            String nyTal6 = nf.format(Integer.parseInt(elements2.get(0).text().replaceAll("[a-zA-Z ]","")));
            String nyTal5 = nf.format(Integer.parseInt(elements2.get(1).text().replaceAll("[a-zA-Z ]","")));
            String nyTal4 = nf.format(Integer.parseInt(elements2.get(2).text().replaceAll("[a-zA-Z ]","")));
            String nyTal3 = nf.format(Integer.parseInt(elements2.get(3).text().replaceAll("[a-zA-Z ]","")));

            Elements elements3 = doc.getElementsByClass(classTalalatokMobile+"3");
            String nTal6 = nf.format(Integer.parseInt(elements3.get(0).text().replaceAll("[a-zA-Z ]","")));
            String nTal5 = nf.format(Integer.parseInt(elements3.get(1).text().replaceAll("[a-zA-Z ]","")));
            String nTal4 = nf.format(Integer.parseInt(elements3.get(2).text().replaceAll("[a-zA-Z ]","")));
            String nTal3 = nf.format(Integer.parseInt(elements3.get(3).text().replaceAll("[a-zA-Z ]","")));

            // The literal "0","0" pair sits between the six-hit and five-hit pairs, and a trailing
            // 0 follows the six numbers. No page values are read for those slots.
            DataHatos UhdOsszes = new DataHatos( lastEv,lastHet,uhd,nyTal6,nTal6,"0","0",nyTal5
                    ,nTal5,nyTal4,nTal4,nyTal3,nTal3,n1,n2,n3,n4,n5,n6,0 );

            ArrayList<DataHatos> HuzasHOsszes = new ArrayList<>();
            HuzasHOsszes.add(UhdOsszes);

            // database megnyitasa
            DBAdapter_SzerencseMoncsi db = new DBAdapter_SzerencseMoncsi(MainActivity.ctx);
            db.open();
            // Same strict year-week comparison as the other weekly games, so an equal week never
            // produces a duplicate row.
            if(MobileIsNewerThanDb(lastEv,lastHet, db.getLastHuzasByTipus(tip))){
                db.insertHatosData(HuzasHOsszes);
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal frissebb, új Hatos DB rekord kiírás történik!");
            }else {
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal sem frissebb, nincs új Hatos DB rekord!");
            }
            db.close();

        } catch (Exception ex) {
            Log.d( LOG_TAG, "*** LOG GetLastRecordFromMobile 6 exception: " + ex.getMessage() );
        }
    }

    /**
     * Type code 7. It reads fourteen numbers from the single "numbers" element and four prize rows
     * named from 14 down to 11, then inserts at most one DataHetes record.
     */
    public static void GetLastHetesFromMobile() {
        int n1, n2, n3, n4, n5, n6, n7, n8, n9, n10, n11, n12, n13, n14, tip;
        String uhd;
        String link = "";
        tip = 7;
        try {
            link = GetLastMobileLink(tip);
            // teljes dokumentum letoltese
            Document doc = Jsoup.connect( link ).get();
            // All fourteen numbers come from one list of spans in document order. The first seven
            // and the last seven are not read from separate elements.
            Elements elements = doc.getElementsByClass( classNumbersMobile ).first().select("span");
            n1 = Integer.parseInt( elements.get( 0 ).text() );
            n2 = Integer.parseInt( elements.get( 1 ).text() );
            n3 = Integer.parseInt( elements.get( 2 ).text() );
            n4 = Integer.parseInt( elements.get( 3 ).text() );
            n5 = Integer.parseInt( elements.get( 4 ).text() );
            n6 = Integer.parseInt( elements.get( 5 ).text() );
            n7 = Integer.parseInt( elements.get( 6 ).text() );
            n8 = Integer.parseInt( elements.get( 7 ).text() );
            n9 = Integer.parseInt( elements.get( 8 ).text() );
            n10 = Integer.parseInt( elements.get( 9 ).text() );
            n11 = Integer.parseInt( elements.get( 10 ).text() );
            n12 = Integer.parseInt( elements.get( 11 ).text() );
            n13 = Integer.parseInt( elements.get( 12 ).text() );
            n14 = Integer.parseInt( elements.get( 13 ).text() );

            String evHetString = doc.select("span.week").first().text();
            String lastEvHetString = evHetString.replaceAll("[^0-9]*","");
            int lastHet = Integer.parseInt(lastEvHetString.substring(4));
            int lastEv = Integer.parseInt(evHetString.substring(0,4));

            uhd = getMobilHuzasDatumString(tip,lastEv,lastHet);

            // Index 0 to 3 map to 14, 13, 12 and 11 in that order, so the page must list the
            // highest row first.
            Elements elements2 = doc.getElementsByClass(classTalalatokMobile+"2");
            String nyTal14 = nf.format(Integer.parseInt(elements2.get(0).text().replaceAll("[a-zA-Z ]","")));
            String nyTal13 = nf.format(Integer.parseInt(elements2.get(1).text().replaceAll("[a-zA-Z ]","")));
            String nyTal12 = nf.format(Integer.parseInt(elements2.get(2).text().replaceAll("[a-zA-Z ]","")));
            String nyTal11 = nf.format(Integer.parseInt(elements2.get(3).text().replaceAll("[a-zA-Z ]","")));

            Elements elements3 = doc.getElementsByClass(classTalalatokMobile+"3");
            String nTal14 = nf.format(Integer.parseInt(elements3.get(0).text().replaceAll("[a-zA-Z ]","")));
            String nTal13 = nf.format(Integer.parseInt(elements3.get(1).text().replaceAll("[a-zA-Z ]","")));
            String nTal12 = nf.format(Integer.parseInt(elements3.get(2).text().replaceAll("[a-zA-Z ]","")));
            String nTal11 = nf.format(Integer.parseInt(elements3.get(3).text().replaceAll("[a-zA-Z ]","")));

            // The pairs follow the same high-to-low order as the parsing above, with the fourteen
            // numbers last.
            DataHetes UhdOsszes = new DataHetes( lastEv,lastHet,uhd,nyTal14,nTal14,nyTal13,nTal13,nyTal12,nTal12
                    ,nyTal11,nTal11,n1,n2,n3,n4,n5,n6,n7,n8,n9,n10,n11,n12,n13,n14 );

            ArrayList<DataHetes> HuzasHOsszes = new ArrayList<>();
            HuzasHOsszes.add( UhdOsszes );

            // database megnyitasa
            DBAdapter_SzerencseMoncsi db = new DBAdapter_SzerencseMoncsi(MainActivity.ctx);
            db.open();
            if(MobileIsNewerThanDb(lastEv,lastHet, db.getLastHuzasByTipus(tip))){
                db.insertHetesData( HuzasHOsszes );
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal frissebb, új Hetes DB rekord kiírás történik!");
            }else {
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal sem frissebb, nincs új Hetes DB rekord!");
            }
            db.close();
        } catch (Exception ex) {
            Log.d( LOG_TAG, "*** LOG GetLastRecordFromMobile 7 exception: " + ex.getMessage() );
        }
    }

    /**
     * Type code 8. It reads six spans as separate integers and five prize rows, from six down to
     * two, and inserts at most one DataJoker record.
     */
    public static void GetLastJokerFromMobile() {
        int n1, n2, n3, n4, n5, n6, tip;
        String uhd;
        String link = "";
        tip = 8;
        try {
            link = GetLastMobileLink(tip);
            // teljes dokumentum letoltese
            Document doc = Jsoup.connect(link).get();
            // Each span is parsed on its own, so a leading zero in a span is lost in its int
            // value.
            Elements elements = doc.getElementsByClass(classNumbersMobile).first().select("span");
            n1 = Integer.parseInt(elements.get(0).text());
            n2 = Integer.parseInt(elements.get(1).text());
            n3 = Integer.parseInt(elements.get(2).text());
            n4 = Integer.parseInt(elements.get(3).text());
            n5 = Integer.parseInt(elements.get(4).text());
            n6 = Integer.parseInt(elements.get(5).text());

            String evHetString = doc.select("span.week").first().text();
            String lastEvHetString = evHetString.replaceAll("[^0-9]*","");
            int lastHet = Integer.parseInt(lastEvHetString.substring(4));
            int lastEv = Integer.parseInt(evHetString.substring(0,4));

            uhd = getMobilHuzasDatumString(tip,lastEv,lastHet);

            // This game has five rows, so index 4 must exist in both col-2 and col-3, unlike the
            // four-row games.
            Elements elements2 = doc.getElementsByClass(classTalalatokMobile+"2");
            String nyTal6 = nf.format(Integer.parseInt(elements2.get(0).text().replaceAll("[a-zA-Z ]","")));
            String nyTal5 = nf.format(Integer.parseInt(elements2.get(1).text().replaceAll("[a-zA-Z ]","")));
            String nyTal4 = nf.format(Integer.parseInt(elements2.get(2).text().replaceAll("[a-zA-Z ]","")));
            String nyTal3 = nf.format(Integer.parseInt(elements2.get(3).text().replaceAll("[a-zA-Z ]","")));
            String nyTal2 = nf.format(Integer.parseInt(elements2.get(4).text().replaceAll("[a-zA-Z ]","")));

            Elements elements3 = doc.getElementsByClass(classTalalatokMobile+"3");
            String nTal6 = nf.format(Integer.parseInt(elements3.get(0).text().replaceAll("[a-zA-Z ]","")));
            String nTal5 = nf.format(Integer.parseInt(elements3.get(1).text().replaceAll("[a-zA-Z ]","")));
            String nTal4 = nf.format(Integer.parseInt(elements3.get(2).text().replaceAll("[a-zA-Z ]","")));
            String nTal3 = nf.format(Integer.parseInt(elements3.get(3).text().replaceAll("[a-zA-Z ]","")));
            String nTal2 = nf.format(Integer.parseInt(elements3.get(4).text().replaceAll("[a-zA-Z ]","")));

            // Five col-2/col-3 pairs from six down to two come before the six numbers.
            DataJoker UhdOsszes = new DataJoker(lastEv, lastHet, uhd, nyTal6, nTal6, nyTal5,
                    nTal5, nyTal4, nTal4, nyTal3, nTal3, nyTal2, nTal2,  n1, n2, n3, n4, n5, n6);

            ArrayList<DataJoker> HuzasHOsszes = new ArrayList<>();
            HuzasHOsszes.add(UhdOsszes);

            // database megnyitasa
            DBAdapter_SzerencseMoncsi db = new DBAdapter_SzerencseMoncsi(MainActivity.ctx);
            db.open();
            if(MobileIsNewerThanDb(lastEv,lastHet, db.getLastHuzasByTipus(tip))){
                db.insertJokerData(HuzasHOsszes);
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal frissebb, új Joker DB rekord kiírás történik!");
            }else {
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal sem frissebb, nincs új Joker DB rekord!");
            }
            db.close();

        } catch (Exception ex) {
            Log.d( LOG_TAG, "*** LOG GetLastRecordFromMobile J exception: " + ex.getMessage() );
        }
    }

    /**
     * Type code 9. Unlike the weekly games, it reads the draw weekday from span.date and compares
     * by full draw date instead of year-week, so two draws within one week can both be stored.
     */
    public static void GetLastEuroFromMobile() {
        int n1, n2, n3, n4, n5, n6, n7, tip;
        String uhd;
        String link = "";
        tip = 9;
        try {
            link = GetLastMobileLink(tip);
            // teljes dokumentum letoltese
            Document doc = Jsoup.connect(link).get();
            Elements elements = doc.getElementsByClass(classNumbersMobile).first().select("span");
            n1 = Integer.parseInt(elements.get(0).text());
            n2 = Integer.parseInt(elements.get(1).text());
            n3 = Integer.parseInt(elements.get(2).text());
            n4 = Integer.parseInt(elements.get(3).text());
            n5 = Integer.parseInt(elements.get(4).text());
            n6 = Integer.parseInt(elements.get(5).text());
            n7 = Integer.parseInt(elements.get(6).text());

            String evHetString = doc.select("span.week").first().text();
            String lastEvHetString = evHetString.replaceAll("[^0-9]*","");
            int lastHet = Integer.parseInt(lastEvHetString.substring(4));
            int lastEv = Integer.parseInt(evHetString.substring(0,4));
            // span.date is needed here because the year and week alone cannot say which draw of
            // the week the page shows.
            String napHetString = doc.select("span.date").first().text();
            // Lower-casing lets "Péntek" and "Kedd" match the lower-case Hungarian day names.
            String napHetString_reduced = napHetString.toLowerCase();
            int napSorsolas = -1;
            // "péntek" is Hungarian for Friday. The value 6 equals Calendar.FRIDAY.
            if(napHetString_reduced.contains("péntek")){
                napSorsolas = 6;
            }
            // "kedd" is Hungarian for Tuesday, and 3 equals Calendar.TUESDAY. This check runs
            // second, so if both names appear, 3 wins. If neither appears, -1 is passed on.
            if(napHetString_reduced.contains("kedd")){
                napSorsolas = 3;
            }

            // The chosen weekday flows into the derived date, and that date later decides the
            // newer-than check for this game.
            uhd = getMobilHuzasDatumString(tip,lastEv,lastHet,napSorsolas);

            // Twenty-four col-2 cells are read, and index 0 is stored as nyTal24 down to index 23
            // as nyTal1. A page with fewer cells throws at the first missing index.
            Elements elements2 = doc.getElementsByClass(classTalalatokMobile + "2");
            // The strip class also removes the euro sign and "ó", besides ASCII letters and
            // spaces, e.g. "12 345 €" becomes "12345".
            String nyTal24 = nf.format(Integer.parseInt(elements2.get(0).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal23 = nf.format(Integer.parseInt(elements2.get(1).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal22 = nf.format(Integer.parseInt(elements2.get(2).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal21 = nf.format(Integer.parseInt(elements2.get(3).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal20 = nf.format(Integer.parseInt(elements2.get(4).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal19 = nf.format(Integer.parseInt(elements2.get(5).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal18 = nf.format(Integer.parseInt(elements2.get(6).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal17 = nf.format(Integer.parseInt(elements2.get(7).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal16 = nf.format(Integer.parseInt(elements2.get(8).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal15 = nf.format(Integer.parseInt(elements2.get(9).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal14 = nf.format(Integer.parseInt(elements2.get(10).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal13 = nf.format(Integer.parseInt(elements2.get(11).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal12 = nf.format(Integer.parseInt(elements2.get(12).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal11 = nf.format(Integer.parseInt(elements2.get(13).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal10 = nf.format(Integer.parseInt(elements2.get(14).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal9 = nf.format(Integer.parseInt(elements2.get(15).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal8 = nf.format(Integer.parseInt(elements2.get(16).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal7 = nf.format(Integer.parseInt(elements2.get(17).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal6 = nf.format(Integer.parseInt(elements2.get(18).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal5 = nf.format(Integer.parseInt(elements2.get(19).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal4 = nf.format(Integer.parseInt(elements2.get(20).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal3 = nf.format(Integer.parseInt(elements2.get(21).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal2 = nf.format(Integer.parseInt(elements2.get(22).text().replaceAll("[a-zA-Z€ ó]","")));
            String nyTal1 = nf.format(Integer.parseInt(elements2.get(23).text().replaceAll("[a-zA-Z€ ó]","")));

            // Twelve col-3 cells are read. The first two may carry a fraction and are parsed as
            // double, while the rest must be whole numbers.
            Elements elements3 = doc.getElementsByClass(classTalalatokMobile + "3");
            // A value such as "1234.56" parses to 1234.56 and is formatted as "1,234.56" through
            // nf2. A comma decimal separator in the page text would make parseDouble throw.
            String nTal12 = nf2.format(Double.parseDouble(elements3.get(0).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal11 = nf2.format(Double.parseDouble(elements3.get(1).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal10 = nf.format(Integer.parseInt(elements3.get(2).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal9 = nf.format(Integer.parseInt(elements3.get(3).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal8 = nf.format(Integer.parseInt(elements3.get(4).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal7 = nf.format(Integer.parseInt(elements3.get(5).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal6 = nf.format(Integer.parseInt(elements3.get(6).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal5 = nf.format(Integer.parseInt(elements3.get(7).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal4 = nf.format(Integer.parseInt(elements3.get(8).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal3 = nf.format(Integer.parseInt(elements3.get(9).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal2 = nf.format(Integer.parseInt(elements3.get(10).text().replaceAll("[a-zA-Z€ ó]","")));
            String nTal1 = nf.format(Integer.parseInt(elements3.get(11).text().replaceAll("[a-zA-Z€ ó]","")));

            // Arguments come in triples of two col-2 values and one col-3 value. The triples are
            // not in strictly descending page index, e.g. the nTal6 triple precedes the nTal7 one,
            // so each position must be matched against the DataEuro parameter order before any
            // reordering.
            DataEuro UhdOsszes = new DataEuro(lastEv, lastHet, uhd, nyTal24, nyTal23, nTal12, nyTal22, nyTal21, nTal11, nyTal20,
                    nyTal19, nTal10, nyTal18, nyTal17, nTal9, nyTal16, nyTal15, nTal8,  nyTal12, nyTal11, nTal6,
                    nyTal14, nyTal13, nTal7, nyTal8, nyTal7, nTal4, nyTal10, nyTal9, nTal5, nyTal6, nyTal5, nTal3,
                    nyTal4, nyTal3, nTal2, nyTal2, nyTal1, nTal1, n1, n2, n3, n4, n5, n6, n7);

            ArrayList<DataEuro> HuzasHOsszes = new ArrayList<>();
            HuzasHOsszes.add(UhdOsszes);

            // database megnyitasa
            DBAdapter_SzerencseMoncsi db = new DBAdapter_SzerencseMoncsi(MainActivity.ctx);
            db.open();
            // This overload compares the derived dates rather than year-week, so the date built
            // from the weekday above decides whether to insert.
            if(MobileIsNewerThanDb(lastEv,lastHet, uhd, db.getLastHuzasByTipus(tip))){
                db.insertEuroData(HuzasHOsszes);
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal frissebb, új Euro DB rekord kiírás történik!");
            }else {
                LottoDatabaseUpdate.CSVdebugWriteForMobile("Backup frissítés - Mobil oldal sem frissebb, nincs új Euro DB rekord!");
            }
            db.close();
        } catch (Exception ex) {
            Log.d( LOG_TAG, "*** LOG GetLastRecordFromMobile E exception: " + ex.getMessage() );
        }
    }

    /**
     * It maps type codes 5 to 9 to a results path. Any other code leaves link empty, and that
     * empty string is still passed to oldalCim.
     */
    public static String GetLastMobileLink(int tip) {
        String mobilCim = "https://bet.szerencsejatek.hu/mobil/jatekok/";
        String link = "";
        switch (tip) {
            case 5:
                link = mobilCim + "otoslotto/sorsolasok";
                break;
            case 6:
                link = mobilCim + "hatoslotto/sorsolasok";
                break;
            case 7:
                link = mobilCim + "skandinavlotto/sorsolasok";
                break;
            case 8:
                link = mobilCim + "joker/sorsolasok";
                break;
            case 9:
                link = mobilCim + "eurojackpot/sorsolasok";
                break;
        }
        // The value returned by oldalCim is what Jsoup connects to, so the address built here is
        // not fetched directly.
        return LottoDatabaseUpdate.oldalCim(link);
    }

    /**
     * This overload passes -1 as the day for the games that carry no weekday, i.e. codes 5 to 8.
     */
    public static String getMobilHuzasDatumString(int tip, int ev, int het){
        return getMobilHuzasDatumString(tip, ev, het, -1);
    }

    /**
     * It looks up the game object by type code and asks it for the draw date of the given year,
     * week and day.
     */
    public static String getMobilHuzasDatumString(int tip, int ev, int het, int nap){
        MainActivity.Szelveny szelveny = MainActivity.getSzelvenyByType(tip);
        Calendar cal = szelveny.getHuzasdatumByYearWeek(ev,het,nap);
        // The pattern yields dotted text with a trailing dot, e.g. "2023.04.14.". The Euro
        // comparison relies on removing those dots to get a sortable number.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.", Locale.getDefault());
        return sdf.format(cal.getTime());
    }

    // Az adatbazisban levo utolso rekordhoz hasonlit es ha ujabb akkor true-val punkt nelkuli formatumnal
    private static boolean MobileIsNewerThanDb(int ev, int het, DataUHD rekord){
        boolean ujabb = false;
        try {
            // The week is padded to two digits so that the concatenation sorts numerically, e.g.
            // year 2023 and week 5 give "202305", not "20235".
            String newhet = (het < 10) ? "0" + Integer.toString(het) : Integer.toString(het);
            int evhet = Integer.parseInt(Integer.toString(ev) + newhet);

            // Strictly greater only, so an equal year-week returns false and the caller skips the
            // insert.
            if (evhet > rekord.getEvHet()) {
                // Mobil oldali frissebb adatbazis mint a mentett
                ujabb = true;
            }
        }catch (Exception ex){
            // Any exception, including a null record from an empty table, is logged here and
            // leaves the result false.
            Log.d(LOG_TAG, "*** LOG lastDataWeek exception " + ex.getMessage());
        }
        return ujabb;
    }

    /**
     * Used only for Eurojackpot. It compares full draw dates so that two draws in one year-week
     * can be told apart.
     */
    private static boolean MobileIsNewerThanDb(int ev, int het, String uhd, DataUHD rekord){
        boolean ujabb = false;
        try {
            String newhet = (het < 10) ? "0" + Integer.toString(het) : Integer.toString(het);
            int evhet = Integer.parseInt(Integer.toString(ev) + newhet);
            // String.replace removes literal dots, not a regex, e.g. "2023.04.14." becomes
            // "20230414". That eight-digit value fits in an int.
            String uhdNumber = uhd.replace(".","");
            // The stored date must use the same dotted yyyy.MM.dd. layout. Any other character
            // left after removing the dots makes parseInt throw, and the result stays false.
            String recordUhdNumber = rekord.getUhd().replace(".","");
            int uhdInt = Integer.parseInt(uhdNumber);
            int recordUhdInt = Integer.parseInt(recordUhdNumber);

            // Strictly later dates only, so re-scraping the same draw never inserts a second row.
            if (uhdInt > recordUhdInt) {
                // Mobil oldali frissebb adatbazis mint a mentett
                ujabb = true;
            }
        }catch (Exception ex){
            // A null record or a bad date string lands here, and no insert happens.
            Log.d(LOG_TAG, "*** LOG lastDataWeek exception " + ex.getMessage());
        }
        return ujabb;
    }

}
