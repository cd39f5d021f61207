/*
 * Runs the assigned onBack callback when m() fires; onBack starts null and must be set before m()
 * is called.
 */
package app.ui;

public final class ActionHandler extends d.b_2 {

    public y7.Function0 onBack;

    @Override
    public final void m() {
        this.onBack.invoke();
    }

    public ActionHandler(l6.a_2 owner) {
        super(owner);
    }
}
