/*
 * Calls a bead view takes: turn up or down, set count, swap icon.
 */
package cn.drabevex.nianzhu.view;

public interface NianZhuView {
    void up();

    void down();

    void setCount(int count);

    void setIcon(int iconRes);
}
