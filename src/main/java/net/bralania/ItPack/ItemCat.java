/*
 * Holds one category parsed from the API: its id, name and picture path. FronCatAdapter reads the
 * name and path to draw a row.
 */
package net.bralania.ItPack;

/**
 * One category of the API's category_list.
 */
public class ItemCat {

    private int categoryId;
    private String categoryName, categoryImage;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }
}
