/*
 * Every field has a setter, and the checked flag starts false.
 */
package com.priderio.goodproduct.bean;

/**
 * 购物车的店铺分组，由 CarlistBean 在本地建出。
 */
public class StoreBean {
    private int id;
    private String name;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Named setIsChecked while the getter is isChecked, so callers must use this exact name.
     */
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
