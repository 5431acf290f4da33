package com.velmemex.ehome.viewmodel.project;

/**
 * A recent project row of ChooseBelongProjectActivity: a ProjectViewModel whose clicks go to that
 * screen (ViewListenerManager maps listeners by the exact class).
 */
public class ChooseBelongProjectViewModel extends ProjectViewModel {
}
