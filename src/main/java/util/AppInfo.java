package util;

public class AppInfo {
    /**
     * The package that holds the app's resources, for lookups by name.
     */
    public static final String packageName = "com.bradezo.gamespack";
}
