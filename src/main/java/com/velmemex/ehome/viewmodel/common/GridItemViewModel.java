/*
 * Describes one grid tile: an id, an optional remote id and image, a type from the TYPE_
 * constants, a title, a drawable resource id and several display flags. It can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor carry id, remoteId,
 * image, type, title, resId, empty and edit, in that exact order. rounded, value, unReadPoint, key
 * and move are not carried, so a tile rebuilt from a parcel has them at their defaults, with move
 * back to true. The public constructors chain from id, title and resId, adding type, empty or
 * both.
 */
package com.velmemex.ehome.viewmodel.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class GridItemViewModel extends ModelAdapter implements Parcelable {
    public static final int TYPE_TASK = 1;
    public static final int TYPE_APPROVE = 2;
    public static final int TYPE_COMMONLY_USE_APPROVE = 3;
    public static final int TYPE_MEETING = 4;
    /**
     * Android looks up this static factory to rebuild tiles from a parcel; it delegates to the
     * protected Parcel constructor and sizes arrays for batch reads.
     */
    public static final Creator<GridItemViewModel> CREATOR = new Creator<GridItemViewModel>() {
        @Override
        public GridItemViewModel createFromParcel(Parcel source) {
            return new GridItemViewModel(source);
        }

        @Override
        public GridItemViewModel[] newArray(int size) {
            return new GridItemViewModel[size];
        }
    };
    private int id;
    private String remoteId;
    private String image;
    private boolean rounded;
    private int type;
    private String title;
    private int resId;
    private String value;
    private boolean empty;
    private boolean unReadPoint;
    private boolean edit;
    private String key;
    /**
     * False for a tile that may not be dragged to another place (EditCommonlyUseActivity's add tile).
     */
    private boolean move = true;

    public GridItemViewModel() {
    }

    public GridItemViewModel(int id, String title, int resId) {
        this.id = id;
        this.title = title;
        this.resId = resId;
    }

    public GridItemViewModel(int id, String title, int resId, int type) {
        this(id, title, resId);
        this.type = type;
    }

    public GridItemViewModel(int id, String title, int resId, boolean empty) {
        this(id, title, resId);
        this.empty = empty;
    }

    /**
     * This chains through the empty-flag constructor, which chains to the base one, so all five
     * values are set; for example (1, title, res, true, TYPE_TASK) gives empty true and type 1.
     */
    public GridItemViewModel(int id, String title, int resId, boolean empty, int type) {
        this(id, title, resId, empty);
        this.type = type;
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Booleans come back from a byte,
     * where any non-zero byte means true. Changing the order, or adding a field on one side only,
     * shifts every later read.
     */
    protected GridItemViewModel(Parcel in) {
        id = in.readInt();
        remoteId = in.readString();
        image = in.readString();
        type = in.readInt();
        title = in.readString();
        resId = in.readInt();
        empty = in.readByte()!=0;
        edit = in.readByte()!=0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isEdit() {
        return edit;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isRounded() {
        return rounded;
    }

    public boolean isUnReadPoint() {
        return unReadPoint;
    }

    public void setMove(boolean move) {
        this.move = move;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(99);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(143);
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setResId(int resId) {
        this.resId = resId;
        notifyPropertyChanged(273);
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnReadPoint(boolean unReadPoint) {
        this.unReadPoint = unReadPoint;
        notifyPropertyChanged(373);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(remoteId);
        dest.writeString(image);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(resId);
        // Each boolean is written as one byte, 1 or 0, to match the readByte calls in the Parcel
        // constructor.
        dest.writeByte((byte) (empty ? 1 : 0));
        dest.writeByte((byte) (edit ? 1 : 0));
    }
}
