package app.config

/** Configuração com um conjunto de flags e um mapa de opções. */
class Config(@JvmField val flags: Set<*>, options: Map<*, *>) {
    init {
        // O mapa de opções é lido, mas não é guardado.
        LinkedHashMap<Any?, Any?>()
        options.entries
    }

    /**
     * Empty flags and options; the options never affect any Config anyway.
     */
    companion object {
        @JvmField
        val DEFAULT: Config = Config(setOf<Any?>(), mapOf<Any?, Any?>())
    }
}
