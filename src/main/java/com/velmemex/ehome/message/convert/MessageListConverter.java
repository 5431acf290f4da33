/*
 * Maps a list of Message models to view models in the same order, one for each input, using a
 * single MessageViewConverter.
 */
package com.velmemex.ehome.message.convert;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageListConverter implements Converter2<List<Message>, List<MessageViewModel>, Object> {
	
	@Override
	public List<MessageViewModel> convert(List<Message> model, Object extra) {
		List<MessageViewModel> resultData = new ArrayList<MessageViewModel>();
		MessageViewConverter messageViewConvert = new MessageViewConverter();
		// A null list throws NullPointerException here, and an empty list gives an empty result.
		for (Message data : model) {
			MessageViewModel viewModel = messageViewConvert.convert(data, null);
			resultData.add(viewModel);
		}
		return resultData;
	}

}
