package unnamed;

/**
 * App-wide settings; MainActivity reads {@link #lock} so that this class is loaded before its
 * permission check.
 */
public class AppConfig {
    public static final Object lock = new Object();
}
