/*
 * RecyclerView adapter that shows one username per row and marks one row as checked by giving it a
 * gray background while the others stay white. The checked position lives in this adapter. The
 * hosting fragment moves it with check() or setData(), and both rebind every row through
 * notifyDataSetChanged. Row clicks go to one optional listener, which gets the position as both
 * index and id.
 */
package com.dravovia.notify.ui.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;
import com.dravovia.notify.model.UsersModel;

import java.util.List;

public class ChooseNameAdaptor extends RecyclerView.Adapter<ChooseNameAdaptor.InternalViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context context;
    private final LayoutInflater layoutInflater;
    private List<UsersModel> data;

    /**
     * Index of the highlighted row, or -1 for none; it is not bounds-checked, so a value past the
     * end of the list highlights nothing.
     */
    private int currentCheckedItemPosition;


    public ChooseNameAdaptor(Context context, List<UsersModel> data) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.currentCheckedItemPosition = -1;
    }

    /**
     * Swaps the list reference and rebinds every row with row 0 checked, the user that
     * ChooseNameFragment's name then holds.
     */
    public void setData(List<UsersModel> data) {
        this.data = data;
        this.currentCheckedItemPosition = 0;
        notifyDataSetChanged();
    }

    public UsersModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public InternalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InternalViewHolder(layoutInflater.inflate(R.layout.layout_choosenameadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final InternalViewHolder holder, final int position) {
        // The lambda captures the position at bind time; it stays in step because setData and
        // check both rebind every row.
        holder.itemView.setOnClickListener((v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, getItemId(position));
            }
        });

        holder.textView.setText(getItem(position).getUsername());
        // Both branches hide the radio image, so the checked state shows only through the row
        // background.
        if (currentCheckedItemPosition == position) {
            holder.radioButton.setVisibility(View.GONE);
            holder.ll_bg.setBackground(context.getResources().getDrawable(R.color.gray555));
        } else {
            holder.radioButton.setVisibility(View.GONE);
            holder.ll_bg.setBackground(context.getResources().getDrawable(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Moves the highlight without redrawing; use check() once rows are on screen, whereas the
     * fragment calls this before the list is attached.
     */
    public void setDefaultCheckedItemPosition(int position) {
        this.currentCheckedItemPosition = position;

    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class InternalViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private ImageView radioButton;
        private LinearLayout ll_bg;

        public InternalViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
            radioButton = itemView.findViewById(R.id.radioButton);
            ll_bg = itemView.findViewById(R.id.ll_bg);
        }

    }

    /**
     * Ids are plain positions, so they change when the list is replaced, and the click listener
     * receives the same number twice.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
