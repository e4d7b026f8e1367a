/*
 * Stores an IMUserMajor property as one fastjson JSON string column and parses it back into an
 * IMUserMajor when the entity is loaded.
 */
package com.norrira.chat.greendao.converter;

import com.alibaba.fastjson.JSON;
import com.norrira.chat.data.bean.user.IMUserMajor;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 将IMUserMajor转换成类型
 */

public class UserMajorConverter implements PropertyConverter<IMUserMajor, String> {
    @Override
    public IMUserMajor convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, IMUserMajor.class);
    }

    @Override
    public String convertToDatabaseValue(IMUserMajor entityProperty) {
        // greenDAO calls this when writing the entity, so the column holds the whole object's JSON
        // text.
        return JSON.toJSONString(entityProperty);
    }
}
