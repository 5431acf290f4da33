/*
 * Shows a list of strings in a popup tied to an anchor view and reports the picked string through
 * OnItemPicked. showMenu dims the activity window to 0.7 alpha and inflates the menu layout with
 * data binding. It builds the popup with com.j.a.a_2, calls its a(), and fills the list through
 * MenuAdapter. Full alpha is restored both when an item is picked and from the popup's a_3
 * callback.
 */
package com.velmemex.ehome.util;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.databinding.NewTaskMenuPopuwindowBinding;

import java.util.List;

public class PopupMenus {

    public static void showMenu(final AppCompatActivity context, View anchor, final List<String> items, final OnItemPicked listener) {
        setWindowAlpha(false, context);

        NewTaskMenuPopuwindowBinding menuPopuwindowBinding = DataBindingUtil.inflate(context.getLayoutInflater(), R.layout.newtask_menu_popuwindow, null, false);
        // The int passed alongside 10 is 60% of the screen width, truncated; for example, a
        // 1080-pixel-wide screen gives 648.
        final com.j.a.a_2 popup = new com.j.a.a_2(context)
                .a(menuPopuwindowBinding.getRoot())
                .b(anchor)
                .a(1)
                .a(false)
                .a((int) (com.i.a.ScreenUtils.getScreenWidth(context.getApplicationContext())*4.8/8), 10)
                .c(common.ui.util.res.ResourceHelper.getColor(R.color.common_white));
        popup.a();

        // The adapter reads the same list that the click handler indexes, so a clicked position
        // maps straight to its string.
        final MenuAdapter menuAdapter = new MenuAdapter(items, context.getApplicationContext());
        menuPopuwindowBinding.listView.setAdapter(menuAdapter);

        menuPopuwindowBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the string at the clicked position, then calls b on the popup and resets
                // alpha to 1.0.
                listener.onPicked(items.get(position));
                popup.b();
                setWindowAlpha(true, context);
            }
        });
        // The a_3 callback's a() also resets alpha, so the window is undimmed on that path too,
        // not only after an item click.
        popup.a(new com.j.a.a_2.a_3() {
            @Override
            public void a() {
                setWindowAlpha(true, context);
            }
        });

    }

    /**
     * Adapts a string list to rows of R.layout.menu_tv_item, one row per string, using the row
     * position as its id.
     */
    public static class MenuAdapter extends BaseAdapter {
        private List<String> items;
        private Context context;
        private LayoutInflater inflater;

        public MenuAdapter(List<String> items, Context context) {
            this.context = context;
            this.items = items;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            private TextView titleView;
        }

        /**
         * Reuses convertView and its tagged ViewHolder when one is given. Background and text
         * colour are set on every call, so recycled rows look the same as new ones.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.menu_tv_item, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.menu_tv_item_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            convertView.setBackground(common.ui.util.res.ResourceHelper.getDrawable(R.drawable.bg_custom_menu_item));
            viewHolder.titleView.setTextColor(this.context.getResources().getColor(R.color.common_tv_body_color));
            String title = items.get(position);
            viewHolder.titleView.setText(title);
            return convertView;
        }

    }

    /**
     * true restores full opacity (1.0) and false dims the window to 0.7, by rewriting the window's
     * layout attributes.
     */
    public static void setWindowAlpha(boolean windowNormal, AppCompatActivity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = windowNormal ? 1.0f : 0.7f;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Receives the text of the chosen row.
     */
    public interface OnItemPicked {
        void onPicked(String item);
    }

}
