/*
 * Backs a titled dropdown of organisations. setOrgs supplies the list and notifies the view, and
 * when the user picks an entry the MaterialSpinner callback records it as the current organisation
 * and then passes the spinner and code 1 to action.
 */
package com.velmemex.ehome.viewmodel.newtask;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

public class WorkCommonlyUseTitle extends ModelAdapter implements MaterialSpinner.OnItemSelectedListener<Org> {

    public static final int WORK_COMMONLY_USE_TITLE_TYPE = 3;

    private String title;
    private List<Org> orgs;

    private Org currentOrg;

    public Org getCurrentOrg() {
        return currentOrg;
    }

    public List<Org> getOrgs() {
        return orgs;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Org item) {
        // currentOrg is assigned before action runs, so whatever action starts can already read
        // the new choice through getCurrentOrg.
        setCurrentOrg(item);
        action(view, 1);
    }

    public void setCurrentOrg(Org currentOrg) {
        // No notification is sent here, so views bound to currentOrg do not refresh on selection
        // alone.
        this.currentOrg = currentOrg;
    }

    public void setOrgs(List<Org> orgs) {
        this.orgs = orgs;
        notifyPropertyChanged(235);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
