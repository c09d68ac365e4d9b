/*
 * An empty abstract base that makes subclasses Kotlin Function0 types without adding any members.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class NoArgFunction implements Function0 {
}
