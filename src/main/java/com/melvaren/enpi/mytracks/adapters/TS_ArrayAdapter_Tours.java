/*
 * Turns a list of tours into list rows, inflating one new row per position. Each row shows a
 * serial number counting down, the tour name and its track count, with the same striping and
 * numbering as the track log list.
 */
package com.melvaren.enpi.mytracks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvaren.enpi.mytracks.R;
import com.melvaren.enpi.mytracks.objects.O_Tour;

import java.util.List;

public class TS_ArrayAdapter_Tours extends ArrayAdapter<O_Tour>
{
    private String TAG = "TS_ArrayAdapter_Tours";
    private final Context context;
    private final List<O_Tour> list_Tours;

    public TS_ArrayAdapter_Tours(Context context,  List<O_Tour> list_Tours)
    {
        super(context, R.layout.ts_list_tours , list_Tours);

        this.context = context;
        this.list_Tours = list_Tours;
    }

    /**
     * Fills a new row from the tour at this position. The list kept by the constructor supplies
     * both the item and the total used for numbering.
     */
    public View getView(int position,  View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.ts_list_tours , parent, false);

        TextView tv_Serial = (TextView) rowView.findViewById(R.id.ts_list_tours_tv_serialNumber);
        TextView tv_tour = (TextView) rowView.findViewById(R.id.ts_list_tours_tv_tour);
        TextView tv_trackCount = (TextView) rowView.findViewById(R.id.ts_list_tours_tv_trackCount);

        if(position%2 != 0) tv_Serial.setBackgroundResource(R.color.tone1_50); //set back ground color for even rows only

        O_Tour oTour = list_Tours.get(position);

        // With 3 tours, positions 0, 1 and 2 show "3", "2" and "1".
        tv_Serial.setText(list_Tours.size() - position + "");
        tv_tour.setText(oTour.getTour());
        tv_trackCount.setText(oTour.getTrackCount()+"");

        return rowView;
    }

}
