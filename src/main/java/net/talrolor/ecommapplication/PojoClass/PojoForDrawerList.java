/*
 * Drawer row with an image, a name and a divider, all set only by the constructor.
 */
package net.talrolor.ecommapplication.PojoClass;

public class PojoForDrawerList {

    private String image;
    private String name;
    private String divider;

    public PojoForDrawerList(int image, String name, String divider) {
        // The int is kept as decimal text, so 42 becomes "42"; parse it back to use it as a
        // number.
        this.image = String.valueOf(image);
        this.name = name;
        this.divider = divider;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDivider() {
        return divider;
    }
}
