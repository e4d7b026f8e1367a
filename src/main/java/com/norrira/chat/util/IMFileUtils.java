package com.norrira.chat.util;

import java.io.File;

public class IMFileUtils {

    /**
     * True when the directory exists afterwards: it was there already, or it and its missing
     * parents were made. False when the path is a file or cannot be made.
     */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
