/*
 * Checks that when an interceptor refuses a position, touching the portal block there turns it to
 * air and leaves the entity's lastNetherPortalPosition unset, while at an allowed position the
 * block's collision handling runs as before.
 */
package tf.veriny.lilligant.portal

import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PortalInterceptorTest {
    @Test
    fun `a portal where one can't form turns to air and lets the entity be`() {
        val blocked = class_2338(0, 64, 0)
        val open = class_2338(8, 64, 0)
        NetherPortalFormationInterceptor.register { _, pos -> if (pos == blocked) PortalCantForm else PortalCanForm }
        val portal = class_2423(class_4970.class_2251())
        val world = class_1937()
        val (stopped, travelling) = class_1297() to class_1297()

        portal.method_9548(portal.method_9564(), world, blocked, stopped)
        portal.method_9548(portal.method_9564(), world, open, travelling)
        assertSame(class_2246.field_10124.method_9564(), world.method_8320(blocked))
        assertNull(stopped.lastNetherPortalPosition)
        // Nothing was ever placed at open, so null shows that the allowed touch wrote no block.
        assertNull(world.method_8320(open))
        assertEquals(open, travelling.lastNetherPortalPosition)
    }
}
