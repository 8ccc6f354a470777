// Stand-in for BadgeView (q.rorbin.badgeview, not served): a number badge drawn over a view.
package q.rorbin.badgeview;

/**
 * A badge bound to a target view. Every setter redraws the badge and returns it.
 */
public interface Badge {

    /**
     * 0 hides the badge; any other number is shown.
     */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    /**
     * Corner or edge of the target the badge sits at, e.g. Gravity.END | Gravity.TOP.
     */
    Badge setBadgeGravity(int gravity);

    /**
     * Moves the badge inwards from its gravity edges by offsetX and offsetY.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
