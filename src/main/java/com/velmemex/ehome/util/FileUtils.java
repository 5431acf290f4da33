/*
 * File helpers that report a file's byte count, rebuild the DocFileModel table from media found on
 * external storage, and write data to a path in two ways. One writer reports through FileCallback
 * and the other only prints errors. The methods share no state, and updateFileDatabase changes the
 * table only inside the MediaLoader callback, after the results arrive.
 */
package com.velmemex.ehome.util;

import android.Manifest;
import android.text.TextUtils;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.media.MediaFile;
import com.velmemex.ehome.media.MediaLoader;
import com.velmemex.ehome.media.callback.ResultCallback;
import com.velmemex.ehome.model.db.DocFileModel;
import com.logging.core.Logger;
import com.vincent.filepicker.b.d_2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FileUtils {

    /**
     * Returns 0 for a missing file, otherwise the value of FileInputStream.available. The stream
     * is closed even when that call throws, and exceptions from opening or reading reach the
     * caller.
     */
    public static long getAvailableBytes(File file) throws Exception {
        long result = 0;

        if (file.exists()) {
            FileInputStream in = new FileInputStream(file);
            try {
                result = in.available();
            } finally {
                in.close();
            }
        }

        return result;
    }


    public static void updateFileDatabase(final BaseActivity activity) {
        Logger.log("FileUtils：开始更新文件数据库");
        // Without READ_EXTERNAL_STORAGE the method returns without loading anything or touching
        // the table.
        if (EasyPermissions.hasPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            final List<DocFileModel> docs = new ArrayList<>();
            MediaLoader mediaLoader = new MediaLoader();
            mediaLoader.loadMedia(activity, d_2.a, new ResultCallback<MediaFile>() {
                @Override
                public void onLoaded(List<MediaFile> mediaFiles) {
                    // Entries with an empty or "0" size are skipped. A non-numeric size makes
                    // parseLong throw, and that is caught below before deleteAll runs, so the old
                    // rows stay and attendanceFlag is not set. On success the whole table is
                    // replaced by docs.
                    try {
                        for (MediaFile mf : mediaFiles) {
                            DocFileModel docFileModel = new DocFileModel();
                            docFileModel.setPath(mf.getPath());
                            if (TextUtils.isEmpty(mf.getSize()) || mf.getSize() == null || "0".equals(mf.getSize())) {
                                continue;
                            }
                            docFileModel.setSize(Long.parseLong(mf.getSize()));

                            docFileModel.setName(mf.getFileName());
                            Logger.log("FileUtils：文件更新" + docFileModel.getName());
                            docs.add(docFileModel);
                        }
                        DbHelper.deleteAll(DocFileModel.class);
                        DbHelper.saveAll(docs);
                        MyApp.attendanceFlag = true;
                    } catch (Exception e) {
                        Logger.log("FileUtils：文件更新失败 " + e);
                    }
                }
            });
        }
    }

    public interface FileCallback {
        void onSuccess();

        void onFail(String message);
    }

    /**
     * Copies stream to tempFilePath in 2048-byte chunks, replacing any existing content, then
     * calls onSuccess; a failure to open or write calls onFail with the exception message instead.
     * The input stream is not closed here, so the caller still owns it.
     */
    public static void copyStream(String tempFilePath, InputStream stream, FileCallback callback) {
        File tempFile = new File(tempFilePath);
        FileOutputStream fileOut = null;

        try {
            fileOut = new FileOutputStream(new File(tempFile.getPath()));
            int count = 0;
            byte[] data = new byte[2048];
            while ((count = stream.read(data)) != -1) {
                fileOut.write(data, 0, count);
            }
            fileOut.close();

            callback.onSuccess();
        } catch (FileNotFoundException e) {
            callback.onFail(e.getMessage());
        } catch (IOException e) {
            callback.onFail(e.getMessage());
        } finally {
            // Also reached after the explicit close on success; closing a FileOutputStream a
            // second time has no effect.
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Replaces any file at path with data; errors are only printed. bos is flushed inside the try
     * because the finally closes fos before bos, and bytes still in the buffer would not reach the
     * file without that flush.
     */
    public static void saveBytesToFile(byte[] data, String fName, String path) {
        String destFilePath = path;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        File destFile = new File(destFilePath);
        try {
            if (destFile.exists()) {
                destFile.delete();
            }
            destFile.createNewFile();
            fos = new FileOutputStream(destFile);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
