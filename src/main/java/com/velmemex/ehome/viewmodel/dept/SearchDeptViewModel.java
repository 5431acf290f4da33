package com.velmemex.ehome.viewmodel.dept;

/**
 * A department found by a search. It is the department row itself; its own class lets the search
 * screens route its clicks apart from the tree's.
 */
public class SearchDeptViewModel extends DeptViewModel {
}
