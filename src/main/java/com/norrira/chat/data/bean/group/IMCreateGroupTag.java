package com.norrira.chat.data.bean.group;

/**
 * Request body of the create-with-tag call, which nothing makes.
 */
public class IMCreateGroupTag {
}
