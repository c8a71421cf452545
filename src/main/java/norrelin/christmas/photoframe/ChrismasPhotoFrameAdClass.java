/*
 * Holds the app's ad and list switches as public flags, all true by default. The ten-argument
 * constructor sets each flag from its matching parameter. MainActivity reads isGoogle and isFirst
 * to set up ads, and MoreAppsActivity reads isSelfList to decide whether to fetch the app list.
 */
package norrelin.christmas.photoframe;

public class ChrismasPhotoFrameAdClass {
    public boolean isGoogle = true;
    public boolean isFacebook = true;
    public boolean isFirst = true;
    public boolean isSecond = true;
    public boolean isThird = true;
    public boolean isFourth = true;
    public boolean isFifth = true;
    public boolean isSixth = true;
    public boolean isSeventh = true;
    public boolean isSelfList = true;

    public ChrismasPhotoFrameAdClass() {
    }

    /**
     * Parameter order differs from field order: isFacebook comes ninth, after isSeventh, and
     * isSelfList last, so callers must follow this order.
     */
    public ChrismasPhotoFrameAdClass(boolean isGoogle, boolean isFirst, boolean isSecond, boolean isThird, boolean isFourth, boolean isFifth, boolean isSixth, boolean isSeventh, boolean isFacebook, boolean isSelfList) {
        this.isGoogle = isGoogle;
        this.isFacebook= isFacebook;
        this.isFirst = isFirst;
        this.isSecond = isSecond;
        this.isThird = isThird;
        this.isFourth = isFourth;
        this.isFifth = isFifth;
        this.isSixth = isSixth;
        this.isSeventh = isSeventh;
        this.isSelfList = isSelfList;

    }

    @Override
    public String toString() {
        // Reports only the first two slot flags.
        return "1: " + isFirst + " 2: " + isSecond;
    }
}
