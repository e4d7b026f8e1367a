/*
 * Reports whether a file or a directory exists at the given path.
 */
package com.norrira.chat.util;

import java.io.File;

public class IMFileUtil {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }
}
