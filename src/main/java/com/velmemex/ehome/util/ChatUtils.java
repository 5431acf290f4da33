/*
 * Static helpers behind chat messages: they turn wire codes into Message enums, unpack incoming
 * content, write images and byte payloads to storage, and classify file names for display.
 * Incoming content flows through resolveContent. It keeps text as it is, Base64-decodes picture
 * and voice data into files under fixed /sdcard/chat folders after resolveInside checks the name,
 * reads a voice clip's length with getAudioDuration, or parses file-message JSON with
 * parseFileInfo. Bitmap saving shares one piece of state, lastBitmapName, which saveBitmap and
 * through it compressUnderSize rely on for distinct names. getFileIconRes builds on getFileType,
 * which tries the extension checks in a fixed order.
 */
package com.velmemex.ehome.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.TextUtils;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.shared.FileTypes;
import com.i.a.DimenUtils;
import com.litesuits.common.assist.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatUtils {

    /**
     * 从eid和发送方类型判断出发送的类型
     *
     * @param eid
     * @return
     */
    public static Message.FromType toFromType(String eid, String from) {
        // Returns null for any eid other than "S", "E", "0" or "1", and for "1" when from starts
        // with none of O, D or G. A null eid throws NullPointerException from the String switch;
        // from is read only in the "1" case, where a null from also throws.
        Message.FromType fromType = null;
        switch (eid) {
            case "S":
                fromType = Message.FromType.enterprise_to_person;
                break;
            case "E":
                fromType = Message.FromType.person_to_enterprise;
                break;
            case "0":
                fromType = Message.FromType.person;
                break;
            case "1":
                if (from.startsWith("O")) {
                    fromType = Message.FromType.org;
                } else if (from.startsWith("D")) {
                    fromType = Message.FromType.dept;
                } else if (from.startsWith("G")) {
                    fromType = Message.FromType.group;
                }
                break;
        }
        return fromType;
    }

    public static File saveBitmap(Bitmap bitmap, String path) {
        // The name is wall-clock time in milliseconds, raised past the last name handed out so
        // that no two saves share it, and has no extension.
        long time = nextBitmapName();

        return saveBitmapNamed(bitmap, path, time + "");
    }

    /**
     * Last name issued by nextBitmapName, in milliseconds; it is read and written only inside that
     * synchronized method, so concurrent saves still get distinct, strictly rising names.
     */
    private static long lastBitmapName;

    /**
     * Example: two calls within millisecond 5000 return 5000 and then 5001; if the clock is then
     * set back and reads 4990, the next call still returns 5002.
     */
    private static synchronized long nextBitmapName() {
        long t = System.currentTimeMillis();
        if (t <= lastBitmapName) {
            t = lastBitmapName + 1;
        }
        lastBitmapName = t;
        return t;
    }

    /**
     * Creates path with any missing parents, then writes the bitmap as a JPEG at quality 100 to
     * path + "/" + name. A null bitmap still leaves an empty file, since the stream is opened
     * first. Failures are only printed, and a File for the target is returned in every case, so
     * the return value alone does not show success.
     */
    public static File saveBitmapNamed(Bitmap bitmap, String path, String name) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fPath = file.getPath() + "/" + name;
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(fPath);
            if (null != bitmap) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new File(fPath);
    }

    /**
     * FileUtils here is Apache Commons IO, which creates missing parent folders and overwrites an
     * existing file; an IOException is printed and not passed on.
     */
    public static void writeBytesToFile(String fPath, byte[] data) {
        File file = new File(fPath);
        try {
            FileUtils.writeByteArrayToFile(file, data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a bitmap 1000 wide and 500 tall gives 1000/5 = 200 for result[0] and 500/5 = 100
     * for result[1], and each then goes through DimenUtils.dp2px and is clamped into 100..1200. So
     * result[0] follows the bitmap's width and result[1] its height, though the locals carry the
     * opposite names.
     */
    public static int[] computeThumbnailSize(Context context, Bitmap bitmap) {
        // The starting 100s are overwritten on the next two lines; the lower bound comes only from
        // the clamps below.
        int width = 100, height = 100;
        width = bitmap.getHeight() / 5;
        height = bitmap.getWidth() / 5;

        width = DimenUtils.dp2px(context, width);
        height = DimenUtils.dp2px(context, height);
        if (height < 100) {
            height = 100;
        }
        if (height > 1200) {
            height = 1200;
        }
        if (width < 100) {
            width = 100;
        }
        if (width > 1200) {
            width = 1200;
        }
        int[] result = new int[2];
        result[0] = height;
        result[1] = width;
        return result;
    }

    /**
     * 解析文件消息,返回文件的名字、id和大小
     *
     * @param message
     * @return
     */
    public static String[] parseFileInfo(String message) {
        // All three keys are read before any slot is filled, so invalid JSON or any missing key
        // leaves every slot null rather than a partial result. Slot order is name, id, size, not
        // the order the keys are read.
        String[] result = new String[3];
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
            String fileId = jsonObject.getString("fileId");
            String fileName = jsonObject.getString("fileName");
            String fileSize = jsonObject.getString("fileSize");
            result[0] = fileName;
            result[1] = fileId;
            result[2] = fileSize;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns three slots whose meaning depends on the type. Text gives {data, null, null}, pic
     * gives {"", saved path or null, null}, voice gives {duration in seconds or null, saved path
     * or null, null} and file gives parseFileInfo's {name, id, size}. A null contentType throws
     * NullPointerException from the enum switch, and a type with no case returns all nulls.
     */
    public static String[] resolveContent(String data, Message.ContentType contentType, String filename) {
        String[] result = new String[3];
        switch (contentType) {
            case text:
                result[0] = data;
                result[1] = null;
                break;
            case pic:
                // The payload is decoded before the name check, so a rejected name writes nothing
                // and yields a null path in result[1].
                byte[] decode = Base64.decode(data, 0);
                String fName = resolveInside("/sdcard/chat/pic/", filename);
                if (fName != null) {
                    ChatUtils.writeBytesToFile(fName, decode);
                }
                result[0] = "";
                result[1] = fName;
                break;
            case voice:
                byte[] dec = Base64.decode(data, 0);
                String tPath = "/sdcard/chat/voice/";
                String rPath = resolveInside(tPath, filename);
                if (rPath != null) {
                    ChatUtils.writeBytesToFile(rPath, dec);
                    //获取音频时长
                    result[0] = getAudioDuration(rPath);
                }
                // rPath is null when resolveInside rejected the name, and result[0] then stays
                // null because no duration was read.
                result[1] = rPath;
                break;
            case file:
                result = parseFileInfo(data);
                break;
        }
        return result;
    }

    /**
     * Returns baseDir + name only when the canonical target lies strictly below baseDir's
     * canonical folder, and it returns the plain joined string, not the canonical one. baseDir
     * must end with a separator because the two are joined by concatenation. With
     * /sdcard/chat/pic/, a.jpg gives /sdcard/chat/pic/a.jpg, while ../x resolves to /sdcard/chat/x
     * and gives null. An empty name resolves to the base itself, lacks the trailing separator and
     * gives null, as does any IOException.
     */
    private static String resolveInside(String baseDir, String name) {
        String path = baseDir + name;
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            if (target.startsWith(base + File.separator)) {
                return path;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取语音时长
     *
     * @param path
     */
    public static String getAudioDuration(String path) {
        // Opens the file and hands its descriptor to the retriever; an unopenable file or a failed
        // metadata read is printed and the method returns null.
        String value = null;
        FileInputStream fis = null;
        MediaMetadataRetriever retr = null;
        try {
            fis = new FileInputStream(path);
            retr = new MediaMetadataRetriever();
            retr.setDataSource(fis.getFD());
            String dur = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);  // 播放时长单位为毫秒
            // This gives whole seconds: 75,300 ms gives "75". Missing or non-numeric metadata
            // ends in the Exception branch, and the result is null.
            int dud = (int) (Long.parseLong(dur) / 1000);
            value = dud + "";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                    retr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * 判断项名、群、
     *
     * @param from
     * @param to
     * @return
     */
    public static boolean isMutualChat(String from, String to) {
        // True when one side is MyApp.nickName and the other MyApp.tenantId, in either direction,
        // or when to is a group ID (O, D or G prefix) equal to MyApp.tenantId. A null or empty
        // from or to gives false before any comparison.
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            return (from.equals(MyApp.nickName) && to.equals(MyApp.tenantId))
                    || (from.equals(MyApp.tenantId) && to.equals(MyApp.nickName))
                    || (isGroupId(to) && to.equals(MyApp.tenantId));
        } else {
            return false;
        }
    }

    /**
     * 无论多大的图片压缩到500k以内
     *
     * @param fileName
     */
    public static File compressUnderSize(String fileName) {
        //规定文件最大500k
        final long maxSize = 500 * 1024;
        int sizeFactor = 10;
        Bitmap bitmap = BitmapUtils.decodeScaledBitmap(fileName, sizeFactor);
        File file = saveBitmap(bitmap, MyApp.pictureDir);
        // maxSize is 500 × 1024 = 512,000 bytes, and the loop stops at the first file at or under
        // it. Each pass decodes the source again with the factor one lower and writes a new file
        // through saveBitmap, which picks a new name each time, so larger attempts from earlier
        // passes remain in MyApp.pictureDir.
        while (file != null && file.length() > maxSize) {
            sizeFactor -= 1;
            bitmap = BitmapUtils.decodeScaledBitmap(fileName, sizeFactor);
            file = saveBitmap(bitmap, MyApp.pictureDir);
        }
        return file;
    }

    /**
     * Maps the wire codes "0" to "3" onto text, pic, voice and file; any other code gives null,
     * and a null code throws NullPointerException from the String switch.
     */
    public static Message.ContentType toContentType(String contentType) {
        Message.ContentType type = null;
        switch (contentType) {
            case "0":
                type = Message.ContentType.text;
                break;
            case "1":
                type = Message.ContentType.pic;
                break;
            case "2":
                type = Message.ContentType.voice;
                break;
            case "3":
                type = Message.ContentType.file;
                break;
        }
        return type;
    }

    /**
     * Shortens a base name longer than 8 characters to its first four characters, "..."
     * and two characters taken near its end, then appends the extension.
     *
     * @param fileName
     * @return
     */
    public static final String abbreviateFileName(String fileName) {
        // Example: "abcdefghij.txt" splits into abcdefghij and txt, and the 10-character base
        // becomes "abcd" + "..." + characters 7 and 8, "hi", giving "abcd...hi.txt" with the last
        // base character dropped. "a.b.c" keeps only a and c, giving "a.c". Empty or null input
        // gives "".
        String result = "";

        if (!TextUtils.isEmpty(fileName)) {
            result = fileName;
            String[] nameSection = fileName.split("\\.");
            int len = nameSection.length;
            String extension = "";

            // split drops trailing empty pieces, so a name made only of dots gives an empty array
            // and comes back unchanged. ".bashrc" splits into "" and bashrc and comes back as
            // ".bashrc".
            if (len > 0) {
                result = nameSection[0];

                if (result.length() > 8) {
                    int nameLen = result.length();
                    String prefix = result.substring(0, 4) + "...";
                    result = prefix + result.substring(nameLen - 3, nameLen - 1);
                }

                if (len > 1) {
                    extension += nameSection[nameSection.length - 1];
                }

                if (!TextUtils.isEmpty(extension)) {
                    result += ("." + extension);
                }
            }
        }

        return result;
    }

    /**
     * A null account throws NullPointerException; a null MyApp field just fails its comparison.
     */
    public static boolean isSystemAccount(String account) {
        return account.equals(MyApp.userId) || account.equals(MyApp.pendingMessage);
    }

    /**
     * Checks only the first character, case-sensitively: "G12" is a group ID, "g12" is not. Null
     * or empty gives false.
     */
    public static boolean isGroupId(String var) {
        boolean result = false;
        if (!TextUtils.isEmpty(var)) {
            String prefix = var.substring(0, 1);
            if ("O".equals(prefix) || "D".equals(prefix) || "G".equals(prefix)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same first-character rule with "U": null or empty gives false, and lowercase "u" does not
     * match.
     */
    public static boolean isUserId(String var) {
        if (!TextUtils.isEmpty(var)) {
            String uId = var.substring(0, 1);
            return "U".equals(uId);
        }

        return false;
    }

    /**
     * Calls getFileType once per branch until one matches, so a name can be classified up to nine
     * times. The first matching type picks the icon; UNKNOWN keeps ic_unknow, and the PNG type
     * stands for every extension in isImageFile.
     */
    public static int getFileIconRes(String fileName) {
        int res = R.drawable.ic_unknow;

        if (ChatUtils.getFileType(fileName) == FileTypes.FileType.EXCEL) {
            res = R.drawable.ic_xls;
        } else if (ChatUtils.getFileType(fileName) == FileTypes.FileType.WORD) {
            res = R.drawable.ic_doc;
        } else if (ChatUtils.getFileType(fileName) == FileTypes.FileType.PPT) {
            res = R.drawable.ic_ppt;
        } else if (ChatUtils.getFileType(fileName) == FileTypes.FileType.PDF) {
            res = R.drawable.ic_pdf;
        } else if (ChatUtils.getFileType(fileName) == FileTypes.FileType.TXT) {
            res = R.drawable.ic_txt;
        } else if (ChatUtils.getFileType(fileName) == FileTypes.FileType.APK) {
            res = R.drawable.ic_apk;
        } else if (ChatUtils.getFileType(fileName) == FileTypes.FileType.PNG) {
            res = R.drawable.ic_img;
        } else if (ChatUtils.getFileType(fileName) == FileTypes.FileType.VIDEO) {
            res = R.drawable.ic_video;
        } else if (ChatUtils.getFileType(fileName) == FileTypes.FileType.COMPRESSIONFILE) {
            res = R.drawable.ic__compression;
        }

        return res;
    }

    /**
     * A name whose extension AppUtils.getFileExtension reports as empty is UNKNOWN before any list
     * is tried. Otherwise the checks run in the order below and the first match wins; a name
     * matching no list also stays UNKNOWN.
     */
    public static FileTypes.FileType getFileType(String fileName) {
        FileTypes.FileType type = FileTypes.FileType.UNKNOWN;

        if (TextUtils.isEmpty(AppUtils.getFileExtension(fileName))) {
            type = FileTypes.FileType.UNKNOWN;
        } else if (isExcelFile(fileName)) {
            type = FileTypes.FileType.EXCEL;
        } else if (isWordFile(fileName)) {
            type = FileTypes.FileType.WORD;
        } else if (isPptFile(fileName)) {
            type = FileTypes.FileType.PPT;
        } else if (isPdfFile(fileName)) {
            type = FileTypes.FileType.PDF;
        } else if (isTxtFile(fileName)) {
            type = FileTypes.FileType.TXT;
        } else if (isApkFile(fileName)) {
            type = FileTypes.FileType.APK;
        } else if (isImageFile(fileName)) {
            type = FileTypes.FileType.PNG;
        } else if (isVideoFile(fileName)) {
            type = FileTypes.FileType.VIDEO;
        } else if (isArchiveFile(fileName)) {
            type = FileTypes.FileType.COMPRESSIONFILE;
        }

        return type;
    }

    public static boolean isExcelFile(String fileName) {
        return AppUtils.endsWithAny(new String[]{"xls", "xlsx"}, fileName);
    }

    public static boolean isWordFile(String fileName) {
        return AppUtils.endsWithAny(new String[]{"doc", "docx", "dot", "dotx"}, fileName);
    }

    public static boolean isPptFile(String fileName) {
        return AppUtils.endsWithAny(new String[]{"ppt", "pptx"}, fileName);
    }

    public static boolean isPdfFile(String fileName) {
        return AppUtils.endsWithAny(new String[]{"pdf"}, fileName);
    }

    public static boolean isTxtFile(String fileName) {
        return AppUtils.endsWithAny(new String[]{"txt"}, fileName);
    }

    public static boolean isApkFile(String fileName) {
        return AppUtils.endsWithAny(new String[]{"apk"}, fileName);
    }

    public static boolean isImageFile(String fileName) {
        // Unlike FileTypeChecker.isImageFileName, this list has no gif or bmp.
        return AppUtils.endsWithAny(new String[]{"png", "jpg", "jpeg"}, fileName);
    }

    public static boolean isVideoFile(String fileName) {
        return AppUtils.endsWithAny(new String[]{"mp4", "avi", "flv", "3gp", "rmvb", "mov"}, fileName);
    }

    public static boolean isArchiveFile(String fileName) {
        return AppUtils.endsWithAny(new String[]{"zip", "rar", "7z", "iso"}, fileName);
    }
}
