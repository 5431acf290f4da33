/*
 * Shows the attachments of one target (its id read from the intent) in a data-bound list and
 * drives their upload, download and deletion by posting events on EventBus. Each request carries
 * an object of one of the nested response types, and the matching @Subscribe method handles that
 * type on the main thread. On creation the activity asks for the current user's info, which
 * supplies userName as the uploader. It also queries the local TaskAttachment rows for this user
 * and service side; their answer triggers the request for the full attachment list.
 * attachmentItems backs the visible list, and attachmentMap indexes the same view models by local
 * id. Each handler finds its row through the localId carried in its response.
 */
package com.velmemex.ehome.activity.task;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.databinding.TaskActivityAttachmentListBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.TaskAttachmentConverter;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.FileOpenUtil;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddJobAttachment;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.db.TaskAttachment;
import com.velmemex.ehome.view.popup.ActionPopup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttachmentListActivity extends BaseActivity {

	TaskActivityAttachmentListBinding binding;
	
	/**
	 * Read once in onCreate and sent with the upload and list requests; it stays null if the
	 * intent lacks the extra.
	 */
	private String targetId;
	
	/**
	 * Holds the most recently shown menu popup, so a click on one of its items can dismiss it.
	 */
	private ActionPopup optionBarPopup;
	
	/**
	 * Backs the RecyclerView through attachmentList, so adding or removing a view model here adds
	 * or removes a row on screen.
	 */
	private ObservableArrayList<Observable> attachmentItems = new ObservableArrayList<Observable>();
	
	/**
	 * Indexes the same view model instances that sit in attachmentItems, keyed by local id, so a
	 * setter called on a looked-up entry changes the row shown. addAttachment fills it,
	 * attachmentListResp rebuilds it, and deleteAttachmentResp removes from it.
	 */
	private Map<String, TaskAttachmentViewModel> attachmentMap = new HashMap<String, TaskAttachmentViewModel>();
	
	
	/**
	 * Stays empty until userInfoResp arrives, so an attachment added before then is recorded with
	 * an empty uploader name.
	 */
	private String userName = "";
	
	
	ListViewModel attachmentList;
	
	/**
	 * Builds an option model for every possible action, each carrying the attachment and the menu
	 * id that actionViewModel dispatches on, then shows only a subset. A file present on the
	 * device gets "open with another app" and "forward"; any other file gets "download". Rename
	 * and delete are appended in both cases only when isDeleteAttachment is true. For example, a
	 * remote attachment that cannot be deleted shows a single entry.
	 */
	private void showAttachmentMenu(View target, TaskAttachmentViewModel attachmentViewModel) {
		OptionBarViewModel suspendMenu = new OptionBarViewModel();
		suspendMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		suspendMenu.setMeunId(1);
		suspendMenu.setObject(attachmentViewModel);
		suspendMenu.setTitle("暂停上传");
		
		OptionBarViewModel continueAddMenu = new OptionBarViewModel();
		continueAddMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		continueAddMenu.setMeunId(2);
		continueAddMenu.setObject(attachmentViewModel);
		continueAddMenu.setTitle("继续上传");
		
		OptionBarViewModel reAddMenu = new OptionBarViewModel();
		reAddMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		reAddMenu.setMeunId(3);
		reAddMenu.setObject(attachmentViewModel);
		reAddMenu.setTitle("重新上传");
		
		OptionBarViewModel cancelAddMenu = new OptionBarViewModel();
		cancelAddMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		cancelAddMenu.setMeunId(4);
		cancelAddMenu.setObject(attachmentViewModel);
		cancelAddMenu.setTitle("取消");
		
		OptionBarViewModel fetchMenu = new OptionBarViewModel();
		fetchMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		fetchMenu.setMeunId(5);
		fetchMenu.setObject(attachmentViewModel);
		fetchMenu.setTitle("下载");
		
		OptionBarViewModel suspendFetchMenu = new OptionBarViewModel();
		suspendFetchMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		suspendFetchMenu.setMeunId(6);
		suspendFetchMenu.setObject(attachmentViewModel);
		suspendFetchMenu.setTitle("暂停下载");
		
		OptionBarViewModel continueFetchMenu = new OptionBarViewModel();
		continueFetchMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		continueFetchMenu.setMeunId(7);
		continueFetchMenu.setObject(attachmentViewModel);
		continueFetchMenu.setTitle("继续下载");
		
		OptionBarViewModel openWithOtherMenu = new OptionBarViewModel();
		openWithOtherMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		openWithOtherMenu.setMeunId(8);
		openWithOtherMenu.setObject(attachmentViewModel);
		openWithOtherMenu.setTitle("使用其他程序打开");
		
		OptionBarViewModel forwardMenu = new OptionBarViewModel();
		forwardMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		forwardMenu.setMeunId(9);
		forwardMenu.setObject(attachmentViewModel);
		forwardMenu.setTitle("转发");
		
		OptionBarViewModel renameMenu = new OptionBarViewModel();
		renameMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		renameMenu.setMeunId(10);
		renameMenu.setObject(attachmentViewModel);
		renameMenu.setTitle("重命名");
		
		OptionBarViewModel deleteMenu = new OptionBarViewModel();
		deleteMenu.setViewModelListenerClazz(AttachmentListActivity.class);
		deleteMenu.setMeunId(11);
		deleteMenu.setObject(attachmentViewModel);
		deleteMenu.setTitle("删除");
		
		ObservableList<Observable> menuItems = new ObservableArrayList<Observable>();
		
		if (attachmentViewModel.isAttachmentMachine()) {
			
			menuItems.add(openWithOtherMenu);
			menuItems.add(forwardMenu);
			
			if (attachmentViewModel.isDeleteAttachment()) {
				menuItems.add(renameMenu);
				menuItems.add(deleteMenu);
			}
			
		} else {
			menuItems.add(fetchMenu);
			
			if (attachmentViewModel.isDeleteAttachment()) {
				menuItems.add(renameMenu);
				menuItems.add(deleteMenu);
			}
		}
		
		
		// Each call creates a new popup and overwrites the field, so only the latest popup is
		// dismissed from actionViewModel.
		optionBarPopup = new ActionPopup(menuItems, this);
		optionBarPopup.show(target, false);
	}
	
	/**
	 * Posts the row as a code 1 DbEvent and returns without waiting, so the write completes
	 * asynchronously.
	 */
	private void saveAttachment(TaskAttachment attachment) {
		DbEvent dbEvent = new DbEvent(TaskAttachment.class);
		dbEvent.setEntity(attachment);
		dbEvent.setCode(1);
		EventBus.getDefault().post(GEvent.Builder(dbEvent));
	}
	
	/**
	 * Marks the row as downloading and posts a code 32 TaskEvent with the server attachment id.
	 * The DownloadAttachmentResp it carries holds the local id, which downloadAttachmentResp uses
	 * to find the row again. The method also saves a local record before the download finishes.
	 * That record has no path yet: updateAttachmentPath adds one on success, and
	 * deleteAttachmentRecord removes the record on failure.
	 */
	private void downloadAttachment(TaskAttachmentViewModel attachmentViewModel) {
		// The lookup assumes the row is already in attachmentMap; the menu is only built from rows
		// in the list, and attachmentListResp indexes all of them.
		attachmentMap.get(attachmentViewModel.getLocalId()).setTransferStatus("正在下载");
		
		TaskEvent taskEvent = new TaskEvent();
		taskEvent.setCode(32);
		taskEvent.setAttachmentId(attachmentViewModel.getAttachmentId());
		taskEvent.setAttachmentViewModel(attachmentViewModel);
		DownloadAttachmentResp downloadAttachmentResp = new DownloadAttachmentResp();
		downloadAttachmentResp.setLocalId(attachmentViewModel.getLocalId());
		taskEvent.setResp(downloadAttachmentResp);
		EventBus.getDefault().post(GEvent.Builder(taskEvent));
		
		TaskAttachment attachment = new TaskAttachment();
		attachment.setSelfId(MyApp.userId);
		attachment.setSwitchService(MyApp.serviceSide);
		attachment.setAttachmentLocalId(attachmentViewModel.getLocalId());
		attachment.setAttachmentSize(attachmentViewModel.getAttachmentSize());
		attachment.setAttachmentName(attachmentViewModel.getAttachmentName());
		attachment.setAttachmentId(attachmentViewModel.getAttachmentId());
		attachment.setUploader(attachmentViewModel.getUploader());
		attachment.setUploaderId(attachmentViewModel.getUploaderId());
		
		saveAttachment(attachment);
	}
	
	private void initTargetId() {
		targetId = getIntent().getStringExtra("intent_key_target_id");
	}
	
	private void initViews() {
		
	}
	
	private void fetchUserInfo(String userId) {
		UserEvent userEvent = new UserEvent();
		userEvent.setUserId(userId);
		userEvent.setResp(new UserInfoResp());
		userEvent.setCode(1);
		EventBus.getDefault().post(GEvent.Builder(userEvent));
	}
	
	/**
	 * Handles only a successful result with request code 233. Each selected path is named after
	 * its last '/' segment, so "/sdcard/docs/plan.pdf" becomes "plan.pdf". The length check skips
	 * only a path made entirely of slashes, because split drops trailing empty strings and then
	 * returns an empty array. Each accepted file is uploaded separately through addAttachment.
	 */
	@Override
	protected void onActivityResult(int requestCode,
			int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_OK) {
			if (requestCode == 233) {
				ArrayList<String> pathStrs = data.getStringArrayListExtra("SELECTED_PHOTOS");
				for (String pathStr : pathStrs) {
					String[] pathSplits = pathStr.split("/");
					
					if (pathSplits.length > 0) {
						// files larger than 2MB are rejected
						if (new File(pathStr).length() > 2097152) {
							Toast.makeText(AttachmentListActivity.this, "上传文件不能超过2MB", Toast.LENGTH_SHORT).show();
							continue;
						}
						addAttachment(pathSplits[pathSplits.length -1], pathStr);
					}
					
				}
			}
		}
	}
	
	/**
	 * Queries only rows whose selfId and switchService match the current session. The code 5
	 * DbEvent carries a QueryTaskAttachmentResp, which leads to queryTaskAttachmentResp and from
	 * there to the server list request.
	 */
	private void loadAttachments() {
		QueryBuilder<TaskAttachment> queryBuilder = new QueryBuilder<TaskAttachment>(TaskAttachment.class).where("selfId=?", MyApp.userId).whereAnd("switchService=?", MyApp.serviceSide);
		
		DbEvent dbEvent = new DbEvent(TaskAttachment.class);
		dbEvent.setCode(5);
		dbEvent.setResp(new QueryTaskAttachmentResp());
		dbEvent.setQueryBuilder(queryBuilder);
		EventBus.getDefault().post(GEvent.Builder(dbEvent));
	}
	
	/**
	 * Gives the new attachment a random UUID as its local id and shows it at once as uploading.
	 * Its progress starts at "0<unit>/<formatted size>", for example "0KB/" followed by the
	 * formatted total. The file is shown and indexed before the code 29 upload event is posted, so
	 * a progress response can already find it by local id. The local record is then saved with the
	 * file path; the server attachment id is added later by updateAttachmentId.
	 */
	private void addAttachment(String attachmentName, String attachmentPath) {
		TaskAttachmentViewModel attachmentViewModel = new TaskAttachmentViewModel();
		attachmentViewModel.setLocalId(UUID.randomUUID().toString());
		attachmentViewModel.setFileTypeRes(ChatUtils.getFileIconRes(attachmentName));
		attachmentViewModel.setAttachmentName(attachmentName);
		
		File attachmentFile = new File(attachmentPath);
		String attachmentSize = RequestSignUtils.formatSize(attachmentFile.length());
		
		attachmentViewModel.setAttachmentSizeUnit(RequestSignUtils.sizeUnit(attachmentFile.length()));
		attachmentViewModel.setTransferSize("0" + attachmentViewModel.getAttachmentSizeUnit() + "/" + attachmentSize);
		attachmentViewModel.setAttachmentSize(attachmentSize);
		attachmentViewModel.setUploader(userName);
		attachmentViewModel.setUploaderId(MyApp.userId);
		attachmentViewModel.setTransferStatus("正在上传");
		attachmentViewModel.setAttachmentMachine(true);
		attachmentViewModel.setDeleteAttachment(true);
		attachmentViewModel.setAttachmentLocalPath(attachmentPath);

		// Both collections must receive the same instance; attachmentMap entries are used to
		// update what attachmentItems displays.
		attachmentItems.add(attachmentViewModel);
		attachmentMap.put(attachmentViewModel.getLocalId(), attachmentViewModel);
		
		TaskEvent taskEvent = new TaskEvent();
		taskEvent.setCode(29);
		taskEvent.setTargetId(targetId);
		taskEvent.setAttachmentType("1");
		taskEvent.setAttachmentName(attachmentName);
		taskEvent.setToken(MyApp.token);
		taskEvent.setAttachmentPath(attachmentPath);
		taskEvent.setAttachmentLocalId(attachmentViewModel.getLocalId());
		// The unit chosen here travels with the request, so addAttachmentResp shows the uploaded
		// bytes in the same unit as the total.
		AddAttachmentResp addAttachmentResp = new AddAttachmentResp();
		addAttachmentResp.setSize(attachmentSize);
		addAttachmentResp.setLocalId(attachmentViewModel.getLocalId());
		addAttachmentResp.setSizeUnit(attachmentViewModel.getAttachmentSizeUnit());
		taskEvent.setResp(addAttachmentResp);
		EventBus.getDefault().post(GEvent.Builder(taskEvent));
		
		TaskAttachment attachment = new TaskAttachment();
		attachment.setSelfId(MyApp.userId);
		attachment.setSwitchService(MyApp.serviceSide);
		attachment.setAttachmentLocalId(attachmentViewModel.getLocalId());
		attachment.setAttachmentSize(attachmentSize);
		attachment.setAttachmentName(attachmentName);
		attachment.setAttachmentPath(attachmentPath);
		attachment.setUploader(userName);
		attachment.setUploaderId(MyApp.userId);
		saveAttachment(attachment);
	}
	
	/**
	 * Sends the saved records, keyed by server attachment id, together with a
	 * TaskAttachmentConverter in a code 31 event. The resulting view models come back in
	 * attachmentListResp.
	 */
	private void queryTaskAttachments(Map<String, TaskAttachment> savedAttachmentMap) {
		TaskEvent queryAllAttachments = new TaskEvent();
		queryAllAttachments.setCode(31);
		queryAllAttachments.setTargetId(targetId);
		queryAllAttachments.setSavedAttachments(savedAttachmentMap);
		queryAllAttachments.setConverter(new TaskAttachmentConverter());
		queryAllAttachments.setResp(new AttachmentListResp());
		EventBus.getDefault().post(GEvent.Builder(queryAllAttachments));
	}
	
	/**
	 * Only requests deletion on the server. The row, the index entry, the local record and the
	 * file are removed in deleteAttachmentResp, and only after a response without an error.
	 */
	private void deleteAttachment(TaskAttachmentViewModel taskAttachmentViewModel) {
		TaskEvent deleteAttachmentEvent = new TaskEvent();
		deleteAttachmentEvent.setCode(30);
		deleteAttachmentEvent.setAttachmentId(taskAttachmentViewModel.getAttachmentId());
		deleteAttachmentEvent.setResp(new DeleteAttachmentResp(taskAttachmentViewModel.getLocalId()));
		EventBus.getDefault().post(GEvent.Builder(deleteAttachmentEvent));
		
	}
	
	/**
	 * Deletes records matching the current user, the service side and the given local id; the code
	 * 9 DbEvent carries only the where clause.
	 */
	private void deleteAttachmentRecord(String attachmentLocalId) {
		WhereBuilder whereBuilder = WhereBuilder.create(TaskAttachment.class).equals("selfId", MyApp.userId).andEquals("switchService", MyApp.serviceSide).andEquals("attachmentLocalId", attachmentLocalId);
		
		DbEvent dbEvent = new DbEvent(TaskAttachment.class);
		dbEvent.setCode(9);
		dbEvent.setWhereBuilder(whereBuilder);
		EventBus.getDefault().post(GEvent.Builder(dbEvent));
	}
	
	/**
	 * Sets attachmentId on records matching the local id alone. Local ids are random UUIDs, so the
	 * filter does not also check the user or service side.
	 */
	private void updateAttachmentId(String attachmentLocalId, String attachmentId) {
		
		Map<String, Object> attachmentValueMap = new HashMap<String, Object>();
		attachmentValueMap.put("attachmentId", attachmentId);
		
		DbEvent dbEvent = new DbEvent(TaskAttachment.class);
		
		WhereBuilder whereBuilder = new WhereBuilder(TaskAttachment.class);
		whereBuilder.equals("attachmentLocalId", attachmentLocalId);
		
		dbEvent.setWhereBuilder(whereBuilder);
		dbEvent.setValues(attachmentValueMap);
		dbEvent.setCode(12);
		EventBus.getDefault().post(GEvent.Builder(dbEvent));
	}
	
	/**
	 * Same code 12 update as updateAttachmentId, but it writes the downloaded file's path, so the
	 * file can still be opened after the list is loaded again.
	 */
	private void updateAttachmentPath(String attachmentLocalId, String attachmentPath) {
		
		Map<String, Object> attachmentValueMap = new HashMap<String, Object>();
		attachmentValueMap.put("attachmentPath", attachmentPath);
		
		DbEvent dbEvent = new DbEvent(TaskAttachment.class);
		
		WhereBuilder whereBuilder = new WhereBuilder(TaskAttachment.class);
		whereBuilder.equals("attachmentLocalId", attachmentLocalId);
		
		dbEvent.setWhereBuilder(whereBuilder);
		dbEvent.setValues(attachmentValueMap);
		dbEvent.setCode(12);
		EventBus.getDefault().post(GEvent.Builder(dbEvent));
	}
	
	/**
	 * Routes the back and add buttons to actionViewModel with no model; the switch there chooses
	 * what to do by the clicked view's id.
	 */
	private void setTranslucentStatus() {
		binding.backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				actionViewModel(view, null, 1);
			}
		});
		
		binding.addAttachmentButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				actionViewModel(view, null, 1);
			}
		});
	}
	
	/**
	 * The order matters. The activity registers with EventBus before anything is posted, so no
	 * response is missed. It binds the layout before setTranslucentStatus reads the binding's
	 * views. It creates the list view model before the two requests that fill it are sent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		ViewListenerManager.getInstance().reigester(this);
		
		binding = (TaskActivityAttachmentListBinding) DataBindingUtil.setContentView(this, R.layout.task_activity_attachment_list);
		initTargetId();
		initViews();
		setTranslucentStatus();
		
		attachmentList = new ListViewModel(attachmentItems, R.layout.task_item_attachment_list);
		attachmentList.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
		attachmentList.setShowViewDivider(true);
		
		binding.setViewModel(attachmentList);
		binding.executePendingBindings();
		
		fetchUserInfo(MyApp.userId);
		loadAttachments();
		
	}
	
	/**
	 * Unregistering here pairs with the registration in onCreate; without it EventBus would keep
	 * delivering responses to the finished activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		ViewListenerManager.getInstance().unreigester(this);
	}
	
	/**
	 * Handles every click: the buttons, the item rows, the "more" icon and the popup menu items,
	 * chosen by view id. For a menu item it dispatches on the menu id: 5 downloads, 8 opens the
	 * local file with another app, and 11 deletes. The popup is dismissed afterwards whatever the
	 * id. Tapping a row opens the file if it is on the device; otherwise a toast asks the user to
	 * download it first.
	 */
	@Override
	public void actionViewModel(View subView, ModelAdapter modelAdaper, int viewId) {
		super.actionViewModel(subView, modelAdaper, viewId);
		
		switch(subView.getId()) {
			case R.id.task_activity_attachment_list_ll_back:
				finish();
				break;
			case R.id.item_option_menu_btn:
				OptionBarViewModel optionBarViewModel = (OptionBarViewModel)modelAdaper;
				
				if (optionBarViewModel.getMeunId() == 1 || optionBarViewModel.getMeunId() == 2 || optionBarViewModel.getMeunId() == 3 || optionBarViewModel.getMeunId() == 4) {
					
				} else if (optionBarViewModel.getMeunId() == 5) {
					downloadAttachment((TaskAttachmentViewModel)optionBarViewModel.getObject());
				} else if (optionBarViewModel.getMeunId() == 6 || optionBarViewModel.getMeunId() == 7) {
					
				} else if (optionBarViewModel.getMeunId() == 8) {
					startActivity(FileOpenUtil.getOpenFileIntent(((TaskAttachmentViewModel)optionBarViewModel.getObject()).getAttachmentLocalPath()));
				} else if (optionBarViewModel.getMeunId() == 9 || optionBarViewModel.getMeunId() == 10) {
					
				} else if (optionBarViewModel.getMeunId() == 11) {
					deleteAttachment((TaskAttachmentViewModel)optionBarViewModel.getObject());
				}
				
				if (optionBarPopup != null) {
					optionBarPopup.dismiss();
				}
				break;
			case R.id.task_item_attachment_list_rl_attachment:
				TaskAttachmentViewModel attachmentViewModel = (TaskAttachmentViewModel)modelAdaper;
				
				
				if (attachmentViewModel.isAttachmentMachine()) {
					startActivity(FileOpenUtil.getOpenFileIntent(attachmentViewModel.getAttachmentLocalPath()));
				} else {
					Toast.makeText(AttachmentListActivity.this, "本机没有请下载", Toast.LENGTH_SHORT).show();
				}
				
				break;
			case R.id.task_item_attachment_list_iv_more:
				showAttachmentMenu(subView, (TaskAttachmentViewModel)modelAdaper);
				break;
		}
	}
	
	/**
	 * Keys the saved rows by server attachment id for the list request. Rows with the same id
	 * collapse to the last one. A row whose upload never got an id is stored under the null key,
	 * which HashMap allows.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void queryTaskAttachmentResp(QueryTaskAttachmentResp queryTaskAttachment) {
		List<TaskAttachment> savedAttachmentList = queryTaskAttachment.getData();
		
		Map<String, TaskAttachment> savedAttachmentMap = new HashMap<String, TaskAttachment>();
		for (TaskAttachment taskAttachment : savedAttachmentList) {
			savedAttachmentMap.put(taskAttachment.getAttachmentId(), taskAttachment);
		}
		
		queryTaskAttachments(savedAttachmentMap);
	}
	
	/**
	 * Appends the converted view models to whatever is already listed. It then rebuilds the index
	 * from the whole list, so rows added locally before this response stay reachable by their
	 * local id. A response without data leaves both collections unchanged.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void attachmentListResp(AttachmentListResp attachmentResp) {
		if (attachmentResp.getData() != null) {
			attachmentMap.clear();
			List<TaskAttachmentViewModel> attachmentViewModels = attachmentResp.getData();
			
			attachmentItems.addAll(attachmentViewModels);
			for (Observable element : attachmentItems) {
				TaskAttachmentViewModel attachmentViewModel = (TaskAttachmentViewModel)element;
				attachmentMap.put(attachmentViewModel.getLocalId(), attachmentViewModel);
			}
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void userInfoResp(UserInfoResp userInfoResp) {
		if (userInfoResp.getData() != null) {
			userName = userInfoResp.getData().getUserName();
		}
	}
	
	/**
	 * A type of its own, so EventBus delivers only this kind of response to userInfoResp.
	 */
	private static class UserInfoResp extends ApiResult<UserInfo> {
		
	}
	
	/**
	 * One type covers three kinds of result, told apart in addAttachmentResp. A response with
	 * bytes but no data or error is progress; data means success; an error means failure. localId,
	 * size and sizeUnit are filled when the request is built.
	 */
	public static class AddAttachmentResp extends ApiResult<AddJobAttachment> {
		
		private long bytes;
		
		private String localId;
		
		private String size;
		
		private String sizeUnit;
		
		public long getBytes() {
			return bytes;
		}
		
		public void setLocalId(String localId) {
			this.localId = localId;
		}
		
		public String getLocalId() {
			return localId;
		}
		
		public void setSize(String size) {
			this.size = size;
		}
		
		public String getSize() {
			return size;
		}
		
		public void setSizeUnit(String sizeUnit) {
			this.sizeUnit = sizeUnit;
		}
		
		public String getSizeUnit() {
			return sizeUnit;
		}
	}
	
	/**
	 * localId names the row to update; the data carries the path of the downloaded file.
	 */
	public static class DownloadAttachmentResp extends ApiResult<TaskAttachmentViewModel> {
		
		private String localId;

		public String getLocalId() {
			return localId;
		}

		public void setLocalId(String localId) {
			this.localId = localId;
		}
		
	}
	
	/**
	 * The local id is fixed at construction, so the handler can locate the row whatever the server
	 * returns.
	 */
	private static class DeleteAttachmentResp extends ApiResult<Object> {
		
		private String localId;
		
		public DeleteAttachmentResp(String localId) {
			this.localId = localId;
		}
		
		public String getLocalId() {
			return localId;
		}
	}
	
	/**
	 * Progress converts bytes into the unit fixed at request time. For example, 1536 bytes in "KB"
	 * gives 1536/1024 = 1.5, formatted as "1.50KB", so the row shows "1.50KB/<total>". An
	 * unrecognised unit leaves the prefix empty, giving "/<total>". Success stores the server id
	 * on both the row and its saved record. Failure marks the row failed and deletes its record;
	 * the row stays in the list.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addAttachmentResp(AddAttachmentResp addAttachmentResp) {
		// neither data nor error: upload progress update
		if (addAttachmentResp.getData() == null && addAttachmentResp.getError() == null) {
			long bytes = addAttachmentResp.getBytes();
			String sizeUnit = addAttachmentResp.getSizeUnit();
			// The pattern prints exactly two decimals and at least one integer digit, so 0.5
			// becomes "0.50".
			DecimalFormat format=new DecimalFormat("######0.00");
			String transferFileSize = "";
			
			if ("bytes".equals(sizeUnit)) {
				transferFileSize = format.format(Double.valueOf(bytes)) + "bytes";
			} else if ("KB".equals(sizeUnit)) {
				transferFileSize = format.format(Double.valueOf(bytes)/1024.0) + "KB";
			} else if ("MB".equals(sizeUnit)) {
				transferFileSize = format.format(Double.valueOf(bytes)/1024.0/1024.0) + "MB";
			} else if ("GB".equals(sizeUnit)) {
				transferFileSize = format.format(Double.valueOf(bytes)/1024.0/1024.0/1024.0) + "GB";
			}
			
			attachmentMap.get(addAttachmentResp.getLocalId()).setTransferSize(transferFileSize + "/" + addAttachmentResp.getSize());
		} else if (addAttachmentResp.getData() != null) {
			attachmentMap.get(addAttachmentResp.getLocalId()).setTransferStatus("上传成功");
			
			AddJobAttachment responseAddJobAttachment = addAttachmentResp.getData();
			
			attachmentMap.get(addAttachmentResp.getLocalId()).setAttachmentId(responseAddJobAttachment.getAttachmentId());
			updateAttachmentId(addAttachmentResp.getLocalId(), responseAddJobAttachment.getAttachmentId());
		} else if (addAttachmentResp.getError() != null) {
			attachmentMap.get(addAttachmentResp.getLocalId()).setTransferStatus("上传失败");
			deleteAttachmentRecord(addAttachmentResp.getLocalId());
		}
	}
	
	/**
	 * The view model is fetched before its index entry is removed, because its local path is
	 * needed afterwards to delete the file from the device.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void deleteAttachmentResp(DeleteAttachmentResp deleteAttachmentResp) {
		if (deleteAttachmentResp.getError() == null) {
			TaskAttachmentViewModel deleteAttachment = attachmentMap.get(deleteAttachmentResp.getLocalId());
			
			attachmentItems.remove(deleteAttachment);
			attachmentMap.remove(deleteAttachmentResp.getLocalId());
			deleteAttachmentRecord(deleteAttachmentResp.getLocalId());
			
			File removeFile = new File(deleteAttachment.getAttachmentLocalPath());
			
			if (removeFile.exists()) {
				removeFile.delete();
			}
		}
	}
	
	/**
	 * On success the row is marked as present on the device and gets the downloaded path, and the
	 * same path is written to the record saved when the download started. On error that record is
	 * deleted. A response with neither data nor error changes nothing.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void downloadAttachmentResp(DownloadAttachmentResp downloadAttachmentResp) {
		if (downloadAttachmentResp.getData() != null) {
			attachmentMap.get(downloadAttachmentResp.getLocalId()).setTransferStatus("下载成功");
			attachmentMap.get(downloadAttachmentResp.getLocalId()).setAttachmentMachine(true);
			attachmentMap.get(downloadAttachmentResp.getLocalId()).setAttachmentLocalPath(downloadAttachmentResp.getData().getAttachmentLocalPath());
			updateAttachmentPath(downloadAttachmentResp.getLocalId(), downloadAttachmentResp.getData().getAttachmentLocalPath());
		} else if (downloadAttachmentResp.getError() != null) {
			attachmentMap.get(downloadAttachmentResp.getLocalId()).setTransferStatus("下载失败");
			deleteAttachmentRecord(downloadAttachmentResp.getLocalId());
		}
	}
	
	/**
	 * Separate types let EventBus route the local query result and the server list result to
	 * different handlers.
	 */
	private static class QueryTaskAttachmentResp extends ApiResult<List<TaskAttachment>> {
		
	}
	
	private static class AttachmentListResp extends ApiResult<List<TaskAttachmentViewModel>> {
		
	}
}
