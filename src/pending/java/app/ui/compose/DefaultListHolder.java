/*
 * Holds a public, reassignable List field; each new instance starts with j7.v_2.h.
 */
package app.ui.compose;

import java.util.List;

public final class DefaultListHolder {
    public List items = j7.v_2.h;
}
