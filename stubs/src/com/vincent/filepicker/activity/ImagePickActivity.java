// Stand-in for MultiTypeFilePicker's ImagePickActivity (com.vincent.filepicker, not served).
package com.vincent.filepicker.activity;

public class ImagePickActivity extends FilePickActivity {

    @Override
    String mimePrefix() {
        return "image/";
    }
}
