/*
 * Groups stateless helpers with three interface overrides. The overrides handle a native-library
 * load failure, write a resource's buffer to a file, and report a fixed constant. The companion
 * holds precondition checks, byte-pattern matching, a downsampling factor for an image given a
 * requested size and a dimension cap, wrapping of types with an origin, color and attribute
 * lookups, annotation wrapping, a %s message formatter, a missing-field error and a JSON path
 * renderer. Each call stands alone.
 */
package app.view

import V9.G_2
import V9.J
import V9.m0_2
import V9.n0_2
import V9.s_2
import V9.u_2
import V9.y_2
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.View
import com.facebook.soloader.z_2
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import ja.b0_2
import kotlin.math.max

class CodecUtils : D2.h_2, P3.e_2, O0.k_2 {

        /**
         * Calls a() on every source that is a com.facebook.soloader.b_2, skips the rest, and
         * returns true whatever the error.
         */
        override fun a(error: UnsatisfiedLinkError, soSources: Array<out z_2>): Boolean {
            for (source in soSources) {
                if (source is com.facebook.soloader.b_2) source.a()
            }
            return true
        }

        /**
         * data must be a Q0.u_2 or the cast throws ClassCastException. A read-only view of the
         * buffer is handed on, so the writer gets its own position and limit and cannot move or
         * change the shared buffer. Returns true when k1.a_2.d completes and false on IOException;
         * other exceptions propagate.
         */
        override fun d(data: Any?, file: File, options: O0.h_2): Boolean {
            val resource = data as Q0.u_2
            val gifDrawable = resource.get() as b1.c_2
            val buffer = gifDrawable.a.a.a.d
            return try {
                k1.a_2.d(buffer.asReadOnlyBuffer(), file)
                true
            } catch (e: IOException) {
                Log.isLoggable("GifEncoder", Log.WARN)
                false
            }
        }

        /**
         * Returns SOURCE for any options.
         */
        override fun e(options: O0.h_2): O0.c_2 {
            return O0.c_2.SOURCE
        }

        companion object {

            /**
             * Throws IllegalStateException with no message when b is false.
             */
            @JvmStatic
            fun checkState(
                b: Boolean
            ) {
                if (!b) {
                    throw IllegalStateException()
                }
            }

            @JvmStatic
            fun startsWith(byteArray: ByteArray, pattern: ByteArray): Boolean {
                return matchesAt(byteArray, pattern, 0)
            }

            /**
             * The length test runs first, so bytes are compared only when pattern fits in
             * byteArray from offset; a 4-byte array, a 3-byte pattern and offset 2 give 2 + 3 > 4
             * and false without reading any element.
             */
            @JvmStatic
            fun matchesAt(
                byteArray: ByteArray,
                pattern: ByteArray,
                offset: Int
            ) = offset + pattern.size <= byteArray.size && V8.c_2(
                0,
                pattern.size - 1,
                1
            ).all {
                byteArray[offset + it] == pattern[it]
            }

            /**
             * Ignores value and always returns D9.e_2.g.
             */
            @JvmStatic
            fun defaultOf(value: R9.n_2): D9.e_2 = D9.e_2.g

            /**
             * The origin comes from origin only when it is an m0_2, and is then applied to type
             * through wrapWithOrigin.
             */
            @JvmStatic
            fun applyOrigin(type: n0_2, origin: y_2): n0_2 = wrapWithOrigin(type, extractOrigin(origin))


            /**
             * Returns a factor of at least 1. The scale is the larger of the two ratios between
             * the requested size and the image, so the result still covers the request on both
             * sides. A scale above 2/3 keeps factor 1; otherwise a branch below picks the factor,
             * and a final loop raises it until the largest image side divided by it is within the
             * cap.
             */
            @JvmStatic
            fun computeSampleSize(
                rotationOptions: c2.g_2,
                resizeOptions: c2.f_2?,
                encodedImage: i2.g_2,
                maxBitmapSize: Int
            ): Int {
                // When i2.g_2.p rejects the image, 1 is returned before any field is read.
                if (!i2.g_2.p(encodedImage)) {
                    return 1
                }
                check(i2.g_2.p(encodedImage))
                val `this64ImageRatio`: Float
                // A missing request, a non-positive requested side or a zero image side leaves the
                // scale at 1, which also keeps the divisions below from dividing by zero.
                if (resizeOptions == null || (resizeOptions.b <= 0 || resizeOptions.a <= 0 || encodedImage.also { it.s() }.e == 0 || encodedImage.also { it.s() }.f == 0)) {
                    `this64ImageRatio` = 1f
                } else {
                    // The c field is used only when rotationOptions.a() is true; any value other
                    // than 0, 90, 180 or 270 fails check with IllegalStateException.
                    val useImageMetadata = rotationOptions.a()
                    val rotationAngle = if (useImageMetadata) {
                        encodedImage.s()
                        encodedImage.c.also {
                            check(it == 0 || it == 90 || it == 180 || it == 270)
                        }
                    } else {
                        0
                    }

                    // At 90 and 270 degrees the requested a is divided by f and the requested b by
                    // e instead of the other way round.
                    val swapWidthAndHeight = rotationAngle == 90 || rotationAngle == 270
                    val imageWidth = if (swapWidthAndHeight) {
                        encodedImage.s()
                        encodedImage.f
                    } else {
                        encodedImage.s()
                        encodedImage.e
                    }
                    val imageHeight = if (swapWidthAndHeight) {
                        encodedImage.s()
                        encodedImage.e
                    } else {
                        encodedImage.s()
                        encodedImage.f
                    }
                    val widthRatio: Float = resizeOptions.a.toFloat() / imageWidth
                    val heightRatio: Float = resizeOptions.b.toFloat() / imageHeight
                    // Example: a 400x300 request on a 1600x1200 image gives 0.25 for both ratios;
                    // a 400x100 request gives 0.25 and 0.083, and the larger, 0.25, is kept.
                    `this64ImageRatio` = if (widthRatio < heightRatio) heightRatio else widthRatio
                    // The message is formatted and passed to u1.b_2.b only when u1.a_2.a.a(2) is
                    // true.
                    if (u1.a_2.a.a(2)) {
                        u1.b_2.b(
                            2,
                            "DownsampleUtil",
                            String.format(
                                null,
                                "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f",
                                resizeOptions.a,
                                resizeOptions.b,
                                imageWidth,
                                imageHeight,
                                widthRatio,
                                heightRatio,
                                `this64ImageRatio`
                            )
                        )
                    }
                }
                encodedImage.s()

                // Images of the X1.b_2.a format are only downsampled by powers of two.
                val computedRatio =
                    if (encodedImage.b === X1.b_2.a) {
                        var ratio = 1
                        // Starting at 2, doubles the factor while 1/nextRatio plus a third of it
                        // is still above the scale. For 0.25, 2 is passed over because 1/4 + 1/12
                        // = 0.333 is too large, and 4 is kept because 1/8 + 1/24 = 0.167 fits.
                        if (!(`this64ImageRatio` > 2 / 3f)) {
                            var nextRatio = 2
                            do {
                                ratio = nextRatio
                                nextRatio = ratio * 2
                                val step = 1.0 / nextRatio
                            } while (!(1 / 3f * step + step <= `this64ImageRatio`))
                        }
                        ratio
                    } else {
                        var ratio = 1
                        // Finds the first divisor d from 2 where 1/d + 1/(3(d*d - d)) is at most
                        // the scale and returns d - 1. For 0.25, d = 2, 3 and 4 give 0.667, 0.389
                        // and 0.278, all too large, and d = 5 gives 0.217, so the factor is 4.
                        if (!(`this64ImageRatio` > 2 / 3f)) {
                            var divisor = 2
                            while (true) {
                                val d = divisor.toDouble()
                                if (1.0 / (Math.pow(d, 2.0) - d) * (1 / 3f) + 1.0 / d <= `this64ImageRatio`) {
                                    ratio = divisor - 1
                                    break
                                }
                                divisor++
                            }
                        }
                        ratio
                    }

                var sampleSize = computedRatio
                encodedImage.s()
                val maxImageDimension = max(encodedImage.f, encodedImage.also { it.s() }.e)

                // With a request the cap is 2048 whatever maxBitmapSize is; maxBitmapSize applies
                // only when resizeOptions is null.
                val ratioLimit: Float =
                    if (resizeOptions != null) 2048f else maxBitmapSize.toFloat()

                // Integer division is compared with the cap. A largest side of 5000 with cap 2048
                // takes factor 1 to 3 (5000, 2500, 1666) by steps of one, or to 4 (5000, 2500,
                // 1250) by doubling.
                while (maxImageDimension / sampleSize > ratioLimit) {
                    encodedImage.s()
                    sampleSize = if (encodedImage.b === X1.b_2.a) {
                        sampleSize * 2
                    } else {
                        sampleSize + 1
                    }
                }

                return sampleSize
            }

            /**
             * Only an m0_2 carries an origin, read through w(); any other type gives null.
             */
            @JvmStatic
            fun extractOrigin(type: y_2): y_2? = when (type) {
                is m0_2 -> type.w()
                else -> null
            }

            /**
             * An m0_2 is unwrapped through D0() repeatedly, so the origin goes onto the innermost
             * other type. A null origin, or one equal to that type, returns it unchanged;
             * otherwise a G_2 becomes J and an s_2 becomes u_2, and any other type throws C8.k_2.
             */
            @JvmStatic
            fun wrapWithOrigin(type: n0_2, origin: y_2?): n0_2 = when {
                type is m0_2 -> wrapWithOrigin(type.D0(), origin)
                origin != null && origin != type -> when (type) {
                    is G_2 -> J(type, origin)
                    is s_2 -> u_2(type, origin)
                    else -> throw C8.k_2()
                }

                else -> type
            }

            /**
             * Scales textColor's alpha by factor and rounds before both helper calls; alpha 255 at
             * 0.5 gives 128, since 127.5 rounds up.
             */
            @JvmStatic
            fun applyAlpha(backgroundColor: Int, factor: Float, textColor: Int): Int =
                F.a_2.d(
                    F.a_2.f(textColor, Math.round(Color.alpha(textColor) * factor)),
                    backgroundColor
                )

            /**
             * Color 0 returns false without calling F.a_2.c; otherwise the value must exceed 0.5
             * strictly.
             */
            @JvmStatic
            fun isLightColor(color: Int): Boolean {
                if (color == 0) return false;
                return F.a_2.c(color) > 0.5;
            }

            /**
             * When the looked-up value points at a resource, the color is loaded from it through
             * the view's context; with resourceId 0 the value's data is returned as the color
             * itself.
             */
            @JvmStatic
            fun resolveColorAttr(attr: Int, view: View): Int {
                val context = view.context
                val typedValue: TypedValue =
                    C4.b_2.c(view.context, attr, view.javaClass.canonicalName)
                return if (typedValue.resourceId != 0) {
                    D.a_2.getColor(context, typedValue.resourceId)
                } else typedValue.data
            }


            /**
             * Sized to annotations.size up front, one wrapper per annotation in input order.
             */
            @JvmStatic
            fun toAnnotationList(annotations: Array<Annotation>): ArrayList<l9.g_2> =
                ArrayList<l9.g_2>(annotations.size).apply {
                    annotations.forEach {
                        add(l9.g_2(it))
                    }
                }

            /**
             * Wraps the first annotation whose derived name equals fqName, or returns null when
             * none matches.
             */
            @JvmStatic
            fun findAnnotation(
                        annotations: Array<Annotation>,
                        fqName: E9.c_2
                    ): l9.g_2? =
                annotations.find { l9.f_2.a(b2.u_2.A(b2.u_2.x(it))).a() == fqName }?.let {
                    l9.g_2(
                        it
                    )
                }

            @JvmStatic
            fun <E : Enum<E>> enumEntries(entries: Array<E>): J8.a_2<E> = J8.a_2(entries)

            /**
             * A null errorMessage becomes the text "null" through Kotlin's nullable toString,
             * whereas checkNotNull passes the null message through.
             */
            @JvmStatic
            fun checkNotNullMessage(any: Any?, errorMessage: String?) {
                if (any == null) {
                    throw NullPointerException(errorMessage.toString())
                }
            }

            /**
             * formatMessage runs only when expression is false, and require throws
             * IllegalArgumentException with its result.
             */
            @JvmStatic
            fun checkArgumentFormatted(
                expression: Boolean,
                errorMessageTemplate: String,
                vararg errorMessageArgs: Any?
            ) = require(expression) {
                formatMessage(errorMessageTemplate, *errorMessageArgs)
            }

            /**
             * Message comes first and the condition second, the reverse of checkArgumentFormatted.
             */
            @JvmStatic
            fun checkArgumentWithMessage(
                s: String?,
                b: Boolean
            ) {
                if (!b) {
                    throw IllegalArgumentException(s)
                }
            }

            /**
             * A null b fails at !! with NullPointerException; false gives IllegalArgumentException
             * with no message.
             */
            @JvmStatic
            fun checkArgumentBoxed(b: Boolean?) {
                if (!b!!) {
                    throw IllegalArgumentException()
                }

            }

            @JvmStatic
            fun checkNotNull(
                reference: Any?,
                errorMessage: String?
            ) {
                if (reference == null) {
                    throw NullPointerException(errorMessage)
                }

            }

            /**
             * Characters outside ASCII are not rejected; toByteArray swaps them for the charset's
             * replacement byte.
             */
            @JvmStatic
            fun toAsciiBytes(s: String): ByteArray =
                try {
                    s.toByteArray(charset("ASCII"))
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException("ASCII not found!", e)
                }

            /**
             * Calls a(cause) on the element keyed by b0_2.a_2.a in context; with no such element
             * nothing happens.
             */
            @JvmStatic
            fun cancel(context: G8.h_2, cause: CancellationException?) {
                val job = context.l(b0_2.a_2.a)
                job?.a(cause)
            }

            /**
             * Each %s takes the next argument. Spare placeholders stay as literal %s, and spare
             * arguments are appended in brackets: "a %s b %s" with 1, 2, 3 gives "a 1 b 2 [3]".
             */
            @JvmStatic
            fun formatMessage(
                template: String,
                vararg args: Any?
            ): String {
                val builder = StringBuilder(template.length + 16 * args.size)
                var templateStart = 0
                var i: Int
                i = 0
                while (i < args.size) {
                    val placeholderStart = template.indexOf("%s", templateStart)
                    if (placeholderStart == -1) {
                        break
                    }
                    builder.append(template.substring(
                        templateStart, placeholderStart
                    ))
                    builder.append(args[i])
                    // Skips both characters of %s so the next search starts after it.
                    templateStart = placeholderStart + 2
                    i++
                }
                builder.append(template.substring(templateStart))
                if (i < args.size) {
                    builder.append(" [").append(args[i++])
                    while (i < args.size) {
                        builder.append(", ").append(args[i++])
                    }
                    builder.append(']')
                }

                return builder.toString()

            }

            /**
             * Reports indices whose bit is set in missingField and clear in seen0, checking bits 0
             * to 31 only. Example: missingField 0b101 with seen0 0b001 leaves index 2, so the
             * single-field message names descriptor.g(2). Always throws ua.b_2; if no bit
             * qualifies, the plural wording is used with an empty list.
             */
            @JvmStatic
            fun throwMissingFields(seen0: Int, missingField: Int, descriptor: wa.e_2) {
                val missingFields =
                    (0 until 32).filter { missingField and (1 shl it) != 0 && seen0 and (1 shl it) == 0 }
                val fields = missingFields.map {
                    descriptor.g(
                        it
                    )
                }
                val serialName = descriptor.a()
                val message = if (fields.size == 1) "Field '${fields[0]}' " +
                        "is required for type with serial name '${serialName}', " +
                        "but it was missing" else
                    "Fields ${fields} are required for " +
                            "type with serial name '${serialName}', but they were missing"
                throw ua.b_2(fields, message, null)
            }

            /**
             * Reads the first size entries of each array, which must be at least that long. Types
             * 1 and 2 add the index in brackets, 3 to 5 add a dot and any name, other types add
             * nothing: size 2, types 1 and 3, index 0 and name id give $[0].id.
             */
            @JvmStatic
            fun buildJsonPath(
                size: Int,
                segmentTypes: IntArray,
                segmentIndices: IntArray,
                segmentNames: Array<String?>,
            ): String {
                val builder = StringBuilder("$")
                var idx = 0
                while (idx < size) {
                    when (segmentTypes[idx]) {
                        1, 2 -> {
                            builder.append('[').append(segmentIndices[idx]).append(']')
                        }
                        3, 4, 5 -> {
                            builder.append('.')
                            if (segmentNames[idx] != null) {
                                builder.append(segmentNames[idx])
                            }
                        }
                    }
                    idx++
                }
                return builder.toString()

            }


        }

}
