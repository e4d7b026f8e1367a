/*
 * A list adapter for invite rows that draws from one of two member lists, chosen by the from
 * string: "home" selects the NewChannelMemberModel list and any other value selects the
 * ChannelMemberEntity list. getView inflates a row or reuses a recycled one, caching its child
 * views in a ViewHolder. It then hands the holder and position to the DetailViewHolderListener,
 * which fills the row, since the adapter binds no data itself. The listener must index the same
 * list that getCount picks, or positions will not line up.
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
import com.dravovia.notify.model.NewChannelMemberModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InvitememberdAdaptor extends BaseAdapter {
    private Context mContext;
    private List<NewChannelMemberModel> newChannelMemberModels;

    private List<ChannelMemberEntity> ChannelMemberModels;
    private LayoutInflater mInflater;
    private DetailViewHolderListener mListener;
    private String from;
    public InvitememberdAdaptor(Context context, List<NewChannelMemberModel> newChannelMemberModels, List<ChannelMemberEntity> ChannelMemberModels,String from,DetailViewHolderListener detailViewHolderListener) {
        mContext = context;
        this.newChannelMemberModels = newChannelMemberModels;
        this.ChannelMemberModels = ChannelMemberModels;
        this.mListener = detailViewHolderListener;
        this.from = from;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        // from must be non-null, because equals is called on it and a null value throws
        // NullPointerException.
        if (from.equals("home")){
            return newChannelMemberModels.size();
        }else {
            return ChannelMemberModels.size();
        }

    }

    @Override
    public Object getItem(int i) {
        if (from.equals("home")){
            return newChannelMemberModels.get(i);
        }
        return ChannelMemberModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids change whenever the list is reordered or filtered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The layout is inflated with no parent, so the parent applies none of the root's
            // layout_ attributes.
            view = mInflater.inflate(R.layout.invite_member_item, null);
            holder.image = (CircleImageView) view.findViewById(R.id.img);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.major = (TextView) view.findViewById(R.id.major);
            holder.imageView=(ImageView) view.findViewById(R.id.imageView);
            holder.relativeLayout = view.findViewById(R.id.rl_layout);
            view.setTag(holder);


        }
        else {
            holder = (ViewHolder) view.getTag();
        }
        // This runs for new and recycled rows alike, so the listener has to set every view state
        // and not rely on defaults.
        mListener.setData(holder,i);

        return view;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and then reused through
     * the view tag.
     */
    public class ViewHolder {
        public CircleImageView image;
        public TextView name, major;
        public ImageView imageView;
        public RelativeLayout relativeLayout;
       
    }

    public interface DetailViewHolderListener {
        void setData(ViewHolder holder, final int i);
       
    }

    

}
