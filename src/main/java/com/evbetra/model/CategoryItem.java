package com.evbetra.model;

/**
 * One row of the academy filter list: a header with a title, an article category, or a separator
 * ("header", "item" or "view" as its type).
 */
public class CategoryItem {

    private boolean header;
    private String type;
    private String headerTitle;
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getType() {
        return type;
    }

    public boolean isHeader() {
        return header;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setType(String type) {
        this.type = type;
    }
}
