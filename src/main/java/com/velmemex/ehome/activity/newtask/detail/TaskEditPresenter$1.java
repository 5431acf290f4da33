package com.velmemex.ehome.activity.newtask.detail;

import android.view.View;

class TaskEditPresenter$1 implements View.OnClickListener {
    TaskEditPresenter presenter;

    @Override
    public void onClick(View v) {
        // The title is editable only outside check states "2" and "5". The cursor is placed after
        // the last character.
        if (!presenter.taskDetail.getCheckState().equals("2") && !presenter.taskDetail.getCheckState().equals("5")) {
            presenter.binding.titleInput.setFocusable(true);
            presenter.binding.titleInput.setFocusableInTouchMode(true);
            presenter.binding.titleInput.requestFocus();
            presenter.binding.titleInput.setSelection(presenter.binding.titleInput.length());
            presenter.layoutBinding.titleText.setText("修改标题");
            presenter.setEditMode(true);
        }
    }
}
