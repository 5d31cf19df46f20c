/*
 * Orders the MaterialButton children of a button group by three keys in turn: each button's `s`
 * flag, then whether it is pressed, then its position in the group. Boolean comparison puts false
 * before true, so on each of the first two keys the false button sorts first, and only ties fall
 * through to the next key.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
    public final com.google.android.material.button.a group;

    public ButtonOrderComparator(com.google.android.material.button.a group) {
        this.group = group;
    }

    @Override
    public final int compare(Object left, Object right) {
        MaterialButton leftButton = (MaterialButton) left;
        MaterialButton rightButton = (MaterialButton) right;
        int checkedOrder = Boolean.valueOf(leftButton.s).compareTo(Boolean.valueOf(rightButton.s));
        if (checkedOrder != 0) {
            return checkedOrder;
        }
        boolean leftIsPressed = leftButton.isPressed();
        Boolean leftPressed = Boolean.valueOf(leftIsPressed);
        Boolean rightPressed = Boolean.valueOf(rightButton.isPressed());
        int pressedOrder = leftPressed.compareTo(rightPressed);
        if (pressedOrder != 0) {
            return pressedOrder;
        }
        com.google.android.material.button.a buttonGroup = this.group;
        // Reads the group's shared static field; the value itself is not used
        Object staticRef = com.google.android.material.button.a.u;
        // Final tie-break is the child index, so buttons equal on both flags keep their layout
        // order.
        int leftIndex = buttonGroup.indexOfChild(leftButton);
        int rightIndex = buttonGroup.indexOfChild(rightButton);
        return Integer.compare(leftIndex, rightIndex);
    }
}
