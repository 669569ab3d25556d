package config;

/**
 * Process-wide configuration; {@link #mode} is set by the application in attachBaseContext.
 */
public final class AppConfig {
    /**
     * Holds 0, the int default, until the application sets it.
     */
    public static int mode;

    private AppConfig() {
    }
}
