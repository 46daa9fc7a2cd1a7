/*
 * Holds one mutable static int, DEVICE_FIRM, which starts at -1.
 */
package com.valneria.base.utils.actionbar;

public class Constant {
    public static int DEVICE_FIRM = -1;
}
