// Stand-in for MultiTypeFilePicker's AudioPickActivity (com.vincent.filepicker, not served).
package com.vincent.filepicker.activity;

public class AudioPickActivity extends FilePickActivity {

    @Override
    String mimePrefix() {
        return "audio/";
    }
}
