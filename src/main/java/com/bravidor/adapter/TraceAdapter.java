/*
 * Drives a RecyclerView timeline from a list of Trace steps. onBindViewHolder sets the step text
 * and time and colours them by type. It then clears the file container and inflates one child view
 * per TraceSon in the step's list. Only files whose url passes ToolUtil.StringIsEmpty as non-empty
 * get a listener; the rest are shown but do nothing when tapped.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.Trace;
import com.bravidor.bean.TraceSon;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.util.ToolUtil;

import java.util.List;

/**
 * Timeline of progress steps: each row shows the step text and time, and under it the step's
 * attached files (name and time); a file with a url opens in IntentWebsActivity. Type 1 steps are
 * drawn in the highlight colour, others in grey.
 */
public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to start IntentWebsActivity from file taps.
     */
    private Context context;
    private List<Trace> list;

    public TraceAdapter(Context context, List<Trace> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View dotView;
        public TextView stationTv;
        public TextView timeTv;
        public LinearLayout fileLl;

        public ViewHolder(View view) {
            super(view);
            dotView = view.findViewById(R.id.trace_item_dot_view);
            stationTv = (TextView) view.findViewById(R.id.trace_item_station_tv);
            timeTv = (TextView) view.findViewById(R.id.trace_item_time_tv);
            fileLl = (LinearLayout) view.findViewById(R.id.trace_item_file_ll);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against viewGroup with attachToRoot false, so the row gets the RecyclerView's
        // layout params and the RecyclerView itself attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_trace_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Trace trace = list.get(position);
        viewHolder.stationTv.setText(trace.getAcceptStation());
        viewHolder.timeTv.setText(trace.getAcceptTime());
        // Any type other than 1 gets grey text and a lighter grey dot.
        if (trace.getType() == 1) {
            viewHolder.stationTv.setTextColor(Color.parseColor("#fe6246"));
            viewHolder.dotView.setBackgroundColor(Color.parseColor("#fe6246"));
        } else {
            viewHolder.stationTv.setTextColor(Color.parseColor("#999999"));
            viewHolder.dotView.setBackgroundColor(Color.parseColor("#cccccc"));
        }

        // Rebuilt on every bind so a recycled row never keeps the previous step's files.
        viewHolder.fileLl.removeAllViews();
        // A null file list and an empty one are handled the same way: the container is set to GONE
        // and takes no space.
        if (trace.getList() != null && !trace.getList().isEmpty()) {
            // Set back to VISIBLE because a recycled row may have been hidden for a step that had
            // no files.
            viewHolder.fileLl.setVisibility(View.VISIBLE);
            for (final TraceSon son : trace.getList()) {
                // Inflated with fileLl as parent but not attached, so LinearLayout params apply;
                // addView attaches it at the end of the loop body.
                View sonView = LayoutInflater.from(context).inflate(R.layout.recyclerview_trace_son_item, viewHolder.fileLl, false);
                TextView nameTv = (TextView) sonView.findViewById(R.id.trace_son_item_name_tv);
                TextView sonTimeTv = (TextView) sonView.findViewById(R.id.trace_son_item_time_tv);
                nameTv.setText(son.getName());
                sonTimeTv.setText(son.getTime());
                // Each sonView is freshly inflated on every bind, so a row without a url cannot
                // keep a listener from an earlier bind.
                if (!ToolUtil.StringIsEmpty(son.getUrl())) {
                    sonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, IntentWebsActivity.class);
                            // son is final and declared fresh in each iteration, so each listener
                            // opens its own file.
                            intent.putExtra("url", son.getUrl());
                            intent.putExtra("title", son.getName());
                            context.startActivity(intent);
                        }
                    });
                }
                viewHolder.fileLl.addView(sonView);
            }
        } else {
            viewHolder.fileLl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty timeline instead of an exception.
        return list == null ? 0 : list.size();
    }
}
