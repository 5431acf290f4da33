package com.velmemex.ehome.viewmodel.meeting;

/**
 * One signed-in (or signed-out) member tile on the meeting sign code page: the same name and
 * avatar as a participant row.
 */
public class RecentlyViewModel extends JoinUserViewModel {
}
