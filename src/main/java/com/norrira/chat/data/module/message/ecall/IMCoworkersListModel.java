/*
 * Builds the coworkers tab's content once, when the view model is created: the hint line from
 * resources and three entry rows. Each row gets this model, a title, a subtitle, an accent colour,
 * the screen class it leads to and an optional extras bundle. The layout's list renders `items`
 * through `itemBinding`.
 */
package com.norrira.chat.data.module.message.ecall;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.data.module.message.IMMessageListActivity;
import com.norrira.chat.data.module.message.IMMessageListFragment;
import com.norrira.chat.mvvm.base.BaseViewModel;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * The coworkers tab: a hint over three entries, all conversations, the tagged channels (tag 2) and
 * the direct conversations (tag 3).
 */
public class IMCoworkersListModel extends BaseViewModel {

    /** The line above the entries. */
    public ObservableField<String> content = new ObservableField<>();

    public final ObservableList<CoworkerItemViewModel> items = new ObservableArrayList<>();

    /**
     * Every row uses the same item layout and gets its row model under the BR viewModel variable,
     * whatever its position.
     */
    public final OnItemBind<CoworkerItemViewModel> itemBinding = (binding, position, item) ->
            binding.set(BR.viewModel, R.layout.im_coworker_item_log_in);

    public IMCoworkersListModel(@NonNull Application application) {
        super(application);
        content.set(application.getString(R.string.im_coworkers_hint));
        // The first entry gets null extras, so no title or tag bundle goes with it.
        items.add(new CoworkerItemViewModel(this, "Messages", "All conversations",
                Color.parseColor("#007AFF"), IMMessageListActivity.class, null));
        items.add(new CoworkerItemViewModel(this, "Channels", "Group channels",
                Color.parseColor("#34C759"), IMMessageListFragment.class, listExtras("Channels", 2)));
        items.add(new CoworkerItemViewModel(this, "Caregivers", "Direct conversations",
                Color.parseColor("#FF9500"), IMMessageListFragment.class, listExtras("Caregivers", 3)));
    }

    /**
     * Packs an entry's title and tag under the keys "title" and "tag", in a new bundle per call so
     * the entries never share one.
     */
    private static Bundle listExtras(String title, int tag) {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putInt("tag", tag);
        return extras;
    }
}
