// Stand-in for MultiTypeFilePicker's VideoPickActivity (com.vincent.filepicker, not served).
package com.vincent.filepicker.activity;

public class VideoPickActivity extends FilePickActivity {

    @Override
    String mimePrefix() {
        return "video/";
    }
}
