/*
 * Stores a list of IMChannelMemberModel as one JSON array string and parses it back with
 * parseArray. Each element is therefore typed as IMChannelMemberModel rather than a generic map.
 */
package com.norrira.chat.greendao.converter;

import com.alibaba.fastjson.JSON;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 将成员列表类型转换成类型
 */

public class ChannelMembersConverter implements PropertyConverter<List<IMChannelMemberModel>, String> {
    @Override
    public List<IMChannelMemberModel> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, IMChannelMemberModel.class);
    }

    @Override
    public String convertToDatabaseValue(List<IMChannelMemberModel> entityProperty) {
        // The whole list becomes one column value, so changing one member rewrites the entire
        // string.
        return JSON.toJSONString(entityProperty);
    }
}
