// Stand-in for androidx.compose.material3.tokens: the token values the compiled form reads.
package androidx.compose.material3.tokens

/** Color scheme keys by ColorSchemeKeyTokens ordinal, as the compiled form passes them. */
object NavigationDrawerTokens { @JvmField val StandardContainerColor = 36; @JvmField val ModalContainerColor = 39 }
