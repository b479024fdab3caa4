/*
 * Recognises a multi-finger stamp by comparing touch points with stored coordinates, and plays a
 * scale animation and a vibration for it. Subclasses fill mInputPoints from touch events and call
 * checkMatchStamp. That method turns both point sets into polar descriptions with getScore and
 * pairs them with matchPolarPoints. Results go out through StampedListener. mIsAnimationEnd is
 * written by the animation listener and read by isStampAnimation, so repeat taps are refused while
 * an animation runs.
 */
package jp.soltara.tixpluslib.ticket.stamp

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.ViewModel

import java.util.Calendar
import java.util.TimeZone

import jp.soltara.tixpluslib.database.table.StampCoordinate

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sqrt

open class BaseStampView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val STAMP_VIBRATION_MILLIS = 100L
        private const val DEBUG_MODE = false;
        private const val STAMP_ANIMATION_DURATION = 400L;
    }

    /**
     * Position of a point relative to the centroid: the angle in radians from the keypoint
     * direction, in [0, 2π), and the distance as a multiple of the keypoint's distance. Ordering
     * is by angle, then by radius, so sorted lists line up element by element.
     */
    inner class PolarPoint(val angle: Double, val radius: Double) : Comparable<PolarPoint> {
        override fun compareTo(other: PolarPoint): Int {

            if (this.angle < other.angle) {
                return -1
            } else if (this.angle > other.angle) {
                return 1
            }

            if (this.radius < other.radius) {
                return -1
            } else if (this.radius > other.radius) {
                return 1
            }
            return 0;
        }
    }

    interface StampedListener {
        fun setStampImage(isStamped: Boolean)

        fun setStampVisibility(visibility: Boolean)

        fun onStamped(isManual: Boolean)
    }

    var mNoneTicket = false
    var mIsStamped = false
    var mCoordinatesList: List<StampCoordinate>? = null
    /**
     * Angle tolerance as a fraction of a full turn; 0.15 allows about 54 degrees of circular
     * difference between paired points.
     */
    private var mOffsetTheta: Float = 0.15f
    /**
     * Radius tolerance in keypoint-relative units; 0.10 means 10% of the keypoint distance, nearer
     * or farther.
     */
    private var mOffsetRadius: Float = 0.10f
    var mInputPoints = mutableListOf<PointF>()
    private var mTargetPoints = mutableListOf<PointF>()
    var mDrawInputPoints: List<PointF>? = null
    lateinit var mViewModel: ViewModel

    var mStampedListener: StampedListener? = null
    var mPosition = 0
    var mTkid = 0

    private var mStampImageView: ImageView? = null
    private var mStampAnimation: Animation? = null
    private var mIsAnimationEnd = true

    init {
        setWillNotDraw(false);
    }

    fun setStamp(coordinatesList: List<StampCoordinate>?) {
        mCoordinatesList = coordinatesList
    }

    /**
     * Builds one sorted polar description per keypoint, where the keypoints are the points
     * farthest from the centroid. Measuring from the centroid and the keypoint makes each
     * description unchanged by moving, rotating or uniformly scaling the whole set. Every
     * near-equal farthest point is kept as a keypoint, and each one gets its own description.
     */
    private fun getScore(points: List<PointF>): List<List<PolarPoint>> {
        // 重心を求める
        var sumX = 0F
        var sumY = 0F
        for (point in points) {
            sumX += point.x
            sumY += point.y
        }
        val center = PointF(sumX / points.size, sumY / points.size)

        // 基準点を決定
        val keypoints = mutableListOf<PointF>()
        // Squared distances are compared, so the 0.95 ratio allows about 2.5% difference in actual
        // distance.
        var lastKeypointDistance = 0F
        for (point in points) {
            val dx = center.x - point.x
            val dy = center.y - point.y
            val distance = dx * dx + dy * dy

            // A point clearly farther than the stored distance restarts the keypoint list. The
            // first point always starts it, because the stored value is still zero.
            if (lastKeypointDistance <= 0 || (distance > 0 && lastKeypointDistance / distance < 0.95f)) {
                keypoints.clear()
                keypoints.add(point)
                lastKeypointDistance = distance
            } else if (lastKeypointDistance < distance || distance / lastKeypointDistance > 0.95f) {
                keypoints.add(point)
                lastKeypointDistance = maxOf(lastKeypointDistance, distance)
            }
        }

        val scoresList = mutableListOf<List<PolarPoint>>()
        for (keypoint in keypoints) {

            val scores = mutableListOf<PolarPoint>()
            for (point in points) {
                if (keypoint == point) {
                    scores.add(PolarPoint(0.0, 1.0))
                    continue
                }
                // Example: centroid (0,0), keypoint (2,0) and point (0,1) give lengths 1 and 2,
                // dot 0 and cross -1, so the angle is 2π - π/2 = 3π/2 and the radius is 0.5.
                val subCenterVector = PointF(point.x - center.x, point.y - center.y)
                val subKeyPointVector = PointF(keypoint.x - center.x, keypoint.y - center.y)

                val length = sqrt((subCenterVector.x * subCenterVector.x + subCenterVector.y * subCenterVector.y).toDouble())
                val keyPointLength = sqrt((subKeyPointVector.x * subKeyPointVector.x + subKeyPointVector.y * subKeyPointVector.y).toDouble())

                // Both values are clamped to [-1, 1] so that rounding cannot push acos out of its
                // domain. The sign of the cross product picks the half-turn.
                val dotProduct = minOf(maxOf((subCenterVector.x * subKeyPointVector.x + subCenterVector.y * subKeyPointVector.y) / length / keyPointLength, -1.0), 1.0)
                val crossProduct = minOf(maxOf((subCenterVector.x * subKeyPointVector.y - subCenterVector.y * subKeyPointVector.x) / length / keyPointLength, -1.0), 1.0)

                scores.add(
                    PolarPoint(
                        if (crossProduct >= 0) {
                            acos(dotProduct)
                        } else {
                            2 * PI - acos(dotProduct)
                        },
                        length / keyPointLength
                    )
                )
            }
            // Sorting makes the score independent of touch order.
            scores.sort()
            scoresList.add(scores)
        }
        return scoresList
    }


    /**
     * Succeeds as soon as any target description pairs one to one with any input description.
     */
    private fun checkMatchPoints(targetPoints: List<PointF>, inputPoints: List<PointF>): Boolean {
        val targetPointsScores = getScore(targetPoints)

        val inputPointsScores = getScore(inputPoints)

        for (targetPointsScore in targetPointsScores) {
            o@ for (inputPointsScore in inputPointsScores) {
                if (!matchPolarPoints(targetPointsScore, inputPointsScore, 0, BooleanArray(inputPointsScore.size))) {
                    continue@o
                }
                return true
            }
        }
        return false
    }

    /**
     * Backtracking: assigns target[index] to each unused input point within both tolerances,
     * recurses, and frees that point again if the rest cannot be placed. The angle gap wraps
     * around the circle: 0.1 and 6.2 rad differ by about 0.18 rad, which is 0.029 of a turn, so
     * they match. The work can grow factorially with the point count.
     */
    private fun matchPolarPoints(target: List<PolarPoint>, input: List<PolarPoint>, index: Int, used: BooleanArray): Boolean {
        if (index == target.size) {
            return true
        }
        for (j in input.indices) {
            val angleDiff = abs(input[j].angle - target[index].angle)
            if (!used[j] && minOf(angleDiff, 2 * PI - angleDiff) / (2 * PI) <= mOffsetTheta && abs(input[j].radius - target[index].radius) <= mOffsetRadius) {
                used[j] = true
                if (matchPolarPoints(target, input, index + 1, used)) {
                    return true
                }
                used[j] = false
            }
        }
        return false
    }

    /**
     * スタンプが正しく押されているかチェックした結果を返す
     */
    fun checkMatchStamp(): Boolean {
        // Requires at least three inputs, and as many as the stored coordinates, so that a
        // complete pairing covers every point.
        if (mInputPoints.size > 2 && mCoordinatesList != null && mCoordinatesList!!.size == mInputPoints.size) {

            mTargetPoints = mutableListOf<PointF>()

            for (coordinates in mCoordinatesList!!) {
                // Targets are rebuilt on each call; a null coordinate_x or coordinate_y throws
                // here.
                mTargetPoints.add(PointF(coordinates.coordinate_x!!.toFloat(), coordinates.coordinate_y!!.toFloat()))
            }

            val matchPoints = checkMatchPoints(mTargetPoints, mInputPoints)

            if (matchPoints) {
                mStampedListener?.setStampImage(matchPoints)
            }
            return matchPoints
        }
        return false
    }


    /**
     * スタンプを継続的に押せる（ボタンを連打できる）かどうかを返す(アニメーション中はfalseを返す)
     */
    fun isStampAnimation(): Boolean {
        if (!mIsAnimationEnd) {
            return false
        }
        // Finds the next 05:00 in the Japan zone. At 05:00 or later it uses tomorrow, otherwise
        // today: 23:30 gives tomorrow 05:00, and 03:00 gives today 05:00. True is returned when
        // the current time is not past it.
        val timeZone: TimeZone = TimeZone.getTimeZone("Japan")
        val nowCal = Calendar.getInstance(timeZone)
        if (nowCal.get(Calendar.HOUR_OF_DAY).toInt() >= 5) {
            nowCal.add(Calendar.DATE, 1)
        }

        nowCal.set(Calendar.HOUR_OF_DAY, 5)
        nowCal.set(Calendar.MINUTE, 0)
        nowCal.set(Calendar.SECOND, 0)
        nowCal.set(Calendar.MILLISECOND, 0)

        val tomorrowCal = nowCal


        /*現在時刻が翌日の日本時間5時以内であれば連続でスタンプを押させる実装。*/
        val now = System.currentTimeMillis()
        if (now <= tomorrowCal.timeInMillis) {
            return true
        }
        return false
    }

    open fun touchEventAction(event: MotionEvent) {
    }
    /**
     * 既にスタンプを押した状態でタッチした場合のアクション
     */

    fun stampedTouchEventAction(event: MotionEvent) {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                startStampAnimation()
            }
        }
    }


    /**
     * アニメーション中に再度ボタンが押されたかどうかを判定する
     */
    private val mAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            mIsAnimationEnd = false;
        }

        override fun onAnimationRepeat(animation: Animation) {}

        // The busy flag is cleared before reporting, so any handler of onStamped already sees taps
        // allowed again.
        override fun onAnimationEnd(animation: Animation) {
            mIsAnimationEnd = true;

            onStamped(false)
        }
    }

    fun onStamped(isManual: Boolean) {
        mStampedListener?.onStamped(isManual)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun setStampImageSetting(imageView: ImageView?) {
        // スタンプ画像の取得
        mStampImageView = imageView
    }


    fun startStampAnimation() {
        val imageView = mStampImageView ?: return

        if (mStampAnimation == null) {
            // The animation is built once, and half the width at that first call serves as both
            // pivot coordinates: a 200 px wide image scales around (100, 100).
            val imageSize = imageView.layoutParams.width / 2

            // アニメーションの開始値と終了値
            val scaleStart = 2.0f
            val scaleEnd = 1.0f
            //楕円の中心
            val pivotX = imageSize.toFloat()
            val pivotY = imageSize.toFloat()

            mStampAnimation = ScaleAnimation(
                scaleStart,
                scaleEnd,
                scaleStart,
                scaleEnd,
                pivotX,
                pivotY
            ).apply {
                // アニメーション速度
                duration = STAMP_ANIMATION_DURATION
            }
        }

        mStampAnimation?.setAnimationListener(mAnimationListener)

        //スタンプ画像表示にする
        mStampedListener?.setStampVisibility(true)
        imageView.startAnimation(mStampAnimation)
    }

    fun vibrate() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager

            val vibrator = vibratorManager.defaultVibrator
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE, the device's default strength.
            vibrator.vibrate(VibrationEffect.createOneShot(STAMP_VIBRATION_MILLIS, -1))
        } else {
            val vibrator =
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(STAMP_VIBRATION_MILLIS)
        }
    }

    fun setPosition(position: Int) {
        mPosition = position
    }

    fun setStampedListener(listener: StampedListener?) {
        mStampedListener = listener
    }

    fun setTkid(tkid: Int) {
        mTkid = tkid
    }

    /**
     * Subclasses cast this to their own view-model type, so it must be set, with that type, before
     * any touch arrives, or the lateinit access throws.
     */
    fun setViewModel(viewModel: ViewModel) {
        mViewModel = viewModel
    }
}
