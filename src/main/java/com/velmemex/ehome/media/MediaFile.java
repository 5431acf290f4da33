package com.velmemex.ehome.media;

/**
 * A file found on the device by MediaLoader. The size is the byte count as text.
 */
public class MediaFile {

    private String path;
    private String fileName;
    private String size;

    public MediaFile(String path, String fileName, String size) {
        this.path = path;
        this.fileName = fileName;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSize() {
        return size;
    }
}
