/*
 * Extracts a zip archive into an output folder by streaming its entries one after another through
 * a single ZipInputStream. The constructor only stores the two paths, and unzip reads the archive
 * from the start on each call. Each entry's path is resolved to canonical form and checked against
 * the output folder before anything is written. An entry that leaves the folder, or any read or
 * write error, ends the whole run with false, and the files already written stay on disk.
 */
package com.branovia.m.sat.util.constant;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip file into a folder, keeping the folders of its entries.
 */
public class UnzipUtil {
    private final String zipFile;
    private final String outDir;

    public UnzipUtil(String zipFile, String outDir) {
        this.zipFile = zipFile;
        this.outDir = outDir;
    }

    /**
     * @return true when every entry was written, false when reading or writing failed
     */
    public Boolean unzip() {
        byte[] buffer = new byte[8192];
        ZipInputStream zin = null;
        try {
            zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // Canonical paths resolve "..": with outDir /data/out, the entry "../x" becomes
                // /data/x, which fails the check below.
                String basePath = new File(outDir).getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // The separator is appended so that a sibling such as /data/out2 does not pass as
                // lying inside /data/out.
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Zip entry is outside the output folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // The parent folders are made here because an archive may list a file without,
                    // or before, the entry for its folder.
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        int read;
                        // At the end of the current entry, read returns -1, and the next
                        // getNextEntry moves on to the following one.
                        while ((read = zin.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                    }
                }
                zin.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
