/*
 * Pairs an icon name with an image string; both are returned unchanged and read null until set.
 */
package com.velmemex.ehome.model;

public class Icon {

	private String iconName;
	private String image;

	public String getIconName() {
		return iconName;
	}

	public String getImage() {
		return image;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public void setImage(String image) {
		this.image = image;
	}

}
