/*
 * A swatch of the text colour grid, made of its colour int and a selected flag; these start at 0
 * and false.
 */
package norrelin.christmas.photoframe.Model;

/**
 * One swatch of the text colour grid.
 */
public class ColorModel {
    private int color;
    private boolean selected;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
