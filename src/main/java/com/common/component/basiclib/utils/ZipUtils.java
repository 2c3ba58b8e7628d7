/*
 * Extracts a zip archive into a directory, and packs a file or a directory tree into a new
 * archive, using java.util.zip. unzip walks the entries in order, rejects any entry that would
 * land outside the target directory, and copies each file entry through a buffer. zip hands each
 * top-level file to addToZip, which recurses through subdirectories and builds each entry name
 * from its relative path.
 */
package com.common.component.basiclib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Description:压缩解压工具类
 */

public class ZipUtils {


    /**
     * 解压缩
     *
     * @param zipFile
     * @param descDir
     */
    public static void unzip(File zipFile, String descDir) throws IOException {

        File pathFile = new File(descDir);

        if (!pathFile.exists()) {

            pathFile.mkdirs();

        }

        ZipFile zip = new ZipFile(zipFile);

        for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {

            ZipEntry entry = (ZipEntry) entries.nextElement();

            String zipEntryName = entry.getName();

            InputStream in = zip.getInputStream(entry);

            // 指定解压后的文件夹+当前zip文件的名称

            String outPath = (descDir + File.separator + zipEntryName);

            //判断路径是否存在,不存在则创建文件路径

            File file = new File(outPath);

            // 防止条目路径越出解压目录
            if (!file.getCanonicalPath().startsWith(pathFile.getCanonicalPath() + File.separator)) {

                // Example: with descDir /data/out, the entry ../x.txt resolves to /data/x.txt and
                // is rejected; the separator appended to the base also keeps /data/out2/x.txt from
                // passing as inside /data/out.
                in.close();

                throw new IOException("Illegal zip entry: " + zipEntryName);

            }

            // A directory entry only creates the folder; its stream has nothing to copy and is
            // closed before moving on.
            if (entry.isDirectory()) {

                file.mkdirs();

                in.close();

                continue;

            }

            if (!file.exists()) {

                // Parent folders are created here because a file entry can come before, or
                // without, an entry for its directory.
                File parentFile = file.getParentFile();

                if (!parentFile.exists()) {

                    parentFile.mkdirs();

                }

                file.createNewFile();

            }

            // 写入解压后的文件

            OutputStream out = new FileOutputStream(outPath);

            // Each file is copied through a 1024 * 1024 byte buffer; an existing file at outPath
            // is overwritten because FileOutputStream truncates it.
            byte[] buf1 = new byte[1024 * 1024];

            int len;

            while ((len = in.read(buf1)) > 0) {

                out.write(buf1, 0, len);

            }

            in.close();

            out.close();

        }

    }


    /**
     * 压缩文件或文件夹
     *
     * @param srcFilePath 要压缩的文件或文件夹
     * @param dstZipPath  压缩完成的zip路径
     */
    public static void zip(String srcFilePath, String dstZipPath) throws IOException {

        ZipOutputStream zos = null;

        try {

            File dst = new File(dstZipPath);

            if (dst.exists()) {

                dst.delete();

            }

            File src = new File(srcFilePath);

            zos = new ZipOutputStream(new FileOutputStream(dst));

            if (src.isFile()) {

                // zip压缩执行步骤

                addToZip(zos, src, "");

            } else {

                // 获取文件夹下的文件

                File[] files = src.listFiles();

                // For a directory the children go in with an empty prefix, so the folder's own
                // name is not part of any entry: zipping pics that holds a.jpg and sub/b.jpg
                // yields the entries a.jpg and sub/b.jpg.
                for (int i = 0; i < files.length; i++) {

                    addToZip(zos, files[i], "");

                }

            }

        } catch (IOException ex) {

            throw ex;

        } finally {

            if (zos != null) {

                try {

                    // Closing finishes the archive; an IOException from close is only printed, so
                    // the caller gets no exception for it.
                    zos.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }

            }

        }

    }


    private static void addToZip(ZipOutputStream zos, File file, String parentPath) throws IOException {

        FileInputStream in = null;

        try {

            if (file.isDirectory()) {

                File[] files = file.listFiles();

                for (int i = 0; i < files.length; i++) {

                    // Each subdirectory adds its name and a slash to the prefix; empty folders add
                    // no entry, because only files call putNextEntry.
                    addToZip(zos, files[i], parentPath + file.getName() + "/");

                }

            } else {

                byte[] buf = new byte[1024 * 4];

                int len;

                in = new FileInputStream(file);

                // The entry is opened before any bytes are written and closed after the file is
                // copied, so each file becomes one entry.
                zos.putNextEntry(new ZipEntry(parentPath + file.getName()));

                while ((len = in.read(buf)) != -1) {

                    zos.write(buf, 0, len);

                }

                zos.closeEntry();

            }

        } catch (IOException ex) {

            throw ex;

        } finally {

            if (in != null) {

                try {

                    in.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }

            }

        }

    }
}
