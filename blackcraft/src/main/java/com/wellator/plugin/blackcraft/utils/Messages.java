/*
 * Reads the prefix once, at class load, so setup must run first.
 */
package com.wellator.plugin.blackcraft.utils;

public class Messages {

    public static String PREFIX = new FileManager().getConfig().getString("altalanos.prefix") + " §9";

}
