package com.velmemex.ehome.contacts.listener;

/**
 * Lets a host move the contacts pager to a given tab index.
 */
public interface TabSwitcher {
    /**
     * Sets current tab to the selected tab
     *
     * @param tab Selected tab index
     */
    void setTab(int tab);
}
