// Stand-in for MultiTypeFilePicker's pick screens (com.vincent.filepicker, not served): lists the
// media store files of one kind, lets up to "MaxNumber" be checked and returns them in the
// "intnet_key_choose_file" parcelable list.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.vincent.filepicker.c.b.b_2;
import com.vincent.filepicker.c.b.e_2;
import com.vincent.filepicker.c.b.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the library's pick screens, which show their own thumbnail grids, this stub lists bare
 * file names in a checkable list. It returns video as f_2 with no thumbnail set, and images and
 * audio as plain e_2 rather than their own file types.
 */
abstract class FilePickActivity extends Activity {

    private final List<b_2> files = new ArrayList<>();

    /** MIME type prefix of the kind listed ("image/"...), or null to filter by "Suffix". */
    abstract String mimePrefix();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra("MaxNumber", 9);
        String[] suffixes = getIntent().getStringArrayExtra("Suffix");
        String selection = null;
        String[] args = null;
        if (mimePrefix() != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + " LIKE ?";
            args = new String[]{mimePrefix() + "%"};
        }
        List<String> names = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                selection, args, MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || (suffixes != null && !hasSuffix(path, suffixes))) {
                    continue;
                }
                b_2 file = "video/".equals(mimePrefix()) ? new f_2() : new e_2();
                file.b(path);
                file.a(path.substring(path.lastIndexOf('/') + 1));
                file.c(cursor.getLong(1));
                files.add(file);
                names.add(file.c());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (getIntent().hasExtra("intent_key_title")) {
            setTitle(getIntent().getStringExtra("intent_key_title"));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            ArrayList<b_2> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < files.size(); i++) {
                if (checked.get(i)) {
                    picked.add(files.get(i));
                }
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("intnet_key_choose_file", picked));
            finish();
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private static boolean hasSuffix(String path, String[] suffixes) {
        String lower = path.toLowerCase(Locale.US);
        for (String suffix : suffixes) {
            String s = suffix.startsWith(".") ? suffix : "." + suffix;
            if (lower.endsWith(s.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
