/*
 * Immutable description of one home menu tile, built in code rather than read from JSON; index is
 * stored but has no getter here.
 */
package welvito.linyi.androidapp.model.entity;

/** A tile of the home menu: its name and icon, and the screen it opens. */
public class HomeItemBean {
    private final String title;
    private final int iconRes;
    /**
     * A raw Class, so any screen class may be given; starting that screen is left to the caller.
     */
    private final Class targetClass;
    private final int index;

    public HomeItemBean(String title, int iconRes, Class targetClass, int index) {
        this.title = title;
        this.iconRes = iconRes;
        this.targetClass = targetClass;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class getTargetClass() {
        return targetClass;
    }
}
