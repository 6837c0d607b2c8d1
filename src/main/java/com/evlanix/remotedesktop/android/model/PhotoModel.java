/*
 * Describes a photo item by name and path, with size, string timestamps, type, selection and
 * header flags, header title, item id and title. Unlike FavoriteModel it is not a database record,
 * only a Java-serializable object, and it has no favoriteDateTime. Apart from the constructors,
 * each member reads or writes one field.
 */
package com.evlanix.remotedesktop.android.model;

import java.io.Serializable;

public class PhotoModel implements Serializable {
    private String name;
    private String path;
    private long size;
    /**
     * Times are strings stored as given, and no parsing or validation happens here.
     */
    private String creationTime;
    private String lastAccessTime;
    private String lastWriteTime;
    private int type;
    private boolean isSelected;
    private boolean isHeader;
    private String headerTitle;
    private int itemId;
    private String title;

    /**
     * Leaves every field at its default: null strings, 0 numbers and false flags.
     */
    public PhotoModel() {

    }

    /**
     * The id argument goes into itemId, and the other fields keep their defaults, so size is 0 and
     * both flags are false until set.
     */
    public PhotoModel(int id, String name, String path) {
        this.itemId = id;
        this.name = name;
        this.path = path;
    }


    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * itemId is the only identifier this class keeps, and nothing enforces uniqueness.
     */
    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(String lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public String getLastWriteTime() {
        return lastWriteTime;
    }

    public void setLastWriteTime(String lastWriteTime) {
        this.lastWriteTime = lastWriteTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
