/*
 * Stores an IMMessageModel property as one fastjson JSON string column and parses it back into an
 * IMMessageModel when the entity is loaded.
 */
package com.norrira.chat.greendao.converter;

import com.alibaba.fastjson.JSON;
import com.norrira.chat.data.bean.chat.IMMessageModel;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 将消息类型转换成数据库类型
 */

public class MessageConverter implements PropertyConverter<IMMessageModel, String> {
    @Override
    public IMMessageModel convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, IMMessageModel.class);
    }

    @Override
    public String convertToDatabaseValue(IMMessageModel entityProperty) {
        // greenDAO calls this when writing the entity, so the column holds the whole message's
        // JSON text.
        return JSON.toJSONString(entityProperty);
    }
}
