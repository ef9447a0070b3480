package tf.veriny.lilligant.portal

/** Whether a nether portal may stand at a position. */
sealed interface PortalResult

/**
 * The answer check gives when no interceptor objects, including when none is registered.
 */
object PortalCanForm : PortalResult

object PortalCantForm : PortalResult
