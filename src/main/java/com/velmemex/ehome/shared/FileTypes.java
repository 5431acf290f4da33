/*
 * Groups the FileType enum, which names ten file categories, the last being UNKNOWN.
 */
package com.velmemex.ehome.shared;

public class FileTypes {
    public enum FileType {
        PDF,
        WORD,
        EXCEL,
        PPT,
        TXT,
        APK,
        PNG,
        VIDEO,
        COMPRESSIONFILE,
        UNKNOWN
    }
}
