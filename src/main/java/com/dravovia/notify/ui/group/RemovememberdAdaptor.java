/*
 * A list adapter over a single list of ChannelMemberEntity rows that uses the invite_member_item
 * layout. It keeps a reference to the caller's list, so in-place changes show once
 * notifyDataSetChanged is called. getView inflates or reuses a row, caches its views in a
 * ViewHolder, and passes the holder and position to the DetailViewHolderListener, which fills in
 * the row.
 */
package com.dravovia.notify.ui.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravovia.notify.R;
import com.dravovia.notify.db.entity.ChannelMemberEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RemovememberdAdaptor extends BaseAdapter {
    private Context mContext;
    private List<ChannelMemberEntity> newChannelMemberModels;


    private LayoutInflater mInflater;
    private DetailViewHolderListener mListener;

    public RemovememberdAdaptor(Context context, List<ChannelMemberEntity> newChannelMemberModels, DetailViewHolderListener detailViewHolderListener) {
        mContext = context;
        // Stores the caller's list itself, not a copy, so count and items follow later in-place
        // edits.
        this.newChannelMemberModels = newChannelMemberModels;

        this.mListener = detailViewHolderListener;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return newChannelMemberModels.size();
    }

    @Override
    public Object getItem(int i) {
        return newChannelMemberModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it is not stable across filtering.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root's layout_ attributes are not applied.
            view = mInflater.inflate(R.layout.invite_member_item, null);
            holder.image = (CircleImageView) view.findViewById(R.id.img);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.major = (TextView) view.findViewById(R.id.major);
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            holder.relativeLayout = view.findViewById(R.id.rl_layout);
            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Called for new and recycled rows alike, so the listener must reset every view it uses.
        mListener.setData(holder, i);

        return view;
    }


    public class ViewHolder {
        public CircleImageView image;
        public TextView name, major;
        public ImageView imageView;
        public RelativeLayout relativeLayout;
    }

    /**
     * Lets the caller bind each row, given the holder and the position in the list.
     */
    public interface DetailViewHolderListener {
        void setData(ViewHolder holder, final int i);
    }


}
