package com.pf.resmanager;

import android.content.Context;

import com.ef.frame.utils.GlobalAppPathManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Where the resource package lives (the same folders as {@link GlobalAppPathManager}) and how a
 * packaged copy in the assets is unpacked.
 */
public class ResFileManager {

    public static final String UNZIP_DIR = GlobalAppPathManager.UNZIP_DIR;
    public static final String IMAGE_DIR = GlobalAppPathManager.IMAGE_DIR;
    public static final String PACKAGE_DIR = GlobalAppPathManager.PACKAGE_DIR;

    /**
     * Unpacks the zip of the assets into targetDir.
     *
     * @param overwrite whether files already there are replaced
     */
    public static void unZipAssetsToSDUsingAnt(Context context, String assetName, String targetDir, boolean overwrite)
            throws IOException {
        File root = new File(targetDir);
        String rootPath = root.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (InputStream in = context.getAssets().open(assetName); ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("zip entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                if (out.exists() && !overwrite) {
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    while ((read = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
