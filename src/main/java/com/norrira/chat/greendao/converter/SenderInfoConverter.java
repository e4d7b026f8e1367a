/*
 * Stores an IMSenderInfo property as one fastjson JSON string column and parses it back into an
 * IMSenderInfo when the entity is loaded.
 */
package com.norrira.chat.greendao.converter;

import com.alibaba.fastjson.JSON;
import com.norrira.chat.data.bean.chat.IMSenderInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 将IMSenderInfo转换成类型
 */

public class SenderInfoConverter implements PropertyConverter<IMSenderInfo, String> {
    @Override
    public IMSenderInfo convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, IMSenderInfo.class);
    }

    @Override
    public String convertToDatabaseValue(IMSenderInfo entityProperty) {
        // greenDAO calls this when writing the entity, so the column holds the whole sender
        // object's JSON text.
        return JSON.toJSONString(entityProperty);
    }
}
