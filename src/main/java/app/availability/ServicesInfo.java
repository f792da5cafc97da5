/*
 * Holds the target package name and minimum version code as mutable statics.
 */
package app.availability;

public final class ServicesInfo {
    public static int versionCode = 1000;
    public static String packageName = "app.services";
}
