/*
 * Turns a list of track logs into list rows, inflating one new row per position. Each row shows a
 * serial number counting down, the start date, the time from start to end, the stored distance
 * divided by 1000, and a swatch coloured from the log's colour index. getView reads the list kept
 * by the constructor directly, so that list's order and size set the serial numbers.
 */
package com.melvaren.enpi.mytracks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvaren.enpi.mytracks.R;
import com.melvaren.enpi.mytracks.objects.O_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Utilities;

import java.util.List;

public class TL_ArrayAdapter_TrackLogs extends ArrayAdapter<O_TrackLog>
{
    private String TAG = "TL_ArrayAdapter_TrackLogs";
    private final Context context;
    private final List<O_TrackLog> list_TrackLogs;

    public TL_ArrayAdapter_TrackLogs(Context context,  List<O_TrackLog> list_TrackLogs)
    {
        super(context, R.layout.tl_list_tracklogs , list_TrackLogs);

        this.context = context;
        this.list_TrackLogs = list_TrackLogs;
    }

    /**
     * Fills a new row from the log at this position and numbers the rows from the list size
     * downwards.
     */
    public View getView(int position,  View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.tl_list_tracklogs , parent, false);

        TextView tv_Serial = (TextView) rowView.findViewById(R.id.tl_list_tracklogs_tv_serialNumber);
        TextView tv_Date = (TextView) rowView.findViewById(R.id.tl_list_tracklogs_tv_date);
        TextView tv_Time = (TextView) rowView.findViewById(R.id.tl_list_tracklogs_tv_time);
        TextView tv_Distance = (TextView) rowView.findViewById(R.id.tl_list_tracklogs_tv_distance);
        TextView tv_Color = (TextView) rowView.findViewById(R.id.tl_list_tracklogs_tv_color);

        // Odd positions (the second, fourth, and so on) get the shaded serial cell, which gives
        // alternating stripes.
        if(position%2 != 0) tv_Serial.setBackgroundResource(R.color.tone1_50); //set back ground color for even rows only

        O_TrackLog oTrackLog = list_TrackLogs.get(position);

        // The serial counts down: with 5 logs, position 0 shows "5" and position 4 shows "1".
        // Joining with the empty string turns the int into text.
        tv_Serial.setText(list_TrackLogs.size() - position + "");
        tv_Date.setText(Utilities.calculateDate(oTrackLog.getStartTime()));
        // The duration is end time minus start time, formatted by calculateTime.
        tv_Time.setText(Utilities.calculateTime(oTrackLog.getEndTime() - oTrackLog.getStartTime()));
        // The division is done in double, so a stored 2500 shows as "2.5" and 0 shows as "0.0".
        tv_Distance.setText(oTrackLog.getDistance()/1000D + "");

        // Colour indexes 0 to 9 each pick a fixed colour resource. Any other value leaves the
        // swatch with the layout's own background.
        switch (oTrackLog.getColor())
        {
            case 0: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_0));
                break;
            case 1: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_1));
                break;
            case 2: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_2));
                break;
            case 3: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_3));
                break;
            case 4: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_4));
                break;
            case 5: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_5));
                break;
            case 6: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_6));
                break;
            case 7: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_7));
                break;
            case 8: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_8));
                break;
            case 9: tv_Color.setBackgroundColor(context.getResources().getColor(R.color.color_9));
                break;
        }

        return rowView;
    }

}
