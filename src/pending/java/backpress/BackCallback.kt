/*
 * Adapts a back callback to a BackHandler owner: the overridden hooks forward start, progress,
 * finish and cancel to the owner's matching methods.
 */
package backpress

import b.a_2
import g5.b_2
import g5.e_2

class BackCallback(
    val owner: BackHandler,
    onBackPressed: l6.a_2,
) : e_2() {
    init {
        a = onBackPressed
        b = false
    }

    override fun a() = owner.cancelBack()

    override fun b() = owner.finishBack()

    override fun c(backEvent: b_2) {
        val event = a_2(backEvent)
        owner.startBack(event)
    }

    override fun d(navigationEvent: b_2) {
        owner.progressBack()
    }
}
