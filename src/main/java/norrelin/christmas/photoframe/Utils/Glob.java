package norrelin.christmas.photoframe.Utils;

/**
 * Settings shared by the screens.
 */
public class Glob {
    /**
     * The more-apps server. It points at this machine, where the stand-in server of
     * stubs/moreapps-server runs (see README).
     */
    public static String BASE_URL = "http://127.0.0.1:8090/";
}
