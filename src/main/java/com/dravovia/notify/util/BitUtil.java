package com.dravovia.notify.util;

import com.norrira.chat.util.IMBitUtil;

/**
 * The initials avatar (GetUserImageByNickName) is the chat module's: this name only keeps the
 * dashboard's and chat screens' calls pointing at it.
 */
public class BitUtil extends IMBitUtil {
}
