// Stand-in for MultiTypeFilePicker's NormalFilePickActivity (com.vincent.filepicker, not
// served): files whose name ends in one of the "Suffix" extra.
package com.vincent.filepicker.activity;

public class NormalFilePickActivity extends FilePickActivity {

    @Override
    String mimePrefix() {
        return null;
    }
}
