/*
 * Binds a list of GroupChannelRequest members into RecyclerView rows. Each bind sets the name,
 * derives up to two initials from it, draws them into a placeholder bitmap with BitUtil, and
 * passes that placeholder with the avatar path to GlideCacheUtil.
 */
package com.dravovia.notify.ui.dashboard.group;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;
import com.dravovia.notify.api.request.GroupChannelRequest;
import com.dravovia.notify.util.BitUtil;
import com.dravovia.notify.util.GlideCacheUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per channel member: the avatar, with the name's initials as placeholder, and the name.
 */
public class GroupMemberAdaptor extends RecyclerView.Adapter<GroupMemberAdaptor.InternalViewHolder> {

    private final Context context;
    /**
     * The caller's list is kept by reference, so after changing it the caller has to notify the
     * adapter.
     */
    private final List<GroupChannelRequest> data;
    private final LayoutInflater layoutInflater;

    public GroupMemberAdaptor(Context context, List<GroupChannelRequest> data) {
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public InternalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InternalViewHolder(layoutInflater.inflate(R.layout.layout_groupmemberadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InternalViewHolder holder, int position) {
        // The name must not be null, since split is called on it below.
        GroupChannelRequest member = data.get(position);
        String name = member.getName();
        holder.name.setText(name);
        // Initials from the first one or two words of the name, as on the other member lists.
        List<String> words = new ArrayList<>();
        // Splitting on single spaces leaves empty strings where spaces repeat, and these are
        // dropped. Example: "ada  lovelace king" gives the words [ada, lovelace, king] and, after
        // upper-casing, the initials "AL".
        for (String word : name.split(" ")) {
            if (!word.equals("")) {
                words.add(word);
            }
        }
        // A name made only of spaces gives no words, so the initials string stays empty.
        String initials = "";
        if (words.size() > 1) {
            initials = words.get(0).substring(0, 1) + words.get(1).substring(0, 1);
        } else if (words.size() == 1) {
            initials = words.get(0).substring(0, 1);
        }
        // A new placeholder bitmap is built on every bind, including when a row is recycled.
        BitmapDrawable placeholder = new BitmapDrawable(context.getResources(), BitUtil.GetUserImageByNickName(context, initials.toUpperCase()));
        GlideCacheUtil.loadPic(context, member.getAvatar_path(), placeholder, holder.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class InternalViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView image;
        private final TextView name;

        /**
         * Both views are looked up once per holder, so later binds don't search the row's view
         * tree again.
         */
        public InternalViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }
    }
}
