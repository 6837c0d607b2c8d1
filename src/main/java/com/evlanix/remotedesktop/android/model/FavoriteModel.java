/*
 * Describes a favorite item by name and path, with size, string timestamps, type, selection and
 * header flags, header title, item id and title. Extending SugarRecord lets Sugar ORM store each
 * instance as a table row, and Serializable lets it be written with Java serialization. Apart from
 * the constructors, each member only gets or sets one field.
 */
package com.evlanix.remotedesktop.android.model;

import com.orm.SugarRecord;

import java.io.Serializable;

public class FavoriteModel extends SugarRecord implements Serializable {
    private String name;
    private String path;
    private long size;
    /**
     * All time values are kept as strings, and nothing here parses or checks their format.
     */
    private String creationTime;
    private String lastAccessTime;
    private String lastWriteTime;
    private int type;
    private boolean isSelected;
    private boolean isHeader;
    private String headerTitle;
    /**
     * itemId is a plain int of its own, separate from the record id that SugarRecord keeps.
     */
    private int itemId;
    private String title, favoriteDateTime;

    /**
     * Sugar ORM needs a no-argument constructor to rebuild rows when loading; every field starts
     * at null, 0 or false.
     */
    public FavoriteModel() {

    }

    /**
     * Sets only name and path; size, type and itemId stay 0 and both flags stay false.
     */
    public FavoriteModel(String name, String path) {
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

    /**
     * Returns the favoriteDateTime string; the is prefix does not make it a boolean.
     */
    public String isFavoriteDateTime() {
        return favoriteDateTime;
    }

    public void setFavoriteDateTime(String favoriteDateTime) {
        this.favoriteDateTime = favoriteDateTime;
    }
}
