/*
 * Shows a calendar as two horizontal pagers over the shared pages of CalendarDataProvider: one
 * holds month pages, the other week pages, and only the one for the current mode is visible. In
 * the binding, the pager named weekPager carries the month pages and monthPager carries the week
 * pages; scrollMonthPager and scrollWeekPager follow that crossing. A page change writes the
 * static CalendarPageTypes.currentDate and notifies the listener. Selection and marks are drawn by
 * changing the shared CalendarViewModel cells, found by their yyyy-MM-dd key. A scroll-lock flag
 * stops a mode switch from running while a page-change callback is in progress.
 */
package com.velmemex.ehome.view.horizontalexpcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.velmemex.ehome.databinding.CommonHorizontalExpCalendarBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.view.horizontalexpcalendar.common.CalendarPageTypes;
import com.velmemex.ehome.view.horizontalexpcalendar.common.CalendarPageTypes.CalendarMode;
import com.velmemex.ehome.view.horizontalexpcalendar.common.CalendarUtils;
import com.velmemex.ehome.viewmodel.common.CalendarViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import org.joda.time.DateTime;

import java.util.HashMap;
import java.util.Map;

public class HorizontalExpCalendar extends RelativeLayout {

    private CommonHorizontalExpCalendarBinding binding;
    /**
     * Null until setHorizontalExpCalListener is called, so every dispatch made during construction
     * is dropped.
     */
    private HorizontalExpCalListener listener;

    //周视图的格子缓存
    private HashMap<String, CalendarViewModel> weekDayModels;
    //月视图的格子缓存
    private HashMap<String, CalendarViewModel> monthDayModels;


    //周视图的PagerList model
    private ListViewModel weekListModel;

    //月pager的数据model
    private ListViewModel monthListModel;

    //当前的视图模式
    private CalendarMode viewPagerType = CalendarMode.MONTH;

    /**
     * Date whose week cell last got the selected look. It is null until the first highlight, and
     * it is used to restore that cell before the next one is selected.
     */
    private DateTime selectedDate;

    //锁定两个viewpager的滑动
    private boolean scrollLocked;

    public HorizontalExpCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(attrs);
    }

    public HorizontalExpCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs);
    }

    /**
     * Passes the parts on unchanged, so month is Joda's 1 to 12.
     */
    private void dispatchDate(int year, int month, int day) {
        if (listener != null) {
            listener.onDateSelected(year, month, day);
        }
    }

    /**
     * Scrolls binding.monthPager, which in this binding holds the week pages.
     */
    private void scrollWeekPager(int position, boolean smooth) {
        binding.monthPager.scrollToPosition(position);
    }

    /**
     * Reads the shared maps and page lists from CalendarDataProvider, so the pagers show nothing
     * unless its init has already run.
     */
    private void initView(AttributeSet attrs) {
        binding = CommonHorizontalExpCalendarBinding.inflate(LayoutInflater.from(getContext()),this,true);

        weekDayModels = CalendarDataProvider.getInstance().getWeekDayModels();
        monthDayModels = CalendarDataProvider.getInstance().getMonthDayModels();
        // Sets the static mode, which every instance shares, back to month.
        CalendarPageTypes.currentType = CalendarMode.MONTH;
        monthListModel = new ListViewModel(CalendarDataProvider.getInstance().getMonthPages(), R.layout.common_horizontal_calendar_viewpager_item);
        weekListModel = new ListViewModel(CalendarDataProvider.getInstance().getWeekPages(), R.layout.common_horizontal_calendar_viewpager_item);
        // The setters cross: month pages go to the week-named variable and week pages to the
        // month-named one, matching the pager names used in the page listeners.
        binding.setWeekViewModel(monthListModel);
        binding.setMonthViewModel(weekListModel);
        scrollLocked = false;

        setupGlobalLayoutListener();
        setupPagers();
        // Has no effect here, because no listener can be set while the constructor is still
        // running.
        dispatchCurrentDate();
    }

    /**
     * Scrolls binding.weekPager, the pager bound to the month pages.
     */
    private void scrollMonthPager(int position, boolean smooth) {
        binding.weekPager.scrollToPosition(position);
    }

    private void setupPagers() {
        setupMonthPager();
        setupWeekPager();
    }

    /**
     * Updates the static mode first, so the listener called from setViewPagerType already sees the
     * new mode in CalendarPageTypes.
     */
    private void switchViewType(CalendarMode targetType) {
        CalendarPageTypes.currentType = targetType;
        setViewPagerType(targetType);

        if (CalendarPageTypes.currentType == CalendarMode.MONTH) {
            binding.weekPager.setVisibility(VISIBLE);
            binding.monthPager.setVisibility(GONE);
        } else if (CalendarPageTypes.currentType == CalendarMode.WEEK) {
            binding.weekPager.setVisibility(GONE);
            binding.monthPager.setVisibility(VISIBLE);
        }
    }

    private void setupMonthPager() {
        // Listens on the pager holding month pages.
        binding.weekPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                                @Override
                                public void OnPageChanged(int oldPosition, int newPosition) {
                                    // Ignores callbacks where the page did not actually move.
                                    if (oldPosition == newPosition)
                                        return;
                                    //当前是月视图则执行
                                    if (CalendarUtils.isMonthMode()) {
                                        lockScroll();
                                        CalendarPageTypes.currentDate = CalendarUtils.getMonthDate(newPosition);
                                        //特殊月份修正
                                        if (CalendarUtils.isInCurrentMonth(CalendarPageTypes.referenceDay)) {
                                            CalendarPageTypes.currentDate = CalendarPageTypes.referenceDay;
                                        }
                                        dispatchCurrentDate();
                                        if (listener != null) {
                                            // The listener receives the first day of the shown
                                            // month.
                                            listener.onPageDateChanged(CalendarPageTypes.currentDate.withDayOfMonth(1));
                                        }
                                        unlockScroll();
                                    }
                                }
                            }
        );
        // Starts visible only in month mode.
        binding.weekPager.setVisibility(CalendarUtils.isMonthMode() ? VISIBLE : GONE);
    }

    private void setupGlobalLayoutListener() {
        // Once laid out, scroll the month pager to the initial date
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first, so the scroll runs on the first layout pass only and not
                // on every later one.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollMonthPager(CalendarUtils.getMonthPosition(CalendarPageTypes.initialDate), false);
                // If a listener was set after construction, this is the first dispatch that can
                // reach it.
                dispatchCurrentDate();
            }
        });
    }

    private void setupWeekPager() {
        // Listens on the pager holding week pages, and acts only in week mode.
        binding.monthPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                                  @Override
                                  public void OnPageChanged(int oldPosition, int newPosition) {
                                      if (oldPosition == newPosition)
                                          return;
                                      //如果当前是周视图则执行
                                      if (!CalendarUtils.isMonthMode()) {
                                          lockScroll();
                                          CalendarPageTypes.currentDate = CalendarUtils.getWeekDate(newPosition);
                                          //特殊周修正
                                          if (CalendarUtils.isInCurrentWeek(CalendarPageTypes.referenceDay)) {
                                              CalendarPageTypes.currentDate = CalendarPageTypes.referenceDay;
                                          }
                                          dispatchCurrentDate();
                                          if (listener != null) {
                                              // In Joda, day-of-week 1 is Monday, so the listener
                                              // receives the Monday of the shown week.
                                              listener.onPageDateChanged(CalendarPageTypes.currentDate.withDayOfWeek(1));
                                          }
                                          unlockScroll();
                                      }
                                  }
                              }
        );
        // Starts visible only in week mode.
        binding.monthPager.setVisibility(!CalendarUtils.isMonthMode() ? VISIBLE : GONE);
    }

    /**
     * Reads the static CalendarPageTypes.currentDate, so it reports whatever date was last written
     * there.
     */
    private void dispatchCurrentDate() {
        if (listener != null) {
            // Passes the year, month and day of the current date.
            dispatchDate(CalendarPageTypes.currentDate.getYear(),
                    CalendarPageTypes.currentDate.getMonthOfYear(),
                    CalendarPageTypes.currentDate.getDayOfMonth());
        }
    }


    /**
     * A plain flag, not a thread lock: it is set around page-change handling and checked before
     * any mode switch.
     */
    private void lockScroll() {
        scrollLocked = true;
    }

    private void unlockScroll() {
        scrollLocked = false;
    }

    private boolean isScrollLocked() {
        return scrollLocked;
    }

    /**
     * 清除标记的日期
     */
    public void clearMarks() {
        // Walks the month map's keys and clears both marks on the month cell and on the week cell
        // for the same date, where one exists.
        for (Map.Entry<String, CalendarViewModel> calendarModelEntry : monthDayModels.entrySet()) {
            String dateKey = calendarModelEntry.getKey();
            CalendarViewModel monthModel = monthDayModels.get(dateKey);
            CalendarViewModel weekModel = weekDayModels.get(dateKey);
            if (monthModel != null) {
                monthModel.setShowMark1(false);
                monthModel.setShowMark2(false);
            }
            if (weekModel != null) {
                weekModel.setShowMark1(false);
                weekModel.setShowMark2(false);
            }
        }
    }

    /**
     * Records the mode and tells the listener; switchViewType calls it after updating the static
     * mode.
     */
    public void setViewPagerType(CalendarMode type) {
        viewPagerType = type;
        if (listener != null) {
            listener.onViewPagerTypeChanged(type);
        }
    }

    /**
     * 周视图下选择目标日期
     */
    public void selectDateInWeek(DateTime targetDate) {
        // Highlighting first means selectedDate already equals targetDate when updateSelection
        // runs, so its restore step resets this same cell and then selects it again.
        highlightDate(targetDate);
        // The mode switch is skipped while a page callback holds the lock, but the selection below
        // still runs.
        if (!isScrollLocked()) {
            lockScroll();
            if (CalendarPageTypes.currentType != CalendarMode.WEEK) {
                switchViewType(CalendarMode.WEEK);
            }
            unlockScroll();
        }
        selectDate(targetDate, false);
    }

    /**
     * 标注日期
     */
    public void markDay(DateTime dateTime, MarkType markType) {
        // The key must match the provider's yyyy-MM-dd format; a date outside the loaded range
        // finds no cell and nothing is marked.
        String key = dateTime.toString("yyyy-MM-dd");
        if (markType == MarkType.CUSTOM1) {
            CalendarViewModel monthModel = monthDayModels.get(key);
            if (monthModel != null) {
                monthModel.setShowMark1(true);
            }
            CalendarViewModel weekModel = weekDayModels.get(key);
            if (weekModel != null) {
                weekModel.setShowMark1(true);
            }
        } else if (markType == MarkType.CUSTOM2) {
            CalendarViewModel monthModel = monthDayModels.get(key);
            if (monthModel != null) {
                monthModel.setShowMark2(true);
            }
            CalendarViewModel weekModel = weekDayModels.get(key);
            if (weekModel != null) {
                weekModel.setShowMark2(true);
            }
        }
    }

    /**
     * 视图跳转到目标日期
     */
    public void selectDate(DateTime targetDate, boolean smooth) {
        // The two flags are opposites, so exactly one pager is updated, chosen by
        // CalendarUtils.isMonthMode.
        boolean isMonthPage = CalendarUtils.isMonthMode();
        updateSelection(targetDate, isMonthPage, !isMonthPage, smooth);
    }

    public void updateSelection(DateTime targetDateTime, boolean monthPage, boolean weekPage, boolean smooth) {
        // The month branch only scrolls; restyling cells and dispatching happen only in the week
        // branch.
        if (monthPage) {
            scrollMonthPager(CalendarUtils.getMonthPosition(targetDateTime), smooth);
        }
        if (weekPage) {
            CalendarViewModel periousCalendarModel;
            CalendarViewModel currentCalendarModel;
            currentCalendarModel = weekDayModels.get(targetDateTime.toString("yyyy-MM-dd"));
            if (currentCalendarModel != null) {
                com.logging.core.Logger.log("dataTime时间：" + targetDateTime.toString("yyyy-MM-dd") + "Calendar时间：" + currentCalendarModel.getDateTime().toString("yyyy-MM-dd"));
                if (selectedDate != null) {

                    periousCalendarModel = weekDayModels.get(selectedDate.toString("yyyy-MM-dd"));
                    if (periousCalendarModel != null) {
                        // A today cell gets back its today background and keeps the white text the
                        // selection gave it; any other cell returns to the plain background with
                        // white text.
                        if (periousCalendarModel.isToday()) {
                            periousCalendarModel.setDayBgRes(R.drawable.bg_mark_today_week);
                        } else {
                            periousCalendarModel.setDayBgRes(R.drawable.bg_mark_today_null);
                            periousCalendarModel.setFestivalOrLunarTextColorRes(R.color.common_white);
                            periousCalendarModel.setDayTextRes(R.color.common_white);
                        }
                    }


                }
                selectedDate = targetDateTime;
                currentCalendarModel.setDayBgRes(R.drawable.bg_mark_selected);
                currentCalendarModel.setDayTextRes(R.color.common_white);
                currentCalendarModel.setFestivalOrLunarTextColorRes(R.color.common_white);
                // Dispatched only when the week cell exists; a date outside the loaded weeks still
                // scrolls below but reports nothing.
                dispatchDate(targetDateTime.getYear(), targetDateTime.getMonthOfYear(), targetDateTime.getDayOfMonth());
            }
            scrollWeekPager(CalendarUtils.getWeekPosition(targetDateTime), smooth);
        }


        // Runs after either branch, the month path included, and sets every weekend week cell
        // except the target to the 50% transparent color. For example, a previously selected
        // Saturday restored above to white text is dimmed again here.
        for (Map.Entry<String, CalendarViewModel> calendarModelEntry : weekDayModels.entrySet()) {
            if (calendarModelEntry.getValue().isWeekEnd()) {
                CalendarViewModel thisModel = calendarModelEntry.getValue();
                if (!thisModel.getDateTime().toString("yyyy-MM-dd").equals(targetDateTime.toString("yyyy-MM-dd"))) {
                    thisModel.setDayTextRes(R.color.calender_day_item_50_transparent);
                    thisModel.setFestivalOrLunarTextColorRes(R.color.calender_day_item_50_transparent);
                }
            }
        }
    }


    /**
     * Switches to month mode unless locked, then scrolls the month pages back to the selected
     * date; if no date was ever selected, the pages stay where they are.
     */
    public void showMonthMode() {
        if (!isScrollLocked()) {
            lockScroll();
            if (CalendarPageTypes.currentType != CalendarMode.MONTH) {
                switchViewType(CalendarMode.MONTH);
            }
            unlockScroll();
        }

        if (selectedDate != null) {
            selectDate(selectedDate, false);
        }
    }

    public void updateTopContainer(CalendarMode type) {
        // The top container is transparent in week mode and white in month mode.
        binding.topContainer.setBackgroundColor(type == CalendarMode.WEEK ? Color.parseColor("#00000000") : Color.parseColor("#ffffff"));
        binding.topContainer.getChildCount();
    }


    /**
     * Does the same restore-then-select as the week branch of updateSelection, but without
     * scrolling or dispatching; a date with no week cell leaves everything unchanged.
     */
    public void highlightDate(DateTime targetDateTime) {
        CalendarViewModel periousCalendarModel;
        CalendarViewModel currentCalendarModel;
        currentCalendarModel = weekDayModels.get(targetDateTime.toString("yyyy-MM-dd"));
        if (currentCalendarModel != null) {
            if (selectedDate != null) {
                periousCalendarModel = weekDayModels.get(selectedDate.toString("yyyy-MM-dd"));
                if (periousCalendarModel != null) {
                    if (periousCalendarModel.isToday()) {
                        periousCalendarModel.setDayBgRes(R.drawable.bg_mark_today_week);
                    } else {
                        periousCalendarModel.setDayBgRes(R.drawable.bg_mark_today_null);
                        periousCalendarModel.setFestivalOrLunarTextColorRes(R.color.common_white);
                        periousCalendarModel.setDayTextRes(R.color.common_white);
                    }

                }
            }
            selectedDate = targetDateTime;
            currentCalendarModel.setDayBgRes(R.drawable.bg_mark_selected);
            currentCalendarModel.setDayTextRes(R.color.common_white);
            currentCalendarModel.setFestivalOrLunarTextColorRes(R.color.common_white);


        }
    }

    /**
     * markDay maps CUSTOM1 to showMark1 and CUSTOM2 to showMark2.
     */
    public enum MarkType {
        CUSTOM1, CUSTOM2
    }

    public interface HorizontalExpCalListener {
        /**
         * Receives the year, month and day of the selected date.
         */
        void onDateSelected(int year, int month, int day);

        /**
         * Fired from setViewPagerType on every mode switch.
         */
        void onViewPagerTypeChanged(CalendarMode type);

        /**
         * Receives the first of the month in month mode, or the Monday of the week in week mode.
         */
        void onPageDateChanged(DateTime date);
    }


    /**
     * Returns the mode last passed to setViewPagerType, which starts as MONTH.
     */
    public CalendarMode getViewPagerType() {
        return viewPagerType;
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setHorizontalExpCalListener(HorizontalExpCalListener listener) {
        this.listener = listener;
    }
}
