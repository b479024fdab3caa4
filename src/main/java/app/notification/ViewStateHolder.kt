/*
 * Wraps one untyped delegate and reads it in whichever role a caller uses: a lock-free state cell,
 * a window-insets listener that positions a content parent and a status-bar guard view, an
 * annotation owner, or a supertype provider for graph search. Each role method casts delegate to
 * the type it needs. Only the constructor that matches a role makes that role's methods usable,
 * and a mismatch fails with a cast exception at call time. Among the int kinds, only kind 3 builds
 * the StateRef that getState and setState expect.
 */
package app.notification

import viewcompat.ViewCompat
import viewcompat.WindowInsetsCompat
import viewcompat.OnApplyWindowInsetsListener

import viewstate.StateNone
import viewstate.StateInitial
import viewstate.ViewState
import viewstate.StateDefault
import viewstate.StateOrdered

import android.graphics.Rect
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.R
import androidx.appcompat.widget.ViewUtils

import java.util.concurrent.atomic.AtomicBoolean

import flow.StateRef
import billing.Marker

import ui.ContentOverlay
import annotations.AnnotatedOwner
import annotations.Annotations

import content.ContextCompat

import types.KotlinType
import descriptors.ClassDescriptor
import mapping.ClassMapper

import graph.GraphSearch

/**
 * Holds a single delegate object whose meaning depends on the constructor that was used.
 */
class ViewStateHolder : AnnotatedOwner,
    GraphSearch.SupertypeProvider, OnApplyWindowInsetsListener {
    /**
     * Stays null after the no-argument constructor or when null is passed in, and every role
     * method below casts it without a null check.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * A single slot shared by all instances, null until something assigns it.
         */
        @JvmField
        var mViewState: ViewStateHolder? = null
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(delegate: Annotations) {
        this.delegate = delegate
    }

    /**
     * Kinds 2, 3, 4 and 6 choose a HashMap, a StateRef seeded with StateDefault.instance, an
     * AtomicBoolean set to false and an ArrayList. Every other value, including 0, 1 and 5, falls
     * through to a SparseArray.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> {
                delegate = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            3 -> {
                // Seeding with the default instance lets the first setState replace it
                // unconditionally.
                val initial = StateDefault.instance
                delegate = StateRef(initial)
            }
            4 -> delegate = AtomicBoolean(false)
            6 -> delegate = ArrayList<Any>()
            else -> delegate = SparseArray<Any>()
        }
    }

    /**
     * Leaves delegate null, so every role method fails until delegate is assigned.
     */
    constructor()

    /**
     * Reads the cell through the shared updater and turns Marker.NONE back into null. The delegate
     * must be a StateRef.
     */
    fun getState(): ViewState? {
        val x = this.delegate as StateRef<*>
        val none = Marker.NONE
        val value = StateRef.updater.get(x)
        return (if (value === none) null else value) as ViewState?
    }

    /**
     * A compare-and-set retry loop: it snapshots the stored value, picks the successor and retries
     * if another thread wrote in between. Initial or default states are always replaced. An
     * ordered state is replaced only by a strictly higher rank: stored rank 2 yields to rank 3 but
     * not to another rank 2. A StateNone is kept.
     */
    fun setState(newState: ViewState) {
        var delegate: StateRef<*>
        var expected: Any?
        var update: Any
        do {
            delegate = this.delegate as StateRef<*>
            update = Marker.NONE
            expected = StateRef.updater.get(delegate)
            if (expected === update) {
                expected = null
            }
            var x = expected as ViewState?
            if (x is StateInitial || x == StateDefault.instance) {
                x = newState
            } else if (x is StateOrdered) {
                val previousRank = x.rank
                if (newState.rank > previousRank) {
                    x = newState
                }
            } else if (x !is StateNone) {
                // A null stored value also lands here, since null is not a StateNone, as does any
                // other ViewState subtype.
                throw NoWhenBranchMatchedException()
            }
            // The stored value uses the marker in place of null
            if (expected == null) {
                expected = update
            }
            // When the state is kept, update equals the snapshot, so the CAS writes the same value
            // back and exits unless the cell changed meanwhile.
            if (x != null) {
                update = x
            }
        } while (!delegate.compareAndSet(expected, update))
    }

    /**
     * The delegate must be a ContentOverlay. When the content parent is shown and has margin
     * params, its top, left and right margins follow the fitted insets, and a guard view as tall
     * as the top margin covers the status bar. Otherwise a non-zero top margin is reset and the
     * guard is hidden.
     */
    override fun onApplyWindowInsets(v: View, originalInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Kept unchanged so the return step can tell whether the top inset was altered.
        val systemInsetTop = originalInsets.systemWindowInsetTop
        val value = this.delegate as ContentOverlay
        var newTop = originalInsets.systemWindowInsetTop
        var showStatusGuard: Boolean
        val contentParent = value.mContentParent
        if (contentParent != null && contentParent.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = value.mContentParent!!.layoutParams as ViewGroup.MarginLayoutParams
            val applyForMode = value.mContentParent!!.isShown
            var mlpChanged: Boolean
            if (applyForMode) {
                // Both scratch rects are allocated together on first use and then reused, so the
                // null check on one covers the other.
                if (value.mTempRect1 == null) {
                    value.mTempRect1 = Rect()
                    value.mTempRect2 = Rect()
                }
                val t1 = value.mTempRect1!!
                val t2 = value.mTempRect2
                t1.set(originalInsets.systemWindowInsetLeft, originalInsets.systemWindowInsetTop,
                    originalInsets.systemWindowInsetRight, originalInsets.systemWindowInsetBottom)
                val decorView = value.mDecorView
                // When the reflective compute method is unavailable, t1 keeps the raw system
                // insets and those become the margins.
                val computeMethod = ViewUtils.sComputeFitSystemWindowsMethod
                if (computeMethod != null) {
                    try {
                        computeMethod.invoke(decorView, t1, t2)
                    } catch (e: Exception) {
                    }
                }
                // The bottom inset is never applied as a margin; only top, left and right are
                // copied.
                val newTopMargin = t1.top
                val newLeftMargin = t1.left
                val newRightMargin = t1.right
                val rootView = value.mDecorView
                ViewCompat.animatorMap
                val rootInsets = ViewCompat.Api23Impl.getRootWindowInsets(rootView)
                // Root insets can be null, so the guard's side margins fall back to 0.
                val newGuardLeft = rootInsets?.systemWindowInsetLeft ?: 0
                val newGuardRight = rootInsets?.systemWindowInsetRight ?: 0
                if (layoutParams.topMargin == newTopMargin && layoutParams.leftMargin == newLeftMargin
                    && layoutParams.rightMargin == newRightMargin) {
                    mlpChanged = false
                } else {
                    layoutParams.topMargin = newTopMargin
                    layoutParams.leftMargin = newLeftMargin
                    layoutParams.rightMargin = newRightMargin
                    mlpChanged = true
                }
                val context = value.mContext
                // A guard is created only for a positive top margin. It starts GONE, spans
                // MATCH_PARENT and is as tall as the top margin.
                if (newTopMargin > 0 && value.mStatusGuard == null) {
                    val newGuard = View(context)
                    value.mStatusGuard = newGuard
                    newGuard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutParams.topMargin, Gravity.TOP or Gravity.LEFT)
                    params.leftMargin = newGuardLeft
                    params.rightMargin = newGuardRight
                    value.mDecorView!!.addView(value.mStatusGuard, -1, params)
                } else {
                    val existingGuard = value.mStatusGuard
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val topMargin = layoutParams.topMargin
                        // Params are reassigned only when the height or a side margin changed,
                        // which avoids an extra layout request.
                        if (guardParams.height != topMargin || guardParams.leftMargin != newGuardLeft
                            || guardParams.rightMargin != newGuardRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = newGuardLeft
                            guardParams.rightMargin = newGuardRight
                            value.mStatusGuard!!.layoutParams = guardParams
                        }
                    }
                }
                val guard = value.mStatusGuard
                showStatusGuard = guard != null
                // The background color is chosen only while the guard is not yet visible, so it
                // follows the light flag at the moment the guard is shown.
                if (guard != null && guard.visibility != View.VISIBLE) {
                    val statusGuard = value.mStatusGuard!!
                    // 0x2000: light status bar requested
                    statusGuard.setBackgroundColor(if ((statusGuard.windowSystemUiVisibility and 0x2000) != 0)
                        ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                    else
                        ContextCompat.getColor(context, R.color.abc_decor_view_status_guard))
                }
                // The status guard consumes the top inset unless the mode overlays the content
                if (!value.mOverlayMode && showStatusGuard) {
                    // For example, a 63 px top inset with the guard shown and overlay mode off
                    // dispatches insets with top 0, since the guard already covers that strip.
                    newTop = 0
                }
            } else if (layoutParams.topMargin != 0) { // reset top margin
                // For a hidden content parent, only the top margin is reset; the left and right
                // margins stay as they were.
                layoutParams.topMargin = 0
                showStatusGuard = false
                mlpChanged = true
            } else {
                showStatusGuard = false
                mlpChanged = false
            }
            if (mlpChanged) {
                // Reassigning the params makes the content parent lay out again with the new
                // margins.
                value.mContentParent!!.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }

        val statusGuard = value.mStatusGuard
        if (statusGuard != null) {
            // This runs on every path, so a guard from an earlier call is hidden when the content
            // parent is hidden or lacks margin params.
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // A new insets object is built only if the top changed, and left, right and bottom always
        // pass through unchanged.
        return ViewCompat.onApplyWindowInsets(v,
            if (systemInsetTop != newTop)
                originalInsets.replaceSystemWindowInsets(originalInsets.systemWindowInsetLeft, newTop,
                    originalInsets.systemWindowInsetRight, originalInsets.systemWindowInsetBottom)
            else
                originalInsets)
    }

    /**
     * Works only for a holder built with Annotations, or with the Any? constructor given an
     * Annotations.
     */
    override fun getAnnotations(): Annotations {
        return this.delegate as Annotations
    }

    /**
     * Takes each direct supertype of a ClassDescriptor to its original class descriptor, then
     * passes it through the ClassMapper delegate, keeping the unmapped class when mapClass returns
     * null. Supertypes whose classifier is missing or is not a class are skipped. The order
     * follows the supertype collection, and duplicates are kept.
     */
    override fun getNeighbors(current: Any?): Iterable<*> {
        val supertypes: Collection<KotlinType> = (current as ClassDescriptor).typeConstructor.supertypes
        val list = ArrayList<ClassDescriptor>()
        for (supertype in supertypes) {
            val classifier = supertype.constructor.declarationDescriptor
            val original = classifier?.original
            val classDescriptor = original as? ClassDescriptor
            var mapped: ClassDescriptor? = null
            if (classDescriptor != null) {
                mapped = (delegate as ClassMapper).mapClass(classDescriptor) ?: classDescriptor
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }
}
