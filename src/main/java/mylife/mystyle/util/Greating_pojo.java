/*
 * Holds one greeting's image URL, category name and category id; GreatingAdapterList reads the
 * first two.
 */
package mylife.mystyle.util;

public class Greating_pojo {
    /**
     * category_id has no getter and is only stored.
     */
    String image, category_name, category_id;

    public Greating_pojo(String image, String category_name, String category_id) {
        this.image = image;
        this.category_name = category_name;
        this.category_id = category_id;
    }

    public String getImage() {
        return image;
    }

    public String getCategory_name() {
        return category_name;
    }
}
