/*
 * Lets Room keep a List of NewChannelMember in one TEXT column by writing the list as a fastjson
 * JSON array and parsing it back.
 */
package com.dravovia.notify.db;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSON;
import com.dravovia.notify.model.NewChannelMember;

import java.util.List;

public class AreaConverter {
    // 字符串 转为 集合
    @TypeConverter
    public static List<NewChannelMember> revert(String areaInfoStr) {
        return JSON.parseArray(areaInfoStr, NewChannelMember.class);
    }

    // 集合 转为 字符串
    @TypeConverter
    public static String converter(List<NewChannelMember> areaInfoStr) {
        return JSON.toJSONString(areaInfoStr);
    }

}
