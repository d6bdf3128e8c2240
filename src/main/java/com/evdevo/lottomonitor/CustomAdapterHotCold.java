/*
 * Binds a list of DataHotCold items to inflated hotandcold_row views. Each row keeps a ViewHolder
 * in its tag, so a recycled row skips the findViewById lookups. getView fills two triples of cells
 * per row and blanks the ordinal and count cells when allSorsz is zero.
 */
package com.evdevo.lottomonitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapterHotCold extends ArrayAdapter<DataHotCold> {

	String LOG_TAG = "CustomAdapterHotCold";
	
    private ArrayList<DataHotCold> dataSet;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
    	TextView lastsorsz;
    	TextView lastnum;
    	TextView lastdb;
    	TextView allsorsz;
    	TextView allnum;
    	TextView alldb;
    }

    public CustomAdapterHotCold(Context context, ArrayList<DataHotCold> data) {
        // Resource id 0 is passed because getView below inflates its own layout instead of using
        // ArrayAdapter's default row.
        super(context, 0, data);
        
        this.dataSet = data;
        this.mContext=context;
        
    }

    private int lastPosition = -1;

    @SuppressLint("DefaultLocale")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        DataHotCold dataModel = getItem(position);

        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Passing false attaches nothing to parent: the list adds the row itself, while parent
            // still supplies the layout params.
            convertView = inflater.inflate(R.layout.hotandcold_row, parent, false);
            
            viewHolder.lastsorsz = (TextView) convertView.findViewById(R.id.lastsorsz);
            viewHolder.lastnum = (TextView) convertView.findViewById(R.id.lastnum);
            viewHolder.lastdb = (TextView) convertView.findViewById(R.id.lastdb);
            viewHolder.allsorsz = (TextView) convertView.findViewById(R.id.allsorsz);
            viewHolder.allnum = (TextView) convertView.findViewById(R.id.allnum);
            viewHolder.alldb = (TextView) convertView.findViewById(R.id.alldb);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every TextView is set on each call because a recycled convertView still holds the
        // previous row's text. An empty lastNum blanks the ordinal; otherwise a lastSorsz of 3
        // shows as "3.".
        if(dataModel.lastNum.length() != 0)
        	viewHolder.lastsorsz.setText(Integer.toString(dataModel.lastSorsz) + ".");
        else
        	viewHolder.lastsorsz.setText("");
        viewHolder.lastnum.setText(dataModel.lastNum);
        viewHolder.lastdb.setText(dataModel.lastDb);
        viewHolder.allsorsz.setText(Integer.toString(dataModel.allSorsz) + ".");
        viewHolder.allnum.setText(dataModel.allNum);
        viewHolder.alldb.setText(dataModel.allDb);
        
        //ha még nincs friss számkúra levő adat
        if(dataModel.allSorsz == 0) {
        	// This runs after the normal fill, so a zero allSorsz overrides it: both ordinals and
        	// both count cells go blank, while lastnum and allnum keep their text.
        	viewHolder.lastsorsz.setText("");
        	viewHolder.allsorsz.setText("");
        	viewHolder.lastdb.setText("");
        	viewHolder.alldb.setText("");
        }
        
        return convertView;
    }
}
