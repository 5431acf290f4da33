// Stand-in for DropDownMenu (com.jayfang.dropdownmenu, GitHub only, not served): a title bar with
// one title per menu column; tapping a title opens its list below, picking a row sets the title
// and tells the listener. Child 0 is the bar (a RelativeLayout: title, arrow, divider).
package com.jayfang.dropdownmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    private int menuCount;
    private int showCount;
    private boolean showCheck;
    private int titleTextSize = 14;
    private int titleTextColor;
    private int listTextSize = 14;
    private int listTextColor;
    private int backColor;
    private int pressedBackColor;
    private int pressedTitleTextColor;
    private int checkIcon;
    private int upArrow;
    private int downArrow;
    private int arrowMarginTitle;
    private int defaultSelectItem;
    private boolean joinShow;
    private String[] defaultMenuTitle;
    private List<String[]> menuItems;
    private b_2 listener;
    private int[] selected;

    public DropDownMenu(Context context) {
        super(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmMenuCount(int menuCount) { this.menuCount = menuCount; }

    public void setmShowCount(int showCount) { this.showCount = showCount; }

    public void setShowCheck(boolean showCheck) { this.showCheck = showCheck; }

    public void setmMenuTitleTextSize(int size) { this.titleTextSize = size; }

    public void setmMenuTitleTextColor(int color) { this.titleTextColor = color; }

    public void setmMenuListTextSize(int size) { this.listTextSize = size; }

    public void setmMenuListTextColor(int color) { this.listTextColor = color; }

    public void setmMenuBackColor(int color) { this.backColor = color; }

    public void setmMenuPressedBackColor(int color) { this.pressedBackColor = color; }

    public void setmMenuPressedTitleTextColor(int color) { this.pressedTitleTextColor = color; }

    public void setmCheckIcon(int res) { this.checkIcon = res; }

    public void setmUpArrow(int res) { this.upArrow = res; }

    public void setmDownArrow(int res) { this.downArrow = res; }

    public void setmArrowMarginTitle(int margin) { this.arrowMarginTitle = margin; }

    public void setDefaultSelectItem(int item) { this.defaultSelectItem = item; }

    public void setDefaultMenuTitle(String[] titles) { this.defaultMenuTitle = titles; }

    public void setMenuSelectedListener(b_2 listener) { this.listener = listener; }

    /** With join shown, the last row is an action: picking it leaves the title and check as they are. */
    public void setJoinShow(boolean joinShow) { this.joinShow = joinShow; }

    public void setIsDebug(boolean debug) {
    }

    /** Builds the bar; call it after the other settings. */
    public void setmMenuItems(List<String[]> menuItems) {
        this.menuItems = menuItems;
        removeAllViews();
        setOrientation(HORIZONTAL);
        int columns = Math.max(1, Math.min(menuCount, menuItems.size()));
        selected = new int[columns];
        for (int column = 0; column < columns; column++) {
            selected[column] = defaultSelectItem;
            addView(buildTitle(column), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private View buildTitle(final int column) {
        final RelativeLayout bar = new RelativeLayout(getContext());
        bar.setBackgroundColor(backColor);
        final TextView title = new TextView(getContext());
        title.setId(View.generateViewId());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        title.setTextColor(titleTextColor);
        title.setText(defaultMenuTitle != null && column < defaultMenuTitle.length
                ? defaultMenuTitle[column] : menuItems.get(column)[selected[column]]);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleParams);
        final ImageView arrow = new ImageView(getContext());
        arrow.setImageResource(downArrow);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.RIGHT_OF, title.getId());
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowParams.leftMargin = arrowMarginTitle;
        bar.addView(arrow, arrowParams);
        View divider = new View(getContext());
        divider.setBackgroundColor(listTextColor);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(RelativeLayout.BELOW, title.getId());
        bar.addView(divider, dividerParams);
        bar.setOnClickListener(v -> showList(column, bar, title, arrow));
        return bar;
    }

    private void showList(final int column, final View bar, final TextView title, final ImageView arrow) {
        final String[] rows = menuItems.get(column);
        final ListView list = new ListView(getContext());
        list.setBackgroundColor(backColor);
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, listTextSize);
                row.setTextColor(listTextColor);
                row.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        showCheck && position == selected[column] ? checkIcon : 0, 0);
                return row;
            }
        });
        int rowHeight = bar.getHeight() > 0 ? bar.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        int visibleRows = showCount > 0 ? Math.min(showCount, rows.length) : rows.length;
        final PopupWindow popup = new PopupWindow(list, getWidth(),
                rowHeight > 0 ? rowHeight * visibleRows : rowHeight, true);
        popup.setBackgroundDrawable(new ColorDrawable(backColor));
        popup.setOnDismissListener(() -> {
            arrow.setImageResource(downArrow);
            bar.setBackgroundColor(backColor);
            title.setTextColor(titleTextColor);
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (!(joinShow && position == rows.length - 1)) {
                selected[column] = position;
                title.setText(rows[position]);
            }
            if (listener != null) {
                listener.a(title, position, column);
            }
        });
        arrow.setImageResource(upArrow);
        bar.setBackgroundColor(pressedBackColor);
        title.setTextColor(pressedTitleTextColor);
        popup.showAsDropDown(this, 0, 0, Gravity.START);
    }
}
