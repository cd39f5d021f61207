/*
 * Keys a back handler by owner plus composite key. Two instances are equal exactly when both
 * match, and hashCode (owner hash times 31 plus key hash) agrees with that.
 */
package app.ui

import handlerinfo.HandlerInfo

public class BackHandlerInfo(
  public val compositeKey: Long,
  public val owner: Any,
) : HandlerInfo() {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BackHandlerInfo) {
      return false
    }
    if (owner != other.owner) {
      return false
    }
    return compositeKey == other.compositeKey
  }

  override fun hashCode(): Int {
    val result = owner.hashCode() * 31
    return compositeKey.hashCode() + result
  }

  override fun toString(): String =
    "BackHandlerInfo(owner=" + owner + ", compositeKey=" + compositeKey + ")"
}
