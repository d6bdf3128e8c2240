/*
 * Holds the views of one list row, looked up once from the row view given to the constructor so
 * later code can fill them without searching again.
 */
package com.evdevo.lottomonitor;

import android.view.View;
import android.widget.TextView;

/*
    A lista egy sorának nézetelemeit tároló objektum.
 */
class ViewHolder {
    // A sor hét számmezője.
    TextView[] szamMezok        =null;

    TextView kategoria          =null;
    TextView ev                 =null;
    TextView het                =null;
    TextView huzasDatum         =null;

    /**
     * szamMezok[i] holds szam(i+1), e.g. index 0 is szam1 and index 6 is szam7; kategoria comes
     * from the id tipus.
     */
    ViewHolder(View v){
        szamMezok       =new TextView[]{ (TextView)v.findViewById(R.id.szam1),
                                        (TextView)v.findViewById(R.id.szam2),
                                        (TextView)v.findViewById(R.id.szam3),
                                        (TextView)v.findViewById(R.id.szam4),
                                        (TextView)v.findViewById(R.id.szam5),
                                        (TextView)v.findViewById(R.id.szam6),
                                        (TextView)v.findViewById(R.id.szam7) };
        kategoria       =(TextView)v.findViewById(R.id.tipus);
        ev              =(TextView)v.findViewById(R.id.ev);
        het             =(TextView)v.findViewById(R.id.het);
        huzasDatum      =(TextView)v.findViewById(R.id.huzasDatum);
    }
}
