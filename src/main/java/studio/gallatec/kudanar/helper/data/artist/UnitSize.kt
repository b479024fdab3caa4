package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Size of a 3D content file in scene units along each axis.
 */
class UnitSize : Serializable {
    /**
     * Gson uses the no-arg constructor, so an axis missing from the JSON stays 0.
     */
    @SerializedName("x")
    var x: Float = 0f

    @SerializedName("y")
    var y: Float = 0f

    @SerializedName("z")
    var z: Float = 0f
}
