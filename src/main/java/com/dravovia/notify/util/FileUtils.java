package com.dravovia.notify.util;

import java.io.File;

public class FileUtils {

    /**
     * True when the directory exists afterwards: either it was already there, or it and any
     * missing parents were created. False when the path is a file or cannot be created.
     */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
