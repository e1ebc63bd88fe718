/*
 * Filter row pairing a name with an image of any type; callers of getImage must cast the Object
 * themselves.
 */
package net.talrolor.ecommapplication.PojoClass;

public class PojoForFilterList {

    private String name;
    private Object image;

    public PojoForFilterList(String name, Object image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public Object getImage() {
        return image;
    }
}
