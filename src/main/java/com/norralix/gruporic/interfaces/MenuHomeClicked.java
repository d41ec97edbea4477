package com.norralix.gruporic.interfaces;

/**
 * Implemented by the host activity: shows the main menu again.
 */
public interface MenuHomeClicked {
    void clickMenuMain();
}
