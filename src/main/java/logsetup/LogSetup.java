package logsetup;

import logger.LogManager;

/**
 * Logging setup run once from the application: sets the tag every printer writes under.
 */
public final class LogSetup {

    private LogSetup() {
    }

    public static void init(String tag) {
        // Only messages logged after this call use the new tag.
        LogManager.INSTANCE.setTag(tag);
    }
}
