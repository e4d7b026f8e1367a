/*
 * Stores a list of strings as one JSON array column and reads it back with parseArray, typing each
 * element as a String.
 */
package com.norrira.chat.greendao.converter;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 将List<String>   转换成类型
 */

public class StringListConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, String.class);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // For example, a list holding a and b is stored as the text ["a","b"].
        return JSON.toJSONString(entityProperty);
    }
}
