/*
 * Takes a list of phone numbers from a Handler message and, using the pending name and number the
 * presenter set, decides which save-contact dialog to show; presenter must be set before any
 * message arrives.
 */
package com.velmemex.ehome.contact.ui;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ContactHandler extends Handler {
    ContactListPresenter presenter;

    @Override
    public void handleMessage(Message msg) {
        // arg1 picks the mode: 1 stores the numbers and then shows the exists notice or the
        // create-or-add choice; 2 only stores them.
        switch (msg.arg1) {
            case 1:
                presenter.existingPhones = (List<String>) msg.obj;
                //获取查询联系人结果，便于后续是否重复添加;若已存在则不再进行提示
                if (presenter.existingPhones != null && presenter.existingPhones.size() > 0) {
                    if (presenter.existingPhones.contains(presenter.pendingPhone)) {
                        //⚠️该用户已存在,不再提示给予保存
                        presenter.showContactExistsDialog(presenter.pendingName);
                        return;
                    }
                }

                //该手机号码对应的联系人还没有保存,需要给予提示
                presenter.showContactActionDialog(presenter.pendingName, presenter.pendingPhone);

                break;
            case 2:
                presenter.existingPhones = (List<String>) msg.obj;
                break;
        }
    }
}
