/*
 * Holds the content settings, loaded once through SimpleConfig.loadSafely on first use, with
 * forcePeaceful on by default and the bundled content.toml as the default text.
 */
package tf.veriny.lilligant.config

/** Lilligant's own configuration, loaded once. */
object LilligantConfig {
    data class ContentConfig(val forcePeaceful: Boolean)

    val contentConfig: ContentConfig = SimpleConfig.loadSafely(
        "lilligant",
        "content",
        ContentConfig(forcePeaceful = true),
        LilligantConfig::class.java.getResource("/lilligant/content.toml")!!.readText(),
    )
}
