package com.wellator.plugin.blackcraft.utils;

/**
 * Holds one mutable static flag, which starts as false.
 */
public class Utils {

    public static boolean isMento = false;

}
