/*
 * Holds one fixed array of fourteen consecutive integer resource ids, exposed as a shared static
 * constant.
 */
package app.config2;

public abstract class StyleableIds {
    public static final int[] attrIds = {
            2130970051,
            2130970052,
            2130970053,
            2130970054,
            2130970055,
            2130970056,
            2130970057,
            2130970058,
            2130970059,
            2130970060,
            2130970061,
            2130970062,
            2130970063,
            2130970064,
    };
}
