package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
internal data class Callable<E>(
    val service: String,
    val action: String,
    val params: List<E>,
)
