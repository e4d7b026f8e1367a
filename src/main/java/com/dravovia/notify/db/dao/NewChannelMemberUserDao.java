/*
 * Declares storage operations for NewChannelMemberModel: single insert, varargs delet and update,
 * deleteAll, and lookups by channel id or by user id.
 */
package com.dravovia.notify.db.dao;

import com.dravovia.notify.model.NewChannelMemberModel;

import java.util.List;

public interface NewChannelMemberUserDao {
    void insert(NewChannelMemberModel member);

    void delet(NewChannelMemberModel... member);

    void update(NewChannelMemberModel... member);

    List<NewChannelMemberModel> getUserByChannelId(String channelId);

    NewChannelMemberModel getById(String channelId);

    List<NewChannelMemberModel> getUser(String userId);

    void deleteAll();
}
