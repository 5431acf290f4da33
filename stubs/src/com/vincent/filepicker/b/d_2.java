// Stand-in for MultiTypeFilePicker's document constants (com.vincent.filepicker, not served),
// under the obfuscated name the app uses: a = the suffixes of the documents and archives that
// the app indexes.
package com.vincent.filepicker.b;

public class d_2 {

    public static final String[] a = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "apk", "rar", "zip"};
}
