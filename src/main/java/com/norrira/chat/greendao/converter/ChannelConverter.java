/*
 * Stores an IMChannelModel property as one fastjson JSON string column and parses it back into an
 * IMChannelModel when the entity is loaded.
 */
package com.norrira.chat.greendao.converter;

import com.alibaba.fastjson.JSON;
import com.norrira.chat.data.bean.chat.IMChannelModel;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 将渠道类型转换成数据库类型
 */

public class ChannelConverter implements PropertyConverter<IMChannelModel, String> {
    @Override
    public IMChannelModel convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, IMChannelModel.class);
    }

    @Override
    public String convertToDatabaseValue(IMChannelModel entityProperty) {
        // greenDAO calls this when writing the entity, so the column holds the whole object's JSON
        // text.
        return JSON.toJSONString(entityProperty);
    }
}
