/*
 * Immutable picker entry. Only the name has a getter here, so code and extra are set but not read
 * within this class.
 */
package welvito.linyi.androidapp.model.entity;

/** An entry of a picker popup: its name, its code and a spare value. */
public class PopuBean {
    private final String itemName;
    private final String code;
    private final String extra;

    public PopuBean(String itemName, String code, String extra) {
        this.itemName = itemName;
        this.code = code;
        this.extra = extra;
    }

    public String getItemName() {
        return itemName;
    }
}
