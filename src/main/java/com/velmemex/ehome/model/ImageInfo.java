/*
 * Records an image's id, height, width and size as strings, mapped by LiteOrm to the t_image_info
 * table; the dimensions need parsing before any arithmetic.
 */
package com.velmemex.ehome.model;

import com.velmemex.ehome.model.db.BaseTable;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("t_image_info")
public class ImageInfo extends BaseTable {

	private String height;
	/**
	 * With BY_MYSELF, LiteOrm uses imageId as given rather than generating it, so it must be set
	 * before saving.
	 */
	@PrimaryKey(AssignType.BY_MYSELF)
	private String imageId;
	private String size;
	private String width;

	public String getHeight() {
		return height;
	}

	public String getImageId() {
		return imageId;
	}

	public String getSize() {
		return size;
	}

	public String getWidth() {
		return width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
