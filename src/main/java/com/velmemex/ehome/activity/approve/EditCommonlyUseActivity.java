/*
 * Lets the user edit a grid of commonly used approval shortcuts and return the edited list as the
 * activity result. onCreate fills the observable commonlyUseItems from the incoming extra, marks
 * each tile editable, and appends an add tile with id 50. The grid view model is bound to that
 * list and allows dragging. Tapping the add tile opens NewApproveActivity; its result inserts a
 * new tile and posts an icon request and a process definition request over EventBus. The replies
 * reach iconResp and procdefGetResp, which find the tile through iconViewModels and fill in its
 * image, key and title.
 */
package com.velmemex.ehome.activity.approve;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velmemex.ehome.databinding.ApproveEditCommonlyUseBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.converter.IconConverter;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.event.IconEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Procdef;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.GridItemViewModel;
import com.velmemex.ehome.viewmodel.common.IconViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditCommonlyUseActivity extends BaseActivity {

    /**
     * Grid view model bound to the layout, backed by commonlyUseItems, so adds and removes on that
     * list redraw the grid.
     */
    private ListViewModel gridViewModel;

    private ApproveEditCommonlyUseBinding binding;

    /**
     * Tiles shown in the grid, in display order. The raw type lets it be cast to ArrayList for the
     * result intent and to a list of GridItemViewModel when reading ids.
     */
    private ObservableList commonlyUseItems = new ObservableArrayList();

    /**
     * Organization id and name from the launching intent. Both are forwarded to
     * NewApproveActivity, the id goes into icon requests, and the name is shown in the header.
     */
    private String orgId;

    private String orgName;

    /**
     * Tiles added in this session, keyed by the remote id returned from NewApproveActivity, so
     * that asynchronous replies can find their tile. Tiles loaded in onCreate are not in this map,
     * so replies only update tiles added here.
     */
    private Map<String, GridItemViewModel> iconViewModels = new HashMap<>();

    /**
     * Posts a process definition lookup with the id in the sort-order slot. The ProcdefRequest
     * callback keeps the id so procdefGetResp can match the reply to its tile.
     */
    private void requestProcdef(String procdefId) {
        ApproveEvent event = new ApproveEvent();
        event.setCode(14);
        event.setSortOrder(procdefId);
        event.setCallback(new ProcdefRequest(procdefId));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts an icon lookup with the org id in the icon-code slot and the shortcut key as the icon
     * name, and passes an IconConverter along for the reply that iconResp receives.
     */
    private void requestIcon(String iconName, String orgId) {
        IconEvent iconEvent = new IconEvent();
        iconEvent.setCode(1);
        iconEvent.setIconCode(orgId);
        iconEvent.setIconName(iconName);
        iconEvent.setOrganization(new IconConverter());
        iconEvent.setCallback(new IconRequest(iconName));
        EventBus.getDefault().post(GEvent.Builder(iconEvent));
    }

    /**
     * Wires the finish button to return the current tiles as a parcelable list with RESULT_OK. The
     * list includes the add tile if it is still present.
     */
    private void setTranslucentStatus() {
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // The cast works because commonlyUseItems is an ObservableArrayList, which extends
                // ArrayList.
                intent.putParcelableArrayListExtra("INTENT_RESULT_KEY_WORK_ITEMS", (ArrayList) commonlyUseItems);
				setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        super.actionViewModel(view, viewModel, position);
        switch (view.getId()) {
            case R.id.newtask_item_container: {
                //加号
                int id = ((GridItemViewModel) viewModel).getId();
                // Id 50 marks the add tile created in onCreate. Taps on any other tile fall
                // through to the break and do nothing here.
                if (id == 50) {
                    // Collects the remote id of every tile on the grid, add tile included, so the
                    // chooser receives what is already there.
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (GridItemViewModel gridItemViewModel : (ObservableList<GridItemViewModel>) commonlyUseItems) {
                        arrayList.add(gridItemViewModel.getRemoteId());
                    }

                    Intent intent = new Intent(getApplicationContext(), NewApproveActivity.class);
                    intent.putExtra("INTENT_KEY_ACTION_TYPE", 1);
                    intent.putExtra("INTENT_KEY_ORG_ID", orgId);
                    intent.putExtra("INTENT_KEY_ORG_NAME", orgName);
                    intent.putExtra("INTENT_KEY_ADDED_IDS", arrayList);
                    // Request code 3030 is matched in onActivityResult. The return skips the break
                    // below.
                    startActivityForResult(intent, 3030);
                    return;
                }

            }
            break;
            case R.id.newtask_item_grid_edit_tag: {//删除
                // Removing the tile from the observable list updates the grid. Any entry for it in
                // iconViewModels stays, so a late reply still writes to the detached tile.
                commonlyUseItems.remove(viewModel);
            }
            break;
        }
    }

    /**
     * Runs on the main thread because it changes a bound view model. The tile is looked up by the
     * icon id in the reply; a null payload or an unknown id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void iconResp(IconRequest response) {
        IconViewModel data = response.getData();
        if (data != null) {
            String iconId = data.getIconId();
            GridItemViewModel iconViewModel = iconViewModels.get(iconId);
            if (iconViewModel != null) {
                iconViewModel.setImage(data.getImage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 3030 result is handled. A cancel or any other request code leaves the
        // grid unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == 3030){
                String stringExtra = data.getStringExtra("INTENT_RESULT_KEY_APPROVE_KEY");
                com.logging.core.Logger.d((Object) ("key:" + stringExtra));
                // The new shortcut tile starts with an empty title and a placeholder image.
                // procdefGetResp and iconResp fill these in later.
                GridItemViewModel model = new GridItemViewModel(10035, "", R.drawable.ic_approve_main_grid_commonlyuse, 3);
                model.setEdit(true);
                model.setRemoteId(stringExtra);
                model.setViewModelListenerClazz(getClass());
                // Inserting at size minus one places the tile just before the last entry, the add
                // tile. For example, with two shortcuts plus the add tile (size 3), the new tile
                // lands at index 2 and the add tile moves to index 3.
                commonlyUseItems.add(commonlyUseItems.size() - 1, model);
                // Stored under the same key that both requests carry, so either reply can find the
                // tile.
                iconViewModels.put(stringExtra, model);
                requestIcon(stringExtra, orgId);
                requestProcdef(stringExtra);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with both dispatchers so that view-model taps reach actionViewModel and
        // EventBus replies reach the subscribers. onDestroy undoes both.
        ViewListenerManager.getInstance().reigester(this);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.approve_activity_edit_commonly_use);
        Intent intent = getIntent();
        ArrayList<GridItemViewModel> parcelableArrayListExtra = intent.getParcelableArrayListExtra("INTENT_KEY_MAIN_WORK_ITEMS");
        orgId = intent.getStringExtra("INTENT_KEY_ORG_ID");
        orgName = intent.getStringExtra("INTENT_KEY_ORG_NAME");
        if (parcelableArrayListExtra != null) {
            for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
                // Copies every entry except the last and marks each one editable and routed to
                // this activity. For example, four incoming tiles yield three copies.
                if (i < parcelableArrayListExtra.size() - 1) {
                    GridItemViewModel tempViewModel = parcelableArrayListExtra.get(i);
                    tempViewModel.setViewModelListenerClazz(getClass());
                    tempViewModel.setEdit(true);
                    commonlyUseItems.add(tempViewModel);
                }
            }
        }
        //添加添加按钮,id
        GridItemViewModel gridItemViewModel = new GridItemViewModel(50, "添加", R.drawable.ic_approve_main_grid_add_commonly_use, 1);
        // The add tile is appended last with move disabled, which onActivityResult relies on when
        // it inserts before the last entry.
        gridItemViewModel.setMove(false);
        gridItemViewModel.setViewModelListenerClazz(getClass());
        commonlyUseItems.add(gridItemViewModel);
        gridViewModel = new ListViewModel(commonlyUseItems, R.layout.newtask_item_grid, (LinearLayoutManager) me.b.a.k.a(4).b(getApplicationContext()));
        // Enables drag reordering of the tiles.
        gridViewModel.setDrag(true);
        binding.setViewModel(gridViewModel);

        binding.orgShort.setText(orgName);
        setTranslucentStatus();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Matches the reply by the remote id stored in its callback, then copies the definition's key
     * into the tile value and its name into the title. Nothing happens if either the tile or the
     * data is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void procdefGetResp(ProcdefRequest response) {
        Procdef data = response.getData();
        String remoteId = response.getRemoteId();
        GridItemViewModel gridItemViewModel = iconViewModels.get(remoteId);
        if (gridItemViewModel != null && data != null) {
            gridItemViewModel.setValue(data.getKey());
            gridItemViewModel.setTitle(data.getName());
        }
    }

    /**
     * Callback for the process definition request. It holds the remote id because the reply data
     * is not used to find the tile.
     */
    private static class ProcdefRequest extends ApiResult<Procdef> {

        private String remoteId;

        public ProcdefRequest(String remoteId) {
            this.remoteId = remoteId;
        }

        public String getRemoteId() {
            return remoteId;
        }
    }

    /**
     * Callback for the icon request. iconResp finds the tile by the icon id in the reply data
     * rather than by this stored id.
     */
    private static class IconRequest extends ApiResult<IconViewModel> {

        private String remoteId;

        public IconRequest(String remoteId) {
            this.remoteId = remoteId;
        }
    }


}
