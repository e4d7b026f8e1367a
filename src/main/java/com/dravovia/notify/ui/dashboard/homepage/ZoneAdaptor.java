/*
 * Shows a list of zones in a RecyclerView, one row per ZonesModel with a name and a check image,
 * and reports row taps to an optional listener. The adapter keeps a reference to the caller's list
 * rather than a copy, so changes made to those objects appear once a notify call redraws the rows.
 * A checked position can be stored and read back; check stores it and redraws every row.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;
import com.dravovia.notify.model.ZonesModel;

import java.util.List;

public class ZoneAdaptor extends RecyclerView.Adapter<ZoneAdaptor.InternalViewHolder> {

    private final List<ZonesModel> data;
    private final Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no position has been stored yet.
     */
    private int currentCheckedItemPosition;

    public ZoneAdaptor(Context context, List<ZonesModel> data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        currentCheckedItemPosition = -1;
    }

    public ZonesModel getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public InternalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InternalViewHolder(layoutInflater
                .inflate(R.layout.layout_zoneadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InternalViewHolder holder, final int position) {
        // The listener is looked up at tap time, so one set after binding still receives taps; the
        // position passed is the one this row was bound with, and the id equals that position.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position, getItemId(position));
            }
        });
        Resources res = context.getResources();
        holder.tvtitle.setText(getItem(position).getZoneName());

        // Three cases: a fixed active zone shows a checked box with gray889 text; any other active
        // zone shows a checked box with gray165 text; an inactive zone shows an unchecked box with
        // gray889 text. For example isChangeable 1 and active 0 falls to the unchecked case.
        if (!(getItem(position).getIsChangeable() == 0 && getItem(position).getActive() == 1)) {
            if ((getItem(position).getActive() == 1)) {
                holder.chose.setBackground(res.getDrawable(R.drawable.checkbox));
                holder.tvtitle.setTextColor(context.getResources().getColor(R.color.gray165));
            } else {
                holder.chose.setBackground(res.getDrawable(R.drawable.checkboxuncheck));
                holder.tvtitle.setTextColor(context.getResources().getColor(R.color.gray889));
            }
        } else {
            holder.tvtitle.setTextColor(context.getResources().getColor(R.color.gray889));
            holder.chose.setBackground(res.getDrawable(R.drawable.checkbox));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Uses the position as the id, so ids shift when rows are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public void setDefaultCheckedItemPosition(int position) {
        currentCheckedItemPosition = position;
    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the old and new checked ones.
     */
    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    /**
     * Looks up the two views once per holder so binding does not search the layout again.
     */
    public class InternalViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvtitle;
        private final ImageView chose;

        public InternalViewHolder(View itemView) {
            super(itemView);
            tvtitle = itemView.findViewById(R.id.tv_title);
            chose = itemView.findViewById(R.id.iv_chose);
        }
    }
}
